/*
 * Inserts one or more operator items into the record or group filter within a single controller
 * transaction. The single-operator constructor wraps its arguments in one-element arrays, so
 * perform handles both forms in the same way. Each index refers to the filter as it was before
 * this action ran. perform shifts the later pending indices as each insertion pushes items to the
 * right.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;

public class InsertFilterOperatorCommandAction extends AbstractCommandAction {
    protected DataDefController m_dataDefController;
    protected int               m_nFilterType;
    /**
     * Parallel to m_arynInsertAtIndices; perform reads one operator per index, so this array must
     * be at least as long.
     */
    protected int[]             m_arynInsertAtIndices;
    protected String[]          m_arysOperators;

    public InsertFilterOperatorCommandAction (DataDefController cont,
                                              final int nFilterType,
                                              final int nInsertAtIndex,
                                              final String sOperator) {
        m_dataDefController = cont;
        m_arynInsertAtIndices =  new int[1];
        m_arynInsertAtIndices[0] = nInsertAtIndex;
        m_arysOperators =  new String[1];
        m_arysOperators[0] = sOperator;
        m_nFilterType = nFilterType;
    }

    public InsertFilterOperatorCommandAction (DataDefController cont,
                                              final int nFilterType,
                                              final int[] arynInsertAtIndices,
                                              final String[] arysOperators) {
        m_dataDefController = cont;
        // Both arrays are kept as passed in; perform works on a copy of the indices, so their
        // stored values stay unchanged.
        m_arynInsertAtIndices =  arynInsertAtIndices;
        m_arysOperators =  arysOperators;
        m_nFilterType = nFilterType;
    }
   
    public void perform() throws CommandException {
        Debug.TRACE("perfrom: " + toString());
        m_dataDefController.beginTransaction();
        
        try {
            // The copy is what gets shifted, so toString and a later perform still see the
            // requested indices.
            final int[] arynInsertIndices =  new int[m_arynInsertAtIndices.length];
            System.arraycopy (m_arynInsertAtIndices, 0, arynInsertIndices, 0,
                              arynInsertIndices.length);
            
            for (int i = 0; i < arynInsertIndices.length; i++) {
                final int    nInsertAtIndex = arynInsertIndices[i];
                
                m_dataDefController.addFilterOperator (m_nFilterType, nInsertAtIndex,
                                                       m_arysOperators[i]);

                // update indices of following items
                for (int j = i + 1; j < arynInsertIndices.length; j++) {
                   // Example: indices [2, 2, 5] with "(", ")", AND puts "(" at 2, which shifts the
                   // rest to 3 and 6; ")" goes in at 3, which moves AND to 7. Using >= keeps
                   // operators given for the same index in array order.
                   if (arynInsertIndices[j] >= nInsertAtIndex) {
                       arynInsertIndices[j] ++;
                   }
                }
            }
        } catch (DataDefException dde) {
            throw new CommandException (dde);
        } finally {
            m_dataDefController.endTransaction();
        }
    }

    public String toString () {
        String sText = super.toString();
        
        sText += "(";
        // Only the FILTER_RECORD constant prints "Record"; any other type prints "Group".
        sText += "Filter type=" +
                 ((m_nFilterType == DataDefController.FILTER_RECORD) ? "Record" : "Group") + ", ";
        
        //insert at index
        sText += "Insert at index=[";
        for (int i = 0; i < m_arynInsertAtIndices.length; i++) {
            if (i > 0) {
                sText += ", ";
            }
            sText += m_arynInsertAtIndices[i];
        }
        sText += "], ";
        
        sText += "Operators=[";
        for (int i = 0; i < m_arysOperators.length; i++) {
            if (i > 0) {
                sText += ", ";
            }
            sText += m_arysOperators[i];
        }
        sText += "])";

        return sText;
    }
}
