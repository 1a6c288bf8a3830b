/*
 * One node of an expandable outline tree: it shows one of two widgets depending on whether it is
 * expanded, draws a small square toggle to its left, and lays out its children indented beneath it
 * only while expanded. paintNode computes row heights and records where each toggle box was drawn,
 * and the click and event handlers hit-test against that box, so hits mean something only after a
 * paint. Null child entries stand for children not yet available and are drawn as a grey loading
 * line.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

public class OutlineNode {
    protected ReportViewer viewer;
    protected ReportWidget expandedContent;
    protected ReportWidget collapsedContent;
    protected Object value;
    protected ReportWidget currentContent;
    protected OutlineNode parentNode = null;
    /**
     * May hold null entries, which are painted as loading placeholders and skipped by the event
     * and search methods.
     */
    protected Vector childNodes;
    protected boolean selectable;
    protected boolean expanded;
    /**
     * Its size stays 9 by 9, while x and y are rewritten on every paintNode call to where the
     * toggle was last drawn.
     */
    protected Rectangle toggleBox;
    protected int nodeIndent;
    protected int nodePad;
    protected boolean disabled;
    protected static final int DEFAULT_TOGGLE_WIDTH = 9;
    protected static final int DEFAULT_TOGGLE_HEIGHT = 9;
    protected static final int DEFAULT_NODE_INDENT = 18;
    protected static final int DEFAULT_NODE_PAD = 4;

    public OutlineNode(ReportWidget expandedItem, ReportWidget collapsedItem, Object externalValue) {
        this(expandedItem, collapsedItem, externalValue, (ReportViewer)null);
    }

    public OutlineNode(ReportWidget expandedItem, ReportWidget collapsedItem, Object externalValue, ReportViewer vwr) {
        this.expandedContent = expandedItem;
        this.collapsedContent = collapsedItem;
        this.viewer = vwr;
        this.currentContent = collapsedItem;
        this.value = externalValue;
        this.expanded = false;
        this.selectable = false;
        this.childNodes = new Vector();
        this.toggleBox = new Rectangle(0, 0, 9, 9);
        this.nodeIndent = 18;
        this.nodePad = 4;
        this.disabled = false;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object newValue) {
        this.value = newValue;
    }

    public boolean isSelectable() {
        return this.selectable;
    }

    public void setSelectable(boolean allow) {
        this.selectable = allow;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public void setDisabled(boolean disable) {
        this.disabled = disable;
    }

    public boolean isToggleHit(int x, int y) {
        return !this.disabled && this.toggleBox.inside(x, y);
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean exp) {
        if (exp != this.expanded) {
            if (exp) {
                this.currentContent = this.expandedContent;
            } else {
                this.currentContent = this.collapsedContent;
            }

            this.expanded = exp;
        }
    }

    public boolean handleEvent(Event evt) {
        int priorX;
        // Only events right of the toggle box reach the widget, with x measured from the toggle's
        // right edge and y from its vertical centre: a 9-pixel box at (6, 10) turns a click at
        // (40, 30) into (25, 16).
        if (!this.disabled && evt.x > this.toggleBox.x + this.toggleBox.width) {
            priorX = this.toggleBox.y + this.toggleBox.height / 2;
            int priorY = this.toggleBox.x + this.toggleBox.width;
            if (this.currentContent.handleEvent(evt, evt.x - priorY, evt.y - priorX)) {
                return true;
            }
        }

        // Children get the event only while expanded, in order, and the first one that consumes it
        // ends the search.
        if (this.isExpanded()) {
            for(priorX = 0; priorX < this.childNodes.size(); ++priorX) {
                if (this.childNodes.elementAt(priorX) != null && ((OutlineNode)this.childNodes.elementAt(priorX)).handleEvent(evt)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Matches either widget whatever the expansion state, searches collapsed children too, and
     * returns the first depth-first match or null.
     */
    public OutlineNode findNodeFor(ReportWidget r) {
        OutlineNode found;
        if (r != this.expandedContent && r != this.collapsedContent) {
            for(int i = 0; i < this.childNodes.size(); ++i) {
                found = this.childNodes.elementAt(i) == null ? null : ((OutlineNode)this.childNodes.elementAt(i)).findNodeFor(r);
                if (found != null) {
                    return found;
                }
            }

            return null;
        } else {
            found = this;
            return this;
        }
    }

    public synchronized void addChild(OutlineNode child) {
        this.childNodes.addElement(child);
        // Sets the back link to this parent; removeChild leaves that link as it was.
        child.parentNode = this;
    }

    public synchronized boolean removeChild(OutlineNode child) {
        return this.childNodes.removeElement(child);
    }

    public void setNodePad(int newPad) {
        // Zero is accepted; a negative value is reported and the old pad kept.
        if (newPad < 0) {
            System.err.println("CSTreeNode.setNodePad: text padding must be a positive whole number.");
        } else {
            this.nodePad = newPad;
        }
    }

    public int getNodePad() {
        return this.nodePad;
    }

    public boolean handleClick(int x, int y) {
        // A childless node that is not selectable has no toggle drawn, so it never takes a click.
        if (this.childNodes.size() == 0 && !this.selectable) {
            return false;
        } else if (!this.disabled && this.toggleBox.inside(x, y)) {
            this.setExpanded(!this.isExpanded());
            // After the flip, notifyOwner is called on the newly shown widget when it is a
            // ClickableText.
            if (this.currentContent instanceof ClickableText) {
                ((ClickableText)this.currentContent).notifyOwner();
            }

            return true;
        } else {
            if (this.isExpanded()) {
                for(int i = 0; i < this.childNodes.size(); ++i) {
                    if (this.childNodes.elementAt(i) != null && ((OutlineNode)this.childNodes.elementAt(i)).handleClick(x, y)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public int paintNode(Graphics g, int x, int y, int top, int bottom) {
        boolean inRange = true;
        int curY = 0;
        if (!this.disabled) {
            // The widget is drawn right of the toggle and both pads, and the row is at least
            // toggle height plus two pads, so a 12-pixel widget with pad 4 still gets 9 + 8 = 17.
            curY = this.currentContent.render(g, x + this.toggleBox.width + 2 * this.nodePad, y, top, bottom);
            if (this.toggleBox.height + 2 * this.nodePad > curY) {
                curY = this.toggleBox.height + 2 * this.nodePad;
            }
        }

        // Rows outside top..bottom skip drawing but still update toggle positions and recurse, so
        // later hits stay correct.
        inRange = y <= bottom && y + curY >= top;
        int pointerPad = 2;
        // The toggle is centred on the row: with row height 17 at y, toggleY is y + 8 and the box
        // top is y + 4.
        int toggleY = y + curY / 2;
        int imageX = x + this.nodePad + pointerPad;
        int imageY = toggleY - this.toggleBox.height / 2;
        this.toggleBox.x = imageX;
        this.toggleBox.y = imageY;
        if (this.childNodes.size() == 0 && !this.selectable) {
            return curY;
        } else {
            if (inRange && !this.disabled) {
                g.drawRect(imageX, imageY, this.toggleBox.width - 1, this.toggleBox.height - 1);
            }

            if (this.isExpanded()) {
                if (inRange && !this.disabled) {
                    g.drawLine(imageX + pointerPad, toggleY, imageX + this.toggleBox.width - 1 - pointerPad, toggleY);
                }

                int textHeight = 0;
                if (this.childNodes.size() == 0) {
                    // An expanded node with no children yet shows one loading line beneath it.
                    textHeight = this.paintText(g, x, y, curY, pointerPad);
                }

                int scanX = x;
                // A disabled node takes no row height and does not indent its children, so they
                // appear in its place.
                if (!this.disabled) {
                    scanX = x + this.nodeIndent;
                }

                int scanY = y + curY + textHeight;

                for(int i = 0; i < this.childNodes.size(); ++i) {
                    if (this.childNodes.elementAt(i) == null) {
                        scanY += this.paintText(g, scanX, scanY, 0, pointerPad);
                    } else {
                        scanY += ((OutlineNode)this.childNodes.elementAt(i)).paintNode(g, scanX, scanY, top, bottom);
                    }
                }

                // Returns the total height used by this row, any loading line and all painted
                // descendants.
                return scanY - y;
            } else {
                if (inRange && !this.disabled) {
                    // The collapsed sign adds a one-pixel vertical bar through the horizontal
                    // line, giving a plus; the expanded sign is the line alone.
                    int centerX = imageX + this.toggleBox.width / 2;
                    g.drawLine(imageX + pointerPad, toggleY, imageX + this.toggleBox.width - 1 - pointerPad, toggleY);
                    g.fillRect(centerX, imageY + pointerPad, 1, this.toggleBox.height - 2 * pointerPad);
                }

                return curY;
            }
        }
    }

    protected int paintText(Graphics g, int x, int y, int dy, int pad) {
        int textHeight = 0;
        Font oldFont = g.getFont();
        Color oldColor = g.getColor();
        g.setFont(new Font("Dialog", 2, 10));
        g.setColor(Color.lightGray);
        FontMetrics fm = g.getFontMetrics();
        // The line's height is reserved even when no viewer is set and nothing is drawn.
        textHeight = fm.getHeight() - fm.getMaxDescent() + this.nodePad;
        if (this.viewer != null) {
            ExportOptions o = this.viewer.getOptions();
            g.drawString(o.loading, x + this.nodeIndent + this.nodePad + pad, y + textHeight + dy - this.nodePad);
        }

        // Restores the caller's font and colour so the painting of siblings is unaffected.
        g.setFont(oldFont);
        g.setColor(oldColor);
        return textHeight;
    }

    public boolean handleRightClick(int x, int y) {
        if (this.childNodes.size() == 0 && !this.selectable) {
            return false;
        } else {
            if (!this.disabled && x > this.toggleBox.x + this.toggleBox.width) {
                int priorX = this.toggleBox.y + this.toggleBox.height / 2;
                int priorY = this.toggleBox.x + this.toggleBox.width;
                // Unlike handleClick, a right click toggles when it hits the widget itself, using
                // the same relative coordinates as handleEvent.
                if (this.currentContent.hitTest(x - priorY, y - priorX)) {
                    this.setExpanded(!this.isExpanded());
                    if (this.currentContent instanceof ClickableText) {
                        ((ClickableText)this.currentContent).notifyOwner();
                    }

                    return true;
                }
            }

            if (this.isExpanded()) {
                for(int i = 0; i < this.childNodes.size(); ++i) {
                    if (this.childNodes.elementAt(i) != null && ((OutlineNode)this.childNodes.elementAt(i)).handleRightClick(x, y)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public void setNodeIndent(int newIndent) {
        if (newIndent < 0) {
            System.err.println("CSTreeNode.setNodeIndent: node indentation must be a positive value.");
        } else {
            this.nodeIndent = newIndent;
        }
    }

    public int getNodeIndent() {
        return this.nodeIndent;
    }
}
