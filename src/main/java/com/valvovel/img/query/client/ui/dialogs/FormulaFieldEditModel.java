/*
 * Contract between the formula editor and its data source: name and formula access, a validity
 * check, tree models chosen by index, and database field lookup, browse values and value
 * formatting.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.datadefinition.IField;
import javax.swing.ListModel;
import javax.swing.tree.TreeModel;

/**
 * The model used for the formula field editor.
**/
public interface FormulaFieldEditModel {
  /**
   * Tree indices accepted by hasTree and getTreeModel.
   */
  public static final int FIELD = 0;
  public static final int FUNCTION = 1;
  public static final int OPERATOR = 2;

  public String getFieldName();

  public boolean isFieldNameEditable();

  public String getFormula();

  public void setFormula(String name, String sFormula) throws Exception;

  public boolean checkFormula(String sFormula);
  public boolean hasTree(int nTree);
  public TreeModel getTreeModel(int nTree);
  public boolean isDBField(String sFormForm);
  public IField getDBField(String sFormForm);
  public ListModel getDBFieldBrowseData(IField item, int nLimit);
  public String getDBDataFormulaForm(IField item, String sData);
}
