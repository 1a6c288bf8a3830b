package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.FromTextInterface;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import javax.swing.ListModel;

/**
 * Edit model for one field range term: field name, modifier, operator and the value for the
 * current operator category.
 */
public interface FREditModel extends FromTextInterface {
  /** change constants for FRChangeListeners */
  public static final int
    // The operator category has changed.  This could mean different selections
    // are displayed to the user.
    ChangeInitialized         = 0
  , ChangeModifier            = ChangeInitialized + 1
  , ChangeOperator            = ChangeInitialized + 2
  // the single value has changed
  , ChangeSingleValue         = ChangeInitialized + 3
  // the low or high part of the value range has changed
  // The value inclusive setting has changed.
  , ChangeValueRange          = ChangeInitialized + 4
  // The editable set of multiple string values has changed
  , ChangeMultipleValues      = ChangeInitialized + 5
  // The selection list and selection set has changed
  , ChangeSelection           = ChangeInitialized + 6
  ;

  /** operator category definitions */
  public static final String
    CategoryNone           = "none"
  , CategorySingleValue    = "single"
  , CategoryValueRange     = "range"
  , CategoryMultipleValues = "multiple"
  , CategorySelection      = "selection"
  , CategoryInclusiveSingleValue = "single(inclusive)"
  ;

  public interface FRChangeListener {
    void frChanged(int change);
  }
  
  /**
   * add and remove change listeners
   */
  void        addChangeListener(FREditModel.FRChangeListener listener);
  void        removeChangeListener(FREditModel.FRChangeListener listener);

  /** verifies that the field exists, etc.  may update fields from text  */
  public boolean        accept();
  /** the current field name */
  public String         getFieldName();

  /**
   * models for the lists and combo boxes
   */
  public SelectableListModel      getModifierListModel();
  public SelectableListModel      getOperatorListModel();
  public EditableListModel        getMultipleValueListModel();
  public SelectableListModel      getSelectionListModel();
  public ListModel                getBrowseValueListModel();
  /** "single", "range", "multiple", "selection" -- see the Category constants */
  public String           getOperatorCategory();

  /**
   * converting value fields to strings.
   */
  public String           toText(Object value);

  public Object           getSingleValue();
  public void             setSingleValue(Object value);
  
  public boolean          isValueInclusive();
  public void             setValueInclusive(boolean isInclusive);
  /**
   * true asks for the upper bound, false for the lower.
   */
  public Object           getRangeValue(boolean maxValue);
  public void             setRangeValues(Object minValue, Object maxValue);
  public boolean          isRangeInclusive();
  public void             setRangeInclusive(boolean isInclusive);
}
