/*
 * A tree node that lists only the summary fields among a data definition's result fields, found by
 * checking whether each one is an ISummaryField. getField scans the result fields on each call,
 * while getFieldCount returns the count cached by the last refresh.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ISummaryField;

class SummaryFieldArrayNode extends DataDefFieldArrayNode {
    protected int m_nFieldCount;

    public SummaryFieldArrayNode(GenericNode parent, String strNodeName, IDataDefinition dataDefinition) {
        super(parent, strNodeName, dataDefinition);
    }


    /**
     * Returns the i-th summary field counting from 0 by decrementing i at each summary field
     * passed. For result fields plain, summary, plain, summary, getField(1) lowers i to 0 at the
     * second field and returns the fourth; getField(2) finds nothing and returns null.
     */
    public IField getField(int i) {
        final int nCount = m_dataDefinition.getResultFieldCount();
        for (int n = 0; n < nCount; n++) {
            final IField field = m_dataDefinition.getResultFields(n);
            if (field instanceof ISummaryField) {
                if (i == 0) {
                    // If we're at the desired field, then return it
                    return field;
                } else {
                    // Otherwise, decrement i and continue
                    --i;
                }
            }
        }

        // If we exhausted all fields, then we didn't find it
        return null;
    }


    /**
     * Returns 0 until refresh has run, and a stale count if the result fields change without
     * another refresh.
     */
    public int getFieldCount() {
        return m_nFieldCount;
    }


    public void refresh() {
        m_nFieldCount = 0;
        final int nAllFields = m_dataDefinition.getResultFieldCount();

        // Count summary fields 
        for (int n = 0; n < nAllFields; n++) {
            final IField field = m_dataDefinition.getResultFields(n);
            if (field instanceof ISummaryField) {
                ++m_nFieldCount;
            }
        }
    }
}
