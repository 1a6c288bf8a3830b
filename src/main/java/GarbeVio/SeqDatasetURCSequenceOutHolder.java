/*
 * Out-parameter form of the two-dimensional attrValuePair holder. send writes value with the
 * nested-array descriptor, and receive replaces it with the array read back using the same
 * descriptor, so both sides must agree on that string.
 */
package GarbeVio;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqDatasetURCSequenceOutHolder
	implements OutHolder
{
	public attrValuePair[][] value;
	
  public SeqDatasetURCSequenceOutHolder()
  {
     // Starts as an empty outer array, not null.
     this.value = new attrValuePair[0][0];
	}

  public SeqDatasetURCSequenceOutHolder(attrValuePair[][] initial)
	{
		set_value(initial);
  }
	
	public void  set_value(attrValuePair[][] initial)
  {
		this.value = initial;
	}
	
	public attrValuePair[][] value() 
  {
		return this.value;
	}
	
  public void send (CDROutputStream _out)
    throws IOException
	{
		_out.send_object_with_type(value, "[LGarbeVio.attrValuePair[];");
	}
	
  public void receive (CDRInputStream _in)
    throws IOException
	{
		this.value = (attrValuePair[][]) _in.receive_array("[LGarbeVio.attrValuePair[];");
	}
}
