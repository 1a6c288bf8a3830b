/*
 * Carries one attribute name and its value as a struct. send writes attr and then value, and
 * receive reads two strings in the same order, so the field order is part of the wire format.
 */
package GarbeVio;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Struct;

import java.io.IOException;

public final class attrValuePair
	implements Struct
{
	// ------------------------ field members -------------------------
	public String attr;
	public String value;
	
	public attrValuePair(String attr,String value)
	{
		this.attr = attr;
		this.value = value;
	}
	
	/**
	 * Leaves both fields null until receive or direct assignment fills them.
	 */
	public attrValuePair()
	{
	}
	
	public void send(CDROutputStream _out)
    throws IOException
	{
		_out.send_object(attr);
		_out.send_object(value);
	}
	
	public void receive (CDRInputStream _in)
    throws IOException
	{
		attr = (String)_in.receive_object("Ljava.lang.String;");
		value = (String)_in.receive_object("Ljava.lang.String;");
	}
}
