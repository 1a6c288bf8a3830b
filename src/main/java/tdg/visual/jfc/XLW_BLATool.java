/*
 * Builds a five-tab Swing control panel whose tabs hold checkboxes, sliders and a combo box for
 * chart settings, loads their values from the editor's Perspective, and writes the selected tab's
 * values back when Apply is pressed. The constructor calls computeBLAToolView once per category;
 * each call creates and fills that category's fields and returns a vertical Box ending in its own
 * Apply row. stateChanged keeps m_currTabIndex in step with the selected tab, and
 * UniversalApplyButton_Action switches on that index to choose which fields to read.
 * itemStateChanged turns the slider groups tied to two checkboxes on and off. A tab's Apply button
 * reaches actionPerformed, and a button passed to setOKButton calls the same apply step while the
 * panel is showing.
 */
package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.util.Hashtable;

import tdg.Attr;
import tdg.PFJEditor;
import tdg.Perspective;

/**
 * This class is the control panel of the BLA tool, it defines
 * different categories within a tabbed pane.	
 * The control attributes are applied via the universal Apply button through
 * the method UniversalApplyButton_Action().
 * Toggling some checkboxes instantly enables or disables the related
 * slider bars and updates their values.
 */
public class XLW_BLATool extends JPanel implements ItemListener, ChangeListener,
    ActionListener {
	
	/**
	 * Chart settings object taken from the editor in the constructor; every tab reads its initial
	 * values from it and UniversalApplyButton_Action writes back to it.
	 */
	protected Perspective           m_perspective;

  /**
   * Each tab's content is the Box returned by computeBLAToolView, which actionPerformed relies on
   * when it casts the selected component.
   */
  protected JTabbedPane           m_categoryTabs;
  /**
   * Index of the tab that shows a text title and whose controls Apply writes; it becomes -1 when
   * getSelectedIndex reports no selection.
   */
  protected int                   m_currTabIndex;
  
  // Constants
  private static final int TAB_HEIGHT = 24;
  /**
   * Tab icons are cropped to TAB_WIDTH - 2 by TAB_HEIGHT - 2, i.e. 22 by 22 pixels.
   */
  private static final int TAB_WIDTH =  24;
  private static final int CONTROL_WIDTH = 258;
  /**
   * 24 * 9 + 4 = 220, so getPreferredSize reports 258 by 220.
   */
  private static final int CONTROL_HEIGHT = (TAB_HEIGHT * 9) + 4;
  
  /**
   * Height of the vertical strut placed between a tab's last control row and its Apply row.
   */
  private static final int SPACER = 5;
  private static final int INDENT_STRUT = 5;

  /**
   * Horizontal offsets of each category's icon in the tab image strip: 336, 360, 384, 408 and 432.
   * There is one entry per category, and it is read by the same index as CATEGORY_TITLE.
   */
  private static final int[] TAB_IMAGE_LOC = {
    (14 * TAB_WIDTH), (15 * TAB_WIDTH), (16 * TAB_WIDTH), 
    (17 * TAB_WIDTH), (18 * TAB_WIDTH) };
  
  /**
   * Entry i names the category built by case i of computeBLAToolView and applied by case i of
   * UniversalApplyButton_Action. It is used as each tab's tooltip and as the title of the selected
   * tab only.
   */
  private static final String[]   CATEGORY_TITLE =
    { "General", "Combos", "Extrude", 			
      "Options", "Options" 
    };

  /**
   * Evaluates to 5 and sets the constructor's loop bound, so TAB_IMAGE_LOC must have at least this
   * many entries.
   */
  private static final int NUM_CATEGORY = CATEGORY_TITLE.length;

  /**
   * Leading rigid area of 5 by 5 used for top-level rows such as the main checkboxes.
   */
  private static final Dimension INDENT_AREA = new Dimension(INDENT_STRUT, 
      INDENT_STRUT);
  /**
   * Leading rigid area of 20 by 5 that indents the labels and sliders placed under a checkbox.
   */
  private static final Dimension INDENT_AREA1 = new Dimension(INDENT_STRUT * 4, 
      INDENT_STRUT);
  /**
   * Integer arithmetic gives 20 by 2 here, because 5 * 2 / 5 is 2.
   */
  private static final Dimension INDENT_AREA2 = new Dimension(INDENT_STRUT * 4, 
      INDENT_STRUT * 2 / 5);
  // General 
  protected JCheckBox  gen_checkbox1;
  protected JCheckBox  gen_checkbox2;
  /**
   * Distance of the data values, which is the data text radius.
   */
  protected HolosSlider gen_horizontalSliderbar1;
  /**
   * Position of the data values as an angle from 0 to 360, which is the data text angle.
   */
  protected HolosSlider gen_horizontalSliderbar2;
 
  protected JLabel    gen_label1;
  protected JLabel    gen_label2;
  
  //Combos
  protected JCheckBox combo_radioButton1;
  protected JCheckBox combo_radioButton2;
  protected JCheckBox combo_radioButton3;
  protected JCheckBox combo_radioButton4;
  /**
   * Adding the four checkboxes to one ButtonGroup makes them mutually exclusive, so they behave
   * like radio buttons.
   */
  protected ButtonGroup	combo_CheckboxGroup1;
  protected JLabel    combo_label1;
  
  //Extrude
  protected JCheckBox  twohalfd_checkbox1;
  /**
   * Depth slider. Its value becomes the depth radius, and a radius of 0 means extrusion is off.
   */
  protected HolosSlider twohalfd_horizontalSliderbar1;
  /**
   * Line thickness slider, limited to the range 1 to 100.
   */
  protected HolosSlider twohalfd_horizontalSliderbar2;
  /**
   * Direction slider, limited to 0 to 180; its value becomes the depth angle.
   */
  protected HolosSlider twohalfd_horizontalSliderbar3;
  protected JLabel    twohalfd_label1;
  protected JLabel    twohalfd_label2;
  protected JLabel    twohalfd_label3;  
  
  //Bar options
  protected JCheckBox  bar_checkbox1;
  /**
   * Holds the resize-bar mode; the user never sees it, so Apply writes back the value that was
   * loaded.
   */
  protected JCheckBox  bar_checkbox2;
  protected HolosSlider bar_horizontalSliderbar1;
  protected HolosSlider bar_horizontalSliderbar2;
  protected JLabel    bar_label1;
  protected JLabel    bar_label2;  
 
  //Options
  protected JCheckBox  line_checkbox1;
  protected JCheckBox  marker_legend;	
  protected JCheckBox  line_checkbox3;
  
  protected JComboBox  marker_choice1;  //Shape Choices
  protected HolosSlider marker_horizontalSliderbar1; //Size Slider Bar
  protected JLabel    line_label2; //Legend		
  protected JLabel    marker_label2; //Shape label 
  protected JLabel    marker_label1; //Size
 
	private transient Image tabImages;

  /**
   * Constructor for XLW_BLATool, generic Toolbox.
   * 
   * @param title String
   * @param inPFJEditor PFJEditor
   */
  public XLW_BLATool(String title, PFJEditor inPFJEditor) {
    super();
    
    // All five tabs read their initial values from this object during the loop below, so it must
    // be set first.
    m_perspective = inPFJEditor.getTDGChart();
    
    Image tabImages = inPFJEditor.getTDGImage("Tabs.gif");
    m_categoryTabs = new JTabbedPane();
    Box theBLATool;
    Image temp;

    // Each pass builds one category's controls, assigns that category's fields, and adds the
    // result as tab currLC0, so tab indexes match category numbers.
    for (int currLC0 = 0; currLC0 < NUM_CATEGORY; currLC0++) {
      theBLATool = computeBLAToolView(currLC0);

      // Crops a 22 by 22 icon starting 2 pixels into each 24-pixel slot at y = 74. For tab 0 the
      // crop starts at x = 336 + 2 = 338.
      temp = createImage(new FilteredImageSource(tabImages.getSource(),
          new CropImageFilter(TAB_IMAGE_LOC[currLC0] + 2, 74, TAB_WIDTH - 2,
          TAB_HEIGHT - 2)));
      
      // Container.add returns the component it was given, so the tab's content is theBLATool
      // itself. The title is null and the category name becomes the tooltip, leaving the tab
      // icon-only until stateChanged gives it a title.
      m_categoryTabs.addTab(null, new ImageIcon(temp), 
      	new JPanel(new BorderLayout()).add(theBLATool),
          CATEGORY_TITLE[currLC0]);
    }
 
    // Set before the change listener is registered, so this first selection does not go through
    // stateChanged, which relies on this index naming the tab that currently holds a title.
    m_currTabIndex = 0;
    m_categoryTabs.setSelectedIndex(m_currTabIndex);
    m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
    m_categoryTabs.addChangeListener(this);
    
    setLayout(new BorderLayout());
    add(m_categoryTabs, BorderLayout.CENTER);
  }

  /**
   * This panel has a custom preferred size.
   * @return Dimension
   */
  public Dimension getPreferredSize() {
    // Fixed at 258 by 220 whatever the content.
    return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
  }

  /**
   * A call to UniversalApplyButton_Action() is added to the listener
   * of the passed in JButton, so that the settings of the current tab are
   * applied when the button is pressed while this panel is showing.
   * @param inOkButton JButton
   */
	public void setOKButton(JButton inOkButton) {
		// The outer button applies only while this panel is on screen, so one shared button does
		// not write settings from a hidden tool.
		inOkButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (isShowing())
					UniversalApplyButton_Action();
			}
		});
	}
  
  /////////////////////////////////////////////////
  // ChangeListener interface
  /////////////////////////////////////////////////

  /**
   * This method handles setting the correct title of the category being
   * displayed.
   * @param e ChangeEvent
   */
  public void stateChanged(ChangeEvent e) {
    // Clears the previous tab's title so that only the selected tab shows text. The -1 check
    // guards against a time when no tab was selected.
    if (m_currTabIndex != -1) {
      m_categoryTabs.setTitleAt(m_currTabIndex, "");
    }
    m_currTabIndex = m_categoryTabs.getSelectedIndex();
    if (m_currTabIndex != -1) {
      m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
    }
    // Changing titles changes the tab widths, so the layout is redone.
    revalidate();
  }

  /**
   * Radius and angle of the selected series when the selection is series-related, the
   * defaults otherwise, matching how Apply writes them back.
   */
  private void loadDataTextSliders() {
    // Series-specific values are used when a series is selected; otherwise the chart-wide defaults
    // are used. UniversalApplyButton_Action uses the same test to pick the setters.
    if (m_perspective.isSelectionSeriesRelated()) {
      gen_horizontalSliderbar1.setValue(m_perspective.getDataTextRadius());
      gen_horizontalSliderbar2.setValue(m_perspective.getDataTextAngle());
    }
    else {
      gen_horizontalSliderbar1.setValue(m_perspective.getDataTextRadiusDefault());
      gen_horizontalSliderbar2.setValue(m_perspective.getDataTextAngleDefault());
    }
  }

  /////////////////////////////////////////////////
  // ItemListener interface
  /////////////////////////////////////////////////

  /**
   * Enables or disables the slider bars that belong to the "Show Data Values"
   * and "Use 3D Extrusion Effect" checkboxes and updates their values.	
   * @param e ItemEvent
   */
  public void itemStateChanged(ItemEvent e) {
    Object source = e.getSource();
    boolean bTemp;
    
    // When "Show Data Values" is turned on, its two sliders are reloaded from the perspective.
    // When it is turned off, both are disabled and reset to 0.
    if (source == gen_checkbox2) {
      bTemp = gen_checkbox2.isSelected();
      gen_horizontalSliderbar2.setEnabled(bTemp);
      gen_horizontalSliderbar1.setEnabled(bTemp);
      if (bTemp) {
	      loadDataTextSliders();
      } 
      else {
	      gen_horizontalSliderbar1.setValue(0);
    	  gen_horizontalSliderbar2.setValue(0);
      }
    } 
    else if (source == twohalfd_checkbox1) {//CheckBox
      bTemp = twohalfd_checkbox1.isSelected();
      twohalfd_horizontalSliderbar1.setEnabled(bTemp);	
      twohalfd_horizontalSliderbar2.setEnabled(bTemp);	
      twohalfd_horizontalSliderbar3.setEnabled(bTemp);			
      if (bTemp) {
        // A stored radius of 0 means extrusion is off, so turning it on starts from the
        // DepthRadius attribute default rather than 0.
        if (m_perspective.getDepthRadius() == 0) {
          //Default depth radius
          Integer radiusInt = (Integer) Attr.getAttr(Attr.DepthRadius)
              .getDefault();
          twohalfd_horizontalSliderbar1.setValue(radiusInt.intValue());
        } 
        else {  //Picks the radius from Attributer in store
          twohalfd_horizontalSliderbar1.setValue(m_perspective.getDepthRadius());
        }
        // Line thickness and direction are reloaded as stored, with no default fallback.
        twohalfd_horizontalSliderbar2.setValue(m_perspective.getDataLineThickness());
        twohalfd_horizontalSliderbar3.setValue(m_perspective.getDepthAngle());
      } 
      else {
        // JSlider clamps values to its minimum, so line thickness (minimum 1) shows 1 rather than
        // 0.
        twohalfd_horizontalSliderbar1.setValue(0);
        twohalfd_horizontalSliderbar2.setValue(0);
        twohalfd_horizontalSliderbar3.setValue(0);
      }
    }
    // Repainted once after any checkbox event, including events from sources that match neither
    // branch.
    repaint();
  } //itemStateChanged()

  /////////////////////////////////////////////////
  // ActionListener interface
  /////////////////////////////////////////////////

  /**
   * The Button Apply is checked in this method.
   * Receives ActionEvents from the UniversalApplyButton.
   * @param e ActionEvent
   */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();

    // This cast works because each tab's content is the Box from computeBLAToolView.
    Box currBLABox = (Box)m_categoryTabs.getSelectedComponent();

    // Every tab Box ends with the spacer strut, the button row and the vertical glue, so the
    // button row is second from the end. The General tab has 6 control rows, 9 components in all,
    // so index 7.
    int buttonIndex = currBLABox.getComponentCount() - 2;

    Component currApplyButton = null;

    Container buttonRow =  (Container)currBLABox.getComponent(buttonIndex);
    // Inside the row, index 0 is the leading glue and index 1 is the Apply button. This mirrors
    // how computeBLAToolView adds them.
    currApplyButton = buttonRow.getComponent(1);
    
    // Every tab's Apply button shares this listener, so only the button of the visible tab
    // triggers the apply.
    if (source == currApplyButton) {
      UniversalApplyButton_Action();
    }
  }

  //////////////////////////////////////////////////////////////
  // PROTECTED METHODS
  //////////////////////////////////////////////////////////////

  /**
   * This method is used for initializing and allocating memory for each
   * category's control items.
   * @param theCategory int
   * @return Box
   */
  protected Box computeBLAToolView(int theCategory) {
    // Rows are stacked top to bottom in the order they are added, and the Apply row is always
    // appended last after the switch.
    Box boxTemp = Box.createVerticalBox();
    Box   theControl;

    switch (theCategory) {
      case 0: //General Tab
      {
        // Shown and applied without any dependent controls.
        gen_checkbox1 = new JCheckBox("Draw From Zero Line");
        theControl = createHorizontalFields(INDENT_AREA,gen_checkbox1);
        boxTemp.add(theControl);

        gen_checkbox2 = new JCheckBox("Show Data Values");
        theControl = createHorizontalFields(INDENT_AREA,gen_checkbox2);
        boxTemp.add(theControl);	
        
        gen_label2 = new JLabel("Position:",SwingConstants.RIGHT);
        theControl = createHorizontalFields(INDENT_AREA1,gen_label2);
        boxTemp.add(theControl);         
        
        // Angle slider from 0 to 360, starting at 0, with labelled ticks every 90 and minor ticks
        // every 45.
        gen_horizontalSliderbar2 =  new HolosSlider(this, JSlider.HORIZONTAL, 0, 360, 0); 
        gen_horizontalSliderbar2.setMajorTickSpacing(90);
        gen_horizontalSliderbar2.setMinorTickSpacing(45);
        gen_horizontalSliderbar2.setPaintTicks(true);
        gen_horizontalSliderbar2.setPaintLabels(true);
        theControl = createHorizontalFields(INDENT_AREA1,gen_horizontalSliderbar2);
        boxTemp.add(theControl);	

        gen_label1 = new JLabel("Distance:",SwingConstants.RIGHT);
        theControl = createHorizontalFields(INDENT_AREA1,gen_label1);
        boxTemp.add(theControl);        
        
        // The no-argument JSlider uses the range 0 to 100 with value 50. This default range is
        // shared by every slider built this way.
        gen_horizontalSliderbar1 = new HolosSlider(this);
        gen_horizontalSliderbar1.setMajorTickSpacing(10);
        gen_horizontalSliderbar1.setMinorTickSpacing(5);
        gen_horizontalSliderbar1.setPaintTicks(true);
        gen_horizontalSliderbar1.setPaintLabels(true);
        theControl = createHorizontalFields(INDENT_AREA1,gen_horizontalSliderbar1);
        boxTemp.add(theControl);        
 
        //Added ItemListeners
        gen_checkbox2.addItemListener(this);  //Listens for checkbox events
        
        //Set Initial Values
        gen_checkbox1.setSelected(m_perspective.getScaleFromZero());
        // The item listener is already registered, so selecting the box here also runs
        // itemStateChanged. Both sliders must therefore exist before this line.
        gen_checkbox2.setSelected(m_perspective.getDataTextDisplay());
        
        // When data values are hidden, the sliders are only disabled and keep their construction
        // values, so they show 0 and 50 until the box is checked.
        if (m_perspective.getDataTextDisplay()) {
	        gen_horizontalSliderbar2.setEnabled(true);	
    	    gen_horizontalSliderbar1.setEnabled(true);
			loadDataTextSliders();
        } 
        else {
	        gen_horizontalSliderbar2.setEnabled(false);	
    	    gen_horizontalSliderbar1.setEnabled(false);
        }
		break;
      }
      case 1: {  //Combos Tab
        combo_label1 = new JLabel("Show Selected Series as...");
        theControl = createHorizontalFields(INDENT_AREA, combo_label1);
        boxTemp.add(theControl);     
		
		// A new group is made on each build, and it holds only these four boxes.
		combo_CheckboxGroup1 = new ButtonGroup();
 		combo_radioButton1 = new JCheckBox("Bar", false);
		combo_CheckboxGroup1.add(combo_radioButton1);
        theControl = createHorizontalFields(INDENT_AREA1,combo_radioButton1);
        boxTemp.add(theControl);
        combo_radioButton2 = new JCheckBox("Line", false);
		combo_CheckboxGroup1.add(combo_radioButton2);
        theControl = createHorizontalFields(INDENT_AREA1,combo_radioButton2);
        boxTemp.add(theControl);
        combo_radioButton3 = new JCheckBox("Area", false);
		combo_CheckboxGroup1.add(combo_radioButton3);
        theControl = createHorizontalFields(INDENT_AREA1,combo_radioButton3);
        boxTemp.add(theControl);         
		combo_radioButton4 = new JCheckBox("Default for Chart Type", false);
		combo_CheckboxGroup1.add(combo_radioButton4);
        theControl = createHorizontalFields(INDENT_AREA1,combo_radioButton4);
        boxTemp.add(theControl);    
  		
  		// Series type choices only mean something for a selected series, so all four boxes are
  		// greyed out otherwise.
  		boolean enabled = m_perspective.isSelectionSeriesRelated();	
  		combo_radioButton1.setEnabled(enabled);
  		combo_radioButton2.setEnabled(enabled);
  		combo_radioButton3.setEnabled(enabled);
  		combo_radioButton4.setEnabled(enabled);
  		
  		// Series types: 0 = default, 1 = bar, 2 = line, 3 = area
  		switch ( m_perspective.getSeriesType()) {
  		
  		// Type 0 is always checked. Types 1 to 3 pass enabled as the selected flag, so with no
  		// series selected none of the boxes ends up checked. A type outside 0 to 3 leaves the
  		// group empty.
  		case 0:
  			combo_CheckboxGroup1.setSelected(combo_radioButton4.getModel(), true);
  			break;
  		case 1:
  			combo_CheckboxGroup1.setSelected(combo_radioButton1.getModel(), enabled);
  			break;
  		case 2:
  			combo_CheckboxGroup1.setSelected(combo_radioButton2.getModel(), enabled);
  			break;
  		case 3:
  			combo_CheckboxGroup1.setSelected(combo_radioButton3.getModel(), enabled);
  			break;
  		}
          		
  		break;
  		}
      case 2: {  //3D Extrude Tab
        twohalfd_checkbox1 = new JCheckBox("Use 3D Extrusion Effect");
        theControl = createHorizontalFields(INDENT_AREA,twohalfd_checkbox1);
        boxTemp.add(theControl);

		//3D Extrude Direction Slider Bar
        twohalfd_label3 = new JLabel("Direction:",SwingConstants.RIGHT);
        theControl = createHorizontalFields(INDENT_AREA1,twohalfd_label3);
        boxTemp.add(theControl);        
        
        // Direction slider from 0 to 180. The labels at 5, 90 and 175 replace numeric tick labels.
        twohalfd_horizontalSliderbar3 = new HolosSlider(this, JSlider.HORIZONTAL, 0, 180, 0); 
		twohalfd_horizontalSliderbar3.setMajorTickSpacing(90);
        twohalfd_horizontalSliderbar3.setMinorTickSpacing(45);
        twohalfd_horizontalSliderbar3.setPaintTicks(true);
        Hashtable <Integer,JLabel>labelTable = new Hashtable<Integer,JLabel>();
        labelTable.put(new Integer( 5 ), new JLabel("Left") );
        labelTable.put(new Integer( 90 ), new JLabel("Middle") );
        labelTable.put(new Integer( 175 ), new JLabel("Right") );
        twohalfd_horizontalSliderbar3.setLabelTable( labelTable );
        twohalfd_horizontalSliderbar3.setPaintLabels(true);
        theControl = createHorizontalFields(INDENT_AREA1,twohalfd_horizontalSliderbar3);
        boxTemp.add(theControl);
        
		//3D Extrude Depth Slider Bar
        twohalfd_label1 = new JLabel("Depth:",SwingConstants.RIGHT);
        theControl = createHorizontalFields(INDENT_AREA1,twohalfd_label1);
        boxTemp.add(theControl);        
        
        // Uses the default 0 to 100 range. Values of 0 disable extrusion when applied, because the
        // checkbox decides whether the radius is written.
        twohalfd_horizontalSliderbar1 = new HolosSlider(this);
        twohalfd_horizontalSliderbar1.setMajorTickSpacing(10);
        twohalfd_horizontalSliderbar1.setMinorTickSpacing(5);
        twohalfd_horizontalSliderbar1.setPaintTicks(true);
        labelTable = new Hashtable<Integer,JLabel>();
        labelTable.put(new Integer( 10 ), new JLabel("Shallow") );
        labelTable.put(new Integer( 95 ), new JLabel("Deep") );
        twohalfd_horizontalSliderbar1.setLabelTable( labelTable );
        twohalfd_horizontalSliderbar1.setPaintLabels(true);
        theControl = createHorizontalFields(INDENT_AREA1,twohalfd_horizontalSliderbar1);
        boxTemp.add(theControl);

		//Line Thickness Bar 
		twohalfd_label2 = new JLabel("Line Thickness:", SwingConstants.RIGHT);
        theControl = createHorizontalFields(INDENT_AREA1,twohalfd_label2);
        boxTemp.add(theControl); 
        // Minimum 1, so this slider cannot show or return 0.
        twohalfd_horizontalSliderbar2 = new HolosSlider(this, JSlider.HORIZONTAL, 1, 100, 1); 
		twohalfd_horizontalSliderbar2.setMajorTickSpacing(10);
        twohalfd_horizontalSliderbar2.setMinorTickSpacing(5);
        twohalfd_horizontalSliderbar2.setPaintTicks(true);
        labelTable = new Hashtable<Integer,JLabel>();
        labelTable.put(new Integer( 5 ), new JLabel("Thin") );
        labelTable.put(new Integer( 95 ), new JLabel("Thick") );
        twohalfd_horizontalSliderbar2.setLabelTable( labelTable );
        twohalfd_horizontalSliderbar2.setPaintLabels(true);
        theControl = createHorizontalFields(INDENT_AREA1,twohalfd_horizontalSliderbar2);
        boxTemp.add(theControl);
        
        //Added checkbox events
       twohalfd_checkbox1.addItemListener(this);
        
  		//Set Initial Values
  		twohalfd_checkbox1.setSelected(m_perspective.getDepthRadius() > 0);
  		// The box is checked only when the stored radius is above 0. Because the listener is
  		// already registered, checking it here also runs itemStateChanged, which has all three
  		// sliders available by this point.
  		boolean enabled = twohalfd_checkbox1.isSelected();
		twohalfd_horizontalSliderbar1.setEnabled(enabled);	
		twohalfd_horizontalSliderbar2.setEnabled(enabled);	
		twohalfd_horizontalSliderbar3.setEnabled(enabled);			
		// When extrusion is off, the sliders keep their construction values: 0, 1 and 50.
		if (enabled) {
	        twohalfd_horizontalSliderbar1.setValue(m_perspective.getDepthRadius());
			twohalfd_horizontalSliderbar2.setValue(m_perspective.getDataLineThickness());
			twohalfd_horizontalSliderbar3.setValue(m_perspective.getDepthAngle());
		}
        break;
      }
      case 3: { //Options Tab
        // The pictograph flag is read and written with no dependent controls.
        bar_checkbox1 = new JCheckBox("Show as Pictograph");
        theControl = createHorizontalFields(INDENT_AREA,bar_checkbox1);
        boxTemp.add(theControl);

        // Created for its value only, not added to the panel
        bar_checkbox2 = new JCheckBox("Enable Bar Resizing with CTRL+Resize");
        
        bar_label1 = new JLabel("Width:",SwingConstants.RIGHT);
        theControl = createHorizontalFields(INDENT_AREA1,bar_label1);
        boxTemp.add(theControl);
         
		// Width uses the default 0 to 100 range and is applied as the riser width.
		bar_horizontalSliderbar1 = new HolosSlider(this);
        bar_horizontalSliderbar1.setMajorTickSpacing(10);
        bar_horizontalSliderbar1.setMinorTickSpacing(5);
        bar_horizontalSliderbar1.setPaintTicks(true);
        Hashtable <Integer,JLabel>labelTable = new Hashtable<Integer,JLabel>();
        labelTable.put(new Integer( 10 ), new JLabel("Narrow") );
        labelTable.put(new Integer( 95 ), new JLabel("Wide") );
        bar_horizontalSliderbar1.setLabelTable( labelTable );
        bar_horizontalSliderbar1.setPaintLabels(true);

        theControl = createHorizontalFields(INDENT_AREA1,bar_horizontalSliderbar1);
        boxTemp.add(theControl);
        
        bar_label2 = new JLabel("Spacing:",SwingConstants.RIGHT);
        theControl = createHorizontalFields(INDENT_AREA1,bar_label2);
        boxTemp.add(theControl);
        
        bar_horizontalSliderbar2 = new HolosSlider(this);
        bar_horizontalSliderbar2.setMajorTickSpacing(10);
        bar_horizontalSliderbar2.setMinorTickSpacing(5);
        bar_horizontalSliderbar2.setPaintTicks(true);
        labelTable = new Hashtable<Integer,JLabel>();
        labelTable.put(new Integer( 5 ), new JLabel("Close") );
        labelTable.put(new Integer( 95 ), new JLabel("Far") );
        bar_horizontalSliderbar2.setLabelTable( labelTable );
        bar_horizontalSliderbar2.setPaintLabels(true);

        theControl = createHorizontalFields(INDENT_AREA1,bar_horizontalSliderbar2);
        boxTemp.add(theControl);

    	// The bar options have no item listener, so all four controls stay enabled whatever the
    	// checkbox state.
    	bar_checkbox1.setSelected(m_perspective.getDisplayBarAsPictograph());
    	
    	// This value is never shown, so Apply returns it to setResizeBarMode unchanged.
    	bar_checkbox2.setSelected(m_perspective.getResizeBarMode());
    		
    	// Width and spacing are loaded as stored. JSlider clamps any value outside 0 to 100 to the
    	// nearest end.
    	bar_horizontalSliderbar1.setValue(m_perspective.getRiserWidth());
    	bar_horizontalSliderbar2.setValue(m_perspective.getRiserBarGroupSpacing());
    
        break;
      }
      case 4: { //Options Tab
        line_checkbox1 = new JCheckBox("Show Markers");
        theControl = createHorizontalFields(INDENT_AREA,line_checkbox1);
        boxTemp.add(theControl);
        
        marker_label2 = new JLabel("Marker Shape:",SwingConstants.RIGHT);
        theControl = createHorizontalFields(INDENT_AREA1,marker_label2);
        boxTemp.add(theControl);

        marker_label2.setAlignmentY(LEFT_ALIGNMENT);	
		// Item position is the marker shape code: setSelectedIndex uses the stored shape, and
		// Apply writes getSelectedIndex, so the order here must match those codes.
		marker_choice1 = new JComboBox();
		marker_choice1.setAlignmentY(LEFT_ALIGNMENT);
		marker_choice1.setEditable(false);
        marker_choice1.addItem("No Marker");
		marker_choice1.addItem("Square");
		marker_choice1.addItem("Circle");
		marker_choice1.addItem("Diamond");
		marker_choice1.addItem("Plus");
		marker_choice1.addItem("Triangle Down");
		marker_choice1.addItem("Triangle Up");
		
        theControl = createHorizontalFields(INDENT_AREA1,marker_choice1);
        boxTemp.add(theControl);
 	
 		marker_label1 = new JLabel("Marker Size:",SwingConstants.RIGHT);
        theControl = createHorizontalFields(INDENT_AREA1,marker_label1);
        boxTemp.add(theControl);
        
        marker_horizontalSliderbar1 = new HolosSlider(this);
        marker_horizontalSliderbar1.setMajorTickSpacing(10);
        marker_horizontalSliderbar1.setMinorTickSpacing(5);
        marker_horizontalSliderbar1.setPaintTicks(true);
        Hashtable <Integer,JLabel>labels = new Hashtable<Integer,JLabel>();
        labels.put(new Integer( 5 ), new JLabel("Small") );
        labels.put(new Integer( 95 ), new JLabel("Large") );
        marker_horizontalSliderbar1.setLabelTable( labels );
        marker_horizontalSliderbar1.setPaintLabels(true);

        theControl = createHorizontalFields(INDENT_AREA1,marker_horizontalSliderbar1);
        boxTemp.add(theControl);
        
 		marker_legend = new JCheckBox("Use Marker Shapes on Legend");
        theControl = createHorizontalFields(INDENT_AREA, marker_legend);
        boxTemp.add(theControl); 		
        
 		line_checkbox3 = new JCheckBox("Show Lines");
        theControl = createHorizontalFields(INDENT_AREA, line_checkbox3);
        boxTemp.add(theControl);

		
        // Shape is per series, so without a series selection the combo shows item 0 and Apply
        // leaves the shape alone.
        if (m_perspective.isSelectionSeriesRelated()) {
		  try {
		  	marker_choice1.setSelectedIndex(m_perspective.getMarkerShape());
		  }
		  catch(IllegalArgumentException e) {
		  	// JComboBox rejects an index outside its items with IllegalArgumentException. A stored
		  	// shape of 7 or more therefore shows as "No Marker".
		  	marker_choice1.setSelectedIndex(0);
		  }
		}
		else {
			marker_choice1.setSelectedIndex(0);
		}
		// These four settings are loaded and applied whether or not a series is selected.
		line_checkbox1.setSelected(m_perspective.getMarkerDisplay());
        marker_horizontalSliderbar1.setValue(m_perspective.getMarkerSize());
        marker_legend.setSelected(m_perspective.getUseSeriesShapes());
        line_checkbox3.setSelected(m_perspective.getConnectLineMarkers());
        break;
      }
    }

    // Build the control buttons box
    Box theButtons = Box.createHorizontalBox();

    // Each tab gets its own Apply button, and all of them route to actionPerformed, which accepts
    // only the visible tab's button.
    JButton applyButton = new JButton("Apply");
    applyButton.addActionListener(this);
    // Glue on both sides centres the button and keeps it at index 1 of the row, which
    // actionPerformed depends on.
    theButtons.add(Box.createHorizontalGlue());
    theButtons.add(applyButton);
    theButtons.add(Box.createHorizontalGlue());
    
    // The trailing vertical glue takes up extra height so the rows stay packed at the top.
    boxTemp.add(Box.createVerticalStrut(SPACER));
    boxTemp.add(theButtons);
    boxTemp.add(Box.createVerticalGlue());
    return boxTemp;
  }

  /**
   * Support for getting checkboxes to work within rows whose container
   * is a Box using BoxLayout.
   * Whatever component is created should be added within Strut and Glue margins.
   * Specifically, this method returns a horizontal box (Box.createHorizontalBox())
   * which contains: horizontal strut + theComp + horizontal glue
   * This box can then be added to the caller's panel layout.
   * This method should be only used for returning one component at a time.
   * @param stutt int
   * @param theComp Component
   * @return Box
   */
  protected Box createHorizontalFields(int stutt, Component theComp) {
    // The strut fixes the left indent to stutt pixels, and the trailing glue absorbs extra width
    // so the component sits at the left.
    Box theBox = Box.createHorizontalBox();
    theBox.add(Box.createHorizontalStrut(stutt));
    theBox.add(theComp);
    theBox.add(Box.createHorizontalGlue());
    return (theBox);
  }
  
  /**
   * Used by every row in this class. The rigid area sets both the indent width and a minimum row
   * height.
   */
  protected Box createHorizontalFields(Dimension stutt, JComponent theComp) {
    Box theBox = Box.createHorizontalBox();
    theBox.add(Box.createRigidArea(stutt));
    theBox.add(theComp);
    theBox.add(Box.createHorizontalGlue());
    // LEFT_ALIGNMENT is 0.0f, which as a Y alignment lines the component up with the top of its
    // row.
    theComp.setAlignmentY(LEFT_ALIGNMENT);	
    return (theBox);
  }  

  /**
   * Similar to createHorizontalFields, returns a Box object whose layout is
   * along the X-axis and for adding two components side-by-side.
   * @param stutt Dimension
   * @param theComp1 JComponent
   * @param interval int
   * @param theComp2 JComponent
   * @return Box
   */
  protected Box createHorizontalFields(Dimension stutt, JComponent theComp1,
      int interval, JComponent theComp2) {
    // Puts the first component at the indent and the second interval pixels after it, with glue
    // keeping both on the left.
    Box theBox = Box.createHorizontalBox();
    theBox.add(Box.createRigidArea(stutt));
    theBox.add(theComp1);
    theBox.add(Box.createHorizontalStrut(interval));
    theBox.add(theComp2);
    theBox.add(Box.createHorizontalGlue());
    theComp1.setAlignmentY(LEFT_ALIGNMENT);
    theComp2.setAlignmentY(LEFT_ALIGNMENT);
    return (theBox);
  }  
  
  /**
   * Applies the settings of the currently selected tab to the perspective.
   */
  protected void UniversalApplyButton_Action() {
    // The index comes from stateChanged, so only the visible tab's controls are written. A value
    // of -1 falls to the default and writes nothing.
    switch (m_currTabIndex) {
      case 0://General
	    // Both general checkboxes are written every time. Radius and angle are written only while
	    // data values are shown, to the series or default setters chosen by the same test as
	    // loadDataTextSliders.
	    m_perspective.setScaleFromZero(gen_checkbox1.isSelected());
		m_perspective.setDataTextDisplay(gen_checkbox2.isSelected());
		if (gen_checkbox2.isSelected()) {
			if (m_perspective.isSelectionSeriesRelated()) {
				m_perspective.setDataTextRadius(gen_horizontalSliderbar1.getValue());
				m_perspective.setDataTextAngle(gen_horizontalSliderbar2.getValue());	
			}
			else {
				m_perspective.setDataTextRadiusDefault(gen_horizontalSliderbar1.getValue());
				m_perspective.setDataTextAngleDefault(gen_horizontalSliderbar2.getValue());	
			}
		}	
        break;
      case 1://Combos
    	if (m_perspective.isSelectionSeriesRelated()) {
			if (combo_CheckboxGroup1.getSelection().equals(combo_radioButton4.getModel()) )
				m_perspective.setSeriesType(0);
			else if (combo_CheckboxGroup1.getSelection().equals(combo_radioButton1.getModel()) )
				m_perspective.setSeriesType(1);
			else if (combo_CheckboxGroup1.getSelection().equals(combo_radioButton2.getModel()) )
				m_perspective.setSeriesType(2);
			else  if (combo_CheckboxGroup1.getSelection().equals(combo_radioButton3.getModel()) )
				m_perspective.setSeriesType(3);
		}	
		break;
	  case 2: //3D Extrude
	  	// Checked writes depth, thickness and angle. Unchecked writes only a radius of 0, which is
	  	// how the extrusion checkbox state is stored.
	  	if (twohalfd_checkbox1.isSelected()) {        
	      m_perspective.setDepthRadius(twohalfd_horizontalSliderbar1.getValue());
		  m_perspective.setDataLineThickness(twohalfd_horizontalSliderbar2.getValue());
		  m_perspective.setDepthAngle(twohalfd_horizontalSliderbar3.getValue());
		}
		else 
		  m_perspective.setDepthRadius(0);	
				
        break;	
      case 3: //Bar options
    	// All four bar settings are written together, including the hidden resize flag.
    	m_perspective.setDisplayBarAsPictograph(bar_checkbox1.isSelected());
    	m_perspective.setResizeBarMode(bar_checkbox2.isSelected());
    	
    	m_perspective.setRiserWidth(bar_horizontalSliderbar1.getValue());
    	m_perspective.setRiserBarGroupSpacing(bar_horizontalSliderbar2.getValue());
    		
        break;
      case 4: //Options
        	m_perspective.setMarkerDisplay(line_checkbox1.isSelected());
        	m_perspective.setMarkerSize(marker_horizontalSliderbar1.getValue());
			// Shape is written only for a selected series, matching how the combo was loaded in
			// computeBLAToolView.
			if (m_perspective.isSelectionSeriesRelated()) {
		  		m_perspective.setMarkerShape(marker_choice1.getSelectedIndex());
			}
			m_perspective.setUseSeriesShapes(marker_legend.isSelected());
			m_perspective.setConnectLineMarkers(line_checkbox3.isSelected());		
			
        break;
      default:
				
        break;	
    }
  }


  /**
   * Slider that reimplements the paint() method. 	
   * After the first paint it schedules one more repaint, so that the slider
   * value is painted correctly when the tool panel is created or when
   * switching between tabs.
   */
	
  static class HolosSlider extends JSlider {
    /**
     * Tool panel this slider was created for.
     */
    private XLW_BLATool owner;
		/**
		 * True until the first paint completes. Each slider has its own flag, so each gets one
		 * extra repaint.
		 */
		boolean firstrun; 	
				
    /**
     * Default JSlider: horizontal, 0 to 100, value 50.
     */
    HolosSlider(XLW_BLATool owner) {
    	super();
    	this.owner = owner;
    	this.owner = owner;
    	firstrun = true;
    }

    /**
     * Orientation, minimum, maximum and initial value, passed through to JSlider in that order.
     */
    HolosSlider(XLW_BLATool owner, int orient, int a, int b, int c) {
    	super(orient, a, b, c);
    	this.owner = owner;
    	this.owner = owner;
    	firstrun = true;
    }		
			
    /**
     * The extra repaint is queued with invokeLater, so it runs on the event thread after the
     * current paint has finished.
     */
    public void paint(Graphics g) {
    	super.paint(g);

		// The extra repaint is queued with invokeLater and only after the
		// first paint, so it does not trigger endless repainting.
    	if (firstrun)
			SwingUtilities.invokeLater(
			new Runnable() { public void run() {	HolosSlider.this.repaint();}});       
    	
    	// Cleared on every paint, so only the first paint queues the extra repaint.
    	firstrun = false;
    }
  }
}
