/*
 * Inserts an "any value" filter condition for each usable field into either the record filter or
 * the group filter, keeping the conditions joined by AND operators. perform runs inside one
 * controller transaction. For each field it first makes sure an operator precedes the insertion
 * point, then adds the condition and advances the position. After the loop it makes sure an
 * operator separates the last new condition from whatever item follows. Undo and redo are not
 * supported.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.SelectionOperation;

public class InsertRecordFieldRangeItemCommandAction extends AbstractCommandAction {
    /**
     * Operator inserted between a new condition and a neighbouring condition.
     */
    protected static final String sm_sDefaultOperator = "AND";

    protected DataDefController m_dataDefController;
    /**
     * Position in the filter's range items; -1 is turned into "after the last item" by
     * insertDefaultOperaterBefore when the filter is not empty.
     */
    protected int               m_nInsertAtIndex;
    /**
     * 1 selects the record filter; any other value selects the group filter.
     */
    protected int               m_nFilterType;
    protected IField[]          m_aryRangeFields;

    public InsertRecordFieldRangeItemCommandAction (DataDefController cont,
                                                    final int nFilterType,
                                                    final int nInsertAtIndex,
                                                    final IField[] aryRangeFields) {
        m_dataDefController = cont;
        m_nFilterType = nFilterType;
        m_nInsertAtIndex = nInsertAtIndex;
        m_aryRangeFields = aryRangeFields;
    }

    public void perform() throws CommandException {
        Debug.TRACE("perfrom: " + toString());
        // The matching endTransaction sits in finally, so the transaction is closed even when a
        // DataDefException is rethrown.
        m_dataDefController.beginTransaction();

        try {
            final IDataDefinition dataDefinition =
                m_dataDefController.getDataDefinition();
            final IFilter filter = (m_nFilterType == 1) ?
                dataDefinition.getRecordFilter() : dataDefinition.getGroupFilter();

            // A local copy is advanced, so m_nInsertAtIndex keeps the requested position for
            // toString.
            int nInsertAtIndex = m_nInsertAtIndex;
            // Example: filter [A], index -1, fields X and Y gives AND at 1 and X at 2, then AND at
            // 3 and Y at 4; the index ends at 5, equal to the count, so no trailing operator is
            // added: [A, AND, X, AND, Y].
            for (int i = 0; i < m_aryRangeFields.length; i++) {
                final IField field = m_aryRangeFields[i];
                // Null fields and fields the controller rejects for this filter type are skipped
                // without moving the index.
                if (field == null ||
                    !m_dataDefController.canUseInFilter (m_nFilterType, field)) {
                    continue;
                }

                // Insert default operator (AND)
                nInsertAtIndex = insertDefaultOperaterBefore (
                                        filter, nInsertAtIndex);
                m_dataDefController.addFilterCondition (m_nFilterType,
                                                       nInsertAtIndex,
                                                       field,
                                                       SelectionOperation.anyValue,
                                                       null, true, true);
                // On an empty filter with index -1 the first condition goes in with -1 and the
                // index stays -1; the next field then sees a non-empty filter and is placed after
                // the last item.
                if (nInsertAtIndex >= 0) {
                    nInsertAtIndex++;
                }
            }

            // insert default operator after the inserted items
            insertDefaultOperatorAfter (filter, nInsertAtIndex);
        } catch (DataDefException dde) {
            // Controller failures reach callers as CommandException.
            throw new CommandException (dde);
        } finally {
            m_dataDefController.endTransaction();
        }
    }

    public void undo() throws CommandException {
        // The action reports via canUndo and canRedo that it cannot be undone or redone.
        Debug.ASSERT (false);
    }

    public void redo() throws CommandException {
        Debug.ASSERT (false);
    }

    public boolean canUndo () {
        return false;
    }

    public boolean canRedo () {
        return false;
    }

    /**
     * Describes the filter type, the original index and the long names of the non-null fields.
     */
    public String toString () {
        String sText = super.toString();

        sText += "(";
        sText += "Filter type=" +
                 ((m_nFilterType == 1) ? "Record" : "Group") + ", ";
        sText += "Insert at index=" + m_nInsertAtIndex + ", ";
        sText += "FieldRangeItems=[";

        for (int i = 0; i < m_aryRangeFields.length; i++) {
            IField field = m_aryRangeFields[i];
            if (field == null) {
                continue;
            }

            if (i > 0) {
                sText += ", ";
            }

            sText += field.getLongName();
        }

        sText += "])";

        return sText;
    }

    /**
     * Returns the position for the condition, moved one past a newly added AND when one was
     * needed.
     */
    protected int insertDefaultOperaterBefore (final IFilter filter,
                                               int nInsertAtIndex) throws DataDefException {
        // Appending is turned into a position after the last item, so the operator check looks at
        // the last item.
        if (nInsertAtIndex == -1) {
            if (filter.getFieldRangeItemCount() > 0) {
                nInsertAtIndex = filter.getFieldRangeItemCount();
            }
        }

        // Index 0, or -1 on an empty filter, has no preceding item, so no operator is added.
        if (nInsertAtIndex >= 1) {
            final IFieldRangeItem prevItem =
                filter.getFieldRangeItems (nInsertAtIndex - 1);
            boolean bInsert = true;
            // A condition may follow AND or OR (compared ignoring case) or an opening parenthesis
            // directly, so no AND is added after these.
            if (prevItem instanceof IFieldRangeOperatorItem) {
                String sOperator =
                    ((IFieldRangeOperatorItem) prevItem).getOperator();
                if (sOperator.equalsIgnoreCase ("AND") ||
                    sOperator.equalsIgnoreCase ("OR") ||
                    sOperator.equals ("(")) {
                    bInsert = false;
                }
            }
            if (bInsert) {
                m_dataDefController.addFilterOperator (
                        m_nFilterType, nInsertAtIndex, sm_sDefaultOperator);
                if (nInsertAtIndex >= 0) {
                    nInsertAtIndex++;
                }
            }
        }

        return nInsertAtIndex;
    }

    /**
     * Adds AND at the position just after the new conditions, unless that position is past the end
     * or already holds AND, OR or a closing parenthesis; returns the position after any added
     * operator.
     */
    protected int insertDefaultOperatorAfter (final IFilter filter,
                                              int nInsertAtIndex) throws DataDefException {
        // -1 (an empty filter that was only appended to) or the end of the filter means nothing
        // follows, so nothing is added.
        if (nInsertAtIndex >= 0 &&
            nInsertAtIndex < filter.getFieldRangeItemCount()) {
            IFieldRangeItem nextItem =
                filter.getFieldRangeItems (nInsertAtIndex);
            boolean bInsert = true;
            if (nextItem instanceof IFieldRangeOperatorItem) {
                String sOperator =
                    ((IFieldRangeOperatorItem) nextItem).getOperator();
                if (sOperator.equalsIgnoreCase ("AND") ||
                    sOperator.equalsIgnoreCase ("OR")) {
                    bInsert = false;
                // don't insert default AND operator before a closing parenthesis
                } else if (sOperator.equalsIgnoreCase (")")) {
                    bInsert = false;
                }
            }

            if (bInsert) {
                m_dataDefController.addFilterOperator (
                        m_nFilterType, nInsertAtIndex, sm_sDefaultOperator);
                nInsertAtIndex++;
            }
        }

        return nInsertAtIndex;
    }
}
