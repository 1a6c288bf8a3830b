/*
 * Inserts a list of fields into the data definition's selected result fields at one position,
 * within a controller transaction. Fields the controller finds already present are moved to the
 * insertion point when moving is enabled and skipped otherwise. New fields are added, with the
 * position advancing after each one so the fields keep their array order. The old positions of
 * moved fields are recorded in m_aryOldIndices, while undo and redo do nothing and report
 * themselves unsupported.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IField;

public class InsertResultFieldsCommandAction extends AbstractCommandAction {
    protected DataDefController m_dataDefController;
    protected int               m_nInsertAtIndex;
    /**
     * One slot per entry of m_aryFields; the value is -1 unless perform moved that field, in which
     * case it holds the field's earlier index.
     */
    protected int[]             m_aryOldIndices;
    protected IField[]          m_aryFields;
    protected boolean           m_bMoveIfExists;

    public InsertResultFieldsCommandAction (DataDefController cont,
                                            final int nInsertAtIndex,
                                            final IField[] aryFields) {
        // Defaults to moving fields that are already selected.
        this (cont, nInsertAtIndex, aryFields, true);
    }

    /**
     * @param bMoveIfExists If the field already in the selected fields container it will
     *                      be moved if the flag is set
     */
    public InsertResultFieldsCommandAction (DataDefController cont,
                                            final int nInsertAtIndex,
                                            final IField[] aryFields,
                                            final boolean bMoveIfExists) {
        m_dataDefController = cont;
        m_nInsertAtIndex = nInsertAtIndex;
        m_aryFields = aryFields;
        // m_aryFields is read here, so a null array fails at construction.
        m_aryOldIndices = new int[m_aryFields.length];
        for (int i = 0; i < m_aryOldIndices.length; i++) {
            m_aryOldIndices[i] = -1;
        }
        m_bMoveIfExists = bMoveIfExists;
    }

    public void perform() throws CommandException {
        Debug.TRACE("perfrom: " + toString());
        m_dataDefController.beginTransaction();

        try {
            int nInsertAtIndex = m_nInsertAtIndex;
            for (int i = 0; i < m_aryFields.length; i++) {
                final IField field = m_aryFields[i];
                if (field == null) {
                    continue;
                }

                // Uses the controller's equivalence search, not identity, to decide whether the
                // field is already selected.
                final int nIndex =
                    m_dataDefController.findEquivalentResultField (field);
                if (nIndex >= 0) {
                    if (!m_bMoveIfExists) {
                        continue;
                    }
                    // A negative index gives no target to move to, so an existing field stays
                    // where it is.
                    if (nInsertAtIndex < 0) {
                        continue;
                    }

                    m_aryOldIndices[i] = nIndex;
                    // Example: selected [A, B, C], index 0, fields [C, D]: C is found at 2, moved
                    // to 0, and the index becomes 1; D is new, so it is added at 1 and the index
                    // becomes 2.
                    if (nIndex < nInsertAtIndex) {
                        m_dataDefController.moveSelectedField (nIndex, nInsertAtIndex);
                    } else if (nIndex > nInsertAtIndex) {
                        m_dataDefController.moveSelectedField (nIndex, nInsertAtIndex);
                        nInsertAtIndex++;
                    } else {
                        nInsertAtIndex++;
                    }
                } else {
                    m_dataDefController.addSelectedField (nInsertAtIndex, field);
                    // A negative index goes to addSelectedField unchanged for every new field and
                    // is never advanced.
                    if (nInsertAtIndex >= 0) {
                        nInsertAtIndex++;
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
     * Intentionally empty; canUndo and canRedo return false.
     */
    public void undo() throws CommandException {
    }

    public void redo() throws CommandException {
    }

    public boolean canUndo () {
        return false;
    }

    public boolean canRedo () {
        return false;
    }

    /**
     * Describes the requested index and the long names of the non-null fields.
     */
    public String toString () {
        String sText = super.toString();

        sText += "(";
        sText += "Insert at index=" + m_nInsertAtIndex + ", ";
        sText += "Fields=[";

        for (int i = 0; i < m_aryFields.length; i++) {
            IField field = m_aryFields[i];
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
