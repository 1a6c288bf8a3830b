/*
 * Shows the report's group tree in a scrollable panel and turns clicks on its nodes into page,
 * group or drill-down requests to the AlbumView. reset removes the tree and asks the document for
 * one TotallerTree per report, with this panel as observer. Each totaller that is finished, or
 * that later reports content through recordUpdate, fills the tree node at its own index. Until a
 * tree exists, paint draws a loading message or a no-group-information message in its place.
 */
package com.valvovel.img.ReportViewer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;

public class GroupPanel extends ScrollablePanel implements RecordObserver, ClickObserver
{
	private boolean          canDrillDown;
	private AlbumView	albumView; 
	private ReportDocument   document;
	private GroupTreeControl tree;
	private TotallerTree[]   totallers;
	/**
	 * True only while document.getTotallers runs, so paint can show the loading text during the
	 * fetch.
	 */
	private boolean          gettingTotallers;

	public GroupPanel(boolean canDrillDown)
	{
		this.canDrillDown = canDrillDown;
		setBackground(Color.white);
		setLayout(new BorderLayout());
	}

	public void setAlbumView(AlbumView albumView)
	{
		this.albumView = albumView;
	}

	public ReportDocument getDocument()
	{
		return document;
	}

	public void setDocument(ReportDocument document)
	{
		this.document = document;
		reset();
	}

	public void reportTitlesChanged()
	{
		reset();
	}

	public void setCanDrillDown(boolean canDrillDown)
	{
		this.canDrillDown = canDrillDown;
		reset();
	}

	public void refresh()
	{
		reset();
	}

	public void reset()
	{
		// Any existing tree is removed before the totallers are fetched again, so the next one to
		// report content builds a new tree.
		if (tree != null) {
			remove(tree);
			tree = null;
		}
		getTotallers();
		repaint();
	}

	public void shutDown()
	{
		if (tree != null) {
			remove(tree);
			tree = null;
		}
		// Unlike reset, nothing is fetched, so paint then draws nothing unless the document still
		// has totallers.
		totallers = null;
		repaint();
	}

	private synchronized void getTotallers()
	{
		if (document == null) {
			return;
		}

		gettingTotallers = true;
		totallers = document.getTotallers(this);
		gettingTotallers = false;

		// Totallers that are not yet finished are filled in later through recordUpdate.
		if (totallers != null) {
			for (int i = 0; i < totallers.length; i++) {
				if (totallers[i] != null && totallers[i].isFinished()) {
					createTree();
					updateTreeControl(i);
				}
			}
		}
	}

	private void createTree()
	{
		// Built once per reset; later calls only let updateTreeControl change existing nodes.
		if (tree != null ) {
			return;
		}

		GroupTreeNode rootNode, subNode;
		CSNodeContent nodeContent;
		CSTextContent textContent;
		ReportGroup rootGroup;
		TotallerTree totaller;
		String name;
		ViewerStrings viewerStrings = ReportViewer.getApplet(this).getViewerStrings();

		tree = new GroupTreeControl(this);
		tree.setInsets(0,0,0,0);
		tree.setBackground(Color.white);
		add("Center", tree);
		getLayout().layoutContainer(this);
		if ( !Environment.isAWT10x() ) {
			FrameUtil.setCursor(tree, Frame.DEFAULT_CURSOR);
		}
		tree.getClickManager().addObserver(this);
		nodeContent = new CSTextContent(tree.getClickManager(), "", 0);
		rootNode = new GroupTreeNode(nodeContent, null);
		// The root stays hidden and expanded, so each report's node appears at the top level.
		rootNode.willHaveSubNodesLater(true);
		tree.setRootNode(rootNode);
		rootNode.setState(true);
		rootNode.hide(true);
		// One child is added per totaller, null entries included, so child i matches totallers[i],
		// which updateTreeControl reads through getNthSubNode(index).
		for (int i = 0; i < totallers.length; i++) {
			totaller = totallers[i];
			if (totaller != null) {
				rootGroup = totaller.getRootGroup();
			}
			else {
				rootGroup = null;
			}
			if (rootGroup == null) {
				if (document == null )
					name = viewerStrings.noGroupInformation;
				else
					name = document.getReportTitle(i)+": "+viewerStrings.noGroupInformation;
			}
			else {
				name = rootGroup.getGroupName();
			}
			textContent = new CSTextContent( tree.getClickManager(), name, 0);
			// groups without information are shown in a different style
			if (rootGroup == null) {
				textContent.setStyle(Font.ITALIC);
			}
			subNode = new GroupTreeNode(textContent, rootGroup);
			subNode.willHaveSubNodesLater(rootGroup != null && rootGroup.getNSubgroups() > 0);
			rootNode.addSubNode(subNode);
			// With a single report, its node is expanded and is also hidden unless it is a
			// drill-down totaller, so that report's groups appear directly at the top.
			subNode.setState(totallers.length == 1);
			subNode.hide(totallers.length == 1 && (totaller == null || !totaller.isDrillDownTotaller()));
		}
	}

	/**
	 * Refreshes the label, style, expandability and visibility of a node created before its
	 * totaller had content, then lets the totaller add its groups below it.
	 */
	private void updateTreeControl(int index)
	{
		ViewerStrings viewerStrings = ReportViewer.getApplet(this).getViewerStrings();
		GroupTreeNode rootNode = (GroupTreeNode) tree.getRootNode();
		GroupTreeNode subNode = rootNode.getNthSubNode(index);
		TotallerTree totaller = totallers[index];
		ReportGroup rootGroup = totaller.getRootGroup();
		CSTextContent nodeText = (CSTextContent) subNode.getNodeContent();
		nodeText.setText(rootGroup == null ? viewerStrings.noGroupInformation : rootGroup.getGroupName());
		nodeText.setStyle(rootGroup == null ? Font.ITALIC : Font.PLAIN);
		subNode.willHaveSubNodesLater(rootGroup != null && rootGroup.getNSubgroups() > 0);
		subNode.hide(totallers.length == 1 && !totaller.isDrillDownTotaller());

		totaller.updateTreeControl(subNode, tree.getClickManager(), canDrillDown, this);
	}

	/**
	 * The tree is a child component, so it is repainted together with the panel.
	 */
	public void repaint()
	{
		super.repaint();
		if (tree != null) {
			tree.repaint();
		}
	}

	public void paint(Graphics g)
	{
		Throwable error = null;
		try {
			ViewerStrings viewerStrings = ReportViewer.getApplet(this).getViewerStrings();
			if (document != null) {
				// A tree that is not yet built shows "loading" while a fetch is running or when
				// the first totaller exists; otherwise the document has no group information.
				if ((totallers != null && totallers[0] != null) || gettingTotallers) {
					if (tree == null) {
						g.setFont(new Font("Dialog", Font.ITALIC, 10));
						g.setColor(Color.lightGray);
						g.drawString(viewerStrings.loading, 5, 15);
					} else
						tree.paint(g);
				} else {
					g.setFont(new Font("Dialog", Font.ITALIC, 10));
					g.setColor(Color.black);
					g.drawString(viewerStrings.noGroupInformation, 5, 15);
				}
			}
		} catch(ThreadDeath death) {
			throw death;
		} catch(Exception e) {
			error = e;
		} catch(Error e) {
			error = e;
		}
		if (error != null) {
			System.err.println("Couldn't paint group panel: " + error);
			error.printStackTrace();
		}
	}

	public synchronized void recordUpdate(RecordConsumer consumer)
	{
		TotallerTree totaller = (TotallerTree) consumer;
		// A finished totaller is detached, so it sends no further updates to this panel.
		if (totaller.isFinished()) {
			totaller.removeObserver(this);
		}
		// The totaller is matched by identity, so an update from a totaller that reset has
		// replaced changes nothing in the tree.
		if (totaller.hasContent() && totallers != null) {
			for (int i = 0; i < totallers.length; i++) {
				if (totaller == totallers[i]) {
					createTree();
					updateTreeControl(i);
					break;
				}
			}
		}
		repaint();
	}

	public void nodeSelected(CSNodeContent nodeContent)
	{
		GroupTreeNode node = (GroupTreeNode)tree.findTreeNodeWith(nodeContent);
		ReportGroup group = node.getReportGroup();
		if (group != null) {
			TotallerTree totaller = null;
			// A group with no path is a report's root group, so selecting it shows that report's
			// first page.
			if ( group.getGroupPath() == null )	{
				albumView.showPage( group.getDocument().getFirstPageN() );
				return;
			}
			for (int i = 0; i < totallers.length; i++) {
				totaller = totallers[i];
				if (totaller != null && totaller.getDocument() == group.getDocument()) {
					break;
				}
			}
			if (totaller != null && albumView != null) {
				// Drills down when the node is a drill-down node, or when the group's level, taken
				// from its path length, is hidden and drill-down is allowed; otherwise it shows
				// the group in place.
				if (nodeContent instanceof DrilldownNodeContent || (totaller != null &&
						 	!totaller.isNthGroupLevelVisible(group.getGroupPath().length) && canDrillDown)) {
					albumView.drillDown(group);
				}
				else {
					albumView.showGroup(group);
				}
			}
		}
	}

	/**
	 * Opening a group whose subgroups were not all sent asks for the missing ones.
	 */
	public void nodeToggled(CSNodeContent nodeContent)
	{
		GroupTreeNode node = (GroupTreeNode) tree.findTreeNodeWith(nodeContent);
		ReportGroup group = (node == null) ? null : node.getReportGroup();
		if (group != null && group.hasMissingSubgroup() && albumView != null) {
			albumView.fetchMissingNodes(group);
		}
	}

	/**
	 * Reads the group's missing subgroups into the document's totaller, then rebuilds the tree.
	 */
	public void fetchMissingNodes(ReportGroup reportGroup)
	{
		// Without a document there is nothing to fetch and the tree is left as it is.
		if (document == null) {
			return;
		}
		document.fetchMissingNodes(this, reportGroup);
		getTotallers();
		repaint();
	}
}
