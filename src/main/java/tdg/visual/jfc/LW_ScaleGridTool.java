/*
 * Builds a tabbed internal frame that edits the general side, label, grid and scale settings of
 * one chart axis, chosen by the integer given to the constructor. The constructor calls
 * computeScaleGridView once per tab. That call creates the tab's widgets into shared fields, fills
 * them from the Perspective's current values and ends the tab with its own Apply button.
 * actionPerformed reads the same fields back and writes them to the Perspective through per-axis
 * setters, choosing the branch by selected tab index and axis number. Item listeners keep
 * dependent controls consistent, the tab listener moves the visible title to the selected tab, and
 * perspective events enable or disable the Grids and Scale tabs.
 */
package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.JTextComponent;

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

import tdg.Perspective;
import tdg.event.TDGEvent;
import tdg.event.TDGEventManager;
import tdg.event.TDGListener;

/**
 *
 * This is the internal control for changing axes scales, labels and grids.
**/
public class LW_ScaleGridTool extends JInternalFrame
    implements TDGListener, ChangeListener, ItemListener, ActionListener {

  // Numbers to specify which tab component we want to display images for
  private static int  TAB_HEIGHT       = 24;
  /**
   * Tab icons are square cells of 24 by 24 pixels in the shared strip image; the crop below trims
   * 2 pixels from the left and top edges and takes 22 pixels in each direction.
   */
  private static int  TAB_WIDTH        = 24;
  /**
   * Horizontal pixel offset of each tab's icon cell in the strip, indexed like CATEGORY_TITLE; for
   * example the Grids tab at index 2 starts at 35 * 24 = 840, so its crop begins at x = 842.
   */
  private static int[] TAB_IMAGE_LOC   = {32 * LW_ScaleGridTool.TAB_WIDTH,
                                        34 * LW_ScaleGridTool.TAB_WIDTH,
                                        35 * LW_ScaleGridTool.TAB_WIDTH,
                                        33 * LW_ScaleGridTool.TAB_WIDTH};

  /**
   * Indexed by tab position; each entry is the tab's tooltip and is also set as the title of
   * whichever tab is selected, so its order must match the tab order built by
   * computeScaleGridView.
   */
  private static String[] CATEGORY_TITLE = {"General", "Labels", "Grids",
                                            "Scale"};
  /**
   * Four tabs at most; the constructor lowers its local copy to three for axes 2 and 3, which
   * drops the Scale tab at index 3.
   */
  private static int NUM_CATEGORY = LW_ScaleGridTool.CATEGORY_TITLE.length;
  private static int CONTROL_WIDTH = 238;
  /**
   * getPreferredSize returns this fixed 238 by 300 size whatever the tab contents.
   */
  private static int CONTROL_HEIGHT = 300;
  /**
   * Pixel gap used both as the vertical strut above each Apply row and as the horizontal gap
   * between a label and its field.
   */
  private static int SPACER = 5;
  private static int INDENT_STRUT = 5;
  /**
   * INDENT_AREA indents top-level checkboxes by 5 pixels, INDENT_AREA1 indents their dependent
   * controls by 20 pixels, and TEXT_FIELD_SIZE caps the numeric entry fields so a horizontal Box
   * does not stretch them.
   */
  private static Dimension INDENT_AREA = new Dimension(5,5);
  private static Dimension INDENT_AREA1 = new Dimension(20,5);
  private static Dimension TEXT_FIELD_SIZE = new Dimension(30,15);

  // instance data
  protected Perspective              m_perspective;
  /**
   * The code handles the values 0, 1, 2, 3 and 4, each routed to its own family of Perspective
   * getters and setters (Y1, Y2, O1, O2 and X1 in that order); 2 and 3 get a reduced set of
   * controls and no Scale tab.
   */
  protected int                      m_axis; // which axis are we editing
  protected JTabbedPane              m_categoryTabs;
  /**
   * Index of the tab whose title is shown and whose settings the Apply handler writes; -1 while
   * the tabbed pane reports no selection.
   */
  protected int                      m_currTabIndex;

  // access point to checkboxes and textfields
  protected JCheckBox                chkDescendingAxis;
  /**
   * These three checkboxes share Group1, so they behave as radio buttons and at most one is
   * selected; from bottom/left to both they stand for side values 0, 1 and 2.
   */
  protected JCheckBox                radAxisBothSides;
  protected JCheckBox                radAxisRightSide;
  protected JCheckBox                radAxisLeftSide;

  /**
   * Created only for axes other than 2 and 3, so they stay null on those axes.
   */
  protected JCheckBox                axis_line;
  protected JCheckBox                zero_line;
  /**
   * Groups of checkboxes: Group1 for the axis side, Group2 for major grid auto/manual, Group3 for
   * minor grid auto/manual.
   */
  protected ButtonGroup              Group1;

  /**
   * The auto and manual checkboxes of each grid kind act as radio buttons through Group2 or
   * Group3; they and the two step fields exist only for axes 0, 1 and 4.
   */
  protected JCheckBox                chkMajorGridDisplay;
  protected JCheckBox                radMajorGridsAuto;
  protected JCheckBox                radMajorGridsManual;
  protected JCheckBox                radMinorGridsAuto;
  protected JCheckBox                radMinorGridsManual;
  protected JCheckBox                chkMinorGridDisplay;
  protected JTextField               txtMajorGridStep;
  protected JTextField               txtMinorGridStep;
  /**
   * Both style combos hold five entries whose selected index is what Apply stores as the grid
   * style.
   */
  protected JComboBox                cmbMajorGridStyle;
  protected JComboBox                cmbMinorGridStyle;
  protected ButtonGroup              Group2;
  protected ButtonGroup              Group3;

  /**
   * All Scale fields are built only on the Scale tab, which exists only for axes other than 2 and
   * 3.
   */
  protected JCheckBox                chkScaleIncludeZero;
  protected JCheckBox                chkLogScale;
  protected JCheckBox                chkManualMin;
  protected JCheckBox                chkManualMax;
  /**
   * Limits entered as decimal text; Apply parses both with Double.valueOf.
   */
  protected JTextField               txtMaxValue;
  protected JTextField               txtMinValue;

  protected JCheckBox                chkDisplayAxisLabels;
  protected JCheckBox                chkDontShowMin;
  protected JCheckBox                chkDontShowMax;
  /**
   * Its 15 entries are indexed 0 to 14 and the selected index itself is stored as the axis label
   * format; it is created only for axes other than 2 and 3.
   */
  protected JComboBox                cmbAxisTextFormat;

  // our tab images
  private transient Image     tabImages;

  /**
  * Constructs a scale & grid tool for a specific type of axis/grid.
  * @param title the title of the control itself that appears in its title bar.
  * @param parent the editor that owns this control.
  * @param template the value for which axis to expose for modification.
  * @see tdg.Perspective
  */
  public LW_ScaleGridTool(String title, LW_ChartEditorPane parent, 
                          int template) {
    // Initialize parent object
    super(title, true, false, false, true);
    // Every Apply writes straight into this Perspective taken from the owning editor; the tool
    // keeps no pending copy of the settings.
    this.m_perspective = parent.getChart();
    this.m_axis = template;

    // One strip image holds all tab icons; each tab crops its own square out of it in the loop
    // below.
    Image      tabImages = parent.getEnvironment().getTDGImage("Tabs.gif");

    int numTabs = LW_ScaleGridTool.NUM_CATEGORY;
    Box     aBox;
    Image   anImage;
    m_categoryTabs = new JTabbedPane();

    // axes 2 and 3 have no Scale tab
    if (this.m_axis == 2 ||
        this.m_axis == 3)
      numTabs--;

    // Each pass builds the tab's content before adding it, because computeScaleGridView also
    // creates the widget fields that actionPerformed and the item listeners later read.
    for (int i=0;i<numTabs;i++) {
      aBox = computeScaleGridView(i);
      // Crops a 22 by 22 square from the fourth row of 24-pixel cells, inset by 2 pixels: y = 24 *
      // 3 + 2 = 74, and for the General tab x = 32 * 24 + 2 = 770.
      anImage = createImage(new FilteredImageSource(tabImages.getSource(),
                            new CropImageFilter(
                            (LW_ScaleGridTool.TAB_IMAGE_LOC[i])+2,
                            (LW_ScaleGridTool.TAB_HEIGHT *3)+2,
                            LW_ScaleGridTool.TAB_WIDTH-2,
                            LW_ScaleGridTool.TAB_HEIGHT-2)));
      // The title is null so unselected tabs show only their icon; the category name is passed as
      // the tooltip.
      this.m_categoryTabs.addTab(null,new ImageIcon(anImage),aBox,
                                 LW_ScaleGridTool.CATEGORY_TITLE[i]);

    }
    // Tab 0 is selected and titled before the change listener is attached, so stateChanged does
    // not fire for this setup and m_currTabIndex already matches the selection when it first does.
    this.m_currTabIndex = 0;
    this.m_categoryTabs.setSelectedIndex(m_currTabIndex);
    this.m_categoryTabs.setTitleAt(m_currTabIndex,
                             LW_ScaleGridTool.CATEGORY_TITLE[m_currTabIndex]);
    // Tab switches now run stateChanged, which keeps m_currTabIndex in step with the selection
    // that actionPerformed dispatches on.
    this.m_categoryTabs.addChangeListener(this);
    this.getContentPane().setLayout(new BorderLayout());
    // The tabbed pane fills the frame; the frame's preferred size comes from getPreferredSize
    // below.
    this.getContentPane().add(m_categoryTabs,BorderLayout.CENTER);

    // Set up listeners
    TDGEventManager.addPerspectiveListener(this);
  }

  /**
  * Applies the settings of the current tab when its Apply button is pressed.
  * @param event the action event being processed.
  */
  public void actionPerformed(ActionEvent event) {
    // The button is looked up again on every action instead of being kept in a field, since each
    // tab has its own Apply button.
    Component        UniversalApplyButton = null;
    Object           object = event.getSource();
    // Only the selected tab's Box is examined, so a press is matched against the current tab's
    // button alone.
    Box              aBox = (Box)this.m_categoryTabs.getSelectedComponent();
    // Each tab Box ends with a strut, the Apply row and a glue, so for a General tab on axis 0
    // there are six option rows plus those three, nine children, and num_comp - 2 = 7 is the Apply
    // row; index 1 of that row is the button after its leading glue.
    int              num_comp = aBox.getComponentCount();

    // The Apply button sits in the second-to-last box of the current tab.
    UniversalApplyButton = ((Container)aBox.getComponent(num_comp - 2)).
                                           getComponent(1);

    // Any other action source is ignored.
    if (object == UniversalApplyButton) {
      // The outer switch picks the tab by m_currTabIndex and the inner one picks the axis; tab and
      // axis pairs without a case write nothing.
      switch (m_currTabIndex) {
        case 0 : switch (this.m_axis) {
                   case 0 :
  	             this.m_perspective.
                       setY1AxisDescending(chkDescendingAxis.isSelected());
                       // The three checks are separate ifs; because Group1 allows at most one
                       // selection, at most one side setter runs, and with none selected the
                       // stored side stays as it was.
                       if (this.radAxisLeftSide.isSelected())
	  	         this.m_perspective.
                           setY1AxisSide(0);
  	               if (this.radAxisRightSide.isSelected())
  		         this.m_perspective.
                             setY1AxisSide(1);
  	               if (this.radAxisBothSides.isSelected())
  		         this.m_perspective.
                             setY1AxisSide(2);
                       this.m_perspective.
                            setY1AxisLineDisplay(axis_line.isSelected());
                       this.m_perspective.
                            setY1ZeroLineDisplay(zero_line.isSelected());
                       break;
                   // Axis 1 mirrors axis 0 through the Y2 setters.
                   case 1 :
  	             this.m_perspective.
                       setY2AxisDescending(chkDescendingAxis.isSelected());
                       if (this.radAxisLeftSide.isSelected())
  	                 this.m_perspective.
                           setY2AxisSide(0);
  	               if (this.radAxisRightSide.isSelected())
  		         this.m_perspective.
                             setY2AxisSide(1);
  	               if (this.radAxisBothSides.isSelected())
  		         this.m_perspective.
                             setY2AxisSide(2);
                       this.m_perspective.
                             setY2AxisLineDisplay(axis_line.isSelected());
                       // The Y2 zero line goes through the generic setDisplay on the object
                       // returned by getY2ZeroLine, while the Y1 and X1 branches use dedicated
                       // zero-line setters.
                       this.m_perspective.
                             setDisplay(this.m_perspective.
                             getY2ZeroLine(),zero_line.isSelected());
                       break;
                   case 2 :
                       // Axis 2 resolves the side by comparing the group's selected model with
                       // each checkbox's model, giving the same 0, 1 or 2 mapping; no match leaves
                       // the side unchanged.
                       ButtonModel selected = Group1.getSelection();
                       if (radAxisLeftSide.getModel().equals(selected))
                         this.m_perspective.
                             setO1AxisSide(0);
                       else if (radAxisRightSide.getModel().equals(selected))
                         this.m_perspective.
                             setO1AxisSide(1);
                       else if (radAxisBothSides.getModel().equals(selected))
                         this.m_perspective.
                             setO1AxisSide(2);
                       break;
                   // Axis 4 mirrors axis 0 through the X1 setters.
                   case 4 :
  	             this.m_perspective.
                       setX1AxisDescending(chkDescendingAxis.isSelected());
                       if (this.radAxisLeftSide.isSelected())
  	                 this.m_perspective.
                           setX1AxisSide(0);
  	               if (this.radAxisRightSide.isSelected())
  		         this.m_perspective.
                             setX1AxisSide(1);
  	               if (this.radAxisBothSides.isSelected())
  		         this.m_perspective.
                             setX1AxisSide(2);
                       this.m_perspective.
                             setX1AxisLineDisplay(axis_line.isSelected());
                       this.m_perspective.
                             setX1ZeroLineDisplay(zero_line.isSelected());
                       break;
                 }
               break;
        case 1 : switch (this.m_axis) {
                   case 0 :
		     this.m_perspective.
                       setY1LabelDisplay(this.chkDisplayAxisLabels.isSelected());
                     // The combo's index is stored as the format, so the item order built in
                     // computeScaleGridView and the meaning the Perspective gives each format
                     // number must stay in step.
                     this.m_perspective.
                       setY1LabelFormat(this.cmbAxisTextFormat.
                                          getSelectedIndex());
		     this.m_perspective.
                       setY1ExcludeMaxLabel(this.chkDontShowMax.isSelected());
                     this.m_perspective.
                       setY1ExcludeMinLabel(this.chkDontShowMin.isSelected());
		     break;
                   case 1 :
		     this.m_perspective.
                       setY2LabelDisplay(this.chkDisplayAxisLabels.isSelected());
                     this.m_perspective.
                       setY2LabelFormat(this.cmbAxisTextFormat.
                                          getSelectedIndex());
		     this.m_perspective.
                       setY2ExcludeMaxLabel(this.chkDontShowMax.isSelected());
                     this.m_perspective.
                       setY2ExcludeMinLabel(this.chkDontShowMin.isSelected());
		     break;
                   // Axes 2 and 3 have no format combo, so only the display flag and the two
                   // exclude flags are written.
                   case 2 :
		     this.m_perspective.
                       setO1LabelDisplay(this.chkDisplayAxisLabels.isSelected());
		     this.m_perspective.
                       setO1ExcludeMaxLabel(this.chkDontShowMax.isSelected());
                     this.m_perspective.
                       setO1ExcludeMinLabel(this.chkDontShowMin.isSelected());
		     break;
                   case 3 :
		     this.m_perspective.
                       setO2LabelDisplay(this.chkDisplayAxisLabels.isSelected());
		     this.m_perspective.
                       setO2ExcludeMaxLabel(this.chkDontShowMax.isSelected());
                     this.m_perspective.
                       setO2ExcludeMinLabel(this.chkDontShowMin.isSelected());
		     break;
                   case 4 :
		     this.m_perspective.
                       setX1LabelDisplay(this.chkDisplayAxisLabels.isSelected());
                     this.m_perspective.
                       setX1LabelFormat(this.cmbAxisTextFormat.
                                          getSelectedIndex());
		     this.m_perspective.
                       setX1ExcludeMaxLabel(this.chkDontShowMax.isSelected());
                     this.m_perspective.
                       setX1ExcludeMinLabel(this.chkDontShowMin.isSelected());
		     break;
                 }
                 break;
        case 2 : switch (this.m_axis) {
                   case 0 :
		     // Display flags and styles are written for every axis on this tab; step controls only
		     // where they were built.
		     this.m_perspective.
                       setY1MajorGridDisplay(this.chkMajorGridDisplay.isSelected());
		     this.m_perspective.
                       setY1MinorGridDisplay(this.chkMinorGridDisplay.isSelected());
		     // The auto flag is written first and the step text is parsed only when manual
		     // intervals are chosen, so the field's contents are not read while Automatic Grids is
		     // selected.
		     this.m_perspective.
                       setY1MajorGridStepAuto(this.radMajorGridsAuto.isSelected());
		     if (!this.radMajorGridsAuto.isSelected())
                       this.m_perspective.
                         setY1MajorGridStep(Double.valueOf(
                         txtMajorGridStep.getText()).doubleValue());
		     this.m_perspective.
                       setY1MinorGridStepAuto(this.radMinorGridsAuto.isSelected());
		     if (!this.radMinorGridsAuto.isSelected())
                       this.m_perspective.
                         setY1MinorGridStep(Double.valueOf(
                         txtMinorGridStep.getText()).doubleValue());
                     this.m_perspective.
                       setY1MajorGridStyle(this.cmbMajorGridStyle.
			                     getSelectedIndex());
		     this.m_perspective.
                       setY1MinorGridStyle(this.cmbMinorGridStyle.
			                     getSelectedIndex());
		     break;
                   // Axis 1 repeats the axis 0 sequence through the Y2 setters, including the
                   // manual-only parsing of each step.
                   case 1 :
		     this.m_perspective.
                       setY2MajorGridDisplay(this.chkMajorGridDisplay.isSelected());
		     this.m_perspective.
                       setY2MinorGridDisplay(this.chkMinorGridDisplay.isSelected());
		     this.m_perspective.
                       setY2MajorGridStepAuto(this.radMajorGridsAuto.isSelected());
		     if (!this.radMajorGridsAuto.isSelected())
                       this.m_perspective.
                         setY2MajorGridStep(Double.valueOf(
                         txtMajorGridStep.getText()).doubleValue());
		     this.m_perspective.
                       setY2MinorGridStepAuto(this.radMinorGridsAuto.isSelected());
		     if (!this.radMinorGridsAuto.isSelected())
                       this.m_perspective.
                         setY2MinorGridStep(Double.valueOf(
                         txtMinorGridStep.getText()).doubleValue());
                     this.m_perspective.
                       setY2MajorGridStyle(this.cmbMajorGridStyle.
			                     getSelectedIndex());
		     this.m_perspective.
                       setY2MinorGridStyle(this.cmbMinorGridStyle.
			                     getSelectedIndex());
		     break;
                   // Axis 2 has no auto/manual or step controls; only display and style are
                   // written.
                   case 2 :
		     this.m_perspective.
                       setO1MajorGridDisplay(this.chkMajorGridDisplay.isSelected());
		     this.m_perspective.
                       setO1MinorGridDisplay(this.chkMinorGridDisplay.isSelected());
                     this.m_perspective.
                       setO1MajorGridStyle(this.cmbMajorGridStyle.
			                     getSelectedIndex());
		     this.m_perspective.
                       setO1MinorGridStyle(this.cmbMinorGridStyle.
			                     getSelectedIndex());
		     break;
                   // Axis 4 repeats the axis 0 sequence through the X1 setters.
                   case 4 :
		     this.m_perspective.
                       setX1MajorGridDisplay(this.chkMajorGridDisplay.isSelected());
		     this.m_perspective.
                       setX1MinorGridDisplay(this.chkMinorGridDisplay.isSelected());
		     this.m_perspective.
                       setX1MajorGridStepAuto(this.radMajorGridsAuto.isSelected());
		     if (!this.radMajorGridsAuto.isSelected())
                       this.m_perspective.
                         setX1MajorGridStep(Double.valueOf(
                         txtMajorGridStep.getText()).doubleValue());
		     this.m_perspective.
                       setX1MinorGridStepAuto(this.radMinorGridsAuto.isSelected());
		     if (!this.radMinorGridsAuto.isSelected())
                       this.m_perspective.
                         setX1MinorGridStep(Double.valueOf(
                         txtMinorGridStep.getText()).doubleValue());
                     this.m_perspective.
                       setX1MajorGridStyle(this.cmbMajorGridStyle.
			                     getSelectedIndex());
		     this.m_perspective.
                       setX1MinorGridStyle(this.cmbMinorGridStyle.
			                     getSelectedIndex());
                     break;
                 }
                 break;
        case 3 : // Both limits are parsed before anything is written, so text that is not a
                 // number throws NumberFormatException with the chart unchanged.
                 double maxValue = Double.valueOf(txtMaxValue.getText()).doubleValue();
                 double minValue = Double.valueOf(txtMinValue.getText()).doubleValue();
                 switch (this.m_axis) {
                   case 0 :
		     // Each auto flag is the inverse of its manual checkbox; both limits are written even
		     // when their manual box is unticked.
		     m_perspective.
                         setY1ScaleMaxAuto(!chkManualMax.isSelected());
                     m_perspective.
                         setY1ScaleMinAuto(!chkManualMin.isSelected());
                     m_perspective.
                         setY1MustIncludeZero(chkScaleIncludeZero.isSelected());
                     m_perspective.
                         setY1LogScale(chkLogScale.isSelected());
                     m_perspective.
                         setY1ScaleMax(maxValue);
                     m_perspective.
                         setY1ScaleMin(minValue);
                     break;
                   // Axis 1 writes the same six scale settings through the Y2 setters.
                   case 1 :
		     m_perspective.
                         setY2ScaleMaxAuto(!chkManualMax.isSelected());
                     m_perspective.
                         setY2ScaleMinAuto(!chkManualMin.isSelected());
                     m_perspective.
                         setY2MustIncludeZero(chkScaleIncludeZero.
			                           isSelected());
                     m_perspective.
                         setY2LogScale(chkLogScale.isSelected());
                     m_perspective.
                         setY2ScaleMax(maxValue);
                     m_perspective.
                         setY2ScaleMin(minValue);
                     break;
                   // Axis 4 writes the same six scale settings through the X1 setters.
                   case 4 :
		     m_perspective.
                         setX1ScaleMaxAuto(!chkManualMax.isSelected());
                     m_perspective.
                         setX1ScaleMinAuto(!chkManualMin.isSelected());
                     m_perspective.
                         setX1MustIncludeZero(chkScaleIncludeZero.isSelected());
                     m_perspective.
                         setX1LogScale(chkLogScale.isSelected());
                     m_perspective.
                         setX1ScaleMax(maxValue);
                     m_perspective.
                         setX1ScaleMin(minValue);
                     break;
                 }
               break;
      }
    }
  }

  /**
  * Handles events when something changes state.
  * @param event the selection event being processed.
  */
  public void itemStateChanged(ItemEvent event) {
    // Only the log-scale and show-labels checkboxes register this listener, so other sources pass
    // both tests without effect.
    Object object = event.getSource();
    if (object == chkLogScale)
      chkLogScale_ItemStateChanged();
    if (object == chkDisplayAxisLabels)
      chkDisplayAxisLabels_ItemStateChanged();
  }

  /**
  * Returns the size of the panel as a whole.
  * @return the preferred size.
  */
  public Dimension getPreferredSize() {
    // A new Dimension is returned on each call, so callers may change it freely.
    return(new Dimension(LW_ScaleGridTool.CONTROL_WIDTH,
                         LW_ScaleGridTool.CONTROL_HEIGHT));
  }

  //
  // This is where we handle the tab events
  //
  public void stateChanged(ChangeEvent event) {
    // show the title only on the currently selected tab
    if (m_currTabIndex != -1)
      m_categoryTabs.setTitleAt(m_currTabIndex,"");
    // m_currTabIndex is updated between the two title steps, so the first clears the old tab and
    // the second titles the new one; the -1 checks skip a step when there is no selection, which
    // would otherwise index CATEGORY_TITLE at -1.
    m_currTabIndex = m_categoryTabs.getSelectedIndex();
    if (m_currTabIndex != -1)
      m_categoryTabs.setTitleAt(m_currTabIndex,
                                LW_ScaleGridTool.CATEGORY_TITLE[m_currTabIndex]);
    // Changing titles changes tab widths, so the frame is laid out again.
    revalidate();
  }

  /**
  * Method called to alert listeners of a general perspective event.
  * @param e the event being handled.
  * @see tdg.event.TDGEvent
  */
  public void perspectiveEvent(TDGEvent e) {
    // Only event IDs 3962 and 3963 are handled; any other ID is ignored.
    switch(e.getID()) {
      case 3962 :
        // percent charts have no grid and scale settings
        if (m_perspective.getJGraphType().isPercent()) {
          m_categoryTabs.setEnabledAt(2, false);
          // Tools built for axes 2 and 3 have three tabs, so index 3 is touched only when the
          // count is 4.
          if (m_categoryTabs.getTabCount() == 4)
            m_categoryTabs.setEnabledAt(3, false);
        }
        else {
          // Non-percent charts re-enable the Grids and, where present, Scale tabs, so repeated
          // 3962 events toggle them back and forth with the chart type.
          m_categoryTabs.setEnabledAt(2, true);
          if (m_categoryTabs.getTabCount() == 4)
            m_categoryTabs.setEnabledAt(3, true);
        }
        break;
      case 3963 :
	// Only repaints; control values are not reloaded from the Perspective.
	repaint();
        break;
    }
  }

  //--------------------------------------------------------------------------
  //
  // ****** Creates the panel view for the current tabs component.
  //

  protected Box computeScaleGridView(int theCurrentTab) {

    // Builds one tab as a vertical Box of rows, assigns the tab's widgets to the shared fields,
    // loads them from the Perspective for m_axis and appends the Apply row; tab indexes 0 to 3
    // match CATEGORY_TITLE and any other value yields only the Apply row. Calling it again for a
    // tab replaces those fields with new widgets.
    Box       mainBox = Box.createVerticalBox();

    switch (theCurrentTab) {

      case 0 :           // General Tab

        // A ButtonGroup over JCheckBoxes gives radio behaviour while keeping checkbox looks.
        this.Group1 = new ButtonGroup();
        this.radAxisLeftSide = new JCheckBox("Bottom Side of Chart");
        this.Group1.add(this.radAxisLeftSide);
        mainBox.add(createHorizontalFields(INDENT_AREA,this.radAxisLeftSide));

        this.radAxisRightSide = new JCheckBox("Top Side of Chart");
        this.Group1.add(this.radAxisRightSide);
        mainBox.add(createHorizontalFields(INDENT_AREA,this.radAxisRightSide));

        this.radAxisBothSides = new JCheckBox("Both Top and Bottom of Chart");
        this.Group1.add(this.radAxisBothSides);
        mainBox.add(createHorizontalFields(INDENT_AREA,this.radAxisBothSides));

        if ((this.m_axis != 2) &&
            (this.m_axis != 3)) {
            // Axes other than 2 and 3 relabel the sides as left and right and get the three extra
            // checkboxes; axes 2 and 3 keep the top and bottom wording and leave those fields
            // null.
            this.radAxisLeftSide.setText("Left Side of Chart");
            this.radAxisRightSide.setText("Right Side of Chart");
            this.radAxisBothSides.setText("Both Sides of Chart");

            this.chkDescendingAxis = new JCheckBox("Descending Axis");
            mainBox.add(createHorizontalFields(INDENT_AREA,
                                            this.chkDescendingAxis));

            this.axis_line = new JCheckBox("Axis Line");
            mainBox.add(createHorizontalFields(INDENT_AREA, this.axis_line));

            this.zero_line = new JCheckBox("Zero Line");
            mainBox.add(createHorizontalFields(INDENT_AREA, this.zero_line));
        }

        // Initializations
        switch (this.m_axis) {
          case 0  :
            // Each side box is ticked only when the stored side equals its value, so a side
            // outside 0 to 2 leaves all three unticked.
            this.radAxisLeftSide.setSelected(this.m_perspective.getY1AxisSide() == 0);
	    this.radAxisRightSide.setSelected(this.m_perspective.getY1AxisSide() == 1);
	    this.radAxisBothSides.setSelected(this.m_perspective.getY1AxisSide() == 2);
            this.chkDescendingAxis.setSelected(this.m_perspective.getY1AxisDescending());
            this.axis_line.setSelected(this.m_perspective.
              getY1AxisLineDisplay());
            this.zero_line.setSelected(this.m_perspective.
              getY1ZeroLineDisplay());
            break;
          case 1  :
            this.radAxisLeftSide.setSelected(this.m_perspective.getY2AxisSide() == 0);
	    this.radAxisRightSide.setSelected(this.m_perspective.getY2AxisSide() == 1);
	    this.radAxisBothSides.setSelected(this.m_perspective.getY2AxisSide() == 2);
            this.chkDescendingAxis.setSelected(this.m_perspective.getY2AxisDescending());
            this.axis_line.setSelected(this.m_perspective.getY2AxisLineDisplay());
            // The Y2 zero line is read through getDisplay, matching the setDisplay call Apply
            // makes for axis 1.
            this.zero_line.setSelected(this.m_perspective.getDisplay(this.m_perspective.getY2ZeroLine()));
            break;
          // Axis 2 loads only its side; axis 3 has no case, so its side boxes start unticked.
          case 2 :
            this.radAxisLeftSide.setSelected(this.m_perspective.getO1AxisSide() == 0);
	    this.radAxisRightSide.setSelected(this.m_perspective.getO1AxisSide() == 1);
	    this.radAxisBothSides.setSelected(this.m_perspective.getO1AxisSide() == 2);
            break;
          // Axis 4 loads the same controls as axis 0 from the X1 getters.
          case 4  :
            this.radAxisLeftSide.setSelected(this.m_perspective.getX1AxisSide() == 0);
	    this.radAxisRightSide.setSelected(this.m_perspective.getX1AxisSide() == 1);
	    this.radAxisBothSides.setSelected(this.m_perspective.getX1AxisSide() == 2);
            this.chkDescendingAxis.setSelected(this.m_perspective.getX1AxisDescending());
            this.axis_line.setSelected(this.m_perspective.
              getX1AxisLineDisplay());
            this.zero_line.setSelected(this.m_perspective.
              getX1ZeroLineDisplay());
            break;
        }
        break;

      case 1 :          // Labels

        // The show-labels checkbox exists for every axis; its listener and the format combo only
        // for axes other than 2 and 3.
        this.chkDisplayAxisLabels = new JCheckBox("Show Axis Labels");
	mainBox.add(createHorizontalFields(INDENT_AREA,
                                           this.chkDisplayAxisLabels));

        if ((this.m_axis != 2) &&
            (this.m_axis != 3)) {
                  // The listener is registered before the initial setSelected below, so loading a
                  // true value already runs chkDisplayAxisLabels_ItemStateChanged, which needs the
                  // combo built just after.
                  chkDisplayAxisLabels.addItemListener(this);
        // Add Combobox Format
        cmbAxisTextFormat = new JComboBox();
        // Five rows are visible when the list opens and the rest scroll; the 15 items take indexes
        // 0 to 14.
        cmbAxisTextFormat.setMaximumRowCount(5);
        cmbAxisTextFormat.setEditable(false);
        cmbAxisTextFormat.addItem("General");
        cmbAxisTextFormat.addItem("0");
        cmbAxisTextFormat.addItem("0%");
        cmbAxisTextFormat.addItem("0.0%");
        cmbAxisTextFormat.addItem("0.00%");
        cmbAxisTextFormat.addItem("$0.00");
        cmbAxisTextFormat.addItem("$0");
        cmbAxisTextFormat.addItem("0K");
        cmbAxisTextFormat.addItem("$0K");
        cmbAxisTextFormat.addItem("0M");
        cmbAxisTextFormat.addItem("$0M");
        cmbAxisTextFormat.addItem("0B");
        cmbAxisTextFormat.addItem("$0B");
        cmbAxisTextFormat.addItem("0T");
        cmbAxisTextFormat.addItem("$0T");
        // Label and combo sit on one row indented by 20 pixels with a 5-pixel gap.
        mainBox.add(createHorizontalFields(INDENT_AREA1, new JLabel("Format:"),
                        SPACER, cmbAxisTextFormat));
        }

        // Axes 2 and 3 word the exclusions as first and last label, the others as minimum and
        // maximum value; both wordings drive the same exclude flags.
        this.chkDontShowMin = new JCheckBox("Don't Show First Label");
                  if ((this.m_axis != 2) &&
                      (this.m_axis != 3))
        this.chkDontShowMin.setText("Don't show Minimum Value");
        mainBox.add(createHorizontalFields(INDENT_AREA,this.chkDontShowMin));

        this.chkDontShowMax = new JCheckBox("Don't Show Last Label");
                  if ((this.m_axis != 2) &&
                      (this.m_axis != 3))
        this.chkDontShowMax.setText("Don't show Maximum Value");
        mainBox.add(createHorizontalFields(INDENT_AREA,this.chkDontShowMax));

        // Initializations
        switch (this.m_axis) {
          // The format is loaded before the show-labels box, so the handler that box may trigger
          // reselects from the same stored value.
          case 0  :
            try {
              this.cmbAxisTextFormat.setSelectedIndex(this.m_perspective.getY1LabelFormat());
            }
            catch (IllegalArgumentException e) {
              // setSelectedIndex throws IllegalArgumentException for an index below -1 or above
              // 14; such a stored format falls back to index 0, so a stored 20 shows "General".
              this.cmbAxisTextFormat.setSelectedIndex(0);
            }
            this.chkDisplayAxisLabels.setSelected(this.m_perspective.getY1LabelDisplay());
            this.chkDontShowMin.setSelected(this.m_perspective.getY1ExcludeMinLabel());
            this.chkDontShowMax.setSelected(this.m_perspective.getY1ExcludeMaxLabel());
            break;
          case 1  :
            try {
              this.cmbAxisTextFormat.setSelectedIndex(this.m_perspective.getY2LabelFormat());
            }
            catch (IllegalArgumentException e) {
              this.cmbAxisTextFormat.setSelectedIndex(0);
            }
            this.chkDisplayAxisLabels.setSelected(this.m_perspective.getY2LabelDisplay());
            this.chkDontShowMin.setSelected(this.m_perspective.getY2ExcludeMinLabel());
            this.chkDontShowMax.setSelected(this.m_perspective.getY2ExcludeMaxLabel());
            break;
          // Axes 2 and 3 load only display and exclude flags, since they have no format combo.
          case 2 :
            this.chkDisplayAxisLabels.setSelected(this.m_perspective.getO1LabelDisplay());
            this.chkDontShowMin.setSelected(this.m_perspective.getO1ExcludeMinLabel());
            this.chkDontShowMax.setSelected(this.m_perspective.getO1ExcludeMaxLabel());
            break;
          case 3 :
            this.chkDisplayAxisLabels.setSelected(this.m_perspective.getO2LabelDisplay());
            this.chkDontShowMin.setSelected(this.m_perspective.getO2ExcludeMinLabel());
            this.chkDontShowMax.setSelected(this.m_perspective.getO2ExcludeMaxLabel());
            break;
          // Axis 4 loads like axis 0 from the X1 getters, with the same fallback to index 0.
          case 4  :
            try {
              this.cmbAxisTextFormat.setSelectedIndex(this.m_perspective.getX1LabelFormat());
            }
            catch (IllegalArgumentException e) {
              this.cmbAxisTextFormat.setSelectedIndex(0);
            }
            this.chkDisplayAxisLabels.setSelected(this.m_perspective.getX1LabelDisplay());
            this.chkDontShowMin.setSelected(this.m_perspective.getX1ExcludeMinLabel());
            this.chkDontShowMax.setSelected(this.m_perspective.getX1ExcludeMaxLabel());
            break;
       }
       break;

      case 2 :            // Grids
        // Display checkboxes and style combos appear for every axis; auto and manual choices and
        // step fields only for axes 0, 1 and 4.
        this.chkMajorGridDisplay = new JCheckBox("Show Major Grid Lines");
        mainBox.add(createHorizontalFields(INDENT_AREA,
                   this.chkMajorGridDisplay));

                 // Five styles at indexes 0 to 4; a stored style above 4 makes the
                 // setSelectedIndex calls further down throw IllegalArgumentException, since they
                 // have no fallback.
                 this.cmbMajorGridStyle = new JComboBox();
                 this.cmbMajorGridStyle.setEditable(false);
                 this.cmbMajorGridStyle.addItem("Regular Grids");
                 this.cmbMajorGridStyle.addItem("Grids and Ticks");
                 this.cmbMajorGridStyle.addItem("Inner Ticks");
                 this.cmbMajorGridStyle.addItem("Outer Ticks");
                 this.cmbMajorGridStyle.addItem("Spanning Ticks");
                 mainBox.add(createHorizontalFields(INDENT_AREA1,
                     new JLabel("Style:"),
                     SPACER,this.cmbMajorGridStyle));

        // Same axis test as in actionPerformed's grid branch, so the widgets it reads are the ones
        // built here.
        if ((this.m_axis == 0) ||
            (this.m_axis == 1) ||
            (this.m_axis == 4)) {
                this.Group2 = new ButtonGroup();
   	        this.radMajorGridsAuto = new JCheckBox("Automatic Grids");
                this.Group2.add(this.radMajorGridsAuto);
                mainBox.add(createHorizontalFields(INDENT_AREA1,
                    this.radMajorGridsAuto));
   	        this.radMajorGridsManual = new JCheckBox("Manual Intervals:");
                this.Group2.add(this.radMajorGridsManual);
                // Three columns set the preferred width and TEXT_FIELD_SIZE caps growth inside the
                // horizontal Box.
                this.txtMajorGridStep = new JTextField();
                this.txtMajorGridStep.setColumns(3);
                this.txtMajorGridStep.setMaximumSize(TEXT_FIELD_SIZE);
                mainBox.add(createHorizontalFields(INDENT_AREA1,
                    this.radMajorGridsManual,
                    SPACER,this.txtMajorGridStep));
        }

        this.chkMinorGridDisplay = new JCheckBox("Show Minor Grid Lines");
        mainBox.add(createHorizontalFields(INDENT_AREA,
                         this.chkMinorGridDisplay));

                 this.cmbMinorGridStyle = new JComboBox();
                 this.cmbMinorGridStyle.setEditable(false);
                 this.cmbMinorGridStyle.addItem("Regular Grids");
                 this.cmbMinorGridStyle.addItem("Grids and Ticks");
                 this.cmbMinorGridStyle.addItem("Inner Ticks");
                 this.cmbMinorGridStyle.addItem("Outer Ticks");
                 this.cmbMinorGridStyle.addItem("Spanning Ticks");
                 mainBox.add(createHorizontalFields(INDENT_AREA1,
                 new JLabel("Style:"),
                 SPACER,this.cmbMinorGridStyle));

        // The minor grid controls follow the same axis rule as the major ones.
        if ((this.m_axis == 0) ||
            (this.m_axis == 1) ||
            (this.m_axis == 4)) {
                this.Group3 = new ButtonGroup();
        	this.radMinorGridsAuto = new JCheckBox("Automatic Grids");
                this.Group3.add(this.radMinorGridsAuto);
                mainBox.add(createHorizontalFields(INDENT_AREA1,
                   this.radMinorGridsAuto));
       	        this.radMinorGridsManual = new JCheckBox("Manual Intervals:");
                this.Group3.add(this.radMinorGridsManual);
                this.txtMinorGridStep = new JTextField();
                this.txtMinorGridStep.setColumns(3);
                this.txtMinorGridStep.setMaximumSize(TEXT_FIELD_SIZE);
                mainBox.add(createHorizontalFields(INDENT_AREA1,
                   this.radMinorGridsManual,
                   SPACER,this.txtMinorGridStep));
        }

        // Initializations
        switch (this.m_axis) {
          case 0  :
            this.chkMajorGridDisplay.setSelected(this.m_perspective.getY1MajorGridDisplay());
            this.radMajorGridsAuto.setSelected(this.m_perspective.getY1MajorGridStepAuto());
            this.radMajorGridsManual.setSelected(!this.m_perspective.getY1MajorGridStepAuto());
            // Both step fields are filled even when automatic grids are on, so after switching to
            // manual the text Apply parses starts from the stored step, e.g. 2.5 shows as "2.5".
            this.txtMajorGridStep.setText(Double.toString(this.m_perspective.getY1MajorGridStep()));
            this.txtMinorGridStep.setText(Double.toString(this.m_perspective.getY1MinorGridStep()));
            this.chkMinorGridDisplay.setSelected(this.m_perspective.getY1MinorGridDisplay());
            this.radMinorGridsAuto.setSelected(this.m_perspective.getY1MinorGridStepAuto());
            this.radMinorGridsManual.setSelected(!this.m_perspective.getY1MinorGridStepAuto());
            this.cmbMajorGridStyle.setSelectedIndex(this.m_perspective.getY1MajorGridStyle());
            this.cmbMinorGridStyle.setSelectedIndex(this.m_perspective.getY1MinorGridStyle());
            break;
          case 1  :
            this.chkMajorGridDisplay.setSelected(this.m_perspective.getY2MajorGridDisplay());
            this.radMajorGridsAuto.setSelected(this.m_perspective.getY2MajorGridStepAuto());
            this.radMajorGridsManual.setSelected(!this.m_perspective.getY2MajorGridStepAuto());
            this.txtMajorGridStep.setText(Double.toString(this.m_perspective.getY2MajorGridStep()));
            this.txtMinorGridStep.setText(Double.toString(this.m_perspective.getY2MinorGridStep()));
            this.chkMinorGridDisplay.setSelected(this.m_perspective.getY2MinorGridDisplay());
            this.radMinorGridsAuto.setSelected(this.m_perspective.getY2MinorGridStepAuto());
            this.radMinorGridsManual.setSelected(!this.m_perspective.getY2MinorGridStepAuto());
            this.cmbMajorGridStyle.setSelectedIndex(this.m_perspective.getY2MajorGridStyle());
            this.cmbMinorGridStyle.setSelectedIndex(this.m_perspective.getY2MinorGridStyle());
            break;
          // Axis 2 loads only display and style; axis 3 has no case and keeps widget defaults.
          case 2 :
            this.chkMajorGridDisplay.setSelected(this.m_perspective.getO1MajorGridDisplay());
            this.chkMinorGridDisplay.setSelected(this.m_perspective.getO1MinorGridDisplay());
            this.cmbMajorGridStyle.setSelectedIndex(this.m_perspective.getO1MajorGridStyle());
            this.cmbMinorGridStyle.setSelectedIndex(this.m_perspective.getO1MinorGridStyle());
            break;
          // Axis 4 loads like axis 0 from the X1 getters.
          case 4  :
            this.chkMajorGridDisplay.setSelected(this.m_perspective.getX1MajorGridDisplay());
            this.radMajorGridsAuto.setSelected(this.m_perspective.getX1MajorGridStepAuto());
            this.radMajorGridsManual.setSelected(!this.m_perspective.getX1MajorGridStepAuto());
            this.txtMajorGridStep.setText(Double.toString(this.m_perspective.getX1MajorGridStep()));
            this.txtMinorGridStep.setText(Double.toString(this.m_perspective.getX1MinorGridStep()));
            this.chkMinorGridDisplay.setSelected(this.m_perspective.getX1MinorGridDisplay());
            this.radMinorGridsAuto.setSelected(this.m_perspective.getX1MinorGridStepAuto());
            this.radMinorGridsManual.setSelected(!this.m_perspective.getX1MinorGridStepAuto());
            this.cmbMajorGridStyle.setSelectedIndex(this.m_perspective.getX1MajorGridStyle());
            this.cmbMinorGridStyle.setSelectedIndex(this.m_perspective.getX1MinorGridStyle());
            break;
          }

          break;
        // Only tools for axes other than 2 and 3 build this tab.
        case 3 :          // Scale
          this.chkScaleIncludeZero = new JCheckBox("Always include Zero on Scale");
          mainBox.add(createHorizontalFields(INDENT_AREA,
                                             this.chkScaleIncludeZero));

          // The log-scale listener is registered before its initial setSelected, so loading a true
          // value immediately runs chkLogScale_ItemStateChanged.
          this.chkLogScale = new JCheckBox("Log Scale");
              this.chkLogScale.addItemListener(this);
          mainBox.add(createHorizontalFields(INDENT_AREA, this.chkLogScale));

          // Manual checkboxes and value fields are independent widgets; the fields stay editable
          // whichever way the checkboxes are set.
          this.chkManualMax = new JCheckBox("Use Manual setting for Maximum");
          mainBox.add(createHorizontalFields(INDENT_AREA, this.chkManualMax));
                this.txtMaxValue = new JTextField();
                this.txtMaxValue.setColumns(3);
                this.txtMaxValue.setMaximumSize(TEXT_FIELD_SIZE);
          mainBox.add(createHorizontalFields(INDENT_AREA1,
                         new JLabel("Max Value:"), SPACER,
                         this.txtMaxValue));

              this.chkManualMin = new JCheckBox("Use Manual setting for Minimum");
          mainBox.add(createHorizontalFields(INDENT_AREA, this.chkManualMin));
                this.txtMinValue = new JTextField();
                this.txtMinValue.setColumns(3);
                this.txtMinValue.setMaximumSize(TEXT_FIELD_SIZE);
          mainBox.add(createHorizontalFields(INDENT_AREA1,
                             new JLabel("Min Value:"), SPACER,
                             this.txtMinValue));

                // Initializations
                switch (this.m_axis) {
                  case 0  :
                // Include-zero is loaded before log scale, so a stored log scale then clears and
                // disables it through the handler, and the box opens unticked even if the stored
                // include-zero was true.
                this.chkScaleIncludeZero.setSelected(this.m_perspective.getY1MustIncludeZero());
                this.chkManualMax.setSelected(!this.m_perspective.getY1ScaleMaxAuto());
                this.chkManualMin.setSelected(!this.m_perspective.getY1ScaleMinAuto());
                this.chkLogScale.setSelected(this.m_perspective.getY1LogScale());
                // Limits are shown even when automatic; a stored maximum of 100 appears as
                // "100.0".
                this.txtMaxValue.setText(Double.toString(this.m_perspective.getY1ScaleMax()));
                this.txtMinValue.setText(Double.toString(this.m_perspective.getY1ScaleMin()));
                            break;
                         case 1  :
                // Axis 1 loads the same controls from the Y2 getters, in the same order.
                this.chkScaleIncludeZero.setSelected(this.m_perspective.getY2MustIncludeZero());
                this.chkManualMax.setSelected(!this.m_perspective.getY2ScaleMaxAuto());
                this.chkManualMin.setSelected(!this.m_perspective.getY2ScaleMinAuto());
                this.chkLogScale.setSelected(this.m_perspective.getY2LogScale());
                this.txtMaxValue.setText(Double.toString(this.m_perspective.getY2ScaleMax()));
                this.txtMinValue.setText(Double.toString(this.m_perspective.getY2ScaleMin()));
                            break;
                         // Axis 4 loads the same controls from the X1 getters, in the same order.
                         case 4  :
                this.chkScaleIncludeZero.setSelected(this.m_perspective.getX1MustIncludeZero());
                this.chkManualMax.setSelected(!this.m_perspective.getX1ScaleMaxAuto());
                this.chkManualMin.setSelected(!this.m_perspective.getX1ScaleMinAuto());
                    this.chkLogScale.setSelected(this.m_perspective.getX1LogScale());
                this.txtMaxValue.setText(Double.toString(this.m_perspective.getX1ScaleMax()));
                this.txtMinValue.setText(Double.toString(this.m_perspective.getX1ScaleMin()));
                            break;
                        }
                            break;
    }

    // Every tab gets its own Apply button, all handled by actionPerformed, which finds the right
    // one through the selected tab's layout.
    JButton UniversalApplyButton = new JButton("Apply");
    UniversalApplyButton.addActionListener(this);
    Box aBox = Box.createHorizontalBox();
    aBox.add(Box.createHorizontalGlue());
    aBox.add(UniversalApplyButton);
    aBox.add(Box.createHorizontalGlue());

    // The Apply row must stay second to last, between this strut and the trailing glue, because
    // actionPerformed locates the button at getComponentCount() - 2.
    mainBox.add(Box.createVerticalStrut(SPACER));
    mainBox.add(aBox);
    // The trailing glue absorbs leftover height so the rows stay packed at the top.
    mainBox.add(Box.createVerticalGlue());

    return mainBox;

  }

  //--------------------------------------------------------------------------
  //
  // ** Utility Methods
  //

  /**
  * Internal method for creating a specific layout for this object.
  * @param indent the indent area.
  * @param comp the component being set in the layout.
  * @return the box to embed into the panel.
  */
  protected Box createHorizontalFields(int indent, Component comp) {
         // Indents with a fixed-width strut and, unlike the Dimension overloads, leaves the
         // component's vertical alignment unchanged.
         Box aBox = Box.createHorizontalBox();
         aBox.add(Box.createHorizontalStrut(indent));
         aBox.add(comp);
         aBox.add(Box.createHorizontalGlue());
         return aBox;
  }

  /**
  * Internal method for creating a specific layout for this object.
  * @param indent the indent area.
  * @param comp the component being set in the layout.
  * @return the box to embed into the panel.
  */
  protected Box createHorizontalFields(Dimension indent, JComponent comp) {
          // The rigid area fixes both the indent width and a minimum row height; the trailing glue
          // keeps the component against the left indent.
          Box aBox = Box.createHorizontalBox();
          aBox.add(Box.createRigidArea(indent));
          aBox.add(comp);
          aBox.add(Box.createHorizontalGlue());
          // Top alignment lines up components of differing heights along the top of the row.
          comp.setAlignmentY(JComponent.TOP_ALIGNMENT);
          return aBox;
  }

  /**
  * Internal method for creating a specific layout for this object.
  * @param indent the indent area.
  * @param comp1 the component being placed in the layout.
  * @param spacer the spacing size for laying out the components.
  * @param comp2 the component to place to the right of <code>comp1</code>.
  * @return the box to embed into the panel.
  */
  protected Box createHorizontalFields(Dimension indent, JComponent comp1,
                                       int spacer, JComponent comp2) {
  // Lays out a label-and-field pair: indent, first component, a gap, second component, glue; with
  // INDENT_AREA1 and SPACER the field starts 20 + label width + 5 pixels in.
  Box aBox = Box.createHorizontalBox();
  aBox.add(Box.createRigidArea(indent));
  aBox.add(comp1);
  aBox.add(Box.createHorizontalStrut(spacer));
  aBox.add(comp2);
  aBox.add(Box.createHorizontalGlue());
  comp1.setAlignmentY(JComponent.TOP_ALIGNMENT);
  comp2.setAlignmentY(JComponent.TOP_ALIGNMENT);
  return aBox;
  }

  //
  // Some methods for enabling and disabling of the checkboxes based on
  // logic from user input
  //
  // A log scale cannot be forced to include zero
  protected void chkLogScale_ItemStateChanged() {
    // Unticking log scale re-enables include-zero but does not restore its earlier value.
    if (chkLogScale.isSelected()) {
      chkScaleIncludeZero.setSelected(false);
      chkScaleIncludeZero.setEnabled(false);
    }
    else {
      chkScaleIncludeZero.setEnabled(true);
    }
  }

  // Format can be enabled or disabled
  protected void chkDisplayAxisLabels_ItemStateChanged() {
    // When labels are shown, the format combo is enabled and reset to the Perspective's stored
    // format, so unapplied format choices are discarded.
    if (chkDisplayAxisLabels.isSelected()) {
      switch (this.m_axis) {
        case 0:
          this.cmbAxisTextFormat.setEnabled(true);
          try
            {
              // Same fallback as in computeScaleGridView: a stored format outside the combo's
              // range selects index 0.
              cmbAxisTextFormat.setSelectedIndex(m_perspective.getY1LabelFormat());
             }
           catch (IllegalArgumentException e)
             {
              cmbAxisTextFormat.setSelectedIndex(0);
             }
           break;
        case 1:
          this.cmbAxisTextFormat.setEnabled(true);
          try
            {
               cmbAxisTextFormat.setSelectedIndex(m_perspective.getY2LabelFormat());
            }
          catch (IllegalArgumentException e)
            {
            cmbAxisTextFormat.setSelectedIndex(0);
            }
          break;
        case 4:
          this.cmbAxisTextFormat.setEnabled(true);
          try
            {
            cmbAxisTextFormat.setSelectedIndex(m_perspective.getX1LabelFormat());
            }
          catch (IllegalArgumentException e)
              {
              cmbAxisTextFormat.setSelectedIndex(0);
              }
          break;
        // Axes 2 and 3 never create cmbAxisTextFormat, so both branches leave it alone for them.
        case 2:
        case 3:
          break;
      }
    }

    else
    {
      switch (this.m_axis)
       {
         case 0:
         case 1:
         case 4:
           // Hiding labels only disables the combo; its selection is kept, and Apply still writes
           // that index as the format.
           this.cmbAxisTextFormat.setEnabled(false);
           break;
         case 2:
         case 3:
           break;
        }
      }
  }
}
