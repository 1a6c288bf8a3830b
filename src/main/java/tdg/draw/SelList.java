package tdg.draw;

import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import tdg.JGraphType;
import tdg.NumberFormatCallBack;
import tdg.Perspective;
import tdg.TDGNumberFormat;
import tdg.VC;
import tdg.event.TDGEventManager;
import tdg.net.TDGRelativeURL;

/**
 * Methods for storing and displaying a Detectible Object that has mouse focus.
 *
 */
@SuppressWarnings("serial")
public class SelList implements Serializable {

	/**
	 * A constant that is defined for the Selection Mode. This mode is used to
	 * disable selection assignment.
	 *
	 * @see #SELMODE_SINGLE
	 * @see #add(Graphics, Point, boolean, boolean, int, VC)
	 * @see tdg.PerspectiveBase#setSelectionEnable(int)
	 */
	public static final int SELMODE_NONE = 0;

	/**
	 * A constant that is defined for the Selection Mode. This mode is used to
	 * indicate that the selection will be single.
	 *
	 * @see #SELMODE_NONE
	 * @see #add(Graphics, Point, boolean, boolean, int, VC)
	 * @see tdg.PerspectiveBase#setSelectionEnable(int)
	 */
	public static final int SELMODE_SINGLE = 1;

	/**
	 * A constant that is defined for the Selection Mode. This mode is used to
	 * indicate that the selection will affect all series or groups that contain
	 * data.
	 *
	 * @see #SELMODE_NONE
	 * @see #add(Graphics, Point, boolean, boolean, int, VC)
	 * @see tdg.PerspectiveBase#setSelectionEnable(int)
	 */
	public static final int SELMODE_ALLIFDATA = 2;

	/**
	 * A constant that is defined for the Selection Mode. This mode is used to
	 * indicate that the selection will affect all series or groups.
	 *
	 * @see #SELMODE_NONE
	 * @see #add(Graphics, Point, boolean, boolean, int, VC)
	 * @see tdg.PerspectiveBase#setSelectionEnable(int)
	 */
	public static final int SELMODE_ALL = 3;

	/**
	 * A constant that is defined for the Selection Mode. This mode is used to
	 * indicate that the selection will be single. It is used for zooming with a
	 * single point.
	 */
	public static final int SELMODE_ZOOM_POINT = 4;

	/**
	 * A constant that is defined for the Selection Mode. This mode is used to
	 * indicate that the selection will be single. It is used for zooming with a
	 * bounding rectangle.
	 */
	public static final int SELMODE_ZOOM_RECT = 5;

	/** Size of handles in pixels */
	private static final int HANDLE_SIZE = 5;

	/** Minimum with for a selection box when resizing. */
	private static final int BOX_SIZE_MIN = 10;

	/**
	 * Current drag action, set by mouseDown and read by drag, cancel and up.
	 */
	private static final int ACTION_NONE = 0;
	private static final int ACTION_RESIZE = 1;
	private static final int ACTION_MOVE = 2;
	private static final int ACTION_BARRESIZE = 3;

	/**
	 * Indices into m_rHandles.
	 */
	private static final int LEFT_TOP = 0;
	private static final int TOP = 1;
	private static final int RIGHT_TOP = 2;
	private static final int RIGHT = 3;
	private static final int RIGHT_BOTTOM = 4;
	private static final int BOTTOM = 5;
	private static final int LEFT_BOTTOM = 6;
	private static final int LEFT = 7;

	private Vector m_selList;

	private int m_nCurrentItem; // Used to navigate through selList

	/**
	 * Press offset that keeps the pointer at the same spot relative to the dragged handle or
	 * group.
	 */
	private Point m_DeltaPos;

	private int m_nActiveHandle;
	private Rectangle[] m_rHandles;
	private Rectangle m_rOriginalPos;
	private int m_nAction;

	/**
	 * Union of the movable selected objects' destination bounds while moving.
	 */
	private Rectangle m_rSelBounds;
	/**
	 * Offset of each movable object from the corner of m_rSelBounds, and its original destination
	 * bounds; both are indexed over movable objects only.
	 */
	private Vector m_MovingOriginalDelta;
	private Vector m_MovingOriginal;

	/**
	 * Data value and destination y of the bar resize line; m_nOriginalResizeCoord is the starting
	 * y.
	 */
	private double m_nResizeValue;
	private boolean m_bDragged;
	private int m_nResizeCoord;
	private int m_nOriginalResizeCoord;
	private int m_nBaseCoord;

	private Perspective m_Perspective;

	/**
	 * Basic empty constructor.
	 *
	 * @param perspective
	 *            Perspective to which selection is associated.
	 */
	public SelList(Perspective perspective) {
		m_Perspective = perspective;
		m_selList = new Vector(10);
		m_nCurrentItem = 0; // resets object
		// -1 means no active handle; m_rHandles stays null until the first hiliteWithHandles call.
		m_nActiveHandle = -1;
	}

	/**
	 * Given a virtual coordinate, this routine will add detectable objects found
	 * there to the selection list.
	 *
	 * @param g
	 *            Graphics object to be used to hilete selected objects
	 * @param point
	 *            Point to be used to detect objects
	 * @param shiftDown
	 *            Shift down -- used for PC shift key detection
	 * @param relatedSelection
	 *            If <b>true</b>, then related objects are also added to the
	 *            selection.
	 * @param mode
	 *            Selection mode of this perspective. Mode can be SELMODE_NONE,
	 *            SELMODE_SINGLE, SELMODE_ALLIFDATA, or SELMODE_ALL.
	 *            These constants are defined in this class.
	 * @param vc
	 *            View Coordinate object
	 *
	 * @return Returns <b>true</b> if an object was found at the point, and
	 *         <b>false</b> if a hit did not occur.
	 *
	 * @see #SELMODE_NONE
	 * @see #SELMODE_SINGLE
	 * @see #SELMODE_ALLIFDATA
	 * @see #SELMODE_ALL
	 * @see tdg.PerspectiveBase#setSelectionEnable(int)
	 */
	public boolean add(Graphics g, Point point, boolean shiftDown, boolean relatedSelection, int mode, VC vc) {
		// The point is in virtual coordinates; mouseDown converts with destToVirt before calling.
		if (mode == SelList.SELMODE_NONE) {
			return (false);
		}

		// Seek the DetObj based on hit point
		DetObj detObj = m_Perspective.getDetectiv().findNodeOf(point.x, point.y, vc);
		if (detObj != null) {
			add(g, detObj, shiftDown, relatedSelection, mode, vc);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Add a detectible object to the selection list.
	 *
	 * @param g
	 *            Graphics object to be used to hilite selected objects
	 * @param detObj
	 *            DetObj to be added to the selection list
	 * @param shiftDown
	 *            Shift down -- used for PC shift key detection
	 * @param relatedSelection
	 *            If <b>true</b>, then related objects are also added to the
	 *            selection.
	 * @param mode
	 *            Selection mode of this perspective. Mode can be SELMODE_NONE,
	 *            SELMODE_SINGLE, SELMODE_ALLIFDATA, or SELMODE_ALL.
	 *            These constants are defined in this class.
	 * @param vc
	 *            View Coordinate object
	 *
	 *
	 * @see #SELMODE_NONE
	 * @see #SELMODE_SINGLE
	 * @see #SELMODE_ALLIFDATA
	 * @see #SELMODE_ALL
	 * @see tdg.PerspectiveBase#setSelectionEnable(int)
	 */
	public void add(Graphics g, DetObj detObj, boolean shiftDown, boolean relatedSelection, int mode, VC vc) {
		// Matching level used to find related objects
		int matching;
		// The matching level passed to isSelRelated follows the coloring: 3 by height, 2 by group,
		// otherwise 1.
		if (m_Perspective.isColorByHeight()) {
			matching = 3;
		} else if (m_Perspective.isColorByGroup()) {
			matching = 2;
		} else {
			matching = 1;
		}

		switch (mode) {
		case SELMODE_SINGLE: {
			// A drill-down takes the place of selection: nothing is cleared or added.
			if (drillDown(detObj)) {
				return;
			}
			// Pressing an object that is already selected leaves the selection and its hilite
			// unchanged, so the press can go on to start a move.
			if (isInList(detObj))
				return;

			// Selected object is not in list. Deselect current
			clear(g, vc);

			// Add selected object to list and hilite
			m_selList.addElement(detObj);
			hiliteDetObj(g, detObj, vc);
			break;
		}
		case SELMODE_ALL:
		case SELMODE_ALLIFDATA: {
			if (drillDown(detObj)) {
				return;
			}
			// In this mode an object that is not series related clears the selection and selects
			// nothing.
			if ((mode == (SELMODE_ALLIFDATA)) && !(detObj.getIdentID().isSeriesRelated())) {
				clear(g, vc);
				return;
			}

			if (isInList(detObj))
				return;

			// With shift held the new objects are appended to the current selection.
			if (!shiftDown) {
				// Clear existing list and hilite
				clear(g, vc);
			}

			if (relatedSelection) {
				// Add the selected object itself
				m_selList.addElement(detObj);
				hiliteDetObj(g, detObj, vc);

				// Add all objects related to the selected one
				int cnt = 0;
				Enumeration e = m_Perspective.getDetectiv().getList();
				while (e.hasMoreElements()) {
					DetObj dobj = (DetObj) e.nextElement();
					// The object itself was added just above; skipping it keeps it from being
					// added twice.
					if (detObj.equals(dobj)) {
						cnt++;
						continue;
					}
					if (dobj.isDetectable() == true) {
						if (detObj.isSelRelated(dobj, matching)) {
							m_selList.addElement(dobj);
							hiliteDetObj(g, dobj, vc);
						}
					}
				}
			} else {
				// Add selected object to list and hilite
				m_selList.addElement(detObj);
				hiliteDetObj(g, detObj, vc);
			}
			// Listeners are notified only in these modes; single selection does not send this
			// event.
			TDGEventManager.notifyPerspectiveListener(m_Perspective, 3959, null);

			break;
		}
		case SelList.SELMODE_NONE: {
			// do nothing for this case
			break;
		}
		default: {
			break;
		}
		}
	}

	/**
	 * Rebuilds the list of <code>DetObj</code>s that are currently selected
	 * from the current detectable objects, keeping those that are equal to a
	 * previously selected object.
	 */
	public void calc() {
		// Copy the current select list
		Vector vectSel = m_selList;
		// Entries are replaced by the current objects equal to them. Entries with no equal current
		// object are dropped, and one matching several objects adds each. The hilite is not
		// redrawn and the navigation cursor is not reset.
		m_selList = new Vector(vectSel.size());

		Enumeration selEnum = vectSel.elements();
		while (selEnum.hasMoreElements()) {
			DetObj selDetID = (DetObj) selEnum.nextElement();

			int cnt = 0;

			// Seek the associated object
			Enumeration e = m_Perspective.getDetectiv().getList();
			while (e.hasMoreElements()) {
				DetObj detObj = (DetObj) e.nextElement();
				if (selDetID.equals(detObj)) {
					// Found the matching one, so add it to the list
					m_selList.addElement(detObj);
					cnt++;
				}
			}
		}
	}

	/**
	 * Clears the current selection as well as removing the hilite. Used to
	 * clear selection when visualization changes take place.
	 *
	 * @param g
	 *            Graphics object that was used to hilite selected objects
	 * @param vc
	 *            View Coordinate object
	 */
	public void clear(Graphics g, VC vc) {
		// Turn off hilite for all objects in the list
		Enumeration e = m_selList.elements();
		while (e.hasMoreElements()) {
			DetObj detObj = (DetObj) e.nextElement();
			// Under XOR this removes the hilite only if g, vc and the object's bounds match those
			// used when it was drawn.
			hiliteDetObj(g, detObj, vc);
		}

		// Clear list
		m_selList.removeAllElements();
	}

	/**
	 * Drill down event.
	 *
	 * @param detObj
	 *            DetObj who's URL will be used.
	 *
	 * @return If a drill-down event takes place, return <b>true</b>, else return
	 *         <b>false</b>.
	 */
	private boolean drillDown(DetObj detObj) {
		boolean bRet = false;
		URL urlNew = null;

		String url;
		String urlTarget;

		try {
			url = m_Perspective.getURL(detObj.getIdentID());
			// A null or empty URL means no drill-down; a malformed one is logged and treated the
			// same way.
			urlNew = (url == null) || (url.length() == 0) ? null : TDGRelativeURL.getURL(m_Perspective, url);
		} catch (MalformedURLException ex) {
			System.out.println("Bad URL Seed = " + m_Perspective.getURL(detObj.getIdentID()));
			urlNew = null;
		}

		urlTarget = m_Perspective.getURLTarget(detObj.getIdentID());
		if ((urlNew != null) && (urlNew.toString().length() != 0)) {
			// Returns true only in an applet with an applet context; otherwise the press goes on
			// to normal selection.
			if (m_Perspective.isApplet()) {
				AppletContext appletContext = m_Perspective.getApplet().getAppletContext();

				if (appletContext != null) {
					// Ask the applet context to show the URL
					if ((urlTarget == null) || (urlTarget.length() == 0)) {
						appletContext.showDocument(urlNew);
					} else {
						appletContext.showDocument(urlNew, urlTarget);
					}
					bRet = true;
				}
			}
		}
		return bRet;
	}

	/**
	 * Searches for the first DetObj that contains the location (x,y) in its
	 * bounding rectangle.
	 *
	 * @param x
	 *            X- world coordinate
	 * @param y
	 *            Y- world coordinate
	 * @param vc
	 *            View Coordinate object
	 *
	 * @return The DetObj corresponding to the point.
	 */
	private DetObj findNodeOf(int x, int y, VC vc) {
		DetObj foundDetObj = null;

		// Searches only the selection, returning the first hit in list order.
		Enumeration e = m_selList.elements();
		while ((foundDetObj == null) && e.hasMoreElements()) {
			DetObj detObj = (DetObj) e.nextElement();
			if (detObj.isPointInObj(x, y, vc)) {
				foundDetObj = detObj;
			}
		}
		return (foundDetObj);
	}

	/**
	 * Returns the first DetObj object in the selection list.
	 *
	 * @return The first DetObj in the selection list.
	 */
	public DetObj firstDetObjElement() {
		// Reset handle to the beginning of the selection list
		m_nCurrentItem = 0;

		DetObj detObj = null;
		if (hasMoreElements()) {
			detObj = (DetObj) m_selList.elementAt(m_nCurrentItem);
		}
		return detObj;
	}

	/**
	 * Returns the first <code>IdentObj</code> in the series list.
	 *
	 * @return The first <code>IdentObj</code> in the series list.
	 */
	public IdentObj firstElement() {
		// Reset handle to the beginning of the selection list
		m_nCurrentItem = 0;

		IdentObj identObj = null;
		if (hasMoreElements()) {
			identObj = ((DetObj) m_selList.elementAt(m_nCurrentItem)).getIdentID();
		}

		if (identObj != null) {
			// Create a new identified object and copy all, but the last
			// parameter
			identObj = new IdentObj(identObj.getObjectID(), identObj.getSeriesID(), identObj.getGroupID(),
					identObj.getStackID(), IdentObj.MISC_NA);
		}

		return identObj;
	}

	/**
	 * Used to navigate the series list starting with the first element, and then
	 * moving forward.
	 *
	 * @return Returns <b>true</b> if another item is present, <b>false</b> if
	 *         no more items are present
	 */
	public boolean hasMoreElements() {
		// One cursor serves both DetObj and IdentObj navigation; mouseDown calls firstElement and
		// firstDetObjElement, which reset it.
		return (m_nCurrentItem < m_selList.size());
	}

	/**
	 * Hilite all Detectible Objects that are in the selection list.
	 *
	 * @param g
	 *            Graphics object to be used to hilete selected objects
	 * @param vc
	 *            View Coordinate object
	 */
	public void hilite(Graphics g, VC vc) {
		Enumeration e = m_selList.elements();
		while (e.hasMoreElements()) {
			DetObj detObj = (DetObj) e.nextElement();
			hiliteDetObj(g, detObj, vc);
		}
	}

	private void hiliteDetObj(Graphics g, DetObj detObj, VC vc) {
		// The branch taken must be the same when drawing and erasing, so the movable flag and move
		// setting must not change while an object is hilited.
		if ((detObj.isMoveable() == false) || (m_Perspective.getSelectionEnableMove() == false)) {
			detObj.hilite(g, vc);
		} else {
			hiliteWithHandles(g, detObj, vc);
		}
	}

	/**
	 * Hilite the yellow bar that is used to resize bar charts.
	 *
	 * @param g
	 *            Graphics object to be used to hilite selected objects
	 * @param detObj
	 *            DetObj to hilite
	 * @param vc
	 *            View Coordinate object
	 */
	public void hiliteResizer(Graphics g, DetObj detObj, VC vc) {
		Rectangle rect = vc.virtToDest(detObj.getBounds());
		// XOR drawing: the same coordinate and value drawn twice erase each other. Every change to
		// m_nResizeCoord or m_nResizeValue is therefore preceded by an erasing call with the old
		// values.
		g.setXORMode(Color.yellow);
		// The line starts at the bar's right edge and is HANDLE_SIZE pixels long; the label sits 7
		// pixels right of the bar and 4 below the line.
		g.drawLine(rect.x + rect.width, m_nResizeCoord, rect.x + rect.width + HANDLE_SIZE, m_nResizeCoord);
		g.setFont(new Font("Geneva", Font.PLAIN, 14));

		String val = TDGNumberFormat.toString(m_Perspective, TDGNumberFormat.FORMAT_CURRENCY, m_nResizeValue, "");
		// A registered number format callback replaces the default formatting of the label.
		if (m_Perspective.isNumberFormatCallBack()) {
			m_Perspective.getNumberFormatCallBack().setState(NumberFormatCallBack.DATA_LABEL, detObj.getSeriesID(),
					detObj.getGroupID(), null, -3);
			val = m_Perspective.getNumberFormatCallBack().toString(m_nResizeValue);
		}
		g.drawString(val, rect.x + rect.width + 7, m_nResizeCoord + 4);
		g.setPaintMode();
	}

	protected void hiliteWithHandles(Graphics g, DetObj detObj, VC vc) {
		Rectangle rect = vc.virtToDest(detObj.getLooseBounds());
		// Drawing is in XOR mode, so a second call with the same rectangle erases the handles.
		// Callers pair calls around every bounds change, and clear() relies on this to remove the
		// hilite.
		g.setXORMode(Color.yellow);

		int left = rect.x - HANDLE_SIZE / 2;
		int mid1 = rect.x + (rect.width - HANDLE_SIZE / 2) / 2;
		int right = rect.x + rect.width + 1 - HANDLE_SIZE / 2 - 1;

		int bottom = rect.y + rect.height + 1 - HANDLE_SIZE / 2 - 1;
		int mid2 = rect.y + (rect.height - HANDLE_SIZE) / 2;
		int top = rect.y - HANDLE_SIZE / 2;

		int handleSize = HANDLE_SIZE / 2;

		// Handle rectangles are rebuilt on every call and mouseDown hit-tests against them, so
		// they always describe the last object drawn with handles. Example with x=100, width=40,
		// y=50, height=20: left=98, mid1=119, right=138, top=48, mid2=57, bottom=68, each 5 by 5.
		m_rHandles = new Rectangle[8];
		m_rHandles[LEFT_TOP] = new Rectangle(left, top, HANDLE_SIZE, HANDLE_SIZE);
		m_rHandles[TOP] = new Rectangle(mid1, top, HANDLE_SIZE, HANDLE_SIZE);
		m_rHandles[RIGHT_TOP] = new Rectangle(right, top, HANDLE_SIZE, HANDLE_SIZE);
		m_rHandles[RIGHT] = new Rectangle(right, mid2, HANDLE_SIZE, HANDLE_SIZE);
		m_rHandles[RIGHT_BOTTOM] = new Rectangle(right, bottom, HANDLE_SIZE, HANDLE_SIZE);
		m_rHandles[BOTTOM] = new Rectangle(mid1, bottom, HANDLE_SIZE, HANDLE_SIZE);
		m_rHandles[LEFT_BOTTOM] = new Rectangle(left, bottom, HANDLE_SIZE, HANDLE_SIZE);
		m_rHandles[LEFT] = new Rectangle(left, mid2, HANDLE_SIZE, HANDLE_SIZE);

		for (int i = 0; i < 8; ++i) {
			g.fillRect(m_rHandles[i].x, m_rHandles[i].y, m_rHandles[i].width, m_rHandles[i].height);
		}

		// Handles have been drawn, now draw a hilited rectangle around the
		// rectange
		// taking into account the width of the handles.

		// Top Left to Top Right
		g.drawLine(rect.x + handleSize + 1, rect.y, mid1 - handleSize + 1, rect.y);
		g.drawLine(mid1 + HANDLE_SIZE, rect.y, right - handleSize + 1, rect.y);
		// Bottom Left to Bottom Right
		g.drawLine(rect.x + handleSize + 1, rect.y + rect.height, mid1 - handleSize + 1, rect.y + rect.height);
		g.drawLine(mid1 + HANDLE_SIZE, rect.y + rect.height, right - handleSize + 1, rect.y + rect.height);
		// Left Top to Left Middle
		g.drawLine(rect.x, top + HANDLE_SIZE, rect.x, mid2 - handleSize + 1);
		g.drawLine(rect.x, mid2 + HANDLE_SIZE, rect.x, bottom - handleSize + 1);
		// Right Top to Right Middle
		g.drawLine(rect.x + rect.width, top + HANDLE_SIZE, rect.x + rect.width, mid2 - handleSize + 1);
		g.drawLine(rect.x + rect.width, mid2 + HANDLE_SIZE, rect.x + rect.width, bottom - handleSize + 1);
		g.setPaintMode();
	}

	/**
	 * Tests to see if the selection list is empty.
	 *
	 * @return Returns <b>true</b> if empty, otherwise returns <b>false</b>.
	 */
	public boolean isEmpty() {
		return (m_selList.size() == 0);
	}

	/**
	 * Returns the number of items in the selection list.
	 *
	 * @return The number of items in the selection list.
	 */
	public int size() {
		return m_selList.size();
	}

	private boolean isInList(DetObj detObj) {
		// Uses equals, so a different instance equal to a selected object counts as selected.
		boolean bFound = false;

		Enumeration e = m_selList.elements();
		while (e.hasMoreElements()) {
			DetObj element = (DetObj) e.nextElement();
			if (element.equals(detObj)) {
				bFound = true;
			}
		}
		return (bFound);
	}

	/**
	 * Tests to see if a hit occurs at a point on the Detectible Object.
	 *
	 * @param x
	 *            X- world coordinate
	 * @param y
	 *            Y- world coordinate
	 * @param vc
	 *            View Coordinate object
	 *
	 * @return <b>true</b> if the point hits within the object, <b>false</b> if
	 *         not.
	 */
	public boolean isSelected(int x, int y, VC vc) {
		// True only for a point on an object that is already selected.
		DetObj obj = findNodeOf(x, y, vc);
		return (obj != null);
	}

	/**
	 * Handle all actions in response to a mouse down event (including moving
	 * and resize).
	 *
	 * @param g
	 *            Graphics object to be used to hilete selected objects
	 * @param point
	 *            Point where the mouse was pressed
	 * @param shiftDown
	 *            Shift down -- used for PC shift key detection. Successive
	 *            selections are only allowed when <i>shiftDown</i> is
	 *            <b>true</b>.
	 * @param relatedSelection
	 *            If <b>true</b>, then related objects should also be added to
	 *            the selection.
	 * @param resizeBar
	 *            Resizing bars is enabled.
	 * @param vc
	 *            View Coordinate object
	 */
	public void mouseDown(Graphics g, Point point, boolean shiftDown, boolean relatedSelection, boolean resizeBar,
			VC vc) {

		int selEnable = m_Perspective.getSelectionEnable();
		boolean selEnableMove = m_Perspective.getSelectionEnableMove();

		// Reset first so that a press that starts nothing leaves drag, cancel and up with nothing
		// to do.
		m_nAction = ACTION_NONE;
		if (selEnable == SELMODE_NONE) {
			return;
		}

		if (selEnableMove && (m_selList.size() == 1)) {
			DetObj obj = (DetObj) m_selList.elementAt(0);
			if (obj.isMoveable() == true) {
				for (int i = 0; i < 8; ++i) {
					// Hit-tests the handles from the latest hiliteWithHandles call, which, with
					// one movable object selected, belong to that object.
					if ((m_rHandles[i]).contains(point.x, point.y) == true) {
						m_nActiveHandle = i;
						m_rOriginalPos = vc.virtToDest(obj.getBounds());
						// Press offset from the handle origin plus half a handle, e.g. a handle at
						// x=98 and a press at x=100 give 100-98+2=4.
						m_DeltaPos = new Point(point.x - (m_rHandles[i]).x + HANDLE_SIZE / 2,
								point.y - (m_rHandles[i]).y + HANDLE_SIZE / 2);
						m_nAction = ACTION_RESIZE;
						// Returning here starts a resize without touching the selection.
						return;
					}
				}
			}
		}

		// Check to see if the point hits a DetObj
		add(g, vc.destToVirt(point), shiftDown, relatedSelection, selEnable, vc);

		JGraphType graphType = m_Perspective.getJGraphType();

		// Bar resize needs exactly one selected item and every graph condition here; otherwise the
		// press falls through to move handling.
		if ((m_Perspective.getResizeBarMode()) && (resizeBar) && (m_selList.size() == 1) &&
				(m_Perspective.getJGraphType().getOrientation() == 2) && ((firstElement().getObjectID() == 277) || (firstElement().getObjectID() == 259)) &&
		             (!graphType.isDualY()) && (!graphType.isBipolar())
		             && (graphType.isRiserBar()) && (graphType.isScalingAbs()))
		{

			// Both coordinates start at the bar's current data value; the original is kept so that
			// dragging away from the bar can snap back to it.
			m_nOriginalResizeCoord = m_nResizeCoord = vc.virtToDestY(m_Perspective.getDataCoord(firstElement()));

			// Put up the bar that shows where the window will be sized
			hiliteResizer(g, firstDetObjElement(), vc);

			m_nAction = ACTION_BARRESIZE;
			m_bDragged = false;
		} else if (selEnableMove && !m_selList.isEmpty()) {
			Enumeration e = m_selList.elements();
			while (e.hasMoreElements()) {
				DetObj obj = (DetObj) e.nextElement();
				Rectangle rect = vc.virtToDest(obj.getLooseBounds());
				if (rect.contains(point.x, point.y) == true) {
					if (obj.isMoveable() == true) {
						// Only the first movable selected object under the point starts a move;
						// the whole movable selection then moves with it.
						m_rOriginalPos = new Rectangle(rect.x, rect.y, rect.width, rect.height);
						m_nAction = ACTION_MOVE;
						m_DeltaPos = new Point(point.x - rect.x, point.y - rect.y);
						break;
					}
				}
			}

			if (m_nAction == ACTION_MOVE) {
				// m_rSelBounds becomes the union of the destination bounds of all movable selected
				// objects. It is not null after the loop, since a movable object contained the
				// point.
				m_rSelBounds = null;

				m_MovingOriginalDelta = new Vector();
				m_MovingOriginal = new Vector();

				Enumeration e1 = m_selList.elements();
				while (e1.hasMoreElements()) {
					DetObj obj = (DetObj) e1.nextElement();
					if (obj.isMoveable() == true) {
						Rectangle rect = vc.virtToDest(obj.getBounds());
						if (m_rSelBounds != null) {
							m_rSelBounds = m_rSelBounds.union(rect);
						} else {
							m_rSelBounds = new Rectangle(rect.x, rect.y, rect.width, rect.height);
						}
					}
				}
				m_rOriginalPos = new Rectangle(m_rSelBounds.x, m_rSelBounds.y, m_rSelBounds.width, m_rSelBounds.height);
				m_DeltaPos = new Point(point.x - m_rSelBounds.x, point.y - m_rSelBounds.y);

				// Offsets and originals are stored only for movable objects, in list order.
				// mouseDrag and cancelMoveDrag walk the list with the same filter, so the
				// selection must not change during a drag.
				Enumeration e2 = m_selList.elements();
				while (e2.hasMoreElements()) {
					DetObj obj = (DetObj) e2.nextElement();
					if (obj.isMoveable() == true) {
						Rectangle rect = vc.virtToDest(obj.getBounds());
						m_MovingOriginalDelta.addElement(new Point(rect.x - m_rSelBounds.x, rect.y - m_rSelBounds.y));
						m_MovingOriginal.addElement(rect);
					}
				}
			}
		}
	}

	/**
	 * Handles a mouse drag: resizes or moves the selected objects, or tracks
	 * the bar resize line.
	 *
	 * @param g
	 *            Graphics object to be used to hilete selected objects
	 * @param p
	 *            Destination coordinate of the mouse
	 * @param vc
	 *            View Coordinate object
	 */
	public void mouseDrag(Graphics g, Point p, VC vc) {
		DetObj obj;

		if (m_nAction == ACTION_RESIZE) {
			obj = (DetObj) m_selList.elementAt(0);
			Rectangle rectOriginalVirt = obj.getBounds();

			Rectangle rectOriginal = vc.virtToDest(rectOriginalVirt);

			IdentObj id = new IdentObj(1);
			Rectangle back = vc.virtToDest(m_Perspective.getRect(id));
			// Erases handles at the old bounds; the matching call after setBounds draws them at
			// the new ones.
			hiliteWithHandles(g, obj, vc);

			// Left top, middle, or bottom
			if ((m_nActiveHandle == LEFT) || (m_nActiveHandle == LEFT_TOP) || (m_nActiveHandle == LEFT_BOTTOM)) {
				int newWidth = (p.x + (m_rHandles[m_nActiveHandle].width - m_DeltaPos.x)) - rectOriginal.x;
				// The left edge is kept at least 1 pixel inside the background rectangle, and the
				// min below keeps the remaining width at least BOX_SIZE_MIN destination pixels.
				int left = Math.max(rectOriginal.x + newWidth, back.x + 1) - rectOriginal.x;

				int leftVirt = Math.min(rectOriginal.width - BOX_SIZE_MIN, left);
				leftVirt = vc.destToVirtWidth(leftVirt);

				rectOriginalVirt.x += leftVirt;
				rectOriginalVirt.width -= leftVirt;
			}
			// Right top, middle, or bottom
			else if ((m_nActiveHandle == RIGHT_TOP) || (m_nActiveHandle == RIGHT) || (m_nActiveHandle == RIGHT_BOTTOM)) {
				int newWidth = (p.x - m_rHandles[m_nActiveHandle].width + m_DeltaPos.x) - rectOriginal.x;
				int right = Math.min(rectOriginal.x + newWidth, back.x + back.width - 1) - rectOriginal.x;
				// Width is at least BOX_SIZE_MIN, and the right edge is at most 1 pixel inside the
				// background's right edge.
				rectOriginalVirt.width = vc.destToVirtWidth(Math.max(BOX_SIZE_MIN, right));
			}

			// Top left, middle, or right
			if ((m_nActiveHandle == TOP) || (m_nActiveHandle == LEFT_TOP) || (m_nActiveHandle == RIGHT_TOP)) {
				int newHeight = p.y + (m_rHandles[m_nActiveHandle].height - m_DeltaPos.y) - rectOriginal.y;
				int bottom = Math.max(rectOriginal.y + newHeight, back.y + 1) - rectOriginal.y;
				// Top handles change only the height; y is left as is.
				int bottomVirt = vc.destToVirtHeight(Math.min(rectOriginal.height - BOX_SIZE_MIN, bottom));
				rectOriginalVirt.height -= bottomVirt;
			}
			// Bottom left, middle, or right
			else if ((m_nActiveHandle == BOTTOM) || (m_nActiveHandle == LEFT_BOTTOM)
					|| (m_nActiveHandle == RIGHT_BOTTOM)) {
				int newHeight = p.y + m_rHandles[m_nActiveHandle].height - m_DeltaPos.y - rectOriginal.y;

				int posNew = Math.min(rectOriginal.y + newHeight, back.y + back.height - 1) - rectOriginal.y;
				posNew = vc.destToVirtHeight(Math.max(BOX_SIZE_MIN, posNew));

				// y moves by the same amount the height grows, so y + height stays fixed; e.g.
				// y=200, height=50, posNew=80 gives y=170.
				rectOriginalVirt.y -= (posNew - rectOriginalVirt.height);
				rectOriginalVirt.height = posNew;
			}
			obj.setBounds(rectOriginalVirt);
			hiliteWithHandles(g, obj, vc);
		} else if (m_nAction == ACTION_MOVE) {
			IdentObj id = new IdentObj(1);
			Rectangle back = vc.virtToDest(m_Perspective.getRect(id));

			int x = p.x - m_DeltaPos.x;
			int y = p.y - m_DeltaPos.y;

			// The group is clamped to the background horizontally. The right-edge clamp is applied
			// last, so it wins when the group is wider than the space. Example: back.x=0,
			// width=500, group width 100, x=450 gives min(550, 499) - 100 = 399.
			int xOffset = Math.max(x, back.x + 1);
			int xLimit = back.x + back.width - 1;
			xOffset = Math.min(xOffset + m_rSelBounds.width, xLimit) - m_rSelBounds.width;

			// Vertically the top is only kept at 1 or more, while the bottom stays 1 pixel above
			// the background's bottom edge.
			int yOffset = Math.max(y, 1);
			int yLimit = back.y + back.height - 1;
			yOffset = Math.min(yOffset + m_rSelBounds.height, yLimit) - m_rSelBounds.height;

			m_rSelBounds.x = xOffset;
			m_rSelBounds.y = yOffset;

			int id2 = 0;
			Enumeration e2 = m_selList.elements();
			while (e2.hasMoreElements()) {
				obj = (DetObj) e2.nextElement();
				if (obj.isMoveable() == true) {
					Rectangle rectOriginalVirt = obj.getBounds();
					Rectangle rectOriginal = vc.virtToDest(rectOriginalVirt);

					hiliteWithHandles(g, obj, vc);

					// Each object keeps its offset from the group's corner, so relative positions
					// do not drift.
					rectOriginal.x = (m_rSelBounds.x + ((Point) m_MovingOriginalDelta.elementAt(id2)).x);
					rectOriginal.y = (m_rSelBounds.y + ((Point) m_MovingOriginalDelta.elementAt(id2)).y);

					Rectangle newRect = vc.destToVirt(rectOriginal);

					// Only the position is converted. Width and height are copied from the old
					// virtual bounds, so rounding in the conversion cannot resize the object.
					newRect.width = rectOriginalVirt.width;
					newRect.height = rectOriginalVirt.height;

					obj.setBounds(newRect);
					hiliteWithHandles(g, obj, vc);

					id2++;
				}
			}
		} else if (m_nAction == ACTION_BARRESIZE) {
			// Erase the previous hilite
			hiliteResizer(g, firstDetObjElement(), vc);
			Rectangle bound = vc.virtToDest(m_Perspective.getFrameRect(true));

			// Clamps the caller's point in place to the frame rectangle.
			if (p.y < bound.y) {
				p.y = bound.y;
			} else if (p.y > bound.y + bound.height) {
				p.y = bound.y + bound.height - 1;
			}

			Rectangle bar = vc.virtToDest(firstDetObjElement().getBounds());
			int range = vc.virtToDestWidth(1000);

			// Moving more than the destination width of 1000 virtual units to either side of the
			// bar restores the original coordinate and value, which lets a drag be abandoned.
			if ((p.x < bar.x - range) || (p.x > bar.x + bar.width + range)) {
				m_nResizeCoord = m_nOriginalResizeCoord;
				m_nResizeValue = m_Perspective.getDataFromCoord(firstElement(), vc.destToVirtY(m_nResizeCoord));
			} else {
				m_nResizeCoord = p.y;
				m_nResizeValue = m_Perspective.getDataFromCoord(firstElement(), vc.destToVirtY(m_nResizeCoord));
			}

			hiliteResizer(g, firstDetObjElement(), vc);
			// mouseUp writes data only when this is set.
			m_bDragged = true;
		}
	}

	/**
	 * Cancels the current resize, move or bar resize and restores the original
	 * state.
	 *
	 * @param g
	 *            Graphics object to be used to hilete selected objects
	 * @param vc
	 *            View Coordinate object
	 */
	public void cancelMoveDrag(Graphics g, VC vc) {
		DetObj obj;

		if (m_nAction == ACTION_RESIZE) {
			obj = (DetObj) m_selList.elementAt(0);
			hiliteWithHandles(g, obj, vc);
			// Restores from the destination rectangle captured at mouseDown, converted back to
			// virtual.
			Rectangle rect = vc.destToVirt(m_rOriginalPos);
			obj.setBounds(rect);
			hiliteWithHandles(g, obj, vc);
		} else if (m_nAction == ACTION_MOVE) {
			int id = 0;
			Enumeration e2 = m_selList.elements();
			while (e2.hasMoreElements()) {
				obj = (DetObj) e2.nextElement();
				if (obj.isMoveable() == true) {
					Rectangle rectOriginal = vc.virtToDest(obj.getBounds());

					hiliteWithHandles(g, obj, vc);

					// id counts only movable objects, matching the order used to fill
					// m_MovingOriginal.
					Rectangle newRect = vc.destToVirt(((Rectangle) m_MovingOriginal.elementAt(id)));

					obj.setBounds(newRect);
					hiliteWithHandles(g, obj, vc);

					id++;
				}
			}
		} else if (m_nAction == ACTION_BARRESIZE) {
			// Erase the previous hilite
			hiliteResizer(g, firstDetObjElement(), vc);
			// No data value is written; only the line is erased.
			m_bDragged = false;
		}

		// With ACTION_NONE a following mouseUp does nothing.
		m_nAction = ACTION_NONE;
	}

	/**
	 * Notifies the SelList that the mouse up event occured. Unhilites resizing.
	 *
	 * @param g
	 *            Graphics object to be used to hilete selected objects
	 * @param vc
	 *            View Coordinate object
	 */
	public void mouseUp(Graphics g, VC vc) {
		if (m_nAction == ACTION_RESIZE) {
			DetObj obj = (DetObj) m_selList.elementAt(0);
			Rectangle rect = vc.virtToDest(obj.getBounds());
			// Bounds are saved only when the destination rectangle changed, so a press on a handle
			// without dragging stores nothing.
			if (!rect.equals(m_rOriginalPos)) {
				m_Perspective.setRect(obj.getIdentID(), obj.getBounds());
				// For this object id a resize also turns off automatic legend layout and sets
				// orientation 0; a move only turns off automatic layout.
				if (obj.getIdentID().getObjectID() == 12) {
					m_Perspective.setLegendAutomatic(false);
					m_Perspective.setLegendOrient(0);
				}
			}
		} else if (m_nAction == ACTION_MOVE) {
			Enumeration e2 = m_selList.elements();
			while (e2.hasMoreElements()) {
				DetObj obj = (DetObj) e2.nextElement();
				if (obj.isMoveable() == true) {
					m_Perspective.setRect(obj.getIdentID(), obj.getBounds());
					if (obj.getIdentID().getObjectID() == 12) {
						m_Perspective.setLegendAutomatic(false);
					}
				}
			}
		} else if (m_nAction == ACTION_BARRESIZE) {
			// Erase the previous hilite
			hiliteResizer(g, firstDetObjElement(), vc);

			// A press without a drag leaves the data unchanged.
			if (m_bDragged) {
				m_Perspective.setDataValue(firstElement(), m_nResizeValue);
			}
		}
	}

	/**
	 * Used to navigate the selection list.
	 *
	 * @return Returns the next Detectible object in the list or null if there is
	 *         no next item
	 */
	public DetObj nextDetObjElement() {
		DetObj detObj = null;
		// The cursor is advanced before the check, so past the end it keeps growing and each call
		// returns null until a first... call resets it.
		m_nCurrentItem++; // Move forward to the next item
		if (hasMoreElements()) {
			detObj = (DetObj) m_selList.elementAt(m_nCurrentItem);
		}

		return detObj;
	}

	/**
	 * Returns the next <code>IdentObj</code> in the series list.
	 *
	 * @return The next <code>IdentObj</code> in the series list.
	 */
	public IdentObj nextElement() {
		IdentObj identObj = null;

		m_nCurrentItem++;
		if (hasMoreElements()) {
			DetObj detObj = (DetObj) m_selList.elementAt(m_nCurrentItem);
			identObj = detObj.getIdentID();
		}

		if (identObj != null) {
			// Create a new identified object and copy all, but the last
			// parameter
			identObj = new IdentObj(identObj.getObjectID(), identObj.getSeriesID(), identObj.getGroupID(),
					identObj.getStackID(), IdentObj.MISC_NA);
		}

		return identObj;
	}

	/**
	 * Tests to see if a hit occurs at a point. This method does not add to the
	 * selection list, but simply returns what object was hit without hiliting
	 * that object. This method can be used in response to a mouse-down event to
	 * see if any action needs to occur.
	 *
	 * @param p
	 *            Location of the test, c.f. mouse cursor.
	 * @param vc
	 *            View Coordinate object
	 *
	 * @return The Detectible Object at point <code>(x,y)</code>
	 */
	public DetObj testMouseDown(Point p, VC vc) {

		DetObj detObj = null;

		if (m_Perspective.getSelectionEnable() == SELMODE_NONE) {
			return detObj;
		}

		// Convert to virtual coordinates
		Point point = vc.destToVirt(p);

		// Seek the object at the point
		detObj = m_Perspective.getDetectiv().findNodeOf(point.x, point.y, vc);
		return detObj;
	}
}
