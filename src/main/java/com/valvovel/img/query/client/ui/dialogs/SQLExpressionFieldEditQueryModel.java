/*
 * Builds the two trees a formula editor offers when the expression is passed through as SQL: a
 * field tree grouped by table and a function tree grouped by category, taken from the data
 * controller's SQL function manager. The constructor turns on pass-through and caches that
 * manager, and hasTree and getTreeModel then dispatch on the tree index, building a new model on
 * every call. Field entries insert qualifier, separator and the quoted field name. Function
 * entries insert a call template with comma-separated parameter slots.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.formulaeditor.FormulaEditorFieldTreeNode;
import com.valvovel.img.query.client.ui.formulaeditor.FormulaEditorOperatorTreeNode;
import com.valvovel.img.query.client.ui.formulaeditor.FormulaEditorTreeNode;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.ISQLFunction;
import com.valvovel.img.query.datadefinition.ISQLFunctionManager;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class SQLExpressionFieldEditQueryModel extends FormulaFieldEditQueryModel
{
	/**
	 * Null when the controller supplies no function manager; then no function tree is offered and
	 * field names are inserted unquoted.
	 */
	protected ISQLFunctionManager m_sqlFunctionMgr;
	
	public SQLExpressionFieldEditQueryModel(
			DataDefController dataController,
			RowsetManager rowsetManager,
			IFormulaField field)
	{
		super(dataController, rowsetManager, field);
		
		m_sqlPassThrough = true;
		// May be null; hasTree and both builders check for that before using it.
		m_sqlFunctionMgr = m_dataController.getSQLFunctionManager();
	}
	
	public boolean hasTree(int treeIndex)
	{
		// The field tree is always reported; the function tree only with a function manager,
		// matching buildFunctionTreeModel, which returns null without one.
		if (treeIndex == FormulaFieldEditModel.FIELD || (treeIndex == FormulaFieldEditModel.FUNCTION && m_sqlFunctionMgr != null))
			return true;
        return false;
	}
	
	public TreeModel getTreeModel(int treeIndex)
	{
		// Each call builds a fresh model, so changes to the database definition show up the next
		// time a tree is requested.
		switch (treeIndex)
		{
		case FormulaFieldEditModel.FIELD:
			return buildFieldTreeModel();
		case FormulaFieldEditModel.FUNCTION:
			return buildFunctionTreeModel();
		default:
			return null;
		}
	}
	
	public TreeModel buildFieldTreeModel()
	{
		// A missing controller gives no model at all, while a missing database below still gives a
		// model holding only the blank root.
		if (m_dataController == null) return null;
		
		String quoteChar = "";
		if (m_sqlFunctionMgr != null)
			quoteChar = m_sqlFunctionMgr.getQuoteChar();
		
		IDatabase database = m_dataController.getDatabase();
		Icon imgDatabase = GlobalObjectStore.GetResourceIcon("fe_database");
		Icon imgTable = GlobalObjectStore.GetResourceIcon("fe_table");
		Icon imgField = GlobalObjectStore.GetResourceIcon("fe_dbitem");
		
		DefaultMutableTreeNode root = new FormulaEditorTreeNode("");
		DefaultTreeModel model = new DefaultTreeModel(root);
		if (database == null) return model;
		
		// Built before the loop but attached only once a field has been found.
		FormulaEditorTreeNode databaseNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("FormulaFieldTree.DatabaseCategory"), imgDatabase);
		int tableCount = database.getTableCount();
		boolean hasTable = false;
		for (int tableIndex = 0; tableIndex < tableCount; tableIndex++) {
			ITable table = database.getTables(tableIndex);
			FormulaEditorTreeNode tableNode = new FormulaEditorTreeNode(table.getAlias(), imgTable);
			databaseNode.add(tableNode);
			int fieldCount = table.getFieldCount();
			for (int fieldIndex = 0; fieldIndex < fieldCount; fieldIndex++) {
				IField field = table.getFields(fieldIndex);
				// Shown as the bare name with the long name alongside; the inserted text joins
				// qualifier, separator and the quoted name, so qualifier "T1", separator "." and
				// quote char " give T1."ID" for field ID.
				tableNode.add(new FormulaEditorFieldTreeNode(
						field.getName(),
						field.getQualifier() +
						field.getSeparator() + quoteChar +
						field.getName() + quoteChar,
						field.getLongName(),
						imgField
				));
				// Set per field, so a table with no fields still appears under the node, but if
				// every table lacks fields the whole node is left out.
				hasTable = true;
			}
		}
		if (hasTable)
			root.add(databaseNode);
		
		return model;
	}
	
	public TreeModel buildFunctionTreeModel()
	{
		if (m_dataController == null) return null;
		if (m_sqlFunctionMgr == null) return null;
		
		Icon imgOperator = GlobalObjectStore.GetResourceIcon("fe_funcfld");
		FormulaEditorTreeNode root = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("SQLFunctionTree.RootName"), imgOperator);
		DefaultTreeModel model = new DefaultTreeModel(root);
		
		// Six categories in fixed order; a category with zero functions is skipped, so the root
		// may end up with no children.
		FormulaEditorTreeNode catalog;
		int functionCount = m_sqlFunctionMgr.getConversionFunctionCount();
		if (functionCount > 0) {
			catalog = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("SQLFunctionTree.ConversionCatalog"), imgOperator);
			root.add(catalog);
			for (int i = 0; i < functionCount; i++)
				addOperatorTreeNode(catalog, m_sqlFunctionMgr.getConversionFunctions(i));
		}

		functionCount = m_sqlFunctionMgr.getNumericFunctionCount();
		if (functionCount > 0) {
			catalog = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("SQLFunctionTree.NumericCatalog"), imgOperator);
			root.add(catalog);
			for (int i = 0; i < functionCount; i++)
				addOperatorTreeNode(catalog, m_sqlFunctionMgr.getNumericFunctions(i));
		}

		functionCount = m_sqlFunctionMgr.getSystemFunctionCount();
		if (functionCount > 0) {
			catalog = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("SQLFunctionTree.SystemCatalog"), imgOperator);
			root.add(catalog);
			for (int i = 0; i < functionCount; i++)
				addOperatorTreeNode(catalog, m_sqlFunctionMgr.getSystemFunctions(i));
		}

		functionCount = m_sqlFunctionMgr.getStringFunctionCount();
		if (functionCount > 0) {
			catalog = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("SQLFunctionTree.StringCatalog"), imgOperator);
			root.add(catalog);
			for (int i = 0; i < functionCount; i++)
				addOperatorTreeNode(catalog, m_sqlFunctionMgr.getStringFunctions(i));
		}

		functionCount = m_sqlFunctionMgr.getDateTimeFunctionCount();
		if (functionCount > 0) {
			catalog = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("SQLFunctionTree.DateTimeCatalog"), imgOperator);
			root.add(catalog);
			for (int i = 0; i < functionCount; i++)
				addOperatorTreeNode(catalog, m_sqlFunctionMgr.getDateTimeFunctions(i));
		}

		functionCount = m_sqlFunctionMgr.getAggregateFunctionCount();
		if (functionCount > 0) {
			catalog = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("SQLFunctionTree.AggregateCatalog"), imgOperator);
			root.add(catalog);
			for (int i = 0; i < functionCount; i++)
				addOperatorTreeNode(catalog, m_sqlFunctionMgr.getAggregateFunctions(i));
		}

		return model;
	}
	
	/**
	 * Builds the inserted text and the display text for one function. For name ROUND, empty prefix
	 * and suffix and two parameters, longText becomes "ROUND(&, )" and shortText "ROUND( , )".
	 * With no parameters, "()" is added only when isEmptyBracket is false. Prefix and suffix go
	 * only into longText.
	 */
	protected static void addOperatorTreeNode(
			FormulaEditorTreeNode root,
			ISQLFunction sqlFunction)
	{
		String shortText = sqlFunction.getName();
		String longText = sqlFunction.getPrefix() + shortText;
		
		int parameterCount = sqlFunction.getParameterCount();
		if (parameterCount > 0) {
			longText += "(&";
			shortText += "( ";
			// Starting at 1 adds one separator fewer than the parameter count.
			for (int i = 1; i < parameterCount; i++) {
				longText += ", ";
				shortText += ", ";
			}
			longText += ")";
			shortText += ")";
		} else if (!sqlFunction.isEmptyBracket()) {
			longText += "()";
			shortText += "()";
		}
		
		longText += sqlFunction.getSuffix();
		
		// The "&" passed here is the same marker written into longText right after the opening
		// bracket.
		root.add(new FormulaEditorOperatorTreeNode(shortText, longText, "&", null));
	}
}
