package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class ReportViewHolder extends Panel implements LayoutManager {

  /**
   * The name of the report view.
   */
  protected String name;

  /**
   * The ID of the report view.
   */
  protected String id;

  protected AlbumView albumView;
  protected ReportViewer applet;

  /**
   * The scroller for the group tree (<b>null</b> if the group tree doesn't
   * exist).
   */
  protected GroupScroller groupScroller;

  /**
   * The group tree which corresponds to the <i>groupScroller</i> (<b>null</b>
   * if there is no group tree).
   */
  protected GroupPanel groupPanel;

  /**
   * The scroller for the page view (which is part of this panel).
   */
  protected PanelScroller pageScroller;

  /**
   * The page view part of this panel.
   */
  protected PagePanel pagePanel;

  protected GroupResizer groupResizer;

  protected boolean resizingGroup;

  protected PageStatus pageStatus;
  protected GroupStatus groupStatus;

  protected ReportDocument document;

  /**
   * The tab number associated with this view.
   */
  protected int tabNumber = 0;


  public ReportViewHolder(String viewName, String viewId, boolean inColor, boolean autoShrink,
                          boolean showGroupTree, boolean fitToPageSize, AlbumView albumView,
                          CommandQueue commandQueue, ReportViewer viewer) {
    this.name = viewName;
    this.id = viewId;
    this.albumView = albumView;
    this.applet = viewer;

    // The panel is its own layout manager, so layoutContainer below positions the group tree, the
    // resizer and the page scroller.
    setLayout(this);

    // The group scroller is added before the page scroller, so it comes first in the component
    // order.
    if (showGroupTree) {
       groupPanel = new GroupPanel(inColor);
       groupPanel.setBackground(Color.white);
       groupScroller = new GroupScroller(groupPanel, true, true, fitToPageSize);
       add("", groupScroller);
       if (! Environment.isAWT10x())
         FrameUtil.setCursor(groupScroller, Frame.DEFAULT_CURSOR);

       groupResizer = new GroupResizer(groupScroller, this);
    }

    pagePanel = applet.createPagePanel(inColor, autoShrink);
    pagePanel.setBackground(ViewerColor.getControlShadowColor());
    pageScroller = new PanelScroller(pagePanel, true, true);
    add("", pageScroller);
    if (! Environment.isAWT10x())
      FrameUtil.setCursor(pageScroller, Frame.DEFAULT_CURSOR);

    pagePanel.setAlbumView(albumView);
    pagePanel.setCommandQueue(commandQueue);

    if (showGroupTree) {
       groupPanel.setAlbumView(albumView);
    }

    // Listener-based mouse events are only wired up on newer AWT. On AWT 1.0 the overridden
    // mouseDown and related handlers receive events directly.
    if (! Environment.isAWT10x())
      new RegisterRVHListeners();
  }


  // do nothing

  public void addLayoutComponent(String name, Component comp) {
  }

  /**
   * Switch the group tree off or on, depending on the <i>show</i> parameter.
   */
  public void changeGroupTree(boolean show, boolean shrinkWrap, boolean inColor) {
     // Returns early when the requested state already matches, so the tree is never created twice
     // or removed while absent.
     if (show == (groupScroller != null))
       return;

     if (show) {
       groupPanel = new GroupPanel(inColor);
       groupPanel.setBackground(Color.white);
       groupScroller = new GroupScroller(groupPanel, true, true, shrinkWrap);
       add("", groupScroller);
       groupResizer = new GroupResizer(groupScroller, this);

       groupPanel.setAlbumView(albumView);
       groupPanel.setDocument(document);

       // A newly created tree is given the current document and group status, since the setters
       // may have been called while there was no tree.
       groupScroller.setGroupStatus(groupStatus);
     } else {
       // The scroller is shut down before it is removed and all three group references are
       // cleared, so that layout and mouse handling see no group tree.
       groupScroller.shutDown();
       remove(groupScroller);
       groupScroller = null;
       groupPanel = null;
       groupResizer = null;
     }

     Environment.invalidateComponent(this);
     // Assumes the panel already has a parent; calling this before it is added throws
     // NullPointerException.
     getParent().validate();
  }

  public ReportDocument getDocument() {
    return document;
  }

  /**
   * Gets the group tree view (the groups in the document).
   *
   * @return the group tree, or <tt>null</tt> if there isn't one
   */
  public GroupView getGroupView() {
    return groupScroller;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public PageView getPageView() {
    return pagePanel;
  }

  public int getTabNumber() {
    return tabNumber;
  }

  public void languageChanged() {
    pagePanel.repaint();
    if (groupPanel != null)
      groupPanel.repaint();
  }

  /**
   * Places the various components that made up this view holder in their
   * respective locations.
   */
  @Override
  public void layoutContainer(Container target) {
    // This can run before the constructor has created the page scroller; layout is skipped until
    // then.
    if (pageScroller == null)
      return;

    int     x = insets().left, y = insets().top;
    int     w, h;

    int     right = size().width - insets().right;
    int     bottom = size().height - insets().bottom;

    // The group tree and resizer get their preferred widths from left to right, and the page
    // scroller takes whatever width is left, which can be zero or negative if the panel is too
    // narrow.
    if (groupScroller != null) {
      w = groupScroller.preferredSize().width;

      groupScroller.reshape(x, y, w, bottom-y);
      x += w;
    }

    if (groupResizer != null) {
      w = groupResizer.preferredSize().width;

      groupResizer.reshape(x, y, w, bottom-y);
      x += w;
    }

    // pageScroller takes the remaining width
    pageScroller.reshape(x, y, right-x, bottom-y);
  }

  /**
   * Gets the minimum height/width of this report view.
   *
   * @return the minimum height/width
   */
  @Override
  public Dimension minimumLayoutSize(Container target) {
    return preferredLayoutSize(target);
  }

  //
  // EVENTS
  //

  @Override
  public boolean mouseDown(Event event, int x, int y) {
    // A press on the resizer starts a resize drag; the drag and release events are then sent to
    // the resizer until mouseUp clears the flag.
    if (mouseInGroupResizer(x, y)) {
      groupResizer.mouseDown(event, x, y);

      resizingGroup = true;
      return true;
    }

    // With the listener-based model the event isn't passed on and false is returned; only AWT 1.0
    // falls through to the superclass.
    return Environment.isAWT10x() ? super.mouseDown(event, x, y) : false;
  }

  @Override
  public boolean mouseDrag(Event event, int x, int y) {
    if (resizingGroup) {
      groupResizer.mouseDrag(event, x, y);
      return true;
    }

    return Environment.isAWT10x() ? super.mouseDrag(event, x, y) : false;
  }

  @Override
  public boolean mouseExit(Event evt, int x, int y) {
    FrameUtil.setCursor(this, Frame.DEFAULT_CURSOR);
    return true;
  }

  private boolean mouseInGroupResizer(int x, int y) {
    return groupResizer != null && groupResizer.bounds().inside(x, y);
  }

  @Override
  public boolean mouseMove(Event event, int x, int y) {
    // Mouse moves that arrive before the viewer is set are ignored.
    if (applet == null)
      return true;

    ViewerStrings strings = applet.getViewerStrings();

    // Outside the page area the cursor and tip reflect whether the pointer is over the resizer.
    // Inside it, the tip is cleared and the page panel sets its own cursor.
    if (! pageScroller.bounds().inside(x, y)) {
      boolean onResizer = mouseInGroupResizer(x, y);
      FrameUtil.setCursor(this, onResizer ? Frame.E_RESIZE_CURSOR
					  : Frame.DEFAULT_CURSOR);

      applet.showTip(onResizer ? strings.resizeGroupTreeTip : "");
      return true;
    }

    applet.showTip("");
    return Environment.isAWT10x() ? super.mouseMove(event, x, y) : false;
  }

  @Override
  public boolean mouseUp(Event event, int x, int y) {
    if (resizingGroup) {
      groupResizer.mouseUp(event, x, y);

      resizingGroup = false;
      return true;
    }

    return Environment.isAWT10x() ? super.mouseUp(event, x, y) : false;
  }

  @Override
  public void paint(Graphics g) {
    // Layout is validated before painting, so the resizer is drawn at its current position.
    validate();
    if (groupResizer != null)
      groupResizer.paint(g);
  }

  /**
   * Gets the preferred size of the report view.
   *
   * @return the preferred size
   */
  @Override
  public Dimension preferredLayoutSize(Container target) {
     // The preferred height is the page scroller's. The widths of the group tree and resizer are
     // added to the page scroller's preferred width.
     Dimension d = pageScroller.preferredSize();

     if (groupScroller != null) {
       d.width += groupScroller.preferredSize().width;
     }

     if (groupResizer != null) {
       d.width += groupResizer.preferredSize().width;
     }
     return d;
  }

  // do nothing

  public void removeLayoutComponent(Component comp) {
  }

  /**
   * Call this routine to signify the report part title may have changed. This
   * method simply causes the group tree to refresh itself.
   */
  public void reportTitlesChanged() {
    if (groupPanel != null)
      groupPanel.reportTitlesChanged();
  }

  public void setDocument(ReportDocument document) {
    this.document = document;
    pagePanel.setDocument(this.document);

    // The group tree loads the document on a separate thread, so this call doesn't wait for it.
    // The thread reads the field when it runs, so it picks up the latest document.
    if (groupPanel != null) {
      (new Thread() {
         public void run() {
           groupPanel.setDocument(ReportViewHolder.this.document);
         }
       }).start();
    }
  }

  public void setGroupStatus(GroupStatus groupStatus) {
    this.groupStatus = groupStatus;
    if (groupScroller != null)
      groupScroller.setGroupStatus(groupStatus);
  }

  public void setPageStatus(PageStatus pageStatus) {
    this.pageStatus = pageStatus;
    pagePanel.setPageStatus(pageStatus);
  }

  public void setTabNumber(int tabNumber) {
    this.tabNumber = tabNumber;
  }

  /**
   * Paint this component on a graphics context
   *
   * @param g  The graphics context to paint on.
   */
  @Override
  public void update(Graphics g) {
    // Painting directly instead of calling the default update skips the background clear.
    paint(g);
  }

  // Register 1.2 listeners.
  class RegisterRVHListeners
  {
    public RegisterRVHListeners()
    {
      // Add the 1.2 mouse listeners.
      addMouseListener(new MouseAdapter() {
        @Override
        public void mouseExited(MouseEvent e) {
          // These adapters forward to the AWT 1.0 handlers with a null Event; the handlers shown
          // ignore the event except when passing it on to the resizer.
          mouseExit(null,e.getX(),e.getY());
        }

        @Override
        public void mousePressed(MouseEvent e) {
          mouseDown(null,e.getX(),e.getY());
        }

        @Override
        public void mouseReleased(MouseEvent e) {
          mouseUp(null,e.getX(),e.getY());
        }
      });

      addMouseMotionListener(new MouseMotionAdapter() {
        @Override
        public void mouseDragged(MouseEvent e) {
          mouseDrag(null,e.getX(),e.getY());
        }

        @Override
        public void mouseMoved(MouseEvent e) {
          mouseMove(null,e.getX(),e.getY());
        }
      });
    }
  }

}
