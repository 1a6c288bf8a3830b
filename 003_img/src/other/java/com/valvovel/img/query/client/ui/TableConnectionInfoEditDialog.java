/*
 * A modal-style editor for the user id and password of every table in a database. The constructor
 * asks the controller to build one connection info per table from that table's own, and shows the
 * tables by alias in a tree. Selecting tables loads their common values into the two text fields,
 * and edited values are written back to the previously selected tables on each selection change
 * and on OK. Apply All writes the field text to every table at once. Callers read isOK to learn
 * which button closed the dialog and getConnectionInfos for the edited objects.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class TableConnectionInfoEditDialog
		extends WindowsDialog
		implements ActionListener, TreeSelectionListener {
	// Layout constants
	static final int LEFT_MARGIN = 8;
	static final int RIGHT_MARGIN = 8;
	static final int TOP_MARGIN = 8;
	static final int BOTTOM_MARGIN = 10;

	static final int V_GAP = 6;
	static final int H_GAP = 6;
	static final int BUTTON_HGAP = 4;

	static final int DLG_WIDTH = 465;
	static final int DLG_HEIGHT = 200;

	static final int LABEL_TEXT_INDENT = 20;
	static final int LABEL_TEXT_GAP = 12;

	static final int TEXT_WIDTH = 186;
	static final int TEXT_TOP_SPACING = 2;
	static final int TEXT_BOTTOM_SPACING = 2;

	static final int TREE_WIDTH = 155;

	// Data
	protected IDatabase m_database;
	/**
	 * Root of the tree model; it pairs each table alias with its connection info by index and is
	 * the only store of the edited values.
	 */
	protected ConnectionInfoArrayNode m_connectionInfoTreeRootNode;
	protected JTree m_jtreeConnectionInfos;
	protected JLabel m_jlabelUserId;
	protected JLabel m_jlabelPassword;
	protected JTextField m_jtextUserId;
	protected JPasswordField m_jtextPassword;
	protected JButton m_jbuttonApplyAll;
	protected JButton m_jbuttonOK;
	protected JButton m_jbuttonCancel;

	/**
	 * Tree paths whose fields are currently shown; saveChanges writes into these, and it is null
	 * while nothing is selected.
	 */
	protected TreePath[] m_aryTreePaths;
	/**
	 * Set by any text edit, and cleared at the end of valueChanged so its own setText calls do not
	 * count as edits.
	 */
	protected boolean m_bTextChanged = false;
	protected boolean m_bOK = false;
	/**
	 * The merged values last put into the fields, kept so saveChanges can tell a field the user
	 * changed from one left as loaded.
	 */
	protected String m_strShownUserId;
	protected String m_strShownPassword;


	public TableConnectionInfoEditDialog(final Component componentAnchor, final QueryResource resource, final IDatabase database, final DataDefController controller) {
		super(componentAnchor);

		// Set dialog title
		setTitle(resource.getString("TableConnectionInfoEditDialog.Title"));

		// Initialize the tree
        m_database = database;

		// Names and connection infos share the same index n, which the root node relies on to
		// match each alias with its table.
		int nTables = database.getTableCount();
		
		String[] aryNames = new String[nTables];
	    IConnectionInfo[] aryConnectionInfos = new IConnectionInfo[nTables];

	    for (int n=0; n<nTables; n++) {
	        ITable table = database.getTables(n);
	        aryNames[n] = table.getAlias();
	        aryConnectionInfos[n] = controller.createConnectionInfo(table.getConnectionInfo());
	    }

		// The root must exist before createControls, which builds the JTree from it.
		m_connectionInfoTreeRootNode = new ConnectionInfoArrayNode(aryNames, aryConnectionInfos);

		// Create and layout the controls
		createControls(resource);
		layoutControls();

		// Selecting the first row fires valueChanged, which fills the text fields with that
		// table's values before the dialog is shown.
		m_jtreeConnectionInfos.setSelectionRow(0);

		// Set up keyboard listeners
		final KeyListener keyListener = new KeyListener() {
			public void keyPressed(final KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// enter key = OK button
					m_jbuttonOK.doClick();
				}
			}

			public void keyReleased(final KeyEvent e) {
			}

			public void keyTyped(final KeyEvent e) {
			}
		};
		m_jtreeConnectionInfos.addKeyListener(keyListener);
		m_jtextUserId.addKeyListener(keyListener);
		m_jtextPassword.addKeyListener(keyListener);
		this.addKeyListener(keyListener);

		// Set up document listeners
		DocumentListener documentListener = new DocumentListener() {
			public void insertUpdate(final DocumentEvent e) {
				onTextChanged();
			}

			public void removeUpdate(final DocumentEvent e) {
				onTextChanged();
			}

			public void changedUpdate(final DocumentEvent e) {
				onTextChanged();
			}
		};
		m_jtextUserId.getDocument().addDocumentListener(documentListener);
		m_jtextPassword.getDocument().addDocumentListener(documentListener);

		DialogUtilities.centerComponent(this, componentAnchor);
	}


	public boolean isOK() {
		return m_bOK;
	}


	public IConnectionInfo[] getConnectionInfos() {
	    return m_connectionInfoTreeRootNode.getConnectionInfos();
	}

	
	/**
	 * Each button's resource key doubles as its action command, which actionPerformed compares to
	 * tell the buttons apart.
	 */
	protected void createControls(final QueryResource resource) {
		// Create buttons
		m_jbuttonApplyAll = new JButton();

		final String strOK = "TableConnectionInfoEditDialog.ApplyAll";
		initButton(m_jbuttonApplyAll, resource, strOK);

		// Create labels
		final String strUserId = resource.getString("TableConnectionInfoEditDialog.UserId");
		final String strPassword = resource.getString("TableConnectionInfoEditDialog.Password");

		m_jlabelUserId = new JLabel(strUserId, SwingConstants.LEFT);
		m_jlabelPassword = new JLabel(strPassword, SwingConstants.LEFT);

		// Create text fields
		m_jtextUserId = new JTextField();
		m_jtextPassword = new JPasswordField();

		// Align labels equally
		DialogUtilities.makeControlsSameSize(0, 0, new JComponent[]{m_jlabelUserId, m_jlabelPassword});

		// Make edits slightly taller
		Insets margins = m_jtextUserId.getMargin();

		margins.top = Math.max(margins.top, TEXT_TOP_SPACING);
		margins.bottom = Math.max(margins.bottom, TEXT_BOTTOM_SPACING);

		m_jtextUserId.setMargin(margins);
		m_jtextPassword.setMargin(margins);

		// Align edits equally
		DialogUtilities.makeControlsSameSize(0, 0, new JComponent[]{m_jtextUserId, m_jtextPassword});

		// Create the tree
		m_jtreeConnectionInfos = new JTree(m_connectionInfoTreeRootNode);

		m_jtreeConnectionInfos.setRootVisible(false);
		m_jtreeConnectionInfos.setShowsRootHandles(false);

		// The first two child nodes of the root are expanded so their entries show without a
		// click.
		TreePath path = new TreePath(m_connectionInfoTreeRootNode.getChild(0).getPath());

		m_jtreeConnectionInfos.expandPath(path);

		TreePath path2 = new TreePath(m_connectionInfoTreeRootNode.getChild(1).getPath());

		m_jtreeConnectionInfos.expandPath(path2);
		m_jtreeConnectionInfos.addTreeSelectionListener(this);

		// Create the tree renderer
		WindowsTreeRenderer treeRenderer = new ConnectionInfoTreeRenderer(resource);

		// The renderer is attached to the tree through setTree rather than installed here.
		treeRenderer.setTree(m_jtreeConnectionInfos);

		// Create OK and Cancel buttons
		m_jbuttonOK = new JButton();

		String strOKCommand = "TableConnectionInfoEditDialog.OK";

		initButton(m_jbuttonOK, resource, strOKCommand);

		m_jbuttonCancel = new JButton();

		String strCancelCommand = "TableConnectionInfoEditDialog.Cancel";

		initButton(m_jbuttonCancel, resource, strCancelCommand);

		// Align OK and Cancel buttons equally
        DialogUtilities.makeControlsSameSize(0, 0, new JComponent[]{m_jbuttonOK, m_jbuttonCancel});
	}


	/**
	 * The tree sits in a fixed 155-pixel-wide column on the left, the user id, password and Apply
	 * All rows stack at the top right, and OK and Cancel sit bottom right, pushed there by
	 * horizontal glue.
	 */
	protected void layoutControls() {
		JPanel jpanelContent = new JPanel();

		jpanelContent.setLayout(new BorderLayout(H_GAP, V_GAP));
		jpanelContent.setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN));

		setContentPane(jpanelContent);

		// Create and layout the connection panel (scroll bars shown as needed)
		JScrollPane scrollTree = new JScrollPane(20, 30);

		scrollTree.setViewportView(m_jtreeConnectionInfos);
		scrollTree.setBorder(null);
		scrollTree.setViewportBorder(WindowsBevelBorder.createLoweredBorder());
		scrollTree.setMinimumSize(new Dimension(TREE_WIDTH, 0));
		scrollTree.setPreferredSize(new Dimension(TREE_WIDTH, 0));

		JPanel jpanelUserId = new JPanel();

		jpanelUserId.setLayout(new BoxLayout(jpanelUserId, BoxLayout.X_AXIS));
		jpanelUserId.add(m_jlabelUserId);
		jpanelUserId.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
		jpanelUserId.add(m_jtextUserId);

		JPanel jpanelPassword = new JPanel();

		jpanelPassword.setLayout(new BoxLayout(jpanelPassword, BoxLayout.X_AXIS));
		jpanelPassword.add(m_jlabelPassword);
		jpanelPassword.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
		jpanelPassword.add(m_jtextPassword);

		JPanel jpanelApplyAll = new JPanel();

		jpanelApplyAll.setLayout(new BoxLayout(jpanelApplyAll, BoxLayout.X_AXIS));
		jpanelApplyAll.add(Box.createHorizontalGlue());
		jpanelApplyAll.add(m_jbuttonApplyAll);

		JPanel jpanelGroups = new JPanel();

		jpanelGroups.setLayout(new BoxLayout(jpanelGroups, BoxLayout.Y_AXIS));
		jpanelGroups.add(jpanelUserId);
		jpanelGroups.add(Box.createVerticalStrut(V_GAP));
		jpanelGroups.add(jpanelPassword);
		jpanelGroups.add(Box.createVerticalStrut(V_GAP));
		jpanelGroups.add(jpanelApplyAll);

		JPanel jpanelOKCancel = new JPanel();

		jpanelOKCancel.setLayout(new BoxLayout(jpanelOKCancel, BoxLayout.X_AXIS));
		jpanelOKCancel.add(Box.createHorizontalGlue());

		jpanelOKCancel.add(m_jbuttonOK);
		jpanelOKCancel.add(Box.createHorizontalStrut(BUTTON_HGAP));
		jpanelOKCancel.add(m_jbuttonCancel);

		JPanel jpanelRight = new JPanel();

		jpanelRight.setLayout(new BorderLayout());
		jpanelRight.add(jpanelGroups, BorderLayout.NORTH);
		jpanelRight.add(Box.createVerticalGlue(), BorderLayout.CENTER);

		jpanelContent.add(scrollTree, BorderLayout.WEST);
		jpanelContent.add(jpanelRight, BorderLayout.CENTER);
		jpanelContent.add(jpanelOKCancel, BorderLayout.SOUTH);

		setSize(DLG_WIDTH, DLG_HEIGHT);
		validate();
	}


	/**
	 * The same key serves both as action command and as the resource lookup for the label text,
	 * and this dialog listens to every button set up here.
	 */
	protected void initButton(final AbstractButton buttonTarget, final QueryResource resource, final String strCommand) {
		buttonTarget.setActionCommand(strCommand);

		String strLabel = resource.getString(strCommand);

		buttonTarget.setLabel(strLabel);
		buttonTarget.addActionListener(this);
	}


	protected void onTextChanged() {
		m_bTextChanged = true;
	}


	/**
	 * Writes the text fields to the tables that were selected before the current change. This is
	 * skipped when no text was edited, and a field is written only if its text differs from what
	 * was shown, so a mixed selection whose fields were blanked does not wipe the existing values.
	 */
	protected void saveChanges() {
		if (!m_bTextChanged || m_aryTreePaths == null)
			return;

		String strUserId = m_jtextUserId.getText();
		String strPassword = m_jtextPassword.getText();

		for (int i = 0; i < m_aryTreePaths.length; i++) {
			TreePath treePath = m_aryTreePaths[i];

			Object objPath = treePath.getLastPathComponent();

			// The node comes from the selection being left, not the new one, since valueChanged
			// calls this before reading the new selection.
			IConnectionInfo connectionInfo = m_connectionInfoTreeRootNode.getChildConnectionInfo(objPath);

			if (!strUserId.equals(m_strShownUserId))
				connectionInfo.setUserName(strUserId);
			if (!strPassword.equals(m_strShownPassword))
				connectionInfo.setPassword(strPassword);
		}
	}


	/**
	 * Saving must come before the fields are reloaded, or the edits made for the old selection
	 * would be overwritten by the new selection's values.
	 */
	public void valueChanged(final TreeSelectionEvent evt) {
		// Save changes
		saveChanges();

		// Get the new selection paths
		String strUserId = null;
		String strPassword = null;

		TreePath[] aryPath = m_jtreeConnectionInfos.getSelectionPaths();

		// An empty selection yields no paths
		if (aryPath != null) {
			for (int i = 0; i < aryPath.length; i++) {
				TreePath treePath = aryPath[i];

				Object objPath = treePath.getLastPathComponent();

				IConnectionInfo connectionInfo = m_connectionInfoTreeRootNode.getChildConnectionInfo(objPath);

				// The first-value branch runs while both are still null, so if a table yields null
				// for both user name and password, the next selected table supplies the starting
				// values.
				if (strUserId == null && strPassword == null) {
					// Get initial user id and password
					strUserId = connectionInfo.getUserName();
					strPassword = connectionInfo.getPassword();
				} else {
					// Get other user ids and passwords - if different, clear the text fields
					if (strUserId != null && strUserId != "") {
						// Values are compared ignoring case, and once a field becomes empty it
						// stays empty for the rest of the selection. For tables with user names
						// "sa", "SA" and "bob", the field starts as "sa", still matches at "SA"
						// and is blanked at "bob".
						if (!strUserId.equalsIgnoreCase(connectionInfo.getUserName()))
							strUserId = "";
					}

					if (strPassword != null && strPassword != "") {
						if (!strPassword.equalsIgnoreCase(connectionInfo.getPassword()))
							strPassword = "";
					}
				}
			}
		}

		// Set the text
		if (strUserId == null)
			strUserId = "";
		if (strPassword == null)
			strPassword = "";

		// These setText calls fire the document listener and set m_bTextChanged, which is cleared
		// again below.
		m_jtextUserId.setText(strUserId);
		m_jtextPassword.setText(strPassword);
		m_strShownUserId = strUserId;
		m_strShownPassword = strPassword;

		m_aryTreePaths = aryPath;
		// Clearing the flag after the fields are loaded means only user edits made from now on are
		// saved for this selection.
		m_bTextChanged = false;
	}


	public void actionPerformed(final ActionEvent evt) {
		// OK button
		if (evt.getActionCommand().equals(m_jbuttonOK.getActionCommand())) {
			saveChanges();
			m_bOK = true;
			closeDialog();
			return;
		}

		// Cancel button
		if (evt.getActionCommand().equals(m_jbuttonCancel.getActionCommand())) {
			m_bOK = false;
			closeDialog();
			return;
		}

		// Apply All button
		if (evt.getActionCommand().equals(m_jbuttonApplyAll.getActionCommand())) {
			String strUserId = m_jtextUserId.getText();
			String strPassword = m_jtextPassword.getText();

			IConnectionInfo[] connectionInfos = m_connectionInfoTreeRootNode.getConnectionInfos();
			
			for (int i = 0; i < connectionInfos.length; i++) {
				IConnectionInfo connectionInfo = connectionInfos[i];
				connectionInfo.setUserName(strUserId);
				connectionInfo.setPassword(strPassword);
			}

			return;
		}
	}
}
