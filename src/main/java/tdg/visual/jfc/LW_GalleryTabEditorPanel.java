package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyEditorSupport;

/**
 * This is the class responsible for providing a visual way to edit
 * the ImageTabs[] array used in the gallery bean.
 *
 * @see LW_GalleryTabEditor
 */
public class LW_GalleryTabEditorPanel extends Panel
  implements ItemListener, ActionListener {

  /**
   * The panel edits currentValue in place, then pushes it back through setValue so the editor
   * fires a property change.
   */
  protected PropertyEditorSupport editor;
  protected LW_GalleryBean.ImageTabs [] currentValue;

  private Box mainBox;

  private static final Dimension SPACER = new Dimension(10, 10);
  private static final Dimension BUTTONSIZE = new Dimension(24,24);
  private static final Dimension EDITORSIZE = new Dimension(850,650);

  public LW_GalleryTabEditorPanel(PropertyEditorSupport aEditor) {
    editor = aEditor;
    // A null value leaves the panel empty, and mainBox stays null.
    currentValue = (LW_GalleryBean.ImageTabs[]) editor.getValue();
	if (currentValue != null)	
      	initializeEditor();
  }

  /**
   * This is the callback method for JCheckBox.ItemListener.
   */
  public void itemStateChanged(ItemEvent evt) {
    /* first, we gather information about which JCheckBox
       was used to generate this ItemEvent */
    JCheckBox jcb = (JCheckBox)evt.getSource();
    // Every checkbox carries TabArrayIndex. Only per-button checkboxes also carry
    // ButtonArrayIndex, which is how the two kinds are told apart.
    int x = ((Integer)jcb.getClientProperty("TabArrayIndex")).intValue();
    if (jcb.getClientProperty("ButtonArrayIndex") != null) {
      int y = ((Integer)jcb.getClientProperty("ButtonArrayIndex")).intValue();
      /* if a ButtonArrayIndex exists, the associated ImageTabs button
         is enabled or disabled according to the check box */
      currentValue[x].itemButtons[y].setEnabled(jcb.isSelected());
    } else {
      /* otherwise, we're editing the ImageTabs itself */
      currentValue[x].active = jcb.isSelected();
      // enable or disable all items of this tab's row
      setEnableAllItems(jcb.isSelected(), x);
    }
    // The same array instance is set back. Listeners are notified explicitly so the change is seen
    // even if it counts as an unchanged value.
    editor.setValue(currentValue);
    editor.firePropertyChange();
  }

  public void actionPerformed(ActionEvent evt) {
    /* Nothing to do here; the ItemListener method takes care of
       all of the changes. */
  }

  public Dimension getPreferredSize() {
    return EDITORSIZE;
  }

  protected void initializeEditor() {
    // now lets set up the UI
    mainBox = Box.createVerticalBox();

    Container horizontals;
    // Each tab adds exactly three components to mainBox in this order: a spacer, the title row,
    // and the button row. setEnableAllItems depends on this layout.
    for(int x=0; x<currentValue.length; x++) {
      horizontals = Box.createHorizontalBox();
      for(int y=0; y<currentValue[x].itemButtons.length; y++) {
        // The preview button copies only the icon and size. The gallery's own buttons are changed
        // only through the checkboxes.
        JButton jb = new JButton(currentValue[x].itemButtons[y].getIcon());
        jb.putClientProperty("TabArrayIndex", new Integer(x));
        jb.putClientProperty("ButtonArrayIndex", new Integer(y));
        jb.setPreferredSize(currentValue[x].itemButtons[y].getPreferredSize());
        jb.setAlignmentY(JButton.TOP_ALIGNMENT);
        jb.addActionListener(this);
        // now let's enable or disable it
        jb.setEnabled(currentValue[x].active);
        JCheckBox actionsBox =
          new JCheckBox(currentValue[x].itemButtons[y].getToolTipText(),
          currentValue[x].itemButtons[y].isEnabled());
        actionsBox.putClientProperty("TabArrayIndex", new Integer(x));
        actionsBox.putClientProperty("ButtonArrayIndex", new Integer(y));
        actionsBox.setAlignmentY(JCheckBox.TOP_ALIGNMENT);
        actionsBox.addItemListener(this);
        // now let's enable or disable it
        actionsBox.setEnabled(currentValue[x].active);
        // and now add them to the Box
        horizontals.add(jb);
        horizontals.add(actionsBox);
      }
      horizontals.add(Box.createHorizontalGlue());
      JButton rowButton = new JButton(currentValue[x].itemImage);
      rowButton.putClientProperty("TabArrayIndex", new Integer(x));
      rowButton.setPreferredSize(BUTTONSIZE);
      rowButton.setAlignmentY(JButton.TOP_ALIGNMENT);
      rowButton.addActionListener(this);
      JCheckBox rowBox =
        new JCheckBox(currentValue[x].itemTitle, currentValue[x].active);
      rowBox.putClientProperty("TabArrayIndex", new Integer(x));
      rowBox.setAlignmentY(JCheckBox.TOP_ALIGNMENT);
      rowBox.addItemListener(this);
      Container rowContainer = Box.createHorizontalBox();
      rowContainer.add(rowButton);
      rowContainer.add(rowBox);
      rowContainer.add(Box.createHorizontalGlue());
      mainBox.add(Box.createRigidArea(SPACER));
      mainBox.add(rowContainer);
      mainBox.add(horizontals);
    }
    // Trailing glue comes after all rows, so the 3-per-row indexes stay valid.
    mainBox.add(Box.createVerticalGlue());
    setLayout(new BorderLayout());
    add(new JScrollPane(mainBox), BorderLayout.CENTER);
  }

  /**
   * x is the enabled state and y is the tab index.
   */
  private void setEnableAllItems(boolean x, int y) {
    /* this is a helper utility method for setting the state (enabled or
       not enabled) of all the items that belong with a tab */
    if (mainBox.getComponentCount() > 0) {
      // The button row for tab y sits at index y*3+2. For example, tab 1's row is at index 5,
      // after spacer 3 and title row 4.
      Container horizontals =
        (Container)mainBox.getComponent((y*3)+2);
      for(int z=0; z<horizontals.getComponentCount(); z++) {
          horizontals.getComponent(z).setEnabled(x);
      }
    }
  }

}
