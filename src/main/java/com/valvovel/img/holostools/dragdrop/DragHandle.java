package com.valvovel.img.holostools.dragdrop;

import javax.swing.Icon;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;

/**
 * This class is the Handle associated with dragging and dropping.
 *
 * @see com.valvovel.img.holostools.dragdrop.DragSource
 * @see com.valvovel.img.holostools.dragdrop.DragTarget
 */
public class DragHandle extends Handle {

  /**
   * The source for the drag and drop
   */
  DragSource source;

  /**
   *  This may provide some alternative icon in the
     place of 'no drop' for the drag proxy
  */
  Icon noDropIcon;

  /**
   * The component shown on the glass pane while dragging.
   */
  Component dragProxy;

  /**
   * This variable (boolean) is used to tell when we are not dragging so
     when the mouse is released, we can do some other action.
   */
  private boolean notDragged = true;

  /**
   * Listener notified when the mouse is released without a drag
   */
  private MouseListener auxliaryListener;

  /**
   * With a null ui, Handle picks the UI from the current look and feel.
   */
  public DragHandle (DragSource source) {
    this(source, null);
  }

  public DragHandle(DragSource source, HandleUI ui) {
    super(ui);  
    
    this.source = source;

    // Press, release and cursor changes go to MouseHandler; drag movement goes to
    // MouseMotionHandler.
    addMouseListener (new MouseHandler(this));
    addMouseMotionListener (new MouseMotionHandler(this));
    noDropIcon = null;

  }

  /**
   * Sets the icon shown on the drag proxy when the target under the mouse
     doesn't allow you to drop data onto it (or there is no target).  It
     replaces the default 'no drop' icon.
   */
  public void setNoDropIcon (Icon noDropIcon) {
    this.noDropIcon = noDropIcon;
  }
  
  /**
   * An alternative mouse listener
   */
  public void addAuxMouseListener(MouseListener mouseListener) {
      // Only one auxiliary listener is kept; a later call replaces the earlier one.
      this.auxliaryListener = mouseListener;
  }
    
  /**
   * Finds the DragTarget under the location of the mouse event, looking
     into the selected component of a JTabbedPane.
   *
   * @param event the mouse event whose location is searched for a DragTarget
   */
  private DragTarget findTarget(MouseEvent event) {
    // The search runs in content pane coordinates, so the glass pane holding the drag proxy is
    // never hit.
    Container contentPane = getRootPane().getContentPane ();

    Point p = SwingUtilities.convertPoint(this, event.getX (), event.getY (),
                                          contentPane);

    Component component =
    SwingUtilities.getDeepestComponentAt (contentPane, p.x, p.y);

    // A null result means the point lies outside every component of the content pane.
    if (component == null) return null;

    // Walks up the parent chain until a DragTarget is found or the content pane is reached, which
    // means no target.
    while (component != contentPane &&
           !(component instanceof DragTarget)) {
      // A tabbed pane is searched through its selected tab, walking down the children under the
      // point.
      if (component instanceof JTabbedPane) {
        JTabbedPane tabbedPane = (JTabbedPane) component;
        Component selectedComponent = tabbedPane.getSelectedComponent ();

        boolean isDragTarget = false;

        // pStore keeps the point in the tabbed pane's coordinates so the walk can fall back to the
        // pane's parent.
        Point pStore = SwingUtilities.convertPoint (contentPane, p.x, p.y,
            component);

        p = SwingUtilities.convertPoint (component, pStore.x, pStore.y,
            selectedComponent);
        component = selectedComponent;

        Component child = component;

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
            // If no DragTarget lay on the path down, the search resumes upward from the tabbed
            // pane's parent.
            if (!isDragTarget) {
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

  static class MouseHandler extends MouseAdapter {
    private DragHandle handle;

    public void mouseEntered(MouseEvent event) {
      handle.setCursor(Cursor.getPredefinedCursor(
	  	       Cursor.HAND_CURSOR));
    }

    public void mouseExited(MouseEvent event) {
      handle.setCursor(Cursor.getPredefinedCursor(
		       Cursor.DEFAULT_CURSOR));
    }
    
    /**
     * A release with no drag in between goes to the auxiliary listener instead of dropping.
     */
    public void mouseReleased(MouseEvent e) {  
      
      if(handle.notDragged) {
	  if(handle.auxliaryListener != null)
	      handle.auxliaryListener.mouseReleased(e);
      }
      else {
	  if (handle.dragProxy != null) {
	
	    // The proxy is taken off the glass pane before the drop so it no longer sits under the
	    // pointer.
	    handle.dragProxy.setVisible(false);
            ((Container) handle.getRootPane().getGlassPane()).remove(handle.dragProxy);
            handle.getRootPane().getGlassPane().setVisible(false);
	    handle.dragProxy = null;

            // The target is found from the release point; if there is none, the drag ends without
            // a drop.
            DragTarget target = handle.findTarget(e);
            if (target != null) {
  	      Point point = SwingUtilities.convertPoint(handle,
                                                        e.getX(), e.getY(), 
                                                        (Component) target);
              target.drop (handle.source, point.x, point.y);
            }
	  }
      }
      // Reset on every release so the next press starts as a click until it is dragged.
      handle.notDragged = true;
    }

    MouseHandler (DragHandle source) {
	handle = source;
    }
}

  static class MouseMotionHandler extends MouseMotionAdapter {
    private DragHandle handle;

    public void mouseDragged(MouseEvent e) {
      
      // Any drag motion marks this gesture as a drag, so the release will not reach the auxiliary
      // listener.
      handle.notDragged = false;
      // Dragging with the meta (right) button cancels the drag and drop
      if(e.isMetaDown()) {
	  handle.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	  
	  if (handle.dragProxy != null) {
	      handle.dragProxy.setVisible(false);
	      ((Container) handle.getRootPane().getGlassPane()).remove(handle.dragProxy);
	      handle.getRootPane().getGlassPane().setVisible(false);
	      handle.dragProxy = null;
	      // Returns only after removing a visible proxy; a later drag without the meta button
	      // creates a new one.
	      return;
	  }
      }
      else {
	  JRootPane rootPane = handle.getRootPane();  

	  Point point = SwingUtilities.convertPoint (handle, e.getX(), e.getY(), 
						     rootPane.getGlassPane());

	  // The proxy is created and put on the glass pane only on the first drag event of a gesture.
	  if (handle.dragProxy == null) {
	      handle.dragProxy = handle.source.getDragProxy();
	      ((Container) rootPane.getGlassPane()).add(handle.dragProxy);
	      rootPane.getGlassPane().setVisible(true);
	      // Validation lays out the glass pane so the new proxy can be sized and shown.
	      rootPane.validate();
	  }
	  DragTarget target = handle.findTarget(e);

	  Icon icon = null;    
	  if (target != null) {
	      Point p = SwingUtilities.convertPoint (handle, e.getX(), e.getY(), 
						     (Component) target);
	      icon = target.getTargetIcon (handle.source, p.x, p.y);
	  }
	  // With no target, or a target that returns no icon, the 'no drop' icon is used, which may be
	  // null.
	  if (icon == null) {
	      icon = handle.noDropIcon;    
	  }
	
	  ((DragProxy) handle.dragProxy).updateDragIcon(icon);

	  handle.dragProxy.setSize(handle.dragProxy.getPreferredSize());
	  // Places the proxy 4 pixels left of the pointer and centers it vertically, e.g. height 20
	  // puts its top 10 above.
	  handle.dragProxy.setLocation(point.x-4, point.y - handle.dragProxy.getSize().height/2);
	  
	  handle.dragProxy.validate();
      }

    }
    
    
    MouseMotionHandler (DragHandle source) {
	handle = source;
    }

  }
  
}
