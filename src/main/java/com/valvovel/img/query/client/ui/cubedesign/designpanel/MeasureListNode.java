/*
 * A tree node whose children are one MeasureNode per measure of the cube definition, followed by a
 * single NewMeasureNode. refresh rebuilds that list from the definition, and addMeasureNode and
 * removeMeasureNode adjust it one child at a time. Because the measures fill the leading positions
 * in definition order, child positions line up with measure indices.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.ICubeDefinition;

class MeasureListNode extends GenericCubeNode
{
    public MeasureListNode(GenericCubeNode parent, QueryResource queryResource,
        ICubeDefinition cubeDefinition)
    {
        super(parent);
        m_queryResource = queryResource;
        m_cubeDefinition = cubeDefinition;
        
        // Set name
        m_sName = m_queryResource.getString("MeasureListNode.label");
        
        // New measure node
        m_newMeasureNode = new NewMeasureNode(this, queryResource);
        // refresh appends m_newMeasureNode, so it must run after that field is assigned; called
        // earlier, it would append null.
        refresh();
    }
    
    public NewMeasureNode getNewMeasureNode()
    {
        return m_newMeasureNode;
    }
    
    public void refresh()
    {
        // Remove all children
        m_vtrChildren.removeAllElements();
        
        // Add measures
        int nCount = m_cubeDefinition.getMeasureCount();
        // Example: with three measures the children become M0, M1, M2 and then the NewMeasureNode,
        // which always ends up last.
        for (int i = 0; i < nCount; i ++)
            m_vtrChildren.addElement(new MeasureNode(this, m_queryResource,
                m_cubeDefinition.getMeasure(i)));
            
        // Add New Measure
        m_vtrChildren.addElement(m_newMeasureNode);
    }

    public String toString()
    {
        return m_sName;
    }
    
    /**
     * nIndex is used both as the measure index in the definition and as the child position. An
     * index from 0 up to getChildCount()-1 inserts ahead of the later children; any other index
     * appends.
     */
    public void addMeasureNode(int nIndex)
    {
        if (nIndex >= 0 && nIndex < getChildCount())
            m_vtrChildren.insertElementAt(new MeasureNode(this, m_queryResource,
                m_cubeDefinition.getMeasure(nIndex)), nIndex);
        else
            m_vtrChildren.addElement(new MeasureNode(this, m_queryResource,
                m_cubeDefinition.getMeasure(nIndex)));
    }

    /**
     * Removes by child position, which equals the measure index while the measure nodes lead the
     * list.
     */
    public void removeMeasureNode(int nIndex)
    {
        m_vtrChildren.removeElementAt(nIndex);
    }

    protected QueryResource m_queryResource;
    protected ICubeDefinition m_cubeDefinition;
    protected String m_sName;
    protected NewMeasureNode m_newMeasureNode;
}
