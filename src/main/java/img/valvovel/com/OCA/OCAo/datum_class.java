/*
 * Enumerates six datum kinds, coded 0 to 5, as shared constant instances, and converts between
 * code and instance for CDR transfer. send writes the code as an int. receiveEnum reads an int and
 * maps it through from_int to the shared constant, while receive instead overwrites the code of
 * the instance it is called on.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class datum_class
    implements	jacorb.Orb.Enum
{ 
    final static public int _dac_none	    =	0;
    final static public datum_class dac_none  =	new datum_class(_dac_none);	
    final static public int _dac_nan	    =	1;
    final static public datum_class dac_nan  =	new datum_class(_dac_nan);	
    final static public int _dac_sfp	    =	2;
    final static public datum_class dac_sfp  =	new datum_class(_dac_sfp);	
    final static public int _dac_dfp	    =	3;
    final static public datum_class dac_dfp  =	new datum_class(_dac_dfp);	
    final static public int _dac_text	    =	4;
    final static public datum_class dac_text  =	new datum_class(_dac_text);	
    final static public int _dac_datetime	=	5;
    final static public datum_class dac_datetime  =	new datum_class(_dac_datetime);

    public int value() 
    {
        return value;
    }  

    public static datum_class from_int( int value_ )
    {
        // Codes outside 0 to 5 fall through to null; for example, from_int(6) returns null and
        // from_int(3) returns dac_dfp.
        switch (value_)
        {
            case 0 : return dac_none;
            case 1 : return dac_nan;
            case 2 : return dac_sfp;
            case 3 : return dac_dfp;
            case 4 : return dac_text;
            case 5 : return dac_datetime;
        }
        return null;
    }
    
    private int value = (-1);

    private datum_class(int value_)
    {
        value = value_;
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
     * Instances made here hold -1 until receive sets a code, so until then they share no code with
     * any constant.
     */
    public datum_class() {
    }
}
