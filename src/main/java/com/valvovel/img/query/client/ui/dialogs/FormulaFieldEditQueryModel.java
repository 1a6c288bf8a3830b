/*
 * Backs the formula editor with a data-definition controller: formulas are validated through the
 * controller and then either added as a new formula field or stored as the text of an existing
 * one. The last verified field is cached, which avoids rechecking unchanged text and supplies the
 * type and length written to the field.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.datacontroller.DataDefMessageException;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFormulaField;

public class FormulaFieldEditQueryModel extends DefaultFormulaEditQueryModel {
    protected IFormulaField m_field;
    /**
     * -1 marks a field not yet in the data definition; set by the constructor's lookup, and by
     * setFormula after adding, which makes the name read-only from then on.
     */
    protected int m_fieldIndex = -1;
    protected boolean m_sqlPassThrough = false;
    /**
     * Reentrancy guard: a checkFormula call made while another check is running returns false.
     */
    protected boolean m_bCheckingFormula = false;
    /**
     * Result of the last successful controller check; its text is compared against later formulas,
     * and its type and length are copied onto the stored field.
     */
    protected IFormulaField m_verifiedFormulaField;

    /**
     * A null field gives a null name and empty text to the superclass and keeps the index at -1.
     */
    public FormulaFieldEditQueryModel(DataDefController controller,
                                      RowsetManager rowsetManager,
                                      IFormulaField field) {
        super(controller, rowsetManager,
                field!=null?field.getName():null,
                field!=null?field.getText():"");
        m_field = field;
        if (controller != null && m_field != null) {
            m_fieldIndex = controller.findEquivalentFormulaField(m_field);
        }
    }

    protected boolean isNewField() {
        return m_fieldIndex == -1;
    }

    public boolean isFieldNameEditable() {
        return isNewField();
    }

    /**
     * Without a controller nothing happens and no exception is thrown. The formula is checked
     * first, and a new field also needs a name that is non-blank after trimming. Adding or
     * updating, then copying the type and length, happen in one transaction, and endTransaction
     * runs in finally even when a step throws.
     */
    public void setFormula(String fieldName, String formula) throws Exception {
        if (m_dataController == null) return;

        if (!checkFormula(formula)) {
            throw new DataDefMessageException(
                            "FormulaFieldEditPane.InvalidFormula");
        }

        if (isNewField()) {
            if (fieldName == null || (fieldName = fieldName.trim()).length() == 0) {
                throw new DataDefMessageException(
                        "FormulaFieldEditPane.EmptyFieldName");
            }
        }

        try {
            m_dataController.beginTransaction();
            if (isNewField()) {
                // The original field is preferred as the type source; the verified field is the
                // fallback when there was none.
                IFormulaField typeSource = m_field != null ? m_field : m_verifiedFormulaField;
                m_fieldIndex = m_dataController.addFormulaField(fieldName,
                                    typeSource.getType(), typeSource.getLength(),
                                    formula, m_sqlPassThrough);
            } else {
                m_dataController.setFormulaFieldText(m_fieldIndex, formula);
            }

            IField field =
                        m_dataController.getDataDefinition().
                            getFormulaFields(m_fieldIndex);
            // update field type and length from the verified field, which has them set correctly
            field.setType(m_verifiedFormulaField.getType());
            field.setLength(m_verifiedFormulaField.getLength());

            super.setFormula(fieldName, formula);
        } finally {
            m_dataController.endTransaction();
        }
    }

    /**
     * Text equal to the cached verified field returns true at once. Otherwise the controller
     * checks it; a DataDefException or a null result gives false.
     */
    public boolean checkFormula(String formula) {
        if (m_verifiedFormulaField != null && 
            m_verifiedFormulaField.getText().equals(formula)) return true;
        if (m_bCheckingFormula) return false;
        if (m_dataController == null) return false;
        try {
            m_bCheckingFormula = true;
            m_verifiedFormulaField =
                m_dataController.checkFormula(formula, m_sqlPassThrough);
        } catch (DataDefException de) {
            return false;
        } finally {
            m_bCheckingFormula = false;
        }
        if (m_verifiedFormulaField == null) return false;
        return true;
    }

}
