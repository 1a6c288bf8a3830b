/*
 * Carries two wide strings, a focus tuple_value and a two-dimensional tuple_value array across the
 * CDR streams. send writes the fields in the order document, tool_entity, focus, selection, and
 * receive reads them back in that same order, which both must keep.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.NetException;
import jacorb.Orb.Struct;
import jacorb.Orb.WString;

import java.io.IOException;

public final class context_value
    implements Struct
{

    public WString document;
    public WString tool_entity ;
    public tuple_value focus;
    public tuple_value selection[][];

    public context_value(WString wstring, WString wstring1, tuple_value tuple_value1, tuple_value atuple_value[][])
    {
        document = wstring;
        tool_entity = wstring1;
        focus = tuple_value1;
        selection = atuple_value;
    }

    /**
     * Leaves every field null; receive fills them.
     */
    public context_value()
    {

    }

    public void send(CDROutputStream cdroutputstream)
        throws IOException
    {
        cdroutputstream.send_object(document);
        cdroutputstream.send_object(tool_entity);
        cdroutputstream.send_object_with_type(focus, "Limg.valvovel.com.OCA.OCAp.tuple_value;");
        cdroutputstream.send_object_with_type(selection, "[Limg.valvovel.com.OCA.OCAp.tuple_value[];");
    }

    public void receive(CDRInputStream cdrinputstream)
        throws IOException
    {
        document = (WString)cdrinputstream.receive_object("Ljacorb.Orb.WString;");
        tool_entity = (WString)cdrinputstream.receive_object("Ljacorb.Orb.WString;");
        try
        {
            // focus is built by reflection and then reads its own fields from the stream, unlike
            // the other fields, which the stream decodes; a failure to create it surfaces as
            // NetException.
            focus = (tuple_value)Class.forName("img.valvovel.com.OCA.OCAp.tuple_value").newInstance();
        }
        catch(Exception exception)
        {
            throw new NetException();
        }
        focus.receive(cdrinputstream);
        selection = (tuple_value[][])cdrinputstream.receive_array("[Limg.valvovel.com.OCA.OCAp.tuple_value[];");
    }
}
