/*
 * Builds a chart editor toolbar whose buttons each open a tool window inside the parent pane's
 * desktop, with at most one tool window shown at a time. The buttons are created once, each
 * holding its tool frame and a first-show flag as client properties. Eight buttons stay fixed. The
 * rest are swapped in by layoutDynamicButtons, which picks a row of DYNAMIC_BUTTONS from the
 * chart's integer graph type whenever a perspective event with ID 3962 arrives. actionPerformed
 * takes the previously shown frame off the desktop and then puts the clicked button's frame on it.
 */
package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.beans.PropertyVetoException;

import tdg.JGraphType;
import tdg.event.TDGEvent;
import tdg.event.TDGEventManager;
import tdg.event.TDGListener;

public class LW_ChartToolBar extends JToolBar implements TDGListener, ActionListener
{
   
   // LW_ChartToolBar constructor
   public LW_ChartToolBar(LW_ChartEditorPane parent, boolean floatable)
   {
      // The parent must be stored before createTheButtons, because that method reads the button
      // image, the tooltip resources and the tool constructors' argument from it.
      m_parent = parent;
      m_toolFrame = null;
      // Only the eight static buttons are added here; no dynamic buttons appear until
      // layoutDynamicButtons runs on a perspective event.
      createTheButtons();
      setFloatable(floatable);
      // Registration happens after every button exists, so a perspective event can never see an
      // empty m_buttonArray.
      TDGEventManager.addPerspectiveListener(this);
   }


   // ActionListener method
   public void actionPerformed(ActionEvent event)
   {
      // The toolbar registers itself as listener only on its own buttons in createTheButtons, so
      // the source is one of those buttons.
      Object object = event.getSource();
   
      // move currently open tool off the desktop
      if (m_toolFrame != null)
      {
         // The old frame is restored from its iconified state before being hidden and removed; a
         // veto is ignored and removal still proceeds.
         try
         {
            m_toolFrame.setIcon(false);
         } 
         catch (PropertyVetoException e)
         {
         }
         // m_toolFrame is not cleared here, so if the source is not found among the current
         // components below, it still refers to the frame just removed.
         m_toolFrame.setVisible(false);
         m_parent.getDeskTop().remove(m_toolFrame);
      }
   
      // put new tool frame on the desktop
      for (int i=0; i<getComponentCount(); i++)
      {
         // Only buttons currently on the toolbar match, which means static buttons plus the
         // dynamic row now shown.
         if (object == getComponent(i))
         {
            // The cast is valid because createTheButtons sets UIUpdated to a Boolean on every
            // button.
            boolean updated = ((Boolean)((JButton)object).getClientProperty("UIUpdated")).booleanValue();
            // Every index 0 to 19 receives a frame in createTheButtons' switch, so this is
            // non-null for any toolbar button.
            m_toolFrame = (JInternalFrame)((JButton) object).getClientProperty("InternalFrame");
            if (m_toolFrame != null)
            {
               m_toolFrame.setVisible(true);
               m_parent.getDeskTop().add(m_toolFrame);
               // The look-and-feel update of the frame's tree runs once per frame, on its first
               // display. After that the flag stays true, so later opens skip the cost.
               if (!updated)
               {
                  ((JButton)object).putClientProperty("UIUpdated", new Boolean(true));
                  SwingUtilities.updateComponentTreeUI(m_toolFrame);
               }
            
               // select the new tool frame, unselect the chart frame, and move the new tool frame to the front
               try
               {
                  // If any of these calls is vetoed, the remaining steps in the block are skipped,
                  // leaving the new frame possibly unselected and not brought to the front.
                  m_parent.getChartFrame().setSelected(false);
                  if (m_parent.isMessageFrameActive())
                     ((JInternalFrame) m_parent.getMessageFrame()).setSelected(false);
                  m_toolFrame.setSelected(true);
                  m_toolFrame.moveToFront();
               } 
               catch (PropertyVetoException e)
               {
               }
            }
            // The desktop is revalidated whenever a matching button is found, so the removal and
            // addition take effect in layout.
            m_parent.getDeskTop().validate();
            break;
         }
      }
   
      // garbage collect
      Runtime rt = Runtime.getRuntime();
      // A collection is requested only when free memory falls below a quarter of the heap's
      // current total; for example, with 64 MB total it triggers once free memory is under 16 MB.
      if ((rt.freeMemory() < (rt.totalMemory()/4)))
      {
         rt.runFinalization();
         rt.gc();
      }
   }


   // TDGListener methods
   public void perspectiveEvent(TDGEvent e)
   {
      // Only ID 3962 rebuilds the dynamic buttons; every other perspective event is ignored.
      switch (e.getID())
      {
         case 3962: layoutDynamicButtons();
                    break;
      }
   }


   /**
    * Returns the frame last put on the desktop by a button click, or null before any click.
    */
   public JInternalFrame getToolFrame() 
   { 
      return m_toolFrame; 
   }


   protected void createTheButtons()
   {
      // All button icons are cut from this single image strip.
      Image buttonImages = m_parent.getEnvironment().getTDGImage("Buttons.gif");
   
      // create button images, tooltip titles, button event listeners
      // create tools
      for (int i=0; i< BUTTON_IMAGE_LOCATIONS.length; i++)
      {
         // Each icon is a 24 by 24 crop starting at its strip slot times 24. For example, button 5
         // uses slot 14, so the crop starts at x = 336.
         Image aButtonImage = createImage(new FilteredImageSource(buttonImages.getSource(), 
                                          new CropImageFilter(BUTTON_IMAGE_LOCATIONS[i] * BUTTON_IMAGE_WIDTH, 0,
                                          BUTTON_IMAGE_WIDTH, BUTTON_IMAGE_HEIGHT)));
         // The tooltip text comes from the chart's resource bundle under the key at the same index
         // in BUTTON_NAMES. It is also passed to the tool frame as its title.
         String aTitle = m_parent.getChart().PFJRes.getString(BUTTON_NAMES[i]);
      
         // create button, set its parameters
         m_buttonArray[i] = new JButton(new ImageIcon(aButtonImage));
         // The preferred and maximum size are both fixed at 24 by 24, so BoxLayout in the toolbar
         // does not stretch the buttons.
         m_buttonArray[i].setToolTipText(aTitle);
         m_buttonArray[i].setPreferredSize(BUTTON_SIZE);
         m_buttonArray[i].setMaximumSize(BUTTON_SIZE);
         m_buttonArray[i].addActionListener(this);
         m_buttonArray[i].setAlignmentY(Component.CENTER_ALIGNMENT);
      
         // add the static buttons to the toolbar
         if (i < DYNAMIC_BUTTON_START)
            add(m_buttonArray[i]);
      
         // initialize the frame association
         m_buttonArray[i].putClientProperty("UIUpdated", new Boolean(false));
      
         // create the tool frame and associate it with the button
         switch (i)
         {
            case TOOL_COLOR_AND_LINE :       m_buttonArray[i].putClientProperty("InternalFrame", new LW_ColorTool(aTitle, m_parent));
                                             break;
            case TOOL_DATA_SCROLLING :       m_buttonArray[i].putClientProperty("InternalFrame", new LW_DataScrollTool(aTitle, m_parent));
                                             break;
            case TOOL_GIF_LOADSAVE :         m_buttonArray[i].putClientProperty("InternalFrame", new LW_GifLoadSaveTool(aTitle, m_parent));
                                             break;
            case TOOL_COLOR_GRADIENT :       m_buttonArray[i].putClientProperty("InternalFrame", new LW_GradientTool(aTitle, m_parent));
                                             break;
            case TOOL_COLOR_TEXTURE :        m_buttonArray[i].putClientProperty("InternalFrame", new LW_TextureGalleryTool(aTitle, m_parent));
                                             break;
            case TOOL_FONT_SELECTION :       m_buttonArray[i].putClientProperty("InternalFrame", new LW_FontBarTool(aTitle, m_parent));
                                             break;
            case TOOL_TITLE_OPTIONS :        m_buttonArray[i].putClientProperty("InternalFrame", new LW_TitlesWidget(aTitle, m_parent));
                                             break;
            case TOOL_GRAPHTYPE_OPTIONS :    m_buttonArray[i].putClientProperty("InternalFrame", new LW_GraphTypeGalleryTool(aTitle, m_parent));
                                             break;
            case TOOL_SERIES_AXIS_OPTIONS :  m_buttonArray[i].putClientProperty("InternalFrame", new LW_ScaleGridTool(aTitle, m_parent, 3));
                                             break;
            case TOOL_Y1_AXIS_OPTIONS :      m_buttonArray[i].putClientProperty("InternalFrame", new LW_ScaleGridTool(aTitle, m_parent, 0));
                                             break;
            case TOOL_Y2_AXIS_OPTIONS :      m_buttonArray[i].putClientProperty("InternalFrame", new LW_ScaleGridTool(aTitle, m_parent, 1));
                                             break;
            case TOOL_X_AXIS_OPTIONS :       m_buttonArray[i].putClientProperty("InternalFrame", new LW_ScaleGridTool(aTitle, m_parent, 4));
                                             break;
            case TOOL_3D_VIEWCHART :         m_buttonArray[i].putClientProperty("InternalFrame", new LW_3DViewTool(aTitle, m_parent));
                                             break;
            case TOOL_3D_PRESETVIEW :        m_buttonArray[i].putClientProperty("InternalFrame", new LW_3DPresetTool(aTitle, m_parent));
                                             break;
            case TOOL_3D_OPTIONS :           m_buttonArray[i].putClientProperty("InternalFrame", new LW_3DWidgetTool(aTitle, m_parent));
                                             break;
            case TOOL_BLA_OPTIONS :          m_buttonArray[i].putClientProperty("InternalFrame", new LW_BLATool(aTitle, m_parent));
                                             break;
            case TOOL_PIE_OPTIONS :          m_buttonArray[i].putClientProperty("InternalFrame", new LW_PieTool(aTitle, m_parent));
                                             break;
            case TOOL_STOCK_OPTIONS :        m_buttonArray[i].putClientProperty("InternalFrame", new LW_StockChartTool(aTitle, m_parent));
                                             break;
            case TOOL_GROUPAXIS_OPTIONS :    m_buttonArray[i].putClientProperty("InternalFrame", new LW_ScaleGridTool(aTitle, m_parent, 2));
                                             break;
            case TOOL_DUAL_Y_AXIS_OPTIONS :  m_buttonArray[i].putClientProperty("InternalFrame", new LW_AxisAssignmentTool(aTitle, m_parent));
                                             break;
         }
      }
   }


   /**
    * Replaces every component after the static eight with the dynamic row that matches the current
    * graph type. The toolbar then holds 8 plus that row's length components, or only 8 when the
    * type matches no row.
    */
   protected void layoutDynamicButtons()
   {
   
      // get rid of components after DYNAMIC_BUTTON_START component
      int num_comp = getComponentCount();
      // Removal always targets index 8, because each removal shifts the following components down.
      // For example, with 12 components the loop runs 4 times, each time removing whatever sits at
      // index 8.
      if (num_comp > DYNAMIC_BUTTON_START)
      {
         for (int i=0;i<(num_comp-DYNAMIC_BUTTON_START);i++)
         {
            getComponent(DYNAMIC_BUTTON_START).setVisible(false);
            remove(DYNAMIC_BUTTON_START);
         }
      }
   
      // get the integer graph type for the current chart
      JGraphType gt = m_parent.getChart().getJGraphType();
      int gType = gt.getIntegerGraphType();
   
      // figure out which set of dynamic components (row of DYNAMIC_BUTTONS) to put on the toolbar
      int dynButtIndx = -1;            
      // Graph types map to rows of DYNAMIC_BUTTONS by range. For example, type 20 falls in 19 to
      // 22 and selects row 2, while type 65 selects row 8. A type matched by no branch leaves the
      // index at -1.
      if ((gType >= 0) && (gType <= 16))
         dynButtIndx = 0;
      else if (((gType >= 17) && (gType <= 18)) ||
               ((gType >= 23) && (gType <= 25)) ||
               ((gType >= 30) && (gType <= 32)) ||
               ((gType >= 35) && (gType <= 37)) ||
               ((gType >= 40) && (gType <= 42)) ||
               ((gType >= 47) && (gType <= 49)) ||
                (gType == 54))
         dynButtIndx = 1;
      else if (((gType >= 19) && (gType <= 22)) ||
               ((gType >= 26) && (gType <= 29)) ||
               ((gType >= 33) && (gType <= 34)) ||
               ((gType >= 38) && (gType <= 39)) ||
               ((gType >= 43) && (gType <= 46)) ||
               ((gType >= 50) && (gType <= 53)))
         dynButtIndx = 2;
      else if ((gType >= 55) && (gType <= 60))
         dynButtIndx = 3;
      else if ((gType == 61) || (gType == 63) || (gType == 89) || (gType == 90))
         dynButtIndx = 4;
      else if ((gType == 62) || (gType == 64) || (gType == 91) || (gType == 92))
         dynButtIndx = 5;
      else if ((gType == 70) || (gType == 72) || (gType == 73) || (gType == 76) || (gType == 79))
         dynButtIndx = 6;
      else if ((gType == 71) || (gType == 74) || (gType == 75) || (gType == 77) || (gType == 78) ||
               ((gType >= 80) && (gType <= 84)) || (gType == 88))
         dynButtIndx = 7;
      else if (gType == 65)
         dynButtIndx = 8;
      else if (gType == 66)
         dynButtIndx = 9;
      else if ((gType == 67) || (gType == 68))
         dynButtIndx = 10;
      else if (gType == 69)
         dynButtIndx = 11;
      else if ((gType == 85) || (gType == 86))
         dynButtIndx = 12;
      else if (gType == 87)
         dynButtIndx = 13;
    
      // add proper dynamic components
      if (dynButtIndx >= 0)
      {
         // Buttons are appended in the row's order, which sets their left-to-right order. For type
         // 20 that order is buttons 15, 19, 9, 10 and 18.
         for (int i=0;i<DYNAMIC_BUTTONS[dynButtIndx].length;i++)
         {
            int j = DYNAMIC_BUTTONS[dynButtIndx][i];
            // A button hidden by the removal loop is made visible again before it is re-added.
            m_buttonArray[j].setVisible(true);
            add(m_buttonArray[j]);
            // updateUI reapplies the current look and feel to a button that may have been off the
            // toolbar when it last changed.
            m_buttonArray[j].updateUI();
         }     
      }      
      
      // Revalidation is needed so the toolbar lays out the changed set of components.
      validate();
   }


   /**
    * Each button image slot in the strip is this many pixels wide and high.
    */
   private static final int BUTTON_IMAGE_WIDTH = 24;
   private static final int BUTTON_IMAGE_HEIGHT = 24;
   /**
    * Buttons with index below this value are static and are added once in createTheButtons; those
    * at this index and above are dynamic.
    */
   private static final int DYNAMIC_BUTTON_START = 8;

   // Button size, tooltip resource keys, and image index of each button within the button strip
   private static final Dimension BUTTON_SIZE = new Dimension(BUTTON_IMAGE_WIDTH, BUTTON_IMAGE_HEIGHT);
   /**
    * These entries are indexed in parallel with BUTTON_IMAGE_LOCATIONS and the TOOL_ constants, so
    * all three must keep the same order and length.
    */
   private static final String[] BUTTON_NAMES = {"COLORANDLINE", "DATASCROLLING", "CREATEGIF", "APPLYGRADIENT", "APPLYTEXTURE", "FONTOPTIONS", "CHARTTITLEPLURAL",
                                          "GRAPHTYPE", "SERIESAXISOPTIONS", "Y1AXISOPTIONS", "Y2AXISOPTIONS", "X1AXISOPTIONS",
                                          "3DCUSTOMVIEWANGLE", "3DPRESETVIEWANGLE", "3DCHARTOPTIONS", "BLACHARTOPTIONS", "PIECHARTOPTIONS",
                                          "STOCKCHARTOPTIONS", "GROUPAXISOPTIONS", "DUALYAXISOPTIONS" };
   /**
    * Each entry is a slot number in the image strip, not a pixel offset. Two buttons can share a
    * slot, as indices 1 and 2 both use slot 7.
    */
   private static final int [] BUTTON_IMAGE_LOCATIONS = {0,7,7,8,9,14,20,1,0,3,4,5,12,13,15,16,17,18,21,22};               
                                           
   /**
    * Each toolbar instance holds its own button array.
    */
   private JButton[] m_buttonArray = new JButton[BUTTON_IMAGE_LOCATIONS.length];   
   /**
    * Holds the frame currently on the desktop. It is set only in actionPerformed, and it is null
    * until the first button with a frame is clicked.
    */
   private JInternalFrame m_toolFrame;
   /**
    * This parent supplies the desktop, the chart, the environment and the chart and message frames
    * used throughout the class.
    */
   private LW_ChartEditorPane m_parent;


   // Button indices, one per tool
   private static final int TOOL_COLOR_AND_LINE = 0;
   /**
    * Each value is both an index into m_buttonArray and a case in createTheButtons' switch that
    * decides which tool frame a button gets.
    */
   private static final int TOOL_DATA_SCROLLING = 1;
   private static final int TOOL_GIF_LOADSAVE = 2;
   private static final int TOOL_COLOR_GRADIENT = 3;
   private static final int TOOL_COLOR_TEXTURE = 4;
   private static final int TOOL_FONT_SELECTION = 5;
   private static final int TOOL_TITLE_OPTIONS = 6;
   private static final int TOOL_GRAPHTYPE_OPTIONS = 7;
   /**
    * Index 8 and above are dynamic buttons; they appear only through rows of DYNAMIC_BUTTONS.
    */
   private static final int TOOL_SERIES_AXIS_OPTIONS = 8;
   private static final int TOOL_Y1_AXIS_OPTIONS = 9;
   private static final int TOOL_Y2_AXIS_OPTIONS = 10;
   private static final int TOOL_X_AXIS_OPTIONS = 11;
   private static final int TOOL_3D_VIEWCHART = 12;
   /**
    * The 3D, BLA, pie and stock tools below are reachable only through the dynamic rows that list
    * them.
    */
   private static final int TOOL_3D_PRESETVIEW = 13;
   private static final int TOOL_3D_OPTIONS = 14;
   private static final int TOOL_BLA_OPTIONS = 15;
   private static final int TOOL_PIE_OPTIONS = 16;
   private static final int TOOL_STOCK_OPTIONS = 17;
   private static final int TOOL_GROUPAXIS_OPTIONS = 18;
   /**
    * The highest index is 19, one less than the length of BUTTON_NAMES and BUTTON_IMAGE_LOCATIONS.
    */
   private static final int TOOL_DUAL_Y_AXIS_OPTIONS = 19;


   // Array of button indices associated with each chart perspective
   private static final int [][] DYNAMIC_BUTTONS = { {TOOL_3D_OPTIONS,TOOL_3D_VIEWCHART,TOOL_3D_PRESETVIEW},
                                                    {TOOL_BLA_OPTIONS,TOOL_Y1_AXIS_OPTIONS,TOOL_GROUPAXIS_OPTIONS},
                                                    {TOOL_BLA_OPTIONS,TOOL_DUAL_Y_AXIS_OPTIONS,TOOL_Y1_AXIS_OPTIONS,TOOL_Y2_AXIS_OPTIONS,TOOL_GROUPAXIS_OPTIONS},
                                                    {TOOL_PIE_OPTIONS},
                                                    {TOOL_Y1_AXIS_OPTIONS,TOOL_X_AXIS_OPTIONS},
                                                    {TOOL_DUAL_Y_AXIS_OPTIONS,TOOL_Y1_AXIS_OPTIONS,TOOL_Y2_AXIS_OPTIONS,TOOL_X_AXIS_OPTIONS},
                                                    {TOOL_STOCK_OPTIONS,TOOL_Y1_AXIS_OPTIONS,TOOL_GROUPAXIS_OPTIONS},
                                                    {TOOL_STOCK_OPTIONS,TOOL_DUAL_Y_AXIS_OPTIONS,TOOL_Y1_AXIS_OPTIONS,TOOL_Y2_AXIS_OPTIONS,TOOL_GROUPAXIS_OPTIONS},
                                                    {TOOL_Y1_AXIS_OPTIONS,TOOL_X_AXIS_OPTIONS},
                                                    {TOOL_DUAL_Y_AXIS_OPTIONS,TOOL_Y1_AXIS_OPTIONS,TOOL_Y2_AXIS_OPTIONS,TOOL_X_AXIS_OPTIONS},
                                                    {TOOL_Y1_AXIS_OPTIONS,TOOL_GROUPAXIS_OPTIONS},
                                                    {TOOL_DUAL_Y_AXIS_OPTIONS,TOOL_Y1_AXIS_OPTIONS,TOOL_Y2_AXIS_OPTIONS,TOOL_GROUPAXIS_OPTIONS},
                                                    {TOOL_BLA_OPTIONS,TOOL_Y1_AXIS_OPTIONS,TOOL_X_AXIS_OPTIONS},
                                                    {TOOL_Y1_AXIS_OPTIONS,TOOL_GROUPAXIS_OPTIONS,TOOL_SERIES_AXIS_OPTIONS} };
                                                    

}

/* eof */
