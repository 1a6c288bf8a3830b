/*
 * Out-parameter holder for one attrValuePair, kept in the untyped value field inherited from
 * SerialHolderBase and cast back by value(). The default constructor starts with an empty pair.
 */
package GarbeVio;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class attrValuePairOutHolder
	extends SerialHolderBase
  implements OutHolder
{
	public attrValuePair type_marker;
	
  public attrValuePairOutHolder()
  {
    this.value = new attrValuePair();
  }
	
	public attrValuePairOutHolder(attrValuePair initial)
	{
		set_value(initial);
  }
  
  public void  set_value(attrValuePair initial)
  {
    this.value = initial;
  }
  
  public attrValuePair value() 
  {
    return (attrValuePair) this.value;
  }
  
}
