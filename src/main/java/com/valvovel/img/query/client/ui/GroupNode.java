/*
 * Pairs an IGroup with an integer index; its text form is the long name of the group's condition
 * field.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IGroup;

class GroupNode
{
    protected     IGroup        m_group;
    protected     int            m_nIndex;

    public GroupNode( IGroup group, int nIndex )
    {
        m_group = group;
        m_nIndex = nIndex;
    }

    public IGroup getGroup()
    {
        return m_group;
    }

    public int getGroupIndex() 
    {
        return m_nIndex;
    }

    public String toString() 
    {
        // A null m_group makes this throw NullPointerException.
        return m_group.getConditionField().getLongName();
    }
}
