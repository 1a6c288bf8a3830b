package com.valvovel.img.query.client.datacontroller.event;

import java.util.EventListener;

/**
 * This interface is implemented by classes that need to be notified of changes occured in a 
 * data definition. Whenever the source object's data definition gets changed, 
 * the registered listener will be notified of the change through the matching handler method.
 */

public interface DataDefChangeListener extends EventListener
{
    /**
     * Invoked when a TableSchema change occurs.
     * @param e The related SchemaChangeEvent.
     */
	public void onTableSchemaChanged(SchemaChangeEvent e);

    /**
     * Invoked when a TableLink change occurs.
     * @param e The related LinkingChangeEvent.
     */
	public void onTableLinkingChanged(LinkingChangeEvent e);

    /**
     * Invoked when TableConnectionInfo changes occur.
     * @param e The related DataDefChangeEvent.
     */
	public void onTableConnectionInfoChanged(DataDefChangeEvent e);
	
    /**
     * Invoked when a field gets added to or removed from a view. 
     * @param e The related FieldChangeEvent.
     */
	public void onFieldChanged(FieldChangeEvent e);
	
    /**
     * Invoked when a filter gets added to or removed from a view. 
     * @param e The related FilterChangeEvent.
     */
	public void onFilterChanged(FilterChangeEvent e);
	
    /**
     * Invoked when a sort gets added to or removed from a view. 
     * @param e The related SortChangeEvent.
     */
	public void onSortChanged(SortChangeEvent e);

    /**
     * Invoked when a group gets added to or removed from a view.
     * @param e The related GroupChangeEvent.
     */
    public void onGroupChanged(GroupChangeEvent e);

    /**
     * Invoked when a group filter gets added to or removed from a view.
     * @param e The related GroupFilterChangeEvent.
     */
    public void onGroupFilterChanged(GroupFilterChangeEvent e);

	
    /**
     * Invoked when a store procedure parameter gets added, removed or its value changes. 
     * @param e The related StoreProcParamChangeEvent.
     */
	public void onStoreProcParameterChanged(StoreProcParamChangeEvent e);

    /**
     * Invoked when a formula gets changed.
     * @param e The related FormulaChangeEvent.
     */
	public void onFormulaChanged(FormulaChangeEvent e);
	
	/**
	 * Marks the start of a group of changes; begin and end calls are expected to come in pairs at
	 * the same level.
	 */
	public void onBeginTransaction(DataDefTransactionEvent e);
	/**
	 * Marks the end of a group of changes started by the matching begin call at the same level.
	 */
	public void onEndTransaction(DataDefTransactionEvent e);
	
}
