/*
 * Base model for a search expert dialog, adding a result-field list to a select expert model that
 * it creates and mostly delegates to. The filter, field lists and group context all live in the
 * select expert model. The anonymous select model forwards its setModified calls to this class's
 * abstract setModified, so subclasses see changes made through either model. accept() only traces
 * the formula and the chosen result fields.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.experts.search.model.SearchExpertModel;
import com.valvovel.img.experts.select.model.SelectExpertModel;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.ui.GroupContentViewContext;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultEditableListModel;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.rowset.IGroupPath;
import javax.swing.ListModel;

public abstract class QuerySearchExpertModel implements SearchExpertModel
{
    /**
     * m_resultFieldListModel is already set when this body runs, because field initializers run
     * before the constructor body. An override of createResultFieldListModel or
     * createSelectExpertModel runs before any subclass fields are initialized, so it must not
     * depend on them.
     */
    public QuerySearchExpertModel(QueryDocument queryDocument, IFilter filter)
    {
        m_selectExpertModel = createSelectExpertModel(queryDocument);
        m_selectExpertModel.setFilter(filter);
    }

    public GroupContentViewContext getGroupContentViewContext()
    {
        return m_selectExpertModel.getGroupContentViewContext();
    }

    public void setGroupContentViewContext(GroupContentViewContext groupContext)
    {
        m_selectExpertModel.setGroupContentViewContext(groupContext);
    }

    public IGroupPath getSearchGroupPath()
    {
        GroupContentViewContext groupContext = m_selectExpertModel.getGroupContentViewContext();
        // With no group context set there is no search path: the path is null and its text is an
        // empty string.
        return groupContext != null? groupContext.getCurrentGroupPath(): null;
    }

    public String getSearchGroupPathText()
    {
        GroupContentViewContext groupContext = m_selectExpertModel.getGroupContentViewContext();
        return groupContext != null? groupContext.getCurrentGroupPathText(): "";
    }

    public ListModel getFieldListModelEx(boolean bFieldList)
    {
        return m_selectExpertModel.getFieldListModelEx(bFieldList);
    }

    public IFilter getFilter()
    {
        return m_selectExpertModel.getFilter();
    }

    public SelectExpertModel getSelectExpertModel()
    {
        return m_selectExpertModel;
    }

    public EditableListModel getResultFieldListModel()
    {
        return m_resultFieldListModel;
    }

    /**
     * Writes the select model's expression and each result field to the trace output; nothing is
     * stored or applied.
     */
    public void accept()
    {
        Config.Trace("*** ACCEPTED SEARCH ***");
        Config.Trace("*** formula: "+m_selectExpertModel.getExpression());
        Config.Trace("*** fields: ");
        int nCount = m_resultFieldListModel.getSize();
        for (int i = 0; i < nCount; i++)
        {
            Config.Trace("      "+m_resultFieldListModel.getElementAt(i));
        }
    }

    protected QuerySearchSelectExpertModel createSelectExpertModel(
        QueryDocument queryDocument)
    {
        // The anonymous subclass supplies the abstract setModified of QuerySearchSelectExpertModel
        // by calling this model's setModified, so a field-list group change marks the search model
        // as modified.
        return new QuerySearchSelectExpertModel(queryDocument)
        {
            @Override
            protected void setModified(boolean b)
            {
                QuerySearchExpertModel.this.setModified(b);
            }
        };
    };

    protected EditableListModel createResultFieldListModel()
    {
        return new DefaultEditableListModel();
    };


    protected abstract void setModified(boolean modified);
    public abstract int getMode();


    //////////////////////////////////////////////////////////////////////////
    // attributes
    //
    protected QuerySearchSelectExpertModel m_selectExpertModel;
    /**
     * Created through an overridable factory method, so subclasses can supply a different editable
     * list.
     */
    protected EditableListModel m_resultFieldListModel = createResultFieldListModel();

}; // class QuerySearchExpertModel
