package com.valvovel.img.query.client.ui.helpers;

import javax.swing.SingleSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class simply extends an abstract basic list model and adds single
 * selection support.
 */
public abstract class AbstractSelectableListModel
        extends AbstractBasicListModel
        implements SelectableListModel, SingleSelectionModel {

    /**
     * This constructor simply creates a selectable list model by calling
     * the constructor with switch before asking.
     */
    public AbstractSelectableListModel() {
        // Defaults to switching first and then asking, so listeners see the new index before the
        // checker can veto it.
        this(true);
    }

    /**
     * This constructor simply creates a selectable list model.
     * @param bSwitchBeforeAsk true - switch to selected value and ask, false -
     * ask before switch
     */
    public AbstractSelectableListModel(boolean bSwitchBeforeAsk) {
        // Fixed at construction; there is no setter, so the ask order cannot change later.
        m_switchBeforeAsk = bSwitchBeforeAsk;
    }

    /**
     * This function sets a switch selection checker for it.
     */
    public void setSwitchSelectionChecker(SwitchSelectionChecker switchChecker) {
        m_switchSelectionChecker = switchChecker;
    }

    /**
     * This function returns the switch selection checker for it.
     */
    public SwitchSelectionChecker getSwitchSelectionChecker() {
        return m_switchSelectionChecker;
    }

    /**
     * Adds a ChangeListener to the model.
     */
    public void addChangeListener(ChangeListener listener) {
        m_listeners.addElement(listener);
    }

    /**
     * Removes a ChangeListener from the model.
     */
    public void removeChangeListener(ChangeListener listener) {
        m_listeners.removeElement(listener);
    }

    /**
     * Clears the selection (to -1).
     */
    public void clearSelection() {
        setSelectedIndex(-1);
    }

    /**
     * Returns the selected index.
     */
    public int getSelectedIndex() {
        return m_selectedIndex;
    }

    /**
     * Sets the selected index.
     */
    public void setSelectedIndex(int newIndex) {
        // Setting the current index again does nothing: no events fire and the checker is not
        // consulted.
        if (m_selectedIndex != newIndex) {
            int oldIndex = m_selectedIndex;

            if (m_switchBeforeAsk) {
                // In this mode listeners are told of the new index before the checker answers, so
                // a veto causes two change events, one forward and one back.
                m_selectedIndex = newIndex;
                fireStateChanged();
                if (!canSwitchSelection(oldIndex, newIndex)) {
                    Config.Trace("reverting to " + oldIndex);
                    // The checker sees the new index already stored while it decides;
                    // switchedSelection is not called when the change is reverted.
                    m_selectedIndex = oldIndex;
                    fireStateChanged();
                } else
                    switchedSelection(oldIndex, m_selectedIndex);
            } else {

                // In this mode a veto leaves the index untouched and fires no event at all.
                if (canSwitchSelection(oldIndex, newIndex)) {
                    m_selectedIndex = newIndex;
                    fireStateChanged();
                    switchedSelection(oldIndex, m_selectedIndex);
                }
            }
        }
    }

    /**
     * Returns true if the selection model currently has an item
     * selected.
     */
    public boolean isSelected() {
        // -1 is the only value treated as no selection; any other index, even one past the end,
        // counts as selected.
        if (m_selectedIndex == -1)
            return false;
        else
            return true;
    }

    /**
     * This function simply notifies all listeners that we have changed
     * state.
     */
    public void fireStateChanged() {
        ChangeEvent changeEvent = new ChangeEvent(this);

        // Listeners are called in the order they were added; a listener added twice is notified
        // twice.
        for (Enumeration listeners = m_listeners.elements();
             listeners.hasMoreElements(); ) {
            ChangeListener listener = (ChangeListener) listeners.nextElement();
            listener.stateChanged(changeEvent);
        }

    }

    //
    // ComboBoxModel
    //
    /**
     * Returns the value at the selectedIndex.
     */
    public Object getSelectedItem() {
        // No bounds check; a stale index past the end of a shrunk list will throw from
        // getElementAt.
        if (m_selectedIndex != -1)
            return getElementAt(m_selectedIndex);
        else
            return null;
    }

    /**
     * Sets the value at the selectedIndex.
     */
    public void setSelectedItem(Object item) {
        // indexOf returns -1 for an item not in the list, so selecting an unknown item clears the
        // selection through the usual checker path.
        setSelectedIndex(indexOf(item));
    }

    //
    // The following functions simply delegate
    //
    /**
     * This function should return true if the caller can switch
     * selection from old to new value.
     */
    protected boolean canSwitchSelection(int oldIndex, int newIndex) {

        // Don't pay any attention if we have no checker
        if (m_switchSelectionChecker != null) {
            // A missing checker allows every switch.
            if (!m_switchSelectionChecker.canSwitchSelection(
                         oldIndex, newIndex))
                return false;
        }

        return true;
    }

    /**
     * This function should be called by ourselves to notify the
     * checker that we have switched selection.
     */
    protected void switchedSelection(int oldIndex, int newIndex) {

        if (m_switchSelectionChecker != null) {
            m_switchSelectionChecker.switchedSelection(oldIndex, newIndex);
        }
    }

    /**
     * Current selected index
     */
    protected int m_selectedIndex = -1;

    /**
     * true - switch to selected value and ask, false -
     * ask before switch
     */
    boolean m_switchBeforeAsk;

    /**
     * Switch selection checker we have used
     */
    SwitchSelectionChecker m_switchSelectionChecker;

    /**
     * List of listeners the model has.
     */
    Vector m_listeners = new Vector();
}
