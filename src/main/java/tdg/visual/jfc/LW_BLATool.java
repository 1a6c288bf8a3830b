/*
 * Builds a tabbed internal frame of chart settings with five category tabs, each holding
 * checkboxes, sliders or a combo box, and copies values between those widgets and the chart's
 * Perspective. The constructor takes the Perspective from the editor pane and builds each tab's
 * view with computeBLAToolView, which loads the current settings into the widgets; each tab's icon
 * is cropped from one shared image. Checkbox events enable or disable dependent sliders and reload
 * or zero their values. Pressing a tab's Apply button writes that tab's widget values back into
 * the Perspective, choosing the tab by the index that the tab change listener keeps current.
 */
package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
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
import java.util.Dictionary;
import java.util.Hashtable;

import tdg.Attr;
import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * This creates the chart editor tool dialog.
 */
public class LW_BLATool
        extends JInternalFrame
        implements ItemListener, ChangeListener, ActionListener
{
// Construction
    public LW_BLATool(String title, LW_ChartEditorPane parent)
    {
        // The flags make the frame resizable and iconifiable, but not closable or maximizable.
        super(title, true, false, false, true);
        // Must be assigned before the tab loop, because computeBLAToolView reads every tab's
        // settings from it; the setters in UniversalApplyButton_Action write into this same
        // object.
        m_perspective = parent.getChart();

        // One strip image holds all tab icons side by side, and each category's icon is cut out of
        // it below.
        Image tabImages = parent.getEnvironment().getTDGImage("Tabs.gif");
        m_categoryTabs = new JTabbedPane();
        // Tabs are built in category order, so tab index i, CATEGORY_TITLE[i], TAB_IMAGE_LOC[i]
        // and case i of both computeBLAToolView and UniversalApplyButton_Action all refer to the
        // same category.
        for(int i=0; i<NUM_CATEGORY; i++)
        {
            Box aBox = computeBLAToolView(i);
            // Crop the tab icon for this category out of the shared tab strip image
            Image anImage = createImage(new FilteredImageSource(tabImages.getSource(),
                    new CropImageFilter(TAB_IMAGE_LOC[i]+2, 74, 22, 22)));
            // Tabs get no title, only a tooltip with the category name; the title text is shown
            // only on the selected tab. For tab 0 the crop takes a 22 by 22 square starting at x
            // 338, y 74.
            m_categoryTabs.addTab(null, new ImageIcon(anImage), aBox, CATEGORY_TITLE[i]);
        }
        // Records which tab currently shows its title, so stateChanged can blank that title on the
        // next switch.
        m_currTabIndex = 0;
        m_categoryTabs.setSelectedIndex(m_currTabIndex);
        m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
        // The listener is attached only after all tabs exist and tab 0 has its title, so adding
        // the tabs does not call stateChanged.
        m_categoryTabs.addChangeListener(this);

        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(m_categoryTabs, BorderLayout.CENTER);

    }
// Implementation of Sub-Chart Controls
    protected Box computeBLAToolView(int theCurrentTab)
    {
        // Each call builds one tab's content as a vertical box of rows, assigns that tab's widget
        // fields and loads them from m_perspective; every case ends with the same Apply row
        // appended after the switch. An index outside 0 to 4 yields a box holding only the Apply
        // row.
        Box mainBox = Box.createVerticalBox();
        switch(theCurrentTab)
        {
        // In the General tab the checkboxes are indented by INDENT_AREA (5 px), and the labels and
        // sliders by INDENT_AREA1 (20 px).
        case 0: //General

            gen_checkbox1 = new JCheckBox("Draw From Zero Line");
            mainBox.add(createHorizontalFields(INDENT_AREA, gen_checkbox1));
            gen_checkbox2 = new JCheckBox("Show Data Values");
            mainBox.add(createHorizontalFields(INDENT_AREA, gen_checkbox2));

            gen_label2 = new JLabel("Position:", SwingConstants.RIGHT);
            mainBox.add(createHorizontalFields(INDENT_AREA1, gen_label2));
            // The position slider runs 0 to 360 and holds the data text angle; the slider's model
            // clamps a value out of range, so an angle of 400 shows as 360.
            gen_horizontalSliderbar2 = new JSlider(JSlider.HORIZONTAL, 0, 360, 0);
            gen_horizontalSliderbar2.setMajorTickSpacing(90);
            gen_horizontalSliderbar2.setMinorTickSpacing(45);
            gen_horizontalSliderbar2.setPaintTicks(true);
            gen_horizontalSliderbar2.setPaintLabels(true);
            mainBox.add(createHorizontalFields(INDENT_AREA1, gen_horizontalSliderbar2));

            gen_label1 = new JLabel("Distance:", SwingConstants.RIGHT);
            mainBox.add(createHorizontalFields(INDENT_AREA1, gen_label1));
            // The distance slider uses the JSlider defaults, 0 to 100 starting at 50, and holds
            // the data text radius.
            gen_horizontalSliderbar1 = new JSlider();
            gen_horizontalSliderbar1.setMajorTickSpacing(10);
            gen_horizontalSliderbar1.setMinorTickSpacing(5);
            gen_horizontalSliderbar1.setPaintTicks(true);
            gen_horizontalSliderbar1.setPaintLabels(true);
            mainBox.add(createHorizontalFields(INDENT_AREA1, gen_horizontalSliderbar1));

            // The listener is attached before the checkbox is set, so loading a true value fires
            // itemStateChanged, which already enables and loads the sliders. The branch below
            // repeats that work and also covers the false case, where no event fires because the
            // box starts unselected.
            gen_checkbox2.addItemListener(this);
            gen_checkbox1.setSelected(m_perspective.getScaleFromZero());
            gen_checkbox2.setSelected(m_perspective.getDataTextDisplay());
            if(m_perspective.getDataTextDisplay() == true)
            {
                gen_horizontalSliderbar2.setEnabled(true);
                gen_horizontalSliderbar1.setEnabled(true);
                loadDataTextSliders();
            }
            else
            {
                gen_horizontalSliderbar2.setEnabled(false);
                gen_horizontalSliderbar1.setEnabled(false);
            }

            break;
        // In the Combos tab the four checkboxes share a ButtonGroup, so at most one can be checked
        // at a time, like radio buttons.
        case 1: //Combos
            combo_label1 = new JLabel("Show Selected Series as...");
            mainBox.add(createHorizontalFields(INDENT_AREA, combo_label1));
            combo_CheckboxGroup1 = new ButtonGroup();
            combo_radioButton1 = new JCheckBox("Bar", false);
            combo_CheckboxGroup1.add(combo_radioButton1);
            mainBox.add(createHorizontalFields(INDENT_AREA1, combo_radioButton1));
            combo_radioButton2 = new JCheckBox("Line", false);
            combo_CheckboxGroup1.add(combo_radioButton2);
            mainBox.add(createHorizontalFields(INDENT_AREA1, combo_radioButton2));
            combo_radioButton3 = new JCheckBox("Area", false);
            combo_CheckboxGroup1.add(combo_radioButton3);
            mainBox.add(createHorizontalFields(INDENT_AREA1, combo_radioButton3));
            combo_radioButton4 = new JCheckBox("Default for Chart Type", false);
            combo_CheckboxGroup1.add(combo_radioButton4);
            mainBox.add(createHorizontalFields(INDENT_AREA1, combo_radioButton4));

            // The series type choices only apply when the chart selection is a series, so
            // otherwise they are shown disabled.
            boolean seriesRelated = m_perspective.isSelectionSeriesRelated();
            combo_radioButton1.setEnabled(seriesRelated);
            combo_radioButton2.setEnabled(seriesRelated);
            combo_radioButton3.setEnabled(seriesRelated);
            combo_radioButton4.setEnabled(seriesRelated);
            int Type = m_perspective.getSeriesType();
            // Series type 0 to 3 maps to Default, Bar, Line and Area. Default is checked for 0 in
            // every case. The others pass seriesRelated as the flag, and ButtonGroup ignores a
            // false flag, so with no series selected and type 2 no box is checked. Any other type
            // value leaves all four boxes unchecked.
            switch(Type)
            {
            case 0: // default for chart type
                combo_CheckboxGroup1.setSelected(combo_radioButton4.getModel(), true);
                break;
            case 1: // bar
                combo_CheckboxGroup1.setSelected(combo_radioButton1.getModel(), seriesRelated);
                break;
            case 2: // line
                combo_CheckboxGroup1.setSelected(combo_radioButton2.getModel(), seriesRelated);
                break;
            case 3: // area
                combo_CheckboxGroup1.setSelected(combo_radioButton3.getModel(), seriesRelated);
                break;
            }
            break;
        // In the Extrude tab the effect counts as on exactly when the stored depth radius is above
        // zero.
        case 2: //2.5D

            twohalfd_checkbox1 = new JCheckBox("Use 3D Extrusion Effect");
            mainBox.add(createHorizontalFields(INDENT_AREA, twohalfd_checkbox1));

            twohalfd_label3 = new JLabel("Direction:", SwingConstants.RIGHT);
            mainBox.add(createHorizontalFields(INDENT_AREA1, twohalfd_label3));
            // The direction slider runs 0 to 180 and holds the depth angle; its custom labels sit
            // at 5, 90 and 175 rather than at the ends.
            twohalfd_horizontalSliderbar3 = new JSlider(JSlider.HORIZONTAL, 0, 180, 0);
            twohalfd_horizontalSliderbar3.setMajorTickSpacing(90);
            twohalfd_horizontalSliderbar3.setMinorTickSpacing(45);
            twohalfd_horizontalSliderbar3.setPaintTicks(true);
            Dictionary labelTable = new Hashtable();
            labelTable.put(new Integer(5),   new JLabel("Left"));
            labelTable.put(new Integer(90),  new JLabel("Middle"));
            labelTable.put(new Integer(175),   new JLabel("Right"));
            twohalfd_horizontalSliderbar3.setLabelTable(labelTable);
            twohalfd_horizontalSliderbar3.setPaintLabels(true);
            mainBox.add(createHorizontalFields(INDENT_AREA1, twohalfd_horizontalSliderbar3));

            twohalfd_label1 = new JLabel("Depth:", SwingConstants.RIGHT);
            mainBox.add(createHorizontalFields(INDENT_AREA1, twohalfd_label1));
            twohalfd_horizontalSliderbar1 = new JSlider();
            twohalfd_horizontalSliderbar1.setMajorTickSpacing(10);
            twohalfd_horizontalSliderbar1.setMinorTickSpacing(5);
            twohalfd_horizontalSliderbar1.setPaintTicks(true);
            labelTable = new Hashtable();
            labelTable.put(new Integer(10),   new JLabel("Shallow"));
            labelTable.put(new Integer(95),  new JLabel("Deep"));
            twohalfd_horizontalSliderbar1.setLabelTable(labelTable);
            twohalfd_horizontalSliderbar1.setPaintLabels(true);
            mainBox.add(createHorizontalFields(INDENT_AREA1, twohalfd_horizontalSliderbar1));

            twohalfd_label2 = new JLabel("Line Thickness:", SwingConstants.RIGHT);
            mainBox.add(createHorizontalFields(INDENT_AREA1, twohalfd_label2));
            // The line thickness slider has a minimum of 1, so later setting it to 0 clamps it to
            // 1.
            twohalfd_horizontalSliderbar2 = new JSlider(JSlider.HORIZONTAL, 1, 100, 1);
            twohalfd_horizontalSliderbar2.setMajorTickSpacing(10);
            twohalfd_horizontalSliderbar2.setMinorTickSpacing(5);
            twohalfd_horizontalSliderbar2.setPaintTicks(true);
            labelTable = new Hashtable();
            labelTable.put(new Integer(5),   new JLabel("Thin"));
            labelTable.put(new Integer(95),  new JLabel("Thick"));
            twohalfd_horizontalSliderbar2.setLabelTable(labelTable);
            twohalfd_horizontalSliderbar2.setPaintLabels(true);
            mainBox.add(createHorizontalFields(INDENT_AREA1, twohalfd_horizontalSliderbar2));

            // Attached before setSelected, so a positive depth radius fires itemStateChanged,
            // which enables and loads the sliders; the block below then loads the same values
            // again.
            twohalfd_checkbox1.addItemListener(this);
            twohalfd_checkbox1.setSelected(m_perspective.getDepthRadius() > 0);
            boolean twohalfdSelected = twohalfd_checkbox1.isSelected();
            twohalfd_horizontalSliderbar1.setEnabled(twohalfdSelected);
            twohalfd_horizontalSliderbar2.setEnabled(twohalfdSelected);
            twohalfd_horizontalSliderbar3.setEnabled(twohalfdSelected);
            if(twohalfdSelected == true)
            {
                twohalfd_horizontalSliderbar1.setValue(m_perspective.getDepthRadius());
                twohalfd_horizontalSliderbar2.setValue(m_perspective.getDataLineThickness());
                twohalfd_horizontalSliderbar3.setValue(m_perspective.getDepthAngle());
            }
            break;
        // Unlike the other tabs, the Bar tab's sliders are always enabled and loaded. Width and
        // group spacing both use the default 0 to 100 range.
        case 3: //Bar

            bar_checkbox1 = new JCheckBox("Show as Pictograph");
            mainBox.add(createHorizontalFields(INDENT_AREA, bar_checkbox1));
            bar_checkbox2 = new JCheckBox("Enable Bar Resizing with CTRL+Resize");
            mainBox.add(createHorizontalFields(INDENT_AREA, bar_checkbox2));

            bar_label1 = new JLabel("Width:", SwingConstants.RIGHT);
            mainBox.add(createHorizontalFields(INDENT_AREA1, bar_label1));
            bar_horizontalSliderbar1 = new JSlider();
            bar_horizontalSliderbar1.setMajorTickSpacing(10);
            bar_horizontalSliderbar1.setMinorTickSpacing(5);
            bar_horizontalSliderbar1.setPaintTicks(true);
            labelTable = new Hashtable();
            labelTable.put(new Integer(10),   new JLabel("Narrow"));
            labelTable.put(new Integer(95),  new JLabel("Wide"));
            bar_horizontalSliderbar1.setLabelTable(labelTable);
            bar_horizontalSliderbar1.setPaintLabels(true);
            mainBox.add(createHorizontalFields(INDENT_AREA1, bar_horizontalSliderbar1));

            bar_label2 = new JLabel("Spacing:", SwingConstants.RIGHT);
            mainBox.add(createHorizontalFields(INDENT_AREA1, bar_label2));
            bar_horizontalSliderbar2 = new JSlider();
            bar_horizontalSliderbar2.setMajorTickSpacing(10);
            bar_horizontalSliderbar2.setMinorTickSpacing(5);
            bar_horizontalSliderbar2.setPaintTicks(true);
            labelTable = new Hashtable();
            labelTable.put(new Integer(5),   new JLabel("Close"));
            labelTable.put(new Integer(95),  new JLabel("Far"));
            bar_horizontalSliderbar2.setLabelTable(labelTable);
            bar_horizontalSliderbar2.setPaintLabels(true);
            mainBox.add(createHorizontalFields(INDENT_AREA1, bar_horizontalSliderbar2));

            bar_checkbox1.setSelected(this.m_perspective.getDisplayBarAsPictograph());
            bar_checkbox2.setSelected(this.m_perspective.getResizeBarMode());
            bar_horizontalSliderbar1.setValue(this.m_perspective.getRiserWidth());
            bar_horizontalSliderbar2.setValue(this.m_perspective.getRiserBarGroupSpacing());
            break;
        // The combo item index is used directly as the marker shape value, so No Marker is 0 and
        // Triangle Up is 6. The items must keep this order to match the write in
        // UniversalApplyButton_Action.
        case 4: //Line & Marker Options

            line_checkbox1 = new JCheckBox("Show Markers");
            mainBox.add(createHorizontalFields(INDENT_AREA, line_checkbox1));

            marker_label2 = new JLabel("Marker Shape:", SwingConstants.RIGHT);
            mainBox.add(createHorizontalFields(INDENT_AREA1, marker_label2));
            marker_label2.setAlignmentY(Component.TOP_ALIGNMENT);
            marker_choice1 = new JComboBox();
            marker_choice1.setAlignmentY(Component.TOP_ALIGNMENT);
            marker_choice1.setEditable(false);
            marker_choice1.addItem("No Marker");
            marker_choice1.addItem("Square");
            marker_choice1.addItem("Circle");
            marker_choice1.addItem("Diamond");
            marker_choice1.addItem("Plus");
            marker_choice1.addItem("Triangle Down");
            marker_choice1.addItem("Triangle Up");
            mainBox.add(createHorizontalFields(INDENT_AREA1, marker_choice1));

            marker_label1 = new JLabel("Marker Size:", SwingConstants.RIGHT);
            mainBox.add(createHorizontalFields(INDENT_AREA1, marker_label1));
            marker_horizontalSliderbar1 = new JSlider();
            marker_horizontalSliderbar1.setMajorTickSpacing(10);
            marker_horizontalSliderbar1.setMinorTickSpacing(5);
            marker_horizontalSliderbar1.setPaintTicks(true);
            labelTable = new Hashtable();
            labelTable.put(new Integer(5),   new JLabel("Small"));
            labelTable.put(new Integer(95),  new JLabel("Large"));
            marker_horizontalSliderbar1.setLabelTable(labelTable);
            marker_horizontalSliderbar1.setPaintLabels(true);
            mainBox.add(createHorizontalFields(INDENT_AREA1, marker_horizontalSliderbar1));

            marker_legend = new JCheckBox("Use Marker Shapes on Legend");
            mainBox.add(createHorizontalFields(INDENT_AREA, marker_legend));

            line_checkbox3 = new JCheckBox("Show Lines");
            mainBox.add(createHorizontalFields(INDENT_AREA, line_checkbox3));

            // A stored shape is shown only for a series selection; otherwise the combo shows No
            // Marker. JComboBox throws IllegalArgumentException for an index beyond its seven
            // items, so an unknown shape value also falls back to No Marker.
            if(m_perspective.isSelectionSeriesRelated() == true)
            {
                try
                {
                    marker_choice1.setSelectedIndex(m_perspective.getMarkerShape());
                }
                catch(IllegalArgumentException iae)
                {
                    marker_choice1.setSelectedIndex(0);
                }
            }
            else
            {
                marker_choice1.setSelectedIndex(0);
            }
            // These four values are loaded whether or not a series is selected.
            line_checkbox1.setSelected(m_perspective.getMarkerDisplay());
            marker_horizontalSliderbar1.setValue(m_perspective.getMarkerSize());
            marker_legend.setSelected(m_perspective.getUseSeriesShapes());
            line_checkbox3.setSelected(m_perspective.getConnectLineMarkers());
            break;
        }

        // Each tab gets its own Apply button, and every one of them reports to this frame.
        // actionPerformed locates the button by position, as the middle child of the
        // second-to-last row, so the rows appended from here on must keep this order: strut,
        // button row, glue.
        JButton UniversalApplyButton = new JButton("Apply");
        UniversalApplyButton.addActionListener(this);
        Box aBox = Box.createHorizontalBox();
        aBox.add(Box.createHorizontalGlue());
        aBox.add(UniversalApplyButton);
        aBox.add(Box.createHorizontalGlue());
        mainBox.add(Box.createVerticalStrut(SPACER));
        mainBox.add(aBox);
        mainBox.add(Box.createVerticalGlue());

        return mainBox;
    }

    /**
     * Puts comp in a horizontal row after a fixed strut of indent pixels, with glue after it so
     * the component stays at the left. The calls in computeBLAToolView pass Dimension indents,
     * which select the overload below.
     */
    protected Box createHorizontalFields(int indent, Component comp)
    {
        Box aBox = Box.createHorizontalBox();
        aBox.add(Box.createHorizontalStrut(indent));
        aBox.add(comp);
        aBox.add(Box.createHorizontalGlue());
        return aBox;
    }

    protected Box createHorizontalFields(Dimension indent, JComponent comp)
    {
        // Like the int form, but the indent is a rigid area, which fixes height as well as width;
        // INDENT_AREA1 gives a 20 px indent and a row at least 5 px high. The component is also
        // top-aligned within the row.
        Box aBox = Box.createHorizontalBox();
        aBox.add(Box.createRigidArea(indent));
        aBox.add(comp);
        aBox.add(Box.createHorizontalGlue());
        comp.setAlignmentY(TOP_ALIGNMENT);
        return aBox;
    }

    protected Box createHorizontalFields(Dimension indent, JComponent comp1, int spacer, JComponent comp2)
    {
        // Puts two components on one row: a rigid indent, comp1, a spacer strut, comp2, then glue,
        // with both components top-aligned.
        Box aBox = Box.createHorizontalBox();
        aBox.add(Box.createRigidArea(indent));
        aBox.add(comp1);
        aBox.add(Box.createHorizontalStrut(spacer));
        aBox.add(comp2);
        aBox.add(Box.createHorizontalGlue());
        comp1.setAlignmentY(TOP_ALIGNMENT);
        comp2.setAlignmentY(TOP_ALIGNMENT);
        return aBox;
    }

// Implementation of Sub-Chart Controls
    /**
     * Return the preferred size of the control
     */
    public Dimension getPreferredSize()
    {
        // Fixed at 258 by 220 whatever the content, so any layout that uses the preferred size
        // gives the frame this size.
        return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
    }

    /**
     * Show the title of the currently selected tab only
     */
    public void stateChanged(ChangeEvent event)
    {
        // getSelectedIndex returns -1 when no tab is selected, hence both guards. The old tab's
        // title is blanked before the new one is set, so only one tab shows text at a time.
        if(m_currTabIndex != -1)
        {
            m_categoryTabs.setTitleAt(m_currTabIndex, "");
        }
        // UniversalApplyButton_Action switches on this index, so it must track the visible tab.
        m_currTabIndex = m_categoryTabs.getSelectedIndex();
        if(m_currTabIndex != -1)
        {
            m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
        }
        // Changing titles changes tab widths, so the layout is redone.
        this.revalidate();
    }

    private void loadDataTextSliders()
    {
        // Reads per-series values when the selection is a series, otherwise the chart defaults;
        // UniversalApplyButton_Action writes back to the same pair under the same test.
        if(m_perspective.isSelectionSeriesRelated() == true)
        {
            gen_horizontalSliderbar1.setValue(m_perspective.getDataTextRadius());
            gen_horizontalSliderbar2.setValue(m_perspective.getDataTextAngle());
        }
        else
        {
            gen_horizontalSliderbar1.setValue(m_perspective.getDataTextRadiusDefault());
            gen_horizontalSliderbar2.setValue(m_perspective.getDataTextAngleDefault());
        }
    }

// Event Implementation (ItemListener)
    /**
     * ItemListener implementation
     */
    public void itemStateChanged(ItemEvent event)
    {
        // Only the General data values box and the Extrude effect box register this listener; any
        // other source just leads to the repaint.
        Object object = event.getSource();

        if (object == gen_checkbox2)
        {
            boolean gen_checkbox2Selected = gen_checkbox2.isSelected();
            gen_horizontalSliderbar2.setEnabled(gen_checkbox2Selected);
            gen_horizontalSliderbar1.setEnabled(gen_checkbox2Selected);
            if(gen_checkbox2Selected == true)
            {
                // On re-enabling, the values are loaded as in computeBLAToolView.
                loadDataTextSliders();
            }
            else
            {
                // Turning the option off zeroes both sliders. These zeros are never written to the
                // chart, because Apply stores the sliders only while the box is checked.
                gen_horizontalSliderbar1.setValue(0);
                gen_horizontalSliderbar2.setValue(0);
            }
        }
        else if(object == twohalfd_checkbox1)
        {
            boolean twohalfdSelected = twohalfd_checkbox1.isSelected();
            twohalfd_horizontalSliderbar1.setEnabled(twohalfdSelected);
            twohalfd_horizontalSliderbar2.setEnabled(twohalfdSelected);
            twohalfd_horizontalSliderbar3.setEnabled(twohalfdSelected);
            if(twohalfdSelected == true)
            {
                // A stored radius of 0 means the effect was off, so the default registered for the
                // DepthRadius attribute is shown instead of 0.
                if(m_perspective.getDepthRadius() == 0)
                {
                    // depth radius attribute default
                    Integer anIntegerDefault = (Integer)Attr.getAttr(Attr.DepthRadius).getDefault();
                    twohalfd_horizontalSliderbar1.setValue(anIntegerDefault.intValue());
                }
                else
                {
                    twohalfd_horizontalSliderbar1.setValue(m_perspective.getDepthRadius());
                }
                twohalfd_horizontalSliderbar2.setValue(m_perspective.getDataLineThickness());
                twohalfd_horizontalSliderbar3.setValue(m_perspective.getDepthAngle());
            }
            else
            {
                // The zeroing is visual only, because Apply then writes just a depth radius of 0.
                // The thickness slider's minimum is 1, so it shows 1 rather than 0.
                twohalfd_horizontalSliderbar1.setValue(0);
                twohalfd_horizontalSliderbar2.setValue(0);
                twohalfd_horizontalSliderbar3.setValue(0);
            }
        }

        // Repaints so the new enabled states and values show.
        repaint();

    }
// Event Implementation (ActionListener)
    /**
     * ActionListener implementation
     */
    public void actionPerformed(ActionEvent event)
    {
        Object object = event.getSource();
        // Only the selected tab's button is compared, so an event from a button on a hidden tab
        // does nothing.
        Box aBox = (Box)m_categoryTabs.getSelectedComponent();
        int num_comp = aBox.getComponentCount();

        Component applyButton = null;
        // The apply button sits between two glues in the second to last row
        applyButton = ((Container)aBox.getComponent(num_comp-2)).getComponent(1);

        // Events from any other source are ignored.
        if(object == applyButton)
        {
            UniversalApplyButton_Action();
        }
    }
/**
 * Update the chart options and apply the changes.
 */
    protected void UniversalApplyButton_Action()
    {
        // m_currTabIndex matches the selected tab, so only the visible tab's settings are written.
        // Edits on other tabs stay in their widgets until that tab's Apply is pressed.
        switch(m_currTabIndex)
        {
        case 0:
            m_perspective.setScaleFromZero(gen_checkbox1.isSelected());
            m_perspective.setDataTextDisplay(gen_checkbox2.isSelected());
            // Radius and angle are written only while data values are shown. They go to the
            // selected series, or to the chart defaults when no series is selected.
            if(gen_checkbox2.isSelected() == true)
            {
                if(m_perspective.isSelectionSeriesRelated() == true)
                {
                    m_perspective.setDataTextRadius(gen_horizontalSliderbar1.getValue());
                    m_perspective.setDataTextAngle(gen_horizontalSliderbar2.getValue());
                }
                else
                {
                    m_perspective.setDataTextRadiusDefault(gen_horizontalSliderbar1.getValue());
                    m_perspective.setDataTextAngleDefault(gen_horizontalSliderbar2.getValue());
                }
            }
            break;
        case 1:
            // Series types apply only to a series selection, matching the disabled boxes in
            // computeBLAToolView. The checked model maps back to 0 to 3 in the same order used
            // when loading.
            if(!m_perspective.isSelectionSeriesRelated())
                break;
            if(combo_CheckboxGroup1.getSelection().equals(combo_radioButton4.getModel()))
                m_perspective.setSeriesType(0);
            else if(combo_CheckboxGroup1.getSelection().equals(combo_radioButton1.getModel()))
                m_perspective.setSeriesType(1);
            else if(combo_CheckboxGroup1.getSelection().equals(combo_radioButton2.getModel()))
                m_perspective.setSeriesType(2);
            else if(combo_CheckboxGroup1.getSelection().equals(combo_radioButton3.getModel()))
                m_perspective.setSeriesType(3);
            break;
        case 2:
            // When unchecked, only a depth radius of 0 is stored, which computeBLAToolView reads
            // as the effect being off; thickness and angle keep their previous chart values.
            if(twohalfd_checkbox1.isSelected() == true)
            {
                m_perspective.setDepthRadius(twohalfd_horizontalSliderbar1.getValue());
                m_perspective.setDataLineThickness(twohalfd_horizontalSliderbar2.getValue());
                m_perspective.setDepthAngle(twohalfd_horizontalSliderbar3.getValue());
            }
            else
            {
                m_perspective.setDepthRadius(0);
            }
            break;
        case 3:
            m_perspective.setDisplayBarAsPictograph(bar_checkbox1.isSelected());
            m_perspective.setResizeBarMode(bar_checkbox2.isSelected());
            m_perspective.setRiserWidth(bar_horizontalSliderbar1.getValue());
            m_perspective.setRiserBarGroupSpacing(bar_horizontalSliderbar2.getValue());
            break;
        case 4:
            m_perspective.setMarkerDisplay(line_checkbox1.isSelected());
            m_perspective.setMarkerSize(marker_horizontalSliderbar1.getValue());
            // The marker shape is written only for a series selection, the same case in which the
            // combo was loaded from it; the other options are written either way.
            if(m_perspective.isSelectionSeriesRelated() == true)
                m_perspective.setMarkerShape(marker_choice1.getSelectedIndex());
            m_perspective.setUseSeriesShapes(marker_legend.isSelected());
            m_perspective.setConnectLineMarkers(line_checkbox3.isSelected());
            break;
        }
    }
// Member Variables
    protected Perspective m_perspective; // Chart information being edited
    protected JTabbedPane m_categoryTabs; // The tab pane
    protected int m_currTabIndex; // The current tab index
// *****
    protected JCheckBox  gen_checkbox1;
    /**
     * The data values checkbox; its state enables the two General sliders and decides whether
     * Apply stores them.
     */
    protected JCheckBox  gen_checkbox2;
    /**
     * Distance slider, holding the data text radius.
     */
    protected JSlider gen_horizontalSliderbar1;
    /**
     * Position slider, holding the data text angle from 0 to 360.
     */
    protected JSlider gen_horizontalSliderbar2;
    protected JLabel  gen_label1;
    protected JLabel  gen_label2;
// *****
    protected JCheckBox  combo_radioButton1;
    protected JCheckBox  combo_radioButton2;
    protected JCheckBox  combo_radioButton3;
    protected JCheckBox  combo_radioButton4;
    /**
     * Makes the four Combos checkboxes mutually exclusive; UniversalApplyButton_Action reads the
     * choice from its selected model.
     */
    protected ButtonGroup   combo_CheckboxGroup1;
    protected JLabel  combo_label1;
// *****
    protected JCheckBox  twohalfd_checkbox1;
    /**
     * Depth slider, holding the depth radius; a stored 0 means no extrusion.
     */
    protected JSlider twohalfd_horizontalSliderbar1;
    /**
     * Line thickness slider, 1 to 100.
     */
    protected JSlider twohalfd_horizontalSliderbar2;
    /**
     * Depth angle slider, 0 to 180.
     */
    protected JSlider twohalfd_horizontalSliderbar3;
    protected JLabel  twohalfd_label1;
    protected JLabel  twohalfd_label2;
    protected JLabel  twohalfd_label3;
// *****
    protected JCheckBox  bar_checkbox1;
    protected JCheckBox  bar_checkbox2;
    /**
     * Riser width slider.
     */
    protected JSlider bar_horizontalSliderbar1;
    /**
     * Bar group spacing slider.
     */
    protected JSlider bar_horizontalSliderbar2;
    protected JLabel  bar_label1;
    protected JLabel  bar_label2;
// *****
    protected JCheckBox  line_checkbox1;
    protected JCheckBox  marker_legend;
    protected JCheckBox  line_checkbox3;
    /**
     * Marker shape choice, whose item index equals the stored shape value.
     */
    protected JComboBox      marker_choice1;
    /**
     * Marker size slider.
     */
    protected JSlider marker_horizontalSliderbar1;
    protected JLabel  line_label2;
    protected JLabel  marker_label2;
    protected JLabel  marker_label1;

// Gadgets for display
    private transient Image tabImages;
    /**
     * X offsets of the icons in the tab strip image, one per category; the constructor crops a 22
     * by 22 square from 2 px past each offset, at y 74.
     */
    private static final int TAB_IMAGE_LOC[] = {336,360,384,408,432};
    /**
     * Tab tooltips and selected-tab titles, indexed by tab. Its length sets how many tabs are
     * built, so TAB_IMAGE_LOC needs at least as many entries.
     */
    private static final String CATEGORY_TITLE[] = {"General", "Combos", "Extrude", "Options", "Options"};
    private static final int NUM_CATEGORY = CATEGORY_TITLE.length;
    private static final int TAB_HEIGHT = 24;
    private static final int TAB_WIDTH = 24;
    /**
     * Width and height returned by getPreferredSize.
     */
    private static final int CONTROL_WIDTH = 258;
    private static final int CONTROL_HEIGHT = 220;
    /**
     * Vertical gap above each tab's Apply row.
     */
    private static final int SPACER = 5;
    private static final int INDENT_STRUT = 5;
    /**
     * Indent for the checkbox rows, 5 by 5.
     */
    private static final Dimension INDENT_AREA = new Dimension(INDENT_STRUT, INDENT_STRUT);
    /**
     * Indent for the label, slider and combo rows, 20 by 5.
     */
    private static final Dimension INDENT_AREA1 = new Dimension(4*INDENT_STRUT, INDENT_STRUT);
    private static final Dimension INDENT_AREA2 = new Dimension(4*INDENT_STRUT, INDENT_STRUT*2/5);

}
