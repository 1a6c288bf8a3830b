/*
 * Shows a logon dialog for SI servers, asking for server name, user id and password with an icon
 * and a wrapped message. createControls calls the superclass first and then builds the icon label
 * and message area. layoutControls arranges those with the superclass's labels, fields and
 * buttons, so createControls must run before it. After packing, the size is clamped: width capped
 * and, except on the Microsoft VM, height raised to a minimum.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.EnvironmentInfo;
import com.valvovel.img.query.client.lib.awt.CSMultiLineLabel;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.ui.LogonDialog;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;

/**
 * Logon dialog for SI servers, showing an icon and an explanatory message.
 */
public class SILogonDialog
    extends LogonDialog
    implements ActionListener
{
    public SILogonDialog(Component parent, QueryResource resource)
    {
        // The two true flags ask the superclass for the server and user-name fields; both labels
        // come from this dialog's resource keys.
        super(parent, resource, true, // server
                                  true, // userName
                                  resource.getString(SERVERNAME_LABEL),
                                  resource.getString(USERID_LABEL));
        WindowsDialog dlg = this;
        dlg.setResizable(true);
        dlg.setTitle(resource.getString(DIALOG_TITLE));
    }

    /**
     * Drops the references to the two extra components before the superclass releases the window.
     */
    public void dispose()
    {
        m_jlabelIcon = null;
        m_jlabelMsg = null;
        super.dispose();
    }

    protected void createControls(QueryResource resource, String serverNameLabel, String userNameLabel)
    {
        // The superclass runs first so its labels, fields and buttons exist before the icon and
        // message are added.
        super.createControls(resource, serverNameLabel, userNameLabel);
        Icon iconImage = resource.getIcon("SILogon");
        m_jlabelIcon = new JLabel(iconImage);
        m_jlabelIcon.setBorder(BorderFactory.createEmptyBorder(ICON_LABEL_TOP_MARGIN,
                                                               ICON_LABEL_LEFT_MARGIN,
                                                               ICON_LABEL_BOTTOM_MARGIN,
                                                               ICON_LABEL_RIGHT_MARGIN));

        String message = resource.getString("SILogonDialog.Message");
        // On the Microsoft VM the width is fixed at 35 columns; elsewhere it is three fifths of
        // the message length in integer arithmetic, e.g. a 100-character message gives 300 / 5 =
        // 60 columns.
        int columns;
        if (EnvironmentInfo.isMicrosoftVM())
        {
            columns = 35;
        }
        else
        {
            columns = message.length() * 3 / 5;
        }

        // A two-row wrapped text area stands in for a label so that the long message can wrap.
        JTextArea textArea = new CSMultiLineLabel(message, 2, columns);
        m_jlabelMsg = textArea;
        m_jlabelMsg.setFont(resource.getDefaultFont());
        m_jlabelMsg.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
        // Sized to its preferred size now so it already has real dimensions when the layout is
        // built.
        m_jlabelMsg.setSize(m_jlabelMsg.getPreferredSize());
    }

    protected void layoutControls(boolean showServerName,
                                  boolean showUserId)
    {
        JPanel mainPanel = new JPanel();
        setContentPane(mainPanel);
        mainPanel.setLayout(new java.awt.BorderLayout());
        mainPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 10, 8));
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));
        // Each row panel stays null when its flag is false and is added below only under the same
        // flag.
        JPanel serverPanel = null;
        JPanel userPanel = null;
        JPanel passwordPanel = null;
        if (showServerName)
        {
          serverPanel = new JPanel();
          serverPanel.setLayout(new BoxLayout(serverPanel, BoxLayout.X_AXIS));
          serverPanel.add(m_jlabelServerName);
          serverPanel.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
          serverPanel.add(m_jtextServerName);
        }

        if (showUserId)
        {
            userPanel = new JPanel();
            userPanel.setLayout(new BoxLayout(userPanel, BoxLayout.X_AXIS));
            userPanel.add(m_jlabelUserId);
            userPanel.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
            userPanel.add(m_jtextUserId);
            passwordPanel = new JPanel();
            passwordPanel.setLayout(new BoxLayout(passwordPanel, BoxLayout.X_AXIS));
            passwordPanel.add(m_jlabelPassword);
            passwordPanel.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
            passwordPanel.add(m_jtextPassword);
        }

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(m_jbuttonOK);
        buttonPanel.add(Box.createHorizontalStrut(4));
        buttonPanel.add(m_jbuttonCancel);
        JPanel masgPanel = new JPanel(new BorderLayout());
        masgPanel.add(m_jlabelMsg, BorderLayout.CENTER);
        centerPanel.add(masgPanel);
        centerPanel.add(Box.createVerticalStrut(6));
        // Rows run top to bottom: message, user id, password, then server name, then a gap and the
        // right-aligned OK/Cancel row.
        if (showUserId)
        {
            centerPanel.add(userPanel);
            centerPanel.add(Box.createVerticalStrut(6));
            centerPanel.add(passwordPanel);
            centerPanel.add(Box.createVerticalStrut(6));
        }

        if (showServerName)
        {
            centerPanel.add(serverPanel);
            centerPanel.add(Box.createVerticalStrut(6));
        }

        centerPanel.add(Box.createVerticalStrut(8));
        centerPanel.add(buttonPanel);
        // The icon column goes at the west edge, with vertical glue keeping the icon at the top.
        JPanel eastPanel = new JPanel();
        eastPanel.setLayout(new BoxLayout(eastPanel, BoxLayout.Y_AXIS));
        eastPanel.add(m_jlabelIcon);
        eastPanel.add(Box.createVerticalGlue());
        mainPanel.add(eastPanel, BorderLayout.WEST);
        mainPanel.add(centerPanel, BorderLayout.CENTER);
        // Packing gives the natural size before clamping. For example, a packed size of 420x190
        // becomes 370x215 on other VMs, but 370x190 on the Microsoft VM.
        pack();
        java.awt.Dimension sizeNow = getSize();
        if (sizeNow.width > 370)
        {
            sizeNow.width = 370;
        }

        if (!EnvironmentInfo.isMicrosoftVM() && sizeNow.height < 215)
        {
            sizeNow.height = 215;
        }

        setSize(sizeNow);
        // Re-validates so the layout reflows to the clamped size rather than the packed one.
        validate();
    }

    /**
     * Same values as the literal width cap and height floor used in layoutControls.
     */
    protected final static int DIALOG_WIDTH = 370; // in pixels
    protected final static int DIALOG_HEIGHT = 215; // in pixels
    /**
     * Horizontal gap between each label and its text field in the server, user and password rows.
     */
    protected final static int LABEL_TEXT_GAP = 36; // in pixels
    protected final static int ICON_LABEL_TOP_MARGIN = 5; // in pixels
    protected final static int ICON_LABEL_BOTTOM_MARGIN = 5; // in pixels
    protected final static int ICON_LABEL_LEFT_MARGIN = 0; // in pixels
    protected final static int ICON_LABEL_RIGHT_MARGIN = 16; // in pixels

    protected JLabel m_jlabelIcon;
    protected JTextArea m_jlabelMsg;

    /**
     * Resource keys for the title and the two field labels passed to the superclass.
     */
    final static String DIALOG_TITLE = "SILogonDialog.Title";
    final static String SERVERNAME_LABEL = "SILogonDialog.ServerName";
    final static String USERID_LABEL = "SILogonDialog.UserId";

}
