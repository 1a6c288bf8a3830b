/*
 * Hosts a dialog pane for editing a select expression: a field list and modifier bar sit above the
 * expression's field panel and a field-range editor in a vertical split pane. setModel must run
 * before any other use, because it builds the panel model, selection model, edit pane and field
 * panel that the other methods share. Selection events flow into ensureSelection, which opens the
 * one selected field-range item in the edit pane. Before a selection change, canChangeSelection
 * flushes pending edits. Changes to the panel model, the edit pane or the field list mark the
 * dialog modified.
 */
package com.valvovel.img.experts.select;

import com.valvovel.img.experts.select.model.FieldRangeExprItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeModifierItemInterface;
import com.valvovel.img.experts.select.model.SelectExpertModel;
import com.valvovel.img.experts.select.model.SelectExpression;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.fieldPanel.PanelModelChangeEvent;
import com.valvovel.img.query.client.ui.fieldPanel.PanelModelChangeListener;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelModel;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelSelectionModel;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldSelectionEvent;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldSelectionListener;
import com.valvovel.img.query.client.ui.fieldrange.FieldRangeEditPane;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;
import com.valvovel.img.query.client.ui.helpers.ListToTreeModel;
import com.valvovel.img.query.client.ui.helpers.SimpleListDataAdapter;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.tree.TreeSelectionModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SelectExpert extends DialogPaneComponent 
	implements QFieldSelectionListener, PanelModelChangeListener,
		AskQFieldPanelSelectionModel.AskInterface,
		ActionListener
{
	/**
	 * The item whose edit model is currently shown in the edit pane, or null when the pane is
	 * hidden.
	 */
	protected FieldRangeItemInterface m_editingFieldRangeItem;
	/**
	 * Chooses whether flush() commits edits with accept() or only with flush() on the edit pane.
	 */
	protected boolean m_acceptFieldRangeAsFlush;

	protected SelectExpertModel m_selectExpertModel;
	protected SelectExpression m_expression;
	protected ListModel m_fieldListModel;
	protected SEFieldPanelModel m_fieldPanelModel;
	protected SEFieldPanelSelectionModel m_selectionModel;
	protected SEQFieldPanel m_fieldPanel;
	protected FieldRangeEditPane m_fieldRangeEditPane;
	protected JSplitPane m_jsplitPane;

	// public ---------------------------------------------------------------------------------
	public SelectExpertModel getModel()
	{
		return m_selectExpertModel;
	}

	/**
	 * Detaches this listener from the previous models before building new ones, so setModel can be
	 * called again on a live dialog. selectExpertModel must not be null because its expression is
	 * read at once.
	 */
	public void setModel(SelectExpertModel selectExpertModel, boolean acceptFieldRangeAsFlush)
	{
		m_acceptFieldRangeAsFlush = acceptFieldRangeAsFlush;
		if (m_fieldPanelModel != null) {
			m_fieldPanelModel.removePanelModelChangeListener(this);
			m_fieldPanelModel = null;
		}
		if (m_selectionModel != null) {
			m_selectionModel.removeQFieldSelectionListener(this);
			m_selectionModel.setAskInterface(this);
			m_selectionModel = null;
		}
		if (m_fieldRangeEditPane != null) {
			m_fieldRangeEditPane.removeActionListener(this);
			m_fieldRangeEditPane = null;
		}
		m_fieldPanel = null;

		m_selectExpertModel = selectExpertModel;
		m_expression = m_selectExpertModel.getExpression();
		m_fieldPanelModel = createFieldPanelModel(m_expression);
		m_fieldPanelModel.addPanelModelChangeListener(this);

		// The edit pane is created and hidden before selection listeners are attached, because
		// selection events reach editFieldRangeItem, which uses it.
		m_fieldRangeEditPane = createFieldRangeEditPane();
		m_fieldRangeEditPane.addActionListener(this);
		m_fieldRangeEditPane.setVisible(false);

		m_selectionModel = createSelectionModel(m_fieldPanelModel);
		m_selectionModel.setAskInterface(this);
		m_selectionModel.addQFieldSelectionListener(this);

		// The field panel needs both models, and layoutExpertContent needs the field panel, so
		// these steps keep this order.
		m_fieldPanel = createFieldPanel(m_fieldPanelModel, m_selectionModel);
		setModified(false);

		layoutExpertContent();
	}

	public SEQFieldPanel getFieldPanel()
	{
		return m_fieldPanel;
	}

	/** Flushes pending edits; when visual, also verifies the expression and shows any error.
	*/
	public boolean verify(boolean visual)
	{
		// A failed flush stops verification before the expression is checked.
		if (!flush())
			return false;
		if (visual) {
			SelectExpression.VerifyError error = SelectExpression.VerifyError.Verify(m_expression);
			if (error != null) {
				showExpressionVerifyError(error);
				return false;
			}
			// Only a verified expression is accepted and the dialog marked unmodified.
			m_expression.accept();
			setModified(false);
		}
		return true;
	}

	/**
	 * Requires setModel to have run, since the edit pane is created there.
	 */
	public boolean flush()
	{
		if (m_acceptFieldRangeAsFlush)
			return m_fieldRangeEditPane.accept();
		else
			return m_fieldRangeEditPane.flush();
	}

	// protected methods -----------------------------------------------------------------------
	protected void layoutExpertContent()
	{
		// Clears the earlier layout so a repeated setModel rebuilds the content rather than adding
		// to it.
		removeAll();
		JPanel jpnl1 = new JPanel();
		jpnl1.setLayout(new BorderLayout());

		// Moves the list listener from the old field list model to the new one, so changes in
		// either are not reported twice.
		if (m_fieldListModel != null)
			m_fieldListModel.removeListDataListener(m_fieldListListener);
		m_fieldListModel = m_selectExpertModel.getFieldListModel();
		if (m_fieldListModel != null) {
			m_fieldListModel.addListDataListener(m_fieldListListener);
		}

		JComponent fieldList = createFieldList(jpnl1, m_fieldListModel);
		JComponent modifierBar = createModifierBar(m_expression, m_selectionModel, jpnl1, BorderLayout.WEST);
		JComponent jspcFieldList = wrapFieldList(new JScrollPane(fieldList));
		// A small minimum size lets the split divider shrink the field list almost fully.
		jspcFieldList.setMinimumSize(new Dimension(5, 5));

		jpnl1.add(jspcFieldList, BorderLayout.CENTER);
		if (modifierBar != null) {
			jpnl1.add(modifierBar, BorderLayout.WEST);
			Dimension dim = modifierBar.getPreferredSize();
			// Keeps the toolbar's preferred height but fixes the preferred width of the top panel
			// at 100.
			dim.width = 100;
			jpnl1.setPreferredSize(dim);
		}



		JPanel jpnl2 = new JPanel();
		jpnl2.setLayout(new BorderLayout());
		jpnl2.add(m_fieldPanel, BorderLayout.NORTH);
		jpnl2.add(wrapFieldRangeEditPane(m_fieldRangeEditPane), BorderLayout.CENTER);

		setLayout(new BorderLayout());
		m_jsplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, 
			jpnl1, jpnl2);


		add(m_jsplitPane, BorderLayout.CENTER);
		invalidate();
		// The split pane has no size yet (a proportional divider location would be taken from a
		// height of 0 and hide the field list), so the two halves share the height as it comes.
		m_jsplitPane.setResizeWeight(0.5);
	}

	protected SEQFieldPanel createFieldPanel(QFieldPanelModel model, QFieldPanelSelectionModel selectionModel)
	{
		// The field panel reads its QueryResource from the global store, which must exist by now.
		Config.Assert(GlobalObjectStore.GetGlobalObjectStore() != null);
		QueryResource resource = GlobalObjectStore.GetQueryResource();
		return new SEQFieldPanel(resource, model, selectionModel, this);
	}

	protected SEFieldPanelModel createFieldPanelModel(SelectExpression expression)
	{
		return new SEFieldPanelModel(expression);
	}
	protected SEFieldPanelSelectionModel createSelectionModel(QFieldPanelModel model)
	{
		return new SEFieldPanelSelectionModel(model);
	}

	protected FieldRangeEditPane createFieldRangeEditPane()
	{
		return new FieldRangeEditPane(null, true);
	}

	/**
	 * Hook that returns the pane unchanged; subclasses may wrap it in another component.
	 */
	protected Component wrapFieldRangeEditPane(FieldRangeEditPane rep)
	{
		return rep;
	}

	protected JComponent createFieldList(Component me, ListModel fieldListModel)
	{
		return CreateFieldTree(this, me, fieldListModel);
	}

	/**
	 * Hook that returns the scroll pane unchanged for subclasses to wrap.
	 */
	protected JComponent wrapFieldList(JComponent fieldList)
	{
		return fieldList;
	}

	protected static FieldList CreateFieldList(Component dialogPane, Component me, ListModel fieldListModel)
	{
		FieldList fieldList = new FieldList(dialogPane, me);
		fieldList.setModel(fieldListModel);
		// single selection
		fieldList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		return fieldList;
	}

	/**
	 * The flat list model is adapted to a tree model; the root is hidden so its children appear as
	 * top-level entries.
	 */
	protected static FieldTree CreateFieldTree(Component dialogPane, Component me, ListModel fieldListModel)
	{
		FieldTree fieldTree = new FieldTree(dialogPane, me, true);
		fieldTree.setModel(ListToTreeModel.CreateListToTreeModel(fieldListModel));
		fieldTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		fieldTree.setRootVisible(false);
		return fieldTree;
	}

	protected JComponent createModifierBar(SelectExpression expression, SEFieldPanelSelectionModel selectionModel, Component me, String layoutConstraints)
	{
		SEToolBar toolBar = new SEToolBar(this, expression, selectionModel, this, layoutConstraints);
		return toolBar;
	}

	/**
	 * Returns early for the item already open, so its edit model is not acquired a second time.
	 * Otherwise the previous item releases its edit model before the new one acquires it; a null
	 * item hides the pane and clears its model.
	 */
	protected void editFieldRangeItem(FieldRangeItemInterface editModel)
	{
		if (m_editingFieldRangeItem == editModel)
			return;

		if (m_editingFieldRangeItem != null)
			m_editingFieldRangeItem.useFieldRangeEditModel(false);

		m_fieldRangeEditPane.setVisible(editModel != null);
		m_fieldRangeEditPane.setModel(editModel != null ?
			editModel.useFieldRangeEditModel(true) : null);

		m_editingFieldRangeItem = editModel;
		m_fieldRangeEditPane.refresh();
	}

	/**
	 * Selecting only the problem item shows the user where the error is before the dialog opens.
	 */
	protected void showExpressionVerifyError(SelectExpression.VerifyError error)
	{
		Object problemItem = error.m_problemItem;
		m_selectionModel.clearSelection();
		m_selectionModel.addSelection(problemItem);
		Dialog dialog = error.createErrorDialog(this);
		dialog.show();
	}

	// popup menu listeners --------------------------------------------------------------------
	protected abstract class FieldRangeActionListener implements ActionListener
	{
		int m_firstIdx;
		int m_lastIdx;
		public FieldRangeActionListener(int firstIdx, int lastIdx)
		{
			m_firstIdx = firstIdx;
			m_lastIdx = lastIdx;
		}
		public abstract void actionPerformed(ActionEvent e);
	}

	protected abstract class FieldRangeExprItemActionListener implements ActionListener
	{
		public FieldRangeExprItemInterface m_fieldRangeExprItem;
		public FieldRangeExprItemActionListener(FieldRangeExprItemInterface fieldRangeExprItem)
		{
			m_fieldRangeExprItem = fieldRangeExprItem;
		}
		public abstract void actionPerformed(ActionEvent e);
	}

	protected PopupMenu createPopup()
	{
		// A single boolean-operator selection gets a toggle entry; otherwise a contiguous
		// selection range gets a bracket entry. A single modifier that is not a boolean operator
		// gets neither. Remove is added in every case.
		PopupMenu popup = new PopupMenu();
		
		{
			Object singleSelection = m_selectionModel.getSingleSelection();
			if (singleSelection != null && singleSelection instanceof FieldRangeModifierItemInterface) {
				if (FieldRangeModifierItemInterface.H.IsBooleanOperator(singleSelection)) {
					MenuItem item = new MenuItem(Config.GetResourceString("Menu.ToggleOp"));
					popup.add(item);
					item.addActionListener(new FieldRangeExprItemActionListener
						((FieldRangeModifierItemInterface)singleSelection) {
							public void actionPerformed(ActionEvent e) { 
								switchModifier((FieldRangeModifierItemInterface)m_fieldRangeExprItem);
							}
						}
					);
				}
			} else {
				int[] selectionRange = m_selectionModel.getSelectionRange();
				if (selectionRange != null) {
					MenuItem item = new MenuItem(Config.GetResourceString("Menu.Bracket"));
					popup.add(item);
					item.addActionListener(new FieldRangeActionListener(selectionRange[0], selectionRange[1]) {
						public void actionPerformed(ActionEvent e) { 
							bracketRange(m_firstIdx, m_lastIdx);
						}
					});		
				}
			}
		}
		
		MenuItem item = new MenuItem(Config.GetResourceString("Menu.Remove"));
		popup.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { removeSelection(); }
		});		
		return popup;
	}
	
	protected void onSelectionChanged()
	{
		if (m_clauseContainerResettingCount > 0)
			return;
		ensureSelection();
	}
	
	/**
	 * While positive, selection changes leave the edit pane alone and canChangeSelection allows
	 * any change.
	 */
	public int m_clauseContainerResettingCount;
	public void ensureSelection()
	{
		if (m_clauseContainerResettingCount > 0)
			return;
		// Only exactly one selected field-range item is edited. No selection, several selections
		// or another item type give null, which hides the edit pane.
		FieldRangeItemInterface frii = null;
		if (m_selectionModel.getSelectionCount() == 1) {
			Object so = m_selectionModel.getSelectionAt(0);
			if (so instanceof FieldRangeItemInterface)
				frii = (FieldRangeItemInterface)so;
		}
		editFieldRangeItem(frii);
	}
	
	
	protected void removeSelection()
	{
		// An empty selection leaves the panel model untouched.
		Object selections[] = m_selectionModel.getSelections();
		if (selections.length > 0)
			m_fieldPanelModel.removeFields(selections);
		
	}

	protected void toggleSelectionAndOr()
	{
		Object m = m_selectionModel.getSingleSelection();
		if (m != null && FieldRangeModifierItemInterface.H.IsBooleanOperator(m))
			switchModifier((FieldRangeModifierItemInterface)m);
	}
	
	protected void bracketSelection()
	{
		int[] selectionRange = m_selectionModel.getSelectionRange();
		if (selectionRange != null)
			bracketRange(selectionRange[0], selectionRange[1]);
	}
	
	protected void switchModifier(FieldRangeModifierItemInterface fieldRangeModifier)
	{
		m_fieldPanelModel.switchModifier(fieldRangeModifier);
	}

	/**
	 * After bracketing, the selection is reset to whatever field now sits at fieldIndexFrom;
	 * bracketing indices 2 to 4 selects the field at index 2.
	 */
	protected void bracketRange(int fieldIndexFrom, int fieldIndexTo)
	{
		m_fieldPanelModel.bracketRange(fieldIndexFrom, fieldIndexTo);
		m_selectionModel.clearSelection();
		m_selectionModel.addSelection(m_fieldPanelModel.getField(fieldIndexFrom));
	}

	// QFieldSelectionListener -----------------------------------------------------------------
	public void fieldSelected(QFieldSelectionEvent event)
	{
		onSelectionChanged();
	}

	public void fieldUnselected(QFieldSelectionEvent event)
	{
		onSelectionChanged();
	}

	// PanelModelChangeListener -----------------------------------------------------------------
	public void onPanelModelChanged(PanelModelChangeEvent event)
	{
		setModified(true);
	}

	// ActionListener -----------------------------------------------------------------
	public void actionPerformed(ActionEvent event)
	{
		String command = event.getActionCommand();
		if (command == "not modified") {
			m_fieldPanelModel.fireChangeEvent();
		} else {
			setModified(true);
		}
	}

	// AskQFieldPanelSelectionModel -----------------------------------------------------------------
	public boolean canChangeSelection(AskQFieldPanelSelectionModel source)
	{
		// The change is allowed without a flush if a reset is in progress, the edit pane holds no
		// changes, nothing is being edited, or the edited item is no longer in the panel model
		// (index -1).
		if (m_clauseContainerResettingCount > 0)
			return true;
		if (!m_fieldRangeEditPane.isModified())	
			return true;
		else if (m_editingFieldRangeItem == null) {
			return true;
		} else {
			int index = m_fieldPanelModel.getFieldIndex(m_editingFieldRangeItem);
			if (index == -1) {
				Config.Trace("field is GONE!!");
				return true;
			}
		}
		// pending edits must be flushed before the selection may change
		if (flush()) {
			m_fieldPanelModel.fireChangeEvent();
			return true;
		}
		return false;
	}

	/**
	 * Any change reported by the field list model marks the dialog modified.
	 */
	protected ListDataListener m_fieldListListener =  new SimpleListDataAdapter() {
		public void changed(ListDataEvent e)
		{
			setModified(true);
		}
	};
}
