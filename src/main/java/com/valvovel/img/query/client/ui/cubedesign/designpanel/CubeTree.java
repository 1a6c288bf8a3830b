/*
 * Editable drop tree for the cube definition, whose nodes stand for measures, dimensions and
 * hierarchy levels. Only measure, dimension and basic hierarchy-level nodes can be edited, in a
 * black-bordered text field preloaded with the name of the underlying object. expandNodes expands
 * a subtree recursively, but a date-time dimension is opened only down its first-child chain, to
 * just above the level that carries the highest date option present in the hierarchy.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.lib.awt.TreeNodeIconProvider;
import com.valvovel.img.query.client.ui.GenericNode;
import com.valvovel.img.query.client.ui.helpers.DropTree;
import com.valvovel.img.query.client.ui.helpers.DropTreeModel;
import com.valvovel.img.query.datadefinition.IHierarchy;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.LineBorder;
import javax.swing.tree.TreePath;

import java.awt.Component;

class CubeTree extends DropTree
{
    public CubeTree( DropTreeModel model, TreeNodeIconProvider iconProvider )
    {
        super( model, iconProvider );

        // Editing is switched on for the whole tree and then restricted to certain paths by
        // isPathEditable.
        setEditable(true);

        JTextField textField = new JTextField();
        textField.setBorder( LineBorder.createBlackLineBorder() );

        setCellEditor( new NameCellEditor( this, textField ) );
    }

    /**
     * Recursive expansion; date-time dimension nodes take a separate branch and return early, so
     * their levels are never expanded by the generic recursion.
     */
    public void expandNodes( GenericNode node )
    {
        if ( node instanceof DimensionNode )
        {
            IHierarchy hier = ((DimensionNode)node).getHierarchy();

            if ( hier.isDateTimeHierarchy() )
            {
                int defaultMask = 0;

                // Find the highest date option bit present in the hierarchy.
                for ( int bit = 128; bit >= 1; bit >>= 1 )
                {
                    // The scan runs from bit 128 down to 1 and keeps the first bit present.
                    // Example: if options 2 and 8 both exist, the mask becomes 8; if none exist,
                    // it stays 0.
                    if ( hier.dateHierarchyOptionsExists(bit) )
                    {
                        defaultMask = bit;
                        break;
                    }
                }

                // Expand the chain of date levels until reaching the level with that option.
                while ( node.getChildCount() > 0 )
                {
                    // Assumes the first child of each node on this chain is a
                    // DateHierarchyLevelNode.
                    DateHierarchyLevelNode childNode = (DateHierarchyLevelNode)node.getChild(0);
                    // The loop stops at the first child whose options equal the mask, without
                    // expanding that child; if the first child already matches, no path is
                    // expanded at all.
                    if ( childNode.getDateHierarchyOptions() == defaultMask )
                        break;

                    // Expanding the child path also expands its ancestors, so the dimension node
                    // opens together with its first level.
                    expandPath( new TreePath( childNode.getPath() ) );
                    node = childNode;
                }
                return;
            }
        }

        // For all other nodes: expand the node itself, then recurse into every child.
        expandPath( new TreePath( node.getPath() ) );

        for ( int i = 0, count = node.getChildCount(); i < count; i++ )
            expandNodes( node.getChild(i) );
    }

    /**
     * Date levels and any other node types cannot be edited.
     */
    public boolean isPathEditable( TreePath path )
    {
        Object obj = path.getLastPathComponent();

        return ( obj instanceof MeasureNode || obj instanceof DimensionNode ||
                 obj instanceof BasicHierarchyLevelNode );
    }

    static class NameCellEditor extends DefaultCellEditor
    {
        private CubeTree cubeTree;

        public NameCellEditor( CubeTree tree, JTextField textField )
        {
            super(textField);
            cubeTree = tree;
            cubeTree = tree;
        }

        /**
         * The editor starts with the name of the measure, dimension or level object rather than
         * the node's displayed text; any other value starts empty.
         */
        public Component getTreeCellEditorComponent( JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row )
        {
            String text;

            if ( value instanceof MeasureNode )
                text = ((MeasureNode)value).getMeasure().getName();
            else if ( value instanceof DimensionNode )
                text = ((DimensionNode)value).getDimension().getName();
            else if ( value instanceof BasicHierarchyLevelNode )
                text = ((BasicHierarchyLevelNode)value).getHierarchyLevel().getName();
            else
                text = "";

            ( (JTextField) editorComponent ).setText(text);
            return editorComponent;
        }
    }
}
