/*
 * Provides an internal frame for editing the color and line width of the chart's current
 * selection. The constructor builds a tabbed pane that always holds a color chooser tab. It also
 * builds a line-width panel (slider plus Apply button) that is inserted as a second tab only while
 * the selection uses a line width. On perspective event 3959 the frame reads the selection from
 * the event's Perspective, loads its fill or border color into the chooser and syncs the slider
 * and tabs. Color changes are then broadcast as event 3960, while Apply writes the width straight
 * to the perspective.
 */
package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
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
import java.util.Dictionary;
import java.util.EventObject;
import java.util.Hashtable;

import tdg.Perspective;
import tdg.draw.IdentObj;
import tdg.event.TDGEvent;
import tdg.event.TDGEventManager;
import tdg.event.TDGListener;
import tdg.event.TDGSelectionColor;

public class LW_ColorTool extends JInternalFrame implements TDGListener, Serializable, ActionListener, ChangeListener {

  /**
   * Both tab icons are 24-pixel square crops of the environment's Tabs.gif, taken at row 72 and at
   * the x offsets in TAB_IMAGE_LOC.
   */
  public LW_ColorTool(String s, LW_ChartEditorPane parent) {
		super(s,true,false,false,true);
    m_perspective = parent.getChart();
    m_parent = parent;
    m_tabPlaceIndex = 0;
    Image tabImages = parent.getEnvironment().getTDGImage("Tabs.gif");
    m_categoryTabs = new JTabbedPane();
    m_colorChooser = new LW_ColorChooser();
    // The listener is on the chooser's selection model rather than the chooser, so stateChanged
    // must compare the event source against that model.
    m_colorChooser.getColorSelectionModel().addChangeListener(this);
    Image anImage = createImage(new FilteredImageSource(tabImages.getSource(),
      new CropImageFilter(TAB_IMAGE_LOC[0], 72, TAB_HEIGHT,TAB_WIDTH)));
    m_categoryTabs.addTab(null,new ImageIcon(anImage),m_colorChooser,CATEGORY_TITLE[0]);
    // Range 0 to 30, starting at 0; the two text labels sit at 1 and 29 rather than at the ends.
    m_lineWidth_horizontalSlider1 = new JSlider(JSlider.HORIZONTAL, 0, 30, 0);
    m_lineWidth_horizontalSlider1.setMajorTickSpacing(10);
    m_lineWidth_horizontalSlider1.setMinorTickSpacing(5);
    m_lineWidth_horizontalSlider1.setPaintTicks(true);
    Dictionary labelTable = new Hashtable();
    labelTable.put(new Integer(1), new JLabel("Thin"));
    labelTable.put(new Integer(29), new JLabel("Thick"));
    m_lineWidth_horizontalSlider1.setLabelTable(labelTable);
    m_lineWidth_horizontalSlider1.setPaintLabels(true);
    m_lineWidthBox = Box.createVerticalBox();
    m_lineWidthBox.add(createHorizontalFields(INDENT_AREA, 
      new JLabel("Line Width:")));
    m_lineWidthBox.add(createHorizontalFields(INDENT_AREA, 
        m_lineWidth_horizontalSlider1));
    m_applyButton = new JButton("Apply");
    m_lineWidthBox.add(Box.createVerticalStrut(SPACER));
    m_lineWidthBox.add(createHorizontalFields(Box.createHorizontalGlue(),
      m_applyButton, 
      Box.createHorizontalGlue()));
    m_lineWidthBox.add(Box.createVerticalGlue());
    m_applyButton.addActionListener(this);
    // The slider starts at the perspective's current selection width, so Apply without moving it
    // keeps the width unchanged.
    m_lineWidth_horizontalSlider1.setValue(m_perspective.getSelectionLineWidth());
    // Icon for the line width tab, inserted only when the selection uses a line width
    m_lineWidthImage = createImage(new FilteredImageSource(tabImages.getSource(),
                        new CropImageFilter(TAB_IMAGE_LOC[1], 72, TAB_HEIGHT, TAB_WIDTH)));
    // Only the selected tab carries a title; stateChanged keeps this true when the user switches
    // tabs.
    m_currTabIndex = 0;
    m_categoryTabs.setSelectedIndex(m_currTabIndex);
    m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
    m_categoryTabs.addChangeListener(this);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(m_categoryTabs, BorderLayout.CENTER);
    m_applyButton.addActionListener(this);
    TDGEventManager.addPerspectiveListener(this);
    }


  
  /**
   * The size is fixed regardless of content; LW_DesktopLayout reserves this width when this frame
   * is the toolbar's tool frame.
   */
  public Dimension getPreferredSize() {
    return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
  }

  /**
   * One handler serves both the tabbed pane and the color selection model, told apart by the event
   * source.
   */
  public void stateChanged(ChangeEvent event) {
    Object object = event.getSource();

    if (object == m_categoryTabs) {
      // Only the selected tab shows its title
      if (m_currTabIndex != -1 && m_currTabIndex < m_categoryTabs.getTabCount()) {
        m_categoryTabs.setTitleAt(m_currTabIndex, "");
      }
      // The index is -1 when the pane has no tabs, and no title is set then.
      m_currTabIndex = m_categoryTabs.getSelectedIndex();
      if (m_currTabIndex != -1) {
        m_categoryTabs.setTitleAt(m_currTabIndex,CATEGORY_TITLE[m_currTabIndex]);
        }
      validate();
    }
    else if (object == m_colorChooser.getColorSelectionModel()) {
      // Change the selection ID's color if there is a selection
  		if (m_sel_ID != null) {
  			// The first flag tells the receiver whether the color is a fill or a border color,
  			// matching how perspectiveEvent loaded the chooser.
  			TDGSelectionColor aSelectionColor = new TDGSelectionColor(m_sel_ID.useFillColor(), m_colorChooser.isColorTransparent(), m_colorChooser.getColor());
  			TDGEventManager.notifyPerspectiveListener(this, 3960, aSelectionColor);
      }
    }
  }

  
  /*
		TDGListener methods
	
	*/
	public void perspectiveEvent(TDGEvent e) {
			// Simply extract the event ID
			switch(e.getID()) {
        case 3959:
          
          // Events are ignored unless this frame is the toolbar's active tool frame.
          if (m_parent.getToolBar().getToolFrame() != this)
            return;
            
          // Set the current Selection ID
          m_sel_ID = ((Perspective)e.getSource()).getSelectionID();
          
          if (m_sel_ID != null) {
            // Set the color choosers
            
            // Color part
            if (m_sel_ID.useFillColor()) {
              m_colorChooser.setColorTransparent(((Perspective)e.getSource()).isSelectionFillColorTransparent());
              m_colorChooser.setOriginalColor(((Perspective)e.getSource()).getSelectionFillColor());
            } else {
              m_colorChooser.setColorTransparent(((Perspective)e.getSource()).isSelectionBorderColorTransparent());
              m_colorChooser.setOriginalColor(((Perspective)e.getSource()).getSelectionBorderColor());
            }
            
            // Show or hide the line width tab
            int num_tabs = m_categoryTabs.getTabCount();
            boolean useLineWidth = m_sel_ID.useLineWidth();
            // The slider is refreshed for every selection that uses a line width, so it shows the
            // current width.
            if (useLineWidth) {
              m_lineWidth_horizontalSlider1.setValue(m_perspective.getSelectionLineWidth());
            }
            if (useLineWidth && num_tabs == 1) {
              // The held panel is reinserted at index 1 with its cropped icon and title, and the
              // tree UI is refreshed.
              m_categoryTabs.insertTab(null, new ImageIcon(m_lineWidthImage), m_lineWidthBox,
                                        CATEGORY_TITLE[1], 1);
  						SwingUtilities.updateComponentTreeUI(m_categoryTabs);
            } else if (!useLineWidth && num_tabs == 2) {
  						// The panel stays in m_lineWidthBox, so a later selection that uses a line
  						// width can insert it again.
  						m_categoryTabs.removeTabAt(1);
            }
            revalidate();
          }
          break;
        }
    }

  /**
   * The width goes directly to the perspective rather than through the event manager.
   */
  public void actionPerformed(ActionEvent event) {
    Object object = event.getSource();
    if (object == m_applyButton) {
      try {
        m_perspective.setLineWidth(m_lineWidth_horizontalSlider1.getValue());
      } catch (NumberFormatException e) {}
    }
  }

  /**
   * Lays out an indent, the component, then glue, so the component stays at the left.
   */
  protected Box createHorizontalFields(Dimension indent, JComponent comp) {
    Box aBox = Box.createHorizontalBox();
    aBox.add(Box.createRigidArea(indent));
    aBox.add(comp);
    aBox.add(Box.createHorizontalGlue());
    comp.setAlignmentY(JComponent.TOP_ALIGNMENT);
    return(aBox);
  }
  /**
   * Lays out three components in order; the constructor passes glue on both sides to center the
   * Apply button.
   */
  protected Box createHorizontalFields(Component comp1, Component comp2, Component comp3) {
    Box aBox = Box.createHorizontalBox();
    aBox.add(comp1);
    aBox.add(comp2);
    aBox.add(comp3);
    return(aBox);
  }
  /**
   * Lays out an indent, two components separated by a fixed strut, then trailing glue.
   */
  protected Box createHorizontalFields(Dimension indent, JComponent comp1, int spacer,
            JComponent comp2) {
    Box aBox = Box.createHorizontalBox();
    aBox.add(Box.createRigidArea(indent));
    aBox.add(comp1);
    aBox.add(Box.createHorizontalStrut(spacer));
    aBox.add(comp2);
    aBox.add(Box.createHorizontalGlue());
    comp1.setAlignmentY(JComponent.TOP_ALIGNMENT);
    comp2.setAlignmentY(JComponent.TOP_ALIGNMENT);
    return(aBox);
  }
  
  private static final int TAB_HEIGHT = 24;
  private static final int TAB_WIDTH = 24;
  /**
   * Gives the x offsets in Tabs.gif of the color icon and the line-width icon, in tab order.
   */
  private static final int[] TAB_IMAGE_LOC = {1008,1056};
  /**
   * Titles are indexed by tab position; index 1 applies only while the line-width tab is present.
   */
  private static final String[] CATEGORY_TITLE = {"Color","Line Width"};
  private static final int NUM_CATEGORY = CATEGORY_TITLE.length;
  private static final int CONTROL_WIDTH = 213; 
  private static final int CONTROL_HEIGHT = 255;
  private static final int SPACER = 5;
  private static final int INDENT_STRUT = 5;
  /**
   * Used as a rigid area whose width indents rows in the line-width panel.
   */
  private static final Dimension INDENT_AREA = new Dimension(INDENT_STRUT, SPACER);
  private static final Dimension INDENT_AREA1 = new Dimension(INDENT_STRUT * 4, SPACER);
  private static final Dimension TEXT_FIELD_SIZE = new Dimension(30, 15);

  protected LW_ChartEditorPane m_parent;
  protected Perspective m_perspective;
  protected JTabbedPane m_categoryTabs;
  /**
   * Holds the index of the tab currently showing its title, or -1 when none is selected.
   */
  protected int m_currTabIndex;
  protected JButton m_applyButton;
  
  protected LW_ColorChooser m_colorChooser;
  /**
   * Stays null until the first event 3959 with a selection arrives; chooser changes are not
   * broadcast while it is null.
   */
  protected IdentObj m_sel_ID;

  // Used with line width
  protected JSlider m_lineWidth_horizontalSlider1;
  
  /**
   * Holds the line-width panel while it is out of the tabbed pane so it can be reinserted.
   */
  protected Box m_lineWidthBox;
  protected Image m_lineWidthImage;
  
  private int m_tabPlaceIndex;
  
}
