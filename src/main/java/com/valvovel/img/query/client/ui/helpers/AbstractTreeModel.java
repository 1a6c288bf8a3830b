/*
 * Supplies the listener bookkeeping for a Swing tree model. Listeners are kept in a Vector, and
 * fireEvent passes a TreeModelEvent to each one, choosing the callback from one of four kind
 * codes. The tree structure and the TreeModel listener methods are left abstract for subclasses.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class simply implements the listener handling of a tree model.
 */
public abstract class AbstractTreeModel
        implements TreeModel {

    /**************************************************************
     *
     * Instance data/properties
     *
     **************************************************************/

    // List of listeners the model has.
    protected Vector m_listeners = new Vector();

    /**************************************************************
     *
     * Class data/methods
     *
     **************************************************************/

    // values for calling fireEvent
    protected final static int EKNodesInserted = 1;
    protected final static int EKNodesRemoved = 2;
    protected final static int EKNodesChanged = 3;
    protected final static int EKStructureChanged = 4;

    /**************************************************************
     *
     * The data model
     *
     **************************************************************/

    /**
     * Adds a treeModelListener to the model.
     */
    public void addTreeListener(TreeModelListener listener) {
        // Vector allows duplicates, so a listener added twice receives each event twice, and
        // removeTreeListener drops only the first matching entry.
        m_listeners.addElement(listener);
    }

    /**
     * Removes a treeModelListener from the model.
     */
    public void removeTreeListener(TreeModelListener listener) {
        m_listeners.removeElement(listener);
    }

    /**************************************************************
     *
     * Publish interface
     *
     **************************************************************/

    /**
     * This function simply iterates through all listeners and call
     * respective function
     */
    protected void fireEvent(TreeModelEvent eventObj, int kind) {
        // Every listener gets the same event object, in the order the listeners were added; a kind
        // outside 1 to 4 matches no case, so no callback runs.
        for (Enumeration listeners = m_listeners.elements();
             listeners.hasMoreElements(); ) {
            TreeModelListener listener = (TreeModelListener) listeners.nextElement();
            switch (kind) {
            case EKNodesInserted:
                listener.treeNodesInserted(eventObj);
                break;
            case EKNodesRemoved:
                listener.treeNodesRemoved(eventObj);
                break;
            case EKNodesChanged:
                listener.treeNodesChanged(eventObj);
                break;
            case EKStructureChanged:
                listener.treeStructureChanged(eventObj);
                break;
            }
        }
    }

    /**
     * Subclasses define the tree shape here; fireEvent is never called from these methods, so the
     * subclass decides when to raise each kind of event after changing its data.
     */
    public abstract Object getRoot();

    public abstract Object getChild(Object parent, int index);

    public abstract int getChildCount(Object parent);

    public abstract boolean isLeaf(Object node);

    public abstract void valueForPathChanged(TreePath path, Object newValue);

    public abstract int getIndexOfChild(Object parent, Object child);

    /**
     * fireEvent reads only m_listeners, so an implementation of these methods has to store into
     * it, for instance through addTreeListener, or listeners registered by a JTree will receive no
     * events.
     */
    public abstract void addTreeModelListener(TreeModelListener l);

    public abstract void removeTreeModelListener(TreeModelListener l);
}
