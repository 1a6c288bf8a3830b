/*
 * A struct pairing a datum_class tag with a datum_value. send writes the tag and then the value,
 * and receive reads them back in that same order.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.NetException;
import jacorb.Orb.Struct;

import java.io.IOException;

public final class cellDatum

 implements Struct
{
    public datum_class type;
    public datum_value value;

    public cellDatum(datum_class _data_type,datum_value _value) {
        type = _data_type;
        value = _value;
    }

    /**
     * Both fields start null, so send before assignment passes nulls to the stream.
     */
    public cellDatum() {
        this(null,null);
    }

    public void send(CDROutputStream _out) throws IOException {
        _out.send_object(type);
        _out.send_object_with_type(value,"LOCA.datum_value;");
    }

    public void receive(CDRInputStream _in) throws IOException {
        type = (datum_class) _in.receive_object("LOCA.datum_class;");
        // Builds the datum_value reflectively and turns any failure there into a NetException
        // before the new value reads itself from the stream.
        try {
          this.value = (datum_value) Class.forName("OCA.datum_value").newInstance();
        } catch(Exception e) {throw new NetException();}
        this.value.receive(_in);
    }



}
