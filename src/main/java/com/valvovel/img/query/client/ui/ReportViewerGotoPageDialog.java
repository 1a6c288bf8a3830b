package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.ErrorReporter;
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Small dialog asking for a page number. Goto, or Enter in the dialog or the text field, sends the
 * page to the IPageAlbum; Close hides the dialog.
 */
public class ReportViewerGotoPageDialog extends WindowsDialog implements ActionListener
{
	static final int DLG_DEFAULT_WIDTH = 200;
	static final int DLG_DEFAULT_HEIGHT = 80;

	static final int LABEL_TEXT_GAP = 12; // gap between label and text
	static final int TEXT_WIDTH = 186;
	static final int TEXT_BUTTON_VGAP = 8; // gap between text field and buttons
	// Empirical experiments shows that by default textfield margin is at least 2pxs:
	static final int TEXT_TOP_SPACING = 2;
	static final int TEXT_BOTTOM_SPACING = 2;


	//--- CONSTRUCTORS ---

	public ReportViewerGotoPageDialog(Component owner, QueryResource queryRes, IPageAlbum pageAlbum, ErrorReporter errorReporter)
	{
		super(owner);

		m_pageAlbum = pageAlbum;

		m_errorReporter = errorReporter;


		// With HIDE_ON_CLOSE the window-frame close only hides the dialog, so the same instance
		// can be shown again.
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);

		setTitle(queryRes.getString("ReportViewerGotoPageDialog.Title"));


		setResizable(true);

		// Create and initialize controls
		createControls(queryRes);

		// Layout controls
		layoutControls();

		//  Add key listener to enable Enter == goto button press
		KeyListener keyListener = new KeyListener()
		{
			public void keyPressed(KeyEvent e)
			{
				// check for Enter key
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
					m_jbuttonGoto.doClick();
			}
			public void keyReleased(KeyEvent e) {}
			public void keyTyped(KeyEvent e) {}
		};
		// The listener is registered on the text field as well, because key events go to the
		// focused component rather than to the dialog.
		addKeyListener(keyListener);
		m_jtextGotoPage.addKeyListener(keyListener);

		// Add modal dialog listener to override close
		addIModalDialogListener(new IModalDialogAdapter()
		{
			public void dialogClosing(IModalDialogEvent event)
			{
				doClose();
			}
		});

		// Center the dialog relative to owner window
		DialogUtilities.centerComponent(this, owner);
	}

	/**
	 * Clears the field references before disposing; after this the dialog's members are null and
	 * must not be used.
	 */
	public void dispose()
	{
		m_jlabelGotoPage = null;
		m_jtextGotoPage = null;
		m_jbuttonGoto = null;
		m_jbuttonClose = null;

		m_pageAlbum = null;
		m_errorReporter = null;

		super.dispose();
	}

	//--- ACCESSORIES ---

	protected int getPageNum() throws NumberFormatException
	{
		String sText = m_jtextGotoPage.getText();
		int iNumRowsToScroll = Integer.parseInt(sText);

		return iNumRowsToScroll;
	}

	public void setPageNum(int a_iPageNum)
	{
		// Zero and negative numbers are ignored, leaving the current text as it is.
		if (m_jtextGotoPage != null && a_iPageNum > 0)
		{
			String sPageNum = Integer.toString(a_iPageNum);
			m_jtextGotoPage.setText(sPageNum);
		}
	}


	//--- IMPLEMENTATION ---

	protected void doGoto() throws NumberFormatException
	{
		int iPageNumToScroll = getPageNum();

		// A parsed value below 1 is silently ignored; no error is reported for it.
		if (iPageNumToScroll >= 1)
			m_pageAlbum.gotoPage(iPageNumToScroll);
	}

	protected void doClose()
	{
		// Do nothing, subclasses can add their own handling.
	}

	//--- IMPLEMENTATION OF ACTION LISTENER ---

	/** Centralize event processing in one place */
	public void actionPerformed(ActionEvent e)
	{
		// Buttons are told apart by action command, which is also the resource key used for their
		// labels.
		if (e.getActionCommand().equals(m_jbuttonGoto.getActionCommand()))
		{
			try
			{
				doGoto();
			}
			catch (NumberFormatException exception)
			{
				m_errorReporter.reportError("ReportViewerGotoPageDialog.ErrorNumberFormat");
			}
		}
		else if (e.getActionCommand().equals(m_jbuttonClose.getActionCommand()))
		{
			doClose();
			closeDialog();
		}
	}


	//--- INIT AND LAYOUT OF CONTROLS ---

	protected void initButton(JButton button, QueryResource queryRes, String strCommand)
	{
		button.setActionCommand(strCommand);
		// The action command doubles as the resource key for the button's label.
		String strLabel = queryRes.getString(strCommand);
		button.setText(strLabel);
		button.addActionListener(this);
	}

	protected void createControls(QueryResource queryRes)
	{
		String strLabel;

		// Create label:
		strLabel = queryRes.getString("ReportViewerGotoPageDialog.GotoPageLabel");
		m_jlabelGotoPage = new JLabel(strLabel, SwingConstants.LEFT);

		// Create text field:
		m_jtextGotoPage = new JTextField();
		// Set a minimum size for the text field:
		m_jtextGotoPage.setMinimumSize(new Dimension(100, 0));
		JTextField[] textFields = {m_jtextGotoPage};
		DialogUtilities.setTextMargin(TEXT_TOP_SPACING, TEXT_BOTTOM_SPACING, textFields);

		// Create buttons:
		m_jbuttonGoto = new JButton();
		initButton(m_jbuttonGoto, queryRes, "ReportViewerGotoPageDialog.Goto");
		m_jbuttonClose = new JButton();
		initButton(m_jbuttonClose, queryRes, "ReportViewerGotoPageDialog.Close");
		JComponent[] buttons = {m_jbuttonGoto, m_jbuttonClose};
		DialogUtilities.makeControlsSameSize(0, 0, buttons);
	}

	protected void layoutControls()
	{
		// Create top panel (label and text box in horizontal layout):
		JPanel panelTop = new JPanel();
		panelTop.setLayout(new BoxLayout(panelTop, BoxLayout.X_AXIS));
		panelTop.add(m_jlabelGotoPage);
		panelTop.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
		panelTop.add(m_jtextGotoPage);

		// Create bottom panel (2 buttons)
		// It's aligned right with all buttons of the same size
		JPanel panelBottom = new JPanel();
		panelBottom.setLayout(new BoxLayout(panelBottom, BoxLayout.X_AXIS));
		panelBottom.add(Box.createHorizontalGlue());
		panelBottom.add(m_jbuttonGoto);
		panelBottom.add(Box.createHorizontalStrut(4));
		panelBottom.add(m_jbuttonClose);

		// Create internal panel using border layout and add top-bottom panels into it:
		JPanel panelInternal = new JPanel();
		setContentPane(panelInternal);
		panelInternal.setLayout(new BorderLayout(0, 6));
		panelInternal.setBorder(BorderFactory.createEmptyBorder(8, 8, 10, 8));
		panelInternal.add(panelTop, BorderLayout.NORTH);
		panelInternal.add(panelBottom, BorderLayout.SOUTH);

		// Size dialog:
		Dimension dimPrefSize = getPreferredSize();
		int w = Math.max(dimPrefSize.width, DLG_DEFAULT_WIDTH);
		int h = Math.max(dimPrefSize.height, DLG_DEFAULT_HEIGHT);
		this.setSize(w, h);

		validate();
	}


	public void setVisible(boolean b)
	{
		// Focus goes to the text field only when the dialog changes from hidden to shown, so
		// showing it again while already visible leaves the focus where it is.
		if (b && !isVisible())
			m_jtextGotoPage.grabFocus();

		super.setVisible(b);
	}


	//--- DATA MEMBERS ---

	protected JLabel m_jlabelGotoPage;
	protected JTextField m_jtextGotoPage;
	protected JButton m_jbuttonGoto;
	protected JButton m_jbuttonClose;

	protected IPageAlbum m_pageAlbum;

	protected ErrorReporter m_errorReporter;
}
