package com.valvovel.img.query.client.datacontroller.event;

/**
 * An adapter class with empty implementations of all DataDefChangeListener methods.
 * This serves as a convenience implementation of the DataDefChangeListener interface.
 * Users can subclass this adapter class and just override the handler methods in which
 * they are interested.
 */
public class DataDefChangeAdapter implements DataDefChangeListener
{
    /**
     * Invoked when a TableSchema change occurs.
     * @param e The related SchemaChangeEvent.
     */
	public void onTableSchemaChanged(SchemaChangeEvent e) {}

    /**
     * Invoked when a TableLink change occurs.
     * @param e The related LinkingChangeEvent.
     */
	public void onTableLinkingChanged(LinkingChangeEvent e) {}

    /**
     * Invoked when TableConnectionInfo changes occur.
     * @param e The related DataDefChangeEvent.
     */
	public void onTableConnectionInfoChanged(DataDefChangeEvent e) {}
	
    /**
     * Invoked when a field gets added to or removed from a view. 
     * @param e The related FieldChangeEvent.
     */
	public void onFieldChanged(FieldChangeEvent e) {}
	
    /**
     * Invoked when a filter gets added to or removed from a view. 
     * @param e The related FilterChangeEvent.
     */
	public void onFilterChanged(FilterChangeEvent e) {}
	
    /**
     * Invoked when a sort gets added to or removed from a view. 
     * @param e The related SortChangeEvent.
     */
	public void onSortChanged(SortChangeEvent e) {}

    /**
     * Invoked when a group gets added to or removed from a view.
     * @param e The related GroupChangeEvent.
     */
    public void onGroupChanged(GroupChangeEvent e) {}

    /**
     * Invoked when a group filter gets added to or removed from a view.
     * @param e The related GroupFilterChangeEvent.
     */
    public void onGroupFilterChanged(GroupFilterChangeEvent e) {}

	
    /**
     * Invoked when a store procedure parameter gets added, removed or its value changes. 
     * @param e The related StoreProcParamChangeEvent.
     */
	public void onStoreProcParameterChanged(StoreProcParamChangeEvent e){}
	
    /**
     * Invoked when a formula gets changed.
     * @param e The related FormulaChangeEvent.
     */
	public void onFormulaChanged(FormulaChangeEvent e){}
	
	/**
	 * Called when a group of data definition changes begins; the event carries the nesting level
	 * of the transaction.
	 */
	public void onBeginTransaction(DataDefTransactionEvent e) {}
	/**
	 * Called when a group of changes ends; listeners may defer work between the begin and end
	 * calls to avoid reacting to each step.
	 */
	public void onEndTransaction(DataDefTransactionEvent e) {}

}
