/*
 * Inout holder for a TypeCode array that starts empty; send writes it with its type name, and
 * receive replaces the whole array with the one read back.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.Holder;

import org.omg.CORBA.TypeCode;

public class SeqTypeCodeSequenceHolder implements Holder {
	public TypeCode value[] = new TypeCode[0];
	public SeqTypeCodeSequenceHolder () {
	}
	public SeqTypeCodeSequenceHolder (TypeCode [] initial) {
	set_value(initial);}
	public void set_value(TypeCode[] initial) {
		value = initial;
	}
	public TypeCode[] value() {
		return value;
	}
	public void send(jacorb.Orb.CDROutputStream out) throws java.io.IOException {
		out.send_object_with_type(value, "[Lorg.omg.CORBA.TypeCode;");
	}
	public void receive(jacorb.Orb.CDRInputStream in) throws java.io.IOException {
		// Replaces the array instead of filling it, so references taken from value() earlier still
		// point to the old array.
		value = (TypeCode[]) in.receive_array("[Lorg.omg.CORBA.TypeCode;");
	}
}
