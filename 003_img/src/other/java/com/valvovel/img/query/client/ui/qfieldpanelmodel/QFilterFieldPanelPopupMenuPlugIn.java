/*
 * Adds an operator submenu to the filter panel's popup menu and turns the default action on an AND
 * or OR operator into a toggle between the two. The constructor builds one command per operator
 * and appends the submenu after a separator to the inherited popup list. getPopupMenuItems refills
 * that submenu each time the menu is requested, based on the current selection. m_filterModel is
 * set only in setFieldPanel and only when the panel's model is a QPanelFilterModel; until then
 * every command is disabled and does nothing.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.command.DefaultCommandState;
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

public class QFilterFieldPanelPopupMenuPlugIn extends DefaultQFieldPanelPopupMenuPlugIn
{
    /**
     * Null until setFieldPanel sees a QPanelFilterModel; each command and the default action check
     * it before acting.
     */
    protected QPanelFilterModel m_filterModel;
    
    /**
     * Submenu whose contents are cleared and rebuilt in getPopupMenuItems; the item descriptors
     * below are created once and reused.
     */
    protected DefaultMenuDesc m_menuDescAddOperator;
    protected MenuItemDesc m_addAndMenuItemDesc;
    protected MenuItemDesc m_addOrMenuItemDesc;
    protected MenuItemDesc m_addLeftBracketMenuItemDesc;
    protected MenuItemDesc m_addRightBracketMenuItemDesc;
    protected MenuItemDesc m_addBracketsMenuItemDesc;
    
    /**
     * Inserts a single operator string at the first selected clause.
     */
    class AddFilterOperatorCommand extends AbstractCommand
    {
        protected String m_sOperator; // AND, OR, (, )
        
        class ThisCommandState extends DefaultCommandState
        {
            /**
             * Enabled only when a filter model exists and at least one clause is selected.
             */
            public boolean isEnabled(String sCmdName)
            {
                if (m_filterModel != null
                    && (((FieldPanel) m_fieldPanel).getSelectionModel().getSelectionCount() > 0))
                    return true;
                else
                    return false;
            }
        }
        
        public AddFilterOperatorCommand(QueryResource res, String sActionKey, String sOperator)
        {
            super(res, sActionKey);
            setCommandState(new ThisCommandState());
            m_sOperator = sOperator;
        }

        public void actionPerformed(ActionEvent event)
        {
            if (m_filterModel != null
                    && (((FieldPanel) m_fieldPanel).getSelectionModel().getSelectionCount() > 0)
            ) {
                // With several selections only the first is used; the true flag is passed as is to
                // insertOperator.
                Object selObject = ((FieldPanel) m_fieldPanel).getSelectionModel().getSelectionAt(0);
                m_filterModel.insertOperator(selObject, true, m_sOperator);
            }
        }
    }
    
    /**
     * Wraps the whole current selection in one pair of brackets through addBrackets.
     */
    class AddBracketsFilterOperatorCommand extends AbstractCommand
    {
        class ThisCommandState extends DefaultCommandState
        {
            public boolean isEnabled(String sCmdName)
            {
                if (m_filterModel != null
                    && (((FieldPanel) m_fieldPanel).getSelectionModel().getSelectionCount() > 0))
                    return true;
                else
                    return false;
            }
        }
        
        public AddBracketsFilterOperatorCommand(QueryResource res, String sActionKey)
        {
            super(res, sActionKey);
            setCommandState(new ThisCommandState());
        }

        public void actionPerformed(ActionEvent event)
        {
            // The selection count is checked only by the command state here; the full selection
            // array goes to addBrackets.
            if (m_filterModel != null) {
                Object[] aryselObject = ((FieldPanel) m_fieldPanel).getSelectionModel().getSelections();
                m_filterModel.addBrackets(aryselObject, "(", ")");
            }
        }
    }
    
    public QFilterFieldPanelPopupMenuPlugIn(QueryDocument doc, QueryResource res, SelectionExpertPane parent)
    {
        super(doc, res, parent);
        
        m_menuDescAddOperator = new DefaultMenuDesc(res, "PopupMenu.FieldPanel.AddOperator");
        m_addAndMenuItemDesc = new DefaultMenuItemDesc(
                new AddFilterOperatorCommand(res, "PopupMenu.FieldPanel.AddOperator.And", "AND"));
        m_addOrMenuItemDesc = new DefaultMenuItemDesc(
                new AddFilterOperatorCommand(res, "PopupMenu.FieldPanel.AddOperator.Or", "OR"));
        m_addLeftBracketMenuItemDesc = new DefaultMenuItemDesc(
                new AddFilterOperatorCommand(res, "PopupMenu.FieldPanel.AddOperator.LeftBracket", "("));
        m_addRightBracketMenuItemDesc = new DefaultMenuItemDesc(
                new AddFilterOperatorCommand(res, "PopupMenu.FieldPanel.AddOperator.RightBracket", ")"));
        m_addBracketsMenuItemDesc = new DefaultMenuItemDesc(
                new AddBracketsFilterOperatorCommand(res, "PopupMenu.FieldPanel.AddOperator.Brackets"));
        
        // The separator and submenu are appended once to the inherited list; later only the
        // submenu's contents change.
        m_popupMenuDescArray.add(DefaultMenuItemDesc.SeparatorDesc);
        m_popupMenuDescArray.add(m_menuDescAddOperator);
    }
    
    public void setFieldPanel(QFieldPanel fieldPanel)
    {
        // The superclass is called first; a model that is not a QPanelFilterModel leaves
        // m_filterModel as it was.
        super.setFieldPanel(fieldPanel);
        QFieldPanelModel model = ((FieldPanel) fieldPanel).getModel();
        if (model instanceof QPanelFilterModel)
            m_filterModel = (QPanelFilterModel) model;
    }
    
    public MenuItemDescArray getPopupMenuItems(QFieldPanel fieldPanel)
    {
        Debug.ASSERT(fieldPanel == m_fieldPanel);
        // add And and Or item
        m_menuDescAddOperator.removeAll();
        m_menuDescAddOperator.add(m_addAndMenuItemDesc);
        m_menuDescAddOperator.add(m_addOrMenuItemDesc);

        // add left bracket and right bracket if 1 object selected
        if ((((FieldPanel) fieldPanel).getSelectionModel().getSelectionCount() == 1)) {
            m_menuDescAddOperator.add(m_addLeftBracketMenuItemDesc);
            m_menuDescAddOperator.add(m_addRightBracketMenuItemDesc);
        }

        // add ()
        m_menuDescAddOperator.add(m_addBracketsMenuItemDesc);
        // The same list object is returned every time, with its submenu now matching the
        // selection; e.g. two selected clauses give AND, OR and () but no single brackets.
        return m_popupMenuDescArray;
    }

    public void doDefaultAction(QFieldPanel fieldPanel, Object selObject)
    {
        Debug.ASSERT(fieldPanel == m_fieldPanel);
        // Only QFilterClause objects are expected here; any other object would fail the cast
        // below.
        Debug.ASSERT(selObject instanceof QFilterClause);
        IFieldRangeItem itemSelected = ((QFilterClause) selObject).getFieldRangeItem() ;
        // Non-operator items, such as field conditions or free text with a null range item, fall
        // back to the inherited default action.
        if (itemSelected instanceof IFieldRangeOperatorItem) {
            if (m_filterModel != null) {
                // The operator is compared ignoring case, so "and" toggles to OR as well; the new
                // value is always upper case.
                String sOpr = ((IFieldRangeOperatorItem) itemSelected).getOperator();
                String sNewOpr = null;
                if (sOpr.equalsIgnoreCase("AND"))
                    sNewOpr = "OR";
                else if (sOpr.equalsIgnoreCase("OR"))
                    sNewOpr = "AND";
                if (sNewOpr != null) {
                    // The change runs through CommandUndoManager as a
                    // ChangeFilterOperatorCommandAction, addressed by the model's filter type and
                    // the clause's index in the model.
                    CommandUndoManager.Perform(new ChangeFilterOperatorCommandAction(
                        m_filterModel.getDataDefController(),
                        m_filterModel.getFilterType(),
                        m_filterModel.getFieldIndex(selObject),
                        sNewOpr
                    ));
                } // else ignore, for example "(" and ")"
            }
        } else
            super.doDefaultAction(fieldPanel, selObject);
    }
}
