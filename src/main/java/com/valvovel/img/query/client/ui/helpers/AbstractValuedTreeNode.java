package com.valvovel.img.query.client.ui.helpers;

import javax.swing.tree.TreeNode;

import java.util.Enumeration;

/**
 *  This class holds a value for a tree node and leaves the
 *  TreeNode functions to subclasses.
 */
public abstract class AbstractValuedTreeNode
        implements ValuedTreeNode {

    /**
     * Hang on to a value for rendering
     */
    protected Object m_value;

    /**************************************************************
     *
     * Constructor/destruction
     *
     **************************************************************/

    public AbstractValuedTreeNode() {
    }

    /**
     * The value may be null; toString then shows an empty string.
     */
    public AbstractValuedTreeNode(Object value) {
        m_value = value;
    }

    /**************************************************************
     *
     * The data model
     *
     **************************************************************/
    /**
     * Get the value of the node
     */
    public Object getValue() {
        return m_value;
    }

    /**
     * Set the value of the node
     */
    public void setValue(Object cusValue) {
        m_value = cusValue;
    }

    /**
     * This function returns the text we're displaying
     */
    public String toString() {
        // A null value renders as an empty string rather than the text "null", so renderers never
        // get null.
        if (m_value != null)
            return m_value.toString();
        else
            return "";
    }

    /**************************************************************
     *
     * Implementation of TreeNode
     *
     **************************************************************/
    public abstract TreeNode getChildAt(int index);

    public abstract int getChildCount();

    public abstract TreeNode getParent();

    public abstract int getIndex(TreeNode childNode);

    public abstract boolean getAllowsChildren();

    public abstract boolean isLeaf();

    public abstract Enumeration children();

}
