/*
 * Declares what a parameter-field dialog needs from its model: a type list, fields whose data can
 * be browsed, the name, description and multi-value flag with setters, and an editable list of
 * default values. accept() commits the edits.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.FromTextInterface;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import javax.swing.ListModel;

public interface ParameterFieldEditModel extends FromTextInterface
{
    // Interactions
    public SelectableListModel getTypeListModel();
    public ListModel getBrowseFieldListModel();

    public String getFieldName();
    public String getDescription();
    public boolean isMultiValued();
    public EditableListModel getDefaultValueListModel();

    /**
     * Paired with getPreviousDefaultValueList, so that default values can be stored and recalled
     * for each browse field.
     */
    public void cacheDefaultValueList(Object browseField);
    public EditableListModel getPreviousDefaultValueList(Object browseField);
    public Object getBrowseField();

    public boolean setFieldName(String s);
    public void setDescription(String s);
    public void setMultiValued(boolean v);
    public ListModel getBrowseData();

    public void changedBrowseField(Object newBrowseField);

    public boolean accept();
}
