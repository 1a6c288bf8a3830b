/*
 * Lets a caller wait for a remote request: block waits on this object's monitor until requestDone
 * stores the result and wakes it.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.communication.IResultInfo;

/**
 * Struct for request listener that also provides facility for blocking.
 */
class BlockRemoteRequestListener
	implements
		RemoteRequestListener
{
	protected IResultInfo	m_resultInfo;
	protected boolean		m_bRequestDone = false;

	synchronized public IResultInfo getResultInfo() { return m_resultInfo; }

	public BlockRemoteRequestListener()
	{
	};

	synchronized public void block()
	{
		// The loop absorbs interrupts and spurious wakeups; if requestDone already ran, block
		// returns at once.
		while ( false == m_bRequestDone )
		{
			try
			{
				this.wait();
			}
			catch ( InterruptedException e )
			{
			}
		}
	}

	public void requestDone( RemoteRequestEvent event )
	{
		synchronized ( this )
		{
			m_resultInfo = event.getResultInfo();
			m_bRequestDone = true;
			this.notify();
		}
	}
};
