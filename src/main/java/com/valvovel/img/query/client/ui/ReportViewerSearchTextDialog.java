package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.IModalDialogAdapter;
import com.valvovel.img.query.client.lib.awt.IModalDialogEvent;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * The Search dialog for the ReportViewer.
 *
 */
public class ReportViewerSearchTextDialog extends WindowsDialog
    implements ActionListener{

  final static int DLG_DEFAULT_WIDTH = 270;
  final static int DLG_DEFAULT_HEIGHT = 80;

  final static int LABEL_TEXT_GAP = 12;
  final static int TEXT_WIDTH = 186;
  final static int TEXT_BUTTON_VGAP = 8;
  final static int TEXT_TOP_SPACING = 2;
  final static int TEXT_BOTTOM_SPACING = 2;


  protected JLabel m_jlabelSearchText;
  protected JTextField m_jtextSearchText;
  protected JButton m_jbuttonSearch;
  protected JButton m_jbuttonClose;

  protected ITextSearcher m_textSearcher;

/**
 * Creates a <code>ReportViewerSearchTextDialog</code> object.
 * @param parent   parent component of the dialog
 * @param resource resources for the dialog
 * @param textSearcher a <code>ITextSearcher</code> object that handles the
                      search.
 */
  public ReportViewerSearchTextDialog(Component parent,
                                      QueryResource resource,
                                      ITextSearcher textSearcher) {
    // Closing the window only hides it, so one dialog instance can be shown again and keeps the
    // last search text.
    super(parent);
    setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
    setTitle(resource.getString("ReportViewerSearchTextDialog.Title"));
    setResizable(true);

    m_textSearcher = textSearcher;

    // Controls must exist before layoutControls adds them to panels and before the key listeners
    // below touch the text field and Search button.
    createControls(resource);
    layoutControls();


    KeyListener kl = new KeyListener() {
      public void keyReleased(KeyEvent e) {
      }

      public void keyTyped(KeyEvent e) {
      }

      public void keyPressed(KeyEvent e) {
        // Enter anywhere in the dialog or the text field runs the same path as pressing Search, so
        // doSearch is reached only through actionPerformed.
        if (e.getKeyCode()==e.VK_ENTER) {
          m_jbuttonSearch.doClick();
        }
      }
    };

    addKeyListener(kl);
    // The listener goes on the text field too, because key events reach the focused component
    // rather than the dialog itself.
    m_jtextSearchText.addKeyListener(kl);

    // Closing the window through the frame calls doClose as well, so subclass cleanup runs however
    // the dialog is dismissed.
    addIModalDialogListener(
      new IModalDialogAdapter(){
        public void dialogClosing(IModalDialogEvent e) {
          doClose();
        }
      }
    );

    // Centering comes after layoutControls because it depends on the size set there.
    DialogUtilities.centerComponent(this,parent);
  }

  /**
   * Cleans up the ReportViewerSearchTextDialog object.
   */
  public void dispose() {
    // Fields are cleared after disposal, so calling getSearchText or doSearch afterwards throws
    // NullPointerException; setSearchText checks for null and does nothing.
    m_jlabelSearchText = null;
    m_jtextSearchText = null;
    m_jbuttonSearch = null;
    m_jbuttonClose = null;
    m_textSearcher = null;

    super.dispose();
  }

  /**
   * Returns the search text.
   * @return a <code>String</code> that represents the text to search for.
   */
  public String getSearchText() {
    return m_jtextSearchText.getText();
  }

  /**
   * Sets the search text.
   */
  public void setSearchText(String text) {
    // A null text leaves the field's current contents unchanged instead of clearing it.
    if (m_jtextSearchText != null && text != null) {
      m_jtextSearchText.setText(text);
    }
  }

  /**
   * Calls into the <code>ITextSearcher</code> object to perform
   * the search.
   */
  protected void doSearch() {
    // The text is passed as typed and may be empty; handling an empty string is left to the
    // searcher.
    m_textSearcher.searchText(getSearchText());
  }

  /**
   * Performs cleanup operations before the dialog closes.
   */
  protected void doClose() {
  }

  /**
   * Perform a search when the "Search" button is hit or close the dialog
   * when the "Close" button is hit.
   *
   * @param   e event to be handled
   */
  public void actionPerformed(ActionEvent e) {
    // Buttons are matched by action command, which is also their resource key, so the two keys
    // must stay distinct.
    if (e.getActionCommand().equals(m_jbuttonSearch.getActionCommand())) {
      doSearch();
    }
    else if (e.getActionCommand().equals(m_jbuttonClose.getActionCommand())) {
      doClose();
      // doClose runs before closeDialog so cleanup happens while the dialog is still showing.
      closeDialog();
    }
  }

  /**
   * Initializes a specific dialog button.
   * @param btn The button being initialized.
   * @param resources The resources object to read localized strings from.
   * @param actionCmd The command string associated with the button.
   */
  protected void initButton(JButton btn, QueryResource resources, String actionCmd) {
    btn.setActionCommand(actionCmd);
    // The action command doubles as the resource key for the button label.
    btn.setText(resources.getString(actionCmd));
    btn.addActionListener(this);
  }


  /**
   * Creates all the controls of the dialog.
   * @param resources a <code>QueryResource</code> object that returns
   *                  a set of localized strings for labels and buttons.
   */
  protected void createControls(QueryResource resources) {
    String str = resources.getString("ReportViewerSearchTextDialog.SearchTextLabel");
    m_jlabelSearchText = new JLabel(str, JLabel.LEFT);
    m_jtextSearchText = new JTextField();
    // A zero minimum height lets BoxLayout shrink the field vertically; the width of 100 keeps it
    // usable when the dialog is narrowed.
    m_jtextSearchText.setMinimumSize(new Dimension(100,0));
    DialogUtilities.setTextMargin(
                    TEXT_TOP_SPACING,
                    TEXT_BOTTOM_SPACING,
                    new JTextField[] {m_jtextSearchText});

    m_jbuttonSearch = new JButton();
    initButton(m_jbuttonSearch, resources, "ReportViewerSearchTextDialog.Search");

    m_jbuttonClose = new JButton();
    initButton(m_jbuttonClose, resources, "ReportViewerSearchTextDialog.Close");

    // Give both buttons the same size
    DialogUtilities.makeControlsSameSize(
                      0, 0,
                      new JComponent[] {m_jbuttonSearch ,
                                        m_jbuttonClose});
  }

  /**
   * Arranges the GUIs for all controls.
   */
  protected void layoutControls() {
    // Top controls
    JPanel topControlPanel = new JPanel();
    topControlPanel.setLayout(
      new BoxLayout(topControlPanel, BoxLayout.X_AXIS));
    topControlPanel.add(m_jlabelSearchText);
    topControlPanel.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
    topControlPanel.add(m_jtextSearchText);

    // buttom controls
    JPanel bottomControlPanel = new JPanel();
    bottomControlPanel.setLayout(
      new BoxLayout(bottomControlPanel, BoxLayout.X_AXIS));
    bottomControlPanel.add(Box.createHorizontalGlue());
    bottomControlPanel.add(m_jbuttonSearch);
    // A 4-pixel gap separates the two buttons; the glue before them pushes both to the right edge.
    bottomControlPanel.add(Box.createHorizontalStrut(4));
    bottomControlPanel.add(m_jbuttonClose);

    // layout root controls
    JPanel jpanelRoot = new JPanel();
    setContentPane(jpanelRoot);
    jpanelRoot.setLayout(new BorderLayout(0, 6));
    jpanelRoot.setBorder(BorderFactory.createEmptyBorder(8,8,10,8));
    jpanelRoot.add(topControlPanel, "North");
    jpanelRoot.add(bottomControlPanel, "South");
    // Preferred size is read after the content pane is filled, then enlarged to at least 270 by 80
    // so a short label does not give a tiny dialog.
    Dimension dim = getPreferredSize();
    setSize(Math.max(dim.width, DLG_DEFAULT_WIDTH),
            Math.max(dim.height, DLG_DEFAULT_HEIGHT));
    validate();
  }

  /**
   * Show or hide the dialog box.
   * @param b true to show the dialog box, false to hide it.
   */
  public void setVisible(boolean b){
    if ((b) && (!isVisible())) {
      // Focus is requested only when the dialog goes from hidden to shown, so the user can type at
      // once; repeated calls while visible do not move focus.
      m_jtextSearchText.requestFocus();
    }
    super.setVisible(b);
  }
}
