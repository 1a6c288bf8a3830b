/*
 * Shows a modal AWT dialog with an icon, a message split into lines and a row of buttons, and
 * reports which button ended it. The int message type combines one icon flag from the low bits
 * (MB_ERROR to MB_QUESTION) with one button-set flag from the high bits (MB_OK to MB_YESNO). The
 * constructor decodes the icon flag first, because both the title and the icon read m_nMsgType,
 * and then builds and lays out the controls. showMessage blocks in setVisible until a button or
 * the close box hides the dialog, then returns m_sAnswer. Icon images are created once per type
 * with the applet stored by setApplet at that moment, and every dialog then shares them.
 */
package com.valvovel.img.query.autoupgrade;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

public class MessageBox extends Dialog
    implements ActionListener
{

    public MessageBox(Frame f, int msgType, ResourceBundle bundle,
                      String szMessage)
    {
        // A null parent falls back to the shared root frame stored by setRootFrame.
        super(f != null ? f : sm_frame);
        // Must run before setTitle and createControls, which pick the title and the icon from
        // m_nMsgType.
        setMsgType(msgType);
        // Being modal makes setVisible(true) block the caller until the dialog is hidden, which is
        // what lets showMessage return the answer.
        setModal(true);
        setTitle(getTitleText(bundle));
        createControls(bundle, msgType, szMessage);
        layoutControls(bundle, msgType);
        // Closing the window only hides it, so getAnswer returns the default preset in
        // createControls, for example No for MB_YESNO.
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e)
            {
                MessageBox.this.setVisible(false);
            }

        }
);
        // Gives initial focus to the first button, which is Yes or OK.
        if(m_aryButtons.length > 0)
            m_aryButtons[0].requestFocus();
    }

    /**
     * Sets the owner used when a dialog is built with a null Frame; QueryClient.getFrame calls
     * this.
     */
    public static void setRootFrame(Frame f)
    {
        sm_frame = f;
    }

    /**
     * Stores the applet passed to CSManageImage when an icon is first created; icons already
     * cached keep the applet they were built with.
     */
    public static void setApplet(Applet applet)
    {
        sm_applet = applet;
    }

    /**
     * Shows the exception's message in an OK box with the error icon (MB_OK | MB_ERROR = 0x10001)
     * and ignores the answer.
     */
    public static void showErrorMessage(Frame f, ResourceBundle bundle, MessageException e)
    {
        showMessage(f, MB_OK | MB_ERROR, bundle, e.getMessage());
    }

    /**
     * Blocks until the modal box closes, then returns the action command of the pressed button, or
     * the preset default if the window was closed. Compare the result with YES_CMD, NO_CMD, OK_CMD
     * or CANCEL_CMD.
     */
    public static String showMessage(Frame parent, int msgType, ResourceBundle bundle, String message)
    {
        MessageBox msgBox = new MessageBox(parent, msgType, bundle, message);
        msgBox.setVisible(true);
        return msgBox.getAnswer();
    }

    public String getAnswer()
    {
        return m_sAnswer;
    }
    
    /**
     * Every button shares this listener. Its action command becomes the answer, and hiding the
     * dialog releases the blocked setVisible call.
     */
    public void actionPerformed(ActionEvent e)
    {
        m_sAnswer = e.getActionCommand();
        setVisible(false);
    }

    /**
     * Enforces a floor of 280 by 100 pixels, so a packed size of 200 by 80 becomes 280 by 100,
     * while 350 by 60 becomes 350 by 100.
     */
    public Dimension getPreferredSize()
    {
        Dimension dim = super.getPreferredSize();
        dim.width = Math.max(dim.width, MIN_DLG_WIDTH);
        dim.height = Math.max(dim.height, MIN_DLG_HEIGHT);
        return dim;
    }

    /**
     * Keeps a single icon type even when several icon bits are set, checking error, warning,
     * information and then question. For example 0x80003 (MB_YESNO with error and warning) becomes
     * MB_ERROR, and a value with no icon bits, such as 0x10000, becomes MB_INFORMATION. Button
     * bits are ignored here.
     */
    protected void setMsgType(int msgType)
    {
        if((msgType & MB_ERROR) != 0)
            m_nMsgType = MB_ERROR;
        else
        if((msgType & MB_WARNING) != 0)
            m_nMsgType = MB_WARNING;
        else
        if((msgType & MB_INFORMATION) != 0)
            m_nMsgType = MB_INFORMATION;
        else
        if((msgType & MB_QUESTION) != 0)
            m_nMsgType = MB_QUESTION;
        else
            m_nMsgType = MB_INFORMATION;
    }

    /**
     * Reads the title key for the decoded type, with information as the fallback for
     * MB_INFORMATION and any other value. ResourceBundle.getString throws MissingResourceException
     * if a key is absent.
     */
    protected String getTitleText(ResourceBundle bundle)
    {
        switch(m_nMsgType)
        {
        case MB_ERROR:
            return bundle.getString("MessageBox.Error.Title");

        case MB_WARNING:
            return bundle.getString("MessageBox.Warning.Title");

        case MB_QUESTION:
            return bundle.getString("MessageBox.Question.Title");
        }
        return bundle.getString("MessageBox.Information.Title");
    }

    /**
     * Builds the icon, the message labels and the buttons. When several button flags are set, the
     * first match wins in the order Yes/No/Cancel, Yes/No, OK/Cancel. Anything else, including
     * MB_OK or no flag at all, yields a single OK button.
     */
    protected void createControls(ResourceBundle bundle, int msgType, String szMessage)
    {
        m_imgIcon = createImage();
        m_compMsgLabels = createMessageLabel(szMessage);
        if((msgType & MB_YESNOCANCEL) != 0)
        {
            m_aryButtons = new Button[3];
            Button buttonYes = new Button(bundle.getString("MessageBox.Button.Yes"));
            buttonYes.setActionCommand(YES_CMD);
            buttonYes.addActionListener(this);
            m_aryButtons[0] = buttonYes;
            Button buttonNo = new Button(bundle.getString("MessageBox.Button.No"));
            buttonNo.setActionCommand(NO_CMD);
            buttonNo.addActionListener(this);
            m_aryButtons[1] = buttonNo;
            Button buttonCancel = new Button(bundle.getString("MessageBox.Button.Cancel"));
            buttonCancel.setActionCommand(CANCEL_CMD);
            buttonCancel.addActionListener(this);
            m_aryButtons[2] = buttonCancel;
            // Presets the answer returned when the window is closed without a button press: Cancel
            // here, No for Yes/No, Cancel for OK/Cancel and OK for a lone OK button.
            m_sAnswer = CANCEL_CMD;
        } else
        if((msgType & MB_YESNO) != 0)
        {
            m_aryButtons = new Button[2];
            Button buttonYes = new Button(bundle.getString("MessageBox.Button.Yes"));
            buttonYes.setActionCommand(YES_CMD);
            buttonYes.addActionListener(this);
            m_aryButtons[0] = buttonYes;
            Button buttonNo = new Button(bundle.getString("MessageBox.Button.No"));
            buttonNo.setActionCommand(NO_CMD);
            buttonNo.addActionListener(this);
            m_aryButtons[1] = buttonNo;
            m_sAnswer = NO_CMD;
        } else
        if((msgType & MB_OKCANCEL) != 0)
        {
            m_aryButtons = new Button[2];
            Button buttonOK = new Button(bundle.getString("MessageBox.Button.OK"));
            buttonOK.setActionCommand(OK_CMD);
            buttonOK.addActionListener(this);
            m_aryButtons[0] = buttonOK;
            Button buttonCancel = new Button(bundle.getString("MessageBox.Button.Cancel"));
            buttonCancel.setActionCommand(CANCEL_CMD);
            buttonCancel.addActionListener(this);
            m_aryButtons[1] = buttonCancel;
            m_sAnswer = CANCEL_CMD;
        } else
        {
            m_aryButtons = new Button[1];
            Button buttonOK = new Button(bundle.getString("MessageBox.Button.OK"));
            buttonOK.setActionCommand(OK_CMD);
            buttonOK.addActionListener(this);
            m_aryButtons[0] = buttonOK;
            m_sAnswer = OK_CMD;
        }
        setBackground(SystemColor.control);
    }

    /**
     * Puts the icon west of the message and the buttons south of both. The GridLayout gives every
     * button the same cell width within one row.
     */
    protected void layoutControls(ResourceBundle bundle, int msgType)
    {
        setLayout(new BorderLayout());
        Container contPanel = new DialogContentPanel(new BorderLayout(HGAP, VGAP));
        contPanel.add(m_imgIcon, "West");
        contPanel.add(m_compMsgLabels, "Center");
        Container contButton = new Panel(new MessageBoxButtonsLayout(HGAP, MIN_BTN_WIDTH));
        Container contButtonItem = new Panel(new GridLayout(1, m_aryButtons.length, HGAP, 0));
        for(int i = 0; i < m_aryButtons.length; i++)
            contButtonItem.add(m_aryButtons[i]);

        // MessageBoxButtonsLayout ignores the constraint string, so the button row is centred
        // horizontally rather than pushed east.
        contButton.add(contButtonItem, "East");
        contPanel.add(contButton, "South");
        add(contPanel, "Center");
        // Uses a fixed screen position; pack then sizes the dialog, and getPreferredSize applies
        // the minimum.
        setLocation(100, 100);
        pack();
    }

    /**
     * Splits the message at each newline into one Label per line, stacked in a single-column grid.
     * For "Disk full\nRetry?" the loop adds two items. A trailing newline adds an empty last line,
     * an empty string gives one empty label, and a null message gives no items and a null result.
     */
    protected Component createMessageLabel(String szMessage)
    {
        Vector vItems = new Vector();
        while(szMessage != null) 
        {
            int i = szMessage.indexOf('\n');
            if(i >= 0)
            {
                vItems.addElement(szMessage.substring(0, i));
                szMessage = szMessage.substring(i + 1);
            } else
            {
                vItems.addElement(szMessage);
                szMessage = null;
            }
        }
        int nItemCount = vItems.size();
        if(nItemCount == 0)
            return null;
        Container contLabels = new Panel(new GridLayout(nItemCount, 1, 0, 0));
        contLabels.setBackground(SystemColor.control);
        for(Enumeration enumeration = vItems.elements(); enumeration.hasMoreElements();)
        {
            Label labelItem = new Label((String)enumeration.nextElement());
            labelItem.setBackground(SystemColor.control);
            contLabels.add(labelItem);
        }

        return contLabels;
    }

    /**
     * Returns a new ImagePanel for each dialog but creates each CSManageImage only on first use of
     * its type, keeping it in a static field. Every type other than error, warning or question
     * uses the information image.
     */
    protected ImagePanel createImage()
    {
        switch(m_nMsgType)
        {
        case MB_ERROR:
            if(sm_imgError == null)
                sm_imgError = new CSManageImage(sm_applet, "images/Error.gif");
            return new ImagePanel(sm_imgError);

        case MB_WARNING:
            if(sm_imgWarn == null)
                sm_imgWarn = new CSManageImage(sm_applet, "images/Warn.gif");
            return new ImagePanel(sm_imgWarn);

        case MB_QUESTION:
            if(sm_imgQuestion == null)
                sm_imgQuestion = new CSManageImage(sm_applet, "images/Question.gif");
            return new ImagePanel(sm_imgQuestion);
        }
        if(sm_imgInform == null)
            sm_imgInform = new CSManageImage(sm_applet, "images/Inform.gif");
        return new ImagePanel(sm_imgInform);
    }

    /**
     * Icon flags occupy the low bits and button-set flags the high bits, so one of each can be
     * ORed together; for example MB_YESNO | MB_QUESTION is 0x80008.
     */
    public static final int MB_ERROR = 1;
    public static final int MB_WARNING = 2;
    public static final int MB_INFORMATION = 4;
    public static final int MB_QUESTION = 8;
    public static final int MB_OK = 65536;
    public static final int MB_OKCANCEL = 131072;
    public static final int MB_YESNOCANCEL = 262144;
    public static final int MB_YESNO = 524288;
    /**
     * These are the buttons' action commands and the possible return values of showMessage and
     * getAnswer.
     */
    public static final String YES_CMD = "Yes";
    public static final String NO_CMD = "No";
    public static final String OK_CMD = "OK";
    public static final String CANCEL_CMD = "Cancel";
    /**
     * These set the minimum dialog size in pixels enforced by getPreferredSize, plus the minimum
     * button width and the gaps passed to the layouts.
     */
    static final int MIN_DLG_WIDTH = 280;
    static final int MIN_DLG_HEIGHT = 100;
    static final int MIN_BTN_WIDTH = 30;
    static final int HGAP = 5;
    static final int VGAP = 5;
    /**
     * Shared across all dialogs: the fallback owner and the applet used when creating icons.
     */
    protected static Frame sm_frame = null;
    protected static Applet sm_applet = null;
    /**
     * Icon images cached on first use by createImage.
     */
    protected static CSManageImage sm_imgError = null;
    protected static CSManageImage sm_imgWarn = null;
    protected static CSManageImage sm_imgQuestion = null;
    protected static CSManageImage sm_imgInform = null;
    protected ImagePanel m_imgIcon;
    protected Component m_compMsgLabels;
    protected Button m_aryButtons[];
    /**
     * Starts as the preset default from createControls and is replaced by the pressed button's
     * command.
     */
    protected String m_sAnswer;
    protected int m_nMsgType;

}
