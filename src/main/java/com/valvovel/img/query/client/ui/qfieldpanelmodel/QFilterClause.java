/*
 * Wraps one entry of a record or group filter for a field panel cell. The entry is either a single
 * range item from the filter (a data item, an operator or another kind), or, when no item is
 * given, the filter's whole free-editing text. The expert factory and the filter popup plug-in
 * read the filter type, item index and field to choose editors and commands, and toString and
 * getToolTipText render the cell text.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.ui.fieldPanel.IToolTipText;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFilter;

/** Represents filter clause (field range info or formula text) in [model cell] of QFieldPanel */
public class QFilterClause implements ContainsIField, IToolTipText
{
	protected IFilter			m_filter;   // filter container
	/**
	 * Beyond formula text, this can be a data item with a field or an item without one, such as an
	 * operator.
	 */
	protected IFieldRangeItem 	m_fldRangeItem; // null indicates formula text representation
	/**
	 * Position of the range item inside the filter, handed to QueryFREditModel by the expert
	 * factory.
	 */
	protected int				m_nIndex;
	/**
	 * Filter type, compared with DataDefController.FILTER_RECORD to tell a record filter from a
	 * group filter.
	 */
	protected int				m_nRecOrGrp;
	protected QPanelAbstractModel	m_model;

	public QFilterClause(IFilter filter, IFieldRangeItem fldRangeItem, int nRecOrGrp, int nIndex, 
							QPanelAbstractModel model) {
		m_filter = filter;
		m_fldRangeItem = fldRangeItem;
		m_nIndex = nIndex;
		m_nRecOrGrp = nRecOrGrp;
		m_model = model;
	}
        
	public IFilter getFilter() {
		return m_filter;
	}
	public IFieldRangeItem getFieldRangeItem() {
		return m_fldRangeItem;
	}
	public int	getRangeItemIndex() {
	    return m_nIndex;
	}	
	public int	getFilterType() {
	    return m_nRecOrGrp;
	}
	public String getFreeEditingText() {
	    return m_filter.getFreeEditingText();
	}        
	public boolean isFreeEditingText() {
		// True exactly when the clause was built with a null range item.
		if (m_fldRangeItem != null)
			return false;
		else
			return true;
	}
    
	/** Returns related field if fldRangeItem points a data item. Otherwise, returns null. */
	public IField getField() {
		if (m_fldRangeItem instanceof IFieldRangeDataItem) {
			// Follows data item, then its field range, then that range's field.
			return ((IFieldRangeDataItem)m_fldRangeItem).getFieldRange().getRangeField();
		}
		return null;
	}
    
	/** Returns string representation. */
	public String toString() {
		if (isFreeEditingText()) {
			// Carriage returns and line feeds become spaces so a multi-line formula fits one cell:
			// "a\r\nb" becomes "a  b".
			return m_filter.getFreeEditingText().replace('\r', ' ').replace('\n', ' ');
		}
		else if (m_fldRangeItem instanceof IFieldRangeDataItem) {
			// The display name length follows the panel model, while the tooltip always uses long
			// names.
			return ((IFieldRangeDataItem)m_fldRangeItem).toString(m_model.showLongFieldName());
		}
		else
			return m_fldRangeItem.toString();
	}
    
	// implements IToolTipText
    
	/** Returns tooltip string for this instance. */
	public String	getToolTipText() {
		if (isFreeEditingText()) {
			return toString();
		}
		else if (m_fldRangeItem instanceof IFieldRangeDataItem) {
			return ((IFieldRangeDataItem)m_fldRangeItem).toString(true);
		}
		else
			return m_fldRangeItem.toString();
	}
}
