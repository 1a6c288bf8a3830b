/*
 * Caches query results fetched from a remote document, keeping one rowset per group path and a
 * tree of group subtotal nodes, and serves them to table and tree views. Each cached rowset has a
 * validity flag in rowsetValidMap and a record-number-to-row-index table in recordNumberMap, which
 * is keyed by the rowset instance. Data-definition, column-config and document-settings events
 * mark these caches dirty. getTargetRowset and validateTotaller then refetch lazily, and
 * needFetchData gates most of those fetches. Missing record batches are paged in on demand, and
 * every change is broadcast to registered listeners as a RowsetChangeEvent.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.DocumentSettingsEvent;
import com.valvovel.img.query.client.DocumentSettingsListener;
import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeListener;
import com.valvovel.img.query.client.datacontroller.event.DataDefTransactionEvent;
import com.valvovel.img.query.client.datacontroller.event.FieldChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.FilterChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.FormulaChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.GroupChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.GroupFilterChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.LinkingChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.SchemaChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.SortChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.StoreProcParamChangeEvent;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.request.CRowsetRequest;
import com.valvovel.img.query.client.request.IRowsetRequest;
import com.valvovel.img.query.client.request.ISQLStatementResult;
import com.valvovel.img.query.client.rowset.BrowseFieldChangeEvent;
import com.valvovel.img.query.client.rowset.BrowseFieldChangeListener;
import com.valvovel.img.query.client.rowset.CBrowseDataStore;
import com.valvovel.img.query.client.rowset.DefaultRowsetColumnConfig;
import com.valvovel.img.query.client.rowset.IBrowseDataStore;
import com.valvovel.img.query.client.rowset.RecordSearchTableModel;
import com.valvovel.img.query.client.rowset.RowsetChangeEvent;
import com.valvovel.img.query.client.rowset.RowsetChangeListener;
import com.valvovel.img.query.client.rowset.RowsetColumnConfig;
import com.valvovel.img.query.client.rowset.RowsetColumnConfigEvent;
import com.valvovel.img.query.client.rowset.RowsetColumnConfigListener;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.command.EditTableConnectionInfoCommand;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.CSpecialField;
import com.valvovel.img.query.datadefinition.IDBField;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.ISpecialField;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.SpecialFieldType;
import com.valvovel.img.query.rowset.CGroupPath;
import com.valvovel.img.query.rowset.CRecordBatch;
import com.valvovel.img.query.rowset.CRowset;
import com.valvovel.img.query.rowset.CRowsetMetaData;
import com.valvovel.img.query.rowset.IGroupPath;
import com.valvovel.img.query.rowset.IRecord;
import com.valvovel.img.query.rowset.IRecordBatch;
import com.valvovel.img.query.rowset.IRowset;
import com.valvovel.img.query.rowset.IRowsetMetaData;
import com.valvovel.img.query.rowset.ITotallerNode;
import javax.swing.ListModel;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableModel;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Acts as the RowsetManager for views, and also listens to its own column config and to the
 * document settings so it can invalidate cached rowsets.
 */
public class DefaultRowsetManager 
	implements RowsetManager, RowsetColumnConfigListener, DocumentSettingsListener
{
	/**
	 * Holds both rowset-change and browse-field listeners as class/listener pairs; the fire
	 * methods pick entries by comparing the class key.
	 */
	protected EventListenerList listenerList = new EventListenerList();

// fields
	
	protected ISpecialField m_recordNumField = new CSpecialField(SpecialFieldType.recordNumber);
	/**
	 * Added only to search-result metadata, after the record-number field.
	 */
	protected ISpecialField m_recordGroupPathField = new CSpecialField(SpecialFieldType.recordGroupPath);
	
// totaller data

	// remote document interface
	protected IRemoteDocument m_remoteDocument;
	/**
	 * Source of the data definition, the error reporter and the database; the constructor
	 * registers the data-definition change handler here.
	 */
	protected DefaultDataController m_dataDefController;

	//  keeps the root totaller node
	protected ITotallerNode rootTotaller;

	// group path -> CRowset
	protected Hashtable rowsetMap = new Hashtable();
	
	// group path -> Boolean: if the rowset is valid
	protected Hashtable rowsetValidMap = new Hashtable();
	
	// rowset -> Hashtable: recordNumber <-> record ordinal
	protected Hashtable recordNumberMap = new Hashtable();

	// when doc has group, there is a current rowset node
	protected ITotallerNode currentRowsetGroup;

	// constants
	protected static final IGroupPath nullGroupPath = new CGroupPath();
	/**
	 * One shared empty rowset is stored by setNullRowset for any path that has no data to show, so
	 * several map entries can point to the same instance.
	 */
	protected static final IRowset nullRowset = new CRowset(new CRowsetMetaData());
	
	/**
	 * False means the totaller tree must be refetched; it is set to true at the start of a root
	 * fetch, so a failed root fetch still leaves it marked valid.
	 */
	protected boolean bValidTotaller = false;
	/**
	 * Read by needFetchData; setVisible revalidates only on a change to true.
	 */
	protected boolean m_bVisible = true;

	// view settings
	protected IDocumentSettings m_documentSettings;
	
	/**
	 * Cache of browse-field values, grown to the largest requested count and filled by
	 * fetchBrowseData.
	 */
	protected IBrowseDataStore browseStore = new CBrowseDataStore();
	protected DefaultRowsetColumnConfig m_columnConfig;
	protected QueryResource m_queryResource;
	protected Component m_dlgParent;
	
	// protect from recursive calls
	protected transient boolean m_bInDataControllerTransaction = false;
	/**
	 * Re-entry guards: while one is set, the matching fetch method returns at once instead of
	 * issuing a nested request.
	 */
	protected boolean m_bFetchingSubtotaller = false;
	/**
	 * Also checked by fetchRecordBatchContains, so batch fetches are skipped while a whole rowset
	 * is loading.
	 */
	protected boolean m_bFetchingRowset = false;
	/**
	 * Set only around the batch request in fetchRecordBatchContains.
	 */
	protected boolean m_bFetchingRecordBatch = false;
	
	/**
	 * Set only while requestRecordNumber's request is running; getLastActualRecordN and
	 * fetchRecordBatchContains check it to avoid nested record-number requests.
	 */
	private boolean bRequestingRecordNumber = false;
	
	final static boolean
	REFRESH_AFTER_COLUMN_VISIBILITY_CHANGED = false;

	/**
	 * Turns data-definition events into dirty marks on the cached rowsets and, for most events, on
	 * the totaller too; each mark tries to revalidate at once through validateTargetRowset or
	 * validateTotaller.
	 */
	class DataDefChangeHandler implements DataDefChangeListener
	{
	// handler data
		protected boolean m_bGroupChanged = false;
		
		public DataDefChangeHandler()
		{
		}
		
		/**
		 * Schema changes leave all caches untouched here.
		 */
		public void onTableSchemaChanged(SchemaChangeEvent event)
		{
		}
	
		/**
		 * Linking changes leave all caches untouched here.
		 */
		public void onTableLinkingChanged(LinkingChangeEvent event)
		{
		}
	
		/**
		 * New connection info can change every result, so both the rowsets and the totaller are
		 * marked dirty.
		 */
		public void onTableConnectionInfoChanged(DataDefChangeEvent event)
		{
			setRowsetDirty();
			setTotallerDirty();
		}
	
		/**
		 * Only the rowsets are marked dirty; the totaller tree is kept as is.
		 */
		public void onFieldChanged(FieldChangeEvent event)
		{
			setRowsetDirty();
		}
	
		public void onFilterChanged(FilterChangeEvent event)
		{
			setRowsetDirty();
			setTotallerDirty();
		}
	
		public void onSortChanged(SortChangeEvent event)
		{
			setRowsetDirty();
			setTotallerDirty();
		}
	
		/**
		 * The flag is read when the outermost transaction ends, which may then drop the whole tree
		 * if no groups remain.
		 */
		public void onGroupChanged(GroupChangeEvent event)
		{
			setRowsetDirty();
			setTotallerDirty();
			m_bGroupChanged = true;
		}
	
		public void onGroupFilterChanged(GroupFilterChangeEvent event)
		{
			setRowsetDirty();
			setTotallerDirty();
		}
	
		/**
		 * Also notifies browse-field listeners so their value lists can be requeried.
		 */
		public void onStoreProcParameterChanged(StoreProcParamChangeEvent event)
		{
			setRowsetDirty();
			setTotallerDirty();
			fireBrowsetChange();
		}
	
		public void onFormulaChanged(FormulaChangeEvent event)
		{
			setRowsetDirty();
			setTotallerDirty();
		}

		/**
		 * Only level 1 sets the flag; while it is set, needFetchData returns false, so the dirty
		 * marks raised inside the transaction do not trigger server requests.
		 */
		public void onBeginTransaction(DataDefTransactionEvent event)
		{
			if (event.getLevel() == 1)
				m_bInDataControllerTransaction = true;
		}
	
		/**
		 * Clearing the flag first lets validateAndFireChange fetch; the finally block resets
		 * m_bGroupChanged even if the cleanup throws.
		 */
		public void onEndTransaction(DataDefTransactionEvent event)
		{
			if (event.getLevel() == 1) {
				m_bInDataControllerTransaction = false;
				try {
					// When the last group was removed, the tree, the current group and the
					// null-path rowset are discarded so the flat view is requested again.
					if (!documentHasGroup() && m_bGroupChanged) {
						if (rootTotaller != null) {
							flushTotaller();
							fireTotallerChange(null);
							setCurrentRowsetGroup(null);
							flushNullGroupPathRowset();
						}
					}
					if (isAutoRefresh())
						validateAndFireChange();
				} finally {
					m_bGroupChanged = false;
				}
			}
		}

	};
	
	/**
	 * Registers the handlers before the caches are set up. Starts with a valid totaller and a
	 * valid empty rowset for the null path, so getTargetRowset finds an entry and fetches nothing
	 * until something marks it dirty.
	 */
	public DefaultRowsetManager(IRemoteDocument remoteDocument, QueryResource queryResource, IDocumentSettings ds, DefaultDataController controller, Component dlgParent)
	{
		m_queryResource = queryResource;
		m_dlgParent = dlgParent;
		
		m_remoteDocument = remoteDocument;
		m_dataDefController = controller;
		
		// listen to data controller changes
		getController().addDataDefChangeListener(new DataDefChangeHandler());
		
		// view settings
		m_documentSettings = ds;
		m_documentSettings.addDocumentSettingsListener(this);
		
		// init
		bValidTotaller = true;
		setNullRowset(nullGroupPath);
		m_columnConfig = new DefaultRowsetColumnConfig(controller);
		m_columnConfig.addRowsetColumnConfigListener(this);
	}

	/**
	 * Notify doc to get subtotaler data
	 *
	 * @return  true if subtotaler fetched from server successfully
	 */
	public boolean fetchSubTotallerFromServer(ITotallerNode node)
		throws RemoteRequestCanceledException, RemoteRequestErrorException
	{
		// With no groups there is no tree to fetch: any old tree is dropped, listeners are told,
		// the current group is cleared, and true is returned.
		if (!documentHasGroup()) {
			if (rootTotaller != null) {
				flushTotaller();
				fireTotallerChange(node);
				setCurrentRowsetGroup(null);
			} 
			return true;	// no group 
		}

		// A null node means the root, which is requested with the empty null group path.
		boolean bFetchRoot = (node == null);
		IGroupPath groupPath = (bFetchRoot) ? nullGroupPath : node.getGroupPath();
		boolean bRet = true;
		int options = 1;

		// A nested call while a fetch is running returns true without making a request.
		if (!m_bFetchingSubtotaller) {
			try {
				m_bFetchingSubtotaller = true;
				// Marked valid before the request, so a failed or cancelled root fetch is not
				// retried until the next dirty mark.
				if (bFetchRoot)
					bValidTotaller = true;

				// do request
				IResultInfo resultInfo;
				
				// Request code 43 is sent with the group path; the reply object is expected to be
				// a totaller node.
				resultInfo = m_remoteDocument.request(43, options, groupPath);
				ITotallerNode queriedNode = (ITotallerNode) resultInfo.getObject();

				// we can't get any data?
				if (queriedNode == null) {
					// An empty reply is given result code -14 before checkError. The catch below
					// rethrows that code, and validateAndFireChange answers it with a logon
					// prompt; if checkError returns normally, false is returned.
					resultInfo.setResultCode(-14);
					RemoteRequestException.checkError(resultInfo);
					return false;
				}

				// install index nodes into current node
				if (bFetchRoot) {
					// For the root, the queried node itself becomes the tree, with no parent and
					// index -1.
					rootTotaller = queriedNode;
					rootTotaller.setGroupPath(null, -1);
					node = rootTotaller;
					
					// The first root fetch selects the root as the current group only if no group
					// is selected yet.
					if (getCurrentRowsetGroup() == null)
						setCurrentRowsetGroup(queriedNode);
				}
				// For the root, node is queriedNode, so these copies change nothing; for a child
				// node, the counts come from the server reply.
				node.setChildrenFetched(true);
				node.setFirstRecordN(queriedNode.getFirstRecordN());
				node.setRecordCount(queriedNode.getRecordCount());

				IGroupPath parentPath = node.getGroupPath();
				
				int count = queriedNode.getSubtotallerNodeCount();
				// Each child gets the parent path plus its index k and is marked unfetched, so
				// expanding it fetches again. Root children already belong to queriedNode, so they
				// are not added a second time.
				for (int k = 0; k < count; k++)
				{
					ITotallerNode subNode = queriedNode.getSubtotallerNodes(k);
					subNode.setChildrenFetched(false);
					subNode.setGroupPath(parentPath, k);
					if (bFetchRoot == false)
						node.addSubtotallerNode(subNode);
				}

				// calls listener
				fireTotallerChange(node);
			} catch (RemoteRequestCanceledException e) {
				// Sends cancel request code 52 for the aborted fetch, then rethrows the exception
				// to the caller.
				m_remoteDocument.submitCancelRequest(52, 0, null);
				throw e;
			} catch (RemoteRequestErrorException e) {
				// Code -14 goes up to the caller for a logon prompt; other errors are reported,
				// and the method returns false.
				if (e.getResultInfo().getResultCode() == -14)
					throw e;
				bRet = false;
				getController().getErrorReporter().reportErrorEx("Msg.RowsetFetchTotaller", e);
			} catch (RemoteRequestException e) {
				bRet = false;
				getController().getErrorReporter().reportErrorEx("Msg.RowsetFetchTotaller", e);
			} finally {
				m_bFetchingSubtotaller = false;
			}
		}
		return bRet;
	}

	public boolean fetchRowsetFromServer(ITotallerNode node) 
		throws RemoteRequestCanceledException, RemoteRequestErrorException
	{
		// A null node maps to the shared null group path, the key of the flat-view rowset.
		return fetchRowsetFromServer((node != null) ? node.getGroupPath() : nullGroupPath);
	}
	
	/**
	 * Every request is capped at the maximum record count from the document settings.
	 */
	protected IRowsetRequest createRowsetRequest()
	{
		IRowsetRequest request = new CRowsetRequest();
		request.setMaxNumOfRecords(getMaxNumOfRecords());
		return request;
	}
	
	/**
	 * The empty entry is marked valid so it is not refetched until some path is marked dirty.
	 */
	protected void setNullRowset(IGroupPath groupPath)
	{
		rowsetValidMap.put(groupPath, Boolean.TRUE);
		rowsetMap.put(groupPath, nullRowset);
	}
	
	/**
	 * fetch first record batch from server
	 *
	 * @return  true if rowset fetched from server successfully
	 */
	protected boolean fetchRowsetFromServer(IGroupPath groupPath) 
		throws RemoteRequestCanceledException, RemoteRequestErrorException
	{
		// if datadef has no fields
		if (!documentHasField()) {
			// Without result fields there is nothing to query, so an empty rowset is stored and
			// true is returned.
			setNullRowset(groupPath);
			return true;
		}
		
		// get the row set and record number map for this group path
		boolean bValid = false;
		// A path with no validity entry counts as invalid.
		if (rowsetValidMap.containsKey(groupPath)) {
			Boolean valid = (Boolean) rowsetValidMap.get(groupPath);
			if (valid.booleanValue())
				bValid = true;
		}

		boolean busy = m_bFetchingRowset;

		boolean bRet = true;

		// A valid rowset, or a fetch already in progress, returns true without a request.
		if (!bValid && !busy) {
			try {
				m_bFetchingRowset = true;
				
				// build the metadata for the query
				IRowsetMetaData metaData = buildRowsetMetaData(groupPath);
				// A null result means no configured column is visible: the old rowset and its
				// number table are dropped and an empty one is shown.
				if (metaData == null) {	// all columns are invisible.
					Object oldRowset = rowsetMap.get(groupPath);
					if (oldRowset != null)
						recordNumberMap.remove(oldRowset);
					setNullRowset(groupPath);
					fireRowsetColumnChange();
					return true;
				}
				

				// do request
				IRowsetRequest request = createRowsetRequest();
				request.setMetaData(metaData);
				// The first batch is requested with a previous bookmark of -1 and the batch size
				// from the settings.
				request.setBatchSize(getDefaultRecordBatchSize());
				request.setPreviousBookmark(-1);
				request.setGroupPath(groupPath.toString());
				
				int options = 1;
				// Bit 2 is added to the options only in group content view with combine-next-group
				// turned on.
				if (isGroupContentView() && isCombineNextGroup())
					options |= 2;


				// mark this rowset valid regardless, in case it can't be obtained.
				rowsetValidMap.put(groupPath, Boolean.TRUE);

				// Request code 5 is sent with the rowset request; the reply object is expected to
				// be the rowset.
				IResultInfo resultInfo = m_remoteDocument.request(5, options, request);
				IRowset rowset = (IRowset) resultInfo.getObject();


				// we can't get any data?
				if (rowset == null) {
					// An empty reply with result code 4 becomes -14 and goes through checkError;
					// any other empty reply just returns false, and the path stays marked valid.
					if (resultInfo.getResultCode() == 4) {
						resultInfo.setResultCode(-14);
						RemoteRequestException.checkError(resultInfo);
					}
					return false;
				}

				// set rowset metadata
				Object oldRowset = rowsetMap.get(groupPath);
				// recordNumberMap is keyed by the rowset instance, so the replaced rowset's table
				// must be removed here or it stays in the map.
				if (oldRowset != null)
					recordNumberMap.remove(oldRowset);
				
				// The request metadata replaces the reply's, so field 0 is the record-number field
				// exactly when buildRowsetMetaData added it.
				rowset.setMetaData(request.getMetaData());
				rowsetMap.put(groupPath, rowset);

				Hashtable hashtable = new Hashtable();
				recordNumberMap.put(rowset, hashtable);

				// With no target rowset, only the number table is filled, with row indices
				// starting at 0. Each record also gets a record-number value at position 0 when
				// field 0 is not that special field.
				mergeRecordNumberMap(null, rowset, hashtable, 0);
	
				// If the first reply ends in a partial batch, the total is set to the records
				// counted locally.
				recalcTotalRecordNumber(rowset, rowset);

				// calls listener
				fireRowsetColumnChange();
			} catch (RemoteRequestCanceledException e) {
				m_remoteDocument.submitCancelRequest(52, 0, null);
				throw e;
			} catch (RemoteRequestErrorException e) {
				if (e.getResultInfo().getResultCode() == -14) {
					throw e;
				}
				else {
					bRet = false;
					getController().getErrorReporter().reportErrorEx("Msg.RowsetFetchRowset", e);
				}
			} catch (RemoteRequestException e) {
				bRet = false;
				getController().getErrorReporter().reportErrorEx("Msg.RowsetFetchRowset", e);
			} finally {
				m_bFetchingRowset = false;
			}
		}
		return bRet;
	}
	
	
	
	/**
	 * Loads the batch that holds row recordOrdinal into the right slot of rowset. It returns false
	 * only when skipped because the rowset is null or a fetch is running; after any attempt,
	 * including a cancelled or failed one, it returns true. An invalid rowset is refetched whole
	 * instead, and that result is returned; if that refetch throws, the method goes on to the
	 * batch fetch.
	 */
	protected boolean fetchRecordBatchContains(IRowset rowset, int recordOrdinal, 
		ITotallerNode currentGroupNode, int options)
	{
	// get rowset groupPath
		IGroupPath groupPath = (currentGroupNode != null) ? currentGroupNode.getGroupPath()
												 : nullGroupPath;

	// check if rowset is valid, otherwise fetch the whole rowset
		boolean bValid = false;
		if (rowsetValidMap.containsKey(groupPath)) {
			Boolean valid = (Boolean) rowsetValidMap.get(groupPath);
			if (valid.booleanValue())
				bValid = true;
		}
		if (!bValid) {
			try {
				return fetchRowsetFromServer(groupPath); 
			} catch (RemoteRequestException e) {
			}
		}

	// check if already been fetched.
		boolean busy = m_bFetchingRowset;	// indicate main rowset in fetching.
		// Batch fetches wait while the whole rowset, another batch, or a record-number request is
		// in progress.
		busy = busy || m_bFetchingRecordBatch;
		busy = busy || bRequestingRecordNumber;
		busy = busy || m_bFetchingRecordBatch;

		boolean bRet = false;
		
		
		if (rowset != null && !busy) {
			m_bFetchingRecordBatch = true;
			
			
		// check if record batch containing record at recordOrdinal is already there!
			int actualRecordNumberCount = rowset.getTotalRecordCount();
			// Finds the record number just before the wanted batch. Without internal numbers this
			// is arithmetic: batch size 50 and ordinal 120 give 2*50-1 = 99.
			int lastActualRecordN = getLastActualRecordN(rowset, groupPath, recordOrdinal);
		
			// first record number of the current group
			int currRecordN = 0;
			int totalCurrRecords = rowset.getTotalRecordCount();
			// The group's first record number offsets the bookmark only when the path has no
			// internal record numbers.
			if (currentGroupNode != null && !hasInternalRecordNumber(groupPath)) {
				currRecordN = currentGroupNode.getFirstRecordN();
			} 
			
			// record batch slot that receives the fetched batches
			int currPageNum;
			if (actualRecordNumberCount > totalCurrRecords) {
				currPageNum = (totalCurrRecords  - 1) / rowset.getBatchSize();
			}  else {
				// The target slot is the ordinal's batch index, for example 120 / 50 = slot 2.
				currPageNum = recordOrdinal / rowset.getBatchSize();
			}
		
		// get the next record with recordNumber
			IRowsetRequest request = createRowsetRequest();
			request.setMetaData(rowset.getMetaData());
			request.setBatchSize(rowset.getBatchSize());
			// The server returns the records after this bookmark; in the example, bookmark 99 asks
			// for records from 100 on.
			int preRecordOrdinal = currRecordN + lastActualRecordN;
			request.setPreviousBookmark(preRecordOrdinal);
			
			request.setGroupPath(groupPath.toString());
				

			// request next record batch
			try {
				IResultInfo resultInfo = m_remoteDocument.request(5, options, request);
				IRowset newRowset = (IRowset) resultInfo.getObject();
				// The reply reuses the existing metadata so column 0 means the same thing in old
				// and new batches.
				newRowset.setMetaData(rowset.getMetaData());

			// merge record number map.
				mergeRecordNumberMap(null, newRowset, (Hashtable) recordNumberMap.get(rowset), currPageNum * rowset.getBatchSize());
			
				// The merge gives row indices from the slot start (slot 2 times 50 = 100), and the
				// returned batches fill slots 2, 3 and so on.
				int recordBatchCount = newRowset.getRecordBatchCount();
				for (int i = 0; i < recordBatchCount; i++)
				{
					rowset.addRecordBatchInSlot(newRowset.getRecordBatches(i), currPageNum);
					currPageNum++;
				}
				
				recalcTotalRecordNumber(rowset, newRowset);
				
				bRet = true;
				// The whole row range is reported as changed, because the merged batches may shift
				// the total count.
				fireRowsetChange(0, Integer.MAX_VALUE);
			} catch (RemoteRequestCanceledException e) {
				// A cancel here is not rethrown: the cancel request is sent, and the caller
				// re-reads the row anyway.
				m_remoteDocument.submitCancelRequest(52, 0, null);
				bRet = true;
			} catch (RemoteRequestException e) {
				bRet = true;
				getController().getErrorReporter().reportErrorEx("Msg.RowsetFetchRowsetBatch", e);
			} finally {
				m_bFetchingRecordBatch = false;
			}
		}

		return bRet;
	}
	
	/**
	 * Errors while getting the rowset are swallowed and count as no rowset, giving 0 columns.
	 */
	public int getRowsetColumnCount()
	{
		IRowset rowset = null;
		try {
			rowset = getTargetRowset();
		} catch (RemoteRequestException e) {
		}
		if (rowset == null)
			return 0;

		IRowsetMetaData mData = rowset.getMetaData();
		int offset = 0;
		// A leading special field is the internal record-number column and is hidden from views; 4
		// fields with that column first give 3.
		if (mData.getFieldCount() > 0 && mData.getFields(0) instanceof ISpecialField)
			offset = 1; 
		return mData.getFieldCount() - offset;
	}
	
	public String getRowsetColumnName(int colIndex)
	{
		// The long or short name is chosen by the current document setting.
		boolean bLongName = m_documentSettings.getShowLongFieldName();
		return getRowsetColumnName(colIndex, bLongName);
	}
	
	public String getRowsetColumnName(int colIndex, boolean bLongName)
	{
		// Returns null when the index is outside the visible columns or no rowset is available.
		IField field = getRowsetColumnField(colIndex);
		if (field != null) {
			String result;
			if (bLongName) {
				result = field.getLongName();
			} else {
				result = field.getShortName();
			}
			return result;
		} else {
			return null;
		}
	}
	
	public int getRowsetCount() 
	{
		IRowset rowset = null;
		try {
			rowset = getTargetRowset();
		} catch (RemoteRequestException e) {
		}

		if (rowset == null)
			return 0;

		// The total record count may cover batches not loaded yet, so rows read from it can
		// trigger fetches in getRowset.
		return rowset.getTotalRecordCount();
	}
	
	public IRecord getRowset(int rowIndex)
	{
		IRowset rowset = null;
		try {
			rowset = getTargetRowset();
		} catch (RemoteRequestException e) {
		}

		if (rowset == null)
			return null;

		IRecord record = rowset.getRecordAt(rowIndex);
		// One value or fewer means the row holds only its record number. Rows added by
		// requestRecordNumber look like this, so the full batch is fetched.
		if (record == null || record.getFieldValueCount() <= 1) {
			// request the record batch which contains rowIndex
			// when it is missing or cleared off.
			int options = 1;
			if (isGroupContentView() && isCombineNextGroup())
				options |= 2;

			// In group content view the batch is taken from the current group's rowset; otherwise
			// it comes from the flat rowset.
			if (fetchRecordBatchContains(rowset, rowIndex, (isGroupContentView()) ? (getCurrentRowsetGroup()) : (null), options) == true) {
				record = rowset.getRecordAt(rowIndex);
			}
		}
		return record;
	}
	
	public IFieldValue getRowset(int rowIndex, int colIndex)
	{
		IRecord record = getRowset(rowIndex);
		// Value 0 of every merged record is the record number, so view column c reads value c + 1;
		// column 0 reads value 1.
		if (record != null && record.getFieldValueCount() > colIndex + 1)
			return record.getFieldValues(colIndex + 1);
		return null;
	}
	
	
	/**
	 * Maps a server record ordinal to a row index in the current view, returning -1 when it cannot
	 * be found.
	 */
	public int mapRecordToRowNumber(int recordOrdinal)
	{
		if (recordOrdinal < 0)
			return -1;
	
		// get group path
		IGroupPath groupPath = nullGroupPath;
		if (isGroupContentView())
			if (getCurrentRowsetGroup() != null)
				groupPath = getCurrentRowsetGroup().getGroupPath();
		
		// if no RECORD NUMBER columns returned
		if (hasInternalRecordNumber(groupPath) == false) {
			// Without internal numbers the row is the ordinal minus the group's first record:
			// first record 200 and ordinal 215 give row 15. In flat view, the ordinal is the row.
			if (isGroupContentView()) {
				ITotallerNode currGroupNode = getCurrentRowsetGroup();
				if (currGroupNode != null) {
					// The group's first record number comes from its subtotal fetch, so an
					// unfetched group is fetched first; errors are swallowed.
					if (currGroupNode.isChildrenFetched() == false) {
						try {
							fetchSubTotallerFromServer(currGroupNode);
						} catch (RemoteRequestException e) {}
					}
					return recordOrdinal - currGroupNode.getFirstRecordN();
				}
			}
			return recordOrdinal;
		}
		
		// get recordOrdinal -> row index map
		IRowset rowset = null;
		try {
			rowset = getTargetRowset();
		} catch (RemoteRequestException e) {
		}
		if (rowset != null) {
			// The table maps each record's number value to its row index, as filled by
			// mergeRecordNumberMap.
			Hashtable map = (Hashtable) recordNumberMap.get(rowset);
			Debug.ASSERT(map != null);
			
			Integer replacedValue = new Integer(recordOrdinal);
			Object rowIndex = map.get(replacedValue);

			if (rowIndex == null) {
				// An unknown ordinal triggers a request for record numbers from the last known one
				// up to the ordinal; the lookup is then tried again.
				int lastRecordOrdinal = getLastActualRecordN(rowset, groupPath, -1);
				if (requestRecordNumber(rowset, groupPath, lastRecordOrdinal, recordOrdinal, true)) {
					rowIndex = map.get(replacedValue);					
				}
			}

			if (rowIndex != null)
				return ((Integer) rowIndex).intValue();
		}
		
		return -1;
	}
	
	/**
	 * A path is a leaf when its depth equals the group count; a null path has depth 0, so it is a
	 * leaf only when there are no groups.
	 */
	public boolean isLeafGroup(IGroupPath groupPath)
	{
		int count = 0;
		if (groupPath != null)
			count = groupPath.size();
		if (count != getController().getDataDefinition().getGroupCount())
			return false;
		return true;
	}
	
	/**
	 * A null node is a leaf; an unfetched node counts as non-leaf until its children are known.
	 */
	public boolean isLeafGroup(ITotallerNode node)
	{
		if (node == null)
			return true;
		if (node.isChildrenFetched()) {
			if (node.getSubtotallerNodeCount() == 0)
				return true;
			return false;
		}
		return false;
	}
	
	
	/**
	 * Fetches children on demand; fetch errors are swallowed, and whatever count the node already
	 * holds is returned.
	 */
	public int getSubtotallerCount(ITotallerNode node)
	{
		if (node != null) {
			if (!node.isChildrenFetched()) {
				try {
					fetchSubTotallerFromServer(node);
				} catch (RemoteRequestException e) {}
			}
			return node.getSubtotallerNodeCount();
		} 
		
		return 0;
	}
	
	/**
	 * For a null parent the index is ignored and the root is returned. A dirty tree is refetched
	 * when it is missing or needFetchData allows it.
	 */
	public ITotallerNode getSubtotaller(ITotallerNode parentTotallerNode, int i)
	{
		// if parentTotallerNode is null, get root totaller
		if (parentTotallerNode == null) {
			if ((isTotallerDirty() && rootTotaller == null) 
				|| isTotallerDirty() && needFetchData()) {
				try {
					fetchSubTotallerFromServer(null);
				} catch (RemoteRequestException e) {
					return null;
				}
			}
			
			return rootTotaller;
		}

		// Returns null when the lazy child fetch fails or throws.
		if (!parentTotallerNode.isChildrenFetched()) {
			try {
				if(!fetchSubTotallerFromServer(parentTotallerNode))
					return null;
			} catch (RemoteRequestException e) {
				return null;
			}
		}
		
		return parentTotallerNode.getSubtotallerNodes(i);
	}
	
	
	/**
	 * Group content view counts only when the data definition has at least one group.
	 */
	protected boolean isGroupContentView()
	{
		if (documentHasGroup())
			return m_documentSettings.isGroupContentView();
		return false;
	}
	
	public boolean isCombineNextGroup()
	{
		return m_documentSettings.isCombineNextGroup();
	}
	
	/**
	 * Compares by identity. In group content view a new group loads its rowset, and the
	 * group-change event is fired even when the group is unchanged.
	 */
	public void setCurrentRowsetGroup(ITotallerNode totaller)
	{
		boolean bChanged = (totaller != currentRowsetGroup);
		currentRowsetGroup = totaller;
		if (bChanged && isGroupContentView()) {
			try {
				// ensure the rowset in the new group is fetched.
				if (getTargetRowset() != null)
					fireRowsetColumnChange();
			} catch (RemoteRequestException e) {}
		}
		fireCurrentRowsetGroupChange(totaller);
	}
	
	public ITotallerNode getCurrentRowsetGroup()
	{
		return currentRowsetGroup;
	}
	
	public void clearAll()
	{
		// Drops every cached rowset and number table, then the totaller tree.
		flushRowsetMap();
		flushTotaller();
	}
	
	public void setRowsetDirty()
	{
		setRowsetDirtyByGroupLevels(null, false);
	}
	
	/**
	 * Marks cached rowsets invalid, only those whose path depth appears in levels when levels is
	 * given; for example, levels {1} touches only depth-1 paths. With bFlush the rowset and its
	 * number table are removed as well. The current target is then revalidated, which fetches only
	 * if needFetchData allows it.
	 */
	public void setRowsetDirtyByGroupLevels(int[] levels, boolean bFlush)
	{
		Enumeration keys = rowsetValidMap.keys();
		while (keys.hasMoreElements()) {
			boolean bMarkDirty = true;
			IGroupPath groupPath = (IGroupPath) keys.nextElement();
			if (levels != null) {
				int size = (groupPath != null) ? groupPath.size() : 0;
				int i;
				for (i = 0; i < levels.length; i++) {
					if (size == levels[i])
						break;
				}
				if (i >= levels.length)
					bMarkDirty = false;
			}
			if (bMarkDirty) {
				rowsetValidMap.put(groupPath, Boolean.FALSE);
				if (bFlush) {
					Object rowset = rowsetMap.get(groupPath);
					rowsetMap.remove(groupPath);
					if (rowset != null)
						recordNumberMap.remove(rowset);
				}
			}
		}
		
		try {
			validateTargetRowset();
		} catch (RemoteRequestException e) {
		}
	}
	
	public void setTotallerDirty()
	{
		// Marked dirty first, so validateTotaller refetches the root if fetching is allowed.
		bValidTotaller = false;
	
		try {
			validateTotaller();
		} catch (RemoteRequestException e) {
		}
	}
	
	public boolean isTotallerDirty()
	{
		if (bValidTotaller)
			return false;
		return true;
	}
	
	/**
	 * The rowset is validated before the totaller, and events fire only if both succeed. A cancel
	 * marks the totaller valid so it is not requested again; code -14 opens the logon prompt.
	 */
	protected void validateAndFireChange()
	{
		try {
			validateTargetRowset();
			validateTotaller();
			
			fireRowsetColumnChange();
			fireTotallerChange(null);
		} catch (RemoteRequestCanceledException e) {
			bValidTotaller = true;
		} catch (RemoteRequestErrorException e) {
			if (e.getResultInfo().getResultCode() == -14)
				promptForLogonInfo();
		}
	}
	
	/**
	 * After clearAll the current path has no entry, so getTargetRowset fetches the rowset even
	 * when needFetchData is false; validateTotaller fetches the tree only when it is allowed.
	 */
	public void regetData()
	{
	    // force re-get data no matter autorefresh or not
		clearAll();
		try {
			validateTargetRowset();
			validateTotaller();
			getTargetRowset();
			
			fireRowsetColumnChange();
			fireTotallerChange(null);
		} catch (RemoteRequestCanceledException e) {
			bValidTotaller = true;
		} catch (RemoteRequestErrorException e) {
			if (e.getResultInfo().getResultCode() == -14)
				promptForLogonInfo();
		}
	}
	
	protected boolean isAutoRefresh()
	{
		return m_documentSettings.isAutoRefresh();
	}
	
	public void setVisible(boolean bVisible)
	{
		// Only a change to visible revalidates; hiding just records the flag.
		if (m_bVisible == bVisible)
			return;
			
		m_bVisible = bVisible;
		
		if (m_bVisible)
			validateAndFireChange();
	}
	
	public boolean isVisible()
	{
		return m_bVisible;
	}
	
	protected int getDefaultRecordBatchSize()
	{
		return m_documentSettings.getRowsetBatchSize();
	}
	
	protected int getBrowseRecordLimit()
	{
		return m_documentSettings.getNumOfBrowsingRecords();
	}
	
	protected int getMaxNumOfRecords()
	{
		return m_documentSettings.getMaxNumOfRecords();
	}
	
	/**
	 * Fetches are allowed only when auto-refresh is on, the view is visible and no data-controller
	 * transaction is open.
	 */
	protected boolean needFetchData()
	{
		// visible and autoRefresh enabled
		if (isAutoRefresh() && isVisible() && !m_bInDataControllerTransaction)
			return true;
		
		return false;
	}
	
	public String getSQLStatement(IGroupPath groupPath)
	{
		// A null path means the flat query.
		if (groupPath == null)
			groupPath = nullGroupPath;
			
		ISQLStatementResult result = null;
		boolean bRequest = true;
		// Request code 67 is repeated as long as it returns result code 4 and the logon dialog
		// completes; a cancelled dialog leaves the result null, so an empty string is returned.
		// Request errors are reported and give null.
		while (bRequest) {
			try {
				IResultInfo resultInfo = m_remoteDocument.request(67, 0, groupPath);
				
				if (resultInfo.getResultCode() == 4)
					bRequest = promptForLogonInfo();
				else {
					result = (ISQLStatementResult) resultInfo.getObject();
					bRequest = false;
				}
			} catch (RemoteRequestException e) {
				getController().getErrorReporter().reportError(e);
				return null;
			}
		}
		
		if (result != null)
			return result.getSQL();
		else
			return "";
	}
	
	/**
	 * The condition reads null || (!valid && needFetchData): a missing entry is fetched even when
	 * fetching is not allowed, while an invalid one is fetched only when allowed. Otherwise the
	 * possibly stale rowset is returned.
	 */
	protected IRowset getTargetRowset()
		throws RemoteRequestCanceledException, RemoteRequestErrorException
	{
		IRowset targetRowset = null;
		IGroupPath groupPath = nullGroupPath;
		int recordOffset = 0;

		// get current groupPath RowsetManager
		if (isGroupContentView() && getCurrentRowsetGroup() != null)
			groupPath = getCurrentRowsetGroup().getGroupPath();

		// get rowset for groupPath
		targetRowset = (IRowset) rowsetMap.get(groupPath);
		boolean bValid = rowsetValidMap.containsKey(groupPath) && ((Boolean) rowsetValidMap.get(groupPath)).booleanValue();

		// if no target rowset found, or if target rowset invalid and doc allow fetch data 
		// fetch contents from server
		if (targetRowset == null || !bValid && needFetchData()) {
			fetchRowsetFromServer(isGroupContentView() ? getCurrentRowsetGroup() : null);
			targetRowset = (IRowset) rowsetMap.get(groupPath);
		}

		return targetRowset;
	}
	
	/**
	 * Unlike getTargetRowset, even a missing entry is fetched only when needFetchData allows it,
	 * so the result can be null.
	 */
	protected IRowset validateTargetRowset()
		throws RemoteRequestCanceledException, RemoteRequestErrorException
	{
		IRowset targetRowset = null;
		IGroupPath groupPath = nullGroupPath;
		int recordOffset = 0;

	// get current groupPath RowsetManager
		if (isGroupContentView() && getCurrentRowsetGroup() != null)
			groupPath = getCurrentRowsetGroup().getGroupPath();

	// get rowset for gropuPath
		targetRowset = (IRowset) rowsetMap.get(groupPath);
		boolean bValid = rowsetValidMap.containsKey(groupPath) && ((Boolean) rowsetValidMap.get(groupPath)).booleanValue();

	// if no target rowset found, or if target rowset invalid, and doc allow fetch data 
	// fetch contents from server
		if (targetRowset == null || !bValid) {
			if (needFetchData()) {
				fetchRowsetFromServer(isGroupContentView() ? getCurrentRowsetGroup() : null);
				targetRowset = (IRowset) rowsetMap.get(groupPath);
			}
		}

		return targetRowset;
	}
	
	/**
	 * When fetching is not allowed, returns false only if there is no tree at all; an existing
	 * tree, even a dirty one, counts as valid.
	 */
	protected boolean validateTotaller()
		throws RemoteRequestCanceledException, RemoteRequestErrorException
	{
	// if totaller dirty and auto refresh then refresh the totaller
		if (needFetchData()) {
			if (rootTotaller == null || isTotallerDirty())
				return fetchSubTotallerFromServer(null);
		} else if (rootTotaller == null) {
			return false;
		}
		return true;
	}
	
	protected void setNullGroupPathRowsetDirty()
	{
		rowsetValidMap.put(nullGroupPath, Boolean.FALSE);
	}
	
	protected void flushNullGroupPathRowset()
	{
		// Marked invalid and removed, together with its number table, so the next getTargetRowset
		// on the null path must fetch.
		setNullGroupPathRowsetDirty();
		Object rowset = rowsetMap.get(nullGroupPath);
		rowsetMap.remove(nullGroupPath);
		if (rowset != null)
			recordNumberMap.remove(rowset);
	}
	
	protected void flushRowsetMap()
	{
		rowsetMap.clear();
		rowsetValidMap.clear();
		recordNumberMap.clear();
	}
	
	protected void flushTotaller()
	{
		bValidTotaller = false;
		rootTotaller = null;
	}

	/**
	 * Callers pass !isGroupContentView() as the flag, so true selects the flat-view config;
	 * otherwise the path depth selects the per-level config.
	 */
	protected boolean isUsingDefaultViewConfig(boolean bGroupPath, IGroupPath groupPath)
	{
		if (bGroupPath)
			return m_columnConfig.isUsingDefaultFlatViewConfig();
		else {
			int size = 0;
			if (groupPath != null)
				size = groupPath.size();
			return m_columnConfig.isUsingDefaultConfig(size);
		}
	}
	
	protected IField[] getVisibleViewConfig(boolean bGroup, IGroupPath groupPath)
	{
		if (bGroup)
			return m_columnConfig.getFlatViewConfig();
		else {
			int size = 0;
			if (groupPath != null)
				size = groupPath.size();
			return m_columnConfig.getConfig(size);
		}
	}
	
	protected void setVisibleViewConfig(boolean bGroup, IGroupPath groupPath, IField[] viewConfig)
	{
		// The change is made between beginChanges and endChanges on the column config, whose
		// listeners include this object's valueChanged.
		m_columnConfig.beginChanges();
		if (bGroup) {
			m_columnConfig.setFlatViewConfig(viewConfig);
		} else {
			IGroup group = null;
			if (groupPath != null && groupPath.size() > 0) {
				IDataDefinition dataDef = getController().getDataDefinition();
				int groupCount = dataDef.getGroupCount();

				// The deepest group level is used, clamped to the last group: depth 3 with 2
				// groups gives index 1; depth 0 leaves group null.
				int groupIndex = groupPath.size() - 1;
				if (groupIndex >= groupCount)
					groupIndex = groupCount - 1;
				group = dataDef.getGroups(groupIndex);
			}
			m_columnConfig.addConfig(group, viewConfig);
		}
		m_columnConfig.endChanges();
	}
	
	
	protected IRowsetMetaData buildRowsetMetaData(IGroupPath groupPath)
	{
		IRowsetMetaData metaData = null;
		// Returns null only for an empty config array. Null entries are hidden columns and are
		// skipped, and the record-number field, when used, always comes first.
		IField[] config = getVisibleViewConfig(!isGroupContentView(), groupPath);
		
		if (config.length > 0) {
		// create meta data object.
			metaData = new CRowsetMetaData();
			
			// add record number field, is there group filter item?
			if (hasInternalRecordNumber(groupPath)) {
				metaData.addField(m_recordNumField);
			}

		// include visible fields
			for (int i = 0; i < config.length; i++)
				if (config[i] != null)
					metaData.addField(config[i]);
			
		}
		return metaData;
	}
	
	protected DefaultDataController getController()
	{
		return m_dataDefController;
	}
	
	protected boolean documentHasGroup()
	{
		IDataDefinition dataDef = getController().getDataDefinition();
		if (dataDef.getGroupCount() <= 0)
			return false;
		return true;
	}
	
	protected boolean documentHasField()
	{
		IDataDefinition dataDef = getController().getDataDefinition();
		if (dataDef.getResultFieldCount() <= 0)
			return false;
		return true;
	}

	/**
	 * The indices are view columns without the record-number column. Matching config entries are
	 * set to null rather than removed, so the array length is kept and buildRowsetMetaData skips
	 * them.
	 */
	public void hideRowsetColumns(int [] colIndices)
	{
		ITotallerNode group = null;
		if (isGroupContentView())
			group = getCurrentRowsetGroup();
		
		IGroupPath groupPath = (group != null) ? group.getGroupPath() : nullGroupPath;
		IField[] visibleCols = getVisibleViewConfig(!isGroupContentView(), groupPath);
		
		for (int i = 0; i < colIndices.length; i++) {
			IField field = getRowsetColumnField(colIndices[i]);
			
			// remove the specified column configs
			for (int j = 0; j < visibleCols.length; j++) {
				if (visibleCols[j] != null && visibleCols[j].equals(field))
					visibleCols[j] = null;
			}
		}
		
		setVisibleViewConfig(!isGroupContentView(), groupPath, visibleCols);
	}
	
	/**
	 * Adds 1 to the index when field 0 is special: with 5 fields, view column 3 reads field 4, and
	 * view column 4 gives null.
	 */
	protected IField getRowsetColumnField(int colIndex)
	{
		IRowset rowset = null;
		try {
			rowset = getTargetRowset();
		} catch (RemoteRequestException e) {
		}

		if (rowset == null)
			return null;
		
		IRowsetMetaData mData = rowset.getMetaData();
		
		int count = mData.getFieldCount();
		if (count <= 0)
			return null;
		
		int offset = 0;
		if (mData.getFields(0) instanceof ISpecialField)
			offset = 1; 

		colIndex += offset;
		if (colIndex < 0 || count <= colIndex)
			return null;
		
		return mData.getFields(colIndex);
	}
	
	public void refreshData()
	{
		// The refresh is left to the controller; the caches change here only through the events it
		// raises.
		getController().submitRefreshDataRequest();
	}
	
	protected boolean documentHasGroupFilter()
	{
		IDataDefinition dataDef = getController().getDataDefinition();
		if (dataDef.getGroupFilter().getFieldRangeItemCount() <= 0)
			return false;
		return true;
	}
	
	/**
	 * Internal numbers are requested whenever a group filter exists or the path is not the shared
	 * null path instance; the comparison is by reference.
	 */
	protected boolean hasInternalRecordNumber(IGroupPath groupPath)
	{
		if (documentHasGroupFilter() || groupPath != nullGroupPath)
			return true;
		return false;
	}
	
	/**
	 * Returns the record number of the last record before the batch that holds recordOrdinal, or
	 * -1.
	 */
	protected int getLastActualRecordN(IRowset rowset, IGroupPath groupPath, int recordOrdinal)
	{
		if (rowset == null)
			return -1;
		
		int recordBatchSize = rowset.getBatchSize();
		
	// if no RECORD NUMBER columns returned
		if (hasInternalRecordNumber(groupPath) == false) {
			// Without internal numbers, the number is computed, for example (120 / 50) * 50 - 1 =
			// 99.
			return (recordOrdinal / recordBatchSize) * recordBatchSize - 1;
		}
		
		int lastRecordN = -1;
		
		// check if any record batch, get the last one.
		int recordBatchCount = rowset.getRecordBatchCount();
		if (recordBatchCount > 0) {
			// get the last batch, then get the last record in the batch
			IRecordBatch recordBatch = rowset.getRecordBatches(recordBatchCount - 1);
			int recordCount = recordBatch.getRecordCount();
			IRecord record = recordBatch.getRecords(recordCount - 1);
			// Value 0 of each stored record is its record number, put there by the server or by
			// mergeRecordNumberMap.
			lastRecordN = record.getFieldValues(0).getNumberValue().intValue();
		}

		// no ordinal given, return the last known record number
		if (recordOrdinal == -1) {
			return lastRecordN;
		}
		
		// if last record batch is not there, request it from server
		int index = (recordOrdinal / recordBatchSize) - 1;
		if (index >= 0) {
			IRecordBatch recordBatch = rowset.getRecordBatches(index);
			
			if (recordBatch == null && !bRequestingRecordNumber) {
				// Asks for enough record numbers to reach that batch: with 2 batches loaded, ((260
				// - 100) / 50 + 1) * 50 = 200 numbers after lastRecordN.
				if ( requestRecordNumber(rowset, groupPath, lastRecordN, ((recordOrdinal - (recordBatchSize * recordBatchCount)) / recordBatchSize + 1) * recordBatchSize, false)) {
					
					// may be partially fetched record batches,
					// re-get the batch to get the latest count and recordBatch.
					int count = rowset.getRecordBatchCount();
					// If the reply ended early, fewer batches exist, and the last one is used
					// instead.
					if (count > index)
						recordBatch = rowset.getRecordBatches(index);
					else
						recordBatch = rowset.getRecordBatches(count - 1);
				}
			}
			
			if (recordBatch != null) {
				int recordCount = recordBatch.getRecordCount();
				IRecord record = recordBatch.getRecords(recordCount - 1);
				return record.getFieldValues(0).getNumberValue().intValue();
			}
		}
		return -1;
	}
	
	/**
	 * Asks the server only for the record-number column so the row index of distant records can be
	 * found without loading their data. Returns true when the numbers were merged, and also when a
	 * request is already running.
	 */
	protected synchronized boolean requestRecordNumber(IRowset rowset, IGroupPath groupPath, int bookmarkOrdinal, int ordinal, boolean bRequiredRecord)
	{
		if (bRequestingRecordNumber)
			return true;
		
		IRowsetMetaData metaData = new CRowsetMetaData();
		metaData.addField(m_recordNumField);
		
		IRowsetRequest request = createRowsetRequest();
		request.setMetaData(metaData);
		
		request.setGroupPath(groupPath.toString());
		request.setPreviousBookmark(bookmarkOrdinal);
		
		int options = 0;

		// A required record uses the ordinal as the next bookmark with the normal batch size.
		// Otherwise the ordinal is used as the count of numbers to return, with option 1.
		if (bRequiredRecord) {
			request.setNextBookmark(ordinal);
			request.setBatchSize(rowset.getBatchSize());
		} else {
			request.setBatchSize(ordinal);
			options = 1;
		}
		// add group_path in request when not in the null group path
		if (groupPath != nullGroupPath)
			options |= 2;
		request.setOptions(options);
		
		Object retObject = null;
		try {
			bRequestingRecordNumber = true;
			// This request overload reads its options from the request itself, set just above.
			IResultInfo resultInfo = m_remoteDocument.request(request);
			retObject = resultInfo.getObject();
		} catch (RemoteRequestException e) {
			getController().getErrorReporter().reportError(e);
		} finally {
			bRequestingRecordNumber = false;
		}

		// merge record number map.
		if (retObject instanceof IRowset) {
			IRowset newRowset = (IRowset) retObject;

			// The numbers are appended as new batches after the loaded ones, with row indices
			// starting at batchCount * batchSize. These records hold only their number, so
			// getRowset later fetches their full batch.
			mergeRecordNumberMap(
				rowset, 
				newRowset, 
				(Hashtable) recordNumberMap.get(rowset), 
				rowset.getRecordBatchCount() * rowset.getBatchSize());
			
			if (recalcTotalRecordNumber(rowset, newRowset))
				fireRowsetChange(0, Integer.MAX_VALUE);

			return true;
		}
		
		return false;
	}

	/**
	 * Fills map from each record's number value to its row index, counting from recordN. When
	 * rowset is given, it also appends the records to it, opening a new batch at each multiple of
	 * the batch size. So recordN must start on a batch boundary: starting at 100 with size 50
	 * opens a batch for record 100 and another for 150.
	 */
	protected void mergeRecordNumberMap(IRowset rowset, IRowset newRowset, Hashtable map, int recordN)
	{
		// get the firstRecord metadata
		IField field = (rowset != null) ? rowset.getMetaData().getFields(0) : newRowset.getMetaData().getFields(0);
		boolean addField = true;

		// check if there is 'RECORDNUMBER'
		if (field instanceof ISpecialField) {
			SpecialFieldType type = ((ISpecialField) field).getSpecialFieldType();
			// A type value of 0 means the records already carry the number in value 0, so no value
			// is inserted.
			if (type.value() == 0) {
				addField = false;
			}
		}

		IRecordBatch recordBatch = null;
		IRecordBatch newRecordBatch;

		for (int m = 0, nm = newRowset.getRecordBatchCount(); m < nm; m++) {
			newRecordBatch = newRowset.getRecordBatches(m);
			for (int i = 0, n = newRecordBatch.getRecordCount(); i < n; i++, recordN++) {
				IRecord record = newRecordBatch.getRecords(i);
				Integer RN = new Integer(recordN);
				// add record number field
				if (addField)
					record.addFieldValue(0, new CNumberFieldValue(RN));

				// put recordOrdinal -> rowIndex
				map.put(record.getFieldValues(0).getNumberValue(), RN);
				
				if (rowset != null) {
					// if not exist, create new record batch
					if (recordN % rowset.getBatchSize() == 0) {
						recordBatch = new CRecordBatch();
						rowset.addRecordBatch(recordBatch);
					}
					recordBatch.addRecord(record);
				}
			}
		}
	}
	
	/**
	 * Empty slots count as full batches: batches of 50, none and 20 with batch size 50 give 120.
	 */
	protected int countRecordInRowset(IRowset rowset)
	{
		int recordCount = 0;
		int count = rowset.getRecordBatchCount();
		int batchSize = rowset.getBatchSize();
		for (int i = 0; i < count; i++) {
			IRecordBatch recordBatch = rowset.getRecordBatches(i);
			recordCount += (recordBatch != null) ? recordBatch.getRecordCount() : batchSize;
		}
		
		return recordCount;
	}
	
	/**
	 * The total is recounted only when the reply is empty or ends in a partial batch, which means
	 * the end of the data was reached. Returns true when the total changed, so the caller knows to
	 * fire a change event.
	 */
	protected boolean recalcTotalRecordNumber(IRowset rowset, IRowset newRowset)
	{
		int n = newRowset.getRecordBatchCount();

		// if last batch is partial, recalculate total row count.
		if (n == 0 || newRowset.getRecordBatches(n - 1).getRecordCount() < newRowset.getBatchSize()) {
			int currTotalRecordNumber = countRecordInRowset(rowset);

			// set total record.
			if (currTotalRecordNumber != rowset.getTotalRecordCount()) {
				rowset.setTotalRecordCount(currTotalRecordNumber);
				return true;
			}
		}

		return false;
	}
	
	public void addBrowseFieldChangeListener(BrowseFieldChangeListener listener)
	{
		// The listener class is loaded on first use and cached in the static field.
		listenerList.add(browseFieldChangeListenerClass != null ? browseFieldChangeListenerClass : (browseFieldChangeListenerClass = loadClass("com.valvovel.img.query.client.rowset.BrowseFieldChangeListener")), listener);
	}

	public void removeBrowseFieldChangeListener(BrowseFieldChangeListener listener)
	{
		listenerList.remove(browseFieldChangeListenerClass != null ? browseFieldChangeListenerClass : (browseFieldChangeListenerClass = loadClass("com.valvovel.img.query.client.rowset.BrowseFieldChangeListener")), listener);
	}
	
	/**
	 * Serves the values of one database field. The lookup tries the browse store first, then
	 * consultRowsetForBrowseData, then a server fetch of the whole table that holds the field; a
	 * count of -1 means the settings limit. A live model also gets the data definition and this
	 * manager; any other field type gives null.
	 */
	public ListModel getBrowseFieldData(IField field, int cnt, boolean bLive)
	{
		if (field == null || !(field instanceof IDBField))
			return null;
			
		// get cnt
		if (cnt == -1)
			cnt = getBrowseRecordLimit();
			
		// check store size
		if (cnt > browseStore.getSize())
			browseStore.setSize(cnt);

		ListModel ret = null;
		IFieldValue[] values = browseStore.getUniqueValues(field);

		if (values == null) {
			values = consultRowsetForBrowseData(field, cnt);
			if (values == null) {
				if (fetchBrowseFieldFromServer(field, cnt)) {
					// Listeners hear of the fetch before the values are read back from the store.
					fireBrowsetChange();
					// get values again
					values = browseStore.getUniqueValues(field);
				}
			}
		}


	// prepare ListModel
		
		if (values != null) {
			if (bLive)
				ret = new SnapShotBrowseFieldData(field, values, cnt, getController().getDataDefinition(), this);
			else
				ret = new SnapShotBrowseFieldData(field, values, cnt);
		}
		
		return ret;
	}
	
	/**
	 * Builds a table model for all fields of a table, fetching only fields not yet in the store.
	 * If that fetch fails, null is returned; no partial table is built.
	 */
	public TableModel getBrowseTableData(ITable table, int cnt)
	{
		if (table == null)
			return null;
	
	// get cnt
		if (cnt == -1)
			cnt = getBrowseRecordLimit();
	
	// check store size
		if (cnt > browseStore.getSize())
			browseStore.setSize(cnt);

	// check browse store filed existence in store
		int len = table.getFieldCount();
		IRowsetMetaData metaData = browseStore.getMetaData();
		IField field;
		Vector v = new Vector();
		
		for (int i = 0; i < len; i++) {
			field = table.getFields(i);

			// if field not in store, add it into vector
			if (metaData.getFieldIndex(field) < 0)
				v.addElement(field);
		}
		
		boolean result = (v.size() == 0);
		
		
	// fetch field values from server
		if (result == false) {
			result = fetchBrowseData(v, cnt);
		}
		
	// prepare ListModel
		ListModel[] models;
		
		if (result) {
			models = new ListModel[len];
			IFieldValue[] values;
			for (int i = 0; i < len; i++) {
				field = table.getFields(i);
				values = browseStore.getValues(field);
				// Unlike getBrowseFieldData, these columns use all stored values, not only unique
				// ones.
				models[i] = new SnapShotBrowseFieldData(field, values, cnt);
			}
			
			// prepare table model
			return new SnapShotBrowseTableData(table, models, cnt);
		}
		
		return null;
	}

	public boolean fetchBrowseFieldFromServer(IField field, int cnt)
	{
		if (field != null) {
			DataDefController ddc = getController();
			// The field's table is looked up in the controller's database, and every field of that
			// table is fetched, not just this one.
			int tableIndex = ddc.findTableWithField(field);
			if (tableIndex >= 0) {
				ITable fetchTable = ddc.getDatabase().getTables(tableIndex);

				return fetchBrowseTableFromServer(fetchTable, cnt);
			} else {
				Debug.ASSERT(false);
			}
		}
		
		return false;
	}
	
	public boolean fetchBrowseTableFromServer(ITable table, int cnt)
	{
		if (table == null)
			return false;

		int len = table.getFieldCount();
		// A table without fields needs no request and counts as success.
		if (len <= 0)
			return true;
		Vector v = new Vector(len);
		
		for (int i = 0; i < len; i++) {
			v.addElement(table.getFields(i));
		}
		
		return fetchBrowseData(v, cnt);
	}

	protected IFieldValue[] consultRowsetForBrowseData(IField field, int cnt)
	{
		// In this class nothing is found in the cached rowsets, so a store miss always goes to the
		// server.
		return null;
	}
	
	protected boolean fetchBrowseData(Vector v, int cnt)
	{
		if (v == null || v.size() == 0)
			return false;

		IField field;
		
		// build rowsetMetaData for query
		IRowsetMetaData metaData = new CRowsetMetaData();
		
		for (int i = 0, n = v.size(); i < n; i++) {
			field = (IField) v.elementAt(i);
			metaData.addField(field);
		}

		// do request
		IRowsetRequest request = createRowsetRequest();
		request.setMetaData(metaData);
		// Request code 35 asks for as many records as the browse store holds; errors are reported,
		// and false is returned.
		request.setBatchSize(browseStore.getSize());
		
		int options = 1;

		IResultInfo resultInfo;
		Object retObject = null;
		try {
			resultInfo = m_remoteDocument.request(35, options, request);
			retObject = resultInfo.getObject();
		} catch (RemoteRequestException e) {
			getController().getErrorReporter().reportError(e);
		}

		// we can't get any data?
		if (retObject instanceof IRowset) {

			IRowset rowset = (IRowset) retObject;

			// set rowset metadata
			rowset.setMetaData(metaData);
			// The reply's metadata is set to the requested fields before merging, so the store can
			// find each field's column.
			browseStore.mergeDataValues(rowset);

			return true;
		}

		return false;
	}
	
	/**
	 * Starts a search over one group path, or over the flat data for a null or empty path. The
	 * reply carries the given fields plus the record-number and group-path columns. A null filter
	 * gives null; otherwise the returned model has already sent its request.
	 */
	public RecordSearchTableModel fetchSearchResult(IGroupPath groupPath, IFilter filter, Vector v)
	{
		if (filter == null)
			return null;
			
		if (groupPath == null || groupPath.size() == 0)
			groupPath = nullGroupPath;
		
		int groupLevels = groupPath.size();
		IField[] defaultColumnConfig = m_columnConfig.getDefaultConfig(groupLevels);
		boolean bUseDefaultConfig = isGroupContentView();
	// build rowsetMetaData for query
		IRowsetMetaData metaData = new CRowsetMetaData();
		
		int fieldCount = v.size();
		for (int i = 0; i < fieldCount; i++) {
			IField field = (IField) v.elementAt(i);
			metaData.addField(field);
			// Bit 2 is set only in group content view and only when every requested field is, by
			// identity, in the default config for this depth; with no fields, the bit stays set.
			if (bUseDefaultConfig) {
				// every requested field must be in the default column config
				boolean bFound = false;
				for (int j = 0; j < defaultColumnConfig.length; j++) {
					if (defaultColumnConfig[j] == field) {
						bFound = true;
						break;
					}
				}
				if (!bFound)
					bUseDefaultConfig = false;
			}
				
		}
		
		metaData.addField(m_recordNumField);
		metaData.addField(m_recordGroupPathField);
		
		int options = 1;
		
		if (bUseDefaultConfig)
			options |= 2;
		
		String filterText = filter.computeText();
	// do request
		IRowsetRequest request = createRowsetRequest();
		request.setMetaData(metaData);

		request.setBatchSize(getDefaultRecordBatchSize());
		request.setPreviousBookmark(-1);
		request.setFilter(filterText);
		request.setGroupPath(groupPath.toString());

		SearchResultTableModel resultsModel = new SearchResultTableModel(m_remoteDocument, getController().getErrorReporter(), 
										m_documentSettings, request, options);
		resultsModel.makeRequest();
		return resultsModel;
	}
	
	/**
	 * Walks down from the root one child index per path level and joins the node names, giving for
	 * example "[ A, B ]". Every level must already be fetched.
	 */
	public String getGroupPathText(IGroupPath groupPath)
	{
		ITotallerNode rootNode = rootTotaller;
		StringBuffer sbuf = new StringBuffer();
		sbuf.append("[ ");
		for (int i = 0, n = groupPath.size(); i < n; i++) {
			rootNode = rootNode.getSubtotallerNodes(groupPath.elementAt(i));
			if (i > 0)
				sbuf.append(", ");
			sbuf.append(rootNode.getName());
		}
		sbuf.append(" ]");
		
		return sbuf.toString();
	}
	
	public RowsetColumnConfig getColumnConfig()
	{
		return m_columnConfig;
	}
	
// rowset change events
	public void addRowsetChangeListener(RowsetChangeListener listener)
	{
		listenerList.add(rowsetChangeListenerClass != null ? rowsetChangeListenerClass : (rowsetChangeListenerClass = loadClass("com.valvovel.img.query.client.rowset.RowsetChangeListener")), listener);
	}

	public void removeRowsetChangeListener(RowsetChangeListener listener)
	{
		listenerList.remove(rowsetChangeListenerClass != null ? rowsetChangeListenerClass : (rowsetChangeListenerClass = loadClass("com.valvovel.img.query.client.rowset.RowsetChangeListener")), listener);
	}
	
	protected void fireRowsetChange(int firstRow, int lastRow)
	{
		// The RowsetChangeEvent constructors are overloaded by argument (rows, node, none, code,
		// path), and each fire method below uses one of them.
		RowsetChangeEvent event = new RowsetChangeEvent(this, firstRow, lastRow);
		fireChange(event);
	}
	
	protected void fireTotallerChange(ITotallerNode node)
	{
		RowsetChangeEvent event = new RowsetChangeEvent(this, node);
		fireChange(event);
	}
	
	protected void fireRowsetColumnChange()
	{
		RowsetChangeEvent event = new RowsetChangeEvent(this);
		fireChange(event);
	}
	
	protected void fireRowsetColumnHeaderTextChange()
	{
		RowsetChangeEvent event = new RowsetChangeEvent(this, 5);
		fireChange(event);
	}
	
	protected void fireCurrentRowsetGroupChange(ITotallerNode newGroup)
	{
		// A null group is sent as a null path.
		RowsetChangeEvent event = new RowsetChangeEvent(this, newGroup != null ? newGroup.getGroupPath() : null);
		fireChange(event);
	}

	// fire all rowset events
	protected void fireChange(RowsetChangeEvent event) {
		// The list holds class/listener pairs; it is walked from the end, so the last-registered
		// listener hears first.
		Object[] listeners = listenerList.getListenerList();
		
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == (rowsetChangeListenerClass != null ? rowsetChangeListenerClass : (rowsetChangeListenerClass = loadClass("com.valvovel.img.query.client.rowset.RowsetChangeListener"))))
				((RowsetChangeListener) listeners[i+1]).onRowsetChanged(event);
		}
		
	}
	
	protected void fireBrowsetChange()
	{
		Object[] listeners = listenerList.getListenerList();
		BrowseFieldChangeEvent event = new BrowseFieldChangeEvent(this);
		
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			// Only entries registered under the browse-field listener class are called.
			if (listeners[i] == (browseFieldChangeListenerClass != null ? browseFieldChangeListenerClass : (browseFieldChangeListenerClass = loadClass("com.valvovel.img.query.client.rowset.BrowseFieldChangeListener"))))
				((BrowseFieldChangeListener) listeners[i+1]).onBrowseFieldChanged(event);
		}
		
	}
	
	/**
	 * A flat-view change dirties the null-path rowset only outside group content view. A group
	 * config change dirties the levels of the changed groups only inside it. The target is then
	 * reread, and a column change fires in every case.
	 */
	public void valueChanged(RowsetColumnConfigEvent event) {
		if (event.isFlagViewChanged()) {
			if (!isGroupContentView())
				setNullGroupPathRowsetDirty();
		} else if (isGroupContentView()) {
			DataDefController controller = getController();
			IGroup [] groups = event.getChangedGroups();
			int [] levels = new int [groups.length];
			for (int i = 0; i < groups.length; i++)
				levels[i] = controller.getGroupLevel(groups[i]);
			
			setRowsetDirtyByGroupLevels(levels, false);
		}
		try {
			getTargetRowset();
			fireRowsetColumnChange();
		} catch (RemoteRequestException e) {}
	}

	public void onDocumentSettingsChanged(DocumentSettingsEvent event) {
		
		IDocumentSettings newDs = event.getNewSettings();
		IDocumentSettings oldDs = event.getOldSettings();
		
		// Each setting is compared separately, so one event can trigger several refreshes.
		if (newDs.getShowLongFieldName() != oldDs.getShowLongFieldName())
			fireRowsetColumnHeaderTextChange();
		
		if (newDs.isAutoRefresh() != oldDs.isAutoRefresh()) {
			// Only turning auto-refresh on revalidates; turning it off leaves the caches as they
			// are.
			if (newDs.isAutoRefresh())
				validateAndFireChange();
		}
		
		if (newDs.isGroupContentView() != oldDs.isGroupContentView()) {
			// Switching between flat and group content view flushes the null-path rowset, so the
			// flat rowset is requested again with the right options.
			flushNullGroupPathRowset();
			try {
				// ensure the rowset is the latest.
				if (getTargetRowset() != null)
					fireRowsetColumnChange();
				fireCurrentRowsetGroupChange(getCurrentRowsetGroup());
			} catch (RemoteRequestException e) {}
		}
		
		if (newDs.isCombineNextGroup() != oldDs.isCombineNextGroup()) {
			try {
				// ensure the rowset is the latest.
				if (getTargetRowset() == null)
					return;
				
				fireRowsetColumnChange();
			} catch (RemoteRequestException e) {}
		}
	}
	
	protected boolean promptForLogonInfo()
	{
		// Only a RemoteQueryDocument can prompt; for any other document false is returned, which
		// also ends the retry loop in getSQLStatement.
		if ((m_remoteDocument instanceof RemoteQueryDocument) == false)
			return false;
		
		DataDefController controller = getController();

		// show connection info dialog
		EditTableConnectionInfoCommand cmd = new EditTableConnectionInfoCommand(m_queryResource, "", m_dlgParent, controller.getDatabase(), controller, controller.getErrorReporter());
		// The dialog's result tells the caller whether to repeat the request.
		boolean done = cmd.perform();
		
		return done;
	}

	static Class browseFieldChangeListenerClass;
	static Class rowsetChangeListenerClass;

	/**
	 * Resolves a listener class by name and turns a missing class into NoClassDefFoundError, an
	 * unchecked error.
	 */
	static Class loadClass(String name) {
	   try {
	       return Class.forName(name);
	   } catch (ClassNotFoundException e) {
	       throw new NoClassDefFoundError(e.getMessage());
	   }
	}
}
