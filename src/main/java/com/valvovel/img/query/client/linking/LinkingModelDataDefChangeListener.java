package com.valvovel.img.query.client.linking;

import com.valvovel.img.query.client.datacontroller.event.DataDefChangeAdapter;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.SchemaChangeEvent;
import com.valvovel.img.query.client.linking.model.LinkingChangeEvent;
import com.valvovel.img.query.client.linking.model.LinkingRequest;
import com.valvovel.img.query.client.ui.helpers.Config;

/**
 * Turns data-definition change events into linking-model refreshes and view events; add-table
 * events can be held back and delivered later.
 */
class LinkingModelDataDefChangeListener extends DataDefChangeAdapter
{
  LinkingModelDataDefChangeListener(QueryLinkingModel linkingModel)
  {
    m_linkingModel = linkingModel;
  }

  public void disableAddTableEvents()
  {
    // turn off 'addTable' events
    m_enableAddTableEvents = false;
  }

  /**
   * At most one held-back add-table event is delivered, carrying the given request, and only if
   * refreshing the tables changed anything.
   */
  public void enableAddTableEvents(LinkingRequest addTableRequest)
  {
    // turn on 'addTable' events as normal
    m_enableAddTableEvents = true;

    // if any were blocked, send the event now along with the given request
    if (m_addTableEventPending)
    {
      if (m_linkingModel.m_linkingInfo.refreshTables())
      {
        // pass on the event to the UI
        m_linkingModel.fireEvent(new LinkingChangeEvent(LinkingChangeEvent.KindChangedTable, addTableRequest));
      }
    }
    // Cleared in every case, so a held-back event is never sent twice.
    m_addTableEventPending = false;
  }

  public void onTableSchemaChanged(SchemaChangeEvent e)
  {
    int action = e.getOperation();
    Config.Trace("table schema changed: " + action);

    switch (action)
    {
      case DataDefChangeEvent.OPERATION_ADD:
      {
        // While events are disabled, any number of table additions collapse into one pending flag.
        if (m_enableAddTableEvents)
        {
          m_addTableEventPending = false;

          if (m_linkingModel.m_linkingInfo.refreshTables())
          {
            // pass on the event to the Linking-View
            m_linkingModel.fireEvent(new LinkingChangeEvent(LinkingChangeEvent.KindAddedTable, null));
          }
        }
        else
        {
          // set flag so that when this service is turned on again we'll be sent a notification message from this point
          m_addTableEventPending = true;
        }

        break;
      }

      case DataDefChangeEvent.OPERATION_REMOVE:
      {
        // This operation is always passed on, whatever the add-table setting is.
        if (m_linkingModel.m_linkingInfo.refreshTables())
        {
          // pass on the event to the Linking-View
          m_linkingModel.fireEvent(new LinkingChangeEvent(LinkingChangeEvent.KindRemovedTable, null));
        }

        break;
      }
    }
  }

  public void onTableLinkingChanged(com.valvovel.img.query.client.datacontroller.event.LinkingChangeEvent e)
  {
    int action = e.getOperation();
    Config.Trace("table linking changed: " + action);

    switch (action)
    {
      case DataDefChangeEvent.OPERATION_ADD:
      {
        // Every case fires only when refreshLinks reports a change, so unchanged link sets produce
        // no view events.
        if (m_linkingModel.m_linkingInfo.refreshLinks())
        {
          // pass on the event to the Linking-View
          m_linkingModel.fireEvent(new LinkingChangeEvent(LinkingChangeEvent.KindAddedLink, null));
        }

        break;
      }

      case DataDefChangeEvent.OPERATION_CHANGE:
      {
        if (m_linkingModel.m_linkingInfo.refreshLinks())
        {
          // pass on the event to the Linking-View
          m_linkingModel.fireEvent(new LinkingChangeEvent(LinkingChangeEvent.KindChangedLink, null));
        }

        break;
      }

      case DataDefChangeEvent.OPERATION_REMOVE:
      {
        if (m_linkingModel.m_linkingInfo.refreshLinks())
        {
          // pass on the event to the Linking-View
          m_linkingModel.fireEvent(new LinkingChangeEvent(LinkingChangeEvent.KindDeletedLink, null));
        }

        break;
      }
    }
  }

  boolean m_enableAddTableEvents = true;
  boolean m_addTableEventPending;
  QueryLinkingModel m_linkingModel;
}
