package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.IModalDialogAdapter;
import com.valvovel.img.query.client.lib.awt.IModalDialogEvent;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Modal dialog asking for a formula name and whether the formula is
 * performed on the server.
 */
class InputFormulaNameDialog extends WindowsDialog
															implements ActionListener
 {

	// The perform on server parameters.
	static public final int CHECK_PERFORM_ON_SERVER = 0;
	/**
	 * These values are passed as showDialog's performOnServerState. Only CHECK selects the box and
	 * only DISABLE greys it out, so UNCHECK leaves it unselected and enabled.
	 */
	static public final int UNCHECK_PERFORM_ON_SERVER = 1;
	static public final int DISABLE_PERFORM_ON_SERVER = 2;

	// The layout parameters.
	static protected final int LEFT_MARGIN   = 8;
	static protected final int RIGHT_MARGIN  = 8;
	static protected final int TOP_MARGIN    = 8;
	static protected final int BOTTOM_MARGIN = 10;
    
	static protected final int V_GAP = 6;
	static protected final int LABEL_TEXT_GAP = 12;
	static protected final int TEXT_WIDTH = 200;
	static protected final int TEXT_BUTTON_VGAP = 8;
	static protected final int BUTTON_HGAP = 4;
	static protected final int TEXT_TOP_SPACING = 2;
	static protected final int TEXT_BOTTOM_SPACING = 2;
	static protected final int H_INDENT = 10;
    
	// The internal variables.
	protected boolean m_isOkay;
	protected String m_formulaName;
	protected boolean m_isPerformOnServerChecked;
	protected JCheckBox m_performOnServerCheckBox;
	protected JTextField m_formulaNameTextField;
	protected JLabel m_formulaNameLabel;
    
	// The two buttons.
	protected JButton m_okButton;
	protected JButton m_cancelButton;
    
	protected QueryResource m_queryRes;

	/** Creates new InputFormulaNameDialog */
	public InputFormulaNameDialog( Component parent, QueryResource res )
	 {
		super( parent );
		m_queryRes = res;

		// Set the window's properties.
		setTitle( m_queryRes.getString( "InputFormulaNameDialog.Title" ) );
		setResizable( false );
        // Closing the window only hides the dialog. The IModalDialogListener added below marks the
        // dialog as cancelled in that case.
        setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
		setModal( true );
		initForm();

		// addDocumentListener for the formula name text field.
		m_formulaNameTextField.getDocument().addDocumentListener( new DocumentListener()
		 {
		  public void insertUpdate( DocumentEvent e )
		   {
			updateButtons();
		   }
		  public void removeUpdate( DocumentEvent e )
		   {
			updateButtons();
		   }
		  public void changedUpdate( DocumentEvent e )
		   {
			updateButtons();
		   }
		 } );

		// Add a keyListener so that pressing enter clicks the OK button
		// when it is enabled.
		KeyListener l = new KeyListener()
		 {

		  // Handle enter key presses.
		  public void keyPressed( KeyEvent e )
		   {
			// Enter only clicks OK while OK is enabled, so an empty name cannot be accepted from
			// the keyboard.
			if (e.getKeyCode() == KeyEvent.VK_ENTER && m_okButton.isEnabled())
			 {
			  m_okButton.doClick();
		     }
		   }
		  public void keyReleased( KeyEvent e )
		   {
		   }
		  public void keyTyped( KeyEvent e )
		   {
		   }
		 };
		addKeyListener( l );
		m_formulaNameTextField.addKeyListener( l );

		// Add our listener, so we cancel when the dialog is closed.
		addIModalDialogListener( new IModalDialogAdapter()
		 {
		  // Closing through the window frame counts as Cancel, so isOkay() returns false
		  // afterwards.
		  public void dialogClosing( IModalDialogEvent e )
		   {
			onCancel();
		   }
		 } );

		// Center the dialog.
		DialogUtilities.centerComponent( this, parent );
	 }

	/** Frees the resources held by this dialog. */
	public void dispose()
	 {
		// The component fields are nulled after disposal, and later calls that use them would
		// throw NullPointerException. updateButtons guards only the text field.
		m_formulaName = null;
		m_performOnServerCheckBox = null;
		m_formulaNameTextField = null;
		m_formulaNameLabel = null;
		m_okButton = null;
		m_cancelButton = null;
		m_queryRes = null;
		super.dispose();
	 }

	/**
	 * Lays out the dialog.
	 */
	protected void initForm()
	 {
		m_formulaNameLabel = new JLabel( m_queryRes.getString( "InputFormulaNameDialog.Label" ), SwingConstants.LEFT );
		m_formulaNameTextField = new JTextField();
		m_performOnServerCheckBox = new JCheckBox( m_queryRes.getString( "InputFormulaNameDialog.PerformOnServer" ) );
		DialogUtilities.setTextMargin( TEXT_TOP_SPACING,
									   TEXT_BOTTOM_SPACING,
									   new JTextField[] { m_formulaNameTextField } );

		// Set the text boxes' width.
		Dimension size = m_formulaNameTextField.getPreferredSize();
		size.width = TEXT_WIDTH;
		m_formulaNameTextField.setPreferredSize( size );
		m_okButton = new JButton();
		initButton( m_okButton, "MessageBox.Button.OK" );
		m_cancelButton = new JButton();
		initButton( m_cancelButton, "MessageBox.Button.Cancel" );
		DialogUtilities.makeControlsSameSize( 0, 0, new JComponent[] { m_okButton,
																	   m_cancelButton } );

		// The content pane.
		JPanel contentPane = new JPanel();
		setContentPane( contentPane );
		contentPane.setLayout( new BoxLayout( contentPane, BoxLayout.Y_AXIS ) );
		contentPane.setBorder( BorderFactory.createEmptyBorder( TOP_MARGIN,
																LEFT_MARGIN,
																BOTTOM_MARGIN,
																RIGHT_MARGIN ) );

		// The panel holding the formula name label and its text.
		JPanel formulaNamePanel = new JPanel();
		formulaNamePanel.setLayout( new BoxLayout( formulaNamePanel, BoxLayout.X_AXIS ) );
		formulaNamePanel.add( m_formulaNameLabel );
		formulaNamePanel.add( Box.createHorizontalStrut( LABEL_TEXT_GAP ) );
		formulaNamePanel.add( m_formulaNameTextField );

		// The "Perform On Server" checkbox.
		JPanel performOnServerPanel = new JPanel();
		performOnServerPanel.setLayout( new BoxLayout( performOnServerPanel, BoxLayout.X_AXIS ) );
		performOnServerPanel.add( Box.createHorizontalStrut( H_INDENT ) );
		performOnServerPanel.add( m_performOnServerCheckBox );
		performOnServerPanel.add( Box.createHorizontalGlue() );

		// The panel holding the two buttons.
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout( new BoxLayout( buttonPanel, BoxLayout.X_AXIS ) );
		buttonPanel.add( Box.createHorizontalGlue() );
		buttonPanel.add( m_okButton );
		buttonPanel.add( Box.createHorizontalStrut( BUTTON_HGAP ) );
		buttonPanel.add( m_cancelButton );

		// Place the subpanels into the content pane, with margins.
		contentPane.add( formulaNamePanel );
		contentPane.add( Box.createVerticalStrut( V_GAP ) );
		contentPane.add( performOnServerPanel );
		// This fixed 14-pixel gap separates the checkbox row from the buttons and is not one of
		// the named layout constants.
		contentPane.add( Box.createVerticalStrut( 14 ) );
		contentPane.add( buttonPanel );

		// Set the default button.
		getRootPane().setDefaultButton( m_okButton );
		pack();
	 }
	protected void initButton( JButton button, String sActionCommand )
	 {
		button.setActionCommand( sActionCommand );
		button.setText( m_queryRes.getString( sActionCommand ) );
		button.addActionListener( this );
	 }

	/**
	 * Enables/disables the okay button based on the entered text.
	 */
	protected void updateButtons()
	 {
		// When the text field has already been cleared by dispose, text is null and OK is
		// disabled.
		String text = m_formulaNameTextField!=null?m_formulaNameTextField.getText():null;
		m_okButton.setEnabled( text != null && text.length() > 0 );
	 }

	/**
	 * Sets the variables to cancel status (variables' contents are undetermined).
	 */
	protected void onCancel()
	 {
		m_isOkay = false;
	 }

	/**
	 * Parses the current dialog state into the class member variables.
	 */
	protected void onOkay()
	 {
		// The results are copied into fields here because the controls may be released by dispose
		// while callers still read the getters.
		m_isPerformOnServerChecked = m_performOnServerCheckBox.isSelected();
		m_formulaName = m_formulaNameTextField.getText();
		m_isOkay = true;
	 }

	/**
	 * Fills in the form fields from the given values and then calls the
	 * showDialog method of WindowsDialog.
	 */
	public void showDialog( String formulaName, int performOnServerState )
	 {
		// performOnServerState takes one of the constants above. Any value other than CHECK leaves
		// the box unchecked, and only DISABLE greys it out.
		m_performOnServerCheckBox.setSelected( performOnServerState == CHECK_PERFORM_ON_SERVER );
		m_performOnServerCheckBox.setEnabled( performOnServerState != DISABLE_PERFORM_ON_SERVER );
        
		// The name is set before the dialog is shown, so setVisible(true) sees it and enables OK
		// for a non-empty name.
		m_formulaNameTextField.setText( formulaName );
		
		super.showDialog();
	 }

	public void setVisible( boolean b )
	 {
		// The OK state is refreshed on every showing because the text may have been set without
		// going through a user edit.
		if ( b )
        {
		    updateButtons();
        }
        
		super.setVisible( b );
	 }
	public boolean isOkay()
	 {
		return m_isOkay;
	 }
	public String getFormulaName()
	 {
		return m_formulaName;
	 }
	public boolean isPerformOnServerChecked()
	 {
		return m_isPerformOnServerChecked;
	 }

	//================================================================
	//	Implementation of ActionListener's functions
	//================================================================
	public void actionPerformed( ActionEvent e )
	 {
		// Buttons are told apart by action command, so OK and Cancel must keep distinct resource
		// keys. Any action from this listener closes the dialog.
		if ( e.getActionCommand().equals( m_okButton.getActionCommand() ) )
        {
		    onOkay();
        }
		else if ( e.getActionCommand().equals( m_cancelButton.getActionCommand() ) )
        {
		    onCancel();
        }
        
		closeDialog();
	 }
 }
