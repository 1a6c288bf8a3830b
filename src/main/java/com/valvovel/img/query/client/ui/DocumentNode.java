/*
 * Builds the root node of a document tree, holding up to six category child nodes for a data
 * document. Each child is chosen by a flag, added in a fixed order, and looked up by index.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.lib.NonTSVector;

class DocumentNode extends GenericNode
{
	protected NonTSVector m_children;
	protected String m_sName;
	public ResultFieldArrayNode m_resultFieldNode;
	public DatabaseNode m_databaseNode;
	public SummaryFieldArrayNode m_summaryFieldNode;
	public FormulaFieldArrayNode m_formulaFieldNode;
	public SQLExpFieldArrayNode m_sqlExpFieldNode;
	public ParameterFieldArrayNode m_parameterFieldNode;

	public DocumentNode(
		QueryResource resource,
		IDataDocument document,
		boolean showResultFields,
		boolean showDatabase,
		boolean showSummaryFields,
		boolean showFormulaFields,
		boolean showSqlExpFields,
		boolean showParameterFields)
	{
		// A null parent makes this the root of the tree.
		super(null);
		m_sName = document.getName();
		// The initial capacity of 6 matches the largest possible child count.
		m_children = new NonTSVector(6);
		IDatabase database = document.getDatabase();
		IDataDefinition dataDefinition = document.getDataDefinition();
		
		// Result Fields
		if (showResultFields)
		{
			// A category's field is set only when its flag is true, so callers must check these
			// public fields for null.
			m_resultFieldNode = new ResultFieldArrayNode(
				this,
				resource.getString("DocumentTreeModel.ResultFields"),
				dataDefinition);
			m_children.addElement(m_resultFieldNode);
		}
		
		// Database
		if (showDatabase)
		{
			m_databaseNode = new DatabaseNode(
				this,
				resource.getString("DocumentTreeModel.DatabaseNode"),
				database);
			// Child indexes depend on the flags: with showResultFields false, the database node is
			// child 0.
			m_children.addElement(m_databaseNode);

		}
		
		// Summary Fields
		if (showSummaryFields)
		{
			m_summaryFieldNode = new SummaryFieldArrayNode(
				this,
				resource.getString("DocumentTreeModel.SummaryFields"),
				dataDefinition);
			// The summary, formula and SQL-expression nodes are refreshed at construction; the
			// result and parameter nodes are not.
			m_summaryFieldNode.refresh();
			m_children.addElement(m_summaryFieldNode);
			
		}
		
		// Formula Fields
		if (showFormulaFields)
		{
			m_formulaFieldNode = new FormulaFieldArrayNode(
				this,
				resource.getString("DocumentTreeModel.FormulaFields"),
				dataDefinition);
			m_formulaFieldNode.refresh();
			m_children.addElement(m_formulaFieldNode);
			
		}

		// SQL Expression Fields
		if (showSqlExpFields)
		{
			m_sqlExpFieldNode = new SQLExpFieldArrayNode(
				this,
				resource.getString("DocumentTreeModel.SQLExpressionFields"),
				dataDefinition);
			m_sqlExpFieldNode.refresh();
			m_children.addElement(m_sqlExpFieldNode);
			
		}
		
		// Parameter Fields
		if (showParameterFields)
		{
			m_parameterFieldNode = new ParameterFieldArrayNode(
				this,
				resource.getString("DocumentTreeModel.ParameterFields"),
				dataDefinition);
			m_children.addElement(m_parameterFieldNode);
			
		}
	}

	public GenericNode getChild(int childIndex)
	{
		return (GenericNode)m_children.elementAt(childIndex);
	}
	
	public int getChildCount()
	{
		return m_children.size();
	}
	
	public int getIndexOfChild(GenericNode childNode)
	{
		int count = getChildCount();
		for (int i = 0; i < count; ++i) {
			// Matching is by identity, and a node that is not a child gives -1.
			if (getChild(i) == childNode) {
				return i;
			}
		}
		return -1;
	}
	
	public String toString()
	{
		// A document without a name shows as an empty label.
		if (m_sName != null){
			return m_sName;
		}else{
        	return "";
        }
	}
}
