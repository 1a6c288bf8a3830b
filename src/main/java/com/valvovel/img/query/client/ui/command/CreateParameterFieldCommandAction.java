/*
 * Creates a parameter field from a data field, then adds a record filter condition comparing that
 * field to the new parameter. Sample values are first read from the rowset manager and become the
 * parameter's initial values; when there are none, a type-specific default is used. All
 * data-definition changes happen between beginTransaction and endTransaction, and the finally
 * block keeps the two paired, including on the early return for unsupported types. Data-definition
 * errors go to the controller's error reporter instead of being thrown.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.datadefinition.CBooleanFieldValue;
import com.valvovel.img.query.datadefinition.CDateFieldValue;
import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.CParameterFieldValue;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import javax.swing.ListModel;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.Date;

public class CreateParameterFieldCommandAction extends AbstractCommandAction {

    protected Component m_invoker;
    protected IField m_field;
    protected DataDefController m_dataDefController;
    protected RowsetManager m_rsMgr;
    /**
     * When true, the parameter accepts several values and up to 100 browse values are kept as
     * initial values; otherwise only the first is kept.
     */
    protected boolean m_bMultiValuePrompt;
    protected String m_paramDesc;

    ///////////////////////////////////////////////////////////////////////////
    public CreateParameterFieldCommandAction(Component invoker,
                                             QueryResource res,
                                             IField field,
                                             DataDefController dataDefController,
                                             RowsetManager rsMgr,
                                             boolean bMultiValuePrompt) {
        m_invoker = invoker;
        m_field = field;
        m_dataDefController = dataDefController;
        m_rsMgr = rsMgr;
        m_bMultiValuePrompt = bMultiValuePrompt;
        // Message pattern that perform formats with the field's long name as argument 0.
        m_paramDesc = res.getString("LABEL.DefaultParameterFieldDesc");
    }

    ///////////////////////////////////////////////////////////////////////////
    public void perform() throws CommandException {
        // Upper bound on browse records fetched and on the values kept from them.
        final int existingRecordCount = 100;
        IFieldValue[] existingValues = null;
        ListModel listModel = m_rsMgr.getBrowseFieldData(m_field, existingRecordCount, false);
        // A null model counts as having no records, so the browse values below are skipped.
        int recordCount = (listModel != null) ? listModel.getSize() : 0;

        if ((listModel != null) && (recordCount >= 1)) {
            // Example: 250 browse records give 100 values in multi-value mode and 1 otherwise; 3
            // records give 3 or 1.
            int count = m_bMultiValuePrompt ? Math.min(recordCount, existingRecordCount) : Math.min(recordCount, 1);
            existingValues = new IFieldValue[count];
            for (int i = 0; i < count; i++) {
                existingValues[i] = (IFieldValue) listModel.getElementAt(i);
            }
        }

        // start updating
        m_dataDefController.beginTransaction();
        try {
            FieldValueType parmType = null;

            // without browse data, only a single default value is supplied
            if (existingValues == null) {
                // The slot starts null, and the switch below fills it with the type default.
                existingValues = new IFieldValue[1];
            }

            // Each branch picks the parameter type and, only when slot 0 holds no browse value, a
            // default: zero for numbers, false for booleans, the current moment for date, time and
            // date-time, and an empty string for strings.
            switch (m_field.getType().value()) {
                case FieldValueType._int8sField:
                case FieldValueType._int8uField:
                case FieldValueType._int16sField:
                case FieldValueType._int16uField:
                case FieldValueType._int32sField:
                case FieldValueType._int32uField:
                    // All integer widths, signed or unsigned, map to the generic number type with
                    // an Integer zero default, while number and currency fields keep their own
                    // type with a Double zero.
                    parmType = FieldValueType.numberField;
                    if (existingValues[0] == null) {
                        existingValues[0] = new CNumberFieldValue(new Integer(0));
                    }
                    break;
                case FieldValueType._numberField:
                case FieldValueType._currencyField:
                    parmType = m_field.getType();
                    if (existingValues[0] == null) {
                        existingValues[0] = new CNumberFieldValue(new Double(0.0));
                    }
                    break;
                case FieldValueType._booleanField:
                    parmType = m_field.getType();
                    if (existingValues[0] == null) {
                        existingValues[0] = new CBooleanFieldValue(Boolean.FALSE);
                    }
                    break;
                case FieldValueType._dateField:
                    parmType = m_field.getType();
                    if (existingValues[0] == null) {
                        existingValues[0] = new CDateFieldValue(new Date());
                    }
                    break;
                case FieldValueType._timeField:
                    parmType = m_field.getType();
                    if (existingValues[0] == null) {
                        existingValues[0] = new CDateFieldValue(new Date());
                    }
                    break;
                case FieldValueType._stringField:
                    parmType = m_field.getType();
                    if (existingValues[0] == null) {
                        existingValues[0] = new CStringFieldValue("");
                    }
                    break;
                case FieldValueType._dateTimeField:
                    parmType = m_field.getType();
                    if (existingValues[0] == null) {
                        existingValues[0] = new CDateFieldValue(new Date());
                    }
                    break;
                default:
                    // Unsupported field types create nothing; the return still passes through
                    // finally, so the transaction is ended.
                    return;
            }

            Object[] args = {m_field.getLongName()};
            String pDesc = MessageFormat.format(m_paramDesc, args);

            // The parameter takes the field's name and length. A negative index means no parameter
            // was added, and the filter step is skipped.
            int index = m_dataDefController.addParameterField(m_field.getName(), parmType, m_field.getLength(),
                    pDesc, null, null,
                    m_field, existingValues, m_bMultiValuePrompt);

            if (index >= 0) {
                IParameterField parmField = m_dataDefController.getDataDefinition().getParameterFields(index);
                IFieldValue[] parameterFieldValues = new IFieldValue[1];
                // The filter value refers to the new parameter by its long name and carries its
                // multi-value flag, so the condition tests the field for equality with the
                // parameter.
                parameterFieldValues[0] = new CParameterFieldValue(parmField.getLongName(),
                        parmField.isMultiValue());
                m_dataDefController.addFilterCondition(
                        1, -1,
                        m_field, SelectionOperation.equal, parameterFieldValues,
                        true, true);
                IFilter rf = m_dataDefController.getDataDefinition().getRecordFilter();
                // When the record filter holds range items, a default operator is inserted before
                // the last one; for example, with 3 items it goes before index 2.
                if (rf.getFieldRangeItemCount() > 0) {
                    InsertRecordFieldRangeItemCommandAction insertRecordFieldRangeItemCommandAction = new InsertRecordFieldRangeItemCommandAction(m_dataDefController,
                            DataDefController.FILTER_RECORD, -1, null);
                    insertRecordFieldRangeItemCommandAction.insertDefaultOperaterBefore(
                            rf,
                            rf.getFieldRangeItemCount() - 1);
                }
            }
        } catch (DataDefException dde) {
            // Only DataDefException is caught here; other exceptions propagate after the
            // transaction is ended.
            m_dataDefController.getErrorReporter().reportError(dde);
        } finally {
            m_dataDefController.endTransaction();
        }
    }

}
