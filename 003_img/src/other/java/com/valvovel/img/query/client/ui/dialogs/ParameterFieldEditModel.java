/*
 * Declares what a parameter-field edit dialog reads and edits: list models for the type choice,
 * the browsable fields and the default values, plus name, description, multi-valued flag and
 * browse field, with accept committing the edits.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.FromTextInterface;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import javax.swing.ListModel;

public interface ParameterFieldEditModel extends FromTextInterface {
    
    public SelectableListModel getTypeListModel();
    
    public ListModel getBrowseFieldListModel();

    public String getFieldName();

    public String getDescription();

    public boolean isMultiValued();

    public EditableListModel getDefaultValueListModel();

    public Object getBrowseField();

    /**
     * Returns false when the name is rejected; the query implementation refuses null or empty
     * names and keeps the old one.
     */
    public boolean setFieldName(String fieldname);

    public void setDescription(String description);

    public void setMultiValued(boolean multi);

    public ListModel getBrowseData();
    
    public void changedBrowseField(Object item);

    public boolean accept();

}
