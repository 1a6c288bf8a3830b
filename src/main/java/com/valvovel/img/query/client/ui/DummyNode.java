package com.valvovel.img.query.client.ui;

/**
 * Document Tree Node
 */

class DummyNode extends GenericNode
{
	/**
	 * Constructor
	 */
	public DummyNode(GenericNode parentNode)
	{
		// A placeholder node: it never has children and shows as an empty label.
		super(parentNode);
	}


	public GenericNode getChild(int index)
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

	/**
	 * Convert this node to a string
	 */
	public String toString()
	{
		return "";
	}
}
