/*
 * Carries the sending application together with an integer id that says which lifecycle stage the
 * event reports.
 */
package com.valvovel.img.query.client;

import java.util.EventObject;

public class QueryApplicationEvent extends EventObject {

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Constants
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public static final int ON_STARTING = 0;
    public static final int ON_STARTED = 1;
    public static final int ON_EXITING = 2;
    public static final int ON_EXITED = 3;

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Members
    ///////////////////////////////////////////////////////////////////////////////////////////////
    protected int m_nId;

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Construction
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public QueryApplicationEvent(QueryApplication source, int nId) {
        super(source);
        m_nId = nId;
    }

    public QueryApplication getApplication() {
        // The cast holds because the only constructor accepts a QueryApplication as the source.
        return (QueryApplication) getSource();
    }

    public int getID() {
        return m_nId;
    }
}
