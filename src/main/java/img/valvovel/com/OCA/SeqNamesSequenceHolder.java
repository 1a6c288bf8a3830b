/*
 * Holds an array of WString names for an inout parameter, sent and received with the WString array
 * descriptor.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;
import jacorb.Orb.WString;

import java.io.IOException;

public class SeqNamesSequenceHolder  implements Holder {
	public WString value[];

	public SeqNamesSequenceHolder()	{
		value = new WString[0];
	}

		public SeqNamesSequenceHolder(WString[] _WStringHolder)	{

		set_value(_WStringHolder);
	}

	public void set_value(WString[] _WStringHolder)	{

		value = _WStringHolder;
	}

	public WString[] value()	{

		return value;
	}
	public void send(CDROutputStream _out) throws IOException	{

				_out.send_object_with_type(value,
					"[Ljacorb.Orb.WString;");
	}
	public void receive(CDRInputStream _in) throws IOException	{

				// Unlike getServices in the factory stub, this casts the received array directly
				// to WString[] instead of copying it element by element.
				value = (WString[]) _in.receive_array(
					"[Ljacorb.Orb.WString;");
	}

}
