package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.datadefinition.IHierarchy;
import com.valvovel.img.query.datadefinition.IHierarchyLevel;

/* package */
abstract class BasicHierarchyLevelNode extends GenericCubeNode {
    /**
     * The hierarchy and level index are fixed at construction, and the level object is looked up
     * once from them.
     */
    protected IHierarchy m_hierarchy;
    protected int m_nLevel;
    protected IHierarchyLevel m_hierarchyLevel;
    
    public BasicHierarchyLevelNode(GenericCubeNode parent, IHierarchy hierarchy, int nLevel) {
        super(parent);
        m_hierarchy = hierarchy;
        m_nLevel = nLevel;
        // The level is resolved here, so later changes to the hierarchy are not reflected in this
        // node or its tree label.
        m_hierarchyLevel = m_hierarchy.getHierarchyLevel(m_nLevel);
    }
    
    public final IHierarchy getHierarchy() {
        return m_hierarchy;
    }
    
    public final IHierarchyLevel getHierarchyLevel() {
        return m_hierarchyLevel;
    }
    
    public final int getLevel() {
        return m_nLevel;
    }
    
    /**
     *  Return the string to be shown on the tree.
     *  
     *  This function returns the hierarchy level name.
     *  Override it to return a different string.
     */
    public String toString() {
        return m_hierarchyLevel.getName();
    }
}
