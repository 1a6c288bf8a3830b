package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeListener;
import com.valvovel.img.query.datadefinition.DateCondition;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldRange;
import com.valvovel.img.query.datadefinition.IFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.IFormulaFunctionManager;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IGroupOptions;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.ISQLFunctionManager;
import com.valvovel.img.query.datadefinition.ISort;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import com.valvovel.img.query.datadefinition.SortDirection;
import com.valvovel.img.query.datadefinition.SummaryOperation;
import com.valvovel.img.query.datadefinition.TableJoinType;

/**
 * DataDefController performs data definition operations for the document and
 * data definition.
 */
public interface DataDefController
{
	/**
	 * Filter type for record filter.
	 */
	public static final int FILTER_RECORD = 1;

	/**
	 * Filter type for group filter.
	 */
	public static final int FILTER_GROUP = 2;

	/**
	 * Returns the data document that controls by this data definition.
	 */
	public IDataDocument getDataDocument();

	/**
	 * Returns the database that controls by this data definition.
	 */
	public IDatabase getDatabase();
	
	/**
	 * Returns the data definition that controls by itself.
	 */
	public IDataDefinition getDataDefinition();

	/**
	 * Returns the SQL function manager that controls by this data definition.
	 */
	public ISQLFunctionManager getSQLFunctionManager();

	/**
	 * Returns the Formula function manager that controls by this data definion.
	 */
	public IFormulaFunctionManager getFormulaFunctionManager();

	/**
	 * Returns the error reporter.
	 */
	public ErrorReporter getErrorReporter();



	//
	//  Transaction operations
	//

	/**
	 * Begins a transaction of data definition operations.
	 */
	public void beginTransaction();

	/**
	 * Completes the transaction (previously begun by calling
	 * DataDefController.beginTransaction).
	 */
	public void endTransaction();

	
	
	//
	//  Listening data definition changes
	//

	/**
	 * Adds a DataDefChangeListener to the list of interested notification
	 * parties.
	 * @see DataDefChangeListener
	 */	
	public void addDataDefChangeListener(DataDefChangeListener listener);
	
	/**
	 * Removes the DataDefChangeListener.
	 * @see DataDefChangeListener
	 */
	public void removeDataDefChangeListener(DataDefChangeListener listener);



	//
	//  Field and group operations
	//

	/**
	 * Adds a selected field to the data definition.
	 * @param nIndex the position index where position the field, -1 means the
	 *			tail of the list
	 * @param field the field added to the list
	 * @return the position index of the field in the field list
	 * @see IField
	 */
	public int addSelectedField(int nIndex, IField field)
					throws DataDefException;

	/**
	 * Adds a selected summary field to the data definition.
	 * @param nIndex the position index where position the field, -1 means the
	 *			tail of the list
	 * @param field the summarized field added to the list
	 * @param operation the summary operation applied on the field
	 * @param conditionField the summary field
	 * @return the position index of this summarized field in the field list
	 * @see IField
	 */
	public int addSelectedSummaryField(int nIndex, IField field,
					SummaryOperation operation, IField conditionField)
				throws DataDefException;

	/**
	 * Sets the summary operation to the specified selected summary field.
	 * @param nIndex the position index of the target summarized field in the
	 *			field list
	 * @param operation the summary operation applied on the field
	 */
	public void setSummaryFieldOperation(int nIndex, SummaryOperation operation)
		throws DataDefException;

	/**
	 * Sets the summary condition field to the specified selected summary field.
	 * @param nIndex the position index of the target summarized field in the
	 *			field list
	 * @param conditionField the summary field
	 */
	public void setSummaryFieldGroup(int nIndex, IField conditionField)
			throws DataDefException;

	/**
	 * Removes the selected field from the data definition.
	 * @param nIndex the position index of this removed field
	 * @see IField
	 */
	public void removeSelectedField(int nIndex) throws DataDefException;

	/**
	 * Removes the selected field from the field list.
	 * @param field the field removed from the list
	 * @see IField
	 */
	public void removeSelectedField(IField field) throws DataDefException;

	/**
	 * Updates the field list order, move one field from the old position to the
	 *  new one, all items between are shifted.
	 * @param nFrom the old position index
	 * @param nTo the new position index
	 * @see IField
	 */
	public void moveSelectedField(int nFrom, int nTo) throws DataDefException;

	/**
	 * Adds a group to the data definition.
	 * @param nIndex the position index where position the group, -1 means the
	 *			tail of the group list
	 * @param conditionField the field that the group base on
	 * @return the position index of this group in the group list, will be -1 if
	 *			the group list is not grouped by a dynamic field
	 * @see IGroup
	 */
	public int addGroup(int nIndex, IField conditionField)
					throws DataDefException;

	/**
	 * Updates the date group condition for the specified date group.
	 * @param nIndex the position index of the group
	 * @param nCondition the date group condition applied for the specified date
	 *			group
	 * @see IDateGroupOptions
	 */
	public void setDateGroupCondition(int nIndex, DateCondition nCondition)
			throws DataDefException;

	/**
	 * Updates the group options.
	 * @param nIndex the position index of the group
	 * @param opts the options of applied to the group
	 * @see IGroupOptions
	 * @see IDateGroupOptions
	 * @see ISpecifiedGroupOptions
	 */
	public void setGroupOptions(int nIndex, IGroupOptions opts)
					throws DataDefException;

	/**
	 * Adds a filter to the specified specified group filters.
	 * @param nIndex the position index of the group
	 * @param nFilterIndex the position index where position the filter in the
	 *			group filter list
	 * @param filter the group filter will be added
	 * @see IGroup
	 * @see IFilter
	 */
	public void addSpecifiedGroupFilter(int nIndex, int nFilterIndex,
										IFilter filter)
					throws DataDefException;

	/**
	 * Updates the specified group filter to the specified value.
	 * @param nIndex the position index of the group
	 * @param nFilterIndex the position index of the filter in the group filter
	 *			list
	 * @param filter the new group filter
	 * @see IGroup
	 * @see IFilter
	 */
	public void setSpecifiedGroupFilter(int nIndex, int nFilterIndex,
										IFilter filter)
					throws DataDefException;

	/**
	 * Sets the specified group filters to the specified list.
	 * @param nIndex the position index of the group
	 * @param arrFilters the group filters will be used for the group
	 * @see IGroup
	 * @see IFilter
	 */
	public void setSpecifiedGroupFilters(int nIndex, IFilter[] arrFilters)
					throws DataDefException;

	/**
	 * Removes the specified group filter from the specified group.
	 * @param nIndex the position index of the group
	 * @param nFilterIndex the position index of the filter in the group filter
	 *			list
	 * @see IGroup
	 * @see IFilter
	 */
	public void removeSpecifiedGroupFilter(int nIndex, int nFilterIndex)
					throws DataDefException;

	/**
	 * Removes the specified group from the group list.
	 * @param nIndex the position index of the group
	 * @see IGroup
	 */
	public void removeGroup(int nIndex) throws DataDefException;

	/**
	 * Removes the specified group to the data definition.
	 * @param groupRemoved the group removed from the list
	 * @see IGroup
	 */
	public void removeGroup(IGroup groupRemoved) throws DataDefException;

	/**
	 * Updates the group list order, move one group from the old position to the
	 *  new one, all items between are shifted.
	 * @param nFrom the old position index
	 * @param nTo the new position index
	 * @see IGroup
	 */
	public void moveGroup(int nFrom, int nTo) throws DataDefException;



	//
	//  Sort operations
	//

	/**
	 * Adds a sort to the data definition.
	 * @param nIndex the position index where position the sort, -1 means the
	 *			tail of the sort list
	 * @param conditionField the field that the sort base on
	 * @param nDirection the collating sequence of the sort
	 * @return the position index of the sort in the list
	 * @see ISort
	 * @see SortDirection
	 */
	public int addSort(int nIndex, IField conditionField,
						SortDirection nDirection)
				throws DataDefException;
					
	/**
	 * Adds a Top N sort to the data definition.
	 * @param nIndex the position index where position the sort, -1 means the
	 *			tail of the sort list
	 * @param conditionField the field that the sort base on
	 * @param nDirection the collating sequence of the sort
	 * @param strName the name which is used to replace groups other than the
	 *			top/bottom Nth, should be blank if discard others
	 * @param nGroupCount the groups count in report
	 * @param bDiscardOthers discard other groups other than the top/bottom
	 *			Nth or not
	 * @return the position index of the sort in the list
	 * @see ISort
	 * @see SortDirection
	 */
	public int addTopNSort(int nIndex, IField conditionField,
							SortDirection nDirection, String strName,
							int nGroupCount, boolean bDiscardOthers)
					throws DataDefException;
					
	/**
	 * Updates the collating sequence for the specified sort.
	 * @param nIndex the position index of the sort
	 * @param nDirection the new collating sequence of the sort
	 * @see ISort
	 * @see SortDirection
	 */
	public void setSortDirection(int nIndex, SortDirection nDirection)
						throws DataDefException;
						
						
	/**
	 * Updates the properties for the specified Top N sort.
	 * @param nIndex the position index of the sort
	 * @param nDirection the new collating sequence of the sort
	 * @param strName the name which is used to replace groups other than the
	 *			top/bottom Nth, should be blank if discard others
	 * @param nGroupCount the groups count in report
	 * @param bDiscardOthers discard other groups other than the top/bottom
	 *			Nth or not
	 * @see ISort
	 * @see SortDirection
	 */				
	public void setTopNSortProperties(int nIndex, SortDirection nDirection,
									String strName, int nGroupCount,
									boolean bDiscardOthers)
							throws DataDefException;
							
	/**
	 * Updates the bottom name for the specified Top N sort.
	 * @param nIndex the position index of the sort
	 * @param strName the name which is used to replace groups other than the
	 *			top/bottom Nth, should be blank if discard others
	 * @see ISort
	 */
	public void setTopNSortBottomName(int nIndex, String strName)
				throws DataDefException;
				
	/**
	 * Updates the group number in report for the specified Top N sort.
	 * @param nIndex the position index of the sort
	 * @param nGroupCount the new groups count in report
	 * @see ISort
	 */
	public void setTopNSortGroupCount(int nIndex, int nGroupCount)
				throws DataDefException;
				
	/**
	 * Updates the discard others option for the specified Top N sort.
	 * @param nIndex the position index of the sort
	 * @param bDiscardOthers discard other groups other than the top/bottom
	 *			Nth or not
	 * @see ISort
	 */
	public void setTopNSortDiscardOthers(int nIndex, boolean bDiscardOthers)
				throws DataDefException;
				
	/**
	 * Removes the specified sort from the sort list.
	 * @param nIndex the position index of the sort
	 * @see ISort
	 * @see #removeGroup(int)
	 */
	public void removeSort(int nIndex) throws DataDefException;

	/**
	 * Removes the specified sort to the data definition.
	 * @param sortRemoved the sort removed from the list
	 * @see ISort
	 * @see #removeGroup(IGroup)
	 */
	public void removeSort(ISort sortRemoved) throws DataDefException;

	/**
	 * Updates the sort list order, move one sort from the old position to the
	 *  new one, all items between are shifted.
	 * @param nFrom the old position index
	 * @param nTo the new position index
	 * @see ISort
	 */
	public void moveSort(int nFrom, int nTo) throws DataDefException;



	//
	// Parameter field operations
	//

	/**
	 * Adds a parameter field to this data definition.
	 * @param strName the short name of the field
	 * @param nValueType the value type of this parameter field
	 * @param nValueLength the value length of this parameter field
	 * @param strDescription the description of the field
	 * @param valueDefault the default value of the field
	 * @param valueCurrent the current value of the field
	 * @param browser the corresponding field when browse values for this
	 *			parameter field
	 * @param arrStaticValues array of static values to be displayed to the user
	 * @param bAllowMultiValues whether this parameter field accepts multiple
	 *			values
	 * @return the position index of this parameter field in the list
	 * @see IParameterField
	 * @see IFieldValue
	 */
	public int addParameterField(String strName, FieldValueType nValueType,
									int nValueLength, String strDescription,
									IFieldValue valueDefault,
									IFieldValue valueCurrent,
									IField browser, IFieldValue[] arrStaticValues,
									boolean bAllowMultiValues)
					throws DataDefException;

	/**
	 * Changes properties of the specified existing parameter field.
	 * @param nIndex the position index of the parameter field to change
	 * @param strName the short name of the field
	 * @param valueDefault the default value of the field
	 * @param valueCurrent the current value of the field
	 * @param browser the corresponding field when browse values for this
	 *			parameter field
	 * @param arrStaticValues array of static values to be displayed to the user
	 * @param bAllowMultiValues whether this parameter field accepts multiple
	 *			values
	 * @see IParameterField
	 * @see IFieldValue
	 */
	public void setParameterFieldProperties(int nIndex, String strName,
									IFieldValue valueDefault,
									IFieldValue valueCurrent,
									IField browser, IFieldValue[] arrStaticValues,
									boolean bAllowMultiValues)
					throws DataDefException;

	/**
	 * Sets description of the specified parameter field.
	 * @param nIndex the position index of the parameter field
	 * @param strDescription the new description of the parameter field
	 * @see IParameterField
	 */
	public void setParameterFieldDescription(int nIndex, String strDescription)
				throws DataDefException;

	/**
	 * Sets the default value of the specified parameter field.
	 * @param nIndex the position index of the parameter field
	 * @param valueDefault the new default value of the parameter field
	 * @see IParameterField
	 */
	public void setParameterFieldDefaultValue(int nIndex,
												IFieldValue valueDefault)
				throws DataDefException;

	/**
	 * Sets the specified parameter field to the given value.
	 * @param nIndex the position index of the parameter field
	 * @param valueCurrent the new value of the parameter field
	 * @see IParameterField
	 */
	public void setParameterFieldCurrentValue(int nIndex, IFieldValue valueCurrent)
					throws DataDefException;

	/**
	 * Sets the specified parameter field to the given value.
	 * @param parameterField the parameter will be set new value
	 * @param valueCurrent the new value of the parameter field
	 * @see IParameterField
	 * @see #setParameterFieldCurrentValue(int, IFieldValue)
	 */
	public void setParameterFieldCurrentValue(IParameterField parameterField,
											IFieldValue valueCurrent)
			throws DataDefException;

	/**
	 * Sets the specified parameter field to the given values.
	 * @param parameterField the parameter will be set new value
	 * @param arrValues the new values of the parameter field
	 * @see IParameterField
	 */
	public void setParameterFieldCurrentValue(IParameterField parameterField,
											IFieldValue[] arrValues)
			throws DataDefException;

	/**
	 * Sets the described field of the parameter field to the specified field.
	 * @param nIndex the position index of the parameter field
	 * @param browser the field used to describe the parameter field
	 * @see IParameterField
	 */
	public void setParameterFieldBrowser(int nIndex, IField browser)
					throws DataDefException;

	/**
	 * Removes the specified parameter field.
	 * @param nIndex the position index of the parameter field
	 * @see IParameterField
	 */
	public void removeParameterField(int nIndex) throws DataDefException;

	/**
	 * Removes the specified parameter field.
	 * @param parameterField the parameter field removed from the list
	 * @see IParameterField
	 */
	public void removeParameterField(IParameterField parameterField)
			throws DataDefException;


	//
	//  Formula field operations
	//

	/**
	 * Adds a formula field to this data definition.
	 * @param strName the short name of the field
	 * @param nValueType the value type of the field
	 * @param nValueLength the value length of the field
	 * @param strScript the Crystal script of the formula
	 * @param bOracleScript true if the formula script uses Crystal oracle
	 *			function; false otherwise
	 * @return the position index of this formula field in the list
	 * @see IFormulaField
	 */
	public int addFormulaField(String strName, FieldValueType nValueType,
								int nValueLength, String strScript,
								boolean bOracleScript)
					throws DataDefException;

	/**
	 * Sets formula of a edited formula field.
	 * @param nIndex the position of formula field will be set
	 * @param strScript formula script text
	 * @see IFormulaField
	 */
	public void setFormulaFieldText(int nIndex, String strScript)
				throws DataDefException;

	/**
	 * Sets oracle or SQL syntax of a formula field.
	 * @param nIndex the position of formula field will be set
	 * @param bOracleScript oracle syntax or SQL syntax
	 * @see IFormulaField
	 */
	public void setFormulaFieldPassThru(int nIndex, boolean bOracleScript)
				throws DataDefException;

	/**
	 * Removes the specified formula field.
	 * @param nIndex the position index of the formula field in the list
	 * @see IFormulaField
	 */
	public void removeFormulaField(int nIndex) throws DataDefException;

	/**
	 * Removes the specified formula field.
	 * @param formulaField the formula field will be removed from the list
	 * @see IFormulaField
	 */
	public void removeFormulaField(IFormulaField formulaField)
			throws DataDefException;

	/**
	 * Checks the specified formula.
	 * @param strFormula a full formula script including the signature.
	 * @param bPassThrough a flag indicate whether the formula script will be
	 *			passed to DB server, if true the script should be SQL syntax,
	 *			or the script should be Oracle function syntax
	 * @return a formula field which defined by the formula script
	 * @see IFormulaField
	 */
	public IFormulaField checkFormula(String strFormula, boolean bPassThrough)
					throws DataDefException;



	//
	//  Filter operations
	//

	/**
	 * Adds a new filter condition to the specified filter node for a filter.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param nIndex the position index of the filter node in the filter list
	 * @param condition the range the filter based on
	 * @see IFilter
	 */
	public int addFilterCondition(int nFilterType, int nIndex,
									IFieldRange condition)
				throws DataDefException;

	/**
	 * Adds a filter condition to the specified filter node for a filter.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param nIndex the position index of the filter node in the filter list
	 * @param conditionField the field used to filter
	 * @param nOper enumeration value of filter relative operation
	 * @param arrValues array of values used to compare with the field values
	 * @param bCaseSensitive if this filter condition is case sensitive
	 * @param bNOT if the relative operation of this condition is a "NOT"
	 * @see IField
	 * @see SelectionOperation
	 */
	public int addFilterCondition(int nFilterType, int nIndex,
									IField conditionField,
									SelectionOperation nOper,
									IFieldValue[] arrValues,
									boolean bCaseSensitive, boolean bNOT)
				throws DataDefException;

	/**
	 * Adds a filter operator to the specified filter node for a filter.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param nIndex the position index of the filter node in the filter list
	 * @param strOperator the operator (AND/OR) will be added to the filter
	 */
	public int addFilterOperator(int nFilterType, int nIndex, String strOperator)
				throws DataDefException;

	/**
	 * Changes filter condition operation to the new value for specified filter
	 * condition.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param nIndex the position index 
	 * @param nOper the new operation type of the filter condition
	 * @see IFilter
	 * @see SelectionOperation
	 */
	public void setFilterConditionOperation(int nFilterType, int nIndex,
											SelectionOperation nOper)
				throws DataDefException;

	/**
	 * Changes relative values of a filter condition to the new value for
	 * specified filter condition.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param nIndex the position index 
	 * @param arrRelativeValues array of values used to compare with the field
	 *			values
	 * @see IFilter
	 * @see IFieldValue
	 */
	public void setFilterConditionValues(int nFilterType, int nIndex,
										IFieldValue[] arrRelativeValues)
				throws DataDefException;

	/**
	 * Sets case-sensitive and NOT options for the specified filter condition.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param nIndex the position index of the filter node in the filter
	 *			list
	 * @param bCaseSensitive whether the filter is case sensitive, will be
	 *			ignored if the relative operation is not a <code>StartWith</code>
	 *			operation
	 * @param bNOT if the relative operation is a NOT operation
	 */
	public void setFilterConditionOptions(int nFilterType, int nIndex,
										boolean bCaseSensitive, boolean bNOT)
				throws DataDefException;

	/**
	 * Changes filter operator to new value for specified operator node.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param nIndex the position index
	 * @param strOperator the new operator (AND/OR) used to change
	 */
	public void setFilterOperator(int nFilterType, int nIndex, String strOperator)
				throws DataDefException;

	/**
	 * Sets filter text to the specified filter.
	 * @param nFilterIndex the position index of the filter in the filter list
	 * @param strFilter the filter text for the filter
	 */
	public void setFilterText(int nFilterIndex, String strFilter)
				throws DataDefException;

	/**
	 * Removes the specified filter condition.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param nIndex the position index
	 */
	public void removeFilter(int nFilterType, int nIndex)
					throws DataDefException;

	/**
	 * Removes the specified filter condition.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param filterConditionRemoved the node will be removed from the list
	 * @see IFilter
	 */
	public void removeFilter(int nFilterType,
							IFieldRangeItem filterConditionRemoved)
				throws DataDefException;

	/**
	 * Updates the filter order, move one filter from the old position to the
	 * new one, all items between are shifted.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param nFrom the old position index
	 * @param nTo the new position index
	 * @see IFilter
	 */
	public void moveFilter(int nFilterType, int nFrom, int nTo)
					throws DataDefException;



	//
	//  Table operations
	//

	/**
	 * Adds a table to the data definition.
	 * @param table the table will be added to the list
	 * @param connectionInfo the connection corresponding to the table
	 * @return the position index of the table in the data definition
	 * @see #modifyTableConnectionInfo(int, IConnectionInfo)
	 */
	public int addTable(ITable table, IConnection connectionInfo)
					throws DataDefException;

	/**
	 * Modifies connection information for the specified table.
	 * @param nIndex the position index of the table in the table list
	 * @param connectionInfo the new connection information corresponding to the
	 *			table
	 */
	public void modifyTableConnectionInfo(int nIndex,
										IConnectionInfo connectionInfo)
					throws DataDefException;

	/**
	 * Removes the specified table from the data definition.
	 * @param nIndex the position index of the table in the table list
	 */
	public void removeTable(int nIndex) throws DataDefException;

	/**
	 * Removes the specified table from the data definition.
	 * @param tableRemoved the removed table
	 */
	public void removeTable(ITable tableRemoved) throws DataDefException;

	

	//
	//  Table link operations
	//

	/**
	 * Adds a table link between two tables.
	 * @param table1 the first table of the table link
	 * @param table2 the second table of the table link
	 * @param joinType the join type of the table link
	 * @param field1 the first field of the table link
	 * @param field2 the second field of the table link
	 * @return the position index of the table link in the table link vector
	 * @see TableJoinType
	 */
	public int addTableLink(ITable table1, ITable table2,
							TableJoinType joinType, IField field1,
							IField field2)
					throws DataDefException;

	/**
	 * Sets the specified table link join type.
	 * @param nIndex the position index of the table link in the table link
	 *			vector
	 * @param joinType the new join type of the table link
	 * @see TableJoinType
	 */
	public void setTableLinkType(int nIndex, TableJoinType joinType)
					throws DataDefException;

	/**
	 * Removes a table link between two tables.
	 * @param nIndex the position index of the table link in the table link
	 *			vector
	 */
	public void removeTableLink(int nIndex) throws DataDefException;

	/**
	 * Removes a table link between two tables.
	 * @param tableLinkRemoved the table link will be removed
	 * @see ITableLink
	 */
	public void removeTableLink(ITableLink tableLinkRemoved)
				throws DataDefException;



	//
	//  Table field link operations
	//

	/**
	 * Adds a field link to the specified table link.
	 * @param nTableLinkIndex the position index of the table link in the table
	 *			link vector
	 * @param field1 the first field of the added field link
	 * @param field2 the second field of the added field link
	 * @return the position index of the table field link in the table link
	 */
	public int addTableFieldLink(int nTableLinkIndex, IField field1, IField field2)
		throws DataDefException;
	
	/**
	 * Changes two specified field of the field link.
	 * @param nTableLinkIndex the position index of the table link in the table
	 *			link vector
	 * @param nFieldLinkIndex the position index of the field link
	 * @param field1 the new first field of the field link
	 * @param field2 the new second field of the field link
	 */	
	public void setTableFieldLink(int nTableLinkIndex, int nFieldLinkIndex,
								IField field1, IField field2)
		throws DataDefException;	

	/**
	 * Removes a field link between two specified fields.
	 * @param nTableLinkIndex the position index of the table link in the table
	 *			link vector
	 * @param field1 the first field of the field link to remove
	 * @param field2 the second field of the field link to remove
	 */
	public void removeTableFieldLink(int nTableLinkIndex, IField field1,
									IField field2)
					throws DataDefException;

	/**
	 * Removes a field link from the specified field link index in the field
	 * link vector.
	 * @param nTableLinkIndex the position index of the table link in the table
	 *			link vector
	 * @param nFieldLinkIndex the position index of the field link will be
	 *			removed
	 */
	public void removeTableFieldLink(int nTableLinkIndex, int nFieldLinkIndex)
					throws DataDefException;


	
	//
	//  Data definition status check operations
	//

	/**
	 * Returns the index of the equivalent parameter field in the parameter list
	 * which matches all values of the specified parameter field including the
	 * value props.
	 * @param parameter the parameter field used as a base
	 * @return the position index of the matched parameter field, -1 if no
	 *			parameter matched
	 * @see IParameterField
	 */
	public int findEquivalentParameterField(IParameterField parameter);

	/**
	 * Returns the index of the parameter field in the parameter list which has
	 * the specified long name.
	 * @param strLongName the long name of the expected parameter
	 * @return the position index of the parameter field, -1 if no parameter
	 *			matched
	 * @see IParameterField
	 * @see IField
	 */
	public int findParameterFieldByLongName(String strLongName);

	/**
	 * Returns the index of the equivalent formula field in the formula list
	 * which matches all values of the specified formula field including the
	 * value props.
	 * @param formula the formula field used as a base
	 * @return the position index of the matched formula field, -1 if no
	 *			formula field matched
	 * @see IFormulaField
	 */
	public int findEquivalentFormulaField(IFormulaField formula);

	/**
	 * Returns the index of the equivalent result field in the result field
	 * vector.
	 * @param resultField the field used to search the result field vector
	 * @return the position index of the result field, -1 if no equivalent
	 *			field found 
	 * @see IField
	 */
	public int findEquivalentResultField(IField resultField);
	
	/**
	 * Returns true if the specified result field is included in the result
	 * field vector.
	 * @param resultField the field used to search the result field vector
	 * @return true if the result field is included in the result field
	 *			vector; false otherwise
	 * @see IField
	 */
	public boolean isResultFieldExisted(IField resultField);
	
	/**
	 * Returns true if the DBMS database can group by the specified field.
	 * @param resultField the field will be checked
	 * @return true if the DBMS alerady has groups on the specified field or the
	 *			DBMS server allows to group on the field; false otherwise
	 * @see IField
	 */
	public boolean canGroupOnField(IField resultField);

	/**
	 * Returns true if the DBMS database can sort by the specified field.
	 * @param resultField the field will be checked
	 * @return true if the DBMS alerady has sort on the specified field or the
	 *			DBMS server allows to sort on the field; false otherwise
	 * @see IField
	 */
	public boolean canSortOnField(IField resultField);

	/**
	 * Returns true if the DBMS database can sort first few records of the
	 * specified field.
	 * @param resultField the field will be checked
	 * @return true if the DBMS alerady has sort on the specified field or the
	 *			DBMS server allows to sort on the field; false otherwise
	 * @see IField
	 */
	public boolean canTopNSortOnField(IField resultField);

	/**
	 * Returns true if the DBMS database can summarize the specified field.
	 * @param resultField the field will be checked
	 * @return true if the DBMS alerady has summary on the specified field or
	 *			the DBMS server allows to summarize the field; false otherwise
	 * @see IField
	 */
	public boolean canSummarizeOnField(IField resultField);
	
	/**
	 * Returns true if the DBMS database can filter by the specified field.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param resultField the field will be checked
	 * @return true if the DBMS alerady has filter on the specified field or the
	 *			DBMS server allows to filter the field; false otherwise
	 * @see IField
	 */
	public boolean canUseInFilter(int nFilterType, IField resultField);

	/**
	 * Returns the index of the equivalent group in the group vector which
	 * matches all values of the specified group including the group options.
	 * @param groupTemplate the group used to be matched
	 * @return the position index of the matched group, -1 if no group matched
	 *			found
	 * @see IGroup
	 */
	public int findEquivalentGroup(IGroup groupTemplate);

	/**
	 * Returns the index of the equivalent table link in the table link vector
	 * which matches all values of the specified table link including the table
	 * link field.
	 * @param tableLink the table link used as a base
	 * @return the position index of the matched table link, -1 if no table link
	 *			matched
	 * @see ITableLink
	 */
	public int findEquivalentTableLink(ITableLink tableLink);
	
	/**
	 * Returns true if the specified table link is included in the table link
	 * vector.
	 * @param tableLink the table link used as a base
	 * @return if the specified table link was already in the table link list
	 * @see ITableLink
	 */
	public boolean isTableLinkExisted(ITableLink tableLink);

	/**
	 * Returns the index of the equivalent table in the table vector which
	 * matches all values of the specified table.
	 * @param table the table used as a base
	 * @return the position index of the matched table, -1 if no table matched
	 * @see ITable
	 */
	public int findEquivalentTable(ITable table);
	
	/**
	 * Returns true if the specified table is already been added to the table
	 * list.
	 * @param table the table will be checked
	 * @return if the specified table was already in the table list
	 * @see ITable
	 */
	public boolean isTableExisted(ITable table);
	
	/**
	 * Returns the index of the equivalent table field link in the table link
	 * field vector which matches all values of the table link's sour-target
	 * fields.
	 * @param tableLink the table link of the field link used as a base
	 * @param field1 the first source field used to check
	 * @param field2 the second target field used to check
	 * @return the position index of the matched field link, -1 if no field link
	 *			matched
	 * @see ITableLink
	 * @see IField
	 */
	public int findEquivalentFieldLink(ITableLink tableLink, IField field1, IField field2);
	
	/**
	 * Returns true if the field link between the specified fields is included
	 * in the table link.
	 * @param tableLink the table link of the field link used as a base
	 * @param field1 the first source field used to check
	 * @param field2 the second target field used to check
	 * @return true if the field link is in the table link
	 * @see ITableLink
	 * @see IField
	 */
	public boolean isFieldLinkExisted(ITableLink tableLink, IField field1, IField field2);
	
	/**
	 * Returns the index of the equivalent field range item in the specified
	 * list.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param filterConditionDataTemplate the field range item used to be
	 *			matched values
	 * @return the position index of the matched field range item, -1 if no
	 *			field range item matched
	 * @see IFieldRangeItem
	 */
	public int findEquivalentFieldRangeItem(int nFilterType, IFieldRangeItem filterConditionDataTemplate);
	
	/**
	 * Returns true if an equivalent field range item is in the specified
	 * list.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param filterConditionDataTemplate the field range item used to be
	 *			matched values
	 * @return true if an equivalent field range item is in the list; false
	 *			otherwise
	 * @see IFieldRangeItem
	 */
	public boolean isFieldRangeItemExisted(int nFilterType, IFieldRangeItem filterConditionDataTemplate);
	
	/**
	 * Returns true if the specified string is valid as a filter operator.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param nIndex the position index of the item which will change to the new
	 *			operator
	 * @param strOperator the new filter operator will be set to the filter list
	 * @return true if the new filter operator will change the filter to a valid
	 *			status; false otherwise
	 */
	public boolean isValidFilterOperator(int nFilterType, int nIndex, String strOperator);

	/**
	 * Returns the index of the first selection range item in the filter list
	 * which uses the specified field.
	 * @param nFilterType the filter type value specified by using <code>
	 *			FILTER_RECORD</code> or <code>FILTER_GROUP</code>
	 * @param nIndex the starting position index of the filter list
	 * @param field the field will be checked
	 * @return the position index of the first filter item which uses the
	 *			specified field, -1 if no filter item uses the specified field
	 * @see IField
	 * @see IFieldRange
	 */
	public int findFilterWithField(int nFilterType, int nIndex, IField field);

	/**
	 * Returns the index of the first selection range item in the sort list
	 * which uses the specified field.
	 * @param nIndex the starting position index of the sort list
	 * @param field the field will be checked
	 * @return the position index of the first sort item which uses the
	 *			specified field, -1 if no sort item uses the field
	 * @see IField
	 * @see ISort
	 */
	public int findSortWithField(int nIndex, IField field);

	/**
	 * Returns the index of the first group in the group list
	 * which uses the specified field.
	 * @param nIndex the starting position index of the group list
	 * @param field the condition field of the group
	 * @return the position index of the first group which uses the specified
	 *			field, -1 if no group uses the field
	 * @see IField
	 * @see IGroup
	 */
	public int findGroupWithField(int nIndex, IField field);

	/**
	 * Returns the index of the first field in the result field group vector
	 * which summarize the specified group.
	 * @param nIndex the starting position index to search
	 * @param group the group summarized by a summary field
	 * @return the position index of the first summary field summarizing the
	 *			specified group, -1 if no summary field uses the specified group
	 * @see IField
	 */
	public int findSummaryWithGroup(int nIndex, IGroup group);

	/**
	 * Returns the index of the table which includes the specified field, -1 if
	 * no table matched.
	 * @param field the field used to match
	 * @return the position index of the table which includes the specified
	 *			field, -1 if no table matched
	 * @see ITable
	 */
	public int findTableWithField(IField field);



	//
	//  Helper functions
	//

	/**
	 * Returns the field by the specified data definition field long name.
	 * @param strLongName the long name of the field will be returned
	 * @return the field which has the specified long name
	 * @see IField
	 * @see IField#getLongName()
	 */
	public IField findFieldByLongName(String strLongName);
	
	/**
	 * Returns true if a SQL query can be executed based on the current data
	 * definition.
	 * @return true if a SQL query should be executed based on the data
	 *			definition; false otherwise
	 */
	public boolean canExecuteSQL();

	/**
	 * Creates a table link used for adding a new table link to the data
	 * definition.
	 * @param table1 the first table of the new table link
	 * @param table2 the second table of the new table link
	 * @return a new table link
	 * @see ITableLink
	 */
	public ITableLink createTableLink(ITable table1, ITable table2);
	
	/**
	 * Creates a field range represent a selection object can be used for a
	 * filter node or used as a condition to compare with values of the field.
	 * @param conditionField the field associated with the range object
	 * @return a new range wrapped the specified field
	 * @see IFieldRange
	 */
	public IFieldRange createFieldRange(IField conditionField);
	
	/**
	 * Creates a filter range item represent a filter used for a filter node.
	 * @param range the selection object containing the filters
	 * @return a new range data item wrapped the specified range item
	 * @see IFieldRangeDataItem
	 */
	public IFieldRangeDataItem createFieldRangeDataItem(IFieldRange range);
	
	/**
	 * Creates a filter operator range item used for connecting two filters
	 * using operators.
	 * @param strOperator the operator used to connecting two filters
	 * @return a new filter operator nested to a filter node
	 * @see IFieldRangeOperatorItem
	 */
	public IFieldRangeOperatorItem createFieldRangeOperatorItem(String strOperator);

	/**
	 * Creates a filter node used as a filter add to the filter list.
	 * @return a new filter node
	 */
	public IFilter createFilter();
	
	/**
	 * Returns the group level of the specified field.
	 * @param conditionField the group condition field used to get it group
	 *			level.
	 * @return the group level of the specified field (the level of the group
	 *			which using the conditionField as condition, rather than the
	 *			result field), -1 if this field is not and can not be grouped
	 */
	public int getGroupLevel(IField conditionField);
	
	/**
	 * Returns the group level of the specified group.
	 * @param group a group which has the group level
	 * @return the group level of the specified group, -1 if this field is not
	 *			and can not be grouped
	 */
	public int getGroupLevel(IGroup group);
	
	/**
	 * Creates a connection information object for the specified table.
	 * @param connectionInfoTemplate connection information template wants to
	 *			clone
	 * @return a new connection information object
	 */
	public IConnectionInfo createConnectionInfo(IConnectionInfo connectionInfoTemplate);



	//
	//  Options
	//

	/**
	 * Changes group by to push down to DB server or client.
	 * @param bPushDown push group by down or not
	 */
	public void setPushDownGroupBy(boolean bPushDown) throws DataDefException;
	
	/**
	 * Sets save data with the report or not.
	 * @param bSaveDataWithDoc save data with document or not
	 */
	public void setSaveDataWithDoc(boolean bSaveDataWithDoc)
		throws DataDefException;

	// Group content view mode
	public void setGroupContentView(boolean bGroupContentView) throws DataDefException;
	/**
	 * This reports the mode last set through setGroupContentView.
	 */
	public boolean isGroupContentView();

	/**
	 * Flushes the data definition changes.
	 */
	public void flush() throws DataDefException;

}	// class DataDefController
