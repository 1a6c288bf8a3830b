/*
 * Shared base for field panel models: subclasses supply the label, field access, removal,
 * drag-and-drop transfer and ordering, while this class keeps the change listeners and broadcasts
 * change events to them. SEFieldPanelModel, for example, calls fireChangeEvent once its nested
 * begin/end change batch closes.
 */
package com.valvovel.img.experts.select;

import com.valvovel.img.query.client.ui.fieldPanel.PanelModelChangeEvent;
import com.valvovel.img.query.client.ui.fieldPanel.PanelModelChangeListener;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelModel;
import javax.swing.event.EventListenerList;

import java.awt.datatransfer.Transferable;

public abstract class AbstractQPanelModel implements QFieldPanelModel {

	public abstract String getLabel();
	public abstract String getDescription();
	public abstract int getFieldCount();
	public abstract Object getField(int index);
	public abstract int getFieldIndex(Object field);
	public abstract boolean removeFields(Object[] fields);
	public abstract Transferable getTransferable(Object[] fields);
	public abstract boolean canAcceptTransferable(Transferable tr);
	public abstract boolean acceptTransferable(Object field, boolean before, Transferable tr);
	public abstract int compareField(Object field1, Object field2);
	public abstract boolean isEquivalent(Object field1, Object field2);

	/**
	 * Holds listeners as class/listener pairs; only PanelModelChangeListener entries are added
	 * here.
	 */
	protected EventListenerList m_listenerList = new EventListenerList();

	public void addPanelModelChangeListener(PanelModelChangeListener listener) {
		m_listenerList.add(PanelModelChangeListener.class, listener);
	}

	public void removePanelModelChangeListener(PanelModelChangeListener listener) {
		m_listenerList.remove(PanelModelChangeListener.class, listener);
	}

	public void fireChangeEvent() {
		Object[] listeners = m_listenerList.getListenerList();
		// getListenerList returns a flat array of class then listener, so stepping back by two
		// from the last pair visits each listener, most recently added first; each one gets its
		// own new event with this model as source.
		for(int i = listeners.length - 2; i >= 0; i -= 2) {
			if(listeners[i] == PanelModelChangeListener.class) {
				((PanelModelChangeListener)listeners[i + 1]).onPanelModelChanged(new PanelModelChangeEvent(this));
			}
		}
	}
}
