/*
 * A modal dialog for choosing an export format and a destination file. Callers pass the format
 * choices and their extensions in matching order before centerAndShow. centerAndShow builds the
 * layout, centers the dialog on its parent, wires listeners where supported, and shows it. OK, or
 * Enter in the path field, validates the path. finish then records the outcome, calls
 * model.update, and hides and disposes the dialog. Afterwards the caller reads isConfirmed,
 * getSelectedIndex and getSelectedPath, which appends the chosen extension when it is missing.
 */
package com.valvovel.img.ReportViewer;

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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 *
 * Dialog for specifying the destination of an export.
 */

public class ReportOpenDialog extends ModalDialog {

    // Constants
    private static final int DEFAULT_WIDTH = 350;
    private static final int DEFAULT_HEIGHT = 210;
    /**
     * Supplies the title, labels, button texts and error messages used throughout the dialog.
     */
    private ExportOptions options = null;

    // "external" members
    /**
     * The choices we should display
     */
    private Vector choices;
    /**
     * File extensions associated with the choices
     */
    private Vector extensions;
    /**
     * True if the dialog was confirmed
     */
    private boolean confirmed = false;

    // "internal" members
    private static final int MARGIN = 5; // Dialog margin in pixels
    private Panel rootPanel;
    private GridBagLayout rootLayout;
    private Panel pathPanel;
    private GridBagLayout pathLayout;
    private Panel folderPanel;
    private Choice folderChoice;
    private Panel namePanel;
    private TextField pathField;
    private Button browseButton;
    private Panel buttonPanel;
    private Button okButton;
    private Button cancelButton;

    /**
     * Constructor.
     */
    public ReportOpenDialog( ExportOptions options, Frame frame, Updatable model ) {
		// The third argument is false only on the Java 1.0 or legacy Netscape platform.
		super( frame, model, !PlatformSupport.isJava10OrLegacyNetscape() );
		this.options = options;
    }

    /**
     * Centers the dialog against its parent and shows it.
     */
    public void centerAndShow() {
	    // The layout is built only here, so setChoices must be called before centerAndShow for the
	    // choices to appear.
	    initLayout();
        // Example: a parent at (100,50) sized 800x600 and a 350x210 dialog give offsets of 225 and
        // 195, so the dialog moves to (325,245).
        Rectangle parentBounds = getParent().bounds();
        Rectangle bounds = this.bounds();
        // move to the center of the parent frame
        int offsetX = (parentBounds.width - bounds.width) / 2;
        int offsetY = (parentBounds.height - bounds.height) / 2;
        move(parentBounds.x + offsetX, parentBounds.y + offsetY);

		// ControlListeners needs browseButton and pathField. These exist only under this same
		// condition, which addPathPanel also checks. On other platforms, events are handled only
		// in handleEvent.
		if ( !PlatformSupport.isJava10OrLegacyNetscape() && PlatformSupport.canAccessFiles() ) 
			new ControlListeners();
		
		PlatformSupport.showWindow( this );
    }

    /**
     * Sets the choices which should be populated in the dialog.
     *
     * @param choices a list of Strings of the format which should be presented to user
     */
    public void setChoices( Vector choices ) {
        this.choices = choices;
    }

    /**
     * Sets the corresponding extensions for each of the choices.
     */
    public void setExtensions( Vector extensions ) {
        this.extensions = extensions;
    }

    // lays out the dialog
    public void initLayout() {
		setTitle( options.export );
   	
		// A single-cell grid makes the root panel fill the whole dialog.
		setLayout( new GridLayout( 1, 1 ) );
        resize( DEFAULT_WIDTH, DEFAULT_HEIGHT );
        setResizable( true );

        // create root panel
        rootLayout = new GridBagLayout();
        rootPanel = new Panel();
        rootPanel.setLayout( rootLayout );
        add( rootPanel );

        // add the path panel
        addPathPanel();
        // add button panel
        addButtonPanel();
    }

	/**
	 * Preferred and minimum sizes are both fixed at 350x210.
	 */
	public Dimension getPreferredSize() {
		return new Dimension( DEFAULT_WIDTH, DEFAULT_HEIGHT );
	}
	
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}
	
    // lays out the path panel
    private void addPathPanel() {
        pathPanel = new Panel();
        pathLayout = new GridBagLayout();
        pathPanel.setLayout( pathLayout );
        GridBagConstraints pathDialogConstraints = new GridBagConstraints();
        pathDialogConstraints.fill = GridBagConstraints.BOTH;
        pathDialogConstraints.anchor = GridBagConstraints.NORTH;
        pathDialogConstraints.weightx = 1;
        pathDialogConstraints.weighty = 1;
        pathDialogConstraints.insets = new Insets( MARGIN, MARGIN, MARGIN, MARGIN );
        // The path panel sits in the first grid cell, and its weights of 1 give it all extra
        // space.
        rootLayout.setConstraints( pathPanel, pathDialogConstraints );
        rootPanel.add( pathPanel );
        // add folder panel (with choice and message)
        addFolderChoice();
        // add name panel (with field and browse button)
		if ( !PlatformSupport.isJava10OrLegacyNetscape() && PlatformSupport.canAccessFiles() ) 
        	addNameField();
    }

    private void addButtonPanel() {
        // Create panel with layout
        buttonPanel = new Panel();
        // Four columns, where the two empty labels fill the left half so OK and Cancel sit at the
        // right.
        buttonPanel.setLayout( new GridLayout( 1, 4 ) );
        buttonPanel.add( new Label() );
        buttonPanel.add( new Label() );

        // add buttons to button panel
        okButton = new Button( options.ok );
        buttonPanel.add( okButton );
        cancelButton = new Button( options.cancel );
        buttonPanel.add( cancelButton );

        GridBagConstraints pathDialogConstraints = new GridBagConstraints();
        pathDialogConstraints.fill = GridBagConstraints.HORIZONTAL;
        pathDialogConstraints.weightx = 1;
        pathDialogConstraints.weighty = 0;
        // Row 1 puts the buttons under the path panel, and weighty 0 keeps the row at its natural
        // height.
        pathDialogConstraints.gridy = 1;
        pathDialogConstraints.insets = new Insets( MARGIN, 1, MARGIN, 1 );
        rootLayout.setConstraints( buttonPanel, pathDialogConstraints );
        rootPanel.add( buttonPanel );
    }

    // lays out the folder choice in the path panel
    private void addFolderChoice() {
        BorderLayout borderLayout = new BorderLayout( 0, 0 );
        folderPanel = new Panel();
        folderPanel.setLayout( borderLayout );
        Label folderLabel = new Label( options.exportFormat );
        folderPanel.add( "North", folderLabel );
        folderChoice = new Choice();
        // With null choices the Choice stays empty, and getSelectedIndex then returns -1.
        if ( choices != null ) {
            int choicesSize = choices.size();

            for ( int i = 0; i < choicesSize; i++ ) folderChoice.addItem( (String)choices.elementAt( i ) );
        }
        folderPanel.add( "Center", folderChoice );
        GridBagConstraints pathContainerConstraints = new GridBagConstraints();
        pathContainerConstraints.fill = GridBagConstraints.HORIZONTAL;
        pathContainerConstraints.anchor = GridBagConstraints.NORTH;
        pathContainerConstraints.weightx = 1;
        pathContainerConstraints.weighty = 0;
        // The format choice takes row 0 and does not grow vertically. The name panel below takes
        // row 1.
        pathContainerConstraints.gridy = 0;
        pathContainerConstraints.insets = new Insets( MARGIN, 1, MARGIN, 1 );
        pathLayout.setConstraints( folderPanel, pathContainerConstraints );
        pathPanel.add( folderPanel );
    }

    // lays out the filename field in the path panel
    private void addNameField() {
        BorderLayout borderLayout = new BorderLayout( 0, 0 );
        namePanel = new Panel();
        namePanel.setLayout( borderLayout );
        Label nameLabel = new Label( options.saveTo );
        namePanel.add( "North", nameLabel );
        pathField = new TextField();
        namePanel.add( "Center", pathField );
        browseButton = new Button( options.browse );
        namePanel.add( "East", browseButton );
        GridBagConstraints pathContainerConstraints = new GridBagConstraints();
        pathContainerConstraints.fill = GridBagConstraints.HORIZONTAL;
        pathContainerConstraints.anchor = GridBagConstraints.NORTH;
        pathContainerConstraints.weightx = 1;
        // This row absorbs extra height, keeping the format choice pinned to the top.
        pathContainerConstraints.weighty = 1;
        pathContainerConstraints.gridy = 1;
        pathContainerConstraints.insets = new Insets( MARGIN, 1, MARGIN, 1 );
        pathLayout.setConstraints( namePanel, pathContainerConstraints );
        pathPanel.add( namePanel );
    }

	// ---------- Controls and listeners

	/**
	 * Responsible for hooking up controls with listeners.
	 */
	class ControlListeners {

		/**
		 * Runs after initLayout, since every control it wires must already exist.
		 */
		public ControlListeners() {
			okButton.addActionListener( 
				new ActionListener() {
					public void actionPerformed( ActionEvent ae ) {
						// OK and Enter in the path field both validate first. A failed check
						// leaves the dialog open.
						if ( validateSelection() ) finish( true );
					}
				} 
			);
			cancelButton.addActionListener( 
				new ActionListener() {
					public void actionPerformed( ActionEvent ae ) {
						finish( false );
					}
				} 
			);
			browseButton.addActionListener( 
				new ActionListener() {
					public void actionPerformed( ActionEvent ae ) {
						browseFile();
					}
				} 
			);
			pathField.addActionListener( 
				new ActionListener() {
					public void actionPerformed( ActionEvent ae ) {
						if ( validateSelection() ) finish( true );
					}
				} 
			);
			addWindowListener( 
				new WindowAdapter() {
					public void windowClosing( WindowEvent we ) {
						finish( false );
					}
				} 
			);
		}
	}
							
	/**
	 * Event handling in the older event model. Cancel or closing the window finishes unconfirmed,
	 * browse opens the file picker, and OK or Enter finishes confirmed only after validation. The
	 * event is always passed on to super.handleEvent.
	 */
	public boolean handleEvent( Event evt ) {
		if ( ( ( evt.target == cancelButton && evt.id == Event.ACTION_EVENT ) || // cancel button
			evt.id == Event.WINDOW_DESTROY ) ) {
			finish( false );
		}
		else if ( evt.target == browseButton && evt.id == Event.ACTION_EVENT ) {
			browseFile();
		}			
		else if ( ( evt.target == pathField || evt.target == okButton ) && evt.id == Event.ACTION_EVENT ) {
			if ( validateSelection() ) finish( true );
		}
		return super.handleEvent( evt );
	}

    /**
     * Browse for a file name and do not include a file type filter.
     */
    private void browseFile() {
        // A save-mode file dialog, parented to the frame that contains this dialog.
        FileDialog fileDialog = new FileDialog( FrameUtils.frameOf( this ), options.exportFileTo, FileDialog.SAVE );
		// Browse and the path field are disabled while the file dialog is shown, then re-enabled
		// once showWindow returns.
		browseButton.setEnabled( false );
		pathField.setEnabled( false );
		PlatformSupport.showWindow( fileDialog );
		browseButton.setEnabled( true );
		pathField.setEnabled( true );
        // FileDialog returns a null directory when the user cancels, and the path field is then
        // left unchanged.
        if ( fileDialog.getDirectory() != null ) {
            String selectedFilename = fileDialog.getDirectory() + fileDialog.getFile();
            if ( null != selectedFilename && selectedFilename.length() > 0 ) {
                pathField.setText( selectedFilename );
            }
        }
    }

    /**
     * Verifies that the currently typed filename can be written. If it
     * cannot, an error message is shown and false is returned.
     */
    private boolean validateSelection() {
		// All checks run only when file access is available. Otherwise the method returns true at
		// once.
		if ( !PlatformSupport.isJava10OrLegacyNetscape() && PlatformSupport.canAccessFiles() ) {
			// For this vendor, read, write and property privileges are requested through
			// reflection, so the code loads even where the privilege class is absent. Any failure
			// returns false. ThreadDeath is rethrown so that the Error handler does not swallow a
			// thread stop.
			if ( System.getProperty( "java.vendor").equals( "Netscape Communications Corporation" ) ) {
				try {
					Method enable = Class.forName( "netscape.security.PrivilegeManager" ).getMethod( 
						"enablePrivilege", new Class[] { stringClass != null ? stringClass : ( stringClass = classForName( "java.lang.String" ) ) } );
					enable.invoke( null, new Object[] { "UniversalFileRead" } );
					enable.invoke( null, new Object[] { "UniversalFileWrite" } );
					enable.invoke( null, new Object[] { "UniversalPropertyRead" } );
				} catch (ThreadDeath td) {
					throw td;
				} catch (Exception e) {
					return false;
				} catch (Error e) {
					return false;
				}
			}

			// For this vendor, FILEIO and USERFILEIO permissions are asserted the same way, and
			// any failure returns false.
			if ( System.getProperty( "java.vendor").equals( "Microsoft Corp." ) ) {
				try {
					Class permissionClass = Class.forName( "com.ms.security.PermissionID" );
					Field fileioField = permissionClass.getField( "FILEIO" );
					Field userfileioField = permissionClass.getField( "USERFILEIO" );
					Method assertPermission = Class.forName( "com.ms.security.PolicyEngine" ).getMethod( "assertPermission", new Class[] { permissionClass } );
					assertPermission.invoke( null, new Object[] { fileioField.get( null ) } );
					assertPermission.invoke( null, new Object[] { userfileioField.get( null ) } );
				} catch (ThreadDeath td) {
					throw td;
				} catch (Exception e) {
					return false;
				} catch (Error e) {
					return false;
				}
			}

			String typedFilename = pathField.getText();
			File selectedExportFile = new File( typedFilename );
			// A bare name has no parent, so the current directory is used. For example,
			// "report.pdf" is checked against user.dir, while "/tmp/out/report.pdf" is checked
			// against "/tmp/out".
			String selectedFilePath = selectedExportFile.getParent();
			if ( selectedFilePath == null ) {
				selectedFilePath = System.getProperty( "user.dir" );
			}
			File selectedExportDir = new File( selectedFilePath );

			// Is the name empty, a directory, or inside an invalid directory?
			if ( typedFilename.length() == 0 || selectedExportFile.isDirectory() ||
				!selectedExportDir.exists() || selectedExportDir.isFile() ) {
				Toolkit.getDefaultToolkit().beep();
				MessageDialog errorMessage = new MessageDialog( options, FrameUtils.frameOf( this ), options.error, options.invalidFilename );
				errorMessage.show();
				return false;
			}
			// Is the directory write-protected?
			if ( !selectedExportDir.canWrite() ) {
				Toolkit.getDefaultToolkit().beep();
				MessageDialog errorMessage = new MessageDialog( options, FrameUtils.frameOf( this ), options.error, options.noWriteAccess );
				errorMessage.show();
				return false;
			}
		}
        return true;
    }

	// closes the dialog, recording whether it was confirmed
	final void finish( boolean confirmed ) {
		this.confirmed = confirmed;
		// setCanceled(true) is called for both outcomes. Whether the dialog was confirmed is kept
		// separately in confirmed.
		setCanceled( true );

		model.update();

		PlatformSupport.hideWindow( this );
		PlatformSupport.disposeWindow( this );
	}

   /**
    * @return whether the dialog was confirmed
    */
    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * @return the index of the choice selected in this dialog
     */
    public int getSelectedIndex() {
        // folderChoice is created in initLayout, and this returns -1 when it has no items.
        return folderChoice.getSelectedIndex();
    }

    /**
     * @return the path selected in the dialog
     */
    public String getSelectedPath() {
        if ( pathField == null ) return "";
        String selectedFilename = pathField.getText();
        // The extension is picked by the selected index, so extensions must line up with choices.
        // The match ignores case: "report" with ".pdf" gives "report.pdf", while "Report.PDF" is
        // returned unchanged.
        String selectedExtension = (String)extensions.elementAt( getSelectedIndex() );
		if ( !selectedFilename.toLowerCase().endsWith( selectedExtension.toLowerCase() ) )
			return selectedFilename + selectedExtension;
		else
			return selectedFilename;
    }

	// cached String class for the reflective privilege lookup
	static Class stringClass;
  	
	/**
	 * A ClassNotFoundException becomes NoClassDefFoundError, an Error, which validateSelection's
	 * Error handler turns into false.
	 */
	static Class classForName ( String className ) {
		try {
			return Class.forName( className );
		} 
		catch ( ClassNotFoundException cnfe ) { 
			throw new NoClassDefFoundError( cnfe.getMessage() );
		}
	}
}
