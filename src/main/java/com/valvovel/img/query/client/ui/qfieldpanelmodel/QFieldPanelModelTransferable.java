/*
 * Carries a selection of panel clauses through the clipboard or drag and drop, either as an array
 * of IField or as text. Each form is built on its first request and then cached, so later changes
 * to the passed array are not reflected. isDataFlavorSupported checks against
 * getTransferDataFlavors, which lets subclasses widen the accepted flavors by overriding it.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IField;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class QFieldPanelModelTransferable implements Transferable, ClipboardOwner
{
    protected static final DataFlavor[] sm_supportedDataFlavors = {
        IDataDefDataFlavor.IFieldArrayDataFlavor,
        DataFlavor.stringFlavor
    };
    
    protected static final String sm_sFieldNameSeparator = ";";
    
    protected Object[] m_aryobValue;
    /**
     * Both caches stay null until their matching flavor is first requested.
     */
    protected IField[] m_aryIFields;
    protected String m_sFieldIds;
    
    public QFieldPanelModelTransferable(Object[] aryobValue)
    {
        m_aryobValue = aryobValue;
    }
    
    public DataFlavor[] getTransferDataFlavors()
    {
        return sm_supportedDataFlavors;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        DataFlavor[] flvs = getTransferDataFlavors();
        for (int i = 0; i < flvs.length; i++)
        {
            if (flvs[i].equals(flavor))
                return true;
        }
        return false;
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
    {
        if (!isDataFlavorSupported(flavor))
            throw new UnsupportedFlavorException(flavor);
        
        if (flavor.equals(IDataDefDataFlavor.IFieldArrayDataFlavor)) {
            if (m_aryIFields == null) {
                m_aryIFields = new IField[m_aryobValue.length];
                for (int i = 0; i < m_aryobValue.length; i++) {
                    // Entries that hold no field leave a null slot, so the result keeps the
                    // selection's length and positions.
                    if (m_aryobValue[i] instanceof ContainsIField)
                        m_aryIFields[i] = ((ContainsIField)m_aryobValue[i]).getField();
                }
            }
            return m_aryIFields;
        }
        
        Debug.ASSERT(flavor.equals(DataFlavor.stringFlavor));
        if (m_sFieldIds == null) {
            int nLen = 0;
            for (int i = 0; i < m_aryobValue.length; i++)
                nLen += m_aryobValue[i].toString().length() + 1;
            // Every entry adds at least one, so zero occurs only for an empty selection, which
            // gives an empty string.
            if (nLen > 0) {
                StringBuffer sb = new StringBuffer(nLen);
                for (int i = 0; i < m_aryobValue.length; i++) {
                    if (i > 0)
                        sb.append(sm_sFieldNameSeparator);
                    sb.append(m_aryobValue[i].toString());
                }
                m_sFieldIds = sb.toString();
            } else
                m_sFieldIds = "";
        }
        return m_sFieldIds;
    }
    
    public synchronized void lostOwnership(Clipboard clipboard, Transferable contents)
    {
    }
    
    public String toString()
    {
        String sRet = super.toString() + "(";
        // Any failure while building the text is caught, so the result is then just the identity
        // followed by empty parentheses.
        try {
            sRet += (String) getTransferData(DataFlavor.stringFlavor);
        } catch(Exception e) {
        }
        return sRet + ")";
    }
}
