/*
 * Select expert model for a search dialog that keeps two field lists: one for the current group
 * level, and one of the data definition's distinct result fields. It registers a listener on the
 * data definition controller and rebuilds both lists whenever a field changes. Rebuilding keeps
 * existing FieldItem objects for fields still present, so selections that hold those items stay
 * valid. Changing the group level, directly or from the group context, rebuilds the first list,
 * marks the model modified and refreshes the default fields of the attached choose-fields expert.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.experts.search.ChooseListItemsExpert;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeAdapter;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeListener;
import com.valvovel.img.query.client.datacontroller.event.FieldChangeEvent;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.GroupContentViewContext;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;

import java.util.Vector;

public abstract class QuerySearchSelectExpertModel extends QuerySelectExpertModelBase
{
    public QuerySearchSelectExpertModel(QueryDocument queryDocument)
    {
        super(queryDocument);
        // Field initializers, including the listener, have run by this point. Registering before
        // the first setupFieldList means later field changes also trigger a rebuild.
        m_dataDefController.addDataDefChangeListener(m_dataDefChangeListener);
        setupFieldList();
    }

    /**
     * The controller holds the listener, and with it this model, until SearchTool.dispose removes
     * it when the tool is dropped.
     */
    protected void finalize()
    {
        m_dataDefController.removeDataDefChangeListener(m_dataDefChangeListener);
    }

    /**
     * The field list follows the current group level; the result-from list always uses level -1,
     * the result fields.
     */
    public void setupFieldList()
    {
        _setupFieldList(m_fieldListModel, m_nFieldListGroupLevel);

        _setupFieldList(m_resultFromFieldListModel, -1);

        if(m_chooseFieldsExpert != null)
            m_chooseFieldsExpert.setDefaultFields(m_fieldListModel);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // helper method to setup field list corresponding to a given group level;
    // a negative group level uses the result fields
    ///////////////////////////////////////////////////////////////////////////////
    protected void _setupFieldList(DefaultListModel fieldListModel, int nGroupLevel)
    {
        // Rebuilds the model in place: it collects the wanted fields, reuses matching FieldItems,
        // appends the new sequence after the old entries, then removes the old entries. Example:
        // the model holds [A, B] and the wanted fields are [B, C]; the sequence becomes [itemB,
        // new itemC], the model grows to [A, B, B, C], and removing 0..1 leaves [B, C] with B's
        // original item.
        int nCount = 0;
        Vector fieldListV = null;

        if (nGroupLevel < 0)
        {
            IDataDefinition dataDef = m_dataDefController.getDataDefinition();

            nCount = dataDef.getResultFieldCount();

            fieldListV = new Vector(nCount);

            for (int i = 0; i < nCount; i++)
            {
                IField field = dataDef.getResultFields(i);

                // Result fields can repeat, so only the first occurrence (by equals) is kept, in
                // its original order.
                if (fieldListV.indexOf(field) == -1)
                    fieldListV.addElement(field);
            }

            nCount = fieldListV.size();
        }
        else
        {
            // Group-level fields come from the rowset manager's column configuration and are taken
            // as given, without removing duplicates.
            IField fields[] = m_rowsetManager.getColumnConfig().getConfig(nGroupLevel);

            nCount = fields.length;

            fieldListV = new Vector(nCount);
            for (int i = 0; i < nCount; i++)
                fieldListV.addElement(fields[i]);
        }

        int iModelSize = fieldListModel.getSize();

        // reuse existing field items for fields that are still present
        for (int i = 0; i < iModelSize; i++)
        {
            // Every model element must be a FieldItem; the match uses the IField's equals against
            // the wanted list.
            FieldItem fieldItem = (FieldItem)fieldListModel.getElementAt(i);
            int index = fieldListV.indexOf(fieldItem.m_field);

            if (index != -1)
            {
                // Only the first matching position is replaced, so with duplicates the later
                // entries become new items.
                fieldListV.setElementAt(fieldItem, index);
            }
        }

        // add new field item putting it in the position defined with fieldListV
        for (int i = 0; i < nCount; i++)
        {
            Object objField = fieldListV.elementAt(i);
            // Entries still holding an IField have no existing item and get a new FieldItem.
            if (objField instanceof IField)
            {
                IField field = (IField)objField;
                FieldItem fieldItem = new FieldItem(field);
                fieldListV.setElementAt(fieldItem, i);
                objField = fieldItem;
            }
            Config.Assert (objField instanceof FieldItem);
            fieldListModel.addElement(objField);
        }

        // DefaultListModel.removeRange is inclusive and rejects from > to, so an empty model skips
        // the removal.
        if (iModelSize > 0)
            fieldListModel.removeRange(0, iModelSize - 1);
    }

    public DefaultListModel getFieldListModelEx(boolean bFieldList)
    {
        return bFieldList ? m_fieldListModel : m_resultFromFieldListModel;
    }

    public int indexOfField(Object objField, boolean bFieldList)
    {
        DefaultListModel listModel = getFieldListModelEx(bFieldList);
        return listModel.indexOf(objField);
    }

    public IField getIField(Object objField, boolean bFieldList)
    {
        // Finds the field item by equals in the chosen list and returns null when it is absent.
        int index = indexOfField(objField, bFieldList);
        if (index != -1)
            return getIField(index, bFieldList);
        else
            return null;
    }

    public IField getIField(int index, boolean bFieldList)
    {
        DefaultListModel listModel = getFieldListModelEx(bFieldList);
        FieldItem fieldItem = (FieldItem)listModel.getElementAt(index);
        return fieldItem.m_field;
    }

    public void setGroupContentViewContext(GroupContentViewContext groupContext)
    {
        if (m_groupContext != groupContext)
        {
            m_groupContext = groupContext;
        }
    }

    public GroupContentViewContext getGroupContentViewContext()
    {
        return m_groupContext;
    }

    /**
     * Rebuilds only the group-level list; the result-from list is left as is.
     */
    public void setFieldListGroupLevel(int nFieldListGroupLevel)
    {
        m_nFieldListGroupLevel = nFieldListGroupLevel;
        _setupFieldList(m_fieldListModel, m_nFieldListGroupLevel);

        // Marks the model modified on every call, even when the level does not change.
        setModified(true);

        if(m_chooseFieldsExpert != null)
            m_chooseFieldsExpert.setDefaultFields(m_fieldListModel);
    }

    public int getFieldListGroupLevel()
    {
        return m_nFieldListGroupLevel;
    }

    public void updateFieldList()
    {
        // With no group context the level stays -1, so the list shows the result fields.
        int level = -1;
        if (m_groupContext != null)
            level = m_groupContext.getCurrentGroupLevel();
        setFieldListGroupLevel(level);
    }

    public void setChooseFieldsExpert(JComponent expert)
    {
        // The cast that follows throws a ClassCastException for any other component type, whether
        // or not the assertion is enabled.
        Debug.ASSERT(expert instanceof ChooseListItemsExpert);
        m_chooseFieldsExpert = (ChooseListItemsExpert)expert;
    }

    protected abstract void setModified(boolean modified);


    //////////////////////////////////////////////////////////////////////////
    // attributes
    //
    protected int m_nFieldListGroupLevel = -1;
    protected GroupContentViewContext m_groupContext;
    protected DefaultListModel m_resultFromFieldListModel = new DefaultListModel();
    protected DataDefChangeListener m_dataDefChangeListener = new DataDefChangeAdapter()
    {
        @Override
        public void onFieldChanged(FieldChangeEvent e)
        {
            // Any field change rebuilds both lists and pushes the new defaults to the
            // choose-fields expert.
            setupFieldList();
        }
    };
    protected ChooseListItemsExpert m_chooseFieldsExpert;

}; // class QuerySearchSelectExpertModel
