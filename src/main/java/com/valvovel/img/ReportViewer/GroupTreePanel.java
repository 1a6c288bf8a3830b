/*
 * Shows the report's groups as a tree. setNode fetches one DocumentNode per group through getRows.
 * A GroupTreeCanvas is built lazily the first time a group is finished, and each finished group
 * fills its own child under a hidden root. Groups that finish later arrive through accept, which
 * shares the object lock with populateGroups. addItem and removeItem turn tree item actions into
 * controller calls, and until a canvas exists paint draws a loading or no-group message itself.
 */
package com.valvovel.img.ReportViewer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class GroupTreePanel extends ScrollablePanel implements Listener, ItemContainer {
  protected boolean multiSelect;
  protected ViewerController controller;
  protected BaseNode node;
  protected GroupTreeCanvas canvas;
  protected DocumentNode groupNodes[];
  protected ReportViewer vwr;
  /**
   * True only while getRows runs, so paint shows the loading message instead of the no-group
   * message.
   */
  protected boolean fetching;

  public GroupTreePanel(boolean multiSelect) {
    this.multiSelect = multiSelect;
    setBackground(Color.white);
    setLayout(new BorderLayout());
  }

  public void setController(ViewerController controller) {
    this.controller = controller;
  }

  public BaseNode getNode() {
    return node;
  }

  public void setNode(BaseNode node) {
    setNode(node, true);
  }

  public void setNode(BaseNode node, boolean buildCanvas) {
    this.node = node;
    // The viewer is looked up on every call because buildCanvas and updateGroup take their strings
    // from it and do nothing while it is null.
    vwr = ReportViewer.findViewer(this);
    refresh(buildCanvas);
  }

  public void onViewChanged() {
    rebuild();
  }

  public void onSourceChanged() {
    rebuild();
  }

  public void rebuild() {
    refresh(true);
  }

  public void refresh(boolean buildCanvas) {
    // The old canvas is always dropped here; a new one appears only once some group is finished.
    if(canvas != null) {
      remove(canvas);
      canvas = null;
    }
    if(buildCanvas)
      populateGroups();
    else
      groupNodes = null;
    repaint();
  }

  public void clear() {
    refresh(false);
  }

  public void setMultiSelect(boolean multiSelect) {
    this.multiSelect = multiSelect;
    rebuild();
  }

  private synchronized void populateGroups() {
    if(node == null)
      return;
    // Groups that are not yet finished are skipped here and are filled in later by accept.
    fetching = true;
    groupNodes = node.getRows(this);
    fetching = false;
    if(groupNodes == null)
      return;
    for(int i = 0; i < groupNodes.length; i++)
      if(groupNodes[i] != null && groupNodes[i].isFinished()) {
        // buildCanvas returns at once after its first successful call, so for later groups only
        // updateGroup does work.
        buildCanvas();
        updateGroup(i);
      }
  }

  private void buildCanvas() {
    if(canvas != null)
      return;
    if(vwr == null)
      return;
    ExportOptions strings = vwr.getStrings();
    canvas = new GroupTreeCanvas(this);
    canvas.setInsets(0, 0, 0, 0);
    canvas.setBackground(Color.white);
    add("Center", canvas);
    getLayout().layoutContainer(this);
    if(!PlatformSupport.isJava10OrLegacyNetscape())
      AccessibilityHelper.setAccessibility(canvas, 0);
    canvas.getTreeModel().addListener(this);
    // The root has an empty label and stays expanded and disabled. It gets one child per group
    // slot, null slots included, in the same order updateGroup later indexes.
    TreeNode root = new LayoutTreeNode(new ClickableText(canvas.getTreeModel(), "", 0), null);
    root.setSelectable(true);
    canvas.setRoot(root);
    root.setExpanded(true);
    root.setDisabled(true);
    for(int i = 0; i < groupNodes.length; i++) {
      DocumentNode node = groupNodes[i];
      PageKey key = null;
      if(node != null)
        key = node.getLevel();
      String str;
      if(key != null)
        str = key.getName();
      else if(this.node == null)
        str = strings.noGroupInfo;
      else
        str = "" + this.node.getLabelAt(i) + ": " + strings.noGroupInfo;
      ClickableText head = new ClickableText(canvas.getTreeModel(), str, 0);
      if(key == null)
        head.setStyle(2);
      TreeNode parent = new LayoutTreeNode(head, key);
      parent.setSelectable(key != null && key.getChildCount() > 0);
      root.addChild(parent);
      // A lone group opens automatically, and it is also disabled when its node is null or has no
      // parent; with two or more groups every child stays closed and enabled.
      parent.setExpanded(groupNodes.length == 1);
      parent.setDisabled(groupNodes.length == 1 && (node == null || !node.hasParent()));
    }

  }

  private void updateGroup(int i) {
    if(vwr == null)
      return;
    ExportOptions strings = vwr.getStrings();
    // Needs the canvas already built and groupNodes[i] non-null, since the node's level is read
    // without a check.
    LayoutTreeNode parent = ((LayoutTreeNode)canvas.getRoot()).getChild(i);
    DocumentNode node = groupNodes[i];
    PageKey key = node.getLevel();
    ClickableText head = (ClickableText)parent.getRoot();
    head.setText(key != null ? key.getName() : strings.noGroupInfo);
    head.setStyle(key != null ? 0 : 2);
    parent.setSelectable(key != null && key.getChildCount() > 0);
    parent.setDisabled(groupNodes.length == 1 && !node.hasParent());
    node.render(parent, canvas.getTreeModel(), multiSelect, this);
  }

  public void prefetchPage(PageKey page) {
    if(page != null)
      page.getOwner().prefetch(this, page);
  }

  public void repaint() {
    super.repaint();
    if(canvas != null)
      canvas.repaint();
  }

  public void paint(Graphics g) {
    Throwable failure = null;
    try {
      if(vwr != null) {
        ExportOptions strings = vwr.getStrings();
        if(node != null) {
          // && binds tighter than ||, so the loading or canvas branch runs when the first group
          // exists or a fetch is running.
          if(groupNodes != null && groupNodes[0] != null || fetching) {
            if(canvas == null) {
              g.setFont(new Font("Dialog", 2, 10));
              g.setColor(Color.lightGray);
              g.drawString(strings.loading, 5, 15);
            } else {
              canvas.paint(g);
            }
          } else {
            g.setFont(new Font("Dialog", 2, 10));
            g.setColor(Color.black);
            g.drawString(strings.noGroupInfo, 5, 15);
          }
        }
      }
    } catch(ThreadDeath td) {
      throw td;
    } catch(Exception e) {
      failure = e;
    } catch(Error e) {
      failure = e;
    }
    if(failure != null) {
      System.err.println("Couldn't paint group panel: " + failure);
      failure.printStackTrace();
    }
  }

  public synchronized void accept(ViewEvent e) {
    DocumentNode node = (DocumentNode)e;
    if(node.isFinished())
      node.removeListener(this);
    if(node.isStarted() && groupNodes != null) {
      for(int i = 0; i < groupNodes.length; i++)
        if(node == groupNodes[i] || groupNodes.length == 1) {
          buildCanvas();
          updateGroup(i);
          break;
        }

    }
    // Status 55 moves the controller to the next page and 54 to the previous one; any other status
    // only repaints.
    if(node.getLastStatus() == 55)
      controller.showNextPage();
    else
    if(node.getLastStatus() == 54)
      controller.showPrevPage();
    repaint();
  }

  public void addItem(ReportWidget source) {
    LayoutTreeNode node = (LayoutTreeNode)canvas.findItem(source);
    PageKey page = node.getPath();
    if(page == null)
      return;
    // A tree node whose page has no indices only sets the page width from the owner's next index.
    if(page.getIndices() == null) {
      controller.setPageWidth(page.getOwner().getNextIndex());
      return;
    }
    DocumentNode group = null;
    // If no group's report matches the page owner, group keeps the last slot examined, so the null
    // check below only stops a null last slot.
    for(int i = 0; i < groupNodes.length; i++) {
      group = groupNodes[i];
      if(group != null && group.getReport() == page.getOwner())
        break;
    }

    if(group == null || controller == null)
      return;
    if(source instanceof ItalicTextElement) {
      controller.setRenderer(page);
      return;
    }
    // When multiSelect is on and the group lacks the flag for the page's index depth, the page
    // replaces the renderer; otherwise it is added as an element.
    if(!group.hasFlag(page.getIndices().length) && multiSelect) {
      controller.setRenderer(page);
      return;
    } else {
      controller.addElement(page);
      return;
    }
  }

  public void removeItem(ReportWidget source) {
    LayoutTreeNode node = (LayoutTreeNode)canvas.findItem(source);
    PageKey page = ((LayoutTreeNode)canvas.findItem(source)).getPath();
    // Removal goes ahead only for an expanded node with indices that has no children or whose page
    // has an empty slot.
    if(page.getIndices() == null)
      return;
    if(!node.isExpanded())
      return;
    if(node.getChildCount() > 0 && !page.hasEmptySlot())
      return;
    controller.removeElement(page);
    if(groupNodes != null) {
      for(int i = 0; i < groupNodes.length; i++)
        if(groupNodes[i] != null && groupNodes[i].isFinished())
          updateGroup(i);

    }
    repaint();
  }
}
