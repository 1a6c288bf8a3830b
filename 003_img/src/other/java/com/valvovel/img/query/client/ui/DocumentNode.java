/*
 * Root node of the document tree, labelled with the data document's name. It owns six category
 * children built from the document's database and data definition. Child positions never change
 * after construction, so the index methods work over a plain array.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IDatabase;

class DocumentNode extends GenericNode {

	protected GenericNode[] m_children;
	protected String m_sName;

	public ResultFieldArrayNode m_resultFieldNode;
	public DatabaseNode m_databaseNode;
	public SummaryFieldArrayNode m_summaryFieldNode;
	public FormulaFieldArrayNode m_formulaFieldNode;
	public SQLExpFieldArrayNode m_sqlExpFieldNode;
	public ParameterFieldArrayNode m_parameterFieldNode;

	public DocumentNode(QueryResource queryResource, IDataDocument dataDocument) {
		// The base constructor gets null while each category node gets this node;
		// DocumentTreeModel uses this node as its root.
		super(null);

		m_sName = dataDocument.getName();

		IDatabase db = dataDocument.getDatabase();
		IDataDefinition dataDefinition = dataDocument.getDataDefinition();

		m_resultFieldNode = new ResultFieldArrayNode(this,
						queryResource.getString("DocumentTreeModel.ResultFields"),
						dataDefinition);

		m_databaseNode = new DatabaseNode(this, 
						queryResource.getString("DocumentTreeModel.DatabaseNode"),
						db);

		m_summaryFieldNode = new SummaryFieldArrayNode(this,
						queryResource.getString("DocumentTreeModel.SummaryFields"),
						dataDefinition);
		// Summary, formula and SQL expression lists are refreshed here, and the tree model
		// refreshes the same three again when they change; the result, database and parameter
		// nodes are not refreshed here.
		m_summaryFieldNode.refresh(); // Pre-load

		m_formulaFieldNode = new FormulaFieldArrayNode(this,
						queryResource.getString("DocumentTreeModel.FormulaFields"),
						dataDefinition);
		m_formulaFieldNode.refresh(); // Pre-load

		m_sqlExpFieldNode = new SQLExpFieldArrayNode(this,
						queryResource.getString("DocumentTreeModel.SQLExpressionFields"),
						dataDefinition);
		m_sqlExpFieldNode.refresh(); // Pre-load

		m_parameterFieldNode = new ParameterFieldArrayNode(this,
						queryResource.getString("DocumentTreeModel.ParameterFields"),
						dataDefinition);

		// The order fixes the child indices: result fields 0, database 1, summary 2, formula 3,
		// SQL expression 4, parameters 5.
		m_children = new GenericNode[] {
						m_resultFieldNode,
						m_databaseNode,
						m_summaryFieldNode,
						m_formulaFieldNode,
                        m_sqlExpFieldNode,
						m_parameterFieldNode,
		};
	}

	public GenericNode getChild(int nChildIndex) {
		// An index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
		return m_children[nChildIndex];
	}

	public int getChildCount() {
		return m_children.length;
	}

	/**
	 * Compares by identity, so only these exact node objects match; any other node gives -1.
	 */
	public int getIndexOfChild(GenericNode child) {
		int nChildCount = getChildCount();
		for (int nIndex = 0; nIndex < nChildCount; ++nIndex) {
			if (getChild(nIndex) == child) {
				return nIndex;
			}
		}
		return -1;
	}

	public String toString() {
		// Falls back to an empty label when the document has no name.
		if (m_sName != null) {
			return m_sName;
		} else {
			return "";
		}
	}
}
