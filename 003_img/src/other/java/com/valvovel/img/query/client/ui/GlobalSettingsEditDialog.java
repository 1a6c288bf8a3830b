package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.EtchedSeparator;
import com.valvovel.img.query.client.lib.awt.IModalDialogAdapter;
import com.valvovel.img.query.client.lib.awt.IModalDialogEvent;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * 
 * GlobalSettingsEditDialog is used to allow user to edit Global Settings for the application.
 * 
 */
public class GlobalSettingsEditDialog extends WindowsDialog implements ActionListener 
{
	// LEFT_MARGIN    - dialog's              left margin
	// RIGHT_MARGIN   - dialog's             right margin
	// TOP_MARGIN     - dialog's               top margin
	// BOTTOM_MARGIN  - dialog's            bottom margin
	// V_GAP          - a gap between two consecutive controls within the dialog 
	//                  (vertically above/below aligned )
	// BUTTON_HGAP    - horizontal gap between 'OK', and 'CANCEL' buttons
	// LABEL_TEXT_GAP - horizontal gap between label and edit control
	// TEXT_WIDTH     - width of the text boxes
	// TEXT_BUTTON_VGAP - extra vertical gap between the controls and the buttons
	// TEXT_TOP_SPACING
	// TEXT_BOTTOM_SPACING
	// H_INDENT       - horizontal indent of the controls under a title
	// MIN_DIALOG_WIDTH - minimum dialog width in pixels
	static final int LEFT_MARGIN          = 8;
	static final int RIGHT_MARGIN         = 8;
	static final int TOP_MARGIN           = 8;
	static final int BOTTOM_MARGIN        = 10;
	static final int V_GAP                = 6;
	static final int BUTTON_HGAP          = 4;
	static final int LABEL_TEXT_GAP       = 12;
	static final int TEXT_WIDTH           = 60;
	static final int TEXT_BUTTON_VGAP     = 8;
	static final int TEXT_TOP_SPACING     = 2;
	static final int TEXT_BOTTOM_SPACING  = 2;
	static final int H_INDENT             = 10;
	static final int MIN_DIALOG_WIDTH     = 260;

	// translation object that contains translated strings for the current locale
	protected QueryResource         m_queryResource;
	// indicates whether the user pressed 'OK' or 'CANCEL' in the dialog
	protected boolean               m_bOK = false;
	// controls
	protected JLabel                m_jlabelRowsetBatchSize;
	protected JLabel                m_jlabelNumOfBrowsingRecords;
	protected JTextField            m_jtextMaxNumOfRecords;
	protected JTextField            m_jtextRowsetBatchSize;
	protected JTextField            m_jtextNumOfBrowsingRecords;
	protected JRadioButton          m_radioMaxNumOfRecUnlimited;
	protected JRadioButton          m_radioMaxNumOfRecLimited;
	protected JCheckBox             m_checkPushDownGroupBy;
	protected JButton               m_jbuttonOK;
	protected JButton               m_jbuttonCancel;
	// output
	// MaxNumOfRec: max number of records in one query;
	//              zero means unlimited
	protected int m_nMaxNumOfRec;
	// a number of records to be fetched at one time (rowset batch size)
	protected int m_nBatchSize;
	// the number of records used for browsing
	protected int m_nNumOfBrowsingRec;
	// PushDownGroupBy
	protected boolean m_bPushDownGroupBy;
	
	// --------------------------------------------------
	// Methods
	// --------------------------------------------------
	public GlobalSettingsEditDialog(Component parentDialog, QueryResource queryResource)
	{
		// Builds every control and lays it out before the listeners below are attached, so the key
		// and document listeners always find non-null fields.
		super(parentDialog);

		m_queryResource = queryResource;

		setTitle(queryResource.getString("GlobalSettingsEditDialog.Title"));
		setResizable( false );
		createControls( queryResource );
		layoutControls();
		// add the keyboard listener to respond to ENTER 
		KeyListener keyListener = new KeyListener()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					m_jbuttonOK.doClick();
				}
			}
			public void keyReleased(KeyEvent e)
			{ }
			public void keyTyped(KeyEvent e)
			{ }
		};
		// ENTER is routed through the OK button, so it goes through the same validation in doOK as
		// a mouse click; the text fields get the listener too because they hold focus while
		// typing.
		addKeyListener(keyListener);
		m_jtextMaxNumOfRecords.addKeyListener(keyListener);
		m_jtextRowsetBatchSize.addKeyListener(keyListener);
		m_jtextNumOfBrowsingRecords.addKeyListener(keyListener);
		// add the window closing listener to respond to alt-F4, click on 'X'
		addIModalDialogListener(
			new IModalDialogAdapter()
			{
				// Closing by the window frame counts as cancel: m_bOK stays false and the output
				// fields are not read back from the controls.
				public void dialogClosing(IModalDialogEvent e) 
				{
					doCancel();
				}
			}
		);
		// add the document listener to the max number of records text field,
		// so that when user changes the text, the appropriate radio button could be selected
		DocumentListener documentListener = new DocumentListener()
		{
			public void changedUpdate(DocumentEvent e) { onMaxNumOfRecTextChanged(); }
			public void insertUpdate(DocumentEvent e)  { onMaxNumOfRecTextChanged(); }
			public void removeUpdate(DocumentEvent e)  { onMaxNumOfRecTextChanged(); }
		};
		// Any edit of the max records text, including the setText in initControlValues, selects
		// the 'limited' radio button.
		m_jtextMaxNumOfRecords.getDocument().addDocumentListener(documentListener);
		
		// Center the dialog with respect to the parent window
		DialogUtilities.centerComponent( this, parentDialog );
	}

	/**
	 * Creates the controls but does not place them; layoutControls must run afterwards.
	 */
	protected void createControls(QueryResource queryResource)
	{
		// texts
		String strRowsetBatchSize = queryResource.getString("GlobalSettingsEditDialog.RowsetBatchSize");
		String strNumOfBrowsingRec = queryResource.getString("GlobalSettingsEditDialog.NumOfBrowsingRecords");
		// create controls
		// labels
		m_jlabelRowsetBatchSize    = new JLabel(strRowsetBatchSize,    JLabel.LEFT);
		m_jlabelNumOfBrowsingRecords    = new JLabel(strNumOfBrowsingRec,    JLabel.LEFT);
		// text boxes
		m_jtextMaxNumOfRecords = new JTextField();
		m_jtextMaxNumOfRecords.setHorizontalAlignment(SwingConstants.RIGHT);
		m_jtextRowsetBatchSize = new JTextField();
		m_jtextRowsetBatchSize.setHorizontalAlignment(SwingConstants.RIGHT);
		m_jtextNumOfBrowsingRecords = new JTextField();
		m_jtextNumOfBrowsingRecords.setHorizontalAlignment(SwingConstants.RIGHT);
		DialogUtilities.setTextMargin(TEXT_TOP_SPACING, TEXT_BOTTOM_SPACING, 
			new JTextField[]    { m_jtextMaxNumOfRecords, 
			                      m_jtextRowsetBatchSize, 
			                      m_jtextNumOfBrowsingRecords});
		// make the text boxes the same width
		DialogUtilities.makeControlsSameSize(TEXT_WIDTH, 0, 
			new JComponent[]   { m_jtextMaxNumOfRecords, 
			                     m_jtextRowsetBatchSize, 
			                     m_jtextNumOfBrowsingRecords});
		// radio buttons
		m_radioMaxNumOfRecUnlimited = new JRadioButton(queryResource.getString("GlobalSettingsEditDialog.MaxNumOfRecUnlimited"));
		m_radioMaxNumOfRecLimited   = new JRadioButton(queryResource.getString("GlobalSettingsEditDialog.MaxNumOfRecLimited"));
		m_radioMaxNumOfRecUnlimited.setAlignmentY(0.5f);
		m_radioMaxNumOfRecLimited.setAlignmentY(0.5f);
		m_jtextMaxNumOfRecords.setAlignmentY(0.5f);
		ButtonGroup radioGroup = new ButtonGroup();
		// Putting both radio buttons in one group keeps exactly one selected once either has been
		// selected.
		m_radioMaxNumOfRecUnlimited.getModel().setGroup(radioGroup);
		m_radioMaxNumOfRecLimited.getModel().setGroup(radioGroup);
		// checkbox
		m_checkPushDownGroupBy = new JCheckBox(queryResource.getString("GlobalSettingsEditDialog.PushDownGroupBy"));
		// buttons
		m_jbuttonOK = new JButton(); 
		initButton(m_jbuttonOK, queryResource, "GlobalSettingsEditDialog.OK");
		m_jbuttonCancel = new JButton();
		initButton(m_jbuttonCancel, queryResource, "GlobalSettingsEditDialog.Cancel");
		JComponent[] jcomponentButtons = new JComponent[] { m_jbuttonOK, m_jbuttonCancel }; 
		// Width and height of zero are passed here, while the text boxes above use TEXT_WIDTH; see
		// DialogUtilities for how zero is treated.
		DialogUtilities.makeControlsSameSize(0, 0, jcomponentButtons);
	}

	/**
	 * The resource key doubles as the action command, and actionPerformed compares against it, so
	 * the OK and Cancel keys must differ.
	 */
	public void initButton( JButton button,
							QueryResource queryResource, 
							String strAction )
	{
		button.setActionCommand( strAction );
		button.setLabel( queryResource.getString( strAction ) );
		button.addActionListener( this );
	}

	// End createControls 


	protected void layoutControls()
	{
		// Builds a vertical stack: title, gap, controls for each setting, then the buttons aligned
		// to the right.
		JPanel content = new JPanel();
		setContentPane(content);
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		content.setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN,LEFT_MARGIN,BOTTOM_MARGIN,RIGHT_MARGIN));
		// minimum width for the dialog
		content.add( Box.createHorizontalStrut(MIN_DIALOG_WIDTH) );
		//
		// max number of records control
		//
		// title
		String strMaxNumOfRecords = m_queryResource.getString("GlobalSettingsEditDialog.MaxNumOfRecords");
		content.add( createTitle(new JLabel(strMaxNumOfRecords, JLabel.LEFT)) );
		content.add( Box.createVerticalStrut(V_GAP) );
		// radio button 1 with horizontal stretch
		JPanel panelRadioUnlimited = new JPanel();
		panelRadioUnlimited.setLayout(new BoxLayout(panelRadioUnlimited, BoxLayout.X_AXIS));
		panelRadioUnlimited.add( Box.createHorizontalStrut(H_INDENT) );
		panelRadioUnlimited.add(m_radioMaxNumOfRecUnlimited);
		panelRadioUnlimited.add( Box.createHorizontalGlue() );
		// radio button 2 with the text box
		JPanel panelRadioLimited = new JPanel();
		panelRadioLimited.setLayout(new BoxLayout(panelRadioLimited, BoxLayout.X_AXIS));
		panelRadioLimited.add( Box.createHorizontalStrut(H_INDENT) );
		panelRadioLimited.add(m_radioMaxNumOfRecLimited);
		JComponent label = new JLabel(m_queryResource.getString("GlobalSettingsEditDialog.MaxNumOfRecLimitedRecords"), JLabel.LEFT);
		label.setAlignmentY(0.5f);
		// text box followed by its label, next to the radio button
		JPanel panelLimited = createLabelTextPanel(0, m_jtextMaxNumOfRecords, label);
		panelRadioLimited.add(panelLimited);
		// add radio buttons to the dialog
		content.add(panelRadioUnlimited);
		content.add(panelRadioLimited);
		//
		// batch size control
		//
		content.add( Box.createVerticalStrut(V_GAP) );
		// title
		String strRowsetBatchSizeTitle = m_queryResource.getString("GlobalSettingsEditDialog.RowsetBatchSizeTitle");
		content.add( createTitle(new JLabel(strRowsetBatchSizeTitle, JLabel.LEFT))  );
		content.add( Box.createVerticalStrut(V_GAP) );
		// batch size controls
		content.add( createLabelTextPanel(H_INDENT, m_jtextRowsetBatchSize, m_jlabelRowsetBatchSize) );
		//
		// number of browsing records control
		//
		content.add( Box.createVerticalStrut(V_GAP) );
		// title
		String strNumOfBrowsingRecordsTitle = m_queryResource.getString("GlobalSettingsEditDialog.NumOfBrowsingRecordsTitle");
		content.add( createTitle(new JLabel(strNumOfBrowsingRecordsTitle, JLabel.LEFT))  );
		content.add( Box.createVerticalStrut(V_GAP) );
		// number of browsing records controls
		content.add( createLabelTextPanel(H_INDENT, m_jtextNumOfBrowsingRecords, m_jlabelNumOfBrowsingRecords) );
		//
		// PushDownGroupByControl 
		//
		content.add( Box.createVerticalStrut(V_GAP) );
		// title
		String strGroupByTitle = m_queryResource.getString("GlobalSettingsEditDialog.GroupByTitle");
		content.add( createTitle(new JLabel(strGroupByTitle, JLabel.LEFT))  );
		content.add( Box.createVerticalStrut(V_GAP) );
		JPanel pushDownPanel = new JPanel();
		pushDownPanel.setLayout(new BoxLayout(pushDownPanel,BoxLayout.X_AXIS));
		pushDownPanel.add( Box.createHorizontalStrut(H_INDENT) );
		pushDownPanel.add(m_checkPushDownGroupBy);
		pushDownPanel.add( Box.createHorizontalGlue() );
		// push down group by control
		content.add(pushDownPanel);
		//
		// buttons
		//
		// 'OK' and 'CANCEL'
		// buttons panel
		JPanel panelButtons = new JPanel();
		panelButtons.setLayout(new BoxLayout(panelButtons, BoxLayout.X_AXIS));
		// put buttons to the right side of the panel
		panelButtons.add( Box.createHorizontalGlue() );
		panelButtons.add( m_jbuttonOK );
		panelButtons.add( Box.createHorizontalStrut(BUTTON_HGAP) );
		panelButtons.add( m_jbuttonCancel );
		// 	add buttons panel
		content.add( Box.createVerticalStrut(V_GAP + TEXT_BUTTON_VGAP) );
		content.add( panelButtons );
		// size the dialog to fit its controls
		pack();
	}

	// createTitle: creates panel with title string and horizontal line next to it
	protected JPanel createTitle(JComponent jcomponentTitle)
	{
		// The separator is centred vertically to line up with the title text beside it.
		EtchedSeparator line = new EtchedSeparator(0, 2, 5);
		line.setAlignmentY(0.5f);
		// add controls to the panel
		JPanel panel = new JPanel();
		panel.setLayout( new BoxLayout(panel, BoxLayout.X_AXIS) );
		panel.add(jcomponentTitle);
		panel.add( Box.createHorizontalStrut(8) );
		panel.add(line);
		return panel;
	}

	/**
	 * Puts the text box, a LABEL_TEXT_GAP strut and the label in a row; the BorderLayout.WEST
	 * wrapper pins the row to its preferred width on the left instead of letting it stretch. An
	 * indentation of zero or less adds no strut.
	 */
	protected JPanel createLabelTextPanel(int indentation, JComponent jcomponentText, JComponent jcomponentLabel)
	{
		JPanel panelInside = new JPanel();
		panelInside.setLayout( new BoxLayout(panelInside, BoxLayout.X_AXIS) );
		if (indentation > 0) panelInside.add( Box.createHorizontalStrut(indentation) );
		// text panel
		panelInside.add(jcomponentText);
		panelInside.add( Box.createHorizontalStrut(LABEL_TEXT_GAP) );
		// label
		panelInside.add(jcomponentLabel);
		JPanel panelOutside = new JPanel();
		panelOutside.setLayout( new BorderLayout() );
		panelOutside.add(panelInside, BorderLayout.WEST);
		return panelOutside;
	}


	// End layoutControls 


	public void actionPerformed(ActionEvent e)
	{
		// Commands are compared as strings, so an event whose command matches neither button is
		// ignored.
		if ( e.getActionCommand().equals( m_jbuttonOK.getActionCommand() ) )
		{
			if (doOK())
			{
				// The dialog stays open when doOK fails, so the user can correct the field that
				// received focus.
				closeDialog();
			}
		}
		else if ( e.getActionCommand().equals( m_jbuttonCancel.getActionCommand() ) )
		{
			doCancel();
			closeDialog();
		}
	}

	// GETTERS
	public int    getMaxNumOfRec() { return m_nMaxNumOfRec; }
	public int    getBatchSize()   { return m_nBatchSize;   }
	public int    getNumOfBrowsingRec()   { return m_nNumOfBrowsingRec;   }
	public boolean getPushDownGroupBy ()  { return m_bPushDownGroupBy; }
	public boolean isOK()    { return m_bOK; }

	protected void doCancel()
	{
		m_bOK = false;
	}

	/**
	 * Parses the fields in order and stops at the first bad one. Output fields parsed before the
	 * failure are already overwritten while m_bOK stays unchanged. Parsed values are not range
	 * checked: zero and negative numbers are accepted.
	 */
	protected boolean doOK()
	{
		JComponent compControlWithWrongString = null;
		try
		{
			// MaxNumOfRec
			try
			{
				if (m_radioMaxNumOfRecLimited.isSelected())
					m_nMaxNumOfRec = Integer.parseInt(m_jtextMaxNumOfRecords.getText());
				else
					m_nMaxNumOfRec = 0;  // unlimited
			}
			catch (NumberFormatException e)
			{
				compControlWithWrongString = m_jtextMaxNumOfRecords;
				throw e;
			}
			// Rowset batch size
			try
			{
				m_nBatchSize   = Integer.parseInt(m_jtextRowsetBatchSize.getText());
			}
			catch (NumberFormatException e)
			{
				compControlWithWrongString = m_jtextRowsetBatchSize;
				throw e;
			}
			// number of browsing records
			try
			{
				m_nNumOfBrowsingRec   = Integer.parseInt(m_jtextNumOfBrowsingRecords.getText());
			}
			catch (NumberFormatException e)
			{
				compControlWithWrongString = m_jtextNumOfBrowsingRecords;
				throw e;
			}
			// Set only after all three numbers are parsed, together with m_bOK.
			m_bPushDownGroupBy = m_checkPushDownGroupBy.isSelected();
			m_bOK = true;
			return true;
		}
		catch ( NumberFormatException e )
		{
			// show message box about the wrong number
			MessageBox.showMessageDialog(this, 
				m_queryResource.getString("GlobalSettingsEditDialog.Msg.NumberFormatException"),
				m_queryResource.getString("GlobalSettingsEditDialog.Msg.Title"),
				JOptionPane.ERROR_MESSAGE);
			// move the focus to the control with the wrong string 
			if (compControlWithWrongString != null) 
				compControlWithWrongString.grabFocus();
			return false;
		}
	}


	// End doOK 

	public void initControlValues(int m_nMaxNumOfRec, int m_nBatchSize, int m_nNumOfBrowsingRec, boolean bPushDownGroupBy )
	{
		// Max number of records in one query
		this.m_nMaxNumOfRec = m_nMaxNumOfRec;
		// Batch size for rowset
		this.m_nBatchSize = m_nBatchSize;
		// Number of browsing records
		this.m_nNumOfBrowsingRec = m_nNumOfBrowsingRec;
		// PushDown
		this.m_bPushDownGroupBy = bPushDownGroupBy;
		if (this.m_nMaxNumOfRec <= 0)
		{
			// MaxNumOfRec -> unlimited
			m_radioMaxNumOfRecUnlimited.setSelected(true);
		}
		else
		{
			// MaxNumOfRec -> limited
			m_radioMaxNumOfRecLimited.setSelected(true);
			// Set MaxNumOfRec Value
			String strValue = Integer.toString(this.m_nMaxNumOfRec);
			m_jtextMaxNumOfRecords.setText(strValue);
		}
		// Set Batch Size
		String value = Integer.toString(this.m_nBatchSize);
		m_jtextRowsetBatchSize.setText(value);
		value = Integer.toString(this.m_nNumOfBrowsingRec);
		m_jtextNumOfBrowsingRecords.setText(value);
		m_checkPushDownGroupBy.setSelected(this.m_bPushDownGroupBy);
	}

	/**
	 * Never selects 'unlimited'; the user has to do that explicitly.
	 */
	protected void onMaxNumOfRecTextChanged()
	{
		// select 'limited records' radio button if the string in the max number of records field was changed;
		// do not change the selection state of the radio buttons if the 'limited records' option was already selected
		if (!m_radioMaxNumOfRecLimited.isSelected())
		{
			m_radioMaxNumOfRecLimited.setSelected(true);
		}
	}

}
