/*
 * Node that answers field lookup by index, and the field count, from the data definition's
 * parameter fields, through the inherited m_dataDefinition.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;

class ParameterFieldArrayNode extends DataDefFieldArrayNode
{
	public ParameterFieldArrayNode(GenericNode parent, String nodeName, IDataDefinition dataDefinition)
	{
		super(parent, nodeName, dataDefinition);
	}

	public IField getField(int idx)
	{ 
		return m_dataDefinition.getParameterFields(idx); 
	}

	public int getFieldCount()
	{ 
		return m_dataDefinition.getParameterFieldCount(); 
	}
}
