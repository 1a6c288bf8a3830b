/*
 * A transaction event that carries a level number on top of the base change event.
 */
package com.valvovel.img.query.client.datacontroller.event;

public class DataDefTransactionEvent extends DataDefChangeEvent
{
	protected int m_nLevel;
	public DataDefTransactionEvent(Object eventSrc, int nLevel)
	{
		// Uses no operation, and both indexes are -1.
		super(eventSrc, DataDefChangeEvent.OPERATION_NOP, -1, -1);
		m_nLevel = nLevel;
	}
	public int getLevel()
	{
		return m_nLevel;
	}
}
