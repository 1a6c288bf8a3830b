package com.valvovel.img.query.client.ui.helpers;

import javax.swing.DefaultListSelectionModel;

//
//  A template to ask if we can perform certain operation or not
//
public abstract  class AskListSelectionModel
        extends DefaultListSelectionModel {

    //
    // The following functions checked client to see if we can
    // proceed with the request
    //
    public void addSelectionInterval(int index0, int index1) {
        // The first selection goes through setSelectionInterval, so a single index is offered to
        // select with that index.
        if (isSelectionEmpty())
            setSelectionInterval(index0, index1);
        else {
            // Adding to an existing selection asks with -1, meaning a multiple selection.
            if (interSelect(-1))
                super.addSelectionInterval(index0, index1);
        }
    }

    public void removeSelectionInterval(int index0, int index1) {
        // The removal is not vetoable; afterwards, if one index remains, select is told so. An
        // empty selection gives -1 for both, so select(-1) is called too.
        super.removeSelectionInterval(index0, index1);
        int index = getMinSelectionIndex();
        if (index == getMaxSelectionIndex()) {
            interSelect(index);
        }
    }

    public void setSelectionInterval(int index0, int index1) {
        boolean bSet;
        // A single-row interval asks with that row; a range asks with -1.
        if (index0 == index1)
            bSet = interSelect(index0);
        else
            bSet = interSelect(-1);
        if (bSet)
            super.setSelectionInterval(index0, index1);
    }

    boolean interSelect(int index) {
        return select(index);
    }

    public abstract boolean select(int index);
}
