package com.valvovel.img.experts.select.modelimpl;

import com.valvovel.img.experts.select.model.FieldItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeItemInterface;

/**
 * Implements the common functionality for a selectable field item.
 */
abstract public class AbstractFieldItem implements FieldItemInterface
{
	/**
	 * Constructor.
	 * @param name The name of this field.
	 * @param type The type of this field.
	 */
	public AbstractFieldItem(String name, Object type)
	{
		// Name and type are stored as given; null is not checked here.
		m_name = name;
		m_type = type;
	}

	/** Returns the name of this field item. */
	public String getName()
	{
		return m_name;
	}

	/** Returns the type of this field item. */
	public Object getType()
	{
		return m_type;
	}

	/** For convenience. */
	public String toString()
	{
		// The name doubles as the display text when the item is shown in a Swing list.
		return m_name;
	}

	// Implements abstraction
	abstract public FieldRangeItemInterface createFieldRangeItem();

	protected String m_name;
	protected Object m_type;
}
