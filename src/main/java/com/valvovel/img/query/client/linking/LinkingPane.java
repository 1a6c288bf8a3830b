/*
 * Shows the tables of a linking model as draggable boxes on a layered pane and draws the links
 * between their fields as lines on the pane's background. Edits never change the pane directly:
 * deleting, creating or dropping tables sends a request to the model, and the model's change event
 * makes the pane rebuild its boxes and recompute its size. Link selection is kept as a pair of
 * indices, a link index and a link-line index, into the model's current link list. Painting, mouse
 * hit-testing and the linked-table check all go through one walker over every line of every link.
 * Auto-arrange assigns each table a column (hop) by following links from tables nothing links to,
 * then places the tables column by column.
 */
package com.valvovel.img.query.client.linking;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.DragSource;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTarget;
import com.valvovel.img.query.client.linking.dnd.Utilities;
import com.valvovel.img.query.client.linking.model.LinkFieldInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkTableInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkingChangeEvent;
import com.valvovel.img.query.client.linking.model.LinkingChangeListener;
import com.valvovel.img.query.client.linking.model.LinkingInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkingModelInterface;
import com.valvovel.img.query.client.linking.model.LinkingRequest;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import com.valvovel.img.query.client.ui.dialogs.SimpleObjectSelectDialog;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

// The viewport to display link. It displays a set of link table boxes,
// link lines among those boxes.
// The link table boxes actually are java components and all
// "link endpoints" stuff happen on them.
// The link lines are just lines drawn on the panel's background,
// so technically, they are "hit" tested in the LinkingPane's
// processMouseEvent().
public class LinkingPane extends JLayeredPane implements
	Scrollable,
	UIInterface,
	LinkTableBoxContainerInterface,
	LinkingChangeListener,
	TargetOrientedDropTarget,
	MenuSupport
{
    /**
     * Offset of the description label from the pane's insets, used only while the pane has no
     * table boxes.
     */
    protected static final int DESCRIPTION_LABEL_HGAP = 5;
    protected static final int DESCRIPTION_LABEL_VGAP = 4;

    /**
     * Pixels scrolled per unit step; one block step is five of these (50 pixels).
     */
    static final int ScrollDelt = 10;
    /**
     * Margin added around the bounds of all boxes when the overall size is fitted, and the
     * smallest coordinate a newly placed table gets.
     */
    static final int OverallSizeGap = 5;
    /**
     * Gap between columns in auto-arrange and between boxes placed side by side when tables are
     * added.
     */
    static final int AutoArrangeHorizontalGap = 40;
    static final int AutoArrangeVerticalGap = 20;
    static final int DEFAULT_PIXELS_GRID_SIZE_X = 30;
    static final int DEFAULT_PIXELS_GRID_SIZE_Y = 30;

    /**
     * Menu item keys; the locate key is also part of the resource key of the locate dialog's
     * title, "Linking.LocateTable.Title".
     */
    static final String MenuItemDeleteLinkLine = "Delete";
    static final String MenuItemAutoArrange = "Rearrange";
    static final String MenuItemLocateTable = "LocateTable";

    /**
     * Action command IDs of the popup menu; LinkingCommand compares the incoming action command
     * against these strings.
     */
    static final String MenuCommandPrefix = "Linking.";
    static final String MenuCommandPopup = MenuCommandPrefix + "Popup";
    static final String MenuCommandDeleteLinkLine = MenuCommandPrefix + "Delete";
    static final String MenuCommandAutoArrange = MenuCommandPrefix + "Rearrange";
    static final String MenuCommandLocateTable = MenuCommandPrefix + "LocateTable";

    /**
     * Component that drags outside the pane are tied to; when null and outside dragging is on, it
     * is looked up on first request.
     */
    Component m_topmostContainer;
    boolean m_dragAndDropOutside;
    /**
     * True only while a box is dragged and drag outlines are on; paint then draws box outlines
     * instead of the boxes themselves.
     */
    boolean m_reallyLightWeight;
    /**
     * Tracks permanent focus only; the selected line is drawn bold just while this is true.
     */
    boolean m_hasFocus;
    /**
     * Size the pane must cover for all boxes to be reachable; it feeds getPreferredSize and the
     * scrollable viewport size.
     */
    Dimension m_overallSize;
    /**
     * One box per visible table; layoutLinkTableBoxes keeps this map in step with the model's
     * table list and the pane's children.
     */
    Hashtable m_linkTableBoxes; // key=LinkTableInfoInterface, obj=LinkTableBox
    LinkingModelInterface m_linkingModel;

    // when m_selectedLinkIdx < 0 or m_selectedLinkLineIdx < 0,
    // there is no link/linkLine currently selected.
    int m_selectedLinkIdx;
    /**
     * Both indices refer to positions in the model's link list at the time of selection, so any
     * link change cancels the selection.
     */
    int m_selectedLinkLineIdx;

    /**
     * Toggled by the "Drag Outlines" command; copied into m_reallyLightWeight when a drag starts.
     */
    boolean m_dragOutlines;

    /**
     * Toggled by the "Draw Links" command; when false, paint skips the link-line walk.
     */
    boolean m_drawLinks;
    /**
     * Not added as a child; paint draws it by hand, so it never counts among the components used
     * for sizing.
     */
    JLabel m_jlabelDescription;

    /**
     * Holds the click listeners for table boxes as class/listener pairs.
     */
    protected EventListenerList m_listenerList = new EventListenerList();

    // helper class
    interface WalkLinkLinesInterface
    {
	// called on each link line;
	// return false to stop the walking.
	boolean workOnLinkLine(int linkIdx, int lineIdx);
    }

    /**
     * Base for walkers that need an argument: walk(param) stores it in m_param, which stays set
     * after the walk, so a later walk() sees the last value given.
     */
    abstract class AbstractWalkLinkLinesModule implements WalkLinkLinesInterface
    {
	Object m_param;

	boolean walk()
	{
	    // Returns false when the module stopped the walk early and true when every line was
	    // visited.
	    return WalkLinkLines(this);
	}

	boolean walk(Object param)
	{
	    boolean result;

	    m_param = param;
	    result = WalkLinkLines(this);

	    return result;
	}

	abstract public boolean workOnLinkLine(int linkIdx, int lineIdx);
    };

    abstract class AbstractWalkLinkLineEndPointsModule extends AbstractWalkLinkLinesModule
    {
	/**
	 * Reused for every line of a walk, so a subclass must not keep these points past its own call.
	 */
	Point m_fromPoint;
	Point m_toPoint;

	AbstractWalkLinkLineEndPointsModule()
	{
	    m_fromPoint = new Point();
	    m_toPoint = new Point();
	}

	abstract public boolean workOnLinkLineEndPoints(
	    Point fromPoint, boolean fromHidden, Point toPoint, boolean toHidden,
	    int linkIdx, int lineIdx);

	/**
	 * Looks up both ends of the line in pane coordinates and turns the visibility flags into
	 * hidden flags before passing them on.
	 */
	public boolean workOnLinkLine(int linkIdx, int lineIdx)
	{
	    boolean from, to;

	    from = getLinkLineEndPoint(linkIdx, lineIdx, m_fromPoint, true);
	    to = getLinkLineEndPoint(linkIdx, lineIdx, m_toPoint, false);

	    return workOnLinkLineEndPoints(
		m_fromPoint, !from, m_toPoint, !to, linkIdx, lineIdx);
	}
    };

    /**
     * Stops the walk at the first link line whose link starts or ends at the table in m_param; a
     * link with no lines is never visited, so it does not count.
     */
    AbstractWalkLinkLinesModule m_checkTableNotLinkedWalkLinkLinesModule =
	new AbstractWalkLinkLinesModule() {
	    public boolean workOnLinkLine(int linkIdx, int lineIdx) {
		LinkInfoInterface linkInfo =
		    m_linkingModel.getLinkingInfo().getLinkInfo(linkIdx);
		LinkTableInfoInterface from, to;

		from = linkInfo.getFromTableInfo();
		to = linkInfo.getToTableInfo();

		if (m_param == from)
		    return false;
		if (m_param == to)
		    return false;

		return true;
	    }
	};

    /**
     * Hit-test walker: m_param is the click point. The first line under the point becomes the
     * selection and stops the walk, so the walk returns false exactly when a line was hit.
     */
    AbstractWalkLinkLineEndPointsModule m_selectLinkLineWalkLinkLinesModule =
	new AbstractWalkLinkLineEndPointsModule()
	{
	    public boolean workOnLinkLineEndPoints(
		Point fromPoint, boolean fromHidden, Point toPoint, boolean toHidden,
		int linkIdx, int lineIdx)
	    {
		Point clickPoint;
	    
		clickPoint = (Point) m_param;
		if (!LinkingPane.this.ll_hitLinkLine(
		    clickPoint, fromPoint.x, fromPoint.y, toPoint.x, toPoint.y)) {
		    return true;
		}

		LinkingPane.this.setLinkLineSelection(linkIdx, lineIdx);
		return false;
	    }
	};

    /**
     * Paint walker: m_param is the Graphics; it draws every line and never stops early, with link
     * and line selection taken from the current indices.
     */
    AbstractWalkLinkLineEndPointsModule m_paintWalkLinkLinesModule =
	new AbstractWalkLinkLineEndPointsModule()
	{
	    public boolean workOnLinkLineEndPoints(
		Point fromPoint, boolean fromHidden, Point toPoint, boolean toHidden,
		int linkIdx, int lineIdx)
	    {
		Graphics g;

		g = (Graphics) m_param;
		LinkingPane.this.ll_drawLinkLine(
		    g,
		    fromPoint.x, fromPoint.y, fromHidden, 
		    toPoint.x, toPoint.y, toHidden,
		    LinkingPane.this.isLinkSelected(linkIdx),
		    LinkingPane.this.isLinkLineSelected(linkIdx, lineIdx));
		return true;
	    }
	};

    /**
     * Builds the pane and binds it to the model at once, so the first boxes exist before the pane
     * is shown. Outside dragging is on only when a topmost container is given. Mouse, focus and
     * key events are enabled here because the pane handles them itself in its process methods. The
     * preferred height leaves room for one box of LinkTableBox.PrefSize height plus the
     * OverallSizeGap margin on both sides.
     */
    public LinkingPane(LinkingModelInterface linkingModel, Component topmostContainer)
    {
	super();

	m_topmostContainer = topmostContainer;
	m_dragAndDropOutside = (m_topmostContainer != null);
	m_drawLinks = true;
	m_dragOutlines = true;
	m_overallSize = new Dimension();
	m_linkTableBoxes = new Hashtable();

	setLinkingModel(linkingModel);

	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	enableEvents(AWTEvent.FOCUS_EVENT_MASK);
	enableEvents(AWTEvent.KEY_EVENT_MASK);

	String stmp = Config.GetResourceString("Linking.Description");
	m_jlabelDescription = new JLabel(stmp);
	m_jlabelDescription.setSize(
	    m_jlabelDescription.getPreferredSize());
	m_jlabelDescription.setForeground(
	    UIManager.getColor("textInactiveText"));

	setPreferredSize(new Dimension(
	    0, LinkTableBox.PrefSize.height + OverallSizeGap + OverallSizeGap));
    }

    /**
     * Turns outside dragging on after the delegated constructor has set it to false for the null
     * container, so the topmost container is looked up lazily in getTopmostContainerComponent.
     */
    public LinkingPane(LinkingModelInterface linkingModel)
    {
	this (linkingModel, null);
	m_dragAndDropOutside = true;
    }

    /**
     * Detaches the pane from the model's change listeners when the pane is collected.
     */
    protected void finalize()
    {
	if (m_linkingModel != null)
	    m_linkingModel.removeChangeListener(this);
    }

    /**
     * Takes whichever is larger in each dimension, the layered pane's own preferred size or
     * m_overallSize, so a pane whose boxes reach far right or down is scrolled to them.
     */
    public Dimension getPreferredSize()
    {
	Dimension result;

	result = new Dimension(super.getPreferredSize());
        if (result.width < m_overallSize.width)
            result.width = m_overallSize.width;
        if (result.height < m_overallSize.height)
            result.height = m_overallSize.height;
        return result;
    }

    /**
     * Links are drawn before the boxes, so in normal mode the boxes cover any line that passes
     * under them. While a drag with outlines is in progress only rectangles for the boxes are
     * drawn, and an opaque pane fills the clip area with its background, or light gray when none
     * is set.
     */
    public void paint(Graphics g)
    {
	if (m_drawLinks) {
	    // now draw the link lines and arrows
	    m_paintWalkLinkLinesModule.walk(g);
	}

	if (m_reallyLightWeight) {
	    if (isOpaque()) {
		Color oldColor;
		Rectangle r;
		Color newColor;

		oldColor = g.getColor();

		r = g.getClipBounds();
		newColor = getBackground();
		if (newColor == null)
		    newColor = Color.lightGray;
		g.setColor(newColor);
		g.fillRect(r.x, r.y, r.width, r.height);
		g.setColor(oldColor);
	    }

	    // really lightweight; means clear the background and
	    // draw rectangle outlines for each child components.
	    Enumeration iter = m_linkTableBoxes.elements();
	    while (iter.hasMoreElements()) {
		LinkTableBox tableBox = (LinkTableBox) iter.nextElement();
		Rectangle r;
		r = tableBox.getBounds();
		g.drawRect(r.x, r.y, r.width, r.height);
	    }
	} else {
	    // draw the link table boxes and their children
	    super.paint(g);
	}

	// The label is painted by translating the graphics to the label's offset and back, because it
	// has no parent to place it.
	if (m_linkTableBoxes.size() == 0) {
	    // if we don't have any table box, display the description label
	    int x, y;
	    Insets margin = getInsets();

	    x = Math.max(0, margin.left + DESCRIPTION_LABEL_HGAP);
	    y = Math.max(0, margin.top + DESCRIPTION_LABEL_VGAP);
	    g.translate(x, y);
	    m_jlabelDescription.paint(g);
	    g.translate(-x, -y);
	}
    }

    // the focus is on me. let a link line or a table be selected.
    public boolean isFocusTraversable()
    {
	return true;
    }

    /**
     * A press first tries to select a line under the pointer; if the walk visits every line
     * without a hit, the selection is cleared. The pane then takes focus so the Delete key reaches
     * processKeyEvent and the selected line is drawn bold.
     */
    protected void processMouseEvent(MouseEvent e)
    {
	super.processMouseEvent(e);

	if (e.getID() == MouseEvent.MOUSE_PRESSED) {
	    // hit-testing
	    if (m_selectLinkLineWalkLinkLinesModule.walk(e.getPoint())) {
		cancelLinkSelection();
	    }

	    // let myself be focused traversable
	    requestFocus();
	}

	// Checked on every mouse event, since the popup trigger comes on press on some platforms and
	// on release on others.
	if (e.isPopupTrigger()) {
	    popupRightMouseMenu(e.getPoint());
	}
    }

    /**
     * Delete only sends a request to the model; the line disappears when the model's change event
     * arrives.
     */
    protected void processKeyEvent(KeyEvent e)
    {
	super.processKeyEvent(e);

	if (e.getID() == KeyEvent.KEY_PRESSED
	    && e.getKeyCode() == KeyEvent.VK_DELETE
	    && hasSelectedLinkLine()) {
	    deleteCurrentLinkLine();
	}
    }

    /**
     * Temporary focus changes, such as when a popup menu opens, are ignored, so the selected line
     * keeps its bold look while the menu is shown.
     */
    protected void processFocusEvent(FocusEvent e)
    {
	super.processFocusEvent(e);

	int id = e.getID();
	boolean tmp = e.isTemporary();
	if (id == FocusEvent.FOCUS_GAINED && !tmp) {
	    m_hasFocus = true;
	    repaint();
	} else if (id == FocusEvent.FOCUS_LOST && !tmp) {
	    m_hasFocus = false;
	    repaint();
	}
    }

    //----------------------------------------------------------------
    // implements Scrollable's interface

    public Dimension getPreferredScrollableViewportSize()
    {
        // Returns a copy, so callers cannot resize the pane by changing the result.
        return new Dimension(m_overallSize);
    }

    public int getScrollableUnitIncrement(
	Rectangle visibleRect, int orientation, int direction)
    {
        return ScrollDelt;
    }

    public int getScrollableBlockIncrement(
	Rectangle visibleRect, int orientation, int direction)
    {
        return 5*ScrollDelt;
    }

    // Smaller than its viewport (no tables, or few), the pane fills it (the viewport keeps a
    // Scrollable view at its preferred size), so the whole linking area takes dropped tables and
    // shows the description.
    public boolean getScrollableTracksViewportWidth()
    {
        return getParent() instanceof JViewport && getParent().getWidth() > getPreferredSize().width;
    }

    public boolean getScrollableTracksViewportHeight()
    {
        return getParent() instanceof JViewport && getParent().getHeight() > getPreferredSize().height;
    }

    //----------------------------------------------------------------
    // implements TargetOrientedDropTarget's interface

    public boolean canAcceptSource(DragSource source, FindDropTargetData findData)
    {
	Transferable transferable;

	transferable = DefaultTransferableDragSource.GetTransferable(source);
	if (transferable != null
	    && m_linkingModel.canTransferTable(transferable)) {
	    return true;
	}
	return false;
    }

    // the point is relative to the source's coordinate system.
    //
    // Here we don't distinguish what to do on each particular data flavor.
    public boolean acceptSource(
	DragSource source, DroppedEvent event)
    {
	Transferable transferable;
	Point p;

	transferable = DefaultTransferableDragSource.GetTransferable(source);
	if (transferable == null) {
	    return false;
	}

	p = DragAndDropCoordinator.ConvertPoint(
	    source, event.m_point, this);
	transferTable(transferable, p);
	return true;
    }

    //----------------------------------------------------------------
    // implements LinkTableBoxContainerInterface's interface

    public JComponent getContainerComponent()
    {
	return this;
    }

    /**
     * Returns null when outside dragging is off; otherwise the container is found once and cached.
     */
    public Component getTopmostContainerComponent()
    {
	if (!m_dragAndDropOutside)
	    return null;

	if (m_topmostContainer == null) {
	    m_topmostContainer = Utilities.GetTopmostContainer(this);
	}
	return m_topmostContainer;
    }

    // public by interface
    // when a child component is cliked, it call this function so it
    // will be brought to the front.
    public void moveComponentToFront(JComponent child)
    {
	moveToFront(child);

	// bring a component to the front may make the link lines
	// looks mismatched.
	cancelLinkSelection();
    }

    // public by interface
    public void prepareDragComponent(JComponent component)
    {
	m_reallyLightWeight = m_dragOutlines;
	repaint();
    }

    // public by interface
    public void dragComponent(JComponent component, Rectangle rect)
    {
	Rectangle oldRect;
	boolean growed;

	oldRect = component.getBounds();
	component.setBounds(rect);
	if (oldRect.width != rect.width
	    || oldRect.height != rect.height) {
		component.revalidate();
	}

	growed = false;

	if (m_overallSize.width < rect.x + rect.width) {
	    m_overallSize.width = rect.x + rect.width + 50;
	    growed = true;
	}
	if (m_overallSize.height < rect.y + rect.height) {
	    m_overallSize.height = rect.y + rect.height + 50;
	    growed = true;
	}
	if (growed) {
	    // if the overall size is growed, we have to revalidate
	    // all containers (from this to up)
	    revalidate();
	}
	repaint();
    }

    // public by interface
    public void endDragComponent(JComponent component, Rectangle rect)
    {
	// The final bounds go through the same sizing as a move; clearing the flag afterwards makes
	// the next paint draw the boxes again.
	dragComponent(component, rect);
	m_reallyLightWeight = false;
	repaint();
    }

    // public by interface
    // link two tables by two fields
    public void createLinkLine(LinkFieldInfoInterface from, LinkFieldInfoInterface to)
    {
	// The link appears only when the model answers with a link change event.
	m_linkingModel.makeRequest(
	    new LinkingModelInterface.CreateLinkLineRequest(from, to));
    }

    // public by interface
    // the point is relative to the given "from" component.
    public void popupRightMouseMenuFor(Component from, Point p)
    {
	// Converts the point into the pane's coordinates before showing the menu.
	p = SwingUtilities.convertPoint(from, p, this);
	popupRightMouseMenu(p);
    }

    //----------------------------------------------------------------
    // implements MenuSupport's interface

    public MenuItemDescArray getSupportedMenu()
    {
	return null;
    }

    public MenuItemDescArray getSupportedToolBar()
    {
        return null;
    }

    // the point is relative to the findOwner's coordinate system.
    public MenuItemDescArray getSupportedPopupMenu(Component findOwner, Point p)
    {
	MenuItemDescArray result;

	result = new DefaultMenuItemDescArray();

	createRightMouseMenuItems(result);

	if (result.getMenuItemCount() == 0)
	    result = null;
	return result;
    }

    //----------------------------------------------------------------
    // implements LinkingChangeListener's interface

    public void onLinkingChanged(LinkingChangeEvent e)
    {
	// Any kind not listed here throws InternalError, so every new kind the model sends needs a
	// case.
	final int kind = e.getKind();

	switch (kind) {
	case LinkingChangeEvent.KindAddedLink:
	    repaint();
	    break;
	case LinkingChangeEvent.KindDeletedLink:
	case LinkingChangeEvent.KindChangedLink:
	    // most link endpoint will be changed after these operations;
	    // cancel them silently.
	    // of course, the link table box will be movedTo or larger,
	    // so we have to repaint for them.
	    cancelLinkSelection();
	    repaint();
	    break;

	// Table changes rebuild the box set: new boxes go to the point the request carried, which a
	// drop stores in m_param, or to the right of the current boxes when a table is added without a
	// request. The size is then fitted without moving boxes, so the origin stays where it is.
	case LinkingChangeEvent.KindChangedTable:
	case LinkingChangeEvent.KindAddedTable:
	case LinkingChangeEvent.KindRemovedTable:
	    {
		int x = 0;
		int y = 0;

		{
		    LinkingRequest request = e.getRequest();
		    if (request != null) {
			Point p = (Point) request.m_param;
			if (p != null) {
			    x = p.x;
			    y = p.y;
			}
		    } else {
			if (kind == LinkingChangeEvent.KindAddedTable) {
			    Point p = findNewTablePosition();
			    x = p.x;
			    y = p.y;
			}
		    }
		}

		layoutLinkTableBoxes(x, y);
		fitOverallSize(/* growOnly */false, /* normalizeOriginAllowed */false);
	    }
	    break;

	case LinkingChangeEvent.KindAutoArrangeRequest:
	    autoArrange();
	    break;

	default:
	    throw new InternalError(
		"unexpected linking change type: " + kind);
	}
    }

    //----------------------------------------------------------------
    // auto-arrangement

    static class AutoArrangeNode
    {
	LinkTableInfoInterface m_tableInfo;
	int m_hopId;
	boolean m_hasChildren;

	AutoArrangeNode(LinkTableInfoInterface tableInfo, int hopId)
	{
	    m_tableInfo = tableInfo;
	    m_hopId = hopId;
	}
    };

    // th root nodes are those no one links to
    // they all have an hopId of 0.
    void aa_setupForRootHop(Hashtable auto_arrange_tables)
    {
	AutoArrangeNode toNode;
	LinkingInfoInterface linkingInfo;
	int numLinks, i;

	linkingInfo = m_linkingModel.getLinkingInfo();
	numLinks = linkingInfo.getNumLinks();
	for (i = 0; i < numLinks; i++) {
	    LinkInfoInterface linkInfo;
	    LinkTableInfoInterface from, to;

	    linkInfo = linkingInfo.getLinkInfo(i);
	    from = linkInfo.getFromTableInfo();
	    to = linkInfo.getToTableInfo();
	    toNode = (AutoArrangeNode) auto_arrange_tables.get(to);

	    toNode.m_hopId = -1;

	    AutoArrangeNode fromNode;
	    fromNode = (AutoArrangeNode) auto_arrange_tables.get(from);
	    fromNode.m_hasChildren = true;
	}
    }

    /**
     * Raises to hopId every table linked from a table in column hopId - 1 when its column is
     * lower, so a table reachable by paths of several lengths ends up in the column of the longest
     * path the loop reaches. Returns whether any column changed; autoArrange stops once a pass
     * changes nothing.
     */
    boolean aa_setupForHop(Hashtable auto_arrange_tables, int hopId)
    {
	AutoArrangeNode toNode, fromNode;
	LinkingInfoInterface linkingInfo;
	int numLinks, i;
	boolean changed = false;

	linkingInfo = m_linkingModel.getLinkingInfo();
	numLinks = linkingInfo.getNumLinks();
	for (Enumeration it = auto_arrange_tables.elements(); it.hasMoreElements(); ) {
	    fromNode = (AutoArrangeNode) it.nextElement();
	    if (fromNode.m_hopId != hopId - 1)
		continue;

	    for (i = 0; i < numLinks; i++) {
		LinkInfoInterface linkInfo;
		LinkTableInfoInterface from, to;

		linkInfo = linkingInfo.getLinkInfo(i);
		from = linkInfo.getFromTableInfo();
		to = linkInfo.getToTableInfo();
		if (from == fromNode.m_tableInfo) {
		    toNode = (AutoArrangeNode) auto_arrange_tables.get(to);
		    if (toNode.m_hopId < hopId) {
			toNode.m_hopId = hopId;
			changed = true;
		    }
		}
	    }
	}
	return changed;
    }

    /**
     * Widest box among the tables in one column, or 0 when the column is empty.
     */
    int aa_findWidthForHop(Hashtable auto_arrange_tables, int hopId)
    {
	LinkTableBox tableBox;
	AutoArrangeNode fromNode;
	int maxWidth;

	maxWidth = 0;
	for (Enumeration it = auto_arrange_tables.elements(); it.hasMoreElements(); ) {
	    fromNode = (AutoArrangeNode) it.nextElement();
	    if (fromNode.m_hopId != hopId)
		continue;

	    tableBox = getLinkTableBox(fromNode.m_tableInfo);
	    Dimension s = tableBox.getSize();
	    if (s.width > maxWidth)
		maxWidth = s.width;
	}
	return maxWidth;
    }

    /**
     * Sum of the column widths from lowHopId to highHopId, each with one gap, plus one more gap.
     * Columns 1 and 2 with widths 100 and 80 give (100+40)+(80+40)+40 = 300.
     */
    int aa_findWidthForHops(
	Hashtable auto_arrange_tables, int lowHopId, int highHopId)
    {
	int i;
	int allWidth = 0;

	for (i = lowHopId; i <= highHopId; i++) {
	    allWidth += (aa_findWidthForHop(auto_arrange_tables, i)
		+ AutoArrangeHorizontalGap);
	}
	allWidth += AutoArrangeHorizontalGap;
	return allWidth;
    }

    /**
     * Places every table reached from the given field by a link line, stacking them downwards from
     * y. A target in a column further right than hopId is pushed past the widths of the columns in
     * between. Targets already placed have hop -1 and are skipped, so a table is placed only once
     * even when several lines reach it. Returns the y below the last placed subtree.
     */
    int aa_repositionFromField(
	int x, int y, Hashtable auto_arrange_tables,
	LinkFieldInfoInterface field, int hopId)
    {
	LinkInfoInterface linkInfo;
	LinkingInfoInterface linkingInfo;
	int numLinks, i;
	int numLinkLines, j;
	LinkTableInfoInterface to;
	AutoArrangeNode toNode;

	linkingInfo = m_linkingModel.getLinkingInfo();
	numLinks = linkingInfo.getNumLinks();
	for (i = 0; i < numLinks; i++) {
	    linkInfo = linkingInfo.getLinkInfo(i);
	    to = linkInfo.getToTableInfo();
	    numLinkLines = linkInfo.getNumLinkLines();
	    for (j = 0; j < numLinkLines; j++) {
		LinkFieldInfoInterface from;

		from = linkInfo.getFromFieldInfo(j);
		toNode = (AutoArrangeNode) auto_arrange_tables.get(to);
		if (toNode.m_hopId < hopId)
		    continue;
		if (from == field) {
		    int delt = 0;
		    if (toNode.m_hopId > hopId) {
			delt = aa_findWidthForHops(
			    auto_arrange_tables, hopId, toNode.m_hopId - 1);
		    }
		    y = aa_repositionFromTable(
			x + delt + AutoArrangeHorizontalGap, y, auto_arrange_tables, to)
			+ AutoArrangeVerticalGap;
		}
	    }
	}
	return y;
    }

    /**
     * Places a table at (x, y), marks it placed, and then places the tables linked from its fields
     * to the right of it. Returns the lower of the box's bottom edge and the bottom of the
     * subtrees under it.
     */
    int aa_repositionFromTable(
	int x, int y,
	Hashtable auto_arrange_tables, LinkTableInfoInterface from)
    {
	Component me;

	LinkTableInfoInterface tableInfo;
	LinkFieldInfoInterface[] fields;
	int numFields;
	int i;
	AutoArrangeNode fromNode;
	int bottomY;

	fromNode = (AutoArrangeNode) auto_arrange_tables.get(from);
	int hopId = fromNode.m_hopId;

	fromNode.m_hopId = -1;

	me = getLinkTableBox(from);
	Dimension s = me.getSize();
	me.setLocation(x, y);
	x += s.width;
	bottomY = y + s.height;

	// walk all fields by field index order
	{
	    // Fields are gathered into an array indexed by their position in the box's field list, so
	    // subtrees follow the field order shown in the box and each linked field is visited once,
	    // even when several lines start from it.
	    LinkInfoInterface linkInfo;
	    LinkingInfoInterface linkingInfo;
	    int numLinks, j;
	    int idx;
	    int numLinkLines, k;
	    LinkTableFieldList fieldList;

	    linkingInfo = m_linkingModel.getLinkingInfo();
	    numFields = from.getNumFields();
	    numLinks = linkingInfo.getNumLinks();
	    fields = new LinkFieldInfoInterface[numFields];
	    for (j = 0; j < numLinks; j++) {
		linkInfo = linkingInfo.getLinkInfo(j);
		tableInfo = linkInfo.getFromTableInfo();
		if (tableInfo != from)
		    continue;
		fieldList = getLinkTableBox(tableInfo).getTableFieldList();
		numLinkLines = linkInfo.getNumLinkLines();
		for (k = 0; k < numLinkLines; k++) {
		    LinkFieldInfoInterface field;
		    field = linkInfo.getFromFieldInfo(k);
		    idx = fieldList.findFieldItemIdx(field);
		    fields[idx] = field;
		}
	    }
	}

	// the linked tables start at this table's top and stack downwards
	for (i = 0; i < numFields; i++) {
	    LinkFieldInfoInterface field;
	    field = fields[i];
	    if (field == null)
		continue;
	    y = aa_repositionFromField(
		x, y, auto_arrange_tables, field, hopId + 1);
	}

	return Math.max(bottomY, y);
    }

    /**
     * Roots with children are put first, each insert going to the front, so they come out in
     * reverse order of the map's enumeration; childless roots follow in enumeration order.
     */
    void aa_reposition(Hashtable auto_arrange_tables)
    {
	Vector rootTablesInfo;
	AutoArrangeNode fromNode;

	// prepare to re-arrange
	rootTablesInfo = new Vector();
	for (Enumeration it = auto_arrange_tables.elements(); it.hasMoreElements(); ) {
	    fromNode = (AutoArrangeNode) it.nextElement();
	    if (fromNode.m_hopId == 0) {
		if (fromNode.m_hasChildren)
		    rootTablesInfo.insertElementAt(fromNode, 0);
		else
		    rootTablesInfo.addElement(fromNode);
	    }
	}

	{
	    int x, y;

	    x = 0;
	    y = 0;
	    // we have all root tables. recursively layout
	    // them in horizonal direction for each root.
	    for (Enumeration it = rootTablesInfo.elements(); it.hasMoreElements(); ) {
		fromNode = (AutoArrangeNode) it.nextElement();
		if (fromNode.m_hasChildren) {
		    y = aa_repositionFromTable(x, y, auto_arrange_tables, fromNode.m_tableInfo);
		} else {
		    LinkTableBox toBox = getLinkTableBox(fromNode.m_tableInfo);
		    Dimension s = toBox.getSize();
		    toBox.setLocation(x, y);
		    x += s.width + AutoArrangeHorizontalGap;
		}
	    }
	}

	// The origin is normalized because the layout above can leave boxes from earlier positions
	// outside the arranged area.
	fitOverallSize(/* growOnly */false, /* normalizeOriginAllowed */true);
    }

    /**
     * Runs in three steps: find the roots, spread the other tables into columns, then place them.
     * The column passes are bounded by the table count, so links that loop back cannot keep
     * raising columns forever.
     */
    public void autoArrange()
    {
	// The semantics of auto-arrange is currently just moving the
	// link table boxes to make the link lines not overlapped.
	LinkTableInfoInterface tableInfo;
	Hashtable auto_arrange_tables;

	// prepare to re-arrange
	auto_arrange_tables = new Hashtable();
	for (Enumeration it = m_linkTableBoxes.keys(); it.hasMoreElements(); ) {
	    tableInfo = (LinkTableInfoInterface) it.nextElement();
	    auto_arrange_tables.put(tableInfo, new AutoArrangeNode(tableInfo, 0));
	}

	// Tables reachable only through a loop of links keep hop -1 and are never placed by the
	// reposition step, so they stay where they were.
	int numTables = m_linkingModel.getLinkingInfo().getNumTables();
	int hopId;

	aa_setupForRootHop(auto_arrange_tables);
	// let me redistribute everyone to the correct column
	for (hopId = 1; hopId < numTables; hopId++) {
	    if (!aa_setupForHop(auto_arrange_tables, hopId))
		break;
	}

	// now we's come to the "place them" part
	aa_reposition(auto_arrange_tables);
    }

    //----------------------------------------------------------------
    // search
    public void locateTable()
    {
	String title = Config.GetQueryResource().getString("Linking." + MenuItemLocateTable + ".Title");

	SimpleObjectSelectDialog dialog = new SimpleObjectSelectDialog(null);
	dialog.setObjects(
	    m_linkTableBoxes.elements(),
	    new SimpleObjectSelectDialog.StringCompareHelper(false),
	    true);
	dialog.addListSelectionListener(new LocateTableListener(dialog));

	DialogContentComponent.PopupDialog(this, dialog, title, DialogContentComponent.HAS_OK);
    }

    /**
     * Reacts to selection changes in the locate dialog; a first index of -1 carries no selection
     * and is ignored.
     */
    protected class LocateTableListener implements ListSelectionListener
    {
	protected SimpleObjectSelectDialog m_dialog;

	public LocateTableListener(SimpleObjectSelectDialog dialog)
	{
	    m_dialog = dialog;
	}

	public void valueChanged(ListSelectionEvent e)
	{
	    if (e.getFirstIndex() == -1)
		return;
	    // Any link selection is cleared first, because selecting all fields of the chosen box
	    // would not match a selected link.
	    cancelLinkSelection();
	    LinkTableBox tableBox;
	    tableBox = (LinkTableBox)m_dialog.getSelectedObject();
	    if (tableBox != null) {
		tableBox.scrollRectToVisible(new Rectangle(new Point(0, 0), tableBox.getSize()));
		JList fieldList;
		fieldList = tableBox.getTableFieldList();
		int n = fieldList.getModel().getSize();
		if (n > 0)
		    fieldList.setSelectionInterval(0, n - 1);
	    }
	}
    };

    //----------------------------------------------------------------
    // event listeners

    public void addLinkTableBoxMouseListener(
	LinkTableBoxMouseListener listener)
    {
	m_listenerList.add(LinkTableBoxMouseListener.class, listener);
    }

    public void removeLinkTableBoxMouseListener(
	LinkTableBoxMouseListener listener)
    {
	m_listenerList.remove(LinkTableBoxMouseListener.class, listener);
    }

    /**
     * Only click events are passed on. The event object is built once, when the first matching
     * listener is found, and the same object goes to every listener; the last listener added is
     * called first.
     */
    public void notifyLinkTableBoxMouseListener(
	MouseEvent raw, LinkTableInfoInterface table)
    {
	LinkTableBoxMouseEvent event = null;
	int id = raw.getID();

	switch (id) {
	case MouseEvent.MOUSE_CLICKED:
	    // the listener list holds (class, listener) pairs;
	    // notify them from the end of the list backwards.
	    Object[] listeners = m_listenerList.getListenerList();
	    for (int i = listeners.length - 2; i >= 0; i -= 2) {
		if (listeners[i] == LinkTableBoxMouseListener.class) {
		    if (event == null) {
			// It's the first, let's create a LinkTableBoxMouseEvent
			event = new LinkTableBoxMouseEvent(raw, table);
		    }
		    ((LinkTableBoxMouseListener) listeners[i + 1]).onMouseClicked(event);
		}
	    }
	    break;
	}
    }

    //----------------------------------------------------------------
    // other interesting public functions

    public void setLinkingModel(LinkingModelInterface linkingModel)
    {
	// Runs before the model is stored, so the selection is reset with both indices at -1 and no
	// model lookup takes place.
	cancelLinkSelection();
	if (m_linkingModel != null) {
	    throw new InternalError("cannot reset linkingInfo");
	}

	m_linkingModel = linkingModel;
	m_linkingModel.addChangeListener(this);
	layoutLinkTableBoxes(0, 0);
	fitOverallSize(/* growOnly */false, /* normalizeOriginAllowed */true);
    }

    //----------------------------------------------------------------
    // link attribute maintainer. no action, just data maintenance
    void setLinkSelection(int linkIdx)
    {
	if (linkIdx != m_selectedLinkIdx) {
	    // when the link changes, we must make the line not
	    // selected, too, no matter where it points to.
	    m_selectedLinkLineIdx = -1;
	}
	m_selectedLinkIdx = linkIdx;
	repaint();
    }

    /**
     * Besides storing the indices, this syncs field selection in the boxes: the two end boxes of
     * the selected link select the end fields of the selected line, or nothing when no line is
     * selected, and every other box clears its selection. With -1, -1 all boxes are cleared.
     */
    void setLinkLineSelection(int linkIdx, int linkLineIdx)
    {
	m_selectedLinkIdx = linkIdx;
	m_selectedLinkLineIdx = linkLineIdx;

	{
	    LinkFieldInfoInterface fromField, toField;
	    LinkTableBox fromBox, toBox;

	    fromField = toField = null;
	    fromBox = toBox = null;

	    if (m_selectedLinkIdx >= 0 && m_selectedLinkLineIdx >= 0) {
		fromField = getLinkLineEndField(linkIdx, linkLineIdx, true /* fromEnd */);
		toField = getLinkLineEndField(linkIdx, linkLineIdx, false /* fromEnd */);
	    }

	    if (m_selectedLinkIdx >= 0) {
		// select table nodes
		fromBox = getLinkEndBox(linkIdx, true /* fromEnd */);
		toBox = getLinkEndBox(linkIdx, false /* fromEnd */);
	    }

	    for (Enumeration it = m_linkTableBoxes.elements(); it.hasMoreElements(); ) {
		LinkTableBox tableBox = (LinkTableBox) it.nextElement();
		if (tableBox == fromBox) {
		    fromBox.getTableFieldList().selectFieldItem(fromField);
		} else if (tableBox == toBox) {
		    toBox.getTableFieldList().selectFieldItem(toField);
		} else {
		    tableBox.getTableFieldList().selectFieldItem(null);
		}
	    }
	}

	repaint();
    }

    // Make no field selected, no link selected, link line selected.
    public void cancelLinkSelection()
    {
	setLinkLineSelection(-1, -1);
    }

    public boolean hasSelectedLink()
    {
	if (m_selectedLinkIdx < 0)
	    return false;
	return true;
    }

    public boolean hasSelectedLinkLine() 
    {
	if (m_selectedLinkLineIdx < 0)
	    return false;
	return true;
    }

    // call them to test if a link or a link line should be re-painted as selected mode.
    boolean isLinkSelected(int linkIdx)
    {
	if (m_selectedLinkIdx != linkIdx)
	    return false;
	return true;
    }

    boolean isLinkLineSelected(int linkIdx, int linkLineIdx)
    {
	if (m_selectedLinkIdx != linkIdx
	    || m_selectedLinkLineIdx != linkLineIdx)
	    return false;
	return true;
    }

    /**
     * Returns null when no link is selected; the index is used as is, so it must still be valid
     * for the model's current link list.
     */
    public LinkInfoInterface getSelectedLinkInfo()
    {
	if (m_selectedLinkIdx >= 0) {
	    return m_linkingModel.getLinkingInfo().getLinkInfo(m_selectedLinkIdx);
	}
	return null;
    }

    //----------------------------------------------------------------
    // geometry helpers

    LinkTableBox getLinkEndBox(int linkIdx, boolean fromEnd)
    {
	LinkTableInfoInterface tableInfo;

	tableInfo = getLinkEndTable(linkIdx, fromEnd);
	return getLinkTableBox(tableInfo);
    }

    LinkTableInfoInterface getLinkEndTable(int linkIdx, boolean fromEnd)
    {
	LinkInfoInterface linkInfo;

	linkInfo = m_linkingModel.getLinkingInfo().getLinkInfo(linkIdx);
	if (fromEnd)
	    return linkInfo.getFromTableInfo();
	else
	    return linkInfo.getToTableInfo();
    }

    LinkFieldInfoInterface getLinkLineEndField(int linkIdx, int linkLineIdx, boolean fromEnd)
    {
	LinkInfoInterface linkInfo;

	linkInfo = m_linkingModel.getLinkingInfo().getLinkInfo(linkIdx);
	if (fromEnd)
	    return linkInfo.getFromFieldInfo(linkLineIdx);
	else
	    return linkInfo.getToFieldInfo(linkLineIdx);
    }

    // the end point is stored in p in any case.
    // return: true, if the point is visible; false, if it is invisible.
    //
    boolean getLinkLineEndPoint(int linkIdx, int linkLineIdx, Point p, boolean fromEnd)
    {
	LinkFieldInfoInterface field;

	field = getLinkLineEndField(linkIdx, linkLineIdx, fromEnd);

	LinkTableBox box;

	box = getLinkEndBox(linkIdx, fromEnd);
	BooleanPtr invisible = new BooleanPtr();
	int ltmp = box.getFieldYOffset(field, invisible);
	Rectangle box_r = box.getBounds();
	if (fromEnd) {
	    p.x = box_r.x + box_r.width;
	} else {
	    p.x = box_r.x;
	}
	p.y = box_r.y + ltmp;

	if (invisible.get()) {
	    return false;
	}
	return true;
    }

    //----------------------------------------------------------------
    // interface

    class LinkingCommand extends AbstractCommand
    {
	public LinkingCommand(
	    QueryResource qres,
	    String actionCommand)
	{
	    super(qres, actionCommand);
	}

	public void actionPerformed(ActionEvent e)
	{
	    String cmd = e.getActionCommand();

	    Config.Trace("MENU: " + cmd);

	    if (cmd.equals("Fit")) {
		fitOverallSize(/* growOnly */false, /* normalizeOriginAllowed */true);
	    } else if (cmd.equals("Draw Links")) {
		m_drawLinks = !m_drawLinks;
		repaint();
	    } else if (cmd.equals("Drag Outlines")) {
		m_dragOutlines = !m_dragOutlines;
	    } else if (cmd.equals(MenuCommandAutoArrange)) {
		autoArrange();
	    } else if (cmd.equals(MenuCommandLocateTable)) {
		locateTable();
	    } else if (cmd.equals(MenuCommandDeleteLinkLine)) {
		deleteCurrentLinkLine();
	    }
	}
    };

    /**
     * Uses the current indices as they are, so a line must be selected; processKeyEvent checks
     * this before calling.
     */
    public void deleteCurrentLinkLine()
    {
	deleteLinkLine(m_selectedLinkIdx, m_selectedLinkLineIdx);
    }

    public void deleteCurrentLink()
    {
	deleteLink(m_selectedLinkIdx);
    }

    //----------------------------------------------------------------
    // link line helpers

    void ll_drawALinkLine(
	Graphics g,
	int fromX, int fromY, boolean fromHidden,
	int toX, int toY, boolean toHidden)
    {
	// draw the link line
	if (!fromHidden) {
	    // draw the arrow
	    g.drawLine(fromX, fromY - 1, fromX + 2, fromY - 1);
	    g.drawLine(fromX, fromY + 1, fromX + 2, fromY + 1);
	}
	g.drawLine(fromX, fromY, fromX + 10, fromY);
	g.drawLine(toX - 10, toY, toX, toY);
	g.drawLine(fromX + 10, fromY, toX - 10, toY);
	if (!toHidden) {
	    // draw the arrow
	    g.drawLine(toX - 3, toY - 2, toX - 1, toY);
	    g.drawLine(toX - 3, toY + 2, toX - 1, toY);
	}
    }

    /**
     * A selected link is drawn in blue, others in black. A selected line is thickened, only while
     * the pane has focus, by drawing it again one pixel off in each of four directions. The
     * graphics color is restored afterwards so later painting is not tinted.
     */
    void ll_drawLinkLine(
	Graphics g,
	int fromX, int fromY, boolean fromHidden,
	int toX, int toY, boolean toHidden,
	boolean isLinkSelected,
	boolean isLinkLineSelected)
    {
	Color oldColor;
	
	oldColor = g.getColor();
	if (isLinkSelected) {
	    // selected
	    g.setColor(Color.blue);
	} else {
	    g.setColor(Color.black);
	}

	ll_drawALinkLine(g, fromX, fromY, fromHidden, toX, toY, toHidden);
	if (isLinkLineSelected && m_hasFocus) {
	    // draw bold link lines
	    ll_drawALinkLine(g, fromX - 1, fromY, fromHidden, toX - 1, toY, toHidden);
	    ll_drawALinkLine(g, fromX + 1, fromY, fromHidden, toX + 1, toY, toHidden);
	    ll_drawALinkLine(g, fromX, fromY - 1, fromHidden, toX, toY - 1, toHidden);
	    ll_drawALinkLine(g, fromX, fromY + 1, fromHidden, toX, toY + 1, toHidden);
	}

	g.setColor(oldColor);
    }

    // return: true, if hit; false, otherwise
    boolean ll_hitALinkLine(
	Point p,
	int fromX, int fromY,
	int toX, int toY)
    {
	if (Utilities.PointOnLine(p, fromX, fromY, fromX + 10, fromY)) {
	    return true;
	}
	if (Utilities.PointOnLine(p, toX - 10, toY, toX, toY)) {
	    return true;
	}
	if (Utilities.PointOnLine(p, fromX + 10, fromY, toX - 10, toY)) {
	    return true;
	}
	return false;
    }

    // return: true, if hit; false, otherwise
    boolean ll_hitLinkLine(
	Point p,
	int fromX, int fromY,
	int toX, int toY)
    {
	if (ll_hitALinkLine(p, fromX, fromY, toX, toY)) {
	    return true;
	}

	// the hit point is the point relative to 2-pixels of the line, too.
	if (ll_hitALinkLine(p, fromX - 1, fromY, toX - 1, toY)) {
	    return true;
	}
	if (ll_hitALinkLine(p, fromX + 1, fromY, toX + 1, toY)) {
	    return true;
	}
	if (ll_hitALinkLine(p, fromX, fromY - 1, toX, toY - 1)) {
	    return true;
	}
	if (ll_hitALinkLine(p, fromX, fromY + 1, toX, toY + 1)) {
	    return true;
	}
	return false;
    }

    /**
     * The link index is looked up in the model's current list, so it must be valid when the
     * request is made.
     */
    void deleteLinkLine(int linkIdx, int linkLineIdx)
    {
	m_linkingModel.makeRequest(
	    new LinkingModelInterface.DeleteLinkLineRequest(
		m_linkingModel.getLinkingInfo().getLinkInfo(linkIdx), linkLineIdx));
    }

    void deleteLink(int linkIdx)
    {
	m_linkingModel.makeRequest(
	    new LinkingModelInterface.DeleteLinkRequest(
		m_linkingModel.getLinkingInfo().getLinkInfo(linkIdx)));
    }

    /**
     * The drop point rides on the request as m_param and comes back in the change event, where
     * onLinkingChanged reads it as the new box's position.
     */
    void transferTable(Transferable transferable, Point p)
    {
	LinkingRequest request;

	request = new LinkingModelInterface.TransferTableRequest(transferable);
	request.m_param = p;
	m_linkingModel.makeRequest(request);
    }

    /**
     * Starts x at -1 and takes the largest right edge of all boxes, so the new table goes one gap
     * to the right of the rightmost box, or at OverallSizeGap when there are none. y starts at -1
     * and only takes minimums, so it is always raised to OverallSizeGap.
     */
    protected Point findNewTablePosition()
    {
	Rectangle r;
	Point p;

	p = new Point(-1, -1);
	Component[]children = getComponents();
	for (int i = 0; i < children.length; i++) {
	    Component child = children[i];
	    if (!(child instanceof LinkTableBox))
		continue;

	    r = child.getBounds();
	    p.y = Math.min(p.y, r.y);
	    p.x = Math.max(p.x, r.x + r.width);
	}
	if (p.y < OverallSizeGap)
	    p.y = OverallSizeGap;
	if (p.x < OverallSizeGap) {
	    p.x = OverallSizeGap;
	} else {
	    p.x += AutoArrangeHorizontalGap;
	}
	return p;
    }

    /**
     * Takes the union of all children's bounds, or a 100 by 100 area at the origin when there are
     * none, and grows it by OverallSizeGap on each side. With normalizing, every child is moved so
     * the union starts at (0, 0): a union of (10, 20, 200, 100) grows to (5, 15, 210, 110) and
     * moves by (-5, -15). Without growOnly the overall size becomes the union's right and bottom
     * edges. Returns the shift applied, or null when nothing moved.
     */
    public Dimension fitOverallSize(
	boolean growOnly,
	boolean normalizeOriginAllowed)
    {
	Rectangle r;
	Dimension delt = null;
	Component[]children = getComponents();
	if (children.length > 0) {
	    r = children[0].getBounds();
	} else {
	    r = new Rectangle(0, 0, 100, 100);
	}
	// fit the children in
	for (int i = 1; i < children.length; i++) {
	    Component child = children[i];
	    Rectangle childr = child.getBounds();
	    if (r.x > childr.x) {
		r.width += r.x - childr.x;
		r.x = childr.x;
	    }
	    if (r.x + r.width < childr.x + childr.width) {
		r.width = childr.x + childr.width - r.x;
	    }
	    if (r.y > childr.y) {
		r.height += r.y - childr.y;
		r.y = childr.y;
	    }
	    if (r.y + r.height < childr.y + childr.height) {
		r.height = childr.y + childr.height - r.y;
	    }
	}
	r.grow(OverallSizeGap, OverallSizeGap);

	if (normalizeOriginAllowed) {
	    // make the origin always at zero
	    int deltX, deltY;
	    deltX = -r.x;
	    deltY = -r.y;
	    if (deltX != 0 || deltY != 0) {
		delt = new Dimension(deltX, deltY);
		int i;
		for (i = 0; i < children.length; i++) {
		    Component child = children[i];
		    Rectangle childr = child.getBounds();
		    child.setLocation(childr.x + deltX, childr.y + deltY);
		}
		Utilities.OffsetRectangle(r, deltX, deltY);
	    }
	}

	boolean changed = false;
	// Grow-only mode keeps the size when the union shrinks and compares only widths and heights,
	// not the far edges.
	if (growOnly) {
	    if (m_overallSize.width < r.width) {
		m_overallSize.width = r.width;
		changed = true;
	    }
	    if (m_overallSize.height < r.height) {
		m_overallSize.height = r.height;
		changed = true;
	    }
	} else {
	    if (m_overallSize.width != r.x + r.width) {
		m_overallSize.width = r.x + r.width;
		changed = true;
	    }
	    if (m_overallSize.height != r.y + r.height) {
		m_overallSize.height = r.y + r.height;
		changed = true;
	    }
	}
	if (changed) {
	    revalidate();
	    repaint();
	}
	return delt;
    }

    // remove and/or add children to bring them as we wanted.
    void layoutLinkTableBoxes(int suggestX, int suggestY)
    {
	LinkTableBox tableBox;
	// Starts as every existing box; the loop below takes out each one that is kept, and whatever
	// is left gets removed.
	Hashtable tableInfoToBeRemoved = (Hashtable) m_linkTableBoxes.clone();
	boolean changed = false;
	LinkingInfoInterface linkingInfo;
	LinkTableInfoInterface tableInfo;
	int numTables;
	int i;

	linkingInfo = m_linkingModel.getLinkingInfo();
	numTables = linkingInfo.getNumTables();
	for (i = 0; i < numTables; i++) {
	    boolean visible;
	    tableInfo = linkingInfo.getTableInfo(i);
	    visible = tableInfo.isVisible();
	    tableBox = (LinkTableBox) m_linkTableBoxes.get(tableInfo);
	    if (visible && tableBox == null) {
		// add a new component
		changed = true;
		tableBox = new LinkTableBox(tableInfo, this, this);
		m_linkTableBoxes.put(tableInfo, tableBox);
		tableBox.setBorder(
		    WindowsBevelBorder.createRaisedBorder());
		Dimension prefSize = tableBox.getPreferredSize();
		if (prefSize.width < LinkTableBox.MinSize.width)
		    prefSize.width = LinkTableBox.MinSize.width;
		if (prefSize.height < LinkTableBox.MinSize.height)
		    prefSize.height = LinkTableBox.MinSize.height;
		tableBox.setSize(prefSize);
		tableBox.setLocation(
		    suggestX, suggestY);
		suggestX += prefSize.width + AutoArrangeHorizontalGap;
		add(tableBox);
	    } else if (visible || tableBox == null) {
		if (tableBox != null) {
		    // still visible; keep it
		    tableInfoToBeRemoved.remove(tableBox.m_linkTableInfo);
		}
	    }
	}

	for (Enumeration it = tableInfoToBeRemoved.elements(); it.hasMoreElements(); ) {
	    changed = true;
	    tableBox = (LinkTableBox) it.nextElement();
	    remove(tableBox);
	    m_linkTableBoxes.remove(tableBox.m_linkTableInfo);
	}

	// Any change cancels the selection, since link indices and end boxes may no longer match.
	if (changed) {
	    cancelLinkSelection();
	    revalidate();
	    repaint();
	}
    }

    LinkTableBox getLinkTableBox(LinkTableInfoInterface tableInfo)
    {
	return (LinkTableBox) m_linkTableBoxes.get(tableInfo);
    }

    // the point is relative to me
    void popupRightMouseMenu(Point p)
    {
	IShowPopupMenu showPopupMenu;

	showPopupMenu = Config.GetShowPopupMenu();
	if (showPopupMenu != null) {
	    showPopupMenu.showPopupMenu(this, this, p);
	    return;
	}

	// show menu locally
	JPopupMenu menu = getRightMouseMenu();
	if (menu != null) {
	    menu.show(this, p.x, p.y);
	}
    }

    /**
     * Adds items in this order: deleting the selected line, then model items for the focused field
     * and the selected link, then model items for the focused table, then rearrange and locate
     * when any box exists. Separators go after each group that produced items.
     */
    void createRightMouseMenuItems(MenuItemDescArray result)
    {
	QueryResource qres;
	boolean boxesListed;
	Component focusOwner;

	qres = Config.GetQueryResource();

	boxesListed = false;
	focusOwner = SwingUtilities.findFocusOwner(this);
	{
	    LinkTableInfoInterface linkTableInfo = null;
	    LinkFieldInfoInterface linkFieldInfo = null;
	    LinkInfoInterface linkInfo = null;

	    {
		// Field and table items only come in when a table box's field list owns the focus;
		// otherwise the model gets null for them.
		if (focusOwner instanceof LinkTableFieldList) {
		    LinkTableFieldList fieldList;
		    fieldList = (LinkTableFieldList) focusOwner;
		    linkTableInfo = fieldList.m_linkTableInfo;
		    linkFieldInfo = fieldList.getSingleSelectedFieldInfo();
		}
		linkInfo = getSelectedLinkInfo();
	    }

	    if (hasSelectedLinkLine()) {
		result.add(
		    new DefaultMenuItemDesc(new LinkingCommand(
			qres, MenuCommandDeleteLinkLine)));
		result.add(DefaultMenuItemDesc.SeparatorDesc);
	    }
	    if (m_linkingModel.addMenuItems(
		    result, this, null, linkFieldInfo, linkInfo)) {
		result.add(DefaultMenuItemDesc.SeparatorDesc);
	    }

	    boolean hasTableItems = false;
	    if (linkTableInfo != null) {
		if (m_linkingModel.addMenuItems(result, this, linkTableInfo, null, null)) {
		    hasTableItems = true;
		}
	    }
	    if (m_linkTableBoxes.size() > 0) {
		if (hasTableItems) {
		    result.add(DefaultMenuItemDesc.SeparatorDesc);
		}

		result.add(
		    new DefaultMenuItemDesc(new LinkingCommand(
			qres, MenuCommandAutoArrange)));
		result.add(
		    new DefaultMenuItemDesc(new LinkingCommand(
			qres, MenuCommandLocateTable)));

		boxesListed = true;
	    }
	}
    }

    /**
     * Builds a plain popup menu from the item descriptions: submenu descriptions are skipped and
     * descriptions without a command become separators. Returns null when there are no items.
     */
    JPopupMenu getRightMouseMenu()
    {
	int n;
	JMenuItem mi;
	Command c;
	MenuItemDesc itemDesc;
	MenuItemDescArray result;
	JPopupMenu emptyResult;

	emptyResult = null;

	result = new DefaultMenuItemDescArray();
	createRightMouseMenuItems(result);
	n = result.getMenuItemCount();
	if (n == 0)
	    return emptyResult;

	JMenu menu;
	menu = new JMenu("");
	Enumeration iter;
	for (iter = result.getMenuItems(); iter.hasMoreElements(); ) {
	    itemDesc = (MenuItemDesc) iter.nextElement();
	    if (itemDesc instanceof MenuDesc) {
		continue;
	    }
	    c = itemDesc.getCommand();
	    if (c != null) {
		mi = new JMenuItem();
		mi.setText(c.getLabel());

		mi.setActionCommand(c.getID());
		mi.addActionListener(c);
		if ((c.getShortCutKey()) != null)
		    mi.setAccelerator(c.getShortCutKey());

		menu.add(mi);
	    } else {
		menu.addSeparator();
	    }
	}
	emptyResult = menu.getPopupMenu();
	return emptyResult;
    }

    //----------------------------------------------------------------
    // link line walking

    boolean WalkLinkLines(WalkLinkLinesInterface module)
    {
	LinkingInfoInterface linkingInfo = m_linkingModel.getLinkingInfo();
	int nlinks = linkingInfo.getNumLinks();
	for (int i = 0; i < nlinks; i++) {
	    LinkInfoInterface link = linkingInfo.getLinkInfo(i);
	    int nlinklines = link.getNumLinkLines();
	    for (int j = 0; j < nlinklines; j++) {
		if (!module.workOnLinkLine(i, j))
		    return false;
	    }
	}
	return true;
    }

    /**
     * The walk stops early exactly when a line of some link touches the table, so an early stop
     * means the table is linked.
     */
    boolean isTableLinked(LinkTableInfoInterface tableInfo)
    {
	if (!m_checkTableNotLinkedWalkLinkLinesModule.walk(tableInfo)) {
	    return true;
	}
	return false;
    }
}
