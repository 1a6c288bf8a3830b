/*
 * Builds a tree of named report entries addressed by integer index paths: a node's indices give
 * its position from the root, and it sits in slot indices[d] of its parent, where d is the
 * parent's depth. addNode walks that path down from the root, growing arrays as needed, and on
 * insertion stores a second path in parentIndices, taken either from the node's own index or from
 * the levels of its siblings. findNode and compareIndices work on indices, while populateNodes
 * mirrors the tree into outline nodes matched by parentIndices.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;

public class ReportObject {
    private String name;
    private int[] indices;
    private BaseNode owner;
    private ReportObject[] children;
    /**
     * Stays -1 until setLevel is called; assignIndicesAt uses it to size and fill the path.
     */
    private int level = -1;
    private int childCount = 0;
    private int[] parentIndices;

    public ReportObject(String name, int[] indices, BaseNode owner) {
        this.name = name;
        this.indices = indices;
        this.owner = owner;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Joins the owner's page index and each index with dashes, so page 3 with indices {0, 2} gives
     * 3-0-2.
     */
    public String getPath() {
        StringBuffer buf = new StringBuffer();
        buf.append(this.owner.getPageIndex());
        if (this.indices != null) {
            for(int i = 0; i < this.indices.length; ++i) {
                buf.append("-");
                buf.append(this.indices[i]);
            }
        }

        return buf.toString();
    }

    public int[] getIndices() {
        return this.indices;
    }

    public int getIndexDepth() {
        return this.indices == null ? 0 : this.indices.length;
    }

    public BaseNode getOwner() {
        return this.owner;
    }

    public int getChildCount() {
        return this.children == null ? 0 : this.children.length;
    }

    /**
     * Grows the array to exactly targetSize, copying existing entries and leaving new slots null;
     * it never shrinks.
     */
    public void ensureChildCapacity(int targetSize) {
        int oldSize = this.getChildCount();
        if (targetSize > oldSize) {
            ReportObject[] oldChildren = this.children;
            this.children = new ReportObject[targetSize];

            for(int i = 0; i < oldSize; ++i) {
                this.children[i] = oldChildren[i];
            }

        }
    }

    public ReportObject getChild(int i) {
        return this.children[i];
    }

    /**
     * newNode's indices must be longer than this node's depth. For a root and indices {2, 1}, slot
     * 2 is not the last level, so the call recurses into children[2], which places the node in its
     * slot 1.
     */
    public void addNode(ReportObject newNode, boolean useLevelNumbering) {
        int parentDepth = this.getIndexDepth();
        int[] tentative = newNode.getIndices();
        int curIdx = tentative[parentDepth];
        if (tentative.length == parentDepth + 1) {
            this.ensureChildCapacity(curIdx + 1);
            // An occupied slot is replaced only if its node has no children, so an existing
            // subtree is kept and newNode is dropped.
            if (this.children[curIdx] == null || this.children[curIdx].getChildCount() == 0) {
                this.children[curIdx] = newNode;
                if (useLevelNumbering) {
                    this.assignIndicesAt(newNode, curIdx);
                } else {
                    this.assignIndices(newNode);
                }
            }
        } else {
            this.children[curIdx].addNode(newNode, useLevelNumbering);
        }

    }

    /**
     * The child's path is this node's parentIndices plus the child's own index at this depth, so
     * {1, 4} and index 3 give {1, 4, 3}.
     */
    protected void assignIndices(ReportObject child) {
        int csLen = this.parentIndices == null ? 0 : this.parentIndices.length;
        int[] child_indices = new int[csLen + 1];

        for(int i = 0; i < csLen; ++i) {
            child_indices[i] = this.parentIndices[i];
        }

        child_indices[csLen] = child.getIndices()[this.getIndexDepth()];
        child.setParentIndices(child_indices);
    }

    // Derives the child's index path from the levels of the siblings before it.
    protected void assignIndicesAt(ReportObject child, int childIndex) {
        int csLen = this.parentIndices == null ? 0 : this.parentIndices.length;
        int level = child.getLevel();
        // Walks earlier siblings backwards, counting those at the same level; a shallower sibling
        // fixes the entry at the current level as that count plus its child count, then moves up a
        // level. With no parent path, a child of level 1 at slot 3 after levels 0, 1, 1 (slot 0
        // childless) gets {0, 2}. Every earlier slot must be filled.
        int[] child_indices = new int[csLen + level + 1];

        int i;
        for(i = 0; i < csLen; ++i) {
            child_indices[i] = this.parentIndices[i];
        }

        i = 0;

        int prevLevel;
        int deltaCount;
        for(prevLevel = childIndex - 1; prevLevel >= 0; --prevLevel) {
            deltaCount = this.children[prevLevel].getLevel();
            if (deltaCount == level) {
                ++i;
            } else if (deltaCount < level) {
                child_indices[csLen + level] = i + this.children[prevLevel].getChildCount();
                --level;
                i = 0;
            }
        }

        child_indices[csLen + level] = i;
        child.setParentIndices(child_indices);
    }

    private String formatIndices(int[] indices) {
        StringBuffer idxStr = new StringBuffer();
        if (this.parentIndices != null) {
            for(int i = 0; i < indices.length; ++i) {
                idxStr.append("-");
                idxStr.append(indices[i]);
            }
        }

        return idxStr.toString();
    }

    /**
     * Descends by position only, taking indices[depth] at each level, and returns null when a slot
     * is empty or past the array.
     */
    public ReportObject findNode(int[] indices) {
        if (this.indices == null && indices == null) {
            return this;
        } else {
            int depth = this.getIndexDepth();
            if (depth == indices.length) {
                return this;
            } else {
                int i = indices[depth];
                if (i < this.getChildCount() && this.children[i] != null) {
                    return this.children[i].findNode(indices);
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Orders null first, then shorter paths before longer ones whatever their values, so {5} comes
     * before {0, 0}, then compares element by element.
     */
    public int compareIndices(int[] indices) {
        if (this.indices == null) {
            return indices == null ? 0 : -1;
        } else if (indices == null) {
            return 1;
        } else if (this.indices.length < indices.length) {
            return -1;
        } else if (this.indices.length > indices.length) {
            return 1;
        } else {
            for(int i = 0; i < this.indices.length; ++i) {
                if (this.indices[i] < indices[i]) {
                    return -1;
                }

                if (this.indices[i] > indices[i]) {
                    return 1;
                }
            }

            return 0;
        }
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStoredChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getLevel() {
        return this.level;
    }

    public int getStoredChildCount() {
        return this.childCount;
    }

    public void setParentIndices(int[] parentIndices) {
        this.parentIndices = parentIndices;
    }

    public int[] getParentIndices() {
        return this.parentIndices;
    }

    public int getParentIndexDepth() {
        return this.parentIndices == null ? 0 : this.parentIndices.length;
    }

    /**
     * Runs three passes: it adds outline nodes for children not yet under startNode, recurses into
     * each child, then may append a trailing italic node or make startNode selectable.
     */
    protected void populateNodes(LayoutTreeNode startNode, SelectionModel sel, DocumentNode documentRoot, boolean keepTrying, Component peer) {
        ReportViewer viewer = ReportViewer.getViewer(peer);
        LayoutTreeNode newNode = null;
        int depth = this.getIndexDepth() + 1;

        int i;
        ReportObject child;
        for(i = 0; i < this.getChildCount(); ++i) {
            child = this.getChild(i);
            // The findChild check keeps repeated calls from adding a child twice.
            if (child != null && startNode.findChild(child.getParentIndices()) == null) {
                newNode = null;
                // An ImageTextItem is used while the children's depth flag is unset and keepTrying
                // holds; otherwise a plain ClickableText is used, selectable only if deeper levels
                // exist.
                if (!documentRoot.isFlagSet(depth) && keepTrying) {
                    ImageTextItem imageTextItem = new ImageTextItem(viewer, sel, viewer.getDisplayFont(), child.getName(), 0, peer);
                    newNode = new LayoutTreeNode(imageTextItem, child, this.owner.getViewer());
                    newNode.setSelectable(documentRoot.getCurrentLevel() > depth);
                } else {
                    ClickableText clickableText = new ClickableText(sel, child.getName(), 0);
                    newNode = new LayoutTreeNode(clickableText, child, this.owner.getViewer());
                    newNode.setSelectable(documentRoot.getMaxLevel() > depth && (documentRoot.isFlagSet(depth + 1) || keepTrying));
                }

                startNode.addChild(newNode, child.getParentIndices());
            }
        }

        for(i = 0; i < this.getChildCount(); ++i) {
            child = this.getChild(i);
            // Recursion stops at the first empty slot, so children after a gap are not descended
            // into.
            if (child == null) {
                break;
            }

            if (startNode.getChildCount() > 0) {
                // Relies on the first pass having added a node for every non-null child.
                child.populateNodes(startNode.findChild(child.getParentIndices()), sel, documentRoot, keepTrying, peer);
            }
        }

        // Applies only to a node at the document's current level, once the document is finished
        // and deeper levels exist.
        if (documentRoot.isFinished() && documentRoot.getMaxLevel() > documentRoot.getCurrentLevel() && this.getIndexDepth() > 0 && this.getIndexDepth() == documentRoot.getCurrentLevel()) {
            if (documentRoot.isLevelComplete(this.getIndexDepth())) {
                // The last-child check stops a second italic node being appended on repeated
                // calls.
                if (documentRoot.isFlagSet(this.getIndexDepth()) && (startNode.getChildCount() == 0 || !(startNode.getChild(startNode.getChildCount() - 1).getRoot() instanceof ItalicTextElement))) {
                    ItalicTextElement errorText = new ItalicTextElement(viewer, sel, 0, peer);
                    OutlineNode errorNode = new LayoutTreeNode(errorText, this, this.owner.getViewer());
                    errorNode.setSelectable(false);
                    startNode.addChild(errorNode);
                }
            } else {
                // An incomplete level makes startNode selectable.
                startNode.setSelectable(true);
            }
        }

    }

    /**
     * Returns false when there is no children array yet.
     */
    public boolean hasEmptySlot() {
        if (this.children != null) {
            for(int i = 0; i < this.children.length; ++i) {
                if (this.children[i] == null) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }
}
