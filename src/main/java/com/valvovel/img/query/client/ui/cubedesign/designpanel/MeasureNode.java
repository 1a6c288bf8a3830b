/*
 * A leaf tree node wrapping one measure. It never reports children, and its label is the measure's
 * name, read again on each toString call.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.GenericNode;
import com.valvovel.img.query.datadefinition.IMeasure;

class MeasureNode extends GenericCubeNode
{
    public MeasureNode(GenericCubeNode parent, QueryResource queryResource,
        IMeasure measure)
    {
        super(parent);
        m_measure = measure;
        m_queryResource = queryResource;
    }

    public final IMeasure getMeasure()
    {
        return m_measure;
    }
    
    /**
     * Nothing to rebuild, since this node holds no children.
     */
    public void refresh()
    {
    }

    public String toString()
    {
        return m_measure.getName();
    }
    
    public int getChildCount()
    {
        return 0;
    }
    
    public GenericNode getChild(int i)
    {
        return null;
    }
    
    public int getIndexOfChild(GenericNode child)
    {
        return -1;
    }

    protected QueryResource m_queryResource;
    protected IMeasure m_measure;
}
