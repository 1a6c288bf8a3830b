/*
 * A tree node for a database table, whose option bit flags decide whether the table's fields
 * appear as child nodes and whether the label is the full name or the alias. Child nodes are
 * created fresh on every request, so looking up a child's index compares the wrapped field objects
 * by reference.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ITable;

/**
 *
 * Tree node for a database table, optionally listing its fields as children
 */
public class DbTableNode extends GenericNode
{
	/**
	 * The flags combine with bitwise OR, so HAS_CHILDREN | SHOW_FULL_TABLENAME = 3 turns on both;
	 * NIL is the zero used for testing masked bits.
	 */
	public static final int NIL					= 0;
	public static final int HAS_CHILDREN		= 1;
	public static final int SHOW_FULL_TABLENAME	= 2;
	
    protected ITable m_table;
    protected int m_nOptions;
    
    public DbTableNode (GenericNode parent, ITable table)
    {
        // By default the node lists its fields and is labelled with the alias.
        this(parent, table, HAS_CHILDREN);
    }
    
    public DbTableNode (GenericNode parent, ITable table, int nOptions)
    {
    	super(parent);
    	m_table = table;
    	m_nOptions = nOptions;
    }

    /**
     * Each call builds a new DbFieldNode, so two calls with the same index return different node
     * objects.
     */
    public GenericNode getChild (int index)
    {
        if (hasChildren())
            return new DbFieldNode(this, m_table.getFields(index));
        return null;
    }

    public int getChildCount()
    {
        if (hasChildren())
            return m_table.getFieldCount();
        return 0;
    }
    
    public int getIndexOfChild(GenericNode node)
    {
        if (!hasChildren())
            return -1;
        if (node instanceof DbFieldNode)
        {
            IField field = ((DbFieldNode)node).getField();
            for (int i = 0, count = m_table.getFieldCount(); i < count; i++)
            {
                // This compares by reference, so a field node that wraps an equal but different
                // field object is not found and gives -1.
                if (field == m_table.getFields(i))
                    return i;
            }
            return -1;
        }
        else
        {
            return -1;
        }
    }

    public String toString()
    {
    	if (showFullTableName())
    		return m_table.getName();
        return m_table.getAlias();
    }
    
    public ITable getTable()
    {
        return m_table;
    }
    
    /**
     * For example, options 2 gives 2 & 1 = 0, so the node reports no children and getChild returns
     * null.
     */
    protected final boolean hasChildren()
    {
    	if ((m_nOptions & HAS_CHILDREN) == NIL)
    		return false;
    	return true;
    }
    
    protected final boolean showFullTableName()
    {
    	if ((m_nOptions & SHOW_FULL_TABLENAME) == NIL)
    		return false;
    	return true;
    }
}
