/*
 * Builds a dialog pane with a source tree on the left and an editable destination list on the
 * right, joined by ">" and "<" buttons and by drag and drop. setModels must run first: it attaches
 * listeners to both models and builds the components that the add, remove and selection helpers
 * later read. Items move either by the buttons or by drops onto ChooseToList, and each route skips
 * items the destination refuses or already holds.
 */
package com.valvovel.img.experts.search;

import com.valvovel.img.experts.search.model.ChooseEditableListModel;
import com.valvovel.img.query.client.ui.helpers.ArrayEnumeration;
import com.valvovel.img.query.client.ui.helpers.BasicListModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.ListToTreeModel;
import com.valvovel.img.query.client.ui.helpers.SimpleListDataAdapter;
import com.valvovel.img.query.client.ui.helpers.ValuedTreeNode;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

/**
 * Dialog pane for choosing items from a source list into an editable
 * destination list.
 */
public class ChooseListItemsExpert extends DialogPaneComponent {


	/**
	 * Can be called again to swap models: listeners come off the old models and all child
	 * components are removed before the new layout is built. The destination model must not be
	 * null, because a listener is attached to it unconditionally.
	 */
	public void setModels(ListModel fromListModel,
						  EditableListModel toListModel)
	{
		if (m_fromListModel != null) {
			m_fromListModel.removeListDataListener(m_fieldListListener);
		}

		if (m_toListModel != null) {
			m_toListModel.removeListDataListener(m_toListDataListener);
		}

		removeAll();

		m_fromListModel = fromListModel;
		m_toListModel = toListModel;

		// logic assumptions:
		if (m_fromListModel != null) {
			m_fromListModel.addListDataListener(m_fieldListListener);
		}
		m_toListModel.addListDataListener(m_toListDataListener);

		// display the data:
		JScrollPane scrollPaneFrom = new JScrollPane();
		JScrollPane scrollPaneTo = new JScrollPane();

		// The destination model reaches the source component only when it is a
		// ChooseEditableListModel, so the drag-time acceptance checks apply only in that case.
		m_fromList = createFromList(scrollPaneFrom, m_fromListModel,
				(m_toListModel instanceof ChooseEditableListModel)
				? (ChooseEditableListModel) m_toListModel : null);
		m_toList = createToList(scrollPaneTo, m_toListModel);

		scrollPaneFrom.setViewportView(m_fromList);
		scrollPaneFrom.setMinimumSize(new Dimension(5,5));
		scrollPaneTo.setViewportView(m_toList);
		scrollPaneTo.setMinimumSize(new Dimension(5,5));

		JButton addButton = new JButton(">");
		addButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					addFromSelections();
				}
			});
		JButton removeButton = new JButton("<");
		removeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					removeToSelections();
				}
			});

		// The panel takes one button's preferred width, with a height of 100 for its minimum and
		// preferred size, while its maximum height is unbounded.
		Dimension buttonsize = addButton.getPreferredSize();
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());

		addButton.setMaximumSize(buttonsize);
		buttonPanel.add(addButton);
		removeButton.setMaximumSize(buttonsize);
		buttonPanel.add(removeButton);
		// weird hack to get rid of so much space
		buttonsize.height = 100;
		buttonPanel.setMinimumSize(buttonsize);
		buttonPanel.setPreferredSize(buttonsize);
		buttonsize.height = Integer.MAX_VALUE;
		buttonPanel.setMaximumSize(buttonsize);

		// create button column
		JComponent buttonCol = new JPanel();
		buttonCol.setLayout(new BorderLayout());
		buttonCol.add(buttonPanel, BorderLayout.WEST);
		buttonCol.add(scrollPaneTo, BorderLayout.CENTER);


		scrollPaneFrom.setPreferredSize(new Dimension(100, 150));

		setLayout(new BorderLayout());

		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
			scrollPaneFrom,
			buttonCol);

		add(splitPane, BorderLayout.CENTER);
	}


	/**
	 * The fields the destination list starts with: they are put in it while it is empty.
	 */
	public void setDefaultFields(ListModel defaultFields) {
		// Defaults are added in order, without the acceptance or duplicate checks used by
		// addFromSelections. defaultFields is only read when the destination list is empty.
		if (m_toListModel != null && m_toListModel.getSize() == 0)
			for (int i = 0; i < defaultFields.getSize(); i++)
				m_toListModel.addElement(defaultFields.getElementAt(i));
	}

	public ListModel getFromListModel() {
		return m_fromListModel;
	}

	public EditableListModel getToListModel() {
		return m_toListModel;
	}

	/**
	 * Always returns true. With makeValid set, it also clears the modified flag raised by
	 * destination changes.
	 */
	public boolean verify(boolean makeValid) {
		boolean isValid = true;

		if (makeValid) {
			setModified(false);
		}

		return isValid;
	}


	/**
	 * Refused and already present items are skipped, so pressing ">" twice on the same selection
	 * adds nothing the second time. The duplicate check casts the destination model to
	 * BasicListModel.
	 */
	protected void addFromSelections() {
		Enumeration selections = getFromListSelections(m_fromList);
		if (selections == null)
			return;

		int newlyAdded = 0;
		while (selections.hasMoreElements()) {
			Object selItem = selections.nextElement();

			// skip items the destination refuses or already contains
			if ( ((m_toListModel instanceof ChooseEditableListModel)
					&& !((ChooseEditableListModel) m_toListModel).
							canAcceptElement(selItem))
				 || ( ((BasicListModel) m_toListModel).indexOf(selItem) >= 0 ) )
				continue;

			m_toListModel.addElement(selItem);
			++newlyAdded;
		}

		// New items were appended, so they fill the last newlyAdded rows. With 3 rows before and 2
		// added, rows 3 to 4 are selected.
		if (newlyAdded > 0 && (m_toList instanceof JList)) {
			((JList) m_toList).setSelectionInterval(
				m_toListModel.getSize() - newlyAdded,
				m_toListModel.getSize() - 1);
		}
	}


	protected void removeToSelections() {
		int selIndices[] = getToListSelectedIndices(m_toList);
		// Removing from the highest index down keeps the remaining indices valid. With [1, 3],
		// removing 1 first would shift row 3 to 2.
		for (int i = selIndices.length - 1; i >= 0; --i) {
			m_toListModel.removeElementAt(selIndices[i]);
		}
	}


	protected JComponent createFromList(
		Component scrollPane,
		ListModel fromModel, ChooseEditableListModel toModel)
	{
		// The source side here is a ChooseFromTree, with this pane as the drag component and the
		// scroll pane as the drop component.
		return CreateFromTree(this, scrollPane, fromModel, toModel);
	}


	/**
	 * Returns null for any component other than JTree or JList; addFromSelections treats null as
	 * nothing to add.
	 */
	protected Enumeration getFromListSelections(Component fromList) {
		if (fromList instanceof JTree) {
			TreePath paths[] = ((JTree) fromList).getSelectionPaths();
			return new ValuedTreeNode.TreePathValueEnumeration(paths);
		} else if (fromList instanceof JList) {
			Object selValues[] = ((JList) fromList).getSelectedValues();
			return new ArrayEnumeration(selValues);
		}

		// unsupported component type
		return null;
	}


	protected JComponent createToList(Component scrollPane,
									  EditableListModel toListModel)
	{
		// A ChooseToList is used so that dragged choose-expert items can be dropped straight into
		// the destination model.
		JList toList = new ChooseToList();
		toList.setModel(toListModel);
		return toList;
	}


	protected int[] getToListSelectedIndices(Component toList) {
		// Only JList destinations are supported, and Config.Assert checks this before the cast.
		Config.Assert(toList instanceof JList);
		return ((JList) toList).getSelectedIndices();
	}


	/**
	 * Hook run when the source model loses or changes items; it does nothing here.
	 */
	protected void verifyToFields() {}


	// ------------------------------------------------------------------------
	// Static field Transfer Helpers
	//


	protected static ChooseFromTree CreateFromTree(
		Component dragComp, Component dropComp,
		ListModel fromListModel, ChooseEditableListModel toListModel)
	{
    	// The list model is shown as a tree with a hidden root, and several separate items can be
    	// selected at once.
    	ChooseFromTree aTree =
    		new ChooseFromTree(toListModel, dragComp, dropComp, true);

		aTree.setModel(ListToTreeModel.CreateListToTreeModel(fromListModel));
		aTree.getSelectionModel().setSelectionMode(
			TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		aTree.setRootVisible(false);
		return aTree;
	}


	protected static ChooseFromList CreateFromList(
		Component dragComp, Component dropComp,
		ListModel fromListModel, ChooseEditableListModel toListModel)
	{
    	// Plain-list alternative to CreateFromTree, with the same drag and acceptance behaviour.
    	ChooseFromList list = new ChooseFromList(toListModel, dragComp, dropComp);
		list.setModel(fromListModel);
		return list;
	}


	// ------------------------------------------------------------------------
	// Data Members
	//

	protected static final DataFlavor TransferItemFlavor =
			new DataFlavor("application/x-choose-expert-item",
						   "Choose List Items Expert Transfer");

	protected ListModel m_fromListModel;
	protected EditableListModel m_toListModel;
	protected JComponent m_fromList;
	protected JComponent m_toList;

    /**
     * Each change reported to changed() marks the pane modified.
     */
    protected ListDataListener m_toListDataListener = new SimpleListDataAdapter()
	{
		public void changed(ListDataEvent e) {
			setModified(true);
		}
	};

    protected ListDataListener m_fieldListListener = new SimpleListDataAdapter()
	{
		public void changed(ListDataEvent e) {
			// Additions to the source model are ignored; any other change type runs
			// verifyToFields.
			if ( e.getType() != ListDataEvent.INTERVAL_ADDED ) {
				verifyToFields();
			}
		}
	};

};
