/*
 * Builds the right-click menu for a panel of group clauses and supplies two commands that change a
 * group's kind. The menu items depend on the options of the first selected group clause. One
 * command hands an undoable action to CommandUndoManager to turn a specified group back into an
 * ordinary one. The other converts nothing itself: it opens the inherited expert pane on the
 * selected clause, placed just below that clause's control. The menu builder and both commands all
 * read the selection from the inherited field panel and act only on its first selected item.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.ui.command.ConvertToNormalGroupCommandAction;
import com.valvovel.img.query.client.ui.fieldPanel.ClauseControl;
import com.valvovel.img.query.client.ui.fieldPanel.FieldPanel;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanel;
import com.valvovel.img.query.datadefinition.IDateGroupOptions;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IGroupOptions;
import com.valvovel.img.query.datadefinition.ISpecifiedGroupOptions;

import java.awt.Point;
import java.awt.event.ActionEvent;

public class QGroupFieldPanelPopupMenuPlugIn extends DefaultQFieldPanelPopupMenuPlugIn {
	/**
	 * Built once in the constructor and reused by every menu this plug-in returns. It is added for
	 * date groups and for groups whose options are neither date nor specified.
	 */
	protected MenuItemDesc m_toSpecifiedGroupMenuItemDesc;
	/**
	 * Offered only when the selected group already has specified options.
	 */
	protected MenuItemDesc m_toNormalGroupMenuItemDesc;

	public QGroupFieldPanelPopupMenuPlugIn(QueryDocument document, QueryResource stringResource,
			SelectionExpertPane selectionExpertPane) {
		super(document, stringResource, selectionExpertPane);
		m_toSpecifiedGroupMenuItemDesc = new DefaultMenuItemDesc(new ConvertToSpecifiedGroupCommand(stringResource,
				"PopupMenu.FieldPanel.ToSpecifiedGroup"));
		m_toNormalGroupMenuItemDesc = new DefaultMenuItemDesc(new ConvertToNormalGroupCommand(document, stringResource,
				"PopupMenu.FieldPanel.ToOrdinaryGroup"));
	}

	/**
	 * Cases by the first selected item: date options give expert pane plus "to specified";
	 * specified options give expert pane plus "to ordinary"; other group options give "to
	 * specified" alone. With no selection, or a non-group item, only delete is listed, and delete
	 * always comes last.
	 */
	public MenuItemDescArray getPopupMenuItems(QFieldPanel fieldPanel) {
		// The same inherited array is filled on every call, so without clearing it items would
		// pile up across menus.
		m_popupMenuDescArray.removeAll();
		if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0) {
			Object obj = m_fieldPanel.getSelectionModel().getSelectionAt(0);
			if (obj instanceof QGroupClause) {
				QGroupClause groupClause = (QGroupClause) obj;
				IGroupOptions groupOptions = groupClause.getGroup().getOptions();
				if (groupOptions instanceof IDateGroupOptions) {
					m_popupMenuDescArray.add(m_expertPaneMenuItemDesc);
					m_popupMenuDescArray.add(m_toSpecifiedGroupMenuItemDesc);
				} else if (groupOptions instanceof ISpecifiedGroupOptions) {
					m_popupMenuDescArray.add(m_expertPaneMenuItemDesc);
					m_popupMenuDescArray.add(m_toNormalGroupMenuItemDesc);
				} else
					m_popupMenuDescArray.add(m_toSpecifiedGroupMenuItemDesc);
			}
		}
		m_popupMenuDescArray.add(m_deleteMenuItemDesc);
		return m_popupMenuDescArray;
	}

	/**
	 * Does nothing unless the first selected item is a group clause whose options are specified
	 * group options.
	 */
	class ConvertToNormalGroupCommand extends AbstractCommand {
		protected DataDefController m_dataDefController;

		public ConvertToNormalGroupCommand(QueryDocument document, QueryResource stringResource, String id) {
			super(stringResource, id);
			m_dataDefController = document.getDataDefController();
		}

		public void actionPerformed(ActionEvent e) {
			if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0) {
				Object obj = m_fieldPanel.getSelectionModel().getSelectionAt(0);
				if (obj instanceof QGroupClause) {
					QGroupClause groupClause = (QGroupClause) obj;
					IGroup group = groupClause.getGroup();
					IGroupOptions groupOptions = group.getOptions();
					if (groupOptions instanceof ISpecifiedGroupOptions) {
						// The action gets the clause's group index as well as the group.
						int groupIndex = groupClause.getGroupIndex();
						ConvertToNormalGroupCommandAction action = new ConvertToNormalGroupCommandAction(
								m_dataDefController, groupIndex, group);
						CommandUndoManager.Perform(action);
					}
				}
			}
		}
	}

	/**
	 * Opens the expert pane for the selected clause instead of converting at once.
	 */
	class ConvertToSpecifiedGroupCommand extends ShowHideExpertPaneCommand {
		public ConvertToSpecifiedGroupCommand(QueryResource stringResource, String id) {
			super(stringResource, id);
		}

		public void actionPerformed(ActionEvent e) {
			// Returns if the pane is already open, so a second click neither reloads nor moves it.
			if (m_expertPane.isVisible())
				return;
			if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0) {
				Object obj = m_fieldPanel.getSelectionModel().getSelectionAt(0);
				if (obj instanceof QGroupClause) {
					int fieldIndex = m_fieldPanel.getModel().getFieldIndex(obj);
					ClauseControl clauseControl = m_fieldPanel.getClauseContainer()
							.getClauseControl(fieldIndex);
					Object clauseValue = clauseControl.getValue();
					// Checks that the control found by model index holds this very clause, meaning
					// model order and control order agree.
					Debug.ASSERT(clauseValue == obj);
					// show the expert pane just below the selected clause control
					Point point = clauseControl.getLocationOnScreen();
					java.awt.Rectangle rectangle = clauseControl.getBounds();
					// Moves the point to the control's lower edge; a control at screen y 200 with
					// height 24 puts the pane at y 224.
					point.y += rectangle.height;
					m_expertPane.setValue(clauseControl.getValue(), true);
					m_expertPane.show(point.x, point.y);
				}
			}
		}
	}

}
