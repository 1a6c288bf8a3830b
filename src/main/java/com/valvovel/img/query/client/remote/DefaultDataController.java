package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.datacontroller.DataDefCancelledException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.datacontroller.DataDefFieldAlreadyExistedException;
import com.valvovel.img.query.client.datacontroller.DataDefFieldLinkAlreadyExistsException;
import com.valvovel.img.query.client.datacontroller.DataDefFieldLinkNotExistException;
import com.valvovel.img.query.client.datacontroller.DataDefFieldNotExistException;
import com.valvovel.img.query.client.datacontroller.DataDefFieldRangeItemNotExistException;
import com.valvovel.img.query.client.datacontroller.DataDefGroupAlreadyExistedException;
import com.valvovel.img.query.client.datacontroller.DataDefGroupNotExistException;
import com.valvovel.img.query.client.datacontroller.DataDefInternalErrorException;
import com.valvovel.img.query.client.datacontroller.DataDefInvalidConditionFieldException;
import com.valvovel.img.query.client.datacontroller.DataDefInvalidFieldRangeItemClassException;
import com.valvovel.img.query.client.datacontroller.DataDefInvalidFilterOperatorException;
import com.valvovel.img.query.client.datacontroller.DataDefInvalidGroupOptionClassException;
import com.valvovel.img.query.client.datacontroller.DataDefInvalidSortClassException;
import com.valvovel.img.query.client.datacontroller.DataDefInvalidSortFieldException;
import com.valvovel.img.query.client.datacontroller.DataDefMessageException;
import com.valvovel.img.query.client.datacontroller.DataDefNotASummaryFieldException;
import com.valvovel.img.query.client.datacontroller.DataDefOtherException;
import com.valvovel.img.query.client.datacontroller.DataDefSortAlreadyExistedException;
import com.valvovel.img.query.client.datacontroller.DataDefSortNotExistException;
import com.valvovel.img.query.client.datacontroller.DataDefTableAlreadyExistedException;
import com.valvovel.img.query.client.datacontroller.DataDefTableLinkNotExistException;
import com.valvovel.img.query.client.datacontroller.DataDefTableNotExistException;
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
import com.valvovel.img.query.client.request.CAddObjectRequest;
import com.valvovel.img.query.client.request.CCheckFormulaRequest;
import com.valvovel.img.query.client.request.CModifyDataDefBooleanPropertyRequest;
import com.valvovel.img.query.client.request.CModifyFilterRequest;
import com.valvovel.img.query.client.request.CModifyObjectRequest;
import com.valvovel.img.query.client.request.CRefreshDataRequest;
import com.valvovel.img.query.client.request.CRemoveObjectRequest;
import com.valvovel.img.query.client.request.CRemoveTableRequest;
import com.valvovel.img.query.client.request.CReorderObjectRequest;
import com.valvovel.img.query.client.request.CSQLLogonInfoRequest;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.client.request.IAddObjectRequest;
import com.valvovel.img.query.client.request.ICompoundRequest;
import com.valvovel.img.query.client.request.IModifyDataDefBooleanPropertyRequest;
import com.valvovel.img.query.client.request.IModifyFilterRequest;
import com.valvovel.img.query.client.request.IModifyObjectRequest;
import com.valvovel.img.query.client.request.IRemoveObjectRequest;
import com.valvovel.img.query.client.request.IReorderObjectRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.request.ISQLLogonInfoRequest;
import com.valvovel.img.query.client.request.IUndoableRequest;
import com.valvovel.img.query.client.ui.LogonDialog;
import com.valvovel.img.query.client.ui.command.EditTableConnectionInfoCommand;
import com.valvovel.img.query.client.ui.command.RemoveFieldRangeItemCommandAction;
import com.valvovel.img.query.communication.ICompoundResultInfo;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.CFieldRange;
import com.valvovel.img.query.datadefinition.CFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.CFieldRangeOperatorItem;
import com.valvovel.img.query.datadefinition.CFilter;
import com.valvovel.img.query.datadefinition.CFormulaField;
import com.valvovel.img.query.datadefinition.CGroup;
import com.valvovel.img.query.datadefinition.CParameterField;
import com.valvovel.img.query.datadefinition.CSort;
import com.valvovel.img.query.datadefinition.CSummaryField;
import com.valvovel.img.query.datadefinition.CTableLink;
import com.valvovel.img.query.datadefinition.CTopNSort;
import com.valvovel.img.query.datadefinition.DateCondition;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.IDBField;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IDateGroupOptions;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldRange;
import com.valvovel.img.query.datadefinition.IFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.IFormulaFunctionManager;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IGroupOptions;
import com.valvovel.img.query.datadefinition.IInfoViewConnectionInfo;
import com.valvovel.img.query.datadefinition.ILocalConnectionInfo;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.IParameterFieldValue;
import com.valvovel.img.query.datadefinition.IQueryConnectionInfo;
import com.valvovel.img.query.datadefinition.ISQLConnectionInfo;
import com.valvovel.img.query.datadefinition.ISQLFunctionManager;
import com.valvovel.img.query.datadefinition.ISort;
import com.valvovel.img.query.datadefinition.ISpecifiedGroupOptions;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.datadefinition.ITopNSort;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import com.valvovel.img.query.datadefinition.SortDirection;
import com.valvovel.img.query.datadefinition.SummaryOperation;
import com.valvovel.img.query.datadefinition.TableJoinType;
import javax.swing.event.EventListenerList;

import java.awt.Component;

public class DefaultDataController implements DataDefController {

  protected IDataDocument m_DataDocument;
  protected IDocumentSettings m_DocumentSettings;
  protected EventListenerList listenerList = new EventListenerList();
  protected IRemoteDocument m_remoteDocument;
  protected ErrorReporter m_errorReporter;
  protected boolean m_bChangesApplyToServer = true;
  protected boolean m_bBufferUpNewRequest = true;
  protected RequestBuffer m_requestBuffer;
  protected QueryResource m_queryResource;
  protected Component m_compParent;
  protected static IFormulaFunctionManager m_formulaFunctionManager;

  /* create data controller */
  public DefaultDataController(IDataDocument dataDocument,
                               IDocumentSettings documentSettings,
                               IRemoteDocument remoteDocument,
                               ErrorReporter errorReporter,
                               QueryResource queryResource,
                               Component parent) {
    m_DataDocument = dataDocument;
    m_DocumentSettings = documentSettings;
    m_remoteDocument = remoteDocument;
    m_errorReporter = errorReporter;
    m_requestBuffer = new RequestBuffer();
    m_queryResource = queryResource;
    m_compParent = parent;
  }

  public void finalize() {
    Debug.TRACE_FINALIZE(this);
  }

  /** Returns the request buffer being used to buffer up new requests. */
  public RequestBuffer getRequestBuffer() {
    return m_requestBuffer;
  }

  /** Signifies the beginning of a logical operation. Note that a logical
    operation can consist of two or more physical opeartions.
    All logical operations must be enclosed within a 
    beginTransaction/endTransaction block. Note that because a transaction
    can be nested, all begin/end calls must match up. In other words,
    there should be an endTransaction for every beginTransaction. */
  public void beginTransaction() {
    Debug.ASSERT(!m_requestBuffer.isSubmitting());
    // Both flags are reset here, so a rollback mode left behind by an earlier rollback cannot leak
    // into the new transaction. New changes are applied to the server and buffered.
    m_bChangesApplyToServer = true;
    m_bBufferUpNewRequest = true;
    m_requestBuffer.beginTransaction();
    fireBeginTransaction(m_requestBuffer.getTransactionLevel());
  }

  /** Signifies the end of a logical operation. Note that a logical
    operation can consist of two or more physical opeartions.
    All logical operations must be enclosed within a 
    beginTransaction/endTransaction block. Note that because a transaction
    can be nested, all begin/end calls must match up. In other words,
    there should be an endTransaction for every beginTransaction. */
  public void endTransaction() {
    // The level is read before the buffer closes the transaction, so the end event reports the
    // level being closed. It must match the level sent by the begin event.
    int transactionLevel = m_requestBuffer.getTransactionLevel();
    m_requestBuffer.endTransaction();
    fireEndTransaction(transactionLevel);
  }

  /** lets the user enter logon info for the database connections */
  public boolean promptForLogonInfo() {
    // The command prompts for the connection info of every table in the database. Its result tells
    // the retry loops whether to try again.
    return new EditTableConnectionInfoCommand(m_queryResource, "", 
      m_compParent, getDatabase(), this, getErrorReporter()).perform();
  }

  /** Starts a rollback that only changes the local model; the undo
      requests are not sent to the server. */
  public void beginLocalRollback() {
    m_bChangesApplyToServer = false;
    m_bBufferUpNewRequest = false;
  }

  /** Call this when the local rollback is completed. */
  public void endLocalRollback() {
  }

  /** Starts a rollback whose undo requests are sent to the server
      directly instead of being buffered. */
  public void beginRollback() {
    m_bChangesApplyToServer = true;
    m_bBufferUpNewRequest = false;
  }

  /** Call this when the rollback is completed. */
  public void endRollback() {
  }

  /** flush the completed changes */
  public void flush() throws DataDefException {
    try {
      // submit all buffered requests to server if any
      submitBufferedRequests();
    } catch (RemoteRequestException e) {
      // Remote failures are wrapped so that callers see only data definition exceptions.
      throw new DataDefOtherException(e);
    }
  }

  /** Submits all buffered requests to the server. Does nothing if 
    the request buffer has no pending requests. */
  public void submitBufferedRequests() throws RemoteRequestException {
    // Buffered requests can only be submitted once every transaction has ended. A submit inside an
    // open transaction would send a partial logical operation, so it is rejected with
    // WrongRequestSequenceException.
    Debug.ASSERT(m_requestBuffer.getTransactionLevel() <= 0);
    if (m_requestBuffer.getTransactionLevel() > 0) {
      throw new WrongRequestSequenceException();
    }
    if (m_requestBuffer.isSubmitting() || 
        m_requestBuffer.getBufferedRequests().getRequestCount() <= 0) {
      // don't submit requests twice
      return;
    }

    // The flag makes a nested or repeated call return early, so the same compound request is not
    // sent twice. On cancel only the flag is cleared and the buffer is kept, so the pending
    // requests can be submitted again later.
    m_requestBuffer.setSubmitting(true);
    ICompoundRequest request = m_requestBuffer.getBufferedRequests();
    try {
      IResultInfo result = m_remoteDocument.request(request);
      onBufferedRequestReturned(result);
    } catch (RemoteRequestCanceledException e) { 
      m_requestBuffer.setSubmitting(false);
    } catch (RemoteRequestErrorException e) {
      IResultInfo result = e.getResultInfo();
      onBufferedRequestReturned(result);
    } catch (RemoteRequestException e) {
      m_requestBuffer.setSubmitting(false);
      throw e;
    } catch (DocumentRecreatedException e) {
      m_requestBuffer = new RequestBuffer();
    }
  }

  //- Events handlers

  /** Called when the buffered requests have returned from the server.
      Handles the result and resets the request buffer. */
  void onBufferedRequestReturned(IResultInfo result) {
    try {
      if (result != null) {
        int code = result.getResultCode();
        if (code == ResultCode.agentTimeout) {
          // agent timeout
          m_errorReporter.reportError(new AgentTimeoutException(result));
          // After a timeout the remote document is recreated, and the failed requests are not
          // rolled back locally.
          m_remoteDocument.recreateRemoteDocument();
        } else if (ResultCode.isFailed(code)) {
          // Error, rollback changes
          m_errorReporter.reportError("Msg.BufferedRequestsFailed_RollingbackChanges", 
            new Integer(result.getResultCode()), 
            RemoteRequestErrorException.getResultMessage(result));
          int failedRequestIndex = -1;
          if (result instanceof ICompoundResultInfo) {
            // we can identify the failed request index
            failedRequestIndex = ((ICompoundResultInfo)result)
              .getFailedRequestIndex();
          }
          // Requests that failed are undone in the model, so the client and the server agree
          // again.
          this.onBufferedRequestFailed(m_requestBuffer, failedRequestIndex);
        } else if (ResultCode.isWarning(code)) {
          // Warning, issue warning
          if (result instanceof ICompoundResultInfo) {
            ICompoundResultInfo compound = (ICompoundResultInfo)result;
            int nResultCount = compound.getDetailResultCount();
            for (int i = 0; i < nResultCount; i++) {
              IResultInfo info = compound.getDetailResults(i); 
              if (info != null && ResultCode.isWarning(info.getResultCode())) {
                m_errorReporter.report(ErrorReporter.Warning, 
                  "Msg.BufferedRequestsWarning", 
                  new Integer(info.getResultCode()), 
                  RemoteRequestErrorException.getResultMessage(info));
              }
            }
            // A compound warning reports each detail warning and then returns. The finally block
            // still resets the buffer.
            return;
          } else { // other cases
            m_errorReporter.report(ErrorReporter.Warning, 
              "Msg.BufferedRequestsWarning", 
              new Integer(result.getResultCode()), 
              RemoteRequestErrorException.getResultMessage(result));
          }
        }
      }
    } catch (Exception e) {
      m_errorReporter.reportError(e);
    } finally {
      // The buffer is replaced on every path, including the early return after warnings and any
      // exception raised during reporting or rollback. This also drops the submitting flag of the
      // old buffer. Requests that have returned are never resubmitted.
      m_requestBuffer = new RequestBuffer();
    }
  }

  /** Called when an error is detected in one of the requests submitted
      to the server side. Rolls back all changes done. */
  protected void onBufferedRequestFailed(
    RequestBuffer requestBuffer, int failedRequestIndex) 
  throws DataDefException {

    // Issue begin transaction to ensure save operations are logically doing
    // as one atomic action even though multiple events are fired
    fireBeginTransaction(1);
    try {
      ICompoundRequest cmpndReq = requestBuffer.getBufferedRequests();
      int nRequestCount = cmpndReq.getRequestCount();
      Debug.ASSERT(nRequestCount > 0);

      // local rollback, doesn't send request back to server
      this.beginLocalRollback();
      // Undo runs from the last buffered request back down to the failed one, so later changes are
      // reverted before the ones they may depend on. With 5 requests and a failure at index 2,
      // requests 4, 3 and 2 are undone in the local model only. When the result is not compound,
      // failedRequestIndex stays -1 and the loop reverts every buffered request, down to index 0.
      for (int i = nRequestCount - 1; i >= failedRequestIndex; --i) {
        IRequestBase base = cmpndReq.getRequests(i);
        if (base == null) {
          throw new DataDefMessageException(
            "Msg.DataDefMessageException.FailedToGetRequestFromCompoundRequest");
        } else {
          rollbackRequest((IUndoableRequest)base);
        }
      }
      this.endLocalRollback();

      // rollback on server, from failed request back to
      // begin transaction.
      this.beginRollback();
      // Requests that come before the failed one in its transaction were already applied by the
      // server. They are undone with beginRollback in effect, so each undo request goes straight
      // to the server instead of into the buffer. With a transaction starting at 1 and a failure
      // at 3, requests 2 and 1 are reverted. With -1 there is no known failure point, so this step
      // is skipped.
      if (failedRequestIndex >= 0) {
        RequestTransactionInfo tranInfo = 
          requestBuffer.getTransactionInfoByRequestIndex(failedRequestIndex);
        if (tranInfo != null) {
          int nBegin = tranInfo.getBeginIndex();
          for (int i = failedRequestIndex - 1; i >= nBegin; --i) {
            IRequestBase base = cmpndReq.getRequests(i);
            if (base == null) {
              throw new DataDefMessageException(
                "RemoteRequestException.FailedToGetRequestFromCompoundRequest");
            } else {
              this.rollbackRequest((IUndoableRequest)base);
            }
          }
        }
      }
      this.endRollback();
    } finally {
      fireEndTransaction(1);
    }
  }

  /** Rolls back the specified undoable request */
  protected void rollbackRequest(IUndoableRequest undoableRequest) 
  throws DataDefException {

    IRequestBase feedbackRequest = undoableRequest.createUndoRequest();
    if (feedbackRequest == null) {
      throw new DataDefMessageException(
        "Msg.DataDefMessageException.FailedToCreateUndoRequest");
    }
    switch(feedbackRequest.getID()) {

      // Table
      case DataRequestType.addTableRequest: { // add table
        ITable table = (ITable)((IAddObjectRequest)feedbackRequest).
          getObject();
        // The undo request holds a copy of the table. The removed table is no longer in the
        // database, so the copy itself is added back.
        Debug.ASSERT(table != null);
        addTable(table);
        break;
      }
      case DataRequestType.removeTableRequest: { // remove table
        ITable table = (ITable)((IRemoveObjectRequest)feedbackRequest).getObject();
        table = getDatabase().findTable(table.getAlias());
        Debug.ASSERT(table != null);
        removeTable(table);
        break;
      }

      // Links
      case DataRequestType.addTableLinkRequest: { // add table link
        ITableLink link = (ITableLink)((IAddObjectRequest)feedbackRequest).
          getObject();
        int nIndex = findTableLink(link.getSourceTableName(), 
          link.getTargetTableName());
        // When a link between the same two tables already exists, nothing is added.
        if (nIndex >= 0) {
          Debug.ASSERT(false);
          break;
        }
        nIndex = internalAddTableLink(makeTableLinkCopy(link));
        break;
      }
      case DataRequestType.removeTableLinkRequest: { // remove table link
        ITableLink link = (ITableLink)((IRemoveObjectRequest)feedbackRequest).
          getObject();
        int nIndex = findEquivalentTableLink(link);
        if (nIndex < 0) {
          Debug.ASSERT(false);
          break;
        }
        removeTableLink(nIndex);
        break;
      }
      case DataRequestType.modifyTableLinkRequest: { // modify table link
        // restore changes of the table link
        ITableLink link = (ITableLink)((IModifyObjectRequest)feedbackRequest).getObject();
        int index = findTableLink(link.getSourceTableName(), 
          link.getTargetTableName());
        if (index < 0) {
          throw new DataDefInternalErrorException();
        }
        ITableLink curLink = getDatabase().getTableLinks(index);
        ITableLink oldClone = (ITableLink)curLink.clone();
        // The model object is updated in place rather than replaced, so existing references to the
        // link stay valid. The clone is only for the event and for the request.
        copyTableLink(curLink, link);
        onTableLinkModified(curLink, oldClone, index);
        break;
      }

      // SummaryField || ResultField
      case DataRequestType.addResultFieldRequest: { // add selected field
        IAddObjectRequest request = (IAddObjectRequest)feedbackRequest; 
        // A field of the same long name in the model is preferred. When none is found, the object
        // held by the request is added itself.
        IField field = findFieldByName((IField)request.getObject());
        if (field == null) {
          field = (IField)request.getObject(); 
          this.addSelectedField(request.getPosition(), field);
        } else {
          this.addSelectedField(request.getPosition(), field);
        }
        break;
      }
      case DataRequestType.removeResultFieldRequest: { // remove selected field
        IRemoveObjectRequest request = (IRemoveObjectRequest)feedbackRequest; 
        IField field = findFieldByName((IField)request.getObject());
        if (field == null) {
          Debug.ASSERT(false);
          break;
        }
        this.removeSelectedField(field);
        break;
      }
      case DataRequestType.reorderResultFieldRequest: { // reorder selected field
        IReorderObjectRequest reorderRequest = 
          (IReorderObjectRequest)feedbackRequest;
        this.moveSelectedField(reorderRequest.getSourcePosition(), 
          reorderRequest.getTargetPosition());
        break;
      }
      case DataRequestType.modifyResultFieldRequest: { // modify summary field
        IModifyObjectRequest request = (IModifyObjectRequest)feedbackRequest;
        IField field = (IField)request.getObject();
        if (field instanceof ISummaryField) {
          // restore changes of summary field
          ISummaryField summaryField = (ISummaryField)field;
          int index = findEquivalentResultField(summaryField);
          if (index < 0) {
            throw new DataDefFieldNotExistException(summaryField);
          }
          ISummaryField curField = 
            (ISummaryField)getDataDefinition().getResultFields(index);
          ISummaryField oldClone = (ISummaryField)curField.clone();
          copySummaryField(curField, summaryField);
          onResultFieldModified(curField, oldClone, index);
          break;
        } else {
          Debug.ASSERT(false);
          throw new DataDefNotASummaryFieldException(field);
        }
      }

      // Group
      case DataRequestType.addGroupRequest: { // add group
        // restore changes of group
        IAddObjectRequest request = (IAddObjectRequest)feedbackRequest;
        int position = request.getPosition();
        IGroup group = makeGroupCopy((IGroup)request.getObject());
        internalAddGroup(position, group);
        break;
      }
      case DataRequestType.removeGroupRequest: { // remove group
        IRemoveObjectRequest request = (IRemoveObjectRequest)feedbackRequest;
        IGroup group = (IGroup)request.getObject();
        // use conditionField to find equivalent group
        IField conditionField = findFieldByName(group.getConditionField());
        if (conditionField == null) {
          throw new DataDefInternalErrorException();
        }
        // Groups are matched through the condition field, looked up by long name in the current
        // model, because the request holds copies.
        int index = findGroupWithField(0, conditionField);
        if (index < 0) {
          Debug.ASSERT(false);
          break;
        }
        internalRemoveGroup(getDataDefinition().getGroups(index), index);
        break;
      }
      case DataRequestType.reorderGroupRequest: { // reorder group
        IReorderObjectRequest reorderRequest = 
          (IReorderObjectRequest)feedbackRequest;
        // The undo move passes false, so the sort order is not rebuilt while rolling back. The
        // sort changes are undone by their own requests.
        this.moveGroup(reorderRequest.getSourcePosition(), 
          reorderRequest.getTargetPosition(), false);
        break;
      }
      case DataRequestType.modifyGroupRequest: { // modify group
        // restore changes of group
        IModifyObjectRequest request = (IModifyObjectRequest)feedbackRequest;
        IGroup group = (IGroup)request.getObject();
        // use conditionField to find equivalent group
        IField conditionField = findFieldByName(group.getConditionField());
        if (conditionField == null) {
          throw new DataDefInternalErrorException();
        }
        int index = findGroupWithField(0, conditionField);
        if (index < 0) {
          Debug.ASSERT(false);
          throw new DataDefGroupNotExistException(group);
        }
        IGroup curGroup = getDataDefinition().getGroups(index);
        IGroup oldClone = (IGroup)curGroup.clone();
        copyGroup(curGroup, group);
        onGroupModified(curGroup, oldClone, index);
        break;
      }

      // Sort
      case DataRequestType.addSortRequest: { // add sort
        IAddObjectRequest request = (IAddObjectRequest)feedbackRequest;
        int position = request.getPosition();
        ISort sort = makeSortCopy((ISort)request.getObject());
        internalAddSort(position, sort);
        break;
      }
      case DataRequestType.removeSortRequest: { // remove sort
        IRemoveObjectRequest request = (IRemoveObjectRequest)feedbackRequest;
        ISort sort = (ISort)request.getObject();
        // use sortField to find equivalent sort
        IField sortField = findFieldByName(sort.getSortField());
        if (sortField == null) {
          throw new DataDefInternalErrorException();
        }
        // As with groups, sorts are matched through their sort field, which is resolved by long
        // name in the current model.
        int index = findSortWithField(0, sortField);
        if (index < 0) {
          Debug.ASSERT(false);
          break;
        }
        removeSort(index);
        break;
      }
      case DataRequestType.reorderSortRequest: { // reorder sort
        IReorderObjectRequest reorderRequest = 
          (IReorderObjectRequest)feedbackRequest;
        this.moveSort(reorderRequest.getSourcePosition(), 
          reorderRequest.getTargetPosition());
        break;
      }
      case DataRequestType.modifySortRequest: { // modify sort
        // restore changes of sort
        IModifyObjectRequest request = (IModifyObjectRequest)feedbackRequest;
        ISort sort = (ISort)request.getObject();
        // use sortField to find equivalent sort
        IField sortField = findFieldByName(sort.getSortField());
        if (sortField == null) {
          throw new DataDefInternalErrorException();
        }
        int index = findSortWithField(0, sortField);
        if (index < 0) {
          Debug.ASSERT(false);
          throw new DataDefSortNotExistException(sort);
        }
        ISort curSort = getDataDefinition().getSorts(index);
        ISort oldClone = (ISort)curSort.clone();
        copySort(curSort, sort);
        onSortModified(curSort, oldClone, index);
        break;
      }

      // Filter
      case DataRequestType.modifyRecordFilterRequest: { // modify record filter
        IModifyFilterRequest request = (IModifyFilterRequest)feedbackRequest;
        IFilter filter = (IFilter)request.getObject();
        IFilter curFilter = getDataDefinition().getRecordFilter();
        IFilter oldClone = (IFilter)curFilter.clone();
        copyFilter(curFilter, filter);
        // Type 1 targets the record filter. The filter is restored in place and the change event
        // carries no item indices.
        onFilterChanged(FILTER_RECORD, curFilter, oldClone, 
          null, null, -1, -1);
        break;
      }
      case DataRequestType.modifyGroupFilterRequest: { // modify group filter
        IModifyFilterRequest request = (IModifyFilterRequest)feedbackRequest;
        IFilter filter = (IFilter)request.getObject();
        IFilter curFilter = getDataDefinition().getGroupFilter();
        IFilter oldClone = (IFilter)curFilter.clone();
        copyFilter(curFilter, filter);
        // Type 2 targets the group filter, restored in the same way.
        onFilterChanged(FILTER_GROUP, curFilter, oldClone, 
          null, null, -1, -1);
        break;
      }

      // StoreProcedure Parameters
      case DataRequestType.addParameterFieldRequest: { // add parameter field
        // restore changes of paramter field
        IAddObjectRequest request = (IAddObjectRequest)feedbackRequest;
        IParameterField sourceField = (IParameterField)request.getObject();
        IParameterField field = makeParameterFieldCopy(sourceField);
        internalAddParameterField(field);
        break;
      }
      case DataRequestType.removeParameterFieldRequest: { // remove parameter field
        IRemoveObjectRequest request = (IRemoveObjectRequest)feedbackRequest;
        IParameterField field = (IParameterField)request.getObject();
        int index = findEquivalentParameterField(field);
        if (index < 0) {
          Debug.ASSERT(false);
          break;
        }
        removeParameterField(index);
        break;
      }
      case DataRequestType.modifyParameterFieldRequest: { // modify parameter field
        // restore changes of paramter field
        IModifyObjectRequest request = (IModifyObjectRequest)feedbackRequest;
        IParameterField parameterField = (IParameterField)request.getObject();
        // Parameters are matched by long name, ignoring case, because the request holds a copy.
        int index = findParameterFieldByLongName(parameterField.getLongName());
        if (index < 0) {
          Debug.ASSERT(false);
          throw new DataDefFieldNotExistException(parameterField);
        }
        IParameterField curParamField = getDataDefinition().
          getParameterFields(index);
        IParameterField oldClone = (IParameterField)curParamField.clone();
        copyParameterField(curParamField, parameterField);
        onParameterFieldModified(curParamField, oldClone, index);
        break;
      }

      // Formula Fields
      case DataRequestType.addFormulaFieldRequest: { // add formula field
        // restore changes of formula field
        IAddObjectRequest request = (IAddObjectRequest)feedbackRequest;
        IFormulaField sourceField = (IFormulaField)request.getObject();
        IFormulaField field = makeFormulaFieldCopy(sourceField);
        internalAddFormulaField(field);
        break;
      }
      case DataRequestType.removeFormulaFieldRequest: { // remove formula field
        IRemoveObjectRequest request = (IRemoveObjectRequest)feedbackRequest;
        IFormulaField field = (IFormulaField)request.getObject();
        int index = findEquivalentFormulaField(field);
        if (index < 0) {
          Debug.ASSERT(false);
          break;
        }
        removeFormulaField(index);
        break;
      }
      case DataRequestType.modifyFormulaFieldRequest: { // modify formula field
        // restore changes of formula field
        IModifyObjectRequest request = (IModifyObjectRequest)feedbackRequest;
        IFormulaField formulaField = (IFormulaField)request.getObject();
        int index = findFormulaFieldByLongName(formulaField.getLongName());
        if (index < 0) {
          Debug.ASSERT(false);
          throw new DataDefFieldNotExistException(formulaField);
        }
        IFormulaField curFormulaField = getDataDefinition().
          getFormulaFields(index);
        IFormulaField oldClone = (IFormulaField)curFormulaField.clone();
        copyFormulaField(curFormulaField, formulaField);
        onFormulaFieldModified(curFormulaField, oldClone, index);
        break;
      }

      case DataRequestType.setSQLLogonInfoRequest: { // modify table connection info
        ISQLLogonInfoRequest logonInfoRequest = 
          (ISQLLogonInfoRequest)feedbackRequest;
        String sAlias = logonInfoRequest.getTableAlias();
        IDatabase database = this.getDatabase();
        // The table is found by the alias the request recorded. The old connection info is put
        // back through the normal path, which sends a request as well.
        int index = database.findTableIndex(sAlias);
        ITable targetTable = database.getTables(index);
        IConnectionInfo originalConn = logonInfoRequest.getOldConnectionInfo();
        this.internalModifyTableConnectionInfo(targetTable, index, originalConn);
        break;
      }

      case DataRequestType.modifyPushDownGroupBy: { // push down group by
        this.setPushDownGroupBy(((IModifyDataDefBooleanPropertyRequest)
          feedbackRequest).getNewBool());
        break;
      }

      case DataRequestType.modifySaveDataWithDoc: { // save data with document
        this.setSaveDataWithDoc(((IModifyDataDefBooleanPropertyRequest)
          feedbackRequest).getNewBool());
        break;
      }

      // This ID needs no restore, so it is accepted without doing anything.
      case DataRequestType.refreshData:
        break;

      default: 
        Debug.TRACE("unknown undoRequest.getID() = " + 
          feedbackRequest.getID());
        Debug.ASSERT(false);
        break;
    }
  }

  /** Applies the specified undoable request */
  protected void submitRequest(IUndoableRequest request) 
  throws DataDefException {
    // During a local rollback nothing is sent, so undoing a request the server rejected does not
    // reach the server. During a server rollback the request is sent at once and bypasses the
    // buffer.
    if (m_bChangesApplyToServer) {
      try {
        if (m_bBufferUpNewRequest) {
          // this changes buffered
          Debug.ASSERT(!m_requestBuffer.isSubmitting());
          // When the remote document does not exist yet, the request is dropped rather than
          // buffered. The local model change still stands.
          if (m_remoteDocument.isRemoteDocumentCreated()) {
            m_requestBuffer.addRequest(request);
          }
        } else {
          // rollback on server, sent directly
          m_remoteDocument.request(request);
        }
      } catch (RemoteRequestException e) {
        throw new DataDefOtherException(e);
      } catch (DocumentRecreatedException e) {
      }
    }
  }

  //- DataDocument
  public IDataDocument getDataDocument() {
    return m_DataDocument;
  }

  //- Database
  /** Returns the database model being controlled */
  public IDatabase getDatabase() {
    return m_DataDocument.getDatabase();
  }

  /** Returns the data definition model being controlled. */
  public IDataDefinition getDataDefinition() {
    return m_DataDocument.getDataDefinition();
  }

  public ISQLFunctionManager getSQLFunctionManager() {
    IDatabase database = this.getDatabase();
    if (database == null) {
      return null;
    }

    // try to retrieve from database object
    ISQLFunctionManager sfm = database.getSQLFunctionManager();
    if (sfm == null) {
      // try to retrieve from server, asking for logon info if needed
      try {
        IResultInfo result;
        // The request is repeated only while no manager came back, the result code is 4, and the
        // user supplies logon info in the prompt. Cancelling the prompt ends the loop with a null
        // manager.
        do {
          result = m_remoteDocument.request(DataRequestType.fetchSQLFunctionsRequest, 0, null);
          sfm = (ISQLFunctionManager)result.getObject();
        } while (sfm == null && result.getResultCode() == ResultCode.logonFailedWarning 
          && promptForLogonInfo());
      } catch (RemoteRequestException e) {
        // sfm will be null and the user will be alert
        m_errorReporter.reportError(e);
      } catch (DocumentRecreatedException e) {
        // document may have been recreated
      }
      // update manager in database
      if (sfm != null) {
        // A manager obtained from the server is cached in the database, so later calls do not ask
        // the server again.
        database.setSQLFunctionManager(sfm);
      }
    }
    return sfm;
  }

  public IFormulaFunctionManager getFormulaFunctionManager() {
    return DefaultDataController.getFormulaFunctionManager(
      this.m_remoteDocument.getRemoteServer());
  }

  //getErrorHandler 
  public ErrorReporter getErrorReporter() {
    return m_errorReporter;
  }

  public void submitRefreshDataRequest() {
    try {
      IUndoableRequest request = new CRefreshDataRequest();
      submitRequest(request);
    } catch (DataDefException e) {
    }
  }

  //- Selected Fields (SummaryField and NormalField ResultField)

  /** Adds a field to the result fields of the data definition model. 
    The field is added to the position specified.
    Returns the index of the newly added field. */
  public int addSelectedField(int nNewIndex, IField field) 
  throws DataDefException {
    if (isResultFieldExisted(field)) {
      throw new DataDefFieldAlreadyExistedException(field);
    }
    return internalAddSelectedField(nNewIndex, field);
  }

  /** Adds a summary field to the data definition model. 
    The field is added to the position specified.
    Returns the index of the newly added field. */
  public int addSelectedSummaryField(int nNewIndex, IField field, 
    SummaryOperation op, IField summaryField) throws DataDefException {
    
    // find IGroup associate with summaryField
    IGroup sumGroup = null;
    if (summaryField != null) {
      int index = findGroupWithField(0, summaryField);
      // Summarizing on a field that no group uses yet creates a group for it at the end. Through
      // addGroup this may also add a sort.
      if (index < 0) {
        // new group
        index = addGroup(-1, summaryField);
      }
      IGroup group = getDataDefinition().getGroups(index);
      sumGroup = group;
    }

    // create summary field
    ISummaryField newField = new CSummaryField(op, field, sumGroup);
    if (isResultFieldExisted(newField)) {
      throw new DataDefFieldAlreadyExistedException(newField);
    }
    return internalAddSelectedField(nNewIndex, newField);
  }
  
  /** Removes the specified resultant field.
      The field is specified by its index within the ResultFields. */
  public void removeSelectedField(int index) throws DataDefException {
    IField field = getDataDefinition().getResultFields(index);
    removeSelectedField(field, index);
  }

  /** Removes the specified resultant field.
      The field is removed if an equivalent field can be found. */
  public void removeSelectedField(IField field) throws DataDefException {

    // find index
    int nIndex = findEquivalentResultField(field);
    if (nIndex < 0) {
      throw new DataDefFieldNotExistException(field);
    }
    Debug.ASSERT(getDataDefinition().getResultFields(nIndex) == field);

    removeSelectedField(field, nIndex);
  }

  protected void removeSelectedField(IField field, int nIndex) 
  throws DataDefException {

    // A summary field can be the target of group filter items and sorts. These are removed before
    // the field itself, so none of them refers to a missing result field.
    if (field instanceof ISummaryField) {
      // remove all group filter items on this field
      int nSearch = 0;
      // The search restarts at the same index after each removal, because removing an item shifts
      // the next candidate into that slot. fixFilter is then called at the position where the item
      // was removed.
      while((nSearch = this.findFilterWithField(FILTER_GROUP, 
        nSearch, field)) >= 0) {
        removeFilter(FILTER_GROUP, nSearch);
        RemoveFieldRangeItemCommandAction.fixFilter(this, 
          FILTER_GROUP, new int[]{nSearch});
      }


      // remove all sorts on this field
      nSearch = 0;
      while((nSearch = this.findSortWithField(nSearch, field)) >= 0) {
        removeSort(nSearch);
      }
    }

    internalRemoveField(field, nIndex);
  }

  /** Moves a result field from one position to another within 
    the data definition model. Positions are measured as the insertion point 
    within the list of result fields. Position 0 would be before the 
    first result field. */
  public void moveSelectedField(int oldPosition, int newPosition) 
  throws DataDefException {
    // search
    IField field = getDataDefinition().getResultFields(oldPosition);
    Debug.ASSERT(field != null);
    int nTarget = newPosition;
    // Positions are insertion points measured before the removal. Moving forward therefore lands
    // one slot earlier once the item has been taken out. In a list of 5, moving item 1 to position
    // 4 re-inserts it at index 3. Positions 1 and 2 both leave item 1 where it is, and the method
    // returns without firing.
    if (oldPosition < nTarget) {
      --nTarget;
    }
    if (oldPosition == nTarget) {
      return;
    }

    // request to remove/add 
    getDataDefinition().removeResultField(field);
    int afterMove = getDataDefinition().addResultField(nTarget, field);

    // model is modified
    onResultFieldMoved(field, oldPosition, newPosition, afterMove);
  }

  /** Changes the summary operation for a summary field. 
    The summary field is specified by its ResultField index. */
  public void setSummaryFieldOperation(int index, SummaryOperation operation) 
  throws DataDefException {
    IField field = getDataDefinition().getResultFields(index);
    if (!(field instanceof ISummaryField)) {
      throw new DataDefNotASummaryFieldException(field);
    }
    ISummaryField sumField = (ISummaryField)field;
    ISummaryField oldClone = (ISummaryField)sumField.clone();

    // set property
    sumField.setOperation(operation);
    // model is modified
    onResultFieldModified(sumField, oldClone, index);
  }

  /** Changes the summary group for a summary field.
    The summary field is specified by its ResultField index. */
  public void setSummaryFieldGroup(int index, IField summaryField) 
  throws DataDefException {
    IField field = getDataDefinition().getResultFields(index);
    if (!(field instanceof ISummaryField)) {
      throw new DataDefNotASummaryFieldException(field);
    }

    IGroup group = null;
    if (summaryField != null) {
      // find or create group
      int nIndex = findGroupWithField(0, summaryField);
      if (nIndex < 0) {
        // new group
        nIndex = addGroup(-1, summaryField);
      }
      group = getDataDefinition().getGroups(nIndex);
    }

    ISummaryField sumField = (ISummaryField)field;
    ISummaryField oldClone = (ISummaryField)sumField.clone();
    sumField.setGroup(group);

    // model is modified
    onResultFieldModified(sumField, oldClone, index);
  }

  //- Groups

  /** Adds a grouped field to the report. 
      The group is added to the position specified.
      Returns the index of the newly added group. */
  public int addGroup(int nNewIndex, IField field) throws DataDefException {
    if (!canGroupOnField(field)) {
      throw new DataDefInvalidConditionFieldException(field);
    }
    if (findGroupWithField(0, field) >= 0) {
      throw new DataDefGroupAlreadyExistedException(field);
    }

    // Add default sort if not already exist
    if (canSortOnField(field) && findSortWithField(0, field) < 0) {
      addSort(-1, field, SortDirection.inAscendingOrder);
    }

    // create and add group
    IGroup group = new CGroup(field);
    int nRealIndex = internalAddGroup(nNewIndex, group);
    return nRealIndex;
  }

  /** Sets the group condition for a date group. 
    The group is specified by its index in the Groups. */
  public void setDateGroupCondition(int index, DateCondition condition) 
  throws DataDefException {
    IGroup group = getDataDefinition().getGroups(index);
    IGroupOptions options = group.getOptions();
    if (!(options instanceof IDateGroupOptions)) {
      throw new DataDefInvalidGroupOptionClassException(group, 
        IDateGroupOptions.class);
    }
    IDateGroupOptions dateOptions = (IDateGroupOptions)options;
    IDateGroupOptions newOptions = (IDateGroupOptions)dateOptions.clone();

    newOptions.setDateCondition(condition);

    // model is modified
    this.internalChangeGroupOptions(group, newOptions, index);
  }

  /** Sets the group options for a group. 
      The group is specified by its index in the Groups. */
  public void setGroupOptions(int nIndex, IGroupOptions newOptions) 
    throws DataDefException {

    IGroup group = getDataDefinition().getGroups(nIndex);
    IGroup groupClone = (IGroup)group.clone();

    // update the Sort fields if needed
    IField groupField = group.getConditionField();
    Debug.ASSERT(groupField != null);
    // Specified group options bring their own value ranges, so every sort tied to the group is
    // removed. For any other option, a condition sort is ensured and the group is moved back to
    // nIndex, with the sort order kept.
    if (newOptions instanceof ISpecifiedGroupOptions) {
      removeSortWithSameGroup(groupField, 0);
    } else {
      if (canSortOnField(groupField) &&
        findSortWithField(0, groupField) < 0) {
        addSort(-1, groupField, SortDirection.inAscendingOrder);
      }

      // move the group to the given index and keep the sort order
      int nRealIndex = findGroupWithField(0, groupField);
      moveGroup(nRealIndex, nIndex, true);
    }

    // Now modify the group with the new values
    group.setOptions((IGroupOptions)newOptions.clone());

    // model is modified
    onGroupModified(group, groupClone, nIndex);
  }

  /** Adds a specified group filter. 
      The condition is added at the position specified. 
      Filters can only be added to groups with specified group options */
  public void addSpecifiedGroupFilter(int nGroupIndex, int nNewIndex, 
    IFilter newGroupFilter) throws DataDefException {
    IGroup group = getDataDefinition().getGroups(nGroupIndex);
    IGroupOptions options = group.getOptions();
    if (!(options instanceof ISpecifiedGroupOptions)) {
      throw new DataDefInvalidGroupOptionClassException(group, 
        ISpecifiedGroupOptions.class);
    }
    ISpecifiedGroupOptions specifiedOptions = 
      (ISpecifiedGroupOptions)options;

    // clone and modify
    ISpecifiedGroupOptions newOptions = (ISpecifiedGroupOptions)
      specifiedOptions.clone();
    // The options are cloned and then changed, and the clone replaces the group's options. The old
    // object stays intact for the undo clone.
    newOptions.addValueRange(nNewIndex, newGroupFilter);

    // model is modified
    internalChangeGroupOptions(group, newOptions, nGroupIndex);
  }

  /** Changes the specified group filter for a specified group. 
      Filters can only be modified for groups with specified group options. */
  public void setSpecifiedGroupFilter(int nGroupIndex, int nIndex, 
    IFilter newGroupFilter) throws DataDefException {
    IGroup group = getDataDefinition().getGroups(nGroupIndex);
    IGroupOptions options = group.getOptions();
    if (!(options instanceof ISpecifiedGroupOptions)) {
      throw new DataDefInvalidGroupOptionClassException(group, 
        ISpecifiedGroupOptions.class);
    }
    ISpecifiedGroupOptions specifiedOptions = 
      (ISpecifiedGroupOptions)options;

    // clone and modify
    ISpecifiedGroupOptions newOptions = (ISpecifiedGroupOptions)
      specifiedOptions.clone();
    newOptions.setValueRanges(nIndex, newGroupFilter);

    // model is modified
    internalChangeGroupOptions(group, newOptions, nGroupIndex);
  }

  /** Changes the specified group filters for an specified group. 
      All existing condition for the group will be removed and replaced
      with the new filters passed in.
      Filters can only be modifed for groups with specified group options. */
  public void setSpecifiedGroupFilters(int nGroupIndex, 
    IFilter[] newGroupFilters) throws DataDefException {
    IGroup group = getDataDefinition().getGroups(nGroupIndex);
    IGroupOptions options = group.getOptions();
    if (!(options instanceof ISpecifiedGroupOptions)) {
      throw new DataDefInvalidGroupOptionClassException(group, 
        ISpecifiedGroupOptions.class);
    }
    ISpecifiedGroupOptions specifiedOptions = 
      (ISpecifiedGroupOptions)options;

    // clone and modify
    ISpecifiedGroupOptions newOptions = (ISpecifiedGroupOptions)
      specifiedOptions.clone();
    // The old ranges are removed and the new ones are added in array order.
    newOptions.removeAllValueRanges();
    for (int i = 0; i < newGroupFilters.length; i++) {
      newOptions.addValueRange(newGroupFilters[i]);
    }

    // model is modified
    internalChangeGroupOptions(group, newOptions, nGroupIndex);
  }

  /** Removes the specified group filter from an specified group.
    Filters can only be modifed for groups with specified group options. */
  public void removeSpecifiedGroupFilter(int nGroupIndex, int nIndex)
  throws DataDefException {
    IGroup group = getDataDefinition().getGroups(nGroupIndex);
    IGroupOptions options = group.getOptions();
    if (!(options instanceof ISpecifiedGroupOptions)) {
      throw new DataDefInvalidGroupOptionClassException(group, 
        ISpecifiedGroupOptions.class);
    }
    ISpecifiedGroupOptions specifiedOptions = 
      (ISpecifiedGroupOptions)options;

    // clone and modify
    ISpecifiedGroupOptions newOptions = (ISpecifiedGroupOptions)
      specifiedOptions.clone();
    newOptions.removeValueRange(nIndex);
    
    // model is modified
    internalChangeGroupOptions(group, newOptions, nGroupIndex);
  }

  /** Removes a group. The group is specified by its index in the Groups. */
  public void removeGroup(int groupIndex) throws DataDefException {
    IGroup group = getDataDefinition().getGroups(groupIndex);
    removeGroup(group, groupIndex);
  }

  /** Removes a specified group from report.
      The group is removed if an equivalent group can be found. */
  public void removeGroup(IGroup group) throws DataDefException {

    // find the group
    int groupIndex = findEquivalentGroup(group);
    if (groupIndex < 0) {
      throw new DataDefGroupNotExistException(group);
    }

    // Remove the group
    removeGroup(group, groupIndex);
  }

  public void removeGroup(IGroup group, int nIndex) 
  throws DataDefException {
    Debug.ASSERT(group != null);
    IField field = group.getConditionField();

    // remove sort for selected field if any
    removeSortWithSameGroup(field, 0);

    // remove all group filter items on the condition field
    int nSearch = 0;
    while((nSearch = this.findFilterWithField(FILTER_GROUP, 
      nSearch, field)) >= 0) {
      removeFilter(FILTER_GROUP, nSearch);
      RemoveFieldRangeItemCommandAction.fixFilter(this, 
        FILTER_GROUP, new int[]{nSearch});
    }

    // remove summary field which contains the removing group
    nSearch = 0;
    // removeSelectedField shifts later result fields down. The search therefore continues from the
    // same index without advancing.
    while((nSearch = this.findSummaryWithGroup(nSearch, group)) >= 0) {
      // find the selectedField for remove
      this.removeSelectedField(nSearch);
    }

    this.internalRemoveGroup(group, nIndex);
  }

  /** Moves a group from one position to another within the FrameSet
    specified. 
    Positions are measured as the insertion point within the list
    of groups. Position 0 would be before the first group. */
  public void moveGroup(int oldPosition, int newPosition) 
  throws DataDefException {
    moveGroup(oldPosition, newPosition, true);
  }

  protected void moveGroup(int oldPosition, int newPosition, 
    boolean bEnsureSortOrder) throws DataDefException {

    // search
    IDataDefinition dataDef = getDataDefinition();
    IGroup group = dataDef.getGroups(oldPosition);

    int nTarget = newPosition;
    // The same insertion-point rule as moveSelectedField applies here. Moving group 0 to position
    // 2 puts it at index 1.
    if (oldPosition < nTarget) {
      --nTarget;
    }
    if (oldPosition == nTarget) {
      return;
    }

    dataDef.removeGroup(group);
    int afterMove = dataDef.addGroup(nTarget, group);
    // A public move keeps the sort list in the same order as the groups. The internal callers that
    // are already restoring order pass false, so the two ensure methods do not call each other
    // without end.
    if (bEnsureSortOrder) {
      this.ensureSortOrder();
    }
    // model is modified
    onGroupMoved(group, oldPosition, newPosition, afterMove);
  }

  //- Sort

  /** Adds a field to sort on. 
      The field is added to the position specified. 
      Returns the index of the newly added sort. */
  public int addSort(int nNewIndex, IField field, SortDirection direction) 
  throws DataDefException {
    if (!canSortOnField(field)) {
      throw new DataDefInvalidSortFieldException(field);
    }
    if (findSortWithField(0, field) >= 0) {
      throw new DataDefSortAlreadyExistedException(field);
    }

    // remove other sorts with same group if any
    nNewIndex = removeSortWithSameGroup(field, nNewIndex);

    // add sort
    ISort newSort = new CSort(field, direction);
    int nRealIndex = internalAddSort(nNewIndex, newSort);
    return nRealIndex;
  }

  /** Adds a field to sort on for a top(bottom) N sort. 
      The field is added to the position specified. 
      Returns the index of the newly added sort. */
  public int addTopNSort(int nNewIndex, IField field, SortDirection direction,
    String notInTopBottomName, int nIndividualGroups, boolean bDisplayOthers)
    throws DataDefException {

    if (!canTopNSortOnField(field)) {
      throw new DataDefInvalidSortFieldException(field);
    }
    if (findSortWithField(0, field) >= 0) {
      throw new DataDefSortAlreadyExistedException(field);
    }

    // remove other sorts with same group if any
    nNewIndex = removeSortWithSameGroup(field, nNewIndex);

    // add sort
    ITopNSort newSort = new CTopNSort(field, direction);
    newSort.setNotInTopBottomName(notInTopBottomName);
    newSort.setNIndividualGroups(nIndividualGroups);
    newSort.setDiscardOthers(bDisplayOthers);
    int nRealIndex = internalAddSort(nNewIndex, newSort);
    return nRealIndex;
  }

  /** Sets the sort direction for the sort specified. 
      The sort is specified by its index in the Sorts. */
  public void setSortDirection(int index, SortDirection sortDirection) 
  throws DataDefException {
    IDataDefinition dataDef = getDataDefinition();
    ISort sort = dataDef.getSorts(index);
    ISort oldClone = (ISort)sort.clone();

    sort.setDirection(sortDirection);
    onSortModified(sort, oldClone, index);
  }

  /** Sets the sort properties for the sort specified. 
      The sort is specified by its index in the Sorts. */
  public void setTopNSortProperties(int index, SortDirection sortDirection,
    String notInTopBottomName, int nIndividualGroups, boolean bDisplayOthers)
    throws DataDefException {

    IDataDefinition dataDef = getDataDefinition();
    ISort sort = dataDef.getSorts(index);
    if (!(sort instanceof ITopNSort)) {
      throw new DataDefInvalidSortClassException(sort, 
        ITopNSort.class);
    }
    ITopNSort topNSort = (ITopNSort)sort;
    ITopNSort oldClone = (ITopNSort)topNSort.clone();

    topNSort.setDirection(sortDirection);
    topNSort.setNotInTopBottomName(notInTopBottomName);
    topNSort.setNIndividualGroups(nIndividualGroups);
    topNSort.setDiscardOthers(bDisplayOthers);
    onSortModified(topNSort, oldClone, index);
  }

  /** Sets the Not In Top/Bottom Name for the specified sort */
  public void setTopNSortBottomName(int index, String sBottomName)
  throws DataDefException {
    IDataDefinition dataDef = getDataDefinition();
    ISort sort = dataDef.getSorts(index);
    if (!(sort instanceof ITopNSort)) {
      throw new DataDefInvalidSortClassException(sort, 
        ITopNSort.class);
    }
    ITopNSort topNSort = (ITopNSort)sort;
    ITopNSort oldClone = (ITopNSort)topNSort.clone();
    topNSort.setNotInTopBottomName(sBottomName);
    onSortModified(topNSort, oldClone, index);
  }

  /** Sets the number of individually displayed groups for the specified sort */
  public void setTopNSortGroupCount(int index, int nIndividualGroups)
  throws DataDefException {
    IDataDefinition dataDef = getDataDefinition();
    ISort sort = dataDef.getSorts(index);
    if (!(sort instanceof ITopNSort)) {
      throw new DataDefInvalidSortClassException(sort, 
        ITopNSort.class);
    }
    ITopNSort topNSort = (ITopNSort)sort;
    ITopNSort oldClone = (ITopNSort)topNSort.clone();
    topNSort.setNIndividualGroups(nIndividualGroups);
    onSortModified(topNSort, oldClone, index);
  }

  /** Sets whether to discard or displayed or not for the specified sort */
  public void setTopNSortDiscardOthers(int index, boolean bDisplayOthers)
  throws DataDefException {
    IDataDefinition dataDef = getDataDefinition();
    ISort sort = dataDef.getSorts(index);
    if (!(sort instanceof ITopNSort)) {
      throw new DataDefInvalidSortClassException(sort, 
        ITopNSort.class);
    }
    ITopNSort topNSort = (ITopNSort)sort;
    ITopNSort oldClone = (ITopNSort)topNSort.clone();
    topNSort.setDiscardOthers(bDisplayOthers);      
    onSortModified(topNSort, oldClone, index);
  }

  /** Removes a sortfield specified by its index in the Sorts array. */
  public void removeSort(int nIndex) throws DataDefException {
    IDataDefinition dataDef = getDataDefinition();
    ISort sort = dataDef.getSorts(nIndex);
    internalRemoveSort(sort, nIndex);
  }

  /** Removes a specified sort from a FrameSet. */
  public void removeSort(ISort sort) throws DataDefException {
    Debug.ASSERT(sort != null);
    // search
    int nIndex = findSortWithField(0, sort.getSortField());
    internalRemoveSort(sort, nIndex);
  }

  /** Moves a sortfield from one position to another within the DataDef 
      specified. Positions are measured as the insertion point within the list
      of sorts. Position 0 would be before the first sort. */
  public void moveSort(int oldPosition, int newPosition) 
  throws DataDefException {
    moveSort(oldPosition, newPosition, true);
  }

  protected void moveSort(int oldPosition, int newPosition, 
    boolean bEnsureOrder) throws DataDefException {

    // search
    IDataDefinition dataDef = getDataDefinition();
    ISort sort = dataDef.getSorts(oldPosition);

    int nTarget = newPosition;
    // The same insertion-point rule applies. A public move then reorders the groups to follow the
    // new sort order.
    if (oldPosition < nTarget) {
      --nTarget;
    }
    if (oldPosition == nTarget) {
      return;
    }

    dataDef.removeSort(sort);
    int afterMove = dataDef.addSort(nTarget, sort);
    if (bEnsureOrder) {
      this.ensureGroupOrder();
    }

    // model is modified
    onSortMoved(sort, oldPosition, newPosition, afterMove);
  }

  /** Removes all sorts on the group of the given field (sorts on summaries
    of that group and sorts on the group's condition field).
    The insert point is the point at which a new sort is to be inserted
    and thus, it gets moved when other sorts are removed.
    The return value is the insert point shifted due to items
    being removed before it in the list */
  protected int removeSortWithSameGroup(IField field, int nInsertPoint) 
  throws DataDefException {

    IField group = null;

    // find the conditionField of associated group
    if (field instanceof ISummaryField) {
      IGroup g = ((ISummaryField)field).getGroup();
      if (g != null) {
        group = g.getConditionField();
      }
    } else {
      // For a field that is not a summary, the field only counts as a group when some group uses
      // it as its condition field. Otherwise no sort is removed.
      int nIndex = findGroupWithField(0, field);
      if (nIndex >= 0) {
        group = field;
      }
    }

    // check group for not null
    if (group != null) {
      // remove all sort fields in the same groups
      int nSearch = 0;
      // Sorts on summaries of the group are removed first, then the sort on the condition field
      // itself. Each removal before the insert point moves that point one slot earlier. With an
      // insert point of 4 and sorts removed at indices 1 and 2, the point returned is 2.
      while((nSearch = this.findSortWithGroupField(nSearch, 
        group)) >= 0) {
        removeSort(nSearch);
        if (nSearch < nInsertPoint) {
          --nInsertPoint;
        }
      }
      nSearch = 0;
      while((nSearch = this.findSortWithField(nSearch, 
        group)) >= 0) {
        removeSort(nSearch);
        if (nSearch < nInsertPoint) {
          --nInsertPoint;
        }
      }
    }
    return nInsertPoint;
  }

  //- Parameter Fields

  /** Adds a new parameter field to the data definition model. 
    *@param name The name of the parameter
    *@param valuetype The type of the parameter
    *@param length The length of the parameter 
    *@param description An optional description of this parameter
    *@param defaultValue The default value of the parameter
    *@param currentValue The current value of the parameter
    *@param browseField If non-null, look up default
    *                   values from this field.
    *@param optionalValues If null, let user enter parameter value.
    *                      Otherwise show a drop down list of these values
    *@param allowMultipleValues true to allow selection of multiple values */
  public int addParameterField(String name, FieldValueType valuetype, 
    int length, String description, IFieldValue defaultValue,
    IFieldValue currentValue, IField browseField, IFieldValue[] optionalValues,
    boolean allowMultipleValues) throws DataDefException {

    IParameterField field = new CParameterField(name, 
      description, valuetype, length);
    if (defaultValue != null) {
      field.setDefaultValue(defaultValue);
    }
    field.setCurrentValue(currentValue);
    field.setBrowseField(browseField);
    if (optionalValues != null) {
      field.clearDefaultValues();
      for (int i = 0; i < optionalValues.length; i++) {
        field.addDefaultValue(optionalValues[i]);
      }
    }
    field.setMultiValue(allowMultipleValues);

    // Duplicates are checked only after the field is fully built, because equality may depend on
    // its properties.
    if (this.findEquivalentParameterField(field) >= 0) {
      throw new DataDefFieldAlreadyExistedException(field);
    }

    int nRealIndex = internalAddParameterField(field);
    return nRealIndex;
  }

  /** Changes all the properties of an existing parameter field
    * in the data definition model.
    *@param index The index of the parameter to be modified
    *@param description An optional description of this parameter
    *@param defaultValue The default value of the parameter
    *@param currentValue The current value of the parameter
    *@param browseField If non-null, look up default
    *                   values from this field.
    *@param optionalValues If null, let user enter parameter value.
    *                      Otherwise show a drop down list of these values
    *@param allowMultipleValues true to allow selection of multiple values */
  public void setParameterFieldProperties(int index, String description, 
    IFieldValue defaultValue,
    IFieldValue currentValue, IField browseField, IFieldValue[] optionalValues,
    boolean allowMultipleValues) throws DataDefException {

    IParameterField field = getDataDefinition().getParameterFields(index);
    IParameterField oldClone = (IParameterField)field.clone();
    field.setDescription(description);
    // The default values are cleared before the new default is set. When optionalValues is given,
    // the list is replaced by those values.
    field.clearDefaultValues();
    if (defaultValue != null) {
      field.setDefaultValue(defaultValue);
    }
    field.setCurrentValue(currentValue);
    field.setBrowseField(browseField);
    if (optionalValues != null) {
      field.clearDefaultValues();
      for (int i = 0; i < optionalValues.length; i++) {
        field.addDefaultValue(optionalValues[i]);
      }
    }
    field.setMultiValue(allowMultipleValues);

    // model is modified
    onParameterFieldModified(field, oldClone, index);
  }

  /** Sets the value type for the parameter field specified.
    The paramter field is specified by its index in ParameterFields. */
  public void setParameterFieldType(int index, 
    FieldValueType valuetype, int length) throws DataDefException {

    IParameterField field = getDataDefinition().getParameterFields(index);
    // The type cannot change while any record or group filter refers to the parameter, because the
    // filter values would no longer match the type.
    if (findFilterWithField(FILTER_RECORD, 0, field) >= 0 ||
      findFilterWithField(FILTER_GROUP, 0, field) >= 0) {
      throw new DataDefMessageException(
        "Msg.DataDefMessageException.CannotChangeParameterFieldType");
    }

    IParameterField oldClone = (IParameterField)field.clone();

    field.setType(valuetype);
    field.setLength(length);

    // model is modified
    onParameterFieldModified(field, oldClone, index);
  }

  /** Sets the description for the parameter field specified. */
  public void setParameterFieldDescription(int index, String description) 
  throws DataDefException {
    IParameterField field = getDataDefinition().getParameterFields(index);
    IParameterField oldClone = (IParameterField)field.clone();
    field.setDescription(description);

    // model is modified
    onParameterFieldModified(field, oldClone, index);
  }

  /** Sets the default value for the parameter field specified. */
  public void setParameterFieldDefaultValue(int index, IFieldValue defaultValue) 
  throws DataDefException {
    IParameterField field = getDataDefinition().getParameterFields(index);
    IParameterField oldClone = (IParameterField)field.clone();
    field.setDefaultValue(defaultValue);

    // model is modified
    onParameterFieldModified(field, oldClone, index);
  }

  /** Sets the current value for the parameter field specified by its
      index and clears the list of current values. */
  public void setParameterFieldCurrentValue(int index, IFieldValue currentValue) 
  throws DataDefException {
    IParameterField field = getDataDefinition().getParameterFields(index);
    IParameterField oldClone = (IParameterField)field.clone();
    field.setCurrentValue(currentValue);
    field.clearCurrentValues();

    // model is modified
    onParameterFieldModified(field, oldClone, index);
  }

  /** Sets the current value for the parameter field specified. */
  public void setParameterFieldCurrentValue(IParameterField field, 
    IFieldValue currentValue) throws DataDefException {
    // The field is modified in place and is used as both the new and the old object of the
    // request. No change event is fired.
    field.clearCurrentValues();
    field.setCurrentValue(currentValue);
    IUndoableRequest request = new CModifyObjectRequest(
      DataRequestType.modifyParameterFieldRequest, field, field);
    submitRequest(request);
  }

  /** Sets the current values for the parameter field specified. */
  public void setParameterFieldCurrentValue(IParameterField field, 
    IFieldValue[] values) throws DataDefException {
    // The current values are cleared first, so a null array leaves the field with no current
    // values.
    field.clearCurrentValues();
    if (values != null) {
      for (int i = 0; i < values.length; i++) {
        field.addCurrentValue(values[i]);
      }
    }
    IUndoableRequest request = new CModifyObjectRequest(
      DataRequestType.modifyParameterFieldRequest, field, field);
    submitRequest(request);
  }

  /** Sets the database field browser conditional field values used for this
       parameter field. */
  public void setParameterFieldBrowser(int index, IField browseField) 
  throws DataDefException {
    IParameterField field = getDataDefinition().getParameterFields(index);
    IParameterField oldClone = (IParameterField)field.clone();

    // model is modified
    field.setBrowseField(browseField);
    onParameterFieldModified(field, oldClone, index);
  }

  /** Removes the parameter field specified by its index in ParameterFields.
    * All traces of the parameter field will be removed from the report. */
  public void removeParameterField(int index) throws DataDefException {
    IParameterField field = getDataDefinition().getParameterFields(index);

    // remove all traces of this parameter field in frameset
    removeAllTracesOf(field);

    internalRemoveParameterField(field, index);
  }

  /** Removes the parameter field if it exists within the ParameterFields.
    * All traces of the parameter field will be removed from the report. */
  public void removeParameterField(IParameterField field) 
  throws DataDefException {

    Debug.ASSERT(field != null);
    int index = findEquivalentParameterField(field);
    if (index < 0) {
      throw new DataDefFieldNotExistException(field);
    }

    // remove all traces of this parameter field in frameset
    removeAllTracesOf(field);

    internalRemoveParameterField(field, index);
  }

  //- Formula Fields

  /** Adds a new formula field to the data definition model. 
    *@param name The name of the formula
    *@param valuetype The type of the formula
    *@param length The length of the formula 
    *@param text The text of the formula
    *@param bSQLPassThrough true if this formula passes through the SQL server,
    *                       false if not */
  
  public int addFormulaField(String name, FieldValueType valuetype, 
    int length, String text, boolean bSQLPassThrough) throws DataDefException {

    IFormulaField field = new CFormulaField(name, valuetype, length, text);
    field.setSQLPassThrough(bSQLPassThrough);

    // Duplicates are checked after the formula is built, as with parameters.
    if (this.findEquivalentFormulaField(field) >= 0) {
      throw new DataDefFieldAlreadyExistedException(field);
    }

    int newIndex = internalAddFormulaField(field);
    return newIndex;
  }

  /** Sets the text for the formula field specified.
    The formula field is specified by its index in FormulaFields. */
  public void setFormulaFieldText(int index, String text) 
  throws DataDefException {
    IFormulaField field = getDataDefinition().getFormulaFields(index);
    IFormulaField oldClone = (IFormulaField)field.clone();
    field.setText(text);

    // model is modified
    onFormulaFieldModified(field, oldClone, index);
  }

  /** Sets the SQLPassThrough for the formula field specified.
    The formula field is specified by its index in FormulaFields. */
  public void setFormulaFieldPassThru(int index, boolean bSQLPassThrough) 
  throws DataDefException {
    IFormulaField field = getDataDefinition().getFormulaFields(index);
    IFormulaField oldClone = (IFormulaField)field.clone();
    field.setSQLPassThrough(bSQLPassThrough);

    // model is modified
    onFormulaFieldModified(field, oldClone, index);
  }

  /** Removes the formula field specified by its index in FormulaFields.
    * All traces of the formula field will be removed from the report. */
  public void removeFormulaField(int index) throws DataDefException {

    IFormulaField field = getDataDefinition().getFormulaFields(index);

    // remove all traces of this formula field in frameset
    removeAllTracesOf(field);

    internalRemoveFormulaField(field, index);
  }

  /** Removes the formula field if it exists within the FormulaFields.
    * All traces of the formula field will be removed from the report. */
  public void removeFormulaField(IFormulaField field) throws DataDefException {
    Debug.ASSERT(field != null);
    int index = findEquivalentFormulaField(field);
    if (index < 0) {
      throw new DataDefFieldNotExistException(field);
    }

    // remove all traces of this formula field in frameset
    removeAllTracesOf(field);

    internalRemoveFormulaField(field, index);
  }

  /** Checks the formula on the server and returns the
    information for editing the formula. The formula is
    not saved in the FrameSet.
    A DataDefException is thrown if the request fails. */
  public IFormulaField checkFormula(String formula, boolean editOnErrors) 
  throws DataDefException {
    return internalCheckFormula(formula, editOnErrors);
  }

  //- Filter/FilterGroup 
  // filter type 1 is the record filter, any other type the group filter

  /** Adds a filter condition (i.e., a field range to filter on). 
      The condition is added at the position specified. 
      Returns the index of the newly added rangeItem. */
  public int addFilterCondition(int filterType, int newIndex, 
    IFieldRange theRange) throws DataDefException {
    Debug.ASSERT(filterType == FILTER_RECORD || 
      filterType == FILTER_GROUP);
    Debug.ASSERT(canUseInFilter(filterType, theRange.getRangeField()));

    // create range data item
    IFieldRange fieldRange = (IFieldRange)theRange.clone();
    // The range is cloned, so the caller's object never becomes part of the model.
    IFieldRangeDataItem rangeItem = new CFieldRangeDataItem(fieldRange);

    // add rangeItem into filter
    // model is modifying
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();
    IFilter oldClone = (IFilter)filter.clone();
    // The real index returned by the filter may differ from the requested one, and it is the one
    // reported in the event.
    int nRealIndex = filter.addFieldRangeItem(newIndex, rangeItem);
    // model is modified
    onFilterAdded(filterType, filter, oldClone, rangeItem, nRealIndex);
    return nRealIndex;
  }

  /** Adds a filter condition (i.e., a field range to filter on). 
      The condition is added at the position specified. 
      Returns the index of the newly added rangeItem. */
  public int addFilterCondition(int filterType, int newIndex, IField field, 
    SelectionOperation operation, IFieldValue[] values, 
    boolean bInclusive, boolean bSelectWithinRange) throws DataDefException {
    Debug.ASSERT(filterType == FILTER_RECORD || 
      filterType == FILTER_GROUP);
    Debug.ASSERT(canUseInFilter(filterType, field));

    // create range data item
    IFieldRange fieldRange = new CFieldRange(field);
    if (values != null) {
      for (int i = 0; i < values.length; i++) {
        fieldRange.addValue(values[i]);
      }
    }
    fieldRange.setOperation(operation);
    fieldRange.setInclusive(bInclusive);
    fieldRange.setSelectWithinRange(bSelectWithinRange);
    IFieldRangeDataItem rangeItem = new CFieldRangeDataItem(fieldRange);

    // add rangeItem into filter
    // model is modifying
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();
    IFilter oldClone = (IFilter)filter.clone();
    int nRealIndex = filter.addFieldRangeItem(newIndex, rangeItem);
    // model is modified
    onFilterAdded(filterType, filter, oldClone, rangeItem, nRealIndex);

    return nRealIndex;
  }

  /** Adds a filter operator (e.g., AND or OR). 
      The operator is added at the position specified.
      Returns the index of the newly added rangeItem. */
  public int addFilterOperator(int filterType, int newIndex, String operator) 
  throws DataDefException {
    if (!isValidFilterOperator(filterType, newIndex, operator)) {
      throw new DataDefInvalidFilterOperatorException(operator);
    }
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();

    IFieldRangeOperatorItem operatorItem = new CFieldRangeOperatorItem(
      operator);

    IFilter oldClone = (IFilter)filter.clone();
    int nRealIndex = filter.addFieldRangeItem(newIndex, operatorItem);
    onFilterAdded(filterType, filter, oldClone, operatorItem, nRealIndex);
    return nRealIndex;
  }

  /** Changes the selection operation for a filter condition. 
      The condition is specified by its index in the FilterConditions. */
  public void setFilterConditionOperation(int filterType, int index, 
    SelectionOperation operation) throws DataDefException {
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();

    // Only data items carry a field range. An operator item at this index is refused with an
    // exception.
    IFieldRangeItem rangeItem = filter.getFieldRangeItems(index);
    if (!(rangeItem instanceof IFieldRangeDataItem)) {
      throw new DataDefInvalidFieldRangeItemClassException(rangeItem, 
        IFieldRangeDataItem.class);
    }

    IFilter oldClone = (IFilter)filter.clone();
    IFieldRangeDataItem dataItem = (IFieldRangeDataItem)rangeItem;
    IFieldRange range = dataItem.getFieldRange();
    range.setOperation(operation);

    // model is modified
    onFilterChanged(filterType, filter, oldClone, dataItem, null, 
      index, index);
  }

  /** Changes the values for a filter condition. 
      The condition is specified by its index in the FilterConditions. */
  public void setFilterConditionValues(int filterType, int index, 
    IFieldValue[] values) throws DataDefException {
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();

    IFieldRangeItem rangeItem = filter.getFieldRangeItems(index);
    if (!(rangeItem instanceof IFieldRangeDataItem)) {
      throw new DataDefInvalidFieldRangeItemClassException(rangeItem, 
        IFieldRangeDataItem.class);
    }
    IFilter oldClone = (IFilter)filter.clone();
    IFieldRangeDataItem dataItem = (IFieldRangeDataItem)rangeItem;
    IFieldRange range = dataItem.getFieldRange();
    range.clearValues();
    if (values != null) {
      for (int i = 0; i < values.length; i++) {
        range.addValue(values[i]);
      }
    }

    // model is modified
    this.onFilterChanged(filterType, filter, oldClone, dataItem, null, 
      index, index);
  }

  /** Changes the filter condition options for a filter condition. 
      The condition is specified by its index in the FilterConditions. */
  public void setFilterConditionOptions(int filterType, int index, 
    boolean bInclusive, boolean selectWithInRange) throws DataDefException {
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();

    IFieldRangeItem rangeItem = filter.getFieldRangeItems(index);
    if (!(rangeItem instanceof IFieldRangeDataItem)) {
      throw new DataDefInvalidFieldRangeItemClassException(rangeItem, 
        IFieldRangeDataItem.class);
    }
    IFilter oldClone = (IFilter)filter.clone();
    ((IFieldRangeDataItem)rangeItem).getFieldRange().setInclusive(bInclusive);
    ((IFieldRangeDataItem)rangeItem).getFieldRange().
      setSelectWithinRange(selectWithInRange);

    // model is modified
    this.onFilterChanged(filterType, filter, oldClone, rangeItem, null, 
      index, index);
  }

  /** Changes the filter operator for a filter operator. 
      The condition is specified by its index in the FilterConditions. */
  public void setFilterOperator(int filterType, int index, String value) 
  throws DataDefException {
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();

    IFieldRangeItem opItem = filter.getFieldRangeItems(index);
    // Only operator items carry an operator, so a data item at this index is refused.
    if (!(opItem instanceof IFieldRangeOperatorItem)) {
      throw new DataDefInvalidFieldRangeItemClassException(opItem, 
        IFieldRangeOperatorItem.class);
    }
    if (!isValidFilterOperator(filterType, index, value)) {
      throw new DataDefInvalidFilterOperatorException(value);
    }
    
    // model is modified
    IFilter oldClone = (IFilter)filter.clone();
    IFieldRangeOperatorItem operatorItem = (IFieldRangeOperatorItem)opItem;
    operatorItem.setOperator(value);

    // model is modified
    onFilterChanged(filterType, filter, oldClone, opItem, null, 
      index, index);
  }

  /** Sets the free edit text for the specified filter. 
      The old text (if any) is replaced. */
  public void setFilterText(int filterType, String text) 
  throws DataDefException {
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();

    // model is modified
    IFilter oldClone = (IFilter)filter.clone();
    // Setting free text drops every structured item, so the filter holds only the text afterwards.
    filter.removeAllFieldRangeItem();
    filter.setFreeEditingText(text);
    
    // model is modified
    onFilterChanged(filterType, filter, oldClone, null, null, -1, -1);
  }

  /** Removes an item from the filter. 
      The condition is specified by its index in the FilterConditions. */
  public void removeFilter(int filterType, int index) 
  throws DataDefException {
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();

    IFieldRangeItem removing = filter.getFieldRangeItems(index);
    IFilter oldClone = (IFilter)filter.clone();
    filter.removeFieldRangeItemAt(index);

    // model is modified
    onFilterRemoved(filterType, filter, oldClone, removing, index);
  }

  /** Removes an item from the filter. The condition is specified
      by its condition object. */
  public void removeFilter(int filterType, IFieldRangeItem removing) 
  throws DataDefException {
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();

    int index = findEquivalentFieldRangeItem(filterType, removing);
    if (index < 0) {
      throw new DataDefFieldRangeItemNotExistException(filterType, removing);
    }

    IFilter oldClone = (IFilter)filter.clone();
    filter.removeFieldRangeItemAt(index);
    
    // model is modified
    onFilterRemoved(filterType, filter, oldClone, removing, index);
  }

  /** Moves a filter condition from one position to another within 
      the FrameSet specified. 
      Positions are measured as the insertion point within the list
      of filter conditions and operators. Position 0 would be before 
      the first filter condition/operator. */
  public void moveFilter(int filterType, int oldPosition, int newPosition) 
  throws DataDefException {
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();

    IFieldRangeItem item = filter.getFieldRangeItems(oldPosition);

    int nTarget = newPosition;
    if (oldPosition < nTarget) {
      --nTarget;
    }
    if (oldPosition == nTarget) {
      return;
    }

    // model is modified
    IFilter oldClone = (IFilter)filter.clone();
    filter.removeFieldRangeItemAt(oldPosition);
    // Same insertion-point rule: the target is one slot earlier when moving forward.
    int afterMove = filter.addFieldRangeItem(nTarget, item);

    // model is modified
    onFilterMoved(filterType, filter, oldClone, item, 
      oldPosition, newPosition, afterMove);
  }

  //- TableList

  /** Adds a new table to the database. 
      Throws if an equivalent table has already been added. */
  protected int addTable(ITable table) throws DataDefException {
    if (isTableExisted(table)) {
      throw new DataDefTableAlreadyExistedException(table);
    }
    return internalAddTable(table);
  }

  /** Adds a new table to the database. 
      Throws if an equivalent table has already been added.
      If a base connection is given, its table links involving this table
      are copied as well, so that the original links are not changed. */
  public int addTable(ITable table, IConnection baseDatabase) 
  throws DataDefException {
    if (isTableExisted(table)) {
      throw new DataDefTableAlreadyExistedException(table);
    } 

    int newIndex = internalAddTable(table);

    if (baseDatabase != null) {

      // now clone all linkages involving this table
      String alias = table.getAlias();
      int nLinks = baseDatabase.getTableLinkCount();
      for (int i = 0; i < nLinks; i++) {
        ITableLink template = baseDatabase.getTableLinks(i); // others
        ITable source = null;
        ITable target = null;
        // the other table of the linkage may not have been added to the
        // database, so check that it exists
        if(alias.equalsIgnoreCase(template.getSourceTableName())) {
          source = table;
          target = getDatabase().findTable(template.getTargetTableName());
        } else if(alias.equalsIgnoreCase(template.getTargetTableName())) {
          source = getDatabase().findTable(template.getSourceTableName());
          target = table;
        }

        // only clone linkage that all related table exists
        if (source != null && target != null) {
          // the target and source tables could be found in the db, so we
          // should create a link between them
          ITableLink link = new CTableLink();
          link.setSourceTableName(source.getAlias());
          link.setTargetTableName(target.getAlias());
          link.setJoinType(template.getJoinType());

          // A field pair is copied only if both fields are found by name in the new tables. The
          // first pair that is missing stops the copy.
          int nMaxLinks = template.getSourceFieldCount();
          // note: it is possible that some fields in template don't exist 
          // in the new database and when this happens, the field should not
          // be added to the new link. 
          for (int j = 0; j < nMaxLinks; j++) {
            IField sField = template.getSourceFields(j);
            IField tField = template.getTargetFields(j);
            sField = source.findField(sField.getName());
            tField = target.findField(tField.getName());
            if(sField != null && tField != null) {
              // Source and target fields are added in pairs, so the same index in both lists
              // describes one join condition.
              link.addSourceField(sField);
              link.addTargetField(tField); 
            } else {
              break;
            }
          }
          // check link's field number in case any field not found in the target 
          // database, and should not add this new link
          if (nMaxLinks == link.getSourceFieldCount()) {
            internalAddTableLink(link);
          }
        }
      }
    }
    return newIndex;
  }

  /** Associates new connection information with a table. The table
      is specified by its index in the database.  */
  public void modifyTableConnectionInfo(int index, IConnectionInfo templateConn) 
  throws DataDefException {
    IDatabase database = getDatabase();
    ITable table = database.getTables(index);
    IConnectionInfo newConn = createConnectionInfo(templateConn);
    internalModifyTableConnectionInfo(table, index, newConn);
  }

  /** Removes a table from the database specified by its
      index in the TableList. */
  public void removeTable(int index) throws DataDefException {
    IDatabase database = getDatabase();
    ITable table = database.getTables(index);
    removeTable(table, index);
  }

  /** Removes a table from the database. 
      The specified table is removed only if an equivalent table
      is found. */
  public void removeTable(ITable table) throws DataDefException {
    // search
    int nIndex = findEquivalentTable(table);
    if (nIndex < 0) {
      throw new DataDefTableNotExistException(table);
    }

    // otherwise remove the table
    removeTable(table, nIndex);
  }

  protected void removeTable(ITable table, int nIndex) 
  throws DataDefException {
    // remove fields from sort, group, summary fields
    int fieldCount = table.getFieldCount();
    // Traces of every field are removed before the table itself. This keeps filters, groups, sorts
    // and summaries from pointing at fields of a table that has gone.
    for (int i = 0; i < fieldCount; ++i) {
      removeAllTracesOf(table.getFields(i));
    }

    String tableAlias = table.getAlias();
    // remove all joins to or from this item
    for (int i = this.getDatabase().getTableLinkCount() - 1; i >= 0; i--) {
      ITableLink link = this.getDatabase().getTableLinks(i);
      if (link.getSourceTableName().equalsIgnoreCase(tableAlias) ||
          link.getTargetTableName().equalsIgnoreCase(tableAlias)) {
        // remove this link
        removeTableLink(link);
      }
    }

    this.internalRemoveTable(table, nIndex);
  }

  /** Adds a join between tables with an optional table and field link. Indices
      all start from 0. */
  public int addTableLink(ITable sourceTable, ITable targetTable,
    TableJoinType joinType, IField sourceField, IField targetField) 
    throws DataDefException {
    // create link
    ITableLink link = new CTableLink();
    link.setSourceTableName(sourceTable.getAlias());
    link.setTargetTableName(targetTable.getAlias());
    link.setJoinType(joinType);
    if (sourceField != null) {
      // A side whose field is null is not added, so a link built here can hold no field pairs at
      // all.
      link.addSourceField(sourceField);
    }
    if (targetField != null) {
      link.addTargetField(targetField);
    }

    // add link
    int nIndex = this.internalAddTableLink(link);
    return nIndex;
  }

  /** Sets the JoinType for a table link. The table link is specified by its
      index in the TableLinks. */
  public void setTableLinkType(int tableLinkIndex, TableJoinType joinType) 
  throws DataDefException {
    ITableLink link = getDatabase().getTableLinks(tableLinkIndex);
    ITableLink oldClone = (ITableLink)link.clone();
    link.setJoinType(joinType);
    onTableLinkModified(link, oldClone, tableLinkIndex);
  }

  /** Removes a table link specified by its index in the TableLinks. */
  public void removeTableLink(int index) 
  throws DataDefException {
    ITableLink link = this.getDatabase().getTableLinks(index);
    this.internalRemoveTableLink(link, index);
  }

  /** Removes a table link if it exists within the TableLinks. */
  public void removeTableLink(ITableLink link) 
  throws DataDefException {
    // search
    Debug.ASSERT(link != null);
    int nIndex = findEquivalentTableLink(link);
    if (nIndex < 0) {
      throw new DataDefTableLinkNotExistException(link);
    }

    // otherwise remove it
    this.internalRemoveTableLink(link, nIndex);
  }

  //- FieldLinks

  /** Adds a field link to a table link. The table link is specified by its
      index in the TableLinks. */
  public int addTableFieldLink(int tableLinkIndex, 
    IField sourceField, IField targetField) 
  throws DataDefException {
    ITableLink link = getDatabase().getTableLinks(tableLinkIndex);
    if (isFieldLinkExisted(link, sourceField, targetField)) {
      throw new DataDefFieldLinkAlreadyExistsException(link, 
        sourceField, targetField);
    }

    // modify the link's model
    ITableLink oldClone = (ITableLink)link.clone();

    // note that these become the last items of SourceFields and TargetFields 
    int newIndex = link.getSourceFieldCount();
    link.addSourceField(sourceField);
    link.addTargetField(targetField);
    onTableLinkModified(link, oldClone, tableLinkIndex);

    return newIndex;
  }

  /** Sets a field link from two existing tables. 
    * The table link being edited is specified by its 
      index in the TableLinks.
    * The link being changed is specified by its index in its SourceFields
      and TargetFields. */
  public void setTableFieldLink(int tableLinkIndex, int fieldLinkIndex, 
    IField sourceField, IField targetField) throws DataDefException {
    ITableLink link = getDatabase().getTableLinks(tableLinkIndex);
    ITableLink oldClone = (ITableLink)link.clone();

    link.setSourceFields(fieldLinkIndex, sourceField);
    link.setTargetFields(fieldLinkIndex, targetField);
    onTableLinkModified(link, oldClone, tableLinkIndex);
  }

  /** Removes a field link from a table link. Removes the linkage
      specified. If it is the last field link, the whole table link
      is removed.
      Throws DataDefFieldLinkNotExistException if the field link
      specified by <C>sourceField</C> and <C>targetField</C> does not exist.
   */
  public void removeTableFieldLink(int tableLinkIndex, 
    IField sourceField, IField targetField) 
  throws DataDefException {
    ITableLink link = getDatabase().getTableLinks(tableLinkIndex);
    int index = findEquivalentFieldLink(link, sourceField, targetField);
    if (index < 0) {
      throw new DataDefFieldLinkNotExistException(link, 
        sourceField, targetField);
    }
    
    // if a single left then remove the link, otherwise, remove the field
    if (link.getSourceFieldCount() == 1 || link.getTargetFieldCount() == 1) {
      removeTableLink(tableLinkIndex);
    } else {
      // clone and change; set model
      ITableLink oldClone = (ITableLink)link.clone();

      link.removeSourceFieldAt(index);
      link.removeTargetFieldAt(index);

      // model is modified
      onTableLinkModified(link, oldClone, tableLinkIndex);
    }
  }

  /** Removes a field link from a table link. Removes the linkage
      specified. The table link is specified by its index in the TableLinks.
      The field link index is specified by its index in its SourceFields and
      TargetFields. If it is the last field link, the whole table link
      is removed.
   */
  public void removeTableFieldLink(int tableLinkIndex, int fieldLinkIndex) 
  throws DataDefException {
    ITableLink link = getDatabase().getTableLinks(tableLinkIndex);
    int nSize1 = link.getSourceFieldCount();
    int nSize2 = link.getTargetFieldCount();
    Debug.ASSERT(nSize1 == nSize2);
    // The nested counts are asserted to be equal, and the first of them is used as the pair count.
    if (fieldLinkIndex < 0 && fieldLinkIndex >= nSize1) {
      throw new DataDefFieldLinkNotExistException(link, null, null);
    }

    // if a single left then remove the link, otherwise, remove the field
    if (nSize1 == 1 || nSize2 == 1) {
      removeTableLink(tableLinkIndex);
    } else {
      // clone and change; set model
      ITableLink oldClone = (ITableLink)link.clone();

      link.removeSourceFieldAt(fieldLinkIndex);
      link.removeTargetFieldAt(fieldLinkIndex);

      // model is modified
      onTableLinkModified(link, oldClone, tableLinkIndex);
    }
  }

  //- Search
  /** Finds a ResultField equivalent to the one specified. */
  public int findEquivalentResultField(IField field) {
    Debug.ASSERT(field != null);
    int nSize = getDataDefinition().getResultFieldCount();
    for (int i = 0; i < nSize; i++) {
      IField item = getDataDefinition().getResultFields(i);
      if (item.equals(field)) {
        return i;
      }
    }
    return -1;
  }

  public int findResultFieldByLongName(String longName) {
    Debug.ASSERT(longName != null);
    for (int i = getDataDefinition().getResultFieldCount() - 1; i >= 0; --i) {
      IField field = getDataDefinition().getResultFields(i);
      // The search runs from the end, so the last result field with this long name wins. The
      // comparison is case-sensitive, unlike the parameter and formula searches.
      if (field.getLongName().equals(longName))
        return i;
    }
    return -1;
  }

  /** Checks if an equivalent resultField exists. */
  public boolean isResultFieldExisted(IField field) {
    if (findEquivalentResultField(field) < 0) {
      return false;
    } else {
      return true;
    }
  }

  /** Determines if a field can be used for grouping based on the field properties.
      Returns true if the field is a DB field with a primitive type or a
      recurring formula field. */
  public boolean canGroupOnField(IField field) {
    Debug.ASSERT(field != null);
    if (field instanceof IDBField) {
      IDBField dbField = (IDBField)field;
      // Only primitive-typed database fields and recurring formulas can be grouped. Every other
      // kind of field is refused.
      return dbField.getType().isPrimitiveType();
    } else if (field instanceof IFormulaField) {
      return field.isRecurringField();
    } else {
      return false;
    }
  }

  /** Determines if a field can be used for sorting based on the field properties.
      Returns true if the field is a DB field with a primitive type or a
      recurring formula field. */
  public boolean canSortOnField(IField field) {
    Debug.ASSERT(field != null);
    if (field instanceof IDBField) {
      IDBField dbField = (IDBField)field;
      return dbField.getType().isPrimitiveType();
    } else if (field instanceof IFormulaField) {
      return field.isRecurringField();
    } else {
      return false;
    }
  }

  /** Determines if a field can be used as the sort field in a top N sort
    */
  public boolean canTopNSortOnField(IField field) {
    Debug.ASSERT(field != null);
    if (field instanceof ISummaryField) {
      IGroup group = ((ISummaryField)field).getGroup();
      // A top N sort needs a summary with a group, because it ranks the groups by the summary.
      if (group == null) {
        return false;
      } else {
        return true;
      }
    } else {
      return false;
    }
  }

  /** Determines if a field can be used for summary based on the field properties.
      Returns true if the field is a DB field with a primitive type or a
      recurring formula field. */
  public boolean canSummarizeOnField(IField field) {
    Debug.ASSERT(field != null);
    if (field instanceof IDBField) {
      IDBField dbField = (IDBField)field;
      return dbField.getType().isPrimitiveType();
    } else if (field instanceof IFormulaField) {
      return field.isRecurringField();
    } else {
      return false;
    }
  }

  /** Determines if a field can be used in a filter (record or group). */
  public boolean canUseInFilter(int filterType, IField field) {
    if (filterType == FILTER_RECORD) {
      // record filter
      return canUseInRecordFilter(field);
    } else {
      // group filter
      return canUseInGroupFilter(field);
    }
  }

  /** Determines if a field can be used in a record filter.
      Cannot use any field in a free-edit filter. Summary and parameter
      fields cannot be used. */
  protected boolean canUseInRecordFilter(IField field) {
    // no field can be used in a free-edit filter
    if (getDataDefinition().getRecordFilter().getFreeEditingText() != null) {
      return false;
    }

    if (field instanceof ISummaryField) {
      // summary fields cannot be filtered
      return false;
    } else if (field instanceof IDBField) {
      IDBField dbField = (IDBField)field;
      return dbField.getType().isPrimitiveType();
    } else if (field instanceof IFormulaField) {
      return field.isRecurringField();
    } else if (field instanceof IParameterField) {
      // parameter field cannot be used in record filter
      return false;
    } else {
      // any other type of field can be used
      return true;
    }
  }

  /** Determines if a field can be used in a group filter.
      Cannot use any field in a free-edit filter. Only summary and
      formula fields can be used. */
  protected boolean canUseInGroupFilter(IField field) {
    // no field can be used in a free-edit filter
    if (getDataDefinition().getGroupFilter().getFreeEditingText() != null) {
      return false;
    }

    if (!(field instanceof ISummaryField)&& 
        !(field instanceof IFormulaField)) {
      // the field is not available
      return false;
    } else {
      return true;
    }
  }

  /** Finds a group equivalent to the one specified. */
  public int findEquivalentGroup(IGroup group) {
    Debug.ASSERT(group != null);
    int nSize = getDataDefinition().getGroupCount();
    for (int i = 0; i < nSize; i++) {
      IGroup item = getDataDefinition().getGroups(i);
      if (item.equals(group)) {
        return i;
      }
    }
    return -1;
  }

  /** Finds a table link which has the source table and targe table matched.
      @return Returns -1 if none was found.*/
  public int findTableLink(String source, String target) {

    int size = getDatabase().getTableLinkCount();
    for (int i = 0; i < size; i++) {
      ITableLink link = getDatabase().getTableLinks(i);
      if (link.getSourceTableName().equalsIgnoreCase(source) &&
        link.getTargetTableName().equalsIgnoreCase(target)) {
        return i;
      }
    }
    return -1;
  }

  /** Finds a table link equivalent to one specified.
      @return Returns -1 if none was found.*/
  public int findEquivalentTableLink(ITableLink templateLink) {
    Debug.ASSERT(templateLink != null);

    int size = getDatabase().getTableLinkCount();
    for (int i = 0; i < size; i++) {
      ITableLink link = getDatabase().getTableLinks(i);
      if (link.equals(templateLink)) {
        return i;
      }
    }
    return -1;
  }

  /** Checks if a table link equivalent to one specified exists. */
  public boolean isTableLinkExisted(ITableLink templateLink) {
    if (findEquivalentTableLink(templateLink) < 0) {
      return false;
    } else {
      return true;
    }
  }

  /** Finds a table equivalent to the one specified.
      @return -1 if none was found. */
  public int findEquivalentTable(ITable table) {
    Debug.ASSERT(table != null);

    int size = getDatabase().getTableCount();
    for (int i = 0; i < size; i++) {
      ITable t = getDatabase().getTables(i);
      if (t.equals(table)) {
        return i;
      }
    }
    return -1;
  }

  /** Checks if an equivalent table exists. */
  public boolean isTableExisted(ITable table) {
    if (findEquivalentTable(table) < 0) {
      return false;
    } else {
      return true;
    }
  }

  /** Finds a field link in a table link for the specified source table's field
     and target table's field. */
  public int findEquivalentFieldLink(ITableLink link, 
    IField sourceField, IField targetField) {
    Debug.ASSERT(sourceField != null && targetField != null);
    int nSize = link.getSourceFieldCount();
    for (int i = 0; i < nSize; i++) {
      IField f1 = link.getSourceFields(i);
      IField f2 = link.getTargetFields(i);
      if (sourceField.equals(f1) && 
          targetField.equals(f2)) {
        return i;
      }
    }
    return -1;
  }

  /** Checks if an equivalent field link in a table link exists. */
  public boolean isFieldLinkExisted(ITableLink link, 
    IField sourceField, IField targetField) {
    if (findEquivalentFieldLink(link, sourceField, targetField) < 0) {
      return false;
    } else {
      return true;
    }
  }

  /** Finds the equivalent field range item for filter. */
  public int findEquivalentFieldRangeItem(int filterType, 
    IFieldRangeItem rangeItem) {
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();

    int nSize = filter.getFieldRangeItemCount();
    for (int i = 0; i < nSize; ++i) {
      if (filter.getFieldRangeItems(i).equals(rangeItem)) {
        return i;
      }
    }
    return -1;
  }

  /** Checks if an equivalent field range item for filter exists. */
  public boolean isFieldRangeItemExisted(int filterType, 
    IFieldRangeItem rangeItem) {
    if (findEquivalentFieldRangeItem(filterType, rangeItem) < 0) {
      return false;
    } else {
      return true;
    }
  }

  /** Checks if a filter operator is valid at this location in the filter.
      Every operator is currently accepted. */
  public boolean isValidFilterOperator(int filterType, int index, 
    String operator) {
    // Every operator at every position is accepted, so the operator checks in the callers never
    // throw.
    return true;
  }

  /** Finds the next filter item at or after the specified index that
      filters on the field, or compares with a parameter of the field's name. */
  public int findFilterWithField(int filterType, int startIndex, IField field) {
    IFilter filter = (filterType == FILTER_RECORD) ? 
      getDataDefinition().getRecordFilter() : getDataDefinition().getGroupFilter();

    int nSize = filter.getFieldRangeItemCount();
    for (int i = startIndex; i < nSize; i++) {
      IFieldRangeItem rangeItem = filter.getFieldRangeItems(i);
      if (rangeItem instanceof IFieldRangeDataItem) {
        IFieldRange range = ((IFieldRangeDataItem)rangeItem).getFieldRange();
        IField rangeField = range.getRangeField();
        if (rangeField != null && rangeField.equals(field)) {
          return i;
        }
        if (range.getValueCount() == 1) {
          IFieldValue value = range.getValues(0);
          if (value instanceof IParameterFieldValue &&
              ((IParameterFieldValue)value).getParameterName().
              equalsIgnoreCase(field.getLongName())) {
            return i;
          }
        }
      }
    }
    return -1;
  }

  /** Finds the next Sort after the specified index that has the same SortField. */
  public int findSortWithField(int startIndex, IField field) {
    int nSize = getDataDefinition().getSortCount();
    for (int i = startIndex; i < nSize; i++) {
      ISort sort = getDataDefinition().getSorts(i);
      IField field2 = sort.getSortField();
      if (field2 != null && field2.equals(field)) {
        return i;
      }
    }
    return -1;
  }

  /** Finds the next Sort after the specified index that has a 
      summary field with the given group field as the GroupField. */
  public int findSortWithGroupField(int startIndex, IField field) {
    int nSize = getDataDefinition().getSortCount();
    for (int i = startIndex; i < nSize; i++) {
      ISort sort = getDataDefinition().getSorts(i);
      IField field2 = sort.getSortField();
      if (field2 instanceof ISummaryField) {
        IGroup group = ((ISummaryField)field2).getGroup();
        IField groupField = 
          (group == null) ? null : group.getConditionField();
        if (groupField != null && groupField.equals(field)) {
          return i;
        }
      }
    }
    return -1;
  }

  /** Finds the next Group after the specified index that has the same GroupField. */
  public int findGroupWithField(int startIndex, IField field) {
    if (field == null) {
      return -1;
    }

    int nSize = getDataDefinition().getGroupCount();
    for (int i = startIndex; i < nSize; i++) {
      IGroup group = getDataDefinition().getGroups(i);
      IField field2 = group.getConditionField();
      if (field2 != null && field2.equals(field)) {
        return i;
      }
    }
    return -1;
  }

  /** Finds the next SummaryField which is summarizing on the same group. */
  public int findSummaryWithGroup(int startIndex, IGroup group) {
    int nSize = getDataDefinition().getResultFieldCount();
    for (int i = startIndex; i < nSize; i++) {
      IField field = getDataDefinition().getResultFields(i);
      if (field instanceof ISummaryField) {
        IGroup sumGroup = ((ISummaryField)field).getGroup();
        // A null group matches only summaries that have no group. Otherwise groups are compared
        // with equals.
        if ((sumGroup == null && group == null) || sumGroup != null && 
            sumGroup.equals(group)) {
          return i;
        }
      }
    }
    return -1;
  }

  /** Finds the next SummaryField which is summarizing the same field. */
  public int findSummaryWithSummarizedField(int startIndex, IField field) {
    int nSize = getDataDefinition().getResultFieldCount();
    for (int i = startIndex; i < nSize; i++) {
      IField summaryField = getDataDefinition().getResultFields(i);
      if (summaryField instanceof ISummaryField) {
        summaryField = ((ISummaryField)summaryField).getSummarizedField();
        if (summaryField != null && summaryField.equals(field)) {
          return i;
        }
      }
    }
    return -1;
  }

  /** Check if a table exists in the Database */
  public boolean tableInDatabase(ITable table) {
    IDatabase database = this.getDatabase();
    int size = database.getTableCount();
    for (int i = 0; i < size; i++) {
      // Tables are compared by reference here, not with equals, so an equivalent copy is not
      // found.
      if (table == database.getTables(i)) {
        return true;
      }
    }
    return false;
  }

  /** Find the table that a field belongs to. */
  public int findTableWithField(IField field) {
    Debug.ASSERT(field != null);
    IDatabase database = this.getDatabase();
    int count1 = database.getTableCount();
    for (int i = 0; i < count1; i++) {
      ITable table = database.getTables(i);
      int count2 = table.getFieldCount();
      for (int j = 0; j < count2; ++j) {
        if (table.getFields(j).equals(field)) {
          return i;
        }
      }
    }
    return -1;
  }

  /** Finds a ParameterField equivalent to the one specified. */
  public int findEquivalentParameterField(IParameterField parameterField) {
    int size = getDataDefinition().getParameterFieldCount();
    for (int i = 0; i < size; i++) {
      IParameterField item = getDataDefinition().getParameterFields(i);
      if (item.equals(parameterField)) {
        return i;
      }
    }
    return -1;
  }

  /** Finds a ParameterField with the specified longName. */
  public int findParameterFieldByLongName(String longName) {
    int size = getDataDefinition().getParameterFieldCount();
    for(int i = 0; i < size; ++i) {
      IParameterField item = getDataDefinition().getParameterFields(i);
      if (item.getLongName().equalsIgnoreCase(longName)) {
        return i;
      } 
    }
    return -1;
  }
  
  /** Finds the next ParameterField using the specified field as the browser 
      field. */
  public int findParameterWithBrowseField(int startIndex, IField field) {
    if (!(field instanceof IDBField)) {
      return -1;
    }

    int nSize = getDataDefinition().getParameterFieldCount();
    for (int i = startIndex; i < nSize; i++) {
      IParameterField parameterField = getDataDefinition().getParameterFields(i);
      IField browseField = parameterField.getBrowseField();
      if (browseField != null && browseField.equals(field)) {
        return i;
      }
    }
    return -1;
  }

  /** Finds a FormulaField equivalent to the one specified. */
  public int findEquivalentFormulaField(IFormulaField formulaField) {
    int size = getDataDefinition().getFormulaFieldCount();
    for (int i = 0; i < size; i++) {
      IFormulaField item = getDataDefinition().getFormulaFields(i);
      if (item.equals(formulaField)) {
        return i;
      }
    }
    return -1;
  }

  /** Finds a FormulaField with the specified longName. */
  public int findFormulaFieldByLongName(String longName) {
    int size = getDataDefinition().getFormulaFieldCount();
    for(int i = 0; i < size; ++i) {
      IFormulaField item = getDataDefinition().getFormulaFields(i);
      if (item.getLongName().equalsIgnoreCase(longName)) {
        return i;
      } 
    }
    return -1;
  }

  /** Find a field in the database */
  public IField findFieldByName(IField field) {
    if (field != null) {
      return findFieldByLongName(field.getLongName());
    } else {
      return null;
    }
  }

  /** Find a field in the database */
  public IField findFieldByLongName(String longName) {
    if (longName == null) {
      return null;
    }
    IField field;

    // DBField
    field = getDatabase().findField(longName);
    if (field != null) {
      return field;
    }

    // FormulaField
    int i = findFormulaFieldByLongName(longName);
    if (i >= 0) {
      field = getDataDefinition().getFormulaFields(i);
      return field;
    }

    // ParameterField
    i = findParameterFieldByLongName(longName);
    if (i >= 0) {
      field = getDataDefinition().getParameterFields(i);
      return field;
    }

    // SummaryField | ResultField
    i = findResultFieldByLongName(longName);
    if (i >= 0) {
      field = getDataDefinition().getResultFields(i);
      return field;
    }

    return null;
  }

  /** Determines if the current data source is able to support SQL commands.*/
  public boolean canExecuteSQL() {
    IDatabase database = getDatabase();
    if (database == null) {
      return false;
    }
    int nCount = database.getTableCount();
    if (nCount == 0) {
      return false;
    }

    for (int i = 0; i < nCount; ++i) {
      ITable table = database.getTables(i);
      if (table != null) {
        IConnectionInfo connInfo = table.getConnectionInfo();

        // SQL can run only when every table has a connection that is not local, and of the SQL,
        // InfoView or query kind. An empty database gives false. Null table entries are skipped.
        if (connInfo == null ||
            connInfo instanceof ILocalConnectionInfo || 
            !(connInfo instanceof ISQLConnectionInfo || 
            connInfo instanceof IInfoViewConnectionInfo || 
            connInfo instanceof IQueryConnectionInfo)) {
          return false;
        }
      }
    }
    return true;
  }

  //- Local methods

  protected ITableLink makeTableLinkCopy(ITableLink other) {
    ITableLink link = new CTableLink();
    link.setSourceTableName(other.getSourceTableName());
    link.setTargetTableName(other.getTargetTableName());
    copyTableLink(link, other);
    return link;
  }

  protected void copyTableLink(ITableLink target, ITableLink template)  {
    Debug.ASSERT(target.getSourceTableName().equalsIgnoreCase(
      template.getSourceTableName()));
    Debug.ASSERT(target.getTargetTableName().equalsIgnoreCase(
      template.getTargetTableName()));
    target.setJoinType(template.getJoinType());
    target.setMultiTableLookupType(template.getMultiTableLookupType());
    target.removeAllFieldLinks();
    int nSize = template.getSourceFieldCount();
    for (int i = 0; i < nSize; i++) {
      // Fields are looked up again by long name, so the restored link refers to the objects now in
      // the model rather than to the copies held by the undo request.
      IField f1 = findFieldByName(template.getSourceFields(i));
      IField f2 = findFieldByName(template.getTargetFields(i));
      // Fields not found are added as null, so the two lists keep the same length.
      target.addSourceField(f1);
      target.addTargetField(f2);
    }
  }

  protected void copySummaryField(ISummaryField target, 
    ISummaryField template) throws DataDefException {
    target.setOperation(template.getOperation());
    // The summarized field and the group are re-resolved in the current model. A template group
    // that has no equal here makes the restore fail.
    target.setSummarizedField(findFieldByName(
      template.getSummarizedField()));
    IGroup group = null;
    if (template.getGroup() != null) {
      int nIndex = findEquivalentGroup(template.getGroup());
      if (nIndex < 0) {
        throw new DataDefGroupNotExistException(template.getGroup());
      }
      group = getDataDefinition().getGroups(nIndex);
    }
    target.setGroup(group);
  }

  protected IGroup makeGroupCopy(IGroup template) throws DataDefException {
    IField field = findFieldByName(template.getConditionField());
    if (field == null) {
      throw new DataDefInternalErrorException();
    }
    if (!canGroupOnField(field)) {
      throw new DataDefInvalidConditionFieldException(field);
    }
    // A copy cannot be restored when a group on the same field already exists, so duplicates are
    // never created.
    if (findGroupWithField(0, field) >= 0) {
      throw new DataDefGroupAlreadyExistedException(field);
    }
    IGroup group = (IGroup)template.clone();
    group.setConditionField(field);
    return group;
  }

  protected void copyGroup(IGroup target, IGroup template) 
  throws DataDefException {
    Debug.ASSERT(target.getConditionField().getLongName().
      equalsIgnoreCase(template.getConditionField().getLongName()));
    target.setOptions(template.getOptions());
  }

  protected ISort makeSortCopy(ISort template) throws DataDefException {
    IField field = findFieldByName(template.getSortField());
    if (field == null) {
      throw new DataDefInternalErrorException();
    }
    if (!canSortOnField(field)) {
      throw new DataDefInvalidSortFieldException(field);
    }
    // The sort is restored only if no sort on the field exists yet.
    if (findSortWithField(0, field) >= 0) {
      throw new DataDefSortAlreadyExistedException(field);
    }
    ISort sort = (ISort)template.clone();
    sort.setSortField(field);
    return sort;
  }

  protected void copySort(ISort target, ISort template) 
  throws DataDefException {
    Debug.ASSERT(target.getSortField().getLongName().
      equalsIgnoreCase(template.getSortField().getLongName()));

    // copy standard sort attributes
    target.setDirection(template.getDirection());
    
    // copy topNSort attributes
    if (target instanceof ITopNSort && template instanceof ITopNSort) {
      ITopNSort targetTopNSort = (ITopNSort)target;
      ITopNSort templateTopNSort = (ITopNSort)template;
      targetTopNSort.setNotInTopBottomName(templateTopNSort.getNotInTopBottomName());
      targetTopNSort.setNIndividualGroups(templateTopNSort.getNIndividualGroups());
      targetTopNSort.setDiscardOthers(templateTopNSort.getDiscardOthers());
    }
  }

  protected IParameterField makeParameterFieldCopy(IParameterField template) 
    throws DataDefException {
    IParameterField parameterField = (IParameterField)template.clone();
    IField field = findFieldByName(template.getBrowseField());
    // The browse field must resolve in the current model, or the copy is refused. A template with
    // no browse field keeps none.
    if (field == null && template.getBrowseField() != null) {
      throw new DataDefInternalErrorException();
    }
    parameterField.setBrowseField(field);
    return parameterField;
  }

  protected void copyParameterField(IParameterField target, 
    IParameterField template) throws DataDefException {
    Debug.ASSERT(target.getLongName().
      equalsIgnoreCase(template.getLongName()));

    // IParameterField interface
    target.setSeparator(template.getSeparator());
    target.setQualifier(template.getQualifier());
    target.setType(template.getType());
    target.setLength(template.getLength());
    target.setDescription(template.getDescription());
    target.setDefaultValue(template.getDefaultValue());
    target.setCurrentValue(template.getCurrentValue());
    IField field = findFieldByName(template.getBrowseField());
    if (field == null && template.getBrowseField() != null) {
      throw new DataDefInternalErrorException();
    }
    target.setBrowseField(field);
  }

  protected IFormulaField makeFormulaFieldCopy(IFormulaField template)
    throws DataDefException {
    IFormulaField formulaField = (IFormulaField)template.clone();
    return formulaField;
  }

  protected void copyFormulaField(IFormulaField target, 
    IFormulaField template) throws DataDefException {
    Debug.ASSERT(target.getLongName().equalsIgnoreCase(template.getLongName()));

    target.setSeparator(template.getSeparator());
    target.setQualifier(template.getQualifier());
    target.setType(template.getType());
    target.setLength(template.getLength());
    target.setText(template.getText());
    target.setSQLPassThrough(template.getSQLPassThrough());
  }

  protected void removeAllTracesOf(IField field) throws DataDefException {
    // remove all record filter items on this field
    int nSearch = 0;
    while((nSearch = this.findFilterWithField(FILTER_RECORD, nSearch, field)) >= 0) {
      removeFilter(FILTER_RECORD, nSearch);
      RemoveFieldRangeItemCommandAction.fixFilter(this, 
        FILTER_RECORD, new int[]{nSearch});
    }

    // remove all group filter items on this field
    nSearch = 0;
    while((nSearch = this.findFilterWithField(FILTER_GROUP, nSearch, field)) >= 0) {
      removeFilter(FILTER_GROUP, nSearch);
      RemoveFieldRangeItemCommandAction.fixFilter(this, 
        FILTER_GROUP, new int[]{nSearch});
    }

    // remove group with field equal to param field
    nSearch = 0;
    while((nSearch = this.findGroupWithField(nSearch, field)) >= 0) {
      // find the group with condition field equal to field
      this.removeGroup(nSearch);
    }

    // remove sort with field equal to param field
    nSearch = 0;
    while((nSearch = this.findSortWithField(nSearch, field)) >= 0) {
      // now the sort field is proved to equals to field, remove sort
      this.removeSort(nSearch);
    }

    // remove summary fields summarizing this field
    nSearch = 0;
    while((nSearch = this.findSummaryWithSummarizedField(
      nSearch, field)) >= 0) {
      // find the selectedField for remove
      this.removeSelectedField(nSearch);
    }

    // remove parameter fields which use this field as a browse field
    nSearch = 0;
    while((nSearch = this.findParameterWithBrowseField(
      nSearch, field)) >= 0) {
      // Each parameter removed also has its own traces removed, so this may cascade further.
      this.removeParameterField(nSearch);
    }

    // the field itself may be a result field
    int nIndex = findEquivalentResultField(field);
    if (nIndex >= 0) {
      // The field itself is removed last, after everything that pointed at it.
      removeSelectedField(nIndex);
    }
  }

  /** Copies the values from one Filter to another. */
  protected void copyFilter(IFilter target, IFilter source) {

    target.setName(source.getName());
    target.removeAllFieldRangeItem();
    // The items are cleared and the free text is copied from the source, then each item is copied
    // through makeFieldRangeItemCopy. The target never shares item objects with the source.
    target.setFreeEditingText(source.getFreeEditingText());
    int nSize2 = source.getFieldRangeItemCount();
    for (int i = 0; i < nSize2; i++) {
      IFieldRangeItem templateItem = source.getFieldRangeItems(i);
      IFieldRangeItem newItem = makeFieldRangeItemCopy(templateItem);
      target.addFieldRangeItem(newItem);
    }
  }

  protected IFieldRangeItem makeFieldRangeItemCopy(IFieldRangeItem templeItem) {
    if (templeItem instanceof IFieldRangeDataItem) {
      IFieldRangeDataItem rangeItemData = (IFieldRangeDataItem)templeItem;
      IFieldRange fieldRangeData = rangeItemData.getFieldRange();
      IFieldRangeDataItem newItem = (IFieldRangeDataItem)rangeItemData.clone();
      // find pointer by name in database or summarys in definition
      newItem.getFieldRange().setRangeField(findFieldByName(
        fieldRangeData.getRangeField()));
      return newItem;
    } else {
      return (IFieldRangeItem)templeItem.clone();
    }
  }

  /** ensure all group's condition sort exist and position in the same order
      as GroupLevelList.
      condition: ensureGroupOrder must be call before ensureSortOrder. 
      (i.e. group fields must be sorted/moved first, and then sort fields
       must be changed accordingly) */
  protected void ensureSortOrder() throws DataDefException {
    // Sorts are pulled to the front in group order. For each group, first the sort on its
    // condition field, then one sort on a summary of that group. Sorts that belong to no group
    // stay behind them. With groups A and B and sorts [x, sumB, B, A], the result is [A, B, sumB,
    // x].
    int sorted = 0;
    int nSortCount = getDataDefinition().getGroupCount();
    for (int i = 0; i < nSortCount; ++i) {
      IGroup group = getDataDefinition().getGroups(i);
      IField field = group.getConditionField();
      // find sort level with field
      int nSort = findSortWithField(0, field);
      if (nSort >= 0) {
        if (nSort != sorted) {
          moveSort(nSort, sorted, false);
        }
        sorted++;
      }

      // find sorts with group field is field
      nSort = findSortWithGroupField(0, field);
      // Only the first sort on a summary of this group is pulled forward.
      if (nSort >= 0) {
        if (nSort != sorted) {
          moveSort(nSort, sorted, false);
        }
        sorted++;
      }
    }
  }

  /** ensure group list position in the same order as SortList 
      condition: ensureGroupOrder must be call before ensureSortOrder. 
      (i.e. group fields must be sorted/moved first, and then sort fields
       must be changed accordingly)*/
  protected void ensureGroupOrder() throws DataDefException {

    // Walks the sorts in order and moves any group that appears before a group already seen, so
    // the groups follow the order of their sorts. Sorts that belong to a group are packed at the
    // front as it goes. Sort order is applied last, so both lists end up consistent.
    int sorted = 0;
    int lastGroup = 0;
    int nSortCount = getDataDefinition().getSortCount();
    for (int i = 0; i < nSortCount; ++i) {
      ISort sort = getDataDefinition().getSorts(i);
      IField field = sort.getSortField();
      if (field instanceof ISummaryField) {
        IGroup group = ((ISummaryField)field).getGroup();
        field = group == null ? null : group.getConditionField();
      }
      int nGroup = findGroupWithField(0, field);
      if (nGroup >= 0) {
        if (i != sorted) {
          // move the sort behind the already ordered sorts
          moveSort(i, sorted, false);
        }
        ++sorted;
        // A group found earlier than the last ordered group is moved to just after it, so the
        // groups keep the order of their sorts.
        if (nGroup < lastGroup) {
          // keep the groups in the order of their sorts
          moveGroup(nGroup, lastGroup + 1, false);
        } else {
          lastGroup = nGroup;
        }
      }
    }
    ensureSortOrder();
  }

  // Factory Methods
  public ITableLink createTableLink(ITable table1, ITable table2) {
    ITableLink tableLink = new CTableLink();
    tableLink.setSourceTableName(table1.getAlias());
    tableLink.setTargetTableName(table2.getAlias());
    return tableLink;
  }

  public IFieldRange createFieldRange(IField field) {
    IFieldRange range = new CFieldRange(field);
    // A new range starts with the anyValue operation, so it selects everything until it is
    // changed.
    range.setOperation(SelectionOperation.anyValue);
    return range;
  }

  public IFieldRangeDataItem createFieldRangeDataItem(IFieldRange fieldRange) {
    return new CFieldRangeDataItem(fieldRange);
  }

  public IFieldRangeOperatorItem createFieldRangeOperatorItem(String operator) {
    return new CFieldRangeOperatorItem(operator);
  }

  public IFilter createFilter() {
    return new CFilter();
  }

  /** Method defined to find a FieldRange's  Group level.
      The Group level is the level if this field was implemented as
      a group field. The lower the level number, the earlier
      in the report this group appears. Record-level fields are
      always last. Report Fields and Summary fields are First
      (level 0). The first group is level 1, etc. */
  public int getGroupLevel(IField field) {
    if (field instanceof ISummaryField) {
      IGroup group = ((ISummaryField)field).getGroup();
      if (group == null) {
        return 0;
      } else {
        return getGroupLevel(group.getConditionField());
      }
    } else {
      IDataDefinition definition = getDataDefinition();
      // return groupCount + 1 if not found
      int nGroupSize = definition.getGroupCount();
      for (int i = 0; i < nGroupSize; i++) {
        IGroup group = definition.getGroups(i);
        // The condition field is compared by reference. A field equal to it but not the same
        // object gets the record level, which is the group count plus 1. With 2 groups, the second
        // group's field gives 2 and any other field gives 3.
        if (group.getConditionField() == field) {
          return i + 1;
        }
      }
      // Fields used by no group are at record level, which is one past the last group.
      return nGroupSize + 1;
    }
  }

  /** Method defined to find a group's level.
      The group level is the level if this group was implemented as
      a group field. The lower the level number, the earlier
      in the report this group appears. Record-level fields are
      always last. Report Fields and Summary fields are First
      (level 0). The first group is level 1, etc. */
  public int getGroupLevel(IGroup group) {
    if (group == null) {
      return 0;
    } else {
      // A group that is not found gives level 0 only if getGroupIndex returns -1 for it.
      return getDataDefinition().getGroupIndex(group) + 1;
    }
  }

  public IConnectionInfo createConnectionInfo(IConnectionInfo templateConn) {
    // The template is cloned, so tables never share a connection info object with the caller.
    IConnectionInfo newConn = (IConnectionInfo)templateConn.clone();
    return newConn;
  }

  //- SQL-Database options routines
  public void setPushDownGroupBy(boolean bPushDown) throws DataDefException {
    boolean oldPushDown = getDataDefinition().getPushDownGroupBy();
    getDataDefinition().setPushDownGroupBy(bPushDown);

    IUndoableRequest request = new
      CModifyDataDefBooleanPropertyRequest(DataRequestType.modifyPushDownGroupBy, 
      bPushDown, oldPushDown);
    submitRequest(request);
  }

  public void setSaveDataWithDoc(boolean bSaveDataWithDoc) 
    throws DataDefException {
    boolean oldSaveDataWithDoc = getDataDefinition().getSaveDataWithDoc();
    getDataDefinition().setSaveDataWithDoc(bSaveDataWithDoc);

    // As for push-down, the old value is kept for undo.
    IUndoableRequest request = new
      CModifyDataDefBooleanPropertyRequest(DataRequestType.modifySaveDataWithDoc, 
      bSaveDataWithDoc, oldSaveDataWithDoc);
    submitRequest(request);
  }

  //- Group content view
  /** Should group content be viewed now. */
  public boolean isGroupContentView() {
    return m_DocumentSettings.isGroupContentView();
  }
  
  /** Sets the setting for viewing the group content. */

  public void setGroupContentView(boolean bValue) throws DataDefException {
    // A request is only sent, and the document settings only updated, when the value really
    // changes. The data definition is set in every case.
    boolean bOld = m_DocumentSettings.isGroupContentView();
    if (bValue != bOld) {
      IUndoableRequest request = new
        CModifyDataDefBooleanPropertyRequest(
        DataRequestType.setGroupContentViewRequest, bValue, bOld);
      this.submitRequest(request);

      // update UI
      m_DocumentSettings.setGroupContentView(bValue);
    }
    // update data definition
    getDataDefinition().setGroupContentView(bValue);
  }

  //- Event Methods

  public void addDataDefChangeListener(DataDefChangeListener dataDefListener) {
    // The same key must be used to add and to remove a listener.
    listenerList.add(DataDefChangeListener.class, 
      dataDefListener);
  }

  public void removeDataDefChangeListener(DataDefChangeListener dataDefListener) {
    listenerList.remove(DataDefChangeListener.class, 
      dataDefListener);
  }

  /** fire the change event for the database schema change */
  protected void fireTableSchemaChange(int nChangeType, ITable newTable,
  ITable oldTable, int nOld, int nNew) {
    fireChange(new SchemaChangeEvent(this, nChangeType, newTable, oldTable, nOld, nNew));
  }

  /** fire the change event for the database connection change */
  protected void fireTableConnectionInfoChanged(int nChangeType, int nIndex) {
    DataDefChangeEvent e = new DataDefChangeEvent(this, nChangeType, nIndex, nIndex);
    Object[] listeners = listenerList.getListenerList();
    // The listener list holds pairs of class and listener, so it is walked two at a time from the
    // end. Listeners registered last are told first.
    for (int i = listeners.length-2; i>=0; i-=2) {
      if (listeners[i] == DataDefChangeListener.class) {
        ((DataDefChangeListener)listeners[i+1]).onTableConnectionInfoChanged(e);
      }
    }
  }
  
  /** fire the change event for the table's linking change */
  protected void fireTableLinkingChange(int nChangeType, ITableLink newLink, 
    ITableLink oldLink, int nOldIndex, int nNewIndex) {
    fireChange(new LinkingChangeEvent(this, nChangeType, newLink, oldLink, nOldIndex, nNewIndex));
  }

  /** fire the change event for the field collection change */
  protected void fireFieldChange(int nChangeType, IField newField, 
    IField oldField, int nOldIndex, int nNewIndex) {
    fireChange(new FieldChangeEvent(this, nChangeType, newField, oldField, nOldIndex, nNewIndex));
  }

  /** fire the change event for the filter change */
  protected void fireFilterChange(int nChangeType, IFieldRangeItem newItem, 
    IFieldRangeItem oldItem, int nOldIndex, int nNewIndex) {
    fireChange(new FilterChangeEvent(this, nChangeType, newItem, oldItem, nOldIndex, nNewIndex));
  }

  /** fire the change event for the sort change */
  protected void fireSortChange(int nChangeType, ISort newSort, 
    ISort oldSort, int nOldIndex, int nNewIndex) {
    fireChange(new SortChangeEvent(this, nChangeType, newSort, oldSort, nOldIndex, nNewIndex));
  }

  /** fire the change event for the group change */
  protected void fireGroupChange(int nChangeType, IGroup newGroup, 
    IGroup oldGroup, int nOldIndex, int nNewIndex) {
    fireChange(new GroupChangeEvent(this, nChangeType, newGroup, oldGroup, nOldIndex, nNewIndex));
  }

  /** fire the change event for the groupFilter change */
  protected void fireGroupFilterChange(int nChangeType, IFieldRangeItem newItem, 
    IFieldRangeItem oldItem, int nOldIndex, int nNewIndex) {
    fireChange(new GroupFilterChangeEvent(this, nChangeType, newItem, oldItem, nOldIndex, nNewIndex));
  }

  /** fire the change event for the storeProcParameter change */
  protected void fireStoreProcParameterChange(int nChangeType, IParameterField newParameter, 
    IParameterField oldParameter, int nOldIndex, int nNewIndex) {
    fireChange(new StoreProcParamChangeEvent(this, nChangeType, newParameter, oldParameter, 
      nOldIndex, nNewIndex));
  }

  /** fire the change event for the formula change */
  protected void fireFormulaChange(int nChangeType, IFormulaField newFormula,
    IFormulaField oldFormula, int nOldIndex, int nNewIndex) {
    fireChange(new FormulaChangeEvent(this, nChangeType, newFormula, oldFormula, 
      nOldIndex, nNewIndex));
  }

  /** fire the change event for the begin transaction */
  protected void fireBeginTransaction(int nTransactionLevel) {
    Debug.ASSERT(nTransactionLevel > 0);
    Debug.TRACE("fireBeginTransaction( " + nTransactionLevel + " )");
    DataDefTransactionEvent e = null;
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length-2; i>=0; i-=2) {
      if (listeners[i] == DataDefChangeListener.class) {
        // The event object is built lazily, so none is created when nobody listens.
        if (e == null) {
          e = new DataDefTransactionEvent(this, nTransactionLevel);
        }
        ((DataDefChangeListener)listeners[i+1]).onBeginTransaction(e);
      }
    }
  }

  /** fire the change event for the end transaction */
  protected void fireEndTransaction(int nTransactionLevel) {
    Debug.ASSERT(nTransactionLevel > 0);
    Debug.TRACE("fireEndTransaction( " + nTransactionLevel + " )");
    DataDefTransactionEvent e = null;
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length-2; i>=0; i-=2) {
      if (listeners[i] == DataDefChangeListener.class) {
        if (e == null) {
          e = new DataDefTransactionEvent(this, nTransactionLevel);
        }
        ((DataDefChangeListener)listeners[i+1]).onEndTransaction(e);
      }
    }
  }

  /** Notifies the listeners of a change event according to its type. */
  protected void fireChange(DataDefChangeEvent e) {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2) {
      if (listeners[i] == DataDefChangeListener.class) {
        DataDefChangeListener l = (DataDefChangeListener)listeners[i+1];

        if (e instanceof FieldChangeEvent) {
          l.onFieldChanged((FieldChangeEvent)e);
        } else if (e instanceof FilterChangeEvent) {
          l.onFilterChanged((FilterChangeEvent)e);
        } else if (e instanceof GroupChangeEvent) {
          l.onGroupChanged((GroupChangeEvent)e);
        } else if (e instanceof GroupFilterChangeEvent) {
          l.onGroupFilterChanged((GroupFilterChangeEvent)e);
        } else if (e instanceof LinkingChangeEvent) {
          l.onTableLinkingChanged((LinkingChangeEvent)e);
        } else if (e instanceof SchemaChangeEvent) {
          l.onTableSchemaChanged((SchemaChangeEvent)e);
        } else if (e instanceof SortChangeEvent) {
          l.onSortChanged((SortChangeEvent)e);
        } else if (e instanceof StoreProcParamChangeEvent) {
          l.onStoreProcParameterChanged((StoreProcParamChangeEvent)e);
        } else if (e instanceof FormulaChangeEvent) {
          l.onFormulaChanged((FormulaChangeEvent)e);
        } else {
          // Every event subtype created in this class has a branch above, so this is reached only
          // for an event of some other type.
          throw new IllegalArgumentException();
        }
      }
    }
  }

  //- Rules methods (for add changes method only)
  // change types: 1 = added, 2 = changed, 3 = removed, 4 = moved
  
  /** Called when a field is added to result Fields */
  protected int internalAddSelectedField(int nNewIndex, IField field) 
  throws DataDefException {
    // model is modifying
    int nRealIndex = getDataDefinition().addResultField(nNewIndex, field);
    // The real index comes from the model and may differ from nNewIndex, but the request records
    // the requested index.
    Debug.ASSERT(nRealIndex >= 0);

    // model is modified
    IUndoableRequest request = new CAddObjectRequest(
      DataRequestType.addResultFieldRequest, field, nNewIndex, DataRequestType.removeResultFieldRequest);
    submitRequest(request);

    fireFieldChange(DataDefChangeEvent.OPERATION_ADD, field, null, -1, nRealIndex);
    return nRealIndex;
  }

  protected void internalRemoveField(IField field, int nIndex) 
  throws DataDefException {

    // model is modifying
    getDataDefinition().removeResultField(field);

    // model is modified
    IUndoableRequest request = new CRemoveObjectRequest(
      DataRequestType.removeResultFieldRequest, field, nIndex, DataRequestType.addResultFieldRequest);
    submitRequest(request);

    fireFieldChange(DataDefChangeEvent.OPERATION_REMOVE, null, field, nIndex, -1);
  }

  protected void onResultFieldMoved(IField field, int nOld, 
    int positionNew, int nRealNewPosition) throws DataDefException {

    // model is modified
    IUndoableRequest request = new CReorderObjectRequest(
      DataRequestType.reorderResultFieldRequest, field, nRealNewPosition, nOld);
    submitRequest(request);

    fireFieldChange(DataDefChangeEvent.OPERATION_REORDER, null, field, nOld, 
      nRealNewPosition);
  }

  /** Called after the field's property changed. */
  protected void onResultFieldModified(IField field, IField oldClone,
    int index) throws DataDefException {
    // model is modified
    IUndoableRequest request = new CModifyObjectRequest(
      DataRequestType.modifyResultFieldRequest, field, oldClone);
    submitRequest(request);
    fireFieldChange(DataDefChangeEvent.OPERATION_CHANGE, field, oldClone,
      index, index);
  }

  //Group

  /** Called when a group is added. Returns the real index. */
  protected int internalAddGroup(int nNewIndex, IGroup group) 
    throws DataDefException {
    // model is modifying, must add group before set options
    int nRealIndex = getDataDefinition().addGroup(nNewIndex, group);
    Debug.ASSERT(nRealIndex >= 0);

    // The sorts are reordered only after the group has been added, so its condition sort can be
    // placed at the group's level.
    ensureSortOrder();

    // model is modified
    IUndoableRequest request = new CAddObjectRequest(
      DataRequestType.addGroupRequest, group, nNewIndex, DataRequestType.removeGroupRequest);
    submitRequest(request);

    fireGroupChange(DataDefChangeEvent.OPERATION_ADD, group, null, -1, nRealIndex);
    return nRealIndex;
  }

  protected void onGroupMoved(IGroup group, int nOld, int nNew, int nRealNew) 
  throws DataDefException {

    // model is modified
    IUndoableRequest request = new CReorderObjectRequest(
      DataRequestType.reorderGroupRequest, group, nRealNew, nOld);
    submitRequest(request);

    fireGroupChange(DataDefChangeEvent.OPERATION_REORDER, null, group, nOld, nRealNew);
  }

  protected void internalRemoveGroup(IGroup group, int index) 
  throws DataDefException {

    // model is modifying
    getDataDefinition().removeGroup(group);

    ensureSortOrder();

    // model is modified
    IUndoableRequest request = new CRemoveObjectRequest(
      DataRequestType.removeGroupRequest, group, index, DataRequestType.addGroupRequest);
    submitRequest(request);

    fireGroupChange(DataDefChangeEvent.OPERATION_REMOVE, null, group, index, -1);
  }

  /** Sets new options on the group and reports the modification. */
  protected void internalChangeGroupOptions(IGroup group, 
    IGroupOptions newOptions, int index) throws DataDefException {
    // The clone is taken before the new options are set, so it holds the old state for the request
    // and the event.
    IGroup oldGroup = (IGroup)group.clone();
    group.setOptions(newOptions);
    onGroupModified(group, oldGroup, index);
  }

  protected void onGroupModified(IGroup group, IGroup oldGroup, int index) 
  throws DataDefException {
    // model is modified
    IUndoableRequest request = new CModifyObjectRequest(
      DataRequestType.modifyGroupRequest, group, oldGroup);
    // The group object stays the same one in the model, and the clone holds the old state.
    submitRequest(request);

    // group is still the original object. So use group
    fireGroupChange(DataDefChangeEvent.OPERATION_CHANGE, group, oldGroup, index, index);
  }

  //Sort

  /** Called when a sort is added: adds the sort, sends the request and
    fires the sort change event. Returns the real index. */
  protected int internalAddSort(int nNewIndex, ISort sort) 
  throws DataDefException {

    // model is modifying
    int nRealIndex = getDataDefinition().addSort(nNewIndex, sort);
    Debug.ASSERT(nRealIndex >= 0);

    // model is modified
    IUndoableRequest request = new CAddObjectRequest(DataRequestType.addSortRequest, 
      sort, nNewIndex, DataRequestType.removeSortRequest);
    submitRequest(request);

    //make group order
    if (nNewIndex == -1) {
      ensureSortOrder();
    } else {
      ensureGroupOrder();
    }

    fireSortChange(DataDefChangeEvent.OPERATION_ADD, sort, null, -1, nRealIndex);
    return nRealIndex;
  }


  /** Called after a sort has been modified. */
  protected void onSortModified(ISort sort, ISort oldClone, int index) 
  throws DataDefException {
    // model is modified
    IUndoableRequest request = new CModifyObjectRequest(
      DataRequestType.modifySortRequest, sort, oldClone);
    submitRequest(request);

    fireSortChange(DataDefChangeEvent.OPERATION_CHANGE, sort, oldClone, index, index);
  }

  protected void internalRemoveSort(ISort sort, int index) 
  throws DataDefException {
    // model is modifying
    getDataDefinition().removeSort(sort);

    // Removing a sort can change which groups lead. The group order is rebuilt from the sorts that
    // remain, and that in turn reorders the sorts again.
    ensureGroupOrder();

    // model is modified
    IUndoableRequest request = new CRemoveObjectRequest(
      DataRequestType.removeSortRequest, sort, index, DataRequestType.addSortRequest);
    submitRequest(request);

    fireSortChange(DataDefChangeEvent.OPERATION_REMOVE, null, sort, index, -1);
  }

  protected void onSortMoved(ISort sort, int nOld, 
    int positionNew, int nRealNew) throws DataDefException {
    // model is modified
    IUndoableRequest request = new CReorderObjectRequest(
      DataRequestType.reorderSortRequest, sort, nRealNew, nOld);
    submitRequest(request);

    fireSortChange(DataDefChangeEvent.OPERATION_REORDER, null, sort, nOld, nRealNew);
  }

  //StoreProc Parameter

  /** Called when a storeProc parameter is added. */
  protected int internalAddParameterField(IParameterField field) 
  throws DataDefException {
    // The count before the add is the index of the new field, as long as addParameterField
    // appends.
    int index = getDataDefinition().getParameterFieldCount();
    // model is modifying
    getDataDefinition().addParameterField(field);

    // model is modified
    IUndoableRequest request = new CAddObjectRequest(
      DataRequestType.addParameterFieldRequest, field, -1, DataRequestType.removeParameterFieldRequest);
    submitRequest(request);

    fireStoreProcParameterChange(DataDefChangeEvent.OPERATION_ADD, field, null, -1, index);
    return index;
  }

  /** Called when a paramter field is modified. */
  protected void onParameterFieldModified(IParameterField field, 
    IParameterField oldClone, int index) throws DataDefException {
 
    // model is modified
    IUndoableRequest request = new CModifyObjectRequest(
      DataRequestType.modifyParameterFieldRequest, field, oldClone);
    submitRequest(request);

    // index is the current realIndex
    fireStoreProcParameterChange(DataDefChangeEvent.OPERATION_CHANGE, field, oldClone, 
      index, index);
  }

  /** Called when a storeProc parameter is removed. */
  protected void internalRemoveParameterField(IParameterField field, 
    int index) throws DataDefException {
    // model is modifying
    getDataDefinition().removeParameterField(field);

    // model is modified
    IUndoableRequest request = new CRemoveObjectRequest(
      DataRequestType.removeParameterFieldRequest, field, index, DataRequestType.addParameterFieldRequest);
    submitRequest(request);

    fireStoreProcParameterChange(DataDefChangeEvent.OPERATION_REMOVE, null, field, index, -1);
  }

  //Formula Field

  /** Called when a formula is added. */
  protected int internalAddFormulaField(IFormulaField field) 
  throws DataDefException {
    // this is not an index, it is size
    int index = getDataDefinition().getFormulaFieldCount();
    // model is modifying
    getDataDefinition().addFormulaField(field);

    // model is modified
    IUndoableRequest request = new CAddObjectRequest(
      DataRequestType.addFormulaFieldRequest, field, -1, DataRequestType.removeFormulaFieldRequest);
    submitRequest(request);

    fireFormulaChange(DataDefChangeEvent.OPERATION_ADD, field, null, -1, index);
    return index;
  }

  /** Called when a formula is modified. */
  protected void onFormulaFieldModified(IFormulaField field, 
    IFormulaField oldClone, int index) throws DataDefException {
 
    // model is modified
    IUndoableRequest request = new CModifyObjectRequest(
      DataRequestType.modifyFormulaFieldRequest, field, oldClone);
    submitRequest(request);

    // index is the current realIndex
    fireFormulaChange(DataDefChangeEvent.OPERATION_CHANGE, field, oldClone, 
      index, index);
  }

  /** Called when a formula is removed. */
  protected void internalRemoveFormulaField(IFormulaField field, int index) 
  throws DataDefException {
    // model is modifying
    getDataDefinition().removeFormulaField(field);

    // model is modified
    IUndoableRequest request = new CRemoveObjectRequest(
      DataRequestType.removeFormulaFieldRequest, field, index, DataRequestType.addFormulaFieldRequest);
    submitRequest(request);

    fireFormulaChange(DataDefChangeEvent.OPERATION_REMOVE, null, field, index, -1);
  }

  protected IFormulaField internalCheckFormula(String formula, 
    boolean editOnErrors) throws DataDefException {
    IFormulaField formulaResult = null;
    CCheckFormulaRequest request = new CCheckFormulaRequest(
      formula, editOnErrors);
    try {
      // retry after asking for logon info if the server needs it
      IResultInfo result;
      // The retry after a logon prompt happens only when editOnErrors is set. Otherwise a failed
      // check returns null at once.
      do {
        result = m_remoteDocument.
          request(DataRequestType.checkFormulaRequest, 0, request);
        formulaResult = (IFormulaField)result.getObject();
      } while (editOnErrors && formulaResult == null && 
        result.getResultCode() == ResultCode.logonFailedWarning && 
        promptForLogonInfo());
    } catch (RemoteRequestException e) {
      throw new DataDefOtherException(e);
    } catch (DocumentRecreatedException e) {
      throw new DataDefOtherException(e);
    }
    return formulaResult;
  }

  //Filter

  protected void onFilterAdded(int filterType, IFilter filter, 
    IFilter oldClone, IFieldRangeItem template, int index) 
  throws DataDefException {
    IUndoableRequest request = null;
    if (filterType == FILTER_RECORD) {
      // model is modified
      request = new CModifyFilterRequest(
        DataRequestType.modifyRecordFilterRequest, filter, false, oldClone);
      // model is modified
      fireFilterChange(DataDefChangeEvent.OPERATION_ADD, template, null, -1, index);
    } else {
      // model is modified
      request = new CModifyFilterRequest(
        DataRequestType.modifyGroupFilterRequest, filter, false, oldClone);
      // model is modified
      fireGroupFilterChange(DataDefChangeEvent.OPERATION_ADD, template, null, -1, index);
    }
    submitRequest(request);
  }

  /** Called after the filter's property changed. */
  protected void onFilterChanged(int filterType, IFilter filter, 
    IFilter oldClone, IFieldRangeItem newItem, IFieldRangeItem oldItem, 
    int index, int realIndex)
  throws DataDefException {
    // model is modified
    IUndoableRequest request = null;
    if (filterType == FILTER_RECORD) {
      request = new CModifyFilterRequest(DataRequestType.modifyRecordFilterRequest, 
        filter, false, oldClone);
      fireFilterChange(DataDefChangeEvent.OPERATION_CHANGE, newItem, oldItem, index, realIndex);
    } else {
      // model is modified
      request = new CModifyFilterRequest(DataRequestType.modifyGroupFilterRequest, 
        filter, false, oldClone);
      fireGroupFilterChange(DataDefChangeEvent.OPERATION_CHANGE, newItem, oldItem, index, realIndex);
    }
    submitRequest(request);
  }

  /** Called after a filter item has been removed. */
  protected void onFilterRemoved(int filterType, IFilter filter, 
    IFilter oldClone, IFieldRangeItem oldRangeItem, int index) 
  throws DataDefException {
    // model is modified
    IUndoableRequest request = null;
    if (filterType == FILTER_RECORD) {
      // model is modified
      request = new CModifyFilterRequest(
        DataRequestType.modifyRecordFilterRequest, filter, false, oldClone);
      // model is modified
      fireFilterChange(DataDefChangeEvent.OPERATION_REMOVE, null, oldRangeItem, index, -1);
    } else {
      // model is modified
      request = new CModifyFilterRequest(
        DataRequestType.modifyGroupFilterRequest, filter, false, oldClone);
      // model is modified
      fireGroupFilterChange(DataDefChangeEvent.OPERATION_REMOVE, null, oldRangeItem, index, -1);
    }
    submitRequest(request);
  }

  protected void onFilterMoved(int filterType, IFilter filter, 
    IFilter oldClone, IFieldRangeItem template, int oldPosition, 
    int newPosition, int afterMove) throws DataDefException {
    IUndoableRequest request = null;
    if (filterType == FILTER_RECORD) {
      // model is modified
      request = new CModifyFilterRequest(
        DataRequestType.modifyRecordFilterRequest, filter, false, oldClone);
      // model is modified
      fireFilterChange(DataDefChangeEvent.OPERATION_REORDER, null, template, oldPosition, 
        afterMove);
    } else {
      // model is modified
      request = new CModifyFilterRequest(
        DataRequestType.modifyGroupFilterRequest, filter, false, oldClone);
      // model is modified
      fireGroupFilterChange(DataDefChangeEvent.OPERATION_REORDER, null, 
        template, oldPosition, afterMove);
    }
    submitRequest(request);
  }

  //Datatable

  /** Sends a request synchronously, either directly to the remote server
      or through the remote document. If the remote document does not
      exist yet, it is created instead. */
  protected void submitSyncRequest(IRequestBase request, 
    boolean bThroughDocument) throws RemoteRequestException {
    // When the remote document is not created yet, it is created instead, and this request is not
    // sent. The new document is expected to take its state from the model.
    if (!m_remoteDocument.isRemoteDocumentCreated()) {
      // create the remote document
      m_remoteDocument.createRemoteDocument();
    } else {
      try {
        if (!bThroughDocument) {
          m_remoteDocument.getRemoteServer().
            request(request, m_remoteDocument.getDocumentId());
        } else {
          m_remoteDocument.request(request);
        }
      } catch (AgentTimeoutException e) {
        m_errorReporter.reportError(e);
        m_remoteDocument.recreateRemoteDocument();
      } catch (DocumentRecreatedException e) {
        // document has been recreated
      }
    }
  }

  /** Called when a table is added. */
  protected int internalAddTable(ITable table) throws DataDefException {
    // The table count before the add is reported as the new index, as long as the table is
    // appended.
    int index = getDatabase().getTableCount();
    // model is modifying
    getDatabase().addTable(table);

    // model is modified
    fireTableSchemaChange(DataDefChangeEvent.OPERATION_ADD, table, null, -1, index);

    CAddObjectRequest request = new CAddObjectRequest(
        DataRequestType.addTableRequest, table, -1, DataRequestType.removeTableRequest);

    // The table is added to the model and the event is fired before the server is asked. If any
    // exit other than success leaves this loop (cancel, another error, an exception from the
    // dialog), the finally block undoes the local add. It does this by rolling back this same add
    // request as a local-only rollback.
    boolean succ = false;
    boolean first = true;
    try {
      while (true) {
        try {
          // send the request
          submitSyncRequest(request, false);
          succ = true;
          break;
        } catch (RemoteRequestErrorException e) {
          int code = e.getResultInfo().getResultCode();
          // This result code repeats the request after asking for logon credentials. The dialog
          // appears on every attempt, but the error itself is only reported from the second
          // failure on. Pressing cancel ends the loop with DataDefCancelledException.
          if (code == ResultCode.tableLogonFailed) {
            if (first) {
              first = false;
            } else {
              // first time, just retry, does nothing
              // second time and later, report the error to user, then retry
              m_errorReporter.reportError(e);
            }
            IConnectionInfo connInfo = table.getConnectionInfo();
            LogonDialog dialog = null;
            try {
              dialog = new LogonDialog(m_compParent, m_queryResource, false, true);
              dialog.setUserId(connInfo.getUserName());
              dialog.setPassword(connInfo.getPassword());
              dialog.showDialog(true);
              if (!dialog.isOK()) {
                throw new DataDefCancelledException();
              }
              // modify connection info
              connInfo.setUserName(dialog.getUserId());
              connInfo.setPassword(dialog.getPassword());
            } finally {
              if (dialog != null) {
                dialog.dispose();
              }
            }
          } else { // other reason
            throw new DataDefOtherException(e);
          }
        } catch (RemoteRequestCanceledException e) {
          throw new DataDefCancelledException();
        } catch (RemoteRequestException e) {
          throw new DataDefOtherException(e);
        }
      }
    } finally {
      if (!succ) {
        // restore changes
        try {
          this.beginLocalRollback();
          this.rollbackRequest(request);
        } finally {
          this.endLocalRollback();
        }
      }
    }
    return index;
  }

  /** Called when a table is removed. */
  protected void internalRemoveTable(ITable table, int index) 
  throws DataDefException {
    // model is modification
    getDatabase().removeTable(table);

    // model is modified
    IUndoableRequest request = new CRemoveTableRequest(table, index);
    submitRequest(request);

    fireTableSchemaChange(DataDefChangeEvent.OPERATION_REMOVE, null, table, index, -1);
  }

  /** Called when a tableLink is added. */
  protected int internalAddTableLink(ITableLink link) 
  throws DataDefException {
    // The link count before the add is the index reported in the event, as long as the link is
    // appended.
    int index = getDatabase().getTableLinkCount();
    // model is modifying
    getDatabase().addTableLink(link);

    // model is modified
    IUndoableRequest request = new CAddObjectRequest(
      DataRequestType.addTableLinkRequest, link, -1, DataRequestType.removeTableLinkRequest);
    submitRequest(request);

    fireTableLinkingChange(DataDefChangeEvent.OPERATION_ADD, link, null, -1, index);
    return index;
  }

  /** Called after a table link has been modified. */
  protected void onTableLinkModified(ITableLink link, ITableLink oldClone, 
    int index) throws DataDefException {
    // model is modified
    IUndoableRequest request = new CModifyObjectRequest(
      DataRequestType.modifyTableLinkRequest, link, oldClone);
    submitRequest(request);

    // The event passes null as the old link. Listeners get the old state only through the request.
    fireTableLinkingChange(DataDefChangeEvent.OPERATION_CHANGE, link, null, index, index);
  }

  /** Called when a table link is removed. */
  protected void internalRemoveTableLink(ITableLink link, int index) 
  throws DataDefException {
    // model is modifying
    getDatabase().removeTableLinkAt(index);
    
    // model is modified
    IUndoableRequest request = new CRemoveObjectRequest(
      DataRequestType.removeTableLinkRequest, link, index, DataRequestType.addTableLinkRequest);
    submitRequest(request);

    fireTableLinkingChange(DataDefChangeEvent.OPERATION_REMOVE, null, link, index, -1);
  }

  protected void internalModifyTableConnectionInfo(ITable table, 
    int index, IConnectionInfo newConn) 
  throws DataDefException {
    IConnectionInfo oldConnInfo = table.getConnectionInfo();
    table.setConnectionInfo(newConn);
    IUndoableRequest request = new CSQLLogonInfoRequest(table.getAlias(), 
      newConn, oldConnInfo);
    submitRequest(request);

    fireTableConnectionInfoChanged(DataDefChangeEvent.OPERATION_CHANGE, index);
  }

  /** Returns the formula function manager. It is requested from the
    * server once and then shared. */
  protected static synchronized IFormulaFunctionManager getFormulaFunctionManager(
    IRemoteServer remoteServer) {
    // One manager is shared by every controller in the process, and the method is synchronized so
    // it is fetched only once. A failed request leaves it null, so the next call tries again.
    if (m_formulaFunctionManager == null) {
      try {
        IResultInfo result = remoteServer.
          request(DataRequestType.fetchFormulaFunctionsRequest, 0, ";-1;", null);
        m_formulaFunctionManager = (IFormulaFunctionManager)result.getObject();
      } catch (RemoteRequestException e) {
      }
    }
    return m_formulaFunctionManager;
  }
}
