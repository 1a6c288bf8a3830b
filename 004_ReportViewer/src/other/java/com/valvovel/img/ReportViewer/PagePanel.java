/*
 * Shows one page of a report model in a scrollable, double-buffered panel and handles navigation,
 * zoom, text search, element highlighting, hyperlink and hit-area clicks, and printing. Each
 * navigation request asks the model to open a page (by number, by element, or by search target),
 * and the result always passes through applyPage. applyPage installs the page, may swap in a
 * second, already-resolved copy of a collapsible page, and updates the page counters and the page
 * listener. When that second copy is not yet resolved it is remembered as pendingPage and
 * reapplied later from accept. Painting draws the current page inside a fixed 10-pixel margin, and
 * the toPage/toView helpers convert between panel and page coordinates using the same margin.
 * setReportModel must run before most navigation, search or reload calls, because those use
 * reportModel without a null check.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/**
 * Panel that renders the current report page and acts as both the viewer's control surface and the
 * listener for page-ready events from the model.
 */
public class PagePanel
extends ScrollablePanel
implements ReportViewerControls,
Listener
{
    protected boolean interactive;
    protected boolean hyperlinksEnabled;
    protected boolean tooltipsEnabled;
    /**
     * Either a scale value passed straight to ScaleUtils, or one of the fit modes -2 and -1, which
     * setZoom keeps here while it computes the real scale from the panel size.
     */
    protected int zoom;
    protected ViewerController actionHandler;
    protected TaskQueue navigator;
    protected BaseNode reportModel;
    protected ReportViewer viewer;
    protected Navigable pageListener;
    /**
     * Page being drawn; null means nothing is shown and paint draws at most the loading message.
     */
    protected ReportPage currentPage;
    /**
     * Second open of a collapsible page that was not yet resolved when opened; accept compares
     * incoming events against it by identity.
     */
    protected ReportPage pendingPage;
    /**
     * Number of the page actually shown, taken from the opened page; 0 when no page is shown.
     */
    protected int pageNumber;
    /**
     * Page last asked for, set before the open so reload and parameter updates can return to it
     * even if that open failed.
     */
    protected int targetPageNumber;
    /**
     * True only while setReportModel opens the first page, so a paint during that call shows the
     * loading text.
     */
    protected boolean loading;
    /**
     * Highlight in content coordinates, which already include the margin and a 1-pixel border;
     * cleared whenever the page or the scale changes.
     */
    protected Rectangle highlightRect;
    /**
     * Set with each new highlight and cleared by the first paint that draws it, so the view
     * scrolls to a highlight only once.
     */
    protected boolean highlightPending;
    /**
     * Text and next start index for findNext, which searches onward across pages.
     */
    protected String searchText;
    protected int searchIndex;
    /**
     * Text and next element index for findInPage; each search style clears the other's state when
     * it runs.
     */
    protected String findText;
    protected int findIndex;
    /**
     * Back buffer for update; dropped on every size change so it is recreated at the new size.
     */
    protected Image offscreenImage;
    /**
     * Margin around the page in pixels; the code below uses the literal 10 wherever this margin
     * applies.
     */
    protected final static int MARGIN = 10;

    public PagePanel(boolean interactive, boolean hyperlinksEnabled, boolean tooltipsEnabled, int zoom) {
        this.interactive = interactive;
        this.hyperlinksEnabled = hyperlinksEnabled;
        this.tooltipsEnabled = tooltipsEnabled;
        this.zoom = zoom;
        // On platforms where this check is true, no listeners are added and mouseDown and
        // mouseMove are reached only through the older AWT event dispatch.
        if (!PlatformSupport.isJava10OrLegacyNetscape()) this.installMouseListeners();
    }

    protected void installMouseListeners() {
        // The constructor of MouseListenerSetup registers the adapters as a side effect; the
        // object itself is not kept.
        new MouseListenerSetup();
    }

    public void setActionHandler(ViewerController actionHandler) {
        this.actionHandler = actionHandler;
    }

    public void setNavigator(TaskQueue navigator) {
        this.navigator = navigator;
    }

    public TaskQueue getNavigator() {
        return this.navigator;
    }

    public void setPageListener(Navigable listener) {
        this.pageListener = listener;
    }

    public void setReportModel(BaseNode model) {
        this.reportModel = model;
        // Viewer lookup happens here, so methods that return early on a null viewer do nothing
        // until a model has been set.
        this.viewer = ReportViewer.findViewer(this);
        this.highlightRect = null;
        this.searchIndex = 0;
        this.findIndex = 0;
        this.currentPage = null;
        this.pageNumber = 0;
        this.targetPageNumber = 0;
        if (this.pageListener != null) this.pageListener.reset();
        // A null model leaves the panel blank; otherwise loading is true only for the first-page
        // open, so paint can show the loading text.
        if (this.reportModel == null) {
            this.repaint();
        } else {
            this.loading = true;
            this.firstPage();
            this.loading = false;
        }
    }

    @Override
    public void reshape(int x, int y, int w, int h) {
        super.reshape(x, y, w, h);
        // The buffer size depends on the panel size, so the buffer is discarded here; the resize
        // overrides below do the same.
        this.offscreenImage = null;
    }

    @Override
    public void resize(Dimension d) {
        super.resize(d);
        this.offscreenImage = null;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        this.offscreenImage = null;
    }

    /**
     * Clears the background into the offscreen image instead of on screen, paints the page there,
     * and then copies the image in one draw. If the panel has zero width or height, no image
     * exists and nothing is drawn. ThreadDeath is rethrown; any other Exception or Error is
     * logged, and the paint is abandoned.
     */
    @Override
    public void update(Graphics g) {
        block5 : {
            this.updateContentSize();
            Throwable problem = null;
            try {
                if (this.offscreenImage == null && this.size().width > 0 && this.size().height > 0) {
                    this.offscreenImage = this.createImage(this.size().width, this.size().height);
                }
                if (this.offscreenImage == null) break block5;
                Graphics offscreenG = this.offscreenImage.getGraphics();
                offscreenG.setColor(this.getBackground());
                offscreenG.fillRect(0, 0, this.size().width, this.size().height);
                this.paint(offscreenG);
                offscreenG.dispose();
                g.drawImage(this.offscreenImage, 0, 0, this);
            }
            catch (ThreadDeath death) {
                throw death;
            }
            catch (Exception e) {
                problem = e;
            }
            catch (Error e) {
                problem = e;
            }
            if (problem != null) {
                System.err.println(new StringBuffer().append("Couldn't update page panel: ").append(problem).toString());
                problem.printStackTrace();
            }
        }
    }

    @Override
    public void paint(Graphics g) {
        if (this.currentPage == null) {
            // The loading text is drawn in white, 10-point italic Dialog, using the viewer's
            // string bundle.
            if (this.loading && this.viewer != null) {
                ExportOptions bundle = this.viewer.getStrings();
                g.setColor(Color.white);
                g.setFont(new Font("Dialog", 2, 10));
                g.drawString(bundle.loading, 5, 15);
            }
            return;
        }
        // A page with no size yet is skipped; updateContentSize makes the same check.
        if (this.currentPage.getPageSize() == null) return;
        this.updateContentSize();
        // The scroll to the highlight runs before the graphics are translated, and
        // highlightPending is cleared only after drawing, so the jump to a new highlight happens
        // on one paint only.
        if (this.highlightRect != null && this.highlightPending) {
            this.scrollToRectangle(this.highlightRect);
        }
        this.translateGraphics(g);
        // The page is drawn at the 10,10 margin, and the clip rectangle is the visible area in
        // content coordinates. Example: with viewOffset (-30,-50) and a 400x300 panel, the visible
        // area is (30,50,400,300).
        this.currentPage.drawPage(g, 10, 10, this, new Rectangle(- this.viewOffset.x, - this.viewOffset.y, this.size().width, this.size().height));
        if (this.highlightRect != null) {
            this.highlightPending = false;
            g.setColor(Color.red);
            g.drawRect(this.highlightRect.x, this.highlightRect.y, this.highlightRect.width, this.highlightRect.height);
        }
    }

    @Override
    public void updateScrollBars() {
        // setZoom runs first so that fit modes recompute the scale for the current panel size
        // before the scroll bars are sized.
        this.setZoom(this.zoom);
        if ((this.zoom == -2 || this.zoom == -1) && this.currentPage != null) {
            Dimension size = this.currentPage.getPageSize();
            // In fit modes, a content size that is out of date is corrected and the base class
            // update is skipped for this call. Example: a 600x800 page needs content of 620x820.
            if (size != null && (this.contentSize.width != 10 + size.width + 10 || this.contentSize.height != 10 + size.height + 10)) {
                this.setContentSize(10 + size.width + 10, 10 + size.height + 10);
                return;
            }
        }
        super.updateScrollBars();
    }

    /**
     * Content size is the page size plus the 10-pixel margin on each side, so the scroll range
     * includes the margin.
     */
    public void updateContentSize() {
        if (this.currentPage == null) return;
        Dimension size = this.currentPage.getPageSize();
        if (size == null) return;
        this.setContentSize(10 + size.width + 10, 10 + size.height + 10);
    }

    @Override
    public boolean mouseMove(Event e, int x, int y) {
        if (this.viewer == null) return true;
        this.viewer.getStrings();
        // Mouse positions are converted to page coordinates before any hit test, because the page
        // reports tooltips and hits in its own space.
        int pageX = this.toPageX(x);
        int pageY = this.toPageY(y);
        if (this.tooltipsEnabled) {
            String tip = null;
            if (this.currentPage != null) tip = this.currentPage.getTooltipAt(pageX, pageY);
            // An empty string clears the tip when nothing is under the pointer or there is no
            // page.
            this.viewer.showTip(tip == null ? "" : tip);
        }
        int cursorType = 0;
        if (this.currentPage != null) {
            int hit = this.currentPage.getHitType(pageX, pageY);
            // Cursor 1 appears over hit types 1, 3, 4 and 5 only when the panel is interactive and
            // has an action handler, the same conditions that enable the double-click actions in
            // mouseDown.
            if (this.interactive && this.actionHandler != null && (hit == 1 || hit == 3 || hit == 4 || hit == 5)) {
                cursorType = 1;
            }
            // Because && binds tighter than ||, hit type 6 sets cursor 12 even when hyperlinks are
            // disabled, and cursor 12 overrides cursor 1.
            if (this.hyperlinksEnabled && this.currentPage.isHyperlinkAt(pageX, pageY) || hit == 6) {
                cursorType = 12;
            }
        }
        AccessibilityHelper.setCursorFor(this, cursorType);
        return true;
    }

    @Override
    public boolean mouseDown(Event e, int x, int y) {
        if (this.viewer == null) return true;
        if (this.currentPage != null) {
            int pageX = this.toPageX(x);
            int pageY = this.toPageY(y);
            if (e.clickCount == 1) {
                // A single click on hit type 6 hands its spec to the handler and consumes the
                // click, so no hyperlink under the same point is followed.
                if (this.currentPage.getHitType(pageX, pageY) == 6) {
                    FormatSpec hitSpec = this.currentPage.getHitSpec(pageX, pageY);
                    if (hitSpec != null && this.actionHandler != null) {
                        this.actionHandler.setModel(hitSpec);
                        return true;
                    }
                }
                if (this.hyperlinksEnabled) {
                    String link = this.currentPage.getHyperlinkAt(pageX, pageY);
                    if (link != null && link.length() > 0) {
                        try {
                            // mailto links are opened as given, with no base URL and no target
                            // frame.
                            if (link.startsWith("mailto:")) {
                                URL url = new URL(link);
                                this.viewer.hyperlinkClicked(url);
                                this.viewer.openUrl(url);
                            } else {
                                // Relative links are resolved against the viewer's base URL. When
                                // the viewer has none, the model's key (or, if that is null, its
                                // title) is tried as a URL.
                                URL baseUrl = this.viewer.getBaseUrl();
                                if (baseUrl == null) {
                                    String location = this.reportModel.getTitle();
                                    if (this.reportModel.getKey() != null) location = this.reportModel.getKey();
                                    try {
                                        baseUrl = new URL(location);
                                    }
                                    catch (MalformedURLException e2) {
                                        // leave the base URL unset
                                    }
                                }
                                // If no base URL could be built, baseUrl is null here and only an
                                // absolute link succeeds; a relative one throws
                                // MalformedURLException and the invalid-URL message is shown.
                                URL targetUrl = new URL(baseUrl, link);
                                this.viewer.hyperlinkClicked(targetUrl);
                                this.viewer.openUrl(targetUrl, "_blank");
                            }
                        }
                        catch (MalformedURLException ex) {
                            this.viewer.showError(this.viewer.getStrings().invalidUrl);
                        }
                    }
                }
            }
            // Double clicks run the handler action for the hit type under the pointer; cases 1, 2
            // and 5 do nothing when the page returns no object or spec.
            if (e.clickCount == 2 && this.interactive && this.actionHandler != null) {
                int hit = this.currentPage.getHitType(pageX, pageY);
                switch (hit) {
                    case 1: 
                    case 2: {
                        ReportObject rendererElement = this.currentPage.getHitObject(pageX, pageY);
                        if (rendererElement != null) {
                            this.actionHandler.setRenderer(rendererElement);
                            return true;
                        }
                        break;
                    }
                    case 3: {
                        Insets margins = this.currentPage.getPageMargins();
                        // Positions passed to the handler are relative to the page's margins and
                        // converted with ScaleUtils.toScaled.
                        this.actionHandler.activateAt(this.pageNumber, ScaleUtils.toScaled(null, pageX - margins.left), ScaleUtils.toScaled(null, pageY - margins.top));
                        return true;
                    }
                    case 4: {
                        Insets margins = this.currentPage.getPageMargins();
                        this.actionHandler.showPage(this.pageNumber, ScaleUtils.toScaled(null, pageX - margins.left), ScaleUtils.toScaled(null, pageY - margins.top));
                        return true;
                    }
                    case 5: {
                        FormatSpec hitSpec = this.currentPage.getHitSpec(pageX, pageY);
                        if (hitSpec != null) {
                            this.actionHandler.setModel(hitSpec);
                            return true;
                        }
                    }
                }
            }
        }
        // A click that is not consumed goes to the base class only on legacy platforms; otherwise
        // the method reports it as unhandled.
        return PlatformSupport.isJava10OrLegacyNetscape() && super.mouseDown(e, x, y);
    }

    private boolean showPage(int num) {
        return this.setPage(num, true, true, false);
    }

    /**
     * Clamps the request to at least 1 and, once the model is ready, to at most its
     * getCurrentPage. Example: asking for 9 when that value is 5 opens page 5. useCache, scroll
     * and pin are passed to the model unchanged.
     */
    private boolean setPage(int num, boolean useCache, boolean scroll, boolean pin) {
        if (num < 1) {
            num = 1;
        } else if (this.reportModel.isReady() && num > this.reportModel.getCurrentPage()) {
            num = this.reportModel.getCurrentPage();
        }
        this.targetPageNumber = num;
        // targetPageNumber is already set, so a failed open (null page) still leaves the request
        // recorded while the shown page stays the same.
        ReportPage openedPage = this.reportModel.openPage(this, num, useCache, scroll, pin);
        return this.applyPage(openedPage);
    }

    private boolean setPageForElement(ReportObject element) {
        return this.applyPage(this.reportModel.openAt(this, element));
    }

    private boolean findFrom(String text, int pageNum) {
        return this.applyPage(this.reportModel.openTarget(this, text, pageNum));
    }

    private boolean loadCurrentPage() {
        return this.applyPage(this.reportModel.openCurrent(this));
    }

    /**
     * Single point where an opened page becomes current. Returns false and changes nothing for a
     * null page. Highlight and search positions are reset only when the page number changes, so a
     * refresh of the same page keeps them.
     */
    private boolean applyPage(ReportPage openedPage) {
        if (openedPage == null) return false;
        if (this.pageNumber != openedPage.getCurrentPage()) {
            this.highlightRect = null;
            this.searchIndex = 0;
            this.findIndex = 0;
        }
        this.pendingPage = null;
        // A collapsible page is opened a second time with other flags. If that copy is already
        // resolved it is shown at once; otherwise it stays in pendingPage until accept receives
        // it.
        if (openedPage.isCollapsible()) {
            this.pendingPage = this.reportModel.openPage(this, openedPage.getCurrentPage(), false, openedPage.isInteractive(), false, false);
        }
        if (this.pendingPage != null && this.pendingPage.isResolved()) {
            openedPage = this.pendingPage;
            this.pendingPage = null;
        }
        this.currentPage = openedPage;
        this.pageNumber = this.currentPage.getCurrentPage();
        this.targetPageNumber = this.pageNumber;
        if (this.pageListener != null) this.pageListener.setBusy(this.reportModel.canExpand(this.pageNumber));
        // Progress is reported only when the model is not dirty; setting dirty right after means
        // it is reported once until the model clears the flag.
        if (!this.reportModel.isDirty()) {
            if (this.pageListener != null) this.pageListener.setProgress(this.reportModel.getZoom());
            this.reportModel.setDirty(true);
        }
        if (this.pageListener != null) this.pageListener.reset();
        return true;
    }

    /**
     * Used after reloads: search state is always reset, a null page clears the display to page 0,
     * and the panel is always repainted. Returns whether a page was installed.
     */
    private boolean applyPageOrClear(ReportPage openedPage) {
        this.highlightRect = null;
        this.searchIndex = 0;
        this.findIndex = 0;
        if (openedPage == null) {
            this.currentPage = null;
            this.pageNumber = 0;
            this.targetPageNumber = 0;
            if (this.pageListener != null) this.pageListener.reset();
        } else {
            this.applyPage(openedPage);
        }
        this.repaint();
        return openedPage != null;
    }

    /**
     * Panel-to-page conversion. viewOffset is negative when scrolled, so with viewOffset.x of -40,
     * panel x 100 maps to page x 130, and toViewX(130) gives back 100.
     */
    protected int toPageX(int dx) {
        return dx - this.viewOffset.x - 10;
    }

    protected int toPageY(int dy) {
        return dy - this.viewOffset.y - 10;
    }

    protected int toViewX(int px) {
        return px + this.viewOffset.x + 10;
    }

    protected int toViewY(int py) {
        return py + this.viewOffset.y + 10;
    }

    @Override
    public Component asComponent() {
        return this;
    }

    @Override
    public String getSelectedText() {
        // Returns the key of the model's target on the shown page, or an empty string when there
        // is none.
        FormatSpec target = this.reportModel.getTargetAt(this.pageNumber);
        return target == null ? "" : target.getKey();
    }

    @Override
    public int getZoom() {
        return this.zoom;
    }

    /**
     * The argument is always stored, but in fit modes the local zoom is replaced by a computed
     * scale. -2 fits the page width; -1 fits both width and height and keeps the smaller scale, so
     * with a width fit of 120 and a height fit of 90 the result is 90. The 20 subtracted is the
     * margin on both sides.
     */
    @Override
    public void setZoom(int zoom) {
        Dimension psize;
        this.zoom = zoom;
        // fit modes (-2, -1) stay stored; only the applied scale is computed
        if (this.zoom == -2 || this.zoom == -1) {
            // Without a page or an unscaled size, a fit mode is stored but the applied scale stays
            // as it was.
            if (this.currentPage == null) return;
            psize = this.currentPage.getUnscaledSize();
            if (psize == null) return;
            if (this.zoom == -2) {
                int hbarxsize = this.size().width - PagePanel.hiddenBarWidth(this.verticalBar);
                zoom = ScaleUtils.fitScale(null, psize.width, hbarxsize - 20);
            } else {
                int hbarxsize = this.size().width + PagePanel.visibleBarWidth(this.verticalBar);
                zoom = ScaleUtils.fitScale(null, psize.width, hbarxsize - 20);
                int hbarysize = this.size().height + PagePanel.visibleBarWidth(this.horizontalBar);
                int hfitScale = ScaleUtils.fitScale(null, psize.height, hbarysize - 20);
                if (zoom > hfitScale) {
                    zoom = hfitScale;
                }
            }
        }
        int defaultZoom = ScaleUtils.getScale(null);
        // The scale is changed only when it differs. The highlight is dropped because its
        // rectangle was measured at the old scale.
        if (zoom != defaultZoom) {
            ScaleUtils.setScale(null, zoom);
            this.highlightRect = null;
            this.repaint();
        }
    }

    @Override
    public int getPageNumber() {
        return this.pageNumber;
    }

    @Override
    public void firstPage() {
        this.showPage(1);
        this.repaint();
    }

    @Override
    public void refreshPage() {
        this.loadCurrentPage();
        this.repaint();
    }

    @Override
    public void previousPage() {
        // Does nothing on page 1; there is no upper check here because setPage clamps the number.
        if (this.pageNumber > 1) {
            this.showPage(this.pageNumber - 1);
            this.repaint();
        }
    }

    @Override
    public void nextPage() {
        if (this.showPage(this.pageNumber + 1)) {
            this.repaint();
        }
    }

    @Override
    public void gotoPage(int pageNum) {
        if (this.showPage(pageNum)) {
            this.repaint();
        }
    }

    /**
     * Opens the page without cache, with scrolling, and pinned when noResize is true. The
     * highlight is set only if the page is searchable and clamping did not change the page number.
     * Example: element bounds (50,20,100,12) become (59,29,102,14), which adds the margin and a
     * 1-pixel border.
     */
    @Override
    public boolean selectAt(int pageNum, int index, boolean noResize) {
        boolean result = false;
        if (this.setPage(pageNum, false, true, noResize)) {
            if (this.currentPage != null && this.currentPage.isSearchable() && this.currentPage.getCurrentPage() == pageNum && (this.highlightRect = this.currentPage.getElementBounds(index)) != null) {
                this.highlightRect = new Rectangle(10 + this.highlightRect.x - 1, 10 + this.highlightRect.y - 1, this.highlightRect.width + 2, this.highlightRect.height + 2);
                this.highlightPending = true;
                result = true;
            }
            this.repaint();
        }
        return result;
    }

    @Override
    public void highlightElement(ReportObject element) {
        if (this.viewer == null) return;
        ExportOptions bundle = this.viewer.getStrings();
        if (this.currentPage == null) return;
        // If the element cannot be opened, the highlight is cleared and the viewer's groupNotFound
        // message is shown.
        if (this.setPageForElement(element)) {
            this.highlightRect = this.currentPage.getBoundsOf(element, false);
            if (this.highlightRect != null) {
                this.highlightRect = new Rectangle(10 + this.highlightRect.x - 1, 10 + this.highlightRect.y - 1, this.highlightRect.width + 2, this.highlightRect.height + 2);
                this.highlightPending = true;
            }
        } else {
            this.highlightRect = null;
            this.viewer.showStatus(bundle.groupNotFound);
        }
        this.repaint();
    }

    /**
     * Searches forward across pages and clears findInPage state. The same text continues from
     * searchIndex, while new text restarts at 0.
     */
    @Override
    public void findNext(String text) {
        this.findText = null;
        this.findIndex = 0;
        if (this.viewer == null) return;
        ExportOptions bundle = this.viewer.getStrings();
        if (this.currentPage == null) {
            return;
        }
        if (this.searchText == null || !this.searchText.equals(text)) {
            this.searchIndex = 0;
        }
        this.searchText = text;
        this.highlightRect = this.currentPage.findTextFrom(text, this.searchIndex);
        // With no match left on this page, the model opens the next page holding the text,
        // starting from the following page, and the search restarts at index 0 there. If none is
        // found, the current page stays.
        if (this.highlightRect == null) {
            this.searchIndex = 0;
            if (this.findFrom(text, this.pageNumber + 1)) {
                this.highlightRect = this.currentPage.findTextFrom(text, 0);
            }
        }
        if (this.highlightRect == null) {
            this.viewer.showStatus(bundle.textField08);
        } else {
            // Moving past the match means the next call with the same text finds the following
            // occurrence.
            ++this.searchIndex;
            this.highlightRect = new Rectangle(10 + this.highlightRect.x - 1, 10 + this.highlightRect.y - 1, this.highlightRect.width + 2, this.highlightRect.height + 2);
            this.highlightPending = true;
        }
        this.repaint();
    }

    @Override
    public void findInPage(String text) {
        this.searchText = null;
        this.searchIndex = 0;
        if (this.currentPage == null) {
            return;
        }
        if (this.findText == null || !this.findText.equals(text)) {
            this.findIndex = 0;
        }
        this.findText = text;
        // A one-element array lets the model write back the index of the element it matched, which
        // may be on another page that applyPage then installs.
        int[] idxPtr = new int[]{this.findIndex};
        this.highlightRect = null;
        if (this.applyPage(this.reportModel.openTargetWithPath(this, text, this.pageNumber, idxPtr))) {
            this.highlightRect = this.currentPage.getElementBounds(idxPtr[0]);
        }
        if (this.highlightRect != null) {
            // The next call starts after the matched element. When nothing is found, findIndex is
            // left as it was and no repaint happens.
            this.findIndex = idxPtr[0] + 1;
            this.highlightRect = new Rectangle(10 + this.highlightRect.x - 1, 10 + this.highlightRect.y - 1, this.highlightRect.width + 2, this.highlightRect.height + 2);
            this.highlightPending = true;
            this.repaint();
        }
    }

    @Override
    public String getSearchText() {
        return this.searchText;
    }

    @Override
    public String getFindText() {
        return this.findText;
    }

    @Override
    public void print() {
        if (this.currentPage == null) {
            return;
        }
        if (!PlatformSupport.canPrint()) return;
        // On Java 1.2 and later, printing goes through ReportPrinter; older VMs use the AWT
        // PrintJob path.
        if (PlatformSupport.isJava12OrLater()) {
            this.printViaHelper();
        } else {
            this.printWithPrintJob();
        }
        this.repaint();
    }

    protected void printWithPrintJob() {
        if (this.viewer == null) return;
        ExportOptions bundle = this.viewer.getStrings();
        // legacy browser VMs require an explicit print privilege
        if (System.getProperty("java.vendor").equals("Netscape Communications Corporation")) {
            try {
                Class mgrClass = Class.forName("netscape.security.PrivilegeManager");
                Method enablePrivilege = mgrClass.getMethod("enablePrivilege", String.class);
                enablePrivilege.invoke(null, "UniversalPrintJobAccess");
            }
            catch (ThreadDeath death) {
                throw death;
            }
            catch (Exception e) {
                return;
            }
            catch (Error e) {
                return;
            }
        }
        if (System.getProperty("java.vendor").equals("Microsoft Corp.")) {
            try {
                Class permissionIDClass = Class.forName("com.ms.security.PermissionID");
                Field printingField = permissionIDClass.getField("PRINTING");
                Class policyEngineClass = Class.forName("com.ms.security.PolicyEngine");
                Method assertPermission = policyEngineClass.getMethod("assertPermission", permissionIDClass);
                assertPermission.invoke(null, printingField.get(null));
            }
            catch (ThreadDeath death) {
                throw death;
            }
            catch (Exception e) {
                return;
            }
            catch (Error e) {
                return;
            }
        }
        PrintJob pj = null;
        Throwable problem = null;
        Properties props = new Properties();
        try {
            // Job properties start empty. getPrintJob returns null when the user cancels the
            // dialog; a thrown failure is logged and the print-failed message is shown.
            pj = this.getToolkit().getPrintJob(AccessibilityHelper.getFrame(this), bundle.productName, props);
        }
        catch (ThreadDeath death) {
            throw death;
        }
        catch (Exception e) {
            problem = e;
        }
        catch (Error e) {
            problem = e;
        }
        if (problem != null) {
            System.err.println(new StringBuffer().append("Problem: ").append(problem).toString());
            problem.printStackTrace();
            this.viewer.showError(bundle.printFailed);
        }
        if (pj == null) return;
        // The offset is applied to both x and y of every section when the platform check is true,
        // and is 0 otherwise.
        int xOffset = PlatformSupport.isNotSymantecJava() ? -225 : 0;
        int i = 1;
        // print every section of each page until the model reports the end
        while (this.setPage(i, false, false, true) && this.pageNumber == i) {
            // Each page may span several sections, and each section is drawn on its own Graphics
            // from the job. A null Graphics ends only the current page's sections.
            int numSections = this.currentPage.getPageSpan();
            for (int j = 0; j < numSections; ++j) {
                try {
                    Graphics pg = pj.getGraphics();
                    if (pg == null) break;
                    this.currentPage.drawSection(pg, xOffset, xOffset, j, this);
                    pg.dispose();
                }
                catch (ThreadDeath death) {
                    throw death;
                }
                catch (Exception ex) {
                    // A failure in one section is logged and printing continues with the next
                    // section.
                    System.err.println(new StringBuffer().append("Exception: ").append(ex).toString());
                    ex.printStackTrace();
                }
                catch (Error err) {
                    System.err.println(new StringBuffer().append("Error: ").append(err).toString());
                    err.printStackTrace();
                }
            }
            ++i;
            // When the page reports it as true, only pages up to this one are printed.
            if (this.currentPage.isPrintedNested()) break;
        }
        // The job is always ended once it exists; the panel is left on the last page opened by the
        // loop.
        pj.end();
    }

    protected void printViaHelper() {
        ReportPrinter printer = new ReportPrinter(this, this.reportModel);
        printer.print();
    }

    @Override
    public void setInteractive(boolean _interactive) {
        this.interactive = _interactive;
    }

    @Override
    public void setHyperlinksEnabled(boolean _hyperlinksEnabled) {
        this.hyperlinksEnabled = _hyperlinksEnabled;
    }

    @Override
    public void setTooltipsEnabled(boolean _tooltipsEnabled) {
        this.tooltipsEnabled = _tooltipsEnabled;
    }

    @Override
    public boolean updateParameters(String[] params) {
        boolean result = true;
        // With no model there is nothing to update and true is returned. The page is reopened only
        // when applyParameters returns true.
        if (this.reportModel == null) return true;
        if (this.reportModel.applyParameters(params)) {
            ReportPage openedPage = this.reportModel.openPage(this, this.targetPageNumber);
            result = this.applyPageOrClear(openedPage);
        }
        return result;
    }

    @Override
    public boolean reloadModel() {
        // Reopens the last requested page, not the shown one, so an earlier failed request is
        // retried.
        ReportPage openedPage = this.reportModel.openPageAt(this, this.targetPageNumber);
        return this.applyPageOrClear(openedPage);
    }

    @Override
    public void resetModel() {
        // After reloading the model, the highlight and search positions are reset and the
        // requested page is shown again through the normal clamped path.
        this.reportModel.reload();
        this.highlightRect = null;
        this.searchIndex = 0;
        this.findIndex = 0;
        this.showPage(this.targetPageNumber);
        this.repaint();
    }

    @Override
    public void closeModel() {
        // The model reference is kept, so navigation still works after closing; only the shown
        // page and the counters are cleared.
        if (this.reportModel != null) this.reportModel.update();
        this.currentPage = null;
        this.pageNumber = 0;
        this.targetPageNumber = 0;
        if (this.pageListener != null) this.pageListener.reset();
        this.repaint();
    }

    /**
     * Page-ready callback. Every event is cast to ReportPage, so any other event type throws
     * ClassCastException. Only the page stored in pendingPage triggers a reopen through setPage;
     * any other event just resets the listener, and every call repaints.
     */
    @Override
    public void accept(ViewEvent event) {
        ReportPage page = (ReportPage)event;
        if (page == this.pendingPage) {
            this.setPage(page.getCurrentPage(), page.isCollapsible(), page.isInteractive(), false);
        } else if (this.pageListener != null) this.pageListener.reset();
        this.repaint();
    }

    /**
     * Bridges the newer listener model to the Event-based handlers when the constructor installs
     * it.
     */
    class MouseListenerSetup {
        public MouseListenerSetup() {
            PagePanel.this.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    // Builds an old-style event with id 501, Event.MOUSE_DOWN. The click count is
                    // copied because mouseDown tells single from double clicks by that count.
                    Event evt = new Event(e.getComponent(), 0L, 501, e.getX(), e.getY(), 0, e.getModifiers());
                    evt.clickCount = e.getClickCount();
                    PagePanel.this.mouseDown(evt, e.getX(), e.getY());
                }
            });
            PagePanel.this.addMouseMotionListener(new MouseMotionAdapter() {
                public void mouseMoved(MouseEvent e) {
                    // A null event is passed because mouseMove uses only the coordinates.
                    PagePanel.this.mouseMove(null, e.getX(), e.getY());
                }
            });
        }
    }

}
