/*
 * Shows objects in a single-selection list inside a scroll pane and reports which one the user
 * picked. The setObjects overloads funnel into one another: an array is wrapped as an enumeration,
 * the enumeration is copied into a DefaultListModel (sorted when a CompareHelper is given), and
 * the ListModel overload installs it and clears the modified flag. The constructor queues a focus
 * request for the list so that keyboard search works as soon as the pane is shown.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.ui.helpers.ArrayEnumeration;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.JListEx;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionListener;

import java.awt.BorderLayout;
import java.util.Enumeration;

public class SimpleObjectSelectDialog extends DialogPaneComponent
{
	public interface CompareHelper {
		public int compare(Object o1, Object o2);
	}

	/**
	 * Orders items by their toString() text; with caseSensitive false both strings are lowercased
	 * first, so "Beta" and "beta" compare equal. The no-argument constructor is case sensitive.
	 */
	public static class StringCompareHelper implements CompareHelper {
		public StringCompareHelper() { m_case = true; }
		public StringCompareHelper(boolean caseSensitive) { m_case = caseSensitive; }
		
		public int compare(Object o1, Object o2) {
			String s1 = o1.toString();
			String s2 = o2.toString();
			if (!m_case) {
				s1 = s1.toLowerCase();
				s2 = s2.toLowerCase();
			}
			return s1.compareTo(s2);
		}
		
	protected boolean m_case;
	}

	public SimpleObjectSelectDialog(String title) {
		m_objectList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		setLayout(new BorderLayout());
		if (title != null) {
			setBorder(new TitledBorder(title));
		}
		WindowsScrollPane sp = new WindowsScrollPane(m_objectList);
		add(sp, BorderLayout.CENTER);
		// Deferred to the event queue so the request runs after the caller has had the chance to
		// put the pane into a window; a focus request on a component that is not yet shown has no
		// effect.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				m_objectList.requestFocus();
			}
		});
	}
	
	// just convenience methods for setting objects in the list box
	public void setObjects(ListModel listModel, boolean incrementalSearch) {
		m_objectList.setModel(listModel);
		m_objectList.setSearchWithKeys(incrementalSearch);
		// Loading new items is not a user edit, so the pane is marked unmodified.
		setModified(false);
	}

	public void setObjects(Object[] objects, CompareHelper helper, boolean incrementalSearch) {
		setObjects(new ArrayEnumeration(objects), helper, incrementalSearch);
	}
	
	/**
	 * With a helper this is an insertion sort, O(n²) in the item count: each object goes before
	 * the first element it is not greater than. Inserting "b" into [a, c] advances past "a", stops
	 * at "c" and gives [a, b, c]; an object equal to an existing one lands before it, so later
	 * duplicates precede earlier ones. Without a helper the enumeration order is kept.
	 */
	public void setObjects(Enumeration objects, CompareHelper helper, boolean incrementalSearch) {
		DefaultListModel lm = new DefaultListModel();
		while (objects.hasMoreElements()) {
			Object obj = objects.nextElement();
			if (helper != null) {
				int size = lm.getSize();
				int idx = 0;
				while (idx < size && helper.compare(obj, lm.getElementAt(idx)) > 0) {
					++idx;
				}
				lm.insertElementAt(obj, idx);
			}
			else {
				lm.addElement(obj);
			}
		}
		setObjects(lm, incrementalSearch);
	}
	
	public Object getSelectedObject() {
		return m_objectList.getSelectedValue();
	}
	
	public void setSearchWithKeys(boolean on) { m_objectList.setSearchWithKeys(on); }
	public void addListSelectionListener(ListSelectionListener l) { m_objectList.addListSelectionListener(l); }	
	public void removeListSelectionListener(ListSelectionListener l) { m_objectList.removeListSelectionListener(l); }	
	
	/**
	 * The selection needs no validation, so verification always passes.
	 */
	public boolean verify(boolean doAccept) { return true; }

protected JListEx m_objectList = new JListEx();
}
