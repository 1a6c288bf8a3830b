/*
 * Labelled panel that places a color picker with a "none" choice under a text label and passes
 * color and enabled-state calls straight to it.
 */
package com.valvovel.img.query.client.ui.rvdialogs;

import javax.swing.JLabel;
import javax.swing.JPanel;

import java.awt.BorderLayout;
import java.awt.Color;

class ColorChooser extends JPanel
{
    public ColorChooser (String label)
    {
        setLayout(new BorderLayout());
        add(new JLabel(label), BorderLayout.NORTH);

        // Passing true adds a null "none" entry, so getColor can return null.
        colorComponent = new ChooseColorComponent(true);
        add(colorComponent, BorderLayout.CENTER);
    }
    
    /** Set the initial component color */
    public void setColor (Color port) {
        // A color not in the list is stored in the last, custom entry and selected.
        colorComponent.setColor(port);
    }

    /** get the initial component color */
    public Color getColor ()
    {
        return colorComponent.getColor();
    }

    /** enable/disable this component */
    public void setEnabled (boolean enable)
    {
        colorComponent.setEnabled(enable);
    }

    protected ChooseColorComponent colorComponent;
    
} // ColorChooser
