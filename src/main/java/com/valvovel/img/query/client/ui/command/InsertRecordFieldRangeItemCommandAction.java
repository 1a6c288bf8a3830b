/*
 * Inserts one filter condition per given field into the record or group filter at a chosen index,
 * each condition accepting any value. Around the new conditions it adds AND operators where the
 * neighbouring items are not already connectors or brackets, so the filter stays a joined chain.
 * All changes run inside one data-definition transaction, and the action reports that it cannot be
 * undone or redone.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.SelectionOperation;

public class InsertRecordFieldRangeItemCommandAction extends AbstractCommandAction 
{    
	protected static final String sm_sDefaultOperator = "AND";
    protected DataDefController m_dataDefController;
    protected IField[] m_aryRangeFields;
	protected int m_nFilterType;
	/**
	 * Position in the filter's item list for the first insertion; -1 is turned into the current
	 * item count, the end of the list, once the filter has items.
	 */
	protected int m_nInsertAtIndex;

    public InsertRecordFieldRangeItemCommandAction( DataDefController dataDefController, int filterType, int nInsertAtIndex, IField[] aryRangeFields )
    {
		super();
        m_dataDefController = dataDefController;
		m_nFilterType = filterType;
		m_nInsertAtIndex = nInsertAtIndex;
        m_aryRangeFields = aryRangeFields;
    }

    public void perform() throws CommandException 
    {
        Debug.TRACE( "perfrom: " + toString() );
        // The transaction is opened before the try, so endTransaction in finally runs only after
        // it has started.
        m_dataDefController.beginTransaction();
        try 
        {
            IDataDefinition dataDefinition = m_dataDefController.getDataDefinition();
            // filter type 1 is the record filter, anything else the group filter
            IFilter filter =
                ( m_nFilterType == DataDefController.FILTER_RECORD ) ?
				dataDefinition.getRecordFilter() : dataDefinition.getGroupFilter();
            int insertAt = m_nInsertAtIndex;
            // Example: with items [A, AND, B], index -1 and one usable field X, the before-step
            // turns -1 into 3, finds B rather than a connector, inserts AND at 3 and returns 4; X
            // is added at 4 and the index moves to 5, past the last item, so the after-step adds
            // nothing.
            for( int i = 0; i < m_aryRangeFields.length; i++ )
            {
                IField rangeField = m_aryRangeFields[i];
                // Null fields and fields the controller rejects for this filter type are skipped
                // without any operator being added.
                if( rangeField != null && m_dataDefController.canUseInFilter( m_nFilterType, rangeField ) )
                {
                    insertAt = insertDefaultOperaterBefore( filter, insertAt );
                    m_dataDefController.addFilterCondition( m_nFilterType, insertAt, rangeField, SelectionOperation.anyValue, null, true, true );
					// With -1 the condition is placed without an explicit index and the index
					// stays -1; on the next field the before-step converts it to the item count.
					if( insertAt >= 0 )
						insertAt += 1;
                }
            }
			// Joins the last inserted condition to whatever item already follows it.
			insertDefaultOperatorAfter( filter, insertAt );
        }
        catch( DataDefException e )
        {
            throw new CommandException( e );
        }
        finally
        {
            m_dataDefController.endTransaction();
        }
    }

    public void undo() throws CommandException 
    {
        Debug.ASSERT( false );
    }

    public void redo() throws CommandException 
    {
        Debug.ASSERT( false );
    }

    public boolean canUndo() 
    {
        return false;
    }

    public boolean canRedo() 
    {
        return false;
    }

	/**
	 * Lists the filter kind, the requested index and the long names of the non-null fields, for
	 * trace output.
	 */
	public String toString()
	{
		String str = super.toString() + "(";

		str += "Filter type=" + ( m_nFilterType == DataDefController.FILTER_RECORD ? "Record" : "Group" ) + ", ";
		str += "Insert at index=" + m_nInsertAtIndex + ", ";
		str += "FieldRangeItems=[";

        for( int i = 0; i < m_aryRangeFields.length; i++ )
        {
            IField rangeField = m_aryRangeFields[i];
			if( rangeField == null )
				continue;
			if( i > 0 )
				str += ", ";
			str += rangeField.getLongName();
        }
		str += "])";
		return str;
	}
	
	/**
	 * Adds AND before the insert point unless the previous item is already AND, OR or "(". Returns
	 * the adjusted index: with 3 items and nInsertAt -1 it becomes 3, and an added operator moves
	 * it to 4.
	 */
	public int insertDefaultOperaterBefore( IFilter condition, int nInsertAt ) throws DataDefException
	{
		boolean insert = true;
		if( nInsertAt == -1 && condition.getFieldRangeItemCount() > 0 )
			nInsertAt = condition.getFieldRangeItemCount();
		// No operator is added at the start of the list, or when the filter was empty and the
		// index is still -1.
		if( nInsertAt >= 1 )
		{
			IFieldRangeItem rangeItem = condition.getFieldRangeItems( nInsertAt - 1 );
			if( rangeItem instanceof IFieldRangeOperatorItem )
			{
				String operator = ((IFieldRangeOperatorItem)rangeItem).getOperator();
				if( operator.equalsIgnoreCase( "AND" ) || operator.equalsIgnoreCase( "OR" ) )
					insert = false;
				else if( operator.equals( "(" ) )
					insert = false;
			}
			if( insert )
			{
				m_dataDefController.addFilterOperator( m_nFilterType, nInsertAt, sm_sDefaultOperator );
				if( nInsertAt >= 0 )
					nInsertAt += 1;
			}
		}
		return nInsertAt;
	}
	/**
	 * Adds AND at nInsertAt when the item already there is not AND, OR or ")", and returns the
	 * index past it; an index outside the current items, including -1, is returned unchanged with
	 * nothing added.
	 */
	public int insertDefaultOperatorAfter( IFilter condition, int nInsertAt ) throws DataDefException
	{
		boolean insert = true;
		if( nInsertAt < 0 || nInsertAt >= condition.getFieldRangeItemCount() )
			return nInsertAt;
		IFieldRangeItem rangeItem = condition.getFieldRangeItems( nInsertAt );
		if( rangeItem instanceof IFieldRangeOperatorItem )
		{
			String operator = ((IFieldRangeOperatorItem)rangeItem).getOperator();
			if( operator.equalsIgnoreCase( "AND" ) || operator.equalsIgnoreCase( "OR" ) )
				insert = false;
			else if( operator.equalsIgnoreCase( ")" ) )
				insert = false;
		}
		if( insert )
		{
			m_dataDefController.addFilterOperator( m_nFilterType, nInsertAt, sm_sDefaultOperator );
			nInsertAt += 1;
		}
		return nInsertAt;
	}
}
