package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import tdg.Perspective;
import tdg.visual.UIAxisListItem;

//=========================================================

/**
 *	class LW_AxisAssignmentTool
 *
 *	Internal frame implementation of the the Axis Assignment functionality
 *
 *	Extends:  JInternalFrame
 */
public class LW_AxisAssignmentTool extends JInternalFrame implements ActionListener, ListSelectionListener{

	// Data members to handle event passing
	protected Perspective m_perspective;

	protected Vector m_axisY1, m_axisY2;


	// Controls for the axes
	protected JList m_list_Y2;
	protected JList m_list_Y1;
	protected JScrollPane m_scrollPaneY1, m_scrollPaneY2;
	protected JButton m_rightButton, m_leftButton;

	protected JButton m_universalApplyButton;
	protected JLabel m_label1, m_label2, m_label3;
	protected JCheckBox m_checkbox1;
	protected JSlider m_slider;

	private static final int CONTROL_WIDTH = 200;		// The width of the window
	private static final int CONTROL_HEIGHT = 350;		// The height of the window
	private static final int SPACER = 5;            //The size of the space between
                                                  //  a pair of controls on a
                                                  //  vertically-oriented panel
	private static final int INDENT_STRUT = 5;

	//nested classes
	/**
	 *  Internal class AdaptedMouseListener
	 *	Used by Axis Lists to toggle between Y1 and Y2 axes
	 */
	private static class AdaptedMouseListener extends MouseAdapter{
		public void mouseClicked(MouseEvent event) {
			if(event.getClickCount() == 2) {
				Object object = event.getSource();
				if (object == outer.m_list_Y1) // Handle Y1 Mouse Events
					outer.list_Y1_Action();
				else if (object == outer.m_list_Y2) // Handle Y2 Mouse Events
					outer.list_Y2_Action();
			}
		}
		private final LW_AxisAssignmentTool outer;

		AdaptedMouseListener(LW_AxisAssignmentTool outer) { super(); this.outer = outer;}
	}; //end nested class LW_AxisAssignmentTool.AdaptedMouseListener

	/**
	 *	Constructor Method, Class LW_AxisAssignmentTool
	 *
	 *  @param title   The frame title.
	 *  @param parent  The parent chart editor pane.
	 */
	public LW_AxisAssignmentTool(String title, LW_ChartEditorPane parent)
	{
		// The frame can be resized and iconified but not closed or maximized.
		super( title, true, false, false, true );
		m_perspective = parent.getChart();
		// These vectors are the working copy of the assignments. Their order must match the rows
		// shown in the lists, because selected row indices are used directly as vector indices.
		m_axisY1 = new Vector();
		m_axisY2 = new Vector();

		// Create main box to hold all controls
		Box mainBox = Box.createVerticalBox();

		//  Create the label for axis 1
		m_label1 = new JLabel( "Y1 Axis" );

		// Create the label for axis 2
		m_label2 = new JLabel( "Y2 Axis" );

		//  Create the list of series assigned to the Y1 axis
		m_list_Y1 = new JList();
		m_list_Y1.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );

		// Create the list of series assigned to the Y2 axis
		m_list_Y2 = new JList();
		m_list_Y2.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );

		// Create the buttons to transfer selected series from one list to other
		m_rightButton = new JButton();
		// Both buttons share one command string, so actionPerformed tells them apart by event
		// source, not by command.
		m_rightButton.setActionCommand("button");
		m_rightButton.setText(">>");
		m_rightButton.setToolTipText("Moves Series to Y2 Axis");
		m_leftButton = new JButton();
		m_leftButton.setActionCommand("button");
		m_leftButton.setText("<<");
		m_leftButton.setToolTipText("Moves Series to Y1 Axis");

		m_scrollPaneY1 = new JScrollPane( m_list_Y1 );
		m_scrollPaneY1.setMaximumSize(MAX_LIST_SIZE);
		m_scrollPaneY2 = new JScrollPane( m_list_Y2 );
		m_scrollPaneY2.setMaximumSize(MAX_LIST_SIZE);

		// The left column has the Y1 label over its list, the middle column has the transfer
		// buttons pushed down by a 70 pixel rigid area, and the right column has the Y2 label over
		// its list.
		Box aBox1 = createVerticalFields(V_INDENT_AREA, m_label1, 5, m_scrollPaneY1 );
		Box aBox2 = createVerticalFields(V_INDENT_AREA1, m_rightButton, 5, m_leftButton );
		Box aBox3 = createVerticalFields(V_INDENT_AREA, m_label2, 5, m_scrollPaneY2 );
		mainBox.add( createHorizontalFields(INDENT_AREA, aBox1, aBox2, aBox3) );

		// Create the split position label
		m_label3 = new JLabel("Split Position", SwingConstants.CENTER);
		mainBox.add(createHorizontalFields(SPACER, m_label3));

		// Create a JSlider to adjust the Split position
		m_slider = new JSlider(JSlider.HORIZONTAL, 10, 90, 10);
		m_slider.setToolTipText("Changes the proportions of Y1 and Y2 Axes");
		m_slider.setMajorTickSpacing(10);
		m_slider.setMinorTickSpacing(5);
		m_slider.setPaintTicks(true);
		Dictionary labelTable = new Hashtable();
		labelTable.put(new Integer(10), new JLabel("Y1"));
		labelTable.put(new Integer(50), new JLabel("Even Y1-Y2"));
		labelTable.put(new Integer(100), new JLabel("Y2"));
		m_slider.setLabelTable(labelTable);
		m_slider.setPaintLabels(true);

		mainBox.add(createHorizontalFields(SPACER, m_slider) );

		//Add a separation line check box
		m_checkbox1 = new JCheckBox("Axes Separation Line/Plane");
		m_checkbox1.setToolTipText("Toggles the display of the line/plane" +
			       " that separates both axes");
		mainBox.add(createHorizontalFields(SPACER, m_checkbox1) );

		//  Create the universal "Apply" button
		m_universalApplyButton = new JButton( "Apply" );
		mainBox.add( Box.createVerticalStrut( SPACER ) );
		mainBox.add( createHorizontalFields(
			Box.createHorizontalGlue(), m_universalApplyButton, Box.createHorizontalGlue() ) );

		//  Put a glue object between the button row and the bottom of the panel.
		mainBox.add( Box.createVerticalGlue() );

		// Add event listeners
		m_universalApplyButton.addActionListener( this );
		m_leftButton.addActionListener(this);
		m_rightButton.addActionListener(this);
		m_list_Y1.addListSelectionListener(this);
		m_list_Y2.addListSelectionListener(this);
		// A double click moves the clicked series to the other axis straight away, without using
		// the transfer buttons.
		m_list_Y1.addMouseListener(new AdaptedMouseListener(this));
		m_list_Y2.addMouseListener(new AdaptedMouseListener(this));

		// Draw window
		getContentPane().setLayout( new BorderLayout() );
		getContentPane().add( mainBox, BorderLayout.CENTER );

		// Fill content from the perspective
		updateAxisAssignments();

	} // End lw_AxisAssignmentTool Constructor


	/**
	 * Rebuilds both working vectors and both controls from the perspective. Any moves that have
	 * not been applied are thrown away.
	 */
	public void updateAxisAssignments()
	{
		setAxisAssigmentList(m_list_Y2, 1);
		setAxisAssigmentList(m_list_Y1, 0);
		m_checkbox1.setSelected(m_perspective.getDualAxisLineDisplay());
		m_slider.setValue(m_perspective.getDualAxisSplitPosition());

		return;
	} // end updateAxisAssignments()

	/**
	 *	Method actionPerformed, LW_AxisAssignmentTool
	 *
	 *	Event interface
	 *  @param event  An action event.
	 */
	public void actionPerformed(ActionEvent event)
	{
		Object object = event.getSource();
		// Handle Apply buttons
		if ( object == m_universalApplyButton )
			universalApplyButton_Action();

		// Handle Left Button Events: Transfers selected series from Y2 to Y1
		else if (object == m_leftButton)
			leftButton_Action();

		// Handle Right Button Events: Transfers selected series from Y1 to Y2
		else if (object == m_rightButton)
			rightButton_Action();

	} // end lw_AxisAssignmentTool.actionPerformed()

	/**
	 *	Method valueChanged, LW_AxisAssignmentTool
	 *
	 *	Implements ListSelectionListener
	 *
	 *	@param event   A list selection event
	 */
	public void valueChanged(ListSelectionEvent event)
	{
		// Reacts only once a selection gesture is complete. A selection in one list clears the
		// other, so the transfer buttons work on only one side at a time.
		if(!event.getValueIsAdjusting()) {
			Object object = event.getSource();
			if ((object == m_list_Y1) && (!m_list_Y2.isSelectionEmpty()))
				m_list_Y2.clearSelection();
			if ((object == m_list_Y2) && (!m_list_Y1.isSelectionEmpty()))
				m_list_Y1.clearSelection();
		} // end handle ListSelectionEvent
	} // end valueChanged()

	/**
	 *	Method getPreferredSize, LW_AxisAssignmentTool
	 *
	 *	specifies the preferred window size.
	 *	@return Dimension   The appropriate window dimensions.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
	} // end getPreferredSize()

	/**
	 * Method setAxisAssigmentList
	 *
	 * fills the list with the series currently assigned to the given axis
	 */
	protected void setAxisAssigmentList(JList aList, int AxisInQuestion)
	{
		// Series are numbered 0 to nSeries-1. Each number becomes a list item's series ID, so real
		// IDs are never negative. The transfer methods rely on this when they use -1 as a removal
		// marker.
		int nSeries = m_perspective.getNumSeries();
		int AxisAssignmentID;
		Vector theVector;
		String SeriesLabel;
		UIAxisListItem anAxisItem;

		// Any value other than 0 is treated as the Y2 axis (assignment 1).
		if (AxisInQuestion == 0) // Y1 Axis
		{
			AxisAssignmentID = 0;
			theVector = m_axisY1;
		}
		else // Y2 Axis
		{
			AxisAssignmentID = 1;
			theVector = m_axisY2;
		}
		theVector.removeAllElements();  // Clear aList

		for (int i = 0; i < nSeries; i++) // Fill aList data
		{
			if ( m_perspective.getAxisAssignment(i) == AxisAssignmentID)
			{
				SeriesLabel = m_perspective.getSeriesLabel(i);
				// Series with a null or empty label are shown by position instead, for example
				// series 3 appears as "Series 3".
				if(SeriesLabel == null || SeriesLabel.length() < 1) // Handle unlabeled series
					SeriesLabel = new String("Series " + i);
				anAxisItem = new UIAxisListItem(i, SeriesLabel);
				theVector.addElement(anAxisItem);
			} // end if (axis Assignment
		} // end fill aList data
		// The list is given the vector itself, so the working vector and the displayed rows stay
		// in the same order; an axis with no series empties the list and its selection.
		aList.setListData(theVector);
	} // end setAxisAssigmentList

	/**
	 *	Method createHorizontalFields, LW_AxisAssignmentTool
	 *
	 *	Creates a Box container object that can represent one or a set of
	 *  controls on a horizontally-oriented panel.  This method is not intended
	 *  for components whose width must be set.
	 *
	 *  @param indent   The size of the indent to be placed before the control(s).
	 *  @param comp     The control(s).
	 *  @return Box     The Box container object the controls will be added to.
	 */
	protected Box createHorizontalFields( int indent, Component comp )
	{
		// The strut gives a fixed left indent, and the trailing glue takes up extra width so the
		// control keeps its preferred width.
		Box aBox = Box.createHorizontalBox();
		aBox.add( Box.createHorizontalStrut (indent) );
		aBox.add( comp );
		aBox.add( Box.createHorizontalGlue() );

		return aBox;
	} // end LW_AxisAssignmentTool.createHorizontalFields(1)

	/**
	 *	Method createHorizontalFields, LW_AxisAssignmentTool
	 *
	 *	Creates a Box container object that can represent one or a set of
	 *  controls on a horizontally-oriented panel.  This method is not intended
	 *  for components whose width must be set.
	 *
	 *  @param indent   The size of the indent to be placed before the control(s).
	 *  @param comp     The control(s).
	 *  @return Box     The Box container object the controls will be added to.
	 */
	protected Box createHorizontalFields( Dimension indent, JComponent comp )
	{
		Box aBox = Box.createHorizontalBox();
		aBox.add( Box.createRigidArea( indent ) );
		aBox.add( comp );
		aBox.add( Box.createHorizontalGlue() );
		// Top alignment keeps controls of different heights in a row lined up along their top
		// edges.
		comp.setAlignmentY( Component.TOP_ALIGNMENT );

		return aBox;
	} // end LW_AxisAssignmentTool.createHorizontalFields(2)

	/**
	 *	Method createHorizontalFields, LW_AxisAssignmentTool
	 *
	 *	Creates a Box container object that can represent two controls on a
	 *  horizontally-oriented panel.  This method is not intended for components
	 *  whose width must be set.
	 *
	 *  @param indent   The size of the indent to be placed before the controls.
	 *  @param comp1    The control on the left side.
	 *  @param innerSpace  The size of the space to be placed between the two
	 *     controls.
	 *  @param comp2    The control on the right side.
	 *  @return Box     The Box container object the controls will be added to.
	 */
	protected Box createHorizontalFields( Dimension indent,
		JComponent comp1, int innerSpace, JComponent comp2 )
	{
		Box aBox = Box.createHorizontalBox();
		aBox.add( Box.createRigidArea( indent ) );
		aBox.add( comp1 );
		aBox.add( Box.createHorizontalStrut( innerSpace ) );
		aBox.add( comp2 );
		aBox.add( Box.createHorizontalGlue() );
		comp1.setAlignmentY( Component.TOP_ALIGNMENT );
		comp2.setAlignmentY( Component.TOP_ALIGNMENT );

		return aBox;
	} // end LW_AxisAssignmentTool.createHorizontalFields(3)

	/**
	 *	Method createHorizontalFields, LW_AxisAssignmentTool
	 *
	 *	Creates a Box container object that can represent three controls on a
	 *  horizontally-oriented panel.  This method is not intended for components
	 *  whose width must be set.
	 *
	 *  @param indent   The size of the indent to be placed before the controls.
	 *  @param comp1    make this comp.
	 *  @param comp2    make this comp
	 *  @param comp3    make this comp
	 *  @return Box     The Box container object the controls will be added to.
	 */
	protected Box createHorizontalFields( Dimension indent,
		Component comp1, Component comp2, Component comp3 )
	{
		// There is no spacing between the three components. Any gaps come from the components
		// themselves.
		Box aBox = Box.createHorizontalBox();
		aBox.add( Box.createRigidArea(indent) );
		aBox.add( comp1 );
		aBox.add( comp2 );
		aBox.add( comp3 );
		aBox.add( Box.createHorizontalGlue() );
		return aBox;
	} // end LW_AxisAssignmentTool.createHorizontalFields(4)

	/**
	 *	Method createHorizontalFields, LW_AxisAssignmentTool
	 *
	 *	Creates a Box container object that can represent three controls on a
	 *  horizontally-oriented panel and is designed for panels that have only
	 *  three controls on them.
	 *
	 *  @param comp1    make this comp.
	 *  @param comp2    make this comp
	 *  @param comp3    make this comp
	 *  @return Box     The Box container object the controls will be added to.
	 */
	protected Box createHorizontalFields(
		Component comp1, Component comp2, Component comp3 )
	{
		// No indent and no glue, so the three components fill the row themselves. The Apply row
		// passes glue on both sides of the button to center it.
		Box aBox = Box.createHorizontalBox();
		aBox.add( comp1 );
		aBox.add( comp2 );
		aBox.add( comp3 );
		return aBox;
	} // end LW_AxisAssignmentTool.createHorizontalFields(5)


	/**
	 *	Method createVerticalFields, LW_AxisAssignmentTool
	 *
	 *	Creates a Box container object that can represent two controls on a
	 *  vertically-oriented panel.  This method is not intended for components
	 *  whose height must be set.
	 *
	 *  @param indent   The size of the indent to be placed before the controls.
	 *  @param comp1    The control on the top.
	 *  @param innerSpace  The size of the space to be placed between the two
	 *     controls.
	 *  @param comp2    The control on the bottom.
	 *  @return Box     The Box container object the controls will be added to.
	 */
	protected Box createVerticalFields( Dimension indent,
		JComponent comp1, int innerSpace, JComponent comp2 )
	{
		Box aBox = Box.createVerticalBox();
		aBox.add( Box.createRigidArea( indent ) );
		aBox.add( comp1 );
		aBox.add( Box.createVerticalStrut( innerSpace ) );
		aBox.add( comp2 );
		aBox.add( Box.createVerticalGlue() );
		// Both controls are centered horizontally within the column.
		comp1.setAlignmentX( CENTER_ALIGNMENT );
		comp2.setAlignmentX( CENTER_ALIGNMENT );

		return aBox;
	} //end LW_AxisAssignmentTool.createVerticalFields

	/**
	 *	Method universalApplyButton_Action, LW_AxisAssignmentTool
	 *
	 *	Event handler for the Axis Assignment Controls.
	 */
	protected void universalApplyButton_Action() {

		// Apply the split position and the separation line setting
		m_perspective.setDualAxisSplitPosition(m_slider.getValue());
		m_perspective.setDualAxisLineDisplay(m_checkbox1.isSelected());

		// Update m_perspective with form objects data
		Enumeration y1Items = m_axisY1.elements();
		// Only series that are currently in one of the two lists get an assignment written. A
		// series the perspective lists under neither axis 0 nor axis 1 is left untouched.
		while (y1Items.hasMoreElements()) {
			m_perspective.setAxisAssignment(((UIAxisListItem)y1Items.nextElement()).getSeriesID(), 0);
		} // end update Y1 members

		Enumeration y2Items = m_axisY2.elements();
		while (y2Items.hasMoreElements()) {
			m_perspective.setAxisAssignment(((UIAxisListItem)y2Items.nextElement()).getSeriesID(), 1);
		} // end update Y2 elements
		return;
	} // end universalApplyButton_Action()

	/**
	 * refreshLists
	 */
	protected void refreshLists()
	{
		// Both lists are re-pointed because the transfer methods replace the vector objects, and
		// the lists would otherwise keep showing the old vectors.
		m_list_Y2.setListData(m_axisY2);
		m_list_Y1.setListData(m_axisY1);
		repaint();
		return;
	} // end refreshLists()
	/**
	 *	protected void leftButton_Action
	 *
	 *	Transfers selected series from Y2 to Y1
	 */
	protected void leftButton_Action()
	{
		int[] itemsSelected;

		// Check first to see if something is selected
		itemsSelected = m_list_Y2.getSelectedIndices();
		if (itemsSelected.length == 0)
			return;  // Nothing Selected

		// Add Items from Y2 to Y1
		for (int i = 0; i < itemsSelected.length; i++)
		{
			// Copies happen before any removal, so the selected indices still point at the right
			// items.
			m_axisY1.addElement(m_axisY2.elementAt(itemsSelected[i]));
		} // end add Y2 items to Y1

		// Remove Items from Y2
		UIAxisListItem anAxisItem = new UIAxisListItem(-1, "NONE");
		// Every selected index gets the same marker object. Only its series ID of -1 matters.
		for (int i = 0; i < itemsSelected.length; i++)
		{
			m_axisY2.setElementAt(anAxisItem, itemsSelected[i]);
		} // end remove Y2 items

		// Update lists
		Vector tempVector = new Vector();
		for (int i = 0; i < m_axisY2.size(); i++)
		{
			// Keeps every item whose ID is not -1. Real series IDs start at 0, so only the markers
			// are dropped.
			if( ((UIAxisListItem)m_axisY2.elementAt(i)).getSeriesID() != -1)
			{
				tempVector.addElement(m_axisY2.elementAt(i));
			}
		} // end copy over nondeleted elements
		// This replaces the vector object. refreshLists must run next so the list shows the new
		// vector.
		m_axisY2 = tempVector;
		refreshLists();
		return;
	} // end leftButton_Action()

	/**
	 * protected void rightButton_Action
	 *
	 * Transfers selected series from Y1 to Y2
	 */
	protected void rightButton_Action()
	{
		int[] itemsSelected;

		// Check first to see if something is selected
		itemsSelected = m_list_Y1.getSelectedIndices();
		if (itemsSelected.length == 0)
			return;  // Nothing Selected

		// Add Items from Y1 to Y2
		for (int i = 0; i < itemsSelected.length; i++)
		{
			// Copies happen before any removal, so the selected indices still point at the right
			// items.
			m_axisY2.addElement(m_axisY1.elementAt(itemsSelected[i]));
		} // end add Y1 items to Y2

		// Remove Items from Y1
		UIAxisListItem anAxisItem = new UIAxisListItem(-1, "NONE");
		for (int i = 0; i < itemsSelected.length; i++)
		{
			m_axisY1.setElementAt(anAxisItem, itemsSelected[i]);
		} // end remove Y1 items

		// Update lists
		Vector tempVector = new Vector();
		for (int i = 0; i < m_axisY1.size(); i++)
		{
			// Keeps every item whose ID is not -1. Real series IDs start at 0, so only the markers
			// are dropped.
			if( ((UIAxisListItem)m_axisY1.elementAt(i)).getSeriesID() != -1)
			{
				tempVector.addElement(m_axisY1.elementAt(i));
			}
		} // end copy over nondeleted elements
		// This replaces the vector object. refreshLists must run next so the list shows the new
		// vector.
		m_axisY1 = tempVector;
		refreshLists();
		return;
	} // end rightButton_Action()

	/**
	 *	protected void list_Y1_Action
	 *
	 *	Mouse listener for Y1 List <nested class>
	 */
	protected void list_Y1_Action()
	{
		// Called on double click. Only the first selected row is moved, even when several rows are
		// selected.
		int itemSelected = m_list_Y1.getSelectedIndex();
		if (itemSelected == -1) // Handle No selection
		{
			// A beep signals a double click that did not select any row.
			java.awt.Toolkit.getDefaultToolkit().beep();
			return;
		} // end no selection

		// Add item to Y2
		UIAxisListItem item = (UIAxisListItem)(m_axisY1.elementAt(itemSelected));
		if (item == null)
			return;
		// The item is removed by index, which is safe here because only one item is moved.
		m_axisY1.removeElementAt(itemSelected);
		m_axisY2.addElement(item);
		refreshLists();

		return;
	} // end list_Y1_Action()

	/**
	 *	protected void list_Y2_Action
	 *
	 *	Mouse listener for Y2 List <nested class>
	 */
	protected void list_Y2_Action()
	{
		// Called on double click. Only the first selected row is moved, even when several rows are
		// selected.
		int itemSelected = m_list_Y2.getSelectedIndex();
		if (itemSelected == -1) // Handle No selection
		{
			java.awt.Toolkit.getDefaultToolkit().beep();
			return;
		} // end no selection

		// Add item to Y1
		UIAxisListItem item = (UIAxisListItem)(m_axisY2.elementAt(itemSelected));
		if (item == null)
			return;
		// The item is removed by index, which is safe here because only one item is moved.
		m_axisY2.removeElementAt(itemSelected);
		m_axisY1.addElement(item);
		refreshLists();

		return;
	} // end list_Y2_Action()

	//  Constants for control sizes
	private static final Dimension INDENT_AREA = new Dimension( 5, 5 );
	private static final Dimension INDENT_AREA1 = new Dimension( 20, 5 );
	private static final Dimension INDENT_AREA2 = new Dimension( 20, 2 );
	private static final Dimension V_INDENT_AREA = new Dimension( 0, 10 );
	private static final Dimension V_INDENT_AREA1 = new Dimension( 0, 70 );
	private static final Dimension TEXT_FIELD_SIZE = new Dimension( 30, 15 );
	/**
	 * Caps the size of each scroll pane so the two lists stay small inside the 200 by 350 frame.
	 */
	private static final Dimension MAX_LIST_SIZE = new Dimension(84, 74);
	} // end class tdg.visual.jfc.LW_AxisAssignmentTool
