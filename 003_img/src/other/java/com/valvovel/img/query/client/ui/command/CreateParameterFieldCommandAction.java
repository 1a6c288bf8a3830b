/*
 * Turns a field into a prompted parameter field and filters the query on it. It first takes up to
 * two values from the rowset manager's browse data as defaults, and fills in a type-specific
 * default when none is found. Then, inside one data-definition transaction, it adds the parameter
 * field and, if that worked, an equality filter condition comparing the field with the new
 * parameter. Data definition errors go to the controller's error reporter and are not thrown.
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
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import javax.swing.ListModel;

import java.awt.Component;
import java.util.Date;

public class CreateParameterFieldCommandAction extends AbstractCommandAction {

	protected Component			m_invoker;
	protected IField			m_field;
	protected DataDefController	m_dataDefController;
	protected RowsetManager		m_rsMgr;
    protected boolean           m_bMultiValuePrompt;
	/**
	 * Prefix read from the resource LABEL.DefaultParameterFieldDesc; the field's long name is
	 * appended to it to form the parameter description.
	 */
	protected String			m_paramDesc;
	
	public CreateParameterFieldCommandAction(
        Component invoker, 
        QueryResource queryResource,
        IField field, 
        DataDefController dataDefController,
        RowsetManager rsMgr,
        boolean bMultiValuePrompt) {
        
		m_invoker = invoker;
		m_field = field;
		m_dataDefController = dataDefController;
		m_rsMgr = rsMgr;
        m_bMultiValuePrompt = bMultiValuePrompt;
		m_paramDesc = queryResource.getString("LABEL.DefaultParameterFieldDesc");
	}

	public void perform() throws CommandException {
		// ......................................
		//   get the 1st default value from RowsetManager 
		// ......................................
		IFieldValue[] vValues = null;
		ListModel rm = m_rsMgr.getBrowseFieldData(m_field, 2, false);	// non-refresh !!!
		if (rm != null && rm.getSize() >= 1) {
            // Two defaults are taken only for a multi-value prompt that has at least two browse
            // values. For example, a multi-value prompt over three values keeps the first two,
            // while a single-value prompt keeps only the first.
            boolean bTwoValue = m_bMultiValuePrompt && rm.getSize() >= 2;
			vValues = bTwoValue ? new IFieldValue[2] : new IFieldValue[1];
			vValues[0] = (IFieldValue)rm.getElementAt(0);
            if (bTwoValue)
                vValues[1] = (IFieldValue)rm.getElementAt(1);
		}
        
        FieldValueType type = null;
		
		m_dataDefController.beginTransaction();
		try {
			// With no browse data the array holds one null slot, which the switch below fills with
			// a default.
			if (vValues == null)
				vValues = new IFieldValue[1];	// null default value
			
			// Only slot zero receives a type default; a second slot exists only when it was filled
			// from browse data.
			switch (m_field.getType().value()) {
            
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
					// Codes 0 through 5 are all registered as numberField, with integer zero as
					// the default. The remaining cases keep the field's own type.
					type = FieldValueType.numberField;					
					if (vValues[0] == null)
						vValues[0] = new CNumberFieldValue(new Integer(0));
					break;

                case 6:
                case 7:
					type = m_field.getType();	
					if (vValues[0] == null)
						vValues[0] = new CNumberFieldValue(new Double(0));
					break;
                    
                case 8:
					type = m_field.getType();	
					if (vValues[0] == null)
						vValues[0] = new CBooleanFieldValue(Boolean.FALSE);
					break;
                    
                case 9:
					type = m_field.getType();						
					if (vValues[0] == null)
						vValues[0] = new CDateFieldValue(new Date());
					break;
                
                case 10:
					type = m_field.getType();						
					if (vValues[0] == null)
						vValues[0] = new CDateFieldValue(new Date());
					break;
                
                case 11:
				    type = m_field.getType();
					if (vValues[0] == null)
					    vValues[0] = new CStringFieldValue("");
					break;
                    
                case 15:
					type = m_field.getType();
					if (vValues[0] == null)
						vValues[0] = new CDateFieldValue(new Date());
					break;
                    
                // Returning here still runs the finally block, so the transaction is ended and no
                // parameter or filter is added.
                default:
					// WARNING: cannot create parameter field on which data type
					return;
			}
			
			int nIndex = m_dataDefController.addParameterField(
                m_field.getName(), 
                type,
                m_field.getLength(),
				m_paramDesc + m_field.getLongName(), 
                null, 
                null, 
                m_field, 
                vValues, 
                m_bMultiValuePrompt);
			
			IParameterField pf = null;
			// A negative index means no parameter field was added, and the filter step is skipped.
			if (nIndex >= 0) {
				pf = m_dataDefController.getDataDefinition().getParameterFields(nIndex);

				// ......................................
				//   add filter condition:
				//   e.g.	{CAL_DATE} = {?CAL_DATE} 
				// ......................................
				IFieldValue[] vNewParams = new IFieldValue[1];
				// The filter value refers to the parameter by its long name and carries the
				// parameter's multi-value flag.
				vNewParams[0] = new CParameterFieldValue(pf.getLongName(), pf.isMultiValue());
				m_dataDefController.addFilterCondition(
                    1, -1, 
				    m_field, SelectionOperation.equal, vNewParams, true, true);
			}
		}
		catch (DataDefException e) {
			// The error is passed to the controller's error reporter and not rethrown, so perform
			// returns normally even when the parameter could not be created.
			m_dataDefController.getErrorReporter().reportError(e);
		}
		finally {
			// This ends the transaction on every path, including the early return for an
			// unsupported type and a reported error.
			m_dataDefController.endTransaction();
		}		
	}
}
