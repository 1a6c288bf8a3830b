/*
 * Adds summary and parameter commands to the popup menu of the select-field panel. The constructor
 * builds two menu items that create a summary from the selected select clause, one for the current
 * grouping and one across all groups. It also builds a submenu whose two items create a
 * single-value or a multi-value parameter field from that clause. Each command looks only at the
 * first selected entry of the field panel, both when the menu asks whether it is enabled and when
 * it runs. It passes the work to a command action built with the document's data definition
 * controller.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.CommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.command.DefaultCommand;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.ui.command.CreateParameterFieldCommandAction;
import com.valvovel.img.query.client.ui.command.CreateSummaryCommandAction;
import com.valvovel.img.query.client.ui.fieldPanel.FieldPanel;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.ISummaryField;

public class QSelectFieldPanelPopupMenuPlugIn extends DefaultQFieldPanelPopupMenuPlugIn
{
    /**
     * Menu item that summarizes the selected field with the all-groups flag off.
     */
    protected MenuItemDesc m_createSummaryFieldMenuItemDesc;
    /**
     * Menu item for the same summary with the all-groups flag on.
     */
    protected MenuItemDesc m_createSummaryFieldOnAllGroupMenuItemDesc;

    /**
     * Submenu holding the two parameter-creation items.
     */
    protected DefaultMenuDesc m_menuDescCreateParameter;
    protected MenuItemDesc m_createSingleValueParameter;
    protected MenuItemDesc m_createMultiValuesParameter;

    /**
     * One class serves both summary items: the flag given at construction is passed unchanged to
     * CreateSummaryCommandAction as the all-groups choice.
     */
    class CreateSummaryFieldCommand extends DefaultCommand
    {
        protected boolean m_bSummarizedAllGroups;

        public CreateSummaryFieldCommand(QueryResource queryResource,
                                            String resourceID,
                                            boolean bSummarizedAllGroups)
        {
            super(queryResource, resourceID, null);
            m_bSummarizedAllGroups = bSummarizedAllGroups;
        }

        protected CommandAction createCommandAction() throws CommandException
        {
            // With an empty selection no action is created and null is returned.
            if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0)
            {
                Object selectedObj = m_fieldPanel.getSelectionModel().getSelectionAt(0);
                Debug.ASSERT(selectedObj instanceof QSelectClause);
                // Only the first selection counts, even when several entries are selected.
                IField field = ((QSelectClause) selectedObj).getField();
                // When the selection is already a summary, the new summary is built from the field
                // it summarizes instead of from the summary itself.
                if (field instanceof ISummaryField)
                    field = ((ISummaryField) field).getSummarizedField();
                return new CreateSummaryCommandAction(m_fieldPanel,
                                                        field,
                                                        m_queryDocument.getDataDefController(),
                                                        m_bSummarizedAllGroups);
            }
            else
                return null;
        }

        /**
         * Enabled only with a selection. A summary field is always accepted because
         * createCommandAction unwraps it; any other field is accepted only when the controller can
         * summarize on it. The group ID is not consulted.
         */
        public boolean isEnabled(String groupID)
        {
            if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0)
            {
                Object selectedObj = m_fieldPanel.getSelectionModel().getSelectionAt(0);
                Debug.ASSERT(selectedObj instanceof QSelectClause);
                IField field = ((QSelectClause) selectedObj).getField();
                if (field instanceof ISummaryField)
                    return true;

                return m_queryDocument.getDataDefController().canSummarizeOnField(field);
            }
            else
                return false;
        }
    }

    /**
     * Builds a CreateParameterFieldCommandAction for the first selected select clause. The flag
     * from construction chooses a multi-value or single-value prompt.
     */
    class CreateDefaultParameterField extends DefaultCommand
    {
        protected boolean m_bMultiValuePrompt;

        public CreateDefaultParameterField(QueryResource queryResource,
                                            String resourceID,
                                            boolean bMultiValuePrompt)
        {
            super(queryResource, resourceID, null);
            m_bMultiValuePrompt = bMultiValuePrompt;
        }

        protected CommandAction createCommandAction() throws CommandException
        {
            // Without a selection null is returned and no parameter is created.
            if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0)
            {
                Object selectedObj = m_fieldPanel.getSelectionModel().getSelectionAt(0);
                Debug.ASSERT(selectedObj instanceof QSelectClause);
                IField field = ((QSelectClause) selectedObj).getField();
                return new CreateParameterFieldCommandAction(m_fieldPanel,
                                                                m_queryResource,
                                                                field,
                                                                m_queryDocument.getDataDefController(),
                                                                m_queryDocument.getRowsetManager(),
                                                                m_bMultiValuePrompt);
            }
            else
                return null;
        }

        /**
         * Summary and parameter fields are refused outright. Any other selected field qualifies
         * only when the controller allows it in a record filter, and the group ID is ignored.
         */
        public boolean isEnabled(String groupID)
        {
            if (m_fieldPanel.getSelectionModel().getSelectionCount() > 0)
            {
                Object selectedObj = m_fieldPanel.getSelectionModel().getSelectionAt(0);
                Debug.ASSERT(selectedObj instanceof QSelectClause);
                IField field = ((QSelectClause) selectedObj).getField();
                if ((field instanceof ISummaryField) ||
                    (field instanceof IParameterField))
                    return false;

                return m_queryDocument.getDataDefController().canUseInFilter(DataDefController.FILTER_RECORD, field);
            }
            else
                return false;
        }
    }

	/**
	 * Each command gets its own resource ID and is wrapped in a menu item. The two summary items
	 * differ only in the all-groups flag, and the two parameter items only in the multi-value
	 * flag.
	 */
	public QSelectFieldPanelPopupMenuPlugIn(QueryDocument doc, QueryResource queryResource, SelectionExpertPane selectionExpertPane)
	{
        super(doc, queryResource, selectionExpertPane);
		
		m_createSummaryFieldMenuItemDesc = new DefaultMenuItemDesc(new CreateSummaryFieldCommand(queryResource,
                                                                                                    "PopupMenu.FieldPanel.CreateSummaryField",
                                                                                                    false));
		m_createSummaryFieldOnAllGroupMenuItemDesc = new DefaultMenuItemDesc(new CreateSummaryFieldCommand(queryResource,
                                                                                                                    "PopupMenu.FieldPanel.CreateSummaryFieldOnAllGroups",
                                                                                                                    true));

        m_menuDescCreateParameter = new DefaultMenuDesc(queryResource,
                                                            "PopupMenu.FieldPanel.CreateDefaultParameterField",
                                                            10);
        m_createSingleValueParameter = new DefaultMenuItemDesc(new CreateDefaultParameterField(queryResource,
                                                                                                "PopupMenu.FieldPanel.CreateSingleValueParameter",
                                                                                                false));
        m_createMultiValuesParameter = new DefaultMenuItemDesc(new CreateDefaultParameterField(queryResource,
                                                                                                "PopupMenu.FieldPanel.CreateMultiValuesParameter",
                                                                                                true));
        // Both parameter items go into the submenu, single-value first, before the submenu itself
        // is added to the popup.
        m_menuDescCreateParameter.add(m_createSingleValueParameter);
        m_menuDescCreateParameter.add(m_createMultiValuesParameter);

		// The new entries are appended after whatever the base constructor left in the popup
		// array, behind a separator. They appear in the order summary, summary on all groups, then
		// parameter submenu.
		m_popupMenuDescArray.add(DefaultMenuItemDesc.SeparatorDesc);
        m_popupMenuDescArray.add(m_createSummaryFieldMenuItemDesc);        
        m_popupMenuDescArray.add(m_createSummaryFieldOnAllGroupMenuItemDesc);        
        m_popupMenuDescArray.add(m_menuDescCreateParameter);
	}
}
