package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.IModalDialog;
import com.valvovel.img.query.client.lib.awt.IModalDialogAdapter;
import com.valvovel.img.query.client.lib.awt.IModalDialogContent;
import com.valvovel.img.query.client.lib.awt.IModalDialogEvent;
import com.valvovel.img.query.client.lib.awt.IModalDialogFactory;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Dialog for allowing the user to enter the path of a file.
 */

public class FileOpenDialog extends JPanel implements ActionListener, TreeSelectionListener, IModalDialogContent
{
    /**
     * Constructor.
     */
    public FileOpenDialog(Component parentFrame, QueryResource resource, QueryApplication application)
    {
        Debug.ASSERT(resource    != null);
        Debug.ASSERT(application != null);

        createControls(resource, application);
        layoutControls();

        // Enter acts like clicking OK, but only while OK is enabled, so it does nothing while the
        // path box is empty.
        KeyListener keyHandler = new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    if (m_jbuttonOK.isEnabled())
                        m_jbuttonOK.doClick();
                }
            }
            public void keyReleased(KeyEvent e) {}
            public void keyTyped(KeyEvent e) {}
        };
        m_jtextFilePath.addKeyListener(keyHandler);
        m_connectionDirPanel.getTree().addKeyListener(keyHandler);
        // Registered on the text box, the tree and the panel so Enter works whichever of them has
        // focus.
        addKeyListener(keyHandler);

        DocumentListener textChangedHandler = new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                onTextChanged();
            }
            public void removeUpdate(DocumentEvent e)
            {
                onTextChanged();
            }
            public void changedUpdate(DocumentEvent e)
            {
                onTextChanged();
            }
        };
        m_jtextFilePath.getDocument().addDocumentListener(textChangedHandler);

        // OK starts disabled because the path box starts empty; onTextChanged keeps it in step
        // from then on.
        m_jbuttonOK.setEnabled(false);

        // Single selection lets valueChanged copy the location of just one report into the box.
        m_connectionDirPanel.getTree().getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_connectionDirPanel.getTree().addTreeSelectionListener(this);

        m_modalDialog = IModalDialogFactory.create(parentFrame);
        m_modalDialog.setResizable(true);
        m_modalDialog.setModal(true);
        m_modalDialog.setTitle(resource.getString("FileOpenDialog.Title"));
        m_modalDialog.setContentPane(this);
        m_modalDialog.setSize(DLG_WIDTH, DLG_HEIGHT);
        m_modalDialog.addIModalDialogListener(new IModalDialogAdapter()
        {
            // Closing the window counts as Cancel, so isOK returns false.
            public void dialogClosing(IModalDialogEvent event)
            {
                doCancel();
            }
        });
        m_modalDialog.validate();
        DialogUtilities.centerComponent((Component)m_modalDialog, parentFrame);

    }

    public void showDialog()
    {
        m_modalDialog.showDialog();
    }

    public void closeDialog()
    {
        m_modalDialog.closeDialog();
    }

    /**
     * Return the file path entered when the OK button was clicked.
     */
    public String getFilePath()
    {
        return m_sFilePath;
    }

    /**
     * Return true if the OK button was clicked.
     */
    public boolean isOK()
    {
        return m_bOK;
    }

    /**
     * Create and initialize all the controls on this panel
     */
    protected void createControls(QueryResource resource, QueryApplication application)
    {
        String sLabel = resource.getString("FileOpenDialog.Label");
        // Label/text at the top
        m_jlabelFilePath = new JLabel(sLabel, SwingConstants.LEFT);
        m_jtextFilePath = new JTextField();

        // Make the text border a little thinner on top and bottom
        Insets insets = (Insets) m_jtextFilePath.getMargin().clone();
        // Math.max keeps the default margin if it is already larger than these spacings.
        insets.top = Math.max(insets.top,    TEXT_TOP_SPACING);
        insets.bottom =  Math.max(insets.bottom, TEXT_BOTTOM_SPACING);
        m_jtextFilePath.setMargin(insets);

        // Connection / directory tree
        m_connectionDirPanel = new ConnectionDirPanel(resource, application, ConnectionDirectoryTreeModel.FOLDERS);

        // Buttons at the bottom
        m_jbuttonOK = new JButton();
        initButton(m_jbuttonOK, resource, "FileOpenDialog.OK");
        m_jbuttonCancel = new JButton();
        initButton(m_jbuttonCancel, resource, "FileOpenDialog.Cancel");
        // The OK and Cancel buttons are given the same size.
        DialogUtilities.makeControlsSameSize(0,
                0, new JComponent[] {m_jbuttonOK, m_jbuttonCancel});
    }

    /**
     * Layout all the controls on this panel
     */
    protected void layoutControls()
    {
        setLayout(new BorderLayout(0, V_GAP));
        setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN));

        // Get a panel for the top-- that contains the label and the text box
        JPanel jpanelLabelText = new JPanel();
        jpanelLabelText.setLayout(new BoxLayout(jpanelLabelText, BoxLayout.X_AXIS));
        jpanelLabelText.add(m_jlabelFilePath);
        jpanelLabelText.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
        jpanelLabelText.add(m_jtextFilePath);

        // Make a panel at the bottom that contains the buttons
        JPanel jpanelButtons = new JPanel();
        jpanelButtons.setLayout(new BoxLayout(jpanelButtons, BoxLayout.X_AXIS));
        jpanelButtons.add(Box.createHorizontalGlue());
        jpanelButtons.add(m_jbuttonOK);
        jpanelButtons.add(Box.createHorizontalStrut(BUTTON_HGAP));
        jpanelButtons.add(m_jbuttonCancel);


        add(jpanelLabelText,        BorderLayout.NORTH);
        add(m_connectionDirPanel,   BorderLayout.CENTER);
        add(jpanelButtons,          BorderLayout.SOUTH);
    }

    /**
     * Helper function to initialize a button
     */
    protected void initButton(JButton button, QueryResource resource, String sName)
    {
        // The action command is the resource key, and actionPerformed uses it to tell the buttons
        // apart.
        button.setActionCommand(sName);
        button.setLabel(resource.getString(sName));
        button.addActionListener(this);
    }

    /**
     * The user clicked on the OK button.  Set the path of the file entered by the
     * user and OK.
     * <BR>Note that it is possible for the file name widget to contain a directory
     * name instead of a file name.
     */
    protected void doOK()
    {
        // Read when OK is clicked; later edits to the box do not change the returned path.
        m_sFilePath = m_jtextFilePath.getText();
        m_bOK = true;
    }

    /**
     * The user clicked on the cancel button.
     */
    protected void doCancel()
    {
        m_bOK = false;
    }

    /**
     * Handle the push button
     */
    public void actionPerformed(ActionEvent e)
    {
        // Comparing action commands depends on OK and Cancel having different resource keys.
        if (e.getActionCommand().equals(m_jbuttonOK.getActionCommand()))
            doOK();
        else if (e.getActionCommand().equals(m_jbuttonCancel.getActionCommand()))
            doCancel();

        // The connection directory is freed and the panel reference cleared on either button, so
        // the tree cannot be used after a button has been clicked.
        m_connectionDirPanel.freeConnectionDirectory();
        m_connectionDirPanel = null;

        // The dialog closes after either button, once isOK and getFilePath are set.
        m_modalDialog.closeDialog();
    }

    /**
     * The user chose a DirectoryItem in the tree, copy its name over to the text box.
     */
    public void valueChanged(TreeSelectionEvent e)
    {
        // Is the item selected or deselected
        TreePath[] paths = e.getPaths();
        for (int i = 0; i < paths.length; i++)
        {
            // Only newly selected paths are looked at; deselections are ignored.
            if (e.isAddedPath(paths[i]))
            {
                Object objectSelected = paths[i].getLastPathComponent();
                // If the item selected is a directory item node
                if (objectSelected instanceof DirectoryItemNode)
                {
                    IDirectoryItem diSelected = ((DirectoryItemNode)objectSelected).getDirectoryItem();
                    // If the item selected is a report
                    if (diSelected.getItemType().value() == DirectoryItemType.REPORT.value())
                    {
                        // Fill it into the file name box
                        m_jtextFilePath.setText(diSelected.getLocation());
                    }
                    // Stops at the first directory item node that is selected.
                    return;
                }
            }
        }
    }

    /**
     * The text in the file name box has changed, enable/disable
     * the OK button if the text box is empty or not.
     */
    protected void onTextChanged()
    {
        String sText = m_jtextFilePath.getText();
        // Only an empty string disables OK; a box holding only spaces still enables it.
        boolean bTextEmpty = sText.length() == 0;
        m_jbuttonOK.setEnabled(!bTextEmpty);
    }

    // Constants for dialog size / layout
    static final int DLG_WIDTH              = 425;
    static final int DLG_HEIGHT             = 280;
    static final int LABEL_TEXT_GAP         = 12;
    static final int LEFT_MARGIN            = 8;
    static final int RIGHT_MARGIN           = 8;
    static final int TOP_MARGIN             = 8;
    static final int BOTTOM_MARGIN          = 10;
    static final int V_GAP                  = 6;
    static final int BUTTON_HGAP            = 4;
    static final int TREE_BUTTON_VGAP       = 2;
    static final int TEXT_TOP_SPACING       = 2;
    static final int TEXT_BOTTOM_SPACING    = 2;

    // Controls on the dialog
    protected JLabel m_jlabelFilePath;
    protected JTextField   m_jtextFilePath;
    protected ConnectionDirPanel m_connectionDirPanel;
    protected JButton m_jbuttonOK;
    protected JButton m_jbuttonCancel;


    protected boolean m_bOK;
    protected String  m_sFilePath;
    protected IModalDialog m_modalDialog;
}
