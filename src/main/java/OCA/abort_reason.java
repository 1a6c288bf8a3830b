/*
 * An enum-like type with four shared constants tied to codes 0 to 3. from_int maps a code back to
 * its shared constant, and send writes the code as an int. receiveEnum reads a code and returns
 * the matching constant, while receive writes the code into this object itself.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class abort_reason

 implements jacorb.Orb.Enum
{
    /**
     * Holds -1 only in objects made by the public no-arg constructor, until receive overwrites it.
     */
    private int value = -1;
    public static final int _ar_none = 0;
    public static final abort_reason ar_none = new abort_reason(_ar_none);
    public static final int _ar_fatal = 1;
    public static final abort_reason ar_fatal = new abort_reason(_ar_fatal);
    public static final int _ar_termremote = 2;
    public static final abort_reason ar_termremote = new abort_reason(_ar_termremote);
    public static final int _ar_termconsole = 3;
    public static final abort_reason ar_termconsole = new abort_reason(_ar_termconsole);
    public int value() { return value; }
    /**
     * Codes outside 0 to 3 give null; for example, from_int(2) returns ar_termremote and
     * from_int(4) returns null.
     */
    public static abort_reason from_int(int value) {
        switch (value) {
             case 0: return ar_none;
             case 1: return ar_fatal;
             case 2: return ar_termremote;
             case 3: return ar_termconsole;
            default: return null;
        }
    }

     private abort_reason(int i) {
         value = i;
     }

     /**
      * Makes a fresh object with value -1 that is not one of the shared constants, so comparing it
      * to them with == is false even after receive.
      */
     public abort_reason() {}

     public void send(CDROutputStream _out) throws IOException {
         _out.send_object(value);
     }

    /**
     * Leaves this object unchanged and returns a shared constant, or null for an unknown code.
     */
    public jacorb.Orb.Enum receiveEnum(CDRInputStream _in) throws IOException {
        return from_int(_in.readInt());
    }

    public void receive(CDRInputStream _in) throws IOException {
        // Stores any int read, including codes outside 0 to 3, with no range check.
        this.value = _in.readInt();
    }



}
