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
 * This public interface defines the behaviors that DataDefController
 * must provide, in particular the functionality to construct and modify
 * the underlying IDataDefinition object of the IDataDocument and IDatabase
 * contained in the DataDefController.
 */

public interface DataDefController
{
	/**
	 * filter types: the record filter collection and the group filter collection.
	 */
	public final static int  FILTER_RECORD = 1;
	/**
	 * Filter type codes accepted by every method taking a filterType argument: FILTER_RECORD (1)
	 * selects the record filter collection and FILTER_GROUP (2) the group filter collection.
	 */
	public final static int  FILTER_GROUP = 2;
	
	/**
	 * this method returns the IDataDocument object contained in
	 * the implementation class of this interface.
	 *
	 * @return IDataDocument object contained in the DataDefController.
	 */
	public IDataDocument
	getDataDocument();

	/**
	 * this method returns the IDatabase object contained in the
	 * implementation class of this interface.
	 *
	 * @return IDatabase object contained in the DataDefController.
	 */
	public IDatabase
	getDatabase();

	/**
	 * this method returns the contained IDataDefinition object
	 * of the IDataDocument.
	 * It can be used to access the definition of the current
	 * IDataDocument.
	 * <BR>
	 * <font color="#ff0033"><i>NOTE: The returned DataDefinition should only be used in calls to the
	 * DataDefController, not to the DataDefinition itself.  Use of the DataDefinition not through
	 * the DataDefController may desynchronize the data model.</i></font>
	 *
	 * @return DataDefinition object of the IDataDocument.
	 */
	public IDataDefinition
	getDataDefinition();

	/**
	 * this method returns the contained SQL function manager.
	 *
	 * @return SQL function manager.
	 */
	public ISQLFunctionManager
	getSQLFunctionManager();

	/**
	 * this method returns the contained formula function manager.
	 *
	 * @return Formula function manager.
	 */
	public IFormulaFunctionManager
	getFormulaFunctionManager();
	
	/**
	 * this method returns the contained ErrorReporter for issuing errors.
	 *
	 * @return the ErrorReporter.
	 */
	public ErrorReporter
	getErrorReporter();

	/**
	 * this method puts the DataDefController into transaction state.
	 * Care should be taken to call endTransaction once for every call
	 * to beginTransaction.
	 */
	public void
	beginTransaction();

	/**
	 * this method puts the DataDefController into non-transaction state.
	 * Care should be taken to call endTransaction once for every call
	 * to beginTransaction.
	 */
	public void
	endTransaction();

	/**
	 * this method adds an object that can be notified when events are
	 * produced by actions taken against the DataDefinition.
	 *
	 * @param listener an object listening to DataDefChangeEvents.
	 */
	public void
	addDataDefChangeListener( DataDefChangeListener listener );

	/**
	 * this method removes an object that can be notified when events
	 * are produced by actions taken against the DataDefinition.
	 *
	 * @param listener an object listening to DataDefChangeEvents.
	 */
	public void
	removeDataDefChangeListener( DataDefChangeListener listener );

	/**
	 * this method adds an IField object contained in a Table in the
	 * contained IDataDefinition of the IDataDocument at a certain
	 * position.
	 *
	 * @param insertionPoint the index where the field will be inserted
	 *			in the collection.
	 * @param field the field to be added to the collection.
	 * @return the index position the field was actually inserted to.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */
	public int
	addSelectedField( int insertionPoint, IField field )
		throws DataDefException;

	/**
	 * this method adds a summary of an IField object contained in a Table in the
	 * contained IDataDefinition of the IDataDocument at a certain
	 * position.
	 *
	 * @param insertionPoint the index where the field will be inserted
	 *			in the collection.
	 * @param summarizedField the field to be added to the collection.
	 * @param summaryOp the summary operation.
	 * @param summaryField the field on which the summary occurs.
	 * @return the index position the field was actually inserted to.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */
	public int
	addSelectedSummaryField( int insertionPoint, IField summarizedField, SummaryOperation summaryOp, IField summaryField )
		throws DataDefException;

	/**
	 * this method changes a Summary operation of a field at a certain
	 * position to another one.
	 *
	 * @param operationIndex the index where the field is placed in the
	 *			collection.
	 * @param newSummaryOp a summary operation.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */
	public void
	setSummaryFieldOperation( int operationIndex, SummaryOperation newSummaryOp )
		throws DataDefException;

	/**
	 * this method changes the group a SummaryField advances through.
	 *
	 * @param operationIndex the index where the field is placed in the
	 *			collection.
	 * @param newGroupField the new group field.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */
	public void
	setSummaryFieldGroup( int operationIndex, IField newGroupField )
		throws DataDefException;

	/**
	 * this method removes a selected IField object contained in
	 * the contained IDataDefinition of the IDataDocument from the
	 * collection at a certain position.
	 *
	 * @param insertionPoint the index where the field will be removed
	 *			from the collection.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */
	public void
	removeSelectedField( int insertionPoint )
		throws DataDefException;

	/**
	 * this method removes a selected IField object contained in
	 * the contained IDataDefinition of the IDataDocument from the collection.
	 *
	 * @param field the field to be removed from the collection.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */
	public void
	removeSelectedField( IField field )
		throws DataDefException;

	/**
	 * this method moves a selected IField object contained in
	 * the contained IDataDefinition of the IDataDocument from a
	 * certain position to another position within the collection.
	 *
	 * @param fromIndex the index where the field was placed in the
	 *			collection.
	 * @param toIndex the index where the field will be moved to in
	 *			the collection.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */
	public void
	moveSelectedField( int fromIndex,
					   int toIndex )
		throws DataDefException;

	/**
	 * this method adds a group on an IField object contained in a Table in the
	 * contained IDataDefinition of the IDataDocument to the collection
	 * at a certain position.
	 *
	 * @param insertionPoint the index where the field will be inserted
	 *			in the collection.
	 * @param field the field to be added to the collection.
	 * @return the index position the field was actually inserted to.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */

	public int
	addGroup( int insertionPoint, IField field )
		throws DataDefException;

	/**
	 * this method sets the date condition of the group
	 * at a certain position in the collection.
	 *
	 * @param insertionPoint the index of the group in the collection for
	 *			which the condition should be set.
	 * @param cond the date condition to be associated with the field
	 *			in the group.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */
	public void
	setDateGroupCondition( int insertionPoint, DateCondition cond )
		throws DataDefException;
		
	/*
	* Sets all of the group options for a given group
	*
	*/
	public void
	setGroupOptions( int insertionPoint, IGroupOptions options )
		throws DataDefException;

	/**
	 * Adds a filter to the group at insertionPoint, placing it at indexInSelectedGroup within that
	 * group's own filter list.
	 */
	public void
	addSpecifiedGroupFilter( int insertionPoint,	
						int indexInSelectedGroup,
						IFilter filter)
		throws DataDefException;
		
	/**
	 * Replaces the filter at indexInSelectedGroup in the filter list of the group at
	 * insertionPoint.
	 */
	public void
	setSpecifiedGroupFilter( int insertionPoint,	
						int indexInSelectedGroup,
						IFilter filter)
		throws DataDefException;

	/**
	 * Replaces the whole filter list of the group at insertionPoint with the given array.
	 */
	public void
	setSpecifiedGroupFilters( int insertionPoint,
							  			   IFilter[] filters	)
		throws DataDefException;
		
	/**
	 * Removes the filter at indexInSelectedGroup from the filter list of the group at
	 * insertionPoint.
	 */
	public void
	removeSpecifiedGroupFilter( int insertionPoint,	
						int indexInSelectedGroup)
		throws DataDefException;

	/**
	 * this method removes a Group contained in
	 * the contained IDataDefinition of the IDataDocument from the
	 * collection at a certain position.
	 *
	 * @param insertionPoint the index where the group will be removed
	 *			from the collection.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */
	public void
	removeGroup( int insertionPoint )
		throws DataDefException;

	/**
	 * this method removes a group object contained in
	 * the contained IDataDefinition of the IDataDocument from the collection.
	 *
	 * @param group the group to be removed from the collection.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */
	public void
	removeGroup( IGroup group )
		throws DataDefException;

	/**
	 * this method moves a Group contained in
	 * the contained IDataDefinition of the IDataDocument from a
	 * certain position to another position within the collection.
	 *
	 * @param fromIndex the index where the group was placed in the
	 *			collection.
	 * @param toIndex the index where the group will be moved to in
	 *			the collection.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */
	public void
	moveGroup ( int fromIndex,
				int toIndex)
		throws DataDefException;

	/**
	 * this method adds a sort on an IField object contained in a Table in the
	 * contained IDataDefinition of the IDataDocument to the collection
	 * at a certain position.
	 *
	 * @param insertionPoint the index where the field will be inserted
	 *			in the collection.
	 * @param field the field to be added to the collection.
	 * @param direction the order direction to be associated with the field
	 *			in the sort.
	 * @return the index position the field was actually inserted to.
	 * @exception DataDefException thrown when the selection of a field is
	 *			blocked.
	 */
	public int
	addSort( int insertionPoint, IField field, SortDirection direction )
		throws DataDefException;

	/**
	 * Adds a top N sort on the field. Besides the direction, it takes the name for the items
	 * outside the top N (bottomTopNItems), the number of groups kept (groupCount) and whether the
	 * remaining items are dropped (discardOthers). Like addSort, it returns the index where the
	 * sort was actually inserted.
	 */
	public int
	addTopNSort( int insertionPoint, IField field, SortDirection direction, 
				 String bottomTopNItems, int groupCount, boolean discardOthers )
		throws DataDefException;

	/**
	 * this method sets the order direction of the sort
	 * at a certain position in the collection.
	 *
	 * @param insertionPoint the index of the sort in the collection.
	 * @param direction the order direction to be associated with the field
	 *			in the sort.
	 * @exception DataDefException thrown when the selection of a field is blocked.
	 */
	public void
	setSortDirection( int insertionPoint, SortDirection direction )
		throws DataDefException;

	/**
	 * Sets all top N properties of the sort at insertionPoint in one call. The three setters below
	 * each change only one of these properties.
	 */
	public void
	setTopNSortProperties( int insertionPoint, SortDirection direction, 
				 String bottomTopNItems, int groupCount, boolean discardOthers )
		throws DataDefException;
	
	/**
	 * Sets the name used for the items outside the top N of the sort at insertionPoint.
	 */
	public void
	setTopNSortBottomName( int insertionPoint, String bottomTopNItems )
		throws DataDefException;

	/**
	 * Sets how many groups the top N sort at insertionPoint keeps.
	 */
	public void
	setTopNSortGroupCount( int insertionPoint, int groupCount )
		throws DataDefException;

	/**
	 * Sets whether the top N sort at insertionPoint drops the items outside its top N.
	 */
	public void
	setTopNSortDiscardOthers( int insertionPoint, boolean discardOthers )
		throws DataDefException;		

	/**
	 * this method removes an ISort object contained in the contained
	 * IDataDefinition of the IDataDocument from the collection at a
	 * certain position.
	 *
	 * @param insertionPoint the index where the sort will be removed
	 *			from the collection.
	 * @exception DataDefException thrown when the removal of a sort is
	 *			blocked.
	 */
	public void
	removeSort( int insertionPoint )
		throws DataDefException;

	/**
	 * this method removes an ISort object contained in the contained
	 * IDataDefinition of the IDataDocument from the collection.
	 *
	 * @param sort the sort to be removed from the collection.
	 * @exception DataDefException thrown when the removal of a sort is
	 *			blocked.
	 */
	public void
	removeSort( ISort sort )
		throws DataDefException;

	/**
	 * this method moves an ISort object contained in the contained
	 * IDataDefinition of the IDataDocument from a certain position
	 * to another position within the collection.
	 *
	 * @param fromIndex the index where the sort was placed in the
	 *			collection.
	 * @param toIndex the index where the sort will be moved to in
	 *			the collection.
	 * @exception DataDefException thrown when the move of a sort is
	 *			blocked.
	 */
	public void
	moveSort( int fromIndex,
			  int toIndex )
		throws DataDefException;

	/**
	 * this method adds an IParameterField object to the collection.
	 *
	 * @param name name of the parameter field.
	 * @param returnType the return type.
	 * @param textReturnLength this value is used when the Text Length is needed.
	 * @param description string describing the parameter.
	 * @param defaultValue value the parameter will have if it is unassigned.
	 * @param currentValue value the parameter is currently set to.
	 * @param browseField field the preview of the parameter will use.
	 * @param preview optional array of preview values.
	 * @param multi to specify whether the parameter will be given multiple values.
	 * @return the index position in the collection where the field was actually inserted to.
	 * @exception DataDefException thrown when the addition of the parameter is
	 *			blocked.
	 */

	public int
	addParameterField( String name,
					   FieldValueType returnType, int textReturnLength,
					   String description,
					   IFieldValue defaultValue,
					   IFieldValue currentValue,
					   IField browseField,
					   IFieldValue[] preview,
					   boolean multi )
		throws DataDefException;

	/**
	 * Changes every property of the parameter field at index except its name and value type. Use
	 * setParameterFieldType to change the type.
	 */
	public void
	setParameterFieldProperties( int index,
	 							 String description,
							     IFieldValue defaultValue,
								 IFieldValue currentValue,
								 IField browseField,
								 IFieldValue[] preview,
								 boolean multi )
		throws DataDefException;

	/**
	 * this method changes a IParameterField's type to another value type.
	 *
	 * @param index the index of the field in the collection to be changed.
	 * @param newType the type to change to.
	 * @param textReturnLength this value is used when the Text Length is needed.
	 * @exception DataDefException thrown when the change is
	 *			blocked.
	 */
	public void
	setParameterFieldType( int index, FieldValueType newType,
			int textReturnLength )
		throws DataDefException;

	/**
	 * this method changes a IParameterField's description to another string.
	 *
	 * @param index the index of the field in the collection to be changed.
	 * @param newDescription string to specify the description to changed to.
	 * @exception DataDefException thrown when the change is
	 *			blocked.
	 */
	public void
	setParameterFieldDescription( int index, String newDescription )
		throws DataDefException;

	/**
	 * this method changes a IParameterField's default value to another value.
	 *
	 * @param index the index of the field in the collection to be changed.
	 * @param newDefaultValue value to specify the default to changed to.
	 * @exception DataDefException thrown when the change is
	 *			blocked.
	 */
	public void
	setParameterFieldDefaultValue( int index, IFieldValue newDefaultValue )
		throws DataDefException;

	/**
	 * this method changes a IParameterField's current value to another value.
	 *
	 * @param index the index of the field in the collection to be changed.
	 * @param newCurrentValue value to specify the current to changed to.
	 * @exception DataDefException thrown when the change is
	 *			blocked.
	 */
	public void
	setParameterFieldCurrentValue( int index, IFieldValue newCurrentValue )
		throws DataDefException;

	/**
	 * this method changes a IParameterField's current value to another value.
	 *
	 * @param parmField the IParameterField to be changed.
	 * @param newCurrentValue value to specify the current to changed to.
	 * @exception DataDefException thrown when the change is
	 *			blocked.
	 */
	public void
	setParameterFieldCurrentValue( IParameterField parmField, IFieldValue newCurrentValue )
		throws DataDefException;

	/**
	 * this method sets a IParameterField's current values to provided values.
	 *
	 * @param parmField the IParameterField to be changed.
	 * @param newCurrentValues values to specify the current to change to.
	 * @exception DataDefException thrown when the change is
	 *			blocked.
	 */
	public void
	setParameterFieldCurrentValue( IParameterField parmField, IFieldValue[] newCurrentValues )
		throws DataDefException;

	/**
	 * this method changes a IParameterField's browse field to another field.
	 *
	 * @param index the index of the field in the collection to be changed.
	 * @param newBrowseField field to specify the browse field to changed to.
	 * @exception DataDefException thrown when the change is
	 *			blocked.
	 */
	public void
	setParameterFieldBrowser( int index, IField newBrowseField )
		throws DataDefException;

	/**
	 * this method removes an IParameterField object from the collection
	 * at a certain position.
	 *
	 * @param insertionPoint the index where the field will be removed
	 *			from the collection.
	 * @exception DataDefException thrown when the removal of a field is
	 *			blocked.
	 */
	public void
	removeParameterField( int insertionPoint )
		throws DataDefException;

	/**
	 * this method removes an IParameterField object from the collection.
	 *
	 * @param parmField the field to be removed from the collection.
	 * @exception DataDefException thrown when the removal of a field is
	 *			blocked.
	 */
	public void
	removeParameterField( IParameterField parmField )
		throws DataDefException;

	/**
	 * this method adds an IFormulaField object to the collection.
	 *
	 * @param name name of the formula field.
	 * @param returnType the return type.
	 * @param textReturnLength this value is used when the Text Length is needed.
	 * @param text text of the formula field.
	 * @param passThru boolean to specify whether to pass the formula field thru.
	 * @return the index position where the field was actually inserted in the collection.
	 * @exception DataDefException thrown when the addition of the formula is
	 *			blocked.
	 */

	public int
	addFormulaField( String name,
					 FieldValueType returnType,
					 int textReturnLength,
					 String text,
					 boolean passThru )
		throws DataDefException;

	/**
	 * this method changes a IFormulaField's text to another string.
	 *
	 * @param index the index of the field in the collection to be changed.
	 * @param newText the text formula to changed to.
	 * @exception DataDefException thrown when the change is
	 *			blocked.
	 */
	public void
	setFormulaFieldText( int index, String newText )
		throws DataDefException;

	/**
	 * this method changes a IFormulaField's pass thru to another boolean value.
	 *
	 * @param index the index of the field in the collection to be changed.
	 * @param newPassThru the value of the passThru field.
	 * @exception DataDefException thrown when the change is
	 *			blocked.
	 */
	public void
	setFormulaFieldPassThru( int index, boolean newPassThru )
		throws DataDefException;

	/**
	 * this method removes an IFormulaField object from the collection
	 * at a certain position.
	 *
	 * @param insertionPoint the index where the field will be removed
	 *			from the collection.
	 * @exception DataDefException thrown when the removal of a field is
	 *			blocked.
	 */
	public void
	removeFormulaField( int insertionPoint )
		throws DataDefException;

	/**
	 * this method removes an IFormulaField object from the collection.
	 *
	 * @param formulaField the field to be removed from the collection.
	 * @exception DataDefException thrown when the removal of a field is
	 *			blocked.
	 */
	public void
	removeFormulaField( IFormulaField formulaField )
		throws DataDefException;

	/**
	 * this method performs syntactical and semantic check on a formula text.
	 *
	 * @param text of the formula field.
	 * @param passThru boolean to specify whether to pass the formula field thru.
	 * @exception DataDefException thrown when the check fails.
	 */

	public IFormulaField
	checkFormula( String text,
				  boolean passThru )
		throws DataDefException;

	/**
	 * this method adds an IFieldRange object to the filter collection
	 * at a certain position.
	 *
	 * @param filterType an int to specify whether this range is in the
	 *			FILTER_GROUP collection or FILTER_RECORD collection.
	 * @param insertionPoint the index where the field range will be
	 *			inserted in the collection.
	 * @param fieldRange the field range to be added to the collection.
	 * @return the index position the field was actually inserted to.
	 * @exception DataDefException thrown when the selection of a filter is
	 *			blocked.
	 */

	public int
	addFilterCondition( int filterType,
						int insertionPoint,
						IFieldRange fieldRange )
		throws DataDefException;

	/**
	 * this method adds a filter to the collection from its components.
	 *
	 * @param filterType an int to specify whether this range is in the
	 *			FILTER_GROUP collection or FILTER_RECORD collection.
	 * @param insertionPoint the index where the field range will be
	 *			inserted in the collection.
	 * @param field the field to be added to the filter.
	 * @param operation the operation condition associated with the field
	 *			in the filter.
	 * @param values the array of values associated with the field
	 *			in the filter.
	 * @param andWithPrevious and notSetTo1st booleans to specify any additional options.
	 * @return the index position the field was actually inserted to.
	 * @exception DataDefException thrown when the selection of a filter is
	 *			blocked.
	 */
	public int
	addFilterCondition( int filterType,
						int insertionPoint,
						IField field,
						SelectionOperation operation,
						IFieldValue[] values,
						boolean andWithPrevious, boolean notSetTo1st )
		throws DataDefException;

	/**
	 * this method adds a filter operator at a certain position in the collection.
	 *
	 * @param filterType an int to specify whether this operator is in the
	 *			FILTER_GROUP collection or FILTER_RECORD collection.
	 * @param insertionPoint the index where the operator will be
	 *			inserted in the collection.
	 * @param op a string representing an operator in a filter.
	 * @return the index position the operator was actually inserted to.
	 */
	public int
	addFilterOperator( int filterType, int insertionPoint, String op )
		throws DataDefException;

	/**
	 * this method changes a filter condition's operation to another value.
	 *
	 * @param filterType an int to specify whether this range is in the
	 *			FILTER_GROUP collection or FILTER_RECORD collection.
	 * @param index the index of the field in the collection to be changed.
	 * @param operation the operation condition associated with the field
	* 		in the filter.
	 * @exception DataDefException thrown when the selection of a filter is
	 *			blocked.
	 */
	public void
	setFilterConditionOperation( int filterType, int index, SelectionOperation operation )
		throws DataDefException;

	/**
	 * this method changes a filter condition's value(s) to other value(s).
	 *
	 * @param filterType an int to specify whether this range is in the
	 *			FILTER_GROUP collection or FILTER_RECORD collection.
	 * @param index the index of the field in the collection to be changed.
	 * @param values the array of values associated with the field in the
	 *			filter.
	 * @exception DataDefException thrown when the selection of a filter is
	 *			blocked.
	 */
	public void
	setFilterConditionValues( int filterType, int index, IFieldValue[] values )
		throws DataDefException;

	/**
	 * this method changes a filter condition's options to other values.
	 *
	 * @param filterType an int to specify whether this range is in the
	 *			FILTER_GROUP collection or FILTER_RECORD collection.
	 * @param index the index of the field in the collection to be changed.
	 * @param andWithPrevious and notSetTo1st booleans to specify additional options.
	 * @exception DataDefException thrown when the selection of a filter is
	 *			blocked.
	 */
	public void
	setFilterConditionOptions( int filterType, int index, boolean andWithPrevious, boolean notSetTo1st )
		throws DataDefException;

	/**
	 * this method changes a filter operator to another value.
	 *
	 * @param filterType an int to specify whether this operator is in the
	 *			FILTER_GROUP collection or FILTER_RECORD collection.
	 * @param index the index of the operator in the collection to be changed.
	 * @param newOp the string that will be the new operator in the filter.
	 * @exception DataDefException thrown when the selection of a filter is
	 *			blocked.
	 */
	public void
	setFilterOperator( int filterType, int index, String newOp )
		throws DataDefException;

	/**
	 * this method changes a filter's text to another string value.
	 *
	 * @param index the index of the field in the collection to be changed.
	 * @param newText the text string that will be the new one in the filter.
	 * @exception DataDefException thrown when the selection of a filter is
	 *			blocked.
	 */
	public void
	setFilterText( int index, String newText )
		throws DataDefException;

	/**
	 * this method removes a filter item from the collection
	 * at a certain position.
	 *
	 * @param filterType an int to specify whether this range is in the
	 *			FILTER_GROUP collection or FILTER_RECORD collection.
	 * @param insertionPoint the index where the item will be removed
	 *			from the collection.
	 * @exception DataDefException thrown when the removal of a filter is
	 *			blocked.
	 */
	public void
	removeFilter( int filterType, int insertionPoint )
		throws DataDefException;

	/**
	 * this method removes a filter item from the collection.
	 *
	 * @param filterType an int to specify whether this range is in the
	 *			FILTER_GROUP collection or FILTER_RECORD collection.
	 * @param item the item to be removed from the collection.
	 * @exception DataDefException thrown when the removal of a filter is
	 *			blocked.
	 */
	public void
	removeFilter( int filterType, IFieldRangeItem item )
		throws DataDefException;

	/**
	 * this method moves a filter item from a certain position to another
	 * position within the filter collection.
	 *
	 * @param filterType an int to specify whether this range is in the
	 *			FILTER_GROUP collection or FILTER_RECORD collection.
	 * @param fromIndex the index where the item was placed in the
	 *			collection.
	 * @param toIndex the index where the item will be moved to in
	 *			the collection.
	 * @exception DataDefException thrown when the move of a filter is
	 *			blocked.
	 */
	public void
	moveFilter( int filterType,
				int fromIndex,
				int toIndex )
		throws DataDefException;

	/**
	 * this method adds an ITable object to the collection of an
	 * IDataDocument's IDataDefinition.
	 *
	 * @param table ITable to be added to the IDataDefinition.
	 * @param connection to the Database that the Table will be associated with.
	 * @return the index in the DataDefinition's collection where the table is inserted.
	 * @exception DataDefException thrown when the addition of a table is
	 *			blocked.
	 */
	public int
	addTable( ITable table, IConnection connection )
		throws DataDefException;

	/**
	 * this method changes an ITable's ConnectionInfo to another ConnectionInfo value.
	 *
	 * @param index the index of the table to be changed in the collection.
	 * @param newInfo the ConnectionInfo to be assigned to the table.
	 * @exception DataDefException thrown when the assignment of ConnectionInfo to a table is
	 *			blocked.
	 */
	public void
	modifyTableConnectionInfo( int index, IConnectionInfo newInfo )
		throws DataDefException;

	/**
	 * this method removes an ITable from the DataDefinition of an
	 * IDataDocument at a certain position.
	 *
	 * @param index the index in the collection where the table will be removed.
	 * @exception DataDefException thrown when the removing the table is blocked.
	 */
	public void
	removeTable( int index )
		throws DataDefException;

	/**
	 * this method removes an ITable from the DataDefinition of an
	 * IDataDocument from the collection.
	 *
	 * @param table the ITable to be removed from the collection.
	 * @exception DataDefException thrown when the removing the table is blocked.
	 */
	public void
	removeTable( ITable table )
		throws DataDefException;

	/**
	 * this method adds an ITableLink that links two Tables together.
	 *
	 * @param sourceTable one ITable to be linked to another Table.
	 * @param targetTable one ITable to be linked from another Table.
	 * @param joinType the relationship to be used when linking the Table's
	 *          together.
	 * @param sourceField the field in the sourceTable to link from.
	 * @param targetField the field in the targetTable to link to.
	 * @return the index position the link was actually inserted to.
	 * @exception DataDefException thrown when the join is blocked.
	 */
	public int
	addTableLink( ITable sourceTable,
				  ITable targetTable,
				  TableJoinType joinType,
				  IField sourceField,
				  IField targetField  )
		throws DataDefException;


	/**
	 * this method changes an ITableLink's join type to another value.
	 *
	 * @param index the index position where the ITableLink is located.
	 * @param newJoinType the new join type for the table link.
	 * @exception DataDefException thrown when the assignment of a join is blocked.
	 */
	public void
	setTableLinkType( int index, TableJoinType newJoinType )
		throws DataDefException;

	/**
	 * this method removes an ITableLink from the collection of the
	 * IDataDefinition of the IDataDocument.
	 *
	 * @param index the index in the collection where the link will be removed
	 * @exception DataDefException thrown when the removal of a join is blocked.
	 */
	public void
	removeTableLink( int index )
		throws DataDefException;

	/**
	 * this method removes an ITableLink from the collection of the
	 * IDataDefinition of an IDataDocument.
	 *
	 * @param link the ITableLink to be removed from the collection.
	 * @exception DataDefException thrown when the removal of a join is blocked.
	 */
	public void
	removeTableLink( ITableLink link )
		throws DataDefException;

	/**
	 * this method adds a field link to the ITableLink
	 * at a certain position.
	 *
	 * @param index the index of the ITableLink.
	 * @param sourceFieldLink the field in the sourceTable to link from.
	 * @param targetFieldLink the field in the targetTable to link to.
	 * @return the index position the field link was actually inserted to.
	 * @exception DataDefException thrown when the linking is blocked.
	 */
	public int
	addTableFieldLink(  int index,
						IField sourceFieldLink,
						IField targetFieldLink )
		throws DataDefException;

	/**
	 * this method changes a field link's source and target fields
	 * to other fields in an ITableLink collection at a certain position.
	 *
	 * @param index the index of the ITableLink.
	 * @param insertionPoint the index of the field link to replace
	 *			in the collection.
	 * @param newSourceFieldLink the field in the sourceTable to link from.
	 * @param newTargetFieldLink the field in the targetTable to link to.
	 * @exception DataDefException thrown when the removal and linking is blocked.
	 */
	public void
	setTableFieldLink(  int index,
						int insertionPoint,
						IField newSourceFieldLink,
						IField newTargetFieldLink )
		throws DataDefException;

	/**
	 * this method removes a field link from the collection of the ITableLink
	 * of two linked Tables from the specified source and target fields.
	 *
	 * @param index the index of the ITableLink.
	 * @param sourceFieldLink the field in the sourceTable to link from.
	 * @param targetFieldLink the field in the targetTable to link to.
	 * @exception DataDefException thrown when the removal from a field link
	 *			is blocked.
	 */
	public void
	removeTableFieldLink(   int index,
							IField sourceFieldLink,
							IField targetFieldLink )
		throws DataDefException;

	/**
	 * this method removes a field link from the collection of the ITableLink
	 * of two linked Tables at a certain position.
	 *
	 * @param index the index of the ITableLink.
	 * @param insertionPoint the index where the field link will be removed
	 *			from the collection.
	 * @exception DataDefException thrown when the removal of a field link
	 *			is blocked.
	 */
	public void
	removeTableFieldLink(   int index,
							int insertionPoint )
		throws DataDefException;
		
	/**
	 * this method returns the index position of an equivalent parameter field
	 * in the collection as the given parameter field.
	 *
	 * @param field parameter field to find the equivalent one in the collection.
	 *
	 * @return index position of the equivalent parameter field, -1 if parameter field not found.
	 */
	public int
	findEquivalentParameterField( IParameterField field );
	
	/**
	 * this method returns the index position of an existing parameter with the given
	 * long name found in the collection.
	 *
	 * @param longName parameter field long name to find.
	 *
	 * @return index position of the equivalent parameter field, -1 if parameter field not found.
	 */
	public int
	findParameterFieldByLongName( String longName );
	
	/**
	 * this method returns the index position of an equivalent formula field
	 * in the collection as the given formula field.
	 *
	 * @param ffield formula field to find the equivalent one in the collection.
	 *
	 * @return index position of the equivalent formula field, -1 if formula field not found.
	 */
	public int
	findEquivalentFormulaField( IFormulaField ffield );
	
	/**
	 * this method returns the index position of an existing formula with the given
	 * long name found in the collection.
	 *
	 * @param longName formula field long name to find.
	 *
	 * @return index position of the equivalent formula field, -1 if formula field not found.
	 */
	public int
	findFormulaFieldByLongName( String longName );
	
	/**
	 * this method returns the index position of an equivalent result field
	 * in the collection as the given field.
	 *
	 * @param field  field to find the equivalent one in the collection.
	 *
	 * @return index position of the equivalent result field, -1 if result field not found.
	 */
	public int
	findEquivalentResultField( IField field );
	
	/**
	 * this method returns true if the field is contained in the result
	 * field collection.
	 *
	 * @param field  field to find in the collection.
	 *
	 * @return boolean whether the result field exists.
	 */
	public boolean
	isResultFieldExisted( IField field );
	
	/**
	 * this method performs a check to see if a field can be grouped on.
	 *
	 * @param field to be checked to determine if it can be used.
	 * @return boolean whether the field can be used for grouping.
	 */
	public boolean
	canGroupOnField( IField field );
	
	/**
	 * this method performs a check to see if a field can be sorted on.
	 *
	 * @param field to be checked to determine if it can be used.
	 * @return boolean whether the field can be used for sorting.
	 */
	public boolean
	canSortOnField( IField field );
	
	/**
	 * this method performs a check to see if a field can be used in a top N sort.
	 *
	 * @param field to be checked to determine if it can be used.
	 * @return boolean whether the field can be used for top N sorting.
	 */
	public boolean
	canTopNSortOnField( IField field );
	
	/**
	 * this method performs a check to see if a field can be summarized.
	 *
	 * @param field to be checked to determine if it can be used.
	 * @return boolean whether the field can be summarized.
	 */
	public boolean
	canSummarizeOnField( IField field );
	
	/**
	 * this method performs a check to see if a field is usable in a filter.
	 *
	 * @param filterType whether the filter to add to is a record or group filter.
	 * @param field to be checked to determine if it is usable in a filter.
	 * @return boolean whether the field can be added in the filter or not.
	 */
	public boolean
	canUseInFilter( int filterType, IField field );

	/**
	 * this method returns the index position of an equivalent group
	 * in the collection as the given group.
	 *
	 * @param group group to find the equivalent one in the collection.
	 *
	 * @return index position of the equivalent group, -1 if group not found.
	 */
	public int
	findEquivalentGroup( IGroup group );
	
	/**
	 * this method returns the index position of an equivalent table join
	 * in the collection as the given table join.
	 *
	 * @param link table join to find the equivalent one in the collection.
	 *
	 * @return index position of the equivalent table join, -1 if table join not found.
	 */
	public int
	findEquivalentTableLink( ITableLink link );
	
	/**
	 * this method returns true if the table link is contained in the
	 * table link collection.
	 *
	 * @param link  link to find in the collection.
	 *
	 * @return boolean whether the table link exists.
	 */
	public boolean
	isTableLinkExisted( ITableLink link );
	
	/**
	 * this method returns the index position of an equivalent table
	 * in the collection as the given table.
	 *
	 * @param table table to find the equivalent one in the collection.
	 *
	 * @return index position of the equivalent table, -1 if table not found.
	 */
	public int
	findEquivalentTable( ITable table );
	
	/**
	 * this method returns true if the table is contained in the
	 * table collection.
	 *
	 * @param table table to find in the collection.
	 *
	 * @return boolean whether the table exists.
	 */
	public boolean
	isTableExisted( ITable table );
	
	/**
	 * this method returns the index position of an equivalent field link
	 * in the collection as the given fields in the given table join.
	 *
	 * @param index the table join containing the field links.
	 * @param field_1 one field in a field link to find in the collection.
	 * @param field_2 the other field in a field link to find in the collection.
	 *
	 * @return index position of the equivalent field link, -1 if field link not found.
	 */
	public int
	findEquivalentFieldLink( ITableLink index,
							IField field_1,
							IField field_2 );
	
	/**
	 * this method returns true if the field link is contained in the
	 * field link collection of the given table join.
	 *
	 * @param index the table join containing the field links.
	 * @param field_1 one field in a field link to find in the collection.
	 * @param field_2 the other field in a field link to find in the collection.
	 *
	 * @return boolean whether the field link exists.
	 */
	public boolean
	isFieldLinkExisted( ITableLink index,
						IField field_1,
						IField field_2 );
	
	/**
	 * this method returns the index position of an equivalent field range item
	 * in the collection as the given field range item .
	 *
	 * @param filterType the type of the filter, record or group.
	 * @param item to find the equivalent one in the collection.
	 *
	 * @return index position of the equivalent fieldrangeitem, -1 if fieldrangeitem not found.
	 */
	 public int
	 findEquivalentFieldRangeItem(	int filterType,
									IFieldRangeItem item );
	
	/**
	 * this method returns true if the field range item is contained in the
	 * field range collection.
	 *
	 * @param filterType the type of the filter, record or group.
	 * @param item to find in the collection.
	 *
	 * @return boolean whether it is contained or not.
	 */
	public boolean
	isFieldRangeItemExisted( int filterType,
							 IFieldRangeItem item );
	
	/**
	 * this method returns a boolean whether the operator is a valid one or not.
	 *
	 * @param filterType the type of the filter, record or group.
	 * @param filterPosition position of the filter operator to verify.
	 * @param operator the string of the operator to be verified.
	 *
	 * @return boolean whether the operator is valid or not.
	 */
	public boolean
	isValidFilterOperator( int filterType, int filterPosition, String operator );
	
	/**
	 * this method returns the index position where the Field first occurs
	 * in the specified filter.
	 *
	 * @param filterType the type of the filter, record or group.
	 * @param index number of the filter to search.
	 * @param field to be found in the filter.
	 *
	 * @return index position in the filter of the field, -1 if not found.
	 */
	public int
	findFilterWithField( int filterType, int index, IField field );
	
	/**
	 * this method returns the index position where the Field first occurs
	 * in the sorts collection.
	 *
	 * @param index number of the sort to search.
	 * @param field to be found in the sort.
	 *
	 * @return index position in the sort of the field, -1 if not found.
	 */
	public int
	findSortWithField( int index, IField field );
	
	/**
	 * this method returns the index position where the Field first occurs
	 * in the group collection.
	 *
	 * @param index number of the group to search.
	 * @param field to be found in the group.
	 *
	 * @return index position in the group of the field, -1 if not found.
	 */
	public int
	findGroupWithField( int index, IField field );
	
	/**
	 * this method finds the index of the summary that uses the group.
	 *
	 * @param summaryIndex index of the summary to search.
	 * @param group to be found in the summaries.
	 *
	 * @return index position of the summary, -1 if not found.
	 */
	public int
	findSummaryWithGroup( int summaryIndex, IGroup group );
	
	/**
	 * this method returns the index position of the Table where the field
	 * first occurs in the datadefinition table collection.
	 *
	 * @param field to be found in a table.
	 *
	 * @return index position in the table collection of the field, -1 if not found.
	 */
	public int
	findTableWithField( IField field );
	
	/**
	 * this method identifies whether a table input-ed is in the database's collection.
	 * @param table to search for.
	 *
	 * @return boolean whether the table exists in the database collection.
	 */
	public boolean
	tableInDatabase( ITable table );
	
	/**
	 * this method returns a field matching the given field long name.
	 *
	 * @param longFieldName field long name to be found.
	 *
	 * @return match data field, if found.
	 */
	public IField
	findFieldByLongName( String longFieldName );
	
	/**
	 * this method calls to check whether the current IDataDocument can
	 * be executed.
	 *
	 * @return boolean whether the IDataDocument can be executed.
	 */
	public boolean
	canExecuteSQL();
	
	/**
	 * this method creates an "empty" ITableLink.
	 *
	 * @param sourceTable of the link.
	 * @param targetTable of the link.
	 *
	 * @return ITableLink empty table link.
	 */
	public ITableLink
	createTableLink( ITable sourceTable,
					  ITable targetTable );
	
	/**
	 * this method creates an "empty" IFieldRange.
	 *
	 * @param rd field in the range.
	 *
	 * @return IFieldRange empty field range.
	 */
	public IFieldRange
	createFieldRange( IField rd );
	
	/**
	 * this method creates an "empty" IFieldRangeDataItem.
	 *
	 * @param inRange range.
	 *
	 * @return IFieldRangeDataItem empty field range data item.
	 */
	public IFieldRangeDataItem
	createFieldRangeDataItem( IFieldRange inRange );
	
	/**
	 * this method creates a filter operator item.
	 *
	 * @param operator operator name.
	 *
	 * @return IFieldRangeOperatorItem filter operator.
	 */
	public IFieldRangeOperatorItem
	createFieldRangeOperatorItem( String operator );
	
	/**
	 * this method creates an "empty" IFilter.
	 *
	 * @return Filter.
	 */
	public IFilter
	createFilter();
	
	/**
	 * this method returns the group level of the given field.
	 *
	 * @return int the group level.
	 */
	public int
	getGroupLevel( IField field );
	
	/**
	 * this method returns the group level of the given group.
	 *
	 * @return int the group level.
	 */
	public int
	getGroupLevel( IGroup group );

	/**
	 * this method creates a ConnectionInfo with the same content as input one
	 *
	 * @return ConnectionInfo the new constructed one.
	 */
	public IConnectionInfo
	createConnectionInfo( IConnectionInfo input );

	/**
	 * this method sets whether the group by is pushed down.
	 */
	public void setPushDownGroupBy(boolean pushDownGroupBy) throws DataDefException;

	/**
	 * this method sets whether the data is saved with the document.
	 */
	public void setSaveDataWithDoc(boolean inSaveDataWithDoc) throws DataDefException;
	
	/**
	 * this method sets whether the group content view is used.
	 */
	public void setGroupContentView(boolean inGroupContentView) throws DataDefException;
	
	/**
	 * this method returns whether the group content view is used.
	 */
	public boolean isGroupContentView();
		
	/**
	 * Pushes pending changes through the controller and may throw DataDefException if they are
	 * rejected.
	 */
	public void
	flush()
	throws DataDefException;
	
}
