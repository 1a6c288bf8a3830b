/*
 * Shows dialog pages as tabs of a JTabbedPane. The superclass's m_dialogComponents list and the
 * tabs are kept in the same order, so an index names the same page in both. Tab changes pass
 * through an AskSingleSelectionModel whose select hook answers with canSwitchToPage, which asks
 * the page being left to verify(false). After a change, stateChanged reports the new index to
 * switchedToPage, an empty hook for subclasses.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.DefaultSingleSelectionModel;
import javax.swing.JTabbedPane;
import javax.swing.SingleSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

public class MultiDialogPaneComponent
	extends DialogPaneComponentWrapper
	implements ChangeListener {

	public MultiDialogPaneComponent() {
		super(false);
		// The listener is attached to the pane, which forwards change events from whichever model
		// it holds, so it still fires after setModel replaces the model.
		m_tabbedPane.addChangeListener(this);
		m_tabbedPane.setModel(m_singleSelectModel);

		setLayout(new BorderLayout());
		add(m_tabbedPane, BorderLayout.CENTER);
	}

	//
	// dialog page operation
	//
	public void addDialogPage(Component comp, String pageLabel) {
		// A component may appear only once, because pages are looked up by component identity to
		// find their index.
		Config.Assert(super.m_dialogComponents.indexOf(comp) == -1);
		addDialogComponent(comp);

		m_tabbedPane.addTab(pageLabel, comp);

		Config.Assert(super.m_dialogComponents.size() == m_tabbedPane.getTabCount());
	}

	public void removeDialogPage(Component comp) {
		Config.Assert(super.m_dialogComponents.indexOf(comp) >= 0);
		removeDialogComponent(comp);
		// remove(Component) takes away the tab holding comp, which keeps the list and the tab
		// count equal.
		m_tabbedPane.remove(comp);

		Config.Assert(super.m_dialogComponents.size() == m_tabbedPane.getTabCount());
	}

	public void removeAllPages() {
		removeAllDialogComponents();
		// Tabs are removed from the last index down, so the indexes still to be removed don't
		// shift during the loop.
		for (int i=m_tabbedPane.getTabCount()-1; i>=0; i--) {
			m_tabbedPane.removeTabAt(i);
		}
	}

	public int indexOfDialogPage(Component comp) {
		return super.m_dialogComponents.indexOf(comp);
	}

	public void gotoDialogPage(Component comp) {
		// An unknown component yields -1, which is passed to the selection model unchanged.
		gotoDialogPage(super.m_dialogComponents.indexOf(comp));
	}

	public void gotoDialogPage(int index) {
		m_singleSelectModel.setSelectedIndex(index);
	}

	public int getCurrentPage() {
		DefaultSingleSelectionModel model = m_singleSelectModel;
		return model.getSelectedIndex();
	}

	protected boolean canSwitchToPage(int fromIndex, int toIndex) {
		Component comp;
		// When no page is selected (index -1) or the current page does not implement
		// DialogPaneComponentInterface, the switch is allowed. toIndex is not examined.
		if (fromIndex >= 0 && (comp = getDialogComponent(fromIndex)) instanceof DialogPaneComponentInterface) {
			DialogPaneComponentInterface diaComp = (DialogPaneComponentInterface) comp;
			return diaComp.verify(false);
		}

		return true;
	}

	protected void switchedToPage(int index) {
	}

	//
	// JTabbedPane
	//
	JTabbedPane m_tabbedPane = new JTabbedPane();


	//
	// ChangeListener implementation
	//
	public void stateChanged(ChangeEvent ev) {
		DefaultSingleSelectionModel model = m_singleSelectModel;
		switchedToPage(model.getSelectedIndex());
	}

	//
	// AskSingleSelectionModel
	//
	AskSingleSelectionModel m_singleSelectModel = new AskSingleSelectionModel() {
			// fromIndex is read before the selection changes, so the check applies to the page
			// being left.
			public boolean select(int toIndex) { int fromIndex = getSelectedIndex();
				// first check if the data is valid
				if (canSwitchToPage(fromIndex, toIndex)) {
					return true;
				}

				return false;
			}
	};

}
