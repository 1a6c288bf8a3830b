package com.valvovel.img.query.ReportViewer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;

//////////////////////////////////////////////////////////////////////////////////////
// This is the contents of the group panel.  The group panel is a scrollable region//
//  containing a tree structure. 
/////////////////////////////////////////////////////////////////////////////////////

public class GroupPanel extends ScrollablePanel 
    implements RecordObserver, ClickObserver
{
    // Are this group's documents to be drilled into?
    private boolean canDrillDown;

    // What album view shows the pages?
    private AlbumView albumView;

    // What documents are these groups from?
    private ReportDocument document;

    // The actual visual tree:
    private GroupTreeControl tree;

    // A totaller for each document:
    private TotallerTree[] totallers;

    // Are totallers currently being created?
    private boolean gettingTotallers;

    //////////////////////////////////////////////////////////////////////////////////
    // Constructor:
    //////////////////////////////////////////////////////////////////////////////////

    public GroupPanel(boolean canDrillDown)
    {
	// The flag is only stored here; no tree exists until a document is set and reset() runs.
	this.canDrillDown = canDrillDown;
	this.setBackground(Color.white);
	this.setLayout(new BorderLayout());
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Set the album view
    //////////////////////////////////////////////////////////////////////////////////

    public void setAlbumView(AlbumView albumView)
    {
	this.albumView = albumView;
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Get/set the report document
    //////////////////////////////////////////////////////////////////////////////////

    public ReportDocument getDocument()
    {
	return document;
    }

    public void setDocument(ReportDocument document)
    {
	// Assign before reset(), because getTotallers() reads the document and returns early while it
	// is null.
	this.document = document;

	// Remove all group information (if any):
	reset();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // This is called when the report titles in the document change
    //////////////////////////////////////////////////////////////////////////////////

    public void reportTitlesChanged()
    {
	// Placeholder node names include the report title, so the whole tree is rebuilt rather than
	// renamed.
	reset();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Turn drill-down on and off
    //////////////////////////////////////////////////////////////////////////////////

    public void setCanDrillDown(boolean canDrillDown)
    {
	// Existing nodes were built with the old flag, since it is handed to each totaller's
	// updateTreeControl(); reset() rebuilds them with the new value.
	this.canDrillDown = canDrillDown;

	// Remove all group information (if any):
	reset();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // To refresh the group panel's content...
    //////////////////////////////////////////////////////////////////////////////////

    public void refresh()
    {
        // This clears everything, and gets new totallers:
	reset();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // To reset group panel's totallers...
    //////////////////////////////////////////////////////////////////////////////////

    public void reset()
    {
	// If we already have a tree, remove it:
	if (tree != null)
        {
	    // Detach the old control before dropping it; createTree() only builds a new one while tree
	    // is null.
	    remove(tree);
	    tree = null;
	}

	// Get new totallers, and build the tree from any that are finished:
	getTotallers();

	// Repaint the group panel's (now empty?) space.
	repaint();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // This is the group panel's shutdown call:
    //////////////////////////////////////////////////////////////////////////////////

    public void shutDown()
    {
	if (tree != null)
        {
	    remove(tree);
	    tree = null;
	}

	// Get rid of totallers:
	totallers = null;

	// Repaint the group panel's (now empty?) space.
	repaint();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Get report totallers from the document.  Any totaller that has already
    //  finished gets its tree nodes created right away; the others report to
    //  this panel later through recordUpdate().
    //////////////////////////////////////////////////////////////////////////////////

    private synchronized void getTotallers()
    {
	// If we have no given document, forget it:

	if (document == null) return;

	// We are getting a totaller:

	gettingTotallers = true;

	// Get 'em all...

	totallers = document.getTotallers(this);

	// Getting a totaller is finished now...

	gettingTotallers = false;

	// If we have any totallers to create trees with, do it:

	if (totallers != null)
        {
	    // Only finished totallers are drawn now. Unfinished ones add their nodes later through
	    // recordUpdate().
	    for (int i = 0; i < totallers.length; i++)
            {
		if (totallers[i] != null && totallers[i].isFinished())
                {
		    // createTree() must run first because updateTreeControl() dereferences tree; after the
		    // first call it does nothing.
		    createTree();

		    // Index i works because createTree() adds exactly one sub-node per totaller, in array
		    // order.
		    updateTreeControl(i);
		}
	    }
	}
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Create a tree control with one node per totaller below a hidden root
    //////////////////////////////////////////////////////////////////////////////////

    private void createTree()
    {
	// If there's already a tree, no need to re-create it!
	if (tree != null) return;

	// Get some strings that are used for the trees
	ViewerStrings viewerStrings = ReportViewer.getApplet(this).getViewerStrings();

	// Make a tree control that shows the current group structure:
	tree = new GroupTreeControl(this);
	// The control is added and laid out at once so it has real bounds before the first paint.
	tree.setInsets(0, 0, 0, 0);
	tree.setBackground(Color.white);
	add("Center", tree);
	getLayout().layoutContainer(this);

	// The cursor is only set when not running on AWT 1.0.
	if (!Environment.isAWT10x())
        {
	    FrameUtil.setCursor(tree, Cursor.DEFAULT_CURSOR);
	}

	// Register for clicks so nodeSelected() and nodeToggled() are called on this panel.
	tree.getClickManager().addObserver(this);

	// Make a root node.  All other group nodes will be sub-nodes of this.

	CSTreeNode root = new GroupTreeNode(
            new CSTextContent(tree.getClickManager(), "", 0), null);
	    // The root is open but hidden, so the per-totaller nodes show as the top level.
	    root.willHaveSubNodesLater(true);
	    tree.setRootNode(root);
	    root.setState(true);
	    root.hide(true);

	// Add one sub-node per totaller to the root node.
	for (int i = 0; i < totallers.length; i++)
        {
	    TotallerTree totaller = totallers[i];
	    ReportGroup rootGroup = null;

	    // Get the document's root group (null if no group structure):
	    if (totaller != null)
            {
		rootGroup = totaller.getRootGroup();
	    }

	    // Get the name of the document's root group.
	    String rootName = "";

	    // A null totaller or a missing root group gets a "no group information" node, prefixed
	    // with the report title when a document is set.
	    if (rootGroup == null)
            {
		if (document == null)
                {
		    rootName = viewerStrings.noGroupInformation;
		}
                else
                {
		    rootName = document.getReportTitle(i) + ": " + viewerStrings.noGroupInformation;
		}
	    }
            else
            {
		rootName = rootGroup.getGroupName();
	    }

	    // Make a node
	    CSTextContent content = new CSTextContent(
                    tree.getClickManager(), rootName, 0);

		// Match status of content with group:

		if (rootGroup == null)
                {
		    // Style 2 marks a node without a group; updateTreeControl() applies the same pair, 2
		    // without a group and 0 with one.
		    content.setStyle(2);
		}

            // The node carries rootGroup, which may be null; nodeSelected() ignores clicks on such
            // nodes.
            GroupTreeNode rootNode = new GroupTreeNode(content, rootGroup);
	    rootNode.willHaveSubNodesLater(rootGroup != null && rootGroup.getNSubgroups() > 0);
	    root.addSubNode(rootNode);
	    // With a single totaller its node starts open; with several, each starts closed.
	    rootNode.setState(totallers.length == 1);
	    // A single totaller that is not a drill-down totaller has its node hidden, so its
	    // subgroups appear at the top level.
	    rootNode.hide(totallers.length == 1 && (totaller == null || !totaller.isDrillDownTotaller()));
	}
    }

    //////////////////////////////////////////////////////////////////////////////////
    // We found more group information in the given totaller.  Update the existing
    //  tree node that corresponds to the given totaller.
    //////////////////////////////////////////////////////////////////////////////////

    private void updateTreeControl(int nTotaller)
    {
	// Get the strings used for the node names:

	ViewerStrings viewerStrings = ReportViewer.getApplet(this).getViewerStrings();

	// Get this totaller's tree node:

	GroupTreeNode rootRoot = (GroupTreeNode) tree.getRootNode();
        // Relies on sub-node order matching the totallers array, as built by createTree().
        GroupTreeNode rootNode = rootRoot.getNthSubNode(nTotaller);

	// Get this totaller:

	TotallerTree totaller = totallers[nTotaller];

	// Get this totaller's root group:

	ReportGroup rootGroup = totaller.getRootGroup();

	// Get the name of the document's root group.
	// Update the node name.

	CSTextContent rootContent = (CSTextContent) rootNode.getNodeContent();
	// Unlike the placeholder made in createTree(), this text carries no report-title prefix.
	rootContent.setText(rootGroup == null ? 
			    viewerStrings.noGroupInformation :
			    rootGroup.getGroupName());

	// Same style rule as createTree(): 2 without a group, 0 with one.
	rootContent.setStyle(rootGroup == null ?
			     2 :
			     0);

	// Update the rootNode initial open/closed state.
	rootNode.willHaveSubNodesLater(rootGroup != null && rootGroup.getNSubgroups() > 0);
	// Same hide rule as createTree(); totaller cannot be null here because callers only pass
	// indices of non-null entries.
	rootNode.hide(totallers.length == 1 && !totaller.isDrillDownTotaller());

	// Update all group tree nodes in this totaller's tree.
	totaller.updateTreeControl(rootNode, tree.getClickManager(), canDrillDown, this);
    }

    //////////////////////////////////////////////////////////////////////////////////
    // This is the group panel's repaint call
    //////////////////////////////////////////////////////////////////////////////////

    public void repaint()
    {
        // The tree is a child component, so it is repainted as well.
        super.repaint();
        if (tree != null) tree.repaint();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Paint this group panel.  If there are no totallers, print a message that
    //  there is no group information.  If the tree isn't ready yet, display
    //  'loading...' 
    //////////////////////////////////////////////////////////////////////////////////

    public void paint(Graphics g)
    {
	// Paint failures are logged rather than thrown to the AWT thread; ThreadDeath is rethrown so a
	// stopped thread still ends.
	Throwable t = null;
	try {
	    ViewerStrings viewerStrings =
		ReportViewer.getApplet(this).getViewerStrings();
	    // With no document nothing is drawn, not even the "no group information" text.
	    if (document == null)
		return;
	    // While totallers are being fetched, or the first one exists, show "loading" until the
	    // tree is built; all text is drawn at (5,15).
	    if ((totallers != null && totallers[0] != null) || gettingTotallers) {
		// We have totallers (or are getting them); show the tree once it exists.
		if (tree == null) {
		    g.setFont(new Font("Dialog", Font.ITALIC, 10));
		    g.setColor(Color.lightGray);
		    g.drawString(viewerStrings.loading, 5, 15);
		    }
		else 
		    tree.paint(g);
		} 
	    else { // No totallers, so no group information
		g.setFont(new Font("Dialog", Font.ITALIC, 10));
		g.setColor(Color.black);
		g.drawString(viewerStrings.noGroupInformation, 5, 15);
		}
	    } catch (ThreadDeath td) {
		// Rethrown so Thread.stop() still terminates the painting thread.
		throw td;
	    } catch (Exception e) {
		t = e;
	    } catch (Error e) {
		t = e;
	    }

	// None of this logic matters if there's a failure!
	if (t != null) {
	    // The failure is only reported; the panel is left partly painted.
	    System.err.println("Couldn't paint group panel: " + t);
	    t.printStackTrace();
	    return;
	}
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Receive a report group update from a totaller.  This is called when the
    //  totaller has received new group records.
    //////////////////////////////////////////////////////////////////////////////////

    public synchronized void recordUpdate(RecordConsumer consumer)
    {
	// Get the totaller that has sent new group info:
	TotallerTree totaller = (TotallerTree) consumer;

	// If we're done, we can stop observing:
	if (totaller.isFinished()) totaller.removeObserver(this);

	// If we've found some new group information, add it
	// to the tree control...

	if (totaller.hasContent() && totallers != null)
        {
	    // Figure out which totaller this corresponds to:
	    for (int i = 0; i < totallers.length; i++)
            {
		// Matched by identity. An update from a totaller not in the current array, such as one
		// from before a reset(), adds nothing and only causes a repaint.
		if (totaller == totallers[i])
                {
		    // Add the group record to the tree
		    createTree();

		    // createTree() comes first because updateTreeControl() needs the tree to exist.
		    updateTreeControl(i);
		    break;
		}
	    }
	}

	// Repaint even when nothing was added, so the "loading" text is refreshed.
	repaint();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // A group name has been selected from the tree.  Tell the album view to jump
    //  to the selected group.
    //////////////////////////////////////////////////////////////////////////////////

    public void nodeSelected(CSNodeContent nodeContent)
    {
	// Get the tree node that corresponds to the clicked content:

	GroupTreeNode node = (GroupTreeNode) tree.findTreeNodeWith(nodeContent);
        // Null for "no group information" nodes and for the hidden root.
        ReportGroup selectedGroup = node.getReportGroup();

	// Check for null group (e.g. the "no information" node):
	if (selectedGroup == null) return;

	// If there's no group path, show the document's first page:
	if (selectedGroup.getGroupPath() == null) {
	    // A group without a path is shown at its document's first page rather than as a group.
	    albumView.showPage(selectedGroup.getDocument().getFirstPageN());
	    return;
	    }

	// Find the totaller for the group's document...

	TotallerTree totaller = null;
	// The owning totaller is found by comparing documents by identity.
	for (int i = 0; i < totallers.length; i++) {
	    totaller = totallers[i];
	    if (totaller != null && totaller.getDocument() == selectedGroup.getDocument())
		break;
	    }

	// If there was such a totaller, show the group or drill down into it

	if (totaller != null && albumView != null) {
	    // Drill-down content always drills down. Otherwise drill down only when the group's level
	    // (its path length) is not visible and drilling is allowed; in all other cases show the
	    // group.
	    if (nodeContent instanceof DrilldownNodeContent)
		albumView.drillDown(selectedGroup);
	    else if (!totaller.isNthGroupLevelVisible(selectedGroup.getGroupPath().length) && 
		     canDrillDown)
		albumView.drillDown(selectedGroup);
	    else
		albumView.showGroup(selectedGroup);
	    }
	}

    //////////////////////////////////////////////////////////////////////////////////
    // A group name that had subgroups has been toggled open/closed.
    //////////////////////////////////////////////////////////////////////////////////

    public void nodeToggled(CSNodeContent nodeContent)
    {
        GroupTreeNode node = (GroupTreeNode) tree.findTreeNodeWith(nodeContent);
    }

}
