/*
 * Builds a Swing panel in which dimensions and measures are shown in two source lists and in page,
 * row, column and measure layout areas, and tells registered listeners when the placed items
 * change. The constructor loads labels and icons from the QueryResource, builds the component
 * tree, then registers one ItemChangeListenerImpl with the models of the four layout tables. That
 * inner listener turns each model's added or removed item into a CubeLayoutChangeEvent whose id
 * depends on which model sent it, and passes it to every CubeLayoutChangeListener in m_listeners.
 * setCubeLayout fills the lists and tables, the getters read the placed items back, and dispose
 * detaches the inner listener from the models.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.CSWindowsSplitPane;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.ui.helpers.JPanelEx;
import com.valvovel.img.query.lib.QuickSort;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.border.EmptyBorder;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.util.Vector;

//==============================================================================
// This class is responsible for implementing tableau-like layout pane
//==============================================================================
public class CubeLayoutPanel extends JPanel {
    // DIMENSION flavors
    public static final DataFlavor DIMENSION_FLAVOR = 
	    new DataFlavor("application/cvlp_dimension", "CVLPDimension");
    public static final DataFlavor DIMENSION_VECTOR_FLAVOR = 
	    new DataFlavor("application/cvlp_dimension_vector", "CVLPDimensionVector");

    // MEASURE flavors
    public static final DataFlavor MEASURE_FLAVOR = 
	    new DataFlavor("application/cvlp_measure", "CVLPMeasure");
    public static final DataFlavor MEASURE_VECTOR_FLAVOR = 
	    new DataFlavor("application/cvlp_measure_vector", "CVLPMeasureVector");

    /**
     * Set once in initResource; every label string and icon below is read from it.
     */
    protected QueryResource m_queryRes;

    // Labels
    protected String m_rowLayoutLabel;
    /**
     * The column and row labels are read directly by DimensionCorner, so they must already be set
     * when initUI builds the corner.
     */
    protected String m_columnLayoutLabel;    
    protected String m_measureLayoutLabel;
    protected String m_pageLayoutLabel;
    protected String m_dimensionListLabel;
    protected String m_measureListLabel;

    // Icons
    protected Icon m_measureIcon;
    /**
     * m_dimensionIcon is shared by the dimension list, the page table and both axis tables;
     * m_measureIcon by the measure list and the measure layout table.
     */
    protected Icon m_dimensionIcon;

    // Tables, lists
    protected DimensionList m_dimensionList;
    protected MeasureList m_measureList;
    /**
     * The x axis is the column layout and the y axis the row layout: getColDimensions reads
     * m_xAxisDimensionLayout and getRowDimensions reads m_yAxisDimensionLayout.
     */
    protected DimensionLayoutTable m_xAxisDimensionLayout;
    protected DimensionLayoutTable m_yAxisDimensionLayout;
    /**
     * The page table's model is treated as an ItemTableModel when the item change listener is
     * attached.
     */
    protected DimensionTable m_pageLayout;
    protected MeasureLayoutTable m_measureLayout;

    // Listeners
    protected Vector m_listeners = new Vector();
    /**
     * One instance serves all four layout models; ItemChangeListenerImpl tells them apart by
     * comparing the event source to each model. It is null after dispose.
     */
    protected ItemChangeListener m_itemChangeListener;

    //--------------------------------------------------------------------------
    /**
     * Creates new CubeLayoutPane.
     */
    //--------------------------------------------------------------------------
    public CubeLayoutPanel(QueryResource resource, QuickSort.Comparator comparator)
    {
	super();
        
        // initResource must run before initUI, because initUI passes the icons and the
        // DimensionCorner reads the label fields; if the order were reversed they would still be
        // null.
        initResource(resource);
	initUI(comparator);

        // The listener can only be attached once initUI has created the tables. The casts require
        // the axis tables to use DimensionLayoutModel and the page and measure tables to use
        // ItemTableModel, and throw ClassCastException otherwise.
        m_itemChangeListener = new ItemChangeListenerImpl();
        ((DimensionLayoutModel)m_xAxisDimensionLayout.getModel()).addItemChangeListener(m_itemChangeListener);
        ((DimensionLayoutModel)m_yAxisDimensionLayout.getModel()).addItemChangeListener(m_itemChangeListener);
        ((ItemTableModel)m_measureLayout.getModel()).addItemChangeListener(m_itemChangeListener);
        ((ItemTableModel)m_pageLayout.getModel()).addItemChangeListener(m_itemChangeListener);
    }

    /**
     * Called from the constructor before any component exists, so an override must fill every
     * label and icon field itself.
     */
    protected void initResource(QueryResource queryRes)
    {
        m_queryRes = queryRes;
        
        // Initialize Labels
        m_columnLayoutLabel = m_queryRes.getString("CubeLayoutPanel.ColumnLayoutLabel");
        m_rowLayoutLabel = m_queryRes.getString("CubeLayoutPanel.RowLayoutLabel");    
        m_measureLayoutLabel = m_queryRes.getString("CubeLayoutPanel.MeasureLayoutLabel");
        m_dimensionListLabel = m_queryRes.getString("CubeLayoutPanel.DimensionListLabel");
        m_measureListLabel = m_queryRes.getString("CubeLayoutPanel.MeasureListLabel");
        m_pageLayoutLabel = m_queryRes.getString("CubeLayoutPanel.PageLayoutLabel");
        
        // Initialize Icons
        m_measureIcon = m_queryRes.getIcon("MeasureNode");
        m_dimensionIcon = m_queryRes.getIcon("DimensionNode");
    }

    private void initUI(QuickSort.Comparator comparator)
    {
        // sort Dimensions and measure lists by name, do it only if there
        // is no comparator provided.
        if (comparator == null)
        {
            // The default order compares toString() values with String.compareTo, which is
            // case-sensitive: "Zone" sorts before "area" because upper-case letters have lower
            // code points.
            comparator = new QuickSort.Comparator() {
                public int compare(Object a, Object b) {
                    return a.toString().compareTo(b.toString());
                }
            };
        }

	// A single local is reused for the viewports. Each table gets a fresh JViewport, receives it
	// in its constructor, is then set as its view, and is placed in its own scroll pane.
	JViewport viewport;
	
	// create dimension and measure lists
	m_dimensionList = new DimensionList(this, new Object[]{ }, 
		comparator, m_dimensionIcon);
	// Both lists start empty; setCubeLayout fills them later.
	m_measureList = new MeasureList(this, new Object[]{ }, 
		comparator, m_measureIcon);

	// create page layout table
	viewport = new JViewport();
        m_pageLayout = new DimensionTable(viewport, 
                m_dimensionList, this, null, m_dimensionIcon);
	viewport.setView(m_pageLayout);
	JScrollPane pageLayoutPane = new WindowsScrollPane();
	pageLayoutPane.setViewport(viewport);

	// create measure layout table
	viewport = new JViewport();
	m_measureLayout = new MeasureLayoutTable(viewport, 
		m_measureList, this, null, m_measureIcon);
	viewport.setView(m_measureLayout);
	JScrollPane measureLayoutPane = new WindowsScrollPane();
	measureLayoutPane.setViewport(viewport);

	// create x-axis (0) and y-axis (1) layout tables
	viewport = new JViewport();
	// Both axis tables are built with the same arguments; only the axis constant passed first
	// makes one horizontal and the other vertical.
	m_xAxisDimensionLayout = new DimensionLayoutTable(DimensionLayoutTable.DimensionXAxis, 
		viewport, 0, m_dimensionList, this, null, m_dimensionIcon);
	viewport.setView(m_xAxisDimensionLayout);
	JScrollPane xAxisDimensionLayoutPane = new WindowsScrollPane();
	xAxisDimensionLayoutPane.setViewport(viewport);

	viewport = new JViewport();
	m_yAxisDimensionLayout = new DimensionLayoutTable(DimensionLayoutTable.DimensionYAxis, 
		viewport, 0, m_dimensionList, this, null, m_dimensionIcon);
	viewport.setView(m_yAxisDimensionLayout);
	JScrollPane yAxisDimensionLayoutPane = new WindowsScrollPane();
	yAxisDimensionLayoutPane.setViewport(viewport);
	
	// Each axis table keeps a reference to the other. This can only be set after both exist, which
	// is why it comes after both constructors.
	m_xAxisDimensionLayout.setTheOther(m_yAxisDimensionLayout);
	m_yAxisDimensionLayout.setTheOther(m_xAxisDimensionLayout);

	JScrollPane dimensionListPane = new WindowsScrollPane(m_dimensionList);
	JScrollPane measureListPane = new WindowsScrollPane(m_measureList);

	// create MeasureLayout/Corner/xAxisDimensionLayout/yAxisDimensionLayout panel
	DimensionCorner corner = new DimensionCorner(this);
	JPanel measureLayoutPanel = new JPanel(new BorderLayout());
	JLabel measureLayoutLabel = new JLabel(m_measureLayoutLabel, JLabel.CENTER);
	measureLayoutLabel.setBorder(new EmptyBorder(2,0,2,0));
	measureLayoutPanel.add(measureLayoutLabel, BorderLayout.NORTH);
	measureLayoutPanel.add(measureLayoutPane, BorderLayout.CENTER);
	// CubeLayoutPanelManager places children by the order in which they are added: corner,
	// horizontal axis, vertical axis, measure area. The add calls below must keep that order.
	CubeLayoutPanelManager tableLayout = new CubeLayoutPanelManager();

	// corner height: x-axis pane insets, its horizontal scroll bar and
	// the height of the single row of the x-axis layout table
	Insets insets = xAxisDimensionLayoutPane.getInsets();
	// The corner is made as tall as the x-axis strip so the corner and the column area line up.
	// For example, insets of 1 and 1, a 17-pixel scroll bar, 1 pixel of intercell spacing and a
	// 16-pixel row give 36. The corner width keeps the manager's default of 120.
	tableLayout.setCornerHeight(insets.top + insets.bottom + 
		xAxisDimensionLayoutPane.getHorizontalScrollBar().getPreferredSize().height +
		m_xAxisDimensionLayout.getIntercellSpacing().height + m_xAxisDimensionLayout.getRowHeight());

	JPanel tableauPanel = new JPanel(tableLayout);
	// Index 0 is the corner; the manager gives it the fixed corner size at the top left.
	tableauPanel.add(corner);
	tableauPanel.add(xAxisDimensionLayoutPane);
	tableauPanel.add(yAxisDimensionLayoutPane);
	tableauPanel.add(measureLayoutPanel);
	
	// dimension and measure list panels
	Dimension defaultSize = new Dimension(120, 100);
	Dimension minSize = new Dimension(50, 50);
	JComponent dimensionListPanel = new JPanelEx(new BorderLayout(), 0);
	JLabel dimensionListLabelComponent = new JLabel(m_dimensionListLabel);
	dimensionListPanel.add(dimensionListLabelComponent, BorderLayout.NORTH);
	dimensionListPanel.add(dimensionListPane, BorderLayout.CENTER);
	// The preferred and minimum sizes set how the split panes below share space and how far their
	// dividers can move.
	dimensionListPanel.setPreferredSize(defaultSize);
	dimensionListPanel.setMinimumSize(minSize);

	// The measure list panel starts narrower than the dimension list panel, 100 wide against 120.
	defaultSize = new Dimension(100, 100);
	minSize = new Dimension(50, 50);
	JComponent measureListPanel = new JPanelEx(new BorderLayout(), 0);
	JLabel measureListLabelComponent = new JLabel(m_measureListLabel);
	measureListPanel.add(measureListLabelComponent, BorderLayout.NORTH);
	measureListPanel.add(measureListPane, BorderLayout.CENTER);
	measureListPanel.setPreferredSize(defaultSize);
	measureListPanel.setMinimumSize(minSize);
	
	// Left side: the dimension list above the measure list.
	CSWindowsSplitPane horizontalDimensionMeasureListPanel = new CSWindowsSplitPane(JSplitPane.VERTICAL_SPLIT,
		dimensionListPanel, measureListPanel);
	
	defaultSize = new Dimension(300, 200);
	minSize = new Dimension(50, 50);
	// The tableau panel is wrapped before its preferred and minimum sizes are set, so those sizes
	// apply to the wrapper.
	JComponent tableauScrollPanel = new JPanelEx(tableauPanel, false, 0);
	tableauScrollPanel.setPreferredSize(defaultSize);
	tableauScrollPanel.setMinimumSize(minSize);

	// Page layout panel
	defaultSize = new Dimension(300, 50);
	minSize = new Dimension(50, 50);
	JComponent pageLayoutPanel = new JPanelEx(new BorderLayout(), 0);
	JLabel pageLayoutLabelComponent = new JLabel(m_pageLayoutLabel);
	pageLayoutPanel.add(pageLayoutLabelComponent, BorderLayout.NORTH);
	pageLayoutPanel.add(pageLayoutPane, BorderLayout.CENTER);
	// Leaves a 2-pixel gap under the page layout, above the split divider.
	pageLayoutPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 2, 0));
	pageLayoutPanel.setPreferredSize(defaultSize);
	pageLayoutPanel.setMinimumSize(minSize);

	// Right side: the page layout strip above the tableau.
	CSWindowsSplitPane tableauPanePanel = new CSWindowsSplitPane(JSplitPane.VERTICAL_SPLIT, 
					pageLayoutPanel, tableauScrollPanel);

	// Top-level split: the source lists on the left and the page strip with the tableau on the
	// right.
	CSWindowsSplitPane mainLayoutPanel = new CSWindowsSplitPane(JSplitPane.HORIZONTAL_SPLIT, 
					horizontalDimensionMeasureListPanel, tableauPanePanel);
	
	// create cube layout pane layout
	setLayout(new BorderLayout());
	add(mainLayoutPanel, BorderLayout.CENTER);
    }

    
    //--------------------------------------------------------------------------
    /**
     * Notify listeners about changes in the layout.
     */
    //--------------------------------------------------------------------------
    protected void fireCubeLayoutChangeEvent(CubeLayoutChangeEvent anEvent) {
        // Listeners are called in registration order, and the size is read again on every pass. A
        // listener added twice is called twice, and null entries are skipped.
        for (int i = 0; i < m_listeners.size(); i++) {
            CubeLayoutChangeListener l = (CubeLayoutChangeListener)m_listeners.elementAt(i);
            if (l != null) {
                l.layoutChanged(anEvent);
            }
        }
    }

    
    //--------------------------------------------------------------------------
    /**
     * Unregisters the item change listener from the layout models.
     */
    //--------------------------------------------------------------------------
    public void dispose()
    {
        ((DimensionLayoutModel)m_xAxisDimensionLayout.getModel()).removeItemChangeListener(m_itemChangeListener);
        ((DimensionLayoutModel)m_yAxisDimensionLayout.getModel()).removeItemChangeListener(m_itemChangeListener);
        ((ItemTableModel)m_measureLayout.getModel()).removeItemChangeListener(m_itemChangeListener);
        ((ItemTableModel)m_pageLayout.getModel()).removeItemChangeListener(m_itemChangeListener);
        // After this the panel no longer turns model changes into layout events. m_listeners is
        // left as it is.
        m_itemChangeListener = null;
    }


    //--------------------------------------------------------------------------
    /**
     * Handles the Escape key; always answers 'true'.
     */
    //--------------------------------------------------------------------------
    public boolean onEscapePressed() { return true; }


    //--------------------------------------------------------------------------
    /**
     * Sets the layouts of the Cube
     * @param dimensions vector of dimensions
     * @param measures vector of measures
     * @param pageDimensions Dimensions in the page layout
     * @param rowDimensions Dimensions on the vertical axis
     * @param colDimensions Dimensions on the horizontal axis
     * @param visibleMeasures Measures in the Measure panel
     */
    //--------------------------------------------------------------------------
    public void setCubeLayout(Vector dimensions, 
                              Vector measures,
                              Vector pageDimensions, 
                              Vector rowDimensions, 
                              Vector colDimensions, 
                              Vector visibleMeasures)
    {
        // work on copies so the caller's vectors stay untouched
        dimensions = (Vector)dimensions.clone();
        // dimensions and measures must not be null, because clone is called on them directly; the
        // four layout vectors may be null, because RemoveElementsFrom ignores null.
        measures = (Vector)measures.clone();

        // remove all elements
        RemoveElementsFrom(dimensions, pageDimensions);
        // Removing every placed dimension from the copy leaves the source list with only unplaced
        // ones. For example, all [A,B,C,D] with page [A] and rows [C] leaves [B,D].
        RemoveElementsFrom(dimensions, rowDimensions);
        RemoveElementsFrom(dimensions, colDimensions);

        RemoveElementsFrom(measures, visibleMeasures);
        
        // Set Dimensions/Measures
        m_dimensionList.getListModel().removeAllItems();
        // Both lists are cleared before the new items are added, so a second call replaces the
        // contents rather than adding to them.
        m_measureList.getListModel().removeAllItems();
        m_dimensionList.getListModel().addItems(dimensions);
        m_measureList.getListModel().addItems(measures);

        // Set Presence
        m_xAxisDimensionLayout.setDimensions( colDimensions );
        // Rows go to the vertical (y) table and columns to the horizontal (x) table. Any item
        // change the models raise while being reset reaches the listeners as layout events.
        m_yAxisDimensionLayout.setDimensions( rowDimensions );
        m_measureLayout.setItems( visibleMeasures );
        m_pageLayout.setItems( pageDimensions );

        // invalidate marks the panel as needing layout, and validate then lays it out again at
        // once, so new table sizes take effect.
        invalidate();
        validate();
    }


    //--------------------------------------------------------------------------
    /**
     * Enables or disables measure layout editing
     * @param enabled true to enable measure layout editing
     */
    //--------------------------------------------------------------------------
    public void enableMeasureLayoutChange(boolean enabled)
    {
        // Only the measure layout table is affected; the measure list keeps its own enabled state.
        m_measureLayout.setEnabled(enabled);
    }
    //--------------------------------------------------------------------------
    /**
     * Returns current pageDimensions vector
     */
    //--------------------------------------------------------------------------
    public Vector getPageDimensions()
    {
        // Returns whatever the page table reports; whether it is a copy depends on DimensionTable.
        return m_pageLayout.getDimensionVector();
    }

    //--------------------------------------------------------------------------
    /**
     * Returns current rowDimensions vector
     */
    //--------------------------------------------------------------------------
    public Vector getRowDimensions()
    {
        // Rows come from the vertical (y) table.
        return m_yAxisDimensionLayout.getDimensionVector();
    }
    //--------------------------------------------------------------------------
    /**
     * Returns current colDimensions vector
     */
    //--------------------------------------------------------------------------
    public Vector getColDimensions()
    {
        // Columns come from the horizontal (x) table.
        return m_xAxisDimensionLayout.getDimensionVector();
    }
    //--------------------------------------------------------------------------
    /**
     * Returns visibleMeasures vector
     */
    //--------------------------------------------------------------------------
    public Vector getVisibleMeasures()
    {
        return m_measureLayout.getMeasureVector();
    }

    //--------------------------------------------------------------------------
    /**
     * Adds CubeLayoutChangeListener to add cube layoout change
     * event listener list.
     */
    //--------------------------------------------------------------------------
    public void addCubeLayoutChangeListener(CubeLayoutChangeListener listener)
    {
        // No duplicate check: a listener added twice receives each event twice.
        m_listeners.addElement(listener);
    }


    //--------------------------------------------------------------------------
    /**
     * Removes CubeLayoutChangeListener from add cube layoout change
     * event listener list.
     */
    //--------------------------------------------------------------------------
    public void removeCubeLayoutChangeListener(CubeLayoutChangeListener listener)
    {
        // Vector.removeElement removes only the first equal entry, so a listener added twice needs
        // two removals.
        m_listeners.removeElement(listener);
    }

    //--------------------------------------------------------------------------
    /**
     * returns array of object based on specified vector
     */
    //--------------------------------------------------------------------------
    public static Object[] CreateArrayFromVector( Vector vector )
    {
        // An empty vector gives a zero-length array; a null vector throws NullPointerException
        // here.
        int count = vector.size();
        Object[] array = new Object[count];
        for (int i = 0; i < count; i++)
        {
            array[i] = vector.elementAt(i);
        }
        return array;
    }


    //--------------------------------------------------------------------------
    /**
     * Remove vector of elements from another vector
     * @param rootVector root
     * @param removableVector vector to remove
     */
    //--------------------------------------------------------------------------
    public static void RemoveElementsFrom(Vector rootVector,
                                          Vector removableVector)
    {
        // A null removable vector is a no-op. A null root throws NullPointerException only when
        // there is at least one element to remove.
        if (removableVector == null)
        {
            // just a precaution
            return;
        }
        int count = removableVector.size();
        for (int i = 0; i < count; i++)
        {
            // Each call removes only the first element equal to the value. For example, root
            // [A,B,A] with removable [A] becomes [B,A].
            rootVector.removeElement(removableVector.elementAt(i));
        }
    }

    //--------------------------------------------------------------------------
    // Helper Classes
    //--------------------------------------------------------------------------
    //==========================================================================
    /**
     * Item change listener.
     */
    //==========================================================================
    class ItemChangeListenerImpl implements ItemChangeListener
    {
        //----------------------------------------------------------------------
        /**
         * Item added.
         */
        //----------------------------------------------------------------------
        public void itemAdded(ItemChangeEvent event)
        {
            int id;

            // The source is the model that fired the event, not the table.
            Object source = event.getSource();
            String item = event.getItem();

            // Sources are compared by identity against each model in turn; the first match sets
            // the id.
            if (source == m_xAxisDimensionLayout.getModel())
            {
                id = CubeLayoutChangeEvent.ON_COLUMN_ADDED;
            }
            else if (source == m_yAxisDimensionLayout.getModel())
            {
                id = CubeLayoutChangeEvent.ON_ROW_ADDED;
            }
            else if (source == m_pageLayout.getModel())
            {
                id = CubeLayoutChangeEvent.ON_PAGE_ADDED;
            }
            else if (source == m_measureLayout.getModel())
            {
                id = CubeLayoutChangeEvent.ON_VISIBLEMEASURE_ADDED;
            }
            else
            {
                // Events from a model this panel does not own are dropped without notifying
                // anyone.
                return;
            }
            // The item string becomes the EventObject source, which must not be null, or the
            // constructor throws IllegalArgumentException. This is why DimensionLayoutModel
            // reports bulk changes with EMPTY_ITEM_VALUE instead of null.
            fireCubeLayoutChangeEvent(new CubeLayoutChangeEvent(item, id));
        }


        //----------------------------------------------------------------------
        /**
         * Item removed.
         */
        //----------------------------------------------------------------------
        public void itemRemoved(ItemChangeEvent event)
        {
            int id;

            Object source = event.getSource();
            String item = event.getItem();

            // Same source-to-id mapping as itemAdded, using the REMOVED ids.
            if (source == m_xAxisDimensionLayout.getModel())
            {
                id = CubeLayoutChangeEvent.ON_COLUMN_REMOVED;
            }
            else if (source == m_yAxisDimensionLayout.getModel())
            {
                id = CubeLayoutChangeEvent.ON_ROW_REMOVED;
            }
            else if (source == m_pageLayout.getModel())
            {
                id = CubeLayoutChangeEvent.ON_PAGE_REMOVED;
            }
            else if (source == m_measureLayout.getModel())
            {
                id = CubeLayoutChangeEvent.ON_VISIBLEMEASURE_REMOVED;
            }
            else
            {
                return;
            }
            // Bulk removals arrive here with the empty item string rather than a dimension name.
            fireCubeLayoutChangeEvent(new CubeLayoutChangeEvent(item, id));
        }
    }
    //==========================================================================
    // End of ItemChangeListenerImpl class
    //==========================================================================


    //--------------------------------------------------------------------------
    // Helper Classes
    //--------------------------------------------------------------------------
    //==========================================================================
    // Corner for Cube Layout Panel
    //==========================================================================
    static class DimensionCorner extends JPanel
    {
	private CubeLayoutPanel cubeLayoutPanel;
	
	/**
	 * Reads the label fields of the given panel directly, so that panel must already have run
	 * initResource.
	 */
	public DimensionCorner(CubeLayoutPanel cubeLayoutPanel)
	{
	    super();
	    
	    this.cubeLayoutPanel = cubeLayoutPanel;
	    
	    // Create child components
	    JLabel columnLayoutLabel = new JLabel(cubeLayoutPanel.m_columnLayoutLabel, 
		    JLabel.RIGHT);	    
	    // The column label sits right-aligned at the top, next to the column strip; the row label
	    // sits left-aligned at the bottom, above the row strip.
	    JLabel rowLayoutLabel = new JLabel(cubeLayoutPanel.m_rowLayoutLabel, 
		    JLabel.LEFT);
	    
	    setLayout(new BorderLayout());
	    add(columnLayoutLabel, BorderLayout.NORTH);
	    add(rowLayoutLabel, BorderLayout.SOUTH);
	}
    }
    //==========================================================================    
    // End of DimensionCorner class
    //==========================================================================
}
//==============================================================================
// End of CubeLayoutPanel class
//==============================================================================
