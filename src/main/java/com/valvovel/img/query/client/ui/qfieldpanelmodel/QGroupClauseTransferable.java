/*
 * Extends the clause transfer so that a selection of group clauses can also be taken as an array
 * of IGroup, besides fields and text. The extended flavor list is built lazily from the parent's
 * list and kept in a static field shared by all instances.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IGroup;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

class QGroupClauseTransferable extends QFieldPanelModelTransferable
{
    protected static DataFlavor[] sm_supportedDataFlavors = null;
    protected IGroup[] m_aryIGroups;
    
    public QGroupClauseTransferable(Object[] aryobValue)
    {
        super(aryobValue);
    }
    
    public DataFlavor[] getTransferDataFlavors()
    {
        // Built once on first call; the group flavor is appended after the two inherited ones,
        // giving three entries.
        if (sm_supportedDataFlavors == null) {
            DataFlavor[] inherited = QGroupClauseTransferable.super.getTransferDataFlavors();
            sm_supportedDataFlavors = 
                new DataFlavor[inherited.length + 1];
            System.arraycopy(inherited, 0, sm_supportedDataFlavors, 0, inherited.length);
            sm_supportedDataFlavors[inherited.length] = IDataDefDataFlavor.IGroupArrayDataFlavor; 
        }
        
        return sm_supportedDataFlavors;
    }
    
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
    {
        // The group flavor is served here. Every other flavor goes to the parent, which rejects
        // any flavor not in the extended list.
        if (flavor.equals(IDataDefDataFlavor.IGroupArrayDataFlavor)) {
            if (m_aryIGroups == null) {
                m_aryIGroups = new IGroup[m_aryobValue.length];
                for (int i = 0; i < m_aryobValue.length; i++) {
                    // Every entry is expected to be a QGroupClause; any other clause would fail
                    // the cast.
                    Debug.ASSERT(m_aryobValue[i] instanceof QGroupClause);
                    m_aryIGroups[i] = ((QGroupClause) m_aryobValue[i]).getGroup();
                }
            }
            return m_aryIGroups;
        } else
            return QGroupClauseTransferable.super.getTransferData(flavor);
    }
    
}
