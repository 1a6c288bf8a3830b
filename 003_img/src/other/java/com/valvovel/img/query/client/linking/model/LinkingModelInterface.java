/*
 * Defines the contract between callers that show the link diagram and the model that holds its
 * tables and links. Callers read state through getLinkingInfo and ask for edits by passing request
 * objects to makeRequest. They get LinkingChangeEvent notices through registered listeners.
 * canTransferTable and addMenuItems let the model judge a transfer and add context-menu entries.
 * The two flavors tag field and table data in drag-and-drop transfers.
 */
package com.valvovel.img.query.client.linking.model;

import com.valvovel.img.query.client.menu.MenuItemDescArray;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public interface LinkingModelInterface
{
    // ============================================================
    // Transferable support
    // ============================================================
    static DataFlavor         LinkFieldInfoFlavor = new DataFlavor("application/x-field-id;class=LinkFieldInfo", "Link Field Info");
    static DataFlavor         LinkTableInfoFlavor = new DataFlavor("application/x-table-id;class=LinkTableInfo", "Link Table Info");

    ///////////////    Commands
    static String             TransferTableCommand = "TransferTable";
    static String             CreateLinkLineCommand = "CreateLinkLine";
    static String             DeleteLinkLineCommand = "DeleteLinkLine";
    static String             DeleteLinkCommand = "DeleteLink";

    ///////////////    Request classes
    static class TransferTableRequest extends LinkingRequest
    {
        public Transferable m_transferable;
        public TransferTableRequest(Transferable xfr) {
            m_transferable = xfr;
            m_command = TransferTableCommand;
        }
    };
    static class CreateLinkLineRequest extends LinkingRequest
    {
        public LinkFieldInfoInterface       m_fromField;
        public LinkFieldInfoInterface       m_toField;
        public CreateLinkLineRequest(LinkFieldInfoInterface fromField, LinkFieldInfoInterface toField) {
            m_fromField = fromField;
            m_toField = toField;
            m_command = CreateLinkLineCommand;
        }
    };
    static class DeleteLinkLineRequest extends LinkingRequest
    {
        public LinkInfoInterface            m_link;
        /**
         * Position of a single line within m_link, as opposed to DeleteLinkRequest, which names
         * the whole link.
         */
        public int                          m_linkLineIdx;
        public DeleteLinkLineRequest(LinkInfoInterface link, int idx) {
            m_link = link;
            m_linkLineIdx = idx;
            m_command = DeleteLinkLineCommand;
        }
    };
    static class DeleteLinkRequest extends LinkingRequest
    {
        public LinkInfoInterface            m_link;
        public DeleteLinkRequest(LinkInfoInterface link) {
            m_link = link;
            m_command = DeleteLinkCommand;
        }
    };

    boolean canTransferTable(Transferable xfr);

    // ============================================================
    // Change event notification
    // ============================================================
    void                        addChangeListener(LinkingChangeListener listener);
    void                        removeChangeListener(LinkingChangeListener listener);

    LinkingInfoInterface        getLinkingInfo();

    void                        makeRequest(LinkingRequest req);

    boolean addMenuItems(MenuItemDescArray menuItemDescs, Component viewCaller, LinkTableInfoInterface tableInfo, LinkFieldInfoInterface fieldInfo, LinkInfoInterface linkInfo);

}
