/*
 * Enumerates four modes, coded 0 to 3, as shared constants, and maps between codes and instances.
 * send writes the int code; receiveEnum reads an int and returns the shared constant, while
 * receive rewrites the code of the current object.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class fld_cons_mode
    implements	jacorb.Orb.Enum
{ 
    final static public int _fcm_none	        =	0;
    final static public fld_cons_mode fcm_none =	new fld_cons_mode(_fcm_none);	
    final static public int _fcm_sum	        =	1;
    final static public fld_cons_mode fcm_sum =	new fld_cons_mode(_fcm_sum);	
    final static public int _fcm_avg	        =	2;
    final static public fld_cons_mode fcm_avg =	new fld_cons_mode(_fcm_avg);	
    final static public int _fcm_calc	        =	3;
    final static public fld_cons_mode fcm_calc =	new fld_cons_mode(_fcm_calc);

    public int value() {
        return value;
    }

    public static fld_cons_mode from_int( int value_ )
    {
        // Codes outside 0 to 3 return null; for example, from_int(2) gives fcm_avg and from_int(4)
        // gives null.
        switch (value_) {
            case 0 : return fcm_none;
            case 1 : return fcm_sum;
            case 2 : return fcm_avg;
            case 3 : return fcm_calc;
        }
        return null;
    }

    private int value = (-1);
    
    private fld_cons_mode(int value_) {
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
    public fld_cons_mode(){
    }
}
