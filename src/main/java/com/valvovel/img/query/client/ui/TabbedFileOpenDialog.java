package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The Open dialog: a tab per source of documents (1 the server's documents, 2 the favorites,
 * 4 the history); the tabs shown and the one selected first are given as such bits. A document
 * is opened with OK or a double-click; the getters then describe the document of the selected
 * tab.
 */
public class TabbedFileOpenDialog extends JDialog
{
	public static final int TAB_SERVER = 1;
	public static final int TAB_FAVORITES = 2;
	public static final int TAB_HISTORY = 4;

	static final int DLG_WIDTH = 500;
	static final int DLG_HEIGHT = 350;

	/** The server's report and cube view documents, by folder. */
	static class ServerFileOpenPanel extends JPanel implements TabbedFileOpenComponent
	{
		protected ConnectionDirPanel m_dirPanel;
		protected EventListenerList m_changeListeners = new EventListenerList();
		protected boolean m_hitTarget;

		ServerFileOpenPanel(QueryResource resource, QueryApplication app)
		{
			super(new BorderLayout());
			m_dirPanel = new ConnectionDirPanel(resource, app,
				ConnectionDirectoryTreeModel.FOLDERS | ConnectionDirectoryTreeModel.REPORTS_AND_CUBEVIEWS);
			add(m_dirPanel, BorderLayout.CENTER);
			m_dirPanel.getTree().addTreeSelectionListener(new TreeSelectionListener()
				{
					public void valueChanged(TreeSelectionEvent e) { fireStateChanged(false); }
				});
			m_dirPanel.getTree().addMouseListener(new MouseAdapter()
				{
					public void mouseClicked(MouseEvent e)
					{
						if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2 && getDocumentItem() != null)
							fireStateChanged(true);
					}
				});
		}

		/** The selected report or cube view, or null. */
		protected IDirectoryItem getDocumentItem()
		{
			TreePath path = m_dirPanel.getTree().getSelectionPath();
			if (path == null || !(path.getLastPathComponent() instanceof DirectoryItemNode))
				return null;
			IDirectoryItem item = ((DirectoryItemNode)path.getLastPathComponent()).getDirectoryItem();
			int type = item.getItemType().value();
			return type == DirectoryItemType._report || type == DirectoryItemType._cubeview ? item : null;
		}

		protected void fireStateChanged(boolean hitTarget)
		{
			m_hitTarget = hitTarget;
			ChangeEvent e = new ChangeEvent(this);
			Object[] listeners = m_changeListeners.getListenerList();
			for (int i = listeners.length - 2; i >= 0; i -= 2)
				((ChangeListener)listeners[i + 1]).stateChanged(e);
			m_hitTarget = false;
		}

		public void ShowFileDetail(int nIdx) { }
		public IConnectionDirectory getIConnectionDirectory() { return m_dirPanel.getIConnectionDirectory(); }
		public String getDirItemUID() { IDirectoryItem item = getDocumentItem(); return item != null ? item.getUID() : ""; }
		public String getFilePath() { IDirectoryItem item = getDocumentItem(); return item != null ? item.getLocation() : ""; }
		public String getFriendlyName() { IDirectoryItem item = getDocumentItem(); return item != null ? item.getName() : ""; }
		public int getDocumentOptions() { return 0; }
		public boolean isRemoteDocument() { return true; }
		public void addKeyListener(KeyListener l) { m_dirPanel.getTree().addKeyListener(l); }
		public void removeKeyListener(KeyListener l) { m_dirPanel.getTree().removeKeyListener(l); }
		public void addChangeListener(ChangeListener l) { m_changeListeners.add(ChangeListener.class, l); }
		public void removeChangeListener(ChangeListener l) { m_changeListeners.remove(ChangeListener.class, l); }
		public boolean hitTarget() { return m_hitTarget; }
		public void dispose() { m_dirPanel.freeConnectionDirectory(); }
	}

	/**
	 * Changing a document's database needs the external set-location program of the desktop
	 * installation, which this client does not have: the call fails and the caller tells the user.
	 */
	public static Process setDatabase(String docPathName, String appName, boolean isStandalone) throws Exception
	{
		throw new UnsupportedOperationException("no set-location program for " + docPathName);
	}

	protected JTabbedPane m_tabbedPane = new JTabbedPane();
	protected JButton m_okButton;
	protected boolean m_bOK;

	public TabbedFileOpenDialog(Component parent, QueryResource resource, QueryApplication app,
		int initialTab, int showTabs)
	{
		super(JOptionPane.getFrameForComponent(parent), resource.getString("FileOpenDialog.Title"), true);
		ChangeListener hit = new ChangeListener()
			{
				public void stateChanged(ChangeEvent e)
				{
					updateOK();
					if (((TabbedFileOpenComponent)e.getSource()).hitTarget())
						close(true);
				}
			};
		if ((showTabs & TAB_SERVER) != 0)
			addTab(resource.getString("FileOpenDialog.Tab.Server"), new ServerFileOpenPanel(resource, app), initialTab == TAB_SERVER, hit);
		if ((showTabs & TAB_FAVORITES) != 0)
			addTab(resource.getString("FileOpenDialog.Tab.Favorites"), new FavoriteFileOpenPanel(resource, app, app.getFavoriteModel(), false), initialTab == TAB_FAVORITES, hit);
		if ((showTabs & TAB_HISTORY) != 0)
			addTab(resource.getString("FileOpenDialog.Tab.History"), new FavoriteFileOpenPanel(resource, app, app.getHistoryModel(), false), initialTab == TAB_HISTORY, hit);
		m_tabbedPane.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent e) { updateOK(); }
			});

		m_okButton = new JButton(resource.getString("FileOpenDialog.OK"));
		m_okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { close(true); }
			});
		JButton cancel = new JButton(resource.getString("FileOpenDialog.Cancel"));
		cancel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { close(false); }
			});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(m_okButton);
		buttons.add(cancel);
		JPanel content = new JPanel(new BorderLayout(5, 5));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		content.add(m_tabbedPane, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		getRootPane().setDefaultButton(m_okButton);
		setSize(new Dimension(DLG_WIDTH, DLG_HEIGHT));
		setLocationRelativeTo(parent);
		updateOK();
	}

	protected void addTab(String title, TabbedFileOpenComponent tab, boolean selected, ChangeListener hit)
	{
		tab.addChangeListener(hit);
		m_tabbedPane.addTab(title, (Component)tab);
		if (selected)
			m_tabbedPane.setSelectedComponent((Component)tab);
	}

	protected TabbedFileOpenComponent getSelectedTab()
	{
		return (TabbedFileOpenComponent)m_tabbedPane.getSelectedComponent();
	}

	/** OK needs a document in the selected tab. */
	protected void updateOK()
	{
		TabbedFileOpenComponent tab = getSelectedTab();
		m_okButton.setEnabled(tab != null && tab.getFilePath() != null && tab.getFilePath().length() > 0);
	}

	protected void close(boolean ok)
	{
		m_bOK = ok && getSelectedTab() != null && getFilePath().length() > 0;
		setVisible(false);
	}

	public void showDialog()
	{
		m_bOK = false;
		setVisible(true);
	}

	public boolean isOK() { return m_bOK; }
	public String getFilePath() { return getSelectedTab().getFilePath(); }
	public String getDirItemUID() { return getSelectedTab().getDirItemUID(); }
	public String getFriendlyName() { return getSelectedTab().getFriendlyName(); }
	public boolean isRemoteDocument() { return getSelectedTab().isRemoteDocument(); }
	public int getDocumentOptions() { return getSelectedTab().getDocumentOptions(); }

	public void dispose()
	{
		for (int i = 0; i < m_tabbedPane.getTabCount(); i++)
			((TabbedFileOpenComponent)m_tabbedPane.getComponentAt(i)).dispose();
		m_tabbedPane.removeAll();
		super.dispose();
	}
}
