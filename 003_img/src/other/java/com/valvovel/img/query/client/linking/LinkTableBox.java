/*
 * Swing panel showing one linked table as a titled box over a scrolling field list, which the user
 * moves or resizes by dragging. A mouse press records which edge, corner or header was hit. The
 * first drag builds a DragAndDropCoordinator given this box as drop target provider and listener,
 * reaching findTarget and processDropped. Those route through dragMe and endDragMe into a drag
 * handler and the UIInterface. The handler exists only from the first dragMe until endDragMe.
 */
package com.valvovel.img.query.client.linking;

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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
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

class LinkTableBox extends JPanel
		implements DropTargetProvider, DragAndDropListener {
  public static final int SizeGap = 5;
  public static final Dimension MinSize = new Dimension(100, 30);
  public static final Dimension PrefSize = new Dimension(100, 130);

  /**
   * Width comes from the layout, height is fixed at MinSize.height (30); the preferred size below
   * does the same with 130.
   */
  public Dimension getMinimumSize() {
	Dimension dim = new Dimension(super.getMinimumSize());
	dim.height = MinSize.height;
	return dim;
  }

  public Dimension getPreferredSize() {
	Dimension dim = new Dimension(super.getPreferredSize());
	dim.height = PrefSize.height;
	return dim;
  }

  protected void processMouseEvent(MouseEvent e) {
	super.processMouseEvent(e);
	switch (e.getID()) {
	  case MouseEvent.MOUSE_PRESSED:
		// Stored because dragMe reads it when the first drag step creates the handler, so a press
		// must come before any drag.
		m_possibleDragKind = getDragKind(e.getPoint());
		m_uiInterface.moveComponentToFront(LinkTableBox.this);
		// focus on the list instead of this box
		m_list.clearSelection();
		m_list.requestFocus();
		break;
	  case MouseEvent.MOUSE_RELEASED:
		// Clearing it makes the first drag after the next press build a fresh coordinator.
		m_ddCoordinator = null;
		break;
	}
	if (e.isPopupTrigger()) {
	  m_containerInterface.popupRightMouseMenuFor(this, e.getPoint());
	}
  }

  protected void processMouseMotionEvent(MouseEvent e) {
	super.processMouseMotionEvent(e);
	switch (e.getID()) {
	  case MouseEvent.MOUSE_MOVED:
		// Zero is Cursor.DEFAULT_CURSOR; any other kind takes the cursor id the handler maps it
		// to.
		int kind = 0;
		int tKind = getDragKind(e.getPoint());
		// Over the header (move kind) keep the default cursor.
		if (tKind != 22) {
		  kind = RectangleDragHandler.KindToPredefinedCursorId(tKind);
		}
		setCursor(Cursor.getPredefinedCursor(kind));
		break;
	  case MouseEvent.MOUSE_DRAGGED:
		if (m_ddCoordinator == null) {
		  m_ddCoordinator =
				  new DragAndDropCoordinator(
						  new DefaultDragSource(LinkTableBox.this, null, null),
						  LinkTableBox.this,
						  LinkTableBox.this);
		  m_ddCoordinator.start(e);
		}
		break;
	}
  }

  // Given the fieldItemIdx, return the y offset to the source component
  // (this) for the specified field item.
  public int getFieldYOffset(int fieldItemIdx, BooleanPtr ensureVisibility) {
	// indexToLocation gives the row's top-left in list coordinates, and SizeGap (5) is added
	// before clamping. Example: view rect y 40, height 60, row at y 10 gives 15, raised to 40, and
	// ensureVisibility is set true. A row at y 60 gives 65, left as is, and false.
	Point pt = m_list.indexToLocation(fieldItemIdx);
	pt.y += SizeGap;
	if (ensureVisibility != null) {
	  boolean fixed = false;
	  Container container = m_list.getParent();
	  if (container != null && container instanceof JViewport) {
		Rectangle rect = ((JViewport)container).getViewRect();
		// clamp the point into the visible part of the list
		if (pt.y < rect.y) {
		  pt.y = rect.y;
		  fixed = true;
		}
		else if (pt.y > rect.y + rect.height) {
		  pt.y = rect.y + rect.height;
		  fixed = true;
		}
	  }
	  ensureVisibility.set(fixed);
	}
	// Converting to box coordinates counts the header height and the scroll position.
	return SwingUtilities.convertPoint(m_list, pt, LinkTableBox.this).y;
  }

  public int getFieldYOffset(LinkFieldInfoInterface field,
							 BooleanPtr ensureVisibility) {
	return getFieldYOffset(m_list.findFieldItemIdx(field), ensureVisibility);
  }

  public void processDropped(DroppedEvent e) {
	// e.m_accept becomes the commit flag passed to the handler's endDrag.
	endDragMe(e.m_accept);
  }

  public DropTarget findTarget(FindDropTargetData e) {
	JComponent comp = m_uiInterface.getContainerComponent();
	Point autoscrollPoint = null;
	// Autoscroll only when the box is not totally visible in the container.
	if (m_rectDragHandler != null && m_rectDragHandler.m_ensureVisibility) {
	  autoscrollPoint = DragAndDropCoordinator.Scrolling(e.m_source,
														 e.m_point, comp,
														 10);
	}
	// When scrolling produced a point, the box follows it and the event gets the handler's drag
	// point; otherwise the box follows the mouse.
	if (autoscrollPoint != null) {
	  dragMe(autoscrollPoint);
	  e.m_autoscrollPoint = m_rectDragHandler.getDragPoint();
	}
	else {
	  dragMe(e.m_point);
	}
	Rectangle bounds = getBounds();
	// On the first call the handler was just created by dragMe. Once the box is seen partly
	// hidden, the flag stays true until endDragMe drops the handler, so autoscroll continues for
	// the rest of the drag.
	if (!m_rectDragHandler.m_ensureVisibility) {
	  m_rectDragHandler.m_ensureVisibility =
			  !Utilities.IsTotallyVisible(comp, bounds);
	}

	// The box never offers a drop target; it only moves while dragged.
	return null;
  }

  public String toString() {
	return m_linkTableInfo.toString();
  }

  LinkTableBoxContainerInterface m_containerInterface;

  LinkTableBox(LinkTableInfoInterface linkTableInfo,
			   UIInterface uiInterface,
			   LinkTableBoxContainerInterface containerInterface) {
	m_uiInterface = uiInterface;
	m_linkTableInfo = linkTableInfo;
	m_containerInterface = containerInterface;
	setLayout(new BorderLayout());
	m_header = new JLabel(m_linkTableInfo.toString());
	m_header.setHorizontalAlignment(SwingConstants.CENTER);
	add(m_header, BorderLayout.NORTH);
	m_list = new LinkTableFieldList(m_linkTableInfo,
									m_containerInterface,
									uiInterface);
	JScrollPane scrollPane = new JScrollPane(m_list);
	// Each scroll repaints the whole container, since offsets from getFieldYOffset shift as the
	// viewport moves.
	scrollPane.getViewport().addChangeListener(new ChangeListener() {
	  public void stateChanged(ChangeEvent e) {
		((Component)m_uiInterface.getContainerComponent()).repaint();
	  }
	});
	add(scrollPane, BorderLayout.CENTER);
	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  int m_possibleDragKind;

  // The kind is horizKind + 10 * vertKind, each being 1, 2 or 3;
  // 22 (the header) means moving the whole box.
  int getDragKind(Point pt) {
	// Example for a 100 by 130 box: point (2, 128) gives horizKind 1 and vertKind 3, so 31; an
	// interior point gives 2 + 20 = 22. The half-size tests stop a narrow box matching both edges:
	// with width 8, x 4 fails both and stays 2.
	if (m_header.getBounds().contains(pt)) {
	  return 22;
	}
	else {
	  Dimension size = getSize();
	  int horizKind = 2;
	  int vertKind = 2;
	  if (pt.x < SizeGap && pt.x < size.width / 2) {
		horizKind = 1;
	  }
	  else if (pt.x > size.width - SizeGap && pt.x > size.width / 2) {
		horizKind = 3;
	  }
	  if (pt.y < SizeGap && pt.y < size.height / 2) {
		vertKind = 1;
	  }
	  else if (pt.y > size.height - SizeGap && pt.y > size.height / 2) {
		vertKind = 3;
	  }
	  return horizKind + 10 * vertKind;
	}
  }

  static class LinkBoxRectangleDragHandler extends RectangleDragHandler {
	boolean m_ensureVisibility;
	LinkBoxRectangleDragHandler(Rectangle objRect, Point pt, int kind) {
	  super(objRect, pt, kind, MinSize);
	}
  }

  LinkBoxRectangleDragHandler m_rectDragHandler;

  // Begin or continue dragging us at the specified pt.
  Point dragMe(Point pt) {
	// The first call only captures the bounds and the pressed drag kind and has the UI prepare.
	// Movement starts with the second call, from the rectangle the handler returns.
	if (m_rectDragHandler == null) {
	  Rectangle objRect = getBounds();
	  m_rectDragHandler =
			  new LinkBoxRectangleDragHandler(objRect, pt,
											  m_possibleDragKind);
	  m_uiInterface.prepareDragComponent(this);
	}
	else {
	  Rectangle pinnedRect = m_rectDragHandler.drag(pt);
	  m_uiInterface.dragComponent(this, pinnedRect);
	}
	return null;
  }

  void endDragMe(boolean commit) {
	// Needs the handler made by dragMe; clearing it lets the next drag start fresh.
	Rectangle pinnedRect = m_rectDragHandler.endDrag(commit);
	m_uiInterface.endDragComponent(this, pinnedRect);
	m_rectDragHandler = null;
  }

  UIInterface m_uiInterface;
  LinkTableInfoInterface m_linkTableInfo;
  JLabel m_header;
  LinkTableFieldList m_list;

  DragAndDropCoordinator m_ddCoordinator;

  LinkTableFieldList getLinkTableFieldList() {
	return m_list;
  }

  /**
   * Method to get the table field list.
   *
   * @return LinkTableFieldList field list
   */
  LinkTableFieldList getTableFieldList() {
	return m_list;
  }
}
