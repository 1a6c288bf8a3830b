package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Save As dialog for the server: the user picks a folder of the server's directory (or a
 * document of the document's kind, whose folder and title are then taken) and types the title.
 * Document type 1 is a report document, 2 a cube view document.
 */
public class FileSaveAsDialog extends JDialog
{
	static final int DLG_WIDTH = 450;
	static final int DLG_HEIGHT = 320;

	protected ConnectionDirPanel m_dirPanel;
	protected JTextField m_titleField = new JTextField();
	protected JButton m_okButton;
	protected int m_docItemType;
	protected boolean m_bOK;

	/**
	 * @param prompt true when the document already has a name, which is offered as the title.
	 */
	public FileSaveAsDialog(Component parent, QueryResource resource, QueryApplication app, boolean prompt, int docType)
	{
		super(JOptionPane.getFrameForComponent(parent), resource.getString("FileSaveAsDialog.Title"), true);
		m_docItemType = docType == 2 ? DirectoryItemType._cubeview : DirectoryItemType._report;
		m_dirPanel = new ConnectionDirPanel(resource, app, ConnectionDirectoryTreeModel.FOLDERS
			| (docType == 2 ? ConnectionDirectoryTreeModel.CUBEVIEWS : ConnectionDirectoryTreeModel.REPORTS));
		if (prompt && app.getActiveDocument() != null && app.getActiveDocument().getDocumentName() != null)
			m_titleField.setText(app.getActiveDocument().getDocumentName());

		m_dirPanel.getTree().addTreeSelectionListener(new TreeSelectionListener()
			{
				public void valueChanged(TreeSelectionEvent e)
				{
					IDirectoryItem item = getSelectedItem();
					if (item != null && item.getItemType().value() == m_docItemType)
						m_titleField.setText(item.getName());
					updateOK();
				}
			});
		m_titleField.getDocument().addDocumentListener(new DocumentListener()
			{
				public void insertUpdate(DocumentEvent e) { updateOK(); }
				public void removeUpdate(DocumentEvent e) { updateOK(); }
				public void changedUpdate(DocumentEvent e) { updateOK(); }
			});

		m_okButton = new JButton(resource.getString("FileSaveAsDialog.OK"));
		m_okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { close(true); }
			});
		JButton cancel = new JButton(resource.getString("FileSaveAsDialog.Cancel"));
		cancel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { close(false); }
			});
		Box titleBox = Box.createHorizontalBox();
		titleBox.add(new JLabel(resource.getString("FileSaveAsDialog.Label")));
		titleBox.add(Box.createHorizontalStrut(8));
		titleBox.add(m_titleField);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(m_okButton);
		buttons.add(cancel);
		JPanel south = new JPanel(new BorderLayout(5, 5));
		south.add(titleBox, BorderLayout.NORTH);
		south.add(buttons, BorderLayout.SOUTH);
		JPanel content = new JPanel(new BorderLayout(5, 5));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		content.add(m_dirPanel, BorderLayout.CENTER);
		content.add(south, BorderLayout.SOUTH);
		setContentPane(content);
		getRootPane().setDefaultButton(m_okButton);
		setSize(new Dimension(DLG_WIDTH, DLG_HEIGHT));
		setLocationRelativeTo(parent);
		updateOK();
	}

	protected DirectoryItemNode getSelectedNode()
	{
		TreePath path = m_dirPanel.getTree().getSelectionPath();
		return path != null && path.getLastPathComponent() instanceof DirectoryItemNode
			? (DirectoryItemNode)path.getLastPathComponent() : null;
	}

	protected IDirectoryItem getSelectedItem()
	{
		DirectoryItemNode node = getSelectedNode();
		return node != null ? node.getDirectoryItem() : null;
	}

	/** The folder to save into: the selected folder, or the folder of the selected document. */
	protected IDirectoryItem getFolder()
	{
		for (TreeNode node = getSelectedNode(); node instanceof DirectoryItemNode; node = node.getParent())
		{
			IDirectoryItem item = ((DirectoryItemNode)node).getDirectoryItem();
			if (item.getItemType().value() == DirectoryItemType._folder)
				return item;
		}
		return null;
	}

	protected void updateOK()
	{
		m_okButton.setEnabled(getFolder() != null && getFileTitle().length() > 0);
	}

	protected void close(boolean ok)
	{
		m_bOK = ok && getFolder() != null && getFileTitle().length() > 0;
		setVisible(false);
	}

	public void showDialog()
	{
		m_bOK = false;
		setVisible(true);
	}

	public boolean isOK() { return m_bOK; }
	public String getFileTitle() { return m_titleField.getText().trim(); }

	/** The UID of the folder the document is saved in. */
	public String getDirItemUID()
	{
		IDirectoryItem folder = getFolder();
		return folder != null ? folder.getUID() : null;
	}

	public IConnectionDirectory getIConnectionDirectory() { return m_dirPanel.getIConnectionDirectory(); }

	public void dispose()
	{
		if (m_dirPanel.getModel() != null)
			m_dirPanel.freeConnectionDirectory();
		super.dispose();
	}
}
