/*
 * Builds an editing pane for a clause shown in a field panel by testing the clause's runtime type
 * in a fixed order: filter, group, sort, select, then others. Select and others clauses go through
 * createFieldEditExpert, which picks a pane from the field's type: summary, parameter or formula.
 * Each pane gets a model built from the document's data-definition controller and rowset manager,
 * and a localized title; makeTitle fills in the field's long name. Both factory methods return
 * null when no case fits. canEditClause answers a related yes or no without building anything, but
 * it uses its own tests, for example returning true for any group clause.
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

public class EditClauseExpertFactory
{

	public EditClauseExpertFactory()
	{
	}

	/**
	 * forGroupClause lets a group clause without specified-group options still get the
	 * specific-group pane, seeded with a new CSpecifiedGroupOptions.
	 */
	public static DialogPaneComponent createClauseEditExpert(QueryResource queryResource, QueryDocument queryDoc, Object clauseObj, boolean forGroupClause)
	{
		QFilterClause filterClause;
		IField field;
		QueryFREditModel frEditModel;
		FieldRangeEditPane freEditPane;
		QueryFieldValueBrowseListModel browseListModel;
		QGroupClause addSpecificGroupClause;
		IGroup group;
		IField fld;
		QuerySpecificGroupEditModel specificGroupEditModel;
		SpecificGroupEditPane specificGroupEditPane;
		ISpecifiedGroupOptions options;
		QSelectClause selectClause;
		int resultFieldIndex;
		IField othersField;
		QOthersClause othersClause;
		int index;
		DataDefController dataDefController = queryDoc.getDataDefController();
		RowsetManager rowsetManager = queryDoc.getRowsetManager();
		DialogPaneComponent dialogBox = null;
		QFilterClause filterClauseObj;
		IField filterField;
		if (clauseObj instanceof QFilterClause)
		{
			filterClause = (QFilterClause)clauseObj;
			// A free-editing filter is edited as a whole formula; any other filter gets a range
			// editor for its field.
			if (filterClause.isFreeEditingText())
			{
				FilterFormulaEditQueryModel editFormulaModel = new FilterFormulaEditQueryModel(dataDefController, rowsetManager, filterClause.getFilter(), filterClause.getFilterType());
				FormulaFieldEditPane editPane = new FormulaFieldEditPane(editFormulaModel);
				int filterType = filterClause.getFilterType();
				// Filter type 1 takes the record-filter title; any other type takes the
				// group-filter title.
				if (filterType == 1)
					editPane.setTitle(queryResource.getString("SelectionExpertPane.RecordFilterEditPane.Title"));
				else
					editPane.setTitle(queryResource.getString("SelectionExpertPane.GroupFilterEditPane.Title"));
				dialogBox = editPane;
			} else
			{
				filterField = filterClause.getField();
				// A non-free-editing filter with no field gets no pane, so null is returned.
				if (filterField != null)
				{
					filterClauseObj = (QFilterClause)clauseObj;
					frEditModel = new QueryFREditModel();
					browseListModel = new QueryFieldValueBrowseListModel(rowsetManager, filterField);
					browseListModel.setWithParamFields(true);
					frEditModel.setController(dataDefController, filterClauseObj.getFilterType(), filterClauseObj.getRangeItemIndex(), browseListModel);
					freEditPane = new FieldRangeEditPane(frEditModel, true);
					freEditPane.setTitle(makeTitle(queryResource, "SelectionExpertPane.FieldRangeEditPane.Title", filterField));
					dialogBox = freEditPane;
				}
			}
		} else
		if (clauseObj instanceof QGroupClause)
		{
			addSpecificGroupClause = (QGroupClause)clauseObj;
			group = addSpecificGroupClause.getGroup();
			if (group != null)
			{
				fld = group.getConditionField();
				Debug.ASSERT(fld != null);
				// Specified-group options, or forGroupClause set to true, lead to the
				// specific-group pane, so date options reach the date pane only when
				// forGroupClause is false.
				if ((group.getOptions() instanceof ISpecifiedGroupOptions) || forGroupClause)
				{
					if (group.getOptions() instanceof ISpecifiedGroupOptions)
					{
						options = (ISpecifiedGroupOptions)group.getOptions().clone();
					}else{
						options = new CSpecifiedGroupOptions();
					}
					browseListModel = new QueryFieldValueBrowseListModel(rowsetManager, fld);
					specificGroupEditModel = new QuerySpecificGroupEditModel(dataDefController, addSpecificGroupClause.getGroupIndex(), fld, options, browseListModel);
					specificGroupEditPane = new SpecificGroupEditPane(specificGroupEditModel);
					specificGroupEditPane.setTitle(makeTitle(queryResource, "SelectionExpertPane.SpecificGroupEditPane.Title", fld));
					dialogBox = specificGroupEditPane;
				} else
				if (group.getOptions() instanceof IDateGroupOptions)
				{
					ModifyDateConditionQueryModel modifyDateConditionModel = new ModifyDateConditionQueryModel(dataDefController, fld.getLongName(), addSpecificGroupClause.getGroupIndex());
					ModifyDateConditionPane modifyDateConditionPane = new ModifyDateConditionPane(modifyDateConditionModel);
					modifyDateConditionPane.setTitle(makeTitle(queryResource, "SelectionExpertPane.ModifyDateConditionPane.Title", fld));
					dialogBox = modifyDateConditionPane;
				}
			}
		} else
		if (clauseObj instanceof QSortClause)
		{
			field = ((QSortClause)clauseObj).getField();
			// Sorting on a summary field opens the Top N pane; sorting on any other field opens
			// the plain sort-order pane.
			if (field instanceof ISummaryField)
			{
				TopNSortEditQueryModel topNSortEditModel = new TopNSortEditQueryModel(dataDefController, ((QSortClause)clauseObj).getSortIndex());
				TopNSortEditPane topNSortEditPane = new TopNSortEditPane(topNSortEditModel);
				topNSortEditPane.setTitle(makeTitle(queryResource, "SelectionExpertPane.TopNSortEditPane.Title", field));
				dialogBox = topNSortEditPane;
			} else
			{
				SortOrderKindEditQueryModel sortOrderKindEditModel = new SortOrderKindEditQueryModel(dataDefController, ((QSortClause)clauseObj).getSortIndex(), false);
				SortOrderEditPane sortOrderEditPane = new SortOrderEditPane(sortOrderKindEditModel);
				sortOrderEditPane.setTitle(makeTitle(queryResource, "SelectionExpertPane.SortOrderEditPane.Title", field));
				dialogBox = sortOrderEditPane;
			}
		} else
		if (clauseObj instanceof QSelectClause)
		{
			selectClause = (QSelectClause)clauseObj;
			// The clause's result-field index is passed along, so a summary field is edited at
			// that index without a lookup.
			resultFieldIndex = selectClause.getResultFieldIndex();
			IField selectField = selectClause.getField();
			dialogBox = createFieldEditExpert(queryResource, queryDoc, selectField, resultFieldIndex);
		} else
		if (clauseObj instanceof QOthersClause)
		{
			othersClause = (QOthersClause)clauseObj;
			index = othersClause.getIndex();
			othersField = othersClause.getField();
			dialogBox = createFieldEditExpert(queryResource, queryDoc, othersField, index);
		}
		return dialogBox;
	}

	/**
	 * A negative index asks for a lookup, and this only matters for summary fields. Parameter and
	 * formula fields ignore the index, and any other field type returns null.
	 */
	public static DialogPaneComponent createFieldEditExpert(QueryResource queryResource, QueryDocument queryDoc, IField field, int index )
	{
		ParameterFieldEditPane parameterFieldEditPane;
		IParameterField parameterField;
		QueryDocument doc = queryDoc;
		DataDefController dataDefController = doc.getDataDefController();
		RowsetManager rowsetManager = doc.getRowsetManager();
		DialogPaneComponent dialogBox = null;
		if (field instanceof ISummaryField)
		{
			if (index < 0)
			{
				// Example: index -1 comes in and findEquivalentResultField returns 3, so the
				// summary pane edits result field 3; if the lookup is still negative, null is
				// returned.
				index = dataDefController.findEquivalentResultField(field);
				Debug.ASSERT(index >= 0);
			}
			if (index < 0)
			{
				return null;
			}
			SelectSummaryOperationSimpleQueryModel model = new SelectSummaryOperationSimpleQueryModel(dataDefController, index);
			ModifySummaryPane modifySummaryPane = new ModifySummaryPane(model);
            modifySummaryPane.setTitle(makeTitle(queryResource, "SelectionExpertPane.ModifySummaryPane.Title", field));
            dialogBox = modifySummaryPane;
        } else
        if (field instanceof IParameterField)
        {
			parameterField = (IParameterField)field;
			ParameterFieldEditQueryModel parameterFieldEditModel = new ParameterFieldEditQueryModel(dataDefController, rowsetManager, parameterField, false);
			parameterFieldEditPane = new ParameterFieldEditPane(parameterFieldEditModel, ParameterFieldEditPane.CannotChangeFieldName);
			parameterFieldEditPane.setTitle(makeTitle(queryResource, "SelectionExpertPane.ParameterFieldEditPane.Title", field));
			dialogBox = parameterFieldEditPane;
		} else
		if (field instanceof IFormulaField)
		{
			FormulaFieldEditQueryModel editForumlaField;
			FormulaFieldEditQueryModel formulaFieldEditQueryModel;
			FormulaFieldEditPane editPane;
			IFormulaField formulaField = (IFormulaField)field;
			boolean isSQLPassThrough = formulaField.getSQLPassThrough();
			// SQL pass-through formulas get the SQL-expression model and title, and other formulas
			// the plain formula model; both feed the same FormulaFieldEditPane.
			if (isSQLPassThrough)
			{
				editForumlaField = new SQLExpressionFieldEditQueryModel(dataDefController, rowsetManager, formulaField);
			} else
			{
				editForumlaField = new FormulaFieldEditQueryModel(dataDefController, rowsetManager, formulaField);
			}
			formulaFieldEditQueryModel = editForumlaField;
			editPane = new FormulaFieldEditPane(formulaFieldEditQueryModel);
			String titleResKey = isSQLPassThrough ? "SelectionExpertPane.SQLExpressionFieldEditPane.Title" : "SelectionExpertPane.FormulaFieldEditPane.Title";
			// Unlike the other panes, this title comes straight from the resource and does not
			// include the field name.
			editPane.setTitle(queryResource.getString(titleResKey));
            dialogBox = editPane;
		}
		return dialogBox;
	}

	/**
	 * MessageFormat puts the field's long name where {0} appears, so the pattern "Edit {0}" with
	 * the long name "Orders.Amount" gives "Edit Orders.Amount"; single quotes in a pattern act as
	 * MessageFormat quoting.
	 */
	protected static String makeTitle(QueryResource queryResource, String resKey, IField field)
	{
		String s = queryResource.getString(resKey);
		String s1 = MessageFormat.format(s, new Object[] {
			field.getLongName()
		});
		return s1;
	}

public static boolean canEditClause(Object clauseObj)
	{
		IField field = null;
		if (clauseObj instanceof QFilterClause)
		{
			QFilterClause filterClause = (QFilterClause)clauseObj;
			if (filterClause.isFreeEditingText())
				return true;
			else {
				field = filterClause.getField();
				return field==null?false:true;
			}
		}
		// Group and sort clauses count as editable whatever their group or field holds.
		if ((clauseObj instanceof QGroupClause) || (clauseObj instanceof QSortClause))
			return true;
		if (clauseObj instanceof QSelectClause)
		{
			QSelectClause selectClause = (QSelectClause)clauseObj;
			field = selectClause.getField();
			boolean test1 = false;
			if ((field instanceof ISummaryField) || (field instanceof IParameterField) || (field instanceof IFormulaField))
				test1 = true;
			return test1;
		}
		if (clauseObj instanceof QOthersClause)
		{
			QOthersClause othersClause = (QOthersClause)clauseObj;
			field = othersClause.getField();
			// A summary field in an others clause falls through to false here, although
			// createFieldEditExpert would build a summary pane for it.
			if ((field instanceof IParameterField) || (field instanceof IFormulaField))
				return true;
		}
		// Null and any other type of object are not editable.
		return false;
}
}
