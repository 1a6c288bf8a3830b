/*
 * Dialog pane for creating a summary of one field: it shows the model's group list above its
 * summary-operation list, uses the summarized field name as its title, and lets the model accept
 * the result when the dialog acts. All data and the final decision come from the
 * CreateSummaryModel passed in.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponentWrapper;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;

import java.awt.BorderLayout;

public class CreateSummaryPane extends DialogPaneComponentWrapper {

  public static interface CreateSummaryModel {
    public String getSummarizedFieldName();
    public SelectableListModel getGroupList();
    public SelectableListModel getSummaryOperationList();
    public boolean accept();
  }

  protected CreateSummaryModel m_model;

  /**
   * Resource keys, looked up through Config, for the captions of the two lists.
   */
  public static final String LABEL_SUMMARY_GROUP = "LABEL.SummaryGroup";
  public static final String LABEL_SUMMARY_OP = "LABEL.SummaryOperation";

  public CreateSummaryPane(CreateSummaryModel model) {
    super(true);

    m_model = model;
    SimpleSelectPane selectGroupPane =
            new SimpleSelectPane(m_model.getGroupList(),
                                Config.GetResourceString(LABEL_SUMMARY_GROUP),
                                2);
    SimpleSelectPane selectedSummaryOperationPane =
            new SimpleSelectPane(m_model.getSummaryOperationList(),
                                Config.GetResourceString(LABEL_SUMMARY_OP),
                                0);
    this.setLayout(new BorderLayout());
    this.add(selectGroupPane,BorderLayout.NORTH);
    this.add(selectedSummaryOperationPane,BorderLayout.CENTER);
  }

  public String getTitle()
  {
      if(m_model != null)
        return m_model.getSummarizedFieldName();
      else
        return null;
  }

  public boolean verify(boolean bAction) {
    // The base check runs first. The model's accept is asked only when bAction is true; otherwise
    // passing the base check is enough.
    if (!super.verify(bAction)) return false;
    if (bAction) {
      return m_model.accept();
    } else {
      return true;
    }
  }

}
