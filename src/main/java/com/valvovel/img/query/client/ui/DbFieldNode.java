/*
 * Leaf tree node that wraps one field: it reports no children, -1 for any child position, and the
 * field name as its label.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IField;

class DbFieldNode extends GenericNode
{
	protected IField m_field;

	public DbFieldNode(GenericNode parent, IField field)
	{
		super(parent);

		m_field = field;
	}

	public GenericNode getChild(int child)
	{
		return null;
	}

	public int getChildCount()
	{
		return 0;
	}

	public int getIndexOfChild(GenericNode child)
	{
		return -1;
	}

	public String toString()
	{
		return m_field.getName();
	}

	public IField getField()
	{
		return m_field;
	}
}
