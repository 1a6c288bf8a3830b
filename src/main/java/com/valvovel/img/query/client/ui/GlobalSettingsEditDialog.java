/*
 * A modal dialog for editing global query settings: the cube builder, an unlimited or limited
 * maximum record count, the rowset batch size, the number of browsing records and a push-down
 * group-by flag. The constructor builds the controls, lays them out and wires the Enter key,
 * window closing and text-change handlers. The caller then seeds the controls through
 * initControlValues and shows the dialog. OK runs doOK, which parses the text fields into the m_n*
 * fields and sets m_bOK; Cancel or closing the window clears m_bOK. Afterwards the caller reads
 * isOK and the getters, which return those committed fields rather than live control state.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.IModalDialogAdapter;
import com.valvovel.img.query.client.lib.awt.IModalDialogEvent;
import com.valvovel.img.query.client.lib.awt.OfficeTitleFactory;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class GlobalSettingsEditDialog extends WindowsDialog 
  implements ActionListener {

  /**
   * Layout spacing in pixels, used as strut sizes, border insets and text field padding in
   * createControls and layoutControls.
   */
  static final int LEFT_MARGIN = 8;
  static final int RIGHT_MARGIN = 8;
  static final int TOP_MARGIN = 8;
  static final int BOTTOM_MARGIN = 10;
  static final int V_GAP = 6;
  static final int BUTTON_HGAP = 4;
  static final int LABEL_TEXT_GAP = 12;
  /**
   * Preferred width handed to DialogUtilities.makeControlsSameSize, so all three numeric text
   * fields share one width.
   */
  static final int TEXT_WIDTH = 60;
  static final int TEXT_BUTTON_VGAP = 8;
  static final int TEXT_TOP_SPACING = 2;
  static final int TEXT_BOTTOM_SPACING = 2;
  static final int H_INDENT = 10;

  /**
   * Laid down as a horizontal strut in the vertical outer box, so the content never packs narrower
   * than this.
   */
  static final int MIN_DIALOG_WIDTH = 260;

  // The maximum allowed batch size
  static final int MAX_BATCH_SIZE = 1000;

  /**
   * Supplies every localized string and button label; it is cleared in dispose.
   */
  protected QueryResource m_queryResource;

  /**
   * Set true only when doOK parses every field; doCancel resets it to false.
   */
  protected boolean m_bOK = false;

  protected JLabel m_jlabelRowsetBatchSize;
  protected JLabel m_jlabelNumOfBrowsingRecords;
  protected JTextField m_jtextMaxNumOfRecords;
  protected JTextField m_jtextRowsetBatchSize;
  protected JTextField m_jtextNumOfBrowsingRecords;
  protected JRadioButton m_radioCubeBuilderMsOlap;
  protected JRadioButton m_radioCubeBuilderHolos;
  protected JRadioButton m_radioMaxNumOfRecUnlimited;
  protected JRadioButton m_radioMaxNumOfRecLimited;
  protected JCheckBox m_checkPushDownGroupBy;

  protected JButton m_jbuttonOK;
  protected JButton m_jbuttonCancel;

  /**
   * Committed values. initControlValues seeds them and doOK overwrites them, and the getters read
   * only these. A maximum of 0 stands for "unlimited".
   */
  protected int m_nMaxNumOfRec;
  protected int m_nBatchSize;
  protected int m_nNumOfBrowsingRec;
  protected boolean m_bPushDownGroupBy;

  /**
   * 0 selects MS OLAP; initControlValues treats any other value as Holos, and doOK writes back 0
   * or 1.
   */
  protected int m_iCubeBuilderType;

  public GlobalSettingsEditDialog(Component parent, QueryResource queryResource) {
    super(parent);
    
    m_queryResource = queryResource;
    
    setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
    setTitle(m_queryResource.getString("GlobalSettingsEditDialog.Title"));
    setResizable(false);

    // createControls has to run before layoutControls and before the listeners below, because both
    // use the component fields it creates.
    createControls(queryResource);
    layoutControls();

    // Pressing Enter clicks OK programmatically, so the keystroke takes the same route through
    // actionPerformed and doOK validation as a mouse click.
    KeyListener keyListener = new KeyListener() {
        public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() ==KeyEvent.VK_ENTER)
            m_jbuttonOK.doClick();
        }
        public void keyReleased(KeyEvent arg0) {
        }
        public void keyTyped(KeyEvent arg0) {
        }

    };

    // Attached to the dialog and to each of the three text fields, so Enter works while any of
    // them has focus.
    addKeyListener(keyListener);
    m_jtextMaxNumOfRecords.addKeyListener(keyListener);
    m_jtextRowsetBatchSize.addKeyListener(keyListener);
    m_jtextNumOfBrowsingRecords.addKeyListener(keyListener);
    // Closing the window counts as Cancel, so isOK reports false afterwards.
    addIModalDialogListener(new IModalDialogAdapter() {
        public void dialogClosing(IModalDialogEvent e) {
        doCancel();
        }
    });
    // Any insert, removal or attribute change in the maximum-records text selects the "Limited"
    // radio button, so typing a number needs no extra click.
    DocumentListener aListener = new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        onMaxNumOfRecTextChanged();
      }
      public void removeUpdate(DocumentEvent e) {
        onMaxNumOfRecTextChanged();
      }
      public void changedUpdate(DocumentEvent e) {
        onMaxNumOfRecTextChanged();
      }
    };

    m_jtextMaxNumOfRecords.getDocument().addDocumentListener(aListener);
    // Centering happens last because pack in layoutControls has only now given the dialog its
    // final size.
    DialogUtilities.centerComponent(this, parent);
  }

  /**
   * Drops references to the resource and controls before the Swing dispose. After this, any method
   * that touches a control would fail, but the getters still return the committed primitive
   * values.
   */
  public void dispose() {
    m_queryResource = null;
    m_jlabelRowsetBatchSize = null;
    m_jlabelNumOfBrowsingRecords = null;
    m_jtextMaxNumOfRecords = null;
    m_jtextRowsetBatchSize = null;
    m_jtextNumOfBrowsingRecords = null;
    m_radioCubeBuilderMsOlap = null;
    m_radioCubeBuilderHolos = null;
    m_radioMaxNumOfRecUnlimited = null;
    m_radioMaxNumOfRecLimited = null;
    m_checkPushDownGroupBy = null;

    m_jbuttonOK = null;
    m_jbuttonCancel = null;

    super.dispose();
  }
    
  /**
   * Builds every component and localizes its text. It does not place anything; layoutControls does
   * that.
   */
  protected void createControls(QueryResource queryResource) {
    String textNumOfBatchSize = queryResource.getString(
      "GlobalSettingsEditDialog.RowsetBatchSize");
    String textNumOfBrowsingRecords = queryResource.getString(
      "GlobalSettingsEditDialog.NumOfBrowsingRecords");
    
    m_jlabelRowsetBatchSize = new JLabel(textNumOfBatchSize, JLabel.LEFT);
    m_jlabelNumOfBrowsingRecords = new JLabel(textNumOfBrowsingRecords, JLabel.LEFT);

    // Text fields
    m_jtextMaxNumOfRecords = new JTextField();
    m_jtextMaxNumOfRecords.setHorizontalAlignment(JTextField.RIGHT);
    m_jtextRowsetBatchSize = new JTextField();
    m_jtextRowsetBatchSize.setHorizontalAlignment(JTextField.RIGHT);
    m_jtextNumOfBrowsingRecords = new JTextField();
    m_jtextNumOfBrowsingRecords.setHorizontalAlignment(JTextField.RIGHT);

    // Adds the top and bottom spacing inside the three numeric fields.
    DialogUtilities.setTextMargin(TEXT_TOP_SPACING, TEXT_BOTTOM_SPACING, new JTextField[] {
      m_jtextMaxNumOfRecords, m_jtextRowsetBatchSize, m_jtextNumOfBrowsingRecords}
    );

    DialogUtilities.makeControlsSameSize(TEXT_WIDTH, 0, new JComponent[] {
    m_jtextMaxNumOfRecords, m_jtextRowsetBatchSize, m_jtextNumOfBrowsingRecords}
    );

    // Radio buttons
    m_radioCubeBuilderMsOlap = new JRadioButton(queryResource.getString(
      "GlobalSettingsEditDialog.CubeBuilderMsOlap"));
    m_radioCubeBuilderHolos = new JRadioButton(queryResource.getString(
      "GlobalSettingsEditDialog.CubeBuilderHolos"));
    m_radioCubeBuilderMsOlap.setAlignmentY(Component.CENTER_ALIGNMENT);
    m_radioCubeBuilderHolos.setAlignmentY(Component.CENTER_ALIGNMENT);

    // The buttons are attached through their models' group, so selecting one radio button
    // deselects the other.
    ButtonGroup cubeBuilderButtons = new ButtonGroup();
    m_radioCubeBuilderMsOlap.getModel().setGroup(cubeBuilderButtons);
    m_radioCubeBuilderHolos.getModel().setGroup(cubeBuilderButtons);

    m_radioMaxNumOfRecUnlimited = new JRadioButton(queryResource.getString(
      "GlobalSettingsEditDialog.MaxNumOfRecUnlimited"));
    m_radioMaxNumOfRecLimited = new JRadioButton(queryResource.getString(
      "GlobalSettingsEditDialog.MaxNumOfRecLimited"));
    m_radioMaxNumOfRecUnlimited.setAlignmentY(Component.CENTER_ALIGNMENT);
    m_radioMaxNumOfRecLimited.setAlignmentY(Component.CENTER_ALIGNMENT);
      // Vertical centering lines the text field up with the "Limited" radio button and its label
      // in the same row.
      m_jtextMaxNumOfRecords.setAlignmentY(Component.CENTER_ALIGNMENT);

    ButtonGroup maxNumOfRecButtons = new ButtonGroup();
    m_radioMaxNumOfRecUnlimited.getModel().setGroup(maxNumOfRecButtons);
    m_radioMaxNumOfRecLimited.getModel().setGroup(maxNumOfRecButtons);

    // Check box
    m_checkPushDownGroupBy = new JCheckBox(queryResource.getString(
                                             "GlobalSettingsEditDialog.PushDownGroupBy"));

    // Button controls
    m_jbuttonOK = new JButton();
    // The resource key becomes the action command, and actionPerformed compares commands to tell
    // OK from Cancel.
    initButton(m_jbuttonOK, queryResource, "GlobalSettingsEditDialog.OK");
    m_jbuttonCancel = new JButton();
    initButton(m_jbuttonCancel, queryResource, "GlobalSettingsEditDialog.Cancel");

    DialogUtilities.makeControlsSameSize(0, 0, 
                                         new JComponent[] {m_jbuttonOK, m_jbuttonCancel});
  }
  
  /**
   * Sets the button's command to the key and its text to the localized string, and registers this
   * dialog as its listener.
   */
  public void initButton(JButton button, QueryResource queryResource, String textKey) {
    button.setActionCommand(textKey);
    button.setText(queryResource.getString(textKey));
    button.addActionListener(this);
  }

  /**
   * Stacks five titled sections vertically, then the right-aligned button row, and finally packs
   * the dialog to its preferred size.
   */
  protected void layoutControls() {
    // The outer panel
    JPanel jpanelOuter = new JPanel();
    setContentPane(jpanelOuter);
    jpanelOuter.setLayout(new BoxLayout(jpanelOuter, BoxLayout.Y_AXIS));
    jpanelOuter.setBorder(
      BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN)
    );
    // An invisible strut that sets the minimum content width, as described for MIN_DIALOG_WIDTH.
    jpanelOuter.add(Box.createHorizontalStrut(MIN_DIALOG_WIDTH));

    // Cube builder
    String textString = m_queryResource.getString("GlobalSettingsEditDialog.CubeBuilder");
    jpanelOuter.add(createTitle(new JLabel(textString, JLabel.LEFT)));
    jpanelOuter.add(Box.createVerticalStrut(V_GAP));

    // Each option row indents by H_INDENT, and trailing glue keeps the control pinned to the left
    // edge.
    JPanel jpanelHolos = new JPanel();
    jpanelHolos.setLayout(new BoxLayout(
      jpanelHolos, BoxLayout.X_AXIS)
    );
    jpanelHolos.add(Box.createHorizontalStrut(H_INDENT));
    jpanelHolos.add(m_radioCubeBuilderHolos);
    jpanelHolos.add(Box.createHorizontalGlue());

    JPanel jpanelMsOlap = new JPanel();
    jpanelMsOlap.setLayout(new BoxLayout(
      jpanelMsOlap, BoxLayout.X_AXIS)
    );
    jpanelMsOlap.add(Box.createHorizontalStrut(H_INDENT));
    jpanelMsOlap.add(m_radioCubeBuilderMsOlap);
    jpanelMsOlap.add(Box.createHorizontalGlue());

    // Holos is listed above MS OLAP.
    jpanelOuter.add(jpanelHolos);
    jpanelOuter.add(jpanelMsOlap);
    jpanelOuter.add(Box.createVerticalStrut(V_GAP));

    // Max num of records
    textString = m_queryResource.getString("GlobalSettingsEditDialog.MaxNumOfRecords");
    jpanelOuter.add(createTitle(new JLabel(textString, JLabel.LEFT)));
    jpanelOuter.add(Box.createVerticalStrut(V_GAP));

    JPanel jpanelUnlimited = new JPanel();
    jpanelUnlimited.setLayout(new BoxLayout(
      jpanelUnlimited, BoxLayout.X_AXIS)
    );
    jpanelUnlimited.add(Box.createHorizontalStrut(H_INDENT));
    jpanelUnlimited.add(m_radioMaxNumOfRecUnlimited);
    jpanelUnlimited.add(Box.createHorizontalGlue());

    JPanel jpanelLimited = new JPanel();
    jpanelLimited.setLayout(new BoxLayout(
                              jpanelLimited, BoxLayout.X_AXIS)
    );
    jpanelLimited.add(Box.createHorizontalStrut(H_INDENT));
    jpanelLimited.add(m_radioMaxNumOfRecLimited);

    textString = m_queryResource.getString(
                                           "GlobalSettingsEditDialog.MaxNumOfRecLimitedRecords");
    JLabel recordsLabel = new JLabel(textString, JLabel.LEFT);
    recordsLabel.setAlignmentY(Component.CENTER_ALIGNMENT);
    // The indent is 0 here because the row already starts with the H_INDENT strut and the
    // "Limited" radio button. The text field and its trailing label then follow on the same line.
    jpanelLimited.add(createLabelTextPanel(0, m_jtextMaxNumOfRecords, recordsLabel));

    jpanelOuter.add(jpanelUnlimited);
    jpanelOuter.add(jpanelLimited);
    jpanelOuter.add(Box.createVerticalStrut(V_GAP));

    // Rowset Batch Size
    textString = m_queryResource.getString("GlobalSettingsEditDialog.RowsetBatchSizeTitle");
    jpanelOuter.add(createTitle(new JLabel(textString, JLabel.LEFT)));
    jpanelOuter.add(Box.createVerticalStrut(V_GAP));
    // An indent of 10 matches H_INDENT, so these fields line up with the indented radio rows.
    jpanelOuter.add(createLabelTextPanel(10, m_jtextRowsetBatchSize, m_jlabelRowsetBatchSize));
    jpanelOuter.add(Box.createVerticalStrut(V_GAP));

    // Number of browsing records
    textString = m_queryResource.getString(
                   "GlobalSettingsEditDialog.NumOfBrowsingRecordsTitle");
    jpanelOuter.add(createTitle(new JLabel(textString, JLabel.LEFT)));
    jpanelOuter.add(Box.createVerticalStrut(V_GAP));
    jpanelOuter.add(createLabelTextPanel(10, m_jtextNumOfBrowsingRecords, m_jlabelNumOfBrowsingRecords));
    jpanelOuter.add(Box.createVerticalStrut(V_GAP));

    // Push down group by
    textString = m_queryResource.getString("GlobalSettingsEditDialog.GroupByTitle");
    jpanelOuter.add(createTitle(new JLabel(textString, JLabel.LEFT)));
    jpanelOuter.add(Box.createVerticalStrut(V_GAP));

    JPanel jpanelGroupBy = new JPanel();
    jpanelGroupBy.setLayout(new BoxLayout(
      jpanelGroupBy, BoxLayout.X_AXIS)
    );
    jpanelGroupBy.add(Box.createHorizontalStrut(H_INDENT));
    jpanelGroupBy.add(m_checkPushDownGroupBy);
    jpanelGroupBy.add(Box.createHorizontalGlue());

    jpanelOuter.add(jpanelGroupBy);

    // Bottom panel
    JPanel jpanelBottomControls = new JPanel();
    jpanelBottomControls.setLayout(new BoxLayout(
        jpanelBottomControls, BoxLayout.X_AXIS
    ));

    jpanelBottomControls.add(Box.createHorizontalGlue());
    jpanelBottomControls.add(m_jbuttonOK);
    jpanelBottomControls.add(Box.createHorizontalStrut(BUTTON_HGAP));
    jpanelBottomControls.add(m_jbuttonCancel);

    // A fixed 14-pixel gap separates the settings from the OK/Cancel row.
    jpanelOuter.add(Box.createVerticalStrut(14));
    jpanelOuter.add(jpanelBottomControls);

    pack();
  }

  protected JPanel createTitle(JComponent tileComponent) {
    return OfficeTitleFactory.createTitle(tileComponent);
  }
    
  /**
   * Builds a row of optional indent, text component, LABEL_TEXT_GAP and label. A non-positive
   * indent adds no strut. The row sits in the WEST of a BorderLayout, so it keeps its preferred
   * width instead of stretching across the outer box.
   */
  protected JPanel createLabelTextPanel(int nLeftIndent, 
                                        JComponent textComponent, 
                                        JComponent labelComponent) {
    JPanel jpanelList = new JPanel();
    jpanelList.setLayout(new BoxLayout(jpanelList, BoxLayout.X_AXIS));

    if (nLeftIndent > 0)
      jpanelList.add(Box.createHorizontalStrut(nLeftIndent));
    jpanelList.add(textComponent);
    jpanelList.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
    jpanelList.add(labelComponent);

    JPanel jpanelLabelText = new JPanel();
    jpanelLabelText.setLayout(new BorderLayout());
    jpanelLabelText.add(jpanelList, BorderLayout.WEST);

    return jpanelLabelText;
  }

  /**
   * OK closes the dialog only when doOK succeeds, so on a parse error the dialog stays open with
   * focus on the bad field. Cancel always closes.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getActionCommand().equals(m_jbuttonOK.getActionCommand())) {
      if (doOK()) {
        closeDialog();
      }
    } else if (e.getActionCommand().equals(m_jbuttonCancel.getActionCommand())) {
      doCancel();
      closeDialog();
    }
  }

  /**
   * Returns 0 when "Unlimited" was chosen. Otherwise it returns whatever integer was parsed,
   * including zero or negatives.
   */
  public int getMaxNumOfRec() {
    return m_nMaxNumOfRec;
  }

  /**
   * Caps the value at MAX_BATCH_SIZE; for example, a stored 5000 is returned as 1000. Values below
   * the cap, negatives included, pass through unchanged.
   */
  public int getBatchSize() {
    return (m_nBatchSize <= MAX_BATCH_SIZE) ? m_nBatchSize : MAX_BATCH_SIZE;
  }

  /**
   * Uses the same cap as the batch size. The strict comparison changes nothing, because a stored
   * 1000 also yields 1000.
   */
  public int getNumOfBrowsingRec() {
      return (m_nNumOfBrowsingRec < MAX_BATCH_SIZE) ? m_nNumOfBrowsingRec : MAX_BATCH_SIZE;

      }

  public boolean getPushDownGroupBy() {
    return m_bPushDownGroupBy;
  }

  public int getCubeBuilderType() {
    return m_iCubeBuilderType;
  }

  public boolean isOK() {
    return m_bOK;
  }

  /**
   * Only clears the flag. Values committed by an earlier successful doOK stay in the fields.
   */
  protected void doCancel() {
    m_bOK = false;
  }

  /**
   * Commits the fields in order: cube type, maximum records, batch size, browsing records,
   * group-by. Each parse failure records its field and rethrows to the outer handler. Fields
   * assigned before the failure stay updated. For example, with a valid maximum and a batch text
   * of "abc", m_nMaxNumOfRec changes while m_bOK and the later fields do not.
   */
  protected boolean doOK() {
    JComponent errorComponent=null;
    try {
      // Cube builder type: 0 = MS OLAP, 1 = HOLOS
      if (m_radioCubeBuilderMsOlap.isSelected()) {
        // If neither radio button is selected, the previous cube builder type is kept.
        m_iCubeBuilderType = 0;
      } else if (m_radioCubeBuilderHolos.isSelected()) {
        m_iCubeBuilderType = 1;
      }  
      try {
        // When "Unlimited" is selected, the text is ignored entirely, so even non-numeric text in
        // it does not block OK.
        if (m_radioMaxNumOfRecLimited.isSelected())
          m_nMaxNumOfRec = Integer.parseInt(m_jtextMaxNumOfRecords.getText());
        else
          m_nMaxNumOfRec = 0;

      } catch (NumberFormatException ex) {
        errorComponent = m_jtextMaxNumOfRecords;
        throw ex;
      } 
      try {
        m_nBatchSize = Integer.parseInt(m_jtextRowsetBatchSize.getText()); 
      } catch (NumberFormatException ex) {
        errorComponent = m_jtextRowsetBatchSize;
        throw ex;
      } 
      try {
          m_nNumOfBrowsingRec = Integer.parseInt(
              m_jtextNumOfBrowsingRecords.getText()); 
      } catch (NumberFormatException ex) {
          errorComponent = m_jtextNumOfBrowsingRecords;
          throw ex;
        } 
      // This is reached only after all three parses succeed.
      m_bPushDownGroupBy = m_checkPushDownGroupBy.isSelected();

      m_bOK = true;
    } catch (NumberFormatException ex) {
      // Shows a single generic error message whichever field failed. The focus move below is what
      // points the user at the offending field.
      MessageBox.showMessageDialog(this, 
        m_queryResource.getString("GlobalSettingsEditDialog.Msg.NumberFormatException"), 
        m_queryResource.getString("GlobalSettingsEditDialog.Msg.Title"),
        JOptionPane.ERROR_MESSAGE);
      if (errorComponent != null)
        errorComponent.grabFocus();
      return false;
    }
    return true;
  }

  /**
   * Seeds both the committed fields and the controls, so a Cancel right after showing still leaves
   * the getters returning these inputs. Call it after construction and before showing the dialog.
   */
  public void initControlValues(int iCubeBuilderType, int maxNumOfRec, int batchSize, int numOfBrowsingRec, boolean bPushDownGroupBy) {
    m_iCubeBuilderType = iCubeBuilderType;
    m_nMaxNumOfRec = maxNumOfRec;
    m_nBatchSize = batchSize;
    m_nNumOfBrowsingRec = numOfBrowsingRec;
    m_bPushDownGroupBy = bPushDownGroupBy;

    String strValue;
    if (m_iCubeBuilderType==0) {
      m_radioCubeBuilderMsOlap.setSelected(true);
      m_radioCubeBuilderMsOlap.grabFocus();
    } else {
      m_radioCubeBuilderHolos.setSelected(true);
      m_radioCubeBuilderHolos.grabFocus();
    }

    // A value of 0 or below selects "Unlimited" and leaves the text field as it was. Setting the
    // text only in the limited branch fires the document listener only when "Limited" is already
    // selected.
    if (m_nMaxNumOfRec <= 0)
      m_radioMaxNumOfRecUnlimited.setSelected(true);
    else {
      m_radioMaxNumOfRecLimited.setSelected(true);
      strValue = Integer.toString(m_nMaxNumOfRec);
      m_jtextMaxNumOfRecords.setText(strValue);
    }

    strValue = Integer.toString(m_nBatchSize);
    m_jtextRowsetBatchSize.setText(strValue);

    strValue = Integer.toString(m_nNumOfBrowsingRec);
    m_jtextNumOfBrowsingRecords.setText(strValue);

    m_checkPushDownGroupBy.setSelected(m_bPushDownGroupBy);
  }

  /**
   * Document listener target. It selects "Limited" whenever the maximum-records text changes.
   * Because the two radio buttons share a group, this also deselects "Unlimited".
   */
  protected void onMaxNumOfRecTextChanged() {
    // If the text of the "Limited" field is changed, 
    // select the "Limited" radiobutton.
    if (!m_radioMaxNumOfRecLimited.isSelected())
      m_radioMaxNumOfRecLimited.setSelected(true);
  }

}
