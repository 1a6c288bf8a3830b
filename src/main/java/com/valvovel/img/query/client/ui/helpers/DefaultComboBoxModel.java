package com.valvovel.img.query.client.ui.helpers;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListModel;

public class DefaultComboBoxModel extends
 DefaultListModel 
        implements ComboBoxModel {
                
    /**
     *  The currently selected item
     */
    protected Object m_selectedItem;


    /**************************************************************
     *
     * The data model
     *
     **************************************************************/
    /**
     * Returns the selected item.
     */
    public Object getSelectedItem() {
        return m_selectedItem;
    }

    /**
     * Sets the selected item.
     */
    public void setSelectedItem(Object anObject) {
        m_selectedItem = anObject;
        // Index -1 for both ends signals that the selection changed rather than any element.
        fireContentsChanged(this, -1, -1);
    }
}
