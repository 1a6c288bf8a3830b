/*
 * Shows the fields of a QFieldPanelModel as a horizontal row of ClauseControl components and keeps
 * their selected look in step with a QFieldPanelSelectionModel. rearrangeClauses rebuilds the row
 * from the model and restores selections that are equivalent to earlier ones. It also registers
 * this container as mouse, key and focus listener on every control, so events from the controls
 * are handled by this class. Presses and releases, whether from the mouse or the keyboard, go
 * through onValuePressed and onValueReleased, which share m_obJustSelectedValue to tell a fresh
 * selection from a toggle. Dragging the selection starts a drag through the model's Transferable,
 * and the container is also a drop target that draws an insertion icon between controls, while
 * cut, copy, paste and delete reach the model through an inner ISupportCutPaste implementation.
 */
package com.valvovel.img.query.client.ui.fieldPanel;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.DefaultCutPasteKeyListener;
import com.valvovel.img.query.client.lib.ISupportCutPaste;
import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.DragSource;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTarget;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider;
import com.valvovel.img.query.client.linking.dnd.TrackingDropTarget;
import com.valvovel.img.query.client.linking.dnd.TransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.Utilities;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.RootPaneContainer;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class ClauseContainer
    extends JPanel
    implements Scrollable, MouseListener, MouseMotionListener,
               TargetOrientedDropTarget, TrackingDropTarget, KeyListener, 
               FocusListener, QFieldSelectionListener {
    /**
     * Pixel offsets from the top-left insets at which the description label is painted while the
     * model has no fields.
     */
    protected static final int DESCRIPTION_LABEL_HGAP = 2;
    protected static final int DESCRIPTION_LABEL_VGAP = 2;

    /**
     * One control shared by all instances, used only to measure the preferred height of an empty
     * container.
     */
    protected static ClauseControl sm_SampleClauseControl = null;
    protected QFieldPanelModel m_panelModel;
    protected QFieldPanelSelectionModel m_selectionModel;
    /**
     * Created on the first fireStateChanged that finds a listener and reused for every later
     * notification, since its only state is the source.
     */
    protected transient ChangeEvent m_changeEvent = null;
    /**
     * Created on the first keyPressed; it routes cut, copy and paste keys to a
     * SupportCutPasteImpl.
     */
    protected transient DefaultCutPasteKeyListener m_keyListener;
    /**
     * Created in the first startDnDTracking with the container's height at that time and reused
     * for later drags.
     */
    protected InsertionIcon m_iconInsert;
    /**
     * Insertion spot whose icon is currently drawn during a drag, or null; doDnDTracking compares
     * against it to skip redraws and paints it again to erase the old icon.
     */
    protected InsertLocation m_lastTrackingInsertLocation;
    /**
     * When true, drops, deletes and pastes are refused; copying and selecting still work.
     */
    protected boolean m_bReadOnly = false;
    /**
     * Root under which drop targets are searched; when null, mouseDragged uses the content pane of
     * the topmost container.
     */
    protected Container m_dndContainer;
    /**
     * Set by focusGained and focusLost, which run for the child controls; hasFocus returns it.
     */
    protected boolean m_bHasFocus = false;
    /**
     * Painted by hand in paint while the model is empty; it is never added as a child, so it does
     * not count as a clause control.
     */
    protected JLabel m_jlabelDescription;
    
    
    /**
     * Creates the shared sample control on the first call and returns the same instance
     * afterwards.
     */
    public static ClauseControl getSampleClauseControl() {
        if (sm_SampleClauseControl == null) {
            sm_SampleClauseControl = new ClauseControl("Sample Field");
        }
        return sm_SampleClauseControl;
    }
    
    /**
     * The X_AXIS box layout places controls left to right in model order. The selection model is
     * set before rearrangeClauses runs, because rearrangeClauses reads and rewrites its
     * selections.
     */
    public ClauseContainer(QFieldPanelModel panelModel,
                           QFieldPanelSelectionModel selectionModel) {
        super();
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBackground(SystemColor.text);
        m_panelModel = panelModel;
        // setSelectionModel registers this container as listener, so selection changes update the
        // controls' selected flag through fieldSelected and fieldUnselected.
        setSelectionModel(selectionModel);
        
        
        m_jlabelDescription = new JLabel(panelModel.getDescription());
        // The label has no parent, so no layout manager sizes it; without an explicit size, paint
        // would draw it with zero width.
        m_jlabelDescription.setSize(m_jlabelDescription.getPreferredSize());
        m_jlabelDescription.setForeground(
                UIManager.getColor("textInactiveText"));
                
        rearrangeClauses();
    }

    public QFieldPanelSelectionModel getSelectionModel() {
        return m_selectionModel;
    }

    /**
     * Detaches from the old model before attaching to the new one, so the container stops reacting
     * to a model it no longer uses; null detaches without attaching. The controls' selected flags
     * are not refreshed here.
     */
    public void setSelectionModel(QFieldPanelSelectionModel selectionModel) {
        if (m_selectionModel != null) {
            m_selectionModel.removeQFieldSelectionListener(this);
        }
        m_selectionModel = selectionModel;
        if (m_selectionModel != null) {
            m_selectionModel.addQFieldSelectionListener(this);
        }
    }

    public boolean getReadOnly() {
        return m_bReadOnly;
    }

    public void setReadOnly(boolean bReadOnly) {
        m_bReadOnly = bReadOnly;
    }
    

    public Container getDndContainer() {
        return m_dndContainer;
    }

    public void setDndContainer(Container dndContainer) {
        m_dndContainer = dndContainer;
    }

    
    /**
     * Moves focus to the first control and, unless Ctrl is held, selects its value, with Shift
     * extending a range from the anchor, the same as the Home key in keyPressed. Requires at least
     * one clause control, since getComponent(0) on an empty container throws.
     */
    public void requestFocus(KeyEvent ke) {
        ClauseControl clauseControl = getClauseControl(0);
        if (clauseControl.isFocusTraversable()
            && !clauseControl.hasFocus()) {
            clauseControl.requestFocus();
        }
        if(!ke.isControlDown()) {
            onValuePressed(clauseControl.getValue(),
                           false,
                           ke.isShiftDown());
        }
    }

    /**
     * Keeps the preferred height but lets the width shrink to the insets alone, so a parent layout
     * can compress the row horizontally.
     */
    public Dimension getMinimumSize() {
        Dimension d = getPreferredSize();
        Insets insets = getInsets();
        d.width = insets.left + insets.right;
        
        
        return d;
    }

    /**
     * An unbounded width lets a parent layout stretch the row horizontally while its height stays
     * at the preferred height.
     */
    public Dimension getMaximumSize() {
        Dimension d  = getPreferredSize();
        d.width = Integer.MAX_VALUE;
        return d;
    }
    
    public Dimension getPreferredSize() {
        // - With no clause controls, keep the height of a sample clause control so the
        //   empty container still shows its description label and can be dropped onto.
        if (getClauseControlCount() > 0) {
            return super.getPreferredSize();
        } else {
            // computePreferredSize gives the sample control's size in this container's font; only
            // its height is kept, and the width becomes the insets alone. Example: a sample 20
            // high with insets of 1 on each side yields height 22 and width 2.
            Dimension d = getSampleClauseControl().computePreferredSize(getFont());
            Insets insets = getInsets();
            d.width = insets.left + insets.right;
            d.height += insets.top + insets.bottom;
            return d;
        }
    }

    /**
     * rearrangeClauses adds nothing but ClauseControls, so the component count equals the control
     * count.
     */
    public final int getClauseControlCount() {
        return getComponentCount();
    }

    /**
     * The cast relies on rearrangeClauses adding only ClauseControls; an index out of range throws
     * from getComponent.
     */
    public final ClauseControl getClauseControl(int nIndex) {
        return (ClauseControl) getComponent(nIndex);
    }
    
    /**
     * Compares by identity and returns -1 when the control is not a child of this container.
     */
    public final int getClauseControlIndex(ClauseControl clauseControl) {
        int count = getComponentCount();
        for (int i =0; i < count; i++) {
            if (getComponent(i) == clauseControl) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Rebuilds every control from the panel model in model order. The old selections are read
     * first and then cleared, so listeners unselect the stale controls. Each new field that
     * isEquivalent to an old selection is collected, and the collected fields are added back only
     * after all controls exist, so fieldSelected can find their controls. Example: old selections
     * A' and C', with fields A, B and C where A' matches A and C' matches C, give the collected
     * fields A and C.
     */
    public void rearrangeClauses()  {
        removeAll();

        // - cache the selections
        Object[] selectedFields = m_selectionModel.getSelections();
        Object[] skimmedSelectedFields = new Object[selectedFields.length];
        int nSelectionCount = 0;

        m_selectionModel.clearSelection();
        int fieldcount = m_panelModel.getFieldCount();
        for (int i = 0; i < fieldcount; i++) {
            Object field = m_panelModel.getField(i);

            ClauseControl clauseControl = new ClauseControl(field);

            // Once as many fields have matched as there were old selections, the inner search is
            // skipped. The break counts each field at most once, so nSelectionCount never exceeds
            // the array length.
            if (nSelectionCount < selectedFields.length) {
                for (int j = 0; j < selectedFields.length; j++) {
                    if (m_panelModel.isEquivalent(selectedFields[j], field)) {
                        skimmedSelectedFields[nSelectionCount] = field;
                        nSelectionCount += 1;
                        break;
                    }
                }
            }
            // The container listens to each control itself, so mouse, key and focus events from
            // the controls are handled by the methods below.
            clauseControl.addMouseListener(this);
            clauseControl.addMouseMotionListener(this);
            clauseControl.addKeyListener(this);
            clauseControl.addFocusListener(this);

            // - place it in our layout
            add(clauseControl);
        }

        // The array passed on keeps null entries in the slots after the first nSelectionCount.
        if (nSelectionCount > 0) {
            m_selectionModel.addSelections(skimmedSelectedFields);
        }

        // The row's size depends on the new children, so layout is redone and the panel repainted
        // before listeners hear of the change.
        invalidate();
        validate();
        repaint();

        fireStateChanged();
    }

    public void addChangeListener(ChangeListener l) {
        listenerList.add(ChangeListener.class, l);
    }

    public void removeChangeListener(ChangeListener l) {
        listenerList.remove(ChangeListener.class, l);
    }


    /**
     * Walks the listener list from the end, where entries are stored as class and listener pairs;
     * one ChangeEvent is shared by all listeners and all calls.
     */
    protected void fireStateChanged() {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ChangeListener.class) {
                if (m_changeEvent == null) {
                    m_changeEvent = new ChangeEvent(this);
                }
                ((ChangeListener)listeners[i + 1]).stateChanged(m_changeEvent);
            }               
        }
    }

    /**
     * Ctrl toggles one value into the selection and Shift selects a range; both flags are passed
     * to onValuePressed.
     */
    protected void pressedClauseControl(MouseEvent me, ClauseControl clauseControl) {
        Object newSelection = clauseControl.getValue();
        boolean bExpand = me.isControlDown();
        boolean bRange = me.isShiftDown();
        
        onValuePressed(newSelection, bExpand, bRange);
    }
    
    protected void releasedClauseControl(MouseEvent me, ClauseControl clauseControl) {
        Object newSelection = clauseControl.getValue();
        boolean bExpand = me.isControlDown();
        boolean bRange = me.isShiftDown();
        
        // - ensure the release happened in the clause control; a plain release of another button
        //   than the left (the pop-up's) keeps a multiple selection for the pop-up menu
        if (clauseControl.contains(me.getPoint())
            && (bExpand || bRange || SwingUtilities.isLeftMouseButton(me))) {
            onValueReleased(newSelection, bExpand, bRange);
        } else {
            // A null value skips every selection change in onValueReleased but still clears
            // m_obJustSelectedValue.
            onValueReleased(null, bExpand, bRange);
        }
    }

    /**
     * Called from mouseReleased when the release is the platform's popup trigger; clauseControl is
     * null if the event did not come from a control. Subclasses override this to show a menu.
     */
    protected void triggerPopupMenu(MouseEvent me, ClauseControl clauseControl) {
        // - no popup menu by default
        
    }

    /**
     * The description label is drawn only while the model has no fields, and the insertion icon is
     * drawn last so it appears above the children.
     */
    public void paint(Graphics g) {
        super.paint(g);

        if (m_panelModel.getFieldCount() == 0) {
            Insets insets = getInsets();
            int nX = Math.max (0, insets.left + DESCRIPTION_LABEL_HGAP);
            int nY = Math.max (0, insets.top + DESCRIPTION_LABEL_VGAP);

            // Translating the graphics lets the parentless label paint at its own origin;
            // translating back restores the origin before the insertion icon is drawn.
            g.translate(nX, nY);
            m_jlabelDescription.paint(g);
            g.translate(-nX, -nY);
        }
        
        // During a drag m_lastTrackingInsertLocation is non-null, so a full repaint draws the icon
        // again instead of losing it.
        paintInsertionIcon(g, m_lastTrackingInsertLocation);
    }

    protected void propragateMouseEvent(MouseEvent me)  {
        // - re-dispatch the clause control's event as our own, in our coordinates
        Component component = me.getComponent();
        Point point = (Point) me.getPoint().clone();
        point = SwingUtilities.convertPoint(component, point, this);
            
        // The new event has this container as its source, so listeners added to the container see
        // events on controls as their own; processMouseEvent delivers it to them directly.
        processMouseEvent(new MouseEvent(this, me.getID(), me.getWhen(), me.getModifiers(),
                                         point.x, point.y, me.getClickCount(), me.isPopupTrigger()));

    }

    // ------------------------------ MouseListener Interface --------------------------
    public void mouseEntered(MouseEvent me) {
        propragateMouseEvent(me);
    }

    public void mouseExited(MouseEvent me) {
        propragateMouseEvent(me);
    }

    public void mouseClicked(MouseEvent me) {
        propragateMouseEvent(me);
    }

    /**
     * Selection is updated before the container's own listeners see the press, so they can read
     * the new selection.
     */
    public void mousePressed(MouseEvent me) {
        if (me.getComponent() instanceof ClauseControl) {
            pressedClauseControl(me, (ClauseControl) me.getComponent());
        }
        propragateMouseEvent(me);
    }

    /**
     * The release updates the selection first and only then triggers the popup, so a popup sees
     * the selection the release left behind.
     */
    public void mouseReleased(MouseEvent me) {
        if (me.getComponent() instanceof ClauseControl) {
            releasedClauseControl(me, (ClauseControl) me.getComponent());
        }

        if (me.isPopupTrigger()) {
            triggerPopupMenu(me, (me.getComponent() instanceof ClauseControl) ?
                             (ClauseControl)me.getComponent() : null);
        }
        propragateMouseEvent(me);
    }

    // ------------------------------ MouseMotionListener Interface --------------------------
    public void mouseMoved(MouseEvent me) {
    }

    /**
     * Popup-trigger drags and drags while a coordinator is reported are ignored, so a drag in
     * progress does not start another.
     */
    public void mouseDragged(MouseEvent me) {

        if (me.isPopupTrigger()) {
            return;
        }

        // - in case coordinator exists
        if(DragAndDropCoordinator.GetTheDragAndDropCoordinator() != null) {
            return;
        }
            
        // --- start a dnd operation ---
        Object[] selections = m_selectionModel.getSelections();
        // The dragged data is the whole current selection, not just the control under the mouse; a
        // null Transferable from the model means nothing is dragged.
        Transferable t = m_panelModel.getTransferable(selections);
        boolean bOK = (t != null);

        if(bOK) {
            
            Container root;
            if(m_dndContainer == null) {
                root = Utilities.GetTopmostContainer(this);
                if(root instanceof RootPaneContainer) {
                    root = ((RootPaneContainer) root).getContentPane();
                }
            } else {
                root = m_dndContainer;
            }
            // The control where the drag began is the drag source component; doDnDTracking and
            // acceptSource convert points from it into this container.
            Component sourceDndComponent = me.getComponent();
            DefaultTransferableDragSource source = new DefaultTransferableDragSource(
                sourceDndComponent, 
                Cursor.getPredefinedCursor(Cursor.HAND_CURSOR),
                Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR),
                t);

            TargetOrientedDragAndDropListener listener = new TargetOrientedDragAndDropListener();
            TargetOrientedDropTargetProvider provider = new TargetOrientedDropTargetProvider(
                root, null, TargetOrientedDropTargetProvider.ASNormal);

            DragAndDropCoordinator coordinator = new DragAndDropCoordinator(source, listener, provider);

            coordinator.start(me);
        }
    }

    // ----------------  TargetOrientedDropTarget Interface -----------------
    public boolean canAcceptSource(DragSource source, FindDropTargetData data) {
        // Read-only containers and sources that carry no Transferable are refused; otherwise the
        // model decides from the data.
        if (!m_bReadOnly && source instanceof TransferableDragSource) {
            Transferable t = ((TransferableDragSource) source).getTransferable();
            return  m_panelModel.canAcceptTransferable(t);
        }
        return false;
    }
    
    /**
     * Inserts at the spot under the drop point: the target control's value and the before or after
     * flag go to the model, which reports whether it took the data. With no controls the value
     * passed is null.
     */
    public boolean acceptSource(DragSource source, DroppedEvent event) {
        boolean bOK = false;
        if (!m_bReadOnly && source instanceof TransferableDragSource) {
            // - compute the last tracking point
            Point pointInsertData = SwingUtilities.convertPoint(
                source.getDnDComponent(), event.m_point, this);
            InsertLocation insertLocation = findInsertLocation(pointInsertData);

            Object objInsert = null;
            if (insertLocation.m_clauseControl != null) {
                objInsert = insertLocation.m_clauseControl.getValue();
            }
            bOK = m_panelModel.acceptTransferable(objInsert, insertLocation.m_bBefore,
                ((TransferableDragSource) source).getTransferable());
        }
        return  bOK;
    }

    /**
     * Clearing the last location means the first doDnDTracking draws the icon without erasing an
     * older one.
     */
    public void startDnDTracking(DragSource source, Point pointSourceMouse, int nModifiers) {
        if (m_iconInsert == null) {
            m_iconInsert = new InsertionIcon(getSize().height);
        }
        m_lastTrackingInsertLocation = null;
    }
    
    /**
     * Painting the icon again at the last location is how it is cleared, the same step
     * doDnDTracking uses before drawing a new one.
     */
    public void endDnDTracking(DragSource source, Point pointSourceMouse, int nModifiers) {
        // - Clear the previously drawn icon
        Graphics g = this.getGraphics();
        if (g != null) {
            Rectangle rect = getVisibleRect();
            g.setClip(rect.x, rect.y, rect.width, rect.height);
            paintInsertionIcon(g, m_lastTrackingInsertLocation);
        }
        m_lastTrackingInsertLocation = null;
    }
    

    /**
     * Returns early while the pointer stays at the same insertion spot, so the icon is not redrawn
     * on every motion event. The new location is saved only when a Graphics was obtained, so
     * nothing is tracked while the container has none.
     */
    public void doDnDTracking(DragSource source, Point pointSourceMouse, int nModifiers) {
        Point pointInsertData = SwingUtilities.convertPoint(source.getDnDComponent(), pointSourceMouse, this);
        InsertLocation insertLocation = findInsertLocation(pointInsertData);
        if (insertLocation.equals(m_lastTrackingInsertLocation)) {
            return;
        }
        
        // - ensure component is visible
        scrollComponentToVisible(insertLocation.m_clauseControl);

        Graphics g = this.getGraphics();
        if (g != null) {
            Rectangle rect = getVisibleRect();
            // Clipping to the visible rectangle keeps the direct painting inside the part shown in
            // a scroll pane viewport.
            g.setClip(rect.x, rect.y, rect.width, rect.height);

            // - Clear the previous insert icon
            paintInsertionIcon(g, m_lastTrackingInsertLocation);

            // - draw the insert icon
            paintInsertionIcon(g, insertLocation);
            
            // -- save this InsertLocation --
            m_lastTrackingInsertLocation = insertLocation;
        }
    }


    /**
     * Scans controls left to right and picks the first whose right edge is at or beyond the
     * point's x; points left of its middle insert before it, others after. Points past every
     * control insert after the last one, and with no controls the result has a null control.
     * Example: bounds x=100 and width 60 put the middle at 130, so x=120 gives before and x=140
     * gives after.
     */
    protected InsertLocation findInsertLocation(Point pointInsertData) {
        // - compute the before
        InsertLocation insertLocation =  new InsertLocation();

        int unselectedFieldCount = getClauseControlCount();
        for (int i = 0; i < unselectedFieldCount; i++) {
            ClauseControl clauseControl = getClauseControl(i);

            Rectangle rect = clauseControl.getBounds();
            
            if (pointInsertData.x > (rect.x + rect.width)) {
                continue;
            }
            
            insertLocation.m_clauseControl = clauseControl;
            int nMidThreshold = rect.x + rect.width / 2;
            if (pointInsertData.x < nMidThreshold) {
                insertLocation.m_bBefore = true;
            } else {
                insertLocation.m_bBefore = false;
            }
            break;
            
            
        }
        if (insertLocation.m_clauseControl == null && unselectedFieldCount > 0) {
            insertLocation.m_clauseControl = getClauseControl(unselectedFieldCount - 1);
            insertLocation.m_bBefore = false;
        }
        return insertLocation;
    }
    
    /**
     * The icon is anchored at the control's top-left for before and at its right edge for after;
     * with a null control it sits at (0,0). Nothing is painted when there is no location.
     */
    protected void paintInsertionIcon(Graphics g, InsertLocation insertLocation) {
        if (insertLocation == null) {
            return;
        }
        
        int nX = 0, nY = 0;
        
        if (insertLocation.m_clauseControl != null) {
            if (insertLocation.m_bBefore) {
                Rectangle rect = insertLocation.m_clauseControl.getBounds();
                nX = rect.x;
                nY = rect.y;
            } else {
                Rectangle rect = insertLocation.m_clauseControl.getBounds();
                nX = rect.x + rect.width;
                nY = rect.y;
            }
        } 


        m_iconInsert.paintIcon(this, g, nX, nY);
        
    }
    
    // ------- Scrollable interface ------------
    
    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    /**
     * Probes the point at the left edge of the view and at mid-height; returns 0 when no child is
     * there, such as in a gap or past the last control.
     */
    protected int getDefaultScrollBlockWidth(Rectangle visibleRect) {
        // - half the width of the component at the left edge of the view
        int pointYMiddle = visibleRect.y + visibleRect.height / 2;
        Component comp = getComponentAt(visibleRect.x, pointYMiddle);
        if (comp == null || comp == this) {
            return 0;
        }

        return comp.getSize().width / 2;
    }

    /**
     * Block and unit scrolling share one rule, moving by half of the control at the left edge.
     */
    public int getScrollableBlockIncrement(Rectangle visibleRect,
                                           int orientation,
                                           int direction) {
        return getScrollableUnitIncrement(visibleRect, orientation, direction);
    }

    /**
     * Example when scrolling left: a visible x of 30 and a 100-wide control at the left edge give
     * an increment of 50, which would pass 0, so it is cut to 30.
     */
    public int getScrollableUnitIncrement(Rectangle visibleRect,
                                          int orientation,
                                          int direction) {

        // - do not allow vertical scrolling
        if (orientation == SwingConstants.VERTICAL) {
            return 0;
        }
        
        // Used only for orientations other than horizontal and vertical, which return through the
        // check below.
        final int nDefaultHorizontalBlockSize = 10;
        int nIncrement = nDefaultHorizontalBlockSize;
        if (orientation != SwingConstants.HORIZONTAL) {
            return nIncrement;
        }

        // A negative direction scrolls left; at x=0 there is nothing further left.
        if (direction < 0) {
            // - block scrolling left
            if (visibleRect.x == 0) {
                return 0;
            }
            
            nIncrement = getDefaultScrollBlockWidth(visibleRect);
            int nPredicted = visibleRect.x - nIncrement;

            if (nPredicted < 0) {
                // - the difference is the amount you need to go
                nIncrement = visibleRect.x;
            }
        } else {
            int nWidth = (getSize()).width;
            
            // When the right edge of the view reaches the container's width there is nothing more
            // to the right.
            if (visibleRect.x + visibleRect.width >= nWidth) {
                return 0;
            }
            
            nIncrement = getDefaultScrollBlockWidth(visibleRect);
            
            // - scrolling right
            int nPredicted = visibleRect.x + nIncrement;
            if (nPredicted >= nWidth) {
                nIncrement = nWidth - visibleRect.width;
            }
        }
        return nIncrement;
    }

    /**
     * The height follows the viewport so the row never scrolls vertically, in line with the zero
     * vertical increment.
     */
    public boolean getScrollableTracksViewportHeight() {
        return true;
    }

    public boolean getScrollableTracksViewportWidth() {
        // Narrower than its viewport (empty, or few clauses), it fills the viewport's width, so
        // the whole panel row takes drops.
        return getParent() instanceof JViewport && getParent().getWidth() > getPreferredSize().width;
    }

    // ------------------------ Utility Scroll Methods  --------------
    

    public void scrollComponentToVisible(Component component) {
        // Does nothing for null, such as when findInsertLocation found no control.
        if (component == null) {
            return;
        }
    
        // Only a JViewport parent is handled, and only horizontal overflow triggers a scroll; the
        // vertical position is ignored.
        Container parentViewport = getParent();
        if (parentViewport instanceof JViewport) {
            // Component bounds are in this container's coordinates, the same space as the
            // viewport's view rectangle, so the two compare directly.
            Rectangle r = component.getBounds();
            Rectangle viewRect = ((JViewport)parentViewport).getViewRect();
            if (viewRect.x > r.x) {
                // - move left
                scrollRectToVisible(r);
            } else if (viewRect.x + viewRect.width < r.x + r.width) {
                // - move right
                scrollRectToVisible(r);
            }
            
        }
    }

    

    // ---------------- FocusListener Interface ------------------
    public void focusGained(FocusEvent fe) {
        // Temporary focus changes are ignored, so the flag and the scroll position stay as they
        // were.
        if (fe.isTemporary()) {
            return;
        }
        scrollComponentToVisible(fe.getComponent());
        // Redispatching as a focus event of the container lets its own focus listeners react when
        // a child control gains focus.
        processFocusEvent(new FocusEvent(this, fe.getID()));
        
        m_bHasFocus = true;
    }

    /**
     * Clears the flag and repaints the selected controls so they can draw without a focus box now
     * that hasFocus is false. Unlike focusGained, temporary losses are not filtered and no event
     * is redispatched.
     */
    public void focusLost(FocusEvent focusEvent) {

        m_bHasFocus = false;
        // - undraw the box
        Object[] selectedFields = m_selectionModel.getSelections();
        for (int i = 0; i < selectedFields.length; i++) {
            Object field = selectedFields[i];
            
            int nIndex = m_panelModel.getFieldIndex(field);
            if (nIndex != -1) {
                ClauseControl clauseControl = getClauseControl(nIndex);
                // The identity check makes sure the control at the model's index was built for
                // this exact field object.
                if (clauseControl.getValue() == field) {
                    clauseControl.repaint();
                }
            }
        }
    }

    /**
     * Reports whether a child control holds focus, as tracked by the focus listener methods,
     * instead of Swing's own focus state for this panel.
     */
    public boolean hasFocus() {
        return m_bHasFocus;
    }
    

    // ------------------ KeyListener Interface -------------------
    
    public void keyPressed(KeyEvent ke) {

        // Navigation keys are handled only when there is at least one control; the cut, copy and
        // paste handling below runs in every case.
        int fieldCount = getClauseControlCount();
        if (fieldCount > 0) {
            switch (ke.getKeyCode()) {
            case KeyEvent.VK_HOME: {
                // - jump to the first field cell
                ClauseControl clauseControl = getClauseControl(0);
                if (clauseControl.isFocusTraversable()
                    && !clauseControl.hasFocus()) {
                    clauseControl.requestFocus();
                }
                // Without Ctrl the value is selected, with Shift extending from the anchor; with
                // Ctrl only the focus moves and the selection stays as it is.
                if(!ke.isControlDown()) {
                    onValuePressed(clauseControl.getValue(),
                                   false,
                                   ke.isShiftDown());
                }
            }
            break;
            case KeyEvent.VK_END: {
                ClauseControl clauseControl = getClauseControl(fieldCount - 1);
                if (clauseControl.isFocusTraversable()
                    && !clauseControl.hasFocus()) {
                    clauseControl.requestFocus();
                }
                if(!ke.isControlDown()) {
                    onValuePressed(clauseControl.getValue(),
                               false,
                               ke.isShiftDown());
                }
            }
            break;
            // Space selects the focused control's value if it is not selected yet, with Ctrl
            // adding it and Shift extending a range. A selected value is left alone, since only a
            // release removes one.
            case KeyEvent.VK_SPACE: {
                if (ke.getComponent() instanceof ClauseControl) {
                    ClauseControl clauseControl = (ClauseControl) ke.getComponent();

                    if (!clauseControl.isSelected()) {
                        onValuePressed(clauseControl.getValue(),
                                       ke.isControlDown(),
                                       ke.isShiftDown());
                    }
                }
            }
            break;
            // Left moves to the previous control; nothing happens at index 0 or when the source is
            // not a child.
            case KeyEvent.VK_LEFT: {
                if (ke.getComponent() instanceof ClauseControl) {
                    ClauseControl clauseControl = (ClauseControl) ke.getComponent();
                    int nIndex = getClauseControlIndex(clauseControl);
                    if (nIndex >= 1) {
                        nIndex--;
                        clauseControl = getClauseControl(nIndex);
                        if (clauseControl.isFocusTraversable()
                            && !clauseControl.hasFocus()) {
                            clauseControl.requestFocus();
                        }
                        if(!ke.isControlDown()) {
                            onValuePressed(clauseControl.getValue(),
                                       false,
                                       ke.isShiftDown());
                        }
                    }
                }
            }
            break;
            // Right moves to the next control; an index of -1 means the source is not a child, and
            // the last control has no next one.
            case KeyEvent.VK_RIGHT: {
                if (ke.getComponent() instanceof ClauseControl) {
                    ClauseControl clauseControl = (ClauseControl) ke.getComponent();
                    int nIndex = getClauseControlIndex(clauseControl);
                    if (nIndex >= 0) {
                        nIndex++;
                        if (nIndex < fieldCount) {
                            clauseControl = getClauseControl(nIndex);
                            if (clauseControl.isFocusTraversable()
                                    && !clauseControl.hasFocus()) {
                                clauseControl.requestFocus();
                            }    
                            if(!ke.isControlDown()) {
                                onValuePressed(clauseControl.getValue(),
                                           false,
                                           ke.isShiftDown());
                            }
                        }
                    }
                }
            }
            break;
            }
        }

        // - then handle the cut/copy/paste keys
        if (m_keyListener == null) {
            // Created on the first key press and reused afterwards.
            m_keyListener = new DefaultCutPasteKeyListener(new SupportCutPasteImpl());
        }
        m_keyListener.keyPressed(ke);

        // The key event is redispatched with this container as its source, so the container's own
        // key listeners see keys pressed in any control.
        processKeyEvent(new KeyEvent(this, ke.getID(), ke.getWhen(), ke.getModifiers(),
                                     ke.getKeyCode(), ke.getKeyChar()));
    }
    
    public void keyReleased(KeyEvent ke) {
        // - ignore
    }

    public void keyTyped(KeyEvent ke) {
        // - ignore
    }
    
    
    /**
     * Completes a click after onValuePressed. With Ctrl, a value that was already selected before
     * the press is removed, while one added by that press stays. Without Ctrl or Shift, releasing
     * on one value of a multiple selection narrows the selection to that value, unless the press
     * just added it. m_obJustSelectedValue is cleared in every case.
     */
    protected void onValueReleased(Object value,
                                  boolean bExpand,
                                  boolean bRange) {
        if (value != null) {
            int nIndex = m_selectionModel.indexOf(value);
            boolean bInSelection = (nIndex >= 0);
            
            if (bExpand) {
                // ---- appending state ----
                // - unselect a value unless the press just selected it
                if (bInSelection && m_obJustSelectedValue != value) {
                    m_selectionModel.removeSelectionAt(nIndex);
                }

            } else {
                // ---- standard state ----
                if (!bRange) {
                    // Deferring this to the release lets a press on a selected value inside a
                    // multiple selection keep the whole selection for a drag that starts from it.
                    if ((m_selectionModel.getSelectionCount() > 1)
                        && bInSelection ) {
                        if (m_obJustSelectedValue != value) {
                            m_selectionModel.setSelection(value);
                        }
                    }
                }
            }
        }
        m_obJustSelectedValue = null;
        
    }

    /** - the last realized value that just happened to be selected.  A control
     * is released even if the mouse is dragged out of a cell.
     */
    protected Object m_obJustSelectedValue;
   
    /**
     * Applies a press from the mouse or keyboard. With Ctrl an unselected value is added and
     * remembered, and a selected one waits for the release. With Shift the run of controls between
     * the anchor, which is the first selection, and the value replaces the selection, anchor
     * first. Otherwise an unselected value replaces the selection, and a selected one is left for
     * onValueReleased.
     */
    protected void onValuePressed(Object value,
                                 boolean bExpand,
                                 boolean bRange) {

        boolean bInSelection = m_selectionModel.indexOf(value) >= 0;
        int nSelectionCount = m_selectionModel.getSelectionCount();
        
        if (bExpand) {
            // ---- appending state ----
            // - a value already selected is removed on the release
            if (!bInSelection) {
                m_selectionModel.addSelection(value);
                m_obJustSelectedValue = value;
            }

            return;
            
        } 
        
        if (bRange) {
            // ---- accumulate state ----
            if (nSelectionCount > 0) {
                // - the first selection is the anchor of the range
                Object anchor = m_selectionModel.getFirstSelection();
                int nRangeStartIndex = -1, nRangeEndIndex = -1;
                if (anchor != value) {
                    // Finds the positions of the value and the anchor in display order; whichever
                    // comes first starts the range and the other ends it.
                    int count = getClauseControlCount();
                    for (int i = 0; i < count; i++) {
                        ClauseControl clauseControl = getClauseControl(i);
                        if (clauseControl.getValue() == value || clauseControl.getValue() == anchor) {
                            if (nRangeStartIndex < 0) {
                                nRangeStartIndex = i;
                            } else {
                                nRangeEndIndex = i;
                                break;
                            }
                        }
                    }
                } else {
                    // - the anchor itself was pressed
                    m_selectionModel.addSelection(value);
                    
                    return;
                }
                
                // Both ends must be found, which holds only when the value and the anchor each
                // belong to a control in this row.
                Debug.ASSERT(nRangeStartIndex >= 0 && nRangeEndIndex >= 0);

                // Example: controls A B C D E with anchor D and value B give start 1, end 3 and
                // the values B C D.
                Object[] selectValues = new Object[nRangeEndIndex - nRangeStartIndex + 1];
                for (int i = nRangeStartIndex, j = 0; i <= nRangeEndIndex; i++, j++) {
                    ClauseControl clauseControl = getClauseControl(i);
                    selectValues[j] = clauseControl.getValue();
                }

                // - adjust the anchor to be first
                if (anchor == selectValues[selectValues.length - 1]) {
                    // - swap
                    Object tmp = selectValues[0];
                    // Only the two ends trade places, so B C D becomes D C B; the anchor stays
                    // first and later Shift presses keep extending from it.
                    selectValues[0] = anchor;
                    selectValues[selectValues.length - 1] = tmp;
                }
                
                // Clearing first and adding the range in one call replaces the selection;
                // listeners see an unselect and then a select.
                m_selectionModel.clearSelection();
                m_selectionModel.addSelections(selectValues);

            } else {
                // - no selection to anchor. 
                m_selectionModel.addSelection(value);
            }
            
        } else {
            // ---- standard state ----
            boolean bCanSetSelection = true;
            if (!bInSelection) {
                m_selectionModel.clearSelection();
                if (m_selectionModel.getSelectionCount() > 0) {
                    // - don't select on a clearing cancel operation
                    bCanSetSelection = false;
                }
            }

            // m_obJustSelectedValue marks the value as newly selected, so the matching release
            // does not undo it.
            if (bCanSetSelection && !bInSelection) {  
                m_selectionModel.addSelection(value);
                m_obJustSelectedValue = value;
            }
        }
    }

    /**
     * Insertion spot for a drop: the control next to the spot and whether the spot is before it.
     * equals compares the control by identity together with the flag, which lets doDnDTracking
     * skip unchanged spots.
     */
    class InsertLocation  {
        public ClauseControl m_clauseControl;
        public boolean m_bBefore;

        /**
         * Expects a non-null control; a location found in an empty container has none.
         */
        public String toString() {
            return "[clauseControl="
                + m_clauseControl.getValue().toString()
                + ", before="
                + m_bBefore
                + "]";
        }

        public boolean equals(Object o) {
            if (o instanceof InsertLocation) {
                InsertLocation il = (InsertLocation) o;
                if (il.m_clauseControl == m_clauseControl
                    && il.m_bBefore == m_bBefore) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }
    
    // ---------------------------- QFieldSelectionListener ----------------------------
    public void fieldSelected(QFieldSelectionEvent qfse) {
        // Marks and repaints the control of each newly selected field, skipping null entries. The
        // field's model index is used as its control index, which matches while the row mirrors
        // the model.
        Object[] fieldArray= qfse.getSelectedFields();

        for (int i = 0; i < fieldArray.length; i++) {
            Object field = fieldArray[i];
            if (field == null) {
                continue;
            }

            ClauseControl clauseControl = getClauseControl(m_panelModel.getFieldIndex(field));

            // The identity check confirms the control was built for exactly this field object.
            if (clauseControl.getValue() == field) {
                clauseControl.setSelected(true);
                clauseControl.repaint();
            }
        }
    }


    /**
     * Clears the selected look of each unselected field's control. Fields the model no longer
     * lists, or whose index is past the current controls, are skipped, since the row may already
     * have been rebuilt.
     */
    public void fieldUnselected(QFieldSelectionEvent qfse) {

        int nFieldCount = getClauseControlCount();
        if (nFieldCount == 0) {
            return;
        }
        
        Object[] field = qfse.getUnselectedFields();

        for (int i = 0; i < field.length; i++) {
            Object value = field[i];
                
            if (value == null) {
                continue;
            }

            int nIndex = m_panelModel.getFieldIndex(value);
            if (nIndex == -1 || nIndex >= nFieldCount) {
                // -- the selection is already rearranged. --
                continue;
            }
            
            ClauseControl clauseControl = getClauseControl(nIndex);
            if (clauseControl.getValue() == value) {
                clauseControl.setSelected(false);
                clauseControl.repaint();
            }
        }
    }
    
// ---------------------------- ISupportCutPaste ----------------------------

    class SupportCutPasteImpl implements ISupportCutPaste, ClipboardOwner {
        /**
         * Removes the selected fields, then selects the field just before the first removed one,
         * or the first field, clamped to the new count, and gives its control focus. Example:
         * fields A B C D with B and C selected leave A selected; with A selected, the new field 0,
         * B, is picked.
         */
        public void doDelete() {
            if (!canDelete()) {
                return;
            }
            Object[] selections = m_selectionModel.getSelections();
            if (selections.length > 0) {
                // -- remove field --
                m_selectionModel.removeSelections(selections);

                // The index is read before removeFields, while the first selected field is still
                // in the model.
                int nClipSelectionIndex = m_panelModel.getFieldIndex(selections[0]) - 1;

                if (nClipSelectionIndex < 0) {
                    nClipSelectionIndex = 0;
                }
                
                m_panelModel.removeFields(selections);

                int nFieldCount = m_panelModel.getFieldCount();
                if (nClipSelectionIndex >= nFieldCount) {
                    nClipSelectionIndex = nFieldCount - 1;
                }

                // A negative index here means the model is now empty, so nothing is selected.
                if (nClipSelectionIndex >= 0) {
                    m_selectionModel.addSelection(m_panelModel.getField(nClipSelectionIndex));
                }

                // - select the clip control
                if (m_selectionModel.getSelectionCount() > 0) {
                    Object selectedValue = m_selectionModel.getSelectionAt(0);

                    int nIndex = m_panelModel.getFieldIndex(selectedValue);
                    if (nIndex >= 0) {
                        // Focus goes to the control at the selected field's model index.
                        ClauseControl clauseControl = getClauseControl(nIndex);
                        if (clauseControl.isFocusTraversable()
                            && !clauseControl.hasFocus()) {
                            clauseControl.requestFocus();
                        }
                    }
                    
                }
            }
        }
        
        /**
         * Puts the Transferable the model builds from the whole selection on the clipboard, with
         * this object as owner; a null Transferable leaves the clipboard unchanged.
         */
        public void doCopy() {
            if (!canCopy()) {
                return;
            }

            Object[] selections = m_selectionModel.getSelections();
            Transferable tranferable = m_panelModel.getTransferable(selections);
            if (tranferable != null) {
                sm_Clipboard.setContents(tranferable, this);                
            }
        }

        /**
         * Inserts the clipboard data before the value of the focused control, or with a null
         * position when no control has focus. Afterwards focus moves to the control whose field is
         * equivalent to that value, if there is one.
         */
        public void doPaste() {
            if (!canPaste()) {
                return;
            }

            Transferable transferable = sm_Clipboard.getContents(this);
            if (transferable == null) {
                return;
            }
            
            Object objCenter = null;
            int clauseControlCount = getClauseControlCount();
            for ( int i = 0; i < clauseControlCount; i++ ) {
                ClauseControl clauseControl = getClauseControl(i);
                if ( clauseControl.hasFocus() ) {
                    objCenter = clauseControl.getValue(); 
                    break;
                }
            }

            // - the controller may or may not actually apply the change
            m_panelModel.acceptTransferable(objCenter, true, transferable);

            // The old value is searched for with isEquivalent rather than identity, as in
            // rearrangeClauses.
            if (objCenter != null) {
            
                int nSelectionIndex = -1;

                int fieldcount = m_panelModel.getFieldCount();
                for(int i = 0; i < fieldcount; i++) {
                    if(m_panelModel.isEquivalent(m_panelModel.getField(i), objCenter)) {
                        nSelectionIndex = i;
                        break;
                    }
                }
                
                if (nSelectionIndex >= 0) {
                    ClauseControl clauseControl = getClauseControl(nSelectionIndex);
                    
                    if (clauseControl.isFocusTraversable()
                        && !clauseControl.hasFocus()) {
                        clauseControl.requestFocus();
                    }
                }
            }
        }

        /**
         * Copies before deleting so the data reaches the clipboard while the selection still
         * exists; doCopy and doDelete each check their own condition again.
         */
        public void doCut() {
            if (!canCut()) {
                return;
            }
            doCopy();

            doDelete();
        }
        /**
         * Deleting needs an editable container and at least one selection.
         */
        public boolean canDelete() {

            int nSelectionCount = m_selectionModel.getSelectionCount();
        
            if(!m_bReadOnly
               && nSelectionCount > 0) {
                return true;
            }
            return false;
        }
        
        /**
         * Copying needs only a selection and is allowed even when read-only.
         */
        public boolean canCopy() {
            int nSelectionCount = m_selectionModel.getSelectionCount();
        
            if(nSelectionCount > 0) {
                return true;
            }
            return false;
        
        }
        
        public boolean canCut() {
            return (canCopy() && canDelete());
        }
        
        /**
         * The model decides whether it can take the clipboard's current contents.
         */
        public boolean canPaste() {

            if(m_bReadOnly) {
                return false;
            }
            Clipboard clipboard = sm_Clipboard;
            return m_panelModel.canAcceptTransferable(clipboard.getContents(this));
        }
        
        /**
         * Nothing is held that needs releasing when another owner replaces the contents.
         */
        public void lostOwnership(Clipboard clipboard,
                                  Transferable contents) {
        }
    }
    
}
