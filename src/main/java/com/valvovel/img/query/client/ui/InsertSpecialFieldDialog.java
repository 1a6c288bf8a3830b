package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The dialog for choosing special fields (like page number, etc).
 */
public class InsertSpecialFieldDialog extends WindowsDialog
		implements ActionListener, ListSelectionListener {
	// Dialog geometry constants
	static final int LEFT_MARGIN	= 8;
	static final int RIGHT_MARGIN	= 8;
	static final int TOP_MARGIN	= 8;
	static final int BOTTOM_MARGIN	= 10;
	protected static int dialogWidth= 250;
	protected static int dialogHeight= 300;
	// Components
	protected JPanel	fieldsPanel;
	protected JLabel	label;
	protected JList	fieldsList;
	protected JPanel	buttonsPanel;
	protected JButton	okButton;
	protected JButton	cancelButton;
	// Some useful member variables.
	protected QueryResource			queryResource;
	protected int				fieldType;
	protected boolean				status = false;

	// *************************************************************************
	// Constructors and destructors
	// *************************************************************************

	/**
	 * Constructor for InsertSpecialFieldDialog
	 * @param	owner		Owner window
	 * @parma	queryResource	Where to get resource strings from
	 */
	public InsertSpecialFieldDialog(Component owner, QueryResource queryResource)
	{
		// The dialog is modal; the caller blocks until it closes, then reads the result.
		super(owner, true);

		// Some simple init's
		this.queryResource = queryResource;
		// Hiding rather than disposing on close keeps the fields readable after the window is
		// closed; status stays false, so closing via the title bar counts as Cancel.
		this.setDefaultCloseOperation(HIDE_ON_CLOSE);
		this.setTitle(this.queryResource.getString("InsertSpecialFieldDialog.Title"));
		this.setSize(dialogWidth, dialogHeight);
		this.setResizable(true);

		// Initialize the rest of the GUI
		init();

		// Center the dialog
		DialogUtilities.centerComponent(this, owner);
	}

	/**
	 * Clean up.
	 */
	public void dispose()
	{
		// Destroy data members
		fieldsPanel = null;
		label = null;
		fieldsList = null;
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
		// Pick the content pane
		JPanel fpanel = new JPanel();
		this.setContentPane(fpanel);

		// Set up non-default margins
		fpanel.setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN,
		    RIGHT_MARGIN));

		// Main layout (use BorderLayout)
		this.getContentPane().setLayout(new BorderLayout());

		// Create fields panel
		fieldsPanel = new JPanel();
		this.getContentPane().add(fieldsPanel, BorderLayout.CENTER);

		// Create the the buttons panel
		buttonsPanel = new JPanel();
		this.getContentPane().add(buttonsPanel, BorderLayout.SOUTH);

		// Setup controls in the fieldsPanel and buttonsPanel
		createFieldsPane();
		buttonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		okButton = new JButton(queryResource.getString("InsertSpecialFieldDialog.Insert"));
		cancelButton = new JButton(queryResource.getString("InsertSpecialFieldDialog.Cancel"));
		buttonsPanel.add(okButton);
		buttonsPanel.add(cancelButton);

		// Add listeners
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		// Make all buttons the same size
		DialogUtilities.makeControlsSameSize(SwingConstants.HORIZONTAL, 0,
		    new JComponent [] { okButton, cancelButton });
	}

	/**
	 * Create the fields panel contents
	 */
	protected void createFieldsPane()
	{
		// Set my layout to be BorderLayout to allow the label at top...
		fieldsPanel.setLayout(new BorderLayout());

		// Create the label first
		label = new JLabel(queryResource.getString("InsertSpecialFieldDialog.Fields"));
		fieldsPanel.add(label, BorderLayout.NORTH);

		// Build the list of choices
		fieldsList = new JList();
		WindowsScrollPane spane = new WindowsScrollPane(fieldsList);
		// Set a nice soft border
		spane.setBorder(BorderFactory.createCompoundBorder(
		    BorderFactory.createEmptyBorder(5,0,0,5),
		    BorderFactory.createEtchedBorder()
		    ));
		fieldsPanel.add(spane, BorderLayout.CENTER);

		// Fill the list with the field names
		DefaultListModel listModel = new DefaultListModel();
		fieldsList.setModel(listModel); 
		// Each row's first column is a resource key; list position i maps back to
		// specialFieldsList[i], so the model must be filled in table order and never sorted.
		for (int i = 0; i < specialFieldsList.length; i++)
			listModel.addElement(queryResource.getString(specialFieldsList[i][0]));
		// The listener is attached before the initial selection so that setSelectedIndex(0) fires
		// valueChanged and fieldType starts as the first row's type (7) rather than the int
		// default 0, which is the print date type.
		fieldsList.addListSelectionListener(this);
		// Don't forget to correctly initialize the field type
		fieldsList.setSelectedIndex(0);
	}

	// *************************************************************************
	// Static data
	// *************************************************************************

	/**
	 * List of special fields with resource ID and its type.
	 */
	protected static final String [][] specialFieldsList = {
		{ "InsertSpecialFieldDialog.PageNumber",	"7" },
		{ "InsertSpecialFieldDialog.TotalPageCount",	"9" },
		{ "InsertSpecialFieldDialog.PageNofM", 		"17" },
		{ "InsertSpecialFieldDialog.ReportTitle", 	"10" },
		{ "InsertSpecialFieldDialog.PrintDate",		"0" },
		{ "InsertSpecialFieldDialog.PrintTime",		"1" },
		{ "InsertSpecialFieldDialog.RecordSelection",	"12" },
		{ "InsertSpecialFieldDialog.GroupSelection",	"13" },
		{ "InsertSpecialFieldDialog.DataDate",		"4" },
		{ "InsertSpecialFieldDialog.DataTime",		"5" },
		{ "InsertSpecialFieldDialog.ModDate",		"2" },
		{ "InsertSpecialFieldDialog.ModTime",		"3" },
		{ "InsertSpecialFieldDialog.RecordNumber",	"6" },
		{ "InsertSpecialFieldDialog.GroupNumber",	"8" },
	};

	/**
	 * Given a field index in the list, return its type.
	 * @param	i	Field index
	 * @return	type	Field type, or the page number type if the entry is not valid.
	 */
	protected int fieldIndexToFieldType(int i)
	{
		try {
			// Only a non-numeric type string falls back to 7; an index of -1, which
			// getSelectedIndex returns when nothing is selected, throws
			// ArrayIndexOutOfBoundsException here because that exception is not caught.
			return Integer.parseInt(specialFieldsList[i][1]);
		} catch (NumberFormatException e) {
			// Could not find valid entry then
		}

		// Return default value
		return 7;
	}

	// *************************************************************************
	// Implementation of ActionListener
	// *************************************************************************

	/**
	 * Listener for button events
	 */
	public void actionPerformed(ActionEvent event)
	{
		// Any other source, such as a future button, leaves status unchanged but still closes the
		// dialog.
		if (event.getSource() == okButton) {
			status = true;
		} else if (event.getSource() == cancelButton) {
			status = false;
		}
		// The dialog is modal, so the owner's blocked call returns after this and then reads isOK
		// and getSpecialFieldType.
		closeDialog();
	}

	// *************************************************************************
	// Implementation of ListSelectionListener
	// *************************************************************************

	/**
	 * Call back when selection changes in the fieldsList.
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		// Update the current field
		fieldType = fieldIndexToFieldType(fieldsList.getSelectedIndex());
	}
	
	// *************************************************************************
	// Misc other methods
	// *************************************************************************

	/**
	 * Return the dialog's status
	 * True if OK was clicked, false othervise
	 */
	public boolean isOK()
	{
		// Starts false and is set only by the buttons, so a dialog closed by its window frame
		// reports false.
		return status;
	}

	/**
	 * Return the currently selected field type.
	 */
	public int getSpecialFieldType()
	{
		// Holds the type of the last selection, not its list index; for example, choosing the
		// third row gives 17.
		return fieldType;
	}
}
