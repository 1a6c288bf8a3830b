/*
 * Base for panel clauses that expose a field and carry one panel index set at construction.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.datadefinition.IField;

abstract class QOthersClause implements ContainsIField
{
    int m_nIndex;
    
    public QOthersClause(int nIndex)
    {
        m_nIndex = nIndex;
    }
    
    public int getIndex()
    {
        return m_nIndex;
    }
    
    abstract public IField getField();
}
