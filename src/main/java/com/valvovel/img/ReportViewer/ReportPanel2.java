/*
 * Lays out a report view as its own layout manager: an optional left sidebar (a ResizablePanel
 * wrapping a PageCanvas), a SplitterBar beside it, and a ScrollPanel around the document view that
 * takes the remaining width. The sidebar, its canvas and the splitter are created and cleared
 * together, so scrollPane, pageCanvas and overlay are either all set or all null. A press on the
 * splitter starts a drag that later moves and the release follow. setModel pushes the model to the
 * document view and, on a separate thread, to the page canvas.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;

public class ReportPanel2 extends Panel implements LayoutManager {
    protected String titleText;
    protected String sourceName;


    protected ViewerController viewerSettings;
    protected ReportViewer viewer;

    protected ResizablePanel scrollPane;
    protected PageCanvas pageCanvas;
    protected ScrollPanel toolbar;
    protected PagePanel documentView;

    protected SplitterBar overlay;
    /**
     * Set by a press on the splitter, so later drags and the release go to it even when the
     * pointer leaves its bounds.
     */
    protected boolean mouseDownInOverlay;

    protected Navigable renderer;
    protected ViewListener selectionModel;
    protected BaseNode model;

    /**
     * Starts at 0 and is only stored and returned here.
     */
    protected int mode;

    public ReportPanel2(String titleText, String sourceName,
                        boolean useBorder, boolean useToolbar,
                        boolean displayButtons, boolean useOutline,
                        boolean getSplitter, ViewerController listener,
                        TaskQueue navigator, ReportViewer viewer) {
        this.mode = 0;

        this.titleText = titleText;
        this.sourceName = sourceName;
        this.viewerSettings = listener;
        this.viewer = viewer;
        this.setLayout(this);
        if (useOutline) {
            this.pageCanvas = new PageCanvas(useBorder);
            this.pageCanvas.setBackground(Color.white);
            this.scrollPane = new ResizablePanel(this.pageCanvas, true, true, getSplitter);
            // The sidebar is added before the document scroll panel, but layoutContainer places
            // both by field rather than by this order.
            this.add("", this.scrollPane);
            if (!PlatformSupport.isJava10OrLegacyNetscape()) {
                AccessibilityHelper.setCursor(this.scrollPane, 0);
            }

            this.overlay = new SplitterBar(this.scrollPane, this);
        }

        // viewer is dereferenced here, so it must not be null when the panel is built.
        this.documentView = this.viewer.createPagePanel(useBorder, useToolbar, displayButtons);
        this.documentView.setBackground(ColorScheme.getShadowColor());
        this.toolbar = new ScrollPanel(this.documentView, true, true);
        this.add("", this.toolbar);
        if (!PlatformSupport.isJava10OrLegacyNetscape()) {
            AccessibilityHelper.setCursor(this.toolbar, 0);
        }

        this.documentView.setActionHandler(this.viewerSettings);
        this.documentView.setNavigator(navigator);
        if (useOutline) {
            this.pageCanvas.setViewerSettings(this.viewerSettings);
        }

        // The AWT 1.1 listeners are registered only when isJava10OrLegacyNetscape is false; the
        // binder's constructor does the work, so the instance need not be kept.
        if (!PlatformSupport.isJava10OrLegacyNetscape()) {
            new ListenerBinder();
        }

    }

    public String getName() {
        return this.titleText;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int newMode) {
        this.mode = newMode;
    }

    public void setRenderer(Navigable renderer) {
        this.renderer = renderer;
        this.documentView.setPageListener(this.renderer);
    }

    public void setSelectionModel(ViewListener selectionModel) {
        this.selectionModel = selectionModel;
        if (this.scrollPane != null) {
            this.scrollPane.setListener(this.selectionModel);
        }

    }

    public BaseNode getModel() {
        return this.model;
    }

    /**
     * The canvas update runs on a RefreshThread, which reads model and pageCanvas when it runs
     * rather than now.
     */
    public void setModel(BaseNode model) {
        this.model = model;
        this.documentView.setReportModel(this.model);
        if (this.pageCanvas != null) {
            RefreshThread refreshThread = new RefreshThread(this);
            refreshThread.start();
        }

    }

    public void refreshPageCanvas() {
        if (this.pageCanvas != null) {
            this.pageCanvas.refreshPages();
        }

    }

    public ReportViewerControls getView() {
        return this.documentView;
    }

    public ViewController getScrollPane() {
        return this.scrollPane;
    }

    public void setSidebarVisible(boolean useOutline, boolean getSplitter, boolean useBorder) {
        // Does nothing when the sidebar is already in the requested state; whether it is present
        // is judged by scrollPane.
        if (useOutline != (this.scrollPane != null)) {
            if (useOutline) {
                this.pageCanvas = new PageCanvas(useBorder);
                this.pageCanvas.setBackground(Color.white);
                this.scrollPane = new ResizablePanel(this.pageCanvas, true, true, getSplitter);
                this.add("", this.scrollPane);
                this.overlay = new SplitterBar(this.scrollPane, this);
                this.pageCanvas.setViewerSettings(this.viewerSettings);
                // Here the model is handed over on the calling thread, unlike in setModel.
                this.pageCanvas.setPageModel(this.model);
                this.scrollPane.setListener(this.selectionModel);
            } else {
                this.scrollPane.getUrlString();
                this.remove(this.scrollPane);
                this.scrollPane = null;
                this.pageCanvas = null;
                this.overlay = null;
            }

            PlatformSupport.invalidateComponent(this);
            // Needs a parent, because it revalidates the parent so the new layout takes effect.
            this.getParent().validate();
        }
    }

    public void repaintAll() {
        this.documentView.repaint();
        if (this.pageCanvas != null) {
            this.pageCanvas.repaint();
        }

    }

    /**
     * Paints without the background clear that the default update does.
     */
    public void update(Graphics g) {
        this.paint(g);
    }

    public void paint(Graphics g) {
        // Validating first makes sure the splitter's bounds are laid out before it draws.
        this.validate();
        if (this.overlay != null) {
            this.overlay.paint(g);
        }

    }

    private boolean hitsOverlay(int x, int y) {
        return this.overlay != null && this.overlay.getBounds().inside(x, y);
    }

    public boolean mouseDown(Event evt, int x, int y) {
        if (this.hitsOverlay(x, y)) {
            this.overlay.startDrag(evt, x, y);
            this.mouseDownInOverlay = true;
            return true;
        } else {
            // When isJava10OrLegacyNetscape is false, the && never calls super and the event is
            // reported as unhandled.
            return PlatformSupport.isJava10OrLegacyNetscape() && super.mouseDown(evt, x, y);
        }
    }

    public boolean mouseUp(Event evt, int x, int y) {
        if (this.mouseDownInOverlay) {
            this.overlay.endDrag(evt, x, y);
            this.mouseDownInOverlay = false;
            return true;
        } else {
            return PlatformSupport.isJava10OrLegacyNetscape() && super.mouseUp(evt, x, y);
        }
    }

    public boolean mouseDrag(Event evt, int x, int y) {
        if (this.mouseDownInOverlay) {
            this.overlay.drag(evt, x, y);
            return true;
        } else {
            return PlatformSupport.isJava10OrLegacyNetscape() && super.mouseDrag(evt, x, y);
        }
    }

    public boolean mouseMove(Event evt, int x, int y) {
        // Without a viewer, the move is treated as handled and nothing changes.
        if (this.viewer == null) {
            return true;
        } else {
            ExportOptions options = this.viewer.getOptions();

            // Outside the document area the cursor and tip depend on whether the pointer is over
            // the splitter; inside it the tip is cleared.
            if (!this.toolbar.bounds().inside(x, y)) {
                boolean overlayHit = this.hitsOverlay(x, y);
                AccessibilityHelper.setCursor(this, overlayHit ? 11 : 0);
                this.viewer.showTip(overlayHit ? options.resizeGroupTree : "");
                return true;
            } else {
                this.viewer.showTip("");
                return PlatformSupport.isJava10OrLegacyNetscape() && super.mouseMove(evt, x, y);
            }
        }
    }

    public boolean mouseExit(Event evt, int x, int y) {
        AccessibilityHelper.setCursor(this, 0);
        return true;
    }

    /**
     * Names are ignored because layoutContainer positions the known fields directly.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        // Width is the sum of the parts and height is the scroll panel's alone, so 400 + 150 + 5
        // gives 555 wide.
        Dimension d = this.toolbar.preferredSize();
        if (this.scrollPane != null) {
            d.width += this.scrollPane.preferredSize().width;
        }

        if (this.overlay != null) {
            d.width += this.overlay.getDefaultSize().width;
        }

        return d;
    }

    public Dimension minimumLayoutSize(Container parent) {
        return this.preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        // Nothing is laid out until the scroll panel exists.
        if (this.toolbar != null) {
            // Places the parts left to right over the full inner height: a width of 600 with no
            // insets, a 150-pixel sidebar and a 5-pixel splitter leave the scroll panel at x 155,
            // 445 wide.
            int topmost = this.insets().top;
            int leftmost = this.insets().left;
            int bottommost = this.size().height - this.insets().bottom;
            int rightmost = this.size().width - this.insets().right;
            int width;
            if (this.scrollPane != null) {
                width = this.scrollPane.preferredSize().width;
                this.scrollPane.reshape(leftmost, topmost, width, bottommost - topmost);
                leftmost += width;
            }

            if (this.overlay != null) {
                width = this.overlay.getDefaultSize().width;
                this.overlay.setBounds(leftmost, topmost, width, bottommost - topmost);
                leftmost += width;
            }

            this.toolbar.reshape(leftmost, topmost, rightmost - leftmost, bottommost - topmost);
        }

    }

    // Forwards AWT 1.1 mouse events to the 1.0-style handlers above.
    class ListenerBinder {
        public ListenerBinder() {
            ReportPanel2.this.addMouseListener(new PanelMouseAdapter(ReportPanel2.this));
            ReportPanel2.this.addMouseMotionListener(new PanelMouseMotionAdapter(ReportPanel2.this));
        }
    }
}
