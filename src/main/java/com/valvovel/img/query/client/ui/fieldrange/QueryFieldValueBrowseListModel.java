/*
 * Wraps a list of browse values for one field and fetches it from a RowsetManager only when first
 * needed. Until jitInitialize succeeds, it reports size 0 and queues listeners in m_tempListeners.
 * After that, size, elements and listeners go straight to the fetched model. A fetch that returns
 * null sets m_bFailed, which blocks later attempts.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.JITComboBox;
import com.valvovel.img.query.datadefinition.IField;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

import java.util.Enumeration;
import java.util.Vector;

public class QueryFieldValueBrowseListModel implements ListModel, JITComboBox.Init{
    
    public QueryFieldValueBrowseListModel(RowsetManager mgr, IField field) {
        this(mgr, field, false);
    }

    /**
     * With init true the data is fetched at once; otherwise the fetch waits for the first
     * jitInitialize call.
     */
    public QueryFieldValueBrowseListModel(RowsetManager mgr, IField field, boolean init) {
        m_rowsetManager = mgr;
        m_browseField = field;
        if (init) {
            jitInitialize();
        }
    }
    /**
     * Must be called before the data is fetched, since the flag is read only when
     * getBrowseFieldData runs.
     */
    public void setWithParamFields(boolean what) {
        Config.Assert(m_browseListModel == null);
        m_withParamFields = what;
    }

    public int getSize() {
        if (m_browseListModel != null) {
            return m_browseListModel.getSize();
        }
        return 0;
    }

    public Object getElementAt(int i) {
        // Requires fetched data; getSize reports 0 before the fetch.
        return m_browseListModel.getElementAt(i);
    }

    public void addListDataListener(ListDataListener l) {
        if (m_browseListModel != null) {
            m_browseListModel.addListDataListener(l);
        } else {
            // Listeners added before the fetch are held here and moved onto the fetched model in
            // jitInitialize.
            m_tempListeners.addElement(l);
        }
    }

    public void removeListDataListener(ListDataListener l) {
        if (m_browseListModel != null) {
            m_browseListModel.removeListDataListener(l);
        } else {
            m_tempListeners.removeElement(l);
        }
    }

    public void jitInitialize() {
        // Fetches once at most. It is skipped when data already exists or an earlier fetch
        // returned null. With no browse field, nothing happens and the model stays empty.
        if (m_browseListModel == null && !m_bFailed) {
            m_bFailed = false;
            if (m_browseField != null) {
                Config.Trace("=== getting browse data for field: " + m_browseField.getLongName());
                m_browseListModel = m_rowsetManager.getBrowseFieldData(m_browseField, -1, m_withParamFields);
                if (m_browseListModel != null) {
                    Enumeration e = m_tempListeners.elements();
                    while (e.hasMoreElements()) {
                        ListDataListener l = (ListDataListener)e.nextElement();
                        m_browseListModel.addListDataListener(l);
                    }
                    // The queue is dropped after the transfer, since later add and remove calls go
                    // to the fetched model.
                    m_tempListeners = null;
                } else  {
                    m_bFailed = true;
                }
            }
        }
    }

    // ======= data ====
    protected RowsetManager m_rowsetManager;
    protected IField m_browseField;
    protected ListModel m_browseListModel;
    protected Vector m_tempListeners = new Vector();
    protected boolean m_withParamFields = false;
    protected boolean m_bFailed = false;
}
