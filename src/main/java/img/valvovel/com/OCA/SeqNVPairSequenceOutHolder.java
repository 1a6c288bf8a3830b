/*
 * Out-parameter holder for a nameValuePair array; receive discards the current array and keeps
 * whatever receive_array returns.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqNVPairSequenceOutHolder  implements OutHolder {
	public nameValuePair value[];

	public SeqNVPairSequenceOutHolder()	{
		value = new nameValuePair[0];
	}

		public SeqNVPairSequenceOutHolder(nameValuePair[] _nameValuePairHolder)	{

		set_value(_nameValuePairHolder);
	}

	public void set_value(nameValuePair[] _nameValuePairHolder)	{

		// The reference itself is stored, so the holder and the caller share one array.
		value = _nameValuePairHolder;
	}

	public nameValuePair[] value()	{

		return value;
	}
	public void send(CDROutputStream _out) throws IOException	{

				_out.send_object_with_type(value,
					"[Limg.valvovel.com.OCA.nameValuePair;");
	}
	public void receive(CDRInputStream _in) throws IOException	{

				// The cast assumes receive_array builds an array whose runtime type is
				// nameValuePair[].
				value = (nameValuePair[]) _in.receive_array(
					"[Limg.valvovel.com.OCA.nameValuePair;");
	}

}
