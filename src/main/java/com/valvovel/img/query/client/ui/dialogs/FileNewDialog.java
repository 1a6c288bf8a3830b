package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.ConnectionDirPanel;
import com.valvovel.img.query.client.ui.DirectoryItemNode;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * New OLAP document: the user picks the cube of the server's directory that the new cube view
 * shows (OK or a double-click).
 */
public class FileNewDialog extends JDialog
{
	static final int DLG_WIDTH = 425;
	static final int DLG_HEIGHT = 300;

	protected ConnectionDirPanel m_dirPanel;
	protected JButton m_okButton;
	protected boolean m_bOK;

	public FileNewDialog(Component parent, QueryResource resource, QueryApplication app)
	{
		super(JOptionPane.getFrameForComponent(parent), resource.getString("FileNewDialog.Title"), true);
		m_dirPanel = new ConnectionDirPanel(resource, app, ConnectionDirectoryTreeModel.FOLDERS | ConnectionDirectoryTreeModel.CUBES);
		m_dirPanel.getTree().addTreeSelectionListener(new TreeSelectionListener()
			{
				public void valueChanged(TreeSelectionEvent e) { m_okButton.setEnabled(isCubeSelected()); }
			});
		m_dirPanel.getTree().addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2 && isCubeSelected())
						close(true);
				}
			});
		m_okButton = new JButton(resource.getString("LABEL.OK"));
		m_okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { close(true); }
			});
		JButton cancel = new JButton(resource.getString("LABEL.Cancel"));
		cancel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { close(false); }
			});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(m_okButton);
		buttons.add(cancel);
		JPanel content = new JPanel(new BorderLayout(5, 5));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		content.add(m_dirPanel, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		getRootPane().setDefaultButton(m_okButton);
		setSize(new Dimension(DLG_WIDTH, DLG_HEIGHT));
		setLocationRelativeTo(parent);
		m_okButton.setEnabled(false);
	}

	/** The selected tree node (a DirectoryItemNode for a directory item), or null. */
	public Object getSelectedNode()
	{
		TreePath path = m_dirPanel.getTree().getSelectionPath();
		return path != null ? path.getLastPathComponent() : null;
	}

	protected boolean isCubeSelected()
	{
		Object node = getSelectedNode();
		return node instanceof DirectoryItemNode
			&& ((DirectoryItemNode)node).getDirectoryItem().getItemType().value() == DirectoryItemType._cube;
	}

	protected void close(boolean ok)
	{
		m_bOK = ok && isCubeSelected();
		setVisible(false);
	}

	public void showDialog()
	{
		m_bOK = false;
		setVisible(true);
	}

	public boolean isOK() { return m_bOK; }

	/** The directory model, which reads the properties of the chosen cube. */
	public ConnectionDirectoryTreeModel getTreeModel() { return m_dirPanel.getModel(); }

	public void dispose()
	{
		if (m_dirPanel.getModel() != null)
			m_dirPanel.freeConnectionDirectory();
		super.dispose();
	}
}
