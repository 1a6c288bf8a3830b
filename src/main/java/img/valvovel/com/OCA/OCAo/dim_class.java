/*
 * Enumerates six dimension kinds, coded 0 to 5, as shared constant instances, and converts between
 * codes and instances for CDR transfer. send writes the int code. receiveEnum reads an int and
 * returns the matching shared constant through from_int, while receive overwrites the code of the
 * current instance instead.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class dim_class
    implements	jacorb.Orb.Enum
{ 
    final static public int _dc_none	  =	0;
    final static public dim_class dc_none =	new dim_class(_dc_none);	
    final static public int _dc_normal	  =	1;
    final static public dim_class dc_normal =	new dim_class(_dc_normal);	
    final static public int _dc_items	  =	2;
    final static public dim_class dc_items =	new dim_class(_dc_items);	
    final static public int _dc_location  =	3;
    final static public dim_class dc_location=	new dim_class(_dc_location);	
    final static public int _dc_currency  =	4;
    final static public dim_class dc_currency=	new dim_class(_dc_currency);	
    final static public int _dc_time	  =	5;
    final static public dim_class dc_time =	new dim_class(_dc_time);

    public int value() {
        return this.value;
    }

    public static dim_class from_int( int value_ )
    {
        // Codes outside 0 to 5 give null; for example, from_int(4) returns dc_currency and
        // from_int(-1) returns null.
        switch (value_) {
            case 0 : return dc_none;
            case 1 : return dc_normal;
            case 2 : return dc_items;
            case 3 : return dc_location;
            case 4 : return dc_currency;
            case 5 : return dc_time;
        }
        return null;
    }

    private int value = (-1);
    private dim_class(int value_) {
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
     * Objects built here keep code -1 until receive assigns one, so they share no code with any
     * constant.
     */
    public dim_class(){
    }
}
