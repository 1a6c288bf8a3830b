/*
 * Builds a Swing panel of tabbed pages that shows one chart axis's general, label, grid and scale
 * settings from a Perspective and writes edited values back to it. The constructor calls
 * computeScaleGridView to build each page, filling its controls from the perspective for the axis
 * id (0 to 4; ids 2 and 3 get no Scale page), and gives each tab an icon cropped from a shared
 * strip image. Nothing is written while the user edits: a page's Apply button, or an outside
 * button passed to setOKButton, calls ApplyButton_Clicked, which writes only the page recorded in
 * m_currTabIndex. stateChanged keeps that index and the single visible tab title in step with the
 * selection, item listeners link dependent controls, and perspective events enable or disable the
 * Grids and Scale pages or trigger a repaint.
 */
package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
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

import tdg.PFJEditor;
import tdg.Perspective;
import tdg.event.TDGEvent;
import tdg.event.TDGEventManager;
import tdg.event.TDGListener;

//----------------------------------------------------------------------------------------------
//----------------------------------------------------------------------------------------------
//--------------------       CLASS XLW_ScaleGridTool       -------------------------------------
//----------------------------------------------------------------------------------------------
//  A class that provides a panel containing several different tabbed dialogs that are each
//  used to set or query different properties of the chart.
//
//  Note: ALL setting of properties are done by the "ApplyButton_Clicked" routine
//----------------------------------------------------------------------------------------------
//----------------------------------------------------------------------------------------------

public class XLW_ScaleGridTool extends JPanel implements TDGListener,ChangeListener,ItemListener,ActionListener {

    /**
     * Chart model read when the pages are built and written by ApplyButton_Clicked; it is taken
     * from the editor once in the constructor, so the panel keeps editing that same object.
     */
    protected Perspective m_perspective;
    /**
     * Axis id that selects which getters and setters are used; the case comments mark 0 to 4 as
     * Y1, Y2, O1, O2 and X1. Ids 2 and 3 get three tabs and fewer controls, so several fields
     * below stay null for them.
     */
    protected int m_axis;

    /**
     * Holds one vertical Box page per category in CATEGORY_TITLE order; tab index equals category
     * index, which ApplyButton_Clicked and perspectiveEvent rely on.
     */
    protected JTabbedPane m_categoryTabs;
    /**
     * Index of the selected tab, kept by stateChanged; it picks which page ApplyButton_Clicked
     * writes, and it is the only tab whose title is shown while the others show just icons.
     */
    protected int m_currTabIndex;

    /**
     * General page controls; chkDescendingAxis, axis_line and zero_line are created only for axes
     * other than 2 and 3.
     */
    protected JCheckBox chkDescendingAxis;
    /**
     * The side choices are check boxes but share Group1, so selecting one clears the others as
     * radio buttons would; the checked box maps to side value 0, 1 or 2.
     */
    protected JCheckBox radAxisBothSides;
    protected JCheckBox radAxisRightSide;
    protected JCheckBox radAxisLeftSide;
    protected JCheckBox axis_line;
    protected JCheckBox zero_line;
    /**
     * Makes the three side boxes mutually exclusive; for axis 2 ApplyButton_Clicked reads the side
     * from its selected model.
     */
    protected ButtonGroup Group1;

    /**
     * Grids page controls; the auto/manual boxes, the step fields, Group2 and Group3 exist only
     * for axes 0, 1 and 4.
     */
    protected JCheckBox chkMajorGridDisplay;
    protected JCheckBox radMajorGridsAuto;
    protected JCheckBox radMajorGridsManual;
    protected JCheckBox radMinorGridsAuto;
    protected JCheckBox radMinorGridsManual;
    protected JCheckBox chkMinorGridDisplay;
    /**
     * Step fields are filled with Double.toString and read back with Double.valueOf only when the
     * matching manual box is chosen.
     */
    protected JTextField txtMajorGridStep;
    protected JTextField txtMinorGridStep;
    /**
     * The selected index, 0 to 4 in the order the items are added, is stored as the grid style
     * value.
     */
    protected JComboBox cmbMajorGridStyle;
    protected JComboBox cmbMinorGridStyle;
    /**
     * Group2 pairs the major auto/manual boxes and Group3 the minor pair, so each pair behaves as
     * one radio choice.
     */
    protected ButtonGroup Group2;
    protected ButtonGroup Group3;

    /**
     * Scale page controls, built only when four tabs exist, that is for axes other than 2 and 3.
     */
    protected JCheckBox chkScaleIncludeZero;
    protected JCheckBox chkLogScale;
    protected JCheckBox chkManualMin;
    protected JCheckBox chkManualMax;
    /**
     * Max and min limits as text; ApplyButton_Clicked parses both with Double.valueOf whenever the
     * Scale page is applied, even if the manual boxes are clear.
     */
    protected JTextField txtMaxValue;
    protected JTextField txtMinValue;

    /**
     * Labels page controls; cmbAxisTextFormat exists only for axes 0, 1 and 4, and its selected
     * index is stored as the label format code.
     */
    protected JCheckBox chkDisplayAxisLabels;
    protected JCheckBox chkDontShowMin;
    protected JCheckBox chkDontShowMax;
    protected JComboBox cmbAxisTextFormat;

    private transient Image tabImages;

    public XLW_ScaleGridTool(String sName,PFJEditor editor,int axisID)
    // Sets up the view
    {
        // The perspective and axis id must be set before the loop, because computeScaleGridView
        // reads both to build and fill each page.
        m_perspective = editor.getTDGChart();
        m_axis = axisID;
        // Strip image holding the tab icons; the loop crops one icon per tab from its image
        // source.
        Image tabsImage = editor.getTDGImage("Tabs.gif");

        int iii;
        int tabs = NUM_CATEGORY;
        m_categoryTabs = new JTabbedPane();
        // Scale is last in the category order, so lowering the count from 4 to 3 drops only that
        // page.
        if (m_axis == 2 || m_axis == 3) // O1, O2 have no Scale tab
            tabs = tabs - 1;
        for (iii=0; iii<tabs; iii++)
        {
            Box categoryPane = computeScaleGridView(iii);
            Image img;
            // Each icon is a 22x22 crop inset 2 pixels: x = TAB_IMAGE_LOC[i] + 2 and y = 24*3 + 2
            // = 74, so General crops from x 770, Labels 818, Grids 842 and Scale 794. createImage
            // is the Component method called on this panel.
            img = createImage(new FilteredImageSource(tabsImage.getSource(),
                            new CropImageFilter(TAB_IMAGE_LOC[iii] + 2,TAB_HEIGHT*3+2,TAB_WIDTH-2,TAB_HEIGHT-2) ));
            ImageIcon imgIcon = new ImageIcon(img);
            // Tabs get no title, only the icon, with the category name as tooltip; stateChanged
            // adds the title to the selected tab only.
            m_categoryTabs.addTab(null, imgIcon, categoryPane, CATEGORY_TITLE[iii]);
        }

        // select the first tab, and highlight its title
        m_currTabIndex = 0;
        // The first addTab already selects index 0 and the change listener is attached afterwards,
        // so stateChanged does not run here; the title of tab 0 is therefore set by hand.
        m_categoryTabs.setSelectedIndex(m_currTabIndex);
        m_categoryTabs.setTitleAt(m_currTabIndex,CATEGORY_TITLE[m_currTabIndex]);
        // From here on each tab switch runs stateChanged, which moves the visible title and
        // updates m_currTabIndex.
        m_categoryTabs.addChangeListener(this);

        // The tabbed pane fills the panel, whose size hint comes from getPreferredSize; the next
        // step registers this panel for the events handled in perspectiveEvent.
        setLayout(new BorderLayout());
        add(m_categoryTabs,BorderLayout.CENTER);

        // hook us up to the event manager so we can repaint
        TDGEventManager.addPerspectiveListener(this);

 	}

  	//------------------- Layout constants -----------------------
  	// numbers
  	private static int TAB_HEIGHT = 24;		// height of BarTab
  	private static int TAB_WIDTH = 24;		// width of BarTab
  	/**
  	 * x offsets into the strip image in multiples of TAB_WIDTH, one per category in CATEGORY_TITLE
  	 * order: 768, 816, 840 and 792.
  	 */
  	private static int[] TAB_IMAGE_LOC  = { 32*TAB_WIDTH,34*TAB_WIDTH,35*TAB_WIDTH,33*TAB_WIDTH };
  	/**
  	 * This order defines the tab indices 0 to 3 used by ApplyButton_Clicked, perspectiveEvent and
  	 * computeScaleGridView; Scale must stay last so that axes 2 and 3 can omit it by count alone.
  	 */
  	private static String[] CATEGORY_TITLE = { "General","Labels","Grids","Scale" };

  	/**
  	 * Four categories; the constructor uses one fewer for axes 2 and 3.
  	 */
  	private static int NUM_CATEGORY = CATEGORY_TITLE.length;

  	/**
  	 * Fixed size reported by getPreferredSize.
  	 */
  	private static int CONTROL_WIDTH = 238;
  	private static int CONTROL_HEIGHT = 300;

  	private static int SPACER = 5;
	private static int INDENT_STRUT = 5;
	/**
	 * Leading space of each row: 5x5 for top-level options and 20x5, four times the strut, for
	 * indented sub-options.
	 */
	private static Dimension INDENT_AREA = new Dimension(INDENT_STRUT, INDENT_STRUT);
	private static Dimension INDENT_AREA1 = new Dimension(INDENT_STRUT*4, INDENT_STRUT);
	/**
	 * Used as the maximum size of the number fields so the horizontal Box rows do not stretch
	 * them.
	 */
	private static Dimension TEXT_FIELD_SIZE = new Dimension(30, 15);

    //------------------------------------------------------------------------------------
    public void actionPerformed(ActionEvent event)
    {
        // Every page's Apply button has this panel as its listener, so the source is compared only
        // with the Apply button of the selected page before anything is written.
        Object obj = event.getSource();
        Container categoryPane;
        categoryPane = (Box) m_categoryTabs.getSelectedComponent();
        int containerSize = categoryPane.getComponentCount();
        Object objButton = null;
        // The button is found by position: computeScaleGridView adds the button row second to
        // last, before the trailing vertical glue, and inside that row the button is child 1
        // between two glues. Changing that order in computeScaleGridView breaks this lookup.
        objButton = ( (Container)categoryPane.getComponent(containerSize-2) ).getComponent(1);

        if (obj == objButton) ApplyButton_Clicked(); // Apply Button clicked
    }

    //------------------------------------------------------------------------------------
    public void ApplyButton_Clicked()
    {
        // sets the properties.
        // Note: ALL setting of properties is done here

        switch (m_currTabIndex)
        {
            // Writes only the controls of the page in m_currTabIndex for the axis in m_axis; each
            // case touches only controls that computeScaleGridView builds for that axis. Side
            // values are written as 0, 1 or 2 from whichever side box is checked.
            case 0: // General
                switch (m_axis) // axisID
                {
                    case 0: // Y1
						m_perspective.setY1AxisDescending(chkDescendingAxis.isSelected());
						// The side boxes share Group1, so at most one setter runs; if none is
						// checked the stored side is left as it was.
						if (radAxisLeftSide.isSelected()) m_perspective.setY1AxisSide(0);
                        if (radAxisRightSide.isSelected()) m_perspective.setY1AxisSide(1);
                        if (radAxisBothSides.isSelected()) m_perspective.setY1AxisSide(2);
						m_perspective.setY1AxisLineDisplay(axis_line.isSelected());
						m_perspective.setY1ZeroLineDisplay(zero_line.isSelected());
                        break;

                    case 1: // Y2
						m_perspective.setY2AxisDescending(chkDescendingAxis.isSelected());
						if (radAxisLeftSide.isSelected()) m_perspective.setY2AxisSide(0);
                        if (radAxisRightSide.isSelected()) m_perspective.setY2AxisSide(1);
                        if (radAxisBothSides.isSelected()) m_perspective.setY2AxisSide(2);
						m_perspective.setY2AxisLineDisplay(axis_line.isSelected());
						// Y2's zero line is switched through the generic setDisplay on the object
						// from getY2ZeroLine, mirroring how computeScaleGridView reads it.
						m_perspective.setDisplay(m_perspective.getY2ZeroLine(), zero_line.isSelected());
                        break;

                    case 2: // O1
                        {
                           // Axis 2 compares button models with the group selection instead of
                           // calling isSelected; the effect is the same because Group1 allows only
                           // one selected box.
                           final ButtonModel selectedButton = Group1.getSelection();
                           if (radAxisLeftSide.getModel().equals(selectedButton)) m_perspective.setO1AxisSide(0);
                           if (radAxisRightSide.getModel().equals(selectedButton)) m_perspective.setO1AxisSide(1);
                           if (radAxisBothSides.getModel().equals(selectedButton)) m_perspective.setO1AxisSide(2);
                        }
                        break;

                    // Axis 3 has no General settings to write.
                    case 3: // O2
                        break;

                    case 4: // X1
						m_perspective.setX1AxisDescending(chkDescendingAxis.isSelected());
						if (radAxisLeftSide.isSelected()) m_perspective.setX1AxisSide(0);
                        if (radAxisRightSide.isSelected()) m_perspective.setX1AxisSide(1);
                        if (radAxisBothSides.isSelected()) m_perspective.setX1AxisSide(2);
						m_perspective.setX1AxisLineDisplay(axis_line.isSelected());
						m_perspective.setX1ZeroLineDisplay(zero_line.isSelected());
                        break;

                    default:
                        break;
                }
                break;

            case 1: // Labels
                switch (m_axis) // axisID
                {
                    case 0: // Y1
						m_perspective.setY1LabelDisplay(chkDisplayAxisLabels.isSelected());
						// The combo index is passed straight through as the format code; for
						// example choosing "0.0%", item 3, stores 3.
						m_perspective.setY1LabelFormat(cmbAxisTextFormat.getSelectedIndex());
						m_perspective.setY1ExcludeMaxLabel(chkDontShowMax.isSelected());
						m_perspective.setY1ExcludeMinLabel(chkDontShowMin.isSelected());
                        break;

                    case 1: // Y2
						m_perspective.setY2LabelDisplay(chkDisplayAxisLabels.isSelected());
						m_perspective.setY2LabelFormat(cmbAxisTextFormat.getSelectedIndex());
						m_perspective.setY2ExcludeMaxLabel(chkDontShowMax.isSelected());
						m_perspective.setY2ExcludeMinLabel(chkDontShowMin.isSelected());
                        break;

                    case 2: // O1
						// Axes 2 and 3 have no format combo, so only label display and first/last
						// label exclusion are written.
						m_perspective.setO1LabelDisplay(chkDisplayAxisLabels.isSelected());
						// NO label format
						m_perspective.setO1ExcludeMaxLabel(chkDontShowMax.isSelected());
						m_perspective.setO1ExcludeMinLabel(chkDontShowMin.isSelected());
                        break;

                    case 3: // O2
						m_perspective.setO2LabelDisplay(chkDisplayAxisLabels.isSelected());
						// NO label format
						m_perspective.setO2ExcludeMaxLabel(chkDontShowMax.isSelected());
						m_perspective.setO2ExcludeMinLabel(chkDontShowMin.isSelected());
                        break;

                    case 4: // X1
						m_perspective.setX1LabelDisplay(chkDisplayAxisLabels.isSelected());
						m_perspective.setX1LabelFormat(cmbAxisTextFormat.getSelectedIndex());
						m_perspective.setX1ExcludeMaxLabel(chkDontShowMax.isSelected());
						m_perspective.setX1ExcludeMinLabel(chkDontShowMin.isSelected());
                       break;

                    default:
                        break;
                }
                break;

            case 2: // Grids
                switch (m_axis) // axisID
                {
                    case 0: // Y1
						// Display flags and styles are written for Y1, Y2, O1 and X1; auto flags
						// and steps only for axes that have the step controls.
						m_perspective.setY1MajorGridDisplay(chkMajorGridDisplay.isSelected());
						m_perspective.setY1MinorGridDisplay(chkMinorGridDisplay.isSelected());
						m_perspective.setY1MajorGridStepAuto(radMajorGridsAuto.isSelected());
                        // The step text is parsed only when automatic is not chosen, so text left
                        // in the field is ignored in automatic mode; text that is not a number
                        // makes Double.valueOf throw NumberFormatException.
                        if (! radMajorGridsAuto.isSelected()) m_perspective.setY1MajorGridStep(Double.valueOf(txtMajorGridStep.getText()));
						m_perspective.setY1MinorGridStepAuto(radMinorGridsAuto.isSelected());
                        if (! radMinorGridsAuto.isSelected()) m_perspective.setY1MinorGridStep(Double.valueOf(txtMinorGridStep.getText()));
						m_perspective.setY1MajorGridStyle(cmbMajorGridStyle.getSelectedIndex());
						m_perspective.setY1MinorGridStyle(cmbMinorGridStyle.getSelectedIndex());
                        break;

                    case 1: // Y2
						m_perspective.setY2MajorGridDisplay(chkMajorGridDisplay.isSelected());
						m_perspective.setY2MinorGridDisplay(chkMinorGridDisplay.isSelected());
						m_perspective.setY2MajorGridStepAuto(radMajorGridsAuto.isSelected());
                        if (! radMajorGridsAuto.isSelected()) m_perspective.setY2MajorGridStep(Double.valueOf(txtMajorGridStep.getText()));
						m_perspective.setY2MinorGridStepAuto(radMinorGridsAuto.isSelected());
                        if (! radMinorGridsAuto.isSelected()) m_perspective.setY2MinorGridStep(Double.valueOf(txtMinorGridStep.getText()));
						m_perspective.setY2MajorGridStyle(cmbMajorGridStyle.getSelectedIndex());
						m_perspective.setY2MinorGridStyle(cmbMinorGridStyle.getSelectedIndex());
                        break;

                    // Axis 2 has no auto/manual controls, so only display flags and styles are
                    // written; axis 3 has no case here and writes nothing on this page.
                    case 2: // O1
						m_perspective.setO1MajorGridDisplay(chkMajorGridDisplay.isSelected());
						m_perspective.setO1MinorGridDisplay(chkMinorGridDisplay.isSelected());
						// NO grid step options
						m_perspective.setO1MajorGridStyle(cmbMajorGridStyle.getSelectedIndex());
						m_perspective.setO1MinorGridStyle(cmbMinorGridStyle.getSelectedIndex());
                        break;

                    case 4: // X1
						m_perspective.setX1MajorGridDisplay(chkMajorGridDisplay.isSelected());
						m_perspective.setX1MinorGridDisplay(chkMinorGridDisplay.isSelected());
						m_perspective.setX1MajorGridStepAuto(radMajorGridsAuto.isSelected());
                        if (! radMajorGridsAuto.isSelected()) m_perspective.setX1MajorGridStep(Double.valueOf(txtMajorGridStep.getText()));
						m_perspective.setX1MinorGridStepAuto(radMinorGridsAuto.isSelected());
                        if (! radMinorGridsAuto.isSelected()) m_perspective.setX1MinorGridStep(Double.valueOf(txtMinorGridStep.getText()));
						m_perspective.setX1MajorGridStyle(cmbMajorGridStyle.getSelectedIndex());
						m_perspective.setX1MinorGridStyle(cmbMinorGridStyle.getSelectedIndex());
                        break;

                    default:
                        break;
                }
                break;

            case 3: // Scale
                // Both limits are parsed before anything is written, so text that is not a number
                // throws NumberFormatException with the chart unchanged.
                final Double maxValue = Double.valueOf(txtMaxValue.getText());
                final Double minValue = Double.valueOf(txtMinValue.getText());
                switch (m_axis) // axisID
                {
                    case 0: // Y1
						// The manual boxes store the inverse flag: a checked "Use Manual setting
						// for Maximum" writes auto = false. Both limits are stored either way, so
						// a typed value is kept even while auto stays on.
						m_perspective.setY1ScaleMaxAuto(!chkManualMax.isSelected());
						m_perspective.setY1ScaleMinAuto(!chkManualMin.isSelected());
						m_perspective.setY1MustIncludeZero(chkScaleIncludeZero.isSelected());
						m_perspective.setY1LogScale(chkLogScale.isSelected());
						m_perspective.setY1ScaleMax(maxValue);
						m_perspective.setY1ScaleMin(minValue);
                        break;

                    case 1: // Y2
						m_perspective.setY2ScaleMaxAuto(!chkManualMax.isSelected());
						m_perspective.setY2ScaleMinAuto(!chkManualMin.isSelected());
						m_perspective.setY2MustIncludeZero(chkScaleIncludeZero.isSelected());
						m_perspective.setY2LogScale(chkLogScale.isSelected());
						m_perspective.setY2ScaleMax(maxValue);
						m_perspective.setY2ScaleMin(minValue);
                        break;

                    // Axes 2 and 3 never have a Scale page, so these cases are not reached from
                    // the tabs.
                    case 2: // O1
                        break;

                    case 3: // O2
                        break;

                    case 4: // X1
						m_perspective.setX1ScaleMaxAuto(!chkManualMax.isSelected());
						m_perspective.setX1ScaleMinAuto(!chkManualMin.isSelected());
						m_perspective.setX1MustIncludeZero(chkScaleIncludeZero.isSelected());
						m_perspective.setX1LogScale(chkLogScale.isSelected());
						m_perspective.setX1ScaleMax(maxValue);
						m_perspective.setX1ScaleMin(minValue);
                        break;

                    default:
                        break;
                }
                break;
            default:
                break;
        }

    }

    //------------------------------------------------------------------------------------
    public void setOKButton(JButton okButton)
    {
        // Pressing the given button applies the current tab's settings as well

        okButton.addActionListener(
                new ActionListener() {
                    // A panel that is not on screen ignores the click; when it is showing, the
                    // outside button writes only the selected page, just as Apply does.
                    public void actionPerformed(ActionEvent e) {
                        if (isShowing()) ApplyButton_Clicked(); // only if showing
                    }
                });
    }

    //------------------------------------------------------------------------------------
    public void itemStateChanged(ItemEvent event)
    {
        // Only chkLogScale and chkDisplayAxisLabels register this listener, the latter only for
        // axes 0, 1 and 4, so events from any other source do nothing.
        Object source = event.getSource();

        if (source == chkLogScale) chkLogScale_ItemStateChanged();
        if (source == chkDisplayAxisLabels) chkDisplayAxisLabels_ItemStateChanged();
    }

    //------------------------------------------------------------------------------------
    public Dimension getPreferredSize()
    {
        // Always 238 by 300, whichever pages were built.
        return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
    }

    //------------------------------------------------------------------------------------
    public void stateChanged(ChangeEvent e)
    {
        // Used to alter the title of the tab that the user is looking at
        if (m_currTabIndex != -1) m_categoryTabs.setTitleAt(m_currTabIndex,"");
        // The old title is cleared before the index changes so only the selected tab shows a name;
        // getSelectedIndex gives -1 when nothing is selected, which skips the title call.
        // revalidate lets the layout adjust to the changed title widths.
        m_currTabIndex = m_categoryTabs.getSelectedIndex();
        if (m_currTabIndex != -1) m_categoryTabs.setTitleAt(m_currTabIndex,CATEGORY_TITLE[m_currTabIndex]);

        this.revalidate();

    }

    //------------------------------------------------------------------------------------
    public void perspectiveEvent(TDGEvent event)
    {
        // Used if the perspective changes types. Will disable the Grids and Scale tabs if the
        // new Perspective is a percent type

        switch(event.getID()){
           // Grids is tab 2 for every axis, but Scale, tab 3, exists only when there are four
           // tabs, so the count is checked before touching index 3; percent types disable both
           // pages and other types enable them. Event ids not listed here are ignored.
           case 3962: // perspective type changed
						if (m_perspective.getJGraphType().isPercent())
						{ // switched to a Percent graph
							m_categoryTabs.setEnabledAt(2,false); // Grids tab
							if (m_categoryTabs.getTabCount()==4)  // Scale tab happens too
								m_categoryTabs.setEnabledAt(3,false); // Scale tab
						}
						else
						{ // switched from a Percent graph
							m_categoryTabs.setEnabledAt(2,true); // Grids tab
							if (m_categoryTabs.getTabCount()==4)  // Scale tab happens too
								m_categoryTabs.setEnabledAt(3,true); // Scale tab
						}
                        break;
           case 3963: // repaint
                        repaint();
                        break;
        }
    }

    //------------------------------------------------------------------------------------
    protected Box computeScaleGridView(int i)
    // builds up a tabbed dialog of VERTICAL FixedBoxes
    {
        // Builds the page for category i (0 General, 1 Labels, 2 Grids, 3 Scale): creates its
        // controls into the fields, fills them from m_perspective for m_axis, then appends the
        // Apply row. Each call sets only the fields of its own category, so pages do not share
        // controls.
        Box categoryPane = Box.createVerticalBox(); // the total view for this tab

        // create the top component of the contol for this tab -- normally does NOT have a scroller
        switch(i)
        {
            case 0: // GENERAL
                    Group1 = new ButtonGroup();

                    // The boxes are created with top/bottom wording and renamed to left/right for
                    // axes other than 2 and 3, which also get the three extra boxes.
                    radAxisLeftSide = new JCheckBox("Bottom Side of Chart"); Group1.add(radAxisLeftSide);
                    categoryPane.add(createHorizontalFields(INDENT_AREA, radAxisLeftSide));
                    radAxisRightSide = new JCheckBox("Top Side of Chart"); Group1.add(radAxisRightSide);
                    categoryPane.add(createHorizontalFields(INDENT_AREA, radAxisRightSide));
                    radAxisBothSides = new JCheckBox("Both Top and Bottom of Chart"); Group1.add(radAxisBothSides);
                    categoryPane.add(createHorizontalFields(INDENT_AREA, radAxisBothSides));

                    // Ids 2 and 3 skip this block, so for them chkDescendingAxis, axis_line and
                    // zero_line stay unset and only the side boxes appear.
                    if ((m_axis != 2) && (m_axis != 3))
                    {
	                    radAxisLeftSide.setText("Left Side of Chart");
    	                radAxisRightSide.setText("Right Side of Chart");
        	            radAxisBothSides.setText("Both Sides of Chart");

            	        chkDescendingAxis = new JCheckBox("Descending Axis");
                	    categoryPane.add(createHorizontalFields(INDENT_AREA, chkDescendingAxis));
             			axis_line = new JCheckBox("Axis Line"); categoryPane.add(createHorizontalFields(INDENT_AREA, axis_line));
	                    zero_line = new JCheckBox("Zero Line"); categoryPane.add(createHorizontalFields(INDENT_AREA, zero_line));
    	            }

                    // Set initial values for this tab based on current axis and perspective
                    switch(m_axis) // axisID
                    {
                        case 0: // Y1
                                // Side value 0, 1 or 2 checks the matching box; any other value
                                // leaves all three clear. Axis 3 fills nothing on this page.
                                radAxisLeftSide.setSelected  (m_perspective.getY1AxisSide()==0);
                                radAxisRightSide.setSelected (m_perspective.getY1AxisSide()==1);
                                radAxisBothSides.setSelected (m_perspective.getY1AxisSide()==2);
                                chkDescendingAxis.setSelected(m_perspective.getY1AxisDescending());
								axis_line.setSelected(m_perspective.getY1AxisLineDisplay());
								zero_line.setSelected(m_perspective.getY1ZeroLineDisplay());
                                break;

                        case 1: // Y2
                                radAxisLeftSide.setSelected  (m_perspective.getY2AxisSide()==0);
                                radAxisRightSide.setSelected (m_perspective.getY2AxisSide()==1);
                                radAxisBothSides.setSelected (m_perspective.getY2AxisSide()==2);
                                chkDescendingAxis.setSelected(m_perspective.getY2AxisDescending());
								axis_line.setSelected(m_perspective.getY2AxisLineDisplay());
								// Y2's zero-line state is read through getDisplay on the zero-line
								// object, matching the setDisplay call in ApplyButton_Clicked.
								zero_line.setSelected(m_perspective.getDisplay(m_perspective.getY2ZeroLine()));
                                break;

                        case 2: // O1
                                radAxisLeftSide.setSelected  (m_perspective.getO1AxisSide()==0);
                                radAxisRightSide.setSelected (m_perspective.getO1AxisSide()==1);
                                radAxisBothSides.setSelected (m_perspective.getO1AxisSide()==2);
                                break;

                        case 3: // O2
                                break;

                        case 4: // X1
                                radAxisLeftSide.setSelected  (m_perspective.getX1AxisSide()==0);
                                radAxisRightSide.setSelected (m_perspective.getX1AxisSide()==1);
                                radAxisBothSides.setSelected (m_perspective.getX1AxisSide()==2);
                                chkDescendingAxis.setSelected(m_perspective.getX1AxisDescending());
                                axis_line.setSelected(m_perspective.getX1AxisLineDisplay());
                                zero_line.setSelected(m_perspective.getX1ZeroLineDisplay());
                                break;

                        default:
                                break;
                    }
                    break;

            case 1: // LABELS
                    // Created for every axis; only axes with a format combo attach the item
                    // listener that enables and disables it.
                    chkDisplayAxisLabels = new JCheckBox("Show Axis Labels"); categoryPane.add(createHorizontalFields(INDENT_AREA, chkDisplayAxisLabels));

                    if ((m_axis != 2) && (m_axis != 3))
                    {
                        // The listener is attached before the initial values are set, so when
                        // labels start out shown, setSelected below fires an item event and
                        // chkDisplayAxisLabels_ItemStateChanged enables the combo and reloads its
                        // format; when labels start hidden the state does not change and no event
                        // fires.
                        chkDisplayAxisLabels.addItemListener(this);

                        // Item order defines the format codes 0 to 14 exchanged with the
                        // perspective; inserting or reordering items changes which code each entry
                        // stands for.
                        cmbAxisTextFormat = new JComboBox(); cmbAxisTextFormat.setMaximumRowCount(5); cmbAxisTextFormat.setEditable(false); // Stops the user typing other strings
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

                        categoryPane.add(createHorizontalFields(INDENT_AREA1,  new JLabel("Format:"), SPACER, cmbAxisTextFormat));
                    }

                    // Axes 2 and 3 word these as first and last label, the others as minimum and
                    // maximum value; both forms write the same exclude-min and exclude-max
                    // settings.
                    chkDontShowMin  = new JCheckBox("Don't Show First Label");
                    if ((m_axis != 2) && (m_axis != 3))  chkDontShowMin.setText("Don't show Minimum Value");
                    categoryPane.add(createHorizontalFields(INDENT_AREA, chkDontShowMin));
                    chkDontShowMax  = new JCheckBox("Don't Show Last Label");
                    if ((m_axis != 2) && (m_axis != 3))  chkDontShowMax.setText("Don't show Maximum Value");
                    categoryPane.add(createHorizontalFields(INDENT_AREA, chkDontShowMax));

                    // Set initial values for this tab based on current axis and perspective
                    switch(m_axis) // axisID
                    {
                        case 0: // Y1
                                // setSelectedIndex throws IllegalArgumentException for an index
                                // below -1 or at or above the item count, so a stored format such
                                // as 20 falls back to item 0, "General".
                                try
                                { cmbAxisTextFormat.setSelectedIndex(m_perspective.getY1LabelFormat()); }
                                catch (IllegalArgumentException ex)
                                { cmbAxisTextFormat.setSelectedIndex(0); }
                                chkDisplayAxisLabels.setSelected(m_perspective.getY1LabelDisplay());
                                chkDontShowMin      .setSelected(m_perspective.getY1ExcludeMinLabel());
                                chkDontShowMax      .setSelected(m_perspective.getY1ExcludeMaxLabel());
                           	break;

                        case 1: // Y2
                                try
                                { cmbAxisTextFormat.setSelectedIndex(m_perspective.getY2LabelFormat()); }
                                catch (IllegalArgumentException ex)
                                { cmbAxisTextFormat.setSelectedIndex(0); }
                                chkDisplayAxisLabels.setSelected(m_perspective.getY2LabelDisplay());
                                chkDontShowMin      .setSelected(m_perspective.getY2ExcludeMinLabel());
                                chkDontShowMax      .setSelected(m_perspective.getY2ExcludeMaxLabel());
                                break;

                        case 2: // O1
                                chkDisplayAxisLabels.setSelected(m_perspective.getO1LabelDisplay());
                                chkDontShowMin      .setSelected(m_perspective.getO1ExcludeMinLabel());
                                chkDontShowMax      .setSelected(m_perspective.getO1ExcludeMaxLabel());
                                break;

                        case 3: // O2
                                chkDisplayAxisLabels.setSelected(m_perspective.getO2LabelDisplay());
                                chkDontShowMin      .setSelected(m_perspective.getO2ExcludeMinLabel());
                                chkDontShowMax      .setSelected(m_perspective.getO2ExcludeMaxLabel());
                                break;

                        case 4: // X1
                                try
                                { cmbAxisTextFormat.setSelectedIndex(m_perspective.getX1LabelFormat()); }
                                catch (IllegalArgumentException ex)
                                { cmbAxisTextFormat.setSelectedIndex(0); }
                                chkDisplayAxisLabels.setSelected(m_perspective.getX1LabelDisplay());
                                chkDontShowMin      .setSelected(m_perspective.getX1ExcludeMinLabel());
                                chkDontShowMax      .setSelected(m_perspective.getX1ExcludeMaxLabel());
                                break;

                        default:
                                break;
                    }

                    break;

            case 2: // GRIDS
                    // The major and minor sections each get a display box, a style combo and, for
                    // axes 0, 1 and 4, an auto/manual pair with a step field, built in that order.
                    chkMajorGridDisplay = new JCheckBox("Show Major Grid Lines"); categoryPane.add(createHorizontalFields(INDENT_AREA, chkMajorGridDisplay));

                    cmbMajorGridStyle = new JComboBox(); cmbMajorGridStyle.setEditable(false);
                    cmbMajorGridStyle.addItem("Regular Grids");
                    cmbMajorGridStyle.addItem("Grids and Ticks");
                    cmbMajorGridStyle.addItem("Inner Ticks");
                    cmbMajorGridStyle.addItem("Outer Ticks");
                    cmbMajorGridStyle.addItem("Spanning Ticks");

                    categoryPane.add(createHorizontalFields(INDENT_AREA1, new JLabel("Style:") , SPACER, cmbMajorGridStyle));

                    // Auto/manual step controls are built only for axes 0, 1 and 4, matching the
                    // cases in ApplyButton_Clicked that write grid steps.
                    if ((m_axis == 0) || (m_axis == 1) || (m_axis == 4))
                    {
		                Group2 = new ButtonGroup();
                		radMajorGridsAuto   = new JCheckBox("Automatic Grids");             Group2.add(radMajorGridsAuto  ); categoryPane.add(createHorizontalFields(INDENT_AREA1, radMajorGridsAuto));
			            radMajorGridsManual = new JCheckBox("Manual Intervals:");           Group2.add(radMajorGridsManual); txtMajorGridStep = new JTextField();
        		        txtMajorGridStep.setColumns(3);  txtMajorGridStep.setMaximumSize(TEXT_FIELD_SIZE); categoryPane.add(createHorizontalFields(INDENT_AREA1, radMajorGridsManual, SPACER, txtMajorGridStep));
                	}

             		chkMinorGridDisplay = new JCheckBox("Show Minor Grid Lines"); categoryPane.add(createHorizontalFields(INDENT_AREA, chkMinorGridDisplay));

                    cmbMinorGridStyle = new JComboBox(); cmbMinorGridStyle.setEditable(false);
                    cmbMinorGridStyle.addItem("Regular Grids");
                    cmbMinorGridStyle.addItem("Grids and Ticks");
                    cmbMinorGridStyle.addItem("Inner Ticks");
                    cmbMinorGridStyle.addItem("Outer Ticks");
                    cmbMinorGridStyle.addItem("Spanning Ticks");

                    categoryPane.add(createHorizontalFields(INDENT_AREA1, new JLabel("Style:") , SPACER, cmbMinorGridStyle));

                    if ((m_axis == 0) || (m_axis == 1) || (m_axis == 4))
                    {
		                Group3 = new ButtonGroup();
                		radMinorGridsAuto   = new JCheckBox("Automatic Grids");             Group3.add(radMinorGridsAuto  ); categoryPane.add(createHorizontalFields(INDENT_AREA1, radMinorGridsAuto));
                		radMinorGridsManual = new JCheckBox("Manual Intervals:");           Group3.add(radMinorGridsManual); txtMinorGridStep = new JTextField();
	                    txtMinorGridStep.setColumns(3);  txtMinorGridStep.setMaximumSize(TEXT_FIELD_SIZE); categoryPane.add(createHorizontalFields(INDENT_AREA1, radMinorGridsManual, SPACER, txtMinorGridStep));
                    }

                    // Set initial values for this tab based on current axis and perspective
                    switch(m_axis) // axisID
                    {
                        case 0: // Y1
                                chkMajorGridDisplay.setSelected(m_perspective.getY1MajorGridDisplay());

                                // The manual box is set to the opposite of auto; with both in
                                // Group2, selecting one clears the other anyway. Steps are shown
                                // with Double.toString, for example "10.0" for a step of ten.
                                radMajorGridsAuto  .setSelected(m_perspective.getY1MajorGridStepAuto());
                                radMajorGridsManual.setSelected(!m_perspective.getY1MajorGridStepAuto());
                                txtMajorGridStep.setText(Double.toString(m_perspective.getY1MajorGridStep()));
                                txtMinorGridStep.setText(Double.toString(m_perspective.getY1MinorGridStep()));

                                chkMinorGridDisplay.setSelected(m_perspective.getY1MinorGridDisplay());
                                radMinorGridsAuto  .setSelected(m_perspective.getY1MinorGridStepAuto());
                                radMinorGridsManual.setSelected(!m_perspective.getY1MinorGridStepAuto());

                                // Stored style values index the five combo items directly, so 0 to
                                // 4 select "Regular Grids" through "Spanning Ticks".
                                cmbMajorGridStyle.setSelectedIndex(m_perspective.getY1MajorGridStyle());
                                cmbMinorGridStyle.setSelectedIndex(m_perspective.getY1MinorGridStyle());

                           	break;

                        case 1: // Y2
                                chkMajorGridDisplay.setSelected(m_perspective.getY2MajorGridDisplay());

                                radMajorGridsAuto  .setSelected(m_perspective.getY2MajorGridStepAuto());
                                radMajorGridsManual.setSelected(!m_perspective.getY2MajorGridStepAuto());
                                txtMajorGridStep.setText(Double.toString(m_perspective.getY2MajorGridStep()));
                                txtMinorGridStep.setText(Double.toString(m_perspective.getY2MinorGridStep()));

                                chkMinorGridDisplay.setSelected(m_perspective.getY2MinorGridDisplay());
                                radMinorGridsAuto  .setSelected(m_perspective.getY2MinorGridStepAuto());
                                radMinorGridsManual.setSelected(!m_perspective.getY2MinorGridStepAuto());

                                cmbMajorGridStyle.setSelectedIndex(m_perspective.getY2MajorGridStyle());
                                cmbMinorGridStyle.setSelectedIndex(m_perspective.getY2MinorGridStyle());

                                break;

                        case 2: // O1
                                chkMajorGridDisplay.setSelected(m_perspective.getO1MajorGridDisplay());
                                chkMinorGridDisplay.setSelected(m_perspective.getO1MinorGridDisplay());

                                cmbMajorGridStyle.setSelectedIndex(m_perspective.getO1MajorGridStyle());
                                cmbMinorGridStyle.setSelectedIndex(m_perspective.getO1MinorGridStyle());

                                break;

                        case 4: // X1
                                chkMajorGridDisplay.setSelected(m_perspective.getX1MajorGridDisplay());

                                radMajorGridsAuto  .setSelected(m_perspective.getX1MajorGridStepAuto());
                                radMajorGridsManual.setSelected(!m_perspective.getX1MajorGridStepAuto());
                                txtMajorGridStep.setText(Double.toString(m_perspective.getX1MajorGridStep()));
                                txtMinorGridStep.setText(Double.toString(m_perspective.getX1MinorGridStep()));

                                chkMinorGridDisplay.setSelected(m_perspective.getX1MinorGridDisplay());
                                radMinorGridsAuto  .setSelected(m_perspective.getX1MinorGridStepAuto());
                                radMinorGridsManual.setSelected(!m_perspective.getX1MinorGridStepAuto());

                                cmbMajorGridStyle.setSelectedIndex(m_perspective.getX1MajorGridStyle());
                                cmbMinorGridStyle.setSelectedIndex(m_perspective.getX1MinorGridStyle());

                                break;

                        default:
                                break;
                    }

                    break;

            case 3: // SCALE
                    chkScaleIncludeZero = new JCheckBox("Always include Zero on Scale");   categoryPane.add(createHorizontalFields(INDENT_AREA, chkScaleIncludeZero));
                    // The log-scale listener is attached before the initial values are filled, so
                    // loading a stored log-scale setting of true also runs
                    // chkLogScale_ItemStateChanged.
                    chkLogScale         = new JCheckBox("Log Scale");                       chkLogScale.addItemListener(this); categoryPane.add(createHorizontalFields(INDENT_AREA, chkLogScale));

                    chkManualMax        = new JCheckBox("Use Manual setting for Maximum");  categoryPane.add(createHorizontalFields(INDENT_AREA, chkManualMax));
                    txtMaxValue         = new JTextField();
                    txtMaxValue.setColumns(3);  txtMaxValue.setMaximumSize(TEXT_FIELD_SIZE); categoryPane.add(createHorizontalFields(INDENT_AREA1, new JLabel("Max Value:"), SPACER, txtMaxValue));

                    chkManualMin        = new JCheckBox("Use Manual setting for Minimum");  categoryPane.add(createHorizontalFields(INDENT_AREA, chkManualMin));
                    txtMinValue         = new JTextField();
                    txtMinValue.setColumns(3);  txtMinValue.setMaximumSize(TEXT_FIELD_SIZE); categoryPane.add(createHorizontalFields(INDENT_AREA1, new JLabel("Min Value:"), SPACER, txtMinValue));

                    // Set initial values for this tab based on current axis and perspective
                    switch(m_axis) // axisID
                    {
                        case 0: // Y1
                                // Include-zero must be filled before log scale: turning log scale
                                // on clears and disables include-zero through the listener, and
                                // filling include-zero afterwards could check it again while
                                // disabled.
                                chkScaleIncludeZero.setSelected(m_perspective.getY1MustIncludeZero());
                                chkManualMax.       setSelected(!m_perspective.getY1ScaleMaxAuto());
                                chkManualMin.       setSelected(!m_perspective.getY1ScaleMinAuto());
                                chkLogScale.        setSelected(m_perspective.getY1LogScale());
                                // Limits are always filled, even when auto, so the fields hold
                                // text that Double.valueOf can parse when ApplyButton_Clicked
                                // reads them.
                                txtMaxValue.setText(Double.toString(m_perspective.getY1ScaleMax()));
                                txtMinValue.setText(Double.toString(m_perspective.getY1ScaleMin()));
                                break;

                        case 1: // Y2
                                chkScaleIncludeZero.setSelected(m_perspective.getY2MustIncludeZero());
                                chkManualMax.       setSelected(!m_perspective.getY2ScaleMaxAuto());
                                chkManualMin.       setSelected(!m_perspective.getY2ScaleMinAuto());
                                chkLogScale.        setSelected(m_perspective.getY2LogScale());
                                txtMaxValue.setText(Double.toString(m_perspective.getY2ScaleMax()));
                                txtMinValue.setText(Double.toString(m_perspective.getY2ScaleMin()));
                                break;

                        case 2: // O1
                                break;

                        case 3: // O2
                                break;

                        case 4: // X1
                                chkScaleIncludeZero.setSelected(m_perspective.getX1MustIncludeZero());
                                chkManualMax.       setSelected(!m_perspective.getX1ScaleMaxAuto());
                                chkManualMin.       setSelected(!m_perspective.getX1ScaleMinAuto());
                                chkLogScale.        setSelected(m_perspective.getX1LogScale());
                                txtMaxValue.setText(Double.toString(m_perspective.getX1ScaleMax()));
                                txtMinValue.setText(Double.toString(m_perspective.getX1ScaleMin()));

                                break;

                        default:
                                break;
                    }

                    break;
                    
            default:
                    break;                    
        }
        
        // Each page gets its own Apply button with this panel as listener; actionPerformed tells
        // them apart by position.
        JButton okButton = new JButton("Apply"); 
        // Glue on both sides centres the button within its row.
        okButton.addActionListener(this); Box rightJustify = Box.createHorizontalBox(); rightJustify.add(Box.createHorizontalGlue()); rightJustify.add(okButton); rightJustify.add(Box.createHorizontalGlue());
    	
    	// The order of strut, button row and then glue keeps the button row as the second-to-last
    	// child, the position actionPerformed looks up.
    	categoryPane.add(Box.createVerticalStrut(SPACER));
    	categoryPane.add(rightJustify);
        categoryPane.add(Box.createVerticalGlue());
        
        return categoryPane;
    }

    //------------------------------------------------------------------------------------
    protected Box createHorizontalFields(int indent, Component c)
    {
        // Row helper: a fixed horizontal strut, the component, then glue that takes the remaining
        // width so the component stays left-aligned.
        Box Area = Box.createHorizontalBox();

        Area.add(Box.createHorizontalStrut(indent));
        Area.add(c);
        Area.add(Box.createHorizontalGlue());
        return Area;
    }

    //------------------------------------------------------------------------------------
    protected Box createHorizontalFields(Dimension indent, JComponent c)
    {
        // Same row built with a rigid area, so the indent also gives the row a minimum height of
        // indent.height, 5 pixels for both indents used here.
        Box Area = Box.createHorizontalBox();

        Area.add(Box.createRigidArea(indent));
        Area.add(c);
        Area.add(Box.createHorizontalGlue());
       // top-align the field within the row
       c.setAlignmentY(Component.TOP_ALIGNMENT);
        return Area;
    }

    //------------------------------------------------------------------------------------
    protected Box createHorizontalFields(Dimension indent, JComponent c, int spacer, JComponent d)
    {
        // Two-component row: indent, first component, a spacer strut (SPACER is 5), second
        // component, then glue; used for a label or option followed by its field or combo.
        Box Area = Box.createHorizontalBox();

        Area.add(Box.createRigidArea(indent));
        Area.add(c);
        Area.add(Box.createHorizontalStrut(spacer));
        Area.add(d);
        Area.add(Box.createHorizontalGlue());
       // top-align the fields within the row
       c.setAlignmentY(Component.TOP_ALIGNMENT);
       d.setAlignmentY(Component.TOP_ALIGNMENT);
        return Area;
    }

    //------------------------------------------------------------------------------------
    protected void chkLogScale_ItemStateChanged()
    // Causes the "Log Scale" and "Zero" options to interact correctly
    {
        // Always comes from Scale Tab
        if (chkLogScale.isSelected()) // If "Log Scale" selected don't allow Zero to be selected
        { chkScaleIncludeZero.setSelected(false); chkScaleIncludeZero.setEnabled(false);}
        else chkScaleIncludeZero.setEnabled(true);
    }

    //------------------------------------------------------------------------------------
    protected void chkDisplayAxisLabels_ItemStateChanged()
    // Causes the "Label Display" and "Label Format" options to interact correctly
    {
        // Always comes from Labels Tab
        if (chkDisplayAxisLabels.isSelected())
        { // shows the axis labels. Lets user change the "Axis Format"
        	// Re-enabling reloads the combo from the perspective, so any unapplied combo choice is
        	// replaced by the stored format, with the same fallback to item 0 for an out-of-range
        	// code.
        	switch(m_axis) // axisID, these are the cases which have cmbAxisTextFormat
                    {
                        case 0: // Y1
				        	cmbAxisTextFormat.setEnabled(true);
                            try
                            { cmbAxisTextFormat.setSelectedIndex(m_perspective.getY1LabelFormat()); }
                            catch (IllegalArgumentException ex)
                            { cmbAxisTextFormat.setSelectedIndex(0); }
                            break;

                        case 1: // Y2
				        	cmbAxisTextFormat.setEnabled(true);
                            try
                            { cmbAxisTextFormat.setSelectedIndex(m_perspective.getY2LabelFormat()); }
                            catch (IllegalArgumentException ex)
                            { cmbAxisTextFormat.setSelectedIndex(0); }
                            break;

                        case 4: // X1
						cmbAxisTextFormat.setEnabled(true);
                        try
                        { cmbAxisTextFormat.setSelectedIndex(m_perspective.getX1LabelFormat()); }
                        catch (IllegalArgumentException ex)
                        { cmbAxisTextFormat.setSelectedIndex(0); }
                        break;

                        default:
                                break;
                    }

        }
        else
        { // remove the axis labels. Stop the user changing the "Axis Format"
        	// Only axes 0, 1 and 4 have the combo; the other ids are skipped because it is not
        	// built for them.
        	switch(m_axis) // axisID, these are the cases which have cmbAxisTextFormat
                    {
                        case 0: // Y1
                        case 1: // Y2
                        case 4: // X1
						// Disabling keeps the selected index, so ApplyButton_Clicked still writes
						// that format while labels are off.
						cmbAxisTextFormat.setEnabled(false);
                        break;

                        default:
                                break;
                    }

        }
    }
}
