package com.valvovel.img.query.client.linking.dnd;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseListener;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Runs one drag and drop gesture: started by the source's first drag event, it asks the target
 * provider for the target under each drag point (in the source component's coordinates), tells
 * tracking targets when the drag enters, moves over and leaves them, shows the source's cursor and
 * on release (accepted) or Escape (not accepted) hands a DroppedEvent to the listener. Only one
 * gesture runs at a time.
 */
public class DragAndDropCoordinator {
    static final int AUTO_SCROLL_DELAY = 100;

    private static DragAndDropCoordinator sm_current;

    private final DragSource m_source;
    private final DragAndDropListener m_listener;
    private final DropTargetProvider m_provider;
    private Component m_component;
    private Cursor m_oldCursor;
    private DropTarget m_target;
    private Point m_point;
    private int m_modifiers;
    private boolean m_running;
    private Timer m_autoScrollTimer;
    private MouseListener m_mouseListener;
    private MouseMotionListener m_motionListener;
    private KeyListener m_keyListener;

    public DragAndDropCoordinator(DragSource source, DragAndDropListener listener, DropTargetProvider provider) {
        m_source = source;
        m_listener = listener;
        m_provider = provider;
    }

    /** The coordinator of the gesture under way, or null. */
    public static DragAndDropCoordinator GetTheDragAndDropCoordinator() {
        return sm_current;
    }

    /** Starts the gesture at the event's point; false when another gesture runs or there is no source. */
    public boolean start(MouseEvent event) {
        if (sm_current != null || m_source == null || m_source.getDnDComponent() == null)
            return false;
        sm_current = this;
        m_running = true;
        m_component = m_source.getDnDComponent();
        m_oldCursor = m_component.getCursor();
        if (m_source.getDnDOption(DragSource.OptionAutoMouseEventTracking)) {
            m_mouseListener = new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    _mouseReleased(e);
                }
            };
            m_motionListener = new MouseMotionAdapter() {
                public void mouseDragged(MouseEvent e) {
                    _mouseDragged(e);
                }
            };
            m_component.addMouseListener(m_mouseListener);
            m_component.addMouseMotionListener(m_motionListener);
        }
        if (m_source.getDnDOption(DragSource.OptionAutoKeyEventTracking)) {
            m_keyListener = new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
                        finish(false);
                }
            };
            m_component.addKeyListener(m_keyListener);
        }
        track(sourcePoint(event), event.getModifiers());
        return true;
    }

    public void _mouseDragged(MouseEvent event) {
        if (m_running)
            track(sourcePoint(event), event.getModifiers());
    }

    public void _mouseReleased(MouseEvent event) {
        if (!m_running)
            return;
        m_point = sourcePoint(event);
        m_modifiers = event.getModifiers();
        finish(true);
    }

    private Point sourcePoint(MouseEvent event) {
        Component c = event.getComponent();
        if (c == null || c == m_component)
            return event.getPoint();
        return SwingUtilities.convertPoint(c, event.getPoint(), m_component);
    }

    private void track(Point point, int modifiers) {
        stopAutoScroll();
        m_point = point;
        m_modifiers = modifiers;
        FindDropTargetData data = new FindDropTargetData(m_source, point, modifiers, m_target);
        DropTarget target = m_provider != null ? m_provider.findTarget(data) : null;
        if (target != m_target) {
            if (m_target instanceof TrackingDropTarget)
                ((TrackingDropTarget) m_target).endDnDTracking(m_source, point, modifiers);
            m_target = target;
            if (target instanceof TrackingDropTarget)
                ((TrackingDropTarget) target).startDnDTracking(m_source, point, modifiers);
        } else if (target instanceof TrackingDropTarget) {
            ((TrackingDropTarget) target).doDnDTracking(m_source, point, modifiers);
        }
        Cursor cursor = m_source.getDnDCursor(m_target);
        if (cursor != null)
            m_component.setCursor(cursor);
        // The provider scrolled: keep scrolling while the pointer rests there.
        if (data.m_autoscrollPoint != null && m_running) {
            m_point = data.m_autoscrollPoint;
            m_autoScrollTimer = new Timer(AUTO_SCROLL_DELAY, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (m_running)
                        track(m_point, m_modifiers);
                }
            });
            m_autoScrollTimer.setRepeats(false);
            m_autoScrollTimer.start();
        }
    }

    private void stopAutoScroll() {
        if (m_autoScrollTimer != null) {
            m_autoScrollTimer.stop();
            m_autoScrollTimer = null;
        }
    }

    private void finish(boolean accept) {
        if (!m_running)
            return;
        m_running = false;
        stopAutoScroll();
        if (m_mouseListener != null)
            m_component.removeMouseListener(m_mouseListener);
        if (m_motionListener != null)
            m_component.removeMouseMotionListener(m_motionListener);
        if (m_keyListener != null)
            m_component.removeKeyListener(m_keyListener);
        m_component.setCursor(m_oldCursor);
        DropTarget target = m_target;
        m_target = null;
        if (target instanceof TrackingDropTarget)
            ((TrackingDropTarget) target).endDnDTracking(m_source, m_point, m_modifiers);
        sm_current = null;
        if (m_listener != null)
            m_listener.processDropped(new DroppedEvent(m_source, target, m_point, m_modifiers, accept));
    }

    /** The point, given in the source component's coordinates, in those of comp. */
    public static Point ConvertPoint(DragSource source, Point point, Component comp) {
        return SwingUtilities.convertPoint(source.getDnDComponent(), point, comp);
    }

    /**
     * Scrolls container when the point (source coordinates) lies within margin of or beyond its
     * visible edge; returns the point, in source coordinates, now under the same screen position,
     * or null when nothing scrolled.
     */
    public static Point Scrolling(DragSource source, Point point, JComponent container, int margin) {
        Point inContainer = ConvertPoint(source, point, container);
        Dimension moved = Utilities.Scrolling(inContainer, container, margin);
        if (moved == null)
            return null;
        inContainer.translate(moved.width, moved.height);
        return SwingUtilities.convertPoint(container, inContainer, source.getDnDComponent());
    }

    /** A mouse event for comp at the point given in the source's coordinates. */
    public static MouseEvent CreateMouseEvent(int id, int modifiers, DragSource source, Point point, Component comp) {
        Point p = ConvertPoint(source, point, comp);
        return new MouseEvent(comp, id, System.currentTimeMillis(), modifiers, p.x, p.y, 1, false);
    }

    /** The innermost component at point (root's coordinates) that is a targetClass, or null. */
    public static Component FindDropTargetComponent(Container root, Point point, Class targetClass) {
        Component c = Utilities.GetDeepestComponentAt(root, point.x, point.y);
        for (; c != null; c = c.getParent()) {
            if (targetClass.isInstance(c))
                return c;
            if (c == root)
                break;
        }
        return null;
    }
}
