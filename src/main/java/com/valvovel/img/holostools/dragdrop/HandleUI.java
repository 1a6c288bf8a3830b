package com.valvovel.img.holostools.dragdrop;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Defines the way a user interface should be implemented.  In this case,
 * we are defining our own user interface for drawing a Handle.
 *
 * This interface should be implemented for BasicUI, MetalUI, etc.
 */
public interface HandleUI {

    /**
     * Draws this User Interface onto the Graphics object
     *
     * @param c the component that is being painted
     * @param gr the graphics object
     */
    public void paint(Component c, Graphics gr);

    /**
     * Gets the preferred size of the User Interface
     */
    public Dimension getPreferredSize();
    
}
