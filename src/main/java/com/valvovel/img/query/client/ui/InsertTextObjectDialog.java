package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Text object window.
 */
public class InsertTextObjectDialog extends WindowsDialog
		implements ActionListener
{
	// Dialog geometry constants
	static final int LEFT_MARGIN	= 8;
	static final int RIGHT_MARGIN	= 8;
	static final int TOP_MARGIN	= 8;
	static final int BOTTOM_MARGIN	= 10;
	protected static int dialogWidth= 300;
	protected static int dialogHeight= 100;
	protected static int verticalGap= 5;
	// Some useful member variables
	protected String 		text;
	protected boolean			status = false;
	// Default components for the dialog
	protected JPanel 		inputPanel;
	protected JLabel 		label;
	protected JTextField 	textField;
	protected JPanel 		buttonsPanel;
	protected JButton		okButton;
	protected JButton 		cancelButton;
	// Some useful member variables
	protected QueryResource	queryResource;

	// *************************************************************************
	// Constructors and destructors
	// *************************************************************************

	/**
	 * Constructor for the InsertTextObjectDialog.
	 * @param	owner			Owner window
	 * @param	queryResource	Where to get string resources from
	 */
	public InsertTextObjectDialog(Component owner, QueryResource queryResource)
	{
		this(owner, queryResource, null);
	}

	/**
	 * Constructor for the InsertTextObjectDialog with the dialog's title.
	 * @param	owner			Owner window
	 * @param	queryResource	Where to get string resources from
	 * @param  dialogTitle    Dialog window's title
	 */
	public InsertTextObjectDialog(Component owner, QueryResource queryResource, String dialogTitle)
	{
		super(owner, true);

		// Some simple init's
		this.queryResource = queryResource;
		// With a null title the window keeps whatever title the base class gives it.
		if (dialogTitle != null) this.setTitle(dialogTitle);
		this.setSize(dialogWidth, dialogHeight);
		// Fixed at 300x100 because the two-row grid only has room for one label and one text
		// field.
		this.setResizable(false);
		this.setDefaultCloseOperation(HIDE_ON_CLOSE);

		// Initialize the rest of the GUI
		init();

		// Center the dialog
		DialogUtilities.centerComponent(this, owner);
		// This runs after init, because the buttons do not exist until init creates them.
		DialogUtilities.makeControlsSameSize(SwingConstants.HORIZONTAL, 0,
		    new JComponent [] { okButton, cancelButton });
	}

	/**
	 * Clean up.
	 */
	public void dispose()
	{
		// Destroy our strings
		text = null;
		// Destroy what we allocated
		inputPanel = null;
		label = null;
		textField = null;
		buttonsPanel = null;
		okButton = null;
		cancelButton = null;
		queryResource = null;

		// Let our base class shutdown
		super.dispose();
	}

	// *************************************************************************
	// Protected method
	// *************************************************************************

	/**
	 * Create and initialize all dialog components
	 */
	protected void init()
	{
		// Select the content panel
		JPanel fpanel = new JPanel();
		this.setContentPane(fpanel);

		// Set up non-default margins
		fpanel.setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN,
		    RIGHT_MARGIN));

		// Main layout (use BorderLayout)
		BorderLayout borderLayout = new BorderLayout();
		borderLayout.setVgap(verticalGap);
		this.getContentPane().setLayout(borderLayout);

		// Create text input panel
		inputPanel = new JPanel();
		this.getContentPane().add("Center", inputPanel);

		// Create the the buttons panel
		buttonsPanel = new JPanel();
		this.getContentPane().add("South", buttonsPanel);

		// Setup controls in the inputPanel and buttonsPanel
		inputPanel.setLayout(
			new GridLayout(2, 1)
			);
		label = new JLabel(queryResource.getString("InsertTextObjectDialog.Label"));
		textField = new JTextField();
		DialogUtilities.setTextMargin(textField);
		inputPanel.add(label);
		inputPanel.add(textField);
		// Create push buttons group
		buttonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		okButton = new JButton(queryResource.getString("InsertTextObjectDialog.OK"));
		cancelButton = new JButton(queryResource.getString("InsertTextObjectDialog.Cancel"));
		buttonsPanel.add(okButton);
		buttonsPanel.add(cancelButton);
		// Add listeners
		okButton.addActionListener(this);
		// Buttons are told apart by their action command strings; the two commands must stay
		// distinct or OK and Cancel would take the same branch.
		okButton.setActionCommand("InsertTextObjectDialog.OK");
		cancelButton.addActionListener(this);
		cancelButton.setActionCommand("InsertTextObjectDialog.Cancel");
	}

	// *************************************************************************
	// Implementation of AcionListener
	// *************************************************************************

	/**
	 * Listener for button events
	 */
	public void actionPerformed(ActionEvent event)
	{
		String eventCommand = event.getActionCommand();
		if (eventCommand.equals(okButton.getActionCommand())) {
			doOK();
		} else if (eventCommand.equals(cancelButton.getActionCommand())) {
			doCancel();
		}
		// The dialog closes even for an unrecognised command; status then keeps its previous
		// value.
		closeDialog();
	}

	// *************************************************************************
	// Public access methods
	// *************************************************************************

	/**
	 * Return the dialog's status
	 * True if OK was clicked, false othervise
	 */
	public boolean isOK()
	{
		return status;
	}

	/**
	 * Handle the CANCEL button.
	 */
	protected void doCancel()
	{
		status = false;
	}

	/**
	 * Handle the OK button.
	 */
	protected void doOK()
	{
		// Get the entered text
		text = textField.getText();
		// Set status
		status = true;
	}

	/**
	 * Get the text.
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * Set the text.
	 */
	public void setText(String text)
	{
		// The field and the stored text are kept in step so that Cancel leaves getText returning
		// this value.
		this.text = text;
		textField.setText(this.text);
	}
}
