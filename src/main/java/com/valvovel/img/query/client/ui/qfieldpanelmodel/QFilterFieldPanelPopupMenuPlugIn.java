/*
 * Extends the field panel's default popup menu for filter panels with an add-operator submenu and
 * a double-click toggle between AND and OR. The constructor builds one command per operator item
 * and appends a separator and the submenu to the inherited menu array once, while
 * getPopupMenuItems refills the submenu on each call. The commands act on the QPanelFilterModel
 * captured in setFieldPanel and on the panel's current selection. While no filter model is
 * captured, the commands do nothing and report themselves disabled, and the assertions expect the
 * panel passed in to be the one stored in m_fieldPanel.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.ui.command.ChangeFilterOperatorCommandAction;
import com.valvovel.img.query.client.ui.fieldPanel.FieldPanel;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanel;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelModel;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem;

import java.awt.event.ActionEvent;

/** QFieldPanel Popup Menu Plug In to cater filter actions in Query application. */
public class QFilterFieldPanelPopupMenuPlugIn extends DefaultQFieldPanelPopupMenuPlugIn
{
	/**
	 * Null until setFieldPanel sees a panel whose model is a QPanelFilterModel.
	 */
	protected QPanelFilterModel m_filterModel;

	/**
	 * Submenu whose contents are rebuilt by getPopupMenuItems.
	 */
	protected DefaultMenuDesc	m_menuDescAddOperator;

	// class MenuItemDesc corresponding to operator addition
	protected MenuItemDesc  	m_addAndMenuItemDesc;    
	protected MenuItemDesc  	m_addOrMenuItemDesc;     
	protected MenuItemDesc  	m_addLeftBracketMenuItemDesc;
	protected MenuItemDesc  	m_addRightBracketMenuItemDesc ;
	protected MenuItemDesc  	m_addBracketsMenuItemDesc;
    

	public QFilterFieldPanelPopupMenuPlugIn(QueryDocument doc, QueryResource rc, SelectionExpertPane parent)	
	{
		super(doc, rc, parent);

		// create operator root menudesc
		m_menuDescAddOperator = new DefaultMenuDesc(rc, "PopupMenu.FieldPanel.AddOperator", 10);
        
		// create the put operator command and menuitemdesc.
		AddFilterOperatorCommand addAndCommand = new AddFilterOperatorCommand(rc, "PopupMenu.FieldPanel.AddOperator.And", "AND");
		m_addAndMenuItemDesc = new DefaultMenuItemDesc(addAndCommand);
        
		// create the put operator command and menuitemdesc.
		AddFilterOperatorCommand addOrCommand = new AddFilterOperatorCommand(rc, "PopupMenu.FieldPanel.AddOperator.Or", "OR");
		m_addOrMenuItemDesc = new DefaultMenuItemDesc(addOrCommand);
        
		// create the put operator command and menuitemdesc.
		AddFilterOperatorCommand addLeftBracketCommand = new AddFilterOperatorCommand(rc, "PopupMenu.FieldPanel.AddOperator.LeftBracket", "(");
		m_addLeftBracketMenuItemDesc = new DefaultMenuItemDesc(addLeftBracketCommand);
        
		// create the put operator command and menuitemdesc.
		AddFilterOperatorCommand addRightBracketCommand = new AddFilterOperatorCommand(rc, "PopupMenu.FieldPanel.AddOperator.RightBracket", ")");
		m_addRightBracketMenuItemDesc = new DefaultMenuItemDesc(addRightBracketCommand);

		// create the put operator pair command and menuitemdesc.
		AddBracketsFilterOperatorCommand addBracketsCommand = new AddBracketsFilterOperatorCommand(rc, "PopupMenu.FieldPanel.AddOperator.Brackets");
		m_addBracketsMenuItemDesc = new DefaultMenuItemDesc(addBracketsCommand);
		
		// adds menu items to base
		m_popupMenuDescArray.add(DefaultMenuItemDesc.SeparatorDesc);
		m_popupMenuDescArray.add(m_menuDescAddOperator);
	}

	/** Sets QFieldPanel instance to be supported by this PlugIn. */
	public void setFieldPanel(QFieldPanel fldPanel) {
		super.setFieldPanel(fldPanel);
		QFieldPanelModel model = fldPanel.getModel();
		// A model of any other type leaves the previously captured filter model in place.
		if (model instanceof QPanelFilterModel)
			m_filterModel = (QPanelFilterModel)model;
	}
    
	/** Returns menu items. */
	public MenuItemDescArray getPopupMenuItems(QFieldPanel fldPanel) 
	{
		Debug.ASSERT(fldPanel == m_fieldPanel);

		// Rebuild every time since the bracket items depend on the selection.
		m_menuDescAddOperator.removeAll();
		m_menuDescAddOperator.add(m_addAndMenuItemDesc);
		m_menuDescAddOperator.add(m_addOrMenuItemDesc);
		// The single-bracket items appear only when exactly one clause is selected; AND, OR and
		// the bracket pair are always listed and rely on isEnabled.
		if (fldPanel.getSelectionModel().getSelectionCount() == 1) {
			m_menuDescAddOperator.add(m_addLeftBracketMenuItemDesc);
			m_menuDescAddOperator.add(m_addRightBracketMenuItemDesc);
		}
		m_menuDescAddOperator.add(m_addBracketsMenuItemDesc);
        
		return m_popupMenuDescArray;
	}
    
	/** Do default action (double click). Toggles AND/OR operators. */
	public void doDefaultAction(QFieldPanel fldPanel, Object selectedItem) 
	{
		Debug.ASSERT(fldPanel == m_fieldPanel);
		Debug.ASSERT(selectedItem instanceof QFilterClause);

		IFieldRangeItem theFRItem = ((QFilterClause)selectedItem).getFieldRangeItem();
		// Only operator items toggle; data items and free-text clauses, whose range item is null,
		// go to the base default action.
		if (theFRItem instanceof IFieldRangeOperatorItem) {
			if (m_filterModel != null) {
				String theOperator = ((IFieldRangeOperatorItem)theFRItem).getOperator();

				String neworder   = null;
				// Matching ignores case, so "and" becomes "OR" and "Or" becomes "AND"; brackets or
				// any other operator leave neworder null and nothing happens.
				if (theOperator.equalsIgnoreCase("AND")) {
					neworder = "OR";
				}
				else if (theOperator.equalsIgnoreCase("OR")) {
					neworder = "AND";
				}
				if (neworder != null) {
					// The change goes through CommandUndoManager.Perform with the clause's
					// position from the filter model, not through a direct model edit.
					CommandUndoManager.Perform(new ChangeFilterOperatorCommandAction (
						m_filterModel.getDataDefController(), m_filterModel.getFilterType(), 
						m_filterModel.getFieldIndex(selectedItem), neworder));
				}
			}
		}
		else {
			super.doDefaultAction(fldPanel, selectedItem);
		}
	}
    
	// Command class handling operator addition.
	class AddFilterOperatorCommand extends AbstractCommand {
		/**
		 * The token to insert, such as "AND" or "(".
		 */
		protected /* NON NLS */ String m_sOperator;
        
		public AddFilterOperatorCommand(QueryResource rc, String resourceKey, String itemClicked) {
			super(rc, resourceKey);
			m_sOperator = itemClicked;
		}
       
		public void actionPerformed(ActionEvent ae) {
			if (m_filterModel != null) {
				if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0) {
					// Only the first selected clause is used when several are selected.
					Object clickFilterClause = m_fieldPanel.getSelectionModel().getSelectionAt(0);
					m_filterModel.insertOperator(clickFilterClause, true, m_sOperator);
				}
			}
		}
	
		/** Updates enability. */
		public boolean isEnabled(String command) {
			if (m_filterModel != null) {
				// Enabled whenever a filter model is captured and anything is selected, including
				// a multiple selection.
				if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0) {
					return true;
				}
			}
			return false;
		}
	}
	// Command class handling bracket pair addition.
	class AddBracketsFilterOperatorCommand extends AbstractCommand {
		public AddBracketsFilterOperatorCommand(QueryResource rc, String resourceKey) {
			super(rc, resourceKey);
		}
       
		public void actionPerformed(ActionEvent ae) {
			if (m_filterModel != null) {
				// Every selected item is passed, so the pair can enclose several clauses; the
				// bracket tokens are fixed here.
				Object[] rangeItems       = m_fieldPanel.getSelectionModel().getSelections();
				m_filterModel.addBrackets(rangeItems, "(", ")");
			}
		}
	
		/** Updates enability. */
		public boolean isEnabled(String command) {
			if (m_filterModel != null) {
				// Same test as the single-operator command, so both kinds of items are enabled and
				// disabled together.
				if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0) {
					return true;
				}
			}
			return false;
		}
	}
}
