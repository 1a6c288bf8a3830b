/*
 * Draws a tree of OutlineNode objects on an AWT canvas and routes mouse clicks to it. Clicks reach
 * handleEvent either as old-style Events from the platform or, outside Java 1.0 and legacy
 * browsers, through MouseRelay, which converts listener callbacks into Events. handleEvent then
 * tries mouseUp (a release passed to root.handleClick), mouseDown (a double-click passed to
 * root.handleRightClick) and finally root.handleEvent, repainting when any of them handles the
 * event. Only LEFT_PLACEMENT is accepted; any other placement sets failed, after which paint and
 * resize only log a message.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 *  This class extends Canvas to implement a tree component
 */
public class TreeCanvas extends Canvas {

    OutlineNode   root;
    Insets         insets;
    int             treePlacement;
    boolean      failed;
    SelectionModel treeModel;
    int selectedIndex;

    // Allowed placements of the tree in the canvas
    static final int LEFT_PLACEMENT = 0;
    /**
     * Used for all four sides of the insets set up in initTree, so the tree starts 20 units in
     * from the top-left corner.
     */
    static final int DEFAULT_INSET = 20;
    static final int RIGHT_PLACEMENT = 2;

    /**
     *  Constructor. Default to LEFT_PLACEMENT
     */
    public TreeCanvas() {
        treePlacement = LEFT_PLACEMENT;
        initTree();
    }

    /**
     * Only LEFT_PLACEMENT runs initTree; any other value sets failed and leaves treeModel and
     * insets null, which paint tolerates because it returns before reading insets.
     */
    TreeCanvas(int tp) {

        // Assign placement and initialize tree
        treePlacement = tp;
        switch (treePlacement) {
            case LEFT_PLACEMENT:
                initTree();
                break;
            default:
                failed = true;
                System.err.println("Tree: only LEFT placements is available ");
        }
    }

    protected void initTree() {

        // Assign root
        root = null;

        // Initialize tree model
        failed = false;
        // Each initTree call starts with a new, separate model; setTreeModel can replace it later.
        treeModel = new SelectionModel();
        applyInsets(DEFAULT_INSET, DEFAULT_INSET, DEFAULT_INSET, DEFAULT_INSET);

        // Create a mouse listener which relays mouse presses and releases
        // as old-style events.
        if (!PlatformSupport.isJava10OrLegacyNetscape())
            new MouseRelay();
    }

    /**
     * Returns false without a root, so mouseUp can fall through to the legacy superclass handling.
     */
    boolean hitNode(int x,int y) {

        if (root != null)
            return root.handleClick(x, y);
        else
            return false;
    }

    /**
     * Reached only from mouseDown on a double-click, and passes the click to the root's
     * right-click handler.
     */
    boolean hitNodeAction(int x,int y) {

        if (root != null)
            return root.handleRightClick(x, y);
        else
            return false;
    }

    public SelectionModel getTreeModel() {

        return treeModel;
    }

    public void setTreeModel(SelectionModel aTree) {

        treeModel = aTree;
    }

    public ReportWidget getSelectedNode() {

        // The instanceof test is false when treeModel is null, for example after a failed
        // constructor, so this returns null instead of throwing.
        if (treeModel instanceof SelectionModel)
            return treeModel.getSelection();
        else
           return null;
    }

    public OutlineNode getSelectedItem() {
        return findItem(getSelectedNode());
    }

    public OutlineNode findItem(ReportWidget node) {

        if (root != null && node != null) {
            return root.findNodeFor(node);
        }
        else
            return null;
    }

    public boolean handleEvent(Event evt) {

        // Releases are checked before presses, and an event handled at any stage triggers a
        // repaint.
        if ((evt.id == Event.MOUSE_UP) && mouseUp(evt, evt.x, evt.y)) {
            repaint();
            return true;
        }

        if ((evt.id == Event.MOUSE_DOWN) && mouseDown(evt,evt.x,evt.y)) {
            repaint();
            return true;
        }

        // Let the root handle anything else.
        if(root != null) {
            if(root.handleEvent(evt)) {
                repaint();
                return true;
            }
        }

        // Only pass the event on under Java 1.0 or a legacy browser.
        if ((PlatformSupport.isJava10OrLegacyNetscape()) && super.handleEvent(evt))
            return true;
        return false;
    }

    public boolean mouseUp(Event evt, int x, int y) {

        if (hitNode(x, y))
            return true;

        // Only pass the event on under Java 1.0 or a legacy browser.
        if (PlatformSupport.isJava10OrLegacyNetscape() && super.mouseUp(evt, x, y))
            return true;

        return false;
    }

    public boolean mouseDown(Event evt, int x,int y) {

        // Requires clickCount 2: the first press of a double-click has clickCount 1 and does
        // nothing here, while the second press reaches hitNodeAction.
        if ((evt.clickCount == 2) && hitNodeAction(x, y))
            return true;

        // Only pass the event on under Java 1.0 or a legacy browser.
        if (PlatformSupport.isJava10OrLegacyNetscape() && super.mouseDown(evt, x, y))
            return true;

        return false;
    }

    public void resize(Dimension d) {

        resize(d.width, d.height);
    }

    public void resize(int w, int h) {

        // The superclass resize runs before the failed check, so the canvas is resized even after
        // a failed initialization.
        super.resize(w, h);

        // Check for failed initialization

        if (failed) {

            System.err.println("Tree.resize: initialization failed, can't resize.");
            return;
        }
        int offset = 0;
    }

    public void paint(Graphics g) {

        if (failed) {
            System.err.println("Tree.paint: initialization failed, can't paint.");
            return;
        }
        if (root != null) {
            // The root is painted with its origin at the top-left inset.
            root.paintNode(g, insets.left, insets.top, 0, Integer.MAX_VALUE);
        }
    }

    /*=========================================================================*/
    /* Private and protected member functions                                  */
    /*=========================================================================*/
    private void refreshSize() {

        // Calls resize again with the current size, so the canvas runs its resize handling after
        // the insets change.
        resize(size());
    }

    public OutlineNode getRoot() {
        return root;
    }

    public synchronized void setRoot(OutlineNode aNode) {

        root = aNode;
    }

    public synchronized boolean clearRoot() {

        root = null;
        return true;
    }

    /**
     * Only LEFT_PLACEMENT replaces insets; any other placement keeps the old insets and marks the
     * canvas failed.
     */
    private void applyInsets(int top, int left, int bottom, int right) {

        switch (treePlacement) {

            case LEFT_PLACEMENT:
                insets = new Insets(top, left, bottom, right);
                break;
            default:
                System.err.println("Tree.resetInsets: invalid treePlacement.");
                failed = true;
        }
    }

    public void setInsets(int top, int left, int bottom, int right) {

        applyInsets(top, left, bottom, right);
        refreshSize();
    }

    public Insets getInsets() {
        return insets;
    }

    int getPlacement() {
        return treePlacement;
    }

    /**
     * Changes only the stored value and does not rerun initTree; a non-LEFT value makes the next
     * setInsets call mark the canvas failed.
     */
    int setPlacement(int tp) {

        treePlacement = tp;
        return treePlacement;
    }

    public void setSelectedIndex(int aNum) {
        this.selectedIndex = aNum;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

  /**
   * Relays mouse presses and releases to handleEvent() as Event objects.
   */
  class MouseRelay
  {
    /**
     * Add a mouse listener to this canvas.
     */
    public MouseRelay()
    {
      // Registers an adapter on the enclosing canvas, so presses and releases go through the same
      // handleEvent path as old-style events.
      TreeCanvas.this.addMouseListener(new MouseAdapter()
        {

          /**
           * Handle a mouse press.
           * @param		e mouse event
           */
          public void mousePressed(MouseEvent e)
          {
            Event evt = new Event(e.getComponent(),
                    0,
                    Event.MOUSE_DOWN,
                    e.getX(), e.getY(),
                    0,
                    e.getModifiers());
            // The click count is copied so that mouseDown can detect double-clicks.
            evt.clickCount = e.getClickCount();

            // Handle the event
            TreeCanvas.this.handleEvent(evt);
          }

          /**
           * Handle a mouse release.
           * @param		e mouse event
           */
          public void mouseReleased(MouseEvent e)
          {
            Event evt = new Event(e.getComponent(),
                    0,
                    Event.MOUSE_UP,
                    e.getX(), e.getY(),
                    0,
                    e.getModifiers());
            // Releases carry their click count too; the result of handleEvent is ignored here.
            evt.clickCount = e.getClickCount();

            // Handle the event
            TreeCanvas.this.handleEvent(evt);
          }

        });
    }
  }
}
