package com.valvovel.img.holostools.awt;

import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Label;

/**
 * Standard display for long-running operation: progress bar and status
 * message.
 * 
 * @see ProgressBar
 */
public class ProgressStatus extends Container implements ProgressListener {

/**
 * Default constructor.
 * Construct, but does not link to any data or object yet.
 */
public ProgressStatus() {
    super();
    FlowLayout layout = new FlowLayout(FlowLayout.LEFT, 8, 2);
    this.setLayout(layout);

    // The blank text gives the label a preferred width before any message arrives, since
    // FlowLayout sizes it from its initial text.
    label = new Label("                                   ");
    this.add(label);

    progressBar = new ProgressBar();
    // new Color(128) is a packed RGB value, so this is a dark blue.
    progressBar.setForeground(new Color(128));
    this.add(progressBar);
    }

/**
 * Draw bevel around the status bar.
 */
public void paint(Graphics g) {
    // Children paint first, then the bevel is drawn over the container's edges.
    super.paint(g);

    Bevel bevel = new ShallowBevel(g, this.getBackground());
    bevel.drawRect(
        Bevel.LOWERED, 0, 0,
        this.getSize().width, this.getSize().height);
    }

/**
 * Update the status bar.
 * 
 * @param e progress update
 */
public void progressUpdate(ProgressEvent e) {
    // Message and position come from the same event, so label and bar always change together.
    label.setText(e.getMessage());
    progressBar.setPosition(e.getCompleted());
    this.repaint();
    }

private Label label;
private ProgressBar progressBar;
}
