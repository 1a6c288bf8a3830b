/*
 * Adds grouping on a list of fields to the data definition within one controller transaction. With
 * a non-negative index, the usable fields end up as consecutive groups from that position, in
 * array order. A field whose group already exists has that group moved into place; otherwise a new
 * group is added. With a negative index, every non-null field is passed to addGroup with -1,
 * without the grouping or duplicate checks.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;

public class InsertGroupCommandAction extends AbstractCommandAction {
    protected DataDefController m_dataDefController;
    protected int               m_nInsertAtIndex;
    protected IField[]          m_aryConditionFields;

    public InsertGroupCommandAction (DataDefController cont,
                                     final int nInsertAtIndex,
                                     final IField[] aryConditionFields) {
        m_dataDefController = cont;
        m_nInsertAtIndex = nInsertAtIndex;
        m_aryConditionFields = aryConditionFields;
    }

    public void perform() throws CommandException {
        Debug.TRACE("perfrom: " + toString());

        // Read once before the transaction; the group count is re-read for each field because
        // earlier moves and adds change it.
        final IDataDefinition dataDefinition =
            m_dataDefController.getDataDefinition();
        m_dataDefController.beginTransaction();
        try {
            if (m_nInsertAtIndex >= 0) {
                int nInsertIndex = m_nInsertAtIndex;

                // Null fields and fields the controller cannot group on are skipped and do not
                // advance the index.
                for (int i = 0; i < m_aryConditionFields.length; i++) {
                    IField field = m_aryConditionFields[i];
                    if (field == null ||
                        !m_dataDefController.canGroupOnField(field)) {
                        continue;
                    }

                    boolean bAlreadyGrouped = false;
                    final int nGroupCount = dataDefinition.getGroupCount();
                    for (int j = 0; j < nGroupCount; j++) {
                        // Matches by object identity, so an equal but distinct field object counts
                        // as not grouped yet.
                        if (dataDefinition.getGroups(j).getConditionField() != field) {
                            continue;
                        }

                        // Moving a group from before the target leaves nInsertIndex unchanged;
                        // only a move from after it, or a group already at the target, advances
                        // the index.
                        if (j < nInsertIndex) {
                            m_dataDefController.moveGroup(j, nInsertIndex);
                        } else if (j > nInsertIndex) {
                            m_dataDefController.moveGroup(j, nInsertIndex);
                            nInsertIndex++;
                        } else {
                            nInsertIndex++;
                        }

                        bAlreadyGrouped = true;
                        break;
                    }

                    if (!bAlreadyGrouped) {
                        // The index advances only when addGroup returns a non-negative result, so
                        // a rejected add leaves the next field's position unchanged.
                        if (m_dataDefController.addGroup (nInsertIndex, field) >= 0) {
                            nInsertIndex++;
                        }
                    }
                }
            } else {
                // Negative index: each field goes through addGroup(-1, ...) in array order.
                for (int i = 0; i < m_aryConditionFields.length; i++) {
                    IField field = m_aryConditionFields[i];
                    if (field != null) {
                        m_dataDefController.addGroup (-1, field);
                    }
                }
            }
        } catch (DataDefException dde) {
            throw new CommandException (dde);
        } finally {
            m_dataDefController.endTransaction();
        }
    }

    /**
     * Describes the requested index and the long names of the non-null fields.
     */
    public String toString () {
        String sText = super.toString();

        sText += "(";
        sText += "Insert at index=" + m_nInsertAtIndex + ", ";
        sText += "Fields=[";

        for (int i = 0; i < m_aryConditionFields.length; i++) {
            IField field = m_aryConditionFields[i];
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
}
