/*
 * A Swing list shows one table's fields as labels and acts as both drag source and drop target for
 * linking fields between tables. The constructor builds the labels and a map from field back to
 * row, and when the table has indexes each selection change re-runs resetIcons to mark the fields
 * that share an index. The first mouse drag starts a DragAndDropCoordinator, which asks findTarget
 * for targets under the pointer. A drop on another such list passes both selected fields to the
 * container's createLinkLine. A mouse release discards the coordinator and turns auto-scroll back
 * on.
 */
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
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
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

class LinkTableFieldList extends AutoScrollList implements TransferableDragSource, TrackingDropTarget, DropTargetProvider, DragAndDropListener
{
  /**
   * Pixels by which a previous target list's bounds are grown in findTarget, so the pointer can
   * drift just outside that list without losing it as the target.
   */
  public static final int DropGap = 20;

  /**
   * Supplied by the host so findTarget can convert points into container coordinates and search
   * components outside the container.
   */
  interface UIInterface
  {
    JComponent getContainerComponent();
    /**
     * May return null, in which case findTarget never searches outside the container.
     */
    Component getTopmostContainerComponent();
  }

  LinkTableFieldList(LinkTableInfoInterface linkTableInfo, LinkTableBoxContainerInterface containerInterface,
                     UIInterface uiInterface)
  {
    m_linkTableInfo = linkTableInfo;
    m_containerInterface = containerInterface;
    m_uiInterface = uiInterface;

    int numFields = m_linkTableInfo.getNumFields();
    boolean hasIndexes = (m_linkTableInfo.getNumIndexes() > 0);

    m_listData = new JLabel[numFields];
    m_fieldItemListIndexes = new Hashtable(numFields > 0 ? numFields : 1);

    for (int i=0; i < numFields; i++)
    {
      LinkFieldInfoInterface fieldInfo = m_linkTableInfo.getFieldInfo(i);

      if (hasIndexes)
      {
        // The icon starts with the first index that contains this field, or -1 when no index
        // contains it.
        LinkIndexIcon icon = new LinkIndexIcon(findIndexInfoIdx(fieldInfo));
        m_listData[i] = new JLabel(fieldInfo.toString(), icon, SwingConstants.LEFT);
      }
      else
      {
        m_listData[i] = new JLabel(fieldInfo.toString());
      }

      // Keyed by the field info object, so findFieldItemIdx can map a field from an index
      // definition back to its row.
      m_fieldItemListIndexes.put(fieldInfo, new Integer(i));
    }

    super.setListData(m_listData);
      
    super.setCellRenderer(new LabelListCellRenderer());

    if (hasIndexes)
    {
      // resetIcons casts every label icon to LinkIndexIcon and calls it, which would throw on
      // plain labels, hence the same hasIndexes guard here and on the listener below.
      resetIcons();
    }

    // Enabling these masks lets the processMouseEvent and processMouseMotionEvent overrides
    // receive events even with no listeners registered.
    super.enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    super.enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);

    if (hasIndexes)
    {
      super.addListSelectionListener(new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent evt)
        {
          resetIcons();
        }
      });
    }
  }

  //
  // implement DropTargetProvider
  //

  public DropTarget findTarget(FindDropTargetData data)
  {
    // Stays null unless a list or target-oriented component is found; a null return means no
    // target at this point.
    DropTarget result = null;

    JComponent containerComponent = m_uiInterface.getContainerComponent();
    Component topmostComponent = m_uiInterface.getTopmostContainerComponent();

    // With Ctrl held and a single selection, auto-scroll zones are checked and the
    // outside-container search is skipped; otherwise the reverse.
    boolean onlyAcceptFieldHighlighting = ((data.m_modifiers & InputEvent.CTRL_MASK) != 0);
    boolean checkAutoScroll = !onlyAcceptFieldHighlighting;

    // The cast below relies on the drag source always being a field list.
    Config.Assert(data.m_source.getDnDComponent() instanceof LinkTableFieldList);
    LinkFieldInfoInterface lfii = ((LinkTableFieldList) data.m_source.getDnDComponent()).getSingleSelectedFieldInfo();
    boolean hasSingleSelection = (lfii != null);

    //
    // Without a single selection, skip auto-scrolling and only look outside the container.
    //

    if (!hasSingleSelection)
    {
      checkAutoScroll = true;
    }

    Point pt = data.m_point;

    if (!checkAutoScroll)
    {
      //
      // Have we moved into an auto-scrolling area?  If so then end processing of
      // mouse motion (but keep overall drag/drop coordinator started).
      //

      Point scrollPt = DragAndDropCoordinator.Scrolling(data.m_source, pt, containerComponent, 10);
      // Inside an auto-scroll zone the point is handed back through m_autoscrollPoint and no
      // target is reported for this motion.
      if (scrollPt != null)
      {
        data.m_autoscrollPoint = scrollPt;
        return null;
      }

      pt = data.m_point;
    }

    //
    // Convert to container coordinates.
    //

    Point ptInContainer = DragAndDropCoordinator.ConvertPoint(data.m_source, pt, containerComponent);

    //
    // Allow the container-rectangle's bounds check if we should still do it.
    //

    boolean doTopLevelContainerCheck = (checkAutoScroll && topmostComponent != null &&
                                        !containerComponent.getVisibleRect().contains(ptInContainer));

    //
    // If the pointer is outside the container's bounds, then look for a parent component
    // with another instance of a TargetOrientedDropTarget that can receive this event.
    //

    if (doTopLevelContainerCheck)
    {
      if (topmostComponent != null)
      {
        // Needed because the deepest-component search works in the topmost component's
        // coordinates.
        Point mainPt = SwingUtilities.convertPoint(containerComponent, ptInContainer, topmostComponent);

        Component comp = Utilities.GetDeepestComponentAt(topmostComponent, mainPt.x, mainPt.y);

        // Walks up the parent chain from the deepest component; the first one that yields a
        // TargetOrientedDropTarget accepting this source wins.
        while (comp != null)
        {
          TargetOrientedDropTarget nextResult = null;

          if (comp instanceof LinkFieldItemDropTargetProvider)
          {
            // our custom interface for an object that can provide proper drop targets
            DropTarget comp_result = ((LinkFieldItemDropTargetProvider) comp).findTarget(data);

            if (comp_result != null && comp_result instanceof TargetOrientedDropTarget)
            {
              nextResult = (TargetOrientedDropTarget) comp_result;
            }
          }
          else if (comp instanceof TargetOrientedDropTarget)
          {
            // just return this object
            nextResult = (TargetOrientedDropTarget) comp;
          }

          if (nextResult != null)
          {
            // check if it can accept the source component
            if (nextResult.canAcceptSource(data.m_source, data))
            {
              result = nextResult;
              break;
            }
          }

          comp = comp.getParent();
        }

        // Returns even when nothing matched, so a pointer outside the container never falls
        // through to the in-container search below.
        return result;  // end of processing that starts w/main-level container
      }
    }

    //
    // Don't find targets inside the container without a single selection.
    //

    if (!hasSingleSelection)
    {
      // Multi-selections can only be dropped on outside targets, never on another list.
      return null;
    }

    //
    // Find components.
    //

    JList list = null;

    // Looks for a field list under the pointer in container coordinates.
    Component comp = DragAndDropCoordinator.FindDropTargetComponent(containerComponent, ptInContainer, LinkTableFieldList.class);

    // first check the component itself
    //
    if (comp != null && comp != this)
    {
      // Any other list under the pointer becomes the target; the pointer over this list or over
      // empty space falls to the old-target check.
      result = (DropTarget) comp;
    }
    else
    {
      if (data.m_oldTarget != null && data.m_oldTarget instanceof LinkTableFieldList)
      {
        list = (LinkTableFieldList) data.m_oldTarget;
        Rectangle listRect = list.getBounds();
        // grow rectangle by DropGap pixels on each side so user can place cursor off the bounds
        listRect.grow(DropGap, DropGap);
        // Keeps the previous target while the pointer is within DropGap of it; for example bounds
        // of 100x200 grow to 140x240.
        if (listRect.contains(SwingUtilities.convertPoint(containerComponent, ptInContainer, list)))
        {
          result = data.m_oldTarget;
        }
      }
    }

    return result;
  }

  /**
   * Returns false only for option 1 and true for all other values.
   */
  public boolean getDnDOption(int event)  { return (event == 1 ? false : true); }

  //
  //  implement TransferableDragSource
  //

  public Component getDnDComponent()  { return this; }

  public Cursor getDnDCursor(DropTarget target)
  {
    // Crosshair while over a valid target, hand otherwise.
    return Cursor.getPredefinedCursor(target != null ? Cursor.CROSSHAIR_CURSOR : Cursor.HAND_CURSOR);
  }

  public Transferable getTransferable()
  {
    // first check the SINGLE selection case.

    LinkFieldInfoInterface lfii = getSingleSelectedFieldInfo();
    // A single selected field is dragged as itself when it is Transferable; otherwise the vector
    // of all selected fields is tried, and null means nothing to drag.
    if (lfii != null && lfii instanceof java.awt.datatransfer.Transferable)
    {
      return ((java.awt.datatransfer.Transferable) lfii);
    }

    // now check for the MULTI-selection case.

    Vector vector = getSelectedFieldInfoVector();
    if (vector != null && vector instanceof java.awt.datatransfer.Transferable)
    {
      return ((java.awt.datatransfer.Transferable) vector);
    }

    // nothing to drag!
    return null;
  }

  public void startDnDTracking(DragSource source, Point pt, int modifiers)
  {
    MouseEvent event = DragAndDropCoordinator.CreateMouseEvent(MouseEvent.MOUSE_PRESSED, modifiers, source, pt, this);
    // Calls the superclass directly, so this class's override, which would clear the coordinator
    // and notify the container, is bypassed; the synthetic press moves this list's selection to
    // the pointer while it is the drop target.
    super.processMouseEvent(event);
  }

  public void endDnDTracking(DragSource source, Point pt, int modifiers)
  {
    MouseEvent event = DragAndDropCoordinator.CreateMouseEvent(MouseEvent.MOUSE_RELEASED, modifiers, source, pt, this);
    // Also bypasses this class's override, so the target list's own coordinator and container
    // notifications are untouched.
    super.processMouseEvent(event);
  }

  public void doDnDTracking(DragSource source, Point pt, int modifiers)
  {
    super.requestFocus();

    MouseEvent event = DragAndDropCoordinator.CreateMouseEvent(MouseEvent.MOUSE_DRAGGED, modifiers, source, pt, this);
    // Calling the superclass here bypasses this class's override, so tracking a drag over this
    // list never starts a second coordinator on it.
    super.processMouseMotionEvent(event);
  }

  //
  //  implement DragAndDropListener
  //

  public void processDropped(DroppedEvent e)
  {
    // Rejected drops create nothing.
    if (!e.m_accept)
    {
      return;  // drop wasn't accepted on a field of interest
    }

    // Target-oriented targets build their own result from the source.
    if (e.m_target instanceof TargetOrientedDropTarget)
    {
      ((TargetOrientedDropTarget) e.m_target).acceptSource(e.m_source, e);
      return;
    }

    LinkTableFieldList list = this;
    // Any target that is not target-oriented is treated as a field list.
    LinkTableFieldList list2 = (LinkTableFieldList) e.m_target;

    if (list2 == null)
    {
      return;
    }

    int selIndex1 = list.getSelectedIndex();
    int selIndex2 = list2.getSelectedIndex();

    // Both lists need a selection; the link joins this list's field to the target list's field,
    // using each list's lowest selected index.
    if (selIndex1 >= 0 && selIndex2 >= 0)
    {
      LinkFieldInfoInterface lfii1 = list.m_linkTableInfo.getFieldInfo(selIndex1);
      LinkFieldInfoInterface lfii2 = list2.m_linkTableInfo.getFieldInfo(selIndex2);
      m_containerInterface.createLinkLine(lfii1, lfii2);
    }
  }

  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
    int id = e.getID();
    if (id == MouseEvent.MOUSE_RELEASED)
    {
      // Clearing the coordinator lets the next drag start a fresh one; auto-scroll was disabled
      // when the drag began.
      m_ddCoordinator = null;
      allowAutoScroll();
    }

    if (e.isPopupTrigger())
    {
      m_containerInterface.popupRightMouseMenuFor(this, e.getPoint());
    }

    // Only button and enter/exit events reach the container's listener; motion events never do.
    if (id == MouseEvent.MOUSE_CLICKED || id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_RELEASED || id == MouseEvent.MOUSE_ENTERED || id == MouseEvent.MOUSE_EXITED)
    {
      m_containerInterface.notifyLinkTableBoxMouseListener(e, m_linkTableInfo);
    }
  }

  protected void processMouseMotionEvent(MouseEvent e)
  {
    int id = e.getID();

    // Only the first drag of a gesture creates a coordinator, with this list as source, target
    // provider and drop listener; later drags until release just reach the superclass.
    if (id == MouseEvent.MOUSE_DRAGGED && m_ddCoordinator == null)
    {
      // override default 'auto-scroll' processing when the autoscroll list is the source for a D&D action.
      disallowAutoScroll();

      // start a DnD Coordinator to take control
      m_ddCoordinator = new DragAndDropCoordinator(this, this, this);
      m_ddCoordinator.start(e);
    }

    super.processMouseMotionEvent(e);
  }

  protected void processNoAutoScrollMouseEvent(MouseEvent e, boolean noAutoscroll)
  {
    // Routes release and drag events to the coordinator, which must already exist at that point.
    if (!noAutoscroll)
    {
      // pass to the D&D coordinator
      int id = e.getID();
      if (id == MouseEvent.MOUSE_RELEASED)
      {
        m_ddCoordinator._mouseReleased(e);
      }
      else if (id == MouseEvent.MOUSE_DRAGGED)
      {
        m_ddCoordinator._mouseDragged(e);
      }
    }
  }

  void resetIcons()
  {
    boolean dirty = false;
    int max = m_listData.length;

    int selIdx = super.getSelectedIndex();

    // A multi-selection is handled like no selection, so every icon is reset to -1.
    if (selIdx != -1 && super.getSelectionModel().getMinSelectionIndex() != super.getSelectionModel().getMaxSelectionIndex())
    {
      selIdx = -1;
    }

    if (selIdx != -1)
    {
      // disable all
      for (int i=0; i < max; i++)
      {
        LinkIndexIcon icon = (LinkIndexIcon) m_listData[i].getIcon();
        // Every icon is set to -999 first, so only fields of the selected field's index keep an
        // index marker.
        dirty = icon.useIndexIdx(-999) || dirty;
      }

      LinkFieldInfoInterface lfii = m_linkTableInfo.getFieldInfo(selIdx);
      int indexIdx = findIndexInfoIdx(lfii);

      if (indexIdx >= 0)  // if we have a selection that can partake in a link
      {
        // highlight all related selections
        LinkIndexInfoInterface linkIdxInfo = m_linkTableInfo.getIndexInfo(indexIdx);
        int numIndexFields = linkIdxInfo.getNumIndexFields();
        for (int i=0; i < numIndexFields; i++)
        {
          // Assumes each field of the index is in this table; findFieldItemIdx returns -1
          // otherwise.
          int fieldIdx = findFieldItemIdx(linkIdxInfo.getIndexFieldInfo(i));
          LinkIndexIcon icon = (LinkIndexIcon) m_listData[fieldIdx].getIcon();
          dirty = icon.useIndexIdx(indexIdx) || dirty;
          // For example, if the selected field is in index 2 with fields A then B, A gets
          // useIndexIdx(2) and setId(0), and B gets 2 and 1.
          dirty = icon.setId(i) || dirty;  // attribute as being '1st', '2nd', etc. in the index definition
        }
      }
    }
    else
    {
      // enable
      for (int i=0; i < max; i++)
      {
        LinkIndexIcon icon = (LinkIndexIcon) m_listData[i].getIcon();
        dirty = icon.useIndexIdx(-1) || dirty;
      }
    }

    // Repaints only when at least one icon reported a change.
    if (dirty)
    {
      super.repaint();
    }
  }

  int findFieldItemIdx(LinkFieldInfoInterface lfii)
  {
    Integer i = (Integer) m_fieldItemListIndexes.get(lfii);
    if (i != null)
    {
      return i.intValue();
    }
    // The field does not belong to this table.
    return -1;
  }

  void selectFieldItem(LinkFieldInfoInterface lfii)
  {
    // A null or unknown field clears the selection instead of selecting a row.
    int idx = (lfii != null) ? findFieldItemIdx(lfii) : -1;
    if (idx >= 0)
    {
      super.setSelectedIndex(idx);
    }
    else
    {
      super.clearSelection();
    }
  }

  LinkFieldInfoInterface getSingleSelectedFieldInfo()
  {
    int minIdx = super.getMinSelectionIndex();
    int maxIdx = super.getMaxSelectionIndex();
    // For example, min = max = 3 gives field 3; min 1 and max 4 gives null, and so does an empty
    // selection, which reports -1.
    if (minIdx != -1 && minIdx == maxIdx)  // single selection
    {
      return m_linkTableInfo.getFieldInfo(minIdx);
    }

    return null;
  }

  Vector getSelectedFieldInfoVector()
  {
    int[] idxArray = super.getSelectedIndices();
    // An empty selection passes an empty index array.
    return m_linkTableInfo.getFieldInfoVector(idxArray);
  }

  int findIndexInfoIdx(LinkFieldInfoInterface lfii)
  {
    int max = m_linkTableInfo.getNumIndexes();
    for (int i=0; i < max; i++)
    {
      LinkIndexInfoInterface idxInfo = m_linkTableInfo.getIndexInfo(i);
      int numIndexFields = idxInfo.getNumIndexFields();
      for (int j=0; j < numIndexFields; j++)
      {
        // Compares by identity, and the first index in order that contains the field wins; -1
        // means no index contains it.
        if (lfii == idxInfo.getIndexFieldInfo(j))
        {
          return i;
        }
      }
    }

    return -1;
  }

  LinkTableInfoInterface m_linkTableInfo;
  JLabel[] m_listData;
  Hashtable m_fieldItemListIndexes;  // LinkFieldInfoInterface ---> list index
  LinkTableBoxContainerInterface m_containerInterface;
  UIInterface m_uiInterface;
  /**
   * Non-null only from the first drag of a gesture until the mouse is released.
   */
  DragAndDropCoordinator m_ddCoordinator;
}
