package com.valvovel.img.ReportViewer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Fixed preferred and minimum size of 50x20. The label fills the panel with 5-pixel left and right
 * insets.
 */
public class StatusPanel extends Panel {

  private static final int PREFERRED_WIDTH = 50;
  private static final int PREFERRED_HEIGHT = 20;
  protected ReportViewer viewer;
  protected StatusLabel statusLabel;

  public StatusPanel(ReportViewer viewer) {
    this.viewer = viewer;
    GridBagLayout layout = new GridBagLayout();
    setLayout(layout);
    statusLabel = new StatusLabel(this.viewer);
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0D;
    c.weighty = 1.0D;
    c.insets = new Insets(0, 5, 0, 5);
    layout.setConstraints(statusLabel, c);
    add(statusLabel);
    // A background already set or inherited is kept.
    if (getBackground() == null) {
      setBackground(ColorScheme.getFaceColor());
    }
  }

  public Dimension getPreferredSize() {
    return new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT);
  }

  public Dimension getMinimumSize() {
    return getPreferredSize();
  }

  public void setStatusText(String text) {
    if (statusLabel != null) {
      statusLabel.setBaseText(text);
    }
  }

  public void setStatusCaption(String caption) {
    if (statusLabel != null) {
      statusLabel.setTip(caption);
    }
  }

  /**
   * Calls shutdown on the label rather than clearing its text.
   */
  public void clearStatus() {
    if (statusLabel != null) {
      statusLabel.shutdown();
    }
  }
}
