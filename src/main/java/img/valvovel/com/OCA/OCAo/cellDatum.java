/*
 * Pairs a datum_class tag with a datum_value and moves both across a CDR stream. send writes the
 * tag and then the value, and receive reads them back in that same order, so the two methods must
 * change together.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.NetException;
import jacorb.Orb.Struct;

import java.io.IOException;

public final class cellDatum
    implements    Struct
{
    /**
     *Public constructor
     */
    public cellDatum(
                    img.valvovel.com.OCA.OCAo.datum_class datum_class__, 
                    img.valvovel.com.OCA.OCAo.datum_value value__
                    )
    {
        type = datum_class__;
        value = value__;
    }

    /**
     *Default constructor
     */
    public cellDatum()
    {
    }

    public void send(CDROutputStream __stream)
        throws IOException
    {
        __stream.send_object(type);
        __stream.send_object_with_type(value, "Limg.valvovel.com.OCA.OCAo.datum_value;");
    }

    public void receive(CDRInputStream __stream)
        throws IOException
    {
        type = (img.valvovel.com.OCA.OCAo.datum_class)__stream.receive_object("Limg.valvovel.com.OCA.OCAo.datum_class;");

        try
        {
            // The value object is built by reflection from its class name. Any failure here, such
            // as a missing class or constructor, is rethrown as NetException; after that,
            // value.receive fills its fields from the stream.
            value = (img.valvovel.com.OCA.OCAo.datum_value)java.lang.Class.forName("img.valvovel.com.OCA.OCAo.datum_value").newInstance();
        }
        catch(Exception e)
        {
            throw new NetException();
        }
        value.receive(__stream);
    }

    /**
     * The type tag travels separately from value, which carries its own discriminator; nothing
     * here checks that the two agree.
     */
    public img.valvovel.com.OCA.OCAo.datum_class type;
    public img.valvovel.com.OCA.OCAo.datum_value value;
}
