package com.valvovel.img.query.client.linking.dnd;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

/**
* Provides default drop target finding.
* Tries to get valid drop target from Container component set up when object was created.
* If optional exclusion component provided, will be used as a first point where NULL 
* result can be returned.
* If make sense it uses autoscrolling support provided by DropTargetAutoScroller 
*/
public class DefaultDropTargetProvider implements DropTargetProvider {
  public static final int ASNone = 0;
  public static final int ASNormal = 1;
  public static final int ASThreshold = 2;
  //margins inside the visible rectangle that trigger normal autoscrolling
  static final int AUTO_SCROLL_TRIGGER_H_MARGIN = 5;
  static final int AUTO_SCROLL_TRIGGER_V_MARGIN = 5;

  int m_autoScrollMethod = 0; //0-none, 1- normal, 2-threashold
  Component m_containerComponent;//parent container object
  Component m_excludeComponent;//exclude component object
  Class m_targetClass;//class of the target object that can be find/NULL for any

  /**
   * DefaultDropTargetProvider constructor
   * 
   * @param containerComponent
   *            Component parent container to iterate
   * @param excludeComponent
   *            Component optional component that excluded from target finding
   */
  public DefaultDropTargetProvider(Component containerComponent,
      Component excludeComponent) {
    this(containerComponent, excludeComponent, ASNone);
  }

  /**
   * DefaultDropTargetProvider constructor
   * 
   * @param containerComponent
   *            Component parent container to iterate.
   *            It can be NULL if excludeComponent provided (in that case top level 
   *            Container element will be used). 
   * @param excludeComponent
   *            Component optional component that excluded from target finding
   * @param autoScrollHelper
   *            int autoscrolling method (valid values: ASNone, ASNormal,ASThreshold)
   */
  public DefaultDropTargetProvider(Component containerComponent,
      Component excludeComponent, int autoScrollHelper) {
    m_autoScrollMethod = autoScrollHelper;
    m_containerComponent = containerComponent;
    m_excludeComponent = excludeComponent;
    // When no container is given, the exclude component's topmost container is searched instead.
    // For a root pane container that means its content pane, so that layered and glass panes are
    // skipped.
    if (m_containerComponent == null && m_excludeComponent != null) {
      m_containerComponent = Utilities
          .GetTopmostContainer(m_excludeComponent);
      if (m_containerComponent instanceof RootPaneContainer) {
        m_containerComponent = ((RootPaneContainer)m_containerComponent)
            .getContentPane();
      }
    }
    // Construction fails only when neither a container nor an exclude component was supplied.
    if (m_containerComponent == null) 
      throw new InternalError("container component should not be NULL");
  }

  /**
   * Set up class that should be found.
   * 
   * @param cls
   *            Class value NULL if any class is accepted
   */
  public void setTargetClass(Class cls) {
    m_targetClass = cls;
  }

  /**
   * Try to find first valid target that should be used for dropping object
   * source objects as a possible result depends on exclude (NULL result if the 
   * found object is subobject of exclude component object ) and target class 
   * data set up during finder instanse creation.
   * 
   * @param dragData
   *            FindDropTargetData Information data that can be used as 
   * parameters for finding. Some of the parameters might be updated by the 
   * method if nullable value expected returned (see FindDropTargetData field informations).     
   * @return DropTarget
   */
  public DropTarget findTarget(FindDropTargetData dragData) {
    DropTarget result = null;
    DropTarget targetObj = dragData.m_oldTarget;
    // A previous target that scrolls itself is kept while its own keepTarget approves the point.
    // This stops the search from jumping away during an autoscroll.
    if (targetObj != null && targetObj instanceof DropTargetAutoScroller) {
      if (((DropTargetAutoScroller)targetObj).keepTarget(dragData.m_source,
          dragData.m_point))
        result = targetObj;
    } else if (m_autoScrollMethod == ASThreshold && targetObj != null
        && targetObj instanceof JComponent && targetObj instanceof Scrollable) {
      if (DropTargetAutoScroller.H.KeepTarget(dragData.m_source,
          dragData.m_point, (JComponent)targetObj))
        result = targetObj;
    }

    // A fresh search runs only when the previous target was not kept.
    if (result == null)
      result = findTargetOnly(dragData);
    if (result != null && result instanceof DropTargetAutoScroller) {
      Point p = ((DropTargetAutoScroller)result).autoScroll(dragData.m_source,
          dragData.m_point);
      if (p != null) {
        // The autoscroll point is written only when scrolling happened, so any earlier value in
        // dragData is left alone otherwise.
        dragData.m_autoscrollPoint = p;
      }
    } else if (m_autoScrollMethod == ASThreshold) {
      if (result != null && result instanceof JComponent
          && result instanceof Scrollable) {
        Point p = DropTargetAutoScroller.H.AutoScroll(dragData.m_source,
            dragData.m_point, (JComponent)result);
        if (p != null) {
          dragData.m_autoscrollPoint = p;
        }
      }
    } else if (m_autoScrollMethod == ASNormal && result != null
        && result instanceof JComponent
        && result instanceof Scrollable) {
      JComponent scrolledTarget = (JComponent)result;
      Scrollable iface = (Scrollable)result;
      Point p = DragAndDropCoordinator.ConvertPoint(dragData.m_source,
          dragData.m_point, scrolledTarget);
      // Normal mode scrolls one unit increment whenever the point falls outside the visible
      // rectangle shrunk by the margins. For example, a visible rectangle (0,0,100,100) gives a
      // trigger rectangle (5,5,90,90), so x=97 scrolls right.
      Rectangle vr = scrolledTarget.getVisibleRect();
      Rectangle rh = new Rectangle(vr);
      rh.grow(-AUTO_SCROLL_TRIGGER_H_MARGIN, -AUTO_SCROLL_TRIGGER_V_MARGIN);
      int vsign = 0, hsign = 0;
      if (p.x < rh.x)
        hsign = -1;
      else if (p.x > rh.x + rh.width)
        hsign = 1;
      if (p.y < rh.y)
        vsign = -1;
      else if (p.y > rh.y + rh.height)
        vsign = 1;
      int dy = 0, dx = 0;
      if (vsign != 0)
        dy = iface.getScrollableUnitIncrement(vr, SwingConstants.VERTICAL,
            vsign);
      if (hsign != 0)
        dx = iface.getScrollableUnitIncrement(vr, SwingConstants.HORIZONTAL,
            hsign);
      if (dx != 0 || dy != 0) {
        // The visible rectangle is shifted by the signed unit increment and keeps its size, so
        // scrollRectToVisible moves the view by exactly one step.
        rh.x = vr.x + hsign * dx;
        rh.y = vr.y + vsign * dy;
        rh.width = vr.width;
        rh.height = vr.height;
        scrolledTarget.scrollRectToVisible(rh);
        dragData.m_autoscrollPoint = p;
        // After a scroll, null is returned so that no drop happens onto content that has just
        // moved under the pointer.
        return null;
      }
    }
    return result;
  }

  /**
   * DropTarget is ready to be returned from findTarget method. Can be
   * inherited/overwritten.
   * 
   * @param source
   *            DragSource
   * @param dragData
   *            FindDropTargetData
   * @param result
   *            Object
   * @return boolean
   */
  public boolean canBeDropTarget(DragSource source,
      FindDropTargetData dragData, Object result) {
    // This hook accepts every candidate. Subclasses narrow it, and it is consulted for each
    // candidate in findTargetOnly.
    return true;
  }

  //
  //Utility methods
  //

  protected DropTarget findTargetOnly(FindDropTargetData dragData) {
    // A point inside the exclude component yields no target, even when the exclude component lies
    // inside the container.
    if (m_excludeComponent != null) {
      Point p = DragAndDropCoordinator.ConvertPoint(dragData.m_source,
          dragData.m_point, m_excludeComponent);
      if (m_excludeComponent.contains(p)) {
        return null;
      }
    }
    Point p = DragAndDropCoordinator.ConvertPoint(dragData.m_source,
        dragData.m_point, m_containerComponent);
    // A null target class means any DropTarget is accepted.
    Class cls = m_targetClass;
    if (cls == null) {
      cls = DropTarget.class;
    }
    // The search walks from the deepest component under the point up through its parents, so the
    // innermost match wins.
    for (Component c = Utilities.GetDeepestComponentAt(m_containerComponent,
        p.x, p.y); c != null; c = c.getParent()) {
      // A component that finds targets itself is asked before it is tested as a target, so a
      // target it delegates to takes precedence.
      if (c instanceof DropTargetFindingInterface) {
        DropTarget target = ((DropTargetFindingInterface)c).findTarget(dragData);
        if (target != null && cls.isInstance(target)
            && canBeDropTarget(dragData.m_source, dragData, target))
          return target;
      }
      if (cls.isInstance(c)) {
        DropTarget target = (DropTarget)c;
        if (canBeDropTarget(dragData.m_source, dragData, target))
          return target;
      }
    }
    return null;
  }

}
