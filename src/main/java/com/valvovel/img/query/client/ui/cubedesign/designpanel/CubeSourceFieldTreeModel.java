/*
 * Shows, as a two-level tree, the fields of the data definition that could act as cube measures or
 * hierarchy levels and are not yet used as a hierarchy level of the cube. A single string root
 * holds all the fields as direct children. The list is filled once from the data definition and is
 * kept sorted by long name. Cube events then take fields out when they become hierarchy levels and
 * put them back when their level or dimension is removed. Each insertion or removal is reported to
 * the registered TreeModelListeners with the root path and the affected indices. The tree works
 * only as a drag source: dragging produces an array of fields, while drops, removals and moves are
 * refused.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.cubecontroller.CubeDefChangeEvent;
import com.valvovel.img.query.client.cubecontroller.CubeDefChangeListener;
import com.valvovel.img.query.client.cubecontroller.HierLevelEnumeration;
import com.valvovel.img.query.client.cubecontroller.ICubeDefController;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeListener;
import com.valvovel.img.query.client.ui.helpers.DropTreeModel;
import com.valvovel.img.query.client.ui.helpers.TransferableObject;
import com.valvovel.img.query.datadefinition.CGroupNameField;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IHierarchyLevel;
import com.valvovel.img.query.datadefinition.ISpecifiedGroupOptions;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.lib.NonTSVector;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import java.awt.datatransfer.Transferable;
import java.util.Enumeration;

/**
 * Implements CubeDefChangeListener so the field list can follow changes to the cube definition;
 * only hierarchy-level and dimension events change the list.
 */
public class CubeSourceFieldTreeModel implements DropTreeModel, CubeDefChangeListener
{
    public CubeSourceFieldTreeModel( DataDefController dataDefController,
                                     ICubeDefController cubeDefController,
                                     QueryResource resource )
    {
        super();

        m_cubeDefController = cubeDefController;
        // The controller keeps a reference to this model until dispose is called, so dispose must
        // run when the model is no longer needed.
        m_cubeDefController.addCubeDefChangeListener( this );

        // The root is this exact String instance; the tree methods below compare against it with
        // ==, so an equal but different string is treated as an ordinary leaf.
        m_sRoot = resource.getString( "CubeSourceFieldTree.RootLabel" );
        // One shared single-element path is used for every event, because every field is a direct
        // child of the root.
        m_rootPath = new Object[] { m_sRoot };

        m_vtrFields = new NonTSVector();

        // Fills the list only after the root path exists, because refreshFieldList fires events
        // with getRootPath().
        refreshFieldList( dataDefController.getDataDefinition() );
    }

    /**
     * Empties the list without notifying tree listeners and detaches from the cube controller;
     * since the controller reference is cleared, refreshFieldList and checkAndAddField must not be
     * called afterwards.
     */
    public void dispose()
    {
        m_vtrFields.removeAllElements();
        m_cubeDefController.removeCubeDefChangeListener( this );
        m_cubeDefController = null;
    }

    protected final Object[] getRootPath()
    {
        return m_rootPath;
    }

    // TreeModel interface implementation.
    public Object getRoot()
    {
        return m_sRoot;
    }

    // TreeModel interface implementation.
    public int getChildCount( Object parent )
    {
        // Only the root has children; every field node reports zero.
        if ( parent == m_sRoot )
            return m_vtrFields.size();
        else
            return 0;
    }

    // TreeModel interface implementation.
    public Object getChild( Object parent, int index )
    {
        if ( parent == m_sRoot )
            return m_vtrFields.elementAt( index );
        else
            return null;
    }

    // TreeModel interface implementation.
    public int getIndexOfChild( Object parent, Object child )
    {
        // Any non-root parent gives -1, as TreeModel expects for a child that is not found.
        if ( parent == m_sRoot )
            return m_vtrFields.indexOf(child);
        else
            return -1;
    }

    // TreeModel interface implementation.
    public boolean isLeaf( Object node )
    {
        // The root is never a leaf, so it still shows as an expandable folder when no fields are
        // left.
        if ( m_sRoot == node )
            return false;
        else
            return true;
    }

    // TreeModel interface implementation.
    public void valueForPathChanged( TreePath path, Object newValue )
    {
    }

    // TreeModel interface implementation.
    public void addTreeModelListener( TreeModelListener l )
    {
        // EventListenerList stores class and listener in pairs; the fire methods below rely on
        // this layout.
        m_listenerList.add( TreeModelListener.class, l );
    }

    // TreeModel interface implementation.
    public void removeTreeModelListener( TreeModelListener l )
    {
        m_listenerList.remove( TreeModelListener.class, l );
    }

    /**
     * Measure events leave the list alone because fieldUsedInCubeDefinition only looks at
     * hierarchy levels, so a field used as a measure stays available.
     */
    public void onMeasureAdded( CubeDefChangeEvent e )
    {
    }

    public void onMeasureRemoved( CubeDefChangeEvent e )
    {
    }

    public void onMeasureChanged( CubeDefChangeEvent e )
    {
    }

    public void onHierarchyLevelAdded( CubeDefChangeEvent e )
    {
        // A field that has just become a hierarchy level is no longer offered; if it is not in the
        // list, nothing is fired.
        removeField( e.getHierarchyLevel().getField() );
    }

    public void onHierarchyLevelRemoved( CubeDefChangeEvent e )
    {
        // The level's field goes back into its sorted place; addField ignores it if it is already
        // listed.
        addField( e.getHierarchyLevel().getField() );
    }

    public void onHierarchyLevelChanged( CubeDefChangeEvent e )
    {
    }

    public void onHierarchyAdded( CubeDefChangeEvent e )
    {
    }

    public void onHierarchyRemoved( CubeDefChangeEvent e )
    {
    }

    public void onHierarchyChanged( CubeDefChangeEvent e )
    {
    }

    public void onDimensionAdded( CubeDefChangeEvent e )
    {
        // Each element of the enumeration is cast to IHierarchyLevel, and its field is removed
        // from the list.
        HierLevelEnumeration hierEnum = new HierLevelEnumeration( e.getDimension() );

        while ( hierEnum.hasMoreElements() )
            removeField( ( (IHierarchyLevel) hierEnum.nextElement() ).getField() );
    }

    public void onDimensionRemoved( CubeDefChangeEvent e )
    {
        // The reverse of onDimensionAdded: each level's field of the removed dimension is added
        // back in sorted order.
        HierLevelEnumeration hierEnum = new HierLevelEnumeration( e.getDimension() );

        while ( hierEnum.hasMoreElements() )
            addField( ( (IHierarchyLevel) hierEnum.nextElement() ).getField() );
    }

    public void onDimensionChanged( CubeDefChangeEvent e )
    {
    }

    /**
     * The tree never accepts a drop.
     */
    public boolean canAcceptTransferable( TreePath parentPath, Transferable transferable )
    {
        return false;
    }

    public boolean acceptTransferable( TreePath parentPath, Transferable transferable )
    {
         return false;
    }

    /**
     * Nodes cannot be deleted from this tree through the drop-tree interface.
     */
    public boolean removeNodes( TreePath[] paths )
    {
        return false;
    }

    /**
     * Nodes cannot be moved inside this tree.
     */
    public boolean moveNodes( TreePath newParentPath, TreePath[] paths )
    {
        return false;
    }

    /**
     * Builds an array with the same length and order as paths; a selected node that is not a
     * field, such as the root, leaves a null at its position.
     */
    public Transferable createTransferable( TreePath[] paths )
    {
        IField[] fieldArray = new IField[paths.length];
        boolean hasField = false;

        for ( int i = 0; i < fieldArray.length; i++ )
        {
            Object obj = paths[i].getLastPathComponent();

            if ( obj instanceof IField )
            {
                fieldArray[i] = (IField) obj;
                hasField = true;
            }
        }

        // Example: paths [root, field A] give [null, A] and a transferable; selecting only the
        // root gives null, so nothing is dragged.
        if ( hasField )
            return new TransferableObject( fieldArray, IDataDefDataFlavor.IFieldArrayDataFlavor );
        else
            return null;
    }

    /**
     * Linear scan over every hierarchy level of the cube, compared with equals; measures are not
     * checked.
     */
    protected boolean fieldUsedInCubeDefinition( IField targetField )
    {
        Enumeration hierEnum = m_cubeDefController.enumAllHierarchyLevels();

        while ( hierEnum.hasMoreElements() )
        {
            IField candidateField = ( (IHierarchyLevel) hierEnum.nextElement() ).getField();

            if ( targetField.equals(candidateField) )
                return true;
        }

        return false;
    }

    // Inserts the field keeping the list sorted by long name.
    protected void addField( IField field )
    {
        // Duplicate guard: a field is listed at most once.
        if ( m_vtrFields.indexOf(field) >= 0)
            return;

        boolean inserted = false;
        int size = m_vtrFields.size();
        int idx = 0;

        for ( ; idx < size; ++idx )
        {
            IField candidateField = (IField) m_vtrFields.elementAt(idx);

            // Inserts before the first entry whose long name is equal or greater, compared
            // case-sensitively. Example: for [Amount, Date], adding City stops at Date and goes to
            // index 1; a tie goes before the existing entry.
            if ( candidateField.getLongName().compareTo( field.getLongName() ) >= 0 )
            {
                m_vtrFields.insertElementAt(field, idx);
                // Fires a single inserted index at the position just used.
                fireTreeNodesInserted( getRootPath(), 1, idx );
                inserted = true;
                break;
            }
        }

        // No entry sorted after the new field, so it is appended and the fired index is the old
        // size; for an empty list that is 0.
        if ( !inserted )
        {
            m_vtrFields.addElement(field);
            fireTreeNodesInserted( getRootPath(), 1, size );
        }
    }

    protected void removeField( IField field )
    {
        // Removing a field that is not listed does nothing and fires no event.
        int index = m_vtrFields.indexOf(field);
        if ( index >= 0 )
        {
        
        	m_vtrFields.removeElementAt( index );
            fireTreeNodesRemoved( getRootPath(), 1, index );
        }
    }

    /**
     * Walks the listener pairs from last to first and builds one event lazily, so nothing is
     * allocated without listeners. The indices run from start to start+length-1, and the children
     * array is left null.
     */
    protected void fireTreeNodesInserted( Object[] path, int length, int start )
    {
        TreeModelEvent e = null;
        Object[] listeners = m_listenerList.getListenerList();

        for ( int i = listeners.length - 2; i >= 0; i -= 2 )
            if ( listeners[i] == TreeModelListener.class )
            {
                if ( e == null )
                {
                    int[] childIndices = new int[length];
                    for ( int j = 0; j < length; j++ )
                        childIndices[j] = start + j;
                    e = new TreeModelEvent( this, path, childIndices, null );
                }

                ( (TreeModelListener) listeners[i + 1] ).treeNodesInserted(e);
            }
    }

    /**
     * Same pattern as fireTreeNodesInserted, but calls treeNodesRemoved; the indices are those the
     * nodes held before they were removed.
     */
    protected void fireTreeNodesRemoved( Object[] path, int length, int start )
    {
        Object[] listeners = m_listenerList.getListenerList();
        TreeModelEvent e = null;

        for ( int i = listeners.length - 2; i >= 0; i -= 2 )
            if ( listeners[i] == TreeModelListener.class )
            {
                if ( e == null )
                {
                    int[] childIndices = new int[length];
                    for ( int j = 0; j < length; j++ )
                        childIndices[j] = start + j;
                    e = new TreeModelEvent( this, path, childIndices, null );
                }

                ( (TreeModelListener) listeners[i + 1] ).treeNodesRemoved(e);
            }
    }

    /**
     * Reports every current field as changed so the view redraws the displayed text and resizes
     * rows; CubeSourceFieldTreePanel calls it when the long/short name setting flips.
     */
    public void fireFieldsNodesChanged()
    {
        Object[] listeners = m_listenerList.getListenerList();
        TreeModelEvent e = null;

        for ( int i = listeners.length - 2; i >= 0; i -= 2 )
            if ( listeners[i] == TreeModelListener.class )
            {
                if ( e == null )
                {
                    int size = m_vtrFields.size();
                    int[] childIndices = new int[size];
                    for ( int j = 0; j < size; j++ )
                        childIndices[j] = j;
                    e = new TreeModelEvent( this, getRootPath(), childIndices, null );
                }

                ( (TreeModelListener) listeners[i + 1] ).treeNodesChanged(e);
            }
    }

    public void refreshFieldList( IDataDefinition dataDefinition )
    {
        int size = m_vtrFields.size();
        m_vtrFields.removeAllElements();
        // The old count, taken before clearing, yields indices 0..size-1; for example, 3 fields
        // give {0,1,2}. An empty list gives an event with no indices.
        fireTreeNodesRemoved( getRootPath(), size, 0 );
        // Pre-sizes the vector from the number of result fields plus the number of groups; the
        // vector can still grow, since a group may contribute two entries.
        m_vtrFields.ensureCapacity( dataDefinition.getResultFieldCount() +
                                    dataDefinition.getGroupCount() );

        for ( int i = 0, count = dataDefinition.getResultFieldCount();
              i < count; i++ )
        {
            IField field = dataDefinition.getResultFields(i);

            // A summary result offers the field it summarizes, not the summary itself.
            if ( field instanceof ISummaryField )
                field = ( (ISummaryField) field ).getSummarizedField();

            // Each candidate passes through the validity and cube-usage check; addField also drops
            // a field that appears both as a result and as a group condition.
            checkAndAddField(field);
        }

        for ( int i = 0, count = dataDefinition.getGroupCount();
              i < count; i++ )
        {
            IGroup group = dataDefinition.getGroups(i);
            // A group's condition field is offered, and for specified-group options a
            // CGroupNameField built from the group is offered as well.
            checkAndAddField( group.getConditionField() );

            if ( group.getOptions() instanceof ISpecifiedGroupOptions )
                checkAndAddField( new CGroupNameField(group) );
        }
    }

    protected void checkAndAddField( IField field )
    {
        // A field is kept if the controller accepts it either as a measure or as a hierarchy-level
        // field, and it is not already a hierarchy level.
        if (( m_cubeDefController.isValidMeasureField(field) ||
              m_cubeDefController.isValidHierarchyLevelField(field) ) &&
            !fieldUsedInCubeDefinition(field) )
            addField(field);
    }

    /**
     * Holds the TreeModelListeners registered by views; the fire methods read it.
     */
    protected EventListenerList m_listenerList = new EventListenerList();
    protected String m_sRoot;
    protected NonTSVector m_vtrFields;
    protected transient Object[] m_rootPath;

    protected ICubeDefController m_cubeDefController;
    protected DataDefChangeListener m_dataDefListener;
}
