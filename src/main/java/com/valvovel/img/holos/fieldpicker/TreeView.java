/*
 * Shows the fields of a StructureDimension in a scrollable Swing panel, in one of three layouts: a
 * hierarchy with dotted connector lines and expand/collapse boxes, a flat list, or an alphabetical
 * list. A FieldDrawOrder supplies the rows. scrollFieldIterator sits at the first visible row and
 * sbVPosition holds that row's index. drawTree paints into an offscreen image and fills
 * visibleDFNs/visibleDepths, and the mouse handlers use those arrays to map a y coordinate to a
 * field. In multiple-selection mode, clicks and drags edit temporary copies of the selection lists
 * while per-row original/changed flags are kept, and mouseUp commits the copies. A search runs on
 * its own thread, started through a broker thread and cancelled with shared stop flags; it
 * rebuilds the visible field list, installs it in the draw order and broadcasts SEARCH_COMPLETE.
 */
package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.holostools.util.BroadcastSender;
import com.valvovel.img.holostools.util.Broadcaster;
import com.valvovel.img.holostools.util.Gestalt;
import com.valvovel.img.holostools.util.HolosLocale;
import com.valvovel.img.holostools.util.HolosResourceBundle;
import com.valvovel.img.holostools.util.ImageBundle;
import com.valvovel.img.occa.model.BidirectionalFieldIterator;
import com.valvovel.img.occa.model.DimensionIterator;
import com.valvovel.img.occa.model.FieldHierarchyIterator;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewsupport.DrawOrderIterator;
import com.valvovel.img.occa.viewsupport.FieldDrawOrder;
import com.valvovel.img.occa.viewsupport.FieldDrawOrderChangedEvent;
import com.valvovel.img.occa.viewsupport.FieldDrawOrderListener;
import com.valvovel.img.occa.viewsupport.FlatDrawOrder;
import com.valvovel.img.occa.viewsupport.HierarchyDrawOrder;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.UIManager;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.ImageObserver;
import java.util.Vector;

/**
 * Tree view component for FieldPicker.
 */
public abstract class TreeView extends JPanel implements FieldDrawOrderListener, ImageObserver, Runnable, AdjustmentListener, MouseListener, MouseMotionListener {

  protected transient JScrollBar sbV;
  protected transient int sbVPosition;
  /**
   * Subtracted from both the width and the height of the panel to get the drawing area, so the
   * horizontal scrollbar strip is taken to be this size too. drawTree refreshes it from sbV's real
   * width.
   */
  protected transient int sbVWidth = 15;
  /**
   * Row count reported by order.countToDraw(). It is refreshed on scroll, on draw-order change and
   * in setScrollValues, which sets it to 2 when the order is empty.
   */
  protected transient int viewCount;
  /**
   * Kept in step with sbVPosition, so a clone advanced once yields the first visible row. Every
   * scroll step must move both together.
   */
  protected transient BidirectionalFieldIterator scrollFieldIterator;
  /**
   * Scratch iterator shared by the drag and auto-scroll code; its position is meaningful only
   * within one call.
   */
  protected transient FieldIterator iter;
  /**
   * Panel size recorded when the offscreen image was last made; a mismatch with getSize() makes
   * paint and drawTree rebuild the image.
   */
  protected transient int viewHeight;
  protected transient int viewWidth;
  /**
   * Row height in pixels, and also the horizontal indent per hierarchy depth and the unit of the
   * horizontal scrollbar.
   */
  protected int cellSize = 16;
  /**
   * Side length in pixels of the expand/collapse box; drawTree and the mouse hit tests use the
   * same geometry.
   */
  protected int clickSize = 8;
  protected int imageInset = 3;
  protected int textInset = 6;
  protected int textBaseLine = 3;
  /**
   * Taken from the offscreen graphics in drawTree, so it is null until the first draw; the drag
   * repaint methods depend on it.
   */
  protected FontMetrics fm;
  protected int borderInset = 3;
  /**
   * Offscreen buffer and its graphics; each row change paints into g1, and the whole image is then
   * copied to the screen.
   */
  protected transient Image im1;
  protected transient Graphics g1;
  /**
   * When set, the next paint calls drawTree instead of only copying the stored image.
   */
  transient boolean forceRedraw;
  protected transient FieldDrawOrder order;
  /**
   * Kept apart from order so the alphabetical order, with its sorted state, can be reused when
   * toggling layouts.
   */
  protected transient FlatAlphabeticalDrawOrder alphaDrawOrder;
  protected transient HierarchyDrawOrder hierDrawOrder;
  protected transient FlatDrawOrder flatDrawOrder;
  protected transient StructureDimension dimension;
  protected transient FieldList selection_list;
  protected transient FieldList visibility_list;
  protected transient FieldList key_match_list;
  protected transient FieldList key_selected_list;
  protected transient FieldList subsetFieldList;
  FieldList expandedList;
  /**
   * In the dimension constructors, the field that checkbox mode always draws as checked.
   */
  protected int DFN;
  protected transient Thread thread;
  /**
   * Out-values of findNextSibling and findPreviousNode: whether a target row was found and how
   * many rows away it is.
   */
  transient boolean nodeFound = false;
  transient int sibDistance;
  /**
   * While true, fieldDrawOrderChanged ignores events, so bulk expand/collapse changes do not
   * trigger a redraw part way through.
   */
  transient boolean holdRedraw = false;
  /**
   * Integer flags indexed by depth-1: 1 means a row at that depth was drawn on the current page.
   */
  transient Vector fieldPresentAtDepth;
  /**
   * Field number and depth of each on-screen row, indexed from the top row; only the first
   * numberOfVisibleFields entries are valid.
   */
  transient int[] visibleDFNs = new int[1];
  transient int[] visibleDepths = new int[1];
  transient int numberOfVisibleFields;
  /**
   * Makes mouseDrag ignore the first drag event after a press.
   */
  transient boolean mouseDownJustCalled = true;
  transient boolean mouseDownInToggleBox = false;
  /**
   * Parallel vectors with one Boolean per recorded row: the selection state at press time and the
   * state currently shown. Entries are added at either end by auto-scroll.
   */
  transient Vector visibleOriginalSelections = new Vector();
  transient Vector visibleChangedSelections = new Vector();
  transient int numberOfRecordedSelections;
  /**
   * Absolute row indexes of the press and of the current drag point; rows between them are shown
   * flipped.
   */
  transient int startPositionMarker;
  transient int currentPositionMarker;
  transient int startPositionDFN;
  /**
   * sbVPosition at press time, used to tell whether the view has since scrolled up or down.
   */
  transient int startSbVPosition;
  transient int endOfVisualRange;
  /**
   * Count of entries auto-scroll inserted at the front or appended at the end of the selection
   * vectors, so they can be dropped when the drag reverses.
   */
  transient int beginningAdditions;
  transient int endAdditions;
  /**
   * Working copies edited during a multiple-selection press/drag; updateDraggingSelections
   * installs them as the real lists.
   */
  transient FieldList temp_selection_list;
  transient FieldList temp_key_selected_list;
  transient boolean dragInProgress = false;
  transient int maxDepth;
  transient boolean expandToNewLevel;
  /**
   * Cancellation handshake with the search thread: stopSignal asks it to stop, stoppedSignal
   * reports that it did. Access goes through synchronized accessors.
   */
  private transient boolean stopSignal;
  private transient boolean stoppedSignal;
  /**
   * Most recent BrokerThread's thread; the next broker joins it before restarting the search.
   */
  private transient Thread broker;
  transient Broadcaster broadcaster;
  transient HolosTreeStateInfo treeInfo;
  boolean scrolling;
  boolean checkboxes = false;
  /**
   * Loaded once per class; supplies the "checkbox" and "box" images used in checkbox mode.
   */
  static ImageBundle imageBundle = (ImageBundle) HolosResourceBundle.getResourceBundle(
                                                                                       "com.valvovel.img.holos.worksheet.FieldPickerImages",
                                                                                       HolosLocale.getDefault(), null);


  /**
   * Constructor
   */
  public TreeView(StructureDimension dim, FieldList currentFieldList,
                  HolosTreeStateInfo stateInfo, FieldDrawOrder drawOrder) {
    treeInfo = stateInfo;
    dimension = dim;
    // The selection is built from currentFieldList unfiltered; the subset form below filters it.
    selection_list = new FieldList(currentFieldList);
    visibility_list = new FieldList(dim);
    key_match_list = new FieldList(visibility_list);
    // Events broadcast here reach SearchKeyListeners through TreeViewSender.
    broadcaster = new Broadcaster(new TreeViewSender());
    // Must run before init, which reads order for the row count and the first iterator.
    createDrawOrder(drawOrder);
    init();
  }
  public TreeView(StructureDimension dim, FieldList currentFieldList,
                  FieldList subsetFieldList, HolosTreeStateInfo stateInfo, FieldDrawOrder drawOrder) {
    treeInfo = stateInfo;
    dimension = dim;
    this.subsetFieldList = subsetFieldList;
    // Keeps only selected fields that also belong to the subset.
    selection_list = filterFieldList(currentFieldList);
    visibility_list = new FieldList(dim);
    key_match_list = new FieldList(visibility_list);
    broadcaster = new Broadcaster(new TreeViewSender());
    createDrawOrder(drawOrder);
    init();
  }

  /**
   * Dimension constructor.
   */
  public TreeView(StructureDimension dim, int td,
                  HolosTreeStateInfo stateInfo, FieldDrawOrder drawOrder) {
    treeInfo = stateInfo;
    dimension = dim;
    // These forms set no selection_list or broadcaster, so checkbox mode marks only this DFN as
    // checked.
    DFN = td;
    visibility_list = new FieldList(dim);
    key_match_list = new FieldList(visibility_list);
    createDrawOrder(drawOrder);
    init();
  }
  public TreeView(StructureDimension dim, int td,
                  FieldList subsetFieldList, HolosTreeStateInfo stateInfo, FieldDrawOrder drawOrder) {
    treeInfo = stateInfo;
    dimension = dim;
    this.subsetFieldList = subsetFieldList;
    DFN = td;
    visibility_list = new FieldList(dim);
    key_match_list = new FieldList(visibility_list);
    createDrawOrder(drawOrder);
    init();
  }

  private void createDrawOrder(FieldDrawOrder drawOrder) {

    // Hierarchical and flat states build their own order and keep the passed order only if it is
    // alphabetical, for later toggling. Any other state uses the passed order or a new
    // alphabetical one sorted on long names when the name state is LONG.
    if (treeInfo.getTreeState() == HolosTreeStateInfo.HIERARCHICAL) { // hierarchical tree
      hierDrawOrder = new HierarchyDrawOrder(dimension, subsetFieldList, null, true);
      order = hierDrawOrder;
      if (drawOrder instanceof FlatAlphabeticalDrawOrder) {
        alphaDrawOrder = (FlatAlphabeticalDrawOrder) drawOrder;
        return;
      }
    } else if (treeInfo.getTreeState() == HolosTreeStateInfo.FLAT) { // flat list
      flatDrawOrder = new FlatDrawOrder(dimension, subsetFieldList);
      order = flatDrawOrder;
      if (drawOrder instanceof FlatAlphabeticalDrawOrder) {
        alphaDrawOrder = (FlatAlphabeticalDrawOrder) drawOrder;
        return;
      }
    } else {
      if (drawOrder != null)
        order = drawOrder;
      else
        order = new FlatAlphabeticalDrawOrder(dimension, subsetFieldList, treeInfo.getNameTypeState() == HolosTreeStateInfo.LONG);
      // In the alphabetical state the passed order must be a FlatAlphabeticalDrawOrder, or this
      // cast throws ClassCastException.
      alphaDrawOrder = (FlatAlphabeticalDrawOrder) order;
    }

  }

  private void init() {
    // Registers as the order's listener so expansion or filtering changes trigger
    // fieldDrawOrderChanged, then places the scroll iterator at the top.
    viewCount = order.countToDraw();
    order.addListener(this);
    scrollFieldIterator = order.newIterator(0);
    setLayout(new BorderLayout());
    sbV = new JScrollBar(Adjustable.VERTICAL);
    add("East", sbV);
    sbV.addAdjustmentListener(this);
    sbV.setVisible(true);
    sbVWidth = 15;
    // forceRedraw stays false here; the first paint still draws because viewWidth/viewHeight start
    // at 0 and differ from the real size.
    doLayout();
    forceRedraw = false;
    addMouseListener(this);
    addMouseMotionListener(this);
    // The horizontal scrollbar counts in depth cells; drawTree sets its range from the widest
    // drawn name.
    sbH = new JScrollBar(Adjustable.HORIZONTAL);
    add("South", sbH);
    sbH.addAdjustmentListener(this);
  }

  //eliminate FieldList items which do not exist in the Subset FieldList
  public FieldList filterFieldList(FieldList fieldList) {
    // Removes every field number from 0 to countFields()-1 that the subset lacks. For example, 5
    // fields, subset {1,3} and list {0,1,2} give {1}. With no subset the list comes back without
    // removals.
    FieldList compareToFieldList = new FieldList(fieldList);

    if (subsetFieldList != null) { // if it is a subsetted view of the fields
      int numberOfTotalFields = dimension.countFields();

      // for all fields
      for (int dfn = 0; dfn < numberOfTotalFields; dfn++) {
        // if DFN isn't in the subset fieldlist
        if (subsetFieldList.contains(dfn) == false)
          // remove it from the compare field list
          compareToFieldList.remove(dfn);
      }
    }
    return compareToFieldList;
  }

  // if a subsetList was not used, then just return selection_list
  // if a subsetList was used, keep only the fields of the selection_list that
  // are in the subsetList, then return the filtered selection_list.
  public FieldList getFieldList() {
    if (subsetFieldList != null) {
      // Filtered on every call, so a stored selection that still holds fields outside the subset
      // is trimmed in the result.
      return filterFieldList(selection_list);
    } else {
      return selection_list;
    }
  }

  public int getDFN() {
    return DFN;
  }

  public void sortOnLongNames(boolean inAdder, boolean wantLongNames) {
    // If the alphabetical order is active it re-sorts with the caller's flags. Otherwise the
    // stored alphabetical order, if any, re-sorts with wantLongNames passed as false.
    if (order instanceof FlatAlphabeticalDrawOrder) {
      ((FlatAlphabeticalDrawOrder) order).sortOnLongNames(inAdder, wantLongNames);
      return;
    }
    if (alphaDrawOrder != null)
      alphaDrawOrder.sortOnLongNames(inAdder, false);
  }


  public int getViewCount() {
    return viewCount;
  }

  public void setBackground(Color color) {
    super.setBackground(color);
  }

  public Color getBackground() {
    // The colour getters read the look-and-feel "Tree.*" keys whatever the setters were given; the
    // setters only store the colour or invalidate.
    return UIManager.getColor("Tree.background");
  }

  public void setForeground(Color color) {
    super.setForeground(color);
    invalidate();
  }

  public Color getForeground() {
    return UIManager.getColor("Tree.textForeground");
  }

  public void setFgHilite(Color color) {
    invalidate();
  }

  public Color getFgHilite() {
    return UIManager.getColor("Tree.selectionForeground");
  }

  public void setBgHilite(Color color) {
    invalidate();
  }

  public Color getBgHilite() {
    return UIManager.getColor("Tree.selectionBackground");
  }

  public FieldDrawOrder getOrder() {
    return order;
  }

  public void setOrder(FieldDrawOrder so) {
    // Only swaps the order and rewinds to the top; it does not move the listener registration or
    // redraw.
    order = so;
    resetScrollFieldIterator();
  }

  public HolosTreeStateInfo getTreeInfo() {
    return treeInfo;
  }

  public void setSelectionList(FieldList fl) {
    // Replaces the reference rather than copying, and forces a full redraw on the next paint.
    selection_list = fl;
    forceRedraw = true;
    repaint();
  }

  public FieldList getSelectionList() {
    return selection_list;
  }

  public FieldList getKeySelectedList() {
    return key_selected_list;
  }

  public FieldList getKeyMatchList() {
    return key_match_list;
  }

  public void setForceRedraw(boolean force) {
    forceRedraw = force;
  }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    if (e.getSource() == sbV)  {
      // Rows that fit: for example viewHeight 200, sbVWidth 15 and cellSize 16 give 185/16 = 11.
      // When the whole list fits there is nothing to scroll, so the tree is only redrawn.
      int visibleFieldCount = (viewHeight - sbVWidth) / cellSize;
      viewCount = order.countToDraw();
      if (viewCount < visibleFieldCount) {
        drawTree();
        return;
      }

      // setValue calls made elsewhere after sbVPosition is updated come back here with no
      // difference and return at the next check.
      int newSbVPosition= sbV.getValue();

      if (newSbVPosition == sbVPosition) { // no change
        return;
      }

      // While true, drawTree skips setScrollValues, so it does not reset the scrollbar being
      // moved.
      scrolling = true;

      // scroll down
      if (newSbVPosition==(sbVPosition+1)) {
        // arrow down pressed

        if  (sbVPosition < (viewCount-visibleFieldCount)) {
          // Arrow steps are blocked at either end, so the iterator never moves past the list.
          sbVPosition = sbVPosition + 1;
          scrollFieldIterator.advance();
        }
      } else if (newSbVPosition==(sbVPosition-1)) {
        // arrow up pressed

        if  (sbVPosition > 0) {
          sbVPosition = sbVPosition - 1;
          scrollFieldIterator.retreat();
        }
      } else if (newSbVPosition==(sbVPosition+sbV.getBlockIncrement())) {
        // page down pressed

        sbVPosition = sbVPosition + visibleFieldCount;
        // Page steps move the iterator one row at a time to stay aligned with the jump in
        // sbVPosition.
        for (int i=0; i<visibleFieldCount; i++) {
          scrollFieldIterator.advance();
        }

        // stop scrolling at the end of the list
        if  (sbVPosition > (viewCount-visibleFieldCount+1)) {
          // Caps the top row at viewCount - visibleFieldCount + 1. With 30 rows and 11 per page
          // this is 20, and the iterator is rebuilt with newIterator(21).
          sbVPosition = viewCount-visibleFieldCount+1;
          scrollFieldIterator = order.newIterator(viewCount-visibleFieldCount+2);
        }
      } else if (newSbVPosition==(sbVPosition-sbV.getBlockIncrement())) {
        // page up pressed

        sbVPosition = sbVPosition - visibleFieldCount;
        for (int i=0; i<visibleFieldCount; i++) {
          scrollFieldIterator.retreat();
        }

        // stop scrolling at the beginning of the list
        if  (sbVPosition < 0) {
          // Overshooting the top rebuilds the iterator at 0 instead of relying on the retreats.
          sbVPosition = 0;
          scrollFieldIterator = order.newIterator(0);
        }
      } else {
        // scroll visually
        newSbVPosition = sbV.getValue();
        // Thumb drags and track clicks of any size: the iterator is stepped by the difference, for
        // example from 3 to 10 it advances 7 times.
        if (newSbVPosition>sbVPosition) {
          for (int i = 0; i < newSbVPosition-sbVPosition; i++) {
            scrollFieldIterator.advance();
          }
          sbVPosition = sbVPosition + (newSbVPosition-sbVPosition);
        }
        if (newSbVPosition<sbVPosition) {
          for (int i = 0; i < sbVPosition-newSbVPosition; i++) {
            scrollFieldIterator.retreat();
          }
          sbVPosition = sbVPosition - (sbVPosition-newSbVPosition);
        }

        // repaint
        forceRedraw = true;
        // Returns before resetHorizontalScrollbar, so thumb drags keep the horizontal offset while
        // arrow and page steps reset it to 0.
        repaint();
        scrolling = false;
        return;
      }

      // Arrow and page scrolls shift indentation back to depth 0.
      resetHorizontalScrollbar();

      // repaint
      forceRedraw = true;
      repaint();
      scrolling = false;
    } else if (e.getSource() == sbH) {
      // The horizontal value is in depth cells; drawTree subtracts it from each row's depth before
      // multiplying by cellSize.
      sbHPosition = sbH.getValue();
      forceRedraw = true;
      repaint();
      scrolling = false;
    }
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
    // In AWT, isMetaDown on a mouse event means the right button, so right clicks neither select
    // nor toggle.
    if (!e.isMetaDown()) // if not right-clicked
      mouseDown(e.getX(), e.getY());
  }

  public void mouseReleased(MouseEvent e) {
    if (!e.isMetaDown()) // if not right-clicked
      mouseUp(e.getX(), e.getY());
  }

  public void mouseDragged(MouseEvent e) {
    // Drags only matter in multiple-selection mode; single mode selects on press alone.
    if (treeInfo.getSelectionState() == HolosTreeStateInfo.MULTIPLE && e.isMetaDown()!=true) // if not right-clicked
      mouseDrag(e.getX(), e.getY());
  }

  public void mouseMoved(MouseEvent e) {
  }

  public void mouseDown(int x, int y) {
    mouseDownJustCalled = true;
    dragInProgress = true;
    // Converts to coordinates inside the border; the row index is y5/cellSize. For example y=40
    // gives 37/16 = 2, the third visible row.
    int y5 = y - borderInset;
    if (treeInfo.getSelectionState() == HolosTreeStateInfo.MULTIPLE) {
      // Snapshots the selection before any change so a drag can be shown against it and committed
      // or replaced as a whole on release.
      temp_selection_list = new FieldList(selection_list);
      if (treeInfo.getSearchOnTextMode() == true)
        temp_key_selected_list = new FieldList(key_selected_list);
      recordVisibleSelections();
    }
    int result = y5 / cellSize;
    // Records the press-time scroll position and absolute row, which changeDragSelections later
    // measures the drag against.
    startSbVPosition = sbVPosition;
    int endOfVisibleList = sbVPosition + ((viewHeight - sbVWidth) / cellSize);
    if (endOfVisibleList > viewCount)
      endOfVisibleList = viewCount;
    endOfVisualRange = endOfVisibleList;
    startPositionMarker = y5 / cellSize + sbVPosition;

    // A press below the last drawn row changes nothing, but the markers above are already set for
    // the drag.
    if (result > numberOfVisibleFields-1)
      return;

    int fieldNumber = visibleDFNs[result];
    int fieldDepth = visibleDepths[result];

    startPositionDFN = fieldNumber;
    // Same box geometry drawTree uses, with the border already removed from y. At depth 2 with no
    // horizontal scroll, x = 32 - 8 - 4 = 20.
    Rectangle rect = new Rectangle((fieldDepth-sbHPosition)*cellSize - cellSize / 2 - clickSize / 2, (startPositionMarker - sbVPosition)*cellSize + clickSize / 2, clickSize, clickSize);

    // A press on a parent's box only arms the toggle; mouseUp performs it if released in the box.
    if ( rect.contains(x,y5) && isVisibleFieldAParent(fieldNumber) ) {
      mouseDownInToggleBox = true;
      return;
    }

    // Multiple mode flips only the working copy; single mode goes straight to the subclass's
    // changeSelection.
    if (treeInfo.getSelectionState() == HolosTreeStateInfo.MULTIPLE) {
      changeApparentSelection(fieldNumber);
    }
    else {
      changeSelection(fieldNumber);
    }
  }

  void recordVisibleSelections() {
    // Starts a fresh drag record and clears the counts of rows added by auto-scroll.
    visibleOriginalSelections = new Vector();
    visibleChangedSelections = new Vector();
    beginningAdditions = 0;
    endAdditions = 0;
    int endOfVisibleList = sbVPosition + ((viewHeight - sbVWidth) / cellSize);
    if (endOfVisibleList > viewCount)
      endOfVisibleList = viewCount;

    FieldIterator testIterator = (FieldIterator) scrollFieldIterator.clone();
    numberOfRecordedSelections = 0;

    // Walks a clone so scrollFieldIterator stays put; at most one page of rows is recorded, each
    // starting with equal original and changed flags.
    for (int j = sbVPosition, i=0; j <= endOfVisibleList && testIterator.hasMoreForward() && i < (viewHeight - sbVWidth) / cellSize; j++, i++) {
      int processedDFN = testIterator.advance();
      if (selection_list.contains(processedDFN)) {
        visibleOriginalSelections.addElement(new Boolean(true));
        visibleChangedSelections.addElement(new Boolean(true));
      }
      else {
        visibleOriginalSelections.addElement(new Boolean(false));
        visibleChangedSelections.addElement(new Boolean(false));
      }
      numberOfRecordedSelections++;
    }
  }

  abstract void changeVisibleNodes(int fieldNumber, boolean drawNodes);

  abstract void changeSelection(int fieldNumber);

  void toggleNode(int fieldNumber) {
    // toggle selected field
    if (isVisibleFieldAParent(fieldNumber)) {
      // The cast is reached only when isVisibleFieldAParent returned true, which happens only in
      // the hierarchical state. The scroll iterator is revalidated because expanding or collapsing
      // changes the rows after it.
      if (((HierarchyDrawOrder) order).isExpanded(fieldNumber))
        ((HierarchyDrawOrder) order).collapse(fieldNumber);
      else
        ((HierarchyDrawOrder) order).expand(fieldNumber);
      ((DrawOrderIterator) scrollFieldIterator).validate();
    }
  }

  boolean isVisibleFieldAParent(int fieldNumber) {
    // Looks only among on-screen rows, scanning through endOfVisibleList inclusive, so fields
    // off-screen always give false.
    if (treeInfo.getTreeState() == HolosTreeStateInfo.HIERARCHICAL) { // only for the hierarchical tree
      int endOfVisibleList = sbVPosition + ((viewHeight - sbVWidth) / cellSize);
      int i = sbVPosition;

      // create a dummy test iterator from which to traverse forward and see if the next field is a child
      FieldIterator testIterator = (FieldIterator) scrollFieldIterator.clone();

      // for all list items which are visible
      for (; i <= endOfVisibleList &&  testIterator.hasMoreForward() ; i++) {
        // advance the dummy iterator
        int processedDFN = testIterator.advance();

        // compare the visible DFN to the DFN that's under the mouse click
        if (processedDFN == fieldNumber) {
          // see if it is a parent
          if ( ((FieldHierarchyIterator) (testIterator)).isAParent() )
            return true;
        }
      }
    }
    return false;
  }

  public void mouseUp(int x, int y) {
    int y6 = y - borderInset;
    dragInProgress = false;
    // trueResult is the absolute row index; result indexes visibleDFNs.
    int result = y6 / cellSize;
    int trueResult = y6/cellSize+sbVPosition;
    // A release outside the rows still ends a multiple-selection drag by committing the working
    // lists.
    if (result > numberOfVisibleFields-1 || result < 0) {
      if (treeInfo.getSelectionState() == HolosTreeStateInfo.MULTIPLE)
        updateDraggingSelections();
      return;
    }
    int fieldNumber = visibleDFNs[result];
    int fieldDepth = visibleDepths[result];

    Rectangle rect = new Rectangle((fieldDepth-sbHPosition)*cellSize - cellSize / 2 - clickSize / 2, (trueResult - sbVPosition)*cellSize + clickSize / 2, clickSize, clickSize);

    // Toggles only when the press was in a box and the release lands in the box of a parent row.
    if (isVisibleFieldAParent(fieldNumber) && rect.contains(x,y6) && mouseDownInToggleBox==true) {
      if (order instanceof HierarchyDrawOrder) {
        // In search mode the subclass first updates which nodes are visible, using the expand
        // direction the toggle is about to take.
        if (treeInfo.getSearchOnTextMode()) {
          if (((HierarchyDrawOrder)order).isExpanded(fieldNumber)) // if expanded, collapse it
            changeVisibleNodes(fieldNumber, false);
          else // else if collapsed, expand it
            changeVisibleNodes(fieldNumber, true);
        }
        toggleNode(fieldNumber);
      }
      mouseDownInToggleBox = false;
      return;
    }

    if (treeInfo.getSelectionState() == HolosTreeStateInfo.MULTIPLE)
      updateDraggingSelections();
  }

  void updateDraggingSelections() {
    // The working lists replace the real ones by reference; a new press makes new copies.
    selection_list = temp_selection_list;
    if (treeInfo.getSearchOnTextMode())
      key_selected_list = temp_key_selected_list;
    drawTree();
  }

  public void mouseDrag(int x, int y) {
    // The first drag after a press is dropped.
    if (mouseDownJustCalled == true) {
      mouseDownJustCalled = false;
      return;
    }

    int y6 = y - borderInset;
    // Absolute row under the pointer; a point past the last row stops the update so the range
    // keeps its last end.
    currentPositionMarker = y6 / cellSize + sbVPosition;
    if (currentPositionMarker > viewCount-1)
      return;

    // The pointer on the top visible row, or within half a row of the bottom, triggers a one-row
    // auto-scroll before the range is recomputed.
    if (currentPositionMarker == sbVPosition || // top of visible list
        currentPositionMarker >= sbVPosition + (viewHeight - sbVWidth - cellSize/2) / cellSize && currentPositionMarker <= viewCount) // bottom of visible list
      checkScrolling(currentPositionMarker);

    // Re-evaluates every recorded row against the new pointer position.
    changeDragSelections();
  }

  void changeDragSelections() {
    // ********************* if moving downward *********************
    if (startSbVPosition <= sbVPosition) {

      // The view is at or below where it was at press time, so front entries added by upward
      // scrolling no longer apply.
      if (beginningAdditions > 0)
        removeBeginningAdditions();

      iter = order.newIterator(startSbVPosition);
      // Recorded index j maps to absolute row startSbVPosition + j, walking forward from the
      // press-time top.
      for (int i=startSbVPosition, j=0;iter.hasMoreForward() && j<numberOfRecordedSelections;j++) {
        int currentDFN = iter.advance();
        changeSelectionsOverDragRange(currentDFN, i, j);
        i++;
      }
    }
    // ********************* if moving upward *********************
    else if (startSbVPosition > sbVPosition) {
      // The view scrolled above its press-time position: end entries are dropped and the walk goes
      // backward from the last row visible at press.
      if (endAdditions > 0)
        removeEndAdditions();

      iter = order.newIterator(endOfVisualRange);
      for (int i=endOfVisualRange-1, j=numberOfRecordedSelections-1;j>=0;j--) {
        int currentDFN = ((BidirectionalFieldIterator)iter).current();
        // A current() of -1 means the backward walk ran out of fields, so the rest is left
        // unchanged.
        if (currentDFN == -1) {
          return;
        }
        changeSelectionsOverDragRange(currentDFN, i, j);
        ((BidirectionalFieldIterator)iter).retreat();
        i--;
      }
    }
  }

  void removeBeginningAdditions() {

    while (beginningAdditions > 0) {
      // Removes from index 0 so the parallel vectors and numberOfRecordedSelections stay aligned.
      visibleOriginalSelections.removeElementAt(0);
      visibleChangedSelections.removeElementAt(0);
      numberOfRecordedSelections--;
      beginningAdditions--;
    }
  }

  void removeEndAdditions() {

    while (endAdditions > 0) {
      // Removes the last entry each time, undoing the rows appended by downward auto-scroll.
      visibleOriginalSelections.removeElementAt(numberOfRecordedSelections-1);
      visibleChangedSelections.removeElementAt(numberOfRecordedSelections-1);
      numberOfRecordedSelections--;
      endAdditions--;
    }
  }

  void changeSelectionsOverDragRange(int testDFN, int originalDFNPosition, int indexInArray) {
    // Dragging down from row 5 to row 8 shows rows 6, 7 and 8 flipped and every other recorded row
    // restored. The press row is excluded because mouseDown already flipped it.
    if (currentPositionMarker > startPositionMarker) { // marker being dragged down

      // redraw to the opposite selection
      if (originalDFNPosition > startPositionMarker && originalDFNPosition <= currentPositionMarker) {
        drawToOppositeSelection(testDFN, indexInArray);
        // redraw to the original selection
      } else {
        drawToOriginalSelection(testDFN, indexInArray);
      }

    } else if (currentPositionMarker < startPositionMarker) { // marker being dragged up

      // redraw to the opposite selection
      if (originalDFNPosition < startPositionMarker && originalDFNPosition >= currentPositionMarker) {
        drawToOppositeSelection(testDFN, indexInArray);
        // redraw to the original selection
      } else {
        drawToOriginalSelection(testDFN, indexInArray);
      }

    } else { // they're equal
      // With the pointer back on the press row, all other rows return to their original state.
      if (testDFN != startPositionDFN) {
        drawToOriginalSelection(testDFN, indexInArray);
      }
    }
  }

  void drawToOppositeSelection(int currentDFN, int j) {
    // Acts only while the row still shows its original state, so repeated drag events do not flip
    // it back and forth.
    if ( ((Boolean)visibleOriginalSelections.elementAt(j)).booleanValue() ==
         ((Boolean)visibleChangedSelections.elementAt(j)).booleanValue()) {
      // then draw to the other selection mode
      changeApparentSelection(currentDFN);
      boolean originalValue = ((Boolean) visibleOriginalSelections.elementAt(j)).booleanValue();
      visibleChangedSelections.setElementAt(new Boolean(!originalValue), j);
    }
  }
  void drawToOriginalSelection(int currentDFN, int j) {
    // Acts only if the row is currently shown flipped.
    if (((Boolean)visibleOriginalSelections.elementAt(j)).booleanValue() !=
        ((Boolean)visibleChangedSelections.elementAt(j)).booleanValue()) {
      // then change back to the original selection state
      changeApparentSelection(currentDFN);
      visibleChangedSelections.setElementAt(new Boolean(((Boolean) visibleOriginalSelections.elementAt(j)).booleanValue()), j);
    }

  }

  void changeApparentSelection(int fieldNumber) {
    // Fields outside the subset never change.
    if ( (subsetFieldList != null && subsetFieldList.contains(fieldNumber)) ||
         subsetFieldList == null) {
      // In search-on-text mode only fields in the key match list respond, and the key-selected
      // working list changes in step with the selection.
      if (treeInfo.getSearchOnTextMode())
        if (key_match_list.contains(fieldNumber)) {
          if (temp_selection_list.contains(fieldNumber)) {
            unsetTempNodeSelected(fieldNumber);
            temp_key_selected_list.remove(fieldNumber);
            changeVisibleSearchDragNodes(fieldNumber);
          } else {
            setTempNodeSelected(fieldNumber);
            temp_key_selected_list.add(fieldNumber);
            changeVisibleSearchDragNodes(fieldNumber);
          }
        }
        else
          return;
      else {
        // Otherwise toggles the field's membership in the working selection and repaints just that
        // row.
        if (temp_selection_list.contains(fieldNumber)) { // check if already in selection list
          unsetTempNodeSelected(fieldNumber);
          changeVisibleDragNodes(fieldNumber);
        } else {
          setTempNodeSelected(fieldNumber);
          changeVisibleDragNodes(fieldNumber);
        }
      }
    }
  }

  void setTempNodeSelected(int fieldNumber) {
    temp_selection_list.add(fieldNumber);
  }

  void unsetTempNodeSelected(int fieldNumber) {
    temp_selection_list.remove(fieldNumber);
  }

  void changeVisibleDragNodes(int fieldNumber) {
    Icon frameIcon;
    // Repaints only the matching on-screen row into the offscreen image; fields not on screen
    // change only in the list.
    for (int i=0;i<visibleDFNs.length && i<numberOfVisibleFields;i++) {
      if (visibleDFNs[i] == fieldNumber) {

        int scaledDepth = (visibleDepths[i]-sbHPosition)*cellSize;
        // The name starts after the icon cell. At depth 1 with no horizontal scroll this is 16 +
        // 16 + 6 = 38.
        int xStartofName = scaledDepth+cellSize+textInset;
        int y4 = borderInset + i*cellSize;
        Color fgColor = null;
        Color bgColor = null;

        // get the correct color and drawing/non-drawing condition
        if (checkboxes) {
          if (temp_selection_list.contains(fieldNumber))
            frameIcon = new ImageIcon(imageBundle.getImage("checkbox"));
          else
            frameIcon = new ImageIcon(imageBundle.getImage("box"));
          // draw image with int position=leftInset and int yPosition
          int extraFudge = scaledDepth;
          // In checkbox mode only the box image is replaced; the name is not redrawn.
          frameIcon.paintIcon(this, g1, extraFudge+imageInset, y4);
        } else { // it is not displaying checkboxes

          if (temp_selection_list.contains(fieldNumber)) {
            fgColor = getFgHilite();
            bgColor = getBgHilite();
          } else {
            fgColor = getForeground();
            bgColor = getBackground();
          }

          g1.setColor(bgColor);
          // The background strip is 4 pixels wider than the text so the highlight has a margin.
          g1.fillRect(xStartofName-1, y4 + 1, fm.stringWidth(getFieldName(fieldNumber)) + 4, (cellSize-1));
          g1.setColor(fgColor);
          g1.drawString(getFieldName(fieldNumber), xStartofName, y4 + (cellSize - textBaseLine));

        } // end non-displaying checkboxes

        // Copies the whole buffer straight to the screen without waiting for paint, so drag
        // feedback shows at once.
        getGraphics().drawImage(im1, 0, 0, this);
      }
    }
  }

  void changeVisibleSearchDragNodes(int fieldNumber) {
    for (int i=0;i<visibleDFNs.length && i<numberOfVisibleFields;i++) {
      if (visibleDFNs[i] == fieldNumber) {

        int scaledDepth = (visibleDepths[i]-sbHPosition)*cellSize;
        int xStartofName = scaledDepth+cellSize+textInset;
        int y4 = borderInset + i*cellSize;
        Color fgColor = null;
        Color bgColor = null;

        // get the correct color and drawing/non-drawing condition
        if (temp_key_selected_list.contains(fieldNumber) && !checkboxes) { // actually selected
          fgColor = getFgHilite();
          bgColor = getBgHilite();
        } else {
          fgColor = getForeground();
          bgColor = getBackground();
        }

        // paint text with fg/bg colors
        g1.setColor(bgColor);
        g1.fillRect(xStartofName-1, y4 + 1, fm.stringWidth(getFieldName(fieldNumber)) + 4, (cellSize-1));
        g1.setColor(fgColor);
        g1.drawString(getFieldName(fieldNumber), xStartofName, y4 + (cellSize - textBaseLine));
        getGraphics().drawImage(im1, 0, 0, this);

      }
    }
  }

  void checkScrolling(int currentMarkerPosition) {
    int currentPosition = 0;
    // Top edge case: the front vectors gain the scroll iterator's current field state, the drag
    // marker and view move up a row, and beginningAdditions counts the insertion.
    if (currentMarkerPosition == sbVPosition && sbVPosition > 0) {
      iter = (FieldIterator) scrollFieldIterator.clone();
      currentPosition = ((BidirectionalFieldIterator)iter).current();
      if (selection_list.contains(currentPosition)) {
        visibleOriginalSelections.insertElementAt(new Boolean(true), 0);
        visibleChangedSelections.insertElementAt(new Boolean(true), 0);
      }
      else {
        visibleOriginalSelections.insertElementAt(new Boolean(false), 0);
        visibleChangedSelections.insertElementAt(new Boolean(false), 0);
      }
      numberOfRecordedSelections++;
      currentPositionMarker--;
      beginningAdditions++;
      sbVPosition--;
      // sbVPosition is updated first, so the adjustment event from setValue sees no change.
      sbV.setValue(sbVPosition);
      scrollFieldIterator.retreat();
      drawTree();
    } else if (currentMarkerPosition >= sbVPosition + (viewHeight - sbVWidth - cellSize / 2) / cellSize && currentMarkerPosition <= viewCount) {

      // iter is recomputed on each call from the first visible row, so it sits on the row just
      // below the recorded page.
      {
        iter = (FieldIterator) scrollFieldIterator.clone();
        for (int i=0; i <= (viewHeight - sbVWidth) / cellSize; i++) {
          iter.advance();
        }
      }
      currentPosition = iter.current();
      // Past the end of the list nothing is recorded, but the view still steps down.
      if (currentPosition != -1) {
        if (selection_list.contains(currentPosition)) {
          visibleOriginalSelections.addElement(new Boolean(true));
          visibleChangedSelections.addElement(new Boolean(true));
        }
        else {
          visibleOriginalSelections.addElement(new Boolean(false));
          visibleChangedSelections.addElement(new Boolean(false));
        }
        numberOfRecordedSelections++;
        currentPositionMarker++;
        endAdditions++;
      }
      sbVPosition++;
      sbV.setValue(sbVPosition);
      scrollFieldIterator.advance(); // update current position in viewable list
      drawTree();
    }
  }

  void resetScrollFieldIterator() {
    // Every caller that swaps or rebuilds the order must also rewind sbVPosition; this does both.
    scrollFieldIterator = order.newIterator(0);
    sbVPosition = 0;
  }

  void resetHorizontalScrollbar() {
    sbHPosition = 0;
    sbH.setValue(0);
  }

  void pageUp() {
    // Same stepping and clamping as the scrollbar's page keys, but redraws immediately.
    sbVPosition = sbVPosition - ((viewHeight - sbVWidth) / cellSize);
    for (int i=0;i<(viewHeight - sbVWidth) / cellSize;i++) {
      scrollFieldIterator.retreat();
    }
    // stop scrolling at the beginning
    if  (sbVPosition < 0) {
      sbVPosition = 0;
      scrollFieldIterator = order.newIterator(0);
    }
    drawTree();
  }

  void pageDown() {
    // For example 30 rows and 11 per page: from 15 the top becomes 26, is capped at 20, and the
    // iterator is rebuilt with newIterator(21).
    int fieldsPerPage = (viewHeight - sbVWidth) / cellSize;
    sbVPosition = sbVPosition + fieldsPerPage;
    for (int i=0;i<fieldsPerPage;i++) {
      scrollFieldIterator.advance();
    }

    // stop scrolling at the end of the list
    if  (sbVPosition > viewCount-fieldsPerPage+1) {
      sbVPosition = viewCount - fieldsPerPage+1;
      scrollFieldIterator = order.newIterator(viewCount-fieldsPerPage+2);
    }
    drawTree();
  }

  public void update(Graphics g) {
    // Goes straight to paint, so the panel is not cleared before the buffer is copied.
    paint(g);
  }

  public void paint(Graphics g) {
    // The stored image is shown first, then the scrollbar children on top.
    if (im1 != null)
      g.drawImage(im1, 0, 0, this);
    paintChildren(g);
    Dimension size = getSize();
    // A forced or resized redraw rebuilds the buffer through drawTree, which calls repaint, so the
    // fresh image appears on the next paint.
    if (forceRedraw == true || size.width != viewWidth || size.height != viewHeight) {
      forceRedraw = false;
      drawTree();
    } else g.drawImage(im1, 0, 0, this);
  }

  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);

    // Any move or resize scrolls the indentation back to depth 0.
    sbHPosition = 0;
    sbH.setValue(0);
  }

  public void renderCheckboxes(boolean boxes) {

    checkboxes = boxes;
  }

  protected transient int sbHPosition;
  protected transient JScrollBar sbH;
  /**
   * Widest row extent returned by drawFieldText during the last drawTree, used to size the
   * horizontal scrollbar.
   */
  int maxWidthOccupied;

  public void drawTree() {
    Dimension size = getSize();
    sbVWidth = sbV.getSize().width;
    maxWidthOccupied = 0;
    if (size.width > 0 && size.height > 0) {
      // The buffer covers the panel less the scrollbar strip on both axes and is rebuilt only when
      // the size changes or none exists.
      if (size.width != viewWidth || size.height != viewHeight || g1 == null) {
        im1 = createImage(size.width-sbVWidth, size.height-sbVWidth);
        if (g1 != null) g1.dispose();
        g1 = im1.getGraphics();
        viewWidth = size.width;
        viewHeight = size.height;
      }

      if (scrolling != true)
        setScrollValues();

      // Falls back to a fixed font when the component has none, and gives it to both the buffer
      // and the component.
      Font font = getFont();
      if (font == null) {
        font = new Font("TimesRoman", Font.PLAIN, 13);
        g1.setFont(font);
        setFont(font);
      }
      if (font != null && g1.getFont() == null)
        g1.setFont(font);

      fm = g1.getFontMetrics();

      g1.setColor(Color.white);
      g1.fillRect(0, 0, viewWidth-sbVWidth, viewHeight-sbVWidth); // clear rect

      int visibleFieldCount = (viewHeight-sbVWidth)/cellSize;
      int endOfVisibleList = sbVPosition + visibleFieldCount;
      if (endOfVisibleList > viewCount)
        endOfVisibleList = viewCount;

      // Rebuilt on every draw, so the mouse handlers always read the layout currently on screen.
      visibleDFNs = new int[visibleFieldCount];
      visibleDepths = new int[visibleFieldCount];
      numberOfVisibleFields = 0;

      FieldIterator iter = (FieldIterator) scrollFieldIterator.clone();
      fieldPresentAtDepth = new Vector();

      // the view is scrolled past the end of the list: scroll back so a full page is shown
      if (endOfVisibleList-sbVPosition < visibleFieldCount && endOfVisibleList > visibleFieldCount) {
        for (int i = endOfVisibleList-sbVPosition;i < visibleFieldCount && scrollFieldIterator.hasMoreBackward();i++) {
          scrollFieldIterator.retreat();
          sbVPosition--;
        }
        drawTree();
        return;
      }
      // Walks a clone; each row records its field and depth. Depth is 0 outside the hierarchy
      // order.
      for (int i = sbVPosition, j=0;i<=endOfVisibleList && iter.hasMoreForward() && j<visibleFieldCount;i++,j++) {
        int numberAssociation = iter.advance();
        int fieldDepth = (order instanceof HierarchyDrawOrder) ? ((FieldHierarchyIterator)iter).depth() : 0;
        int scrolledDepth = fieldDepth - sbHPosition;
        visibleDFNs[j] = numberAssociation;
        visibleDepths[j] = fieldDepth;
        numberOfVisibleFields++;
        // Only depths of 1 or more are recorded, so the vector index is depth-1.
        if (fieldDepth > 0)
          indicateDepthPresent(fieldDepth, fieldPresentAtDepth);
        int x3 = cellSize * scrolledDepth;
        // Row j sits at y = 3 + j*16 with default sizes; the mouse code subtracts the same inset.
        int y3 = borderInset + (i - sbVPosition)*cellSize;

        // if it is drawing with a hierarchy
        if (treeInfo.getTreeState() == HolosTreeStateInfo.HIERARCHICAL) {
          g1.setColor(getForeground());

          //#######################
          // drawing vertical lines
          //#######################

          // draw sibling lines
          findNextSibling( fieldDepth,  (FieldIterator) iter.clone());
          // A later sibling gets a dotted line from this row's centre down sibDistance rows,
          // limited to endOfVisibleList.
          if (nodeFound) {
            int lineDepth = sibDistance;
            if (sibDistance > endOfVisibleList)
              lineDepth = endOfVisibleList;
            drawDotLine( x3 - cellSize / 2, y3 + cellSize / 2, x3 - cellSize / 2, y3 + cellSize / 2 + lineDepth * cellSize);
          }

          // draw parent-child lines
          findPreviousNode(fieldDepth, (FieldIterator) iter.clone());
          if (nodeFound) {
            // If the earlier sibling or parent is above the top of the view, the connector is
            // drawn from the panel's top edge so it continues off-screen.
            if (i - sibDistance < sbVPosition) { // not drawing complete line
              drawDotLine(x3 - cellSize / 2, 0, x3 - cellSize / 2, y3 + cellSize / 2);
            }
          }

          // The clone passed here is not used; only the expanded state is read.
          drawVerticalChildLine(numberAssociation,  x3, y3, (FieldIterator) iter.clone());

          g1.setColor(getForeground());
          // ########################
          // draw horizontal lines
          // ########################
          drawDotLine( x3 - cellSize / 2, y3 + cellSize / 2,x3 + cellSize / 2 + 8, y3 + cellSize / 2);

          // draw expand/collapse boxes
          if (((FieldHierarchyIterator) (iter)).isAParent()) {
            // The box is filled with background colour, outlined and given a minus stroke;
            // collapsed parents also get the vertical stroke that makes a plus.
            g1.setColor(getBackground());
            g1.fillRect(cellSize*scrolledDepth - cellSize / 2 - clickSize / 2, y3 + clickSize / 2, clickSize, clickSize);
            g1.setColor(getForeground());
            g1.drawRect(cellSize*scrolledDepth - cellSize / 2 - clickSize / 2, y3 + clickSize / 2, clickSize, clickSize);
            g1.drawLine(cellSize*scrolledDepth - cellSize / 2 - clickSize / 2+2, y3 + cellSize / 2, cellSize*scrolledDepth - cellSize / 2 + clickSize / 2-2, y3 + cellSize / 2);
            if (!((HierarchyDrawOrder) order).isExpanded(numberAssociation))
              g1.drawLine(cellSize*scrolledDepth - cellSize / 2, y3 + clickSize / 2+2, cellSize*scrolledDepth - cellSize / 2, y3 + clickSize / 2+clickSize-2);
          }

        }
        Icon frameIcon;
        // A field is checked if it is selected or equals DFN; with no selection list only DFN
        // shows checked.
        if (checkboxes) { // if checkboxes, then draw image of a box

          // if this DFN is selected, make the displays image "checkbox"
          if (selection_list != null && selection_list.contains(numberAssociation) == true)
            frameIcon = new ImageIcon(imageBundle.getImage("checkbox"));
          // else if this DFN is ALREADY selected (dropped), make the displays image "checkbox"
          else if ( numberAssociation == DFN )
            frameIcon = new ImageIcon(imageBundle.getImage("checkbox"));
          else // weren't selected or dropped; therefore make the image "box"
            frameIcon = new ImageIcon(imageBundle.getImage("box"));

        } else { // it should be drawing nodes

          // Icons come from the look-and-feel Tree keys: open or closed folder for parents, leaf
          // otherwise and in flat orders.
          if (order instanceof HierarchyDrawOrder) {

            if (((FieldHierarchyIterator) (iter)).isAParent()) {

              if (((HierarchyDrawOrder) order).isExpanded(numberAssociation))
                frameIcon = UIManager.getIcon("Tree.openIcon");
              else
                frameIcon = UIManager.getIcon("Tree.closedIcon");
            }
            else
              frameIcon = UIManager.getIcon("Tree.leafIcon");
          }
          else
            frameIcon = UIManager.getIcon("Tree.leafIcon");
        }

        // draw image with int position=leftInset and int yPosition
        frameIcon.paintIcon(this, g1, x3+imageInset, y3);

        // write the name of the field
        int widthOfName = drawFieldText(numberAssociation, scrolledDepth, y3);
        // Keeps the widest extent on the page for the horizontal scrollbar below.
        if (widthOfName > maxWidthOccupied)
          maxWidthOccupied = widthOfName;

      } // for all visible fields

      // add horizontal scrollbar
      if (sbHPosition == 0)  {

        // Only recalculated while not scrolled sideways, in cell units. For example 500 pixels
        // give 31.25 → 31 then 32. A 300-pixel panel gives 285/16 - 0.3 ≈ 17.51 → 18, so
        // setValues(0, 18, 0, 32).
        float maxWidthFloat = (float) maxWidthOccupied/cellSize;
        float viewableWidthFloat = (float) (viewWidth-sbVWidth)/cellSize - (float) .3;
        int temp1 = Math.round(maxWidthFloat);
        int temp2 = Math.round(viewableWidthFloat);
        if (maxWidthFloat < viewableWidthFloat)
          sbH.setEnabled(false);
        else {
          temp1++;
          sbH.setEnabled(true);
          sbH.setValues(sbHPosition, temp2, 0, temp1);
        }
      }

      // When rows continue below the page, ancestors' sibling lines are extended through it.
      if (treeInfo.getTreeState() == HolosTreeStateInfo.HIERARCHICAL && endOfVisibleList < viewCount)
        drawAbsentSiblingsLine(iter);

      // draw the sunken parent container
      g1.setColor(Color.gray);
      // Outer top/left gray and inner darkGray, with outer bottom/right white and inner lightGray,
      // give a sunken edge.
      g1.drawLine(0, 0, viewWidth-sbVWidth-1, 0);
      g1.drawLine(0, 0, 0, viewHeight-sbVWidth-1);
      g1.setColor(Color.lightGray);
      g1.drawLine(1, viewHeight-sbVWidth-2, viewWidth-sbVWidth-2, viewHeight-sbVWidth-2);
      g1.drawLine(viewWidth-sbVWidth-2, 1, viewWidth-sbVWidth-2, viewHeight-sbVWidth-2);
      g1.setColor(Color.white);
      g1.drawLine(1, viewHeight-sbVWidth-1, viewWidth-sbVWidth-1, viewHeight-sbVWidth-1);
      g1.drawLine(viewWidth-sbVWidth-1, 1, viewWidth-sbVWidth-1, viewHeight-sbVWidth-1);
      g1.setColor(Color.darkGray);
      g1.drawLine(1, 1, viewWidth-sbVWidth-2, 1);
      g1.drawLine(1, 1, 1, viewHeight-sbVWidth-2);
    } // if (size.width > 0 && size.height > 0)
    repaint();
  }

  /**
   * Thrown by the search steps when a stop is requested, so run can abandon the search and report
   * stoppedSignal.
   */
  static class SearchKeyException extends Exception {

    private TreeView tree;

    SearchKeyException(TreeView tv) {
      tree = tv;
      tree = tv;
    }

    SearchKeyException() {
    }
  }

  private void setScrollValues() {
    int fieldsPerPage = (viewHeight-sbVWidth)/cellSize;
    viewCount = order.countToDraw();
    int temp1 = (fieldsPerPage < viewCount) ? fieldsPerPage : viewCount;

    // if the fields don't fit on one page
    if (viewCount > fieldsPerPage){

      // Where Gestalt asks for a zero visible amount, the maximum is reduced by a page instead of
      // giving the thumb a page-sized extent.
      if (Gestalt.getGestalt().needsZeroScrollVisible()) {
        sbV.setValues(sbVPosition, 0, 0, viewCount-fieldsPerPage);
      } else {
        // For example 30 rows with 11 per page gives setValues(top, 11, 0, 30), with a block
        // increment of 11 so the page-key branch can recognise the jump.
        sbV.setValues(sbVPosition, temp1, 0, viewCount);
      }
      sbV.setBlockIncrement(fieldsPerPage);

    } else { // the amount of fields fills a page, or not all the way

      // A list that fits is always shown from the top. Zero extents and an empty list are raised
      // to 2 so the scrollbar still gets a range.
      resetScrollFieldIterator();
      sbVPosition = 0;
      if (temp1 == 0) {
        temp1 = 2;
      }
      if (viewCount == 0) {
        viewCount = 2;
      }
      sbV.setValues(sbVPosition, temp1, 0, viewCount);
    }
  }

  void drawVerticalChildLine(int numberAssociation,  int x3, int y3, FieldIterator parentIterator) {
    // The stub runs half a cell right of this row's left edge, the same x where a child one level
    // deeper draws its horizontal connector, and extends one row down to meet it.
    if (((HierarchyDrawOrder) order).isExpanded(numberAssociation)) {
      drawDotLine(x3 + cellSize / 2, y3 + cellSize / 2, x3 + cellSize / 2 ,  y3 + cellSize + cellSize / 2);
    }
  }

  void drawAbsentSiblingsLine(FieldIterator positionIterator) {

    DimensionIterator parentIterator;

    // get the dimension iterator from the FieldHierarchyIterator
    parentIterator = ((FieldHierarchyIterator) positionIterator).getDimensionIterator();

    // while (all field indicator values are not present ==1)
    while(areAllDepthsPresent(fieldPresentAtDepth) != true && parentIterator.current() != -1) {

      // move parent position up
      parentIterator.parent();

      int parentDepth = parentIterator.depth();

      // A depth with no row on this page whose ancestor still has a later sibling gets a
      // full-height line, so the branch visibly passes through the page.
      if (fieldPresentAtDepth.size() >= parentDepth) { // if this depth has been recorded on this page

        if ( ((Integer) fieldPresentAtDepth.elementAt(parentDepth-1)).intValue() == 0) { // = not present

          // if the ancestor has a next sibling
          if (parentIterator.nextSibling() != -1) {

            // draw vertical expansion line
            g1.setColor(getForeground());
            int x4 = cellSize*(parentDepth-sbHPosition);
            drawDotLine(x4 - cellSize / 2, 0, x4 -cellSize / 2, viewHeight-sbVWidth);

            indicateDepthPresent(parentDepth, fieldPresentAtDepth);

          }
        }
      }
    }
  }

  boolean areAllDepthsPresent(Vector fieldPresenceIndicator) {
    // An empty vector counts as all present.
    for (int i=0;i<fieldPresenceIndicator.size(); i++) {
      if (((Integer) fieldPresenceIndicator.elementAt(i)).intValue() == 0) {
        return false;
      }
    }
    return true;
  }

  void indicateDepthPresent(int depthOfNode, Vector fieldPresenceIndicator) {
    // Grows the vector with zeros so index depth-1 exists. From empty, depth 3 gives [0,0,1]; a
    // later depth 1 then gives [1,0,1].
    if (fieldPresenceIndicator.size() < depthOfNode) {
      for (int i=fieldPresenceIndicator.size(); i<depthOfNode-1; i++) {
        fieldPresenceIndicator.addElement(new Integer(0));
      }
      fieldPresenceIndicator.addElement(new Integer(1));
    } else {
      fieldPresenceIndicator.setElementAt(new Integer(1), depthOfNode-1);
    }
  }

  void findNextSibling(int dfn, FieldIterator testIterator) {
    sibDistance = 0;
    // Resets the shared out-values before the search; the first argument is a depth, despite its
    // name.
    nodeFound = false;
    findDistanceToNextSibling(dfn, testIterator);
  }
  void findDistanceToNextSibling(int depthToTest, FieldIterator testIterator) {
    // If the dimension says there is no next sibling, nodeFound stays false and no line is drawn.
    if (((FieldHierarchyIterator)testIterator).getDimensionIterator().nextSibling() == -1)
      return;

    // if it has more forward
    if (testIterator.hasMoreForward() == true) {

      // advance once
      int parentDepth = testIterator.advance();
      parentDepth = ((FieldHierarchyIterator) testIterator).depth();

      // while the position is deeper, continue advancing
      while (parentDepth > depthToTest) {
        // Counts each deeper row passed. From a depth-1 row followed by depths 2, 2, 1, the
        // sibling is found with sibDistance 3.
        sibDistance = sibDistance + 1;
        testIterator.advance();
        parentDepth = ((FieldHierarchyIterator) testIterator).depth();
      }

      // if it reaches a sibling, count it
      if (parentDepth == depthToTest) {

        sibDistance = sibDistance + 1;
        nodeFound = true;
        return;
      } else if (parentDepth < depthToTest) {
        return;
      }
    }
  }


  void findPreviousNode(int dfn, FieldIterator testIterator) {
    sibDistance = 0;
    nodeFound = false;
    findPreviousNodeDistance(dfn, testIterator);
  }
  void findPreviousNodeDistance(int depthToTest, FieldIterator testIterator) {

    // if it has more backward
    if (((BidirectionalFieldIterator) testIterator).hasMoreBackward() == true) {

      // retreat once
      ((BidirectionalFieldIterator) testIterator).retreat();
      int parentDepth = ((FieldHierarchyIterator) testIterator).depth();

      // while the position is deeper, continue retreating
      while (parentDepth > depthToTest) {
        // Counts deeper rows walked back over; the first row at the same depth or shallower ends
        // the walk and is counted too.
        sibDistance = sibDistance + 1;
        ((BidirectionalFieldIterator) testIterator).retreat();
        parentDepth = ((FieldHierarchyIterator) testIterator).depth();
      }

      // if it gets to a sibling or a parent, count it
      if (parentDepth == depthToTest) {
        sibDistance = sibDistance + 1;
        nodeFound = true;
      } else if (parentDepth < depthToTest) {
        sibDistance = sibDistance + 1;
        nodeFound = true;
      }
      nodeFound = true; // draw a vertical line even if it is at the beginning of the list
    }

  }



  abstract int drawFieldText(int dfn, int depthOfField, int heightOfName);

  /**
   * Draws every second pixel as a one-pixel line, so a line from y 10 to 16 marks 10, 12 and 14.
   * Coordinates must increase, or nothing is drawn.
   */
  void drawDotLine(int x1, int y1, int x2, int y2) {
    if (y1 == y2) {
      for (int i=x1;i<x2;i+=2)
        g1.drawLine(i, y1, i, y2);
    } else {
      for (int i=y1;i<y2;i+=2)
        g1.drawLine(x1, i, x2, i);
    }
  }

  String getFieldName(int dfn) {
    // The name state picks long or short names; a long name that is null or empty falls back to
    // the short name.
    if (treeInfo.getNameTypeState() == HolosTreeStateInfo.LONG) // long names
      return getLongName(dfn);
    else
      return getShortName(dfn);
  }
  String getLongName(int dfn) {
    String longName = dimension.getLongName(dfn);
    if (longName != null && !(longName.equals("")) )
      return longName;
    else
      // no long name exists for this field, so return the short name
      return dimension.getFieldName(dfn);
  }

  String getShortName(int dfn) {
    return dimension.getFieldName(dfn);
  }

  abstract void findVisibleNodes() throws SearchKeyException;

  void makeNodesInvisible() throws SearchKeyException {
    // Checking the stop flag first lets a cancelled search unwind through SearchKeyException
    // before touching the list.
    if (!getStopSignal()) {
      int maximumDFN = dimension.countFields();
      // Clears the full field range 0 to countFields()-1 before the subclass marks matches
      // visible.
      visibility_list.remove(0, maximumDFN-1);
    }
    else {
      throw new SearchKeyException(this);
    }
  }

  void clearKeyMatchList() throws SearchKeyException {
    if (!getStopSignal()) {
      int maximumDFN = dimension.countFields();
      key_match_list.remove(0, maximumDFN-1);
    }
    else {
      throw new SearchKeyException(this);
    }
  }

  void makePathVisible(DimensionIterator iter) {
    // Adds the field, and in the hierarchy every ancestor too, so a match deep in the tree has a
    // visible path to it; -1 means there is no field.
    int fieldNumber = iter.current();
    if (fieldNumber != -1)
      visibility_list.add(fieldNumber);
    if (treeInfo.getTreeState() == HolosTreeStateInfo.HIERARCHICAL) {
      int ancestor = iter.parent();
      while (ancestor != -1) {
        visibility_list.add(ancestor);
        ancestor = iter.parent();
      }
    }
  }

  public void collapseTree() {
    holdRedraw = true;
    // Removes one level: every expanded parent at depth getMaxDepth()-1 is dropped from a copy of
    // the expanded list, and the copy is installed. holdRedraw keeps the draw-order listener quiet
    // until one redraw at the top.
    int maxDepth = ((HierarchyDrawOrder)order).getMaxDepth();
    expandedList = new FieldList(((HierarchyDrawOrder)order).getExpandedList());
    int fieldNumber = 0;
    FieldIterator parentIterator = order.newIterator(0);
    while (parentIterator.hasMoreForward()) {
      fieldNumber = parentIterator.advance();
      if (((FieldHierarchyIterator)parentIterator).depth() == maxDepth-1) // if at the 2nd to the last level
        if (((FieldHierarchyIterator)parentIterator).isAParent() == true) // if it is a parent
          if (((HierarchyDrawOrder)order).isExpanded(fieldNumber))  { // if expanded, collapse it
            expandedList.remove(fieldNumber);
          }
    }
    ((HierarchyDrawOrder)order).setExpandedList(expandedList);
    ((DrawOrderIterator)scrollFieldIterator).validate();
    scrollFieldIterator = order.newIterator(0);
    sbVPosition = 0;
    drawTree();
    holdRedraw = false;
  }

  void collapseField(int fieldToCollapse) {
    ((HierarchyDrawOrder) order).collapse(fieldToCollapse);
  }

  public void expandTree() {
    holdRedraw = true;
    maxDepth = ((HierarchyDrawOrder)order).getMaxDepth();
    DimensionIterator parentIterator = dimension.newIterator();
    // The first pass clears this flag if any parent shallower than maxDepth is still collapsed.
    // The second pass then fills those gaps, or, if there are none, opens every parent at exactly
    // maxDepth.
    expandToNewLevel = true;

    // Positions on the first field; a dimension with no fields leaves the expansion as it is.
    if (parentIterator.nextDepthFirst() != -1)  {
      expandedList = new FieldList(((HierarchyDrawOrder)order).getExpandedList());

      expandToNewLevel(parentIterator);
      expandToDesiredLevel(parentIterator);
      ((HierarchyDrawOrder)order).setExpandedList(expandedList);
    }
    ((DrawOrderIterator)scrollFieldIterator).validate();
    scrollFieldIterator = order.newIterator(0);
    sbVPosition = 0;
    drawTree();
    holdRedraw = false;
  }

  void expandField(int fieldToExpand) {
    ((HierarchyDrawOrder) order).expand(fieldToExpand);
  }

  // clears expandToNewLevel if a parent above maxDepth is still collapsed
  void expandToNewLevel(DimensionIterator parentIterator) {
    // Visits the whole dimension depth-first through cloned child and sibling iterators,
    // independent of what is currently drawn.
    if (parentIterator.depth() >= maxDepth)
      return;

    int TEST_DFN = parentIterator.current();

    if ( !((HierarchyDrawOrder)order).isExpanded(TEST_DFN) && parentIterator.isAParent()) {
      expandToNewLevel = false;
      return;
    }
    DimensionIterator childIterator = (DimensionIterator) parentIterator.clone();

    if (childIterator.firstChild() != -1) {
      expandToNewLevel(childIterator);
    }

    DimensionIterator siblingIterator = (DimensionIterator) parentIterator.clone();

    if (siblingIterator.nextSibling() != -1) {
      expandToNewLevel(siblingIterator);
    }
  }

  void expandToDesiredLevel(DimensionIterator parentIterator) {
    int TEST_DFN = parentIterator.current();
    int depth = parentIterator.depth();

    // Nothing below maxDepth changes, so a single call opens at most one new level.
    if (depth > maxDepth)
      return;

    if (!expandToNewLevel) {
      if (depth < maxDepth && parentIterator.isAParent() && !((HierarchyDrawOrder)order).isExpanded(TEST_DFN)) {
        //if parent,  && expand == FALSE
        if (parentIterator.isAParent() == true) {
          expandedList.add(TEST_DFN);
        }
      }
    } else {
      if (depth == maxDepth && parentIterator.isAParent() && !((HierarchyDrawOrder)order).isExpanded(TEST_DFN)) {
        //if parent,  && expand == FALSE
        if (parentIterator.isAParent() == true) {
          expandedList.add(TEST_DFN);
        }
      }
    }
    DimensionIterator  childIterator = (DimensionIterator) parentIterator.clone();

    if (childIterator.firstChild() != -1) {
      expandToDesiredLevel(childIterator);
    }

    DimensionIterator siblingIterator = (DimensionIterator) parentIterator.clone();

    if (siblingIterator.nextSibling() != -1) {
      expandToDesiredLevel(siblingIterator);
    }
  }

  public void toggleTreeState() {
    // Each branch detaches from the other orders, reuses or lazily creates the one for the new
    // state, and restarts at the top. It does not redraw.
    sbVPosition = 0;
    if (treeInfo.getTreeState() == HolosTreeStateInfo.FLAT) {
      if (alphaDrawOrder != null)
        alphaDrawOrder.removeListener(this);
      if (hierDrawOrder != null)
        hierDrawOrder.removeListener(this);
      if (flatDrawOrder != null)
        order =  flatDrawOrder;
      else {
        order = new FlatDrawOrder(dimension, subsetFieldList);
        flatDrawOrder = (FlatDrawOrder) order;
      }
      order.addListener(this);
      scrollFieldIterator = order.newIterator(0);
    } else if (treeInfo.getTreeState() == HolosTreeStateInfo.FLAT_ALPHA) {

      if (flatDrawOrder != null)
        flatDrawOrder.removeListener(this);
      if (hierDrawOrder != null)
        hierDrawOrder.removeListener(this);

      // If every name of the current kind is already sorted, the stored order is rebuilt with the
      // search key. Otherwise the key is set and makeOrder sorts, with treeInfo registered for
      // sort notices when the order is new.
      if (treeInfo.getNameTypeState() == HolosTreeStateInfo.LONG && treeInfo.getHaveSortedAllLongNames()) {
        order = alphaDrawOrder;
        ((FlatAlphabeticalDrawOrder)order).makeAlreadySortedOrder(true, treeInfo.getSearchKey().toString());
      } else if (treeInfo.getNameTypeState() == HolosTreeStateInfo.SHORT && treeInfo.getHaveSortedAllShortNames()) {
        order = alphaDrawOrder;
        ((FlatAlphabeticalDrawOrder)order).makeAlreadySortedOrder(false, treeInfo.getSearchKey().toString());
      } else {
        if (alphaDrawOrder == null) {
          order = new FlatAlphabeticalDrawOrder(dimension, subsetFieldList, treeInfo.getNameTypeState() == HolosTreeStateInfo.LONG);
          ((FlatAlphabeticalDrawOrder) order).addSortedListener(treeInfo);
        } else
          order = alphaDrawOrder;
        ((FlatAlphabeticalDrawOrder) order).setSearchKey(treeInfo.getSearchKey().toString());
        ((FlatAlphabeticalDrawOrder) order).makeOrder();
        alphaDrawOrder = (FlatAlphabeticalDrawOrder) order;
      }
      // treeInfo keeps the first alphabetical order it is given.
      if (treeInfo.getAlphaDrawOrder() == null)
        treeInfo.setAlphaDrawOrder((FlatAlphabeticalDrawOrder) order);
      order.addListener(this);
      scrollFieldIterator = order.newIterator(0);
    } else if (treeInfo.getTreeState() == HolosTreeStateInfo.HIERARCHICAL) {
      if (alphaDrawOrder != null)
        alphaDrawOrder.removeListener(this);
      if (flatDrawOrder != null)
        flatDrawOrder.removeListener(this);
      if (hierDrawOrder != null)
        order = hierDrawOrder;
      else {
        order = new HierarchyDrawOrder(dimension, subsetFieldList, null, true);
        hierDrawOrder = (HierarchyDrawOrder) order;
      }
      // The saved expansion state is installed with holdRedraw set, so the listener just added
      // does not redraw during the restore.
      order.addListener(this);

      // restore the previous expansion state
      holdRedraw = true;
      ((HierarchyDrawOrder) order).setExpandedList(new FieldList(treeInfo.getHierStateOfExpansion()));
      holdRedraw = false;
      scrollFieldIterator = order.newIterator(0);
    }
  }

  public Dimension getPreferredSize() {
    return getSize();
  }

  public Dimension getMinimumSize() {
    return new Dimension(300, 100);
  }

  public void startThread() {
    // Each call queues a broker that waits for the previous broker, stops any running search and
    // starts a new one, so restarts happen one after another.
    new BrokerThread(this);
  }

  class BrokerThread implements Runnable {

    TreeView tree;
    Thread previous;
    BrokerThread(TreeView t) {
      tree = t;
      // Read and replaced on the calling thread, so each broker joins the one created just before
      // it.
      previous = broker;
      broker = new Thread(this);
      broker.start();
    }
    public void run() {
      if (previous != null) {
        try {
          previous.join();
        } catch (InterruptedException e) {}
        previous = null;
      }
      // Stops the old search before the new one starts, since both would write the same visibility
      // and key lists.
      stopThread();
      thread = new Thread(tree);
      thread.start();
    }
  }

  public void stopThread() {
    // Raises the stop flag and waits until the search reports stopped or ends, then clears the
    // flag so the next search can run.
    if (thread != null && thread.isAlive()) {
      setStoppedSignal(false);
      setStopSignal(true);
      waitStoppedSignal();
    }
    setStopSignal(false);
  }

  synchronized boolean getStopSignal() {
    return stopSignal;
  }

  synchronized void setStoppedSignal(boolean stoppedSignal) {
    this.stoppedSignal = stoppedSignal;
  }

  synchronized void setStopSignal(boolean stopSignal) {
    this.stopSignal = stopSignal;
  }

  private synchronized void waitStoppedSignal() {
    try {
      // Polls every 2 ms; wait releases the monitor, so the search thread can call the
      // synchronized setters in the meantime.
      while ( thread != null && thread.isAlive() ) {
        if (stoppedSignal)
          break;
        wait(2);
      }
    } catch (InterruptedException e) {}
  }

  public void run() {

    try {

      // The steps run in order: clear visibility and key matches, let the subclass find matches,
      // then install the subset-filtered visible fields as the order's field list. A stop during
      // the clearing steps, or any SearchKeyException from findVisibleNodes, skips the rest.
      makeNodesInvisible();
      clearKeyMatchList();
      findVisibleNodes();

      // apply the search key to the alphabetical list
      if (order instanceof FlatAlphabeticalDrawOrder)
        ((FlatAlphabeticalDrawOrder) order).setSearchKey(treeInfo.getSearchKey().toString());
      // reset the list of fields
      order.setFieldList(filterFieldList(visibility_list));
      // reset the horizontal scroll bar position
      sbHPosition = 0;
      sbH.setValue(0);
      // inform listeners that the search completed successfully
      broadcaster.broadcast(new SearchKeyEvent(this, SearchKeyEvent.SEARCH_COMPLETE));

    }
    catch (SearchKeyException ke) {
      // Lets stopThread's wait end at once instead of waiting for the thread to finish.
      setStoppedSignal(true);
    }

  }

  public void fieldDrawOrderChanged(FieldDrawOrderChangedEvent ev) {
    if (holdRedraw == false) {
      ((DrawOrderIterator)scrollFieldIterator).validate();
      viewCount = order.countToDraw();
      forceRedraw = true;
      repaint();
    }
  }

  public boolean imageUpdate(Image image, int flags, int x, int y, int w, int h) {
    // Only an exact ALLBITS value triggers a redraw and stops further updates; other flag values
    // keep listening.
    if (flags == ImageObserver.ALLBITS) {
      forceRedraw = true;
      repaint();
      return false;
    } else {
      return true;
    }
  }

  /**
   * Add a listener for messages generated by this view.
   */
  public void addListener(SearchKeyListener listener) {
    broadcaster.addListener(listener);
  }

  /**
   * Remove a listener for messages generated by this view.
   */
  public void removeListener(SearchKeyListener listener) {
    broadcaster.removeListener(listener);
  }

  class TreeViewSender implements BroadcastSender {

    /**
     * The broadcaster hands each SearchKeyEvent and listener here; both casts must hold.
     */
    public void send(Object obj, Object listener) {
      ((SearchKeyListener) listener).searchKeyAction((SearchKeyEvent) obj);
    }

  }
}
