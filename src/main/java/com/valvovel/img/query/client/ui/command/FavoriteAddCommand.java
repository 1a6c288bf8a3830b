/*
 * Adds either the active query document or a set of dragged connections to the favorites through a
 * confirmation dialog. The constructor used fixes the mode: the three-argument form adds the
 * active document, and the four-argument form adds connections read from a Transferable. isEnabled
 * and actionPerformed both branch on this mode. The label returned by the dialog decides whether
 * the panel accepts or cancels the addition.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.favorites.AddFavoritePanel;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IDirectoryItem;

import java.awt.Component;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class FavoriteAddCommand extends AbstractCommand {
    protected Component m_parent;
    protected QueryApplication m_queryApplication;
    protected QueryResource m_queryResource;
    /**
     * Mode values held in m_eAddType; only these two are ever assigned.
     */
    protected static final int ADD_DOCUMENT = 1;
    protected static final int ADD_CONNECTION = 2;
    protected int m_eAddType;
    /**
     * Read only in connection mode; it can be replaced later through setConnectionTransfer.
     */
    protected Transferable m_transferableIConnection;

    ////////////////////////////////////////////////////////////////////////////
    public FavoriteAddCommand(QueryResource queryResource, Component parent,
            QueryApplication queryApplication, Transferable transferableIConnection) {
        // Chains to the document constructor first, then switches the mode to connection.
        this(queryResource, parent, queryApplication);
        m_transferableIConnection = transferableIConnection;
        m_eAddType = ADD_CONNECTION;
    }

    ////////////////////////////////////////////////////////////////////////////
    public FavoriteAddCommand(QueryResource queryResource, Component parent, QueryApplication queryApplication) {
        super(queryResource, "AddToFavorite");

        m_parent = parent;
        m_queryApplication = queryApplication;
        m_queryResource = queryResource;
        m_eAddType = ADD_DOCUMENT;
    }

    ////////////////////////////////////////////////////////////////////////////
    public boolean isEnabled(String strCommandID) {
        // Document mode needs an active document whose path is neither null nor empty; connection
        // mode is always enabled.
        if (m_eAddType == ADD_DOCUMENT) {
            QueryDocumentBase qdb = m_queryApplication.getActiveDocument();

            if (qdb == null) {
                return false;
            }

            String strQDBPath = qdb.getDocumentPath();

            if ((strQDBPath == null) || (strQDBPath.length() <= 0)) {
                return false;
            } else {
                return true;
            }

        }

        return true;
    }

    ////////////////////////////////////////////////////////////////////////////
    public void setConnectionTransfer(Transferable transferableIConnection) {
        Debug.ASSERT(m_eAddType == ADD_CONNECTION);

        // In document mode the transferable is not stored.
        if (m_eAddType == ADD_CONNECTION) {
            m_transferableIConnection = transferableIConnection;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    public void actionPerformed(ActionEvent e) {
        AddFavoritePanel panel = null;
        QueryDocumentBase qdb = m_queryApplication.getActiveDocument();

        if ((m_eAddType == ADD_CONNECTION) && (m_transferableIConnection != null)) {
            IDirectoryItem[] idiAddToUs = null;

            // Flavor or I/O failures are swallowed, which leaves the array null, so no dialog
            // appears.
            try {
                // Access connection transferable data
                if (m_transferableIConnection.isDataFlavorSupported(IDataDefDataFlavor.IConnectionArrayDataFlavor)) {
                    // Connection arrays are preferred; directory-item arrays are read only when
                    // that flavor is absent, and with neither flavor the array stays null.
                    idiAddToUs = (IDirectoryItem[]) m_transferableIConnection.getTransferData(IDataDefDataFlavor.IConnectionArrayDataFlavor);
                } else if (m_transferableIConnection.isDataFlavorSupported(IDataDefDataFlavor.IDirectoryItemArrayDataFlavor)) {
                    idiAddToUs = (IDirectoryItem[]) m_transferableIConnection.getTransferData(IDataDefDataFlavor.IDirectoryItemArrayDataFlavor);
                }

                // delete duplication directory items
                if (idiAddToUs != null) {
                    // Example: [a, b, a] becomes two items; makeUniqueDirectoryItem decides which
                    // instance of a is kept.
                    idiAddToUs = makeUniqueDirectoryItem(idiAddToUs);
                }
            } catch (UnsupportedFlavorException ufe) {
            } catch (IOException ioe) {
            }

            if (idiAddToUs != null) {
                panel = new AddFavoritePanel(m_queryResource, m_queryApplication, idiAddToUs);
            }
        } else if ((m_eAddType == ADD_DOCUMENT) && (qdb != null)) {
            // Document mode builds the panel from the active document; with no active document
            // nothing opens.
            panel = new AddFavoritePanel(m_queryResource, m_queryApplication, qdb);
        }

        if (panel != null) {
            // pop up a dialog
            String strReturn = DialogContentComponent.PopupDialog(m_queryApplication.getMainFramePanel(),
                    panel, m_queryResource.getString("Title.AddFavoriteDialog"));

            // The dialog returns a resource key; any result other than the OK or Cancel key leaves
            // the panel neither accepted nor cancelled.
            if (strReturn.equals("LABEL.OK")) {
                panel.accept();
            } else if (strReturn.equals("LABEL.Cancel")) {
                panel.cancel();
            }
        }

        return;
    }

    ///////////////////////////////////////////////////////////////////////////
    protected IDirectoryItem[] makeUniqueDirectoryItem(IDirectoryItem[] pInput) {
        // Items are compared by their equals and hashCode, as Hashtable keys.
        Hashtable<IDirectoryItem, Object> ht = new Hashtable<IDirectoryItem, Object>();

        // visit the input array in reverse order
        for (int i = pInput.length - 1; i >= 0; i--) {
            // Putting an equal key again replaces only the value and keeps the first key inserted,
            // so visiting backwards keeps the last occurrence of each duplicate: for [a, b, a2]
            // with a equal to a2, a2 is kept.
            ht.put(pInput[i] /*key*/, new Object());
        }

        IDirectoryItem pIDirectoryItem_Out[] = new IDirectoryItem[ht.size()];
        // Output order follows the Hashtable's enumeration, not the input order.
        Enumeration<IDirectoryItem> items = ht.keys();
        int cnt = 0;

        while (items.hasMoreElements()) {
            pIDirectoryItem_Out[cnt] = items.nextElement();
            cnt++;
        }

        return pIDirectoryItem_Out;
    }
}
