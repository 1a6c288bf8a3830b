/*
 * Supplies a Swing tree model over a connection directory fetched from a remote server, loading
 * each directory node's children lazily when the tree first counts them. The constructor fetches
 * the directory, using fetch options derived from the client option bits, and wraps it in a root
 * node. getChildCount then calls sendFetchingRequestIfNeeded, which goes through
 * fetchDirectoryItemDetail to request content or connection tables and fires insertion or
 * structure events to listeners. Logon failures lead to a logon prompt and retry; refused fetches
 * leave a dummy child and a status that treeCollapsed and treeExpanded step through so a later
 * expansion can retry. A favorites root is rebuilt on each favorite change, and fetchTableFields
 * batches field lookups for empty tables into one request.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocOtherException;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.request.CFetchConnectionTableDetailInfoRequest;
import com.valvovel.img.query.client.request.CFetchDirectoryItemPropertiesRequest;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.client.request.FetchConnectionDirRequestOptions;
import com.valvovel.img.query.client.request.IFetchConnectionTableDetailInfoRequest;
import com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesResult;
import com.valvovel.img.query.client.ui.ConnectionDirectoryNode;
import com.valvovel.img.query.client.ui.DbTableNode;
import com.valvovel.img.query.client.ui.DirectoryItemNode;
import com.valvovel.img.query.client.ui.GenericNode;
import com.valvovel.img.query.client.ui.LogonDialog;
import com.valvovel.img.query.client.ui.favorites.FavoriteChangeEvent;
import com.valvovel.img.query.client.ui.favorites.FavoriteChangeListener;
import com.valvovel.img.query.client.ui.favorites.FavoriteIDirectoryItem;
import com.valvovel.img.query.client.ui.favorites.FavoriteModel;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.CConnection;
import com.valvovel.img.query.datadefinition.DirectoryItemPropertyID;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class RemoteConnectionDirectoryTreeModel
    implements ConnectionDirectoryTreeModel, FavoriteChangeListener
{
    /**
     * Owner component for the logon dialog opened by promptLogon.
     */
    protected Component    m_parent;
    protected QueryResource m_queryResource;
    /**
     * Directory returned by the server; its UID tags every later request, and it is null until a
     * fetch succeeds and again after freeConnectionDirectory.
     */
    protected IConnectionDirectory  m_connectionDirectory;
    protected IRemoteServer     m_remoteServer;
    protected ErrorReporter m_errorReporter;
    protected ConnectionDirectoryNode m_rootNode;
    protected EventListenerList m_listenerList = new EventListenerList();
    /**
     * Bit mask of ConnectionDirectoryTreeModel flags; it picks the server fetch options and
     * whether a favorites root is added.
     */
    protected int m_nOptions = -1;
    /**
     * Favorites pseudo-folder currently added as an extra root; it is replaced on every favorite
     * change.
     */
    protected FavoriteIDirectoryItem m_FavoriteDirectory;
    /**
     * Scratch map from a directory connection to its request copy; it is filled and cleared within
     * one fetchTableFields call.
     */
    protected transient Hashtable m_htConnections;
    /**
     * True while fetchDirectoryItemDetail has a request or its logon prompt in progress; nested
     * fetches started meanwhile are refused instead of sent.
     */
    protected boolean m_bRequesting = false;

    public RemoteConnectionDirectoryTreeModel(Component parent,
        QueryResource queryResource, IRemoteServer remoteServer,
        ErrorReporter errorReporter, int nOptions)
    {
        m_parent = parent;
        m_queryResource = queryResource;
        m_remoteServer = remoteServer;
        m_errorReporter = errorReporter;
        m_nOptions = nOptions;

        // Builds the root at once, so constructing the model may already contact the server and
        // show a logon prompt.
        createRootNode();
    }

    public void finalize()
    {
        // Only traces finalization; no server resources are released here, that is
        // freeConnectionDirectory's job.
        Debug.TRACE_FINALIZE(this);
    }

    public IConnectionDirectory getIConnectionDirectory()
    {
        return m_connectionDirectory;
    }

    protected void createRootNode()
    {
        // Loops only when the security context was renewed after a logon failure; any other
        // failure leaves the directory as it was and still builds a root node.
        boolean bRetry;
        do
        {
            bRetry = false;
            try
            {
                if (m_remoteServer != null)
                {
                    // translate client option bits into server fetch bits
                    int nOptions = 0;
                    if ((m_nOptions & ConnectionDirectoryTreeModel.FOLDERS) != 0)
                        nOptions |= FetchConnectionDirRequestOptions.FOLDERSONLY;
                    if ((m_nOptions & ConnectionDirectoryTreeModel.REPORTS) != 0)
                        nOptions |= FetchConnectionDirRequestOptions.REPORTS;
                    if ((m_nOptions & ConnectionDirectoryTreeModel.CONNECTIONS) != 0)
                        nOptions |= FetchConnectionDirRequestOptions.CONNECTIONS;
                    if ((m_nOptions & ConnectionDirectoryTreeModel.CUBEVIEWS) != 0)
                        nOptions |= FetchConnectionDirRequestOptions.CUBEVIEWS;
                    if ((m_nOptions & ConnectionDirectoryTreeModel.CUBES) != 0)
                        nOptions |= FetchConnectionDirRequestOptions.CUBES;
                    // An empty mask is flagged by the debug assertion, but the request is still
                    // sent with zero options.
                    if (nOptions == 0)
                    {
                        Debug.ASSERT(false);
                    }
                    m_connectionDirectory = (IConnectionDirectory)
                        m_remoteServer.request(DataRequestType.fetchConnectionDirectoryRequest,
                            nOptions, null, null).getObject();
                }
            }
            catch (RemoteRequestErrorException e)
            {
                // -8: security context is no longer valid
                if (e.getResultInfo().getResultCode() == ResultCode.directoryItemLogonFailed)
                {
                    // The user is told before the context is invalidated and a fresh logon is
                    // started; the loop retries only if that logon makes the context valid again.
                    m_errorReporter.reportError("Msg.RemoteConnectionDirectoryTreeModel.LogonBecomesInvalid",
                        e.getMessage(m_queryResource));
                    m_remoteServer.invalidateSecurityContext();
                    m_remoteServer.logon();
                    if (m_remoteServer.getSecurityContextState() ==
                        SecurityContextState.VALID)
                    {
                        bRetry = true;
                    }
                }
                else
                {
                    m_errorReporter.reportError(e);
                }
            }
            catch (RemoteRequestException e)
            {
                m_errorReporter.reportError(e);
            }
        }
        while (bRetry);

        // Runs after the fetch so the favorites root can be attached to the directory just
        // received; with no directory it is built but not attached.
        if ((m_nOptions & ConnectionDirectoryTreeModel.FAVORITE_CONNECTIONS) != 0)
            addFavoriteDirectoryRoot();

        // The root node wraps whatever directory is held now, possibly null, so the tree always
        // has a root object.
        m_rootNode = new ConnectionDirectoryNode(m_connectionDirectory);
    }

    /**
     * Asks the server to release the directory by its UID, ignores any failure of that request,
     * and swaps in an empty root; the favorites listener is removed in any case.
     */
    public void freeConnectionDirectory()
    {
        if (m_connectionDirectory != null)
        {
            try
            {
                if (m_remoteServer !=  null)
                {
                    m_remoteServer.request(DataRequestType.freeDirectoryRequest,
                        0, m_connectionDirectory.getUID(), null);
                }
            }
            catch (RemoteRequestException ignore)
            {
            }

            m_connectionDirectory = null;
            m_rootNode = new ConnectionDirectoryNode(null);
        }

        if (m_FavoriteDirectory != null)
        {
            m_FavoriteDirectory.getFavoriteModel()
                .removeFavoriteChangeListener(this);
        }
    }

    /**
     * Returns the server's values for the requested property IDs, or null when no server is set or
     * the ID array is empty; remote failures are rethrown as QueryDocOtherException.
     */
    public Vector getItemProperties
        (IDirectoryItem directryItem,
         DirectoryItemPropertyID[] ids) throws QueryDocumentException
    {
        try
        {
            if (m_remoteServer != null && ids.length > 0)
            {
                return ((IFetchDirectoryItemPropertiesResult)(
                    m_remoteServer.request(new CFetchDirectoryItemPropertiesRequest
                        (directryItem, ids), m_connectionDirectory.getUID())
                            .getObject())).getPropertyValues();
            }
        }
        catch (RemoteRequestException e)
        {
            throw new QueryDocOtherException(e);
        }
        return null;
    }

    protected void addFavoriteDirectoryRoot()
    {
        // Registers this model as listener each time it runs; onFavoriteChange removes the old
        // registration first so there is only one.
        FavoriteModel favoriteModel =
            QueryApplication.GetApp().getFavoriteModel();

        favoriteModel.addFavoriteChangeListener(this);

        m_FavoriteDirectory =
            new FavoriteIDirectoryItem(favoriteModel, m_nOptions);
        // An empty favorites folder is not added as a root, so the tree shows no favorites branch
        // until a favorite exists.
        if (m_connectionDirectory != null && m_FavoriteDirectory.getChildCount() > 0)
        {
            m_connectionDirectory.addRoot(m_FavoriteDirectory);
        }
    }

    /**
     * Rebuilds the favorites root rather than patching it: detach the old root, create a new one
     * from the model, then refresh the whole tree from the root.
     */
    public void onFavoriteChange(FavoriteChangeEvent e)
    {
        if (m_FavoriteDirectory != null)
        {
            m_FavoriteDirectory.getFavoriteModel()
                .removeFavoriteChangeListener(this);
        }

        m_connectionDirectory.removeRoot(m_FavoriteDirectory);

        addFavoriteDirectoryRoot();

        fireTreeStructureChanged((GenericNode)getRoot());
    }

    /**
     * Collects tables that still have no fields, grouped by the connection item that is their tree
     * parent, and fetches details for all those connections in one request; returns true when
     * nothing needed fetching or the fetch succeeded, false after a reported failure or without a
     * server.
     */
    public boolean fetchTableFields(DbTableNode[] dbTableNodes)
    {
        Debug.ASSERT(m_connectionDirectory != null);

        if (m_htConnections == null)
            m_htConnections = new Hashtable();
        else
            m_htConnections.clear();

        for (int i = 0; i < dbTableNodes.length; i++)
        {
            DbTableNode node  = dbTableNodes[i];
            ITable      table = node.getTable();

            // Tables that already have fields are skipped, as are tables whose parent node is not
            // a connection item.
            if (table.getFieldCount() == 0)
            {
                TreeNode parentNode = node.getParent();
                if (parentNode instanceof DirectoryItemNode)
                {
                    IDirectoryItem di =
                        ((DirectoryItemNode)parentNode).getDirectoryItem();

                    if (di instanceof IConnection)
                    {
                        // Keyed by the directory item, so several tables under one connection
                        // share one request copy; with three empty tables under two connections,
                        // two copies are sent.
                        CConnection c = (CConnection)m_htConnections.get(di);
                        if (c == null)
                        {
                            c = new CConnection();
                            c.setUID(di.getUID());
                            c.setName(di.getName());
                            c.setPath(di.getPath());
                            c.setLocation(di.getLocation());
                            c.setItemType(di.getItemType());
                            c.setUserName(di.getUserName());
                            c.setPassword(di.getPassword());
                            c.setName(di.getName());
                            m_htConnections.put(di, c);
                        }

                        c.addTable(table);
                    }
                }
            }
        }

        int nConnections = m_htConnections.size();

        if (nConnections == 0)
        {
            return true;
        }

        CConnection[] connections = new CConnection[nConnections];
        int i = 0;
        // Values are copied into an array in the table's enumeration order; that order is reused
        // below to pair each reply with its key.
        for (Enumeration e = m_htConnections.elements();
            e.hasMoreElements(); i++)
                connections[i] = (CConnection)e.nextElement();

        boolean bSuccess = false;

        try
        {
            if (m_remoteServer != null)
            {
                IFetchConnectionTableDetailInfoRequest request =
                    (IFetchConnectionTableDetailInfoRequest)m_remoteServer.request
                        (new CFetchConnectionTableDetailInfoRequest(connections),
                            m_connectionDirectory.getUID()).getObject();

                // The i-th returned connection is matched with the i-th key, which relies on
                // keys() and elements() walking the unchanged table in the same order.
                i = 0;
                for (Enumeration e = m_htConnections.keys();
                    e.hasMoreElements(); i++)
                {
                    updateConnection((IConnection)e.nextElement(), dbTableNodes,
                        request.getConnection(i));
                }
                bSuccess = true;
            }
        }
        catch (RemoteRequestException e)
        {
            m_errorReporter.reportError(e);
        }
        // Cleared on success and failure alike so no connection copies outlive the call.
        m_htConnections.clear();
        return bSuccess;
    }

    /**
     * Appends every field of source to updatee in order; existing fields of updatee are kept.
     */
    protected void updateTable(ITable updatee, ITable source)
    {
        int fieldCount = source.getFieldCount();
        for (int j = 0; j < fieldCount; j++)
        {
            updatee.addField(source.getFields(j));
        }
    }

    /**
     * Copies fields from each returned table into a local table of the same alias, compared
     * ignoring case, then appends all returned table links to the local connection.
     */
    protected void updateConnection
        (IConnection updatee, DbTableNode[] dbTableNodes, IConnection source)
    {
        ITable updateTable, sourceTable;
        int j;

        for (int k = 0, count = source.getTableCount(); k < count; k++)
        {
            sourceTable = source.getTables(k);

            int size = updatee.getTableCount();

            // When the local connection holds fewer tables than the nodes passed in, its own table
            // list is searched; for example 2 local tables and 5 nodes takes this branch.
            if (size < dbTableNodes.length)
            {
                for (j = 0; j < size; j++)
                {
                    updateTable = updatee.getTables(j);
                    if (updateTable.getAlias().equalsIgnoreCase(
                        sourceTable.getAlias()))
                    {
                        updateTable(updateTable, sourceTable);
                        break;
                    }
                }
            }
            else
            {
                // Otherwise the passed nodes are searched, only among tables still without fields,
                // so a table filled by an earlier returned table is not matched again.
                for (j = 0; j < dbTableNodes.length; j++)
                {
                    updateTable = dbTableNodes[j].getTable();
                    if (updateTable.getFieldCount() == 0 &&
                        updateTable.getAlias().equalsIgnoreCase(
                            sourceTable.getAlias()))
                    {
                        updateTable(updateTable, sourceTable);
                        break;
                    }
                }
            }
        }

        for (int i = 0 , count = source.getTableLinkCount(); i < count; i++)
        {
            updatee.addTableLink(source.getTableLinks(i));
        }
    }

    // For TreeModel interface

    public Object getRoot()
    {
        return m_rootNode;
    }

    public int getChildCount(Object parent)
    {
        // Counting children can start a blocking fetch from the server for directory nodes. Other
        // node types are counted as they are. A node left pending or refused (status 1 to 4) keeps
        // its dummy child until treeExpanded retries it.
        if (parent instanceof DirectoryItemNode && ((DirectoryItemNode)parent).getStatus() == ITEM_STATUS.UNINIT)
        {
            sendFetchingRequestIfNeeded((DirectoryItemNode)parent);
        }

        return ((GenericNode)parent).getChildCount();
    }

    /**
     * Pure delegation; only getChildCount can trigger a fetch, so views that count children before
     * asking for them see loaded data.
     */
    public Object getChild(Object parent, int index)
    {
        return ((GenericNode)parent).getChild(index);
    }

    public boolean isLeaf(Object node)
    {
        return ((GenericNode)node).isLeaf();
    }

    public int getIndexOfChild(Object parent, Object child)
    {
        return ((GenericNode)parent).getIndexOfChild((GenericNode)child);
    }

    /**
     * Does nothing, so edits made through the view leave the model unchanged.
     */
    public void valueForPathChanged(TreePath path, Object newValue)
    {
    }

    public void addTreeModelListener(TreeModelListener l)
    {
        m_listenerList.add(TreeModelListener.class, l);
    }

    public void removeTreeModelListener(TreeModelListener l)
    {
        m_listenerList.remove(TreeModelListener.class, l);
    }

    /**
     * Notifies listeners that nChildCount children were inserted at consecutive indexes; for
     * nChildCount 3 and firstIndex 2 the event carries indexes 2, 3 and 4.
     */
    protected void fireTreeNodesInserted(GenericNode parent,
        int nChildCount, int firstIndex)
    {
        TreeModelEvent e = null;
        Object[] listeners = m_listenerList.getListenerList();
        // The listener list holds class and listener in pairs, so the loop steps by two from the
        // end; the event is built once and shared by all listeners.
        for (int i = listeners.length-2; i >= 0; i -= 2)
        {
            if (listeners[i] == TreeModelListener.class)
            {
                if (e == null)
                {
                    int[] childIndices = new int[nChildCount];
                    for (int j = 0; j < nChildCount; j++)
                        childIndices[j] = firstIndex + j;

                    e = new TreeModelEvent(this, parent.getPath(),
                        childIndices, null);
                }
                ((TreeModelListener)listeners[i+1]).treeNodesInserted(e);
            }
        }
    }

    /**
     * Tells listeners that everything below newValue changed, using its path; the event is created
     * lazily, so no event is built without listeners.
     */
    protected void fireTreeStructureChanged(GenericNode newValue)
    {
        TreeModelEvent e = null;
        Object[] listeners = m_listenerList.getListenerList();
        for (int i = listeners.length-2; i >= 0; i -= 2)
        {
            if (listeners[i] == TreeModelListener.class)
            {
                if (e == null)
                    e = new TreeModelEvent(this, newValue.getPath(), null, null);
                ((TreeModelListener)listeners[i+1]).treeStructureChanged(e);
            }
        }
    }

    /**
     * Loads a node's children and, for connections, their tables, then reports the change to
     * listeners; failures leave the node with a status and a dummy child for later retry.
     */
    protected void sendFetchingRequestIfNeeded(DirectoryItemNode node)
    {
        if (m_remoteServer == null)
            return;

        // A fetch is already in progress, for example while its logon prompt is open, so this node
        // is marked refused and keeps a dummy child instead of starting a nested request.
        if (m_bRequesting)
        {
            node.setStatus(ITEM_STATUS.REQUEST_CANCELED);
            node.setUseDummyNode(true);
            return;
        }

        try
        {
            node.setStatus(ITEM_STATUS.UNINIT);
            node.setUseDummyNode(false);

            IDirectoryItem di = node.getDirectoryItem();

            // Child count before the fetch, used to decide between an insertion event and a full
            // structure change.
            int nChildCount = node.getActualChildCount();
            boolean bChanged = false;

            boolean bFetchChildren =
                !di.getChildrenFetched() && !di.isLeaf();

            boolean bFetchHierarchy =
                !di.getHierarchyFetched() && !di.isHierarchyLeaf();

            // One content request serves both missing children and missing hierarchy; the returned
            // item replaces di so the table fetch below works on the updated item.
            if (bFetchChildren || bFetchHierarchy)
            {
                IDirectoryItem c = fetchDirectoryItemDetail(node.getStatus(),
                    DataRequestType.fetchDirectoryItemContentRequest, di);
                if (c != null)
                {
                    bChanged = true;
                    di = c;
                }
            }

            if (di instanceof IConnection &&
                !((IConnection)di).getDetailFetched())
            {
                IDirectoryItem c = fetchDirectoryItemDetail(node.getStatus(),
                    DataRequestType.fetchConnectionTablesRequest, di);
                if (c != null)
                {
                    bChanged = true;
                    di = c;
                }
            }

            if (!bChanged)
                return;

            node.setDirectoryItem(di);

            // A node with no prior children is refreshed whole; otherwise new children are taken
            // as appended, e.g. 2 before and 5 after gives an insertion of 3 at indexes 2 to 4.
            if (nChildCount == 0)
                fireTreeStructureChanged(node);
            else
                fireTreeNodesInserted(node, node.getChildCount() - nChildCount, nChildCount);
        }
        catch (AgentTimeoutException e)
        {
            // A timeout is treated as loss of the whole directory: it is fetched again and the
            // tree is refreshed from the new root.
            m_errorReporter.reportError(e);
            // reestablish the connection directory
            createRootNode();
            fireTreeStructureChanged(m_rootNode);
        }
        catch (RemoteRequestCanceledException e)
        {
            // Raised when the user cancels the logon prompt or the server rejects the request
            // order; the dummy child keeps the node expandable for a retry.
            node.setStatus(ITEM_STATUS.REQUEST_CANCELED);
            node.setUseDummyNode(true);
        }
        catch (RemoteRequestErrorException e)
        {
            m_errorReporter.reportError(e);
            // Every request error is reported, but only a logon failure marks the node for a later
            // logon prompt.
            if (e.getResultInfo().getResultCode() == ResultCode.directoryItemLogonFailed)
            {
                node.setStatus(ITEM_STATUS.LOGON_FAILED);
                node.setUseDummyNode(true);
            }
        }
        catch (RemoteRequestException e)
        {
            m_errorReporter.reportError(e);
        }
    }

    /**
     * Sends one request of the given type for di and returns the server's item, retrying after
     * each logon failure for as long as the user confirms the logon dialog.
     */
    protected IDirectoryItem fetchDirectoryItemDetail
        (int nStatus, int nReqType, IDirectoryItem di)
        throws RemoteRequestException
    {
        IDirectoryItem c = null;
        // the first logon failure on a fresh node is not reported
        boolean bSuppressError = (nStatus == ITEM_STATUS.UNINIT);
        boolean bRetry;
        do
        {
            bRetry = false;
            try
            {
                m_bRequesting = true;
                c = (IDirectoryItem)m_remoteServer.request(nReqType,
                    0, m_connectionDirectory.getUID(), di).getObject();
            }
            catch (RemoteRequestErrorException e)
            {
                // A logon failure reports the error unless it is the first one on a fresh node,
                // then prompts; after one pass all further failures are reported.
                if (e.getResultInfo().getResultCode() == ResultCode.directoryItemLogonFailed)
                {
                    if (!bSuppressError)
                    {
                        m_errorReporter.reportError(e);
                    }
                    bSuppressError = false;
                    if (promptLogon(di))
                    {
                        bRetry = true;
                    }
                    else
                    {
                        // Cancelling the prompt ends the loop as a cancelled request, which
                        // callers turn into a retryable node state.
                        throw new RemoteRequestCanceledException();
                    }
                }
                else
                {
                    throw e;
                }
            }
            catch (WrongRequestSequenceException e)
            {
                throw new RemoteRequestCanceledException();
            }
            finally
            {
                // Cleared in finally, which runs after the catch block, so the flag stays set
                // during the logon prompt and blocks nested fetches until the request ends.
                m_bRequesting = false;
            }
        }
        while (bRetry);

        return c;
    }

    // implementation of interface TreeExpansionListener

    public void treeExpanded(TreeExpansionEvent event)
    {
        Object last = event.getPath().getLastPathComponent();
        if (last instanceof DirectoryItemNode)
        {
            DirectoryItemNode node = (DirectoryItemNode)last;
            int nStatus = node.getStatus();
            if (nStatus == ITEM_STATUS.CAN_RESEND_REQUEST)
            {
                sendFetchingRequestIfNeeded(node);
            }
            else if (nStatus == ITEM_STATUS.CAN_REPROMPT_LOGON)
            {
                // For a logon failure the user is prompted first, and the fetch is sent again only
                // if the dialog is confirmed.
                if (promptLogon(node.getDirectoryItem()))
                {
                    sendFetchingRequestIfNeeded(node);
                }
            }
        }
    }

    /**
     * Collapsing turns a refused or logon-failed node into its retryable state, so the next
     * expansion handled by treeExpanded retries it.
     */
    public void treeCollapsed(TreeExpansionEvent event)
    {
        Object last = event.getPath().getLastPathComponent();
        if (last instanceof DirectoryItemNode)
        {
            DirectoryItemNode node = (DirectoryItemNode)last;
            int nStatus = node.getStatus();
            if (nStatus == ITEM_STATUS.REQUEST_CANCELED)
            {
                node.setStatus(ITEM_STATUS.CAN_RESEND_REQUEST);
            }
            else if (nStatus == ITEM_STATUS.LOGON_FAILED)
            {
                node.setStatus(ITEM_STATUS.CAN_REPROMPT_LOGON);
            }
        }
    }

    /**
     * Prefills the dialog with the item's stored credentials and writes the entered ones back only
     * when the user confirms; returns whether to retry, and disposes the dialog on every path.
     */
    protected boolean promptLogon(IDirectoryItem directoryItem)
    {
        LogonDialog    dialog = null;
        try
        {
            dialog = new LogonDialog(m_parent, m_queryResource, false, true);
            dialog.setUserId(directoryItem.getUserName());
            dialog.setPassword(directoryItem.getPassword());
            dialog.setTitle(m_queryResource.getString(
                "LogonDialog.DbLogonTitle"));
            dialog.showDialog(true);
            if (dialog.isOK())
            {
                directoryItem.setUserName(dialog.getUserId());
                directoryItem.setPassword(dialog.getPassword());
                return true;
            }
            else
            {
                return false;
            }
        }
        finally
        {
            if (dialog != null)
                dialog.dispose();
        }
    }
}
