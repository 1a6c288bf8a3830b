/*
 * Abstract base for field-panel models. It keeps the panel's clauses in a vector that subclasses
 * fill in getFreshData, and it reads a label and description from resources under keys built from
 * getID. It reads IField data out of drag-and-drop transferables and notifies
 * PanelModelChangeListeners when the data is reloaded. The constructor calls getID and
 * getFreshData before any subclass constructor body runs, so subclass versions of these must not
 * rely on fields the subclass sets in its own constructor.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.ui.fieldPanel.DefaultQFieldPanelSelectionModel;
import com.valvovel.img.query.client.ui.fieldPanel.PanelModelChangeEvent;
import com.valvovel.img.query.client.ui.fieldPanel.PanelModelChangeListener;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelModel;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelPopupMenuPlugIn;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelSelectionModel;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.lib.NonTSVector;
import javax.swing.event.EventListenerList;

import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public abstract class QPanelAbstractModel implements QFieldPanelModel {
	protected DataDefController m_dataDefController;
	protected IDocumentSettings m_documentSettings;
	/**
	 * Initialized here because field initializers run before the constructor body, so the vector
	 * exists when the constructor calls getFreshData.
	 */
	protected NonTSVector m_vtrClauses = new NonTSVector();
	protected EventListenerList m_listenerList = new EventListenerList();
	protected String m_sLabel;
	protected String m_sDescription;

	public QPanelAbstractModel(QueryResource stringResource, QueryDocument document) {
		m_dataDefController = document.getDataDefController();
		m_documentSettings = document.getDocumentSettings();
		// Keys are the ID plus a suffix; an ID of "Sort" looks up "Sort.label" and
		// "Sort.description".
		m_sLabel = stringResource.getString(getID() + ".label");
		m_sDescription = stringResource
				.getString(getID() + ".description");
		getFreshData();
	}

	public DataDefController getDataDefController() {
		return m_dataDefController;
	}

	public boolean showLongFieldName() {
		return m_documentSettings.getShowLongFieldName();
	}

	@Override
	public String getLabel() {
		return m_sLabel;
	}

	@Override
	public String getDescription() {
		return m_sDescription;
	}

	public abstract String getID();

	public QFieldPanelSelectionModel createDefaultSelectionModel() {
		return new DefaultQFieldPanelSelectionModel(this);
	}

	public QFieldPanelPopupMenuPlugIn createDefaultPopupMenuPlugIn(QueryDocument document,
			QueryResource stringResource, SelectionExpertPane selectionExpertPane) {
		return new DefaultQFieldPanelPopupMenuPlugIn(document, stringResource, selectionExpertPane);
	}

	protected abstract void getFreshData();

	/**
	 * Overridable filter used by the transferable checks; this default accepts every field.
	 */
	protected boolean canAcceptField(IField field) {
		return true;
	}

	@Override
	public int getFieldCount() {
		return m_vtrClauses.size();
	}

	@Override
	public Object getField(int i) {
		return m_vtrClauses.elementAt(i);
	}

	/**
	 * Prefers the array flavor over the single-field flavor. With an array, the answer is true as
	 * soon as one non-null element is accepted: for [null, f] with f accepted it is true. An empty
	 * array, or one with no accepted element, gives false. A null array, a null single field, a
	 * missing flavor and any flavor or I/O exception all give false.
	 */
	public boolean canAcceptIFieldArrayFromTransferable(Transferable transferable) {
		try {
			if (transferable.isDataFlavorSupported(IDataDefDataFlavor.IFieldArrayDataFlavor)) {
				IField fields[] = (IField[]) transferable.getTransferData(IDataDefDataFlavor.IFieldArrayDataFlavor);
				if (fields != null) {
					for (int i = 0; i < fields.length; i++) {
						IField field = fields[i];
						if (field != null && canAcceptField(field))
							return true;
					}

					return false;
				}
			} else if (transferable.isDataFlavorSupported(IDataDefDataFlavor.IFieldDataFlavor)) {
				IField field = (IField) transferable.getTransferData(IDataDefDataFlavor.IFieldDataFlavor);
				if (field != null)
					return canAcceptField(field);
			}
			return false;
		} catch (UnsupportedFlavorException e) {
			return false;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * A single field is wrapped in a one-element array, and an array is returned as given, without
	 * checking its elements for null. The result is null when neither flavor is offered, when the
	 * single field is null, or when reading fails.
	 */
	public IField[] getIFieldArrayFromTransferable(Transferable transferable) {
		IField fields[] = null;
		try {
			if (transferable.isDataFlavorSupported(IDataDefDataFlavor.IFieldArrayDataFlavor)) {
				fields = (IField[]) transferable.getTransferData(IDataDefDataFlavor.IFieldArrayDataFlavor);
			} else if (transferable.isDataFlavorSupported(IDataDefDataFlavor.IFieldDataFlavor)) {
				IField field = (IField) transferable.getTransferData(IDataDefDataFlavor.IFieldDataFlavor);
				if (field != null) {
					fields = new IField[1];
					fields[0] = field;
				}
			}
		} catch (UnsupportedFlavorException e) {
		} catch (IOException e) {
		}
		return fields;
	}

	@Override
	public void addPanelModelChangeListener(PanelModelChangeListener listener) {
		m_listenerList.add(PanelModelChangeListener.class, listener);
	}

	@Override
	public void removePanelModelChangeListener(PanelModelChangeListener listener) {
		m_listenerList.remove(PanelModelChangeListener.class, listener);
	}

	/**
	 * Counts the fields before and after the reload, so listeners learn both sizes.
	 */
	protected void onExternalModelChanged() {
		int oldCount = getFieldCount();
		getFreshData();
		int newCount = getFieldCount();
		fireChangeEvent(oldCount, newCount);
	}

	protected void fireChangeEvent(int oldCount, int newCount) {
		PanelModelChangeEvent event = null;
		// EventListenerList keeps class and listener pairs in one array. The loop walks from the
		// end in steps of two, so the listener added last hears first.
		Object listeners[] = m_listenerList.getListenerList();
		for (int k = listeners.length - 2; k >= 0; k -= 2)
			if (listeners[k] == PanelModelChangeListener.class) {
				// The event is made once, only if some listener exists, and every listener gets
				// that same event.
				if (event == null)
					event = new PanelModelChangeEvent(this, oldCount, newCount);
				((PanelModelChangeListener) listeners[k + 1]).onPanelModelChanged(event);
			}

	}

	@Override
	public abstract int getFieldIndex(Object obField);

	@Override
	public abstract boolean removeFields(Object fields[]);

	@Override
	public abstract Transferable getTransferable(Object fields[]);

	@Override
	public abstract boolean canAcceptTransferable(Transferable transferable);

	@Override
	public abstract boolean acceptTransferable(Object obField, boolean bInsertBefore, Transferable transferable);

	@Override
	public abstract int compareField(Object obField1, Object obField2);

	@Override
	public abstract boolean isEquivalent(Object obField1, Object obField2);
}
