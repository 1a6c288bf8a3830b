/*
 * Wraps a tuple_value array so it can be passed as a parameter across a CDR stream. send writes
 * the array with its array type signature, and receive replaces the field with the array it reads
 * back.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

public class DataSelectionSequenceHolder
	implements Holder
{
	public tuple_value value[];

	public DataSelectionSequenceHolder() {
		// Starts as an empty array rather than null, so send has an array to write before any
		// value is set.
		value = new tuple_value[0] ;
	}
	public DataSelectionSequenceHolder(tuple_value[] _value) {
		set_value(_value);
	}

	public void set_value(tuple_value[] _value)
	{
		value = _value;
	}

	public tuple_value[] value()
	{
		return value;
	}

	public void 
	send(CDROutputStream out)
		throws java.io.IOException
	{
		out.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAp.tuple_value;");
	}

	public void 
	receive(CDRInputStream in)
		throws java.io.IOException
	{
		value = (tuple_value[]) in.receive_array("[Limg.valvovel.com.OCA.OCAp.tuple_value;");
	}

}
