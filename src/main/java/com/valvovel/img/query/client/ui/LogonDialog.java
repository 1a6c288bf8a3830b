/*
 * Collects a server name, user id and password in a dialog, and either the server row or the user
 * id and password rows can be left out of the layout. The constructor builds the controls, lays
 * them out, wires Enter to the OK button and treats closing the window as Cancel. OK and Cancel
 * both pass through actionPerformed, which then closes the dialog. OK copies the three text fields
 * into the string fields and marks the result OK, while Cancel only clears that mark. Callers
 * preset values with the setters before showing the dialog and read the getters and isOK after it
 * closes.
 */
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

public class LogonDialog extends WindowsDialog implements ActionListener {
    /**
     * The four margins feed the empty border of the content pane in layoutControls, in the order
     * top, left, bottom, right.
     */
    static final protected int LEFT_MARGIN              = 8;
    static final protected int RIGHT_MARGIN             = 8;
    static final protected int TOP_MARGIN               = 8;
    static final protected int BOTTOM_MARGIN            = 10;
    /**
     * V_GAP follows each field row, and TEXT_BUTTON_VGAP is added once more before the buttons.
     * With any row shown, the last row sits 6 + 8 = 14 pixels above the buttons; with no rows
     * shown, the gap is only 8.
     */
    static final protected int V_GAP                    = 6;       
    static final protected int LABEL_TEXT_GAP           = 12;     
    /**
     * TEXT_WIDTH is the width handed to DialogUtilities for all three text fields, while the
     * labels and the buttons pass 0.
     */
    static final protected int TEXT_WIDTH               = 186;
    static final protected int TEXT_BUTTON_VGAP         = 8;
    static final protected int BUTTON_HGAP              = 4;
    static final protected int TEXT_TOP_SPACING         = 2;        
    static final protected int TEXT_BOTTOM_SPACING      = 2;    
    
    protected JLabel    m_jlabelServerName;
    protected JLabel    m_jlabelUserId;
    protected JLabel    m_jlabelPassword;
    protected JTextField    m_jtextServerName;
    protected JTextField    m_jtextUserId;
    protected JTextField    m_jtextPassword;
    protected JButton  m_jbuttonOK;
    protected JButton  m_jbuttonCancel;
    
    /**
     * Result flag read through isOK. doOK sets it true, and doCancel sets it false; doCancel is
     * reached from the Cancel button or from closing the window.
     */
    boolean m_bOK = true;
    
    /**
     * Values the caller sets before showing the dialog and reads after OK. doOK overwrites all
     * three from the text fields, even fields whose rows were not laid out.
     */
    protected String m_sServerName;
    protected String m_sUserId;
    protected String m_sPassword;
    
    public LogonDialog(Component parent, QueryResource aResource) {
        this(parent,aResource,true,true);
    }

    public LogonDialog(Component parent, QueryResource aResource, boolean bIncludeServerField, boolean bIncludeLoginFields) {
        this(parent,aResource,bIncludeServerField,bIncludeLoginFields,null,null);
    }
    
    public LogonDialog(Component parent, QueryResource aResource, boolean bIncludeServerField, boolean bIncludeLoginFields, String sServerNameLabel) {
        this(parent,aResource,bIncludeServerField,bIncludeLoginFields,sServerNameLabel,null);
    }
    
    /**
     * A null sServerNameLabel or sAuthIdLabel falls back to the resource text in createControls.
     */
    public LogonDialog(Component parent, QueryResource aResource, boolean bIncludeServerField, boolean bIncludeLoginFields, String sServerNameLabel, String sAuthIdLabel){
        super(parent);
        setTitle(aResource.getString("LogonDialog.Title"));
        setResizable(false);
        // createControls must run before layoutControls and before the listeners below, because
        // they all use the controls it builds.
        createControls(aResource, sServerNameLabel, sAuthIdLabel);
        layoutControls(bIncludeServerField,bIncludeLoginFields);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        // Pressing Enter in the dialog or in any of the three fields clicks OK, which runs
        // actionPerformed exactly as a mouse click does.
        KeyListener listener = new KeyListener() {
            public void keyPressed(KeyEvent e) {
                if(e.getKeyCode()==KeyEvent.VK_ENTER) m_jbuttonOK.doClick();
            }
            public void keyReleased(KeyEvent e) {
            }
            public void keyTyped(KeyEvent e) {
            }
        };
        addKeyListener(listener);
        m_jtextServerName.addKeyListener(listener);
        m_jtextUserId.addKeyListener(listener);
        m_jtextPassword.addKeyListener(listener);
        // Closing the window counts as Cancel, so isOK returns false afterwards.
        addIModalDialogListener(new IModalDialogAdapter() {
            public void dialogClosing(IModalDialogEvent e) {
                doCancel();
            }
        });
        DialogUtilities.centerComponent(this, parent);
    }
    
    /**
     * Clears all references before the superclass releases the window. The setters check the text
     * fields for null, so after this has run they only store the value.
     */
    public void dispose() {
        m_jlabelServerName          = null;
        m_jlabelUserId              = null;
        m_jlabelPassword            = null;
        m_jtextServerName           = null;
        m_jtextUserId               = null;
        m_jtextPassword             = null;
        m_jbuttonOK                 = null;
        m_jbuttonCancel             = null;
        m_sServerName               = null;
        m_sUserId                   = null;
        m_sPassword                 = null;
        super.dispose();
    }
    
    public String getServerName(){
        return m_sServerName;
    }
    
    public String getUserId(){
        return m_sUserId;
    }
    
    public String getPassword(){
        return m_sPassword;
    }
    
    /**
     * A null value is stored, but the field's current text is left unchanged.
     */
    public void setServerName(String sServerName){
        m_sServerName = sServerName;
        
        if(m_jtextServerName != null && m_sServerName!= null) m_jtextServerName.setText(m_sServerName);
        
    }
    
    public void setUserId(String sUserId){
        m_sUserId = sUserId;
        
        if(m_jtextUserId != null && m_sUserId!= null) m_jtextUserId.setText(m_sUserId);
    
        
    } 
    
    public void setPassword(String sPassword){
        m_sPassword = sPassword;
        
        // The password is only shown when a user id is already stored, so setUserId has to be
        // called before setPassword. Otherwise the password is kept but the field stays empty, and
        // doOK then replaces it with the empty field text.
        if (m_sUserId!=null && m_sUserId.length() > 0) { // if there is no user id, do not show password.
            if(m_jtextPassword != null  && m_sPassword!= null) m_jtextPassword.setText(m_sPassword);
        }
        
    }
    
    public boolean isOK(){
        return m_bOK;
    }
    
    protected void doCancel(){
        m_bOK = false;
    }
    
    protected void doOK(){
        m_sServerName = m_jtextServerName.getText();
        m_sUserId = m_jtextUserId.getText();
        m_sPassword = m_jtextPassword.getText();
        m_bOK = true;
    }
    
    /**
     * Implementation of ActionListener interface
     */
    public void actionPerformed(ActionEvent e) {
        // The buttons are told apart by their action command, which initButton also uses as the
        // resource key, so the two keys must differ. Any other command skips both branches but
        // still closes the dialog.
        if (e.getActionCommand().equals(m_jbuttonOK.getActionCommand())) {
            doOK();
        }
        else if (e.getActionCommand().equals(m_jbuttonCancel.getActionCommand())) {
            doCancel();
        }
        closeDialog();
    }
    
    protected void initButton(JButton aButton, QueryResource aResource, String sActionCommand) {
        aButton.setActionCommand(sActionCommand);
        // The action command doubles as the resource key for the button text.
        aButton.setText(aResource.getString(sActionCommand));
        aButton.addActionListener(this);
    }    

    protected void createControls(QueryResource aResource, String sServerNameLabel, String sAuthIdLabel) {
            // Create and initialize controls
        if (sServerNameLabel ==null) sServerNameLabel = aResource.getString("LogonDialog.ServerName");
        if (sAuthIdLabel ==null) sAuthIdLabel = aResource.getString("LogonDialog.UserId");
        String sPasswordLabel = aResource.getString("LogonDialog.Password");
                
        m_jlabelServerName = new JLabel(sServerNameLabel,SwingConstants.LEFT);
        m_jlabelUserId = new JLabel(sAuthIdLabel,SwingConstants.LEFT);
        m_jlabelPassword = new JLabel(sPasswordLabel,SwingConstants.LEFT);
        
        m_jtextServerName = new JTextField();
        m_jtextUserId = new JTextField();
        // The password row uses a JPasswordField, so its text is masked on screen while getText in
        // doOK still returns it as a plain string.
        m_jtextPassword = new JPasswordField();
        
        JComponent[] jComponents = new JComponent[] {m_jlabelServerName, m_jlabelUserId, m_jlabelPassword};
        DialogUtilities.makeControlsSameSize(0, 0, jComponents);
        
        jComponents = new JComponent[] {m_jtextServerName, m_jtextUserId,m_jtextPassword};
        // Adds 2 pixels of inner space above and below the text in each field.
        DialogUtilities.setTextMargin(TEXT_TOP_SPACING, TEXT_BOTTOM_SPACING, new JTextField[] {m_jtextServerName, m_jtextUserId,m_jtextPassword});
        DialogUtilities.makeControlsSameSize(TEXT_WIDTH, 0, jComponents);
                        
        m_jbuttonOK = new JButton();
        initButton(m_jbuttonOK, aResource, "LogonDialog.OK");
        m_jbuttonCancel = new JButton();
        initButton(m_jbuttonCancel, aResource, "LogonDialog.Cancel");
        jComponents = new JComponent[]{m_jbuttonOK, m_jbuttonCancel};
        DialogUtilities.makeControlsSameSize(0, 0, jComponents);

    }
    
    /**
     * Each included row is a horizontal box holding the label, a 12-pixel strut and the text
     * field. The rows are stacked vertically with the login rows above the server row, even though
     * the server panel is built first. Excluded rows are never added to the panel, but their
     * controls still exist.
     */
    protected void layoutControls(boolean bIncludeServerField, boolean bIncludeLoginFields) {
        // create and setup main panel, from which all dialog contents will be layed out.
        JPanel jPanel = new JPanel();
        setContentPane(jPanel);
        jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));
        jPanel.setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN ,LEFT_MARGIN, BOTTOM_MARGIN , RIGHT_MARGIN));
        
        
        JPanel jServerNamePanel = null, jUserIdPanel = null, jPasswordPanel = null;
        
        if (bIncludeServerField)  {
            jServerNamePanel = new JPanel();
            jServerNamePanel.setLayout(new BoxLayout(jServerNamePanel, BoxLayout.X_AXIS));   
            jServerNamePanel.add(m_jlabelServerName);
            jServerNamePanel.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
            jServerNamePanel.add(m_jtextServerName);
    
        }
        if (bIncludeLoginFields) {
            jUserIdPanel = new JPanel();
            jUserIdPanel.setLayout(new BoxLayout(jUserIdPanel, BoxLayout.X_AXIS));
            jUserIdPanel.add(m_jlabelUserId);
            jUserIdPanel.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
            jUserIdPanel.add(m_jtextUserId);
                    
            jPasswordPanel = new JPanel();
            jPasswordPanel.setLayout(new BoxLayout(jPasswordPanel, BoxLayout.X_AXIS));
            jPasswordPanel.add(m_jlabelPassword);
            jPasswordPanel.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
            jPasswordPanel.add(m_jtextPassword);
        }
        // create panel for the OK and Cancel buttons
        JPanel jPanel1 = new JPanel();
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.X_AXIS));
        // Leading glue pushes OK and Cancel to the right edge, with 4 pixels between them.
        jPanel1.add(Box.createHorizontalGlue());
        jPanel1.add(m_jbuttonOK);
        jPanel1.add(Box.createHorizontalStrut(BUTTON_HGAP));
        jPanel1.add(m_jbuttonCancel);
        
        if (bIncludeLoginFields) {
            jPanel.add(jUserIdPanel);
            jPanel.add(Box.createVerticalStrut(V_GAP));
            jPanel.add(jPasswordPanel);
            jPanel.add(Box.createVerticalStrut(V_GAP));
        }
        if (bIncludeServerField) {
            jPanel.add(jServerNamePanel);
            jPanel.add(Box.createVerticalStrut(V_GAP));
        }
        jPanel.add(Box.createVerticalStrut(TEXT_BUTTON_VGAP));
        jPanel.add(jPanel1);
        // pack sizes the non-resizable dialog to this layout. It must come after all rows are
        // added and before the constructor centres the dialog.
        pack();
    }
}
