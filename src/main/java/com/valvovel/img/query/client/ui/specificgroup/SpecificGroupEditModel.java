/*
 * Contract between the specific-group panes and their data model: the others settings, the browse
 * and filter lists, the per-filter model, change notification and final acceptance. The
 * others-choice constants serve both as radio-button action commands and as resource keys for the
 * button labels.
 */
package com.valvovel.img.query.client.ui.specificgroup;

import com.valvovel.img.query.client.ui.fieldrange.FRTermEditModel;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import javax.swing.ListModel;

public interface SpecificGroupEditModel
{
  public static final String
	 OthersChoiceDiscardAllOthers="SpecificGroupEditModel.discard_all_others",
	  OthersChoiceTogetherWithName="SpecificGroupEditModel.group_others_with_name",
	  OthersChoiceTheirOwnGroups="SpecificGroupEditModel.leave_in_their_own_groups";
     public String getOthersChoice();
  public void setOthersChoice(String choice);

  public String getOthersName();

  
  public void setOthersName(String name);

  public ListModel getBrowseValueListModel();

  public EditableListModel getFilterListModel();

/**
 * One named filter in the filter list, with the field range term that the filter pane edits.
 */
interface FilterModel
  {
    public String getName();
    public void setName(String name);

    public FRTermEditModel getFieldRangeTermEditModel();
  }

  public interface ChangeListener
  { public void onSpecificGroupChanged(int change); }

  public void addChangeListener(ChangeListener listener);

  public void removeChangeListener(ChangeListener listener);

  /**
   * Codes passed to onSpecificGroupChanged. ChangedInitialized is the only code that clears the
   * modified flag, both in AbstractSpecificGroupEditModel and in the edit pane.
   */
  public static final int
    ChangedInitialized = 0,
    ChangedOthersProperties = 2,
    ChangedFilterList = 3,
    ChangedFilterName = 4,
    ChangedFilterContents = 5;

  /**
   * Called by the edit pane only after the current filter has been flushed, and its result decides
   * whether the dialog accepts.
   */
  public boolean accept();
}
