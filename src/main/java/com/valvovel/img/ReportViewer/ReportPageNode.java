/*
 * Represents one paged view of a report source and turns page, text, entry, document and export
 * queries into requests run by WorkTask or ExportTask, blocking the calling thread on this
 * object's monitor until onEvent wakes it. Nodes form a small tree: a root built by the
 * five-argument constructor, children keyed by a PageKey, and children keyed by a FormatSpec.
 * Keyed children are kept in the topmost node's children list and send key lookups and document
 * fetches up to it; format children are kept by the node that made them. Loaded pages sit in the
 * PageList cache, while loaded and complete track how many pages are known and whether that count
 * is final; reset clears all of this and releases the source.
 */
package com.valvovel.img.ReportViewer;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ReportPageNode extends BaseNode {
    /**
     * Every request, task and export is created from this source, and names, labels and title
     * checks also come from it.
     */
    protected ReportSource source;
    /**
     * Absolute number of this node's first page. Public methods subtract it to get the local index
     * used by the cache and by requests; for example, page 12 with pageIndex 10 is local index 2.
     */
    protected int pageIndex;
    /**
     * Entry-number shift used by getEntry: it is subtracted from the entry number going in and
     * added to the page index coming out.
     */
    protected int offset;
    /**
     * Handed to every page, job and document this node creates; isCacheable also requires
     * complete.
     */
    protected boolean cacheable;
    /**
     * Set only on children made by getOrCreateChild. A node with a parent sends child creation,
     * key lookup and document fetching to that parent.
     */
    protected ReportPageNode parent;
    protected PageKey key;
    /**
     * Set only on children made by getOrCreateChildByFormat, so that detach can remove the child
     * from the owner's list.
     */
    protected ReportPageNode owner;
    protected FormatSpec format;
    /**
     * Holds both keyed and format children. The lookups cast every element, so only ReportPageNode
     * instances may be added.
     */
    protected Vector children = new Vector();
    /**
     * Cache of PageItems by local index; pages loaded in the background are put here until
     * finishPage or applyPageResult handles them.
     */
    protected PageList pages = new PageList();
    /**
     * Count of local pages known so far. updateLoaded only ever raises it, and reset is the only
     * place that lowers it.
     */
    protected int loaded;
    /**
     * Becomes true once a total page count arrives. After that, loaded is treated as final and
     * page loads are forced to be synchronous.
     */
    protected boolean complete;
    protected boolean enabled = true;
    /**
     * Lazily fetched document, cleared by reset. The wait loops in fetchDocument and
     * waitForDocument check for null after waking so that a reset ends them.
     */
    protected DocumentNode document;

    public ReportPageNode(ReportViewer reportViewer, ViewerContext viewerContext, ReportSource source, int pageIndex, boolean cacheable) {
        super(reportViewer, viewerContext);
        this.source = source;
        this.pageIndex = pageIndex;
        this.cacheable = cacheable;
    }

    /**
     * Child nodes always start at local page index 0 and are cacheable; the root argument is
     * stored as owner.
     */
    public ReportPageNode(ReportViewer reportViewer, ViewerContext viewerContext, ReportSource report, ReportPageNode parent, PageKey key, ReportPageNode root, FormatSpec format) {
        this(reportViewer, viewerContext, report, 0, true);
        this.parent = parent;
        this.key = key;
        this.owner = root;
        this.format = format;
    }

    /**
     * Walks the parent chain and returns the baseIndex of the topmost node, so all keyed children
     * share their root's index.
     */
    public int getRootIndex() {
        return this.parent != null?this.parent.getRootIndex():this.baseIndex;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    /**
     * The cache's index is kept in step so that cached items match the new starting page.
     */
    public void setPageIndex(int index) {
        this.pageIndex = index;
        this.pages.setIndex(this.pageIndex);
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int newOffset) {
        this.offset = newOffset;
    }

    public void onReset() {
    }

    public String getName() {
        return this.source.getName();
    }

    public String getLabel() {
        return this.source.getLabel();
    }

    public String getDescription() {
        return this.source.getDescription();
    }

    public int getNextIndex() {
        return this.pageIndex + 1;
    }

    /**
     * One past the last known page in absolute numbers; for example, pageIndex 10 with loaded 4
     * gives 14.
     */
    public int getEndIndex() {
        return this.pageIndex + this.getLoaded();
    }

    public int getLoaded() {
        return this.loaded;
    }

    /**
     * Called only when a total page count is known, so complete is set before the count is raised.
     */
    private void markLoaded(int endIndex) {
        this.complete = true;
        this.updateLoaded(endIndex);
    }

    /**
     * Never lowers loaded. With loaded 5, an endIndex of 3 changes nothing and sends no notice,
     * while 8 sets loaded to 8 and fires the change listener once.
     */
    private void updateLoaded(int endIndex) {
        if(endIndex > this.loaded) {
            this.loaded = endIndex;
            if(this.changeListener != null) {
                this.changeListener.onChange();
            }
        }

    }

    /**
     * A node can be cached only after its full page count is known.
     */
    public boolean isCacheable() {
        return this.cacheable && this.isComplete();
    }

    public boolean isComplete() {
        return this.complete;
    }

    /**
     * Keyed children are always created on and stored in the topmost node. The search compares
     * paths, so two keys with the same path share one child.
     */
    public synchronized BaseNode getOrCreateChild(PageKey pageKey) {
        if(this.parent != null) {
            return this.parent.getOrCreateChild(pageKey);
        } else {
            Enumeration e = this.children.elements();

            ReportPageNode child;
            do {
                if(!e.hasMoreElements()) {
                    // Before a new child is built, the key is swapped for the document's resolved
                    // key when one exists; before the document is fetched, getKeyForPath returns
                    // null and the given key is kept.
                    PageKey resolved = this.getKeyForPath(pageKey.getPath());
                    if(resolved != null) {
                        pageKey = resolved;
                    }

                    // The new child copies this node's source, format, navigator, host and enabled
                    // flag so that it renders the same report under its own key.
                    child = new ReportPageNode(this.viewer, this.context, this.source, this, pageKey, (ReportPageNode)null, this.format);
                    child.setNavigator(this.navigator);
                    child.setHost(this.host);
                    child.setEnabled(this.enabled);
                    this.children.addElement(child);
                    return child;
                }

                child = (ReportPageNode)e.nextElement();
            } while(child.key == null || child.key.comparePath(pageKey.getPath()) != 0);

            return child;
        }
    }

    public FormatSpec getFormat(int pageIndex) {
        return this.format;
    }

    /**
     * Returns the existing child whose format matches, or else creates one. The new child has no
     * parent or key and records this node as owner, so detach removes it from this list.
     */
    public synchronized BaseNode getOrCreateChildByFormat(FormatSpec format) {
        Enumeration e = this.children.elements();

        ReportPageNode child;
        do {
            if(!e.hasMoreElements()) {
                child = new ReportPageNode(this.viewer, this.context, this.source, (ReportPageNode)null, (PageKey)null, this, format);
                child.setNavigator(this.navigator);
                child.setHost(this.host);
                child.setEnabled(this.enabled);
                this.children.addElement(child);
                return child;
            }

            child = (ReportPageNode)e.nextElement();
        } while(child.format == null || !child.format.matches(format));

        return child;
    }

    /**
     * Removes this node from whichever list holds it; a root with neither parent nor owner is left
     * unchanged.
     */
    public synchronized void detach() {
        if(this.parent != null) {
            this.parent.children.removeElement(this);
        } else if(this.owner != null) {
            this.owner.children.removeElement(this);
        }

    }

    public String getTitle() {
        return this.source.hasTitle()?this.source.getTitle():null;
    }

    /**
     * Clears all loaded state only when the source has a title that matches the pattern; the
     * result tells the caller whether a reset happened.
     */
    public boolean checkAndReset(String pattern, int flags) {
        if(this.source.hasTitle() && this.source.matchesTitle(pattern)) {
            this.reset();
            return true;
        } else {
            return false;
        }
    }

    public boolean matchesAny(String[] patterns) {
        // Only the first pattern is checked; a null array passes a null pattern on to
        // checkAndReset.
        return this.checkAndReset(patterns == null?null:patterns[0], 0);
    }

    public void addAttributes(int entryCount, Hashtable attrs) {
        this.pages.addAttributes(entryCount, attrs);
    }

    /**
     * Searches for the page matching key in three stages: ready pages already in the cache, then a
     * search by the source if it supports one, then loading pages one at a time. The index of the
     * first cached slot that is not ready becomes the starting point for the sequential stage.
     */
    public PageItem findPageFor(Listener listener, PageKey key) {
        int index = this.pages.size();
        boolean found = false;

        // Scan the cached pages, remembering the first one that is not loaded yet
        for(int i = 1; i < this.pages.size(); ++i) {
            PageItem item = this.pages.get(i, false, !this.complete);
            if(item != null && item.isReady()) {
                if(item.matchesKey(key, found) != null) {
                    this.pages.add(item);
                    return item;
                }
            } else if(!found) {
                index = i;
                found = true;
            }
        }

        // When the source can search itself, that one request replaces the sequential scan. A
        // result index of 0 counts as no hit.
        if(this.source.hasPages()) {
            PageRequest request = new PageRequest();
            request.setPageTarget(this.key == null?null:this.key.getPath(), this.format, key == null?null:key.getPath());
            RequestJob job = this.runRequest(request);
            if(job != null && job.getResultIndex() != 0) {
                // The hit's index also shows that at least that many pages exist, so loaded is
                // raised before the page is fetched.
                this.updateLoaded(job.getResultIndex());
                return this.fetchPage(listener, job.getResultIndex(), false, true, true);
            }

            return null;
        }

        // Loads pages one after another until one matches the key, a load fails, or a page reports
        // the end of the range.
        while(true) {
            PageItem item = this.loadPageAt(listener, index, false, true, true);
            if(item == null) {
                return null;
            }

            if(item.matchesKey(key, false) != null) {
                this.pages.add(item);
                return item;
            }

            if(item.isEndOfRange()) {
                return null;
            }

            ++index;
        }
    }

    public PageItem findTextFrom(Listener listener, String searchText, int startPage) {
        return this.findTextFromIndex(listener, searchText, startPage - this.pageIndex);
    }

    /**
     * Once the page count is final, a start past loaded cannot match and returns at once.
     */
    private PageItem findTextFromIndex(Listener listener, String searchText, int startIndex) {
        if(this.complete && startIndex > this.loaded) {
            return null;
        } else {
            int index = this.pages.size();

            // Walks ready cached pages from the start index. The first page that is missing or not
            // ready stops the walk and becomes the starting point for the source search or the
            // sequential scan below.
            for(int i = startIndex; i < this.pages.size(); ++i) {
                PageItem item = this.pages.get(i, false, !this.complete);
                if(item == null || !item.isReady()) {
                    index = i;
                    break;
                }

                if(item.matchesText(searchText, 0) != null) {
                    this.pages.add(item);
                    return item;
                }

                if(item.isEndOfRange()) {
                    return null;
                }
            }

            // Same three-stage fallback as findPageFor, except that the source search starts at
            // the first uncached index and carries the search text.
            if(this.source.supportsFind()) {
                PageRequest request = new PageRequest();
                request.setTextTarget(this.key == null?null:this.key.getPath(), this.format, index, searchText);
                RequestJob job = this.runRequest(request);
                if(job != null && job.getResultIndex() != 0) {
                    this.updateLoaded(job.getResultIndex());
                    return this.fetchPage(listener, job.getResultIndex(), false, true, true);
                }

                return null;
            }

            while(true) {
                PageItem item = this.loadPageAt(listener, index, false, true, true);
                if(item == null) {
                    return null;
                }

                if(item.matchesText(searchText, 0) != null) {
                    this.pages.add(item);
                    return item;
                }

                if(item.isEndOfRange()) {
                    return null;
                }

                ++index;
            }
        }
    }

    public PageItem findTextAt(Listener listener, String searchText, int startPage, int[] offset) {
        return this.findTextAtIndex(listener, searchText, startPage - this.pageIndex, offset);
    }

    /**
     * Only sources that support counting can answer this; otherwise it always returns null.
     */
    private PageItem findTextAtIndex(Listener listener, String searchText, int startIndex, int[] offset) {
        if(this.complete && startIndex > this.loaded) {
            return null;
        } else {
            if(this.source.supportsCount()) {
                PageRequest request = new PageRequest();
                // offset[0] is both input and output: it gives the starting offset to the request
                // and receives the offset of the match within the returned page.
                request.setTextAtTarget(this.key == null?null:this.key.getPath(), this.format, searchText, startIndex, offset[0]);
                RequestJob job = this.runRequest(request);
                if(job != null && job.getResultIndex() != 0) {
                    this.updateLoaded(job.getResultIndex());
                    offset[0] = job.getResultOffset();
                    return this.fetchPage(listener, job.getResultIndex(), false, true, true);
                }
            }

            return null;
        }
    }

    public PageItem getPage(Listener listener, int pageNumber, boolean reload, boolean async, boolean complete, boolean quiet) {
        return this.fetchPageInternal(listener, pageNumber - this.pageIndex, reload, async, complete, quiet);
    }

    private PageItem fetchPage(Listener listener, int pageIndex, boolean reload, boolean async, boolean quiet) {
        return this.fetchPageInternal(listener, pageIndex, reload, async, true, quiet);
    }

    /**
     * Only completed fetches are added to the cache here; background loads are stored by
     * loadPageInternal and later handled by finishPage.
     */
    private PageItem fetchPageInternal(Listener listener, int pageIndex, boolean reload, boolean async, boolean complete, boolean quiet) {
        PageItem page = this.loadPageInternal(listener, pageIndex, reload, async, complete, quiet);
        if(complete) {
            this.pages.add(page);
        }

        return page;
    }

    /**
     * Always loads synchronously, because store is true; the caller's complete flag becomes
     * loadPageInternal's quiet argument, which decides whether waitForPage blocks.
     */
    private PageItem loadPageAt(Listener listener, int pageIndex, boolean reload, boolean async, boolean complete) {
        return this.loadPageInternal(listener, pageIndex, reload, async, true, complete);
    }

    /**
     * Gets a page from the cache or creates a new item, then loads it unless it is already ready.
     * With store set, this thread blocks until the load ends and null is returned on failure;
     * otherwise the load runs in the background and the page is returned at once.
     */
    private PageItem loadPageInternal(Listener listener, int pageIndex, boolean reload, boolean async, boolean store, boolean quiet) {
        // With a final page count there is nothing left to stream, so loads become synchronous.
        if(this.complete) {
            async = false;
        }

        PageItem page = this.pages.get(pageIndex, reload, async);
        if(page == null) {
            page = new PageItem(this.viewer, this.context, this, this.source, this.pageIndex, this.cacheable);
        }

        // A page that is ready needs no load. A page that is not ready is loaded when quiet is set
        // or when it has not succeeded.
        if(!page.isReady() && (quiet || !page.isSucceeded())) {
            if(store) {
                this.attachPage(this, page, pageIndex, reload, async);
                this.waitForPage(listener, page, quiet);
                if(!page.isSucceeded()) {
                    page = null;
                }
            } else {
                // Load in the background; PageListener completes the page later
                Listener pageListener = new ReportPageNode.PageListener(listener, page, pageIndex);
                this.attachPage(pageListener, page, pageIndex, reload, async);
                this.pages.put(page, pageIndex, reload, async);
            }
        }

        return page;
    }

    public int getLastIndex(Listener listener) {
        return this.pageIndex + this.computeLastIndex(listener);
    }

    /**
     * Gets the page count in one of three ways: the stored count if it is final, a range request
     * if the source supports one, or loading pages until one reports the end of the range.
     */
    private int computeLastIndex(Listener listener) {
        if(this.complete) {
            return this.loaded;
        } else if(!this.complete && this.source.supportsRange()) {
            PageRequest request = new PageRequest();
            request.setRangeTarget(this.key == null?null:this.key.getPath(), this.format);
            RequestJob job = this.runRequest(request);
            if(job != null && job.getResultIndex() != 0) {
                this.markLoaded(job.getResultIndex());
            }

            return this.loaded;
        } else {
            // Starts scanning from the last cached slot, but never below 1.
            int index = Math.max(1, this.pages.size() - 1);

            while(true) {
                PageItem page = this.loadPageAt(listener, index, true, true, false);
                if(page == null) {
                    return this.loaded;
                }

                if(page.isEndOfRange()) {
                    this.pages.add(page);
                    return this.loaded;
                }

                // If a loaded page brought the total count, the scan jumps straight to loaded
                // instead of stepping through each page.
                if(this.complete) {
                    index = this.loaded;
                } else {
                    ++index;
                }
            }
        }
    }

    /**
     * Works on local entry numbers and converts back afterwards. With offset 3, entry 10 is looked
     * up as 7, and a found page index of 2 is returned as 5.
     */
    public PageItem getEntry(Listener listener, int entryNumber, int[] entryPageIndex, int[] pageOffset) {
        PageItem page = this.findPositionInternal(listener, entryNumber - this.offset, entryPageIndex, pageOffset);
        entryPageIndex[0] += this.offset;
        return page;
    }

    /**
     * findPosition maps the entry to a page and an offset within it. An offset of -1 means the
     * page is not loaded yet, so the page is fetched, which updates the cache and counts, and the
     * lookup runs again.
     */
    private PageItem findPositionInternal(Listener listener, int entryNumber, int[] entryPageIndex, int[] pageOffset) {
        PageItem item = null;

        do {
            this.pages.findPosition(entryNumber, entryPageIndex, pageOffset);
            if(this.complete && entryPageIndex[0] > this.loaded) {
                return null;
            }

            item = this.fetchPage(listener, entryPageIndex[0], false, false, true);
            if(item == null) {
                return null;
            }
        } while(pageOffset[0] == -1);

        return item;
    }

    public PageItem createPage(Listener listener, int pageNumber) {
        return this.createPageInternal(listener, pageNumber - this.pageIndex);
    }

    /**
     * Builds the page with a fresh index request instead of the cache. On success the node is
     * reset to the count that page reports; on failure it falls back to a forced reload through
     * fetchPage.
     */
    private PageItem createPageInternal(Listener listener, int pageNumber) {
        PageItem page = new PageItem(this.viewer, this.context, this, this.source, this.pageIndex, this.cacheable);
        page.addListener(this);
        page.setCacheable(this.cacheable);
        PageRequest request = new PageRequest();
        request.setIndexRequest(pageNumber, true, true);
        new WorkTask(this.source.createTask(request), page, this.viewer.getExportOptions());
        this.waitForPage(listener, page, false);
        if(page.isSucceeded()) {
            this.advanceTo(page);
            this.pages.add(page);
            return page;
        } else {
            return this.fetchPage(listener, pageNumber, true, true, false);
        }
    }

    /**
     * Drops all cached pages, counts and the document. Listeners are told before the source is
     * released.
     */
    public void reset() {
        this.pages.clear();
        this.loaded = 0;
        this.complete = false;
        this.document = null;
        if(this.changeListener != null) {
            this.changeListener.onChange();
        }

        this.source.release();
    }

    /**
     * A page that brings a total marks the count as final; otherwise only the pages-so-far count
     * is kept.
     */
    public void advanceTo(PageItem page) {
        this.reset();
        if(page.hasPageResult()) {
            this.markLoaded(page.getTotalPages());
        } else {
            this.updateLoaded(page.getPagesSoFar());
        }

    }

    public void resetState() {
        this.reset();
    }

    /**
     * Runs one request synchronously and returns the job, or null if the job fails or has a
     * nonzero error code. Code 55 is reported as cancelled and 54 as failed; other codes return
     * null without a report.
     */
    private RequestJob runRequest(PageRequest request) {
        RequestJob job = new RequestJob(this.viewer, this.context, this.source, false);
        job.addListener(this);
        job.setCacheable(this.cacheable);
        new WorkTask(this.source.createTask(request), job, this.viewer.getExportOptions());

        // Blocks until the job is ready or finished; onEvent wakes this thread
        while(true) {
            // The loop waits on this node's monitor. The job has this node as a listener, so
            // onEvent calls notifyAll and the state is checked again.
            synchronized(this) {
                if(job.isReady() || job.isFinished()) {
                    break;
                }

                try {
                    this.wait();
                } catch (InterruptedException ignore) {
                }
                continue;
            }
        }

        // The node is attached only after the wait, so the job's results are read after it has
        // settled.
        job.attach(this);
        if(!job.isSucceeded() || job.getErrorCode() != 0) {
            if(job.getErrorCode() == 55) {
                this.errorSink.notifyCancelled();
            } else if(job.getErrorCode() == 54) {
                this.errorSink.notifyFailed();
            }

            job = null;
        }

        return job;
    }

    /**
     * Every caller's listener is added to the page, but a new load task starts only when the page
     * has no pending task. This keeps repeated requests for one page from loading it twice.
     */
    private synchronized void attachPage(Listener listener, PageItem page, int pageIndex, boolean reload, boolean async) {
        page.addListener(listener);
        if(page.getPendingTask() == null) {
            PageRequest request = new PageRequest();
            request.setLoadTarget(this.key == null?null:this.key.getPath(), this.format, pageIndex, reload, async);
            new WorkTask(this.source.createTask(request), page, this.viewer.getExportOptions());
        }
    }

    /**
     * Blocks until the page is ready. It also keeps blocking while the page is not finished, as
     * long as wait is set or the page has not succeeded. A successful page that is still streaming
     * without wait gets the caller's listener instead, and the wait ends.
     */
    private void waitForPage(Listener listener, PageItem page, boolean wait) {
        while(true) {
            synchronized(this) {
                if(page.isReady()) {
                    break;
                }

                if(wait || !page.isSucceeded()) {
                    if(page.isFinished()) {
                        break;
                    }

                    try {
                        this.wait();
                    } catch (InterruptedException ignore) {
                    }
                    continue;
                }

                if(listener != null) {
                    page.addListener(listener);
                }
            }

            break;
        }

        page.attach(this);
        if(page.isSucceeded()) {
            // A successful page takes its item out of the cache and updates loaded before errors
            // are reported.
            this.applyPageResult(page);
        }

        if(page.getErrorCode() == 55) {
            this.errorSink.notifyCancelled();
        } else if(page.getErrorCode() == 54) {
            this.errorSink.notifyFailed();
        }
    }

    /**
     * Called through PageListener when a background load ends. On success the counts are updated
     * and the page is passed to the caller's listener; on failure the page goes back into the
     * cache at its index so that it can be retried.
     */
    protected synchronized void finishPage(Listener listener, PageItem page, int pageIndex) {
        if(page.isSucceeded()) {
            this.applyPageResult(page);
            if(listener != null) {
                page.addListener(listener);
                listener.onEvent(page);
            }
        } else {
            this.pages.put(page, pageIndex);
        }

        if(page.getErrorCode() == 55) {
            this.errorSink.notifyCancelled();
        } else if(page.getErrorCode() == 54) {
            this.errorSink.notifyFailed();
        }

    }

    /**
     * Runs under the node's lock so that cache removal and count updates do not interleave with
     * other page completions.
     */
    private synchronized void applyPageResult(PageItem page) {
        this.pages.remove(page);
        if(page.hasPageResult()) {
            this.markLoaded(page.getTotalPages());
        } else {
            this.updateLoaded(page.getPagesSoFar());
        }

    }

    public DocumentNode[] getDocumentArray(Listener listener) {
        DocumentNode document = this.fetchDocument(listener, this.key);
        return document == null?null:new DocumentNode[]{document};
    }

    public DocumentNode getDocument(Listener listener) {
        return this.fetchDocument(listener, this.key);
    }

    /**
     * Returns the cached document if there is one. A keyed child borrows its parent's document and
     * narrows it to its key. A root creates the document and waits for it. An existing document
     * whose key has depth 0 or is unresolved is reformatted for that key first.
     */
    private DocumentNode fetchDocument(Listener listener, PageKey key) {
        if(this.document == null) {
            if(this.parent != null) {
                this.document = this.parent.fetchDocument(listener, key);
                if(this.document != null) {
                    if(this.document.isSucceeded()) {
                        // The resolved node is taken only from a successful document; either way
                        // the result is marked shared because the parent still owns it.
                        this.document = this.document.resolveNode(key);
                    }

                    this.document.markShared();
                }

                return this.document;
            }

            this.document = new DocumentNode(this.viewer, this.context, this, this.source);
            this.document.addListener(this);
            this.document.setCacheable(this.cacheable);
            PageRequest request = new PageRequest();
            request.setDocumentTarget(key == null?null:key.getPath(), this.format);
            new WorkTask(this.source.createTask(request), this.document, this.viewer.getExportOptions());

            while(true) {
                synchronized(this) {
                    // Like waitForPage: the wait ends when the document is ready or finished, or
                    // when it has succeeded but is still streaming, in which case the caller's
                    // listener is added.
                    if(this.document.isReady() || this.document.isFinished()) {
                        break;
                    }

                    if(!this.document.isSucceeded()) {
                        try {
                            this.wait();
                            // A null document after waking means reset ran during the wait, so the
                            // fetch is abandoned.
                            if(this.document == null) {
                                return null;
                            }
                        } catch (InterruptedException ignore) {
                        }
                        continue;
                    }

                    if(listener != null) {
                        this.document.addListener(listener);
                    }
                }

                break;
            }

            this.document.attach(this);
        } else if(key != null && (key.getDepth() == 0 || key.isUnresolved())) {
            if(!this.document.isReady()) {
                this.waitForDocument();
            }

            this.document.addListener(this);
            this.document.setCacheable(this.cacheable);
            this.document.setLocked(false);
            this.document.prepare();
            PageRequest request = new PageRequest();
            request.setFormatTarget(this.key == null?null:this.key.getPath(), this.format, key.getPath());
            new WorkTask(this.source.createTask(request), this.document, this.viewer.getExportOptions());

            while(true) {
                synchronized(this) {
                    // Unlike the first fetch, this waits for a ready document to also succeed,
                    // unless it has finished.
                    if(this.document.isReady() && this.document.isSucceeded() || this.document.isFinished()) {
                        break;
                    }

                    try {
                        this.wait();
                        if(this.document == null) {
                            return null;
                        }
                    } catch (InterruptedException ignore) {
                    }
                }
            }

            this.document.attach(this);
        }

        // A failed document stays cached but null is returned. Code 55 is reported as cancelled
        // and 54 as failed.
        if(this.document.isSucceeded()) {
            return this.document;
        } else {
            if(this.document.getErrorCode() == 55) {
                this.errorSink.notifyCancelled();
            } else if(this.document.getErrorCode() == 54) {
                this.errorSink.notifyFailed();
            }

            return null;
        }
    }

    /**
     * Blocks until the current document is ready or finished; the wait ends early if reset clears
     * the document.
     */
    protected void waitForDocument() {
        this.document.addListener(this);

        while(true) {
            synchronized(this) {
                if(!this.document.isReady() && !this.document.isFinished()) {
                    try {
                        this.wait();
                        if(this.document == null) {
                            return;
                        }
                    } catch (InterruptedException ignore) {
                    }
                    continue;
                }
            }

            this.document.attach(this);
            return;
        }
    }

    /**
     * Starts a document load without waiting for the result. A keyed child first prefetches
     * through its parent and then takes its narrowed document. A root that already has a document
     * starts a format request when the key resolves to depth 0 or stays unresolved. A root with no
     * document does nothing.
     */
    public void prefetch(Listener listener, PageKey key) {
        if(this.parent != null) {
            this.parent.prefetch(listener, key);
            this.document = this.parent.fetchDocument(listener, this.key);
            if(this.document != null) {
                if(this.document.isSucceeded()) {
                    this.document = this.document.resolveNode(this.key);
                }

                this.document.markShared();
            }
        } else if(this.document != null) {
            int[] path = key.getPath();
            key = this.document.resolveKey(path);
            if(key.getDepth() == 0 || key.isUnresolved()) {
                if(!this.document.isReady()) {
                    this.waitForDocument();
                }

                this.document.addListener(listener);
                this.document.setCacheable(this.cacheable);
                this.document.setLocked(false);
                this.document.prepare();
                PageRequest request = new PageRequest();
                request.setFormatTarget(this.key == null?null:this.key.getPath(), this.format, path);
                new WorkTask(this.source.createTask(request), this.document, this.viewer.getExportOptions());
            }
        }

    }

    /**
     * Resolution always happens on the topmost node's document; null means no document has been
     * fetched yet.
     */
    public PageKey getKeyForPath(int[] path) {
        if(this.parent != null) {
            return this.parent.getKeyForPath(path);
        } else {
            return this.document == null?null:this.document.resolveKey(path);
        }
    }

    /**
     * Asks the source which entry lies at point x, y on the given absolute page; findEntryAt sends
     * the same query through the raw position target.
     */
    public PageKey getEntryAt(int pageIndex, int x, int y) {
        PageRequest request = new PageRequest();
        request.setPositionTarget(this.key == null?null:this.key.getPath(), this.format, pageIndex - this.pageIndex, x, y);
        return this.requestEntry(request);
    }

    public PageKey findEntryAt(int pageIndex, int x, int y) {
        PageRequest request = new PageRequest();
        request.setPositionTargetRaw(this.key == null?null:this.key.getPath(), this.format, pageIndex - this.pageIndex, x, y);
        return this.requestEntry(request);
    }

    /**
     * Wraps the job's key path and format in a key owned by this node, or returns null when the
     * request failed.
     */
    private PageKey requestEntry(PageRequest request) {
        RequestJob job = this.runRequest(request);
        return job == null?null:new PageKey(job.getKeyPath(), job.getKeyFormat(), this);
    }

    public PageKey getParentEntry() {
        return this.key;
    }

    /**
     * Runs an export of this node's key and format to the destination file and blocks until it
     * ends. The viewer is told only when the job comes back with error code 0 and is not marked
     * finished.
     */
    public void exportToFile(int pageCount, int entryCount, File destination) {
        ExportOptions options = this.viewer.getExportOptions();
        PageRequest request = new PageRequest();
        request.setExportTarget(this.key == null?null:this.key.getPath(), this.format, entryCount);
        ExportJob job = new ExportJob(this.viewer, this.context, destination);
        job.addListener(this);
        job.setCacheable(this.cacheable);
        new ExportTask(this.source.createExport(request), job, this.viewer.getExportOptions());
        job = this.waitForExport(job);
        if(job != null && job.getErrorCode() == 0 && !job.isFinished()) {
            this.viewer.onExportComplete(options.nm);
        }

    }

    /**
     * Same blocking pattern as runRequest, but for export jobs: returns the job on error code 0,
     * otherwise reports 55 or 54 and returns null.
     */
    private ExportJob waitForExport(ExportJob exportJob) {
        while(true) {
            synchronized(this) {
                if(!exportJob.isReady() && !exportJob.isFinished()) {
                    try {
                        this.wait();
                    } catch (InterruptedException ignore) {
                    }
                    continue;
                }
            }

            exportJob.attach(this);
            if(exportJob.getErrorCode() == 0) {
                return exportJob;
            }

            if(exportJob.getErrorCode() == 55) {
                this.errorSink.notifyCancelled();
            } else if(exportJob.getErrorCode() == 54) {
                this.errorSink.notifyFailed();
            }

            return null;
        }
    }

    public boolean isEnabled(int bitmask) {
        return this.enabled;
    }

    public void setEnabled(boolean newEnabled) {
        this.enabled = newEnabled;
    }

    /**
     * Every page, job and document this node listens on calls this, and all threads blocked on the
     * monitor wake to check their own conditions again.
     */
    public synchronized void onEvent(ViewEvent current) {
        this.notifyAll();
    }

    /**
     * Connects a background page load to finishPage, keeping the caller's listener and the cache
     * index that the page belongs to.
     */
    protected class PageListener implements Listener {
        protected Listener listener;
        protected PageItem page;
        protected int index;

        public PageListener(Listener listener, PageItem page, int index) {
            this.listener = listener;
            this.page = page;
            this.index = index;
        }

        public void onEvent(ViewEvent viewEvent) {
            // The listener attaches the page before handing it on, so finishPage reads its settled
            // state.
            this.page.attach(this);
            ReportPageNode.this.finishPage(this.listener, this.page, this.index);
        }
    }
}
