package com.valvovel.img.holostools.dragdrop;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * DragPanel is a subclass of the JPanel.  It incorporates drag and drop
 * functionality between it and anything that is a DragTarget.  The
 * DragSource given to it supplies the drag proxy, the DragTarget is defined
 * by the DragTarget interface and we search for it via the mouse events.
 */
public class DragPanel extends JPanel {

  /*
   * The Drag Source of this panel.  Its getDragProxy() method supplies
   * the Drag Proxy component.
   */
  protected DragSource source;

  /**
   *  This may provide some alternative icon in the
   *  place of 'no drop' for the drag proxy
   */
  protected Icon noDropIcon;

  /**
   * The component shown on the glass pane while dragging.
   */
  Component dragProxy;

  /**
   * Unlike DragHandle, a release without a drag does nothing here and the meta button does not
   * cancel.
   */
  public DragPanel(DragSource source) {

    addMouseMotionListener (new MouseMotionHandler(this));
    addMouseListener (new MouseHandler(this));

    this.source = source;
  }


  /**
   * Lets the static handler classes reach the panel as a Component for coordinate conversion.
   */
  private DragPanel dp = this;

  private DragTarget findTarget(MouseEvent event) {
      // The search runs in content pane coordinates, so the glass pane holding the proxy is never
      // hit.
      Container contentPane = getRootPane().getContentPane ();

      Point p = SwingUtilities.convertPoint(this, event.getX (), event.getY (),
                                            contentPane);

      Component component =
      SwingUtilities.getDeepestComponentAt (contentPane, p.x, p.y);

      if (component == null) return null;

      // Walks up until a DragTarget is found; reaching the content pane means there is no target.
      while (component != contentPane &&
             !(component instanceof DragTarget)) {
        if (component instanceof JTabbedPane) {
          JTabbedPane tabbedPane = (JTabbedPane) component;
          Component selectedComponent = tabbedPane.getSelectedComponent ();

          boolean isDragTarget = false;

          // p is in content pane coordinates here, so the next conversion starts from the content
          // pane.
          Point pStore = p;

          p = SwingUtilities.convertPoint (contentPane, p.x, p.y,
              selectedComponent);
          component = selectedComponent;

          Component child = component;

          // Descends through the children of the selected tab under the point, noting whether a
          // DragTarget was seen.
          while (child != null) {
            if (component instanceof DragTarget) {
              isDragTarget = true;
            }
            child = component.getComponentAt (p.x, p.y);
            if (child != component && child != null) {
              p = SwingUtilities.convertPoint(component, p.x, p.y, child);
              component = child;
            }
            else {
              if (!isDragTarget) {
                // With no DragTarget on the path down, the search continues from the tabbed pane's
                // parent.
                component = tabbedPane.getParent ();
                p = pStore;
              }
              child = null;
            }
          }
        }
        else component = component.getParent ();
      }

      if (component == contentPane) return null;
      return (DragTarget) component;
    }

    // Dragsource part
    static class MouseHandler extends MouseAdapter
    {
        private DragPanel panel;

        /**
         * When we enter the panel, we change the cursor
         * so it is a hand.
         */
        public void mouseEntered(MouseEvent event) {
          panel.setCursor(Cursor.getPredefinedCursor(
                          Cursor.HAND_CURSOR));
        }

        /**
         * When we leave the panel's area, we revert back
           to the normal cursor
         */
        public void mouseExited(MouseEvent event) {
          panel.setCursor(Cursor.getPredefinedCursor(
                          Cursor.DEFAULT_CURSOR));
        }

        public void mouseReleased(MouseEvent e) {

          // A drop happens only if a drag created the proxy; a plain click does nothing.
          if(panel.dragProxy != null) {
            panel.dragProxy.setVisible(false);
            ((Container) panel.getRootPane().getGlassPane()).remove(panel.dragProxy);
            panel.getRootPane().getGlassPane().setVisible(false);
            panel.dragProxy = null;

            // The target is looked up at the release point after the proxy is removed from the
            // glass pane.
            DragTarget target = panel.findTarget(e);
            if (target != null) {
              Point point = SwingUtilities.convertPoint(panel.dp,
                                                        e.getX(), e.getY(),
                                                        (Component) target);
              target.drop (panel.source, point.x, point.y);
            }
          }
        }

        MouseHandler (DragPanel p) {
          this.panel = p;
        }
    }

    static class MouseMotionHandler extends MouseMotionAdapter {

      private DragPanel panel;

      public void mouseDragged(MouseEvent e) {

        JRootPane rootPane = panel.getRootPane();
        Point point = SwingUtilities.convertPoint (panel.dp, e.getX(), e.getY(),
                                                   rootPane.getGlassPane());

        // The proxy comes from the source once per gesture and stays on the glass pane until
        // release.
        if (panel.dragProxy == null) {
          panel.dragProxy = panel.source.getDragProxy();
          ((Container) rootPane.getGlassPane()).add(panel.dragProxy);
          rootPane.getGlassPane().setVisible(true);
          rootPane.validate();
        }

        DragTarget target = panel.findTarget(e);

        Icon icon = null;
        if (target != null) {
          Point p = SwingUtilities.convertPoint (panel.dp, e.getX(), e.getY(),
                                                 (Component) target);
          icon = target.getTargetIcon (panel.source, p.x, p.y);
        }
        // With no target, or a null icon from the target, the panel's 'no drop' icon, possibly
        // null, is shown.
        if (icon == null) {
          icon = panel.noDropIcon;
        }

        ((DragProxy) panel.dragProxy).updateDragIcon(icon);

        panel.dragProxy.setSize(panel.dragProxy.getPreferredSize());
        // Places the proxy 4 pixels left of the pointer and centers it vertically.
        panel.dragProxy.setLocation(point.x-4, point.y - panel.dragProxy.getSize().height/2);

        panel.dragProxy.validate();
      }

      MouseMotionHandler (DragPanel panel) {
          this.panel = panel;
      }
    }
}
