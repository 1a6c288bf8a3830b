/*
 * Shows a dialog in which the user picks an export format and, where the runtime can write files,
 * a destination path, then reports the outcome to a DialogObserver. setExportFormats,
 * setExportExtensions and setViewerStrings should be called before display, because display runs
 * init, which builds the choice from the format list and the labels from the strings. OK, or Enter
 * in the path field, runs validateInputs, and success is recorded only when that check passes;
 * Cancel records failure, and both paths close the dialog and notify the observer. The caller then
 * reads getStatus, getSelectedItemIndex and getPathname, which adds the extension stored at the
 * chosen format's index.
 */
package com.valvovel.img.ReportViewer;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FileDialog;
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

public class ExportFormatDialog extends ObservableDialog
{
	/**
	 * Fixed size used by init, getPreferredSize and getMinimumSize, so the dialog opens at 350 by
	 * 210 and reports that same size as its minimum.
	 */
	private static final int preferredWidth = 350;
	private static final int preferredHeight = 210;

	/**
	 * Copy of ViewerStrings that's used within this class. <p>
	 * 
	 */
	private ViewerStrings viewerStrings;

	/**
	 * Used for small gap sizes (typically around inputs). <p>
	 * 
	 */
	private static final int smallgap = 5;

	/**
	 * Single child of the dialog; it holds the input panel in row 0 and the button row in row 1 of
	 * mainGBLayout.
	 */
	private Panel            mainPanel;
	private GridBagLayout    mainGBLayout;

	/**
	 * Dialog's inputs are composed into this panel. <p>
	 * 
	 */
	private Panel            inputPanel;
	private GridBagLayout    inputLayout;

	private Panel            choicePanel;
	/**
	 * Items are added in formatList order, so the selected index is also the index into
	 * extensionList.
	 */
	private Choice           formatChoice;

	private Panel            destinationPanel;
	/**
	 * destTextField and browseButton exist only when createDestinationInput has run; otherwise
	 * they stay null and getPathname returns an empty string.
	 */
	private TextField        destTextField;
	private Button           browseButton;

	private Panel            controlPanel;
	private Button           OKButton;
	private Button           cancelButton;

	// type: (String)
	private Vector           formatList;
	/**
	 * Extensions kept parallel to formatList; getPathname reads the entry at the selected format's
	 * index.
	 */
	private Vector           extensionList;

	/**
	 * Set up UI listeners : UI -> programmatic. <p>
	 * 
	 */
	class RegisterListeners
	{
		/**
		 * display builds this only under the same condition that created the destination input, so
		 * browseButton and destTextField are non-null here; it must run after init, which creates
		 * every component it wires.
		 */
		public RegisterListeners() {
			// ActionListener
			OKButton.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					if (validateInputs()) {
						setStatusAndHide(true);
					}
				}
			});
			cancelButton.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					setStatusAndHide(false);
				}
			});
			browseButton.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					browseFilename();
				}
			});
			destTextField.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					if (validateInputs()) {
						setStatusAndHide(true);
					}
				}
			});
		}
	}

	/**
	 * The third argument passed up is true on any runtime newer than AWT 1.0.
	 */
	public ExportFormatDialog(Frame parent, DialogObserver observer)
	{
		super(parent, observer, !Environment.isAWT10x());
	}

	public void setViewerStrings(ViewerStrings viewerStrings)
	{
		this.viewerStrings = viewerStrings;
	}

	public void display()
	{
		// init rebuilds every component, so each display call starts with fresh widgets and reads
		// the format list again.
		init();
		Rectangle parentBounds = getParent().bounds();
		Rectangle bounds = bounds();
		// Centres the dialog on its parent: with the parent at x 100 and width 800 and a dialog
		// 350 wide, x is 100 + (800 - 350) / 2 = 325.
		move(parentBounds.x + (parentBounds.width - bounds.width) / 2,
			parentBounds.y + (parentBounds.height - bounds.height) / 2);
		// On AWT 1.0, or where files cannot be written, no listeners are added and button actions
		// reach the dialog only through handleEvent.
		if (!Environment.isAWT10x() && Environment.canWriteFile()) {
			new RegisterListeners();
			show();
		} else {
			show();
		}
	}

	public void setExportFormats(Vector formatList)
	{
		this.formatList = formatList;
	}

	public void setExportExtensions(Vector extensionList)
	{
		this.extensionList = extensionList;
	}

	public void init()
	{
		// Falls back to default strings so the labels still work when setViewerStrings was never
		// called.
		if (viewerStrings == null)
			viewerStrings = new ViewerStrings();
		setTitle(viewerStrings.exportFormatDlgTitle);
		setLayout(new GridLayout(1, 1));
		resize(preferredWidth, preferredHeight);
		setResizable(true);

		// Layout-managed main panel.
		mainGBLayout = new GridBagLayout();
		mainPanel = new Panel();
		mainPanel.setLayout(mainGBLayout);
		// A second display replaces the main panel of the first instead of adding one beside it.
		removeAll();
		add(mainPanel);

		// Input gadgets and controls
		createInputs();
		// Controls are created after the inputs and take row 1 of mainGBLayout, below the input
		// panel.
		createControls();
	}

	public Dimension getPreferredSize()
	{
		return( new Dimension(preferredWidth, preferredHeight) );
	}

	public Dimension getMinimumSize()
	{
		return( getPreferredSize() );
	}

	private void createInputs()
	{
		// Input panel
		inputPanel = new Panel();
		inputLayout = new GridBagLayout();
		inputPanel.setLayout(inputLayout);
		// ...constraints
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.insets = new Insets(smallgap, smallgap, smallgap, smallgap);
		mainGBLayout.setConstraints(inputPanel, gbc);
		mainPanel.add(inputPanel);

		createChoiceInput();
		// The destination row is built only on a runtime newer than AWT 1.0 that can write files;
		// elsewhere the dialog offers only the format choice.
		if (!Environment.isAWT10x() && Environment.canWriteFile())
			createDestinationInput();
	}

	private void createControls()
	{
		// Controls panel
		controlPanel = new Panel();
		// Four equal cells: two empty labels fill the left half, which places OK and Cancel in the
		// right half.
		controlPanel.setLayout(new GridLayout(1, 4));
		
		// ...spacer
		controlPanel.add(new Label());
		controlPanel.add(new Label());
		
		// ...OK
		OKButton = new Button(viewerStrings.ok);
		controlPanel.add(OKButton);
		
		// ...cancel
		cancelButton = new Button(viewerStrings.cancel);
		controlPanel.add(cancelButton);
		
		// ...constraints
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.weighty = 0;
		gbc.gridy = 1;
		gbc.insets = new Insets(smallgap, 0, smallgap, 0);
		mainGBLayout.setConstraints(controlPanel, gbc);
		mainPanel.add(controlPanel);
	}

	private void createChoiceInput()
	{
		BorderLayout bl = new BorderLayout(0,0);
		
		// Panel
		choicePanel = new Panel();
		choicePanel.setLayout(bl);
		
		// ...label
		Label label = new Label(viewerStrings.exportFormatLabel);
		choicePanel.add(BorderLayout.NORTH, label);
		
		// ...choice
		formatChoice = new Choice();
		// A null list leaves the choice empty, and getSelectedItemIndex then returns -1.
		if (formatList != null) {
			int nFormats = formatList.size();
			for (int i = 0; i < nFormats; i++) {
				String item = (String) formatList.elementAt(i);
				formatChoice.addItem(item);
			}
		}
		choicePanel.add(BorderLayout.CENTER, formatChoice);
		
		// ...constraints
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.weightx = 1.0;
		gbc.weighty = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets(smallgap, 0, smallgap, 0);
		inputLayout.setConstraints(choicePanel, gbc);
		inputPanel.add(choicePanel);
	}

	private void createDestinationInput()
	{
		BorderLayout bl = new BorderLayout(0,0);
		
		// Panel
		destinationPanel = new Panel();
		destinationPanel.setLayout(bl);
		
		// ...label
		Label label = new Label(viewerStrings.exportSaveTo);
		destinationPanel.add(BorderLayout.NORTH, label);
		
		// ...filename text field control
		destTextField = new TextField();
		destinationPanel.add(BorderLayout.CENTER, destTextField);

		// ...browse button; browse for saveto filename
		browseButton = new Button(viewerStrings.browse);
		destinationPanel.add(BorderLayout.EAST, browseButton);
		
		// ...constraints
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.weightx = 1.0;
		// This row takes the spare height, while the choice row has weight 0, so with anchor NORTH
		// the format choice stays at the top.
		gbc.weighty = 1.0;
		gbc.gridy = 1;
		gbc.insets = new Insets(smallgap, 0, smallgap, 0);
		inputLayout.setConstraints(destinationPanel, gbc);
		inputPanel.add(destinationPanel);
	}

	/**
	 * Handles the same actions as RegisterListeners through the AWT 1.0 event model, then passes
	 * every event to the superclass and returns its answer.
	 */
	public boolean handleEvent(Event evt)
	{
		if (evt.target == cancelButton && evt.id == Event.ACTION_EVENT) {
			setStatusAndHide(false);
		}
		else if (evt.target == browseButton && evt.id == Event.ACTION_EVENT) {
			browseFilename();
		}
		else if ((evt.target == destTextField || evt.target == OKButton)&&
			evt.id == Event.ACTION_EVENT) {
			if (validateInputs()) {
				setStatusAndHide(true);
			}
		}
		return super.handleEvent(evt);
	}

	private void browseFilename()
	{
		String pathName;

		Frame frame = FrameUtil.getFrame(this);
		FileDialog dlg = new FileDialog(frame, viewerStrings.exportToDialogTitle,
			FileDialog.SAVE);
		// The path field and browse button stay disabled while the save dialog is open and are
		// enabled again once show returns.
		browseButton.setEnabled(false);
		destTextField.setEnabled(false);
		dlg.show();
		browseButton.setEnabled(true);
		destTextField.setEnabled(true);
		// FileDialog returns a null directory when the user cancels, and the current text is then
		// left unchanged.
		if (dlg.getDirectory() == null) {
		 	return;
		}
		pathName = dlg.getDirectory() + dlg.getFile();
		// The concatenation is never null, so in practice only an empty result is skipped.
		if (pathName !=null && pathName.length() > 0) {
		 	destTextField.setText(pathName);
		}
	}

	/**
	 * Returns true at once when no destination input exists. Otherwise it first requests file
	 * access on the two VMs recognised by vendor string, and returns false if that request throws
	 * anything other than ThreadDeath. It then checks the path; for a bad path it beeps, shows a
	 * message box and returns false.
	 */
	private boolean validateInputs()
	{
		if (!Environment.isAWT10x() && Environment.canWriteFile()) {
			if (System.getProperty("java.vendor").equals("Netscape Communications Corporation")) {
				try {
					PrivilegeManager.enablePrivilege("UniversalFileRead");
					PrivilegeManager.enablePrivilege("UniversalFileWrite");
				} catch(ThreadDeath death ) {
					throw death;
				} catch(Exception e) {
					return false;
				} catch(Error e) {
					return false;
				}
			}
			if (System.getProperty("java.vendor").equals("Microsoft Corp.")) {
				try {
					PolicyEngine.assertPermission(PermissionID.FILEIO);
					PolicyEngine.assertPermission(PermissionID.USERFILEIO);
				} catch(ThreadDeath death ) {
					throw death;
				} catch(Exception e) {
					return false;
				} catch(Error e) {
					return false;
				}
			}
			String pathName = destTextField.getText();
			File file = new File(pathName);
			// A bare name such as "report.txt" has no parent, so the folder is taken to be the
			// working directory from user.dir.
			String parentPathName = file.getParent();
			if (parentPathName == null) 
				parentPathName = System.getProperty("user.dir");
			File parentFile = new File(parentPathName);
			// Rejects an empty path, a path that names an existing directory, a folder that does
			// not exist, and a parent that is a plain file.
			if (pathName.length() == 0 || file.isDirectory() ||
				!(parentFile.exists()) || parentFile.isFile()) {
				Toolkit.getDefaultToolkit().beep();
				Frame frame = FrameUtil.getFrame(this);
				MessageBox box = new MessageBox(frame, viewerStrings.errorMessageTitle,
					viewerStrings.invalidFilename);
				box.setViewerStrings(viewerStrings);
				box.display();
				return false;
			} 
			// Only the folder's write permission is checked; the target file may or may not
			// already exist.
			if (!(parentFile.canWrite())) {
				Toolkit.getDefaultToolkit().beep();
				Frame frame = FrameUtil.getFrame(this);
				MessageBox box = new MessageBox(frame, viewerStrings.errorMessageTitle,
					viewerStrings.noWriteAccess);
				box.setViewerStrings(viewerStrings);
				box.display();
				return false;
			} 
		}
		return true;
	}

	private void setStatusAndHide(boolean bResult)
	{
		// Status is stored before observer.closed runs, so the observer can read it through
		// getStatus.
		bStatus = bResult;
		setInput(true);
		observer.closed();
		hide();
		dispose();
	}

	/**
	 *	Initialize bStatus result status false so if you get
	 * the result status without setting status it will be false. <p>
	 * 
	 */
	private boolean bStatus = false;

	public boolean getStatus()
	{
		return bStatus;
	}

	/**
	 * Returns the index in formatList order, or -1 when nothing is selected.
	 */
	public int getSelectedItemIndex()
	{
		return formatChoice.getSelectedIndex();
	}

	/**
	 * Appends the selected format's extension unless the path already ends with it, ignoring case:
	 * with the extension ".txt", "out" becomes "out.txt", and "OUT.TXT" is returned as typed.
	 */
	public String getPathname()
	{
		if (destTextField == null) 
			return ("");

		String path = destTextField.getText();
		String extension = (String) extensionList.elementAt(getSelectedItemIndex());
		if (path.toLowerCase().endsWith(extension.toLowerCase()))
			return (path);
		return (path+extension);
	}
}
