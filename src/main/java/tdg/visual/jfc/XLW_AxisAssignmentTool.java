/*
 * Panel for choosing whether each chart series is plotted on axis 0 (shown as Y1) or axis 1 (shown
 * as Y2), for setting where the two axes split, and for showing or hiding their separation line.
 * updateAxisAssignments reads the Perspective into two Vectors of UIAxisListItem, and these
 * Vectors back the two JLists. The arrow buttons and double-clicks move items between the Vectors
 * and rebind the lists, but only in memory. The Perspective changes only when
 * universalApplyButton_Action runs, either from the Apply button or from an OK button passed to
 * setOKButton.
 */
package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import tdg.PFJEditor;
import tdg.Perspective;
import tdg.visual.UIAxisListItem;

/**
 * Fonctions publiques: <br>
 * <br>
 * - XLW_AxisAssignmentTool (String title, PFJEditor ChartEditor) <br>
 * <br>
 * - actionPerformed (ActionEvent e) <br>
 * <br>
 * - setOKButton (JButton okButton) <br>
 * <br>
 * - valueChanged (ListSelectionEvent evt) <br>
 * <br>
 * - getPreferredSize () <br>
 *  */

public class XLW_AxisAssignmentTool 
				extends JPanel 
				implements ActionListener, ListSelectionListener {

    ///////////////////////////////////////////////////////////////////////////
    //	Fonction:
	//	
	//  XLW_AxisAssignmentTool (String title, PFJEditor ChartEditor)
	//  
	//	Paramètre(s):   
	// 
	//    title 		-> 	String
	//    				Titre (non utilise)
	//
	//	  ChartEditor   ->  PFJEditor
	//							Editeur fournissant le graphique (Perspective)
	//							
	//	Description: 	Construit un panneau et un ecouteur qui permettent
	//					d'assigner les axes des series.
    ///////////////////////////////////////////////////////////////////////////

    protected Perspective m_perspective;
    /**
     * Working copy of the series on axis 0 and the data behind m_list_Y1. It is written back to
     * the Perspective only when the changes are applied.
     */
    protected Vector m_axisY1;
    /**
     * Working copy of the series on axis 1. The move methods may replace this reference with a new
     * Vector, so refreshLists must rebind m_list_Y2 afterwards.
     */
    protected Vector m_axisY2;

    protected JList m_list_Y2;
    protected JList m_list_Y1;
    protected JScrollPane 	m_scrollPaneY1;
    protected JScrollPane   m_scrollPaneY2;

    protected JButton m_rightButton;
    protected JButton m_leftButton;
    protected JButton m_universalApplyButton;

    protected JLabel   m_label1;
    protected JLabel   m_label2;
    protected JLabel   m_label3;
    protected JCheckBox m_checkbox1;
    protected JSlider  m_slider;

    /**
     * Fixed size that getPreferredSize returns whatever the contents are.
     */
    private static final int CONTROL_WIDTH = 200;
    private static final int CONTROL_HEIGHT = 350;

    //
    //   Calculated values for component layout
    //
    private static final int       SPACER      = 5;
    private static final int       INDENT_STRUT = 5;

    // Double-clic sur une liste: deplace la serie vers l'autre axe
    static class AdaptedMouseListener extends MouseAdapter {
        /**
         * Panel whose lists are compared with the event source. The constructor creates one
         * instance for each list.
         */
        private XLW_AxisAssignmentTool tool;

        /**
         * Only a click count of exactly 2 acts, and the source picks the direction: a double-click
         * in the Y1 list moves to Y2, and one in the Y2 list moves to Y1.
         */
        public void mouseClicked( MouseEvent e ) {
            if( e.getClickCount() == 2 ) {
                Object source = e.getSource();
               	if( source == tool.m_list_Y1 ) {
            		tool.list_Y1_Action();
                } else if( source == tool.m_list_Y2 ) {
            		tool.list_Y2_Action();
                }
            }
        }

        AdaptedMouseListener( XLW_AxisAssignmentTool tool ) {
            this.tool = tool;
        	this.tool = tool;
        }
    }

    public XLW_AxisAssignmentTool( String title, PFJEditor ChartEditor ) {
		
		super();
    		
        // The Perspective is fetched once here, and every later read and write goes to it.
        m_perspective = ChartEditor.getTDGChart();
        m_axisY1 = new Vector();
        m_axisY2 = new Vector();
        
        Container content = Box.createVerticalBox();
        
        //
        //	Creation de l'element d'interface
        //
        m_label1   = new JLabel( "Y1 Axis" );
        m_label2   = new JLabel( "Y2 Axis" );
             
        m_list_Y1 = new JList();
        // Multiple interval selection lets the arrow buttons move several series at once; the
        // double-click path uses only the first selected index.
        m_list_Y1.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
        m_list_Y2 = new JList();
        m_list_Y2.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );     

        m_rightButton	= new JButton();
        // Both arrow buttons share the action command "button", so actionPerformed tells them
        // apart by source object, not by command.
        m_rightButton.setActionCommand( "button" );
        m_rightButton.setText( ">>" );
        m_rightButton.setToolTipText( "Moves Series to Y2 Axis" );
 
       	m_leftButton   = new JButton();
        m_leftButton.setActionCommand( "button" );
        m_leftButton.setText( "<<" );
		m_leftButton.setToolTipText( "Moves Series to Y1 Axis" );
		
		m_scrollPaneY1 = new JScrollPane( m_list_Y1 );
        // Caps each scroll pane at MAX_LIST_SIZE (84 by 74) so the boxes' glue cannot stretch the
        // lists.
        m_scrollPaneY1.setMaximumSize( MAX_LIST_SIZE );
        m_scrollPaneY2 = new JScrollPane( m_list_Y2 );
        m_scrollPaneY2.setMaximumSize( MAX_LIST_SIZE );
            
        // Each column starts with a rigid area as padding: 10 pixels high for the label and list
        // columns, and 70 pixels for the button column, so the arrows sit lower than the labels.
        Box  box1 = createVerticalFields( V_INDENT_AREA, m_label1, SPACER, m_scrollPaneY1 );
        Box  box2 = createVerticalFields( V_INDENT_AREA1, m_rightButton, SPACER, m_leftButton );
        Box  box3 = createVerticalFields( V_INDENT_AREA, m_label2, SPACER, m_scrollPaneY2 );
        
        m_label3 = new JLabel( "Split Position", SwingConstants.CENTER );
        
        Box  listBox = createHorizontalFields( INDENT_AREA, box1, box2, box3 );
        
        content.add(listBox);
        content.add(createHorizontalFields(SPACER,m_label3));

        // The slider allows values 10 to 90 and starts at 10. The later call to
        // updateAxisAssignments overwrites this with the Perspective's split position, and the
        // slider's bounded model clamps that value into range.
        m_slider = new JSlider( SwingConstants.HORIZONTAL, 10, 90, 10 );
        m_slider.setToolTipText("Changes the proportions of Y1 and Y2 Axes");
        m_slider.setMajorTickSpacing(10);
        m_slider.setMinorTickSpacing(5);
        m_slider.setPaintTicks(true);
               
        // Labels are keyed by Integer slider values, and only keys inside the slider's range are
        // drawn.
        Hashtable labelTable = new Hashtable();
        labelTable.put( new Integer( 10 ), new JLabel("Y1") );
        labelTable.put( new Integer( 50 ), new JLabel("Even Y1-Y2") );
        labelTable.put( new Integer( 100 ), new JLabel("Y2") );
        m_slider.setLabelTable( labelTable );
        m_slider.setPaintLabels(true);
                      
        content.add( createHorizontalFields( SPACER, m_slider ) );
        
        m_checkbox1 = new JCheckBox("Axes Separation Line/Plane");
        m_checkbox1.setToolTipText("Toggles the display of the line/plane that separates both axes");
        
        content.add( createHorizontalFields( SPACER, m_checkbox1 ) );
                 
        //
        //	Bouton general: Appliquer

        m_universalApplyButton = new JButton( "Apply" );

        // A strut, then the Apply row centred between two glues. The final vertical glue takes any
        // extra height, so the rows stay packed at the top.
        content.add( Box.createVerticalStrut( SPACER ) );
        content.add( createHorizontalFields(
            Box.createHorizontalGlue(),
            m_universalApplyButton,
            Box.createHorizontalGlue()
        ) );
        content.add( Box.createVerticalGlue() );

        //
        //   Ecouteurs
        //
        m_universalApplyButton.addActionListener( this );
 
       	m_leftButton.addActionListener( this );
       	m_rightButton.addActionListener( this );
    
        // Both lists share one selection listener, which keeps the two selections apart.
        m_list_Y1.addListSelectionListener( this );
        m_list_Y2.addListSelectionListener( this );
        
        // Each list gets its own listener instance; the instance uses the event source to decide
        // which way to move.
        m_list_Y1.addMouseListener( new AdaptedMouseListener( this ) );
        m_list_Y2.addMouseListener( new AdaptedMouseListener( this ) );
        
         
        // 
        //      Construction de premier niveau
        //
       	this.setLayout( new BorderLayout() );
       	this.add( BorderLayout.CENTER, content );
    
       	// Must come after every component exists, because it also sets m_checkbox1 and m_slider.
       	updateAxisAssignments();

     	return;
	}

    /**
     * Sizes for the rigid areas in the layout helpers; for example, INDENT_AREA1 gives the arrow
     * column a 20-pixel left margin inside its row.
     */
    private static final Dimension INDENT_AREA = new Dimension( 5, 5 );
    private static final Dimension INDENT_AREA1 = new Dimension( 20, 5 );
    private static final Dimension INDENT_AREA2 = new Dimension( 20, 2 );
    private static final Dimension V_INDENT_AREA = new Dimension( 0, 10 );
    private static final Dimension V_INDENT_AREA1 = new Dimension( 0, 70 );
    private static final Dimension TEXT_FIELD_SIZE = new Dimension( 30, 15 );
    private static final Dimension MAX_LIST_SIZE  = new Dimension( 84, 74 );

    /**
     * Rebuilds both Vectors, the checkbox and the slider from the Perspective, so any moves not
     * yet applied are discarded.
     */
    public void updateAxisAssignments() {
        setAxisAssigmentList( m_list_Y2, 1 );
       	setAxisAssigmentList( m_list_Y1, 0 );
   
        m_checkbox1.setSelected( m_perspective.getDualAxisLineDisplay() );
        m_slider.setValue( m_perspective.getDualAxisSplitPosition() );
    }

    /**
     * Dispatches on the identity of the source. Events from any other source fall through and do
     * nothing.
     */
    public void actionPerformed( ActionEvent evt ) {
        Object obj = evt.getSource();

		if ( obj == m_universalApplyButton ) 	{
                universalApplyButton_Action();
            	return;
       	} 

       	if ( obj == m_leftButton ) 	{
              	leftButton_Action();
                return;
        } 
        
      	if ( obj == m_rightButton ) 	{
                rightButton_Action();
                return;
        } 
 
   		return; 
    }

    /**
     * Adds a listener to an outside OK button. That listener applies the current state only while
     * this panel is showing, so a hidden panel writes nothing to the Perspective.
     */
    public void setOKButton( JButton okButton ) {
        okButton.addActionListener( new ActionListener() {
            public void actionPerformed (ActionEvent evt) {
                 // forcer la prise en compte de la valeur courante
                if ( XLW_AxisAssignmentTool.this.isShowing() ) {
                    XLW_AxisAssignmentTool.this.universalApplyButton_Action();
                } 
 			} 
        } 
        );
    }

    /**
     * Intermediate events (getValueIsAdjusting true) are ignored. Once a selection settles in one
     * list, the other list's selection is cleared if it has one.
     */
    public void valueChanged( ListSelectionEvent evt ) {
    	if ( !evt.getValueIsAdjusting() ) {
			Object source = evt.getSource();
	    	if ( ( source == m_list_Y1 ) && ! m_list_Y2.isSelectionEmpty() ) {
                		m_list_Y2.clearSelection();
        	} 
        	if ( ( source == m_list_Y2 ) && ! m_list_Y1.isSelectionEmpty() ) {
                		m_list_Y1.clearSelection();
        	} 
    	} 

    	return ; 
    }

    /**
     * Returns the fixed 200 by 350 size.
     */
    public Dimension getPreferredSize () {
        return new Dimension( CONTROL_WIDTH, CONTROL_HEIGHT );
    }

    /**
     * axisId 0 picks m_axisY1 and axis 0; any other value picks m_axisY2 and axis 1. A series
     * assigned to any other axis number appears in neither list. Example: with three series
     * assigned 0, 1, 0, Y1 holds series 0 and 2 and Y2 holds series 1.
     */
    protected void setAxisAssigmentList( JList listAxis, int axisId ) {
    	int numSeries = m_perspective.getNumSeries();
        int id;
        Vector table;
       		
 		if ( axisId == 0 ) {
        	table = m_axisY1;
            id = 0;
        }
        else {
        	table = m_axisY2;
            id = 1;
        }
   	
        // Clears the Vector in place, so the object already bound to the list stays the same one.
        table.removeAllElements();
        for ( int i = 0; i < numSeries; i++ ) {
            if ( m_perspective.getAxisAssignment( i ) == id ) {
            	String label = m_perspective.getSeriesLabel( i );
                if ( ((label == null ) || ( label.length() < 1 ) ) ) {
                    // A null or empty label becomes "Series " plus the index, for example "Series
                    // 2".
                    label = new String( "Series " + String.valueOf( i ) );
                } 
                table.addElement( new UIAxisListItem( i, label ) );
            }
        } 

        // The list is rebound even when the axis has no series, so it empties and drops its
        // selection along with the vector.
        listAxis.setListData( table );

    }

    /**
     * Builds one row: a strut of leftOffset pixels, the field, then trailing glue that pushes the
     * field to the left.
     */
    protected Box createHorizontalFields( int leftOffset, Component aField ) {
        Box aBox = Box.createHorizontalBox();
   
        aBox.add( Box.createHorizontalStrut( leftOffset ) );
        aBox.add( aField );
    	aBox.add( Box.createHorizontalGlue() );
    	return aBox;
    }

    protected Box createHorizontalFields( Dimension theDimension, JComponent aField ) {
        Box aBox = Box.createHorizontalBox();
        aBox.add( Box.createRigidArea( theDimension ) );
        aBox.add( aField );
        aBox.add( Box.createHorizontalGlue() );
        // Top alignment keeps fields of different heights lined up along their top edges within
        // the horizontal box.
        aField.setAlignmentY( JComponent.TOP_ALIGNMENT );
        return aBox;
    }

    protected Box createHorizontalFields( Dimension theDimension, JComponent aField, int buffer, JComponent bField ) {
        Box aBox = Box.createHorizontalBox();
        aBox.add( Box.createRigidArea( theDimension ) );
        aBox.add( aField );
        aBox.add( Box.createHorizontalStrut( buffer ) );
        aBox.add( bField );
        aBox.add( Box.createHorizontalGlue() );

        aField.setAlignmentY( JComponent.TOP_ALIGNMENT );
        bField.setAlignmentY( JComponent.TOP_ALIGNMENT );
        return aBox;
    }

    /**
     * Places three components side by side after a rigid margin. The constructor uses it for the
     * Y1 column, the arrow column and the Y2 column.
     */
    protected Box createHorizontalFields( Dimension theDimension, Component a1, Component a2, Component a3 ) {
        Box aBox = Box.createHorizontalBox();
        aBox.add( Box.createRigidArea( theDimension ) );
        aBox.add( a1 );
        aBox.add( a2 );
        aBox.add( a3 );
        aBox.add( Box.createHorizontalGlue() );
        return aBox;
    }

    /**
     * Has no margin and no trailing glue, so glue passed in by the caller can centre the middle
     * component, as with the Apply button.
     */
    protected Box createHorizontalFields( Component a1, Component a2, Component a3 ) {
        Box aBox = Box.createHorizontalBox();
        aBox.add( a1 );
        aBox.add( a2 );
        aBox.add( a3 );
        return aBox;
    }

    
    /**
     * Builds one column: a rigid top area, the first field, a strut of buffer pixels, the second
     * field, then glue. Both fields are centred horizontally.
     */
    protected Box createVerticalFields( Dimension theDimension, JComponent aField, int buffer, JComponent bField ) {
        Box aBox = Box.createVerticalBox();
        aBox.add( Box.createRigidArea( theDimension ) );
        aBox.add( aField );
        aBox.add( Box.createVerticalStrut( buffer ) );
        aBox.add( bField );
        aBox.add( Box.createVerticalGlue() );
        
        
        aField.setAlignmentX( JComponent.CENTER_ALIGNMENT );
        bField.setAlignmentX( JComponent.CENTER_ALIGNMENT );
        return aBox;
    }

    protected void universalApplyButton_Action() {
    
        // The slider and checkbox are written first. Then each item in Y1 is set to axis 0 and
        // each in Y2 to axis 1, and a series absent from both Vectors keeps its current axis.
        m_perspective.setDualAxisSplitPosition( m_slider.getValue() );
        m_perspective.setDualAxisLineDisplay( m_checkbox1.isSelected() );
      	
        for ( Enumeration e = m_axisY1.elements(); e.hasMoreElements(); ) {
   			UIAxisListItem currItem = (UIAxisListItem)e.nextElement();
           	m_perspective.setAxisAssignment( currItem.getSeriesID(), 0 );
        }
        
        for ( Enumeration e = m_axisY2.elements(); e.hasMoreElements(); ) {
   		 	UIAxisListItem currItem = (UIAxisListItem)e.nextElement();
           	m_perspective.setAxisAssignment( currItem.getSeriesID(), 1 );
        }
        
    }

    /**
     * Needed after every move, because the move methods either replace a Vector reference or
     * change a Vector behind the JList's back, and the list would not otherwise see the change.
     */
    protected void refreshLists() {
        m_list_Y2.setListData( m_axisY2 );
        m_list_Y1.setListData( m_axisY1 );
        this.repaint();
    }

    /**
     * Copies the selected Y2 items to the end of Y1, overwrites their slots with a marker whose
     * series ID is -1, then rebuilds Y2 without the markers. Marking first keeps the selected
     * indices valid. Example: Y2 is [a, b, c] with indices {0, 2} selected, so Y1 gains a and c,
     * and Y2 becomes [b].
     */
    protected void leftButton_Action() {
        int[] indices = m_list_Y2.getSelectedIndices();
        if ( indices.length == 0 )
            return ;
        for ( int i = 0; i < indices.length; i++ ) {
            m_axisY1.addElement( m_axisY2.elementAt( indices[i]) );
        } 
        // Marque les elements deplaces puis reconstruit la liste sans eux
        UIAxisListItem temp = new UIAxisListItem( -1, "NONE" );
        for ( int i = 0; i < indices.length; i++ ) {
            m_axisY2.setElementAt( temp, indices[i]);
        } 
        Vector temp2 = new Vector();
        for ( int i = 0; i < m_axisY2.size(); i++ ) {
            if ( ((UIAxisListItem)m_axisY2.elementAt(i)).getSeriesID() != -1) {
                temp2.addElement( m_axisY2.elementAt( i ) );
            } 
        } 

        m_axisY2 = temp2;
        this.refreshLists();
    }

    /**
     * Mirror of leftButton_Action: the selected Y1 items go to the end of Y2, and Y1 is rebuilt
     * without them.
     */
    protected void rightButton_Action() {
        int[] indices = m_list_Y1.getSelectedIndices();
        if ( indices.length == 0)
            return ;
        for ( int i = 0; i < indices.length; i++ ) {
            m_axisY2.addElement( m_axisY1.elementAt( indices[i]) );
        } 
        // Marque les elements deplaces puis reconstruit la liste sans eux
        UIAxisListItem temp = new UIAxisListItem( -1, "NONE" );
        for ( int i = 0; i < indices.length; i++ ) {
            m_axisY1.setElementAt( temp, indices[i]);
        } 
        Vector temp2 = new Vector();
        for ( int i = 0; i < m_axisY1.size(); i++ ) {
            if (((UIAxisListItem)m_axisY1.elementAt(i)).getSeriesID() != -1) {
                temp2.addElement( m_axisY1.elementAt( i ) );
            } 
        } 

        m_axisY1 = temp2;
        this.refreshLists();
    }

    /**
     * Moves only the first selected item, which a double-click has just selected. With no
     * selection it beeps and changes nothing.
     */
    protected void list_Y1_Action() {
        int obj = m_list_Y1.getSelectedIndex();
        if ( obj == -1 ) {
            Toolkit.getDefaultToolkit().beep();
            return ;
        } 

        // The item is removed by index before being appended to the other Vector; if the item is
        // null, nothing moves and the lists are not refreshed.
        UIAxisListItem temp = (UIAxisListItem)m_axisY1.elementAt( obj );
        if ( temp != null ) {
            m_axisY1.removeElementAt( obj );
            m_axisY2.addElement( temp );
            this.refreshLists();
        } 
    }

    protected void list_Y2_Action() {
        int obj = m_list_Y2.getSelectedIndex();
        if ( obj == -1) {
            Toolkit.getDefaultToolkit().beep();
            return ;
        } 

        // Mirror of the Y1 case: the item leaves Y2 and is appended to the end of Y1.
        UIAxisListItem temp = (UIAxisListItem)m_axisY2.elementAt( obj );
        if ( temp != null ) {
            m_axisY2.removeElementAt( obj );
            m_axisY1.addElement( temp );
            this.refreshLists();
        } 
    }
    
    
}
