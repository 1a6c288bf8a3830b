/*
 * Holds one str_class in the inherited value field, where set_value stores it and value casts it
 * back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class str_classHolder
	extends SerialHolderBase
	implements Holder
{
	public str_classHolder() {}
	public str_classHolder( str_class arg )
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
