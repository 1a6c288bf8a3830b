/*
 * Decides whether a selection-criteria clause from the field panel can be edited, and builds the
 * dialog pane that edits it. canEditClause and createClauseEditExpert both branch on the clause
 * class: filter, group, sort, select or others. Select and others clauses are handed to
 * createFieldEditExpert, which branches on the field type: summary, parameter or formula. Each
 * branch builds a query model from the document's DataDefController and RowsetManager, wraps it in
 * a pane, and sets a localized title whose resource pattern has the field's long name in slot {0}.
 * A null result means no pane fits the clause.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.dialogs.FilterFormulaEditQueryModel;
import com.valvovel.img.query.client.ui.dialogs.FormulaFieldEditPane;
import com.valvovel.img.query.client.ui.dialogs.FormulaFieldEditQueryModel;
import com.valvovel.img.query.client.ui.dialogs.ModifyDateConditionPane;
import com.valvovel.img.query.client.ui.dialogs.ModifyDateConditionQueryModel;
import com.valvovel.img.query.client.ui.dialogs.ModifySummaryPane;
import com.valvovel.img.query.client.ui.dialogs.ParameterFieldEditPane;
import com.valvovel.img.query.client.ui.dialogs.ParameterFieldEditQueryModel;
import com.valvovel.img.query.client.ui.dialogs.SQLExpressionFieldEditQueryModel;
import com.valvovel.img.query.client.ui.dialogs.SelectSummaryOperationSimpleQueryModel;
import com.valvovel.img.query.client.ui.dialogs.SortOrderEditPane;
import com.valvovel.img.query.client.ui.dialogs.SortOrderKindEditQueryModel;
import com.valvovel.img.query.client.ui.dialogs.TopNSortEditPane;
import com.valvovel.img.query.client.ui.dialogs.TopNSortEditQueryModel;
import com.valvovel.img.query.client.ui.fieldrange.FieldRangeEditPane;
import com.valvovel.img.query.client.ui.fieldrange.QueryFREditModel;
import com.valvovel.img.query.client.ui.fieldrange.QueryFieldValueBrowseListModel;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.specificgroup.QuerySpecificGroupEditModel;
import com.valvovel.img.query.client.ui.specificgroup.SpecificGroupEditPane;
import com.valvovel.img.query.datadefinition.CSpecifiedGroupOptions;
import com.valvovel.img.query.datadefinition.IDateGroupOptions;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.ISpecifiedGroupOptions;
import com.valvovel.img.query.datadefinition.ISummaryField;

import java.text.MessageFormat;

/** Factory to create expert dialog pane to edit each clause of selection criteria. */
public class EditClauseExpertFactory
{
	/** Returns true if the specified clause can be edited by an expert. */
	public static boolean canEditClause(Object curClause)
	{
		// A range clause whose item is not an IFieldRangeDataItem, such as an operator item,
		// yields no field from getField, so it is refused here.
		if (curClause instanceof QFilterClause) {
			QFilterClause curGrpClause = (QFilterClause) curClause;
			if (curGrpClause.isFreeEditingText()) {
				// This filter clause has free text formula. OK.
				return true;
			} else {
				// This filter clause has field range description; it needs a related field.
				return (curGrpClause.getField() != null);
			}
		}
		else if (curClause instanceof QGroupClause) {
			// Every group clause is reported editable, but createClauseEditExpert can still return
			// null for one, for example when its group is null or its options are neither
			// specified nor date options.
			return true;
		}
		else if (curClause instanceof QSortClause) {
			return true;
		}
		else if (curClause instanceof QSelectClause) {
			// Only the three field kinds that createFieldEditExpert handles make a select clause
			// editable; any other field, or null, falls through to false.
			IField theRecordFld = ((QSelectClause)curClause).getField();
			if (theRecordFld instanceof ISummaryField ||
				theRecordFld instanceof IParameterField ||
				theRecordFld instanceof IFormulaField)
				return true;
		}
		else if (curClause instanceof QOthersClause) {
			// Others clauses accept parameter and formula fields but not summary fields, unlike
			// select clauses.
			IField theRecordFld = ((QOthersClause)curClause).getField();
			if (theRecordFld instanceof IParameterField ||
				theRecordFld instanceof IFormulaField)
				return true;
		}
		// Reached for unrecognised clause types, including a null clause.
		return false;
	}
        
	/** Creates dialog to edit each clause. Known clauses are field,field range,groups,sorts and summary. */
	public static DialogPaneComponent createClauseEditExpert(QueryResource rc, QueryDocument document, Object curClause,
									boolean bForSpecifiedGroupOnly)
	{
		// Fetched once up front because the branches below build their models from the controller,
		// and several also need the rowset manager for value browsing.
		DataDefController ctl = document.getDataDefController();
		RowsetManager rsMgr   = document.getRowsetManager();

		// Stays null when no branch builds a pane, so callers must handle null even after
		// canEditClause returned true.
		DialogPaneComponent result = null;

		if (curClause instanceof QFilterClause) {
			QFilterClause curGrpClause = (QFilterClause) curClause;
			if (curGrpClause.isFreeEditingText()) {
				// The whole free-editing text of the record or group filter is edited as one
				// formula; the pane flag is true here, while createFieldEditExpert passes false
				// for formula fields.
				FilterFormulaEditQueryModel filterModel = new FilterFormulaEditQueryModel(ctl, rsMgr,
							curGrpClause.getFilter(), curGrpClause.getFilterType());
				FormulaFieldEditPane pane = new FormulaFieldEditPane(filterModel, true);
				
				// filter type 1 is the record filter
				if (curGrpClause.getFilterType() == DataDefController.FILTER_RECORD) {
					pane.setTitle(rc.getString("SelectionExpertPane.RecordFilterEditPane.Title"));
				} else {
					pane.setTitle(rc.getString("SelectionExpertPane.GroupFilterEditPane.Title"));
				}
				
				result = pane;
			} else {
				// This filter clause has field range description; the field may be missing.
				IField theFilterField = curGrpClause.getField();
				// With no field there is nothing to browse values for, and result stays null.
				if (theFilterField != null) {		
					QFilterClause filterClause = (QFilterClause) curClause;					
	                // Prepare the model for the field range dialog
	                QueryFREditModel fmodel = new QueryFREditModel();
	                QueryFieldValueBrowseListModel bmodel = new QueryFieldValueBrowseListModel(rsMgr, theFilterField);
	                bmodel.setWithParamFields(true);  // Applies to filter expert only. 
	                // The model locates the range item by filter type and by the item's index in
	                // the filter, both taken from the clause.
	                fmodel.setController(ctl, filterClause.getFilterType(), 
	                    filterClause.getRangeItemIndex(), bmodel);
	                
	                FieldRangeEditPane pane     = new FieldRangeEditPane(fmodel, true);
	                pane.setTitle(makeTitle(rc, "SelectionExpertPane.FieldRangeEditPane.Title", theFilterField));
	                
	                result = pane;
	            }
			}
		}
		else if (curClause instanceof QGroupClause) {
			QGroupClause curGrpClause = (QGroupClause) curClause;
			IGroup grp = curGrpClause.getGroup();

			if (grp != null) {
				IField grpField = grp.getConditionField();					
				Debug.ASSERT(grpField != null);
				// The specific-group editor is used when the group already has specified options,
				// or when the caller forces it with bForSpecifiedGroupOnly; a forced group with
				// other options starts from a fresh CSpecifiedGroupOptions.
				if ((grp.getOptions() instanceof ISpecifiedGroupOptions) || bForSpecifiedGroupOnly)	{
					ISpecifiedGroupOptions lastOpts = null;
					if (grp.getOptions() instanceof ISpecifiedGroupOptions)	{
						// The pane gets the result of clone() on the current options, not the
						// group's own options object.
						lastOpts = (ISpecifiedGroupOptions) grp.getOptions().clone();
					} else {
						lastOpts = new CSpecifiedGroupOptions();
					}

					QueryFieldValueBrowseListModel fmodel = new QueryFieldValueBrowseListModel(rsMgr, grpField);
					QuerySpecificGroupEditModel specialGroup = new QuerySpecificGroupEditModel(ctl, 
					            curGrpClause.getGroupIndex(), grpField, lastOpts, fmodel);
							
					SpecificGroupEditPane grpPane    = new SpecificGroupEditPane(specialGroup);     
					grpPane.setTitle(makeTitle(rc, "SelectionExpertPane.SpecificGroupEditPane.Title", grpField));
	                
					result = grpPane;
				}
				else {
					// Date-grouped conditions get the date condition editor, keyed by the field's
					// long name and the group index; any other option type leaves result null.
					if (grp.getOptions() instanceof IDateGroupOptions) {
						ModifyDateConditionQueryModel dgModel = new ModifyDateConditionQueryModel(ctl, grpField.getLongName(),curGrpClause.getGroupIndex()); 
							ModifyDateConditionPane dgPanel = new ModifyDateConditionPane(dgModel); 
							dgPanel.setTitle(makeTitle(rc, "SelectionExpertPane.ModifyDateConditionPane.Title", grpField));
							
							result = dgPanel;
					}				
				}
			}
		}
		else if (curClause instanceof QSortClause) {
			IField theSortField = ((QSortClause) curClause).getField();

			// Sorting on a summary field opens the Top N editor; every other field, including a
			// null field, gets the plain sort order editor.
			if (theSortField instanceof ISummaryField) {
				// Top N sort expert ----
				TopNSortEditQueryModel tnModel = new TopNSortEditQueryModel(ctl, ((QSortClause) curClause).getSortIndex()); 
				TopNSortEditPane tnPanel = new TopNSortEditPane(tnModel); 
				tnPanel.setTitle(makeTitle(rc, "SelectionExpertPane.TopNSortEditPane.Title", theSortField));
					            
				result = tnPanel;
			}
			else {
				// Regular sort order expert ----
				SortOrderKindEditQueryModel tnModel = new SortOrderKindEditQueryModel(ctl, ((QSortClause) curClause).getSortIndex(), false); 
				SortOrderEditPane tnPanel = new SortOrderEditPane(tnModel); 
				// makeTitle dereferences the field, so the title is set only when there is a
				// field.
				if (theSortField != null)
					tnPanel.setTitle(makeTitle(rc, "SelectionExpertPane.SortOrderEditPane.Title", theSortField));
	                
				result = tnPanel;
			}
		}
		else if (curClause instanceof QSelectClause) {
			QSelectClause selectFld = (QSelectClause)curClause;
			// createFieldEditExpert uses this index only for summary fields and looks it up itself
			// when it is negative.
			int resultFieldIndex = selectFld.getResultFieldIndex();
						
			result = createFieldEditExpert(rc, document, selectFld.getField(), resultFieldIndex);
		}
		else if (curClause instanceof QOthersClause) {
			QOthersClause otherClause = (QOthersClause)curClause;
			IField otherField = otherClause.getField();
			int otherFieldIndex = otherClause.getIndex();
			// The others clause's own index is passed in the same slot as a select clause's result
			// field index.
			result = createFieldEditExpert(rc, document, otherField, otherFieldIndex);
		}
            
		return result;
	}

	/**
	 * Builds the pane for a single field by its type: summary, parameter or formula; any other
	 * field, or null, yields null, and fieldIndex matters only for a summary field.
	 */
	public static DialogPaneComponent createFieldEditExpert(QueryResource rc, QueryDocument document,
														IField fld, int fieldIndex)
	{
		DataDefController ctl = document.getDataDefController();
		RowsetManager rsMgr   = document.getRowsetManager();

		DialogPaneComponent result = null;

		if (fld instanceof ISummaryField) {
			// A negative index means the caller gave no result field position, so the controller
			// is asked for an equivalent result field; if that also fails the assert fires and
			// null is returned.
			if (fieldIndex < 0) {
				fieldIndex = ctl.findEquivalentResultField(fld);
				Debug.ASSERT(fieldIndex >= 0);
			}
			if (fieldIndex < 0) // internal error
				return null;
				
			// Summary Expert ----
			SelectSummaryOperationSimpleQueryModel sumModel = new SelectSummaryOperationSimpleQueryModel(ctl, 
																										fieldIndex);
			ModifySummaryPane sumPanel = new ModifySummaryPane(sumModel); 
			sumPanel.setTitle(makeTitle(rc, "SelectionExpertPane.ModifySummaryPane.Title", fld));
			
			result = sumPanel;
		}
		else if (fld instanceof IParameterField) {
			IParameterField curField = (IParameterField)fld;
			
			// Parameter Edit Panel
			ParameterFieldEditQueryModel parModel = new ParameterFieldEditQueryModel(ctl, rsMgr, curField, false);
			ParameterFieldEditPane paramPanel = new ParameterFieldEditPane(parModel, ParameterFieldEditPane.CannotChangeFieldName); 
			paramPanel.setTitle(makeTitle(rc, "SelectionExpertPane.ParameterFieldEditPane.Title", fld));
	
			result = paramPanel;
		}
		else if (fld instanceof IFormulaField) {
			IFormulaField curField = (IFormulaField)fld;
			boolean bSQLPassThroughField = curField.getSQLPassThrough();
			
			// Formula Field/SQL Expression Expert
			FormulaFieldEditQueryModel filterModel;
			// SQL pass-through formula fields use the SQLExpressionFieldEditQueryModel subtype and
			// their own title key; both kinds share FormulaFieldEditPane.
			if (bSQLPassThroughField) {
				filterModel = new SQLExpressionFieldEditQueryModel(ctl, rsMgr, curField);
			} else {
				filterModel = new FormulaFieldEditQueryModel(ctl, rsMgr, curField);
			}
	
			FormulaFieldEditPane formulaPanel = new FormulaFieldEditPane(filterModel, false); 
			// The title is formatted inline the same way makeTitle formats it, because the
			// resource key is chosen at run time.
			Object args[] = new Object[1];
			args[0] = fld.getLongName();
			String title = bSQLPassThroughField ? "SelectionExpertPane.SQLExpressionFieldEditPane.Title" : "SelectionExpertPane.FormulaFieldEditPane.Title";
			formulaPanel.setTitle(MessageFormat.format(rc.getString(title), args));
	
			result = formulaPanel;
		}
		return result;
	}

	protected static String makeTitle(QueryResource rc, String resourceKey, IField theField)
	{
		// Fills {0} with the long name, so a pattern "Edit {0}" and a field named "Orders.Amount"
		// give "Edit Orders.Amount"; theField must not be null.
		return MessageFormat.format(rc.getString(resourceKey), theField.getLongName());
	}	
}
