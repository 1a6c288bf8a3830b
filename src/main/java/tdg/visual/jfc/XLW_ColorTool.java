package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.io.Serializable;
import java.util.EventObject;
import java.util.Hashtable;

import tdg.PFJEditor;
import tdg.Perspective;
import tdg.draw.IdentObj;
import tdg.event.TDGEvent;
import tdg.event.TDGEventManager;
import tdg.event.TDGListener;
import tdg.event.TDGSelectionColor;

/**
    The ColorTool class edits the color and line width of the selected
    object in the current Perspective.  It contains a color tab and a
    line width tab, the latter shown only when the selection uses a line width.
*/
public class XLW_ColorTool extends JPanel
    implements
        TDGListener,
        Serializable,
        ActionListener,
        ChangeListener
{
    /**
            The editor to which the ColorTool belongs.
    */

    protected PFJEditor m_parent;

    /**
            The current Perspective being displayed in the editor.
    */

    protected Perspective m_perspective;

    /**
            The JTabbedPane object that contains the various color
            editing features.
    */
    protected JTabbedPane m_categoryTabs;

    /**
            The current tab being displayed.
    */
    protected int m_currTabIndex;


    /**
     * Two action listeners are added to this button, in the constructor's two addActionListener
     * calls, so a single click runs actionPerformed twice.
     */
    protected JButton m_applyButton;


    // ---------------------------Color Style Objects-------------------------------

    /**
            The Color Style Object.
    */

    protected LW_ColorChooser m_colorChooser;


    /**
            The selected IdentObj graphics ID used to get and set the
            style properties.
    */

    protected IdentObj m_sel_ID;

    /**
        The following are used to implement the line width tab: the slider,
        the box holding the controls and the tab image (m_lineWidthImage).
    */
    protected JSlider m_lineWidth_horizontalSlider1;

    protected Box m_lineWidthBox;
    protected Image m_lineWidthImage;


    /**
     * Assigned 0 in the constructor and otherwise not read in this class.
     */
    private int m_tabPlaceIndex;

    private static final int TAB_HEIGHT = 24;

    private static final int TAB_WIDTH = 24;

    private static final int CONTROL_WIDTH = 213;

    private static final int CONTROL_HEIGHT = 255;

    // The vertical spacing between major empty spaces
    //	in the color chooser
    private static final int SPACER = 5;

    /**
         The width and height of the "empty" strut at the beginning of some
         of the panes in the tool.
    */

    private static final int INDENT_STRUT = 5;


    /**
         The ColorTool contains a JTabbedPane object with a color tab,
         each tab with its own icon.  The line width tab is prepared
         here and inserted when a selection uses a line width.
    */

    public XLW_ColorTool(String name, PFJEditor parent)
    {
        // The perspective is captured once here; line widths are always read from it and written
        // to it, even though selection events arrive from their event source.
        m_perspective = parent.getTDGChart();

        m_parent = parent;

        m_tabPlaceIndex = 0;

        Image categoryTabsImage = parent.getTDGImage("Tabs.gif");

        // Add the tabs ...

        m_categoryTabs = new JTabbedPane();

        /****************************************************************
         *							Fill Color							*
         ****************************************************************/

        // For color picking, use the LW_ColorChooser
        m_colorChooser = new LW_ColorChooser();
        // Color changes are forwarded only while something is selected; see stateChanged.
        m_colorChooser.getColorSelectionModel().addChangeListener(this);

        // Tab icons are 24x24 cells in the row starting at y=72 of Tabs.gif, with x taken from
        // TAB_IMAGE_LOC (1008 for the color tab, 1056 for line width).
        Image iconImage =
            createImage(
                new FilteredImageSource(
                    categoryTabsImage.getSource(),
                    new CropImageFilter(
                        TAB_IMAGE_LOC[0],
                        72, // Always same row
                        TAB_WIDTH,
                        TAB_HEIGHT)));


        m_categoryTabs.addTab(
            null,
            new ImageIcon(iconImage),
            m_colorChooser,
            CATEGORY_TITLE[0]);


        /****************************************************************
         *							Line Width							*
         ****************************************************************/

        // Set up the line width slider.
        m_lineWidth_horizontalSlider1 = new JSlider(JSlider.HORIZONTAL, 0, 30, 0);
        // The slider range is 0..30. The labels are placed at 1 and 29 rather than at the ends of
        // the range.
        m_lineWidth_horizontalSlider1.setMajorTickSpacing(10);
        m_lineWidth_horizontalSlider1.setMinorTickSpacing(5);
        m_lineWidth_horizontalSlider1.setPaintTicks(true);
        Hashtable labelTable = new Hashtable();
        labelTable.put(new Integer(1),new JLabel("Thin"));
        labelTable.put(new Integer(29),new JLabel("Thick"));
        m_lineWidth_horizontalSlider1.setLabelTable(labelTable);
        m_lineWidth_horizontalSlider1.setPaintLabels(true);

        // Put it in a box with the "Line Width" label.
        m_lineWidthBox = Box.createVerticalBox();
        // The line width box is built now but not added as a tab; perspectiveEvent inserts it at
        // index 1 when a selection uses a line width.
        m_lineWidthBox.add(
            createHorizontalFields(
                INDENT_AREA,
                new JLabel("Line Width:")));
        m_lineWidthBox.add(
            createHorizontalFields(
                INDENT_AREA,
                m_lineWidth_horizontalSlider1));

        // The apply button is centered below the slider.
        m_applyButton = new JButton("Apply");
        m_lineWidthBox.add(Box.createVerticalStrut(SPACER));
        m_lineWidthBox.add(
            createHorizontalFields(
                Box.createHorizontalGlue(),
                m_applyButton,
                Box.createHorizontalGlue()));
        m_lineWidthBox.add(Box.createVerticalGlue());

        m_applyButton.addActionListener(this);

        // Set the line width image.
        m_lineWidth_horizontalSlider1.setValue(m_perspective.getSelectionLineWidth());
        m_lineWidthImage =
            createImage(
                new FilteredImageSource(
                    categoryTabsImage.getSource(),
                    new CropImageFilter(
                        TAB_IMAGE_LOC[1],
                        72, // Always same row
                        TAB_WIDTH,
                        TAB_HEIGHT)));


        // Finish the tabbed pane

        m_currTabIndex = 0;

        // Only the selected tab shows its title; stateChanged clears the old tab's title and sets
        // the new one.
        m_categoryTabs.setSelectedIndex(m_currTabIndex); // type
        m_categoryTabs.setTitleAt(
            m_currTabIndex,
            CATEGORY_TITLE[m_currTabIndex]);
        m_categoryTabs.addChangeListener(this);


        setLayout(new BorderLayout());
        add(m_categoryTabs, BorderLayout.CENTER);

        m_applyButton.addActionListener(this);

        TDGEventManager.addPerspectiveListener(this);
    }

    /**
         The x positions of the tab icons in the row of the tab image file.
    */

    private static final int[] TAB_IMAGE_LOC = {
        112 * 9,
        112 * 9 + 48,
    };


    /**
     The titles of the tabs.
     */

    private static final String[] CATEGORY_TITLE =
    { "Color", "Line Width" };

    /**
         NUM_CATEGORY represents the number of different properties sheets
         that the tabbed pane will contain.
    */

    private static final int NUM_CATEGORY = CATEGORY_TITLE.length;


    /**
         The following two Dimension objects represent the size of areas of
         blank area in between components, such as before a TextArea or
         to indent text fields.
    */
    private static final Dimension INDENT_AREA = new Dimension(5, 5);

    private static final Dimension INDENT_AREA1 = new Dimension(20, 5);

    private static final Dimension TEXT_FIELD_SIZE = new Dimension(30, 15);


    public Dimension getPreferredSize()
    {

        // default size
        int width = CONTROL_WIDTH;
        int height = CONTROL_HEIGHT;


        return new Dimension(width, height);
    }

    /**
        An incoming ChangeEvent from the JTabbedPane updates the current
        tab that is selected; only the selected tab shows its title.
        A ChangeEvent from the color chooser's selection model sends the
        chosen color for the current selection to the perspective listeners.
    */

    public void stateChanged(ChangeEvent e)
    {
        Object source = e.getSource();

        if (source == m_categoryTabs)
        	{
            // getSelectedIndex returns -1 when the pane has no tabs, so the index is checked
            // before use.
            if (m_currTabIndex != -1 && m_currTabIndex < m_categoryTabs.getTabCount())
            	{
		// Clears the old tab's title before the index moves, so only one title is ever shown.
		m_categoryTabs.setTitleAt(m_currTabIndex,"");
            	}

            m_currTabIndex = m_categoryTabs.getSelectedIndex();

            if (m_currTabIndex != -1)
            	{
                m_categoryTabs.setTitleAt(m_currTabIndex,
	                                      CATEGORY_TITLE[m_currTabIndex]);
            	}

            validate();
        	}
        else
        	{
            // The color model changed.
            if (source == m_colorChooser.getColorSelectionModel())
            	{
                if (m_sel_ID != null)
                	{
                    // Sends 3960 with the chosen color; the first flag tells listeners whether it
                    // applies to the fill or to the border.
                    TDGEventManager.notifyPerspectiveListener(
                        this,
                        3960,
                        new TDGSelectionColor(
                        	m_sel_ID.useFillColor(),
                            m_colorChooser.isColorTransparent(),
                            m_colorChooser.getColor()));
                	}
            	}
        }

        // Runs for every change event, including tab switches.
        m_colorChooser.repaint();
    }

    /**
        The apply button sets the slider's line width on the perspective.
    */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_applyButton)
        	{
            try
            	{
                // The NumberFormatException is caught and ignored, so setLineWidth has no effect
                // and the failure is not reported.
                m_perspective.setLineWidth(m_lineWidth_horizontalSlider1.getValue());
            	}
            catch (NumberFormatException nfe)
            	{
            }
        }
    }


    /**
        On a selection event the color chooser is set to the selection's
        fill or border color, and the line width tab is shown or removed
        depending on whether the selection uses a line width.
    */

    public void perspectiveEvent(TDGEvent event)
    {
        switch (event.getID())
        {
            case 3959 :         // A Style Object has been chosen.

                // A null selection leaves the chooser and the tabs unchanged.
                m_sel_ID = ((Perspective) event.getSource()).getSelectionID();
                if (m_sel_ID != null)
                    {
                    // Color
                    if (m_sel_ID.useFillColor())
                    	{
                        m_colorChooser.setColorTransparent(((Perspective) event.getSource()).isSelectionFillColorTransparent());
                        m_colorChooser.setOriginalColor(((Perspective) event.getSource()).getSelectionFillColor());
                    	}
                    else
                    	{
                        m_colorChooser.setColorTransparent(((Perspective) event.getSource()).isSelectionBorderColorTransparent());
                        m_colorChooser.setOriginalColor(((Perspective) event.getSource()).getSelectionBorderColor());
                    	}

                    // Line width
                    int tabCount = m_categoryTabs.getTabCount();
                    boolean useLineWidth = m_sel_ID.useLineWidth();
                    // The slider is resynced to the selection's width for every selection that
                    // uses a line width.
                    if (useLineWidth)
                    	{
                        m_lineWidth_horizontalSlider1.setValue(m_perspective.getSelectionLineWidth());
                    	}
                    // The tab count is checked against 1 and 2 so that the line width tab is never
                    // inserted twice or removed when it is absent.
                    if (useLineWidth && tabCount == 1)
                    	{
                        m_categoryTabs.insertTab(
                            null,
                            new ImageIcon(m_lineWidthImage),
                            m_lineWidthBox,
                            CATEGORY_TITLE[1],
                            1);
                        // The box was built before being attached to the pane, so the look and
                        // feel is reapplied to it here.
                        SwingUtilities.updateComponentTreeUI(m_categoryTabs);
                    	}
                    else if (!useLineWidth && tabCount == 2)
                    	{
                        m_categoryTabs.removeTabAt(1);
                    	}
                    revalidate();
                    m_colorChooser.repaint();
                }
                break;
        }
    }

    // ****************************************************************************************** Methods to help build GUI panes.

    /**
         This method creates a horizontal box to use with the JComponent
         "line".  indent will contain the height and width for the Rigid
         area of blank space that will be added.
    */

    protected Box createHorizontalFields(Dimension indent, JComponent line)
    {
        Box box = Box.createHorizontalBox();
        box.add(Box.createRigidArea(indent));
        box.add(line);
        box.add(Box.createHorizontalGlue());

        // The alignment is set after the component is added; BoxLayout reads it at layout time, so
        // the order does not matter.
        line.setAlignmentY(Component.TOP_ALIGNMENT);
        return box;
    }

    /**
         This method creates a horizontal box to use with the 3 Components
         "line1" & "line2" & "line3".
    */

    protected Box createHorizontalFields(
        Component line1,
        Component line2,
        Component line3)
    {
        Box box = Box.createHorizontalBox();
        box.add(line1);
        box.add(line2);
        box.add(line3);

        return box;
    }

    /**
         This method creates a horizontal box to use with the 2 JComponents.
         "indent" will contain the height and width for the Rigid
         area of blank space that will be added.
    */

    protected Box createHorizontalFields(
        Dimension indent,
        JComponent line1,
        int stripHeight,
        JComponent line2)
    {
        Box box = Box.createHorizontalBox();
        box.add(Box.createRigidArea(indent));
        box.add(line1);
        // A horizontal strut, so stripHeight is used as a width gap between line1 and line2.
        box.add(Box.createHorizontalStrut(stripHeight));

        box.add(line2);
        box.add(Box.createHorizontalGlue());

        line1.setAlignmentY(Component.TOP_ALIGNMENT);
        line2.setAlignmentY(Component.TOP_ALIGNMENT);

        return box;
    }
}
