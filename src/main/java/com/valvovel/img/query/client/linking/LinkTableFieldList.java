package com.valvovel.img.query.client.linking;

import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.DragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.DragSource;
import com.valvovel.img.query.client.linking.dnd.DropTarget;
import com.valvovel.img.query.client.linking.dnd.DropTargetProvider;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTarget;
import com.valvovel.img.query.client.linking.dnd.TrackingDropTarget;
import com.valvovel.img.query.client.linking.dnd.TransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.Utilities;
import com.valvovel.img.query.client.linking.model.LinkFieldInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkIndexInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkTableInfoInterface;
import com.valvovel.img.query.client.ui.helpers.Config;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

/** For a table's FieldItems[], visually paint the Indexes.  Can be
  * dragged from or dropped on other field lists to create links.
  */
class LinkTableFieldList extends AutoScrollList
             implements TransferableDragSource, TrackingDropTarget, DropTargetProvider,
             DragAndDropListener {
  public static final int DropGap = 20; /* Close enough to get the user hot spot.*/
  public static final int LINKTABLEFIELDLIST_TOP_MARGIN  = 0;
  public static final int LINKTABLEFIELDLIST_LEFT_MARGIN = 2;
  public static final int LINKTABLEFIELDLIST_BOTTOM_MARGIN = 0;
  public static final int LINKTABLEFIELDLIST_RIGHT_MARGIN = 0;

  LinkTableInfoInterface m_linkTableInfo;
  JLabel m_listData[];
  Hashtable m_fieldItemListIndexes;
  
  LinkTableBoxContainerInterface m_containerInterface;
  UIInterface m_uiInterface;

  /** Dragging and DropTarget Variables. */
  DragAndDropCoordinator m_ddCoordinator;

  interface UIInterface {
    JComponent getContainerComponent();
    Component getTopmostContainerComponent();
  }


  
  LinkTableFieldList(LinkTableInfoInterface linkTableInfo,
      LinkTableBoxContainerInterface containerInterface,
      UIInterface uiInterface) {
    super();
    setBorder(BorderFactory.createEmptyBorder(LINKTABLEFIELDLIST_TOP_MARGIN, 
        LINKTABLEFIELDLIST_LEFT_MARGIN, LINKTABLEFIELDLIST_BOTTOM_MARGIN,
        LINKTABLEFIELDLIST_RIGHT_MARGIN));
    this.m_linkTableInfo = linkTableInfo;
    m_containerInterface = containerInterface;
    m_uiInterface = uiInterface;
    
    int fieldNum = m_linkTableInfo.getNumFields();
    // Icons, the selection listener and resetIcons all depend on this flag; with no indexes the
    // labels carry no LinkIndexIcon, so resetIcons must never run or its casts would fail.
    boolean useIcons = m_linkTableInfo.getNumIndexes() > 0;
    m_listData = new JLabel[fieldNum];
    // Hashtable rejects a zero initial capacity, so an empty table still gets capacity 1.
    m_fieldItemListIndexes = new Hashtable(fieldNum > 0 ? fieldNum : 1);
    for (int i = 0; i < fieldNum; i++) {
      LinkFieldInfoInterface fii = m_linkTableInfo.getFieldInfo(i);
      if (useIcons) {
        LinkIndexIcon icon = new LinkIndexIcon(findIndexInfoIdx(fii));
        m_listData[i] = new JLabel(fii.toString(), icon, SwingConstants.LEFT);
      } else m_listData[i] = new JLabel(fii.toString());
      // Maps each field back to its row so index membership can be turned into list positions in
      // resetIcons and selectFieldItem.
      m_fieldItemListIndexes.put(fii, new Integer(i));
    }
    setListData(m_listData);
    setCellRenderer(new LabelListCellRenderer());
    
    if (useIcons) resetIcons();

    /* @see Component#isMotionEvent */
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    
    /* Make sure we reset the selections correctly. */
    if (useIcons) addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent evt) {
        resetIcons();
    }});
  }
  
  /** Return false for option 1, true for all others.
    */
  public boolean getDnDOption(int option) {
    if (option == 1) return false;
    return true;
  }
  
  /** Return this. 
    */
  public Component getDnDComponent() { return this; }

  /** Return either a valid or none cursor. 
    */
  public Cursor getDnDCursor(DropTarget target) {
    return Cursor.getPredefinedCursor((target != null)
        ? Cursor.CROSSHAIR_CURSOR : Cursor.HAND_CURSOR);
  }

  /** Return a transferable of the selected field.  Otherwise return
    * the Vector of the selected fieldInfos if it is transferable.
    * @see TransferableDragSource
    */
  public Transferable getTransferable() {
    LinkFieldInfoInterface linkFieldInfo = 
        getSingleSelectedFieldInfo();
    if (linkFieldInfo != null && linkFieldInfo instanceof Transferable)
      return (Transferable) linkFieldInfo;
    Vector v = getSelectedFieldInfoVector();
    if (v != null && v instanceof Transferable) return (Transferable) v;
    return null;
  }
  
  /** Process true MOUSE_PRESSED event.
    * @see DragAndDropCoordinator
    */
  public void startDnDTracking(DragSource s, Point at, int m) {
    // The pressed and released events go to the superclass handler so the list selection changes
    // without this class starting another drag coordinator.
    MouseEvent me = DragAndDropCoordinator.CreateMouseEvent(
        MouseEvent.MOUSE_PRESSED, m, s, at, this);
    super.processMouseEvent(me);
  }
  
  /** Process true MOUSE_RELEASED event.
    * @see DragAndDropCoordinator
    */
  public void endDnDTracking(DragSource s, Point at, int m) {
    MouseEvent me = DragAndDropCoordinator.CreateMouseEvent(
        MouseEvent.MOUSE_RELEASED, m, s, at, this);
    super.processMouseEvent(me);
  }

  /** Process a drag motion event.
    * @see DragAndDropCoordinator
    */
  public void doDnDTracking(DragSource s, Point at, int m) {
    // Focus follows the drag so the selection highlight on the list under the pointer is shown.
    requestFocus();
    MouseEvent me = DragAndDropCoordinator.CreateMouseEvent(
        MouseEvent.MOUSE_DRAGGED, m, s, at, this);
    super.processMouseMotionEvent(me);
  }

  /** Find the appropriate target to use from the data provided.  We know
    *   we are trying to create a link.
    */
  public DropTarget findTarget(FindDropTargetData fdtd) {
    JComponent rootContainer = m_uiInterface.getContainerComponent();
    Component topContainer = m_uiInterface.getTopmostContainerComponent();
    // Holding Ctrl skips the inside-container check and allows autoscrolling; without Ctrl only
    // targets within the visible container or the deepest-component search are used.
    boolean checkInside = (fdtd.m_modifiers & InputEvent.CTRL_MASK) == 0;
    Config.Assert(fdtd.m_source.getDnDComponent() instanceof LinkTableFieldList);
    boolean overTree = false;
    // With zero or several fields selected no field-to-field link is possible, so only drop
    // targets found through the component tree are considered.
    if (((LinkTableFieldList) fdtd.m_source.getDnDComponent()).
        getSingleSelectedFieldInfo() == null) {
      overTree = true;
      checkInside = true;
    }
    Point newPoint = fdtd.m_point;

    if (!checkInside) {
      // When the pointer is near an edge the coordinator scrolls instead, and no target is
      // returned for this step.
      Point autoscrollPoint = DragAndDropCoordinator.Scrolling(
          fdtd.m_source, newPoint, rootContainer, 10);
      if (autoscrollPoint != null) {
        fdtd.m_autoscrollPoint = autoscrollPoint;
        return null;
      }
      newPoint = fdtd.m_point;
    }

    Point mouseLoc = DragAndDropCoordinator.ConvertPoint(
        fdtd.m_source, newPoint, rootContainer);

    /* Look for another field list near the mouse. */
    if (!checkInside || topContainer == null || rootContainer.getVisibleRect().
        contains(mouseLoc)) {
      if (!overTree) {
        Component dc = DragAndDropCoordinator.
            FindDropTargetComponent(rootContainer, mouseLoc, LinkTableFieldList.class);
        // Dropping on the source list itself is never a target.
        if (dc != null && dc != this) return (DropTarget) dc;

        // Keeps the previous target while the pointer stays within DropGap pixels of it, so small
        // movements off its edge do not drop the highlight.
        if (fdtd.m_oldTarget != null &&
            fdtd.m_oldTarget instanceof LinkTableFieldList) {
          LinkTableFieldList lfil = (LinkTableFieldList) fdtd.m_oldTarget;
          Rectangle growBox = lfil.getBounds();
          growBox.grow(DropGap, DropGap);
          Point p = SwingUtilities.convertPoint(
            rootContainer, mouseLoc, lfil);
          if (growBox.contains(p)) return fdtd.m_oldTarget;
        }
      }
    }
    else {
      /* Otherwise, search from the deepest component under the mouse upwards. */
      if (topContainer == null) return null;
      Point curMouseLoc = SwingUtilities.convertPoint
        (rootContainer, mouseLoc, topContainer);
      Component dc = Utilities.GetDeepestComponentAt
          (topContainer, curMouseLoc.x, curMouseLoc.y);
      // Walks up from the deepest component so the innermost accepting target wins over its
      // containers.
      for ( ; dc != null; dc = dc.getParent()) {
        TargetOrientedDropTarget td = null;
        if (dc instanceof LinkFieldItemDropTargetProvider) {
          DropTarget t = ((LinkFieldItemDropTargetProvider) dc).
              findTarget(fdtd);
          if (t != null && t instanceof TargetOrientedDropTarget) 
            td = (TargetOrientedDropTarget) t;
        }
        else if (dc instanceof TargetOrientedDropTarget) 
          td = (TargetOrientedDropTarget) dc;
        if (td != null && td.canAcceptSource(fdtd.m_source, fdtd)) return td;
      }
    }

    return null;
  }
  
  /* If there is a selected field and some other table, then create a link.
    * The above findTarget() has already defined valid drop spots.
    * @see DroppedEvent
    */
  public void processDropped(DroppedEvent e) {
    // Rejected drops do nothing; findTarget has already limited which targets can reach here.
    if (!e.m_accept) return;
    if (e.m_target instanceof TargetOrientedDropTarget) {
      ((TargetOrientedDropTarget) e.m_target).
          acceptSource(e.m_source, e);
    } else {
      LinkTableFieldList source = this;
      // Any target that is not target-oriented is assumed to be a field list, as findTarget only
      // returns those two kinds.
      LinkTableFieldList target = (LinkTableFieldList) e.m_target;
      if (target == null) return;
      int ss = source.getSelectedIndex();
      int ts = target.getSelectedIndex();
      // A link needs one selected row on each side; -1 means nothing is selected.
      if (ss < 0 || ts < 0) return;
      LinkFieldInfoInterface sfii = source.m_linkTableInfo.getFieldInfo(ss);
      LinkFieldInfoInterface tfii = target.m_linkTableInfo.getFieldInfo(ts);
      m_containerInterface.createLinkLine(sfii, tfii);
    }
  }

  /** Re-allow autoscrolling on release, show the popup menu and
    * notify the container's mouse listener.
    * @see TrackingDropTarget
    * @see DragAndDropCoordinator#CreateMouseEvent
    */
  protected void processMouseEvent(MouseEvent event) {
    // The superclass runs first so the selection is updated before the popup menu and the
    // container's listener see the event.
    super.processMouseEvent(event);
    if (event.getID() == MouseEvent.MOUSE_RELEASED) {
      // Clearing the coordinator on release lets the next drag start a fresh one in
      // processMouseMotionEvent.
      m_ddCoordinator = null;
      allowAutoScroll();
    }
    if (event.isPopupTrigger()) {
      m_containerInterface.popupRightMouseMenuFor(
          this, event.getPoint());
    }
    
    if (event.getID() == MouseEvent.MOUSE_CLICKED 
        || event.getID() == MouseEvent.MOUSE_PRESSED
        || event.getID() == MouseEvent.MOUSE_ENTERED
        || event.getID() == MouseEvent.MOUSE_EXITED
        || event.getID() == MouseEvent.MOUSE_RELEASED) {
      m_containerInterface.notifyLinkTableBoxMouseListener(event, m_linkTableInfo);
    }
  }
  
  /** Process mouse motion events.  Start tracking motion where appropriate.
    * @see TrackingDropTarget
    */
  protected void processMouseMotionEvent(MouseEvent event) {
    if (event.getID() == MouseEvent.MOUSE_DRAGGED) {
      // Only the first drag event of a gesture creates the coordinator; later drags reuse it until
      // release clears it.
      if (m_ddCoordinator == null) {
        // Autoscroll is turned off for the drag and turned back on when the mouse is released.
        disallowAutoScroll();
        m_ddCoordinator = new DragAndDropCoordinator(
            this, this, this);
        m_ddCoordinator.start(event);
      }
    }
    super.processMouseMotionEvent(event);
  }

  /** Invoked from an autoscrolling section; passes release and drag
    * events on to m_ddCoordinator.
    *
    * @see DragSource
    */
  protected void processNoAutoScrollMouseEvent(MouseEvent event, boolean exit) {
    // Events with exit set are ignored; others assume a drag is under way, as m_ddCoordinator must
    // be non-null here.
    if (!exit) {
      int id = event.getID();
      if (id == MouseEvent.MOUSE_RELEASED) {
        m_ddCoordinator._mouseReleased(event);
      }
      else if (id == MouseEvent.MOUSE_DRAGGED) {
        m_ddCoordinator._mouseDragged(event);
      }
    }
  }


  /** For each item, determine the index it is representing.
    */
  void resetIcons() {
    boolean changed = false;
    int num = m_listData.length;
    int showIndex = getSelectedIndex();
    // A selection spanning more than one row counts as no single field, so multi-selection falls
    // through to clearing all index marks like an empty selection.
    if (showIndex != -1
        && getSelectionModel().getMinSelectionIndex() !=
        getSelectionModel().getMaxSelectionIndex())
      showIndex = -1;
    if (showIndex != -1) {
      /* First set the index idx of all fields to -999.  Then, if the
       * selected field is listed in an index, mark each field of that
       * index with the index idx and its position within the index.
       */
      for (int i = 0; i < num; i++)
        changed = ((LinkIndexIcon) m_listData[i].
            getIcon()).useIndexIdx(LinkIndexIcon.NoIndexIdx) || changed;

      // The selected field's icon shows only the first index that contains it; fields that belong
      // to several indexes are highlighted for that first one alone.
      int idx = findIndexInfoIdx(m_linkTableInfo.getFieldInfo(showIndex));
      if (idx >= 0) {
        LinkIndexInfoInterface indexInfo = m_linkTableInfo.getIndexInfo(idx);
        int max = indexInfo.getNumIndexFields();
        for (int i = 0; i < max; i++) {

          /* Get the field position for the listData. */
          int fip = findFieldItemIdx(indexInfo.getIndexFieldInfo(i));
          LinkIndexIcon linkIndexIcon = (LinkIndexIcon) m_listData[fip].getIcon();
          // Changes are OR-ed with the flag last so every icon is updated even after one has
          // already reported a change, and repaint happens once at the end.
          changed = linkIndexIcon.useIndexIdx(idx) || changed;
          // The position within the index is stored so the icon can show each field's order in a
          // composite index, e.g. 0, 1, 2 for a three-field key.
          changed = linkIndexIcon.setId(i) || changed;
        }
      }
    }
    else {
      for (int i = 0; i < num; i++)
        changed = ((LinkIndexIcon) m_listData[i].
           getIcon()).useIndexIdx(-1) || changed;
    }
    if (changed) repaint();
  }
  
  /**
   * Returns -1 when the field is not in this list.
   */
  int findFieldItemIdx(LinkFieldInfoInterface lfii) {
    Integer obj = (Integer) m_fieldItemListIndexes.get(lfii);
    if (obj != null) return obj.intValue();
    return -1;
  }

  /** Select the fieldItem passed in.
    */
  void selectFieldItem(LinkFieldInfoInterface lfii) {
    int idx = -1;
    // A null or unknown field clears the selection instead of keeping the old one.
    if (lfii != null) idx = findFieldItemIdx(lfii);
    if (idx >= 0) setSelectedIndex(idx);
    else clearSelection();
  }

  /** Return the one and only selected FieldItem.
    * @return Null if not on one and only one field.
    */
  LinkFieldInfoInterface getSingleSelectedFieldInfo() {
    int minSelection = getMinSelectionIndex();
    int maxSelection = getMaxSelectionIndex();
    // Returns null for no selection or for more than one selected row.
    if (minSelection != -1 && minSelection == maxSelection) 
      return m_linkTableInfo.getFieldInfo(minSelection);
    return null;
  }


  /** Return the selected FieldItems, built on the fly.
    */
  Vector getSelectedFieldInfoVector() {
    int[] selectedIndices = getSelectedIndices();
    return m_linkTableInfo.getFieldInfoVector(selectedIndices);
  }
  
  /** Retrieve and return the first index position this field is in,
    * if at all.
    *
    * @return -1 if not found, otherwise the index position this
    *         field represents.
    */
  int findIndexInfoIdx(LinkFieldInfoInterface lfii) {
    int indexNum = m_linkTableInfo.getNumIndexes();
    for (int i = 0; i < indexNum; i++) {
      LinkIndexInfoInterface lii = m_linkTableInfo.getIndexInfo(i);
      int cidx = lii.getNumIndexFields();
      for (int j = 0; j < cidx; j++)
        if (lfii == lii.getIndexFieldInfo(j)) return i;
    }
    return -1;
  }
}
