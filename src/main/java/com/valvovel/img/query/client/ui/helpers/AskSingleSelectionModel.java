package com.valvovel.img.query.client.ui.helpers;

import javax.swing.DefaultSingleSelectionModel;

//
//  A template to ask if we can perform certain operation or not
//
public abstract class AskSingleSelectionModel
        extends DefaultSingleSelectionModel {

    //
    // The following functions checked client to see if we can
    // proceed with the request
    //
    public void clearSelection() {
        // Clearing is asked as index -1 and may be refused.
        if (interSelect(-1))
            super.clearSelection();
    }

    public void setSelectedIndex(int index) {
        // A refused request leaves the old selection and fires no event.
        if (interSelect(index))
            super.setSelectedIndex(index);
    }

    boolean interSelect(int index) {
        return select(index);
    }

    public abstract boolean select(int index);
}
