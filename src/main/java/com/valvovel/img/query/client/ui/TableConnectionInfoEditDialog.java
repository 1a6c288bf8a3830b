/*
 * Dialog for editing the user id and password of every table connection in a database. The
 * constructor asks the controller for one connection info per table and pairs each with its table
 * alias in a ConnectionInfoArrayNode, which a tree displays; it then selects the first row.
 * Selecting nodes fills the two fields from the selection. Edits are written back to the
 * previously selected nodes when the selection changes or OK is pressed, and Apply All writes the
 * fields to every connection at once. Callers check isOK and read the edited objects through
 * getConnectionInfos.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class TableConnectionInfoEditDialog extends WindowsDialog
	implements ActionListener, TreeSelectionListener
{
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
	static final int TEXT_SPACING_LEFT = 2;
	static final int TEXT_SPACING_RIGHT = 2;

	static final int TREE_WIDTH = 155;

	protected IDatabase m_database;
	protected ConnectionInfoArrayNode m_connectionInfoTreeRootNode;
	protected JTree m_jtreeConnectionInfos;
	protected JLabel m_jlabelUserId;
	protected JLabel m_jlabelPassword;
	protected  JTextField m_jtextUserId;
	protected  JPasswordField m_jtextPassword;
	protected JButton m_jbuttonApplyAll;
	protected JButton m_jbuttonOK;
	protected JButton m_jbuttonCancel;


	/**
	 * Paths that were selected when the fields were last filled; saveChanges writes edits to these
	 * rather than to the current selection.
	 */
	protected TreePath [] m_aryTreePaths;
	/**
	 * Set by any edit to either field and cleared after each refill, so saveChanges skips writing
	 * when nothing was typed.
	 */
	protected boolean m_bTextChanged = false;
	/**
	 * These two flags record which field was edited, so saveChanges overwrites only that value and
	 * leaves the other as it was on each connection.
	 */
	protected boolean m_bUserIdChanged = false;
	protected boolean m_bPasswordChanged = false;
	/**
	 * Set true only by OK; Cancel sets it false, and closing through the window control hides the
	 * dialog with this still false.
	 */
	protected boolean m_bOK = false;

	public TableConnectionInfoEditDialog(
			Component parent, QueryResource queryResource,
			IDatabase database, DataDefController controller)
	{
		super(parent);
		setTitle(
			queryResource.getString("TableConnectionInfoEditDialog.Title"));

		m_database = database;

		// Both arrays are indexed by table position, which pairs each alias with its connection
		// info.
		int nTableCount = m_database.getTableCount();
		String [] arySchemaAliases = new String[nTableCount];
		IConnectionInfo [] aryConnectionInfos = new IConnectionInfo[nTableCount];
		for(int i = 0; i < nTableCount; i++)
		{
			ITable tbl = m_database.getTables(i);
			arySchemaAliases[i] = tbl.getAlias();
			aryConnectionInfos[i] = controller.createConnectionInfo(tbl.getConnectionInfo());
		}

		// initialize tree nodes
		m_connectionInfoTreeRootNode =
			new ConnectionInfoArrayNode(arySchemaAliases, aryConnectionInfos);

		//
		// create controls
		//
		createControls(queryResource);

		//
		// layout controls
		//
		layoutControls();

		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);

		// select the first tree item and display its credential information
		m_jtreeConnectionInfos.setSelectionRow(0);

		// Enter in the tree, in either field or on the dialog clicks OK, so it saves pending edits
		// and closes through actionPerformed.
		KeyListener keyListenerRedirector = new KeyListener()
		{
			public void keyPressed(KeyEvent e)
			{
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					m_jbuttonOK.doClick();
				}
			}
			public void keyReleased(KeyEvent e)
			{
			}
			public void keyTyped(KeyEvent e)
			{
			}
		};

		m_jtreeConnectionInfos.addKeyListener(keyListenerRedirector);
		m_jtextUserId.addKeyListener(keyListenerRedirector);
		m_jtextPassword.addKeyListener(keyListenerRedirector);
		addKeyListener(keyListenerRedirector);

		DocumentListener documentTextChangeListener = new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e)
			{
				markFieldChanged(e);
			}
			public void removeUpdate(DocumentEvent e)
			{
				markFieldChanged(e);
			}
			public void changedUpdate(DocumentEvent e)
			{
				markFieldChanged(e);
			}
		};

		// Registered after the first selection has already filled the fields; each later insert,
		// remove or attribute change marks the edited field.
		m_jtextUserId.getDocument().addDocumentListener(documentTextChangeListener);
		m_jtextPassword.getDocument().addDocumentListener(documentTextChangeListener);

		DialogUtilities.centerComponent(this, parent);
	}

	/**
		Dispose and release resources
	*/
	public void dispose()
	{
		m_database = null;
		m_connectionInfoTreeRootNode = null;
		m_jtreeConnectionInfos = null;
		m_jlabelUserId = null;
		m_jlabelPassword = null;
		m_jtextUserId = null;
		m_jtextPassword = null;
		m_jbuttonApplyAll = null;
		m_jbuttonOK = null;
		m_jbuttonCancel = null;

		m_aryTreePaths = null;

               super.dispose();
	}

	public boolean isOK()
	{
		return m_bOK;
	}

	/**
	 * The root node is cleared by dispose, so this must be called before dispose.
	 */
	public IConnectionInfo[] getConnectionInfos()
	{
		return m_connectionInfoTreeRootNode.getConnectionInfos();
	}

	protected void createControls(QueryResource queryResource)
	{
		m_jbuttonApplyAll = new JButton();
		initButton(m_jbuttonApplyAll, queryResource,
				"TableConnectionInfoEditDialog.ApplyAll");

		String sLabelUserId = queryResource.getString("TableConnectionInfoEditDialog.UserId");
		String sLabelPassword = queryResource.getString("TableConnectionInfoEditDialog.Password");
		//
		// fields for user id & password
		//
		m_jlabelUserId = new JLabel(sLabelUserId, JLabel.LEFT);
		m_jlabelPassword = new JLabel(sLabelPassword, JLabel.LEFT);

		m_jtextUserId = new JTextField();
		m_jtextPassword = new JPasswordField();

		// equalize label sizes
		DialogUtilities.makeControlsSameSize(0, 0,
			new JComponent[] {
				m_jlabelUserId,
				m_jlabelPassword
			} );

		// Cloned so the field's own margin object is not altered in place before setMargin. Each
		// side is then raised to at least 2 pixels: a margin of 0 becomes 2, while 3 stays 3.
		Insets insetsText = (Insets) m_jtextUserId.getMargin().clone();
		insetsText.top =  Math.max(insetsText.top, TEXT_TOP_SPACING);
		insetsText.bottom =  Math.max(insetsText.bottom, TEXT_BOTTOM_SPACING);
		insetsText.left =  Math.max(insetsText.left, TEXT_SPACING_LEFT);
		insetsText.right =  Math.max(insetsText.right, TEXT_SPACING_RIGHT);

		m_jtextUserId.setMargin(insetsText);
		m_jtextPassword.setMargin(insetsText);

		// equalize text boxes sizes
		DialogUtilities.makeControlsSameSize(TEXT_WIDTH, 0,
			new JComponent[] {
				m_jtextUserId,
				m_jtextPassword
			} );

		//
		// tree of saved connection informations
		//
		m_jtreeConnectionInfos = new JTree(m_connectionInfoTreeRootNode);
		m_jtreeConnectionInfos.setRootVisible(false);
		m_jtreeConnectionInfos.setShowsRootHandles(false);
		// Expands the root's first two children, so the root must have at least two. With the root
		// hidden and no root handles, the tree opens with those children already expanded.
		m_jtreeConnectionInfos.expandPath(
				new TreePath(
				m_connectionInfoTreeRootNode.getChild(0).getPath()));
		m_jtreeConnectionInfos.expandPath(
				new TreePath(
				m_connectionInfoTreeRootNode.getChild(1).getPath()));
		m_jtreeConnectionInfos.addTreeSelectionListener(this);
		new ConnectionInfoTreeRenderer(queryResource).setTree(m_jtreeConnectionInfos);

		//
		// buttons OK & Cancel
		//
		m_jbuttonOK = new JButton();
		initButton(m_jbuttonOK, queryResource,
				"TableConnectionInfoEditDialog.OK");
		m_jbuttonCancel = new JButton();
		initButton(m_jbuttonCancel, queryResource,
				"TableConnectionInfoEditDialog.Cancel");

		// equalize buttons sizes
		DialogUtilities.makeControlsSameSize(0, 0,
			new JComponent[] {
				m_jbuttonOK,
				m_jbuttonCancel
			} );

	}

	protected void layoutControls()
	{
		JPanel panelRoot = new JPanel();

		panelRoot.setLayout(
			new BorderLayout(H_GAP,V_GAP) );

		panelRoot.setBorder(
			BorderFactory.createEmptyBorder(
			TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN ) );

		setContentPane(panelRoot);

		WindowsScrollPane panelScrollTree = new WindowsScrollPane(
			WindowsScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			WindowsScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );

		panelScrollTree.setViewportView(m_jtreeConnectionInfos);

		//
		// set tree panel borders
		//
		panelScrollTree.setBorder(null);
		panelScrollTree.setViewportBorder(
			WindowsBevelBorder.createLoweredBorder());

		panelScrollTree.setMinimumSize(new Dimension(TREE_WIDTH,0));
		panelScrollTree.setPreferredSize(new Dimension(TREE_WIDTH,0));

		Container panelUserPasswordLine = new JPanel();
		panelUserPasswordLine.setLayout(new BoxLayout(panelUserPasswordLine, BoxLayout.X_AXIS));
		panelUserPasswordLine.add(m_jlabelUserId);
		panelUserPasswordLine.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
		panelUserPasswordLine.add(m_jtextUserId);

		Container panelPasswordLine = new JPanel();
		panelPasswordLine.setLayout(new BoxLayout(panelPasswordLine, BoxLayout.X_AXIS));
		panelPasswordLine.add(m_jlabelPassword);
		panelPasswordLine.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
		panelPasswordLine.add(m_jtextPassword);

		Container panelApplyButtonLine = new JPanel();
		panelApplyButtonLine.setLayout(new BoxLayout(panelApplyButtonLine, BoxLayout.X_AXIS));
		// Glue takes the spare width, pushing Apply All to the right edge.
		panelApplyButtonLine.add(Box.createHorizontalGlue());
		panelApplyButtonLine.add(m_jbuttonApplyAll);

		Container panelUserPassword = new JPanel();
		panelUserPassword.setLayout(new BoxLayout(panelUserPassword, BoxLayout.Y_AXIS));
		panelUserPassword.add(panelUserPasswordLine);
		panelUserPassword.add(Box.createVerticalStrut(V_GAP));
		panelUserPassword.add(panelPasswordLine);
		panelUserPassword.add(Box.createVerticalStrut(V_GAP));
		panelUserPassword.add(panelApplyButtonLine);

		Container panelOKCancelButtons = new JPanel();
		panelOKCancelButtons.setLayout(new BoxLayout(panelOKCancelButtons, BoxLayout.X_AXIS));
		panelOKCancelButtons.add(Box.createHorizontalGlue());
		panelOKCancelButtons.add(m_jbuttonOK);
		panelOKCancelButtons.add(Box.createHorizontalStrut(BUTTON_HGAP));
		panelOKCancelButtons.add(m_jbuttonCancel);

		Container panelProps = new JPanel();
		panelProps.setLayout(new BorderLayout());
		panelProps.add(panelUserPassword, BorderLayout.NORTH);

		// dummy vertical spacer for 'growing' layout
		// works only when panel has size > preferred size
		// need to implement custom layout for full control on components geometry
		panelProps.add(Box.createVerticalGlue(), BorderLayout.CENTER);

		// The tree column is held at TREE_WIDTH on the west, the fields sit in the centre, and OK
		// and Cancel run right-aligned along the bottom.
		panelRoot.add(panelScrollTree, BorderLayout.WEST);
		panelRoot.add(panelProps, BorderLayout.CENTER);
		panelRoot.add(panelOKCancelButtons, BorderLayout.SOUTH);

		// The dialog gets a fixed 465x200 size instead of being packed, so its content must fit
		// within those bounds.
		setSize(DLG_WIDTH, DLG_HEIGHT);
		validate();
	}

	/**
		Initializes a button

		@param btn	the button
		@param res	resource containing localization strings
		@param sName	action command and resource key of the button text
	*/
	protected void initButton(AbstractButton btn, QueryResource res, String sName)
	{
		// The resource key doubles as the action command that actionPerformed compares, so the
		// three button keys must all differ.
		btn.setActionCommand(sName);
		btn.setText(res.getString(sName));
		btn.addActionListener(this);
	}

	protected void onTextChanged()
	{
		m_bTextChanged = true;
	}

	private void markFieldChanged(DocumentEvent e)
	{
		// Documents are told apart by identity: the password field's document marks the password,
		// and any other document marks the user id.
		if(e.getDocument() == m_jtextPassword.getDocument())
			m_bPasswordChanged = true;
		else
			m_bUserIdChanged = true;
		onTextChanged();
	}

	protected void saveChanges()
	{
		// Nothing is written when neither field changed since the last refill, or before any
		// selection has been recorded.
		if(!m_bTextChanged || m_aryTreePaths == null)
			return;

		String sNewUserId = m_jtextUserId.getText();
		String sNewPassword = m_jtextPassword.getText();

		// Example: with two nodes selected and only the user id changed to scott, both nodes get
		// user scott and each keeps its own password.
		for(int i = 0; i < m_aryTreePaths.length; i++)
		{
			Object treeNode = m_aryTreePaths[i].getLastPathComponent();
			IConnectionInfo connInfo =
				m_connectionInfoTreeRootNode.getChildConnectionInfo(treeNode);
			if(m_bUserIdChanged)
				connInfo.setUserName(sNewUserId);
			if(m_bPasswordChanged)
				connInfo.setPassword(sNewPassword);
		}
	}

	// interface <b>TreeSelectionListener</b>
	public void valueChanged(TreeSelectionEvent e)
	{
		// Pending edits go to the old selection held in m_aryTreePaths before that array is
		// replaced below.
		saveChanges();

		String sName = null;
		String sSelName = "";
		String sPassword = null;
		String sSelPassword = "";

		// No selection becomes an empty array, which leaves both fields blank.
		TreePath [] aryPaths = m_jtreeConnectionInfos.getSelectionPaths();
		if(aryPaths == null)
			aryPaths = new TreePath[0];
		for(int i = 0; i < aryPaths.length; i++)
		{
			TreePath path = aryPaths[i];
			Object treeNode = path.getLastPathComponent();
			IConnectionInfo connInfo =
				m_connectionInfoTreeRootNode.getChildConnectionInfo(treeNode);
			// The first node seeds both values. Each later node that differs, ignoring case, turns
			// the value into the blank marker sSelName or sSelPassword, and the identity test
			// keeps it blank from then on. Example: users Scott and scott show Scott, while Scott
			// and admin show an empty field.
			if((sName == null) && (sPassword == null))
			{
				sName = connInfo.getUserName();
				sPassword = connInfo.getPassword();
				continue;
			}

			if(sName != null && sName != sSelName &&
			   !sName.equalsIgnoreCase(connInfo.getUserName()))
			{
				sName = sSelName;
			}

			if(sPassword != null && sPassword != sSelPassword &&
			   !sPassword.equalsIgnoreCase(connInfo.getPassword()))
			{
				sPassword = sSelPassword;
			}
		}

		// Values still null after the loop, including when nothing is selected, are shown as empty
		// fields.
		if (sName == null)
			sName = sSelName;
		if (sPassword == null)
			sPassword = sSelPassword;

		// These calls fire the document listener, which marks the fields as edited; the flags are
		// cleared below so that a refill alone is never saved as an edit.
		m_jtextUserId.setText(sName);
		m_jtextPassword.setText(sPassword);

		// keep current selected paths
		m_aryTreePaths = aryPaths;

		// reset text parts change flag
		m_bTextChanged = false;
		m_bUserIdChanged = false;
		m_bPasswordChanged = false;
	}

	// interface <b>ActionListener</b>
	public void actionPerformed(ActionEvent e)
	{
		if(e.getActionCommand().equals(m_jbuttonOK.getActionCommand()))
		{
			// The current selection's edits are saved first, so text typed just before OK is kept
			// without another selection change.
			saveChanges();

			m_bOK = true;
			closeDialog();
			return;
		}

		if(e.getActionCommand().equals(m_jbuttonCancel.getActionCommand()))
		{
			// Cancel skips saveChanges, but edits already written by earlier selection changes or
			// by Apply All stay in the connection infos.
			m_bOK = false;
			closeDialog();
			return;
		}

		if(e.getActionCommand().equals(m_jbuttonApplyAll.getActionCommand()))
		{
			// apply credentials to all connections
			String sNewUserId = m_jtextUserId.getText();
			String sNewPassword = m_jtextPassword.getText();

			// Writes both fields to every connection regardless of the edit flags, and leaves the
			// dialog open.
			IConnectionInfo [] aryConnectionInfos = m_connectionInfoTreeRootNode.getConnectionInfos();

			for(int i = 0; i < aryConnectionInfos.length; i++)
			{
				IConnectionInfo connInfo = aryConnectionInfos[i];
				connInfo.setUserName(sNewUserId);
				connInfo.setPassword(sNewPassword);
			}
			return;
		}
	}
}
