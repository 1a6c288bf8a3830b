/*
 * Wraps a GroupPanel in a PanelScroller whose preferred and minimum widths are both replaced by
 * one stored group width, so layout gives it exactly that width. setGroupWidth is the only path
 * that changes the width: it clamps, resizes, revalidates, repaints the parent and then notifies
 * an optional GroupStatus listener. The remaining GroupView calls are passed straight to the
 * wrapped panel.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Dimension;

/**
 * A PanelScroller that displays a GroupPanel and allows the width of the
 * PanelScroller to be set and retrieved.
 */
public class GroupScroller extends PanelScroller implements GroupView {
  private GroupPanel groupPanel;

  public GroupScroller(GroupPanel groupPanel, boolean canScrollLeft,
      boolean canScrollRight, boolean isVariableGroupWidth) {
    super(groupPanel, canScrollLeft, canScrollRight);
    this.groupPanel = groupPanel;
    // Field initializers run before this body, so groupWidth already holds 120 here; a fixed-width
    // group is collapsed to zero width instead.
    if (!isVariableGroupWidth) {
      groupWidth = 0;
    }
  }

  private GroupStatus groupStatus_;
  public void setGroupStatus(GroupStatus groupStatus)
  {
    groupStatus_ = groupStatus;
  }

  private int groupWidth = defaultGroupWidth;
  private int minimumGroupWidth = 0;
  public int getMinimumGroupWidth()
  {
    return minimumGroupWidth;
  }

  public Dimension preferredSize() {
    Dimension preferredSize = super.preferredSize();
    preferredSize.width = groupWidth;
    return preferredSize;
  }

  public Dimension minimumSize() {
    Dimension minimumSize = super.minimumSize();
    minimumSize.width = groupWidth;
    return minimumSize;
  }

  public int getDefaultGroupWidth() {
    return defaultGroupWidth;
  }

  public int getGroupWidth() {
    return groupWidth;
  }

  public void setGroupWidth(int width) {
    groupWidth = width;
    // minimumGroupWidth stays 0 in this class, so this clamp only turns negative widths into 0.
    if (groupWidth < minimumGroupWidth)
    {
      groupWidth = minimumGroupWidth;
    }
    resize(groupWidth, size().height);
    Environment.invalidateComponent(this);
    // Requires the scroller to already have a parent; repainting the parent lets neighbouring
    // components redraw after the width changes.
    getParent().repaint();
    if (groupStatus_ != null)
    {
      groupStatus_.groupWidthChanged();
    }
  }

  public void setCanDrillDown(boolean canDrillDown) { groupPanel.setCanDrillDown(canDrillDown); }
  public void refresh() { groupPanel.refresh(); }
  public void reset() { groupPanel.reset(); }
  public void shutDown() { groupPanel.shutDown(); }
  public void fetchMissingNodes(ReportGroup reportGroup) { groupPanel.fetchMissingNodes(reportGroup); }

  private static final int defaultGroupWidth = 120;
}
