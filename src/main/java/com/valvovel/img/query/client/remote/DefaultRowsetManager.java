/*
 * Keeps the client-side cache of query results behind the result panel. It asks a remote document
 * for the group totaller tree, for a rowset of records per group path, for extra record batches,
 * for record-number mappings and for browse values, stores them in hashtables keyed by group path,
 * and tells registered listeners about each change. Data-definition, column-configuration and
 * document-settings events mark cached data dirty. The validate methods then refetch only when
 * needFetchData allows it, which requires auto refresh or a forced update, visibility, and no open
 * top-level transaction. Busy flags stop a new fetch from starting while another is running.
 * validateAndFireChange and regetData loop to prompt for logon or parameter values and retry,
 * while most public accessors swallow request exceptions and return empty results.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.DocumentSettingsEvent;
import com.valvovel.img.query.client.DocumentSettingsListener;
import com.valvovel.img.query.client.ErrorReporter;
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
import com.valvovel.img.query.client.request.DataRequestType;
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
import com.valvovel.img.query.client.ui.dialogs.PromptParameterValueAction;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.CSpecialField;
import com.valvovel.img.query.datadefinition.IDBField;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IGroupOptions;
import com.valvovel.img.query.datadefinition.ISort;
import com.valvovel.img.query.datadefinition.ISpecialField;
import com.valvovel.img.query.datadefinition.ISpecifiedGroupOptions;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.ITopNSort;
import com.valvovel.img.query.datadefinition.SpecialFieldType;
import com.valvovel.img.query.datadefinition.UnspecifiedValueType;
import com.valvovel.img.query.lib.QuickSort;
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
 * Provide data to result panel and maintain all the related data structure
 */
public class DefaultRowsetManager implements RowsetManager, RowsetColumnConfigListener, DocumentSettingsListener {
    /**
     * Holds both RowsetChangeListener and BrowseFieldChangeListener registrations. fireChange and
     * fireBrowsetChange each pick out entries of their own class.
     */
    protected EventListenerList listenerList = new EventListenerList();

    /**
     * Placed as the first metadata field whenever a group path uses internal record numbers, and
     * used as the sole field of record-number requests.
     */
    protected ISpecialField m_recordNumField = new CSpecialField(SpecialFieldType.recordNumber);
    /**
     * Appended after m_recordNumField to search requests so that each search hit carries its group
     * path.
     */
    protected ISpecialField m_recordGroupPathField = new CSpecialField(SpecialFieldType.recordGroupPath);

    protected IRemoteDocument m_remoteDocument;
    protected DefaultDataController m_dataDefController;

    /**
     * Root of the totaller tree. It stays null until a root fetch succeeds and is set back to null
     * by flushTotaller.
     */
    protected ITotallerNode rootTotaller;

    /**
     * Maps an IGroupPath to the IRowset cached for that group. nullGroupPath is the key for the
     * flat view and for the grand total.
     */
    protected Hashtable rowsetMap = new Hashtable();
    /**
     * Maps an IGroupPath to a Boolean. A missing key and FALSE both mean the rowset must be
     * refetched, and an entry can stay TRUE after its rowset was removed.
     */
    protected Hashtable rowsetValidMap = new Hashtable();
    /**
     * Keyed by the IRowset instance, not by group path. Each value is a Hashtable from the number
     * held in a record's first value to that record's row index in the rowset, so the entry has to
     * be removed whenever its rowset is replaced or discarded.
     */
    protected Hashtable recordNumberMap = new Hashtable();
    /**
     * Group whose records are shown in group content view. Null stands for the root, or grand
     * total.
     */
    protected ITotallerNode currentRowsetGroup;

    /**
     * Shared empty path used as the rowset key when no group is selected. hasInternalRecordNumber
     * and requestRecordNumber compare against it by identity, so callers must pass this exact
     * instance rather than an equal empty path.
     */
    protected static final IGroupPath nullGroupPath = new CGroupPath();
    /**
     * One empty rowset shared by every group path that has no fields or no visible columns. No
     * record-number map is created for it.
     */
    protected static final IRowset nullRowset = new CRowset(new CRowsetMetaData());
    
    /**
     * True while the totaller tree is current. setTotallerDirty and flushTotaller clear it, and a
     * root fetch sets it again before sending its request.
     */
    protected boolean bValidTotaller = false;
    protected boolean m_bVisible = true;
    protected boolean m_bForceUpdate = false;   // Force to fetch data even if auto refresh is off
    protected boolean m_bForceAutoRefreshOff = false;  // Force treating like in auto refresh off mode.
    /**
     * Re-entrancy guards: validateAndFireChange and regetData each return at once while either
     * flag is set.
     */
    protected boolean m_bInValidateAndFireChange = false;
    protected boolean m_bInRegetData = false;

    protected IDocumentSettings m_documentSettings;

    /**
     * Cache of browse values per field. Its size only grows, to the largest count any caller asks
     * for.
     */
    protected IBrowseDataStore browseStore = new CBrowseDataStore();
    protected DefaultRowsetColumnConfig m_columnConfig;
    protected QueryResource m_queryResource;

    protected Component m_dlgParent;
    
    // Set while a top-level data controller transaction is in progress.
    protected transient boolean m_bInDataControllerTransaction = false;

    /**
     * Each of these busy flags is set by its own fetch and reset in that fetch's finally block.
     * isOtherRequestInProgress ORs them together so that fetches do not overlap.
     */
    protected boolean m_bFetchingSubtotaller = false;
    protected boolean m_bFetchingRowset = false;
    protected boolean m_bFetchingRecordBatch = false;
    protected boolean m_bLastRequestFailed = false;
    /**
     * Besides blocking other fetches, this flag makes requestRecordNumber return true at once and
     * stops getLastActualRecordN from starting a nested record-number request.
     */
    private boolean m_bRequestingRecordNumber = false;
    protected boolean m_bFetchingBrowseData;

    static final boolean REFRESH_AFTER_COLUMN_VISIBILITY_CHANGED = false;

    public DefaultRowsetManager(IRemoteDocument remoteDocument, 
				QueryResource queryResource, 
				IDocumentSettings documentSettings, 
				DefaultDataController dataController, 
				Component dlgParent) {
        // Keeps references to everything the fetches and prompts need, then registers for
        // data-definition and settings events before any data is requested.
        m_queryResource = queryResource;
        m_dlgParent = dlgParent;
        m_remoteDocument = remoteDocument;
        m_dataDefController = dataController;
        getController().addDataDefChangeListener(new DataDefChangeHandler());
        m_documentSettings = documentSettings;
        m_documentSettings.addDocumentSettingsListener(this);
        // The tree starts out marked valid. The root path is seeded with the empty rowset marked
        // valid, so nothing is fetched until an event marks data dirty or clearAll drops these
        // entries.
        bValidTotaller = true;
        setNullRowset(nullGroupPath);
        
        // The column configuration is built from the same controller. Its change events reach
        // valueChanged, which refetches the visible rowset.
        m_columnConfig = new DefaultRowsetColumnConfig(dataController);
        m_columnConfig.addRowsetColumnConfigListener(this);
    }

    public void finalize() {
        // Only traces finalization and releases nothing.
        Debug.TRACE_FINALIZE(this);
    }

    /**
     * Fetch data from server (all target subtotallers).
     */
    public boolean fetchSubTotallerFromServer(ITotallerNode targetTotaller) throws RemoteRequestCanceledException, RemoteRequestErrorException {
        //Return immediately if the document doesn't have a group
        if (!documentHasGroup()) {
            // With no groups there is nothing to fetch. Any old tree is dropped, listeners are
            // told, and the current group is reset, and true is returned either way.
            if (rootTotaller != null) {
                flushTotaller();
                fireTotallerChange(targetTotaller);
                setCurrentRowsetGroup(null);
            }
            return true;
        }
        
        // A null target means the root tree is wanted. In that case the returned node itself
        // becomes the root, and its children are not copied anywhere.
        boolean wantRootTotaller = targetTotaller == null;
        
        IGroupPath targetGroupPath = wantRootTotaller ?
                                                 nullGroupPath :
                                                 targetTotaller.getGroupPath();

   	// The option value is passed to the server unchanged.
   	int option = 1;

        boolean bSuccess = true;
        boolean bFetched = false;
        // A fetch skipped because another request is running still reports success, so callers do
        // not treat it as an error and no change event is fired.
        if (isOtherRequestInProgress() ) return true;

        m_bFetchingSubtotaller = true;
        IResultInfo resultInfo;
        try {
            // The tree is marked valid before the request is sent. A failed root fetch therefore
            // leaves bValidTotaller true, and setTotallerDirty is needed to make validateTotaller
            // try again.
            if (wantRootTotaller) bValidTotaller = true;
            resultInfo = m_remoteDocument.request(DataRequestType.fetchSimpleTotallerNodeRequest, 
                                                  option, 
                                                  targetGroupPath);
            ITotallerNode totallerNode = (ITotallerNode)resultInfo.getObject();

            if (totallerNode != null) {
                if (wantRootTotaller) {
                    // The server's node becomes the root with its group path reset by (null, -1).
                    // The current group is set only when none is selected, so an existing
                    // selection survives a root refresh.
                    rootTotaller = totallerNode;
                    rootTotaller.setGroupPath(null, -1);
                    targetTotaller = rootTotaller;
                    if (getCurrentRowsetGroup() == null)
                        setCurrentRowsetGroup(totallerNode);
                }

                // For a non-root target the returned node is only a carrier. Its counts are copied
                // onto the existing target and its children are attached below it, so the node the
                // UI already holds stays in the tree.
                targetTotaller.setChildrenFetched(true);

                // Overwrite the old recordN with the new value
                targetTotaller.setFirstRecordN(totallerNode.getFirstRecordN());
                // Overwriting the first record number matters to mapRecordToRowNumber, which
                // subtracts it to get a row inside the group.
                targetTotaller.setRecordCount(totallerNode.getRecordCount());

                IGroupPath parentGroupPath = targetTotaller.getGroupPath();

                // Set up the new subtotaller nodes and add them to a non-root target
                int cSubNode = totallerNode.getSubtotallerNodeCount();
                // Child i gets a path that extends the parent's path with index i.
                // getGroupPathText later walks these indices down from the root.
                for (int i = 0; i < cSubNode; i++) {
                    ITotallerNode node = totallerNode.getSubtotallerNodes(i);
                    node.setChildrenFetched(false);
                    node.setGroupPath(parentGroupPath, i);
                    if (! wantRootTotaller)
                        targetTotaller.addSubtotallerNode(node);
                }
                bFetched = true;
                setLastRequestFailed(false);
            } else {
                // Logon required or parameter values missing: raise as an error
                if ( resultInfo.getResultCode() == ResultCode.missingParameterValueWarning ) {
                    resultInfo.setResultCode(ResultCode.missingParameterValueError);
                    RemoteRequestException.checkError(resultInfo);
                }
                else if ( resultInfo.getResultCode() == ResultCode.logonFailedWarning ) {
                    resultInfo.setResultCode(ResultCode.tableLogonFailed);
                    RemoteRequestException.checkError(resultInfo);
                }
                // Any other empty result counts as a failure, without a report from here.
                bSuccess = false;
            }
        } catch (RemoteRequestCanceledException ex) {
            // On cancel the server is told to stop the query, and the exception is still rethrown
            // so that validateAndFireChange and regetData can mark the tree valid and stop.
            m_remoteDocument.submitCancelRequest(DataRequestType.cancelQueryRequest, 0, null);
            throw ex;
        } catch (RemoteRequestErrorException  ex) {
            // Only logon and missing-parameter errors go up to the caller. Other error codes are
            // reported and turn into a false result, and unlike the generic handler this path does
            // not set the last-request-failed flag.
            if ( ex.getResultInfo().getResultCode() == ResultCode.tableLogonFailed
            		|| ex.getResultInfo().getResultCode() == ResultCode.missingParameterValueError )
            {
                   throw ex;  //re-throw the exception
            }

            getController().getErrorReporter().reportErrorEx("Msg.RowsetFetchTotaller", ex );
            bSuccess = false;
        } catch (RemoteRequestException ex) {
            setLastRequestFailed(true);
            getController().getErrorReporter().reportErrorEx("Msg.RowsetFetchTotaller", ex );
            bSuccess = false;
        } catch (DocumentRecreatedException ex) {
            setLastRequestFailed(true);
            // When the server recreated the document, every cache is dropped and bSuccess stays
            // true, so callers do not report an extra error.
            clearAllAndNotifyUI();
        } finally {
            m_bFetchingSubtotaller = false;
        }
        
        if (bFetched) {
            // Listeners are told after the finally block has cleared the busy flag, so a listener
            // that asks for more data at once can start a new fetch.
            fireTotallerChange(targetTotaller);
        }

        return bSuccess;
    }

    /**
     * Fetch data from server (one of the rowsets).
     */
    public boolean fetchRowsetFromServer(ITotallerNode currGroup) throws RemoteRequestCanceledException, RemoteRequestErrorException {
        // A null group maps to the shared nullGroupPath so that lookups by identity keep working.
        return fetchRowsetFromServer(currGroup != null? currGroup.getGroupPath() : nullGroupPath);
    }
    
    protected IRowsetRequest createRowsetRequest() {
	// Every request is built here, so the maximum record count from the document settings applies
	// to rowset, browse, search and record-number requests alike.
	IRowsetRequest req = new CRowsetRequest();
	int maxRecords = getMaxNumOfRecords();
	req.setMaxNumOfRecords(maxRecords);
	return req;
    }
    
    protected void setNullRowset(IGroupPath currentGroupPath) {
        // The group is marked valid as well, so the empty rowset is not refetched until something
        // marks it dirty.
        rowsetValidMap.put(currentGroupPath, Boolean.TRUE);
        rowsetMap.put(currentGroupPath, nullRowset);
    }

    /**
     * Fetch data from server (one of the rowsets).
     */
    protected boolean fetchRowsetFromServer(IGroupPath currentGroupPath) throws RemoteRequestCanceledException, RemoteRequestErrorException {
        // Return immediately if the document doesn't contain any field
        if (!documentHasField()) {
            // With no result fields the empty rowset is stored, and this counts as success.
            setNullRowset(currentGroupPath);
            return true;
        }
        
	// A missing key counts as invalid. If the rowset is valid or another request is busy, nothing
	// is fetched and true is returned.
	boolean bValid = rowsetValidMap.containsKey(currentGroupPath)
                    && ((Boolean)rowsetValidMap.get(currentGroupPath)).booleanValue();

	if ( !bValid && !isOtherRequestInProgress() ) {
		m_bFetchingRowset = true;
		Object previousRowset;
		
		try {
			// buildRowsetMetaData returns null when the column configuration is empty.
			IRowsetMetaData metaData = buildRowsetMetaData(currentGroupPath);
			if (metaData == null) {
				// No visible fields: use the empty rowset.
				previousRowset = rowsetMap.get(currentGroupPath);
				if (previousRowset != null) recordNumberMap.remove(previousRowset);
				setNullRowset(currentGroupPath);
                fireRowsetColumnChange();
                return true;
			}

            IRowsetRequest rowsetRequest = createRowsetRequest();
			rowsetRequest.setMetaData(metaData);
			// The first request starts at the beginning: previous bookmark -1 means no record
			// precedes it, and the batch size comes from the settings.
			rowsetRequest.setBatchSize(getDefaultRecordBatchSize());
			rowsetRequest.setPreviousBookmark(-1);
			rowsetRequest.setGroupPath(currentGroupPath.toString());

			int option = 1;
			// Bit 2 is added only when group content view and combine next group are both on.
			// fetchRecordBatchContains and getRowset build the same option value for later
			// batches.
			if (isGroupContentView() && isCombineNextGroup()) {
				option |= 2;
			}
            
            // The path is marked valid before the request. A nested call for the same group
            // therefore does not fetch again, and a failed fetch leaves it valid until something
            // marks it dirty.
            rowsetValidMap.put(currentGroupPath, Boolean.TRUE);
			IResultInfo resultInfo = m_remoteDocument.request(DataRequestType.fetchRowsetRequest, 
						  option, 
						  rowsetRequest);

			IRowset rowset = (IRowset)resultInfo.getObject();
			if (rowset != null) {
				// The old rowset's map is removed by the rowset instance, because recordNumberMap
				// is keyed by rowset and not by path.
				previousRowset = rowsetMap.get(currentGroupPath);
				if (previousRowset != null) recordNumberMap.remove(previousRowset);
				// The returned rowset gets the metadata the request was built from.
				// getRowsetColumnField, indexOfRowsetField and later batch requests read it.
				rowset.setMetaData(rowsetRequest.getMetaData());
				rowsetMap.put(currentGroupPath, rowset);
				// A fresh map is filled from row 0. For example, three records become rows 0, 1
				// and 2, keyed by their first-value numbers.
				Hashtable map = new Hashtable();
				recordNumberMap.put(rowset, map);
				mergeRecordNumberMap(null, rowset, map, 0);
				// Passing the rowset as both target and source fixes its total as soon as the
				// first reply is short or empty.
				recalcTotalRecordNumber(rowset, rowset);
                fireRowsetColumnChange();
                setLastRequestFailed(false);
                return true;
			}
			else {
				// Logon required or parameter values missing: raise as an error
				if ( resultInfo.getResultCode() == ResultCode.logonFailedWarning ) {
					resultInfo.setResultCode(ResultCode.tableLogonFailed);
					RemoteRequestException.checkError(resultInfo);
				}				
				else if ( resultInfo.getResultCode() == ResultCode.missingParameterValueWarning ) {
					resultInfo.setResultCode(ResultCode.missingParameterValueError);
					RemoteRequestException.checkError(resultInfo);
				}					
				else
					getController().getErrorReporter().report(ErrorReporter.Warning, RemoteRequestErrorException.getResultMessage(resultInfo));
				return false;
			}
		} catch (RemoteRequestCanceledException ex) {
			m_remoteDocument.submitCancelRequest(DataRequestType.cancelQueryRequest, 0, null);
			throw ex;
		} catch (RemoteRequestErrorException ex) {
            if ( ex.getResultInfo().getResultCode() == ResultCode.tableLogonFailed 
                  || ex.getResultInfo().getResultCode() == ResultCode.missingParameterValueError )
            {
                   // These two codes go up to the caller's prompt-and-retry loop. All other errors
                   // are reported here.
                   throw ex;  //re-throw the exception
            } else {
                getController().getErrorReporter().reportErrorEx("Msg.RowsetFetchRowset", ex );
            }
            return false;
        } catch (RemoteRequestException ex) {
			setLastRequestFailed(true);
			getController().getErrorReporter().reportErrorEx( "Msg.RowsetFetchRowset", ex );
			return false;
		} catch (DocumentRecreatedException ex) {
			setLastRequestFailed(true);
			// Caches are cleared and true is returned, so the caller does not report a second
			// error.
			clearAllAndNotifyUI();
			return true;
		} finally {
			m_bFetchingRowset = false;
		}
	}
	// Reached when the rowset was already valid or another request was busy.
	return true;
    }

    protected boolean fetchRecordBatchContains(IRowset rowset, int recordN, ITotallerNode currentGroup, int options) {
        /*
         * Steps:
         * 1. Calculate the right batch to get.
         * 2. Make a request
         * 3. Append the new batch to the rowset
         * 4. Notify the listener
         */
        IGroupPath groupPath = (currentGroup != null)? currentGroup.getGroupPath(): nullGroupPath;
        
        // Without a valid rowset for the group, the whole group rowset is fetched instead of one
        // batch, and that result is returned. Request exceptions from it are swallowed and
        // execution falls through to the batch path.
        boolean haveFullRowset = (rowsetValidMap.containsKey(groupPath) && ((Boolean)rowsetValidMap.get(groupPath)).booleanValue());
        
        if (! haveFullRowset) {
            try {
                return fetchRowsetFromServer(groupPath);
            }
            catch (RemoteRequestException ignored) { }
        }
        
        // The batch fetch is skipped while another request runs or after a failed request. This
        // keeps table rendering from repeating a failing request until a later request succeeds or
        // regetData clears the flag.
        if (rowset == null || isOtherRequestInProgress() || isLastRequestFailed())
            return false;

        // The busy flag is raised before the bookmark is worked out. getLastActualRecordN can
        // itself issue a record-number request, and that request then sees the flag.
        m_bFetchingRecordBatch = true;
        int cRecord = rowset.getTotalRecordCount();
        // This is the record number to continue after. Without internal numbers, batch size 100
        // and recordN 250, it is 250/100*100-1 = 199, so the server returns records from 200 on.
        int previousRecordN = getLastActualRecordN(rowset, groupPath, recordN);
        int startGroupRecordN;
        // In a group's content without internal numbers, bookmarks are absolute. A group starting
        // at 5000 turns bookmark 199 into 5199.
        if (currentGroup != null && ! hasInternalRecordNumber(groupPath))
            startGroupRecordN = currentGroup.getFirstRecordN();
        else
            startGroupRecordN = 0;
            
        int totalRecordNum = rowset.getTotalRecordCount();

        // The slot is the batch index that receives the reply, normally recordN / batchSize. For
        // example, record 250 with batch size 100 lands in slot 2.
        int slot = (cRecord > totalRecordNum) ?
                    ((totalRecordNum - 1) / rowset.getBatchSize()) :
                    (recordN / rowset.getBatchSize());

	IRowsetRequest rowsetRequest;
        rowsetRequest = createRowsetRequest();
        rowsetRequest.setMetaData(rowset.getMetaData());
        rowsetRequest.setBatchSize(rowset.getBatchSize());
        // The previous bookmark is the group's first record plus the last record of the batch
        // before the target one.
        rowsetRequest.setPreviousBookmark(startGroupRecordN + previousRecordN);
        rowsetRequest.setGroupPath(groupPath.toString());
        try {
            IResultInfo resultInfo = m_remoteDocument.request(true, 
                             DataRequestType.fetchRowsetRequest, 
                             options, 
                             rowsetRequest,
                             RequestPriority.NORM_PRIORITY);

            IRowset result = (IRowset)resultInfo.getObject();
            // An empty reply is given the failed code and passed to checkError rather than being
            // appended.
            if (result == null) {
                resultInfo.setResultCode(ResultCode.failed);
                RemoteRequestException.checkError(resultInfo);
            }
            result.setMetaData(rowset.getMetaData());

            Hashtable recordNumberHashtable = (Hashtable)recordNumberMap.get(rowset);
            // Appended records are numbered from the slot's first row, so slot 2 with batch size
            // 100 numbers them 200, 201 and so on in the rowset's existing map.
            mergeRecordNumberMap(null, result, recordNumberHashtable, slot * rowset.getBatchSize());

            // Append the new batch to the rowset
            int cBatch = result.getRecordBatchCount();
            // A reply can carry several batches. They fill consecutive slots from the computed
            // one.
            for (int i = 0; i < cBatch; i++) {
                rowset.addRecordBatchInSlot(result.getRecordBatches(i), slot);
                slot++;
            }

            // The reply decides whether the end is known. A short last batch fixes the rowset's
            // total, and a full one leaves it open.
            recalcTotalRecordNumber(rowset, result);

            // Notify the listener
            fireRowsetChange(0, Integer.MAX_VALUE);

            setLastRequestFailed(false);
            return true;
        } catch (RemoteRequestCanceledException ex) {
            // A cancel only tells the server to stop. The method still returns true, so getRowset
            // re-reads a record that may still be missing.
            m_remoteDocument.submitCancelRequest(DataRequestType.cancelQueryRequest, 0, null);
        } catch (RemoteRequestException ex) {
            setLastRequestFailed(true);
            getController().getErrorReporter().reportErrorLater("Msg.RowsetFetchRowsetBatch", ex );
        } catch (DocumentRecreatedException ex) {
            // Errors here are reported through the later-reporting calls, and the caches are
            // cleared.
            getController().getErrorReporter().reportLater(ErrorReporter.Error, "Msg.AgentTimeoutAndRecreatedDocument");
            setLastRequestFailed(true);
            clearAllAndNotifyUI();
        } finally {
            m_bFetchingRecordBatch = false;
        }
        // True is returned after cancels and errors as well. Callers re-read the record and get
        // null if nothing arrived.
        return true;
    }

    protected boolean isLastRequestFailed() {
        // Set after a failed request and cleared after a successful one. fetchRecordBatchContains
        // refuses to run while it is true.
        return m_bLastRequestFailed;
    }
    protected void setLastRequestFailed(boolean bLastFailed) {
        m_bLastRequestFailed = bLastFailed;
    }
    
    public int getRowsetColumnCount() {
        // Column counts exclude the leading special field. For example, metadata [record number,
        // A, B] gives 2 columns, and no rowset gives 0.
        IRowset rowset = null;
        try { rowset = getTargetRowset(); }
        catch (RemoteRequestException ignored) { }
        if (rowset == null)
            return 0;
        else {
            int colsToSkip = 0;
            IRowsetMetaData metaData = rowset.getMetaData();
            if (metaData.getFieldCount() > 0 &&
                metaData.getFields(0) instanceof ISpecialField)
                colsToSkip = 1;
                
            return metaData.getFieldCount() - colsToSkip;
        }
    }
    
    public String getRowsetColumnName(int nColumn) {
        // The settings' long-name flag picks the name form when the caller does not.
        return getRowsetColumnName(nColumn, m_documentSettings.getShowLongFieldName());
    }
    public String getRowsetColumnName(int nColumn, boolean bLongName) {
        IField field = getRowsetColumnField(nColumn);
        // A column outside the visible range yields null.
        if (field != null)
            return bLongName? field.getLongName(): field.getShortName();
        else
            return null;
    }

    public int getRowsetCount() {
        // A known end gives the exact total.
        IRowset rowset = null;
        try { rowset = getTargetRowset(); }
        catch (RemoteRequestException ignored) { }
        if (rowset == null)
            return 0;
        else if (rowset.isLastRecordKnown())
            return rowset.getTotalRecordCount();
        else {
            // While the end is unknown, one extra row is reported past the loaded records, so 200
            // loaded records give 201. Reading that row through getRowset finds no record and
            // fetches the next batch. An empty rowset reports 0.
            int nCountInRowset = countRecordInRowset(rowset);
            return nCountInRowset + (nCountInRowset > 0 ? 1 : 0);
        }
    }
    
    public String getRowsetCountString() {
        IRowset rowset = null;
        try { rowset = getTargetRowset(); }
        catch (RemoteRequestException ignored) { }
        // Gives "0" with no rowset, the exact total once the end is known, and otherwise the
        // loaded count with a plus sign, such as "200+".
        if (rowset == null)
            return "0";
        else if (rowset.isLastRecordKnown())
            return String.valueOf(rowset.getTotalRecordCount());
        else
            return "" + countRecordInRowset(rowset) + "+";
    }

    public IRecord getRowset(int recordN) {
        IRowset rowset = null;
        try { rowset = getTargetRowset(); }
        catch (RemoteRequestException ignored) { }
        if (rowset == null)
            return null;
            
        // recordN is a row index in the rowset, counted from 0.
        IRecord result = rowset.getRecordAt(recordN);
	// A row past a known end returns null without issuing any request.
	if (result == null && rowset.isLastRecordKnown() && recordN >= rowset.getTotalRecordCount()) {
		return null;
	}
	    
        // A record with at most one value holds only its record number, as records merged from a
        // record-number request do, so it is treated as not yet loaded.
        if (result == null ||
            result.getFieldValueCount() <= 1) {
            // Fetch the entire batch containing the recordN.
            int options = 1;
            // These are the same option bits as the first rowset request, so batches continue
            // under the same grouping mode.
            if (isGroupContentView() && isCombineNextGroup())
                options |= 2;
                
            // The current group is passed only in group content view. Otherwise the root rowset's
            // path is used.
            if (fetchRecordBatchContains(rowset, recordN,
                isGroupContentView()? getCurrentRowsetGroup(): null,
                options))
                result = rowset.getRecordAt(recordN);
        }
        return result;
    }
    
    public IFieldValue getRowset(int recordN, int nColumn) {
        IRecord record = getRowset(recordN);
        // Value 0 of every record is the record number, either prepended by mergeRecordNumberMap
        // or taken from the special field, so column n is read at index n+1.
        if ( record != null && record.getFieldValueCount() > nColumn + 1)
            return record.getFieldValues(nColumn + 1);
        else
            return null;
    }
    
    /**
     * Map from the record number in data definition to the row number in the simulate table
     */
    public int mapRecordToRowNumber(int recordN) {
        // Negative record numbers have no row and give -1.
        if ( recordN < 0 )
            return -1;

        IGroupPath groupPath = nullGroupPath;

        if (isGroupContentView() && getCurrentRowsetGroup() != null) {
            groupPath = getCurrentRowsetGroup().getGroupPath();
        }

        // Without internal numbers, row numbers follow record numbers directly. In the flat view
        // they are equal.
        if (! hasInternalRecordNumber(groupPath)) {
            if (isGroupContentView()) {
                ITotallerNode currentGroup = getCurrentRowsetGroup();
                if (currentGroup != null) {
                    // We're in group content view.
                    // If the group starts at the 20000th record, then we have to subtract
                    // 20000 records to get the row number within the group.
                    if (! currentGroup.isChildrenFetched()) {
                        try {
                            fetchSubTotallerFromServer(currentGroup);
                        }
                        catch (RemoteRequestException ignored) { }
                    }
                    
                    // For example, a group starting at record 300 maps record 305 to row 5.
                    return recordN - currentGroup.getFirstRecordN();
                }
            }

            return recordN;
        }
        
        IRowset rowset = null;
        try { rowset = getTargetRowset(); }
        catch (RemoteRequestException ignored) { }
        if (rowset != null) {
            // With internal numbers the rowset's own map is consulted. The map is keyed by the
            // record number and holds the row index.
            Hashtable hashtable = (Hashtable)recordNumberMap.get(rowset);

            Debug.ASSERT(hashtable != null);
            Integer key = new Integer(recordN);
            Object value = hashtable.get(key);
            if (value == null) {
                // On a miss, record numbers are requested forward from the last loaded one until
                // recordN. The map is then read again, because the request merges into the same
                // hashtable.
                int lastRecordN = getLastActualRecordN(rowset, groupPath, -1);
                if (requestRecordNumber(rowset, groupPath, lastRecordN, recordN, true, recordN))
                    value = hashtable.get(key);
            }
    
            if (value != null)
                return ((Integer)value).intValue();
        }
        // -1 means the record has no row in the loaded rowset, or no rowset is available.
        return -1;
    }

    public boolean isLeafGroup(IGroupPath pathGroup) {
        // A path is a leaf when its depth equals the group count. With two groups, a path of size
        // 2 is a leaf, and a null path counts as depth 0.
        int level;
        if (pathGroup == null)
            level = 0;
        else 
            level = pathGroup.size();

        if (level != getController().getDataDefinition().getGroupCount())
            return false;
        
        return true;
    }

    public boolean isLeafGroup(ITotallerNode totaller) {
        // A null node is the grand total and counts as a leaf.
        if (totaller == null)  // Grand total
            return true;
            
        // Nodes whose children were never fetched are reported as non-leaf, so the UI can still
        // offer to expand them.
        if (totaller.isChildrenFetched()) {
            if (totaller.getSubtotallerNodeCount() == 0)
                return true;
            else
                return false;
        }
        else
            return false; // Safe but not accurate.
    }

    public int getSubtotallerCount(ITotallerNode totallerNode) {
        // Children are fetched on demand. After a failed or skipped fetch the count may still be
        // 0, and a null node gives 0.
        if (totallerNode != null) {
            if (! totallerNode.isChildrenFetched()) {
                try {
                    fetchSubTotallerFromServer(totallerNode);
                }
                catch (RemoteRequestException ignored) { }
            }
            return totallerNode.getSubtotallerNodeCount();
        }
        return 0;
    }
    
    public ITotallerNode getSubtotaller(ITotallerNode totallerNode, int index) {
        // A null node asks for the root. It is refetched only when dirty, either with no tree at
        // all or with fetching allowed, and a request exception gives null. Otherwise the cached
        // root, which may be stale, is returned.
        if (totallerNode == null) {
            if ( (isTotallerDirty() && rootTotaller == null) ||
                 (isTotallerDirty() && needFetchData()) ) {
                try {
                    fetchSubTotallerFromServer( (ITotallerNode)null );
                }
                catch ( RemoteRequestException ignored ) {
                    return null;
                }
            }
            return rootTotaller;
        }
        
        if (! totallerNode.isChildrenFetched()) {
            try {
		// A false result means the error was already reported, so null is returned instead of an
		// index into an unfetched list.
		if (! fetchSubTotallerFromServer(totallerNode)) {
		    return null; // Errors already reported
		}
            }
            catch (RemoteRequestException ignored) { return null; }
        }
        
        return totallerNode.getSubtotallerNodes(index);
    }
    
    protected boolean isGroupContentView() {
        // Group content view only applies when the document defines groups, so a document without
        // groups always uses the flat path.
        if(documentHasGroup()) {
            //Not a simple report
            return m_documentSettings.isGroupContentView();
        }
        
        return false;
    }
    
    public boolean isCombineNextGroup() {
        return m_documentSettings.isCombineNextGroup();
    }

    public void setCurrentRowsetGroup(ITotallerNode currentRowsetGroup) {
        // Nodes are compared by identity. Setting the same node again refires the group event but
        // does not refetch.
        boolean bChanged = currentRowsetGroup != this.currentRowsetGroup; // Both could be null.
        this.currentRowsetGroup = currentRowsetGroup;
        if (bChanged && isGroupContentView()) {
	    try {
		// The forced update makes getTargetRowset fetch the new group even with auto refresh off.
		// The column event tells the table to drop the previous group's rows, and the force flag
		// is reset in finally.
		setForceUpdateEnabled(true); // We want to fetch even if rowset has not been viewed yet.
		if (getTargetRowset() != null)	// Throw away old group's data and start getting new group's data
		    fireRowsetColumnChange();
	    }
	    catch (RemoteRequestException ignored) { }
	    finally {
		setForceUpdateEnabled(false);
	    }
	}
	
        // Listeners hear about the group change in every case, whether or not a fetch took place.
        fireCurrentRowsetGroupChange(currentRowsetGroup);
    }
    
    public ITotallerNode getCurrentRowsetGroup() {
        return currentRowsetGroup;
    }
    
    public void clearAll() {
	// Dropping every map also drops the seeded empty root rowset, so the next getTargetRowset
	// fetches if needFetchData allows it.
	flushRowsetMap();
	flushTotaller();
    }

    public void setRowsetDirty() {
        // All group levels are marked dirty, and the cached rowsets are kept for display until
        // they are refetched.
        setRowsetDirtyByGroupLevels(null, false);
    }

    public void setRowsetDirtyByGroupLevels(int[] arrLevel, boolean bDiscard) {
        // A null level array marks every cached path dirty. Otherwise only paths whose depth is in
        // the array are marked, so {1} affects only first-level groups. bDiscard also removes each
        // rowset and its record-number map.
        Enumeration enumNodes = rowsetValidMap.keys();

        while (enumNodes.hasMoreElements()) {
            IGroupPath currentGroupPath = (IGroupPath)enumNodes.nextElement();

            if (arrLevel != null) {
                int level = (currentGroupPath != null? currentGroupPath.size(): 0);
                boolean bFound = false;
                for (int i = 0; i < arrLevel.length; i++)
                    if (level == arrLevel[i]) {
                        bFound = true;
                        break;
                    }
                if (!bFound)
                    continue;
            }

            // Putting a value for a key that already exists changes no keys, so the enumeration
            // above stays usable.
            rowsetValidMap.put(currentGroupPath, Boolean.FALSE);

            if (bDiscard) {
                Object rowset = rowsetMap.get(currentGroupPath);
                rowsetMap.remove(currentGroupPath);
                if (rowset != null) recordNumberMap.remove(rowset);
            }
        }
        // Immediately fetch target rowset data

        try {
            // The visible rowset is refetched at once, but only if needFetchData allows it.
            // Otherwise it stays dirty until a later validation.
            validateTargetRowset();
        } catch (RemoteRequestException ignored) { }
    }

    public void setTotallerDirty() {
        // The next validateTotaller or root getSubtotaller call fetches the tree again. The call
        // below does so at once when fetching is allowed.
        bValidTotaller = false;

        // Immediately get top-level groups
        try {
            validateTotaller();
        } catch (RemoteRequestException ignored) { }
    }

    public boolean isTotallerDirty() {
        if (bValidTotaller)
            return false;
        else
            return true;
    }
    
    protected void validateAndFireChange() {
        // Skipped while a validation or a reget is already running, so events fired from inside do
        // not start nested fetches.
        if (m_bInValidateAndFireChange || m_bInRegetData)
            return;
            
        m_bInValidateAndFireChange = true;
        boolean bRetry;
        
        try {
            do {
                bRetry = false;
                try {
                    // The rowset is validated before the tree. Both events are fired even if
                    // neither was fetched.
                    validateTargetRowset();
                    validateTotaller();
                    fireRowsetColumnChange();
                    fireTotallerChange(null);
                } catch (RemoteRequestCanceledException ignored) {
                    // A cancel marks the tree valid and ends the loop, so the cancelled fetch is
                    // not retried right away.
                    bValidTotaller = true;
                } catch (RemoteRequestErrorException ex) {
                    // Logon failures and missing parameters prompt the user. The loop repeats
                    // unless the prompt was cancelled, and any other error code ends it silently.
                    if (ex.getResultInfo().getResultCode() == ResultCode.tableLogonFailed ) {
			bRetry = getController().promptForLogonInfo();
                    }
                    else if (ex.getResultInfo().getResultCode() == ResultCode.missingParameterValueError) {
                        bRetry = promptForParameterValues();
                    }
                }
            } while (bRetry);
        } finally {
            m_bInValidateAndFireChange = false;
        }
    }
    
    /**
     * Rebuild the rowset.
     * This function does two things:
     * 1. Prompt the users for logon info or parameter values, if necessary
     * 2. Make sure we don't get into nested regetting.  (Although validateTargetRowset does some of this already).
     */
    public void regetData() {
        // Shares the re-entrancy guards with validateAndFireChange, so neither can start inside
        // the other.
        if (m_bInRegetData || m_bInValidateAndFireChange)
            return;
            
        m_bInRegetData = true;
        try {
            boolean bRetry;
            
            do {
                bRetry = false;
                // Each attempt clears the last failure and every cache before fetching again.
                setLastRequestFailed(false);
                clearAll();

                try {
                // With auto refresh forced off and no forced update, needFetchData is false.
                // validateTotaller and validateTargetRowset then fetch nothing, and the tree event
                // only shows the cleared tree, which a later root getSubtotaller call fetches
                // because it is dirty and null.
                setForceAutoRefreshOff(true);
                try {
                    validateTotaller();
                    fireTotallerChange(null);
                    validateTargetRowset();
                    // Only the rowset is fetched eagerly here: the forced update lets
                    // getTargetRowset fetch while auto refresh is still forced off.
                    setForceUpdateEnabled(true);	// Force a fetch, even if we're not auto-refresh
                    getTargetRowset();
                    fireRowsetColumnChange();
                } catch (RemoteRequestCanceledException ignored) {
                    bValidTotaller = true;
                } catch (RemoteRequestErrorException ex) {
                    if (ex.getResultInfo().getResultCode() == ResultCode.tableLogonFailed) {
			bRetry = getController().promptForLogonInfo();
                    }
                    else if (ex.getResultInfo().getResultCode() == ResultCode.missingParameterValueError) {
                        bRetry = promptForParameterValues();
                    }
                }
                } finally {
                // Both flags are reset after every attempt, including failed ones, so a retry
                // starts from the same state.
                setForceUpdateEnabled(false);
                setForceAutoRefreshOff(false);
                }
            } while (bRetry);
        } finally {
            m_bInRegetData = false;
        }
    }
    
    protected boolean isForceUpdateEnabled() {
        return m_bForceUpdate;
    }

    public void setForceUpdateEnabled(boolean bForce) {
        m_bForceUpdate = bForce;
    }
    
    protected boolean isForceAutoRefreshOffEnabled() {
        return m_bForceAutoRefreshOff;
    }

    public void setForceAutoRefreshOff(boolean bForce) {
        m_bForceAutoRefreshOff = bForce;
    }

    protected boolean isAutoRefresh() {
        // The forced-off flag overrides the document setting.
        if (isForceAutoRefreshOffEnabled()) {
            return false; // Auto refresh is forced OFF
        }

        return m_documentSettings.isAutoRefresh();
    }
    
    public void setVisible(boolean bVisible) {
        // Only a change from hidden to visible triggers validation. Hiding does nothing beyond
        // blocking fetches through needFetchData.
        if (m_bVisible == bVisible)
            return;

        m_bVisible = bVisible;
        if (m_bVisible)
            validateAndFireChange();
    }
    
    public boolean isVisible() {
        return m_bVisible;
    }
    
    protected int getDefaultRecordBatchSize() {
        // Settings are read on every call, so a change applies to the next request without
        // restarting.
        return m_documentSettings.getRowsetBatchSize();
    }
    
    protected int getBrowseRecordLimit() {
        return m_documentSettings.getNumOfBrowsingRecords();
    }

    protected int getMaxNumOfRecords() {
        return m_documentSettings.getMaxNumOfRecords();
    }

    protected boolean needFetchData() {
        // Fetching needs auto refresh or a forced update, visibility, and no open top-level
        // transaction. For example, auto refresh off and no forced update give false.
        return (!isAutoRefresh() && !isForceUpdateEnabled()) ||
	        !isVisible() ||
	        m_bInDataControllerTransaction
	        ? false
                : true;
    }
    
    /**
     * Get the sql statement from the server
     */
    public String getSQLStatement(IGroupPath groupPath) {
	// A null path means the root path.
	if (groupPath == null)
            groupPath = nullGroupPath;
        
        IResultInfo resultInfo = null;
        boolean retry = true;
        ISQLStatementResult sqlStatementResult = null;
        while (retry == true) {
	    try {
		resultInfo = m_remoteDocument.request(DataRequestType.fetchSQLStatementRequest, 0, groupPath);
                // Warnings trigger a prompt. If the prompt is cancelled the loop stops with no
                // result, and an empty string is returned.
                if ( resultInfo.getResultCode() == ResultCode.logonFailedWarning ) {
                    retry = getController().promptForLogonInfo();
                }
                else if ( resultInfo.getResultCode() == ResultCode.missingParameterValueWarning ) {
                    retry = promptForParameterValues();
                }
                else {
                    sqlStatementResult = (ISQLStatementResult)resultInfo.getObject();
                    retry = false;    //make the request, will not retry
                }
	        // A request that returned at all clears the failure flag, even when it only produced a
	        // warning.
	        setLastRequestFailed(false);
            }
            catch (RemoteRequestException ex) {
	        setLastRequestFailed(true);
	        // Errors are reported and give null, which callers can tell apart from the empty
	        // string returned after a cancelled prompt.
	        getController().getErrorReporter().reportError( ex );
	        return null;
            }
            catch (DocumentRecreatedException ex) {
	        setLastRequestFailed(true);
	        // After a recreated document, caches are cleared and the loop repeats the same
	        // request, because retry stays true.
	        clearAllAndNotifyUI();
            }
        }            
        
        return sqlStatementResult != null? sqlStatementResult.getSQL(): "";
    }

    protected IRowset getTargetRowset() throws RemoteRequestCanceledException, RemoteRequestErrorException {
        IRowset rowset = null;
        // The rowset for the current group is used only in group content view. Otherwise the root
        // path is used.
        IGroupPath groupPath = nullGroupPath;
        boolean bValid = false;
        if (isGroupContentView() && getCurrentRowsetGroup() != null) {
            groupPath = getCurrentRowsetGroup().getGroupPath();
	}
        rowset = (IRowset)rowsetMap.get(groupPath);
        bValid = rowsetValidMap.containsKey(groupPath)
                  && ((Boolean)rowsetValidMap.get(groupPath)).booleanValue();

        // A missing or invalid rowset is fetched only when needFetchData allows it. Otherwise the
        // stale rowset, or null, is returned.
        if ( (rowset == null || !bValid) && needFetchData()) {
            fetchRowsetFromServer(isGroupContentView() ? getCurrentRowsetGroup() : null);
            rowset = (IRowset)rowsetMap.get(groupPath);
        }
        
        return rowset;
    }

    protected IRowset validateTargetRowset() throws RemoteRequestCanceledException, RemoteRequestErrorException {
        // Performs the same lookup and conditional fetch as getTargetRowset. It is the variant
        // called after data is marked dirty.
        IRowset rowset = null;
        IGroupPath groupPath = nullGroupPath;
        boolean bValid = false;
        if (isGroupContentView() && getCurrentRowsetGroup() != null) {
            groupPath = getCurrentRowsetGroup().getGroupPath();
	}
        rowset = (IRowset)rowsetMap.get(groupPath);
        bValid = rowsetValidMap.containsKey(groupPath)
                  && ((Boolean)rowsetValidMap.get(groupPath)).booleanValue();

        if ( (rowset == null || !bValid) && needFetchData()) {
            fetchRowsetFromServer(isGroupContentView() ? getCurrentRowsetGroup() : null);
            rowset = (IRowset)rowsetMap.get(groupPath);
        }
        
        return rowset;
    }

    protected boolean validateTotaller() throws RemoteRequestCanceledException, RemoteRequestErrorException {
        // When fetching is not allowed, the result only says whether some tree, possibly stale,
        // exists.
        if (!needFetchData()) {
            if (rootTotaller == null)
                return false;
            else
                return true;
        }
        else if (rootTotaller == null || isTotallerDirty() ) {
            // The root tree is fetched when it is missing or dirty.
            return fetchSubTotallerFromServer(null);
        }
        else
            return true;
    }

    protected void setNullGroupPathRowsetDirty() {
        // The root rowset stays cached for display but is refetched on its next validation.
        rowsetValidMap.put(nullGroupPath, Boolean.FALSE);
    }

    protected void flushNullGroupPathRowset() {
        // Marking the path dirty keeps its valid-map entry FALSE after the rowset and its
        // record-number map are removed.
        setNullGroupPathRowsetDirty();
        Object rowset = rowsetMap.get(nullGroupPath);
        rowsetMap.remove(nullGroupPath);
        if (rowset != null)
            recordNumberMap.remove(rowset);
    }

    protected void flushRowsetMap() {
        // All three maps are cleared together so that no record-number map outlives its rowset.
        rowsetMap.clear();
        rowsetValidMap.clear();
        recordNumberMap.clear();
    }

    protected void flushTotaller() {
        // Both the tree and its valid flag are reset, so the next root request fetches again.
        bValidTotaller = false;
        rootTotaller = null;
    }
    
    protected boolean isUsingDefaultViewConfig(boolean bFlatView, IGroupPath currentGroupPath) {
        // The flat view has its own configuration. Grouped views are configured per group depth,
        // where a null path counts as depth 0.
        if (bFlatView)
            return m_columnConfig.isUsingDefaultFlatViewConfig();
        else
            return m_columnConfig.isUsingDefaultConfig(currentGroupPath != null? currentGroupPath.size(): 0);
    }

    protected IField[] getVisibleViewConfig(boolean bFlatView, IGroupPath currentGroupPath) {
        // hideRowsetColumns nulls entries in the returned array before passing it back to
        // setVisibleViewConfig.
        if (bFlatView)
            return m_columnConfig.getFlatViewConfig();
        else
            return m_columnConfig.getConfig(currentGroupPath != null? currentGroupPath.size(): 0);
    }

    protected void setVisibleViewConfig(boolean bFlatView, IGroupPath currentGroupPath, IField[] ary) {
        // The change is wrapped in beginChanges and endChanges. Grouped changes pick the group at
        // depth-1, clamped to the last group, so with two groups a path of size 3 uses index 1,
        // and depth 0 uses a null group.
        m_columnConfig.beginChanges();
        if (bFlatView)
            m_columnConfig.setFlatViewConfig(ary);
        else {
            IGroup group = null;
            if (currentGroupPath != null && currentGroupPath.size() > 0) {
                IDataDefinition dataDefinition = getController().getDataDefinition();
                final int cGroup = dataDefinition.getGroupCount();
                int iGroup = currentGroupPath.size() - 1;
                if (iGroup >= cGroup) iGroup = cGroup - 1;
                group = dataDefinition.getGroups(iGroup);
            }
            m_columnConfig.addConfig(group, ary);
        }
        m_columnConfig.endChanges();
    }

    protected IRowsetMetaData buildRowsetMetaData(IGroupPath currentGroupPath) {
        IRowsetMetaData rowsetMetaData = null;
        // Grouped views take the configuration for the path's depth, and the flat view takes the
        // flat configuration.
        Object[] ary = getVisibleViewConfig(!isGroupContentView(), currentGroupPath);

        if (ary.length > 0) {
            rowsetMetaData = new CRowsetMetaData();

            // With internal numbers the record-number field comes first. The server then supplies
            // the number, and mergeRecordNumberMap does not prepend one.
            if (hasInternalRecordNumber(currentGroupPath))
                rowsetMetaData.addField(m_recordNumField);
        
            // Null entries are hidden columns and are skipped. For example, [A, null, B] with
            // internal numbers gives [record number, A, B].
            for (int i = 0; i < ary.length; i++)
                if (ary[i] != null)
                    rowsetMetaData.addField((IField)ary[i]);
        }
        return rowsetMetaData;
    }

    protected DefaultDataController getController() {
        return m_dataDefController;
    }
    
    // This method will NOT 'validate' the current rowset.
    // i.e., if you've got a group, then it will return true
    protected boolean documentHasGroup() {
        // Check if the document has group definition.
        if (getController().getDataDefinition().getGroupCount() <= 0)
            return false;
            
        // A document with one or more groups counts as grouped.
        return true;
    }

    protected boolean documentHasField() {
        // Check if the document has field definition.
        if (getController().getDataDefinition().getResultFieldCount() <= 0)
            return false;
            
        // A document with one or more result fields counts as having fields.
        return true;
    }
    
    public void hideRowsetColumns(int[] nColumns) {
        // The current group's path is used only in group content view.
        ITotallerNode currentRowsetGroup = isGroupContentView() ? getCurrentRowsetGroup() : null;
        IGroupPath currentGroupPath = (currentRowsetGroup != null)? currentRowsetGroup.getGroupPath()
                                                : nullGroupPath;
        IField[] orig = getVisibleViewConfig(!isGroupContentView(), currentGroupPath);

        // Each visible column index is turned into its field through the current rowset. The first
        // matching configuration entry is nulled, and all fields are resolved before the
        // configuration is changed.
        for (int i = 0; i < nColumns.length; i++) {
	    IField field  = getRowsetColumnField(nColumns[i]);

	    for (int j=0; j<orig.length; j++) {
		IField field2 = orig[j];
		if (field2 != null && field2.equals(field)) {
		    orig[j] = null;
		    break;
		}
	    }
	}
        // Saving the configuration fires a column-config event. valueChanged then refetches the
        // rowset without the hidden columns.
        setVisibleViewConfig(!isGroupContentView(), currentGroupPath, orig);
    }
    
    protected IField getRowsetColumnField(int nColumn) {
        IRowset rowset = null;
        try { rowset = getTargetRowset(); }
        catch (RemoteRequestException ignored) { }
        if (rowset == null)
            return null;
        else {
            IRowsetMetaData metaData = rowset.getMetaData();
            int cField = metaData.getFieldCount();
            if (cField <= 0)
                return null;

            int offset = 0;
            // The leading special field is skipped. With [record number, A, B], column 0 gives A
            // and column 2 is out of range, which gives null.
            if (metaData.getFields(0) instanceof ISpecialField)
                offset = 1;

            nColumn += offset;

            if (nColumn >= 0 && cField > nColumn)
                return metaData.getFields(nColumn);
            else
                return null;
        }
    }
    
    /**
     * Ask the controller to refresh the data.
     */
    public void refreshData() {
        // The refresh request is handed to the controller.
        getController().submitRefreshDataRequest();
    }
    

    /**
     *********************** Browse Data Definition ************************
     */
    /**
     * If the group filter has any field range item, return true, otherwise return false
     */
    protected boolean documentHasGroupFilter() {
        // Check if the document has group filter definition.
        if (getController().getDataDefinition().getGroupFilter().getFieldRangeItemCount() <= 0)
            return false;
        // A group filter with one or more field-range items counts as present.
        return true;
    }

    /**
     * If the document has a group filter, a specified-values group that discards unspecified values,
     * or a top N sort that discards the others, return true, otherwise return false
     */
    protected boolean documentHasUnknownRecordCount() {
        // Check if the document has group filter definition.
        if (documentHasGroupFilter())
            return true;

        // Get data definition from data def controller.
        IDataDefinition datadef = getController().getDataDefinition();
        
        // Step through groups.
        IGroup group;
        IGroupOptions groupOptions;
        int cGroup = datadef.getGroupCount();

        // Spin through groups, querying for unspecified values data type.
        for (int i = 0; i < cGroup; ++i) {
            group = datadef.getGroups(i);
            groupOptions = group.getOptions();
            if (groupOptions instanceof ISpecifiedGroupOptions) {
                // The options are compared by their value codes.
                if (((ISpecifiedGroupOptions)groupOptions).getUnspecifiedValues().value() == UnspecifiedValueType.discardValues.value()) {
                    return true; //special group option has been found, so return true.
                }
            }
        }
        
        // A top N sort that discards the others also makes the record count unknown.
        int cSort = datadef.getSortCount();
        for (int i = 0; i < cSort; ++i) {
            ISort sort = datadef.getSorts(i);
            if (sort instanceof ITopNSort) {
                if (((ITopNSort)sort).getDiscardOthers())
                    return true;
            }
        }
        
        return false;
    }
    
    protected boolean hasInternalRecordNumber(IGroupPath currentGroupPath) {
        // Any path other than the shared root instance counts, so every group's content uses
        // internal numbers. The root path uses them only when the record count cannot be known in
        // advance.
        if(documentHasUnknownRecordCount() || currentGroupPath != nullGroupPath)
            return true;
        else
            return false;
    }

    protected int getLastActualRecordN(IRowset rowset, IGroupPath currentGroupPath, int recordN) {
        if (rowset == null)
            return -1;
        
        // Without internal numbers the answer is positional. Batch size 100 and recordN 250 give
        // 199, and recordN -1 gives 0*100-1 = -1.
        int batchSize = rowset.getBatchSize();
        if (! hasInternalRecordNumber(currentGroupPath))
            return recordN/batchSize*batchSize - 1;
        
        int previousRecordN = -1;
        
        // With internal numbers, the last record of the last loaded batch holds the highest known
        // number in value 0.
        final int cBatch = rowset.getRecordBatchCount();
        if (cBatch > 0)
            previousRecordN = rowset.getRecordBatches(cBatch - 1).getRecords(
            rowset.getRecordBatches(cBatch-1).getRecordCount() - 1).getFieldValues(0).getNumberValue().intValue();

        // -1 asks only for that highest known number.
        if (recordN == -1)
            return previousRecordN;

        // Take the batch before the one that would hold recordN.
        int batch = recordN/batchSize - 1;
        if (batch >= 0) {
            IRecordBatch b = rowset.getRecordBatches(batch);
            if (b == null && !m_bRequestingRecordNumber) {
                // If that batch is missing, enough numbers are requested to reach it. With one
                // batch loaded and recordN 250, (250-100)/100+1 = 2 gives a count of 200.
                int bookmark = (recordN - cBatch * batchSize)/batchSize + 1;
                if (requestRecordNumber(rowset, currentGroupPath, previousRecordN, bookmark * batchSize, false, -1)) {
                    int cNewBatch = rowset.getRecordBatchCount();
                    // After the merge the wanted batch may still be absent, and then the last
                    // loaded batch is used.
                    if (cNewBatch > batch)
                        b = rowset.getRecordBatches(batch);
                    else
                        b = rowset.getRecordBatches(cNewBatch - 1);
                }
            }
            if (b != null) {
                return b.getRecords(b.getRecordCount() - 1).getFieldValues(0).getNumberValue().intValue();
            }
        }

        // -1 means no preceding batch exists, so a request starts from the beginning.
        return -1;
    }

    protected synchronized boolean requestRecordNumber(IRowset rowset, IGroupPath path,
            int previousRecordN, int nextRecordN, boolean bForward, int targetRecordN) {

        // A nested call reports success without a request, because the outer request is still
        // filling the same map.
        if ( m_bRequestingRecordNumber )
            return true;
            
        // Only record numbers are requested, which is lighter than a full rowset.
        IRowsetMetaData metaData = new CRowsetMetaData();
        metaData.addField(m_recordNumField);
        
	IRowsetRequest rowsetRequest = createRowsetRequest();
        rowsetRequest.setMetaData(metaData);
        rowsetRequest.setGroupPath(path.toString());
        rowsetRequest.setPreviousBookmark(previousRecordN);
        
        int options;
        
        // Forward mode asks for records up to nextRecordN in normal batch sizes. The other mode
        // uses nextRecordN as a count placed in the batch size.
        if (bForward) {
            rowsetRequest.setNextBookmark(nextRecordN);
            rowsetRequest.setBatchSize(rowset.getBatchSize());
            options = 0;
        }
        else {
            rowsetRequest.setBatchSize(nextRecordN);
            options = 1;
        }

        // Bit 2 is set for every non-root group path.
        if (path != nullGroupPath)
            options |= 2;

        rowsetRequest.setOptions(options);
        Object result = null;

        try {
            m_bRequestingRecordNumber = true;
            // The flag is raised only around the request itself and reset in finally even on
            // failure.
            IResultInfo ri = m_remoteDocument.request(rowsetRequest);
            result = ri.getObject();
	    setLastRequestFailed(false);
        } catch (RemoteRequestException ex) {
	    setLastRequestFailed(true);
            getController().getErrorReporter().reportError( ex );
        } catch (DocumentRecreatedException ex) {
            setLastRequestFailed(true);
            clearAllAndNotifyUI();
        } finally {
            m_bRequestingRecordNumber = false;
        }

        if (result instanceof IRowset) {
            // Merge the result into the current rowset
            Hashtable hashtable = (Hashtable)recordNumberMap.get(rowset);
            // New numbers are appended after the loaded batches, starting at batchCount*batchSize.
            // Their one-value records are added to the rowset as placeholders that getRowset later
            // fills.
            mergeRecordNumberMap(rowset, (IRowset)result, hashtable, rowset.getRecordBatchCount() * rowset.getBatchSize());
            // Once the end is known, a target that is still missing gives false. Otherwise
            // listeners are told about the new rows.
            if (recalcTotalRecordNumber(rowset, (IRowset)result)) {
                // See if we've got the record yet
                if (targetRecordN >= 0) {
                    Integer key = new Integer(targetRecordN);
                    if (hashtable.get(key) == null)
                        return false;
                }

                fireRowsetChange(0, Integer.MAX_VALUE);
            }
            // A reply that did not reach the end also returns true, so callers check the map again
            // themselves.
            return true;
        }
        else
            return false;        
    }
    
    protected void mergeRecordNumberMap(IRowset target, IRowset source, Hashtable hashtable, int recordNumber) {
        // The target's metadata is checked when a target is given, otherwise the source's
        // metadata.
        IField firstField = target != null? target.getMetaData().getFields(0): source.getMetaData().getFields(0);

        // The first field already holds the record number when it is the record number special field
        boolean bSpecial = firstField instanceof ISpecialField &&
                                  ((ISpecialField)firstField).getSpecialFieldType().value() == SpecialFieldType._recordNumber;
        
        IRecordBatch recordBatch = null;
        final int cBatch = source.getRecordBatchCount();
        int iRecord = recordNumber;
        Integer key;
        
        for (int i = 0; i < cBatch; i++) {
            IRecordBatch batch = source.getRecordBatches(i);
            for (int j = 0, cRecord = batch.getRecordCount(); j < cRecord; j++, iRecord++) {
                IRecord record = batch.getRecords(j);
                key = new Integer(iRecord);
                
                // Without the special field, the running row index is prepended as value 0.
                // Records therefore carry one more value than their metadata has fields.
                if (! bSpecial)
                    record.addFieldValue(0, new CNumberFieldValue(key));
                    
                // Maps a record's number to its row. With the special field, server numbers 5003
                // and 5007 at rows 0 and 1 give {5003→0, 5007→1}.
                hashtable.put(record.getFieldValues(0).getNumberValue(), key);

                // Add field values to target
                if (target != null) {
                    // A new target batch is opened at each multiple of the target's batch size.
                    // recordNumber must therefore be batch-aligned when a target is given, for
                    // example 200 with size 100.
                    if ((iRecord % target.getBatchSize()) == 0) {
                        recordBatch = new CRecordBatch();
                        target.addRecordBatch(recordBatch);
                    }
                    recordBatch.addRecord(record);
                }
            }
        }
    }
    
    protected int countRecordInRowset(IRowset rowset) {
        // Missing batch slots count as full. Batches of 100, null and 40 with size 100 give 240.
        int cRecord = 0;
        int cBatch = rowset.getRecordBatchCount();
        int batchSize = rowset.getBatchSize();
        for (int i = 0; i < cBatch; i++) {
            IRecordBatch batch = rowset.getRecordBatches(i);
            cRecord += batch != null? batch.getRecordCount(): batchSize;
        }
        return cRecord;
    }
    
    protected boolean recalcTotalRecordNumber(IRowset target, IRowset source) {
        int cBatch = source.getRecordBatchCount();
        // An empty reply takes the server's total. A total that is already known is only replaced
        // when the new one is 0.
        if (cBatch == 0) {
            int cRecord = source.getTotalRecordCount();
            if (! target.isLastRecordKnown() || cRecord == 0) {
                target.setTotalRecordCount(cRecord);
                target.setLastRecordKnown(true);
            }
            return true;
        }
        
        IRecordBatch batch = source.getRecordBatches(cBatch - 1);
        // A short last batch means the end was reached. For example, 37 records with batch size
        // 100 fix the total to the counted records.
        if (batch.getRecordCount() < source.getBatchSize()) {
            if (! target.isLastRecordKnown()) {
                target.setTotalRecordCount(countRecordInRowset(target));
                target.setLastRecordKnown(true);
            }
            return true;
        }
        else {
            target.getTotalRecordCount();
            // A full last batch leaves the end unknown and returns false.
            return false;
        }
    }

    /**
     * -- RowsetManager methods --
     * --------------------------------------------------------------------
     */
    public void addBrowseFieldChangeListener(BrowseFieldChangeListener listener) {
        // Registrations go into the shared listener list under their own class.
        listenerList.add(BrowseFieldChangeListener.class,  listener);
    }
    
    public void removeBrowseFieldChangeListener(BrowseFieldChangeListener listener) {
        listenerList.remove(BrowseFieldChangeListener.class,  listener);
    }

    public ListModel getBrowseFieldData(IField field, int nCount, boolean bUseDataDefinition) {
        // We can't browse for special fields
        if (field == null ||
            ! (field instanceof IDBField ||
               field instanceof ISummaryField ||
               field instanceof IFormulaField) )
            return null;

        // -1 means the browse limit from the settings. The store only grows to the largest count
        // requested.
        if (nCount == -1)
            nCount = getBrowseRecordLimit();
        if (nCount > browseStore.getSize())
            browseStore.setSize(nCount);

        SnapShotBrowseFieldData browseFieldData = null;

        // Values are looked up in the browse cache first, then in the loaded rowsets, and only for
        // database fields from the server. A server fetch loads the whole table holding the field
        // and then notifies browse listeners.
        IFieldValue[] values = browseStore.getUniqueValues(field);
        if (values == null) {
            values = consultRowsetForBrowseData(field, nCount);
            if (values == null && field instanceof IDBField && fetchBrowseFieldFromServer(field, nCount)) {
                fireBrowsetChange();
                values = browseStore.getUniqueValues(field);
            }
        }

        // bUseDataDefinition picks the constructor that also receives the data definition and this
        // manager.
        if (values != null)
            browseFieldData = bUseDataDefinition ? new SnapShotBrowseFieldData(field, values, nCount, getController().getDataDefinition(), this) :
                                                   new SnapShotBrowseFieldData(field, values, nCount);

        return browseFieldData;
    }
    
    public TableModel getBrowseTableData(ITable table, int nCount) {
        if (table == null)
            return null;

        if (nCount == -1)
            nCount = getBrowseRecordLimit();
        if (nCount > browseStore.getSize())
            browseStore.setSize(nCount);

        // Only the table's fields that are missing from the browse store are fetched. When all are
        // present, the cache is used without a request.
        final int cField = table.getFieldCount();
        IRowsetMetaData f = browseStore.getMetaData();
        Vector vField = new Vector();

        IField field;
        int i;
        // Calculate which fields we need to get
        for (i = 0; i < cField; i++) {
            field = table.getFields(i);
            int index = f.getFieldIndex(field);
            if (index < 0)
                vField.addElement(field);
        }

        boolean bResult = vField.size()==0;
        if (! bResult)
            bResult = fetchBrowseData(vField, nCount);

        // A failed fetch gives null and no partial table.
        if (bResult) {
            ListModel[] arrData = new ListModel[cField];
            for (i = 0; i < cField; i++) {
                field = table.getFields(i);
                IFieldValue[] values = browseStore.getValues(field);
                arrData[i] = new SnapShotBrowseFieldData(field, values, nCount);
            }
            return new SnapShotBrowseTableData(table, arrData, nCount);
        }
        else
            return null;
    }

    public boolean fetchBrowseFieldFromServer(IField field, int nCount) {
        if (field != null) {
            DataDefController dataDefinitionController = getController();
            // A field not found in any table gives false.
            int index = dataDefinitionController.findTableWithField(field);
            if (index >= 0) {
                return fetchBrowseTableFromServer(dataDefinitionController.getDatabase().getTables(index), nCount);
            } else {
                Debug.ASSERT(false);
            }
        }
        return false;
    }

    public boolean fetchBrowseTableFromServer(ITable table, int nCount) {
        if (table != null) {
            final int cField = table.getFieldCount();
            // A table with no fields counts as fetched.
            if (cField > 0) {
                Vector vField = new Vector(cField);
                for (int i = 0; i < cField; i++)
                    vField.addElement(table.getFields(i));
                return fetchBrowseData(vField, nCount);
            }
            else
                return true;
        }
        else
            return false;
    }

    protected IFieldValue[] consultRowsetForBrowseData(IField field, int nCount) {
        // Distinct values from every cached rowset are collected until nCount is reached. The keys
        // rely on the values' equality and hashing.
        Hashtable map = new Hashtable();
        Enumeration enumRowset = rowsetMap.elements();
        while (enumRowset.hasMoreElements() && map.size() < nCount) {
            Object obj = enumRowset.nextElement();
            if (obj instanceof IRowset)
                getBrowseValueFromRowset((IRowset) obj, field, map, nCount);
        }
        
        if (map.size() > 0) {
            IFieldValue[] values = new IFieldValue[map.size()];
            Enumeration keys = map.keys();
            int i = 0;
            while (keys.hasMoreElements()) {
                 values[i] = (IFieldValue) keys.nextElement();
                 i++;
            }
            
            // Values are sorted with their own compare. If sorting fails, the values are returned
            // in hashtable order.
            QuickSort sort = new QuickSort(new QuickSort.Comparator() {
                public int compare(Object o1, Object o2) {
                    return ((IFieldValue)o1).compare((IFieldValue)o2);
                }
            });
            
            try {
                sort.sort(values);
            } catch (Exception ignored) {}
            
            return values;
        }
        else
            return null;
    }
    
    protected void getBrowseValueFromRowset(IRowset rowset, IField field, Hashtable map, int nCount) {
        // A rowset whose metadata lacks the field contributes nothing.
        int nFieldIndex = indexOfRowsetField(rowset, field);
        if (nFieldIndex < 0)
            return;
        
        int cDistinct = map.size();
        // Only the keys matter. put returns null only for a new key, which is how distinct values
        // are counted.
        Object dummy = new Object(); // Use one dummy object as the value for all hashtable records
        int cBatch = rowset.getRecordBatchCount();
        for (int i = 0; i < cBatch && cDistinct < nCount; i++) {
            IRecordBatch batch = rowset.getRecordBatches(i);

            // Missing batch slots are skipped.
            if (batch == null) // batch is unavailable now
                continue;
            int cRecord = batch.getRecordCount();
            for (int j = 0; j < cRecord && cDistinct < nCount; j++) {
                IRecord record = batch.getRecords(j);
                if (record == null || nFieldIndex >= record.getFieldValueCount())
                     continue;
                IFieldValue fieldValue = record.getFieldValues(nFieldIndex);
                if (fieldValue == null)
                    continue;
                
                if (map.put(fieldValue, dummy) == null)
                    cDistinct++;
            }
        }
    }

    protected int indexOfRowsetField(IRowset rowset, IField field) {
        if (rowset == null)
            return -1;
        
        IRowsetMetaData metaData = rowset.getMetaData();
        if (metaData == null)
            return -1;
        int i = metaData.getFieldIndex(field);
        if (i < 0)
            return -1;

        final int cField = metaData.getFieldCount();
        // When the first field is not special, records carry a prepended record number, so the
        // index shifts by one. For example, field B at metadata index 1 is read at value 2.
        if (cField > 0 && ! (metaData.getFields(0) instanceof ISpecialField))
            i++;
        
        return i;
    }

    protected boolean fetchBrowseData(Vector f, int nCount) {
        if (f == null || f.size() == 0)
            return false;

        IRowsetMetaData rowsetMetaData = new CRowsetMetaData();
        final int cField = f.size();
        for (int i = 0; i < cField; i++)
            rowsetMetaData.addField((IField)f.elementAt(i));

        IRowsetRequest rowsetRequest = createRowsetRequest();
        rowsetRequest.setMetaData(rowsetMetaData);
        // One request returns up to the store's current size.
        rowsetRequest.setBatchSize(browseStore.getSize());

        int options = 1;

        IResultInfo ri;
        Object result = null;

        // The request is skipped while another one is running, and false is returned.
        if (!isOtherRequestInProgress()) {
            m_bFetchingBrowseData = true;
            boolean bRetry = false;
            try {
                do {
                    bRetry = false;
                    ri = m_remoteDocument.request(DataRequestType.fetchBrowseDataRequest,
                                  options,
                                  rowsetRequest);
                    result = ri.getObject();
                    // A warning with no result prompts for logon and repeats the request unless
                    // the prompt is cancelled.
                    if (result == null && ResultCode.isWarning(ri.getResultCode())) {
                        bRetry = getController().promptForLogonInfo();
                    }
                } while (bRetry);
		setLastRequestFailed(false);
            } catch (RemoteRequestException ex) {
		setLastRequestFailed(true);
                getController().getErrorReporter().reportError( ex );
            } catch (DocumentRecreatedException ex) {
                setLastRequestFailed(true);
                clearAllAndNotifyUI();
            } finally {
                m_bFetchingBrowseData = false;
            }
        }

        if (result instanceof IRowset) {
            // Fill in the field information since it is not provided by the server
            IRowset rowset = (IRowset)result;
            // The rowset gets the request's metadata before it is merged into the store.
            rowset.setMetaData(rowsetMetaData);
            browseStore.mergeDataValues(rowset);
            return true;
        }
        else
            return false;
    }
    
    public RecordSearchTableModel fetchSearchResult(IGroupPath groupPath, IFilter filter, Vector vField) {
	// If documentSettings enforce a limit it'll take effect in createRowsetRequest()

        if (filter == null)
            return null;
        
        // A null or empty path is replaced by the shared root instance.
        if (groupPath == null || groupPath.size() == 0)
            groupPath = nullGroupPath;

        int cGroup = groupPath.size();
        Object[] ary = m_columnConfig.getDefaultConfig(cGroup);

        // Bit 2 is kept only in group content view and only if every requested field appears, by
        // identity, in the default configuration for that depth. One field outside it clears the
        // bit for good.
        boolean bCombineGroup = isGroupContentView();
        IRowsetMetaData rowsetMetaData = new CRowsetMetaData();

        final int cField = vField.size();
        for (int i = 0; i < cField; i++) {
            IField field = (IField)vField.elementAt(i);
            rowsetMetaData.addField(field);
            if (bCombineGroup) {
        	bCombineGroup = false;
        	for (int j = 0; j < ary.length; j++)
        	    if (ary[j] == field) {
        		bCombineGroup = true;
        		break;
        	    }
            }
        }

        // The record-number and group-path fields are appended after the user's fields.
        rowsetMetaData.addField(m_recordNumField);
        rowsetMetaData.addField(m_recordGroupPathField);
        int options = 1;
        if (bCombineGroup)
            options |= 2;

        String p = filter.computeText();

        IRowsetRequest rowsetRequest = createRowsetRequest();
        rowsetRequest.setMetaData(rowsetMetaData);
        rowsetRequest.setBatchSize(getDefaultRecordBatchSize());
        rowsetRequest.setPreviousBookmark(-1);
        rowsetRequest.setFilter(p);
        rowsetRequest.setGroupPath(groupPath.toString());

        SearchResultTableModel model = new SearchResultTableModel(
            m_remoteDocument,
            getController().getErrorReporter(),
            m_documentSettings,
            rowsetRequest,
            options,
            groupPath,
            this);

        // The model issues its first request at once.
        model.makeRequest(false);
        return model;
    }
    
    public String getGroupPathText(IGroupPath groupPath) {
        // The path's indices are walked from the root. For example, [1, 0] gives "[ A, B ]" with
        // the nodes' names, and null is returned when no tree is loaded.
        if (rootTotaller != null) {
            StringBuffer sb = new StringBuffer();
            sb.append("[ ");
            
            ITotallerNode totaller = rootTotaller;
            for (int i = 0, cGroup = groupPath.size(); i < cGroup; i++) {
                totaller = totaller.getSubtotallerNodes(groupPath.elementAt(i));
                if (i > 0)
                    sb.append(", ");
                sb.append(totaller.getName());
            }
    
            sb.append(" ]");

            return sb.toString();
        }
        else
            return null;
    }
    

    /**
     * -- RowsetComponentModel methods --
     * --------------------------------------------------------------------
     */
    public RowsetColumnConfig getColumnConfig() {
        // The configuration that valueChanged listens to.
        return m_columnConfig;
    }
    
    public void addRowsetChangeListener(RowsetChangeListener listener) {
        listenerList.add(RowsetChangeListener.class,  listener);
    }
    
    public void removeRowsetChangeListener(RowsetChangeListener listener) {
        listenerList.remove(RowsetChangeListener.class,  listener);
    }
    
    protected void fireRowsetChange(int firstRecordN, int cRecord) {
        fireChange(new RowsetChangeEvent(this, firstRecordN, cRecord));
    }

    protected void fireTotallerChange(ITotallerNode parentNode) {
        fireChange(new RowsetChangeEvent(this, parentNode));
    }
    
    protected void fireRowsetColumnChange() {
        fireChange(new RowsetChangeEvent(this));
    }
    
    protected void fireRowsetColumnHeaderTextChange() {
        fireChange(new RowsetChangeEvent(this, RowsetChangeEvent.CHANGED_ROWSET_COLUMN_HEADER_TEXT));
    }

    protected void fireCurrentRowsetGroupChange(ITotallerNode currentGroup) {
        fireChange(new RowsetChangeEvent(this, currentGroup != null? currentGroup.getGroupPath(): null));
    }

    protected void fireChange(RowsetChangeEvent event) {
        // Entries come in class/listener pairs and are visited from the end, so the most recently
        // added listener is notified first.
        Object[] listeners = listenerList.getListenerList();
        
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==RowsetChangeListener.class)
                ((RowsetChangeListener)listeners[i+1]).onRowsetChanged(event);
        }
    }

    protected void fireBrowsetChange() {
        Object[] listeners = listenerList.getListenerList();
        BrowseFieldChangeEvent event = new BrowseFieldChangeEvent(this);

        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==BrowseFieldChangeListener.class)
                ((BrowseFieldChangeListener)listeners[i+1]).onBrowseFieldChanged(event);
        }
    }

    
    /**
     * -- Events handlers
     * --------------------------------------------------------------------
     */
    public void valueChanged(RowsetColumnConfigEvent event) {
        // In the flat view only the root rowset goes dirty. In group content view only the levels
        // of the changed groups go dirty.
        if (event.isFlagViewChanged()) {
            if (!isGroupContentView())        // Flat view config changed while showing the flat view,
                setNullGroupPathRowsetDirty(); // so just set it as dirty
        }
        else if (isGroupContentView()) {
            DataDefController controller = getController();
            IGroup[] arrGroup = event.getChangedGroups();
            int[] arrLevel = new int[arrGroup.length];
            for (int i = 0; i < arrGroup.length; i++)
                arrLevel[i] = controller.getGroupLevel(arrGroup[i]);
            setRowsetDirtyByGroupLevels(arrLevel, false);
        }

        try {
            // The fetch is forced even with auto refresh off, and the column event is fired in
            // every case.
            setForceUpdateEnabled(true);
            getTargetRowset();
            fireRowsetColumnChange();
        }
        catch (RemoteRequestException ignored) { }
        finally {
            setForceUpdateEnabled(false);
        }
    }
    
    /*
     * Data Definition Change Handler
     */
    class DataDefChangeHandler implements DataDefChangeListener {
        /**
         * Records a group change during a transaction, so that onEndTransaction can drop the tree
         * when the last group was removed.
         */
        protected boolean m_bGroupChanged = false;
        
        public DataDefChangeHandler() {
        }
        
        /**
         * Schema and linking events do not touch cached data.
         */
        public void onTableSchemaChanged(SchemaChangeEvent event) {}
	public void onTableLinkingChanged(LinkingChangeEvent e) {}
        
        // Set everything dirty.
        public void onTableConnectionInfoChanged(DataDefChangeEvent dataDefChangeEvent) {
            setRowsetDirty();
            setTotallerDirty();
        }
        
        public void onFieldChanged(FieldChangeEvent event) {
            // A field change dirties only the rowsets and leaves the tree alone.
            setRowsetDirty();
        }
        
        public void onFilterChanged(FilterChangeEvent event) {
            setRowsetDirty();
            setTotallerDirty();
        }
        
        public void onSortChanged(SortChangeEvent event) {
            setRowsetDirty();
            setTotallerDirty();
        }
        
        public void onGroupChanged(GroupChangeEvent event) {
            setRowsetDirty();
            setTotallerDirty();
	    m_bGroupChanged = true;
        }
        
        public void onGroupFilterChanged(GroupFilterChangeEvent event) {
            setRowsetDirty();
            setTotallerDirty();
        }

        public void onStoreProcParameterChanged(StoreProcParamChangeEvent event) {
            setRowsetDirty();
            setTotallerDirty();
            // Browse listeners are notified as well.
            fireBrowsetChange();
        }

        public void onFormulaChanged(FormulaChangeEvent formulaChangeEvent) {
            setRowsetDirty();
            setTotallerDirty();
        }
        
        public void onBeginTransaction(DataDefTransactionEvent event) {
            // Only the outermost level sets the flag. needFetchData stays false meanwhile, so the
            // handlers only mark data dirty.
            if (event.getLevel() == 1)
                m_bInDataControllerTransaction = true;
        }
        
        public void onEndTransaction(DataDefTransactionEvent event) {
            // At the outermost end, a tree left over after all groups were removed is cleared with
            // its root rowset. Validation then runs if allowed, and the group-change flag is reset
            // in every case.
            if (event.getLevel() == 1) {
                m_bInDataControllerTransaction = false;
                try {
		    if (! documentHasGroup() && m_bGroupChanged && rootTotaller != null) {
			flushTotaller();
			fireTotallerChange(null);
			setCurrentRowsetGroup(null);
			flushNullGroupPathRowset();
		    }
		    if (needFetchData()) {
			validateAndFireChange();
		    }
		}
		finally {
		    m_bGroupChanged = false;
		}
	    }
        }
    }
    
    /**
     * Long field name display changes.
     * Auto-refresh or manual-refresh changes.
     * Group content view changes.
     * Combine next group changes.
     */
    public void onDocumentSettingsChanged(DocumentSettingsEvent event) {
        IDocumentSettings newSettings = event.getNewSettings();
        IDocumentSettings oldSettings = event.getOldSettings();

        // Each setting is checked on its own, so one event can trigger several of these steps.
        if (newSettings.getShowLongFieldName() != oldSettings.getShowLongFieldName())
            fireRowsetColumnHeaderTextChange();

        if (newSettings.isAutoRefresh() != oldSettings.isAutoRefresh()) {
            // Turning auto refresh on validates at once. Turning it off does nothing.
            if (newSettings.isAutoRefresh())
                validateAndFireChange();
        }

        if (newSettings.isGroupContentView() != oldSettings.isGroupContentView()) {
            // Flat and grouped views use different column configurations, so the root rowset is
            // discarded, then fetched again under the forced update.
            flushNullGroupPathRowset();
            try {
                setForceUpdateEnabled(true);
                if (getTargetRowset() != null) {
                    fireRowsetColumnChange();
                }
                fireCurrentRowsetGroupChange(getCurrentRowsetGroup());
            }
            catch (RemoteRequestException ignored) { }
            finally {
                setForceUpdateEnabled(false);
            }
        }
        
        if (newSettings.isCombineNextGroup() != oldSettings.isCombineNextGroup()) {
            try {
                // The target rowset is fetched only if it is missing or invalid. The column event
                // fires whenever a rowset exists.
                setForceUpdateEnabled(true);
                if (getTargetRowset() != null) {
                    fireRowsetColumnChange();
                }
            }
            catch (RemoteRequestException ignored) { }
            finally {
                setForceUpdateEnabled(false);
            }
        }
    }

    protected boolean promptForParameterValues() {
        PromptParameterValueAction action = new PromptParameterValueAction(m_dlgParent, m_queryResource, m_dataDefController, this);

        // Returns true unless the dialog was cancelled, and the retry loops use that result.
        action.actionPerformed(null);
        if (action.isCancelled())
            return false;
        else
            return true;
    }


    protected boolean isOtherRequestInProgress() {
        // True while any fetch that sets one of these flags is running.
        return m_bFetchingRowset || m_bFetchingSubtotaller || m_bRequestingRecordNumber || m_bFetchingRecordBatch || m_bFetchingBrowseData;
    }

    /**
     * Clear rowset and totaller and update UI.
     */
    public void clearAllAndNotifyUI() {
        // The tree is cleared and the UI told only when a tree exists. clearAll then empties the
        // remaining maps.
        if ( rootTotaller != null ) {
            flushTotaller();
            fireTotallerChange( null );
            setCurrentRowsetGroup( null );
            flushNullGroupPathRowset();
        }
        clearAll();
    }
}
