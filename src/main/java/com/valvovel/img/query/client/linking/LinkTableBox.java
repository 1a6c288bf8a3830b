/*
 * A Swing panel that shows a table's name above a scrollable list of its fields, and that the user
 * can move or resize by dragging the panel. A mouse press records from getDragKind whether the
 * pointer is in the header or interior (move) or on an edge band (resize). The first drag event
 * then starts a DragAndDropCoordinator with this box as both the drop-target provider and the
 * listener. When the coordinator calls findTarget, the box moves itself through dragMe, which
 * builds a LinkBoxRectangleDragHandler on its first call and hands new bounds to UIInterface after
 * that. processDropped ends the gesture through endDragMe. getFieldYOffset gives a field row's y
 * position in box coordinates, clamped to the visible part of the list.
 */
package com.valvovel.img.query.client.linking;

import com.valvovel.img.query.client.lib.awt.ThinBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.linking.dnd.DefaultDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.DragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.DropTarget;
import com.valvovel.img.query.client.linking.dnd.DropTargetProvider;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.RectangleDragHandler;
import com.valvovel.img.query.client.linking.dnd.Utilities;
import com.valvovel.img.query.client.linking.model.LinkFieldInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkTableInfoInterface;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

//========================================================================
class LinkTableBox extends JPanel implements DropTargetProvider,
                                             DragAndDropListener
//========================================================================
{
	LinkTableInfoInterface m_linkTableInfo;

	UIInterface m_uiInterface;
	LinkTableBoxContainerInterface m_containerInterface;
	/**
	 * Set on each mouse press and read only when dragMe creates the handler, so it fixes whether
	 * the whole drag moves the box or resizes one edge.
	 */
	int m_possibleDragKind;

	JLabel m_header;
	LinkTableFieldList m_list;

	/**
	 * Non-null from the first drag event until mouse release, so only one coordinator is started
	 * per gesture.
	 */
	DragAndDropCoordinator m_ddCoordinator;
	/**
	 * Exists from the first dragMe call until endDragMe clears it.
	 */
	LinkBoxRectangleDragHandler m_rectDragHandler;

	//------------------------------------------------------------------------------------
	static class LinkBoxRectangleDragHandler extends RectangleDragHandler
	//------------------------------------------------------------------------------------
	{
		/**
		 * Once set during a drag, findTarget autoscrolls the parent and moves the box to the
		 * scrolled point.
		 */
		boolean m_ensureVisibility;

		LinkBoxRectangleDragHandler(Rectangle currentRectangle, Point currentPoint, int dragKind)
		{
			super (currentRectangle, currentPoint, dragKind, MinSize);
		}
	}


	/**
	 * Width in pixels of the edge band that counts as a resize zone in getDragKind;
	 * getFieldYOffset also adds it to a row's y position.
	 */
	public static final int SizeGap = 5;

	//------------------------------------------------------------------------------------
	public static final Dimension MinSize = new Dimension(100, 30);
	/**
	 * Only the height of PrefSize is used, to fix the preferred height.
	 */
	public static final Dimension PrefSize = new Dimension(100, 130);
	//------------------------------------------------------------------------------------

	public static CompoundBorder sm_windowsScrollPaneBorder;

	//------------------------------------------------------------------------------------
	LinkTableBox(LinkTableInfoInterface linkTableInfo,
	                      UIInterface uiInterface,
	                      LinkTableBoxContainerInterface containerInterface)
	//------------------------------------------------------------------------------------
	{
		m_uiInterface = uiInterface;
		m_linkTableInfo = linkTableInfo;
		m_containerInterface = containerInterface;

		setLayout(new BorderLayout());

		m_header = new JLabel(m_linkTableInfo.toString());
		m_header.setHorizontalAlignment(JLabel.CENTER);
		m_header.setBorder(new EmptyBorder(1, 4, 1, 4));
		add(m_header, BorderLayout.NORTH);

		m_list = new LinkTableFieldList(m_linkTableInfo, m_containerInterface, uiInterface);
		// Created once and shared by every box, because the field is static.
		if (sm_windowsScrollPaneBorder == null)
		{
			ThinBevelBorder edge = ThinBevelBorder.createLoweredBorder();
			EmptyBorder gap = new EmptyBorder(2, 2, 2, 2);
			sm_windowsScrollPaneBorder = new CompoundBorder(gap, edge);
		}

		WindowsScrollPane scrollpane = new WindowsScrollPane(m_list);
		scrollpane.setBorder(sm_windowsScrollPaneBorder);
		scrollpane.getViewport().addChangeListener(

			// Tell the UI to repaint, when the viewport changes.
			new ChangeListener()
			{
				public void stateChanged(ChangeEvent e)
				{
					m_uiInterface.getContainerComponent().repaint();
				}
			}
		);
		add(scrollpane, BorderLayout.CENTER);

		// Lets processMouseEvent and processMouseMotionEvent receive events even when no mouse
		// listener is registered.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	//------------------------------------------------------------------------------------
	public Dimension getMinimumSize()
	//------------------------------------------------------------------------------------
	{
		// Keeps the width from the layout but pins the minimum height to MinSize.height (30).
		Dimension dim = new Dimension(super.getMinimumSize());
		dim.height = MinSize.height;
		return dim;
	}

	//------------------------------------------------------------------------------------
	public Dimension getPreferredSize()
	//------------------------------------------------------------------------------------
	{
		Dimension dim = new Dimension(super.getPreferredSize());
		dim.height = PrefSize.height;
		return dim;
	}

	//------------------------------------------------------------------------------------
	protected void processMouseEvent(MouseEvent event)
	//------------------------------------------------------------------------------------
	{
		super.processMouseEvent(event);
		int id = event.getID();
		if (id == MouseEvent.MOUSE_PRESSED)
		{
			m_possibleDragKind = getDragKind(event.getPoint());
			
			m_uiInterface.moveComponentToFront(this);
			// Any field selection is dropped whenever the box itself is pressed.
			m_list.clearSelection();
			m_list.requestFocus();
		}
		else if (id == MouseEvent.MOUSE_RELEASED)
		{
			// Clearing the coordinator here lets the next drag start a new one.
			m_ddCoordinator = null;
		}

		// Checked on both press and release, because the event that counts as a popup trigger
		// depends on the platform.
		if (event.isPopupTrigger())
			m_containerInterface.popupRightMouseMenuFor(this, event.getPoint());
	}

	//------------------------------------------------------------------------------------
	protected void processMouseMotionEvent(MouseEvent event)
	//------------------------------------------------------------------------------------
	{
		super.processMouseMotionEvent(event);
		int id = event.getID();
		if (id == MouseEvent.MOUSE_MOVED)
		{
			int dragKind = getDragKind(event.getPoint());
			int cursorId = Cursor.DEFAULT_CURSOR;
			// The plain-move zone from getDragKind keeps the default cursor instead of a resize
			// cursor.
			if (dragKind != RectangleDragHandler.KindMove)
				cursorId = RectangleDragHandler.KindToPredefinedCursorId(dragKind);
			setCursor(Cursor.getPredefinedCursor(cursorId));
		}
		else if (   id == MouseEvent.MOUSE_DRAGGED
		         && m_ddCoordinator == null)
		{
			// Start drag and drop
			//
			DefaultDragSource ddSource = new DefaultDragSource(this, null, null);
			// The box acts as both the provider and the listener, so findTarget and processDropped
			// receive this drag.
			m_ddCoordinator = new DragAndDropCoordinator(ddSource, this, this);
			m_ddCoordinator.start(event);
		}
	}

	//------------------------------------------------------------------------------------
	public int getFieldYOffset(int fieldIdx, BooleanPtr isClippedPtr)
	//------------------------------------------------------------------------------------
	{
		// The point is in the list's own coordinates.
		Point ptScreen = m_list.indexToLocation(fieldIdx);
		ptScreen.y += SizeGap;

		if (isClippedPtr != null)
		{
			boolean isClipped = false;
			Container parent = m_list.getParent();
			// Example: a view rectangle at y 40 with height 100, and a row at y 20. The y becomes
			// 25, which is below 40, so it is set to 40 and reported as clipped. A row at 150
			// gives 155, which is past 140, so it is set to 140.
			if (parent != null && parent instanceof JViewport)
			{
				JViewport viewport = (JViewport)parent;
				Rectangle viewRect = viewport.getViewRect();
				if (ptScreen.y < viewRect.y)
				{
					ptScreen.y = viewRect.y;
					isClipped = true;
				}
				else if (ptScreen.y > viewRect.y + viewRect.height)
				{
					ptScreen.y = viewRect.y + viewRect.height;
					isClipped = true;
				}
			}
			isClippedPtr.set(isClipped);
		}

		// Converts the possibly clamped point from list coordinates to box coordinates.
		Point ptTable = SwingUtilities.convertPoint(m_list, ptScreen, this);
		return ptTable.y;
	}
	//------------------------------------------------------------------------------------
	public int getFieldYOffset(LinkFieldInfoInterface linkFieldInfo, BooleanPtr isClippedPtr)
	//------------------------------------------------------------------------------------
	{
		int fieldIdx = m_list.findFieldItemIdx(linkFieldInfo);
		return getFieldYOffset(fieldIdx, isClippedPtr);
	}

	//------------------------------------------------------------------------------------
	public void processDropped(DroppedEvent evt)
	//------------------------------------------------------------------------------------
	{
		// Passes on whether the drop was accepted, so endDragMe can keep or reject the new bounds.
		endDragMe(evt.m_accept);
	}

	//------------------------------------------------------------------------------------
	public DropTarget findTarget(FindDropTargetData findData)
	//------------------------------------------------------------------------------------
	{
		// We support drag and drop. (Moving).
		//
		JComponent parent = m_uiInterface.getContainerComponent();
		Point parentScrollPoint = null;
		{
			// Autoscrolling starts only after the box has once left the visible area during this
			// drag.
			if (   m_rectDragHandler != null
			    && m_rectDragHandler.m_ensureVisibility)
			{
				parentScrollPoint = DragAndDropCoordinator.Scrolling(
					findData.m_source, findData.m_point, parent, 10);
			}
		}

		if (parentScrollPoint != null)
		{
			// When the parent scrolled, the box follows the scrolled point, and that handler's
			// drag point is reported back as the autoscroll point.
			dragMe(parentScrollPoint);

			// Add the artificial offset and bias of how the scrollpane was "scrolled".
			//
			findData.m_autoscrollPoint = m_rectDragHandler.getDragPoint();
		}
		else
		{
			dragMe(findData.m_point);
		}

		// dragMe has just run, so m_rectDragHandler is non-null here. The flag is turned on the
		// first time the moved bounds are not wholly visible, and it stays on until endDragMe
		// drops the handler.
		Rectangle bounds = getBounds();
		if (   ! m_rectDragHandler.m_ensureVisibility
			    && ! Utilities.IsTotallyVisible(parent, bounds))
		{
			m_rectDragHandler.m_ensureVisibility = true;
		}

		// Never offers a drop target, so dragging only moves or resizes the box.
		return null;
	}

	//------------------------------------------------------------------------------------
	public String toString()
	//------------------------------------------------------------------------------------
	{
		// Same text as the header label.
		return m_linkTableInfo.toString();
	}

	//------------------------------------------------------------------------------------
	LinkTableFieldList getLinkTableFieldList()
	//------------------------------------------------------------------------------------
	{
		return m_list;
	}

	//------------------------------------------------------------------------------------
	int getDragKind(Point point)
	//------------------------------------------------------------------------------------
	{
		// The horizontal zone (1 = left edge, 2 = middle, 3 = right edge) is the units digit,
		// the vertical zone (1 = top edge, 2 = middle, 3 = bottom edge) the tens digit.
		// 22 (the header or the interior) means a plain move.

		Rectangle headerRect = m_header.getBounds();
		// The header always means a plain move, even on its edges.
		if (headerRect.contains(point))
			return RectangleDragHandler.KindMove;

		Dimension size = getSize();
		int xKind = 2;
		int yKind = 2;

		// A zone counts as an edge only if the point is also on that side of the centre, so a box
		// narrower than two bands does not get two overlapping edges. Example: in a 100×130 box
		// the point (3, 128) gives xKind 1 and yKind 3, which makes 31, the bottom-left corner.
		if (point.x < SizeGap && point.x < size.width / 2) xKind = 1;
		else if (point.x > size.width - SizeGap && point.x > size.width / 2) xKind = 3;

		if (point.y < SizeGap && point.y < size.height / 2) yKind = 1;
		else if (point.y > size.height - SizeGap && point.y > size.height / 2) yKind = 3;

		return xKind + 10 * yKind;
	}

	//------------------------------------------------------------------------------------
	Point dragMe(Point pointParent)
	//------------------------------------------------------------------------------------
	{
		// The first call only records the current bounds, the point and the kind from the press.
		// Every later call computes new bounds from the handler and passes them to the UI.
		if (m_rectDragHandler == null)
		{
			Rectangle bounds = getBounds();
			m_rectDragHandler = new LinkBoxRectangleDragHandler(
				bounds, pointParent, m_possibleDragKind);
			m_uiInterface.prepareDragComponent(this);
		}
		else
		{
			Rectangle newBounds = m_rectDragHandler.drag(pointParent);
			m_uiInterface.dragComponent(this, newBounds);
		}

		// Always returns null.
		return null;
	}

	//------------------------------------------------------------------------------------
	void endDragMe(boolean accept)
	//------------------------------------------------------------------------------------
	{
		// Needs a handler from an earlier dragMe call. Clearing it afterwards makes the next drag
		// start from fresh bounds.
		Rectangle newBoxRect = m_rectDragHandler.endDrag(accept);
		m_uiInterface.endDragComponent(this, newBoxRect);
		m_rectDragHandler = null;
	}

	//------------------------------------------------------------------------------------
	LinkTableFieldList getTableFieldList()
	//------------------------------------------------------------------------------------
	{
		// Returns the same list as getLinkTableFieldList.
		return m_list;
	}
}
