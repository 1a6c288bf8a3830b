/*
 * Builds a tabbed Swing panel of 3D chart settings, reads each control's starting value from the
 * editor's chart, and writes the controls of the selected tab back to the chart on request. The
 * constructor builds all six tabs up front through compute3DWidgetView, giving each an icon
 * cropped from one shared tab image. stateChanged tracks the selected tab in m_currTabIndex and
 * shows a title only on that tab. Each tab's Apply button, or an OK button wired through
 * setOKButton, calls UniversalApplyButton_Clicked, which writes only the settings of the tab named
 * by m_currTabIndex. Item listeners on a few checkboxes enable, disable or refill the controls
 * that depend on them.
 */
package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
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

import tdg.PFJEditor;
import tdg.Perspective;

/**
 * Acts as the item, change and action listener for its own controls, so each handler tells its
 * sources apart by comparing the event source with the stored fields.
 */
public class XLW_3DWidgetTool extends JPanel
	implements ItemListener, ChangeListener, ActionListener {

	/**
	 * The chart that every tab reads its defaults from and writes to on Apply; it is taken from
	 * the editor once and shared by all tabs.
	 */
	protected Perspective m_perspective;

	// Category Tabs
	protected JTabbedPane m_categoryTabs;

	// The index of the category tab that is currently selected
	// (used to update the tab titles and to decide which
	// settings the apply button writes to the chart)
	protected int m_currTabIndex;


	// 3D (General)
	protected JCheckBox ThreeD_ForceRisersToSquare;
	/**
	 * Turning this off disables and zeroes the three light sliders, and Apply then leaves the
	 * chart's light source unchanged.
	 */
	protected JCheckBox lighting_AutoShading;
	/**
	 * JSlider's default range of 0 to 100 applies, and setValue clamps out-of-range values to that
	 * range, so a chart light position of 150 shows as 100.
	 */
	protected JSlider lighting_horizontalSlider1;
	protected JSlider lighting_horizontalSlider2;
	protected JSlider lighting_horizontalSlider3;
	
	// Scale
	protected JCheckBox ScaleIncludeZero;
	/**
	 * Turning log scale on clears and disables ScaleIncludeZero and YAxis_checkbox; turning it off
	 * only re-enables them.
	 */
	protected JCheckBox chkLogScale;
	protected JCheckBox YAxis_checkbox;
	protected JCheckBox ManualMaximum;
	protected JCheckBox ManualMinimum;
	/**
	 * Holds a number only while its manual checkbox is selected; Apply parses the text with
	 * Double.valueOf.
	 */
	protected JTextField txtMaxValue;
	protected JTextField txtMinValue;

	// Labels
	protected JCheckBox chkDisplayAxisLabels;
	protected JCheckBox chkDontShowMin;
	protected JCheckBox chkDontShowMax;
	/**
	 * Each item's index is the value passed to setY1LabelFormat, so the items must stay in that
	 * order.
	 */
	protected JComboBox cmbAxisTextFormat;
	
	// Groups
	protected JCheckBox Group_DisplayAxisLabels;
	protected JCheckBox Group_DontShowMin;
	protected JCheckBox Group_DontShowMax;

	// Series
	protected JCheckBox Series_DisplayAxisLabels;
	protected JCheckBox Series_DontShowMin;
	protected JCheckBox Series_DontShowMax;

	// Grids
	protected JCheckBox grids_XAxisFloor;
	protected JCheckBox grids_ZAxisFloor;
	protected JCheckBox grids_YAxisLeftWall;
	protected JCheckBox grids_ZAxisLeftWall;
	protected JCheckBox grids_XAxisRightWall;
	protected JCheckBox grids_YAxisRightWall;
	protected JCheckBox grids_YAxisRisers;

	private transient Image tabImages;


	/**
	 * Every tab is built here, so all control fields are assigned before the panel can be shown or
	 * applied.
	 */
	public XLW_3DWidgetTool(String title, PFJEditor editor) {
		m_perspective = editor.getTDGChart();

		// One image holds all tab icons in a grid of 24 by 24 pixel cells.
		Image allTabsImg = editor.getTDGImage("Tabs.gif");

		m_categoryTabs = new JTabbedPane();
		// Tab i is built by case i of compute3DWidgetView and uses CATEGORY_TITLE[i] and
		// TAB_IMAGE_LOC[i], so these three must stay in the same order.
		for(int i = 0; i < NUM_CATEGORY; i++) {

			Box pane = compute3DWidgetView(i);
	
			// Crops a 22 by 22 cell inset by 2 pixels, from the fourth row of cells (y = 24*3+2 =
			// 74); for tab 0 the left edge is 24*14+2 = 338.
			Image img = this.createImage(new FilteredImageSource(
				allTabsImg.getSource(),
				new CropImageFilter(
					TAB_IMAGE_LOC[i]+2,
					TAB_HEIGHT*3+2,
					TAB_WIDTH-2, TAB_HEIGHT-2)));

			// Tabs start with no title and CATEGORY_TITLE as the tooltip; only the selected tab
			// later gets its title text.
			m_categoryTabs.addTab(null, new ImageIcon(img),
								  pane, CATEGORY_TITLE[i]);
		}

		// The first added tab is selected by the tabbed pane, so index 0 is set and titled here
		// directly.
		m_currTabIndex = 0;
		m_categoryTabs.setSelectedIndex(m_currTabIndex);
		m_categoryTabs.setTitleAt(m_currTabIndex,
								  CATEGORY_TITLE[m_currTabIndex]);

		// Added only after all tabs exist and the first title is set, so building the tabs fires
		// no title changes through stateChanged.
		m_categoryTabs.addChangeListener(this);

		setLayout(new BorderLayout());
		add(m_categoryTabs, BorderLayout.CENTER);
	}

	//
	// World of Constants
	//
	// Width and Height of the Category Tab Images
	private static int TAB_HEIGHT = 24;
	/**
	 * Static fields initialise in textual order, so these sizes must stay above TAB_IMAGE_LOC,
	 * which multiplies by TAB_WIDTH; moved below it, every entry would be 0.
	 */
	private static int TAB_WIDTH = 24;

	// Horizontal Location of each tab in the Category Tab Image
	private static int[] TAB_IMAGE_LOC = {
		TAB_WIDTH*14, TAB_WIDTH*17, TAB_WIDTH*18, TAB_WIDTH*16, TAB_WIDTH*19, TAB_WIDTH*15
	};

	// Title of each Category
	private static String[] CATEGORY_TITLE = {
		"General",
		"Groups", "Series", "Labels",
		"Grids", "Scale"
	};

	/**
	 * Must follow CATEGORY_TITLE for the same ordering reason; TAB_IMAGE_LOC needs at least this
	 * many entries or the constructor's loop indexes past its end.
	 */
	private static int NUM_CATEGORY = CATEGORY_TITLE.length;


	/**
	 * A fixed preferred size, returned by getPreferredSize whatever the tabs hold.
	 */
	private static int CONTROL_WIDTH = 295;
	private static int CONTROL_HEIGHT = 245;

	private static int SPACER = 5;
	private static int INDENT_STRUT = 5;

	/**
	 * INDENT_AREA offsets top-level rows by 5 pixels; INDENT_AREA1 offsets the rows that belong
	 * under a checkbox by 20 pixels.
	 */
	private static Dimension INDENT_AREA = new Dimension(5, 5);
	private static Dimension INDENT_AREA1 = new Dimension(20, 5);

	/**
	 * Used as a maximum size so the box layout does not stretch the text fields across the row.
	 */
	private static Dimension TEXT_FIELD_SIZE = new Dimension(30, 15);


	public Dimension getPreferredSize() {
		return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
	}

	//
	// ChangeListener Implementation
	//
	public void stateChanged(ChangeEvent e) {

		// Blanks the title of the tab being left, so only the selected tab shows text.
		if(m_currTabIndex != -1) {
			// Update Tab Title Text
			// Remove the previous selected category name
			// change back to the "Empty" title
			m_categoryTabs.setTitleAt(m_currTabIndex, "");
		}

		// Get an Update of which Category was selected
		m_currTabIndex = m_categoryTabs.getSelectedIndex();

		// getSelectedIndex returns -1 when no tab is selected, and CATEGORY_TITLE must not be
		// indexed with that.
		if(m_currTabIndex != -1) {

			// Put back the default category name
			m_categoryTabs.setTitleAt(m_currTabIndex,
									  CATEGORY_TITLE[m_currTabIndex]);
		}

		// Lays the tabs out again, since changing title text changes their widths.
		validate();
	}

	//
	// ActionListener Implementation
	//
	public void actionPerformed(ActionEvent e) {
		// All six Apply buttons report here, and only the button on the selected tab makes this
		// handler apply the settings.
		Object source = e.getSource();

		Box compositePanel = (Box)m_categoryTabs.getSelectedComponent(),
			horPanel;

		// Locate the JButton on the tab - this is a little harry
		int panelComps = compositePanel.getComponentCount();
		Object button = null;
		
		//
		// horPanel is the Box holding glue, the apply button
		// and glue.
		horPanel = (Box)compositePanel.getComponent(panelComps-2);
		// Inside the button box the order is glue, button, glue, so index 1 is the Apply button.
		button = horPanel.getComponent(1);
		
		if (source == button) {
			UniversalApplyButton_Clicked();
		}
	}

	//
	// Hooks the given OK button so that pressing it applies the
	// settings of the selected tab while this tool is showing.
	//
	public void setOKButton(JButton okButton) {
		// Each call adds another listener; the button applies only the currently selected tab, not
		// all of them.
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Applies only while this panel is on screen, so an OK button shared with other
				// views does not write these settings when this panel is hidden.
				if (isShowing())
				{
					UniversalApplyButton_Clicked();
				}
			}
		});
	}


	//
	// ItemListener Methods
	//
	public void itemStateChanged(ItemEvent event) {
		// Only lighting_AutoShading, ManualMaximum, ManualMinimum, chkDisplayAxisLabels and
		// chkLogScale register this listener; other sources fall through to the repaint.
		Object source = event.getSource();

		if (source == lighting_AutoShading) {
			lighting_AutoShading_ItemStateChanged();
		} else if (source == ManualMaximum) {
			ManualMaximum_ItemStateChanged();
		} else if (source == ManualMinimum) {
			ManualMinimum_ItemStateChanged();
		} else if (source == chkDisplayAxisLabels) {
			chkDisplayAxisLabels_ItemStateChanged();
		} else if (source == chkLogScale) {
			chkLogScale_ItemStateChanged();
		}


		// Repaints after every item event, including events from sources that match none of the
		// branches.
		repaint();
	}


	//
	// Create the Swing Component using JavaX and adding the
	// implementation logic
	protected Box compute3DWidgetView(int categoryIndex) {

		// Each tab is a vertical stack of horizontal rows, with the Apply row added after the
		// switch, whatever the category.
		Box compositePanel = Box.createVerticalBox();

		Box horPanel;
	

		switch(categoryIndex) {

			case 0 :

					//
					// 3D (General)

					horPanel = createHorizontalFields(INDENT_AREA,
							ThreeD_ForceRisersToSquare = new JCheckBox("Force Risers to Square Dimensions"));
					compositePanel.add(horPanel);

					horPanel = createHorizontalFields(INDENT_AREA,
							lighting_AutoShading = new JCheckBox("AutoShading"));
					// The listener is attached before the defaults are set below, so setSelected
					// there fires lighting_AutoShading_ItemStateChanged when the chart value is
					// true; the sliders must exist by then.
					lighting_AutoShading.addItemListener(this);
					compositePanel.add(horPanel);

					horPanel = createHorizontalFields(INDENT_AREA1, new JLabel("Light Position:"));
					compositePanel.add(horPanel);

					// Ticks every 5 and labels every 10 over the default 0 to 100 range.
					lighting_horizontalSlider1 = new JSlider();
					lighting_horizontalSlider1.setMajorTickSpacing(10);
					lighting_horizontalSlider1.setMinorTickSpacing(5);
					lighting_horizontalSlider1.setPaintTicks(true);
					lighting_horizontalSlider1.setPaintLabels(true);
					horPanel = createHorizontalFields(INDENT_AREA1, new JLabel("X:"), SPACER, lighting_horizontalSlider1);
					compositePanel.add(horPanel);

					lighting_horizontalSlider2 = new JSlider();
					lighting_horizontalSlider2.setMajorTickSpacing(10);
					lighting_horizontalSlider2.setMinorTickSpacing(5);
					lighting_horizontalSlider2.setPaintTicks(true);
					lighting_horizontalSlider2.setPaintLabels(true);
					horPanel = createHorizontalFields(INDENT_AREA1, new JLabel("Y:"), SPACER, lighting_horizontalSlider2);
					compositePanel.add(horPanel);

					lighting_horizontalSlider3 = new JSlider();
					lighting_horizontalSlider3.setMajorTickSpacing(10);
					lighting_horizontalSlider3.setMinorTickSpacing(5);
					lighting_horizontalSlider3.setPaintTicks(true);
					lighting_horizontalSlider3.setPaintLabels(true);
					horPanel = createHorizontalFields(INDENT_AREA1, new JLabel("Z:"), SPACER, lighting_horizontalSlider3);
					compositePanel.add(horPanel);


					// Defaults
					ThreeD_ForceRisersToSquare.setSelected(m_perspective.getCubeSquareRisers());
					// setSelected fires item events only when the state changes, so the handlers
					// registered above run here for values that differ from the unselected
					// default.
					lighting_AutoShading.setSelected(m_perspective.getAutoshading());
					if (lighting_AutoShading.isSelected()) {
						// Math.floor then the int cast rounds toward negative infinity: 37.9 gives
						// 37 and -2.5 gives -3.
						int val = (int)Math.floor(m_perspective.getCubeLightSourceX());
						lighting_horizontalSlider1.setValue(val);

						val = (int)Math.floor(m_perspective.getCubeLightSourceY());
						lighting_horizontalSlider2.setValue(val);

						val = (int)Math.floor(m_perspective.getCubeLightSourceZ());
						lighting_horizontalSlider3.setValue(val);
			
					} else {
						// With autoshading off, the sliders show 0 and are disabled; the chart's
						// light position stays untouched because Apply skips it in this case.
						lighting_horizontalSlider1.setEnabled(false);
						lighting_horizontalSlider1.setValue(0);
						lighting_horizontalSlider2.setEnabled(false);
						lighting_horizontalSlider2.setValue(0);
						lighting_horizontalSlider3.setEnabled(false);
						lighting_horizontalSlider3.setValue(0);
					}
					break;

			case 1 :

					//
					// Category (O1)

					//
					// Groups

					//
					// Axis Labels
					Group_DisplayAxisLabels = new JCheckBox("Show Group Axis Labels");
					// Groups and Series tabs hold three plain checkboxes that map one to one onto
					// the O1 and O2 label settings, with no listeners.
					horPanel = createHorizontalFields(INDENT_AREA, Group_DisplayAxisLabels);
					compositePanel.add(horPanel);

					Group_DontShowMin = new JCheckBox("Don't Show First Group Label");
					horPanel = createHorizontalFields(INDENT_AREA, Group_DontShowMin);
					compositePanel.add(horPanel);

					Group_DontShowMax = new JCheckBox("Don't Show Last Group Label");
					horPanel = createHorizontalFields(INDENT_AREA, Group_DontShowMax);
					compositePanel.add(horPanel);


					// Init Defaults
					Group_DisplayAxisLabels.setSelected(m_perspective.getO1LabelDisplay());
					Group_DontShowMin.setSelected(m_perspective.getO1ExcludeMinLabel());
					Group_DontShowMax.setSelected(m_perspective.getO1ExcludeMaxLabel());

					break;
			case 2 :

					//
					// Series (O2)


					//
					// Axis Labels
					Series_DisplayAxisLabels = new JCheckBox("Show Series Axis Labels");
					horPanel = createHorizontalFields(INDENT_AREA, Series_DisplayAxisLabels);
					compositePanel.add(horPanel);

					Series_DontShowMin = new JCheckBox("Don't Show First Series Label");
					horPanel = createHorizontalFields(INDENT_AREA, Series_DontShowMin);
					compositePanel.add(horPanel);

					Series_DontShowMax = new JCheckBox("Don't Show Last Series Label");
					horPanel = createHorizontalFields(INDENT_AREA, Series_DontShowMax);
					compositePanel.add(horPanel);


					// Init Defaults
					Series_DisplayAxisLabels.setSelected(m_perspective.getO2LabelDisplay());
					Series_DontShowMin.setSelected(m_perspective.getO2ExcludeMinLabel());
					Series_DontShowMax.setSelected(m_perspective.getO2ExcludeMaxLabel());

					
					break;

			case 3 :

					//
					// Values (Y1)

					//
					// Axis Labels
					chkDisplayAxisLabels = new JCheckBox("Show Axis Labels");
					chkDisplayAxisLabels.addItemListener(this);
					horPanel = createHorizontalFields(INDENT_AREA, chkDisplayAxisLabels);
					compositePanel.add(horPanel);

					cmbAxisTextFormat = new JComboBox();

					// The index of each item is the Y1 label format
					// value of the chart.
					int cmtfMax = 5;
					// With 15 items and 5 visible rows, the drop-down list scrolls.
					cmbAxisTextFormat.setMaximumRowCount(cmtfMax);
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

					// The format list sits 20 pixels in, under the checkbox that enables it.
					horPanel = createHorizontalFields(INDENT_AREA1, new JLabel("Format:"), SPACER, cmbAxisTextFormat);
					compositePanel.add(horPanel);


					
					chkDontShowMin = new JCheckBox("Don't show Minimum Value");
					horPanel = createHorizontalFields(INDENT_AREA, chkDontShowMin);
					compositePanel.add(horPanel);

					chkDontShowMax = new JCheckBox("Don't show Maximum Value");
					horPanel = createHorizontalFields(INDENT_AREA, chkDontShowMax);
					compositePanel.add(horPanel);


					chkDisplayAxisLabels.setSelected(m_perspective.getY1LabelDisplay());
					// When labels are off, the format list is disabled and its selection is left
					// as is.
					if (chkDisplayAxisLabels.isSelected()) {
						try {
							// setSelectedIndex throws IllegalArgumentException for an index below
							// -1 or past the last item; -1 clears the selection without throwing.
							cmbAxisTextFormat.setSelectedIndex(m_perspective.getY1LabelFormat());
						} catch (IllegalArgumentException e) {
							// Any out-of-range chart format, such as 20, falls back to item 0,
							// "General".
							cmbAxisTextFormat.setSelectedIndex(0);
						}
						
					} else {
						cmbAxisTextFormat.setEnabled(false);						
					}

					chkDontShowMin.setSelected(m_perspective.getY1ExcludeMinLabel());
					chkDontShowMax.setSelected(m_perspective.getY1ExcludeMaxLabel());

					break;
			case 4:

					//
					// Grids
					
					grids_YAxisLeftWall = new JCheckBox("Display Y Axis Grids on Left Wall");
					horPanel = createHorizontalFields(INDENT_AREA, grids_YAxisLeftWall);
					compositePanel.add(horPanel);

					grids_YAxisRightWall = new JCheckBox("Display Y Axis Grids on Right Wall");
					horPanel = createHorizontalFields(INDENT_AREA, grids_YAxisRightWall);
					compositePanel.add(horPanel);

					grids_YAxisRisers = new JCheckBox("Display Y Axis Grids on Risers");
					horPanel = createHorizontalFields(INDENT_AREA, grids_YAxisRisers);
					compositePanel.add(horPanel);

					grids_XAxisFloor = new JCheckBox("Display Series Axis Grids on Floor");
					horPanel = createHorizontalFields(INDENT_AREA, grids_XAxisFloor);
					compositePanel.add(horPanel);

					grids_XAxisRightWall = new JCheckBox("Display Series Axis Grids on Right Wall");
					horPanel = createHorizontalFields(INDENT_AREA, grids_XAxisRightWall);
					compositePanel.add(horPanel);

					grids_ZAxisFloor = new JCheckBox("Display Group Axis Grids on Floor");
					horPanel = createHorizontalFields(INDENT_AREA, grids_ZAxisFloor);
					compositePanel.add(horPanel);

					grids_ZAxisLeftWall = new JCheckBox("Display Group Axis Grids on Left Wall");
					horPanel = createHorizontalFields(INDENT_AREA, grids_ZAxisLeftWall);
					compositePanel.add(horPanel);


					// Init Defaults
					grids_XAxisFloor.setSelected(m_perspective.getGrid3DFloorDisplayX());
					// Each grid checkbox is set from the chart getter whose name matches its own
					// field name.
					grids_ZAxisFloor.setSelected(m_perspective.getGrid3DFloorDisplayZ());
					
					grids_YAxisLeftWall.setSelected(m_perspective.getGrid3DLeftWallDisplayY());
					grids_ZAxisLeftWall.setSelected(m_perspective.getGrid3DLeftWallDisplayZ());
					
					grids_XAxisRightWall.setSelected(m_perspective.getGrid3DRightWallDisplayX());
					grids_YAxisRightWall.setSelected(m_perspective.getGrid3DRightWallDisplayY());
					
					grids_YAxisRisers.setSelected(m_perspective.getGrid3DRiserDisplayY());

					

					break;
			case 5:
	
					//
					// Scale (Values)

					//
					// Min+Max
					ScaleIncludeZero = new JCheckBox("Always include Zero on Scale");
					// ScaleIncludeZero and YAxis_checkbox are created before chkLogScale's default
					// is set below, because its handler clears and disables them.
					horPanel = createHorizontalFields(INDENT_AREA, ScaleIncludeZero);
					compositePanel.add(horPanel);

					ManualMaximum = new JCheckBox("Use Manual setting for Maximum");
					ManualMaximum.addItemListener(this);
					horPanel = createHorizontalFields(INDENT_AREA, ManualMaximum);
					compositePanel.add(horPanel);

					txtMaxValue = new JTextField();
					txtMaxValue.setColumns(3);
					// Keeps the field at about 30 by 15 pixels instead of filling the row.
					txtMaxValue.setMaximumSize(TEXT_FIELD_SIZE);
					horPanel = createHorizontalFields(INDENT_AREA1, new JLabel("Max Value:"), SPACER, txtMaxValue);
					compositePanel.add(horPanel);

					ManualMinimum = new JCheckBox("Use Manual setting for Minimum");
					ManualMinimum.addItemListener(this);
					horPanel = createHorizontalFields(INDENT_AREA, ManualMinimum);
					compositePanel.add(horPanel);

					txtMinValue = new JTextField();
					txtMinValue.setColumns(3);
					txtMinValue.setMaximumSize(TEXT_FIELD_SIZE);
					horPanel = createHorizontalFields(INDENT_AREA1, new JLabel("Min Value:"), SPACER, txtMinValue);
					compositePanel.add(horPanel);


					chkLogScale = new JCheckBox("Log Scale");
					chkLogScale.addItemListener(this);
					horPanel = createHorizontalFields(INDENT_AREA, chkLogScale);
					compositePanel.add(horPanel);

					YAxis_checkbox = new JCheckBox("Draw From Zero Line");
					horPanel = createHorizontalFields(INDENT_AREA, YAxis_checkbox);
					compositePanel.add(horPanel);
					// Set before log scale, so when the chart has log scale on, the log handler
					// then clears and disables this box.
					YAxis_checkbox.setSelected(m_perspective.getScaleFromZero());

					// Init Values
					chkLogScale.setSelected(m_perspective.getY1LogScale());
					ScaleIncludeZero.setSelected(m_perspective.getY1MustIncludeZero());
					ManualMaximum.setSelected(!m_perspective.getY1ScaleMaxAuto());
					// The chart stores auto flags, so manual mode is their negation; in manual
					// mode the current limit is shown with Double.toString, e.g. 100 becomes
					// "100.0".
					if (ManualMaximum.isSelected()) {
						txtMaxValue.setText(Double.toString(m_perspective.getY1ScaleMax()));
					} else {
						txtMaxValue.setText("");						
					}

					ManualMinimum.setSelected(!m_perspective.getY1ScaleMinAuto());
					if (ManualMinimum.isSelected()) {
						txtMinValue.setText(Double.toString(m_perspective.getY1ScaleMin()));
					} else {
						txtMinValue.setText("");						
					}

					break;

			default:
				break;
		
		}

		//
		// Create the apply button.
		JButton apply = new JButton("Apply");

		// Each tab's Apply button reports to actionPerformed, which locates it by position in this
		// tail.
		apply.addActionListener(this);

		// Glue on both sides centres the button in its row.
		Box hBox = Box.createHorizontalBox();
		hBox.add(Box.createHorizontalGlue());
		hBox.add(apply);
		hBox.add(Box.createHorizontalGlue());

		// The strut, button box and final glue must stay as the last three children in this order,
		// because actionPerformed finds the button as the second-to-last child.
		compositePanel.add(Box.createVerticalStrut(SPACER));
		compositePanel.add(hBox);
		compositePanel.add(Box.createVerticalGlue());

		return compositePanel;


	}
	/**
	 * Indents with a fixed-width strut; the trailing glue takes the spare width, so the component
	 * stays at the left.
	 */
	protected Box createHorizontalFields(int amt, Component orComp) {


		Box horPanel = Box.createHorizontalBox();
		horPanel.add(Box.createHorizontalStrut(amt));
		horPanel.add(orComp);
		horPanel.add(Box.createHorizontalGlue());

		return horPanel;
	}

	/**
	 * Indents with a rigid area, which fixes height as well as width, and aligns the component to
	 * the top of the row.
	 */
	protected Box createHorizontalFields(Dimension amt, JComponent orComp) {

		Box horPanel = Box.createHorizontalBox();
		horPanel.add(Box.createRigidArea(amt));
		horPanel.add(orComp);
		horPanel.add(Box.createHorizontalGlue());

		// Top alignment keeps components of different heights in a row aligned along their top
		// edges.
		orComp.setAlignmentY(JComponent.TOP_ALIGNMENT);

		return horPanel;
	}

	/**
	 * Places a label-like component, a fixed gap and a second control in one row, as used for the
	 * slider, format and limit rows.
	 */
	protected Box createHorizontalFields(Dimension amt, JComponent orComp, int gap, JComponent andComp) {

		Box horPanel = Box.createHorizontalBox();
		horPanel.add(Box.createRigidArea(amt));
		horPanel.add(orComp);
		horPanel.add(Box.createHorizontalStrut(gap));
		horPanel.add(andComp);
		horPanel.add(Box.createHorizontalGlue());

		orComp.setAlignmentY(JComponent.TOP_ALIGNMENT);
		andComp.setAlignmentY(JComponent.TOP_ALIGNMENT);

		return horPanel;
	}



	/**
	 *
	 * In this method we update the PerspectiveBase with the Widget
	 * content values of the currently selected Tab.
	 *
	 */
	protected void UniversalApplyButton_Clicked() {

		// Depending on what Tab is selected change the chart to match
		switch(m_currTabIndex) {

			// Reads m_currTabIndex, which stateChanged keeps in step with the selection; -1
			// reaches the default case and writes nothing.
			case 0:
					// General

					m_perspective.setCubeSquareRisers(ThreeD_ForceRisersToSquare.isSelected());
					m_perspective.setAutoshading(lighting_AutoShading.isSelected());
					// Light positions are written only with autoshading on, as whole slider
					// values.
					if (lighting_AutoShading.isSelected()) {
						int val = lighting_horizontalSlider1.getValue();
						m_perspective.setCubeLightSourceX(val);

						val = lighting_horizontalSlider2.getValue();
						m_perspective.setCubeLightSourceY(val);

						val = lighting_horizontalSlider3.getValue();
						m_perspective.setCubeLightSourceZ(val);
			
					} 
					break;

			case 1:
					// Groups

					m_perspective.setO1LabelDisplay(Group_DisplayAxisLabels.isSelected());
					m_perspective.setO1ExcludeMinLabel(Group_DontShowMin.isSelected());
					m_perspective.setO1ExcludeMaxLabel(Group_DontShowMax.isSelected());
					break;

			case 2:
					// Series

					m_perspective.setO2LabelDisplay(Series_DisplayAxisLabels.isSelected());
					m_perspective.setO2ExcludeMinLabel(Series_DontShowMin.isSelected());
					m_perspective.setO2ExcludeMaxLabel(Series_DontShowMax.isSelected());
					break;

			case 3:
					// Values

					m_perspective.setY1LabelDisplay(chkDisplayAxisLabels.isSelected());
					// Written even when the list is disabled; a cleared selection writes -1.
					m_perspective.setY1LabelFormat(cmbAxisTextFormat.getSelectedIndex());
					m_perspective.setY1ExcludeMinLabel(chkDontShowMin.isSelected());
					m_perspective.setY1ExcludeMaxLabel(chkDontShowMax.isSelected());
					break;
					
			case 4:
					// Grids
					
					m_perspective.setGrid3DFloorDisplayX(grids_XAxisFloor.isSelected());
					m_perspective.setGrid3DFloorDisplayZ(grids_ZAxisFloor.isSelected());

					m_perspective.setGrid3DLeftWallDisplayY(grids_YAxisLeftWall.isSelected());
					m_perspective.setGrid3DLeftWallDisplayZ(grids_ZAxisLeftWall.isSelected());

					m_perspective.setGrid3DRightWallDisplayX(grids_XAxisRightWall.isSelected());
					m_perspective.setGrid3DRightWallDisplayY(grids_YAxisRightWall.isSelected());

					m_perspective.setGrid3DRiserDisplayY(grids_YAxisRisers.isSelected());
					
					break;
			case 5:
					// Scale
					Double maxValue = ManualMaximum.isSelected() ? Double.valueOf(txtMaxValue.getText()) : null;
					// Both limits are parsed first, so an entry such as "abc" aborts the whole
					// Scale apply before any setting is written; Double.valueOf trims spaces and
					// accepts forms like "1e3".
					Double minValue = ManualMinimum.isSelected() ? Double.valueOf(txtMinValue.getText()) : null;
					m_perspective.setScaleFromZero(YAxis_checkbox.isSelected());
					m_perspective.setY1LogScale(chkLogScale.isSelected());
					m_perspective.setY1MustIncludeZero(ScaleIncludeZero.isSelected());
					m_perspective.setY1ScaleMaxAuto(!ManualMaximum.isSelected()); 
					m_perspective.setY1ScaleMinAuto(!ManualMinimum.isSelected());
					// The text is parsed only when manual is chosen. An empty or non-numeric entry
					// throws NumberFormatException from Double.valueOf before anything is written.
					if (ManualMaximum.isSelected()) {
						m_perspective.setY1ScaleMax(maxValue.doubleValue());
					}
					if (ManualMinimum.isSelected()) {
						m_perspective.setY1ScaleMin(minValue.doubleValue());						
					}
					break;

			// Covers -1 from stateChanged when no tab is selected.
			default:
					break;
		}

	}


	//
	// Item Listener Events
	//


	protected void lighting_AutoShading_ItemStateChanged() {
		// Turning autoshading back on reloads the sliders from the chart, not from the values they
		// showed before they were zeroed.
		if (lighting_AutoShading.isSelected()) {
			lighting_horizontalSlider1.setEnabled(true);
			lighting_horizontalSlider2.setEnabled(true);
			lighting_horizontalSlider3.setEnabled(true);

			// Same floor rounding as the tab defaults, then clamped to the slider's range by
			// setValue.
			int val = (int)Math.floor(m_perspective.getCubeLightSourceX());
			lighting_horizontalSlider1.setValue(val);

			val = (int)Math.floor(m_perspective.getCubeLightSourceY());
			lighting_horizontalSlider2.setValue(val);

			val = (int)Math.floor(m_perspective.getCubeLightSourceZ());
			lighting_horizontalSlider3.setValue(val);
			
		} else {
			// Zeroing happens only in the view; the chart keeps its light source because Apply
			// skips it while autoshading is off.
			lighting_horizontalSlider1.setEnabled(false);
			lighting_horizontalSlider1.setValue(0);
			lighting_horizontalSlider2.setEnabled(false);
			lighting_horizontalSlider2.setValue(0);
			lighting_horizontalSlider3.setEnabled(false);
			lighting_horizontalSlider3.setValue(0);
		}
	
	}

	/**
	 * Turning manual on fills the field with the chart's current maximum, so a later Apply with no
	 * edit writes back the same value.
	 */
	protected void ManualMaximum_ItemStateChanged() {
		if (ManualMaximum.isSelected()) {
			txtMaxValue.setEnabled(true);
			// Text from Double.toString always parses back with Double.valueOf, so this value
			// never fails the Scale apply.
			txtMaxValue.setText(Double.toString(m_perspective.getY1ScaleMax()));
		} else {
			txtMaxValue.setEnabled(false);
			txtMaxValue.setText("");
		}
	}

	protected void ManualMinimum_ItemStateChanged() {
		if (ManualMinimum.isSelected()) {
			txtMinValue.setEnabled(true);
			txtMinValue.setText(Double.toString(m_perspective.getY1ScaleMin()));
		} else {
			txtMinValue.setEnabled(false);
			txtMinValue.setText("");
		}
	
	}

	/**
	 * Enables the format list and reselects the chart's stored format; turning labels off only
	 * disables the list and keeps its selection.
	 */
	protected void chkDisplayAxisLabels_ItemStateChanged() {
		if (chkDisplayAxisLabels.isSelected()) {
			cmbAxisTextFormat.setEnabled(true);

			try {
				// Same bounds rule as the tab defaults: an out-of-range stored format falls back
				// to item 0.
				cmbAxisTextFormat.setSelectedIndex(m_perspective.getY1LabelFormat());
			} catch (IllegalArgumentException e) {
				cmbAxisTextFormat.setSelectedIndex(0);
			}
		
		
		} else {
			cmbAxisTextFormat.setEnabled(false);
		}
	
	}

	protected void chkLogScale_ItemStateChanged() {
		// Log scale excludes a forced zero, so both zero-related options are cleared as well as
		// disabled.
		if (chkLogScale.isSelected()) {
			ScaleIncludeZero.setSelected(false);
			ScaleIncludeZero.setEnabled(false);
			YAxis_checkbox.setSelected(false);
			YAxis_checkbox.setEnabled(false);
		} else {
			// The boxes cleared when log scale was turned on stay cleared; only their enabled
			// state comes back.
			ScaleIncludeZero.setEnabled(true);
			YAxis_checkbox.setEnabled(true);
		}
	}


}
