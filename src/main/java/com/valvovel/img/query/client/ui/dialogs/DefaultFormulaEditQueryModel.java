/*
 * Supplies a formula editor with the name and formula text it edits, and builds three Swing tree
 * models (fields, functions and operators) from the data controller's data definition, database
 * and formula function manager. getTreeModel picks a builder by the FIELD, FUNCTION or OPERATOR
 * index. The function and operator trees share one builder, which differs only in the catalogs,
 * icon and root label it reads. Field lookup walks every table of the database comparing long
 * names, and browse values for a field come from the rowset manager. setFormula only replaces the
 * stored name and text here.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.formulaeditor.FormulaEditorFieldTreeNode;
import com.valvovel.img.query.client.ui.formulaeditor.FormulaEditorOperatorTreeNode;
import com.valvovel.img.query.client.ui.formulaeditor.FormulaEditorTreeNode;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.IFormulaFunctionCatalog;
import com.valvovel.img.query.datadefinition.IFormulaFunctionInfo;
import com.valvovel.img.query.datadefinition.IFormulaFunctionManager;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.ISort;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.ListModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * Default model for the formula field editor, backed by the data
 * definition controller and the rowset manager.
**/
public class DefaultFormulaEditQueryModel implements FormulaFieldEditModel {
  /**
   * Either collaborator may be null; every method that reads one checks it first and then returns
   * null or false instead of failing.
   */
  protected DataDefController  m_dataController;
  protected RowsetManager      m_rowsetManager;
  /**
   * Current field name and formula text, replaced together by setFormula and read back by the two
   * getters.
   */
  protected String             m_sFormula, m_name;

  /**
   * Creates a model with the given field name and formula
  **/
  public DefaultFormulaEditQueryModel(DataDefController theDataController, RowsetManager theRowsetManager, String name, String sFormula) {
    m_dataController = theDataController;
    m_rowsetManager = theRowsetManager;
    m_sFormula = sFormula;
    m_name = name;
  }

  public String getFieldName() {
    return m_name;
  }

  public boolean isFieldNameEditable() {
    return true;
  }

  public String getFormula() {
    return m_sFormula;
  }

  public void setFormula(String name, String string) throws Exception {
    m_name = name;
    m_sFormula = string;
  }

  /**
   * Only empty text is rejected; no syntax is checked. The text must not be null, since length()
   * is called on it directly.
   */
  public boolean checkFormula(String sFormula){
    if(sFormula.length()==0){
      return(false);
    }
    return(true);
  }

  /**
   * True only when getDBField finds a database column whose long name equals the text exactly.
   */
  public boolean isDBField(String sFormulaForm) {
    if(getDBField(sFormulaForm)==null) return(false);
    return(true);
  }

  /**
   * Only string fields change the text: a string field with data abc gives "abc" wrapped in double
   * quotes. Any other type, a null field or null data returns sData unchanged, which may be null.
   */
  public String getDBDataFormulaForm(IField field, String sData) {
    if(field!=null && sData!=null){
      // string fields are quoted
      if(field.getType().value()==FieldValueType._stringField){
	StringBuffer sb = new StringBuffer("\"");
	sb.append(sData);
	sb.append("\"");
	return(sb.toString());
      }
    }
    return(sData);
  }

  /**
   * Delegates to the rowset manager, passing nMaxItems and a false flag; returns null when the
   * field or the manager is missing.
   */
  public ListModel getDBFieldBrowseData(IField field, int nMaxItems) {
    if(field != null && m_rowsetManager != null){
      return( m_rowsetManager.getBrowseFieldData(field, nMaxItems, false) );
    }
    return(null);
  }

  /**
   * Scans tables in order and then fields in order, and returns the first case-sensitive exact
   * match on long name. If two fields share a long name, the earlier table and field win.
   */
  public IField getDBField(String sFormulaForm) {
    if(m_dataController!=null && sFormulaForm!=null){
      IDatabase theDB = m_dataController.getDatabase();
      if(theDB != null){
	int nTableCount = theDB.getTableCount();
	for(int i=0; i<nTableCount; i++){
	  ITable theTable = theDB.getTables(i);
	  int nFieldCount = theTable.getFieldCount();
	  for(int j=0; j<nFieldCount; j++){
	    IField theField = theTable.getFields(j);
	    String sTestForm = theField.getLongName();
	    if(sFormulaForm.compareTo(sTestForm) == 0){
	      return(theField);
	    }
	  }
	}
      }
    }
    return(null);
  }

  /**
   * True exactly for the indices that getTreeModel can build.
   */
  public boolean hasTree(int nTree) {
    if(nTree==FormulaFieldEditModel.FIELD ||
       nTree==FormulaFieldEditModel.FUNCTION ||
       nTree==FormulaFieldEditModel.OPERATOR){
          return(true);
       }
    return(false);
  }

  public TreeModel getTreeModel(int nTree) {
    switch(nTree){
      case FormulaFieldEditModel.FIELD: {
	return(buildFieldTreeModel());
      }
      case FormulaFieldEditModel.FUNCTION: {
	return(buildFunctionTreeModel());
      }
      case FormulaFieldEditModel.OPERATOR: {
	return(buildOperatorTreeModel());
      }
      // Any other index gives null, in line with hasTree returning false for it.
      default: {
	return(null);
      }
    }
  }

  /**
   * Category nodes are added under an unlabelled root only when their count is above zero, in this
   * order: result, formula, group, sort, parameter, then database. There is no controller, so
   * null; with neither a data definition nor a database, the model holds only the empty root.
   */
  public TreeModel buildFieldTreeModel() {
    if(m_dataController==null) return(null);
    IDataDefinition dataDefinition = m_dataController.getDataDefinition();
    IDatabase db = m_dataController.getDatabase();

    IField  field;
    IGroup  group;
    ISort   sort;

    // Icons are looked up by resource key on each call, so every returned tree gets its own
    // references.
    javax.swing.Icon fieldIcon      = GlobalObjectStore.GetResourceIcon("fe_rptflds");
    javax.swing.Icon dbIcon         = GlobalObjectStore.GetResourceIcon("fe_database");
    javax.swing.Icon tableIcon      = GlobalObjectStore.GetResourceIcon("fe_table");
    javax.swing.Icon dbItemIcon     = GlobalObjectStore.GetResourceIcon("fe_dbitem");
    javax.swing.Icon dbSQLItemIcon  = GlobalObjectStore.GetResourceIcon("fe_sqlitem");
    javax.swing.Icon paramItemIcon  = GlobalObjectStore.GetResourceIcon("fe_paramitem");
    javax.swing.Icon formulaItemIcon= GlobalObjectStore.GetResourceIcon("fe_formulaitem");

    DefaultMutableTreeNode newNode;
    DefaultMutableTreeNode tree = new FormulaEditorTreeNode("");
    DefaultTreeModel treeModel = new DefaultTreeModel(tree);
    if(dataDefinition!=null){
      int nResultFields = dataDefinition.getResultFieldCount();
      if(nResultFields>0){
	newNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("FormulaFieldTree.ResultCategory"), fieldIcon);
	tree.add(newNode);
	for(int i=0; i<nResultFields; i++){
	  field = dataDefinition.getResultFields(i);
	  // Each leaf carries the field's long name and formula form, with the plain item icon.
	  DefaultMutableTreeNode fieldNode = new FormulaEditorFieldTreeNode(field.getLongName(), field.getFormulaForm(), dbItemIcon);
	  newNode.add(fieldNode);
	}
      }
// add formula fields separated out into formula and passthrough
      int nFormulaFields = dataDefinition.getFormulaFieldCount();
      if(nFormulaFields>0){
	newNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("FormulaFieldTree.FormulaCategory"), fieldIcon);
	tree.add(newNode);
	// Two passes over the same list put normal formulas ahead of SQL pass-through ones under one
	// category, each kind with its own icon. Formulas A (pass-through), B, C (pass-through) appear
	// as B, A, C.
	for(int i=0; i<nFormulaFields; i++){
	  IFormulaField formulaField = dataDefinition.getFormulaFields(i);
	  if( !formulaField.getSQLPassThrough() ){
	    DefaultMutableTreeNode fieldNode = new FormulaEditorFieldTreeNode(formulaField.getLongName(), formulaField.getFormulaForm(), formulaItemIcon);
	    newNode.add(fieldNode);
	  }
	}
	for(int i=0; i<nFormulaFields; i++){
	  IFormulaField formulaField = dataDefinition.getFormulaFields(i);
	  if( formulaField.getSQLPassThrough() ){
	    DefaultMutableTreeNode fieldNode = new FormulaEditorFieldTreeNode(formulaField.getLongName(), formulaField.getFormulaForm(), dbSQLItemIcon);
	    newNode.add(fieldNode);
	  }
	}
      }
      int nGroupCount = dataDefinition.getGroupCount();
      if(nGroupCount>0){
	newNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("FormulaFieldTree.GroupCategory"), fieldIcon);
	tree.add(newNode);
	for(int i=0; i<nGroupCount; i++){
	  group = dataDefinition.getGroups(i);
	  // Null groups are skipped, but the condition field of a non-null group is used without a
	  // check.
	  if(group!=null){
	    field = group.getConditionField();
	    DefaultMutableTreeNode fieldNode = new FormulaEditorFieldTreeNode(field.getLongName(), field.getFormulaForm(), dbItemIcon);
	    newNode.add(fieldNode);

	  }
	}
      }
      int nSortCount = dataDefinition.getSortCount();
      if(nSortCount >0){
	newNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("FormulaFieldTree.SortCategory"), fieldIcon);
	tree.add(newNode);
	for(int i=0; i<nSortCount; i++){
	  sort = dataDefinition.getSorts(i);
	  // Null sorts are skipped in the same way as null groups.
	  if(sort!=null){
	    field = sort.getSortField();
	    DefaultMutableTreeNode fieldNode = new FormulaEditorFieldTreeNode(field.getLongName(), field.getFormulaForm(), dbItemIcon);
	    newNode.add(fieldNode);
	  }
	}
      }
      int nParamCount = dataDefinition.getParameterFieldCount();
      if(nParamCount >0){
	newNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("FormulaFieldTree.ParameterCategory"), fieldIcon);
	tree.add(newNode);
	for(int i=0; i<nParamCount; i++){
	  field = dataDefinition.getParameterFields(i);
	  DefaultMutableTreeNode fieldNode = new FormulaEditorFieldTreeNode(field.getLongName(), field.getFormulaForm(), paramItemIcon);
	  newNode.add(fieldNode);
	}
      }
    } // hasDD
    // The database category is built up first and attached only once some table has a field. If
    // two tables have zero fields each, no database node appears, although their table nodes were
    // created.
    boolean bFoundFields=false;
    if(db!=null){
      newNode = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString("FormulaFieldTree.DatabaseCategory"), dbIcon);
      DefaultMutableTreeNode child;
      int nTableCount = db.getTableCount();
      for(int i=0; i<nTableCount; i++){
	ITable theTable = db.getTables(i);
	child = new FormulaEditorTreeNode(theTable.getAlias(), tableIcon);
	newNode.add(child);
	int nFieldCount = theTable.getFieldCount();
	for(int j=0; j<nFieldCount; j++){
	  field = theTable.getFields(j);
	  // Database leaves use the short field name and also carry the long name, through the
	  // four-argument constructor.
	  DefaultMutableTreeNode fieldNode = new FormulaEditorFieldTreeNode(field.getName(), field.getFormulaForm(), field.getLongName(), dbItemIcon);
	  child.add(fieldNode);
	  bFoundFields  = true;
	}
      }
      if(bFoundFields){
	tree.add(newNode);
      }
    } // hasDB
    return(treeModel);
  }

  public TreeModel buildFunctionTreeModel() {
    return(buildOperationTreeModel(true));
  }

  public TreeModel buildOperatorTreeModel() {
    return(buildOperationTreeModel(false));
  }

  /**
   * bFunction chooses function or operator catalogs, the icon key and the root label. Each catalog
   * becomes a child of the root, and each entry becomes an icon-less leaf with its name and
   * template. Returns null when the controller or function manager is missing.
   */
  protected TreeModel buildOperationTreeModel(boolean bFunction) {
    if(m_dataController==null) return(null);
    IFormulaFunctionManager functionManager = m_dataController.getFormulaFunctionManager();
    if(functionManager==null) return(null);
    javax.swing.Icon fieldIcon      = GlobalObjectStore.GetResourceIcon(bFunction?"fe_funcfld":"fe_opfld");

    int nCatalogCount;
    DefaultMutableTreeNode newNode;
    DefaultMutableTreeNode tree = new FormulaEditorTreeNode(GlobalObjectStore.GetQueryResource().getString(bFunction?"FormulaFunctionTree.RootName":"FormulaOperatorTree.RootName"), fieldIcon);

    DefaultTreeModel treeModel = new DefaultTreeModel(tree);
    nCatalogCount = bFunction?functionManager.getFunctionCatalogCount():functionManager.getOperatorCatalogCount();
    IFormulaFunctionCatalog catalog;
    IFormulaFunctionInfo    functionInfo;
    int nFunctionCount;
    // The caret string is read once and shared by every leaf in the tree.
    String sCaret = functionManager.getCaret();
    for(int i=0; i<nCatalogCount; i++){
      catalog = bFunction?functionManager.getFunctionCatalog(i):functionManager.getOperatorCatalog(i);
      newNode = new FormulaEditorTreeNode(catalog.getName(), fieldIcon);
      tree.add(newNode);
      nFunctionCount = catalog.getFunctionCount();
      for(int j=0; j<nFunctionCount; j++){
	functionInfo = catalog.getFunctionInfo(j);
	FormulaEditorTreeNode fieldNode = new FormulaEditorOperatorTreeNode(functionInfo.getName(), functionInfo.getTemplate(), sCaret, null /*no icon for functions*/);
	newNode.add(fieldNode);
      }
    }
    return(treeModel);
  }
}
