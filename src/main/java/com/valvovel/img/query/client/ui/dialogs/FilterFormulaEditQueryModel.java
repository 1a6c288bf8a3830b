/*
 * Lets the formula editor edit a filter's free-format text, with the field name locked. The filter
 * must be non-null, because its text is read in the constructor. setFormula stores the text, then
 * applies it through a filter command for the record-or-group selector.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.command.ModifyFilterTextCommandAction;
import com.valvovel.img.query.datadefinition.IFilter;

/**
 * The formula editor model for free format filters
**/
public class FilterFormulaEditQueryModel extends DefaultFormulaEditQueryModel {
  protected IFilter    m_filter;
  /**
   * The -1 initializer is always replaced by the constructor argument.
   */
  protected int        m_nRecOrGrp=-1;

  /**
   * Creates a model holding the filter's free editing text
  **/
  public FilterFormulaEditQueryModel(DataDefController theDataController, RowsetManager theRowsetManager, IFilter filter, int recordOrGroupFilter) {
    super( theDataController, theRowsetManager, null, filter.getFreeEditingText() );
    m_filter = filter;
    m_nRecOrGrp = recordOrGroupFilter;
  }

  public boolean isFieldNameEditable() {
    return false;
  }

  public void setFormula(String name, String sFormula) throws Exception {
    super.setFormula(name, sFormula);
    if(m_dataController==null) return;
    // Runs after the superclass call, so getFormula returns the new text even with no controller;
    // exceptions from perform reach the caller.
    new ModifyFilterTextCommandAction(m_dataController, m_nRecOrGrp, sFormula).perform();
  }
}
