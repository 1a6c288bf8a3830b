/*
 * Modal AWT message dialog built from a style bit mask and a resource bundle. The low bits pick
 * one icon and title (error, warning, information or question) and the high bits pick the button
 * set. showMessage builds a box, blocks in setVisible(true) until a button press or window close
 * hides it, and returns the chosen button's command. Static state set through setRootFrame and
 * setApplet is shared by every box: the fallback owner frame and the applet handed to icon images.
 * The images themselves are cached in static fields after first use. Each button set has a preset
 * answer, which is what a closed window returns.
 */
package com.valvovel.img.query.autoupgrade;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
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

/**
 * 消息提示对话框
 */
public class MessageBox extends Dialog implements ActionListener
{
    /**
     * 显示错误信息
     */
    public final static int MB_ERROR    = 0x0001;
    /**
     * 显示警告信息
     */
    public final static int MB_WARNING  = 0x0002;
    /**
     * 显示提示信息
     */
    public final static int MB_INFORMATION = 0x0004;
    /**
     * 显示询问信息
     */
    public final static int MB_QUESTION = 0x0008;

    /**
     * 只显示“确认”按钮
     */
    public final static int MB_OK = 0x10000;
    /**
     * 显示“确认”及“取消”按钮
     */
    public final static int MB_OKCANCEL = 0x20000;
    /**
     * 显示“是”、“否”以及“取消”按钮
     */
    public final static int MB_YESNOCANCEL = 0x40000;
    /**
     * 显示“是”以及“否”按钮
     */
    public final static int MB_YESNO = 0x80000;

    /**
     * 设置对话框的根窗口。在对话框被调用前被执行一次。
     * 如此可以在以小应用程序方式运行时，令对话框能正确层叠。
     *
     * @param frame 根窗口
     */
    public static void setRootFrame(Frame frame)
    {
        // Used only when a box is built with a null frame. QueryClient.getFrame sets it, so boxes
        // opened with a null frame after that call get this owner.
        sm_frame = frame;
    }

    /**
     * 设置小应用程序。图像数据在此小应用中读取。
     * 在运行出错对话框前，执行一次。
     *
     * @param applet 小应用程序
     */
    public static void setApplet(Applet applet)
    {
        // Only icon images created after this call receive the applet, because each icon type is
        // built once and then reused from its static field.
        sm_applet = applet;
    }

    /**
     * 显示错误信息
     *
     * @param frame     该对话框所显示的框架窗口
     * @param bundle    资源集合
     * @param fault     错误对象
     */
    public static void showErrorMessage( Frame frame, ResourceBundle bundle,
                                         MessageException fault )
    {
        // Always an error icon with a single OK button. The text comes from the exception's
        // bundle-based getMessage.
        showMessage( frame, MB_OK | MB_ERROR, bundle, fault.getMessage(bundle));
    }

    /**
     * 显示消息
     *
     * @param frame     该对话框所显示的框架窗口
     * @param uType     对话框的样式
     * @param bundle    资源
     * @param sMsg      消息
     * @return          显示按钮的命令名
     */
    public static String showMessage( Frame frame, int uType, ResourceBundle bundle,
                                      String sMsg )
    {
        MessageBox box = new MessageBox( frame, uType, bundle, sMsg );
        // The box is modal, so setVisible(true) returns only after actionPerformed or
        // windowClosing hides it; the answer is read after that.
        box.setVisible(true);
        return box.getAnswer();
    }

    /**
     * 初始化
     *
     * @param frame     该对话框所显示的框架窗口，可以为null
     * @param uType     对话框的样式
     * @param bundle    资源
     * @param sMsg      消息
     */
    public MessageBox(Frame frame, int uType, ResourceBundle bundle, String sMsg)
    {
        // A null frame falls back to the shared root frame. Order matters below: setMsgType must
        // run before the title and controls are made, because getTitleText and createImage read
        // m_nMsgType. createControls must run before layoutControls, which places the icon, labels
        // and buttons it creates.
        super((frame != null) ? frame : sm_frame );

        //设置类型
        setMsgType(uType);
        //设置模式
        setModal(true);
        //设置标题
        setTitle(getTitleText(bundle));

        //生成控件
        createControls( bundle, uType, sMsg);
        //安排控件
        layoutControls( bundle, uType );

        addWindowListener(new WindowAdapter()
                          {
                              public void windowClosing(WindowEvent event)
                              {
                                  // Closing the window only hides it, leaving m_sAnswer at the
                                  // default set in createControls, e.g. No for MB_YESNO.
                                  setVisible(false);
                              }
                          } );

        // createControls always makes one to three buttons, so the first one, Yes or OK, gets the
        // focus.
        if( m_aryButtons.length > 0 )
        {
            m_aryButtons[0].requestFocus();
        }
    }

    /**
     * 取得用户选择的按钮的命令
     *
     * @return 名字
     */
    public String getAnswer()
    {
        return m_sAnswer;
    }

    /**
     * 处理按钮被按下时的事件
     *
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent event)
    {
        // The command is the one set on the button in createControls. Hiding the dialog releases
        // the blocked showMessage call, which then returns this value.
        m_sAnswer = event.getActionCommand();

        setVisible(false);
    }

    /**
     * 记录对话框类型
     *
     * @param uType 对话框的样式
     */
    protected void setMsgType(int uType)
    {
        // Only one icon type is kept, tested in the order error, warning, information, question.
        // MB_ERROR|MB_OK (0x10001) gives error, MB_WARNING|MB_QUESTION gives warning, and a mask
        // with none of the four low bits falls back to information.
        if( (uType & MB_ERROR) != 0)
        {
            m_nMsgType = MB_ERROR;
        }
        else if( (uType & MB_WARNING) != 0)
        {
            m_nMsgType = MB_WARNING;
        }
        else if( (uType & MB_INFORMATION) != 0)
        {
            m_nMsgType = MB_INFORMATION;
        }
        else if( (uType & MB_QUESTION) != 0)
        {
            m_nMsgType = MB_QUESTION;
        }
        else
        {
            m_nMsgType = MB_INFORMATION;
        }
    }

    /**
     * 生成标题
     *
     * @param bundle 资源集合
     * @return 标题
     */
    protected String getTitleText(ResourceBundle bundle)
    {
        String sText = null;

        // Information and any other type share the default branch. ResourceBundle.getString throws
        // MissingResourceException if a title key is absent from the bundle.
        switch(m_nMsgType)
        {
        case MB_ERROR:
            sText = bundle.getString("MessageBox.Error.Title");
            break;
        case MB_WARNING:
            sText = bundle.getString("MessageBox.Warning.Title");
            break;
        case MB_QUESTION:
            sText = bundle.getString("MessageBox.Question.Title");
            break;
        default:
            sText = bundle.getString("MessageBox.Information.Title");
        }

        return sText;
    }

    /**
     * 生成控件对象
     *
     * @param bundle 资源集合
     * @param uType 类型值
     * @param sMsg 消息
     */
    protected void createControls(ResourceBundle bundle, int uType, String sMsg)
    {
        //生成图标
        m_imgIcon = createImage();
        // A null message gives a null component here; any non-null text gives a panel of labels.
        m_compMsgLabels = createMessageLabel(sMsg);

        // Button sets are tested from largest to smallest, so a mask holding both MB_YESNOCANCEL
        // and MB_OKCANCEL shows Yes, No and Cancel. MB_OK itself is never tested: a mask with none
        // of the other three button bits gets the single OK button.
        if( (uType & MB_YESNOCANCEL) != 0 )
        {
            //1.需要显示“Yes”, “No”以及”Cancel”三个按钮
            //建立按钮
            m_aryButtons = new Button[3];

            Button button = new Button(bundle.getString("MessageBox.Button.Yes"));
            button.setActionCommand(YES_CMD);
            button.addActionListener(this);
            m_aryButtons[0] = button;

            button = new Button(bundle.getString("MessageBox.Button.No"));
            button.setActionCommand(NO_CMD);
            button.addActionListener(this);
            m_aryButtons[1] = button;

            button = new Button(bundle.getString("MessageBox.Button.Cancel"));
            button.setActionCommand(CANCEL_CMD);
            button.addActionListener(this);
            m_aryButtons[2] = button;

            // Preset answer returned when the window is closed without pressing a button.
            m_sAnswer = CANCEL_CMD;
        }
        else if( (uType & MB_YESNO) !=0 )
        {
            //2.需要显示“Yes”以及”No”两个按钮时
            //建立按钮
            m_aryButtons = new Button[2];

            Button button = new Button(bundle.getString("MessageBox.Button.Yes"));
            button.setActionCommand(YES_CMD);
            button.addActionListener(this);
            m_aryButtons[0] = button;

            button = new Button(bundle.getString("MessageBox.Button.No"));
            button.setActionCommand(NO_CMD);
            button.addActionListener(this);
            m_aryButtons[1] = button;

            // Closing a Yes/No box therefore counts as No, which callers such as QueryClient treat
            // as declining.
            m_sAnswer = NO_CMD;
        }
        else if( (uType & MB_OKCANCEL) !=0 )
        {
            //3.需要显示“OK”以及”Cancel”两个按钮时
            //建立按钮
            m_aryButtons = new Button[2];
            Button button = new Button(bundle.getString("MessageBox.Button.OK"));
            button.setActionCommand(OK_CMD);
            button.addActionListener(this);
            m_aryButtons[0] = button;

            button = new Button(bundle.getString("MessageBox.Button.Cancel"));
            button.setActionCommand(CANCEL_CMD);
            button.addActionListener(this);
            m_aryButtons[1] = button;

            m_sAnswer = CANCEL_CMD;
        }
        else
        {
            //4.default
            //建立按钮
            m_aryButtons = new Button[1];

            Button button = new Button(bundle.getString("MessageBox.Button.OK"));
            button.setActionCommand(OK_CMD);
            button.addActionListener(this);
            m_aryButtons[0] = button;

            m_sAnswer = OK_CMD;
        }

        //设置背景
        setBackground(SystemColor.control);
    }

    /**
     * 安排控件的布局
     *
     * @param bundle 资源集合
     * @param uType 类型值
     */
    protected void layoutControls(ResourceBundle bundle, int uType)
    {
        //设置布局管理器
        setLayout(new BorderLayout());

        // The icon goes west, the message lines in the centre and the button row south, with 5
        // pixel gaps between the regions.
        DialogContentPanel contentPanel = new DialogContentPanel(new BorderLayout(HGAP, VGAP));
        //放置图标
        contentPanel.add(m_imgIcon, BorderLayout.WEST);
        contentPanel.add(m_compMsgLabels, BorderLayout.CENTER);
        Panel buttonPanel = new Panel(new MessageBoxButtonsLayout(HGAP, MIN_BTN_WIDTH));
        // A one-row grid with one column per button gives every button the same width, e.g. three
        // equal columns for Yes, No and Cancel with 5 pixels between them.
        Panel aryPanel = new Panel( new GridLayout(1, m_aryButtons.length, HGAP, 0) );
        //放置按钮
        for( int i=0; i < m_aryButtons.length; i++ )
        {
            aryPanel.add( m_aryButtons[i] );
        }
        buttonPanel.add(aryPanel, BorderLayout.EAST);

        contentPanel.add(buttonPanel, BorderLayout.SOUTH);
        // pack, run after this, sizes the dialog from getPreferredSize, which this class raises to
        // its minimums.
        add(contentPanel, BorderLayout.CENTER);

        //设置对话框位置
        setLocation( 100, 100 );

        //调整对话框大小
        pack();
    }

    /**
     * 在小应用程序方式中能够获得的尺寸
     *
     * @return 尺寸
     */
    public Dimension getPreferredSize()
    {
        Dimension prefDimension = super.getPreferredSize();

        // The layout's preferred size is raised to at least 280 by 100. A computed 200 by 60
        // becomes 280 by 100, while 400 by 60 becomes 400 by 100.
        prefDimension.width = Math.max( prefDimension.width, MIN_DLG_WIDTH );
        prefDimension.height= Math.max( prefDimension.height, MIN_DLG_HEIGHT );

        return prefDimension;
    }

    /**
     * 生成消息标签
     *
     * @param sMsg 消息文字列表
     * @return 标签对象
     */
    protected Component createMessageLabel(String sMsg)
    {
        Vector vElements = new Vector();
        String sSubMsg;
        int nPos;

        // Splits the text on '\n' into lines, in order. "a\nb" gives "a" and "b", "a\n" gives "a"
        // and an empty line, and text without '\n' gives one line.
        for( sSubMsg=sMsg; sSubMsg != null; )
        {
            nPos = sSubMsg.indexOf('\n');
            if( nPos >= 0 )
            {
                vElements.addElement(sSubMsg.substring(0,nPos));
                sSubMsg = sSubMsg.substring(nPos+1);
            }
            else
            {
                vElements.addElement(sSubMsg);
                sSubMsg = null;
            }
        }


        int nSize = vElements.size();
        // Only a null message leaves the vector empty; an empty string still yields one empty
        // label.
        if( nSize == 0 )
        {
            return null;
        }
        else
        {
            // One label per line in a single-column grid, so every line gets the same height.
            Panel panel = new Panel(new GridLayout( nSize, 1, 0, 0 ));
            panel.setBackground(SystemColor.control);

            Enumeration enumeration = vElements.elements();

            //将输入项目按照加入时的顺序逐一显示
            while( enumeration.hasMoreElements() )
            {
                Label l = new Label((String)enumeration.nextElement());
                l.setBackground(SystemColor.control);
                panel.add(l);
            }

            return panel;
        }
    }

    /**
     * 创建图标
     *
     * @return 图标面板部件
     */
    protected ImagePanel createImage()
    {
        // Each icon type's image is made on first use from sm_applet and a relative path, then
        // shared by all later boxes. Only the ImagePanel wrapper is new for each box.
        switch(m_nMsgType)
        {
        case MB_ERROR:
        {
            if( sm_imgError == null)
            {
                sm_imgError = new CSManageImage(sm_applet, "images/Error.gif");
            }

            return new ImagePanel(sm_imgError);
        }

        case MB_WARNING:
        {
            if( sm_imgWarn == null)
            {
                sm_imgWarn = new CSManageImage(sm_applet, "images/Warn.gif");
            }

            return new ImagePanel(sm_imgWarn);
        }

        case MB_QUESTION:
        {
            if( sm_imgQuestion == null)
            {
                sm_imgQuestion = new CSManageImage(sm_applet, "images/Question.gif");
            }

            return new ImagePanel(sm_imgQuestion);
        }

        default:
            if( sm_imgInform == null )
            {
                sm_imgInform = new CSManageImage(sm_applet, "images/Inform.gif");
            }

            return new ImagePanel(sm_imgInform);
        }
    }

    /**
     * “是”
     */
    public static final String YES_CMD = "Yes";
    /**
     * “否”
     */
    public static final String NO_CMD = "No";
    /**
     * “确认”
     */
    public static final String OK_CMD = "OK";
    /**
     * “取消”
     */
    public static final String CANCEL_CMD = "Cancel";

    /**
     * 对话框的最小宽
     */
    static final int MIN_DLG_WIDTH = 280;

    /**
     * 对话框的最小高
     */
    static final int MIN_DLG_HEIGHT= 100;

    /**
     * 按钮的最小宽
     */
    static final int MIN_BTN_WIDTH = 30;

    /**
     * 横向间距
     */
    static final int HGAP = 5;
    /**
     * 纵向间距
     */
    static final int VGAP = 5;

    /**
     * 根窗口
     */
    protected static Frame sm_frame = null;
    /**
     * 小应用程序
     */
    protected static Applet sm_applet = null;

    /**
     * 错误图标
     */
    protected static CSManageImage sm_imgError = null;
    /**
     * 警告图标
     */
    protected static CSManageImage sm_imgWarn = null;
    /**
     * 询问图标
     */
    protected static CSManageImage sm_imgQuestion = null;
    /**
     * 提示图标
     */
    protected static CSManageImage sm_imgInform = null;


    /**
     * 图标控件
     */
    protected ImagePanel m_imgIcon;
    /**
     * 消息标签列表
     */
    protected Component m_compMsgLabels;
    /**
     * 按钮列表
     */
    protected Button[] m_aryButtons;
    /**
     * 用户选择的按钮
     */
    protected String m_sAnswer;
    /**
     * 对话框的类型
     */
    protected int m_nMsgType;
}
