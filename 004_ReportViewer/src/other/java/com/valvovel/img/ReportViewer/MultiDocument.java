/*
 * Combines several report sections into one document: clear() builds one ReportPageNode per
 * non-null ReportSource and gives each one the last index of the node before it as its starting
 * index. Position-based calls find the owning node through findDocument and forward to it, while
 * calls that span sections loop over the nodes in array order. Most of those loops clear the
 * cancelled flag, wrap the work in state.enter and state.exit, stop once cancel2 has set the flag,
 * and call viewer.tick between nodes. Until clear() runs, every node slot is null and the getters
 * return their fallbacks.
 */
package com.valvovel.img.ReportViewer;

import java.io.File;
import java.util.Hashtable;

// A MultiDocument is the implementation of a set of report files.
// A single MultiDocument instance is used to contain all the sub-documents and forward jobs to them.
public class MultiDocument extends BaseNode implements Cancellable {
  
  // sub-report nodes
  protected ReportSource[] sections;
  /**
   * One node per section at the same array index; clear() skips any slot whose section is null.
   */
  protected ReportPageNode[] documents;
  
  // job canceller
  protected boolean cancelled;
  
  // constructor
  
  public MultiDocument(ReportViewer viewer, ViewerContext state, ReportSource[] srcSections) {
    super(viewer, state);
    sections = srcSections;
    // The node array takes the section array's length, so srcSections must be non-null.
    documents = new ReportPageNode[sections.length];
  }
  
  // interface - opening/closing
  
  public void clear() {
    cancelled = false;
    state.enter(this);
    // Running start index for the next node: 0 for the first, then the last index of the previous
    // non-last node, e.g. a first section whose last index is 12 makes the second start at 12.
    int index = 0;
    
    for (int i = 0; i < documents.length; i++) {
      if (sections[i] == null) continue;
      // Lastness comes from the array position, not from the last non-null section.
      boolean lastNode = (i == documents.length - 1);
      documents[i] = new ReportPageNode(viewer, state, sections[i], index, lastNode);
      documents[i].setIndex(i);
      
      if (provider != null) documents[i].setProvider(provider);
      if (handler != null) documents[i].setHandler(handler);
      
      if (!lastNode) index = documents[i].getLastIndex(null);
      if (cancelled) break;
      if (!lastNode) viewer.tick();
    }
    
    state.exit(this);
  }
  
  /**
   * Title, key and name all come from the first slot; when it is null the title is empty but the
   * key and name are null.
   */
  public String getTitle() {
    return (documents[0] == null ? "" : documents[0].getName());
  }
  
  public String getLabel() {
    return getLabelAt(0);
  }
  
  public String getLabelAt(int pageIndex) {
    return (documents[pageIndex] == null ? "" : documents[pageIndex].getLabel());
  }
  
  public String getKey() {
    return (documents[0] == null ? null : documents[0].getDescription());
  }
  
  public void setProvider(ViewerController provider) {
    super.setProvider(provider);
    
    for (int i = 0; i < documents.length; i++) {
      if (documents[i] == null) continue;
      documents[i].setProvider(this.provider);
    }
  }
  
  public void setHandler(Disposable handler) {
    super.setHandler(handler);
    
    for (int i = 0; i < documents.length; i++) {
      if (documents[i] == null) continue;
      documents[i].setHandler(this.handler);
    }
  }

  public int getPageCount() {
    return 1;
  }

  /**
   * Current page and readiness come from the last slot's end index and cacheable state, falling
   * back to 1 and false when that slot is null.
   */
  public int getCurrentPage() {
    return (documents[documents.length - 1] == null ? 1 : documents[documents.length - 1].getEndIndex());
  }
  
  public boolean isReady() {
    return (documents[documents.length - 1] == null ? false : documents[documents.length - 1].isCacheable());
  }
  
  // interface - static report model
  
  public synchronized BaseNode drillDown(PageKey key) {
    // Drill-down, navigation and openAt go to the node that owns the key or spec, not to a node
    // found by position.
    return key.getOwner().drillDown(key);
  }
  
  public FormatSpec getTargetAt(int xPos) {
    ReportPageNode doc = findDocument(xPos);
    return doc.getFormat(xPos);
  }

  public synchronized BaseNode navigateTo(FormatSpec where) {
    return where.getOwner().navigateTo(where);
  }

  public synchronized void refresh() {
    for (int i = 0; i < documents.length; i++) {
      // Detaches every existing node with no cancel check, tick or state bracketing.
      if (documents[i] != null) documents[i].detach();
    }
  }
  
  // interface - report parameters, data, and querying
  
  public String getName() {
    return (documents[0] == null ? null : documents[0].getTitle());
  }
  
  public boolean findText(String key, int xPos) {
    ReportPageNode doc = findDocument(xPos);
    return doc.checkAndReset(key, 0);
  }
  
  public boolean applyParameters(String[] match) {
    cancelled = false;
    state.enter(this);
    boolean any = false;
    // Values pair with sections by index up to the shorter of the two arrays; extras on either
    // side are ignored.
    int limit = (match.length > documents.length ? documents.length : match.length);
    
    for (int i = 0; i < limit; i++) {
      boolean lastNode = (i == documents.length - 1);

      // There is no early exit on a match, so every node in range is checked and reset; the result
      // is true if any one matched.
      if ((documents[i] != null) && documents[i].checkAndReset(match[i], 0)) {
        any = true;
      }
      
      if (cancelled) break;
      if (!lastNode) viewer.tick();
    }
    
    state.exit(this);
    return any;
  }
  
  public void applyValues(int xPos, Hashtable values) {
    ReportPageNode doc = findDocument(xPos);
    if (doc != null) doc.addAttributes(xPos, values);
  }

  // interface - pages, and linked objects within them
  
  public PageItem openAt(Listener handler, PageKey key) {
    return key.getOwner().openAt(handler, key);
  }
  
  public PageItem openTarget(Listener handler, String key, int xPos) {
    ReportPageNode target = findDocument(xPos);
    if (target == null) return null;
    cancelled = false;
    state.enter(this);
    PageItem any = null;
    
    for (int i = 0; i < documents.length; i++) {
      boolean lastNode = (i == documents.length - 1);
      ReportPageNode doc = documents[i];
      
      if (doc != null) {
        // Nodes before the owner of xPos are skipped; the owner is searched from xPos, and each
        // later node from its page index plus one, until a hit. E.g. with no hit in the owner, a
        // next node at page index 20 is searched from 21.
        if (doc == target) {
          target = null;
        } else if (target == null) {
          xPos = doc.getPageIndex() + 1;
        }
        
        if (target == null) {
          any = doc.findTextFrom(handler, key, xPos);
          if (any != null) break;
        }
      }
      
      if (cancelled) break;
      if (!lastNode) viewer.tick();
    }
    
    state.exit(this);
    return any;
  }
  
  public PageItem openTargetWithPath(Listener handler, String key, int xPos, int[] subindex) {
    ReportPageNode target = findDocument(xPos);
    if (target == null) return null;
    cancelled = false;
    state.enter(this);
    PageItem any = null;
    
    for (int i = 0; i < documents.length; i++) {
      boolean lastNode = (i == documents.length - 1);
      ReportPageNode doc = documents[i];
      
      if (doc != null) {
        // Same walk as openTarget, but each node resolves the key along the given sub-index path.
        if (doc == target) {
          target = null;
        } else if (target == null) {
          xPos = doc.getPageIndex() + 1;
        }
        
        if (target == null) {
          any = doc.findTextAt(handler, key, xPos, subindex);
          if (any != null) break;
        }
      }
      
      if (cancelled) break;
      if (!lastNode) viewer.tick();
    }
    
    state.exit(this);
    return any;
  }
  
  public PageItem openPage(Listener handler, int reqPage, boolean forceCache, boolean getRows, boolean getLinks, boolean getSubreports) {
    ReportPageNode doc = findDocument(reqPage);
    return (doc == null ? null : doc.getPage(handler, reqPage, forceCache, getRows, getLinks, getSubreports));
  }
  
  public PageItem openPageWithPath(Listener handler, int reqPage, int[] subindex, int[] subcount) {
    cancelled = false;
    state.enter(this);
    PageItem any = null;
    int offset = 0;
    
    for (int i = 0; i < documents.length; i++) {
      ReportPageNode doc = documents[i];

      if (doc != null) {
        // offset starts at 0 and carries the pages already used by earlier nodes into each node.
        doc.setOffset(offset);
        any = doc.findPosition(handler, reqPage, subindex, subcount);
        
        // The walk moves on only when this node found nothing, is cacheable and subindex[0] sits
        // exactly one past its end index; e.g. end index 10 with subindex[0] 11 sets offset to 10
        // for the next node. subindex must hold at least one element.
        if ((any != null) || !doc.isCacheable() || (subindex[0] != doc.getEndIndex() + 1)) {
          break;
        } else {
          offset = subindex[0] - 1;
        }
      }
      
      if (cancelled) break;
    }
    
    state.exit(this);
    return any;
  }
  
  public int getStartPage(Listener handler) {
    // Start page is the last slot's last index, or 1 when that slot is null.
    return (documents[documents.length - 1] == null ? 1 : documents[documents.length - 1].getLastIndex(handler));
  }
  
  public PageItem openPageAt(Listener handler, int at) {
    ReportPageNode target = findDocument(at);
    
    // A position that no node owns falls back to page 1 of the first slot.
    if (target == null) {
      target = documents[0];
      at = 1;
    }
    
    cancelled = false;
    state.enter(this);
    PageItem any = null;
    int offset = 0;
    
    for (int i = 0; i < documents.length; i++) {
      boolean lastNode = (i == documents.length - 1);
      ReportPageNode doc = documents[i];
      
      if (doc != null) {
        // Every node creates a page, the owner at the requested position and the others at offset
        // + 1; each then records offset as its page index and, unless last, moves offset to its
        // own last index.
        if (doc == target) {
          any = doc.createPage(handler, at);
        } else {
          doc.createPage(handler, offset + 1);
        }
        
        doc.setPageIndex(offset);
        if (!lastNode) offset = doc.getLastIndex(null);
      }
      
      if (cancelled) break;
      if (!lastNode) viewer.tick();
    }
    
    state.exit(this);
    return any;
  }
  
  // interface - rows, and linked objects within them
  
  public DocumentNode[] getRows(Listener handler) {
    cancelled = false;
    state.enter(this);
    // One entry per slot; entries stay null for null nodes and for slots not reached after a
    // cancel.
    DocumentNode[] rows = new DocumentNode[documents.length];
    
    for (int i = 0; i < documents.length; i++) {
      boolean lastNode = (i == documents.length - 1);
      ReportPageNode doc = documents[i];
      if (doc != null) rows[i] = doc.getDocument(handler);
      if (cancelled) break;
      if (!lastNode) viewer.tick();
    }
    
    state.exit(this);
    return rows;
  }
  
  public void selectRow(Listener handler, PageKey key) {
  }
  
  public PageKey getPositionFromPath(int[] subindex) {
    return null;
  }
  
  public PageKey getPosition(int xPos, int xDraw, int yDraw) {
    ReportPageNode doc = findDocument(xPos);
    if (doc == null) return null;
    return doc.getEntryAt(xPos, xDraw, yDraw);
  }
  
  public PageKey findPosition(int xPos, int xDraw, int yDraw) {
    ReportPageNode doc = findDocument(xPos);
    if (doc == null) return null;
    return doc.findEntryAt(xPos, xDraw, yDraw);
  }

  // interface - export formats
  
  public void exportFile(int xPos, int format, File saveFile) {
    ReportPageNode doc = findDocument(xPos);
    if (doc != null) doc.exportToFile(xPos, format, saveFile);
  }
  
  public boolean canExpand(int xPos) {
    ReportPageNode doc = findDocument(xPos);
    // With no owning node the answer defaults to true.
    return (doc == null ? true : doc.isEnabled(xPos));
  }

  // interface - report hierarchy
  
  public PageKey getRootPosition() {
    return null;
  }
  
  // interface - job processing
  
  public void reload() {
    // Resets every node with ticks in between but no cancel check or state bracketing; update does
    // the same through resetState.
    for (int i = 0; i < documents.length; i++) {
      boolean lastNode = (i == documents.length - 1);
      if (documents[i] != null) documents[i].reset();
      if (!lastNode) viewer.tick();
    }
  }
  
  public void update() {
    for (int i = 0; i < documents.length; i++) {
      boolean lastNode = (i == documents.length - 1);
      if (documents[i] != null) documents[i].resetState();
      if (!lastNode) viewer.tick();
    }
  }
  
  // interface - job cancellation
  
  public synchronized void cancel2() {
    // Only raises the flag; a running loop sees it after its current node finishes.
    cancelled = true;
    System.err.println("Multi-document command cancelled.");
  }
  
  // protected methods
  
  protected ReportPageNode findDocument(int xPos) {
    // Skips null nodes and nodes whose page index is not below xPos, then returns the first whose
    // end index reaches xPos, or the last slot once it starts below xPos. E.g. nodes spanning
    // 0..10 and 10..25: xPos 12 and xPos 30 both give the second, and xPos 0 gives null.
    for (int i = 0; i < documents.length; i++) {
      ReportPageNode doc = documents[i];
      if ((doc == null) || (doc.getPageIndex() >= xPos)) continue;
      if ((xPos <= doc.getEndIndex()) || (i == documents.length - 1)) {
        return doc;
      }
    }
    
    return null;
  }
  
}
