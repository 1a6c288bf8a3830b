/*
 * Enumerates four access modes, coded 0 to 3, as shared constants, and converts between codes and
 * instances for CDR transfer. send writes the int code; receiveEnum reads an int and returns the
 * shared constant, while receive rewrites the code of the current object.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class str_acc_mode
    implements	jacorb.Orb.Enum
{ 
    final static public int _sam_none	        =	0;
    final static public str_acc_mode sam_none  =	new str_acc_mode(_sam_none);	
    final static public int _sam_shared	=	1;
    final static public str_acc_mode sam_shared =	new str_acc_mode(_sam_shared);	
    final static public int _sam_exclusive	=	2;
    final static public str_acc_mode sam_exclusive =	new str_acc_mode(_sam_exclusive);	
    final static public int _sam_transaction=	3;
    final static public str_acc_mode sam_transaction =	new str_acc_mode(_sam_transaction);

    public int value() {
        return value;
    }

    public static str_acc_mode from_int( int value_ ) {
        // Codes outside 0 to 3 return null; for example, from_int(3) gives sam_transaction and
        // from_int(5) gives null.
        switch (value_) {
            case 0 : return sam_none;
            case 1 : return sam_shared;
            case 2 : return sam_exclusive;
            case 3 : return sam_transaction;
        }
        return null;
    }

    private int value = (-1);

    private str_acc_mode(int value_) {
        this.value = value_;
    }

    public void send(CDROutputStream __stream)
        throws IOException
    {
        __stream.send_object(this.value);
    }

    public jacorb.Orb.Enum receiveEnum(CDRInputStream __stream)
        throws IOException
    {
        return from_int( __stream.readInt() );
    }

    public void receive(CDRInputStream __stream)
        throws IOException
    {
        this.value = __stream.readInt();
    }

    /**
     * Objects built here hold -1 until receive sets a code, so they share no code with any
     * constant.
     */
    public str_acc_mode() {
    }
}
