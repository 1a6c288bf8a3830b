package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.cubecontroller.CubeDefChangeEvent;
import com.valvovel.img.query.client.cubecontroller.CubeDefChangeListener;
import com.valvovel.img.query.client.cubecontroller.CubeDefControllerException;
import com.valvovel.img.query.client.cubecontroller.ICubeDefController;
import com.valvovel.img.query.client.lib.awt.CSWindowsSplitPane;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WindowsButton;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.ui.DefaultPopupMenuMouseListener;
import com.valvovel.img.query.client.ui.GenericNode;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import com.valvovel.img.query.client.ui.helpers.DropTreeModel;
import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

/**
 * The PRN contains the tree that contains the tree objects.
 *
 */
public class CubeDesignPanel extends CSWindowsSplitPane
implements ActionListener, TreeSelectionListener, CubeDefChangeListener
{
    // margins
    static final int LEFT_MARGIN   = 5;                 // in pixels
    static final int BOTTOM_MARGIN = 5;                 // in pixels
    static final int TOP_MARGIN    = 5;                 // in pixels
    static final int RIGHT_MARGIN  = 0;                 // in pixels
    
    /** The verticle gap between the buttons. */
    static final int BUTTON_VGAP = 8;
    
    /** The gap between the tree panel and the button panel, so that 
     *  the spliter can be balanced.
     */
    static final int GAP_TO_BALANCE_SPLITTER = 5;
    
    /** The minimum height of each button. */
    static final int BUTTON_MIN_HEIGHT = 21;
    
    /** The Measure button is clicked. */
    protected static final String CMD_ADDMEASURE = "ADDMEASURE";

    /** The Dimension button is clicked. */
    protected static final String CMD_ADDDIMENSION = "ADDDIMENSION";
    
    /** The Remove All button is clicked. */
    protected static final String CMD_REMOVEALL = "REMOVEALL";

    /** The Remove Selected button is clicked. */
    protected static final String CMD_REMOVESELECTED = "REMOVESELECTED";
    
    /** The query resource. */
    protected QueryResource m_queryResource;
    
    /** The cube controller. */
    protected ICubeDefController m_cubeDefController;

    /** The Cube Tree panel. */
    protected CubeTreePanel m_cubeTreePanel;
    
    /** The Fields Tree panel. */
    protected CubeSourceFieldTreePanel m_cubeSrcFieldTreePanel;
    
    /** The buttons. */
    
    protected JButton m_btnAddMeasure;
    protected JButton m_btnAddDimension;
    protected JButton m_btnRemoveAll;
    protected JButton m_btnRemoveSelected;

    /**
     *  Construct a CubeDesignPanel.
     */
    public CubeDesignPanel(QueryResource queryResource, QueryDocument queryDoc, IShowPopupMenu popupMenuShower) {
        super(JSplitPane.HORIZONTAL_SPLIT);
        m_queryResource = queryResource;
        m_cubeDefController = queryDoc.getCubeDefController();
        // Registers for cube changes so the Remove All button tracks the measure and dimension
        // counts; dispose removes this listener.
        m_cubeDefController.addCubeDefChangeListener(this);
        
        // Create the panels
        m_cubeSrcFieldTreePanel = new CubeSourceFieldTreePanel(m_queryResource, queryDoc);
        
        // Both trees share this panel as drop target container, so drags between them are
        // coordinated here.
        m_cubeSrcFieldTreePanel.setDropTargetContainer(this);
        
        // Selection in either tree re-runs updateButtonEnabled through valueChanged.
        m_cubeSrcFieldTreePanel.getTree().addTreeSelectionListener(this);
        
        m_cubeTreePanel = new CubeTreePanel(m_queryResource, m_cubeDefController, queryDoc.getRowsetManager());
        m_cubeTreePanel.setDropTargetContainer(this);
        
        m_cubeTreePanel.getTree().addTreeSelectionListener(this);
        
        m_btnAddMeasure = new WindowsButton(m_queryResource.getString("CubeDesignPanel.AddMeasure"));
        m_btnAddMeasure.setActionCommand(CMD_ADDMEASURE);
        m_btnAddMeasure.addActionListener(this);
        m_btnAddMeasure.setAlignmentX(Component.CENTER_ALIGNMENT);
        m_btnAddMeasure.setIcon(m_queryResource.getIcon("NewMeasureNode"));
        m_btnAddMeasure.setDisabledIcon(m_queryResource.getDisableIcon("NewMeasureNode"));
        m_btnAddMeasure.setToolTipText(m_queryResource.getString("CubeDesignPanel.AddMeasure.Tooltip"));
	m_btnAddMeasure.setHorizontalTextPosition(SwingConstants.LEFT);
    
        m_btnAddDimension = new WindowsButton(m_queryResource.getString("CubeDesignPanel.AddDimension"));
        m_btnAddDimension.setActionCommand(CMD_ADDDIMENSION);
        m_btnAddDimension.addActionListener(this);
        m_btnAddDimension.setAlignmentX(Component.CENTER_ALIGNMENT);
        m_btnAddDimension.setIcon(m_queryResource.getIcon("NewDimNode"));
        m_btnAddDimension.setDisabledIcon(m_queryResource.getDisableIcon("NewDimNode"));
        m_btnAddDimension.setToolTipText(m_queryResource.getString("CubeDesignPanel.AddDimension.Tooltip"));
	m_btnAddDimension.setHorizontalTextPosition(SwingConstants.LEFT);
    
        m_btnRemoveAll = new WindowsButton(m_queryResource.getString("CubeDesignPanel.RemoveAll"));
        m_btnRemoveAll.setActionCommand(CMD_REMOVEALL);
        m_btnRemoveAll.addActionListener(this);
        m_btnRemoveAll.setAlignmentX(Component.CENTER_ALIGNMENT);
        
        m_btnRemoveSelected = new WindowsButton(m_queryResource.getString("CubeDesignPanel.RemoveSelected"));
        m_btnRemoveSelected.setActionCommand(CMD_REMOVESELECTED);
        m_btnRemoveSelected.addActionListener(this);
        m_btnRemoveSelected.setAlignmentX(Component.CENTER_ALIGNMENT);

	/*
	 * Give all the buttons the same size.
         */
	DialogUtilities.makeButtonsSameSize(0, BUTTON_MIN_HEIGHT, new JButton[] {
		m_btnAddDimension, m_btnRemoveSelected, m_btnAddMeasure, m_btnRemoveAll });

        // Create the button panel
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder
                              ( 0, 0, 0, GAP_TO_BALANCE_SPLITTER));
        
        buttonPanel.add(Box.createVerticalGlue());
        buttonPanel.add(m_btnAddMeasure);
        buttonPanel.add(Box.createVerticalStrut(BUTTON_VGAP));
        buttonPanel.add(m_btnAddDimension);
        buttonPanel.add(Box.createVerticalStrut(BUTTON_VGAP));
        buttonPanel.add(m_btnRemoveSelected);
        buttonPanel.add(Box.createVerticalStrut(BUTTON_VGAP));
        buttonPanel.add(m_btnRemoveAll);
        buttonPanel.add(Box.createVerticalGlue());
        
        // Create the right panel: Cube tree panel with buttons
        JPanel rightPanel = new JPanel();
        rightPanel.setLayout(new BorderLayout());
        rightPanel.add(buttonPanel,       BorderLayout.WEST);
        rightPanel.add(m_cubeTreePanel, BorderLayout.CENTER);
        // A 5 by 5 minimum lets the split pane divider move almost to either edge.
        rightPanel.setMinimumSize(new Dimension(5, 5));

        // The whole panel
        setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, RIGHT_MARGIN, BOTTOM_MARGIN));
        setLeftComponent(m_cubeSrcFieldTreePanel);
        setRightComponent(rightPanel);
        setMinimumSize(new Dimension(5, 5));
        
        // Resize the left and right panel.
        setDividerLocation(0.4f);

        // Add popup menu support
        IShowPopupMenu popup = popupMenuShower;
        MouseListener pupupMenuListener = new DefaultPopupMenuMouseListener(popup);
        m_cubeTreePanel.getTree().addMouseListener(pupupMenuListener);
        m_cubeSrcFieldTreePanel.getTree().addMouseListener(pupupMenuListener);
        
        // The same check runs again through valueChanged(null) below, which ignores its event
        // argument.
        updateButtonEnabled();
        
        // Update the buttons for the current selection
        valueChanged(null);
    }
    
    /**
     *  Set the split pane to a certain size, and give the left panel
     *  40% of the width.
     */
    public void setPreferredSize(Dimension d) {
        // For example, with a width of 600 and a divider of 10 the left panel gets (600 - 10) *
        // 0.4 = 236 pixels.
        super.setPreferredSize(d);
        
        // Set the left panel size to 40% of the space.
        Component c = getLeftComponent();
        // A null left component is skipped, and only a JComponent can take a preferred size here.
        if (c != null && c instanceof JComponent) {
            JComponent jc = (JComponent)c;
            jc.setPreferredSize(new Dimension((int)((d.width - getDividerSize()) * (double) 0.4f), d.height));
        }
        // The divider is reset so the proportion holds after each size change.
        setDividerLocation(0.4f);
    }

    /**
     *  Releae the system resources.
     */
    public void dispose() {
        // Listeners are detached before the child panels are disposed so no selection event
        // reaches a half-released panel.
        m_cubeSrcFieldTreePanel.getTree().removeTreeSelectionListener(this);
        m_cubeTreePanel.getTree().removeTreeSelectionListener(this);
        m_cubeSrcFieldTreePanel.dispose();
        m_cubeTreePanel.dispose();
        
        m_cubeDefController.removeCubeDefChangeListener(this);
        // After dispose the controller is null; Remove All and the Remove All enable check both
        // test for this.
        m_cubeDefController = null;
    }
    
    /**
     * The Escape key is pressed. Returns true if the the active tab setting
     * chain should be reset (means that the Escape event would not be 
     * consumed).
     * 
     * Returns false if Escape is consumed (the event is used to stop 
     * editing a cell, etc.)
     * 
     */
    public boolean onEscapePressed() {
        CubeTree tree = m_cubeTreePanel.getTree();
        // While a cell is being edited, Escape ends the edit and is consumed instead of resetting
        // the tab chain.
        if (tree.isEditing()) {
            tree.stopEditing();
            tree.grabFocus();
            return false;
        }
        return true;
    }
    
    /**
     *  Get the source field tree panel.
     */
    public final CubeSourceFieldTreePanel getSourceFieldTreePanel() {
        return m_cubeSrcFieldTreePanel;
    }

    /**
     *  Accept the field list and update the list.
     */
    public void updateFieldList(IDataDefinition datadef) {
        // Set selected fields.
        CubeSourceFieldTreeModel model = getSourceFieldTreePanel().getModel();
        model.refreshFieldList(datadef);
    }

    ///////////////////////////////////////////////////////////////////////////////////
    //  Implemments ActionListener
    ///////////////////////////////////////////////////////////////////////////////////
    /**
     *  Listen to the button events.
     */
    public void actionPerformed(ActionEvent e) {
        String input = e.getActionCommand();
        // Commands are compared by reference, which works because each button is given the same
        // constant string that is tested here.
        if (input == CMD_ADDMEASURE) {
            // Convert the source field selection into DataFlavor
            DropTreeModel srcFieldModel = m_cubeSrcFieldTreePanel.getModel();
            
            JTree srcFieldTree = m_cubeSrcFieldTreePanel.getTree();
            TreePath[] paths = srcFieldTree.getSelectionPaths();
            // With no selection there is nothing to add; createTransferable can also return null,
            // which likewise ends the action.
            if (paths == null || paths.length == 0)
                return;
            
            Transferable data = srcFieldModel.createTransferable(paths);
            if (data == null)
                return;
            
            // Check the target
            CubeTreeModel cubePrnModel = m_cubeTreePanel.getModel();
            // The root is always a CubeNode whose first child is the measure list, so the new
            // measure node is the drop target.
            MeasureListNode measureListNode = ((CubeNode)(cubePrnModel.getRoot())).getMeasureListNode();
            GenericNode targetNode = measureListNode.getNewMeasureNode();
            TreePath targetPath = new TreePath(targetNode.getPath());
            
            // Accept
            cubePrnModel.acceptTransferable(targetPath, data);
            
            // Select the next row
            if (paths.length == 1) {
                int row = srcFieldTree.getRowForPath(paths[0]);
                if (row < 0 || row >= srcFieldTree.getRowCount())
                    return;

                // When the last row was selected, row + 1 equals the row count.
                srcFieldTree.setSelectionRow(row + 1);
            }
        }
        else if (input == CMD_ADDDIMENSION) {
            // Convert the source field selection into DataFlavor
            DropTreeModel srcFieldModel = m_cubeSrcFieldTreePanel.getModel();
            
            JTree srcFieldTree = m_cubeSrcFieldTreePanel.getTree();
            TreePath[] paths = srcFieldTree.getSelectionPaths();
            if (paths == null || paths.length == 0)
                return;
            
            Transferable data = srcFieldModel.createTransferable(paths);
            if (data == null)
                return;
            
            // Check the target
            CubeTreeModel cubePrnModel = m_cubeTreePanel.getModel();
            // The dimension list is the root's second child, and its new dimension node is the
            // drop target.
            DimensionListNode dimensionListNode = ((CubeNode)(cubePrnModel.getRoot())).getDimensionListNode();
            GenericNode targetNode = dimensionListNode.getNewDimensionNode();
            TreePath targetPath = new TreePath(targetNode.getPath());
            
            // Accept
            cubePrnModel.acceptTransferable(targetPath, data);
        }
        else if (input == CMD_REMOVESELECTED) {
            // Remove all selected data.
            DropTreeModel treeModel = m_cubeTreePanel.getModel();
            // The selection may be null if nothing is selected; the button is disabled then.
            TreePath[] toBeDeleted = m_cubeTreePanel.getTree().getSelectionPaths();
            treeModel.removeNodes(toBeDeleted);
        }
        else if (input == CMD_REMOVEALL) {
            if (m_cubeDefController == null)
                return;
                
            try {
                ICubeDefinition cube = m_cubeDefController.getCubeDefinition();
                
                // Removal runs from the last index down so each remaining index stays valid while
                // items are removed.
                for (int i = cube.getMeasureCount() - 1; i >= 0; i--) {
                    m_cubeDefController.removeMeasure(i);
                }
                
                // Measures are cleared before dimensions; the first failure stops the rest and is
                // reported through the controller's error reporter.
                for (int i = cube.getDimensionCount() - 1; i >= 0; i--) {
                    m_cubeDefController.removeDimension(i);
                }
            } catch (CubeDefControllerException ex) {
                m_cubeDefController.getErrorReporter().reportError(ex);
            }
        }
    }
    
    /** Update button enabled based on selection. */
    protected void updateButtonEnabled() {
	// Leave the buttons alone while a drag and drop is in progress.
	if (DragAndDropCoordinator.GetTheDragAndDropCoordinator() != null)
	    return;
        int nNumFieldsSelected = m_cubeSrcFieldTreePanel.getTree().getSelectionCount();
        int nNumItemsToBeDeleted = m_cubeTreePanel.getTree().getSelectionCount();

        boolean enableAddMeasure  = nNumFieldsSelected > 0;
        boolean enableAddDimension = nNumFieldsSelected > 0;
        // Remove All is only updated while a controller exists; after dispose it keeps its last
        // state.
        boolean enableRemoveAll   = false;
        boolean enableRemoveSelected = nNumItemsToBeDeleted > 0;

        m_btnAddMeasure.setEnabled(enableAddMeasure);
        m_btnAddDimension.setEnabled(enableAddDimension);
        m_btnRemoveSelected.setEnabled(enableRemoveSelected);
        
        if (m_cubeDefController != null) {
            // Remove All
            ICubeDefinition cube = m_cubeDefController.getCubeDefinition();

            // Remove All is enabled when the cube holds at least one measure or dimension.
            enableRemoveAll = cube.getMeasureCount() > 0 || cube.getDimensionCount() > 0;
            m_btnRemoveAll.setEnabled(enableRemoveAll);
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////////////
    //  Implemments TreeSelectionListener
    ///////////////////////////////////////////////////////////////////////////////////
    /**
     *  Called when the selection changes in the tree.
     */
    public void valueChanged(TreeSelectionEvent e) {
        updateButtonEnabled();
    }
    
    ///////////////////////////////////////////////////////////////////////////////////
    //  Implemments CubeDefChangeListener
    ///////////////////////////////////////////////////////////////////////////////////

    /** Fired when a measure is added. */
    public void onMeasureAdded(CubeDefChangeEvent event) {
        // Only measure and dimension additions and removals change the counts behind Remove All,
        // so only those events refresh the buttons.
        updateButtonEnabled();
    }
    
    /** Fired when a measure is removed. */
    public void onMeasureRemoved(CubeDefChangeEvent event) {
        updateButtonEnabled();
    }

    /** Fired when a measure is changed. */
    public void onMeasureChanged(CubeDefChangeEvent event) {
    }
    
    /** Fired when a hierarchy level is added. */
    public void onHierarchyLevelAdded(CubeDefChangeEvent event) {
    }
    
    /** Fired when a hierarchy level is removed. */
    public void onHierarchyLevelRemoved(CubeDefChangeEvent event) {
    }
    
    /** Fired when a hierarchy level is changed. */
    public void onHierarchyLevelChanged(CubeDefChangeEvent event) {
    }
    
    /** Fired when a hierarchy is added. */
    public void onHierarchyAdded(CubeDefChangeEvent event) {
    }
    
    /** Fired when a hierarchy is removed. */
    public void onHierarchyRemoved(CubeDefChangeEvent event) {
    }
    
    /** Fired when a hierarchy is changed. */
    public void onHierarchyChanged(CubeDefChangeEvent event) {
    }
    
    /** Fired when a dimension is added. */
    public void onDimensionAdded(CubeDefChangeEvent event) {
        updateButtonEnabled();
    }
    
    /** Fired when a dimension is removed. */
    public void onDimensionRemoved(CubeDefChangeEvent event) {
        updateButtonEnabled();
    }
    
    /** Fired when a dimension is changed. */
    public void onDimensionChanged(CubeDefChangeEvent event) {
    }
};
