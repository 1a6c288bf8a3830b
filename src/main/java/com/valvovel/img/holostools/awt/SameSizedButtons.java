package com.valvovel.img.holostools.awt;

import javax.swing.JButton;
import javax.swing.JPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Vector;

/**
 * Makes a Vector containing JButtons all the same size.
 * Makes a panel to put the Vector on
 */
public class SameSizedButtons {

private JPanel buttonPanel;
private Vector buttons; //of buttons
private int maxHeight;
private int maxWidth;

private static int  HEIGHT = 22;
private static int  WIDTH  = 75;

private FlowLayout layout;

/**
 * Constructs a panel with same sized components
 *
 * @param   buttons     Vector of JButton
 */
public SameSizedButtons(Vector buttons) {
    // Uses the 75x22 defaults as the minimum size.
    this(buttons, WIDTH, HEIGHT);
    }

/**
 * @param   buttons     Vector of JButton
 * @param   layout      The layout of the panel (like FlowLayout)
 */
public SameSizedButtons(Vector buttons, FlowLayout layout) {
    this(buttons, WIDTH, HEIGHT, layout);
    }

/**
 * @param   buttons     Vector of JButton
 * @param   maxWidth    Width at minimum
 * @param   maxHeight   Height at minimum
 */
public SameSizedButtons(Vector buttons, int maxWidth, int maxHeight) {
    // A null layout leaves the JPanel with its own default layout.
    this(buttons, maxWidth, maxHeight, null);
    }



/**
 * @param   buttons     Vector of JButton
 * @param   maxWidth    Width at minimum
 * @param   maxHeight   Height at minimum
 * @param   layout      The layout of the panel (like FlowLayout)
 */
public SameSizedButtons(Vector buttons, int maxWidth, int maxHeight, FlowLayout layout) {
    super();
    this.buttons = buttons;
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
    this.layout = layout;
    // Sizing happens once, here; buttons added to the Vector later are neither resized nor placed
    // on the panel.
    addButtons();
    }

/**
 * Adds buttons to the panel  
 */
private void addButtons() {
    JButton button;

    // First pass: grow the minimums to the largest preferred width and height found, so no button
    // is shrunk below its own need.
    for (int i = 0; i < buttons.size(); i++) {
        // Every element must be a JButton, or this cast throws ClassCastException.
        button = (JButton)buttons.elementAt(i);
        maxWidth = Math.max(maxWidth, button.getPreferredSize().width);
        maxHeight = Math.max(maxHeight, button.getPreferredSize().height);
        }

    //Setup a container for buttons
    buttonPanel = new JPanel();
    if (layout != null)
        buttonPanel.setLayout(layout);

    // One Dimension is shared by all buttons; changing it in place would resize them all.
    Dimension preferredSize = new Dimension(maxWidth, maxHeight);
    // Second pass: the buttons are sized only after the maximum is known, since resizing earlier
    // would change the preferred sizes read above.
    for (int i = 0; i < buttons.size(); i++) {
        button = (JButton)buttons.elementAt(i);
        button.setPreferredSize(preferredSize);
        buttonPanel.add(button);
        }

    }

/**
 * @return  The button panel   
 */
public JPanel getPanel() {
    return buttonPanel;
    }

}
