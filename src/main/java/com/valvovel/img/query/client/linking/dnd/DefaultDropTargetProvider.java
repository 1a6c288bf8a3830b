/*
 * Finds the drop target under a drag point inside one container and can auto-scroll a scrollable
 * target when the point nears the edge of its visible area. findTarget first tries to keep the
 * previous target, either by asking a DropTargetAutoScroller target or, in threshold mode, the
 * DropTargetAutoScroller.H helper. If no target is kept, findTargetOnly walks from the deepest
 * component under the point up through its parents. After a target is chosen, scrolling is done by
 * the target itself, by the threshold helper, or by the edge-margin logic in ASNormal mode, which
 * scrolls one unit and reports no target for that call. The container is resolved once, in the
 * constructor, and findTarget reads the container, exclude component and target class.
 */
package com.valvovel.img.query.client.linking.dnd;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public class DefaultDropTargetProvider implements DropTargetProvider {

    /**
     * Auto-scroll modes. ASNone adds no scrolling, ASNormal uses the edge-margin logic in
     * findTarget, and ASThreshold delegates to DropTargetAutoScroller.H. A target that is itself a
     * DropTargetAutoScroller scrolls in every mode.
     */
    public static final int ASNone = 0;
    public static final int ASNormal = 1;
    public static final int ASThreshold = 2;

    /**
     * Root of the component search; the drag point is converted into its coordinates.
     */
    Component m_containerComponent;
    /**
     * When the drag point lies inside this component, findTargetOnly yields no target at all.
     */
    Component m_excludeComponent;
    /**
     * Optional filter on the result; when null, findTargetOnly accepts any DropTarget.
     */
    Class m_targetClass;
    int m_autoScrollMethod;

    /**
     * Pixel margins inside the visible rectangle; in ASNormal mode a point within them triggers
     * scrolling.
     */
    static final int AUTO_SCROLL_TRIGGER_H_MARGIN = 5;
    static final int AUTO_SCROLL_TRIGGER_V_MARGIN = 5;

    /**
     * Uses ASNone, so only targets that implement DropTargetAutoScroller themselves scroll.
     */
    public DefaultDropTargetProvider(Component containerComponent, Component excludeComponent) {
        this(containerComponent, excludeComponent, ASNone);
    }

    public DefaultDropTargetProvider(Component containerComponent, Component excludeComponent, int autoScrollMethod) {
        m_autoScrollMethod = autoScrollMethod;
        m_containerComponent = containerComponent;
        m_excludeComponent = excludeComponent;

        // With no container given, the topmost container of the exclude component is used, and for
        // a RootPaneContainer its content pane, so the search runs in content-pane coordinates.
        if (m_containerComponent == null && m_excludeComponent != null) {
            // try to determine container from exclude component parents
            m_containerComponent = Utilities.GetTopmostContainer(m_excludeComponent);
            if (m_containerComponent instanceof RootPaneContainer)
                m_containerComponent = ((RootPaneContainer)m_containerComponent).getContentPane();
        }

        // The container must be resolved by this point; if both arguments are null this throws
        // InternalError.
        if (m_containerComponent == null)
            throw new InternalError("container component should not be NULL");
    }

    /**
     * Read on each findTargetOnly call, so a change takes effect on the next search.
     */
    public void setTargetClass(Class targetClass) {
        m_targetClass = targetClass;
    }

    public DropTarget findTarget(FindDropTargetData data) {
        DropTarget target = null;

        DropTarget oldTarget = data.m_oldTarget;
        // A DropTargetAutoScroller target decides for itself whether it stays the target for this
        // point.
        if (oldTarget != null && oldTarget instanceof DropTargetAutoScroller) {
            if (((DropTargetAutoScroller)oldTarget).keepTarget(data.m_source, data.m_point))
                target = oldTarget;
        }
        else if (m_autoScrollMethod == ASThreshold && oldTarget != null
                 && oldTarget instanceof JComponent && oldTarget instanceof Scrollable) {
            // In threshold mode a scrollable Swing component is kept as the target when the helper
            // says so, even if the point has left it.
            if (DropTargetAutoScroller.H.KeepTarget(data.m_source, data.m_point, (JComponent)oldTarget))
                target = oldTarget;
        }

        // A fresh search runs only when the previous target was not kept.
        if (target == null)
            target = findTargetOnly(data);

        if (target != null && target instanceof DropTargetAutoScroller) {
            Point autoscrollPoint = ((DropTargetAutoScroller)target).autoScroll(data.m_source, data.m_point);
            // The autoscroll point is recorded only when the scroller returns one; otherwise the
            // old value in data stays.
            if (autoscrollPoint != null)
                data.m_autoscrollPoint = autoscrollPoint;
        }
        else {
            if (m_autoScrollMethod == ASThreshold) {
                if (target != null && target instanceof JComponent && target instanceof Scrollable) {
                    Point autoscrollPoint = DropTargetAutoScroller.H.AutoScroll(data.m_source, data.m_point, (JComponent)target);
                    if (autoscrollPoint != null)
                        data.m_autoscrollPoint = autoscrollPoint;
                }
            }
            else if (m_autoScrollMethod == ASNormal) {
                if (target != null && target instanceof JComponent && target instanceof Scrollable) {
                    JComponent jComp = (JComponent)target;
                    Scrollable scrlComp = (Scrollable)target;
                
                    // The point is converted to target coordinates so that it can be compared with
                    // the visible rectangle.
                    Point p = DragAndDropCoordinator.ConvertPoint(data.m_source, data.m_point, jComp);
                    Rectangle visRect = jComp.getVisibleRect();
                
                    Rectangle innerRect = new Rectangle(visRect);
                    // For example, a visible rect (0,100,200,300) gives an inner rect
                    // (5,105,190,290), and a point at y=103 then lies above it.
                    innerRect.grow(-AUTO_SCROLL_TRIGGER_H_MARGIN, -AUTO_SCROLL_TRIGGER_V_MARGIN);
                
                    int vertAdjustDir = 0;
                    int horzAdjustDir = 0;
                    int horzDist = 0;
                    int vertDist = 0;
                    // The direction is set only when the point is strictly outside the inner rect;
                    // -1 means left or up, 1 means right or down.
                    if (p.x < innerRect.x)
                        horzAdjustDir = - 1;
                    else if (p.x > (innerRect.x + innerRect.width))
                        horzAdjustDir = 1;
                
                    if (p.y < innerRect.y)
                        vertAdjustDir =  - 1;
                    else if (p.y > (innerRect.y + innerRect.height))
                        vertAdjustDir = 1;
                
                    // The scroll distance is one unit increment of the Scrollable in the chosen
                    // direction, and it stays zero on an axis with no direction.
                    if (vertAdjustDir != 0)
                        vertDist = scrlComp.getScrollableUnitIncrement(visRect, SwingConstants.VERTICAL, vertAdjustDir);
                    if (horzAdjustDir != 0)
                        horzDist = scrlComp.getScrollableUnitIncrement(visRect, SwingConstants.HORIZONTAL, horzAdjustDir);
                
                    if (vertDist != 0 || horzDist != 0) {
                        // The candidate view is the visible rect shifted by one unit along each
                        // active axis.
                        innerRect.x = visRect.x + horzAdjustDir * horzDist;
                        innerRect.y = visRect.y + vertAdjustDir * vertDist;
                        innerRect.width = visRect.width;
                        innerRect.height = visRect.height;
                
                        // Bounds checking
                        if (innerRect.x < 0)
                            innerRect.x = 0;
                        if (innerRect.y < 0)
                            innerRect.y = 0;
                        // Clamped to the component size. With height 1000, visible y 690 and
                        // height 300, a unit of 20 gives y 710, which is pulled back to 700.
                        Dimension sz = jComp.getSize();
                        if (innerRect.x + innerRect.width > sz.width)
                            innerRect.x = sz.width - visRect.width;
                        if (innerRect.y + innerRect.height > sz.height)
                            innerRect.y = sz.height - visRect.height;
                
                        // If clamping leaves the view unchanged, the view is already at that edge;
                        // nothing scrolls and the target is returned as usual.
                        if (!innerRect.equals(visRect)) {
                            // Then we'll scroll
                            jComp.scrollRectToVisible(innerRect);
                            // After scrolling, the point is recorded and null is returned, so no
                            // target is reported while the view moves.
                            data.m_autoscrollPoint = p;
                            return null;
                        }
                    }
                }
            }
        }
        return target;
    }

    /**
     * The default accepts every candidate; findTargetOnly calls this before returning each one.
     */
    public boolean canBeDropTarget(DragSource source, FindDropTargetData data, Object target) {
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // protected part
    ///////////////////////////////////////////////////////////////////////////

    protected DropTarget findTargetOnly(FindDropTargetData data) {
        DropTarget resultTarget = null;
        if (m_excludeComponent != null) {
            // The exclude test uses the exclude component's own coordinates.
            Point ptInContainer = DragAndDropCoordinator.ConvertPoint(data.m_source, data.m_point, m_excludeComponent); // convert to exclude comp rel
            if (m_excludeComponent.contains(ptInContainer))
                return null;  // the point inside the exclude component (e.g., ignored component)
        }

        Point ptInContainer = DragAndDropCoordinator.ConvertPoint(data.m_source, data.m_point, m_containerComponent); // convert to comp rel
        Component compUnderMouse;

        Class targetClass = m_targetClass;
        // Without an explicit target class any DropTarget is accepted.
        if (targetClass == null)
            targetClass = DropTarget.class;

        // Search from deepest to shallow
        compUnderMouse = Utilities.GetDeepestComponentAt(m_containerComponent, ptInContainer.x, ptInContainer.y);
        // Each level first asks a DropTargetFindingInterface component for a nested target, then
        // tests the component itself, then moves on to its parent.
        for (; compUnderMouse != null; compUnderMouse = compUnderMouse.getParent()) {

            if (compUnderMouse instanceof DropTargetFindingInterface) {
                resultTarget = ((DropTargetFindingInterface)compUnderMouse).findTarget(data);
                // A delegated target must match the target class and pass canBeDropTarget;
                // otherwise the component itself is still tested.
                if (resultTarget != null && targetClass.isInstance(resultTarget)) {
                    if (canBeDropTarget(data.m_source, data, resultTarget))
                        return resultTarget;
                }
            }
            /*
            * Accept the component itself if it is of the target class and can be a drop target.
            */
            if (targetClass.isInstance(compUnderMouse)) {
                resultTarget = (DropTarget)compUnderMouse;
                if (canBeDropTarget(data.m_source, data, resultTarget))
                    return resultTarget;
            }
        }
        // No component from the deepest one up to the top of its parent chain qualified.
        return null;
    }
}
