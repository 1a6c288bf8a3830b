/*
 * A popup-menu plug-in for a QFieldPanel that offers Edit, Delete and Browse Field items and keeps
 * an optional SelectionExpertPane in step with the panel's selection. The constructor builds one
 * fixed menu descriptor array, which getPopupMenuItems returns on every call. setFieldPanel must
 * attach a panel before any command or selection handling runs, because all of them reach the
 * panel through m_fieldPanel without a null check. The commands act on the first selected item,
 * except Delete, which removes all selections. doDefaultAction places the expert pane just below
 * the clicked clause control and keeps it on-screen.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.ui.dialogs.BrowseDataDialog;
import com.valvovel.img.query.client.ui.fieldPanel.ClauseControl;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanel;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelPopupMenuPlugIn;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldSelectionEvent;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldSelectionListener;
import com.valvovel.img.query.datadefinition.IDBField;
import com.valvovel.img.query.datadefinition.IField;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

public class DefaultQFieldPanelPopupMenuPlugIn implements QFieldPanelPopupMenuPlugIn, QFieldSelectionListener {
    //associated entities
    protected QueryResource m_queryResource;
    protected QueryDocument m_queryDocument;

    //associated pieces
    protected QFieldPanel m_fieldPanel;
    protected SelectionExpertPane m_expertPane;

    //menu parameters
    protected MenuItemDescArray m_popupMenuDescArray;
    protected MenuItemDesc m_expertPaneMenuItemDesc;
    protected MenuItemDesc m_deleteMenuItemDesc;
    protected MenuItemDesc m_browseFieldMenuItemDesc;

    public DefaultQFieldPanelPopupMenuPlugIn(QueryDocument a_queryDocument, QueryResource a_queryResource, SelectionExpertPane a_expertPane) {
        m_queryResource = a_queryResource;
        m_queryDocument = a_queryDocument;
        m_expertPane = a_expertPane;

        //prepare menu items
        m_popupMenuDescArray = new DefaultMenuItemDescArray();
        // Each command gets the resource and a key string, and the order of the add calls below
        // fixes the menu order: Edit, Delete, a separator, then Browse Field.
        m_expertPaneMenuItemDesc = new DefaultMenuItemDesc(new ShowHideExpertPaneCommand(a_queryResource, "PopupMenu.FieldPanel.Edit"));
        m_deleteMenuItemDesc = new DefaultMenuItemDesc(new RemoveClauseControlCommand(a_queryResource, "EditDelete"));
        m_browseFieldMenuItemDesc = new DefaultMenuItemDesc(new BrowseFieldCommand(a_queryResource, "PopupMenu.FieldPanel.BrowseField"));

        //prepare menu
        m_popupMenuDescArray.add(m_expertPaneMenuItemDesc);
        m_popupMenuDescArray.add(m_deleteMenuItemDesc);
        m_popupMenuDescArray.add(DefaultMenuItemDesc.SeparatorDesc);
        m_popupMenuDescArray.add(m_browseFieldMenuItemDesc);
    }

    //DefaultQFieldPanelPopupMenuPlugIn
    public QFieldPanel getFieldPanel() {
        return m_fieldPanel;
    }

    public void setFieldPanel(QFieldPanel a_fieldPanel) {
        // The old panel's selection model is detached first, so that it no longer drives
        // onSelectionChanged after the swap; passing null detaches completely.
        if (m_fieldPanel != null) {
            m_fieldPanel.getSelectionModel().removeQFieldSelectionListener(this);
        }

        m_fieldPanel = a_fieldPanel;

        if (m_expertPane != null) {
            // The expert pane is re-parented even when the new panel is null.
            m_expertPane.setParent(m_fieldPanel);
        }

        if (m_fieldPanel != null) {
            m_fieldPanel.getSelectionModel().addQFieldSelectionListener(this);
        }
    }

    //QFieldSelectionListener
    public void fieldSelected(QFieldSelectionEvent event) {
        onSelectionChanged();
    }

    public void fieldUnselected(QFieldSelectionEvent event) {
        onSelectionChanged();
    }

    //DefaultQFieldPanelPopupMenuPlugIn
    public void onSelectionChanged() {
        // Nothing happens unless the expert pane exists and is visible; only the first selected
        // item matters.
        if (m_expertPane != null) {
            if (m_expertPane.isVisible()) {
                if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0) {
                    Object selectionIFieldContain = m_fieldPanel.getSelectionModel().getSelectionAt(0);
                    // Items that SelectionExpertPane.useModalDialog accepts are not edited inline,
                    // so the pane is cleared instead of showing them.
                    if (SelectionExpertPane.useModalDialog(selectionIFieldContain)) {
                        m_expertPane.setValue(null);
                    }
                    else {
                        Object valueIFieldContain = m_expertPane.getValue();
                        // The pane is only reloaded when the selection is a different object and
                        // the model does not treat it as equivalent, so re-selecting an equal
                        // field leaves the pane untouched.
                        if (valueIFieldContain != selectionIFieldContain &&
                            !m_fieldPanel.getModel().isEquivalent(selectionIFieldContain, valueIFieldContain)) {
                            m_expertPane.setValue(selectionIFieldContain);
                        }
                    }
                }
            }
        }
    }

    //QFieldPanelPopupMenuPlugIn
    public MenuItemDescArray getPopupMenuItems(QFieldPanel a_fieldPanel) {
        // Checks that the caller's panel is the attached one; the same array instance is returned
        // each time.
        Debug.ASSERT(a_fieldPanel == m_fieldPanel);
        return m_popupMenuDescArray;
    }

    public void doDefaultAction(QFieldPanel a_fieldPanel, Object a_valueIField) {
        if (m_expertPane != null) {
            if (m_expertPane.canShow(a_valueIField)) {
                //get the bounds for the clause control associated with the selected field
                int fieldIndex = m_fieldPanel.getModel().getFieldIndex(a_valueIField);
                ClauseControl clauseControl = m_fieldPanel.getClauseContainer().getClauseControl(fieldIndex);

		Debug.ASSERT(clauseControl.getValue() == a_valueIField);
		m_expertPane.setValue(clauseControl.getValue(), false);
                Point lowerLeft = clauseControl.getLocationOnScreen();
		int height = clauseControl.getBounds().height;
		// lowerLeft now holds the screen position of the control's bottom-left corner, where the
		// pane's top-left corner will go.
		lowerLeft.y += height;

                //prevent the expert pane from showing off-screen
                Toolkit toolkit = m_fieldPanel.getToolkit();
                // With no toolkit, the clamping below is skipped and the pane opens under the
                // control unchanged.
                if (toolkit != null) {
                    Dimension screenSize = toolkit.getScreenSize();
                    Dimension paneSize = m_expertPane.getSize();
                    if (paneSize != null) {
			// If the pane would run past the bottom of the screen, it flips above the control.
			// Example: screen height 768, control top 700 and height 20 give y=720; with pane
			// height 100, 820>768, so y=720-20-100=600, and the pane's bottom sits at 700, the
			// control's top.
			if (lowerLeft.y + paneSize.height > screenSize.height) {
                            lowerLeft.y = lowerLeft.y - height - paneSize.height;
			}
			// The pane is shifted left so its right edge meets the screen edge. Example: width
			// 1024, x 980, pane width 200 gives x=824.
			if (lowerLeft.x + paneSize.width > screenSize.width) {
		            lowerLeft.x = screenSize.width - paneSize.width;
			}
                    }
                }

                //show the expert pane in the calculated location
                m_expertPane.show(lowerLeft.x, lowerLeft.y);
            }
        }
    }

    //Show/Hide ExpertPane command
    class ShowHideExpertPaneCommand extends AbstractCommand {
        public ShowHideExpertPaneCommand(QueryResource resource, String abbreviation) {
            super(resource, abbreviation);
        }

        /**
         * Opens the pane for the first selected item only, through the same path as
         * doDefaultAction.
         */
        public void actionPerformed(ActionEvent event) {
            if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0) {
                Object valueIFieldSelected = m_fieldPanel.getSelectionModel().getSelectionAt(0);
                doDefaultAction(m_fieldPanel, valueIFieldSelected);
            }
        }

        /**
         * Enabled only when an expert pane exists, something is selected, and the pane can show
         * the first selection; this matches the checks actionPerformed passes through.
         */
        public boolean isEnabled(String path) {
            if (m_expertPane != null) {
                if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0) {
                    if (m_expertPane.canShow(m_fieldPanel.getSelectionModel().getSelectionAt(0))) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    // Command to delete a field from the field panel
    class RemoveClauseControlCommand extends AbstractCommand {
        public RemoveClauseControlCommand(QueryResource resource, String abbreviation) {
            super(resource, abbreviation);
        }

        public void actionPerformed(ActionEvent e) {
            // Unlike the other commands, this one removes every selected field, not just the
            // first.
            Object[] fieldIFieldContainArray = m_fieldPanel.getSelectionModel().getSelections();
            if (fieldIFieldContainArray.length > 0) {
                m_fieldPanel.getModel().removeFields(fieldIFieldContainArray);
            }
        }

        // checks if there is a selected clause control
        public boolean isEnabled(String path) {
            if (m_fieldPanel.getSelectionModel().getSelectionCount() <= 0) {
                return false;
            }
            return true;
        }
    }

    // Command to browse a field specified by DBColumn that is enclose by IField and wrapper class
    class BrowseFieldCommand extends AbstractCommand {
        public BrowseFieldCommand(QueryResource resource, String abbreviation) {
            super(resource, abbreviation);
        }

        public void actionPerformed(ActionEvent e) {
            if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0) {
                Object valueIFieldContain = m_fieldPanel.getSelectionModel().getSelectionAt(0);
                // Only selections that wrap an IField which is an IDBField can be browsed;
                // anything else is ignored here and also disables the item through isEnabled
                // below.
                if (valueIFieldContain instanceof ContainsIField) {
                    IField index = ((ContainsIField)valueIFieldContain).getField();
                    if (index instanceof IDBField) {
                        // The dialog is owned by the field panel and reads rows through the
                        // document's rowset manager.
                        BrowseDataDialog dialog = new BrowseDataDialog(m_fieldPanel, m_queryResource, index, m_queryDocument.getRowsetManager(), -1, false);
                        dialog.setVisible(true);
                    }
                }
            }
        }

        // checks if the first selected field is a DB field
        public boolean isEnabled(String path) {
            if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0) {
                Object valueIFieldContain = m_fieldPanel.getSelectionModel().getSelectionAt(0);
                if (valueIFieldContain instanceof ContainsIField) {
                    IField i_field = ((ContainsIField)valueIFieldContain).getField();
                    return (i_field instanceof IDBField);
                }
            }
            return false;
        }
    }
}
