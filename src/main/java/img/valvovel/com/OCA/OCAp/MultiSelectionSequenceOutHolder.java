/*
 * Holds a two-level tuple_value array as an out parameter. send and receive move the whole nested
 * array under one signature, and receive discards whatever array the field held before.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

public class MultiSelectionSequenceOutHolder
	implements OutHolder
{
	public tuple_value value[][];

	public MultiSelectionSequenceOutHolder() {
		// Default is zero rows, so a freshly built holder can be sent without a null check.
		value = new tuple_value[0][0] ;
	}
	public MultiSelectionSequenceOutHolder(tuple_value[][] _value) {
		set_value(_value);
	}

	public void set_value(tuple_value[][] _value)
	{
		// Keeps the given reference itself; the holder does not copy the rows.
		value = _value;
	}

	public tuple_value[][] value()
	{
		return value;
	}

	public void 
	send(CDROutputStream out)
		throws java.io.IOException
	{
		out.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAp.tuple_value[];");
	}

	public void 
	receive(CDRInputStream in)
		throws java.io.IOException
	{
		value = (tuple_value[][]) in.receive_array("[Limg.valvovel.com.OCA.OCAp.tuple_value[];");
	}

}
