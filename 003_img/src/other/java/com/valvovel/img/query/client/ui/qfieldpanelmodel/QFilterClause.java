/*
 * Wraps one filter entry for display in a field panel. It holds either a range item taken from the
 * filter or, when no range item is given, the filter's free editing text. isFreeEditingText
 * decides which case applies purely from whether the range item is null, and getField and toString
 * branch the same way. toString asks the panel model whether to show long or short field names.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFilter;

public class QFilterClause implements ContainsIField
{
    protected IFilter m_filter;
    protected IFieldRangeItem m_fldRangeItem;
    protected int m_nIndex;
    /**
     * Filter type supplied by the caller and handed back unchanged by getFilterType.
     */
    protected int m_nRecOrGrp; 
    protected QPanelAbstractModel m_model;
    
    public QFilterClause(IFilter filter, IFieldRangeItem fldRangeItem,
                int nRecOrGrp, int nIndex,  
                QPanelAbstractModel model)
    {
        m_filter = filter;
        m_fldRangeItem = fldRangeItem;
        m_nIndex = nIndex;
        m_nRecOrGrp = nRecOrGrp;
        m_model = model;
    }
    
    public IFilter getFilter()
    {
        return m_filter;
    }
    
    public IFieldRangeItem getFieldRangeItem()
    {
        return m_fldRangeItem;
    }
    
    public int getRangeItemIndex()
    {
        return m_nIndex;
    }
    
    public int getFilterType()
    {
        return m_nRecOrGrp;
    }
    
    public String getFreeEditingText()
    {
        return m_filter.getFreeEditingText();
    }
    
    /**
     * A null range item is the only thing that marks the clause as free text; getFreeEditingText
     * reads the filter in either case.
     */
    public boolean isFreeEditingText()
    {
        if (m_fldRangeItem != null)
            return false;
        else
            return true;
    }
    
    /**
     * Only data range items carry a field; free text and every other kind of item yield null,
     * which QFieldPanelModelTransferable stores as a null slot.
     */
    public IField getField()
    {
        if (m_fldRangeItem instanceof IFieldRangeDataItem)
            return ((IFieldRangeDataItem) m_fldRangeItem).getFieldRange().getRangeField();
        else
            return null;
    }
    
    public String toString()
    {
        // Carriage returns and line feeds become spaces so multi-line free text shows on one line,
        // e.g. "A\r\nB" becomes "A  B".
        if (isFreeEditingText())
            return m_filter.getFreeEditingText().replace('\r', ' ').replace('\n', ' ');
        else if (m_fldRangeItem instanceof IFieldRangeDataItem)
            return ((IFieldRangeDataItem) m_fldRangeItem).toString(m_model.showLongFieldName());
        else
            return m_fldRangeItem.toString();
    }
}
