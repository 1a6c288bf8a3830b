/*
 * Supplies a field panel's right-click menu: an item that opens the expert pane for the selection,
 * an item that deletes the selected clauses, a separator, and an item that browses a database
 * field's data. The constructor only builds the menu descriptors. Every command reads the panel's
 * selection model when it runs or is asked whether it is enabled, so setFieldPanel must be called
 * before the menu is used. The plug-in listens to the panel's selection and keeps a visible expert
 * pane showing the first selected item. doDefaultAction places and shows the pane next to that
 * item's clause control.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.DefaultCommandState;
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

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

public class DefaultQFieldPanelPopupMenuPlugIn
			implements QFieldPanelPopupMenuPlugIn, QFieldSelectionListener
{
	/**
	 * Opens a data browsing dialog only when the first selected item implements ContainsIField and
	 * its field is an IDBField; any other selection does nothing.
	 */
	class BrowseFieldCommand extends AbstractCommand
	{

		public BrowseFieldCommand(QueryResource res, String resKey)
		{
			super(res, resKey);
			setCommandState(new ThisCommandState());
		}

		public void actionPerformed(ActionEvent e)
		{
			if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0)
			{
				Object obj = m_fieldPanel.getSelectionModel().getSelectionAt(0);
				if (obj instanceof ContainsIField)
				{
					ContainsIField itemData = (ContainsIField)obj;
					IField field = itemData.getField();
					if (field instanceof IDBField)
					{
						IDBField dbField = (IDBField)field;
						BrowseDataDialog dialog = new BrowseDataDialog(m_fieldPanel, m_queryResource, dbField, m_queryDocument.getRowsetManager(), -1, false);
						dialog.setVisible(true);
					}
				}
			}
		}

		class ThisCommandState extends DefaultCommandState
		{

			/**
			 * Runs the same checks as actionPerformed, so the menu item is enabled exactly when
			 * choosing it would open a dialog.
			 */
			public boolean isEnabled(String actionCommand)
			{
				if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0)
				{
					Object obj = m_fieldPanel.getSelectionModel().getSelectionAt(0);
					if (obj instanceof ContainsIField)
					{
						ContainsIField itemData = (ContainsIField)obj;
						IField field = itemData.getField();
						return field instanceof IDBField;
					}
				}
				return false;
			}
		}
	}

	class RemoveClauseControlCommand extends AbstractCommand
	{

		class RemoveClauseControlCommandState extends DefaultCommandState
		{

			/**
			 * Enabled as soon as one item is selected, though the action removes every selected
			 * item, not only the first.
			 */
			public boolean isEnabled(String actionCommand)
			{
				if (m_fieldPanel.getSelectionModel().getSelectionCount() <= 0)
					return false;
				return true;
			}

			public RemoveClauseControlCommandState()
			{
			}
		}


		public RemoveClauseControlCommand(QueryResource res, String resKey)
		{
			super(res, resKey);
			setCommandState(new RemoveClauseControlCommandState());
		}

		public void actionPerformed(ActionEvent e)
		{
			// The whole selection array goes to removeFields in one call.
			Object selections[] = m_fieldPanel.getSelectionModel().getSelections();
			if (selections.length > 0)
				m_fieldPanel.getModel().removeFields(selections);
		}
	}

	class ShowHideExpertPaneCommand extends AbstractCommand
	{

		public ShowHideExpertPaneCommand(QueryResource res, String resKey)
		{
			super(res, resKey);
			setCommandState(new ShowHideExpertPaneCommandState());
		}

		/**
		 * Uses doDefaultAction with the first selected item, so the menu item and the panel's
		 * default action share the same positioning code.
		 */
		public void actionPerformed(ActionEvent e)
		{
			if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0)
			{
				Object obj = m_fieldPanel.getSelectionModel().getSelectionAt(0);
				doDefaultAction(m_fieldPanel, obj);
			}
		}

		class ShowHideExpertPaneCommandState extends DefaultCommandState
		{

			public boolean isEnabled(String actionCommand)
			{
				// The conditions short-circuit, so canShow is only reached when a pane exists and
				// getSelectionAt(0) has an item to return.
				if ((m_expertPane == null) || (m_fieldPanel.getSelectionModel().getSelectionCount() <= 0) || (!m_expertPane.canShow(m_fieldPanel.getSelectionModel().getSelectionAt(0))))
					return false;
				return true;
			}
		}

	}


	protected QueryResource m_queryResource;
	protected QueryDocument m_queryDocument;
	protected MenuItemDescArray m_popupMenuDescArray;
	protected MenuItemDesc m_expertPaneMenuItemDesc;
	protected MenuItemDesc m_deleteMenuItemDesc;
	protected MenuItemDesc m_browseFieldMenuItemDesc;
	protected QFieldPanel m_fieldPanel;
	/**
	 * May be null; each use in this class tests it first.
	 */
	protected SelectionExpertPane m_expertPane;

	public DefaultQFieldPanelPopupMenuPlugIn(QueryDocument queryDocument, QueryResource queryResource, SelectionExpertPane expertPane)
	{
		m_queryResource = queryResource;
		m_queryDocument = queryDocument;
		m_expertPane = expertPane;
		m_popupMenuDescArray = new DefaultMenuItemDescArray();
		// The menu order is edit, delete, separator, browse, and getPopupMenuItems returns this
		// same array on every call.
		m_expertPaneMenuItemDesc = new DefaultMenuItemDesc(new ShowHideExpertPaneCommand(queryResource, "PopupMenu.FieldPanel.Edit"));
		m_deleteMenuItemDesc = new DefaultMenuItemDesc(new RemoveClauseControlCommand(queryResource, "EditDelete"));
		m_browseFieldMenuItemDesc = new DefaultMenuItemDesc(new BrowseFieldCommand(queryResource, "PopupMenu.FieldPanel.BrowseField"));
		m_popupMenuDescArray.add(m_expertPaneMenuItemDesc);
		m_popupMenuDescArray.add(m_deleteMenuItemDesc);
		m_popupMenuDescArray.add(DefaultMenuItemDesc.SeparatorDesc);
		m_popupMenuDescArray.add(m_browseFieldMenuItemDesc);
	}

	public void setFieldPanel(QFieldPanel fieldPanel)
	{
		// Removing the listener from the old panel means its selection changes no longer reach
		// this plug-in; passing null only detaches.
		if (m_fieldPanel != null)
			m_fieldPanel.getSelectionModel().removeQFieldSelectionListener(this);
		m_fieldPanel = fieldPanel;
		if (m_expertPane != null)
			m_expertPane.setParent(m_fieldPanel);
		if (m_fieldPanel != null)
			m_fieldPanel.getSelectionModel().addQFieldSelectionListener(this);
	}

	public void fieldSelected(QFieldSelectionEvent event)
	{
		onSelectionChanged();
	}

	public void fieldUnselected(QFieldSelectionEvent event)
	{
		onSelectionChanged();
	}

	public void onSelectionChanged()
	{
		// Only updates a pane that is already visible; a hidden pane is never opened from here.
		if ((m_expertPane != null) && (m_expertPane.isVisible()) && (m_fieldPanel.getSelectionModel().getSelectionCount() > 0))
		{
			Object obj = m_fieldPanel.getSelectionModel().getSelectionAt(0);
			// Items that useModalDialog reports true for are not shown in the pane; instead the
			// pane's value is cleared.
			if (SelectionExpertPane.useModalDialog(obj))
			{
				m_expertPane.setValue(null);
				return;
			}
			Object expertObj = m_expertPane.getValue();
			// Skips setValue when the pane already holds the same object or one the panel model
			// calls equivalent, so reselecting does not reset the pane's value.
			if ((expertObj != obj) && (!m_fieldPanel.getModel().isEquivalent(obj, expertObj)))
				m_expertPane.setValue(obj);
		}
	}

	public MenuItemDescArray getPopupMenuItems(QFieldPanel fieldPanel)
	{
        // Only one panel is supported: the menu belongs to the panel given to setFieldPanel.
        Debug.ASSERT(fieldPanel == m_fieldPanel);
		return m_popupMenuDescArray;
	}

	public void doDefaultAction(QFieldPanel fieldPanel, Object fieldObj)
	{
		if ((m_expertPane != null) && (m_expertPane.canShow(fieldObj)))
		{
			// The model's field index is used to fetch the control from the clause container, so
			// both must list fields in the same order.
			int index = m_fieldPanel.getModel().getFieldIndex(fieldObj);
			ClauseControl ctrl = m_fieldPanel.getClauseContainer().getClauseControl(index);
			Debug.ASSERT(ctrl.getValue() == fieldObj);
			m_expertPane.setValue(ctrl.getValue(), false);
			// place the pane below the control, or above it if it would run off the screen
			Point pt = ((Component)ctrl).getLocationOnScreen();
			int ctrlHeight = ((Component)ctrl).getBounds().height;
			// Example: a control at screen y=500 with height 20 gives pt.y=520; with a 300-high
			// pane on a 768-high screen, 820 exceeds 768, so pt.y becomes 500-300=200 and the pane
			// sits above the control.
			pt.y += ctrlHeight;
			Toolkit toolkit = ((Component)m_fieldPanel).getToolkit();
			if (toolkit != null)
			{
				Dimension screenSize = toolkit.getScreenSize();
				Dimension expertPaneDim = m_expertPane.getSize();
				if (expertPaneDim != null)
				{
					if (pt.y + expertPaneDim.height > screenSize.height)
						pt.y = (pt.y - ctrlHeight) - expertPaneDim.height;
					// Example: pt.x=900 with a 200-wide pane on a 1024-wide screen gives 1100, so
					// x becomes 824 and the pane's right edge meets the screen edge.
					if (pt.x + expertPaneDim.width > screenSize.width)
						pt.x = screenSize.width - expertPaneDim.width;
				}
			}
			m_expertPane.show(pt.x, pt.y);
		}
	}


}
