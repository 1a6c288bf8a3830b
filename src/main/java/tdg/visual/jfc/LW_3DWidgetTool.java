/*
 * Shows an internal frame with six icon tabs that edit the 3D settings of a chart's Perspective:
 * general lighting, group and series axis labels, value-axis labels, grid walls, and scale. The
 * constructor builds every tab once through compute3DWidgetView, which creates the widgets, keeps
 * them in fields and copies the current Perspective values into them. While the user edits,
 * itemStateChanged sends five checkboxes to small handlers that enable, disable or refill the
 * widgets that depend on them. Nothing reaches the model until an Apply button is pressed.
 * actionPerformed then calls UniversalApplyButton_Clicked, which writes back only the tab held in
 * m_currTabIndex, and stateChanged keeps that index in step with the selected tab.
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

public class LW_3DWidgetTool extends JInternalFrame
        implements ItemListener, ChangeListener, ActionListener {

    /**
     * Chart model taken from the editor pane; every tab reads its starting values from it when
     * built and writes into it on Apply, and the handlers read from it again to refill widgets.
     */
    protected Perspective m_perspective;

    // Tab Panels
    protected JTabbedPane m_categoryTabs;
    /**
     * Index of the selected tab, used in two ways: it picks which tab's widgets Apply writes, and
     * it names the tab whose title stateChanged clears on the next switch.
     */
    protected int m_currTabIndex;

    /**
     * Widgets below are created inside compute3DWidgetView, each only by the case for its own tab;
     * they are non-null only because the constructor builds all six tabs before any listener can
     * fire.
     */
    protected JCheckBox ThreeD_ForceRisersToSquare;
    protected JCheckBox lighting_AutoShading;
    /**
     * Light source X, Y and Z sliders; they keep the default 0 to 100 range of a no-argument
     * JSlider, so stored light coordinates outside that range are clamped when shown.
     */
    protected JSlider lighting_horizontalSlider1;
    protected JSlider lighting_horizontalSlider2;
    protected JSlider lighting_horizontalSlider3;

    protected JCheckBox ScaleIncludeZero;
    protected JCheckBox chkLogScale;

    //scale direction
    protected JCheckBox YAxis_checkbox;

    //manual maximum and minimum values
    protected JCheckBox ManualMaximum;
    /**
     * The manual flags pair with the text fields below; a field is parsed on Apply only when its
     * flag is checked.
     */
    protected JCheckBox ManualMinimum;
    protected JTextField txtMinValue;
    protected JTextField txtMaxValue;

    //Y-Axis labels
    protected JCheckBox chkDisplayAxisLabels;
    protected JCheckBox chkDontShowMin;
    protected JCheckBox chkDontShowMax;
    /**
     * Its selected index, not its text, is what is stored as the value-axis label format.
     */
    protected JComboBox cmbAxisTextFormat;

    //Group Labels
    protected JCheckBox Group_DisplayAxisLabels;
    protected JCheckBox Group_DontShowMin;
    protected JCheckBox Group_DontShowMax;

    //Series Labels
    protected JCheckBox Series_DisplayAxisLabels;
    protected JCheckBox Series_DontShowMin;
    protected JCheckBox Series_DontShowMax;

    protected JCheckBox grids_XAxisFloor;
    protected JCheckBox grids_ZAxisFloor;
    protected JCheckBox grids_YAxisLeftWall;
    protected JCheckBox grids_ZAxisLeftWall;
    protected JCheckBox grids_XAxisRightWall;
    protected JCheckBox grids_YAxisRightWall;
    protected JCheckBox grids_YAxisRisers;

    private transient Image tabImages;

    /**
     * Construct the control
     *
     * @param name  control name.
     * @param frame parent editor pane holding the chart this control edits.
     */
    public LW_3DWidgetTool(String name, LW_ChartEditorPane frame) {
        // Arguments are title, resizable true, closable false, maximizable false, iconifiable
        // true.
        super(name, true, false, false, true);
        // chart layout
        m_perspective = frame.getChart();

        /* load toolbox tab images */
        Image tabImages = frame.getEnvironment().getTDGImage("Tabs.gif");
        // Tabs are added in index order 0 to 5, so tab i, CATEGORY_TITLE[i], TAB_IMAGE_LOC[i] and
        // case i in both big switches must all stay aligned.
        m_categoryTabs = new JTabbedPane();
        // Building every tab here is what fills all widget fields; Apply and the handlers assume
        // they exist.
        for (int i = 0; i < NUM_CATEGORY; i++) {
            Box panel = compute3DWidgetView(i);

            // Crops a 22x22 icon from the fourth row of 24-pixel tiles, skipping a 2-pixel border;
            // for tab 0 the crop starts at x = 24*14+2 = 338, y = 24*3+2 = 74, with width and
            // height 24-2 = 22.
            Image image = createImage(
                            new FilteredImageSource(tabImages.getSource(),
                                new CropImageFilter(TAB_IMAGE_LOC[i] + 2, TAB_HEIGHT*3 + 2, TAB_WIDTH - 2, TAB_HEIGHT - 2)));

            // The title is null and the category name is given as the tooltip, so unselected tabs
            // show only their icon.
            m_categoryTabs.addTab(null, new ImageIcon(image), panel, CATEGORY_TITLE[i]);
        }

        m_currTabIndex = 0;
        m_categoryTabs.setSelectedIndex(m_currTabIndex);
        // The title is set here by hand because the change listener is attached only on the next
        // line, so selecting index 0 fires no title update.
        m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
        // Attached last, after all tabs exist, so building the tabs never runs stateChanged.
        m_categoryTabs.addChangeListener(this);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(m_categoryTabs, BorderLayout.CENTER);
    }

    /**
     * Get preferred dimension for this component.
     *
     * @return the dimension.
     */
    public Dimension getPreferredSize() {
        // Fixed 295x245 size, whatever the tab contents need.
        return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
    }

    /**
     * Change listener implementation
     *
     * @param event event triggered by the change.
     */
    public void stateChanged(ChangeEvent event) {
        // clear tab text
        if (m_currTabIndex != -1) {
            // Clears the old tab's title so that at most one tab, the selected one, shows text; -1
            // is what getSelectedIndex gives when nothing is selected.
            m_categoryTabs.setTitleAt(m_currTabIndex, "");
        }

        // set tab text
        m_currTabIndex = m_categoryTabs.getSelectedIndex();
        if (m_currTabIndex != -1) {
            // After the swap, m_currTabIndex also decides which tab Apply will write, so edits on
            // a tab left without pressing Apply are not saved; the validate call that follows
            // re-lays out the frame for the wider title.
            m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
        }

        // redraw panel
        validate();
    }

    /**
     * Each tab's Apply button has this frame as its listener, so a press is matched against the
     * button on the selected tab only.
     */
    public void actionPerformed(ActionEvent event) {

        Object source = event.getSource();
        // Every tab component is the vertical Box built by compute3DWidgetView, which makes this
        // cast hold.
        Box selected_Panel = (Box) m_categoryTabs.getSelectedComponent();

        //the 'Apply' button is the second child of the second-to-last box on the current panel
        int CurrentTabResetIndex = selected_Panel.getComponentCount();
        Component container = null;
        // Relies on the tail that compute3DWidgetView appends: strut, button row, glue. With N
        // children, N-2 is the button row, and its child 1 is the button, since child 0 is leading
        // glue. Adding anything after the button row, or before the button inside it, breaks this
        // match.
        container = ((Container) selected_Panel.getComponent(CurrentTabResetIndex - 2)).
                                getComponent(1)  ;

        // A press from any other source does nothing.
        if (source == container) {
            UniversalApplyButton_Clicked();
        }
    }


    /**
     * Only five checkboxes register this listener: autoshading, the two manual-limit flags, show
     * axis labels and log scale; all other checkboxes are read only on Apply.
     */
    public void itemStateChanged(ItemEvent e) {

        Object source;
        source = e.getSource();

// Handle checkboxes for more than one panel, using if() statements
        if (source == lighting_AutoShading) { lighting_AutoShading_ItemStateChanged(); }
        else if (source == ManualMaximum) { ManualMaximum_ItemStateChanged(); }
        else if (source == ManualMinimum) { ManualMinimum_ItemStateChanged(); }
        else if (source == chkDisplayAxisLabels) { chkDisplayAxisLabels_ItemStateChanged(); }
        else if (source == chkLogScale) { chkLogScale_ItemStateChanged(); }

        // Repaints after any item change, including from checkboxes with no handler of their own.
        repaint();
    }

    /**
     * Builds one tab's column of rows and loads current model values into it. Inside each case the
     * order matters: each listening checkbox gets its listener before its setSelected call, and
     * the widgets its handler touches are created before that call. A setSelected that changes the
     * state fires itemStateChanged, so the handler sets the dependent widgets' state while the tab
     * is still being built.
     */
    protected Box compute3DWidgetView(int theCurrentTab) {

        Box currBox = Box.createVerticalBox();

        switch (theCurrentTab) {

//***************************************************************
//********************General************************************
//***************************************************************
            case 0:

                ThreeD_ForceRisersToSquare = new JCheckBox("Force Risers to Square Dimensions");
                ThreeD_ForceRisersToSquare.setSelected(m_perspective.getCubeSquareRisers());
                // INDENT_AREA is a Dimension, so this and every other row here goes through a
                // Dimension overload, which uses a rigid area and top alignment.
                currBox.add(createHorizontalFields(INDENT_AREA, ThreeD_ForceRisersToSquare));

                lighting_AutoShading = new JCheckBox("AutoShading");
                lighting_AutoShading.addItemListener(this);
                currBox.add(createHorizontalFields(INDENT_AREA, lighting_AutoShading));

                currBox.add(createHorizontalFields(INDENT_AREA1, new JLabel("Light Position:")));

                lighting_horizontalSlider1 = new JSlider();
                lighting_horizontalSlider1.setMajorTickSpacing(10);
                lighting_horizontalSlider1.setMinorTickSpacing(5);
                lighting_horizontalSlider1.setPaintTicks(true);
                lighting_horizontalSlider1.setPaintLabels(true);
                currBox.add(createHorizontalFields(INDENT_AREA1, new JLabel("X:"), SPACER, lighting_horizontalSlider1));

                lighting_horizontalSlider2 = new JSlider();
                lighting_horizontalSlider2.setMajorTickSpacing(10);
                lighting_horizontalSlider2.setMinorTickSpacing(5);
                lighting_horizontalSlider2.setPaintTicks(true);
                lighting_horizontalSlider2.setPaintLabels(true);
                currBox.add(createHorizontalFields(INDENT_AREA1, new JLabel("Y:"), SPACER, lighting_horizontalSlider2));

                lighting_horizontalSlider3 = new JSlider();
                lighting_horizontalSlider3.setMajorTickSpacing(10);
                lighting_horizontalSlider3.setMinorTickSpacing(5);
                lighting_horizontalSlider3.setPaintTicks(true);
                lighting_horizontalSlider3.setPaintLabels(true);
                currBox.add(createHorizontalFields(INDENT_AREA1, new JLabel("Z:"), SPACER, lighting_horizontalSlider3));

                //update data
                lighting_AutoShading.setSelected(m_perspective.getAutoshading());

                // Example: a stored light X of 37.9 floors to 37 on the slider; -0.5 floors to -1,
                // which the slider clamps to its minimum of 0.
                if (lighting_AutoShading.isSelected()) {
                    double sliderPosition = m_perspective.getCubeLightSourceX();
                    int intSlider = (int) Math.floor(sliderPosition);
                    lighting_horizontalSlider1.setValue(intSlider);
                    sliderPosition = m_perspective.getCubeLightSourceY();
                    intSlider = (int) Math.floor(sliderPosition);
                    lighting_horizontalSlider2.setValue(intSlider);
                    sliderPosition = m_perspective.getCubeLightSourceZ();
                    intSlider = (int) Math.floor(sliderPosition);
                    lighting_horizontalSlider3.setValue(intSlider);
                } else {
                    // With autoshading off, the sliders are greyed out and show 0, not the stored
                    // light position.
                    lighting_horizontalSlider1.setEnabled(false);
                    lighting_horizontalSlider1.setValue(0);
                    lighting_horizontalSlider2.setEnabled(false);
                    lighting_horizontalSlider2.setValue(0);
                    lighting_horizontalSlider3.setEnabled(false);
                    lighting_horizontalSlider3.setValue(0);
                }
                break;

//***************************************************************
//********************Groups**************************************
//***************************************************************
            case 1:
                Group_DisplayAxisLabels = new JCheckBox("Show Group Axis Labels");
                currBox.add(createHorizontalFields(INDENT_AREA, Group_DisplayAxisLabels));

                Group_DontShowMin = new JCheckBox("Don't Show First Group Label");
                currBox.add(createHorizontalFields(INDENT_AREA, Group_DontShowMin));

                Group_DontShowMax = new JCheckBox("Don't Show Last Group Label");
                currBox.add(createHorizontalFields(INDENT_AREA, Group_DontShowMax));

                // Group labels map to the model's O1 properties, and series labels below to O2.
                Group_DisplayAxisLabels.setSelected(m_perspective.getO1LabelDisplay());
                Group_DontShowMin.setSelected(m_perspective.getO1ExcludeMinLabel());
                Group_DontShowMax.setSelected(m_perspective.getO1ExcludeMaxLabel());

                break;

//***************************************************************
//********************Series*******************************
//***************************************************************
            case 2:
                Series_DisplayAxisLabels = new JCheckBox("Show Series Axis Labels");
                currBox.add(createHorizontalFields(INDENT_AREA, Series_DisplayAxisLabels));

                Series_DontShowMin = new JCheckBox("Don't Show First Series Label");
                currBox.add(createHorizontalFields(INDENT_AREA, Series_DontShowMin));

                Series_DontShowMax = new JCheckBox("Don't Show Last Series Label");
                currBox.add(createHorizontalFields(INDENT_AREA, Series_DontShowMax));

                Series_DisplayAxisLabels.setSelected(m_perspective.getO2LabelDisplay());
                Series_DontShowMin.setSelected(m_perspective.getO2ExcludeMinLabel());
                Series_DontShowMax.setSelected(m_perspective.getO2ExcludeMaxLabel());
                break;


//***************************************************************
//********************Labels*************************************
//***************************************************************
            case 3:
                chkDisplayAxisLabels = new JCheckBox("Show Axis Labels");
                chkDisplayAxisLabels.addItemListener(this);
                currBox.add(createHorizontalFields(INDENT_AREA, chkDisplayAxisLabels));

                cmbAxisTextFormat = new JComboBox();
                // At most five formats show at once before the list scrolls.
                cmbAxisTextFormat.setMaximumRowCount(5);
                cmbAxisTextFormat.setEditable(false);

                // Item positions are the stored format codes: 0 is General, 1 is "0" and so on up
                // to 14 for "$0T". Reordering or inserting items changes what stored codes mean.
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

                currBox.add(
                        createHorizontalFields(INDENT_AREA1,
                                new JLabel("Format:"),
                                SPACER,
                                cmbAxisTextFormat)
                        );

                chkDontShowMin = new JCheckBox("Don't show Minimum Value");

                currBox.add(createHorizontalFields(INDENT_AREA, chkDontShowMin));

                chkDontShowMax = new JCheckBox("Don't show Maximum Value");

                currBox.add(createHorizontalFields(INDENT_AREA, chkDontShowMax));

                //HERE's where we get the existing data, if any...
                chkDisplayAxisLabels.setSelected(m_perspective.getY1LabelDisplay());

                if (chkDisplayAxisLabels.isSelected()) {
                    try {
                        // JComboBox throws IllegalArgumentException for an index below -1 or past
                        // the last item; a stored code of 20, for example, falls back to 0,
                        // General.
                        cmbAxisTextFormat.setSelectedIndex(m_perspective.getY1LabelFormat());
                    }
                    catch (IllegalArgumentException i) {
                        cmbAxisTextFormat.setSelectedIndex(0);
                    }
                } else {
                    // The format is left disabled, and keeps its default selection, when labels
                    // are hidden.
                    cmbAxisTextFormat.setEnabled(false);
                }

                chkDontShowMin.setSelected(m_perspective.getY1ExcludeMinLabel());
                chkDontShowMax.setSelected(m_perspective.getY1ExcludeMaxLabel());
                break;

//***************************************************************
//********************Grids*************************************
//***************************************************************

            case 4:
                // These seven grid flags have no listeners; they are read only when Apply is
                // pressed on this tab.
                grids_YAxisLeftWall = new JCheckBox("Display Y Axis Grids on Left Wall");
                currBox.add(createHorizontalFields(INDENT_AREA, grids_YAxisLeftWall));
                grids_YAxisRightWall = new JCheckBox("Display Y Axis Grids on Right Wall");
                currBox.add(createHorizontalFields(INDENT_AREA, grids_YAxisRightWall));
                grids_YAxisRisers = new JCheckBox("Display Y Axis Grids on Risers");
                currBox.add(createHorizontalFields(INDENT_AREA, grids_YAxisRisers));

                grids_XAxisFloor = new JCheckBox("Display Series Axis Grids on Floor");
                currBox.add(createHorizontalFields(INDENT_AREA, grids_XAxisFloor));
                grids_XAxisRightWall = new JCheckBox("Display Series Axis Grids on Right Wall");
                currBox.add(createHorizontalFields(INDENT_AREA, grids_XAxisRightWall));


                grids_ZAxisFloor = new JCheckBox("Display Group Axis Grids on Floor");
                currBox.add(createHorizontalFields(INDENT_AREA, grids_ZAxisFloor));
                grids_ZAxisLeftWall = new JCheckBox("Display Group Axis Grids on Left Wall");
                currBox.add(createHorizontalFields(INDENT_AREA, grids_ZAxisLeftWall));


                //updatin'
                grids_XAxisFloor.setSelected(m_perspective.getGrid3DFloorDisplayX());
                grids_ZAxisFloor.setSelected(m_perspective.getGrid3DFloorDisplayZ());
                grids_YAxisLeftWall.setSelected(m_perspective.getGrid3DLeftWallDisplayY());
                grids_ZAxisLeftWall.setSelected(m_perspective.getGrid3DLeftWallDisplayZ());
                grids_XAxisRightWall.setSelected(m_perspective.getGrid3DRightWallDisplayX());
                grids_YAxisRightWall.setSelected(m_perspective.getGrid3DRightWallDisplayY());
                grids_YAxisRisers.setSelected(m_perspective.getGrid3DRiserDisplayY());
                break;


//***************************************************************
//********************Scale*************************************
//***************************************************************
            case 5:
                ScaleIncludeZero = new JCheckBox("Always include Zero on Scale");
                currBox.add(createHorizontalFields(INDENT_AREA, ScaleIncludeZero));

                ManualMaximum = new JCheckBox("Use Manual setting for Maximum");
                ManualMaximum.addItemListener(this);
                currBox.add(createHorizontalFields(INDENT_AREA, ManualMaximum));

                txtMaxValue = new JTextField();
                txtMaxValue.setColumns(3);
                // A width cap of 30 pixels keeps the Box row from stretching the field across the
                // tab.
                txtMaxValue.setMaximumSize(TEXT_FIELD_SIZE);

                currBox.add(createHorizontalFields(INDENT_AREA1, new JLabel("Max Value:"),
                        SPACER, txtMaxValue));

                ManualMinimum = new JCheckBox("Use Manual setting for Minimum");
                ManualMinimum.addItemListener(this);
                currBox.add(createHorizontalFields(INDENT_AREA, ManualMinimum));

                txtMinValue = new JTextField();
                txtMinValue.setColumns(3);
                txtMinValue.setMaximumSize(TEXT_FIELD_SIZE);

                currBox.add(createHorizontalFields(INDENT_AREA1, new JLabel("Min Value:"),
                        SPACER, txtMinValue));

                // Log scale changes which other scale options can be used, through
                // chkLogScale_ItemStateChanged.
                chkLogScale = new JCheckBox("Log Scale");
                chkLogScale.addItemListener(this);
                currBox.add(createHorizontalFields(INDENT_AREA, chkLogScale));

                YAxis_checkbox = new JCheckBox("Draw From Zero Line");
                currBox.add(createHorizontalFields(INDENT_AREA, YAxis_checkbox));

                //updatin'
                YAxis_checkbox.setSelected(m_perspective.getScaleFromZero());
                // When the model has log scale on, this fires the log handler, which clears and
                // disables both zero options; the draw-from-zero value loaded on the line before
                // is therefore replaced by false.
                chkLogScale.setSelected(m_perspective.getY1LogScale());
                ScaleIncludeZero.setSelected(m_perspective.getY1MustIncludeZero());
                // The model stores "auto" flags, so a manual checkbox shows their negation;
                // checking it here fires the handler that enables the field and fills it from the
                // model.
                ManualMaximum.setSelected(!m_perspective.getY1ScaleMaxAuto());

                if (ManualMaximum.isSelected()) {
                    // Double.toString gives forms such as "100.0" or "1.0E7"; both parse back on
                    // Apply.
                    txtMaxValue.setText(Double.toString(m_perspective.getY1ScaleMax()));
                }
                else {
                    // An empty field stands for "not manual"; it is never parsed, since Apply
                    // reads the text only when the flag is checked.
                    txtMaxValue.setText("");
                }

                ManualMinimum.setSelected(!m_perspective.getY1ScaleMinAuto());

                if (ManualMinimum.isSelected()) {
                    txtMinValue.setText(Double.toString(m_perspective.getY1ScaleMin()));
                }
                else {
                    txtMinValue.setText("");
                }
                break;
        }

//***************************************************************
//********************Apply Button*********************************
//***************************************************************
        //the apply button, used by every tab
        JButton UniversalApplyButton;
        // Each tab gets its own button instance; actionPerformed finds the current one by
        // position, not by a field.
        UniversalApplyButton = new JButton("Apply");
        UniversalApplyButton.addActionListener(this);
        Box btnBox = Box.createHorizontalBox();
        btnBox.add(Box.createHorizontalGlue());
        btnBox.add(UniversalApplyButton);
        btnBox.add(Box.createHorizontalGlue());
        // This strut, button row and trailing glue must stay the last three children;
        // actionPerformed counts back from the end to find the button.
        currBox.add(Box.createVerticalStrut(SPACER));
        currBox.add(btnBox);
        // Trailing glue takes up the spare height so the rows stay packed at the top of the tab.
        currBox.add(Box.createVerticalGlue());

        return currBox;


    }

    /**
     * Row helper with a horizontal strut indent; the trailing glue pushes the component to the
     * left edge.
     */
    protected Box createHorizontalFields(int indent, Component comp) {

        Box currBox = Box.createHorizontalBox();
        currBox.add(Box.createHorizontalStrut(indent));
        currBox.add(comp);
        currBox.add(Box.createHorizontalGlue());
        return currBox;
    }

    protected Box createHorizontalFields(Dimension indent, JComponent comp) {

        Box currBox = Box.createHorizontalBox();
        currBox.add(Box.createRigidArea(indent));
        currBox.add(comp);
        currBox.add(Box.createHorizontalGlue());
        // TOP_ALIGNMENT top-aligns the component within the row. The int overload leaves
        // alignment unchanged and uses a strut instead of a rigid area.
        comp.setAlignmentY(TOP_ALIGNMENT);
        return currBox;
    }

    /**
     * Two-component row, such as a label and its slider or field, with a fixed spacer gap between
     * them; both are top-aligned like the one-component overload.
     */
    protected Box createHorizontalFields(Dimension indent, JComponent comp1, int spacer, JComponent comp2) {

        Box currBox = Box.createHorizontalBox();
        currBox.add(Box.createRigidArea(indent));
        currBox.add(comp1);
        currBox.add(Box.createHorizontalStrut(spacer));
        currBox.add(comp2);
        currBox.add(Box.createHorizontalGlue());
        comp1.setAlignmentY(TOP_ALIGNMENT);
        comp2.setAlignmentY(TOP_ALIGNMENT);
        return currBox;
    }

    /**
     * Writes the selected tab's widgets back to the Perspective and leaves the other five tabs'
     * model values untouched.
     */
    protected void UniversalApplyButton_Clicked() {

        switch (m_currTabIndex) {

//***************************************************************
//********************General************************************
//***************************************************************
            case 0:
                m_perspective.setCubeSquareRisers(ThreeD_ForceRisersToSquare.isSelected());
                m_perspective.setAutoshading(lighting_AutoShading.isSelected());

                // The light position is written only while autoshading is on; when off, the
                // sliders show 0 but the stored position is kept.
                if (lighting_AutoShading.isSelected()) {
                    int sliderPosition = lighting_horizontalSlider1.getValue();
                    // Slider values are whole numbers from 0 to 100, so a stored 37.9 becomes 37
                    // after a round trip through this tab.
                    m_perspective.setCubeLightSourceX(sliderPosition);
                    sliderPosition = lighting_horizontalSlider2.getValue();
                    m_perspective.setCubeLightSourceY(sliderPosition);
                    sliderPosition = lighting_horizontalSlider3.getValue();
                    m_perspective.setCubeLightSourceZ(sliderPosition);
                }
                break;

//*************************************************************
//********************Groups****************************************
//***************************************************************
            case 1:
                m_perspective.setO1LabelDisplay(Group_DisplayAxisLabels.isSelected());
                m_perspective.setO1ExcludeMinLabel(Group_DontShowMin.isSelected());
                m_perspective.setO1ExcludeMaxLabel(Group_DontShowMax.isSelected());
                break;

//***************************************************************
//********************Series*******************************
//***************************************************************
            case 2:
                m_perspective.setO2LabelDisplay(Series_DisplayAxisLabels.isSelected());
                m_perspective.setO2ExcludeMinLabel(Series_DontShowMin.isSelected());
                m_perspective.setO2ExcludeMaxLabel(Series_DontShowMax.isSelected());
                break;

//***************************************************************
//********************Labels*************************************
//***************************************************************
            case 3:
                m_perspective.setY1LabelDisplay(chkDisplayAxisLabels.isSelected());
                // Writes the combo index as the format code even when labels are off and the box
                // is disabled.
                m_perspective.setY1LabelFormat(cmbAxisTextFormat.getSelectedIndex());

                m_perspective.setY1ExcludeMinLabel(chkDontShowMin.isSelected());
                m_perspective.setY1ExcludeMaxLabel(chkDontShowMax.isSelected());
                break;


//***************************************************************
//********************Grids*************************************
//***************************************************************
            case 4:
                m_perspective.setGrid3DFloorDisplayX(grids_XAxisFloor.isSelected());
                m_perspective.setGrid3DFloorDisplayZ(grids_ZAxisFloor.isSelected());
                m_perspective.setGrid3DLeftWallDisplayY(grids_YAxisLeftWall.isSelected());
                m_perspective.setGrid3DLeftWallDisplayZ(grids_ZAxisLeftWall.isSelected());
                m_perspective.setGrid3DRightWallDisplayX(grids_XAxisRightWall.isSelected());
                m_perspective.setGrid3DRightWallDisplayY(grids_YAxisRightWall.isSelected());
                m_perspective.setGrid3DRiserDisplayY(grids_YAxisRisers.isSelected());
                break;

//*************************************************************
//********************Scale****************************************
//***************************************************************
            case 5:
                // Both limits are parsed before any setter runs; for example "250" gives 250.0,
                // while empty text, like any other non-number, aborts the whole write.
                Double maxValue = ManualMaximum.isSelected() ? Double.valueOf(txtMaxValue.getText()) : null;
                Double minValue = ManualMinimum.isSelected() ? Double.valueOf(txtMinValue.getText()) : null;
                m_perspective.setScaleFromZero(YAxis_checkbox.isSelected());
                m_perspective.setY1LogScale(chkLogScale.isSelected());
                m_perspective.setY1MustIncludeZero(ScaleIncludeZero.isSelected());
                // The auto flags are written as the negation of the manual checkboxes, matching
                // how the tab loads them.
                m_perspective.setY1ScaleMaxAuto(!ManualMaximum.isSelected());
                m_perspective.setY1ScaleMinAuto(!ManualMinimum.isSelected());

                // A limit is parsed only when its manual box is checked. Text that is not a number
                // makes Double.valueOf throw NumberFormatException before anything is written.
                if (ManualMaximum.isSelected()) {
                    // When a flag is unchecked, the model's old limit is left in place; only its
                    // auto flag changes.
                    m_perspective.setY1ScaleMax(maxValue);
                }
                if (ManualMinimum.isSelected()) {
                    m_perspective.setY1ScaleMin(minValue);
                }
                break;

        }

    }


    /**
     * Turning autoshading on reloads the sliders from the model rather than keeping what they
     * showed; turning it off greys them and sets them to 0. Neither path writes to the model.
     */
    protected void lighting_AutoShading_ItemStateChanged() {

        if (lighting_AutoShading.isSelected()) {
            lighting_horizontalSlider1.setEnabled(true);
            lighting_horizontalSlider2.setEnabled(true);
            lighting_horizontalSlider3.setEnabled(true);

            double sliderPosition = m_perspective.getCubeLightSourceX();
            // Same floor-then-set conversion as in compute3DWidgetView; for example 12.6 shows as
            // 12.
            int intSlider = (int) Math.floor(sliderPosition);
            lighting_horizontalSlider1.setValue(intSlider);
            sliderPosition = m_perspective.getCubeLightSourceY();
            intSlider = (int) Math.floor(sliderPosition);
            lighting_horizontalSlider2.setValue(intSlider);
            sliderPosition = m_perspective.getCubeLightSourceZ();
            intSlider = (int) Math.floor(sliderPosition);
            lighting_horizontalSlider3.setValue(intSlider);
        } else {
            lighting_horizontalSlider1.setEnabled(false);
            lighting_horizontalSlider1.setValue(0);
            lighting_horizontalSlider2.setEnabled(false);
            lighting_horizontalSlider2.setValue(0);
            lighting_horizontalSlider3.setEnabled(false);
            lighting_horizontalSlider3.setValue(0);
        }
    }

    /**
     * Checking refills the field from the model's current maximum, dropping any text typed before;
     * unchecking clears it so it shows no value.
     */
    protected void ManualMaximum_ItemStateChanged() {

        if (ManualMaximum.isSelected()) {
            txtMaxValue.setEnabled(true);
            txtMaxValue.setText(Double.toString(m_perspective.getY1ScaleMax()));
        } else {
            txtMaxValue.setEnabled(false);
            txtMaxValue.setText("");
        }
    }


    /**
     * Same rule as the maximum handler, applied to the minimum field and the model's Y1 minimum.
     */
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
     * Only the enabled state and the selected format change here; the model is written on Apply.
     */
    protected void chkDisplayAxisLabels_ItemStateChanged() {

        if (chkDisplayAxisLabels.isSelected()) {
            cmbAxisTextFormat.setEnabled(true);
            try {
                cmbAxisTextFormat.setSelectedIndex(m_perspective.getY1LabelFormat());
            }
            catch (IllegalArgumentException e) {
                // A stored code outside the 0 to 14 item range falls back to General.
                cmbAxisTextFormat.setSelectedIndex(0);
            }
        } else {
            cmbAxisTextFormat.setEnabled(false);
        }
    }


    /**
     * Log scale and the two zero options are kept apart in the widgets: checking it clears and
     * locks both zero checkboxes.
     */
    protected void chkLogScale_ItemStateChanged() {

        if (chkLogScale.isSelected()) {
            ScaleIncludeZero.setSelected(false);
            ScaleIncludeZero.setEnabled(false);
            YAxis_checkbox.setSelected(false);
            YAxis_checkbox.setEnabled(false);
        } else {
            // Unchecking unlocks them but does not restore their earlier ticks; the user must set
            // them again.
            ScaleIncludeZero.setEnabled(true);
            YAxis_checkbox.setEnabled(true);
        }
    }

    // each tab icon is a 24x24 tile cropped from the toolbox image
    private static int TAB_HEIGHT = 24;
    private static int TAB_WIDTH = 24;
    /**
     * X offsets of each tab's tile in the toolbox image, indexed like CATEGORY_TITLE; for example
     * Scale, index 5, uses tile 15 at x = 360. Each static initializer reads only fields declared
     * above it, so the declaration order here must be kept.
     */
    private static int[] TAB_IMAGE_LOC = {TAB_WIDTH * 14, TAB_WIDTH * 17, TAB_WIDTH * 18, TAB_WIDTH * 16, TAB_WIDTH * 19, TAB_WIDTH * 15};
    private static String[] CATEGORY_TITLE = {"General", "Groups","Series", "Labels", "Grids", "Scale"};
	/**
	 * Derived from the titles, so adding a category also needs a TAB_IMAGE_LOC entry and a case in
	 * both switches, or the constructor's loop fails.
	 */
	private static int NUM_CATEGORY = CATEGORY_TITLE.length;
    private static int CONTROL_WIDTH = 295;
    private static int CONTROL_HEIGHT = 245;
    private static int SPACER = 5;
    private static int INDENT_STRUT = 5;
    /**
     * A 5-pixel indent for checkbox rows; INDENT_AREA1 below gives 20 pixels, so labelled sub-rows
     * sit under their checkbox.
     */
    private static Dimension INDENT_AREA = new Dimension(INDENT_STRUT, INDENT_STRUT);
    private static Dimension INDENT_AREA1 = new Dimension(INDENT_STRUT * 4, INDENT_STRUT);
    /**
     * Maximum size for the manual scale text fields; only its width of 30 limits the field inside
     * its horizontal row.
     */
    private static Dimension TEXT_FIELD_SIZE = new Dimension(30, 15);



}
