/*
 * Out-parameter holder for a TypeCode array that starts empty; send writes it with its type name,
 * and receive replaces it with the decoded array.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.OutHolder;

import org.omg.CORBA.TypeCode;

public class SeqTypeCodeSequenceOutHolder
	implements OutHolder {
	/**
	 * Starting with an empty array means value() never returns null unless a caller stores null.
	 */
	public TypeCode value[] = new TypeCode[0];
	public SeqTypeCodeSequenceOutHolder () {
	}
	public SeqTypeCodeSequenceOutHolder (TypeCode [] initial) {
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
		value = (TypeCode[]) in.receive_array("[Lorg.omg.CORBA.TypeCode;");
	}
}
