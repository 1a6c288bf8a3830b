/*
 * Contract between the linking view and its model: listener registration, access to linking info,
 * context-menu contribution, a check for table transfers, and requests sent through makeRequest.
 * Each nested request class extends LinkingRequest and, in its constructor, sets m_command to one
 * of the command constants, so the receiver can branch on the command string and read the public
 * fields of the matching class. The two data flavors tag field and table data carried in a
 * Transferable.
 */
package com.valvovel.img.query.client.linking.model;

import com.valvovel.img.query.client.menu.MenuItemDescArray;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public interface LinkingModelInterface
{
    // data flavors
    public static final DataFlavor LinkFieldInfoFlavor = new DataFlavor("application/x-field-id", "Link Field Info");
    public static final DataFlavor LinkTableInfoFlavor = new DataFlavor("application/x-table-id", "Link Table Info");

    // linking commands (request)
    public static final String TransferTableCommand = "TransferTable";
    public static final String CreateLinkLineCommand = "CreateLinkLine";
    public static final String DeleteLinkLineCommand = "DeleteLinkLine";
    public static final String DeleteLinkCommand = "DeleteLink";

    public void addChangeListener(LinkingChangeListener listener);
    public void removeChangeListener(LinkingChangeListener listener);
    public LinkingInfoInterface getLinkingInfo();

    /**
     * Request passed from view to model, e.g.:
     *      make link request
     *      show link properties request
     *      ...............
     */
    public void makeRequest(LinkingRequest userRequest);

    /**
     * The table, field and link describe the context in which the menu was invoked; the items are
     * added to the given menu array.
     */
    public boolean addMenuItems(MenuItemDescArray menu, Component menuInvoker, LinkTableInfoInterface table, LinkFieldInfoInterface field, LinkInfoInterface link);

    public boolean canTransferTable(Transferable transferable);

    ///////////////////////////////////////////////////
    // request classes
    ///////////////////////////////////////////////////

    public static class TransferTableRequest extends LinkingRequest
    {
        /**
         * Transferable given to the model with a table transfer request.
         */
        public Transferable m_transferable;

        public TransferTableRequest(Transferable transferable)
        {
            m_transferable = transferable;
            m_command = TransferTableCommand;
        }
    }

    public static class CreateLinkLineRequest extends LinkingRequest
    {
        /**
         * The two endpoints of the link line to create.
         */
        public LinkFieldInfoInterface m_fromField;
        public LinkFieldInfoInterface m_toField;

        public CreateLinkLineRequest(LinkFieldInfoInterface fromField, LinkFieldInfoInterface toField)
        {
            m_fromField = fromField;
            m_toField = toField;
            m_command = CreateLinkLineCommand;
        }
    }

    public static class DeleteLinkLineRequest extends LinkingRequest
    {
        public LinkInfoInterface m_link;
        /**
         * Index of the line within m_link that the request asks to delete.
         */
        public int m_linkLineIdx;

        public DeleteLinkLineRequest(LinkInfoInterface link, int linkLineIdx)
        {
            m_link = link;
            m_linkLineIdx = linkLineIdx;
            m_command = DeleteLinkLineCommand;
        }
    }

    public static class DeleteLinkRequest extends LinkingRequest
    {
        /**
         * The whole link to delete, rather than one line of it.
         */
        public LinkInfoInterface m_link;

        public DeleteLinkRequest(LinkInfoInterface link)
        {
            m_link = link;
            m_command = DeleteLinkCommand;
        }
    }
}
