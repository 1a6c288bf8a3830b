package com.valvovel.img.query.client.ui.fieldPanel;

import java.awt.datatransfer.Transferable;

/**
 * This is one model interface for QFieldPanel.<br>
 * A <i>field panel</i> is a line with a <i>field name</i> and
 * a set of <i>field items</i> following the name.<br>
 * This interface defines a set of methods to access all <i>field items</i>. <br>
 */
public interface QFieldPanelModel {

    //-------------------------------------------------------------------------
    public void addPanelModelChangeListener(PanelModelChangeListener theListener);

    //-------------------------------------------------------------------------
    public void removePanelModelChangeListener(PanelModelChangeListener theListener);

    //-------------------------------------------------------------------------
    public String getLabel();

    //-------------------------------------------------------------------------
    public String getDescription();

    //-------------------------------------------------------------------------
    public int getFieldCount();

    //-------------------------------------------------------------------------
    public Object getField(int nIndex);

    //-------------------------------------------------------------------------
	public int getFieldIndex(Object obField);

    //-------------------------------------------------------------------------
	public boolean removeFields(Object[] pasbFieldToRemove);

    //-------------------------------------------------------------------------
    public Transferable getTransferable(Object[] pasbFieldToRemove);

    //-------------------------------------------------------------------------
    public boolean canAcceptTransferable(Transferable theTransferable);

    //-------------------------------------------------------------------------
    public boolean acceptTransferable(Object obField,
                                      boolean bInsertBefore,
                                      Transferable theTransferable);

    //-------------------------------------------------------------------------
    public int compareField(Object obField1, Object obField2);

    //-------------------------------------------------------------------------
    public boolean isEquivalent(Object obField1, Object obField2);

}
