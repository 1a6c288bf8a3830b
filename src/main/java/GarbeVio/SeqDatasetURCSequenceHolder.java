/*
 * Wraps a two-dimensional attrValuePair array so it can be passed by reference and moved over CDR
 * streams: send writes it with the nested-array descriptor, and receive replaces value with the
 * array read back using that same descriptor.
 */
package GarbeVio;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqDatasetURCSequenceHolder
	implements Holder
{
	public attrValuePair[][] value;
	
  public SeqDatasetURCSequenceHolder()
  {
     // Starts as an empty outer array, not null.
     this.value = new attrValuePair[0][0];
	}

  public SeqDatasetURCSequenceHolder(attrValuePair[][] initial)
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
