/*
 * Wraps one sort entry of a query, together with its index and the panel model it belongs to, so
 * the sort list can show the sorted field. The displayed text follows the model's long-or-short
 * name setting, while the tooltip always gives the long name.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.ui.fieldPanel.IToolTipText;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ISort;

public class QSortClause implements ContainsIField,
                                    IToolTipText
{
    QPanelAbstractModel m_model;
    ISort m_sort;
    /**
     * Position supplied by the creator; it is returned as is and never checked here.
     */
    int m_nSortIndex;

    public QSortClause(ISort sort, int sortIdx, QPanelAbstractModel model)
    {
        m_sort = sort;
        m_nSortIndex = sortIdx;
        m_model = model;
    }

    public int getSortIndex()
    {
        return m_nSortIndex;
    }
    
    public IField getField()
    {
        return m_sort.getSortField();
    }
    
    public ISort getSort()
    {
        return m_sort;
    }

    public String toString()
    {
        if (m_model.showLongFieldName())
            return m_sort.getSortField().getLongName();
        else
            return m_sort.getSortField().getShortName();
    }

    public String getToolTipText()
    {
        return m_sort.getSortField().getLongName();
    }
}
