package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.ICubeDefinition;

// The root node of CubeTreeModel, and the first level of the data items in the tree.
// The measure list and dimension list are in this level.
/* package */
class CubeNode extends GenericCubeNode {
    ICubeDefinition m_cubeDefinition;
    
    public CubeNode(QueryResource queryResource, ICubeDefinition cubeDefinition) {
        super(null);
        m_cubeDefinition = cubeDefinition;
        // Child order is fixed: measure list at index 0, dimension list at index 1; the getters
        // below depend on it.
        m_vtrChildren.addElement(new MeasureListNode(this, queryResource, m_cubeDefinition));
        m_vtrChildren.addElement(new DimensionListNode(this, queryResource, m_cubeDefinition));
        
        // Refresh is called at the end of construction, once both list children exist.
        refresh();
    }
    
    public MeasureListNode getMeasureListNode() {
        return (MeasureListNode)(m_vtrChildren.elementAt(0));
    }
    
    public DimensionListNode getDimensionListNode() {
        return (DimensionListNode)(m_vtrChildren.elementAt(1));
    }

    public ICubeDefinition getCubeDefinition() {
        return m_cubeDefinition;
    }
    
    public void refresh() {
        // Nothing to refresh at this level
    }

    public String toString() {
        // The tree label of the root is the cube definition's name.
        return m_cubeDefinition.getName();
    }
}
