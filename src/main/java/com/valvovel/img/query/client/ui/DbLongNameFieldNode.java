/*
 * Field node that labels itself with the field's long name instead of its name.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IField;

class DbLongNameFieldNode extends DbFieldNode
{
	public DbLongNameFieldNode(GenericNode parent, IField field)
	{
		super(parent, field);
	}

	public String toString()
	{
		return super.m_field.getLongName();
	}
}
