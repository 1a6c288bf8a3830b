/*
 * Contract for editing one field's range condition: the Category strings say which kind of value
 * the current operator takes, and the Change codes tell an FRChangeListener what kind of edit
 * happened. Callers read and write the single value, the range values or the list model that
 * matches the category, convert values with toText, and commit with accept. AbstractFREditModel
 * supplies the listener handling and treats every code except ChangeInitialized as a modification.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.FromTextInterface;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import javax.swing.ListModel;

public interface FREditModel
extends FromTextInterface
{
public static final String CategoryNone = "none"; // (no value to use, but the field might have previous values)
public static final String CategorySingleValue = "single";
public static final String CategoryValueRange = "range";
public static final String CategoryMultipleValues = "multiple";
public static final String CategorySelection = "selection";
public static final String CategoryInclusiveSingleValue = "single(inclusive)";

/**
 * ChangeInitialized signals a resync rather than an edit; FieldRangeEditPane.refresh sends it to
 * its value pane.
 */
public static final int ChangeInitialized    	= 0;
public static final int ChangeModifier	  	 	= 1;
public static final int ChangeOperator	  	 	= 2;
public static final int ChangeSingleValue		= 3;
public static final int ChangeValueRange		= 4;
public static final int ChangeMultipleValues	= 5;
public static final int ChangeSelection		 	= 6;

public interface FRChangeListener
   {
   /**
    * nType is one of the Change codes above.
    */
   public void frChanged(int nType);
   }

public void addChangeListener(FRChangeListener listener);
public void removeChangeListener(FRChangeListener listener);

public boolean accept();
  // validates and applies the settings

public String getFieldName();

public SelectableListModel getOperatorListModel();

public EditableListModel getMultipleValueListModel();

public SelectableListModel getSelectionListModel();

public ListModel getBrowseValueListModel();

public String getOperatorCategory();

public String toText(Object value);

public Object getSingleValue();

public void setSingleValue(Object o);

public Object getRangeValue(boolean low);
  // return null if not applicable to operator

public void setRangeValues(Object a, Object b);

}
