/*
 * A drag payload that also records the index of the item it came from; the cell renderer uses that
 * index to highlight the source. prepareForDnD does nothing, so accepting this object leaves the
 * source data in place.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import com.valvovel.img.query.client.ui.helpers.TransferableObject;

import java.awt.datatransfer.DataFlavor;

public class LayoutTableTransferableObject extends TransferableObject implements NotifyDnDInterface {

    public LayoutTableTransferableObject(int idx, Object value, DataFlavor df) {
        super(value, df);
        m_idx= idx;
    }

    /**
     * Uses the superclass's no-argument constructor, so no data or flavor is registered here.
     */
    public LayoutTableTransferableObject(int idx) {
        m_idx= idx;
    }
    
    public void prepareForDnD(Object data) {
        // nothing to prepare
    }

    public int getIdx() {
        return m_idx;
    }

    protected int m_idx;
}
