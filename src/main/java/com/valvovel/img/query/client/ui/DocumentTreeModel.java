/*
 * A Swing tree model that shows the query document's data definition and tells tree listeners when
 * its subtrees change: result fields, database, summary, parameter, formula and SQL expression. An
 * inner listener, registered with the document's data-definition controller, marks a subtree
 * invalid when something is added, removed or reordered. It then flushes: each invalid subtree is
 * refreshed where needed, a structure-changed event is fired for it, and every flag is reset.
 * During a transaction nothing is flushed; the flags build up until an end-transaction event at
 * level 1. The constructor makes sure free() runs when the document closes.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentAdapter;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeAdapter;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeListener;
import com.valvovel.img.query.client.datacontroller.event.DataDefTransactionEvent;
import com.valvovel.img.query.client.datacontroller.event.FieldChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.FilterChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.FormulaChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.GroupChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.GroupFilterChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.LinkingChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.SchemaChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.SortChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.StoreProcParamChangeEvent;
import com.valvovel.img.query.datadefinition.ISummaryField;
import javax.swing.tree.DefaultTreeModel;

// The tree node model of the entire QueryDocument.

public class DocumentTreeModel extends DefaultTreeModel
{
    /**
     * The document that owns the controller this model listens to; free() uses it again to
     * unregister.
     */
    protected QueryDocument m_queryDocument;
    /**
     * Held so that the same instance can be removed from the controller in free(); set to null
     * afterwards.
     */
    protected DataDefChangeListener m_dataDefChangeListener;

    /**
     * Maps data-definition events to invalid subtrees and fires tree events for them, either at
     * once or after the transaction ends.
     */
    class ThisDataDefChangeListener extends DataDefChangeAdapter
    {
        /**
         * Set by every begin-transaction event but cleared only by an end event at level 1, so
         * nested transactions flush once, at the end.
         */
        protected boolean m_bInTransaction = false;

        /**
         * Each flag is false while its subtree waits for a structure-changed event at the next
         * flush; onDocumentChanged sets them all back to true.
         */
        protected boolean m_bValidResultFieldNode = true;
        protected boolean m_bValidDatabaseNode = true;
        protected boolean m_bValidSummaryFieldNode = true;
        protected boolean m_bValidParamFieldNode = true;
        protected boolean m_bValidFormulaFieldNode = true;
        protected boolean m_bValidSQLExpFieldNode = true;

        public void onTableSchemaChanged(SchemaChangeEvent e)
        {
            // Only structural operations invalidate the database node, but every schema event
            // still calls onDocumentChanged and so flushes anything pending.
            if (    e.getOperation() == DataDefChangeEvent.OPERATION_ADD
                    || e.getOperation() == DataDefChangeEvent.OPERATION_REMOVE
                    || e.getOperation() == DataDefChangeEvent.OPERATION_REORDER)
            {
                m_bValidDatabaseNode = false;
            }
            onDocumentChanged();
        }

        public void onFieldChanged(FieldChangeEvent e)
        {
            if (    e.getOperation() == DataDefChangeEvent.OPERATION_ADD
                    || e.getOperation() == DataDefChangeEvent.OPERATION_REMOVE
                    || e.getOperation() == DataDefChangeEvent.OPERATION_REORDER)
            {
                // The new field is checked first and the old field only when there is no new one,
                // so adding or removing a summary field also invalidates the summary node.
                if (e.getNewField() != null)
                {
                    if (e.getNewField() instanceof ISummaryField)
                    {
                        m_bValidSummaryFieldNode = false;
                    }
                }
                else if (e.getOldField() != null)
                {
                    if (e.getOldField() instanceof ISummaryField)
                    {
                        m_bValidSummaryFieldNode = false;
                    }
                }
                // The result-field node is invalidated by any structural field change, whatever
                // the field's type.
                m_bValidResultFieldNode = false;
            }
            onDocumentChanged();
        }

        public void onStoreProcParameterChanged(StoreProcParamChangeEvent e)
        {
            if (    e.getOperation() == DataDefChangeEvent.OPERATION_ADD
                    || e.getOperation() == DataDefChangeEvent.OPERATION_REMOVE
                    || e.getOperation() == DataDefChangeEvent.OPERATION_REORDER)
            {
                m_bValidParamFieldNode = false;
            }
            onDocumentChanged();
        }

        public void onFormulaChanged(FormulaChangeEvent e)
        {
            if (    e.getOperation() == DataDefChangeEvent.OPERATION_ADD
                    || e.getOperation() == DataDefChangeEvent.OPERATION_REMOVE
                    || e.getOperation() == DataDefChangeEvent.OPERATION_REORDER)
            {
                // The new formula is checked first, then the old one. SQL pass-through formulas
                // invalidate the SQL-expression node; all other formulas invalidate the formula
                // node.
                if (e.getNewFormula() != null)
                {
                    if (e.getNewFormula().getSQLPassThrough())
                    {
                        m_bValidSQLExpFieldNode = false;
                    }
                    else
                    {
                        m_bValidFormulaFieldNode = false;
                    }
                }
                else if (e.getOldFormula() != null)
                {
                    if (e.getOldFormula().getSQLPassThrough())
                    {
                        m_bValidSQLExpFieldNode = false;
                    }
                    else
                    {
                        m_bValidFormulaFieldNode = false;
                    }
                }
            }
            onDocumentChanged();
        }

        /**
         * Linking, connection, filter, sort and group changes don't affect this tree, so these
         * handlers neither set flags nor flush.
         */
        public void onTableLinkingChanged(LinkingChangeEvent e)
        { }

        public void onTableConnectionInfoChanged(DataDefChangeEvent e)
        { }

        public void onFilterChanged(FilterChangeEvent e)
        { }

        public void onSortChanged(SortChangeEvent e)
        { }

        public void onGroupChanged(GroupChangeEvent e)
        { }

        public void onGroupFilterChanged(GroupFilterChangeEvent e)
        { }


        public void onBeginTransaction(DataDefTransactionEvent e)
        {
            m_bInTransaction = true;
        }

        public void onEndTransaction(DataDefTransactionEvent e)
        {
            // For example: begin, begin, end at level 2, end at level 1. Only the last event
            // clears the flag, and all changes made in between are flushed once.
            if (e.getLevel() == 1)
            {
                m_bInTransaction = false;
                onDocumentChanged();
            }
        }

        protected void onDocumentChanged()
        {
            // Returning here leaves the flags false, so changes made during the transaction are
            // reported together when it ends.
            if (m_bInTransaction)
            {
                // Don't update anything when there is a transaction
                return;
            }

            // The constructor always builds the model with a DocumentNode root, so this cast
            // holds.
            DocumentNode root = (DocumentNode) getRoot();

            if (!m_bValidResultFieldNode)
            {
                fireTreeStructureChanged(root.m_resultFieldNode);
            }
            if (!m_bValidDatabaseNode)
            {
                fireTreeStructureChanged(root.m_databaseNode);
            }
            if (!m_bValidSummaryFieldNode)
            {
                // The summary, formula and SQL-expression nodes rebuild their children before the
                // event, so listeners that read them see the new contents. The other subtrees fire
                // without a refresh.
                root.m_summaryFieldNode.refresh(); // refresh is necessary
                fireTreeStructureChanged(root.m_summaryFieldNode);
            }
            if (!m_bValidParamFieldNode)
            {
                fireTreeStructureChanged(root.m_parameterFieldNode);
            }
            if (!m_bValidFormulaFieldNode)
            {
                root.m_formulaFieldNode.refresh();
                fireTreeStructureChanged(root.m_formulaFieldNode);
            }
            if (!m_bValidSQLExpFieldNode)
            {
                root.m_sqlExpFieldNode.refresh();
                fireTreeStructureChanged(root.m_sqlExpFieldNode);
            }

            // Resetting after firing means each change is reported once; a later event with
            // nothing invalid fires nothing.
            m_bValidResultFieldNode = true;
            m_bValidDatabaseNode = true;
            m_bValidSummaryFieldNode = true;
            m_bValidParamFieldNode = true;
            m_bValidFormulaFieldNode = true;
            m_bValidSQLExpFieldNode = true;
        }
    }

    //-------------------------------------------------------------------------
    // public DocumentTreeModel(QueryResource queryRes, QueryDocument queryDocument, ...)
    //-------------------------------------------------------------------------
    public DocumentTreeModel(   QueryResource queryRes,
                                QueryDocument queryDocument,
                                boolean showResFld,
                                boolean showDB,
                                boolean showFormula,
                                boolean showSQLExp,
                                boolean showParam,
                                boolean showSummary)
    {
        // The root is built from the document's data document and given every show flag, before
        // this model has registered any listener.
        super(new DocumentNode(queryRes, queryDocument.getDataDocument(),
            showResFld, showDB, showFormula,
                showSQLExp, showParam, showSummary));

        m_queryDocument = queryDocument;
        // The listener is registered only once the root exists, because onDocumentChanged reads
        // the root's subtree nodes.
        m_dataDefChangeListener = new ThisDataDefChangeListener();
        m_queryDocument.getDataDefController().addDataDefChangeListener(
            m_dataDefChangeListener);

        // Clean up when the document is closing down.
        m_queryDocument.addQueryDocumentListener(new QueryDocumentAdapter()
            {
                // On closing, the data-definition listener is removed first and then this adapter
                // removes itself, so the document no longer holds either one.
                public void onClosing(QueryDocumentEvent e)
                {
                    free();
                    m_queryDocument.removeQueryDocumentListener(this);
                }
            });
    }

    //-------------------------------------------------------------------------
    // public void free()
    //      free the model by removing the listener
    //-------------------------------------------------------------------------
    public void free()
    {
        m_queryDocument.getDataDefController().removeDataDefChangeListener(
            m_dataDefChangeListener);

        // Dropping the reference marks the model as detached from the controller.
        m_dataDefChangeListener = null;
    }

    //-------------------------------------------------------------------------
    // protected void fireTreeStructureChanged(GenericNode node)
    //      Convenient way to fire event from GenericNode rather than
    //      an array of integers.
    //-------------------------------------------------------------------------
    protected void fireTreeStructureChanged(GenericNode node)
    {
        // Passing null for both child indices and children produces a structure-changed event for
        // the whole subtree at the node's path.
        fireTreeStructureChanged(this, node.getPath(), null, null);
    }
}
