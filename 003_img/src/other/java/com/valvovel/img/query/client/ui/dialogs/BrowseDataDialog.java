/*
 * Builds a modal dialog that shows a field's type, its size for string-typed fields, and a
 * scrolling list of its values, with one button to close it. Construction runs in a fixed order:
 * the list model comes from the caller or the rowset manager, createControls builds the labels,
 * list and button, and layoutControls then places them, so it relies on fields that createControls
 * set. The static FieldValueTypeToString turns a type value into a localized label, taken from
 * strings that are loaded once and shared by all dialogs.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.CSListUI;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.resultpanel.FieldValueRenderer;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IField;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ListUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

/**
 * Displays a modal dialog listing the data values of a field.
 */
public class BrowseDataDialog extends JDialog {


  public BrowseDataDialog(Component parent,
                          QueryResource qResource,
                          IField field,
                          RowsetManager rsMgr,
                          int nGroupLevel,
                          boolean bAccumulate) {
    // Fetches the values from the rowset manager for the given group level, passing the accumulate
    // flag through, then continues in the list-model constructor.
    this(parent,
         qResource,
         field,
         rsMgr.getBrowseFieldData(field,nGroupLevel,bAccumulate));
  }

  public BrowseDataDialog(Component parent,
                          QueryResource qResource,
                          IField field,
                          ListModel listModel) {
    // The owner is the frame containing parent, as found by JOptionPane.
    super(JOptionPane.getFrameForComponent(parent));

    // Modal, so making the dialog visible blocks the caller until ClosePressed hides it.
    setModal(true);

    String sTitle = field.getLongName();
    String sType = FieldValueTypeToString(qResource,field.getType());
    // the size is only shown for string fields
    String sSize = (field.getType().value()==11) ?
                   String.valueOf(field.getLength()) : null;
    setTitle(sTitle);
    createControls(qResource,sType,sSize,listModel);
    layoutControls(parent);
  }

  /**
   * Only hides the dialog, which ends the modal wait; the dialog is not disposed here.
   */
  protected void ClosePressed() {
    setVisible(false);
  }

  protected void createControls(QueryResource qResource,
                                String sType,
                                String sSize,
                                ListModel model) {
    // One argument array is reused for both labels: each resource string is a MessageFormat
    // pattern, and argument 0 receives the type or the size.
    Object args[] = new Object[1];

    String sLabel = qResource.getString("BrowseDataDialog.FieldType");
    args[0] = sType;
    sLabel = MessageFormat.format(sLabel, args);
    m_typeLabel = new JLabel(sLabel);

    // Without a size, m_sizeLabel stays null and layoutControls leaves it out.
    if (sSize!=null) {
      sLabel = qResource.getString("BrowseDataDialog.FieldSize");
      args[0] = sSize;
      sLabel = MessageFormat.format(sLabel, args);
      m_sizeLabel = new JLabel(sLabel);
    }

    m_dataList = new JList(model);
    m_dataList.setUI((ListUI)CSListUI.createUI(m_dataList));
    m_dataList.setCellRenderer(new FieldValueRenderer());
    m_dataScrollPane = new JScrollPane(m_dataList);

    String sButton = qResource.getString("BrowseDataDialog.Close");
    m_closeBtn = new JButton(sButton);
    // The anonymous listener sends the click to ClosePressed, so a subclass can override that
    // method to change how the dialog closes.
    m_closeBtn.setActionCommand("Close");
    m_closeBtn.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          ClosePressed();
        }
      } );
  }

  protected void layoutControls(Component parent) {
    Container lblPanel = new JPanel();
    lblPanel.setLayout(new BoxLayout(lblPanel,BoxLayout.Y_AXIS));
    lblPanel.add(m_typeLabel);
    if (m_sizeLabel!=null) lblPanel.add(m_sizeLabel);

    Container dataPanel = new JPanel();
    dataPanel.setLayout(new BoxLayout(dataPanel,BoxLayout.Y_AXIS));
    dataPanel.add(m_dataScrollPane);

    JPanel buttonPanel = createButtonPanel();

    JPanel contentPane = new JPanel();
    // Labels go north, the value list in the center and the button row south, with V_CONTROL_GAP
    // pixels of vertical space between them.
    contentPane.setLayout(new BorderLayout(0,V_CONTROL_GAP));
    contentPane.setBorder(sm_panelBorder);
    contentPane.add(lblPanel, BorderLayout.NORTH);
    contentPane.add(dataPanel, BorderLayout.CENTER);
    contentPane.add(buttonPanel, BorderLayout.SOUTH);

    setContentPane(contentPane);

    // fixed initial size of the dialog
    setSize(200,300);
    // The layout is validated at the fixed 200 by 300 size before the dialog is centered over
    // parent.
    invalidate();
    validate();

    DialogUtilities.centerComponent(this,parent);
  }

  protected JPanel createButtonPanel() {
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    buttonPanel.add(m_closeBtn);

    return buttonPanel;
  }

  /**
   * Return appropriate resource for a given field type
   */
  public static String FieldValueTypeToString(QueryResource qResource,
                                              FieldValueType fieldValueType) {
    // init loads the labels only on its first call, so the QueryResource of that first call
    // decides the language for every later call.
    init(qResource);
    String stringType;
    // Values 0 to 6 share the number label, and 11 or any unlisted value falls back to the string
    // label; for example, value 15 gives the date-time label and value 10 the string label.
    switch (fieldValueType.value()) {
      case 11:
        stringType = BrowseDataDialog.stringType;
        break;
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
        stringType = BrowseDataDialog.numberType;
        break;
      case 7:
        stringType = BrowseDataDialog.currencyType;
        break;
      case 9:
        stringType = BrowseDataDialog.dateType;
        break;
      case 15:
        stringType = BrowseDataDialog.dateTimeType;
        break;
      case 8:
        stringType = BrowseDataDialog.booleanType;
        break;
      default:
        stringType = BrowseDataDialog.stringType;
        break;
    }
    return stringType;
  }

  protected final static void init(QueryResource qResource) {
    // All six labels are assigned together, so testing stringType alone shows whether loading has
    // happened.
    if (stringType==null) {
      BrowseDataDialog.stringType =
        qResource.getString("Type.String");
      BrowseDataDialog.numberType =
        qResource.getString("Type.Number");
      BrowseDataDialog.currencyType =
        qResource.getString("Type.Currency");
      BrowseDataDialog.booleanType =
        qResource.getString("Type.Boolean");
      BrowseDataDialog.dateType =
        qResource.getString("Type.Date");
      BrowseDataDialog.dateTimeType =
        qResource.getString("Type.DateTime");
    }
  }

  // Localized Strings
  public static String stringType = null;
  public static String numberType = null;
  public static String currencyType = null;
  public static String dateType = null;
  public static String dateTimeType = null;
  public static String booleanType = null;

  /**
   * Shared by every dialog: 2 pixels above and below the content, 4 at each side.
   */
  protected static  Border sm_panelBorder = new EmptyBorder(2, 4, 2, 4);
  protected static  int V_CONTROL_GAP = 4;

  // Controls
  protected JLabel m_typeLabel;
  protected JLabel m_sizeLabel;
  protected JList m_dataList;
  protected JScrollPane m_dataScrollPane;
  protected JButton m_closeBtn;
}
