/*
 * Tree model over a query document's structure that turns data-definition change events into
 * structure-change notifications for the affected category subtrees. The constructor builds the
 * root from the document's data document and registers a listener with the document's
 * data-definition controller; a document listener unregisters it when the document starts closing.
 * The inner listener marks categories stale as events arrive and flushes them in
 * onDocumentChanged. The flush is held back while a transaction is open, so a batch of edits gives
 * one notification per touched category.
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

public class DocumentTreeModel extends DefaultTreeModel {
	protected QueryDocument m_queryDocument;
	protected DataDefChangeListener m_dataDefChangeListener;

	public DocumentTreeModel(QueryResource queryResource, QueryDocument queryDocument) {
		super(new DocumentNode(queryResource, queryDocument.getDataDocument()));

		m_queryDocument = queryDocument;
		m_dataDefChangeListener = new ThisDataDefChangeListener();

		m_queryDocument.getDataDefController().addDataDefChangeListener(m_dataDefChangeListener);

		// Remove the listener when the query document is closing.
		m_queryDocument.addQueryDocumentListener(
			new QueryDocumentAdapter() {
				// Both listeners are dropped on closing: free detaches the data-definition
				// listener, and the adapter removes itself so the document keeps no reference to
				// this model.
				public void onClosing(QueryDocumentEvent e) {
					DocumentTreeModel.this.free();
					m_queryDocument.removeQueryDocumentListener(this);
				}
			}
		);
	}

	/**
	 * Also called on closing; after it, no further change events reach this model and the listener
	 * field is null.
	 */
	public void free() {
		m_queryDocument.getDataDefController().removeDataDefChangeListener(m_dataDefChangeListener);
		m_dataDefChangeListener = null;
	}

	/**
	 * State is six stale flags plus a transaction flag; a flag set to false means that category
	 * must be announced again on the next flush.
	 */
	class ThisDataDefChangeListener extends DataDefChangeAdapter {
		protected boolean m_bInTransaction = false;

		protected boolean m_bValidResultFieldNode = true;
		protected boolean m_bValidDatabaseNode = true;
		protected boolean m_bValidSummaryFieldNode = true;
		protected boolean m_bValidParamFieldNode = true;
		protected boolean m_bValidFormulaFieldNode = true;
		protected boolean m_bValidSQLExpFieldNode = true;

		public ThisDataDefChangeListener() {
		}

		public void onTableSchemaChanged(SchemaChangeEvent e) {
			// Only operation codes 1, 3 and 4 mark a category stale; other codes still call
			// onDocumentChanged, which then flushes only flags left pending from earlier.
			if (    e.getOperation() == 1 ||
					e.getOperation() == 3 ||
					e.getOperation() == 4 ) {
				m_bValidDatabaseNode = false;
			}
			onDocumentChanged();
		}

		public void onFieldChanged(FieldChangeEvent e) {
			if (    e.getOperation() == 1 ||
					e.getOperation() == 3 ||
					e.getOperation() == 4 ) {
				// The result field node is marked for every listed operation, and the summary node
				// as well when the field is a summary field. The new field is checked first, and
				// the old field only when there is no new field.
				if (e.getNewField() != null) {
					if (e.getNewField() instanceof ISummaryField) {
						m_bValidSummaryFieldNode = false;
					}
				} else if (e.getOldField() != null) {
					if (e.getOldField() instanceof ISummaryField) {
						m_bValidSummaryFieldNode = false;
					}
				}
				m_bValidResultFieldNode = false;
			}
			onDocumentChanged();
		}

		public void onStoreProcParameterChanged(StoreProcParamChangeEvent e) {
			if (    e.getOperation() == 1 ||
					e.getOperation() == 3 ||
					e.getOperation() == 4 ) {
				m_bValidParamFieldNode = false;
			}
			onDocumentChanged();
		}

		public void onFormulaChanged(FormulaChangeEvent e) {
			if (    e.getOperation() == 1 ||
					e.getOperation() == 3 ||
					e.getOperation() == 4 ) {
				// The formula's SQL pass-through flag picks the node: pass-through formulas fall
				// under the SQL expression node, all others under the formula node.
				if (e.getNewFormula() != null) {
                    if (e.getNewFormula().getSQLPassThrough())
                        m_bValidSQLExpFieldNode = false;
                    else
                        m_bValidFormulaFieldNode = false;
				} else if (e.getOldFormula() != null) {
                    if (e.getOldFormula().getSQLPassThrough())
                        m_bValidSQLExpFieldNode = false;
                    else
                        m_bValidFormulaFieldNode = false;
                }
			}
			onDocumentChanged();
		}

		/**
		 * These handlers and the following ones neither mark any node nor flush.
		 */
		public void onFilterChanged(FilterChangeEvent e) {
		}

		public void onSortChanged(SortChangeEvent e) {
		}

		public void onGroupChanged(GroupChangeEvent e) {
		}

		public void onGroupFilterChanged(GroupFilterChangeEvent e) {
		}

		public void onTableLinkingChanged(LinkingChangeEvent e) {
		}

		public void onTableConnectionInfoChanged(DataDefChangeEvent e) {
		}
		
		/**
		 * Every begin, at any nesting level, sets the flag.
		 */
		public void onBeginTransaction(DataDefTransactionEvent event) {
			m_bInTransaction = true;
		}

		/**
		 * An end at a deeper level leaves the flag set, so flags keep accumulating. Example:
		 * begin, begin, add a summary field, end at level 2, end at level 1; only the last end
		 * flushes, firing the result and summary subtrees once each.
		 */
		public void onEndTransaction(DataDefTransactionEvent event) {
			// Only the outermost transaction triggers the update.
			if (event.getLevel() == 1) {
				m_bInTransaction = false;
				onDocumentChanged();
			}
		}
		
		protected void onDocumentChanged() {
			// Inside a transaction the flags are kept as set and are reported later, when the
			// outermost transaction ends.
			if (m_bInTransaction) {
				return;
			}

			DocumentNode rootNode;
			rootNode = (DocumentNode)DocumentTreeModel.this.getRoot();

			if (!m_bValidResultFieldNode) {
				DocumentTreeModel.this.fireTreeStructureChanged(rootNode.m_resultFieldNode);
			}

			if (!m_bValidDatabaseNode) {
				DocumentTreeModel.this.fireTreeStructureChanged(rootNode.m_databaseNode);
			}

			// Summary, formula and SQL expression nodes are refreshed before the event fires so
			// listeners see the new children; the other categories are only announced again.
			if (!m_bValidSummaryFieldNode) {
				rootNode.m_summaryFieldNode.refresh();
				DocumentTreeModel.this.fireTreeStructureChanged(rootNode.m_summaryFieldNode);
			}

			if (!m_bValidParamFieldNode) {
				DocumentTreeModel.this.fireTreeStructureChanged(rootNode.m_parameterFieldNode);
			}

			if (!m_bValidFormulaFieldNode) {
				rootNode.m_formulaFieldNode.refresh();
				DocumentTreeModel.this.fireTreeStructureChanged(rootNode.m_formulaFieldNode);
			}

			if (!m_bValidSQLExpFieldNode) {
				rootNode.m_sqlExpFieldNode.refresh();
				DocumentTreeModel.this.fireTreeStructureChanged(rootNode.m_sqlExpFieldNode);
			}

			// Every flag is reset after a flush, so each change is announced only once.
			m_bValidResultFieldNode = true;
			m_bValidDatabaseNode = true;
			m_bValidSummaryFieldNode = true;
			m_bValidParamFieldNode = true;
			m_bValidFormulaFieldNode = true;
			m_bValidSQLExpFieldNode = true;
		}
	}
	
	/**
	 * Null child indices and children tell listeners that the whole subtree below the node's path
	 * changed, so views reload it instead of updating single rows.
	 */
	protected void fireTreeStructureChanged(GenericNode node) {
		super.fireTreeStructureChanged(this,
										node.getPath(),
										null,
										null);
	}
}
