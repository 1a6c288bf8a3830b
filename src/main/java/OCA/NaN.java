package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Struct;
import jacorb.Orb.WString;

import java.io.IOException;

/**
 * A NaN construct holding the type of NaN (a "nan_class" value), the
 * attribute name and the pattern of the construct.
 */
public final class NaN implements Struct {

	public nan_class type;
	public WString name;
	public double pattern;

	public NaN(nan_class type, WString name, double pattern) {
		this.type = type;
		this.name = name;
		this.pattern = pattern;
	}

	public NaN() {
	}

	/**
	 * Wire order is type, name, pattern. receive depends on the same order.
	 */
	public void send(CDROutputStream _output) throws IOException {
		_output.send_object(this.type); 
		_output.send_object(this.name); 
		_output.send_object(this.pattern); 
	}

	/**
	 * Mirrors send. The double is read by passing the current field value to read_object.
	 */
	public void receive(CDRInputStream _input) throws IOException {
		this.type = (nan_class) _input.receive_object("LOCA.nan_class;"); 
		this.name = (WString) _input.receive_object("Ljacorb.Orb.WString;"); 
		this.pattern = (double) _input.read_object(pattern); 
	}

}// class NaN
