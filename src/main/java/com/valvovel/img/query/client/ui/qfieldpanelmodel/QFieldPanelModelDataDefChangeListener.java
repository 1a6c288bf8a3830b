/*
 * Defers a panel model refresh until a data-definition transaction ends. setDirty(true) marks
 * pending changes, and the model is told once, when a level 1 transaction ends.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.datacontroller.event.DataDefChangeAdapter;
import com.valvovel.img.query.client.datacontroller.event.DataDefTransactionEvent;

public abstract class QFieldPanelModelDataDefChangeListener extends DataDefChangeAdapter
{

	protected QPanelAbstractModel m_panelModel;
	protected boolean m_bDirty;

	public QFieldPanelModelDataDefChangeListener(QPanelAbstractModel model)
	{
		m_bDirty = false;
		m_panelModel = model;
	}

	public void setDirty(boolean newDirty)
	{
		m_bDirty = newDirty;
	}

	public void onEndTransaction(DataDefTransactionEvent evt)
	{
		// Transactions ending at other levels are ignored; the flag is cleared before notifying,
		// so one batch of changes produces a single refresh.
		if (evt.getLevel() == 1 && m_bDirty)
		{
			m_bDirty = false;
			m_panelModel.onExternalModelChanged();
		}
	}
}
