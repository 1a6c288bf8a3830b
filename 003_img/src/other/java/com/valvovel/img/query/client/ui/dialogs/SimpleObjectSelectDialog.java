/*
 * Shows objects in a single-selection JListEx inside a scroll pane, with an optional titled
 * border, and returns the chosen object. Objects arrive either as a ready ListModel or as an array
 * or Enumeration copied into a new DefaultListModel. That copy is kept sorted by insertion when a
 * CompareHelper is given. Each setObjects call clears the modified flag, and verify always returns
 * true.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.ArrayEnumeration;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.JListEx;
import javax.swing.DefaultListModel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionListener;

import java.awt.BorderLayout;
import java.util.Enumeration;

public class SimpleObjectSelectDialog extends DialogPaneComponent
{
	public SimpleObjectSelectDialog(String headerTitle) 
	{
		m_objectList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setLayout(new BorderLayout());
		if (headerTitle != null)
			setBorder(new TitledBorder(headerTitle));
		add(new JScrollPane(m_objectList), BorderLayout.CENTER);
		// The focus request is deferred to a later event, so it runs after the constructor has
		// returned and the caller has placed the pane.
		SwingUtilities.invokeLater(new Runnable() { public void run() { m_objectList.requestFocus(); } });
	}
	public void setObjects(ListModel objectsModel, boolean keyIsPrefix) 
	{ 
		m_objectList.setModel(objectsModel); 
		m_objectList.setSearchWithKeys(keyIsPrefix); 
		setModified(false);
	}
	/**
	 * Wrapping the array in an ArrayEnumeration lets both overloads share one insertion loop.
	 */
	public void setObjects(Object[] objects, CompareHelper compareHelper, boolean keyIsPrefix) 
	{ setObjects(new ArrayEnumeration(objects), compareHelper, keyIsPrefix); }
	public void setObjects(Enumeration objects, CompareHelper compareHelper, boolean keyIsPrefix)
	{ 
		DefaultListModel model = new DefaultListModel();
		while (objects.hasMoreElements ())
		{
			Object obj = objects.nextElement();
			if (compareHelper != null)
			{
				// This is an insertion sort. Each object goes before the first element it does not
				// compare greater than, so inserting "b" into ["a","c"] stops at i=1 and gives
				// ["a","b","c"]. A new object that equals an existing one lands before it, which
				// reverses input order among equals.
				int i = 0, ub = model.getSize();
				while (i < ub  &&  compareHelper.compare(obj, model.getElementAt(i)) > 0)
					++i;
				model.insertElementAt(obj, i);
			}
			else
				model.addElement(obj);
		}

		setObjects(model, keyIsPrefix);
	}

	public Object getSelectedObject()
	{
		// JList returns null here when no row is selected.
		return m_objectList.getSelectedValue();
	}

	public void setSearchWithKeys(boolean keyIsPrefix) 
	{ m_objectList.setSearchWithKeys(keyIsPrefix); }

	public void addListSelectionListener(ListSelectionListener ls)
	{ m_objectList.addListSelectionListener(ls); }
	public void removeListSelectionListener(ListSelectionListener ls)
	{ m_objectList.removeListSelectionListener(ls); }

// from DialogPaneComponent
	public boolean verify(boolean update) 
	{
		return true;
	}

	protected JListEx m_objectList = new JListEx();

	public static interface CompareHelper
	{
		// should return a positive value if obj1 > obj2, 0 if obj1 == obj2, a negative value if obj1 < obj2
		public int compare(Object obj1, Object obj2);
	}
	public static class StringCompareHelper implements CompareHelper
	{
		public StringCompareHelper() { m_case = true; }
		public StringCompareHelper(boolean caseSensitive) { m_case = caseSensitive; }
		protected boolean m_case;
		/**
		 * Compares toString values. The no-argument constructor is case-sensitive; with false,
		 * both strings are lowercased first, so "Apple" and "apple" compare as 0.
		 */
		public int compare(Object obj1, Object obj2) 
		{
			String s1 = obj1.toString();
			String s2 = obj2.toString();
			if (!m_case)
			{
				s1 = s1.toLowerCase();
				s2 = s2.toLowerCase();
			}
			return s1.compareTo(s2);
		}
	}
}
