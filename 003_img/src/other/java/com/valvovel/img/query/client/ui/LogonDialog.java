package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.IModalDialogAdapter;
import com.valvovel.img.query.client.lib.awt.IModalDialogEvent;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * This dialog accepts three optional inputs, all of which are strings.  The user 
 * interface varies based on which inputs should be displayed, but generally you 
 * will want to display more than one input.
 */
public class LogonDialog extends WindowsDialog implements ActionListener
{
	//
	// Layout constants
	//

	/** Left margin in pixels. */
	static final int LEFT_MARGIN = 8;
	/** Right margin in pixels. */
	static final int RIGHT_MARGIN = 8;
	/** Top margin in pixels. */
	static final int TOP_MARGIN = 8;
	/** Bottom margin in pixels. */
	static final int BOTTOM_MARGIN = 10;
	/** Vertical spacing between rows. */
	static final int V_GAP = 6;
	/** Horizontal spacing between labels and text boxes. */
	static final int LABEL_TEXT_GAP = 12;
	/** Width of the text edit fields. */
	static final int TEXT_WIDTH = 186;
	/** Vertical spacing from end of text fields to the OK and Cancel buttons. */
	static final int TEXT_BUTTON_VGAP = 8;
	/** Horizontal interval between the OK button and the Cancel button. */
	static final int BUTTON_HGAP = 4;
	/** Number of pixels between the top of a centered text component and the text that appears to be enclosed in the box. */
	static final int TEXT_TOP_SPACING = 2;
	/** Number of pixels between the bottom of a centered text component and the text that appears to be enclosed in the box. */
	static final int TEXT_BOTTOM_SPACING = 2;

	//
	// Controls
	//

	JLabel m_jlabelServerName;
	/**
	 * The labels and fields are always created, even when layoutControls() leaves them out, so the
	 * key listeners and doOK() can use them without null checks.
	 */
	JLabel m_jlabelUserId;
	JLabel m_jlabelPassword;

	JTextField m_jtextServerName;
	JTextField m_jtextUserId;
	JTextField m_jtextPassword;

	JButton m_jbuttonOK;
	JButton m_jbuttonCancel;

	//
	// Other
	//

	boolean m_bOK = true;
	/**
	 * Start as null until a setter or doOK() assigns them; after OK they hold the field texts,
	 * possibly empty strings.
	 */
	protected String m_sServerName;
	protected String m_sUserId;
	protected String m_sPassword;

	/**
	 * Creates a new dialog with a parent component, showing all inputs.
	 * @param parent the owner
	 * @param qr the localized resources
	 */
	public LogonDialog(
		Component parent,
		QueryResource qr)
	{
		// A null label selects the default server name label from the resources.
		this(parent, qr, true, true, null);
	}

	/**
	 * Creates a new dialog with a parent component.
	 * @param parent the owner
	 * @param qr the localized resources
	 * @param showServerName if true shows the server name input
	 * @param showUserFields if true shows the User Id and Password inputs
	 */
	public LogonDialog(
		Component parent,
		QueryResource qr,
		boolean showServerName,
		boolean showUserFields)
	{
		this(parent, qr, showServerName, showUserFields, null);
	}

	/**
	 * Constructor.
	 * @param parent the owner
	 * @param qr the localized resources
	 * @param showServerName if true shows the server name input
	 * @param showUserFields if true shows the User Id and Password inputs
	 * @param sServerNameLabel the label of the server name input, or null for the default one
	 */
	public LogonDialog (
		Component parent,
		QueryResource qr,
		boolean showServerName,
		boolean showUserFields,
		String sServerNameLabel)
	{
		// Controls must exist before layout, and layout must run before centering, because pack()
		// in layoutControls() sets the size that centering uses.
		super(parent);

		setTitle(qr.getString("LogonDialog.Title"));
		setResizable(false);

		createControls(qr, sServerNameLabel);
		layoutControls(showServerName, showUserFields);

		// catch return over any text box and simulate clicking OK
		KeyListener listener = new KeyListener() {
			public void keyPressed(KeyEvent evt) {
				// Enter in any field acts like clicking OK, which runs actionPerformed() and
				// closes the dialog.
				if (evt.getKeyCode() == KeyEvent.VK_ENTER)
					m_jbuttonOK.doClick();
			}
			public void keyReleased(KeyEvent evt) {}
			public void keyTyped(KeyEvent evt) {}
		};
		// Registered on the dialog and on each text field, because key events go to the focused
		// component only.
		addKeyListener(listener);
		m_jtextServerName.addKeyListener(listener);
		m_jtextUserId.addKeyListener(listener);
		m_jtextPassword.addKeyListener(listener);

		addIModalDialogListener(new IModalDialogAdapter() {
			// Closing the window counts as a cancel, so isOK() returns false.
			public void dialogClosing(IModalDialogEvent event) {
				doCancel();
			}
		});

		DialogUtilities.centerComponent(this, parent);
	}

	/**
	 * Returns the server name.
	 * @return the name
	 */
	public String getServerName()
	{
		return m_sServerName;
	}

	/**
	 * Returns the user id.
	 * @return the user id string
	 */
	public String getUserId()
	{
		return m_sUserId;
	}

	/**
	 * Returns the password.
	 * @return the password string
	 */
	public String getPassword()
	{
		return m_sPassword;
	}

	/**
	 * Saves this string for later use and, if it is not null, puts it into the 
	 * server name field.
	 * @param sServerName the case-sensitive string of the name
	 */
	public void setServerName(String sServerName)
	{
		m_sServerName = sServerName;
		// A null value stores null but leaves the current field text as it is.
		if (m_jtextServerName != null)
		{
			if (m_sServerName != null)
				m_jtextServerName.setText(m_sServerName);
		}
	}

	/**
	 * Saves this string for later use and, if it is not null, puts it into the 
	 * user id field.
	 * @param sUserId the case-sensitive user id string
	 */
	public void setUserId(String sUserId)
	{
		m_sUserId = sUserId;
		if (m_jtextUserId != null)
		{
			if (m_sUserId != null)
				m_jtextUserId.setText(m_sUserId);
		}
	}

	/**
	 * Saves this string for later use and, if it is not null, puts it into the 
	 * password field.
	 * <P>
	 * Displays the password if and only if there is a user name set too.
	 * @param sPassword the case-sensitive UNENCRYPTED password string
	 */
	public void setPassword(String sPassword)
	{
		m_sPassword = sPassword;
		// The password reaches the field only when a non-empty user id was set first, so call
		// setUserId() before setPassword(). Otherwise only the stored value changes.
		if (m_sUserId != null && m_sUserId.length() > 0
			&& m_jtextPassword != null)
		{
			if (m_sPassword != null)
				m_jtextPassword.setText(m_sPassword);
		}
	}

	/**
	 * Returns whether the user OK'd the dialog.
	 * @return true if they clicked OK
	 */
	public boolean isOK()
	{
		// Starts as true, so it reports OK until the user cancels, clicks OK, or closes the
		// window.
		return m_bOK;
	}

	/**
	 * Marks the dialog as cancelled by clearing the state flag.
	 */
	protected void doCancel()
	{
		m_bOK = false;
	}

	/**
	 * Imports data from the text edit controls into strings and
	 * indicates that the user clicked OK by setting the dialog's state flag.
	 * <P>
	 * Empty fields count as a valid OK and overwrite any value set before.
	 */
	protected void doOK()
	{
		// Fields that are hidden still hold whatever the setters put in them, so their values are
		// returned too.
		m_sServerName = m_jtextServerName.getText();
		m_sUserId = m_jtextUserId.getText();
		m_sPassword = m_jtextPassword.getText();
		m_bOK = true;
	}

	/**
	 * Intercepts button clicks and closes the dialog.
	 * @param evt the button event
	 */
	public void actionPerformed(ActionEvent evt)
	{
		// The action commands are the resource keys set in initButton(), so they stay the same
		// whatever the localized label text is.
		if (evt.getActionCommand().equals(m_jbuttonOK.getActionCommand()))
		{
			doOK();
		}
		else if (evt.getActionCommand().equals(m_jbuttonCancel.getActionCommand()))
		{
			doCancel();
		}

		// Runs for every action event, including one from neither button; m_bOK then keeps its
		// previous value.
		closeDialog();
	}

	/**
	 * Wires the button to the controller.
	 * @param jbutton the button control
	 * @param qr the localized resources
	 * @param sKey the action command and the key of the text in the localized resources
	 */
	protected void initButton(
		JButton jbutton,
		QueryResource qr,
		String sKey)
	{
		jbutton.setActionCommand(sKey);
		// The label comes from the localized resources, while the action command stays the raw
		// key.
		jbutton.setLabel(qr.getString(sKey));
		jbutton.addActionListener(this);
	}

	/**
	 * Creates the labels, text fields and buttons.
	 * <P>
	 * @param qr the localized resources
	 * @param sServerNameLabel the label of the server name input, or null for the default one
	 */
	protected void createControls(
		QueryResource qr,
		String sServerNameLabel)
	{
		if (sServerNameLabel == null)
			sServerNameLabel = qr.getString("LogonDialog.ServerName");
		String sUserIdLabel = qr.getString("LogonDialog.UserId");
		String sPasswordLabel = qr.getString("LogonDialog.Password");

		// create the labels
		m_jlabelServerName =
			new JLabel(sServerNameLabel, SwingConstants.LEFT);
		m_jlabelUserId =
			new JLabel(sUserIdLabel, SwingConstants.LEFT);
		m_jlabelPassword =
			new JLabel(sPasswordLabel, SwingConstants.LEFT);

		// create the text entry fields
		m_jtextServerName = new JTextField();
		m_jtextUserId = new JTextField();
		// A JPasswordField is stored in a JTextField-typed member, so getText() in doOK() returns
		// the plain text.
		m_jtextPassword = new JPasswordField();

		// make the labels the same size
		DialogUtilities.makeControlsSameSize(
			0,
			0,
			new JComponent[] {
				m_jlabelServerName,
				m_jlabelUserId,
				m_jlabelPassword});
		// make the contents of the text controls match up with the labels
		DialogUtilities.setTextMargin(TEXT_TOP_SPACING, TEXT_BOTTOM_SPACING,
			new JTextField[] { m_jtextServerName, m_jtextUserId, m_jtextPassword });
		// make the three text boxes all the same size so they line up column style
		DialogUtilities.makeControlsSameSize(
			TEXT_WIDTH,
			0,
			new JComponent[] { m_jtextServerName, m_jtextUserId, m_jtextPassword });

		// create the OK button
		m_jbuttonOK = new JButton();
		initButton(m_jbuttonOK, qr, "LogonDialog.OK");
		// create the Cancel button
		m_jbuttonCancel = new JButton();
		initButton(m_jbuttonCancel, qr, "LogonDialog.Cancel");

		// make the two buttons match in size (the minimum that would hold them 
		// is fine)
		DialogUtilities.makeControlsSameSize(
			0,
			0,
			new JComponent[] { m_jbuttonOK, m_jbuttonCancel });
	}

	/**
	 * Uses box layout to position components from top to bottom.
	 * @param showServerName if true shows the server name input
	 * @param showUserFields if true shows the User Id and Password inputs
	 */
	protected void layoutControls(
		boolean showServerName,
		boolean showUserFields)
	{
		// CREATE PANELS FOR THEIR HORIZONTAL ARRANGEMENTS

		// create a panel to hold everything
		JPanel jpanelAggregator = new JPanel();
		this.setContentPane(jpanelAggregator);
		// an empty border gives the dialog its margins
		jpanelAggregator.setBorder(
			BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN));

		jpanelAggregator.setLayout(
			new BoxLayout(jpanelAggregator, BoxLayout.Y_AXIS));

		// build the pieces
		JPanel jpanelServerName = null;
		if (showServerName)
		{
			// assemble the server name entry fields
			jpanelServerName = new JPanel();
			jpanelServerName.setLayout(
				new BoxLayout(jpanelServerName, BoxLayout.X_AXIS));

			jpanelServerName.add(m_jlabelServerName);
			jpanelServerName.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
			jpanelServerName.add(m_jtextServerName);
		}

		JPanel jpanelUserId = null;
		JPanel jpanelPassword = null;

		if (showUserFields)
		{
			// assemble the user id entry fields
			jpanelUserId = new JPanel();
			jpanelUserId.setLayout(
				new BoxLayout(jpanelUserId, BoxLayout.X_AXIS));

			jpanelUserId.add(m_jlabelUserId);
			jpanelUserId.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
			jpanelUserId.add(m_jtextUserId);

			// assemble the password entry fields
			jpanelPassword = new JPanel();
			jpanelPassword.setLayout(
				new BoxLayout(jpanelPassword, BoxLayout.X_AXIS));

			jpanelPassword.add(m_jlabelPassword);
			jpanelPassword.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
			jpanelPassword.add(m_jtextPassword);
		}

		// assemble the OK and Cancel buttons
		JPanel jpanelButtons = new JPanel();
		jpanelButtons.setLayout(
			new BoxLayout(jpanelButtons, BoxLayout.X_AXIS));

		jpanelButtons.add(Box.createHorizontalGlue());
		jpanelButtons.add(m_jbuttonOK);
		jpanelButtons.add(Box.createHorizontalStrut(BUTTON_HGAP));
		jpanelButtons.add(m_jbuttonCancel);

		// PUT EVERYTHING TOGETHER

		if (showUserFields)
		{
			// The user rows come before the server row, whatever order the members are declared
			// in.
			jpanelAggregator.add(jpanelUserId);
			jpanelAggregator.add(Box.createVerticalStrut(V_GAP));
			jpanelAggregator.add(jpanelPassword);
			jpanelAggregator.add(Box.createVerticalStrut(V_GAP));
		}

		if (showServerName)
		{
			jpanelAggregator.add(jpanelServerName);
			jpanelAggregator.add(Box.createVerticalStrut(V_GAP));
		}

		// Added after the V_GAP of the last row, so the gap above the buttons is V_GAP +
		// TEXT_BUTTON_VGAP (6 + 8 = 14 pixels) when any row is shown.
		jpanelAggregator.add(Box.createVerticalStrut(TEXT_BUTTON_VGAP));
		// the buttons are the whole horizontal width of the panel
		jpanelAggregator.add(jpanelButtons);

		// Sizes the dialog to its contents; the dialog is not resizable, so this size stays.
		pack();
	}
}
