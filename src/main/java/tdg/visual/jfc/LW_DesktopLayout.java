/*
 * Lays out the chart editor's desktop in three parts. An active message frame takes the bottom
 * quarter, the toolbar's tool frame takes a right-hand column at its preferred width, and the
 * chart frame fills what remains. Size hints just echo the container's current size, so the layout
 * fills whatever space it is given.
 */
package tdg.visual.jfc;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

public class LW_DesktopLayout implements LayoutManager {

  /**
   * These fields are scratch values, reset on every layoutContainer call.
   */
  private int m_toolWidth;
  private int m_toolHeight;
  private int m_desktopWidth;
  private int m_desktopHeight;
    
  public LW_DesktopLayout() {
  }
  
  public void addLayoutComponent(String name, Component comp) {
  }
  public void removeLayoutComponent(Component comp) {
  }
  public Dimension preferredLayoutSize(Container parent) {
      return(parent.getSize());
  }
  public Dimension minimumLayoutSize(Container parent) {
      return(parent.getSize());
  }
  
  /**
   * The container's parent must be an LW_ChartEditorPane, or the cast fails. For an 800x600
   * desktop with a message frame and a 213-wide tool frame: the message frame sits at y=450 with
   * height 150, the tool frame at x=587 is 213x450, and the chart frame is 587x450.
   */
  public void layoutContainer(Container parent) {
      LW_ChartEditorPane theEditor = (LW_ChartEditorPane)parent.getParent();
      m_toolWidth = 0;
      m_toolHeight = 0;
      Dimension d = parent.getSize();
      m_desktopWidth = d.width;
      m_desktopHeight = d.height;
      // Message frame takes the bottom quarter of the desktop
      if (theEditor.isMessageFrameActive()) {
        theEditor.getMessageFrame().setBounds(0, m_desktopHeight * 3 / 4, 
                                              m_desktopWidth, m_desktopHeight / 4);
        m_desktopHeight = m_desktopHeight * 3 / 4;
      }
      LW_ChartToolBar toolBar = theEditor.getToolBar();
      if (toolBar != null) {
          JInternalFrame toolFrame = toolBar.getToolFrame();
          if (toolFrame != null) {
              d = toolFrame.getPreferredSize();
              m_toolWidth = d.width;
              m_toolHeight = d.height;
              toolFrame.setBounds(m_desktopWidth - m_toolWidth, 0, m_toolWidth, m_desktopHeight);
          }
      }
      // With no toolbar or no tool frame, the tool width stays 0 and the chart frame spans the
      // full width.
      theEditor.getChartFrame().setBounds(0, 0, m_desktopWidth - m_toolWidth, m_desktopHeight);
  }
}
