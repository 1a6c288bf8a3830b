package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem;
import com.valvovel.img.query.datadefinition.IFilter;

/**
 * Removes range items from the record or group filter in one transaction, then drops any AND or OR
 * operator left stranded by the removals.
 */
public class RemoveFieldRangeItemCommandAction extends AbstractCommandAction
{
    protected DataDefController m_dataDefController;
    protected int m_nFilterType;
    /**
     * Indices are positions in the filter's range item list at the time the command is built;
     * negative entries are skipped.
     */
    protected int[] m_arynRangeItemIndices;

    public RemoveFieldRangeItemCommandAction(
        DataDefController dataDefController,
        int filterType,
        int[] arynRangeItemIndices)
    {
        m_dataDefController = dataDefController;
        m_nFilterType = filterType;
        m_arynRangeItemIndices = arynRangeItemIndices;
    }


    /**
     * Perfrom the action.
     *
     * @exception CommandException
     */
    public void perform() throws CommandException
    {
        Debug.TRACE("perfrom: " + toString());

        m_dataDefController.beginTransaction();

        try {
            // Make a copy of the indices.
            //
            int[] arynIndices = new int[m_arynRangeItemIndices.length];
            System.arraycopy(m_arynRangeItemIndices, 0, arynIndices, 0, arynIndices.length);

            for (int i = 0; i < arynIndices.length; i++) {
                int nTempIndex = arynIndices[i];
                // A negative index marks an entry to skip; it is neither removed nor used to shift
                // later indices.
                if (nTempIndex < 0) {
                    continue;
                }

                m_dataDefController.removeFilter(
                                    m_nFilterType,
                                    arynIndices[i]);

                // Adjust the remaining indices.
                //
                for (int j = i+1; j < arynIndices.length; j++) {
                    if (arynIndices[j] >= nTempIndex) {
                        arynIndices[j]--;
                    }
                }
            }

            // After removing all the range items, we need to post-process
            // the filter.
            //
            fixFilter(arynIndices);
        }
        catch (DataDefException ddexception) {
            throw new CommandException(ddexception);
        }
        finally {
            // Runs even when a removal fails, so a transaction begun here is always ended.
            m_dataDefController.endTransaction();
        }
    }


    public String toString()
    {
        String string = super.toString() + "(";

        string += "Filter type=";
        // Any filter type other than 1 is reported as "Group", matching the choice made in
        // fixFilter.
        string += m_nFilterType == 1 ? "Record" : "Group";
        string += ", ";

        string += "removing indices=[";
        for (int i = 0; i < m_arynRangeItemIndices.length; i++) {
            if (i > 0) {
                string += ", ";
            }
            string += m_arynRangeItemIndices[i];
        }
        string += "]";

        string += ")";

        return string;
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    // Implementation
    // 
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Fix the filter after removing the specified range items.
     *
     * @param arynIndices   indices of the removed range items
     */
    protected void fixFilter(int[] arynIndices) throws DataDefException
    {
        // Get the filter.
        //
        IDataDefinition dd = m_dataDefController.getDataDefinition();
        IFilter filter = null;
        if (m_nFilterType == 1) {
            filter = dd.getRecordFilter();
        }
        else {
            filter = dd.getGroupFilter();
        }

        // No real index equals -1, so the first entry is never skipped as a repeat.
        int nLastIndex = -1;

        for (int i = 0; i < arynIndices.length; i++) {
            int nIndex = arynIndices[i];
            // A negative index marks an entry that was skipped; no item was removed for it.
            if (nIndex < 0) {
                continue;
            }
            // Removing several neighbouring items leaves equal adjusted indices, one gap, so only
            // the first is examined.
            if (nIndex == nLastIndex) {
                // This index has already been processed.  Skip to the
                // next range item.
                //
                continue;
            }

            nLastIndex = nIndex;

            // Check the range items before and after the current (removed)
            // range item.  If there is an "AND", an "OR", a parenthesis or
            // the end of the filter on both sides, an "AND" or an "OR" is
            // left over and has to be removed.
            //
            boolean bBoundaryBefore = false;
            boolean bBoundaryAfter = false;
            boolean bLeftParenBefore = false;
            boolean bRightParenAfter = false;

            int nRemovedIndex = -1;

            IFieldRangeItem itemBefore = null;
            IFieldRangeItem itemAfter = null;

            // The item now at nIndex - 1 was just before the removed item; index 0 means the
            // filter start is the boundary.
            if (nIndex >= 1) {
                itemBefore = filter.getFieldRangeItems(nIndex - 1);
                if (itemBefore instanceof IFieldRangeOperatorItem) {
                    String strOperator =
                                ((IFieldRangeOperatorItem)itemBefore).getOperator();

                    if (strOperator.equalsIgnoreCase("AND") ||
                        strOperator.equalsIgnoreCase("OR")) {
                        // There is an "AND" or an "OR" before the current
                        // (removed) range item.
                        //
                        bBoundaryBefore = true;
                    }
                    else if (strOperator.equalsIgnoreCase("(")) {
                        // There is a "(" before the current (removed)
                        // range item.  It must not be removed.
                        //
                        bBoundaryBefore = true;
                        bLeftParenBefore = true;
                    }
                }
            }
            else {
                // There is no range item before the current (removed)
                // range item.
                //
                bBoundaryBefore = true;
            }

            // The item after is only examined when there is a boundary before, since both sides
            // must be boundaries to remove anything.
            if (bBoundaryBefore) {
                // The item after the removed one now sits at nIndex because the list has shifted
                // down; an index past the end means the filter end is the boundary.
                if (nIndex < filter.getFieldRangeItemCount()) {
                    itemAfter = filter.getFieldRangeItems(nIndex);
                    if (itemAfter instanceof IFieldRangeOperatorItem) {
                        String strOperator =
                                    ((IFieldRangeOperatorItem)itemAfter).getOperator();

                        if (strOperator.equalsIgnoreCase("AND") ||
                            strOperator.equalsIgnoreCase("OR")) {
                            // There is an "AND" or an "OR" after the current
                            // (removed) range item.
                            //
                            bBoundaryAfter = true;
                        }
                        else if (strOperator.equalsIgnoreCase(")")) {
                            // There is a ")" after the current (removed)
                            // range item.  It must not be removed.
                            //
                            bBoundaryAfter = true;
                            bRightParenAfter = true;
                        }
                    }
                }
                else {
                    // There is no range item after the current (removed)
                    // range item.
                    //
                    bBoundaryAfter = true;
                }
            }

            // Example: "A AND B" with B removed leaves "A AND"; the AND before the gap is removed.
            // "( B OR C )" with B removed leaves "( OR C )"; the "(" is kept and the OR after is
            // removed.
            if (bBoundaryBefore && bBoundaryAfter) {
                // Remove the operator before the current (removed) range
                // item, or else the operator after it.
                //
                if ((itemBefore != null) && !bLeftParenBefore) {
                    nRemovedIndex = nIndex - 1;

                    m_dataDefController.removeFilter(
                                    m_nFilterType,
                                    nRemovedIndex);
                }
                else if ((itemAfter != null) && !bRightParenAfter) {
                    nRemovedIndex = nIndex;

                    m_dataDefController.removeFilter(
                                    m_nFilterType,
                                    nRemovedIndex);
                }
            }

            // The gap has moved down by one, so nLastIndex and all later indices at or above the
            // removed operator are decremented.
            if (nRemovedIndex >= 0) {
                nLastIndex--;

                // Adjust the remaining range items to accomodate the
                // removal of this range item.
                //
                for (int j = i+1; j < arynIndices.length; j++) {
                    if (arynIndices[j] >= nRemovedIndex) {
                        arynIndices[j]--;
                    }
                }
            }
        } // for
    }
}
