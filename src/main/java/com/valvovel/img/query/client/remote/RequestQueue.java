package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.request.DataRequestType;
import java.util.Vector;

/**
 * Queue of requests to be communicated to the server.
 * <p>
 * Fetch requests are queued with a lowered priority.
 */

public class RequestQueue extends Vector
{
	public RequestQueue()
	{
		super();
	}


	/**
	 * Gets all request entries in the queue.
	 * <p>
	 * Note - this method must be called only when the object is locked.
	 *
	 * @returns	all current request entries in the queue (null if empty).	
	 */
	public synchronized CRequestEntry[] getRequests()
	{
		CRequestEntry[] entries;

		// Returns null rather than an empty array when the queue is empty.
		if (size() > 0)
		{
			entries = new CRequestEntry[size()];

			for (int i = 0; i < entries.length; ++ i)
				entries[i] = (CRequestEntry) this.elementAt(i);

			return entries;
		}

		return null;
	}

	/**
	 * Gets the head entry in the queue.
	 * <p>
	 * Note - this method must be called only when the object is locked.
	 *
	 * @returns	head request entry in the queue (null if empty).	
	 */
	public synchronized CRequestEntry getHead()
	{
		if (size() > 0)
			return (CRequestEntry) this.elementAt(0);

		return null;
	}

	/**
	 * Pops the head entry from the queue.
	 * <p>
	 * Note - this method must be called only when the object is locked.
	 *
	 * @returns	head request entry in the queue (null if empty).	
	 */
	public synchronized CRequestEntry popHead()
	{
		// On an empty queue this returns null and removes nothing.
		CRequestEntry entry = getHead();
		removeHead();
		return entry;
	}

	/**
	 * Removes the head request entry from the queue.
	 * <p>
	 * Note - this method must be called only when the object is locked.
	 */
	public synchronized void removeHead()
	{
		if (size() > 0)
			removeElementAt(0);
	}

	/**
	 * Adds an request entry to the queue.
	 * <p>
	 * Note - this method must be called only when the object is locked.
	 *
	 * @param	requestEntry		request entry.
	 */
	public synchronized void addRequest(CRequestEntry requestEntry)
	{
		// decrement priority first if it is a fetch request
		if (isFetchRequest(requestEntry.m_nReqType))
		{
			// Fetch requests drop one level, so an entry of the same nominal priority that is not
			// a fetch goes ahead of them. This mutates the caller's entry.
			-- requestEntry.m_nPriority;
		}

		// enqueue the request according to its priority

		boolean bAdded = false;
		int nSize = this.size();

		for (int i = 0; i < nSize; ++ i)
		{
			CRequestEntry reqEntryRunner = (CRequestEntry) this.elementAt(i);

			// Insert before the first entry with strictly lower priority, so entries of equal
			// priority keep their arrival order.
			if (reqEntryRunner.m_nPriority < requestEntry.m_nPriority)
			{
				this.insertElementAt(requestEntry, i);
				bAdded = true;
				break;
			}
		}

		if (!bAdded)
			this.addElement(requestEntry);

		// Wakes one thread waiting on this queue's monitor, such as a request thread blocked on an
		// empty queue.
		this.notify();
	}

	/**
	 * Returns whether a request is a fetch operation.
	 */
	protected boolean isFetchRequest(int nReq)
	{
		// request IDs of fetch operations
		switch (nReq)
		{
			case DataRequestType.fetchConnectionDirectoryRequest:
			case DataRequestType.fetchConnectionDetailInfoRequest:
			case DataRequestType.fetchDataDocumentRequest:
			case DataRequestType.fetchTotallerNodeRequest:
			case DataRequestType.fetchRowsetRequest:
			case DataRequestType.fetchReportPageRequest:
			case DataRequestType.fetchReportTotallerRequest:
			case DataRequestType.fetchReportNavigationInfoRequest:
			case DataRequestType.fetchReportLastPageRequest:
			case DataRequestType.fetchReportSearchInfoRequest:
			case DataRequestType.fetchReportDrillDownChartInfoRequest:
			case DataRequestType.fetchReportExportRequest:
			case DataRequestType.fetchDirectoryItemContentRequest:
			case DataRequestType.freeDirectoryRequest:
			case DataRequestType.fetchBrowseDataRequest:
			case DataRequestType.fetchSearchResultRequest:
			case DataRequestType.fetchSimpleTotallerNodeRequest:
			case DataRequestType.fetchSQLFunctionsRequest:
				return true;

			default:
				return false;
		}
	}
}
