/*
 * A leaf tree node that only shows the label read from the "NewDimensionNode.label" resource. It
 * never has children, refresh does nothing, getChild returns null and getIndexOfChild returns -1.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.GenericNode;

class NewDimensionNode extends GenericCubeNode
{
    public NewDimensionNode(GenericCubeNode parent, QueryResource queryResource)
    {
        super(parent);
        
        // Set name
        m_sName = queryResource.getString("NewDimensionNode.label");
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
