/*
 * Shows the model's editable filter list, with an editable combo box of browse values for adding
 * entries and a cell renderer that supports drag reordering and deletion. The list's selection
 * goes through a selectable wrapper that asks this pane, as its switch checker, whether a switch
 * may happen and then tells it the switch has taken place. Before a switch, canSwitchSelection
 * flushes the current filter with verification and can veto the change. After a switch,
 * switchedSelection passes the newly selected filter to the FilterChangeListener. While a row is
 * being dragged, both callbacks step aside so the reorder does not reload filters.
 */
package com.valvovel.img.query.client.ui.specificgroup;

import com.valvovel.img.query.client.lib.awt.CSListUI;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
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
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.plaf.ListUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpecificGroupPane extends JComponent
    implements SelectableListModel.SwitchSelectionChecker
{
    SpecificGroupEditModel m_model;
    /**
     * The model's own list instance, so adding, removing and reordering here change the model
     * directly.
     */
    EditableListModel m_nameListModel;
    SelectableListModel m_selectableNameListModel;

    JComboBox m_nameComboBox;
    JTextField m_nameField;

    JList         m_nameList;
    ReorderListCellRenderer m_nameListRenderer;

    FilterChangeListener m_filterChangeListener;


    SpecificGroupPane(SpecificGroupEditModel model)
    {
        m_model = model; 

        m_nameListModel = m_model.getFilterListModel();
        // The wrapper's selection is what triggers the canSwitchSelection and switchedSelection
        // callbacks.
        m_selectableNameListModel = new ListToSelectableListModel(
            m_nameListModel);

        m_nameField = new JTextField();

        m_nameComboBox = new JITComboBox();
        m_nameComboBox.setEditable(true);
        m_nameComboBox.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_nameComboBox.setModel(new JITListToComboBoxModel(
            m_model.getBrowseValueListModel()));
        // Fires on each combo action, such as Enter or choosing an item, and addName then reads
        // the typed text.
        m_nameComboBox.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    addName();
                }
            });
        // Because the editor is m_nameField, addName reads the field's text rather than the
        // combo's selected item.
        m_nameComboBox.setEditor(new TextFieldComboBoxEditor(
            m_nameField, m_nameComboBox));

        m_nameList = new JList();
        m_nameList.setUI((ListUI)CSListUI.createUI(m_nameList));
        m_nameList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // The selection-mode setting is followed by a selection model that adapts
        // m_selectableNameListModel, so list selection runs through that wrapper.
        m_nameList.setSelectionModel(
            new SingleSelectionToListSelectionModel(m_selectableNameListModel));
        m_nameList.setModel(m_nameListModel);
        m_nameList.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_nameListRenderer = new ReorderListCellRenderer(m_nameList, true);
        m_nameListRenderer.setReorderModel(
            new ReorderListCellRenderer.ReorderModel() {
                public void reorder(int oldIndex, int newIndex)
                {
                    reorderName(oldIndex, newIndex);
                }
                public void delete(int index)
                {
                    deleteName(index);
                }
            });
        m_nameList.setCellRenderer(m_nameListRenderer);
        // Registered once the list is fully wired, so later selection changes consult this pane.
        m_selectableNameListModel.setSwitchSelectionChecker(this);

        Container northPane = new Box(BoxLayout.Y_AXIS);
        northPane.add(m_nameComboBox);


        setLayout(new BorderLayout());
        add(northPane, BorderLayout.NORTH);
        add(new WindowsScrollPane(m_nameList), BorderLayout.CENTER);
    }

    protected void finalize() {
        // Unregisters this pane as the checker that the constructor set.
        if (m_selectableNameListModel != null)
            m_selectableNameListModel.setSwitchSelectionChecker(null);
    }

    void setFilterChangeListener(FilterChangeListener listener) {
        m_filterChangeListener = listener; }

    /**
     * Adds nothing for null or empty text, or when FromText returns null for it; otherwise it
     * appends the value, clears the combo and selects the new row through the normal selection
     * path.
     */
    void addName()
    {
        String sName = m_nameField.getText();
        if (sName == null || sName.equals(""))
            return;

        Object value = FromTextInterface.H.FromText(m_nameListModel, sName, null, false);
        if (value != null)
        {
            int nIndex = m_nameListModel.addElement(value);
            m_nameComboBox.setSelectedItem("");
            m_nameList.setSelectedIndex(nIndex);
        }
    }

    /**
     * newIndex is applied after the removal; for example, with [A,B,C], reorder(0,2) gives [B,C]
     * and then [B,C,A], and row 2 is selected.
     */
    void reorderName(int oldIndex, int newIndex)
    {
        // Clears the selection before the model is edited, so the remove and insert do not move a
        // selected row.
        m_nameList.setSelectedIndex(-1);
        Object value = m_nameListModel.getElementAt(oldIndex);
        m_nameListModel.removeElementAt(oldIndex);
        m_nameListModel.insertElementAt(value, newIndex);
        m_nameList.setSelectedIndex(newIndex);
    }

    /**
     * Expects the deleted row to be the selected one, and flushes its pending edits without
     * verification before removing it.
     */
    void deleteName(int nIndex)
    {
        Config.Assert(nIndex == m_nameList.getSelectedIndex());        

        if (m_filterChangeListener != null)
            m_filterChangeListener.flushFilter(false);

        m_nameList.setSelectedIndex(-1);
        m_nameListModel.removeElementAt(nIndex);
        // If the last row was removed, selection steps back one; for example, deleting index 2 of
        // 3 selects 1, and deleting the only row selects -1, which means no row.
        if (nIndex == m_nameListModel.getSize())
            nIndex--;
        m_nameList.setSelectedIndex(nIndex);
    }

    /**
     * Always allows the switch while dragging and when no listener is set; otherwise a failed
     * verified flush blocks it.
     */
    public boolean canSwitchSelection(int oldIndex, int newIndex)
    {
        if (m_nameListRenderer.isDragging())
            return true;
        boolean bSwitch = true;
        if (m_filterChangeListener != null)
            bSwitch = m_filterChangeListener.flushFilter(true);
        return bSwitch;
    }

    public void switchedSelection(int oldIndex, int newIndex)
    {
        if (m_nameListRenderer.isDragging())
            return;

        // An index outside the list, such as -1 after clearing, passes a null filter; the listener
        // must already be set, because it is called here without a null check.
        SpecificGroupEditModel.FilterModel model = null;
        if (newIndex >=0 && newIndex < m_nameListModel.getSize())
            model = (SpecificGroupEditModel.FilterModel) 
                m_nameListModel.getElementAt(newIndex);
        m_filterChangeListener.setFilter(model, false);
    }

    /**
     * flushFilter returns false to refuse the pending edits, and setFilter shows the given filter,
     * which may be null.
     */
    interface FilterChangeListener
    {
        public abstract boolean flushFilter(boolean bVerify);
        public abstract boolean setFilter(
            SpecificGroupEditModel.FilterModel model, boolean bRefresh);
    }
}
