/*
 * Gives the summary pane a group list headed by the AllGroups and GrandTotal labels, followed by
 * the definition's groups, and an operation list built from the field's type. Callers read the
 * choices back through the selected-group and selected-operation getters, and accept always
 * agrees. Both labels are static and loaded once from resources.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.SummaryOperation;

import java.util.Vector;

public class CreateSummarySimpleQueryModel implements CreateSummaryPane.CreateSummaryModel {

  public static String AllGroups;
  public static String GrandTotal;

  /**
   * Loads each label only while it is still null, so further calls change nothing.
   */
  public static  void Initialize() {
    if (AllGroups==null) {
      AllGroups = Config.GetResourceString("CreateEditSummary.AllGroups");
    }
    if (GrandTotal==null) {
      GrandTotal = Config.GetResourceString("CreateEditSummary.GrandTotal");
    }
  }

  public CreateSummarySimpleQueryModel(
    DataDefController controller, int fieldIdx) {

    // The delegated constructor has already run Initialize; only this constructor records the
    // controller and field index, which stays -1 otherwise.
    this(controller.getDataDefinition().getResultFields(fieldIdx),
         controller.getDataDefinition());
    Initialize();

    m_controller = controller;
    m_fieldIdx = fieldIdx;
  }

  public CreateSummarySimpleQueryModel(IField field,
                                       IDataDefinition dataDefinition) {
    // Must run before the list is filled, because the two labels are list entries and the initial
    // selection.
    Initialize();
    int nGroups = dataDefinition.getGroupCount();
    // the two special entries come before the groups
    Vector oListOfGroups = new Vector(nGroups+1);
    // With three groups the list has five entries: the labels at positions 0 and 1, then groups 0
    // to 2 at positions 2 to 4, with AllGroups selected at first.
    oListOfGroups.addElement(AllGroups);
    oListOfGroups.addElement(GrandTotal);
    for (int i=0; i<nGroups; i++) {
      oListOfGroups.addElement(dataDefinition.getGroups(i));
    }

    m_selectGroupModel = new SelectGroupSimpleQueryModel(oListOfGroups, AllGroups);
    m_selectedSummaryOperationModel = new SelectSummaryOperationSimpleQueryModel(field.getType(),null);
    m_summarizedFieldName = field.getLongName();
  }

  public String getSummarizedFieldName() {
    return m_summarizedFieldName;
  }

  public SelectableListModel getGroupList() {
    return m_selectGroupModel;
  }

  public SelectableListModel getSummaryOperationList() {
    return m_selectedSummaryOperationModel;
  }

  public boolean selectedSpecialGroup() {
    Object selectedGroup = m_selectGroupModel.getSelectedGroup();
    // Anything that is not an IGroup, such as one of the label strings or a null selection, counts
    // as special; the cast in getSelectedGroup holds only when this returns false.
    return !(selectedGroup instanceof IGroup);
  }

  public Object getSelectedSpecialGroup() {
    return m_selectGroupModel.getSelectedGroup();
  }

  public IGroup getSelectedGroup() {
    return (IGroup)m_selectGroupModel.getSelectedGroup();
  }

  public SummaryOperation getSelectedSummaryOperation() {
    return m_selectedSummaryOperationModel.getSelectedSummaryOperation();
  }

  public boolean accept() {
      return true;
  }

  protected String m_summarizedFieldName;
  protected SelectGroupSimpleQueryModel m_selectGroupModel;
  protected SelectSummaryOperationSimpleQueryModel m_selectedSummaryOperationModel;
  protected DataDefController m_controller;
  protected int m_fieldIdx = -1;

}
