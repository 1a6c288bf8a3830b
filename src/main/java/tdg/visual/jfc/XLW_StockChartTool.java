/*
 * Builds a docked panel with three tabbed pages of stock chart settings (general, 52 week, ticks)
 * and writes the page's values back to the editor's Perspective when its Apply button is pressed.
 * The constructor builds each page with computeStockChartView, which reads the current values from
 * the Perspective, sets the controls and attaches listeners. Each tab icon is cropped from one
 * shared strip image. Only the selected tab shows its title, and stateChanged moves the title and
 * keeps m_currTabIndex in step. actionPerformed finds the Apply button by its place in the
 * selected page, and UniversalApplyButton_Action then writes only that page's controls, chosen by
 * m_currTabIndex.
 */
package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.util.Hashtable;

import tdg.PFJEditor;
import tdg.Perspective;

/**
 * Specialized StockChart Dockable-specific tool.
 */
public class XLW_StockChartTool extends JPanel
	implements ItemListener, ChangeListener, ActionListener 
{
    /** Perspective Instance that this editor controls */
    protected Perspective m_perspective;
	// Container to hold the TabbedPanes in
    protected JTabbedPane m_categoryTabs;
	/**
	 * Index of the tab whose title is shown, or -1 when nothing is selected;
	 * UniversalApplyButton_Action also uses it to choose which page's controls to write.
	 */
	protected int     m_currTabIndex;
	// General Tab
	protected JCheckBox m_gen_ShowMovingAverage;
	protected JCheckBox m_gen_ShowDataValues;
	/**
	 * Slider 1 holds the data text angle (0 to 360), slider 2 the data text radius and slider 3
	 * the riser width; sliders 2 and 3 keep the default JSlider range of 0 to 100.
	 */
	protected JSlider   m_gen_horizontalSlider1, m_gen_horizontalSlider2, 
			  m_gen_horizontalSlider3;
	protected JLabel    m_gen_label1, m_gen_label2, m_gen_label3;
	// 52-Week Tab
	protected JCheckBox m_fivetwo_Show52WeekHighDisplay;
	protected JCheckBox m_fivetwo_Show52WeekLowDisplay;
	/**
	 * The 52 week high and low values as text; each is blank and disabled while its line is not
	 * shown.
	 */
	protected JTextField  m_fivetwo_textField1, m_fivetwo_textField2;
	// Ticks Tab
	protected JCheckBox  m_ticks_SplitRiserAtClose;
	protected JLabel     m_ticks_Label1, m_ticks_Label2;
	/**
	 * Combo index i stands for a close tick width of i+1 pixels.
	 */
	protected JComboBox  m_ticks_Combo1;
	protected JSlider    m_ticks_horizontalSlider1;
    private transient Image tabImages;
	
	/////////////////////   Class Constants   //////////////////////
	private static int TAB_HEIGHT              = 24;
	private static int TAB_WIDTH               = 24;
	/**
	 * X offsets of the icons in the strip, which is laid out in 24 pixel cells: 29*24 = 696, 30*24
	 * = 720 and 31*24 = 744.
	 */
	private static int TAB_IMAGE_LOC[]         = new int[] 
		{29 * TAB_WIDTH,
		 30 * TAB_WIDTH,
		 31 * TAB_WIDTH
		};
	private static String CATEGORY_TITLE[]     = new String[] 
		{ "General", "52 Week", "Ticks" };
	/**
	 * Follows the title array, so every title needs a matching TAB_IMAGE_LOC entry, or the
	 * constructor's icon crop throws ArrayIndexOutOfBoundsException.
	 */
	private static int NUM_CATEGORY            = CATEGORY_TITLE.length;
	/**
	 * Fixed preferred size that getPreferredSize returns whatever the pages contain.
	 */
	private static int CONTROL_WIDTH           = 208;
	private static int CONTROL_HEIGHT          = 220;
	
	private static int SPACER                  = 5;
	private static int INDENT_STRUT			   = 5;
	private static int INDENT_STRUT1			= 10;
	private static Dimension INDENT_AREA       = new Dimension(5,5);
	/**
	 * The 20 pixel height of this rigid area gives the 52 week text field rows more vertical room
	 * than the 5 pixel rows.
	 */
	private static Dimension INDENT_AREA1      = new Dimension(5,20);
	/**
	 * Caps the text fields so the horizontal boxes cannot stretch them across the page.
	 */
	private static Dimension TEXT_FIELD_SIZE = new Dimension(50,15);
	
	//////////////////////   CONSTRUCTOR   //////////////////////////
	public XLW_StockChartTool(String name, PFJEditor editor) {
		super();
		// Must be assigned before the loop, because computeStockChartView reads every default
		// value from the Perspective.
		m_perspective   = editor.getTDGChart();
		Image dockImage = editor.getTDGImage("Tabs.gif");
		m_categoryTabs  = new JTabbedPane();
		Box catView;

		// For each category create a view, and add it to the tabbed pane
		for (int i=0; i<NUM_CATEGORY; i++) {
			catView = computeStockChartView(i);
			// Crops a 22x22 icon from the fourth row of the strip, 2 pixels inside the cell; for
			// tab 0 that is x = 696+2 = 698 and y = 3*24+2 = 74.
			Image i1 = this.createImage(
				new FilteredImageSource(dockImage.getSource(),
					new CropImageFilter(TAB_IMAGE_LOC[i]+2, 
							TAB_HEIGHT*3+2,
							TAB_WIDTH-2,
							TAB_HEIGHT-2)));
			// The title starts out null and the category name is used as the tooltip; a title is
			// shown only on the selected tab.
			m_categoryTabs.addTab(null,
								  new ImageIcon(i1),
								  catView,
								  CATEGORY_TITLE[i]);
		} /* end of for loop */
		
		// Select the first tab
		m_currTabIndex = 0;
		// The selection is set before the change listener is registered, so stateChanged does not
		// run here and the first title is set by hand.
		m_categoryTabs.setSelectedIndex(m_currTabIndex);
		// Set the title appropriately
		m_categoryTabs.setTitleAt(m_currTabIndex,
								  CATEGORY_TITLE[m_currTabIndex]);
		// Register as a listener for changes to the tabbedPane
		m_categoryTabs.addChangeListener(this);
		// Add the tabbedPane to this panel.
		this.setLayout(new BorderLayout());
		this.add(m_categoryTabs, BorderLayout.CENTER);
	} /* end of constructor */
	
	//////////////////////   PUBLIC METHODS   //////////////////////
	// JComponent
	public Dimension getPreferredSize() {
		return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
	} /* end of method */
	
	// ChangeListener interface
	public void stateChanged(ChangeEvent theEvent) {
        // Clears the previous tab's title before the new one gets its title; the -1 check covers
        // the case where no tab is selected.
        if ( m_currTabIndex != -1 )
              m_categoryTabs.setTitleAt(m_currTabIndex, "");
        m_currTabIndex = m_categoryTabs.getSelectedIndex();
        if ( m_currTabIndex != -1 )
              m_categoryTabs.setTitleAt(m_currTabIndex, 
			    CATEGORY_TITLE[m_currTabIndex]);
        // Setting or clearing a title changes the tab widths, so the layout has to be redone.
        this.revalidate();
	} /* end of method */
	
	// ActionListener interface
	public void actionPerformed(ActionEvent theEvent) {
		Object theSource = theEvent.getSource();
		// Relies on the tail that computeStockChartView builds: the children end with strut,
		// button row and glue, so num-2 is the button row, and the button is child 1 of that row,
		// between two glues. Changing that order breaks the lookup or the cast. Every page's
		// button reports here, and only the selected page's button matches.
		Box currView = (Box)m_categoryTabs.getSelectedComponent();
		int num = currView.getComponentCount();
		Container tmp = (Container)currView.getComponent(num-2);
		Object theButton = tmp.getComponent(1);
		if ( theSource == theButton ) {
			UniversalApplyButton_Action();
		}
	} /* end of method */
	
	// ItemListener interface
	public void itemStateChanged(ItemEvent theEvent) {
		// Only these three check boxes register as item listeners; Show Moving Average and Split
		// Riser are read only when Apply is pressed.
		Object theSource = theEvent.getSource();
		// Category 0
		if ( theSource == m_gen_ShowDataValues ) {
			gen_ShowDataValues_ItemStateChanged();
		} else if ( theSource == m_fivetwo_Show52WeekHighDisplay ) {
			fivetwo_Show52WeekHighDisplay_ItemStateChanged();
		} else if ( theSource == m_fivetwo_Show52WeekLowDisplay ) {
			fivetwo_Show52WeekLowDisplay_ItemStateChanged();
		} 
	}
	
	///////////////////////   PROTECTED METHODS   ///////////////////
	protected Box computeStockChartView(int number) {
		// Builds one page from its index; an index outside 0 to 2 yields a page holding only the
		// Apply row.
		Box catView = Box.createVerticalBox();
		// Build catView for each category
		switch(number) {
			case 0:
				m_gen_ShowMovingAverage = new JCheckBox("Show Moving Average Line");
				catView.add(createHorizontalFields(INDENT_AREA,
						m_gen_ShowMovingAverage));
				m_gen_ShowDataValues    = new JCheckBox("Show Data Values");
				catView.add(createHorizontalFields(INDENT_AREA,
						m_gen_ShowDataValues));
				m_gen_label1   = new JLabel("Position:", SwingConstants.LEFT);
				catView.add(createHorizontalFields(INDENT_AREA,
						m_gen_label1));
				// Angle slider from 0 to 360 with major ticks every 90 and minor ticks every 45.
				m_gen_horizontalSlider1 = new JSlider(JSlider.HORIZONTAL,0,360,0);
				m_gen_horizontalSlider1.setMajorTickSpacing(90);
				m_gen_horizontalSlider1.setMinorTickSpacing(45);
				m_gen_horizontalSlider1.setPaintTicks(true);
				m_gen_horizontalSlider1.setPaintLabels(true);
				catView.add(createHorizontalFields(INDENT_AREA,
						m_gen_horizontalSlider1));
				m_gen_label2   = new JLabel("Distance:", SwingConstants.LEFT);
				catView.add(createHorizontalFields(INDENT_AREA,
						m_gen_label2));
				m_gen_horizontalSlider2	= new JSlider();
				m_gen_horizontalSlider2.setMajorTickSpacing(10);
				m_gen_horizontalSlider2.setPaintTicks(true);
				m_gen_horizontalSlider2.setPaintLabels(true);
				catView.add(createHorizontalFields(INDENT_AREA,
						m_gen_horizontalSlider2));
				m_gen_label3   = new JLabel("Bar Width:", SwingConstants.LEFT);
				catView.add(createHorizontalFields(INDENT_STRUT,
						m_gen_label3));
				m_gen_horizontalSlider3 = new JSlider();
				m_gen_horizontalSlider3.setToolTipText("Changes the "
						+ "width of the High-Low Bars");
				m_gen_horizontalSlider3.setMajorTickSpacing(10);
				m_gen_horizontalSlider3.setPaintTicks(true);
				// The label table replaces the numeric labels, so only 10 ("Narrow") and 95
				// ("Wide") are labelled.
				Hashtable<Integer, JLabel> theTable = new Hashtable<Integer, JLabel>();
				theTable.put(new Integer(10), new JLabel("Narrow"));
				theTable.put(new Integer(95), new JLabel("Wide"));
				m_gen_horizontalSlider3.setLabelTable(theTable);
				m_gen_horizontalSlider3.setPaintLabels(true);
				catView.add(createHorizontalFields(INDENT_STRUT,
					m_gen_horizontalSlider3));
				
				// Add Listener
				m_gen_ShowDataValues.addItemListener(this);
				// SetDefaults
				m_gen_horizontalSlider3.setValue(
					m_perspective.getRiserWidth());
				m_gen_ShowMovingAverage.setSelected(
					m_perspective.getStockMovingAverageDisplay());
				m_gen_ShowDataValues.setSelected(
					m_perspective.getDataTextDisplay());
				boolean dataValues = m_gen_ShowDataValues.isSelected();
				m_gen_horizontalSlider2.setEnabled(dataValues);
				m_gen_horizontalSlider1.setEnabled(dataValues);
				m_gen_label1.setEnabled(dataValues);
				m_gen_label2.setEnabled(dataValues);
				if ( dataValues == true ) {
					loadDataTextSliders();
				}
			break;
			case 1:
				m_fivetwo_Show52WeekHighDisplay = new JCheckBox("Show 52 Week High Line");
				catView.add(createHorizontalFields(INDENT_AREA,
						m_fivetwo_Show52WeekHighDisplay));
				m_fivetwo_textField1 = new JTextField();
				m_fivetwo_textField1.setColumns(3);
				m_fivetwo_textField1.setMaximumSize(TEXT_FIELD_SIZE);
				catView.add(createHorizontalFields(INDENT_AREA1,
						m_fivetwo_textField1));
				m_fivetwo_Show52WeekLowDisplay = new JCheckBox("Show 52 Week Low Line");
				catView.add(createHorizontalFields(INDENT_AREA,
						m_fivetwo_Show52WeekLowDisplay));
				m_fivetwo_textField2 = new JTextField();	
				m_fivetwo_textField2.setColumns(3);
				m_fivetwo_textField2.setMaximumSize(TEXT_FIELD_SIZE);
				catView.add(createHorizontalFields(INDENT_AREA1,
						m_fivetwo_textField2));
				
				// add listener
				m_fivetwo_Show52WeekHighDisplay.addItemListener(this);
				m_fivetwo_Show52WeekLowDisplay.addItemListener(this);
				// set defaults
				m_fivetwo_Show52WeekHighDisplay.setSelected(
					m_perspective.getStock52WeekHighDisplay());
				m_fivetwo_Show52WeekLowDisplay.setSelected(
					m_perspective.getStock52WeekLowDisplay());
				// The stored value is shown through Double.toString, so 52 is displayed as "52.0".
				if ( m_perspective.getStock52WeekHighDisplay() == 
					 true ) {
					m_fivetwo_textField1.setEnabled(true);
					if ( m_perspective.isSelectionSeriesRelated() ) {
						m_fivetwo_textField1.setText(
							(new Double(m_perspective.getStock52WeekHighValue())).toString());
					} else {
						m_fivetwo_textField1.setText(
							(new Double(m_perspective.getStock52WeekHighValue())).toString());		
					}
				} else {
					m_fivetwo_textField1.setEnabled(false);
					m_fivetwo_textField1.setText("");
				}
				if ( m_perspective.getStock52WeekLowDisplay() == 
					 true ) {
					m_fivetwo_textField2.setEnabled(true);
					if ( m_perspective.isSelectionSeriesRelated() ) {
						m_fivetwo_textField2.setText(
							(new Double(m_perspective.getStock52WeekLowValue())).toString());
					} else {
						m_fivetwo_textField2.setText(
							(new Double(m_perspective.getStock52WeekLowValue())).toString());
					}
				} else {
					m_fivetwo_textField2.setEnabled(false);
					m_fivetwo_textField2.setText("");
				}
			break;
			case 2:
				m_ticks_SplitRiserAtClose = new JCheckBox("Split Riser at Close Value");
				catView.add(createHorizontalFields(INDENT_AREA,
						m_ticks_SplitRiserAtClose));
				m_ticks_Label1 = new JLabel("Thickness:");
				// Eight entries whose index i maps to a width of i+1 pixels, as used by the
				// default below and by Apply.
				m_ticks_Combo1 = new JComboBox();
				m_ticks_Combo1.setEditable(false);
				m_ticks_Combo1.setMaximumRowCount(5);
				m_ticks_Combo1.addItem("1 Pixel");
				m_ticks_Combo1.addItem("2 Pixels");
				m_ticks_Combo1.addItem("3 Pixels");
				m_ticks_Combo1.addItem("4 Pixels");
				m_ticks_Combo1.addItem("5 Pixels");
				m_ticks_Combo1.addItem("6 Pixels");
				m_ticks_Combo1.addItem("7 Pixels");
				m_ticks_Combo1.addItem("8 Pixels");
				try {
					m_ticks_Combo1.setSelectedIndex(0);
				} catch (IllegalArgumentException e) {
					// Do nothing
				}
				// Add the UI with the label and combobox to catView
				catView.add(createHorizontalFields(INDENT_AREA,
					m_ticks_Label1,
					SPACER,
					m_ticks_Combo1));
				m_ticks_Label2 = new JLabel("Length:");
				catView.add(createHorizontalFields(INDENT_AREA,
					m_ticks_Label2));
				m_ticks_horizontalSlider1 = new JSlider();
				m_ticks_horizontalSlider1.setMajorTickSpacing(10);
				m_ticks_horizontalSlider1.setPaintTicks(true);
				Hashtable<Integer, JLabel> tableitems = new Hashtable<Integer, JLabel>();
				tableitems.put(new Integer(10), new JLabel("Short"));
				tableitems.put(new Integer(90), new JLabel("Long"));
				m_ticks_horizontalSlider1.setLabelTable(tableitems);
				m_ticks_horizontalSlider1.setPaintLabels(true);
				catView.add(createHorizontalFields(INDENT_AREA,
					m_ticks_horizontalSlider1));
				// set defaults
				m_ticks_SplitRiserAtClose.setSelected(
					m_perspective.getStockCloseSplitDisplay());
				// Converts the stored width to a combo index, e.g. width 3 gives index 2. A width
				// of 9 or more gives an index past the end, which throws and is ignored, leaving
				// index 0 selected. A width of 0 gives -1, which clears the selection.
				try {
					m_ticks_Combo1.setSelectedIndex(
						m_perspective.getLineWidth(
							m_perspective.getStockCloseTick())-1);
				} catch (IllegalArgumentException e) {
					// Do nothing
				}
				// Values outside the slider's 0 to 100 range are clamped by the slider's model.
				m_ticks_horizontalSlider1.setValue(m_perspective.getStockTickLength());
			break;
			default:
			break;
		} /* end of switch */
		
		// Add Horizontal row of buttons
		JButton theButton = new JButton("Apply");
		// add listener
		theButton.addActionListener(this);
	
		// Glue on both sides centres the button and puts it at index 1 of this row, where
		// actionPerformed looks for it.
		Box theButtons = Box.createHorizontalBox();
		theButtons.add(Box.createHorizontalGlue());
		theButtons.add(theButton);
		theButtons.add(Box.createHorizontalGlue());
		// Strut, button row, glue: actionPerformed counts back from the end of the page and
		// expects exactly this order.
		catView.add(Box.createVerticalStrut(SPACER));
		catView.add(theButtons);
		catView.add(Box.createVerticalGlue());
	
		return catView;
	} /* end of method */
	
	// Allows you to fill up the space horizontally after the item
	protected Box createHorizontalFields(int indentWidth, Component theItem) {
		Box tmp = Box.createHorizontalBox();
		tmp.add(Box.createHorizontalStrut(indentWidth));
		tmp.add(theItem);
		tmp.add(Box.createHorizontalGlue());	
		
		return tmp;
	} /* end of method */
	
	// Allows you to fill up the space horizontally after the item
	protected Box createHorizontalFields(Dimension indentArea, JComponent theItem1) {
		Box tmp = Box.createHorizontalBox();
		tmp.add(Box.createRigidArea(indentArea));
		tmp.add(theItem1);
		tmp.add(Box.createHorizontalGlue());	
		
		// Top alignment keeps the row's item level with the rigid area inside the horizontal box.
		theItem1.setAlignmentY(JComponent.TOP_ALIGNMENT);
		return tmp;
	} /* end of method */
	
	// Allows you to fill up the space horizontally
	protected Box createHorizontalFields(Dimension indentArea, 
										 JComponent theItem1,
										 int        spacerWidth,
										 JComponent theItem2) {
											
		Box tmp = Box.createHorizontalBox();
		tmp.add(Box.createRigidArea(indentArea));
		tmp.add(theItem1);
		tmp.add(Box.createHorizontalStrut(spacerWidth));
		tmp.add(theItem2);
		tmp.add(Box.createHorizontalGlue());	
		
		theItem1.setAlignmentY(JComponent.TOP_ALIGNMENT);
		theItem2.setAlignmentY(JComponent.TOP_ALIGNMENT);
		
		return tmp;
	} /* end of method */
	
	/** User has pushed the apply button; update the target
	 * according to the new values specified.
	 */
	protected void UniversalApplyButton_Action() {
		// stateChanged keeps this index equal to the selected tab, so Apply writes only the
		// visible page's controls.
		switch(m_currTabIndex) {
			case 0:
				m_perspective.setRiserWidth(
					m_gen_horizontalSlider3.getValue());
				m_perspective.setStockMovingAverageDisplay(
					m_gen_ShowMovingAverage.isSelected());
				m_perspective.setDataTextDisplay(
					m_gen_ShowDataValues.isSelected());
				// The angle and radius are written only when data values are shown, to the
				// per-series or the default setters, using the same choice loadDataTextSliders
				// made when it read them.
				boolean dataValues = m_gen_ShowDataValues.isSelected();
				if ( dataValues == true ) {
					if ( m_perspective.isSelectionSeriesRelated() ) {
						m_perspective.setDataTextAngle(
							m_gen_horizontalSlider1.getValue());
						m_perspective.setDataTextRadius(
							m_gen_horizontalSlider2.getValue());
					} else {
						m_perspective.setDataTextAngleDefault(
							m_gen_horizontalSlider1.getValue());
						m_perspective.setDataTextRadiusDefault(
							m_gen_horizontalSlider2.getValue());
					}
				}
			break;
			case 1:
				// Parsing happens only when the line is shown, so the blank text of a hidden line
				// is never parsed. Empty or non-numeric text is reported and nothing is written.
				Double highValue = null;
				Double lowValue = null;
				try {
					if ( m_fivetwo_Show52WeekHighDisplay.isSelected() == true ) {
						highValue = new Double(m_fivetwo_textField1.getText());
					}
					if ( m_fivetwo_Show52WeekLowDisplay.isSelected() == true ) {
						lowValue = new Double(m_fivetwo_textField2.getText());
					}
				} catch (NumberFormatException e) {
					JOptionPane.showMessageDialog(this,
						"Enter a numeric value for each shown 52 week line.");
					return;
				}
				// Reached only when every shown line parsed, so the flags and values below are
				// written together or not at all.
				m_perspective.setStock52WeekHighDisplay(
					m_fivetwo_Show52WeekHighDisplay.isSelected());
				m_perspective.setStock52WeekLowDisplay(
					m_fivetwo_Show52WeekLowDisplay.isSelected());
				// A hidden line's value is not written, so the Perspective keeps its earlier
				// stored value.
				if ( m_fivetwo_Show52WeekHighDisplay.isSelected() == true ) {
					m_perspective.setStock52WeekHighValue(
						highValue);
				}
				if ( m_fivetwo_Show52WeekLowDisplay.isSelected() == true ) {
					m_perspective.setStock52WeekLowValue(
						lowValue);	
				}
			break;
			case 2:
				m_perspective.setStockCloseSplitDisplay(
					m_ticks_SplitRiserAtClose.isSelected() );
				// Store the selected index as line width of close
				int index = m_ticks_Combo1.getSelectedIndex();
				// For example, "3 Pixels" at index 2 is stored as width 3; a cleared selection
				// (-1) stores 0.
				m_perspective.setLineWidth(
					m_perspective.getStockCloseTick(), index+1);
				m_perspective.setStockTickLength(
					m_ticks_horizontalSlider1.getValue());
			break;
			default:
			break;
		} /* end of switch */
	} /* end of method */
	
	/**
	 * Reads the per-series angle and radius when the selection is series related and the defaults
	 * otherwise. Apply writes back to the matching setters, so the values go back to the place
	 * they were read from.
	 */
	private void loadDataTextSliders() {
		if ( m_perspective.isSelectionSeriesRelated() ) {
			m_gen_horizontalSlider1.setValue(m_perspective.getDataTextAngle());
			m_gen_horizontalSlider2.setValue(m_perspective.getDataTextRadius());
		} else {
			m_gen_horizontalSlider1.setValue(m_perspective.getDataTextAngleDefault());
			m_gen_horizontalSlider2.setValue(m_perspective.getDataTextRadiusDefault());
		}
	} /* end of method */

	// Show Data Values Check Box State Change
	protected void gen_ShowDataValues_ItemStateChanged() {
		// Turning the option off keeps the slider values. Turning it on reloads the per-series
		// or default angle and radius, chosen as at load time.
		boolean theState = m_gen_ShowDataValues.isSelected();
		m_gen_horizontalSlider1.setEnabled(theState);
		m_gen_horizontalSlider2.setEnabled(theState);
		m_gen_label1.setEnabled(theState);
		m_gen_label2.setEnabled(theState);
		if ( theState == true ) {
			loadDataTextSliders();
		}
		// Repaints so the enabled and disabled state of the labels and sliders shows at once.
		this.repaint();
	} /* end of method */

	// 52 Week High Display Check Box State Change
	protected void fivetwo_Show52WeekHighDisplay_ItemStateChanged() {
		// Checking the box fills the field with the stored value, and any earlier entry is lost.
		// Unchecking it blanks and disables the field, so Apply then skips parsing it.
		boolean theState = m_fivetwo_Show52WeekHighDisplay.isSelected();
		if ( theState == true ) {
			m_fivetwo_textField1.setEnabled(true);
			m_fivetwo_textField1.setText(
				(new Double(m_perspective.getStock52WeekHighValue())).toString());		
		} else {
			m_fivetwo_textField1.setEnabled(false);
			m_fivetwo_textField1.setText("");
		}
	} /* end of method */
	
	// 52 Week Low Display Check Box State Change
	protected void fivetwo_Show52WeekLowDisplay_ItemStateChanged() {
		// Works like the high line handler, using the low line's field and stored value.
		boolean theState = m_fivetwo_Show52WeekLowDisplay.isSelected();
		if ( theState == true ) {
			m_fivetwo_textField2.setEnabled(true);
			m_fivetwo_textField2.setText(
				(new Double(m_perspective.getStock52WeekLowValue())).toString());
		} else {
			m_fivetwo_textField2.setEnabled(false);
			m_fivetwo_textField2.setText("");
		}
	} /* end of method */	
} /* end of class */
