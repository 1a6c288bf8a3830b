package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.awt.EtchedSeparator;

/**
 * A separator that carries a merge order.
 */

class OrderedSeparator extends EtchedSeparator {
    
    /**
     * The order value for this separator.
     */
    protected int m_iOrder = 0;
    
    public OrderedSeparator(int iOrder) {
        // Separator drawn through EtchedSeparator; m_iOrder is the merge order returned by
        // getMergeOrder.
        super(0, 3, 10);
        m_iOrder = iOrder;
    }
    
    public int getMergeOrder() {
        return m_iOrder;
    }
}
