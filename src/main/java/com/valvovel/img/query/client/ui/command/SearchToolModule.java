package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.GroupContentViewContext;
import com.valvovel.img.query.client.ui.dialogs.STQuerySearchExpertModel;
import com.valvovel.img.query.client.ui.dialogs.SearchResultSelectedListener;
import com.valvovel.img.query.client.ui.dialogs.SearchTool;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * The search tool of the document in use, shown in its own window over the application. It
 * searches the document's records (within the current group of the active view) and passes the
 * record a user picks to the result listeners.
 */
class SearchToolModule
{
	QueryDocument m_queryDocument;
	protected QueryResource m_queryResource;
	protected Component m_parent;
	protected GroupContentViewContext m_groupContext;
	protected SearchTool m_searchTool;
	protected STQuerySearchExpertModel m_model;
	protected JDialog m_window;
	protected Vector m_resultListeners = new Vector();

	SearchToolModule(Component parent, QueryResource queryResource)
	{
		m_parent = parent;
		m_queryResource = queryResource;
	}

	/**
	 * Takes the document and the view whose current group bounds the search. A new document gets a
	 * new tool, with an empty search; null drops the tool. With moveWindow a shown window is put
	 * back over the parent.
	 */
	void initialize(QueryDocument queryDocument, GroupContentViewContext groupContext, boolean moveWindow)
	{
		if (queryDocument != m_queryDocument)
		{
			hideSearchTool();
			if (m_searchTool != null)
				m_searchTool.dispose();
			if (m_window != null)
				m_window.dispose();
			m_searchTool = null;
			m_window = null;
			m_queryDocument = queryDocument;
			if (queryDocument != null)
			{
				m_searchTool = new SearchTool(queryDocument);
				m_model = new STQuerySearchExpertModel(m_searchTool, queryDocument.getDataDefController().createFilter());
				m_searchTool.setModel(m_model, true);
				for (int i = 0; i < m_resultListeners.size(); i++)
					m_searchTool.addSearchResultSelectedListener((SearchResultSelectedListener)m_resultListeners.elementAt(i));
			}
		}
		m_groupContext = groupContext;
		if (m_model != null)
			m_model.setGroupContentViewContext(groupContext);
		if (moveWindow && m_window != null && m_window.isVisible())
			m_window.setLocationRelativeTo(m_parent);
	}

	void setParentToUse(Component parent)
	{
		m_parent = parent;
		if (m_window != null)
		{
			m_window.dispose();
			m_window = null;
		}
	}

	SearchTool getSearchTool()
	{
		return m_searchTool;
	}

	void showSearchTool()
	{
		if (m_searchTool == null)
			return;
		if (m_window == null)
		{
			m_window = new JDialog(JOptionPane.getFrameForComponent(m_parent), m_queryResource.getString("SearchTool.Title"), false);
			m_window.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
			JButton search = new JButton(m_queryResource.getString("SearchTool.Search"));
			search.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e) { m_searchTool.search(); }
				});
			JButton close = new JButton(m_queryResource.getString("LABEL.Close"));
			close.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e) { hideSearchTool(); }
				});
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttons.add(search);
			buttons.add(close);
			JPanel content = new JPanel(new BorderLayout(5, 5));
			content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			content.add(m_searchTool, BorderLayout.CENTER);
			content.add(buttons, BorderLayout.SOUTH);
			m_window.setContentPane(content);
			m_window.getRootPane().setDefaultButton(search);
			m_window.pack();
			m_window.setLocationRelativeTo(m_parent);
		}
		m_window.setVisible(true);
	}

	void hideSearchTool()
	{
		if (m_window != null)
			m_window.setVisible(false);
	}

	void addSearchResultSelectedListener(SearchResultSelectedListener listener)
	{
		if (m_resultListeners.contains(listener))
			return;
		m_resultListeners.addElement(listener);
		if (m_searchTool != null)
			m_searchTool.addSearchResultSelectedListener(listener);
	}

	void removeSearchResultSelectedListener(SearchResultSelectedListener listener)
	{
		m_resultListeners.removeElement(listener);
		if (m_searchTool != null)
			m_searchTool.removeSearchResultSelectedListener(listener);
	}
}
