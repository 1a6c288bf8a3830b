/*
 * A dialog that asks for an export format and, where files can be written, a destination path.
 * init rebuilds the widgets on each display, filling the format choice from the vector given to
 * setExportFormats and adding the destination row only outside AWT 1.0 and when
 * Environment.canWriteFile allows it. OK, or Enter in the path field, validates the destination
 * and closes with status true, while Cancel closes with status false; either way the observer is
 * told through closed(). Clicks are handled by AWT 1.1 listeners when the destination row exists
 * and also by the 1.0-style handleEvent. Callers read getStatus, getSelectedItemIndex and
 * getPathname after the dialog closes.
 */
package com.valvovel.img.query.ReportViewer;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import netscape.security.PrivilegeManager;

public class ExportFormatDialog extends ObservableDialog {
    /**
     * Stays null until setViewerStrings is called; init then creates a default ViewerStrings.
     */
    private ViewerStrings viewerStrings;
    private static final int smallgap = 5;
    private Panel mainPanel;
    private GridBagLayout mainGBLayout;
    private Panel inputPanel;
    private GridBagLayout inputLayout;
    private Panel choicePanel;
    private Choice formatChoice;
    private Panel destinationPanel;
    private TextField destTextField;
    private Button browseButton;
    private Panel controlPanel;
    private Button OKButton;
    private Button cancelButton;
    /**
     * Read only by createChoiceInput, so setExportFormats must be called before display to affect
     * the shown choice.
     */
    private Vector formatList;	// of String

    // Classes to do event handling in JDK 1.1.

    class RegisterListeners
    {
	/**
	 * Building an instance attaches the listeners; it needs OKButton, cancelButton, browseButton
	 * and destTextField to be non-null, which holds only after init has created the destination
	 * row.
	 */
	public RegisterListeners()
	{
	    OKButton.addActionListener
		(new ActionListener()
		    {
			public void actionPerformed(ActionEvent event)
			{
			    // Enter in the path field goes through this same validate-then-close path; a
			    // failed validation leaves the dialog open.
			    if( validateInputs() == false )
				return;

			    setStatusAndHide( true );
			}
		    });
	    cancelButton.addActionListener
		(new ActionListener()
		    {
			public void actionPerformed(ActionEvent event)
			{
			    setStatusAndHide( false );
			}
		    });
	    browseButton.addActionListener
		(new ActionListener()
		    {
			public void actionPerformed(ActionEvent event)
			{
			    browseFilename();
			}
		    });
	    destTextField.addActionListener
		(new ActionListener()
		    {
			public void actionPerformed(ActionEvent event)
			{
			    if( validateInputs() == false )
				return;

			    setStatusAndHide( true );
			}
		    });
	}
    }

    public ExportFormatDialog(Frame parent, DialogObserver observer) {
	// The third argument is true except under AWT 1.0.x; its meaning belongs to ObservableDialog.
	super(parent, observer, !Environment.isAWT10x());
    }

    public void setViewerStrings(ViewerStrings viewerStrings) {
	this.viewerStrings = viewerStrings;
    }

    /**
     * For example, a parent at (100, 100) sized 800x600 and this 300x195 dialog give x = 100 + 500
     * / 2 = 350 and y = 100 + 405 / 2 = 302, using integer division.
     */
    public void display() {
	init();
	// Center the dialog
	Rectangle parentRect = getParent().bounds();
	Rectangle dialogRect = bounds();
	move(parentRect.x + (parentRect.width - dialogRect.width) / 2,
	     parentRect.y + (parentRect.height - dialogRect.height) / 2);

	// Listeners are attached under the same condition as the destination row, so the buttons they
	// reference exist; in both branches the dialog is shown.
	if (!Environment.isAWT10x() && Environment.canWriteFile()) {
	    new RegisterListeners();
	    show();
        }
	else
	    show();
    }

    public void setExportFormats(Vector formatList) {
	this.formatList = formatList;
    }

    public void init() {
	if (viewerStrings == null)
	    viewerStrings = new ViewerStrings();

	setTitle(viewerStrings.exportFormatDlgTitle);

	setLayout(new GridLayout(1, 1));
	// Initial size in pixels; the dialog remains resizable.
	resize(300, 195);
	setResizable(true);

	mainGBLayout = new GridBagLayout();
	mainPanel = new Panel();
	mainPanel.setLayout(mainGBLayout);
	// A second display replaces the main panel of the first instead of adding one beside it.
	removeAll();
	add(mainPanel);

	createInputs();
	createControls();
    }

    /**
     * The input panel fills row 0 of the main panel and takes all extra space, while the control
     * row below keeps its height.
     */
    private void createInputs() {
	inputLayout = new GridBagLayout();
	inputPanel = new Panel();
	inputPanel.setLayout(inputLayout);

	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weightx = 1.0;
	gbc.weighty = 1.0;
	gbc.gridy = 0;
	gbc.insets = new Insets(smallgap, smallgap, smallgap, smallgap);
	mainGBLayout.setConstraints(inputPanel, gbc);
	mainPanel.add(inputPanel);

	createChoiceInput();

	// File writing unsupported in AWT 1.0
	if (!Environment.isAWT10x() &&
	    Environment.canWriteFile()) {
	    createDestinationInput();
        }
    }

    private void createControls() {
	FlowLayout fl = new FlowLayout(FlowLayout.RIGHT, smallgap, 0 );
	controlPanel = new Panel();
	controlPanel.setLayout(fl);

	OKButton = new Button(viewerStrings.ok);
	controlPanel.add(OKButton);

	cancelButton = new Button(viewerStrings.cancel);
	controlPanel.add(cancelButton);

	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.weightx = 1.0;
	gbc.weighty = 0.0;
	gbc.gridy = 1;
	gbc.insets = new Insets(smallgap, 0, smallgap, 0);
	mainGBLayout.setConstraints(controlPanel, gbc);
	mainPanel.add(controlPanel);
    }

    private void createChoiceInput() {
	BorderLayout bl = new BorderLayout( 0, 0);
	choicePanel = new Panel();
	choicePanel.setLayout(bl);

	Label formatLabel = new Label(viewerStrings.exportFormatLabel);
	choicePanel.add("North", formatLabel);

	formatChoice = new Choice();
	// With no format list the choice is empty and getSelectedItemIndex returns -1.
	if (formatList != null) {
	    int numFormats = formatList.size();
	    for (int i = 0; i < numFormats; i++)
		formatChoice.addItem((String)formatList.elementAt(i));
	}
	choicePanel.add("South", formatChoice);

	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.weightx = 1.0;
	gbc.weighty = 0.0;
	gbc.gridy = 0;
	gbc.insets = new Insets(smallgap, 0, smallgap, 0);
	inputLayout.setConstraints(choicePanel, gbc);
	inputPanel.add(choicePanel);
    }

    private void createDestinationInput() {
	BorderLayout bl = new BorderLayout( 0, 0);
	destinationPanel = new Panel();
	destinationPanel.setLayout(bl);

	Label formatLabel = new Label(viewerStrings.exportSaveTo);
	destinationPanel.add("North", formatLabel);

	destTextField = new TextField();
	destinationPanel.add("Center", destTextField);

	browseButton = new Button(viewerStrings.browse);
	destinationPanel.add("East", browseButton);

	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.weightx = 1.0;
	gbc.weighty = 0.0;
	gbc.gridy = 1;
	gbc.insets = new Insets(smallgap, 0, smallgap, 0);
	inputLayout.setConstraints(destinationPanel, gbc);
	inputPanel.add(destinationPanel);
    }

    /**
     * The AWT 1.0 event path; after any handled action it still returns the superclass result, and
     * a failed validation closes nothing.
     */
    public boolean handleEvent(Event event) {
	if (event.target == cancelButton && event.id == Event.ACTION_EVENT) {
	    setStatusAndHide( false );
	} else if (event.target == browseButton &&
		   event.id == Event.ACTION_EVENT) {
	    browseFilename();
	} else if ((event.target == destTextField ||
		    event.target == OKButton) &&
		   event.id == Event.ACTION_EVENT) {
	    if( validateInputs() == false )
		return(super.handleEvent(event));

	    setStatusAndHide( true );
	}

	return(super.handleEvent(event));
    }

    /**
     * Shows a save FileDialog with the browse button and path field disabled until it returns.
     * Cancel is detected by a null directory; otherwise directory and file are joined as returned
     * and put in the path field.
     */
    private void browseFilename() {
	FileDialog fd = new FileDialog(FrameUtil.getFrame(this),
				       viewerStrings.exportToDialogTitle,
				       FileDialog.SAVE);

	browseButton.setEnabled(false);
	destTextField.setEnabled(false);
	fd.show();
	browseButton.setEnabled(true);
	destTextField.setEnabled(true);

	if (fd.getDirectory() == null) {
	    //user chose Cancel
	    return;
	}

	String pathName = new StringBuffer(fd.getDirectory()).
	    append(fd.getFile()).toString();
	if (pathName != null && pathName.length() > 0) {
	    destTextField.setText(pathName);
        }

	return;
    }

    /**
     * Checks only when the destination row exists, otherwise returns true. A failed permission
     * request returns false with no message. A bare name such as "out.csv" has no parent, so the
     * user.dir directory is checked instead. An empty name, a name that is a directory, or a
     * parent that is missing or a file shows invalidFilename; an unwritable parent shows
     * noWriteAccess.
     */
    private boolean validateInputs()
    {
	if (!Environment.isAWT10x() &&
	    Environment.canWriteFile()) {

	if (System.getProperty("java.vendor").equals("Netscape Communications Corporation")) {
	    try {
		PrivilegeManager.enablePrivilege( "UniversalFileRead");
		PrivilegeManager.enablePrivilege( "UniversalFileWrite");
	    }
	    catch (ThreadDeath death) { throw death; }
	    catch (Exception e) { return false; }
	    catch (Error e) { return false; }
	}
	if (System.getProperty("java.vendor").equals("Microsoft Corp.")) {
	    try {
		PolicyEngine.assertPermission(PermissionID.FILEIO);
		PolicyEngine.assertPermission(PermissionID.USERFILEIO);
	    }
	    catch (ThreadDeath death) { throw death; }
	    catch (Exception e) { return false; }
	    catch (Error e) { return false; }
	}
	    String filename = destTextField.getText();

	    File destFile = new File(filename);
	    String parent = destFile.getParent();
	    if (parent == null)
		parent = System.getProperty("user.dir");
	    File directory = new File(parent);
	    if (filename.length() == 0 ||
		destFile.isDirectory() ||
		!directory.exists() ||
		directory.isFile()) {
		    Toolkit.getDefaultToolkit().beep();
		    MessageBox messageBox = new MessageBox(
			FrameUtil.getFrame(this),
			viewerStrings.errorMessageTitle,
			viewerStrings.invalidFilename);
		    messageBox.setViewerStrings(viewerStrings);
		    messageBox.display();
		    return( false );
		}

	    if (!directory.canWrite()) {
		Toolkit.getDefaultToolkit().beep();
		MessageBox messageBox = new MessageBox(
		    FrameUtil.getFrame(this),
		    viewerStrings.errorMessageTitle,
		    viewerStrings.noWriteAccess);
		messageBox.setViewerStrings(viewerStrings);
		messageBox.display();
		return( false );
		}
	}

	return( true );
    }

    /**
     * The status is set before observer.closed() so an observer reading getStatus inside that call
     * sees the new value.
     */
    private void setStatusAndHide( boolean bStatus )
    {
	this.bStatus   = bStatus;
	setInput(true);
	observer.closed();
	hide();
    }

    /////////////////////////////////////////////////////////////////////////
    // Access methods
    /////////////////////////////////////////////////////////////////////////

    private boolean bStatus = false;

    /**
     * False until the OK path closes the dialog; Cancel sets it back to false.
     */
    public boolean getStatus()
    {
	return( bStatus );
    }

    /**
     * Valid only after display has built the choice; returns -1 when the choice is empty.
     */
    public int getSelectedItemIndex()
    {
	return( formatChoice.getSelectedIndex());
    }

    /**
     * Returns "" when the destination row was never built.
     */
    public String getPathname()
    {
	return( destTextField == null ? "" : destTextField.getText());
    }
}
