/*
 * An enum-like type with six shared constants for codes 0 to 5. from_int maps a code to its
 * constant, send writes the code as an int, and cellDatum sends this tag ahead of its datum_value.
 * There are two read paths: receiveEnum returns a shared constant, and receive overwrites this
 * object's code.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class datum_class

 implements jacorb.Orb.Enum
{
    /**
     * Holds -1 only for objects made by the public no-arg constructor, until receive sets a code.
     */
    private int value = -1;
    public static final int _dac_none = 0;
    public static final datum_class dac_none = new datum_class(_dac_none);
    public static final int _dac_nan = 1;
    public static final datum_class dac_nan = new datum_class(_dac_nan);
    public static final int _dac_sfp = 2;
    public static final datum_class dac_sfp = new datum_class(_dac_sfp);
    public static final int _dac_dfp = 3;
    public static final datum_class dac_dfp = new datum_class(_dac_dfp);
    public static final int _dac_text = 4;
    public static final datum_class dac_text = new datum_class(_dac_text);
    public static final int _dac_datetime = 5;
    public static final datum_class dac_datetime = new datum_class(_dac_datetime);
    public int value() { return value; }
    /**
     * For example, from_int(3) returns dac_dfp, while 6 or -1 fall to the default and return null.
     */
    public static datum_class from_int(int value) {
        switch (value) {
             case 0: return dac_none;
             case 1: return dac_nan;
             case 2: return dac_sfp;
             case 3: return dac_dfp;
             case 4: return dac_text;
             case 5: return dac_datetime;
            default: return null;
        }
    }

     private datum_class(int i) {
         value = i;
     }

     /**
      * Creates an object with code -1 that is never == to any shared constant, even after receive
      * copies a matching code into it.
      */
     public datum_class() {}

     public void send(CDROutputStream _out) throws IOException {
         _out.send_object(value);
     }

    /**
     * Leaves this object untouched; callers get a shared constant or null for an unknown code.
     */
    public jacorb.Orb.Enum receiveEnum(CDRInputStream _in) throws IOException {
        return from_int(_in.readInt());
    }

    public void receive(CDRInputStream _in) throws IOException {
        // Accepts any int, including codes with no matching constant.
        this.value = _in.readInt();
    }



}
