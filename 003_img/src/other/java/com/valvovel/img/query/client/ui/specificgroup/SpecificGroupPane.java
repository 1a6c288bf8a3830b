/*
 * Shows the named filters of a specific grouping as a list, with an editable combo box above it
 * for adding names, offering the model's browse values as suggestions. The renderer supports
 * dragging rows to reorder them and deleting a row. Selection goes through a selectable wrapper
 * around the filter list model, which asks this pane through the switch checker before changing
 * the selection and tells it afterwards. Before a switch, the current filter is flushed through
 * the filter change listener, and a failed flush vetoes the switch. After a switch, the newly
 * selected filter is handed to that listener. During a drag both steps are bypassed, so reordering
 * does not flush or reload filters.
 */
package com.valvovel.img.query.client.ui.specificgroup;

import com.valvovel.img.query.client.lib.awt.CSListUI;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.FromTextInterface;
import com.valvovel.img.query.client.ui.helpers.JITComboBox;
import com.valvovel.img.query.client.ui.helpers.JITListToComboBoxModel;
import com.valvovel.img.query.client.ui.helpers.ListToSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.ReorderListCellRenderer;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import com.valvovel.img.query.client.ui.helpers.SingleSelectionToListSelectionModel;
import com.valvovel.img.query.client.ui.helpers.TextFieldComboBoxEditor;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.plaf.ListUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpecificGroupPane extends JComponent implements SelectableListModel.SwitchSelectionChecker
{
  SpecificGroupPane(SpecificGroupEditModel model)
  {
    m_model = model;

    m_nameListModel = m_model.getFilterListModel();
    m_selectableNameListModel = new ListToSelectableListModel(m_nameListModel);

    // addName reads the typed text from this field because it is installed as the combo box editor
    // below.
    m_nameField = new JTextField(); // just the editor, no geometry ever set
    m_nameComboBox = new JITComboBox();
    m_nameComboBox.setEditable(true);
    m_nameComboBox.setAlignmentX((float) JLabel.LEFT_ALIGNMENT);
    // Suggestions come from the browse value list, while added names go into the separate filter
    // list model.
    m_nameComboBox.setModel(new JITListToComboBoxModel(m_model.getBrowseValueListModel()));
    m_nameComboBox.addActionListener(new ActionListener()
	{ public void actionPerformed(ActionEvent evt) { addName(); } } );
    m_nameComboBox.setEditor(new TextFieldComboBoxEditor(m_nameField));

    m_nameList = new JList();

    m_nameList.setUI((ListUI)CSListUI.createUI(m_nameList));

    m_nameList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    // The list's selection model is built on the selectable wrapper, which consults
    // canSwitchSelection and switchedSelection on this pane once the checker is registered below.
    ListSelectionModel m = new SingleSelectionToListSelectionModel(m_selectableNameListModel);
    m_nameList.setSelectionModel(m);
    m_nameList.setModel(m_nameListModel);
    m_nameList.setAlignmentX((float) JLabel.LEFT_ALIGNMENT);

    m_nameListRenderer = new ReorderListCellRenderer(m_nameList, true);
    // Drag and delete gestures from the renderer map onto reorderName and deleteName.
    m_nameListRenderer.setReorderModel(new ReorderListCellRenderer.ReorderModel()
	{ public void reorder(int src, int dest) { reorderName(src, dest); }
	  public void delete(int index) { deleteName(index); } } );
    
    m_nameList.setCellRenderer(m_nameListRenderer);

    m_selectableNameListModel.setSwitchSelectionChecker(this);

    Container textPane = new Box(BoxLayout.Y_AXIS);
    textPane.add(m_nameComboBox);

    setLayout(new BorderLayout());
    add(textPane, BorderLayout.NORTH);
    add(new JScrollPane(m_nameList), BorderLayout.CENTER);
  }

  protected void finalize()
  {
    if (m_selectableNameListModel != null)
      m_selectableNameListModel.setSwitchSelectionChecker(null);
  }

  // external interface

  interface FilterChangeListener 
  {
    boolean flushFilter( boolean bReject );
    boolean setFilter( SpecificGroupEditModel.FilterModel filter, boolean bFlushOldFilter );
  }

  void setFilterChangeListener( FilterChangeListener listener )
  { m_filterChangeListener = listener; }

  /**
   * Empty or null text is ignored. FromText converts the text into a list element, and null means
   * the text was rejected, so nothing is added. On success the combo is cleared and the new row is
   * selected.
   */
  void addName()
  {
    String sName = m_nameField.getText();
    if (sName == null || sName.equals(""))
      return;

    Object object = FromTextInterface.H.FromText(m_nameListModel, sName, null, false);
    if ( object != null) {
      int newIndex = m_nameListModel.addElement(object);
      m_nameComboBox.setSelectedItem("");
      m_nameList.setSelectedIndex(newIndex);
    }
  }

  /**
   * Selection is cleared before the move and restored on the destination row afterwards. destIndex
   * counts positions after removal; for example, [A,B,C] with src 0 and dest 2 becomes [B,C] and
   * then [B,C,A].
   */
  void reorderName(int srcIndex, int destIndex)
  {
    m_nameList.setSelectedIndex(-1);		
    Object object = m_nameListModel.getElementAt(srcIndex);
    m_nameListModel.removeElementAt(srcIndex);
    m_nameListModel.insertElementAt(object, destIndex);
    m_nameList.setSelectedIndex(destIndex);
  }

  /**
   * The row being deleted must be the selected one. Its pending edits are flushed first, and the
   * selection is then cleared so removal does not leave a stale selection.
   */
  void deleteName(int index)
  {
    Config.Assert(index == m_nameList.getSelectedIndex());
    if (m_filterChangeListener != null)
      m_filterChangeListener.flushFilter(false);
    m_nameList.setSelectedIndex(-1);
    m_nameListModel.removeElementAt(index);
    // When the last row was removed, the selection steps back one row: deleting index 2 of [A,B,C]
    // selects index 1. Deleting the only row gives -1, which clears the selection.
    if (index == m_nameListModel.getSize())
      index--;
    m_nameList.setSelectedIndex(index);
  }
    
  /**
   * Returns false only when the listener reports that flushing the current filter failed, which
   * keeps the old selection. With no listener, the switch is always allowed.
   */
  public boolean canSwitchSelection(int curIndex, int newIndex)
  {
    if (m_nameListRenderer.isDragging())
      return true;
    boolean bCanSwitch = true;
    if (m_filterChangeListener != null)
      bCanSwitch = m_filterChangeListener.flushFilter(true);
    return bCanSwitch;
  }

  /**
   * The previous filter was already flushed in canSwitchSelection, so the new filter is set
   * without flushing again. An index outside the list, such as -1, passes a null filter, and the
   * filter pane then hides itself.
   */
  public void switchedSelection(int curIndex, int newIndex)
  {
    if (m_nameListRenderer.isDragging())
      return;
    SpecificGroupEditModel.FilterModel filter = null;
    if (newIndex >= 0 && newIndex < m_nameListModel.getSize())
      filter = (SpecificGroupEditModel.FilterModel) m_nameListModel.getElementAt(newIndex);
    m_filterChangeListener.setFilter( filter, false );
  }

  // internals    

  SpecificGroupEditModel m_model;

  EditableListModel m_nameListModel;
  SelectableListModel m_selectableNameListModel;
  JComboBox m_nameComboBox;
  JTextField m_nameField;
  JList m_nameList;
  ReorderListCellRenderer m_nameListRenderer;
  FilterChangeListener m_filterChangeListener;
}
