/*
 * Wraps a one-dimensional attrValuePair array for passing by reference over CDR streams: send
 * writes value with its array descriptor, and receive replaces value with the array read back
 * using that descriptor.
 */
package GarbeVio;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqNameValueSequenceHolder
	implements Holder
{
	public attrValuePair[] value;
	
  public SeqNameValueSequenceHolder()
  {
     // Starts as an empty array, not null.
     this.value = new attrValuePair[0];
	}

  public SeqNameValueSequenceHolder(attrValuePair[] initial)
	{
		set_value(initial);
  }
	
	public void  set_value(attrValuePair[] initial)
  {
		this.value = initial;
	}
	
	public attrValuePair[] value() 
  {
		return this.value;
	}
	
  public void send (CDROutputStream _out)
    throws IOException
	{
		_out.send_object_with_type(value, "[LGarbeVio.attrValuePair;");
	}
	
  public void receive (CDRInputStream _in)
    throws IOException
	{
		this.value = (attrValuePair[]) _in.receive_array("[LGarbeVio.attrValuePair;");
	}
}
