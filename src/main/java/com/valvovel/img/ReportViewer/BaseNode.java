package com.valvovel.img.ReportViewer;

import java.io.File;
import java.util.Hashtable;

/**
 * Abstract base class of the report document nodes.
 */
public abstract class BaseNode implements Listener
{
  /**
   * Reference to the active report viewer.
   */
	protected ReportViewer viewer;


  /**
   * Current context information.
   */
	protected ViewerContext state;


  /**
   * Reference to the current
   * controller interface.
   */
	protected ViewerController provider;


  /**
   * Handler currently associated with this source.
   */
	protected Disposable handler;
  /**
   * Page index starts at 0 and zoom at 100. Neither setter checks its range.
   */
  protected int pageIndex = 0;

  protected boolean dirty = false;

  protected int zoom = 100;


  /**
   * Create the top level document node for the supplied sources.
   *
   * @param  viewer    the current report viewer instance.
   * @param  state     the current context information.
   * @param  sources   the report sources to be included.
   * @return the top level document node, or null if there is none.
   */
  public static BaseNode create(ReportViewer viewer, ViewerContext state, ReportSource[] sources)
  {
    // A null or empty array gives no node. A single null entry also gives none. With two or more
    // entries, nulls are not checked here.
    if (sources == null || sources.length == 0)
      return null;
    if (sources.length == 1) {
      if (sources[0] == null)
        return null;
      // A single source becomes a page node at index 0.
      return new ReportPageNode(viewer, state, sources[0], 0, true);
    }
    // Two or more sources are grouped in one MultiDocument.
    return new MultiDocument(viewer, state, sources);
  } // create()


  /**
   * Initialize this document source.
   *
   * @param  viewer   the current report viewer instance.
   * @param  state    the current context information.
   */
  protected BaseNode(ReportViewer viewer, ViewerContext state)
  {
    // The provider and handler stay null until setProvider and setHandler are called.
    this.viewer = viewer;

    this.state  = state;
  } // BaseNode()


  /**
   * Clear this document source.
   */
  public abstract void clear();



  /**
   * Return the current page index within this document source.
   */
  public int getPageIndex()
  {
    return pageIndex;
  } // getPageIndex()


  /**
   * Set the page index within this document source.
   */
  public void setPageIndex(int pageIndex)
  {
    // Any value is stored as given.
    this.pageIndex = pageIndex;
  } // setPageIndex()


  /**
   * Return the title of this document source.
   */
  public abstract String getTitle();


  /**
   * Return the label of this document source.
   */
  public abstract String getLabel();


  /**
   * Return the label of the specified page in this document source.
   */
  public String getLabelAt(final int pageIndex)
  {
    // By default every page shares the node's label.
    return getLabel();
  } // getLabelAt()


  /**
   * Return the key for this document source.
   */
  public abstract String getKey();


  /**
   * Retrieve the view panel state for this panel.
   */
  public ViewerContext getState()
  {
    return state;
  } // getState()


  /**
   * Set the controller interface for this document panel.
   *
   * @param  provider  the provider associated with this panel.
   */
  public void setProvider(ViewerController provider)
  {
    this.provider = provider;
  } // setProvider()


  /**
   * Attach a handler to this document source.
   */
  public void setHandler(Disposable handler)
  {
    this.handler = handler;
  } // setHandler()


  /**
   * Return the number of pages available from this document source.
   */
  public abstract int getPageCount();


  /**
   * Return the current view position for this document source.
   */
  public abstract int getCurrentPage();


  /**
   * Return whether the source can provide the contents of the
   * current page.
   */
  public abstract boolean isReady();


  /**
   * Return a link to the node representing this position
   * in the page at this level.
   *
   * @param  key       the key pointing to the page or position of interest.
   * @return the node for the position.
   */
  public abstract BaseNode drillDown(PageKey key);


  /**
   * Return the target for the item specified.
   *
   * @param  index     the index of the item of interest.
   * @return the target describing the item.
   */
  public abstract FormatSpec getTargetAt(int index);


  /**
   * Return a link to the node representing the contents of
   * the target supplied.
   *
   * @param  target    the target of interest.
   * @return the node for the target.
   */
  public abstract BaseNode navigateTo(FormatSpec target);



  /**
   * Refresh this document source.
   */
  public abstract void refresh();


  /**
   * Return the name of this document source.
   */
  public abstract String getName();


  /**
   * Search this document source for the specified text.
   *
   * @param  text      the text to be searched for.
   * @return true if the text was found, otherwise false.
   */
  public boolean findText(String text, int options)
  {
    // Default: text is never found.
    return false;
  } // findText()


  /**
   * Update the parameter fields for this report.
   */
  public boolean applyParameters(String[] fields)
  {
    // Default: parameters are never applied.
    return false;
  } // applyParameters()


  /**
   * Apply the supplied values at the index specified.
   *
   * @param  index     the index of the current group in the tree.
   * @param  values    the Hashtable containing the selected values.
   */
  public abstract void applyValues(int index, Hashtable values);


  /**
   * Send a request for the item identified by the key specified.
   *
   * @param  key       the key of the item of interest.
   * @param  notify    the object to be notified via callback when the request is complete.
   */
  public abstract PageItem openAt
                            (Listener notify, PageKey key);


  /**
   * Request the item described by the specified parameter arguments.
   *
   * @param  notify    the object to be notified via callback when the request is complete.
   * @param  index     the index of the source page of the page of interest.
   * @param  oid       the base offset identifying the item of interest.
   */
  public abstract PageItem openTarget
                            (Listener notify, String oid,
                             int index);


  /**
   * Request the item described by the specified parameter arguments.
   *
   * @param  notify    the object to be notified via callback when the request is complete.
   * @param  oid       the base offset identifying the item of interest.
   * @param  path      the array of section indexes describing the child item.
   */
  public abstract PageItem openTargetWithPath
                                (Listener notify, String oid,
                                 int pageNumber, int[] path);


  /**
   * Send a request for the specified page of this document.
   *
   * @param  notify    the object to be notified via callback when the request is complete.
   * @param  page      the page to move to.
   */
  public PageItem openPage(Listener notify, int page)
  {
    // Uses reverse=true, keepContext=true and animate=false.
    return openPage(notify, page, true, true, false);
  } // openPage()


  /**
   * Send a request for the specified page of this document.
   */
  public PageItem openPage
          (Listener notify, int page, boolean reverse,
           boolean keepContext, boolean animate)
  {
    // The reverse argument is passed in the keepSource position, and keepPosition is always true
    // here.
    return openPage(notify, page, reverse, keepContext,
                                                    true, animate);
  } // openPage()


  /**
   * Send a request for the specified page of this document.
   *
   * @param  notify    the object to be notified via callback when the request is complete.
   * @param  pageIndex the page to move to.
   */
  public abstract PageItem openPage(Listener notify, int pageIndex,
                                 boolean keepSource, boolean keepContext, boolean keepPosition, boolean animate);


  /**
   * Send a request for the start page of this document.
   *
   * @param  notify    the object to be notified via callback when the request is complete.
   */
  public PageItem openCurrent(Listener notify)
  {
    // Send a request to retrieve the initially selected page.
    return openPage(notify, getStartPage(notify));
  } // openCurrent()


  /**
   * Return the index of the initial page to display in this document source.
   *
   * @param  handler   the handler requesting the page number.
   */
  public abstract int getStartPage
                       (Listener handler);


  /**
   * Retrieve the page of this document source corresponding
   * to the specified paging path.
   *
   * @param  notify    the object to be notified via callback when the request is complete.
   * @param  index     the index within the source page of the page of interest.
   * @param  path      the array of section indexes describing the child item.
   */
  public abstract PageItem openPageWithPath
               (Listener notify, int index, int[] path,
                int[] reference);


  public abstract PageItem openPageAt(Listener notify,
                                   int pageIndex);


  /**
   * Reload this document source.
   */
  public abstract void reload();


  /**
   * Update this document source.
   */
  public abstract void update();


  /**
   * Return the rows supported by this source.
   *
   * @param  notify    the object to be notified via callback when the request is complete.
   */
  public abstract DocumentNode[] getRows(Listener notify);

  /**
   * Select the row identified by the key.
   *
   * @param  notify    the object to be notified via callback when the request is complete.
   */
  public abstract void selectRow(Listener notify, PageKey key);


  /**
   * Return the <code>PageKey</code> which is used to position the view
   * to the item specified.
   *
   * @param  path The path describing the item.
   * @return The <code>PageKey</code> representing the item defined by these arguments.
   */
  public abstract PageKey getPositionFromPath(int[] path);


  /**
   * Return the <code>PageKey</code> which is used to position the view
   * to the item specified.
   *
   * @return The <code>PageKey</code> representing the item defined by these arguments.
   */
  public abstract PageKey getPosition
                              (int pageIndex, int column, int row);


  /**
   * Return the <code>PageKey</code> which is used to adjust the scroll
   * position to display the selected item.
   *
   * @return The <code>PageKey</code> representing the item defined by these arguments.
   */
  public abstract PageKey findPosition
                               (int pageIndex, int column, int row);


  /**
   * Accept an event notification.
   *
   * @param  event      the event received.
   */
  public void accept(ViewEvent event)
  {
    // BaseNode supports no requests.
  } // accept()


  /**
   * Return the root position of this document source.
   */
  public abstract PageKey getRootPosition();


  /**
   * Export the specified page of this document to the supplied file.
   *
   * @param  format    the index of the requested export format.
   */
  public abstract void exportFile
                          (int pageIndex, int format, File file);


  /**
   * Return the report viewer instance associated with this node.
   *
   */
  public ReportViewer getViewer()
  {
    return viewer;
  } // getViewer()


  /**
   * Return whether the viewer can provide row data for the level specified.
   */
  public abstract boolean canExpand(int level);

  /**
   * Sets whether the node is refreshing.
   */
  public void setRefreshing(boolean isRefreshing)
  {
    // empty (to be overridden by sub-classes)
  } // setRefreshing()


  /**
   * Sets whether or not the node needs to be reloaded.
   * @param dirty true will cause the reloading of node's content.
   */
  public void setDirty(boolean dirty)
  {
    // Only the flag is stored; nothing reloads until the flag is acted on elsewhere.
    this.dirty = dirty;
  } // setDirty()


  // return whether or not the node needs to be reloaded.
  public boolean isDirty()
  {
    return dirty;
  } // isDirty()


  /**
   * Sets the zoom value.
   * @param  zoom the new zoom level.
   */
  public void setZoom(int zoom)
  {
    this.zoom = zoom;
  } // setZoom()


  // return the current zoom value.
  public int getZoom()
  {
    return zoom;
  } // getZoom()


} // class BaseNode
