/*
 * Holds one attrValuePair in the value field inherited from SerialHolderBase, which stores it
 * untyped, so value() casts it back. The default constructor starts with an empty pair.
 */
package GarbeVio;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class attrValuePairHolder
	extends SerialHolderBase
  implements Holder
{
	public attrValuePair type_marker;
	
  public attrValuePairHolder()
  {
    this.value = new attrValuePair();
  }
	
	public attrValuePairHolder(attrValuePair initial)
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
