/*
 * Builds an internal frame of three icon tabs (General, 52 Week, Ticks) whose controls are filled
 * from the Perspective held by the parent editor pane, and writes them back to that Perspective
 * only when the Apply button is pressed. The constructor calls computeStockChartView once per tab,
 * which creates each tab's controls, stores them in fields, wires listeners and loads their
 * values. stateChanged keeps m_currTabIndex in step with the selected tab. actionPerformed
 * recognises Apply and hands off to UniversalApplyButton_Action, which writes only the current
 * tab's controls. The item listeners only enable, disable or refill dependent controls; none of
 * them changes the Perspective.
 */
package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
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
import java.util.Dictionary;
import java.util.Hashtable;

import tdg.Perspective;

/**
 * LW_StockChartTool is a GUI that allows the user to edit the stock chart
 * parameters of the chart shown in a LW_ChartEditorPane.
 * 
 * @see javax.swing.JInternalFrame
 */
public class LW_StockChartTool extends
		JInternalFrame implements
		ItemListener,
		ChangeListener,
		ActionListener {

	public LW_StockChartTool(String title, LW_ChartEditorPane parent) {
		// Resizable and iconifiable, but neither closable nor maximizable, going by the
		// JInternalFrame (title, resizable, closable, maximizable, iconifiable) argument order.
		super(title, true, false, false, true);
		// Must be set before the loop below, because computeStockChartView reads the Perspective
		// to load every control.
		this.m_perspective = parent.getChart();

		// One strip image holds the icons for all tabs, and each tab crops its own square out of
		// it.
		Image tabImages = parent.getEnvironment()
		    .getTDGImage("Tabs.gif");

		m_categoryTabs = new JTabbedPane();

		Image tabImage;
		Box view;
		// Create tabs for categories
		for (int i = 0; i < NUM_CATEGORY; i++) {
			view = computeStockChartView(i);

			// The crop is inset 2 pixels on each side. For tab 0 it starts at x = 29*24+2 = 698
			// and y = 24*3+2 = 74, and is 22 by 22.
			tabImage = createImage(new FilteredImageSource(tabImages.getSource(),
			    new CropImageFilter(TAB_IMAGE_LOC[i] + 2, (TAB_HEIGHT * 3) + 2,
			        TAB_WIDTH - 2, TAB_HEIGHT - 2)));

			// Tabs get a null title and use the category name only as a tooltip, so the tab strip
			// shows icons alone until a tab is selected.
			m_categoryTabs.addTab(null, new ImageIcon(tabImage), view,
			    CATEGORY_TITLE[i]);
		}

		// The change listener is added last, so this initial selection does not pass through
		// stateChanged; that is why tab 0's title is set here directly.
		m_currTabIndex = 0;
		m_categoryTabs.setSelectedIndex(m_currTabIndex);
		m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
		m_categoryTabs.addChangeListener(this);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(m_categoryTabs, BorderLayout.CENTER);

	}

	/**
	 * A fixed 208 by 220 size, whatever the content of the tabs.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
	}

	// Implement ChangeListener interface
	public void stateChanged(ChangeEvent event) {

		// Blanks the title of the tab being left, so only the selected tab ever shows text; -1
		// means no tab was selected.
		if (m_currTabIndex != -1) {
			m_categoryTabs.setTitleAt(m_currTabIndex, "");
		}

		m_currTabIndex = m_categoryTabs.getSelectedIndex();

		if (m_currTabIndex != -1) {
			m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
		}

		// Adding or removing title text changes tab widths, so the layout is redone.
		revalidate();
	}

	// Implement ActionListener interface
	public void actionPerformed(ActionEvent event) {
		Object object = event.getSource();
		// Each tab view is a vertical Box built by computeStockChartView. Its last three children
		// are a strut, the button row and glue.
		Box tabView = (Box) m_categoryTabs.getSelectedComponent();

		// Determine which button is UniversalApply
		int num_comp = tabView.getComponentCount();
		Component applyButton = null;
		// num_comp - 2 is the button row, and child 1 of that row (between two glues) is the Apply
		// button. Any change to the order at the end of computeStockChartView breaks this lookup.
		applyButton = ((Container) (tabView.getComponent(num_comp - 2)))
		    .getComponent(1);

		if (object == applyButton) {
			UniversalApplyButton_Action();
		}
	}

	// Implement ItemListener interface
	public void itemStateChanged(ItemEvent event) {
		// Only these three check boxes register this listener. The moving average and split riser
		// boxes take effect only through Apply.
		Object object = event.getSource();

		if (object == m_gen_ShowDataValues) {
			gen_ShowDataValues_ItemStateChanged();
		} else if (object == m_fivetwo_Show52WeekHighDisplay) {
			fivetwo_Show52WeekHighDisplay_ItemStateChanged();
		} else if (object == m_fivetwo_Show52WeekLowDisplay) {
			fivetwo_Show52WeekLowDisplay_ItemStateChanged();
		}
	}

	/**
	 * Tab fields are assigned only when their case runs, so the constructor must build every tab
	 * before any listener can touch those fields. An index outside 0 to 2 yields a view holding
	 * just the Apply row.
	 */
	protected Box computeStockChartView(int theCurrentTab) {
		Box mainBox = Box.createVerticalBox();

		switch (theCurrentTab) {
			case 0: { // General
				m_gen_ShowMovingAverage = new JCheckBox("Show Moving Average Line");
				mainBox.add(createHorizontalFields(INDENT_AREA,
				    m_gen_ShowMovingAverage));

				m_gen_ShowDataValues = new JCheckBox("Show Data Values");
				mainBox.add(createHorizontalFields(INDENT_AREA, m_gen_ShowDataValues));

				m_gen_label1 = new JLabel("Position:", SwingConstants.LEFT);
				mainBox.add(createHorizontalFields(INDENT_AREA, m_gen_label1));

				// Range 0 to 360, with major ticks every 90 and minor ticks every 45. Apply passes
				// this value to the data text angle setters.
				m_gen_horizontalSlider1 = new JSlider(SwingConstants.HORIZONTAL,
				    0, 360, 0);
				m_gen_horizontalSlider1.setMajorTickSpacing(90);
				m_gen_horizontalSlider1.setMinorTickSpacing(45);
				m_gen_horizontalSlider1.setPaintTicks(true);
				m_gen_horizontalSlider1.setPaintLabels(true);
				mainBox.add(createHorizontalFields(INDENT_AREA,
				    m_gen_horizontalSlider1));

				m_gen_label2 = new JLabel("Distance:", SwingConstants.LEFT);
				mainBox.add(createHorizontalFields(INDENT_AREA, m_gen_label2));

				// A default JSlider, so range 0 to 100 starting at 50. Apply passes it on as the
				// data text radius.
				m_gen_horizontalSlider2 = new JSlider();
				m_gen_horizontalSlider2.setMajorTickSpacing(10);
				m_gen_horizontalSlider2.setPaintTicks(true);
				m_gen_horizontalSlider2.setPaintLabels(true);
				mainBox.add(createHorizontalFields(INDENT_AREA,
				    m_gen_horizontalSlider2));

				m_gen_label3 = new JLabel("Bar Width:", SwingConstants.LEFT);
				// Uses the int overload, so this row gets a 5 pixel strut and no top alignment.
				mainBox.add(createHorizontalFields(INDENT_STRUT, m_gen_label3));

				m_gen_horizontalSlider3 = new JSlider();
				m_gen_horizontalSlider3.setToolTipText("Changes the width of the High-Low Bars");
				m_gen_horizontalSlider3.setMajorTickSpacing(10);
				m_gen_horizontalSlider3.setPaintTicks(true);
				// The label table replaces the numeric labels: only 10 shows "Narrow" and 95 shows
				// "Wide" on the 0 to 100 scale.
				Dictionary labelTable = new Hashtable();

				labelTable.put(new Integer(10), new JLabel("Narrow"));
				labelTable.put(new Integer(95), new JLabel("Wide"));
				m_gen_horizontalSlider3.setLabelTable(labelTable);
				m_gen_horizontalSlider3.setPaintLabels(true);
				mainBox.add(createHorizontalFields(INDENT_STRUT,
				    m_gen_horizontalSlider3));

				// Added before setSelected below. If the stored flag is true, the change from
				// unselected fires gen_ShowDataValues_ItemStateChanged.
				m_gen_ShowDataValues.addItemListener(this);

				m_gen_horizontalSlider3.setValue(m_perspective.getRiserWidth());
				m_gen_ShowMovingAverage
				    .setSelected(m_perspective.getStockMovingAverageDisplay());
				m_gen_ShowDataValues.setSelected(m_perspective.getDataTextDisplay());

				// Repeats the enable and load work directly, because setSelected(false) on an
				// unselected box fires no event.
				boolean showDataValue = m_gen_ShowDataValues.isSelected();
				m_gen_horizontalSlider2.setEnabled(showDataValue);
				m_gen_horizontalSlider1.setEnabled(showDataValue);
				m_gen_label1.setEnabled(showDataValue);
				m_gen_label2.setEnabled(showDataValue);

				if (showDataValue) {

					loadDataTextSliders();
				}

				break;
			}
			case 1: { // 52 Week
				m_fivetwo_Show52WeekHighDisplay = new JCheckBox(
				    "Show 52 Week High Line");
				mainBox.add(createHorizontalFields(INDENT_AREA,
				    m_fivetwo_Show52WeekHighDisplay));

				// Three columns, capped at 50 by 15, so the horizontal Box cannot stretch the
				// field across the row.
				m_fivetwo_textField1 = new JTextField();
				m_fivetwo_textField1.setColumns(3);
				m_fivetwo_textField1.setMaximumSize(TEXT_FIELD_SIZE);
				mainBox.add(createHorizontalFields(INDENT_AREA1, m_fivetwo_textField1));

				m_fivetwo_Show52WeekLowDisplay = new JCheckBox(
				    "Show 52 Week Low Line");
				mainBox.add(createHorizontalFields(INDENT_AREA,
				    m_fivetwo_Show52WeekLowDisplay));

				m_fivetwo_textField2 = new JTextField();
				m_fivetwo_textField2.setColumns(3);
				m_fivetwo_textField2.setMaximumSize(TEXT_FIELD_SIZE);
				mainBox.add(createHorizontalFields(INDENT_AREA1, m_fivetwo_textField2));
				// As on the General tab, selecting true fires the handler. The branches below also
				// cover false, which fires nothing. The text is Double.toString of the value, so
				// 52 shows as "52.0".
				m_fivetwo_Show52WeekHighDisplay.addItemListener(this);
				m_fivetwo_Show52WeekLowDisplay.addItemListener(this);

				m_fivetwo_Show52WeekHighDisplay
				    .setSelected(m_perspective.getStock52WeekHighDisplay());
				m_fivetwo_Show52WeekLowDisplay
				    .setSelected(m_perspective.getStock52WeekLowDisplay());

				if (m_perspective.getStock52WeekHighDisplay()) {
					m_fivetwo_textField1.setEnabled(true);

					if (m_perspective.isSelectionSeriesRelated()) {
						m_fivetwo_textField1
						    .setText((new Double(
						        m_perspective.getStock52WeekHighValue())).toString());
					} else {
						m_fivetwo_textField1.setText((new Double(
						    m_perspective.getStock52WeekHighValue())).toString());
					}

				} else {
					m_fivetwo_textField1.setEnabled(false);
					m_fivetwo_textField1.setText("");
				}

				if (m_perspective.getStock52WeekLowDisplay()) {
					m_fivetwo_textField2.setEnabled(true);

					if (m_perspective.isSelectionSeriesRelated()) {
						m_fivetwo_textField2
						    .setText((new Double(
						        m_perspective.getStock52WeekLowValue())).toString());
					} else {
						m_fivetwo_textField2.setText((new Double(
						    m_perspective.getStock52WeekLowValue())).toString());

					}

				} else {
					m_fivetwo_textField2.setEnabled(false);
					m_fivetwo_textField2.setText("");
				}

				break;
			}
			case 2: { // Ticks
				m_ticks_SplitRiserAtClose = new JCheckBox("Split Riser at Close Value");
				mainBox.add(createHorizontalFields(INDENT_AREA,
				    m_ticks_SplitRiserAtClose));

				m_ticks_Label1 = new JLabel("Thickness:");
				// Entry index plus one is the width in pixels, so index 2 means 3 pixels.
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

				try
				{
					// Preselects 1 pixel as a fallback for when the stored width cannot be shown
					// below.
					m_ticks_Combo1.setSelectedIndex(0);
				}
				catch (IllegalArgumentException e) { };

				mainBox.add(createHorizontalFields(INDENT_AREA, m_ticks_Label1, SPACER,
				    m_ticks_Combo1));

				m_ticks_Label2 = new JLabel("Length:");
				mainBox.add(createHorizontalFields(INDENT_AREA, m_ticks_Label2));

				m_ticks_horizontalSlider1 = new JSlider();
				m_ticks_horizontalSlider1.setMajorTickSpacing(10);
				m_ticks_horizontalSlider1.setPaintTicks(true);
				Dictionary labelTable = new Hashtable();
				// Only 10 ("Short") and 90 ("Long") are labelled on the default 0 to 100 range.
				labelTable.put(new Integer(10), new JLabel("Short"));
				labelTable.put(new Integer(90), new JLabel("Long"));
				m_ticks_horizontalSlider1.setLabelTable(labelTable);
				m_ticks_horizontalSlider1.setPaintLabels(true);
				mainBox.add(createHorizontalFields(INDENT_AREA,
				    m_ticks_horizontalSlider1));

				m_ticks_SplitRiserAtClose.setSelected(m_perspective
				    .getStockCloseSplitDisplay());
				try
				{
					// A width of 9 or more gives an out-of-range index; the exception is swallowed
					// and the 1 pixel fallback stays. A width of 0 gives index -1, which JComboBox
					// accepts and treats as clearing the selection.
					m_ticks_Combo1.setSelectedIndex(m_perspective.getLineWidth(m_perspective.getStockCloseTick())-1);
				}
				catch (IllegalArgumentException e) { };

				m_ticks_horizontalSlider1.setValue(m_perspective.getStockTickLength());

				break;
			}

			default: {
				break;
			}
		}

		// Every tab gets its own Apply button, all sharing this frame as listener.
		JButton UniversalApplyButton = new JButton("Apply");
		UniversalApplyButton.addActionListener(this);

		Box buttonRow = Box.createHorizontalBox();
		buttonRow.add(Box.createHorizontalGlue());
		buttonRow.add(UniversalApplyButton);
		buttonRow.add(Box.createHorizontalGlue());

		// This strut, row and glue order is what actionPerformed relies on to find the button.
		mainBox.add(Box.createVerticalStrut(SPACER));
		mainBox.add(buttonRow);
		mainBox.add(Box.createVerticalGlue());

		return mainBox;
	}

	protected Box createHorizontalFields(int indent, Component comp) {
		Box row = Box.createHorizontalBox();
		// The strut indents the component, and the trailing glue pushes it to the left edge.
		row.add(Box.createHorizontalStrut(indent));
		row.add(comp);
		row.add(Box.createHorizontalGlue());

		return row;
	}

	protected Box createHorizontalFields(Dimension indent, JComponent comp) {
		Box row = Box.createHorizontalBox();
		// The rigid area's width is the indent and its height sets a minimum row height, e.g. 20
		// for INDENT_AREA1.
		row.add(Box.createRigidArea(indent));
		row.add(comp);
		row.add(Box.createHorizontalGlue());

		// Align the component to the top of the row
		comp.setAlignmentY(TOP_ALIGNMENT);
		return row;
	}

	protected Box createHorizontalFields(Dimension indent, JComponent comp1,
	    int spacer, JComponent comp2) {
		Box row = Box.createHorizontalBox();
		row.add(Box.createRigidArea(indent));
		row.add(comp1);
		row.add(Box.createHorizontalStrut(spacer));
		row.add(comp2);
		row.add(Box.createHorizontalGlue());

		// Align the components to the top of the row
		comp1.setAlignmentY(0f);
		comp2.setAlignmentY(0f);

		return row;
	}

	protected void UniversalApplyButton_Action() {

		// Writes only the tab at m_currTabIndex. Edits left on other tabs stay in their controls
		// until that tab's Apply is pressed, and -1 falls to default and writes nothing.
		switch (m_currTabIndex) {
			case 0: {
				m_perspective.setRiserWidth(m_gen_horizontalSlider3.getValue());
				m_perspective
				    .setStockMovingAverageDisplay(m_gen_ShowMovingAverage.isSelected());
				m_perspective.setDataTextDisplay(m_gen_ShowDataValues.isSelected());

				// Angle and radius are written only while data values are shown. The
				// series-related test picks the same per-series or default pair that
				// loadDataTextSliders read.
				if (m_gen_ShowDataValues.isSelected()) {

					if (m_perspective.isSelectionSeriesRelated()) {
						m_perspective.setDataTextAngle(m_gen_horizontalSlider1.getValue());
						m_perspective.setDataTextRadius(m_gen_horizontalSlider2.getValue());
					} else {
						m_perspective
						    .setDataTextAngleDefault(m_gen_horizontalSlider1.getValue());
						m_perspective
						    .setDataTextRadiusDefault(m_gen_horizontalSlider2.getValue());
					}
				}

				break;
			}
			case 1: {
				m_perspective
				    .setStock52WeekHighDisplay(m_fivetwo_Show52WeekHighDisplay
				        .isSelected());
				m_perspective
				    .setStock52WeekLowDisplay(m_fivetwo_Show52WeekLowDisplay
				        .isSelected());

				if (m_fivetwo_Show52WeekHighDisplay.isSelected()) {
					// Text that does not parse, such as "abc" or an empty field, leaves the stored
					// value unchanged and puts it back in the field. The display flag set above is
					// still written either way.
					try {
						m_perspective.setStock52WeekHighValue((new Double(
						    m_fivetwo_textField1.getText())).doubleValue());
					} catch (NumberFormatException e) {
						m_fivetwo_textField1.setText((new Double(m_perspective
						    .getStock52WeekHighValue())).toString());
					}
				}

				if (m_fivetwo_Show52WeekLowDisplay.isSelected()) {
					try {
						m_perspective.setStock52WeekLowValue((new Double(
						    m_fivetwo_textField2.getText())).doubleValue());
					} catch (NumberFormatException e) {
						m_fivetwo_textField2.setText((new Double(m_perspective
						    .getStock52WeekLowValue())).toString());
					}
				}

				break;
			}
			case 2: {
				m_perspective.setStockCloseSplitDisplay(m_ticks_SplitRiserAtClose
				    .isSelected());
				// The combo index is turned back into a width, e.g. index 2 gives 3, and is set on
				// the line returned by getStockCloseTick.
				m_perspective.setLineWidth(m_perspective.getStockCloseTick(),
						m_ticks_Combo1.getSelectedIndex()+1);

				m_perspective.setStockTickLength(m_ticks_horizontalSlider1.getValue());

				break;
			}
			default: {
				break;
			}
		}

	}

	// The per-series angle and radius for a series-related selection, the defaults otherwise:
	// the pair that Apply writes back.
	private void loadDataTextSliders() {
		if (m_perspective.isSelectionSeriesRelated()) {
			m_gen_horizontalSlider1.setValue(m_perspective.getDataTextAngle());
			m_gen_horizontalSlider2.setValue(m_perspective.getDataTextRadius());
		} else {
			m_gen_horizontalSlider1.setValue(m_perspective.getDataTextAngleDefault());
			m_gen_horizontalSlider2.setValue(m_perspective.getDataTextRadiusDefault());
		}
	}

	/**
	 * The bar width slider and its label are not tied to this check box and stay enabled.
	 */
	protected void gen_ShowDataValues_ItemStateChanged() {
		boolean showDataValues = m_gen_ShowDataValues.isSelected();

		m_gen_horizontalSlider1.setEnabled(showDataValues);
		m_gen_horizontalSlider2.setEnabled(showDataValues);
		m_gen_label1.setEnabled(showDataValues);
		m_gen_label2.setEnabled(showDataValues);

		if (showDataValues) {
			// Re-enabling loads the same angle and radius that Apply will write back.
			loadDataTextSliders();
		}

		repaint();

	}

	/**
	 * Unchecking wipes the field, so rechecking shows the stored value rather than any text typed
	 * earlier.
	 */
	protected void fivetwo_Show52WeekHighDisplay_ItemStateChanged() {

		if (m_fivetwo_Show52WeekHighDisplay.isSelected()) {
			m_fivetwo_textField1.setEnabled(true);
			m_fivetwo_textField1.setText((new Double(m_perspective
			    .getStock52WeekHighValue())).toString());
		} else {
			m_fivetwo_textField1.setEnabled(false);
			m_fivetwo_textField1.setText("");
		}

	}

	protected void fivetwo_Show52WeekLowDisplay_ItemStateChanged() {
		if (m_fivetwo_Show52WeekLowDisplay.isSelected()) {
			m_fivetwo_textField2.setEnabled(true);
			m_fivetwo_textField2.setText((new Double(m_perspective
			    .getStock52WeekLowValue())).toString());
		} else {
			m_fivetwo_textField2.setEnabled(false);
			m_fivetwo_textField2.setText("");
		}

	}

	// Declare variables
	protected Perspective m_perspective;
	protected JTabbedPane m_categoryTabs;
	/**
	 * Index of the selected tab, or -1 when none is selected. It decides which tab Apply writes.
	 */
	protected int m_currTabIndex;

	// Gen
	protected JCheckBox m_gen_ShowMovingAverage;
	protected JCheckBox m_gen_ShowDataValues;
	protected JSlider m_gen_horizontalSlider1;
	protected JSlider m_gen_horizontalSlider2;
	protected JSlider m_gen_horizontalSlider3;
	protected JLabel m_gen_label1;
	protected JLabel m_gen_label2;
	protected JLabel m_gen_label3;

	// Fivetwo
	protected JCheckBox m_fivetwo_Show52WeekHighDisplay;
	protected JCheckBox m_fivetwo_Show52WeekLowDisplay;
	protected JTextField m_fivetwo_textField1;
	protected JTextField m_fivetwo_textField2;

	// Ticks
	protected JCheckBox m_ticks_SplitRiserAtClose;
	protected JLabel m_ticks_Label1;
	protected JLabel m_ticks_Label2;
	protected JComboBox m_ticks_Combo1;
	protected JSlider m_ticks_horizontalSlider1;

	private transient Image tabImages;

	// Define class-wide variables
	private static int TAB_HEIGHT = 24;
	private static int TAB_WIDTH = 24;
	/**
	 * X offsets in the tab strip image, one per category in CATEGORY_TITLE order: 696, 720 and 744
	 * before the 2 pixel inset.
	 */
	private static int TAB_IMAGE_LOC[] = { 29 * TAB_WIDTH, 30 * TAB_WIDTH,
	    31 * TAB_WIDTH, };
	private static String CATEGORY_TITLE[] = { "General", "52 Week", "Ticks" };

	/**
	 * Drives the constructor loop, so every category needs an entry in TAB_IMAGE_LOC and a case in
	 * both switches.
	 */
	private static int NUM_CATEGORY = CATEGORY_TITLE.length;
	private static int CONTROL_WIDTH = 208;
	private static int CONTROL_HEIGHT = 220;

	private static int SPACER = 5;
	private static int INDENT_STRUT = 5;
	private static int INDENT_STRUT1 = 10;

	/**
	 * Rigid area sizes for rows, as width indent by minimum height.
	 */
	private static Dimension INDENT_AREA = new Dimension(5, 5);
	private static Dimension INDENT_AREA1 = new Dimension(5, 20);

	private static Dimension TEXT_FIELD_SIZE = new Dimension(50, 15);

}
