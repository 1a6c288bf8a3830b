/*
 * Enumerates nine kinds, coded 0 to 8, as shared constant instances; datum_value carries one of
 * these in its nan branch. send writes the int code. receiveEnum reads an int and returns the
 * matching shared constant through from_int, while receive overwrites the code of the instance it
 * is called on, leaving identity unchanged.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class nan_class
    implements	jacorb.Orb.Enum
{ 
    final static public int _nan_none	      =	0;
    final static public nan_class nan_none  =	new nan_class(_nan_none);	
    final static public int _nan_special    =	1;
    final static public nan_class nan_special =	new nan_class(_nan_special);	
    final static public int _nan_null	      =	2;
    final static public nan_class nan_null=	new nan_class(_nan_null);	
    final static public int _nan_invalid    =	3;
    final static public nan_class nan_invalid =	new nan_class(_nan_invalid);	
    final static public int _nan_uninit     =	4;
    final static public nan_class nan_uninit =	new nan_class(_nan_uninit);	
    final static public int _nan_notgot     =	5;
    final static public nan_class nan_notgot=	new nan_class(_nan_notgot);	
    final static public int _nan_generic    =	6;
    final static public nan_class nan_generic=	new nan_class(_nan_generic);	
    final static public int _nan_calcfield  =	7;
    final static public nan_class nan_calcfield=new nan_class(_nan_calcfield);	
    final static public int _nan_mark	      =	8;
    final static public nan_class nan_mark= 	new nan_class(_nan_mark);

    public int value() {
        return value;
    }

    public static nan_class from_int( int value_ ) {
        // Only codes 0 to 8 map to a constant; for example, from_int(7) returns nan_calcfield, and
        // from_int(9) or any negative code returns null.
        switch (value_) {
            case 0 : return nan_none;
            case 1 : return nan_special;
            case 2 : return nan_null;
            case 3 : return nan_invalid;
            case 4 : return nan_uninit;
            case 5 : return nan_notgot;
            case 6 : return nan_generic;
            case 7 : return nan_calcfield;
            case 8 : return nan_mark;
        }
        return null;
    }

    /**
     * Starts at -1 and is replaced by the private constructor for constants or by receive for
     * other instances.
     */
    private int value = (-1);

    private nan_class(int value_) {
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
     * Instances made here hold -1 until receive fills in a code, so they share no code with any
     * constant.
     */
    public nan_class()
    {
    }
}
