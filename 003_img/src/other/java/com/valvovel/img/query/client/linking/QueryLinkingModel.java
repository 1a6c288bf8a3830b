/*
 * Maps the tables and table links of a data definition's database into the link-model interfaces
 * that a linking view reads, and carries out that view's edits on the DataDefController.
 * QueryLinkingInfoSource keeps wrappers for each table, field and link, keyed by the underlying
 * objects so that refreshes can reuse them. Edits arrive in two ways: through makeRequest (dropped
 * tables, drawn or deleted link lines) and through context-menu commands built by addMenuItems,
 * whose QueryLinkingModelCommand objects call back into the model. Table, link and link-line edits
 * run inside beginTransaction/endTransaction on the controller, and each DataDefException is
 * passed to its error reporter instead of propagating. Automatic linking joins fields with equal
 * names, ignoring case, and compatible types, while avoiding cycles and extra incoming links;
 * registered LinkingChangeListeners are notified through fireEvent.
 */
package com.valvovel.img.query.client.linking;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.linking.model.LinkFieldInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkIndexInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkTableInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkingChangeEvent;
import com.valvovel.img.query.client.linking.model.LinkingChangeListener;
import com.valvovel.img.query.client.linking.model.LinkingInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkingModelInterface;
import com.valvovel.img.query.client.linking.model.LinkingRequest;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.command.CreateSummaryCommandAction;
import com.valvovel.img.query.client.ui.command.InsertResultFieldsCommandAction;
import com.valvovel.img.query.client.ui.dialogs.BrowseDataDialog;
import com.valvovel.img.query.client.ui.dialogs.TableLinkEditPane;
import com.valvovel.img.query.client.ui.dialogs.TableLinkEditQueryModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.client.ui.resultpanel.FieldValueRenderer;
import com.valvovel.img.query.datadefinition.CSQLConnectionInfo;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.datadefinition.TableJoinType;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class QueryLinkingModel implements LinkingModelInterface, LinkTableBoxMouseListener
{
	/**
	 * Drag-and-drop flavors for a single IField, a single ITable, a Vector of ITable and the
	 * IConnection the dragged tables belong to; getTransferTable, getTransferTables and
	 * getTransferConnection test incoming Transferables against them, and QueryLinkFieldInfoSource
	 * exports its field under the IField flavor.
	 */
	public static final DataFlavor TransferIFieldFlavor;
	public static final DataFlavor TransferITableFlavor;
	public static final DataFlavor TransferITableArrayFlavor;
	public static final DataFlavor TransferIConnectionFlavor;


	/**
	 * Short item names; the public MenuCommand* IDs below are built from them, and
	 * QueryLinkingModelCommand compares the action command against those IDs.
	 */
	static final String MenuItemDeleteTable;
	static final String MenuItemDeleteLink;
	static final String MenuItemLinkProperties;
	static final String MenuItemBrowseTable;
	static final String MenuItemBrowseField;
	static final String MenuItemCreateSummary;
	static final String MenuItemCreateSummaryOnAllGroups;
	static final String MenuItemAddTableFields;
	static final String MenuItemAutoLinkUnlinked;
	static final String MenuCommandPrefix;
	public static final String MenuCommandDeleteTable;
	public static final String MenuCommandDeleteLink;
	public static final String MenuCommandLinkProperties;
	public static final String MenuCommandBrowseTable;
	public static final String MenuCommandBrowseField;
	public static final String MenuCommandCreateSummary;
	public static final String MenuCommandCreateSummaryOnAllGroups;
	public static final String MenuCommandAddTableFields;
	public static final String MenuCommandAutoLinkUnlinked;
	static {
		TransferIFieldFlavor = new DataFlavor("application/x-transfer-table-id;class=IField", "Transfer IField");
		TransferITableFlavor = new DataFlavor("application/x-transfer-table-id;class=ITable", "Transfer ITable");
		TransferITableArrayFlavor = new DataFlavor("application/x-transfer-table-ids;class=ITable", "Transfer ITable Array");
		TransferIConnectionFlavor = new DataFlavor("application/x-transfer-table-id;class=IConnection", "Transfer IConnection");
		MenuItemDeleteTable = "RemoveTable";
		MenuItemDeleteLink = "RemoveLink";
		MenuItemLinkProperties = "LinkProperties";
		MenuItemBrowseTable = "BrowseTable";
		MenuItemBrowseField = "BrowseField";
		MenuItemCreateSummary = "CreateSummary";
		MenuItemCreateSummaryOnAllGroups = "CreateSummaryOnAllGroups";
		MenuItemAddTableFields = "AddTableFields";
		MenuItemAutoLinkUnlinked = "AutoLinkUnlinked";
		MenuCommandPrefix = "QueryLinkingModel.";
		// Each command ID is the prefix joined to an item name, so MenuCommandDeleteTable becomes
		// "QueryLinkingModel.RemoveTable" and MenuCommandAutoLinkUnlinked becomes
		// "QueryLinkingModel.AutoLinkUnlinked".
		MenuCommandDeleteTable = (new StringBuilder()).append(MenuCommandPrefix).append(MenuItemDeleteTable).toString();
		MenuCommandDeleteLink = (new StringBuilder()).append(MenuCommandPrefix).append(MenuItemDeleteLink).toString();
		MenuCommandLinkProperties = (new StringBuilder()).append(MenuCommandPrefix).append(MenuItemLinkProperties).toString();
		MenuCommandBrowseTable = (new StringBuilder()).append(MenuCommandPrefix).append(MenuItemBrowseTable).toString();
		MenuCommandBrowseField = (new StringBuilder()).append(MenuCommandPrefix).append(MenuItemBrowseField).toString();
		MenuCommandCreateSummary = (new StringBuilder()).append(MenuCommandPrefix).append(MenuItemCreateSummary).toString();
		MenuCommandCreateSummaryOnAllGroups = (new StringBuilder()).append(MenuCommandPrefix).append(MenuItemCreateSummaryOnAllGroups).toString();
		MenuCommandAddTableFields = (new StringBuilder()).append(MenuCommandPrefix).append(MenuItemAddTableFields).toString();
		MenuCommandAutoLinkUnlinked = (new StringBuilder()).append(MenuCommandPrefix).append(MenuItemAutoLinkUnlinked).toString();
	}

    /**
     * Finds the link going from fromTableInfo to toTableInfo, comparing by identity and returning
     * the first match or null. The search has a direction: a link B to A is not returned for (A,
     * B), so the create-link paths start a separate link for the reverse direction.
     */
    public static LinkInfoInterface FindLinkInfo(LinkTableInfoInterface fromTableInfo, LinkTableInfoInterface toTableInfo, LinkingInfoInterface linkingInfo)
    {
        int numLinks = linkingInfo.getNumLinks();
        for(int i = 0; i < numLinks; i++)
        {
            LinkInfoInterface link = linkingInfo.getLinkInfo(i);
            if(link.getFromTableInfo() == fromTableInfo && link.getToTableInfo() == toTableInfo)
                return link;
        }

        return null;
    }

    /**
     * Both tables must be QueryLinkTableInfoSource wrappers, because the cast reaches their
     * ITable. Linking is allowed only when the connection info of each side allows it; one
     * refusing side is enough to block.
     */
    public static boolean CanDoLinking(LinkTableInfoInterface fromTableInfo, LinkTableInfoInterface toTableInfo)
    {
        IConnectionInfo fromConnInfo = ((QueryLinkTableInfoSource)fromTableInfo).m_table.getConnectionInfo();
        IConnectionInfo toConnInfo = ((QueryLinkTableInfoSource)toTableInfo).m_table.getConnectionInfo();
        if(!fromConnInfo.getAllowLinking() || !toConnInfo.getAllowLinking())
            return false;
        return true;
    }

    /**
     * Follows links in their stored direction, with a fresh visited vector for each query.
     * Example: with links A to B and B to C, the result is true for (A, C) but false for (C, A).
     * createLinkLine and autoLinkToTable use this to detect when a new link would close a cycle.
     */
    public static boolean HasLinkPathBetween(LinkTableInfoInterface fromTableInfo, LinkTableInfoInterface toTableInfo, LinkingInfoInterface linkingInfo)
    {
        return HasLinkPathBetween(fromTableInfo, toTableInfo, linkingInfo, new Vector());
    }

    private static boolean HasLinkPathBetween(LinkTableInfoInterface fromTableInfo, LinkTableInfoInterface toTableInfo, LinkingInfoInterface linkingInfo, Vector visited)
    {
        // Treats a table as reachable from itself. The search follows links from source to target
        // and visits each table at most once, so cycles in the link graph are handled.
        if(fromTableInfo == toTableInfo)
            return true;
        if(visited.contains(fromTableInfo))
            return false;
        visited.addElement(fromTableInfo);
        int numLinks = linkingInfo.getNumLinks();
        for(int i = 0; i < numLinks; i++)
        {
            LinkInfoInterface link = linkingInfo.getLinkInfo(i);
            if(link.getFromTableInfo() != fromTableInfo)
                continue;
            // Depth-first: the first branch that reaches the target ends the search, and because
            // the visited vector is shared, a table already searched through one branch is not
            // searched again through another.
            if(HasLinkPathBetween(link.getToTableInfo(), toTableInfo, linkingInfo, visited))
                return true;
        }

        return false;
    }

    /**
     * True when some link targets tableInfo and does not start at dontFollowFrom. Ignoring that
     * source lets autoLinkToTable add more lines between the same pair of tables while still
     * refusing a second table that points into the same target. Example: with links A to C and B
     * to C, the call for (C, A) is true because of B.
     */
    public static boolean UsedAsToLinkTable(LinkTableInfoInterface tableInfo, LinkTableInfoInterface dontFollowFrom, LinkingInfoInterface linkingInfo)
    {
        int numLinks = linkingInfo.getNumLinks();
        for(int i = 0; i < numLinks; i++)
        {
            LinkInfoInterface link = linkingInfo.getLinkInfo(i);
            if(link.getFromTableInfo() == dontFollowFrom)
                continue;
            if(link.getToTableInfo() == tableInfo)
                return true;
        }

        return false;
    }

    /**
     * A table counts as linked when it is either end of any link; an empty link list gives false.
     */
    public static boolean IsTableLinked(LinkTableInfoInterface tableInfo, LinkingInfoInterface linkingInfo)
    {
        int numLinks = linkingInfo.getNumLinks();
        for(int i = 0; i < numLinks; i++)
        {
            LinkInfoInterface link = linkingInfo.getLinkInfo(i);
            if(link.getFromTableInfo() == tableInfo || link.getToTableInfo() == tableInfo)
                return true;
        }

        return false;
    }

    /**
     * Checks each result field of the data definition against every field of the table, so the
     * cost is the result count times the table's field count.
     */
    public static boolean IsAnyTableFieldInUse(LinkTableInfoInterface tableInfo, DataDefController datadefController)
    {
        IDataDefinition dd = datadefController.getDataDefinition();
        ITable table = ((QueryLinkTableInfoSource)tableInfo).m_table;
        int n = dd.getResultFieldCount();
        for(int i = 0; i < n; i++)
        {
            ISummaryField dsf;
            IField field = dd.getResultFields(i);
            // A summary result counts as using the field it summarizes, so a table whose field
            // appears only inside a summary still counts as in use.
            if(field instanceof ISummaryField)
            {
                dsf = (ISummaryField)field;
                field = dsf.getSummarizedField();
            }
            int fn = table.getFieldCount();
            for(int fi = 0; fi < fn; fi++)
            {
                IField tfield = table.getFields(fi);
                // Uses equals rather than identity, unlike the table comparisons elsewhere in this
                // class.
                if(tfield.equals(field))
                    return true;
            }

        }

        return false;
    }

    /**
     * Registers the change listener on the controller before building the linking snapshot from
     * the controller's current database. Later table changes reach the snapshot only through
     * refreshTables and refreshLinks.
     */
    public QueryLinkingModel(DataDefController ddController, RowsetManager theRowsetMgr)
    {
        m_dataDefController = ddController;
        m_rowsetMgr = theRowsetMgr;
        m_dataDefChangeListener = new LinkingModelDataDefChangeListener(this);
        m_dataDefController.addDataDefChangeListener(m_dataDefChangeListener);
        m_linkingInfo = new QueryLinkingInfoSource(m_dataDefController.getDatabase());
        m_listeners = new Vector();
    }

    /**
     * Unregisters the listener added in the constructor; until then the controller keeps a
     * reference to the listener.
     */
    protected void finalize()
    {
        m_dataDefController.removeDataDefChangeListener(m_dataDefChangeListener);
    }

    public void addChangeListener(LinkingChangeListener l)
    {
        m_listeners.addElement(l);
    }

    public void removeChangeListener(LinkingChangeListener l)
    {
        m_listeners.removeElement(l);
    }

    public LinkingInfoInterface getLinkingInfo()
    {
        return m_linkingInfo;
    }

    /**
     * Dispatches on the command string and casts the request to the class that matches that
     * command. A command matching none of the four names is ignored.
     */
    public void makeRequest(LinkingRequest req)
    {
		String command = req.getCommand();
        if(command.equals("TransferTable"))
			transferTable((TransferTableRequest)req);
		else
        if(command.equals("CreateLinkLine"))
			createLinkLine((CreateLinkLineRequest)req);
		else
        if(command.equals("DeleteLinkLine"))
			deleteLinkLine((DeleteLinkLineRequest)req);
		else
        if(command.equals("DeleteLink"))
			deleteLink((DeleteLinkRequest)req);
    }

    /**
     * True only when the transferable yields tables and at least one of them is not already in the
     * database. Example: dragging two tables that are both already present gives false, so a drop
     * would add nothing.
     */
    public boolean canTransferTable(Transferable transferable)
    {
        Vector tables = getTransferTables(transferable);
        if(tables != null)
        {
            int tcnt = 0;
            Enumeration enm = tables.elements();
            do
            {
                if(!enm.hasMoreElements())
                    break;
                ITable table = (ITable)enm.nextElement();
                if(!inDatabase(table))
                    tcnt++;
            } while(true);
            if(tcnt > 0)
            {
                return true;
            } else
            {
                return false;
            }
        } else
        {
            return false;
        }
    }

    /**
     * Builds the context menu in groups: link items when a link is selected, field items when a
     * field is selected, table items when a table is selected, and finally the auto-link item. The
     * result is true when this call added at least one item.
     */
    public boolean addMenuItems(MenuItemDescArray items, Component parent, LinkTableInfoInterface selectedLinkTableInfo, LinkFieldInfoInterface selectedLinkFieldInfo, LinkInfoInterface selectedLinkInfo)
    {
        boolean any = false;
        QueryResource resource = Config.GetQueryResource();
        if(selectedLinkInfo != null)
        {
            QueryLinkingModelCommand command = new QueryLinkingModelCommand(resource, MenuCommandDeleteLink, parent, selectedLinkTableInfo, selectedLinkFieldInfo, selectedLinkInfo);
            items.add(new DefaultMenuItemDesc(command));
            command = new QueryLinkingModelCommand(resource, MenuCommandLinkProperties, parent, selectedLinkTableInfo, selectedLinkFieldInfo, selectedLinkInfo);
            items.add(new DefaultMenuItemDesc(command));
            any = true;
        }
        if(selectedLinkFieldInfo != null)
        {
            // A separator is added only between two non-empty groups; resetting the flag right
            // afterwards stops the next group from adding a second separator when this one turns
            // out empty.
            if(any)
            {
                items.add(DefaultMenuItemDesc.SeparatorDesc);
                any = false;
            }
            QueryLinkingModelCommand command = new QueryLinkingModelCommand(resource, MenuCommandBrowseField, parent, selectedLinkTableInfo, selectedLinkFieldInfo, selectedLinkInfo);
            items.add(new DefaultMenuItemDesc(command));
            command = new QueryLinkingModelCommand(resource, MenuCommandCreateSummary, parent, selectedLinkTableInfo, selectedLinkFieldInfo, selectedLinkInfo);
            items.add(new DefaultMenuItemDesc(command));
            command = new QueryLinkingModelCommand(resource, MenuCommandCreateSummaryOnAllGroups, parent, selectedLinkTableInfo, selectedLinkFieldInfo, selectedLinkInfo);
            items.add(new DefaultMenuItemDesc(command));
            any = true;
        }
        if(selectedLinkTableInfo != null)
        {
            if(any)
            {
                items.add(DefaultMenuItemDesc.SeparatorDesc);
                any = false;
            }
            QueryLinkingModelCommand command = new QueryLinkingModelCommand(resource, MenuCommandDeleteTable, parent, selectedLinkTableInfo, selectedLinkFieldInfo, selectedLinkInfo);
            items.add(new DefaultMenuItemDesc(command));
            command = new QueryLinkingModelCommand(resource, MenuCommandBrowseTable, parent, selectedLinkTableInfo, selectedLinkFieldInfo, selectedLinkInfo);
            items.add(new DefaultMenuItemDesc(command));
            command = new QueryLinkingModelCommand(resource, MenuCommandAddTableFields, parent, selectedLinkTableInfo, selectedLinkFieldInfo, selectedLinkInfo);
            items.add(new DefaultMenuItemDesc(command));
            any = true;
        }
        // The auto-link item is added at most once per item array, whatever was selected, and its
        // command carries no selection because autoLinkUnlinked works on the whole diagram.
        if(items.getByCommandID(MenuCommandAutoLinkUnlinked) == null)
        {
            if(any)
                items.add(DefaultMenuItemDesc.SeparatorDesc);
            QueryLinkingModelCommand command = new QueryLinkingModelCommand(resource, MenuCommandAutoLinkUnlinked, parent, null, null, null);
            items.add(new DefaultMenuItemDesc(command));
            any = true;
        }
        return any;
    }

    /**
     * Adds each dropped table that is not already in the database, using the dragged connection,
     * which is null when the transferable has no connection flavor. It then refreshes the table
     * wrappers and fires one event for the whole drop.
     */
    void transferTable(TransferTableRequest req)
    {
        Vector tables = getTransferTables(req.m_transferable);
        IConnection connection = getTransferConnection(req.m_transferable);
        int ntables = tables != null ? tables.size() : 0;
        if(ntables > 0)
        {
            // Add-table notifications from the controller are suspended while this batch is added,
            // and re-enabled with the request after the transaction has ended.
            m_dataDefChangeListener.disableAddTableEvents();
            try
            {
                // flush runs before the transaction opens.
                m_dataDefController.flush();
                m_dataDefController.beginTransaction();
                for(int ti = 0; ti < ntables; ti++)
                {
                    ITable table = (ITable)tables.elementAt(ti);
                    // Membership is checked by identity against the database's tables, so a table
                    // that appears twice in one drop is added only once.
                    if(!inDatabase(table))
                        m_dataDefController.addTable(table, connection);
                }

                // The event fires only when refreshTables reports that the table list changed.
                if(m_linkingInfo.refreshTables())
                    fireEvent(new LinkingChangeEvent(101, req));
            }
            catch(DataDefException ex)
            {
                m_dataDefController.getErrorReporter().reportError(ex);
            }
            finally
            {
                m_dataDefController.endTransaction();
            }
            m_dataDefChangeListener.enableAddTableEvents(req);
        }
    }

    /**
     * Validates a link line drawn from one field to another and then records it. The checks run in
     * order: connections must allow linking, a link that closes a cycle needs confirmation, and
     * incompatible field types need confirmation. A dialog result of 1 at either question returns
     * without touching the data definition.
     */
    void createLinkLine(CreateLinkLineRequest req)
    {
        LinkFieldInfoInterface fromFieldInfo = req.m_fromField;
        LinkFieldInfoInterface toFieldInfo = req.m_toField;
        LinkTableInfoInterface fromTableInfo = fromFieldInfo.getTableInfo();
        LinkTableInfoInterface toTableInfo = toFieldInfo.getTableInfo();
        if(!CanDoLinking(fromTableInfo, toTableInfo))
        {
            MessageBox.showMessageDialog(null, Config.GetResourceString("QueryLinkingModel.CannotLinkError"), "", 0);
            return;
        }
        // A path from the target table back to the source table means the new link would close a
        // cycle. Example: with A linked to B, drawing B to A finds the path A to B and asks first.
        if(HasLinkPathBetween(toTableInfo, fromTableInfo, m_linkingInfo) && MessageBox.showConfirmDialog(null, Config.GetResourceString("QueryLinkingModel.CreateCycleLinkQuestion"), "", 0) == 1)
            return;
        IField fromField = ((QueryLinkFieldInfoSource)fromFieldInfo).m_field;
        IField toField = ((QueryLinkFieldInfoSource)toFieldInfo).m_field;
        boolean compatibleTypes = fromField.getType().compatibleType(toField.getType());
        if(!compatibleTypes)
        {
            int result = MessageBox.showConfirmDialog(null, Config.GetResourceString("QueryLinkingModel.CreateICLinkQuestion"), "", 0);
            if(result == 1)
                return;
        }
        m_dataDefController.beginTransaction();
        try
        {
            // A link already going in the same direction gets one more field pair. Otherwise a new
            // equal-join link is created, so a line drawn in the opposite direction starts a
            // separate link.
            QueryLinkInfoSource linkInfo = (QueryLinkInfoSource)FindLinkInfo(fromFieldInfo.getTableInfo(), toFieldInfo.getTableInfo(), m_linkingInfo);
            if(linkInfo == null)
            {
                ITable fromTable = ((QueryLinkTableInfoSource)fromFieldInfo.getTableInfo()).m_table;
                ITable toTable = ((QueryLinkTableInfoSource)toFieldInfo.getTableInfo()).m_table;
                m_dataDefController.addTableLink(fromTable, toTable, TableJoinType.equal, fromField, toField);
            } else
            {
                // The controller addresses links by index, so the wrapped link is first mapped to
                // the index of its equivalent in the data definition.
                int toTableLinkIndex = m_dataDefController.findEquivalentTableLink(linkInfo.m_tableLink);
                m_dataDefController.addTableFieldLink(toTableLinkIndex, fromField, toField);
            }
        }
        catch(DataDefException ex)
        {
            m_dataDefController.getErrorReporter().reportError(ex);
        }
        finally
        {
            m_dataDefController.endTransaction();
        }
    }

    /**
     * Removes one field pair, identified by its line index, from the link's equivalent in the data
     * definition.
     */
    void deleteLinkLine(DeleteLinkLineRequest req)
    {
        m_dataDefController.beginTransaction();
        try
        {
            LinkInfoInterface linkInfo = req.m_link;
            int linkLine = req.m_linkLineIdx;
            ITableLink link = ((QueryLinkInfoSource)linkInfo).m_tableLink;
            int tableLinkIndex = m_dataDefController.findEquivalentTableLink(link);
            m_dataDefController.removeTableFieldLink(tableLinkIndex, linkLine);
            // When the link has no lines left according to GetNumLinkLines, the cached link
            // wrappers are rebuilt from the database.
            if(GetNumLinkLines(link) == 0)
                m_linkingInfo.refreshLinks();
        }
        catch(DataDefException ex)
        {
            m_dataDefController.getErrorReporter().reportError(ex);
        }
        finally
        {
            m_dataDefController.endTransaction();
        }
    }

    void deleteLink(DeleteLinkRequest req)
    {
        deleteLink(req.m_link, req);
    }

    /**
     * Removes the table's ITable from the data definition inside a transaction. The menu command
     * decides beforehand whether the user must confirm.
     */
    void removeTable(LinkTableInfoInterface selectedLinkTable)
    {
        m_dataDefController.beginTransaction();
        try
        {
            QueryLinkTableInfoSource qtable = (QueryLinkTableInfoSource)selectedLinkTable;
            ITable table = qtable.m_table;
            m_dataDefController.removeTable(table);
        }
        catch(DataDefException ex)
        {
            m_dataDefController.getErrorReporter().reportError(ex);
        }
        finally
        {
            m_dataDefController.endTransaction();
        }
    }

    /**
     * Removes the whole table link, with all its field pairs, inside a transaction. The request
     * argument is not read here.
     */
    void deleteLink(LinkInfoInterface linkInfo, LinkingRequest req)
    {
        m_dataDefController.beginTransaction();
        try
        {
            QueryLinkInfoSource qlink = (QueryLinkInfoSource)linkInfo;
            m_dataDefController.removeTableLink(qlink.m_tableLink);
        }
        catch(DataDefException ex)
        {
            m_dataDefController.getErrorReporter().reportError(ex);
        }
        finally
        {
            m_dataDefController.endTransaction();
        }
    }

    /**
     * Opens the link editor dialog for the selected link.
     */
    void linkProperties(LinkInfoInterface linkInfo, Component parent)
    {
        QueryLinkInfoSource qlink = (QueryLinkInfoSource)linkInfo;
        ITable fromTable = ((QueryLinkTableInfoSource)qlink.getFromTableInfo()).m_table;
        ITable toTable = ((QueryLinkTableInfoSource)qlink.getToTableInfo()).m_table;
        IConnectionInfo fromConnInfo = fromTable.getConnectionInfo();
        IConnectionInfo toConnInfo = toTable.getConnectionInfo();
        boolean external = true;
        // A link counts as non-external only when both tables share equal connection info and that
        // info is a CSQLConnectionInfo; any other combination is passed to the editor as external.
        if(fromConnInfo.equals(toConnInfo) && (fromConnInfo instanceof CSQLConnectionInfo))
            external = false;
        TableLinkEditQueryModel queryModel = new TableLinkEditQueryModel(m_dataDefController, qlink.m_tableLink, external);
        TableLinkEditPane linkEditor = new TableLinkEditPane(queryModel);
        DialogContentComponent.PopupDialog(parent, linkEditor, "");
    }

    /**
     * Shows the table's rows from the rowset manager in a scrolling JTable inside a popup dialog
     * titled with the table's alias. A null selection does nothing.
     */
    void browseTableData(LinkTableInfoInterface selectedLinkTable, Component parent)
    {
        if(selectedLinkTable != null)
        {
            ITable table = ((QueryLinkTableInfoSource)selectedLinkTable).m_table;
            TableModel model = m_rowsetMgr.getBrowseTableData(table, -1);
            JTable jtable = new JTable(model);
            jtable.setAutoResizeMode(0);
            // Cells whose column class is IFieldValue are drawn with FieldValueRenderer.
            jtable.setDefaultRenderer(IFieldValue.class, new FieldValueRenderer());
            JScrollPane sp = new JScrollPane(jtable);
            DialogContentComponent.PopupDialog(parent, sp, table.getAlias(), 2);
        }
    }

    /**
     * Opens a BrowseDataDialog for the selected field's data; a null selection does nothing.
     */
    void browseFieldData(LinkFieldInfoInterface selectedLinkFieldInfo, Component parent)
    {
        if(selectedLinkFieldInfo != null)
        {
            IField field = ((QueryLinkFieldInfoSource)selectedLinkFieldInfo).m_field;
            BrowseDataDialog browseDialog = new BrowseDataDialog(parent, Config.GetQueryResource(), field, m_rowsetMgr, -1, false);
            browseDialog.setVisible(true);
        }
    }

    /**
     * Creates a summary of the selected field through an undoable command; the flag chooses
     * between the plain summary and the one over all groupings, matching the two menu commands.
     */
    void createSummary(LinkFieldInfoInterface selectedLinkFieldInfo, Component parent, boolean onAllGroupings)
    {
        if(selectedLinkFieldInfo != null)
        {
            IField field = ((QueryLinkFieldInfoSource)selectedLinkFieldInfo).m_field;
            CreateSummaryCommandAction summaryAction = new CreateSummaryCommandAction(parent, field, m_dataDefController, onAllGroupings);
            CommandUndoManager.Perform(summaryAction);
        }
    }

    /**
     * Inserts the given fields into the result through an undoable command run by
     * CommandUndoManager, so this edit is not wrapped in a controller transaction here.
     */
    public void addTableFields(IField fields[])
    {
        InsertResultFieldsCommandAction insertAction = new InsertResultFieldsCommandAction(m_dataDefController, -1, fields, false);
        CommandUndoManager.Perform(insertAction);
    }

    /**
     * Adds every field of the table in its stored order. A null selection, a null table or a table
     * with no fields adds nothing.
     */
    void addTableFields(LinkTableInfoInterface selectedLinkTable, Component parent)
    {
        if(selectedLinkTable == null)
            return;
        ITable table = ((QueryLinkTableInfoSource)selectedLinkTable).m_table;
        if(table == null)
            return;
        int n = table.getFieldCount();
        if(n == 0)
            return;
        IField fields[] = new IField[n];
        for(int fi = 0; fi < n; fi++)
            fields[fi] = table.getFields(fi);

        addTableFields(fields);
    }

    /**
     * Adds only the fields at the given indices, in array order; an empty index array adds
     * nothing.
     */
    void addTableFields(LinkTableInfoInterface selectedLinkTable, int indices[])
    {
        if(selectedLinkTable == null)
            return;
        ITable table = ((QueryLinkTableInfoSource)selectedLinkTable).m_table;
        if(table == null)
            return;
        int n = indices.length;
        if(n == 0)
            return;
        IField fields[] = new IField[n];
        for(int fi = 0; fi < n; fi++)
            fields[fi] = table.getFields(indices[fi]);

        addTableFields(fields);
    }

    /**
     * Splits the diagram's tables into linked and unlinked ones and auto-links the unlinked ones.
     * Example: tables A, B and C with one link A to B give linked [A, B] and unlinked [C].
     */
    public void autoLinkUnlinked(Component parent)
    {
        int ntables = m_linkingInfo.getNumTables();
        int nlinks = m_linkingInfo.getNumLinks();
        Vector linkedTables = new Vector(ntables);
        Vector unlinkedTables = new Vector(ntables);
        for(int ti = 0; ti < ntables; ti++)
            unlinkedTables.addElement(m_linkingInfo.getTableInfo(ti));

        // Each link moves both of its end tables from the unlinked list to the linked list;
        // removing by index means a table shared by several links moves only once.
        for(int li = 0; li < nlinks; li++)
        {
            LinkInfoInterface link = m_linkingInfo.getLinkInfo(li);
            LinkTableInfoInterface fromTable = link.getFromTableInfo();
            LinkTableInfoInterface toTable = link.getToTableInfo();
            int fromTableIndex = unlinkedTables.indexOf(fromTable);
            if(fromTableIndex != -1)
            {
                unlinkedTables.removeElementAt(fromTableIndex);
                linkedTables.addElement(fromTable);
            }
            int toTableIndex = unlinkedTables.indexOf(toTable);
            if(toTableIndex != -1)
            {
                unlinkedTables.removeElementAt(toTableIndex);
                linkedTables.addElement(toTable);
            }
        }

        // With no links at all, the first table becomes the anchor, so autoLinkTables always gets
        // a non-empty linked list. A diagram with a single table ends with nothing unlinked, so no
        // linking happens.
        if(linkedTables.size() == 0 && unlinkedTables.size() > 0)
        {
            linkedTables.addElement(unlinkedTables.elementAt(0));
            unlinkedTables.removeElementAt(0);
        }
        if(unlinkedTables.size() > 0)
            autoLinkTables(linkedTables, unlinkedTables, parent);
    }

    /**
     * Auto-links one newly added table against every other table in the snapshot; autoLinkTables
     * asserts that at least one other table exists.
     */
    void autoLinkAddedTable(QueryLinkTableInfoSource addedTable, Component parent)
    {
        int ntables = m_linkingInfo.getNumTables();
        Vector linkedTables = new Vector(ntables);
        for(int ti = 0; ti < ntables; ti++)
            linkedTables.addElement(m_linkingInfo.getTableInfo(ti));

        // The added table is taken out of the comparison list so it is never compared with itself.
        linkedTables.removeElement(addedTable);
        Vector addedTables = new Vector(1);
        addedTables.addElement(addedTable);
        autoLinkTables(linkedTables, addedTables, parent);
    }

    /**
     * Links each added table, in order, against the comparison tables and fires one change event
     * at the end of the whole batch.
     */
    void autoLinkTables(Vector linkedTables, Vector addedTables, Component parent)
    {
        // The clone keeps the caller's vector unchanged while each processed table is appended
        // here, so later added tables can link to earlier ones. Example: adding C and D lets D
        // match fields in C as well as in the old tables.
        Vector compareTables = (Vector)linkedTables.clone();
        Config.Assert(compareTables.size() > 0);
        int natables = addedTables.size();
        Config.Assert(natables > 0);
        for(int ti = 0; ti < natables; ti++)
        {
            QueryLinkTableInfoSource thisTable = (QueryLinkTableInfoSource)addedTables.elementAt(ti);
            autoLinkToTable(compareTables, thisTable, parent);
            compareTables.addElement(thisTable);
        }

        fireEvent(new LinkingChangeEvent(1001, null));
    }

    /**
     * For each field of thisTable, looks for a field with the same name, ignoring case, and a
     * compatible type in the comparison tables, and creates link lines in one or both directions.
     * The method returns false at the first failed link creation, leaving the remaining fields
     * unprocessed.
     */
    boolean autoLinkToTable(Vector compareTables, QueryLinkTableInfoSource thisTable, Component parent)
    {
        int nfields = thisTable.getNumFields();
        for(int fi = 0; fi < nfields; fi++)
        {
            QueryLinkFieldInfoSource thisField = (QueryLinkFieldInfoSource)thisTable.getFieldInfo(fi);
            IField tfield = thisField.m_field;
            boolean linkedFrom = false;
            boolean linkedTo = false;
            // The comparison tables are scanned from last to first, so tables appended most
            // recently by autoLinkTables are tried first.
            for(int cti = compareTables.size() - 1; cti >= 0; cti--)
            {
                QueryLinkTableInfoSource compareTable = (QueryLinkTableInfoSource)compareTables.elementAt(cti);
                int cnfields = compareTable.getNumFields();
                // Pairs whose connections do not allow linking are skipped before any field
                // comparison.
                if(!CanDoLinking(compareTable, thisTable))
                    continue;
                for(int cfi = 0; cfi < cnfields; cfi++)
                {
                    QueryLinkFieldInfoSource cmpField = (QueryLinkFieldInfoSource)compareTable.getFieldInfo(cfi);
                    IField cfield = cmpField.m_field;
                    if(!tfield.getName().equalsIgnoreCase(cfield.getName()))
                        continue;
                    boolean compatible = cfield.getType().compatibleType(tfield.getType());
                    if(compatible)
                    {
                        // A link from compareTable into thisTable is made only when thisTable has
                        // no incoming link from another table and no path leads from thisTable
                        // back to compareTable, which would make a cycle.
                        if(!linkedFrom && !UsedAsToLinkTable(thisTable, compareTable, m_linkingInfo) && !HasLinkPathBetween(thisTable, compareTable, m_linkingInfo))
                        {
                            if(!createLinkLine(cmpField, thisField))
                                return false;
                            linkedFrom = true;
                        }
                        // The reverse direction uses the same two tests with the roles swapped, so
                        // a field can gain at most one line into thisTable and one line out of it
                        // across all comparison tables.
                        if(!linkedTo && !UsedAsToLinkTable(compareTable, thisTable, m_linkingInfo) && !HasLinkPathBetween(compareTable, thisTable, m_linkingInfo))
                        {
                            if(!createLinkLine(thisField, cmpField))
                                return false;
                            linkedTo = true;
                        }
                    }
                    // Once either direction is linked, the rest of this comparison table's fields
                    // are skipped; later comparison tables can still receive the direction not yet
                    // linked.
                    if(linkedFrom || linkedTo)
                        break;
                }

            }

        }

        return true;
    }

    /**
     * The automatic counterpart of createLinkLine(CreateLinkLineRequest): it shows no dialogs and
     * returns whether the controller accepted the line. The same rule applies: an existing link in
     * the same direction gets a new field pair, otherwise a new equal-join link is created.
     */
    boolean createLinkLine(QueryLinkFieldInfoSource fromFieldInfo, QueryLinkFieldInfoSource toFieldInfo)
    {
        Config.Trace((new StringBuffer()).append("--- add link: ").append(fromFieldInfo).append(" ==> ").append(toFieldInfo).toString());
        IField fromField = fromFieldInfo.m_field;
        IField toField = toFieldInfo.m_field;
        m_dataDefController.beginTransaction();
        try
        {
            QueryLinkInfoSource linkInfo = (QueryLinkInfoSource)FindLinkInfo(fromFieldInfo.getTableInfo(), toFieldInfo.getTableInfo(), m_linkingInfo);
            if(linkInfo == null)
            {
                ITable fromTable = ((QueryLinkTableInfoSource)fromFieldInfo.getTableInfo()).m_table;
                ITable toTable = ((QueryLinkTableInfoSource)toFieldInfo.getTableInfo()).m_table;
                m_dataDefController.addTableLink(fromTable, toTable, TableJoinType.equal, fromField, toField);
                return true;
            }
            int toTableLinkIndex = m_dataDefController.findEquivalentTableLink(linkInfo.m_tableLink);
            m_dataDefController.addTableFieldLink(toTableLinkIndex, fromField, toField);
            return true;
        }
        catch(DataDefException ex)
        {
            m_dataDefController.getErrorReporter().reportError(ex);
            return false;
        }
        finally
        {
            m_dataDefController.endTransaction();
        }
    }

    /**
     * Notifies the listeners in the order they were registered, on the caller's thread.
     */
    void fireEvent(LinkingChangeEvent e)
    {
        Enumeration enm = m_listeners.elements();
        do
        {
            if(!enm.hasMoreElements())
                break;
            LinkingChangeListener l = (LinkingChangeListener)enm.nextElement();
            l.onLinkingChanged(e);
        } while(true);
    }

    /**
     * Returns the dropped tables as a Vector. The single-table flavor is tried first and wrapped
     * in a one-element vector; otherwise the table-array flavor is read directly. The result is
     * null when neither flavor is present or reading fails.
     */
    Vector getTransferTables(Transferable transferable)
    {
        ITable table = getTransferTable(transferable);
        if(table != null)
        {
            Vector dummy = new Vector();
            dummy.addElement(table);
            return dummy;
        }
        if(!transferable.isDataFlavorSupported(TransferITableArrayFlavor))
        {
            return null;
        }
        try
        {
            Vector tables = (Vector)transferable.getTransferData(TransferITableArrayFlavor);
            return tables;
        }
        catch(UnsupportedFlavorException ufe)
        {
            return null;
        }
        catch(IOException ioe)
        {
            return null;
        }
    }

    /**
     * Returns null instead of throwing when the flavor is missing or reading the data fails.
     */
    ITable getTransferTable(Transferable transferable)
    {
        if(!transferable.isDataFlavorSupported(TransferITableFlavor))
        {
            return null;
        }
        try
        {
            ITable table = (ITable)transferable.getTransferData(TransferITableFlavor);
            return table;
        }
        catch(UnsupportedFlavorException ufe)
        {
            return null;
        }
        catch(IOException ioe)
        {
            return null;
        }
    }

    /**
     * Returns null on a missing flavor or a read failure; transferTable then passes null as the
     * connection to addTable.
     */
    IConnection getTransferConnection(Transferable transferable)
    {
        if(!transferable.isDataFlavorSupported(TransferIConnectionFlavor))
        {
            return null;
        }
        try
        {
            IConnection connection = (IConnection)transferable.getTransferData(TransferIConnectionFlavor);
            return connection;
        }
        catch(UnsupportedFlavorException ufe)
        {
            return null;
        }
        catch(IOException ioe)
        {
            return null;
        }
    }

    /**
     * Compares by identity, so an equal but distinct ITable object counts as not in the database.
     */
    boolean inDatabase(ITable table)
    {
        IDatabase database = m_dataDefController.getDatabase();
        int ntables = database.getTableCount();
        for(int i = 0; i < ntables; i++)
        {
            ITable databaseTable = database.getTables(i);
            if(table == databaseTable)
                return true;
        }

        return false;
    }

    /**
     * A left double-click on a field JList adds the fields selected in that list to the result;
     * other sources and other clicks are ignored. JList reports selected indices in ascending
     * order, so the fields are added in list order.
     */
    public void onMouseClicked(LinkTableBoxMouseEvent ev)
    {
        Object sender = ev.getSource();
        if(sender instanceof JList)
        {
            JList list = (JList)sender;
            MouseEvent mev = ev.getMouseEvent();
            if(SwingUtilities.isLeftMouseButton(mev) && mev.getClickCount() == 2)
            {
                int indices[] = list.getSelectedIndices();
                addTableFields(ev.getLinkTableInterface(), indices);
            }
        }
    }

    /**
     * A link has as many lines as its longer field list, or none when either list is empty.
     * Example: 3 source fields and 2 target fields give 3 lines.
     */
    static int GetNumLinkLines(ITableLink link)
    {
        int nsf = link.getSourceFieldCount();
        int ntf = link.getTargetFieldCount();
        if(nsf == 0 || ntf == 0)
            return 0;
        else
            return Math.max(nsf, ntf);
    }

    /**
     * Line indices past the end of the source list reuse the last source field. Callers looping up
     * to GetNumLinkLines never reach the empty-list case, because that count is then 0.
     */
    static IField GetFromField(ITableLink link, int linkLine)
    {
        int nsf = link.getSourceFieldCount();
        if(linkLine >= nsf)
            linkLine = nsf - 1;
        return link.getSourceFields(linkLine);
    }

    static IField GetToField(ITableLink link, int linkLine)
    {
        int ntf = link.getTargetFieldCount();
        if(linkLine >= ntf)
            linkLine = ntf - 1;
        return link.getTargetFields(linkLine);
    }

    DataDefController m_dataDefController;
    RowsetManager m_rowsetMgr;
    /**
     * Snapshot of wrappers over the controller's database, read by the static helpers and updated
     * through refreshTables and refreshLinks.
     */
    QueryLinkingInfoSource m_linkingInfo;
    Vector m_listeners;
    /**
     * Listener registered with the controller in the constructor; transferTable uses it to suspend
     * add-table events while tables are added.
     */
    LinkingModelDataDefChangeListener m_dataDefChangeListener;

    /**
     * Wraps an IField together with the wrapper of the table that owns it, and offers the raw
     * IField as transfer data under TransferIFieldFlavor only.
     */
    public static class QueryLinkFieldInfoSource
        implements LinkFieldInfoInterface
    {

        public LinkTableInfoInterface getTableInfo()
        {
            return m_tableInfoSource;
        }

        public String toString()
        {
            return m_field.getName();
        }

        /**
         * Any other flavor raises UnsupportedFlavorException, consistent with
         * isDataFlavorSupported.
         */
        public Object getTransferData(DataFlavor flavor)
            throws UnsupportedFlavorException
        {
            if(!flavor.equals(QueryLinkingModel.TransferIFieldFlavor))
                throw new UnsupportedFlavorException(flavor);
            else
                return m_field;
        }

        public DataFlavor[] getTransferDataFlavors()
        {
			DataFlavor flavours[];
			flavours = new DataFlavor[1];
			flavours[0] = QueryLinkingModel.TransferIFieldFlavor;
            return flavours;
        }

        public boolean isDataFlavorSupported(DataFlavor flavor)
        {
            return flavor.equals(QueryLinkingModel.TransferIFieldFlavor);
        }

        public QueryLinkFieldInfoSource(IField field, QueryLinkTableInfoSource tableInfoSource)
        {
            m_field = field;
            m_tableInfoSource = tableInfoSource;
        }

        IField m_field;
        QueryLinkTableInfoSource m_tableInfoSource;
    }

    /**
     * Wraps an ITable with one field wrapper per table field. Each field wrapper is stored in a
     * HashVector keyed by its IField, which gives indexed access in table order and lookup by
     * field.
     */
    public static class QueryLinkTableInfoSource
        implements LinkTableInfoInterface
    {

        public LinkingInfoInterface getLinkingInfo()
        {
            return m_linkingInfoSource;
        }

        public boolean isVisible()
        {
            return m_visible;
        }

        public String toString()
        {
            return m_table.getName();
        }

        public int getNumFields()
        {
            return m_linkFieldInfoList.size();
        }

        public LinkFieldInfoInterface getFieldInfo(int index)
        {
            return (LinkFieldInfoInterface)m_linkFieldInfoList.elementAt(index);
        }

        /**
         * Collects the wrappers at the given indices into a QLMVector, which can be dragged as an
         * IField array.
         */
        public Vector getFieldInfoVector(int indices[])
        {
            int cnt = indices.length;
            QLMVector fields = new QLMVector(cnt);
            for(int i = 0; i < cnt; i++)
                fields.addElement(getFieldInfo(indices[i]));

            return fields;
        }

        public int getNumIndexes()
        {
            return m_linkIndexInfoList.size();
        }

        public LinkIndexInfoInterface getIndexInfo(int index)
        {
            return (LinkIndexInfoInterface)m_linkIndexInfoList.elementAt(index);
        }

        /**
         * Looks up by the IField key; a field not in this table's map gives whatever the
         * HashVector returns for a missing key.
         */
        QueryLinkFieldInfoSource findLinkFieldInfo(IField field)
        {
            Config.Assert(field != null);
            return (QueryLinkFieldInfoSource)m_linkFieldInfoList.get(field);
        }

        /**
         * The field wrappers are built once, from the fields present at construction time.
         */
        public QueryLinkTableInfoSource(ITable table, QueryLinkingInfoSource linkingInfoSource)
        {
            m_table = table;
            m_linkingInfoSource = linkingInfoSource;
            m_visible = true;
            int nfields = m_table.getFieldCount();
            m_linkFieldInfoList = new HashVector(nfields);
            for(int fi = 0; fi < nfields; fi++)
            {
                IField field = m_table.getFields(fi);
                m_linkFieldInfoList.addElement(new QueryLinkFieldInfoSource(field, this), field);
            }

            m_linkIndexInfoList = new Vector(0);
        }

        ITable m_table;
        boolean m_visible;
        HashVector m_linkFieldInfoList;
        Vector m_linkIndexInfoList;
        QueryLinkingInfoSource m_linkingInfoSource;

        /**
         * A Vector of field wrappers that also acts as a Transferable, unwrapping its elements
         * into an IField array under IFieldArrayDataFlavor.
         */
        protected static class QLMVector extends Vector implements Transferable {


			public QLMVector(int size) {
				super(size);
			}

			/**
			 * Every element must be a QueryLinkFieldInfoSource because of the cast; the returned
			 * array keeps the vector's order.
			 */
			public Object getTransferData(DataFlavor flavor)
				throws UnsupportedFlavorException
			{
				if(!isDataFlavorSupported(flavor))
				{
					throw new UnsupportedFlavorException(flavor);
				} else
				{
					int cnt = size();
					IField fields[] = new IField[cnt];
					for(int i = 0; i < cnt; i++)
					{
						QueryLinkFieldInfoSource linkFieldInfo = (QueryLinkFieldInfoSource)elementAt(i);
						fields[i] = linkFieldInfo.m_field;
					}

					return fields;
				}
			}

			public DataFlavor[] getTransferDataFlavors()
			{
				DataFlavor flavours[] = new DataFlavor[1];
				flavours[0] = IDataDefDataFlavor.IFieldArrayDataFlavor;
				return flavours;
			}

			public boolean isDataFlavorSupported(DataFlavor flavor)
			{
				return flavor.equals(IDataDefDataFlavor.IFieldArrayDataFlavor);
			}

        }
    }

    /**
     * Wraps an ITableLink. Its end tables are resolved on each call by table name, first through
     * the database and then through the table wrapper map, so the results follow the current
     * snapshot.
     */
    public static class QueryLinkInfoSource
        implements LinkInfoInterface
    {

        public LinkingInfoInterface getLinkingInfo()
        {
            return m_linkingInfoSource;
        }

        /**
         * The source table name is resolved through the database to an ITable and then to its
         * wrapper; findLinkTableInfo asserts that the name resolved to a table.
         */
        public LinkTableInfoInterface getFromTableInfo()
        {
            return m_linkingInfoSource.findLinkTableInfo(m_linkingInfoSource.findTable(m_tableLink.getSourceTableName()));
        }

        public LinkTableInfoInterface getToTableInfo()
        {
            return m_linkingInfoSource.findLinkTableInfo(m_linkingInfoSource.findTable(m_tableLink.getTargetTableName()));
        }

        public int getNumLinkLines()
        {
            return GetNumLinkLines(m_tableLink);
        }

        /**
         * The line index is clamped by GetFromField, then the field is mapped to the wrapper held
         * by the source table.
         */
        public LinkFieldInfoInterface getFromFieldInfo(int linkLine)
        {
            IField field = GetFromField(m_tableLink, linkLine);
            return ((QueryLinkTableInfoSource)getFromTableInfo()).findLinkFieldInfo(field);
        }

        public LinkFieldInfoInterface getToFieldInfo(int linkLine)
        {
            IField field = GetToField(m_tableLink, linkLine);
            return ((QueryLinkTableInfoSource)getToTableInfo()).findLinkFieldInfo(field);
        }

        public QueryLinkInfoSource(ITableLink tableLink, QueryLinkingInfoSource linkingInfoSource)
        {
            m_tableLink = tableLink;
            m_linkingInfoSource = linkingInfoSource;
        }

        ITableLink m_tableLink;
        QueryLinkingInfoSource m_linkingInfoSource;
    }

    /**
     * Snapshot of the database as two HashVectors: table wrappers keyed by ITable and link
     * wrappers keyed by ITableLink, each ordered like the database lists when it is built or
     * refreshed.
     */
    public static class QueryLinkingInfoSource
        implements LinkingInfoInterface
    {

        public int getNumTables()
        {
            return m_linkTableInfoList.size();
        }

        public LinkTableInfoInterface getTableInfo(int index)
        {
            return (LinkTableInfoInterface)m_linkTableInfoList.elementAt(index);
        }

        public int getNumLinks()
        {
            return m_linkInfoList.size();
        }

        public LinkInfoInterface getLinkInfo(int index)
        {
            return (LinkInfoInterface)m_linkInfoList.elementAt(index);
        }

        /**
         * Index of the table in the database by identity, or -1 when it is not there.
         */
        int findTableIndexInDatabase(ITable table)
        {
            int ntables = m_database.getTableCount();
            for(int ti = 0; ti < ntables; ti++)
            {
                ITable databaseTable = m_database.getTables(ti);
                if(table == databaseTable)
                    return ti;
            }

            return -1;
        }

        /**
         * Index of the link in the database by identity, or -1 when it is not there.
         */
        int findTableLinkIndexInDatabase(ITableLink link)
        {
            int nlinks = m_database.getTableLinkCount();
            for(int li = 0; li < nlinks; li++)
            {
                ITableLink dblink = m_database.getTableLinks(li);
                if(link == dblink)
                    return li;
            }

            return -1;
        }

        QueryLinkTableInfoSource findLinkTableInfo(ITable table)
        {
            Config.Assert(table != null);
            return (QueryLinkTableInfoSource)m_linkTableInfoList.get(table);
        }

        QueryLinkInfoSource findLinkInfo(ITableLink link)
        {
            Config.Assert(link != null);
            return (QueryLinkInfoSource)m_linkInfoList.get(link);
        }

        /**
         * Rebuilds the table list in database order, reusing existing wrappers so that references
         * held elsewhere stay valid. The result is true when any wrapper had to be created or the
         * count changed.
         */
        boolean refreshTables()
        {
            boolean changed = false;
            HashVector newTableInfoList = new HashVector();
            int ntables = m_database.getTableCount();
            for(int ti = 0; ti < ntables; ti++)
            {
                ITable table = m_database.getTables(ti);
                QueryLinkTableInfoSource linkTableInfo = findLinkTableInfo(table);
                if(linkTableInfo == null)
                {
                    linkTableInfo = new QueryLinkTableInfoSource(table, this);
                    changed = true;
                }
                newTableInfoList.addElement(linkTableInfo, table);
            }

            // Catches removals that create nothing new. Example: old A, B, C against current A, B
            // has no new wrapper, but sizes 2 and 3 differ, so the list is replaced.
            if(!changed)
                changed = newTableInfoList.size() != m_linkTableInfoList.size();
            if(changed)
            {
                m_linkTableInfoList = newTableInfoList;
                return true;
            } else
            {
                return false;
            }
        }

        /**
         * Rebuilds the link list the same way, reusing wrappers for links already known, and
         * always reports a change.
         */
        boolean refreshLinks()
        {
            HashVector newLinkInfoList = new HashVector();
            int nlinks = m_database.getTableLinkCount();
            for(int li = 0; li < nlinks; li++)
            {
                ITableLink dblink = m_database.getTableLinks(li);
                QueryLinkInfoSource linkInfo = findLinkInfo(dblink);
                if(linkInfo == null)
                    linkInfo = new QueryLinkInfoSource(dblink, this);
                newLinkInfoList.addElement(linkInfo, dblink);
            }

            m_linkInfoList = newLinkInfoList;
            return true;
        }

        ITable findTable(String name)
        {
            return m_database.findTable(name);
        }

        /**
         * Wraps every table, then every link, present in the database at construction time.
         */
        public QueryLinkingInfoSource(IDatabase database)
        {
            m_database = database;
            int ntables = m_database.getTableCount();
            m_linkTableInfoList = new HashVector(ntables);
            for(int ti = 0; ti < ntables; ti++)
            {
                ITable table = m_database.getTables(ti);
                m_linkTableInfoList.addElement(new QueryLinkTableInfoSource(table, this), table);
            }

            m_linkInfoList = new HashVector();
            int nlinks = m_database.getTableLinkCount();
            for(int li = 0; li < nlinks; li++)
            {
                ITableLink link = m_database.getTableLinks(li);
                m_linkInfoList.addElement(new QueryLinkInfoSource(link, this), link);
            }

        }

        IDatabase m_database;
        HashVector m_linkTableInfoList;
        HashVector m_linkInfoList;
    }

    /**
     * Menu command bound to the selection captured when the menu was built; as an inner class it
     * calls the enclosing model's methods directly.
     */
    class QueryLinkingModelCommand extends AbstractCommand
    {

        public void actionPerformed(ActionEvent event)
        {
            String command = event.getActionCommand();
            if(command.equals(MenuCommandDeleteTable))
            {
                // A table that is neither linked nor used by any result field is removed without
                // asking. Otherwise a confirmation is shown, and any answer other than 1 removes
                // the table.
                if(!QueryLinkingModel.IsTableLinked(m_selectedLinkTable, m_linkingInfo) && !QueryLinkingModel.IsAnyTableFieldInUse(m_selectedLinkTable, m_dataDefController) || MessageBox.showConfirmDialog(null, Config.GetResourceString("QueryLinkingModel.RemoveTable.Message"), Config.GetResourceString("QueryLinkingModel.RemoveTable.Title"), 0) != 1)
                    removeTable(m_selectedLinkTable);
                return;
            }
            if(command.equals(MenuCommandDeleteLink))
            {
                deleteLink(m_selectedLink, null);
                return;
            }
            if(command.equals(MenuCommandLinkProperties))
            {
                linkProperties(m_selectedLink, m_component);
                return;
            }
            if(command.equals(MenuCommandBrowseField))
            {
                browseFieldData(m_selectedLinkField, m_component);
                return;
            }
            if(command.equals(MenuCommandBrowseTable))
            {
                browseTableData(m_selectedLinkTable, m_component);
                return;
            }
            if(command.equals(MenuCommandCreateSummary))
            {
                createSummary(m_selectedLinkField, m_component, false);
                return;
            }
            if(command.equals(MenuCommandCreateSummaryOnAllGroups))
            {
                createSummary(m_selectedLinkField, m_component, true);
                return;
            }
            if(command.equals(MenuCommandAddTableFields))
            {
                addTableFields(m_selectedLinkTable, m_component);
                return;
            }
            // Auto-linking ignores the selection fields, which are null for this command.
            if(command.equals(MenuCommandAutoLinkUnlinked))
                autoLinkUnlinked(m_component);
        }

        Component m_component;
        LinkTableInfoInterface m_selectedLinkTable;
        LinkFieldInfoInterface m_selectedLinkField;
        LinkInfoInterface m_selectedLink;

        public QueryLinkingModelCommand(QueryResource qr, String commandName, Component parent, LinkTableInfoInterface selectedLinkTable, LinkFieldInfoInterface selectedLinkField, LinkInfoInterface selectedLink)
        {
            super(qr, commandName);
            m_component = parent;
            m_selectedLinkTable = selectedLinkTable;
            m_selectedLinkField = selectedLinkField;
            m_selectedLink = selectedLink;
        }
    }

}
