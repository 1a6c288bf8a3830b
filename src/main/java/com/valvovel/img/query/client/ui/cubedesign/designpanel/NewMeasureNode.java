/*
 * A leaf tree node labelled from the "NewMeasureNode.label" resource. MeasureListNode creates one
 * instance and appends it after the measure nodes on every refresh. It never has children and
 * refresh does nothing.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.GenericNode;

class NewMeasureNode extends GenericCubeNode
{
    public NewMeasureNode(GenericCubeNode parent, QueryResource queryResource)
    {
        super(parent);
        
        // Set name
        m_sName = queryResource.getString("NewMeasureNode.label");
    }

    public void refresh()
    {
    }
    
    public GenericNode getChild(int i)
    {
        return null;
    }
    
    public int getChildCount()
    {
        return 0;
    }
    
    public int getIndexOfChild(GenericNode child)
    {
        return -1;
    }
    
    public String toString()
    {
        return m_sName;
    }

    protected String m_sName;
}
