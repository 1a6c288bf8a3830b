/*
 * Out-parameter counterpart of the Any-array holder: send writes the array with its descriptor,
 * and receive swaps in the array read back.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

import org.omg.CORBA.Any;

public class SeqAnySequenceOutHolder  implements OutHolder {
	public Any value[];

	public SeqAnySequenceOutHolder()	{
		value = new Any[0];
	}

		public SeqAnySequenceOutHolder(Any[] _org_omg_CORBA_AnyHolder)	{

		set_value(_org_omg_CORBA_AnyHolder);
	}

	public void set_value(Any[] _org_omg_CORBA_AnyHolder)	{

		// The caller's array is stored by reference, so later changes to it show through value().
		value = _org_omg_CORBA_AnyHolder;
	}

	public Any[] value()	{

		return value;
	}
	public void send(CDROutputStream _out) throws IOException	{

				_out.send_object_with_type(value,
					"[Lorg.omg.CORBA.Any;");
	}
	public void receive(CDRInputStream _in) throws IOException	{

				value = (Any[]) _in.receive_array(
					"[Lorg.omg.CORBA.Any;");
	}

}
