/*
 * Supplies the formula editor with two trees for a formula field in SQL pass-through mode. Index 0
 * gives the database tables and their fields, each with qualified, quoted insertion text. Index 1
 * gives the SQL functions grouped by category. Both trees come from the data controller held by
 * the superclass, and each call rebuilds a fresh tree model. A missing controller yields null, and
 * a missing function manager means no quoting and no function tree.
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

public class SQLExpressionFieldEditQueryModel extends FormulaFieldEditQueryModel {
	public SQLExpressionFieldEditQueryModel(DataDefController controller,
		RowsetManager rowsetManager, IFormulaField field) {
		super (controller, rowsetManager, field);

		// The pass-through flag is an inherited field, set after the superclass constructor has
		// finished.
		m_sqlPassThrough = true;
	}

	public boolean hasTree(int treeIndex) {
		// check valid tree index: 0 is the field tree, 1 the function tree
		if (    (treeIndex != 0 && treeIndex != 1) ) {

			return false;

		} else  {
			return true;
		}
	}

	/**
	 * Indices other than 0 and 1 return null, matching hasTree.
	 */
	public TreeModel getTreeModel(int treeIndex) {
		TreeModel treeModel = null;

		switch (treeIndex) {
		case 0:
			treeModel = buildFieldTreeModel();
			break;

		case 1:
			treeModel = buildFunctionTreeModel();
			break;
		}

		return treeModel;
	}

	public TreeModel buildFieldTreeModel() {
		if (m_dataController == null) {
			return null;
		}

		ISQLFunctionManager sqlFuncManager =
			m_dataController.getSQLFunctionManager();

		// Without a function manager the quote string stays empty, so field names are inserted
		// unquoted.
		String quoteChar = "";
		if (sqlFuncManager != null) {
			quoteChar = sqlFuncManager.getQuoteChar();
		}

		// get database containing the tables
		IDatabase database = m_dataController.getDatabase();

		// create icons
		Icon databaseIcon =GlobalObjectStore.GetResourceIcon("fe_database");
		Icon tableIcon = GlobalObjectStore.GetResourceIcon("fe_table");
		Icon fieldIcon = GlobalObjectStore.GetResourceIcon("fe_dbitem");

		DefaultMutableTreeNode rootNode = new FormulaEditorTreeNode("");
		DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
		FormulaEditorTreeNode tableNode = null;
		boolean foundField = false;

		// Table nodes are always added under the database node, but that node joins the root only
		// if some table has at least one field; otherwise the tree is just an empty root.
		if (database != null) {
			FormulaEditorTreeNode databaseNode = new
				FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().
				getString("FormulaFieldTree.DatabaseCategory"), databaseIcon);
			for (int ii = 0, tableCount = database.getTableCount();
				ii < tableCount; ++ii) {
				ITable table = database.getTables(ii);
				tableNode = new FormulaEditorTreeNode
					(table.getAlias(), tableIcon);
				databaseNode.add(tableNode);

				FormulaEditorTreeNode fieldNode = null;
				for (int jj = 0, fieldCount = table.getFieldCount();
					jj < fieldCount; ++jj) {
					IField field = table.getFields(jj);
					// The label is the bare field name, and the insertion text is qualifier,
					// separator, then the name wrapped in the quote string. For example, qualifier
					// "Orders", separator ".", quote "\"" and name "Id" give Orders."Id". The long
					// name is passed as well.
					fieldNode =
						new FormulaEditorFieldTreeNode
						(field.getName(),
						field.getQualifier() + field.getSeparator() +
						quoteChar + field.getName() + quoteChar,
						field.getLongName(),
						fieldIcon);
					tableNode.add(fieldNode);
					foundField = true;
				}
			}

			if (foundField == true) {
				rootNode.add(databaseNode);
			}

		}

		return treeModel;
	}

	public TreeModel buildFunctionTreeModel() {
		if (m_dataController == null) {
			return null;
		}

		ISQLFunctionManager sqlFuncManager =
			m_dataController.getSQLFunctionManager();

		// if no function manager, just bail
		if (sqlFuncManager == null) {
		    // Without a function manager there is no function tree at all, not even a root.
		    return null;
		}

		Icon rootIcon =
			GlobalObjectStore.GetResourceIcon("fe_funcfld");

		DefaultMutableTreeNode rootNode = new FormulaEditorTreeNode(
			GlobalObjectStore.GetQueryResource().getString
			("SQLFunctionTree.RootName"), rootIcon);
		DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);

		// Each category node is created only when its first function arrives, so empty categories
		// never appear. Categories are added in the order conversion, numeric, system, string,
		// date-time, aggregate.
		FormulaEditorTreeNode conversionNode = null;
		ISQLFunction func;
		for (int ii = 0, funcCount = sqlFuncManager.getConversionFunctionCount();
			ii < funcCount; ++ii) {
			if (conversionNode == null) {
				// instantiate the node
				conversionNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().
					getString("SQLFunctionTree.ConversionCatalog"), rootIcon);
				rootNode.add(conversionNode);
			}

			func = sqlFuncManager.getConversionFunctions(ii);
			// create mutable tree node

			addOperatorTreeNode(conversionNode, func);
		}

		FormulaEditorTreeNode numericNode = null;
		for (int ii = 0, funcCount = sqlFuncManager.getNumericFunctionCount();
			ii < funcCount; ++ii) {
			if (numericNode == null) {
				// instantiate the node
				numericNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().
					getString("SQLFunctionTree.NumericCatalog"), rootIcon);
				rootNode.add(numericNode);
			}

			func = sqlFuncManager.getNumericFunctions(ii);
			// create mutable tree node

			addOperatorTreeNode(numericNode, func);
		}

		FormulaEditorTreeNode sysFunctionNode = null;
		for (int ii = 0, funcCount = sqlFuncManager.getSystemFunctionCount();
			ii < funcCount; ++ii) {
			if (sysFunctionNode == null) {
				// instantiate the node
				sysFunctionNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().
					getString("SQLFunctionTree.SystemCatalog"), rootIcon);
				rootNode.add(sysFunctionNode);
			}

			func = sqlFuncManager.getSystemFunctions(ii);
			// create mutable tree node

			addOperatorTreeNode(sysFunctionNode, func);
		}

		FormulaEditorTreeNode stringNode = null;
		for (int ii = 0, funcCount = sqlFuncManager.getStringFunctionCount();
			ii < funcCount; ++ii) {
			if (stringNode == null) {
				// instantiate the node
				stringNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().
					getString("SQLFunctionTree.StringCatalog"), rootIcon);
				rootNode.add(stringNode);
			}

			func = sqlFuncManager.getStringFunctions(ii);
			// create mutable tree node

			addOperatorTreeNode(stringNode, func);
		}

		FormulaEditorTreeNode dateTimeNode = null;
		for (int ii = 0, funcCount = sqlFuncManager.getDateTimeFunctionCount();
			ii < funcCount; ++ii) {
			if (dateTimeNode == null) {
				// instantiate the node
				dateTimeNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().
					getString("SQLFunctionTree.DateTimeCatalog"), rootIcon);
				rootNode.add(dateTimeNode);
			}

			func = sqlFuncManager.getDateTimeFunctions(ii);
			// create mutable tree node

			addOperatorTreeNode(dateTimeNode, func);
		}

		FormulaEditorTreeNode aggregateNode = null;
		for (int ii = 0, funcCount = sqlFuncManager.getAggregateFunctionCount();
			ii < funcCount; ++ii) {
			if (aggregateNode == null) {
				// instantiate the node
				aggregateNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().
					getString("SQLFunctionTree.AggregateCatalog"), rootIcon);
				rootNode.add(aggregateNode);
			}

			func = sqlFuncManager.getAggregateFunctions(ii);
			// create mutable tree node

			addOperatorTreeNode(aggregateNode, func);
		}

		return treeModel;
	}

	/**
	 * This builds two strings for one function. Insertion text is prefix, name, argument list,
	 * then suffix; display text is the name plus the argument list only. The first argument slot
	 * holds the "&" marker, and each further parameter adds a comma. With an empty prefix and
	 * suffix, ROUND with two parameters inserts "ROUND(&, )" and displays "ROUND( , )". With no
	 * parameters, "()" is added unless isEmptyBracket is true.
	 */
	protected static void addOperatorTreeNode(FormulaEditorTreeNode parentNode,
	ISQLFunction func) {
		String functionName = func.getName();
		String resultString = func.getPrefix() + functionName;

		int argCount = func.getParameterCount();
		String displayString = null;

		displayString = functionName;
		if (argCount > 0) {
			// append arg marker character ("&")
			resultString += "(&";
			displayString += "( ";

			for (int ii = 1; ii < argCount; ++ii) {
				resultString += ", ";
				displayString += ", ";
			}
			resultString += ")";
			displayString += ")";

		} else if (!func.isEmptyBracket()) {
			resultString += "()";
			displayString += "()";
		}

		resultString += func.getSuffix();
		FormulaEditorTreeNode node =
			new FormulaEditorOperatorTreeNode(displayString,
				resultString, "&", null);
		parentNode.add(node);
	}
}
