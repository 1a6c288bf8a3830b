/*
 * Output holder for one str_class, stored in the inherited value field by set_value and cast back
 * by value.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class str_classOutHolder
	extends SerialHolderBase
	implements OutHolder
{
	public str_classOutHolder()
	{
	}
	public str_classOutHolder( str_class arg )
	{
		set_value( arg );
	}

	public void set_value( str_class value )
	{
		this.value = value;
	}

	public str_class value()
	{
		return (str_class)this.value;
	}
}
