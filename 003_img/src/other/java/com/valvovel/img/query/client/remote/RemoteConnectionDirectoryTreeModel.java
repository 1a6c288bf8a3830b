package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.ConnectionDirectoryNode;
import com.valvovel.img.query.client.ui.DirectoryItemNode;
import com.valvovel.img.query.client.ui.GenericNode;
import com.valvovel.img.query.client.ui.LogonDialog;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import java.awt.Component;

/**
* <code>RemoteConnectionDirectoryTreeModel</code> models a 
* connection directory that stores its node 
* information on server.
* RemoteConnectionDirectoryTreeModel implements the TreeModel, 
* and the TreeModel is a model used by a JTree and specifies 
* the required methods the JTree needs to display its 
* data and expand nodes as needed.
*/
public class RemoteConnectionDirectoryTreeModel 
	implements ConnectionDirectoryTreeModel 
{
	/** 
	* Stored a reference to parent component 
	*/
	protected Component                    m_parent;

	/** 
	* Stored the reference to query resource object 
	*/
	protected QueryResource                m_queryResource;

	/** 
	* Stored the reference to connection directory object 
	*/
	protected IConnectionDirectory         m_connectionDirectory;

	/** 
	* Stored the reference to remote server object 
	*/
	protected IRemoteServer                m_remoteServer;

	/** 
	* Stored the reference to ErrorReporter object 
	*/
	protected ErrorReporter                m_errorReporter;

	/** 
	* List of remote connection directory tree model listeners.
	*/
	protected EventListenerList            m_listenerList;

	/** 
	* Stored root node of the RemoteConnectionDirectoryTreeModel
	*/
	protected ConnectionDirectoryNode      m_rootNode;

	/** 
	* Stored the options passed with the connection directory request.
	*/
	protected int                          m_nOptions = -1;

	/** 
	* Whether a request is in progress.
	*/
	protected boolean                      m_bRequesting = false;

	/**
	* Construct a RemoteConnectionDirectoryTreeModel object.
	*
	* @param parent parent component
	* @param queryResource the reference to query resource object
	* @param remoteServer the reference to remote server object
	* @param errorReporter the reference to ErrorReporter object
	* @param nOptions the options passed with the connection 
	* 		  directory request.
	*/
	public RemoteConnectionDirectoryTreeModel (
		Component parent,
		QueryResource queryResource,
		IRemoteServer remoteServer,
		ErrorReporter errorReporter,
		int nOptions
	)
	{
		m_listenerList = new EventListenerList ();

		m_parent = parent;
		m_queryResource = queryResource;
		m_remoteServer = remoteServer;
		m_errorReporter = errorReporter;
		m_nOptions = nOptions;

		// This runs last because it reads m_remoteServer, m_nOptions and m_errorReporter, which
		// are set above.
		createRootNode ();
	}

	/**
	* Create root node of the RemoteConnectionDirectoryTreeModel.
	*/
	protected void createRootNode ()
	{
		try
		{
			/** 
			* Get the connection directory 
			*/
			if (m_remoteServer != null)
			{
				// This request carries no connection UID. If the server is null or the request
				// throws, m_connectionDirectory keeps its earlier value, which is null on the
				// first call.
				m_connectionDirectory =
					(IConnectionDirectory) m_remoteServer.request (
						0,
						m_nOptions,
						(String) null,
						(Object) null
					).getObject ();
			}
		}
		catch (RemoteRequestException requestException)
		{
			// A failure is only reported. The root node below is still built, possibly over a null
			// directory.
			m_errorReporter.reportError (requestException);
		}
		/** 
		* Create a default model to represent the 
		* specified connection directory
		*/
		m_rootNode = new ConnectionDirectoryNode (m_connectionDirectory);
	}

	/**
	* Remove connection directory from the remote server.
	*/
	public void freeConnectionDirectory ()
	{
		// This does nothing when no directory is held, so a second call is harmless.
		if (m_connectionDirectory != null)
		{
			try
			{
				if (m_remoteServer != null)
				{
					// Errors from this request are ignored, and the local state below is cleared
					// anyway.
					m_remoteServer.request (
						34,
						0,
						m_connectionDirectory.getUID (),
						(Object) null
					);
				}
			}
			catch (RemoteRequestException requestException)
			{}

			// An empty root node keeps the model usable. Listeners are not notified here.
			m_connectionDirectory = null;
			m_rootNode = new ConnectionDirectoryNode (null);
		}
	}

	/**
	* Returns the root of the tree.
	*
	* @return the root of the tree
	*/
	public Object getRoot ()
	{
		return m_rootNode;
	}

	/**
	* Returns the number of children of node. 
	* Returns 0 if the node is a leaf or if 
	* it has no children.
	*
	* @return the number of child
	*/
	public int getChildCount (Object node)
	{
		/** 
		* Send the fetching request if needed.
		*/
		if (node instanceof DirectoryItemNode)
		{
			// A JTree query can trigger a blocking server request here, and even a logon dialog.
			sendFetchingRequestIfNeeded ((DirectoryItemNode) node);
		}

		return ((GenericNode) node).getChildCount ();
	}

	/**
	* Returns the child of parent at index index in the parent's 
	* child array.
	*
	* @return the child of parent at index index
	*/
	public Object getChild (Object parent, int nIndex)
	{
		return ((GenericNode) parent).getChild (nIndex);
	}

	/**
	* Returns true if node is a leaf. 
	*
	* @return true if node is a leaf
	*/
	public boolean isLeaf (Object node)
	{
		return ((GenericNode) node).isLeaf ();
	}

	/**
	* Returns the index of child in parent.
	*
	* @return the index of child in parent
	*/
	public int getIndexOfChild (Object parent, Object child)
	{
		return ((GenericNode) parent).getIndexOfChild ((GenericNode) child);
	}

	/**
	* This operation does nothing.
	*/
	public void valueForPathChanged (TreePath path, Object newValue)
	{}

	/**
	 * Add a listener for the TreeNode events posted after the TreeNode changes.
	 *
	 * @param listener   a TreeModelListener that will be notified 
	 *                   when a tree node is changed.
	 */
	public void addTreeModelListener (TreeModelListener listener)
	{
		// The Class object is the key in the listener list. The fire methods match it by identity.
		m_listenerList.add (loadClass (
		    "javax.swing.event.TreeModelListener"),
		     listener);
	}

	/**
	 * Remove a listener previously added with addTreeModelListener().
	 *
	 * @see		#addTreeModelListener
	 * @param listener	the listener to remove.
	 */
	public void removeTreeModelListener (TreeModelListener listener)
	{
		m_listenerList.remove (loadClass (
		    "javax.swing.event.TreeModelListener"),
		     listener);
	}

	/**
 	 * Notify all listeners that have registered interest for
 	 * notification on this event type.  The event instance 
 	 * is lazily created using the parameters passed into 
 	 * the fire method.
 	 *
 	 * @see EventListenerList
 	 */
	protected void fireTreeNodesInserted (
		GenericNode parent,
		int         nInsertedCount,
		int         nStartIndex
	)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = m_listenerList.getListenerList ();
		TreeModelEvent e = null;
		// Process the listeners last to first, 
		// notifying those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			// The list holds pairs of listener class and listener, which is why the loop starts at
			// length - 2 and steps by 2.
			if (listeners[i] == loadClass ("javax.swing.event.TreeModelListener"))
			{
				// Lazily create the event:
				if (e == null)
				{
					int[] childIndices = new int[nInsertedCount];
					for (int j = 0; j < nInsertedCount; j++)
					{
						// For example, nStartIndex 3 and nInsertedCount 2 give indices {3, 4}.
						childIndices[j] = nStartIndex + j;
					}
					e = new TreeModelEvent (this, parent.getPath (), childIndices, null);
				}
				((TreeModelListener) listeners[i + 1]).treeNodesInserted (e);
			}
		}
	}

	/**
 	 * Notify all listeners that are interested in this event.
 	 * The event instance is lazily created using the 
 	 * parameters passed into the fire method.
 	 *
 	 * @see EventListenerList
 	 */
	protected void fireTreeStructureChanged (GenericNode parent)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = m_listenerList.getListenerList ();

		TreeModelEvent e = null;
		// Process the listeners last to first, 
		// notifying those that are interested 
		// in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == 
				loadClass ("javax.swing.event.TreeModelListener")
			)
			{
				if (e == null)
				{
					// Null child indices tell listeners that everything below the parent changed.
					e = new TreeModelEvent (this, parent.getPath (), null, null);
				}

				((TreeModelListener) listeners[i + 1]).treeStructureChanged (e);
			}
		}
	}

	/**
	* Send the fetching request if needed.
	*/
	protected void sendFetchingRequestIfNeeded (DirectoryItemNode parent)
	{
		// m_bRequesting stays true while the logon dialog is open, because catch runs before
		// finally. A nested getChildCount therefore cannot start a second fetch.
		if (!m_bRequesting && m_remoteServer != null)
		{
			try
			{
				// The status and dummy node are cleared before the request. The catch blocks set
				// them again on cancel or logon failure.
				parent.setStatus (ITEM_STATUS.UNINIT);
				parent.setUseDummyNode (false);

				/** 
				* Get the original directory item
				*/
				IDirectoryItem directoryItem = parent.getDirectoryItem ();

				/** 
				* Fetch the details of the directory item
				*/              
				boolean bChanged = false;
				/** 
				* Fetch the children or the hierarchy, if needed.
				*/
				if ( 
					(
						!directoryItem.getChildrenFetched () && 
						!directoryItem.isLeaf ()
					) ||
					(
						!directoryItem.getHierarchyFetched () && 
						!directoryItem.isHierarchyLeaf ()
					)
				)
				{
					// A null reply leaves the item and bChanged unchanged.
					IDirectoryItem newDirectoryItem = 
					fetchDirectoryItemDetail (
						33,
						directoryItem
					);
					if (newDirectoryItem != null)
					{
						directoryItem = newDirectoryItem;
						bChanged = true;
					}
				}

				// This tests the item that may have just been replaced, so the detail request
				// sends the newest item.
				if (directoryItem instanceof IConnection)
				{
					/** 
					* Fetch the connection details for the connection, if needed.
					*/
					IConnection connection = (IConnection) directoryItem;
					if (!connection.getDetailFetched ())
					{
						IDirectoryItem newDirectoryItem = 
						fetchDirectoryItemDetail (
							1,
							directoryItem
						);
						if (newDirectoryItem != null)
						{
							directoryItem = newDirectoryItem;
							bChanged = true;
						}
					}
				}

				if (bChanged)
				{
					// The count must be read before setDirectoryItem, which may add children. For
					// example, 2 before and 5 after gives 3 nodes inserted at index 2.
					int startIndex = parent.getActualChildCount ();
					/** 
					* Set the fetched directory item
					*/
					parent.setDirectoryItem (directoryItem);
					/** 
					* If any children is created, 
					* fire notifications.
					*/
					if (startIndex == 0)
					{
						fireTreeStructureChanged (parent);
					}
					else
					{
						fireTreeNodesInserted (
							parent,
							parent.getChildCount () - startIndex,
							startIndex
						);
					}
				}
			}
			catch (AgentTimeoutException timeoutException)
			{
				// A timeout rebuilds the whole tree. createRootNode requests the directory again.
				m_errorReporter.reportError (timeoutException);

				// Recreate the root node and refresh the whole tree
				createRootNode ();
				fireTreeStructureChanged (m_rootNode);
			}
			catch (RemoteRequestCanceledException canceledException)
			{
				// The dummy node keeps the node expandable. treeCollapsed turns this status into
				// CAN_RESEND_REQUEST.
				parent.setStatus (ITEM_STATUS.REQUEST_CANCELED);
				parent.setUseDummyNode (true);
			}
			catch (RemoteRequestErrorException errorException)
			{
				m_errorReporter.reportError (errorException);

				// -8: logon failure
				if (errorException.getResultInfo ().getResultCode () == -8)
				{
					parent.setStatus (ITEM_STATUS.LOGON_FAILED);
					parent.setUseDummyNode (true);
				}
			}
			catch (RemoteRequestException requestException)
			{
				// Other failures leave the status at UNINIT, so treeExpanded will not retry. Only
				// the next getChildCount call will.
				m_errorReporter.reportError (requestException);
			}
		}
	}

	/**
	* Fetch directory item
	*/
	protected IDirectoryItem fetchDirectoryItemDetail (
		int         nRequestMethod, 
		IDirectoryItem directoryItem)
	throws RemoteRequestException
	{
		IDirectoryItem newDirectoryItem = null;
		boolean bPromptLogon = false;
		do
		{
			// The flag is reset on every pass, so the loop repeats only after the logon dialog
			// returns OK.
			bPromptLogon = false;

			try
			{
				// Setting the flag inside try lets finally clear it even when the exception is
				// rethrown.
				m_bRequesting = true;
				newDirectoryItem = 
				(IDirectoryItem) m_remoteServer.request (
					nRequestMethod,
					0,
					m_connectionDirectory.getUID (),
					(Object) directoryItem
				).getObject ();
			}
			catch (RemoteRequestErrorException errorException)
			{
				/** 
				* If the exception is not caused by LOGON-FAILED (-8),
				* rethrow the exception.
				*/
				if (
					errorException.getResultInfo ().getResultCode () != -8
				)
				{
					throw errorException;
				}

				// On OK, the new credentials are written into directoryItem, and that same object
				// is sent on the next pass.
				if (promptLogon (directoryItem))
				{
					bPromptLogon = true;
				}
				else
				{
					throw errorException;
				}
			}
			finally
			{
				m_bRequesting = false;
			}
		}
		while (bPromptLogon);

		// This can be null if the server returned a null object.
		return newDirectoryItem;
	}

	/**
	* Send the fetching request after expanding the tree node.
	*/
	public void treeExpanded (TreeExpansionEvent event)
	{
		Object node = event.getPath ().getLastPathComponent ();
		if (node instanceof DirectoryItemNode)
		{
			// Only statuses set by treeCollapsed cause a refetch here. Other nodes fetch through
			// getChildCount.
			int nStatus = ((DirectoryItemNode) node).getStatus ();

			if (nStatus == ITEM_STATUS.CAN_RESEND_REQUEST)
			{
				sendFetchingRequestIfNeeded ((DirectoryItemNode) node);
			}
			else
			if (nStatus == ITEM_STATUS.CAN_REPROMPT_LOGON)
			{
				// If the dialog is cancelled, the status stays CAN_REPROMPT_LOGON and the next
				// expand prompts again.
				if (promptLogon (
					((DirectoryItemNode) node).getDirectoryItem ()
				))
				{
					sendFetchingRequestIfNeeded ((DirectoryItemNode) node);
				}
			}
		}
	}

	/**
	* Mark a canceled or failed node so the request can be
	* re-sent when it is expanded again.
	*/
	public void treeCollapsed (TreeExpansionEvent event)
	{
		Object node = event.getPath ().getLastPathComponent ();
		if (node instanceof DirectoryItemNode)
		{
			int nStatus = ((DirectoryItemNode) node).getStatus ();

			// A failure becomes retryable only after a collapse, so the expand that failed does
			// not loop.
			if (nStatus == ITEM_STATUS.REQUEST_CANCELED)
			{
				((DirectoryItemNode) node).setStatus (ITEM_STATUS.CAN_RESEND_REQUEST);
			}
			else
			if (nStatus == ITEM_STATUS.LOGON_FAILED)
			{
				((DirectoryItemNode) node).setStatus (ITEM_STATUS.CAN_REPROMPT_LOGON);
			}
		}
	}

	/**
	* Prompt logon dialog to get user ID and password.
	*
	* @return true if the logon is dialog is OK
	*/
	protected boolean promptLogon (IDirectoryItem directoryItem)
	{
		LogonDialog logonDialog =
			new LogonDialog (m_parent, m_queryResource, false, true);

		logonDialog.setUserId (directoryItem.getUserName ());
		logonDialog.setPassword (directoryItem.getPassword ());

		logonDialog.showDialog (true);
		if (logonDialog.isOK ())
		{
			// The entered credentials change the passed item in place and stay on it.
			directoryItem.setUserName (logonDialog.getUserId ());
			directoryItem.setPassword (logonDialog.getPassword ());
			return true;
		}

		return false;
	}

	//*****************************************************************************
	// Load a class by name, used for the listener type of the event list.
	//*****************************************************************************
	static Class loadClass (String className)
	{
		try
		{
			// Repeated lookups through the same loader return the same Class, which the identity
			// checks in the fire methods rely on.
			return Class.forName (className);
		}
		catch (ClassNotFoundException e)
		{
			// A missing listener class becomes an unchecked Error, so callers need no
			// checked-exception handling.
			throw new NoClassDefFoundError (e.getMessage ());
		}
	}
}
