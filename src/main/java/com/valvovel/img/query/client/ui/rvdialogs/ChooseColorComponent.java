package com.valvovel.img.query.client.ui.rvdialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultComboBoxModel;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.JColorChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ChooseColorComponent extends DialogPaneComponent
{
    /** Constructor */
    public ChooseColorComponent (boolean p_bAllowNone)
    {
        super();
        
        m_colorListModel = CreateColorListModel(p_bAllowNone);

        colorComboBox = new JComboBox(m_colorListModel);
        colorComboBox.addActionListener(new ActionListener() {
                public void actionPerformed (ActionEvent evt)
                {
                    // Any user selection counts as a change; setColor suppresses this for
                    // programmatic updates.
                    setModified(true);
                }
            });
        colorComboBox.setRenderer(new ColorCellRenderer());

        customButton = new JButton("...");
        customButton.addActionListener(new CustomColorActionListener());

        setLayout(new BorderLayout());
        add(colorComboBox, BorderLayout.CENTER);
        add(customButton, BorderLayout.EAST);
    }

    /// Class that handles popping up the color chooser dialog
    protected class CustomColorActionListener implements ActionListener
    {
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed (ActionEvent evt)
	{
            // get currently selected color
            ColorData oldColorData =
                (ColorData)m_colorListModel.getSelectedItem();
            // With no selection, the chooser opens with no initial color.
            Color oldColor = (oldColorData != null ? oldColorData.getColor() :
                              null);
            
            // The dialog returns null on cancel, which leaves the selection and the modified flag
            // untouched.
            Color newColor = JColorChooser.showDialog(
                                    ChooseColorComponent.this,
                                    "Color Chooser",
                                    oldColor);
            if (newColor != null)
            {
                // store the chosen color in the custom entry at the
                // end of the list and select it.
                
                int ndx = m_colorListModel.getSize() - 1;
                ColorData colorData =
                    (ColorData)m_colorListModel.getElementAt(ndx);
                // This mutates the shared custom entry in place. The previous custom color is
                // lost, and the entry's label stays the same.
                colorData.setColor(newColor);

                m_colorListModel.setSelectedItem(colorData);
                setModified(true);
                
                // The combo box is not told that the entry's color changed, so a repaint is needed
                // to refresh the swatch.
                repaint();
            }
        }
    }

                    
                    
    //- Member functions -------------------------------------------------------

    /// This routine converts a color to an RGB 24-bit quantity, where
    /// the red quantity is the least significant byte, the next quantity
    /// is the green quantity, and the most significant byte is the blue
    /// quantity.
    public static int ToRGB (Color p_color) {
	int nRGB = -1;

	if (p_color != null) {
	    int nBlue = p_color.getBlue();
	    int nGreen = p_color.getGreen();
	    int nRed = p_color.getRed();

	    // Blue goes in the high byte and red in the low byte, the reverse of Color.getRGB. For
	    // example, red 255, green 128, blue 0 gives 0x0080FF. Alpha is dropped, and the result is
	    // never negative, so it cannot clash with -1.
	    nRGB = (nBlue << 16) | (nGreen << 8) | nRed;
	}
	return nRGB;
    }


    /// This routine converts an RGB 24-bit integer to a color.
    /// See comment for the ToRGB method for details.
    public static Color ToColor (int p_rgb) {
	Color color = null;
	
	// -1 stands for no color here and in ToRGB, so an opaque white packed as 0xFFFFFF never
	// collides with it; a null Color round-trips as -1.
	if (p_rgb != -1) {
	    // Swap red and blue back into java.awt.Color's 0xRRGGBB order, keeping green in place. For
	    // example, 0x0000FF (red 255 in ToRGB's layout) becomes 0xFF0000, which is pure red.
	    int nR = p_rgb & 0xFF;
	    int nG = p_rgb & 0xFF00;
	    int nB = p_rgb & 0xFF0000;
	    nR = nR << 16;
	    nB = nB >> 16;
	    nG |= nR | nB;
	    // The single-int constructor ignores the top byte, so the result is always fully opaque.
	    color = new Color(nG);
	}
	return color;
    }
    
    /// Enables/disables the combo-box
    public void setEnabled (boolean bOn) {
        colorComboBox.setEnabled(bOn);
        customButton.setEnabled(bOn);
    }
    
    /// Sets the currently selected color and makes sure that this
    /// color shows up correctly in the combo box.
    public void setColor (Color p_color) {
        // set the modified state flag to false so that setting the color
        // doesn't set the modified flag
        
        m_modifiedStateTracker.setSettingUp(true);
        // Programmatic selection fires the combo box's action listener. The setting-up flag keeps
        // that from marking the dialog as modified.
        SetColor(m_colorListModel, p_color);
        m_modifiedStateTracker.setSettingUp(false);
    }

    /// Returns the currently selected color
    public Color getColor () {
        return GetColor(m_colorListModel);
    }
    
    ///
    /// Overridden methods
    ///
    
    /// Verify the input data (there is none)
    public boolean verify (boolean p_bForce)
    {
        // A forced verify clears the modified flag; otherwise the state is left as it is.
        if (p_bForce) {
            setModified(false);
        }
        return true;
    }
    
    //- Statics ----------------------------------------------------------------
    
    /// Create a ComboBoxModel containing all the color choices
    protected static ComboBoxModel CreateColorListModel (boolean p_bAllowNone) {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        
        // none is not included by default

        if (p_bAllowNone) {
            // When allowed, "none" is inserted first, so it shifts the indexes of every following
            // entry.
            model.addElement(
                new ColorData(null,
                    Config.GetResourceString("Color.None")));
        }

        model.addElement(
            new ColorData(Color.white,
                Config.GetResourceString("Color.White")));
        model.addElement(
            new ColorData(Color.lightGray,
                Config.GetResourceString("Color.LightGray")));
        model.addElement(
            new ColorData(Color.gray,
                Config.GetResourceString("Color.Gray")));
        model.addElement(
            new ColorData(Color.darkGray,
                Config.GetResourceString("Color.DarkGray")));
        model.addElement(
            new ColorData(Color.black,
                Config.GetResourceString("Color.Black")));
        model.addElement(
            new ColorData(Color.red,
                Config.GetResourceString("Color.Red")));
        model.addElement(
            new ColorData(Color.pink,
                Config.GetResourceString("Color.Pink")));
        model.addElement(
            new ColorData(Color.orange,
                Config.GetResourceString("Color.Orange")));
        model.addElement(
            new ColorData(Color.yellow,
                Config.GetResourceString("Color.Yellow")));
        model.addElement(
            new ColorData(Color.green,
                Config.GetResourceString("Color.Green")));
        model.addElement(
            new ColorData(Color.blue,
                Config.GetResourceString("Color.Blue")));
        model.addElement(
            new ColorData(Color.cyan,
                Config.GetResourceString("Color.Cyan")));
        model.addElement(
            new ColorData(Color.magenta,
                Config.GetResourceString("Color.Magenta")));

        // create the "special" custom item which holds a dummy
        // item that will be used to represent a custom color
        // when the user selects it in the "more..." dialog.

        model.addElement(
            new CustomColorData(Color.white,
                Config.GetResourceString("Color.Custom")));
                
        return model;
    }

    /// Return the selected color object in the list model (null allowed)
    protected Color GetColor (ComboBoxModel model) {
        ColorData colorData = (ColorData)model.getSelectedItem();
        return (colorData != null ? colorData.getColor() : null);
    }

    /// Set the color in the combo box
    protected void SetColor (ComboBoxModel model, Color p_color) {
        int size = model.getSize();
        
        for (int i = 0, ubound = size;
             i < ubound;
             i++)
        {
            ColorData colorData = (ColorData)model.getElementAt(i);
            Color color = colorData.getColor();

            // Identity covers the null "none" entry, and equals() matches any Color with the same
            // RGB value, not just the same constant.
            if (color == p_color || (color != null && p_color != null &&
                                     color.equals(p_color))) {
                model.setSelectedItem(colorData);
                return;
            }
        }

        // the color was not a normal one, so select this element
        // and set it to this color.

        ColorData colorData = (ColorData)model.getElementAt(size-1);
        colorData.setColor(p_color);
        repaint();
        model.setSelectedItem(colorData);
    }

    //- Members ----------------------------------------------------------------

    
    /// The color data object that will be used in the combo-box model
    /// which stores colors names and objects.
    protected static class ColorData
    {
        /** The color object modeled*/
        protected Color m_color;

        /** Color name */
        protected String m_name;
        
        //- Member Functions ---------------------------------------------------

        /// Constructor
        public ColorData (Color p_color,
                          String p_name)
        {
            m_color = p_color;
            m_name = p_name;
        }

        /// Returns the color object (may return null)
        public Color getColor () { return m_color; }

        /// Sets the current color
        public void setColor (Color p_color) { m_color = p_color; }
        
        /// Returns the color string name
        public String toString () { return m_name; }
        
    } // ColorData

    /// This is used to identify the special color data item that
    /// holds a custom color.
    public static class CustomColorData extends ColorData
    {
        public CustomColorData (Color p_color, String p_name) {
            super(p_color, p_name);
        }
    }
            
    
    /// Color rendering in combo-box
    public static class ColorCellRenderer extends JLabel
        implements ListCellRenderer
    {
        /** Constructor */
        public ColorCellRenderer () {
            super();
            setOpaque(true);
        }
        
        /**
         * Return a component that has been configured to display
         * the specified value. That component's paint method is then
         * called to "render" the cell. If it is necessary to display
         * out of focus selection differently, then this method can use
         * the specified hasFocus parameter, which will be false
         * regardless of the list focus.
         */
	public Component getListCellRendererComponent (
	    JList list, Object value, int index, boolean isSelected,
	    boolean cellHasFocus)
        {
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            }
            else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            if (value != null) {
                ColorData stuff = (ColorData)value;
                // A fresh icon is created on every render call because this single renderer
                // instance is reused for all cells.
                setIcon(new ColorIcon(stuff.getColor()));
                setText(value.toString());
            }
            else {
                setIcon(null);
                setText("");
            }

            setFont(list.getFont());
            // The border is reset on every call because this single label is reused for each cell.
            setBorder(m_emptyBorder);  // need this border to look good
            return this;
	}
        
        protected Border m_emptyBorder = new EmptyBorder(1, 2, 1, 2);

    } // ColorCellRenderer

                    
    /// Icon that paints the color square 
    protected static class ColorIcon implements Icon {
        public final static int Width = 10;
        public final static int Height = 10;

        /// Constructor
        public ColorIcon (Color p_color) {
            m_color = p_color;
        }

        public void paintIcon (Component comp, Graphics g, int x, int y) {
	    // A null color (the "none" entry) draws nothing, but it still takes up the icon's width.
	    if (m_color != null) {
		Color oldColor = g.getColor();

		g.setColor(m_color);
		g.fillRect(x, y, Width, Height);
		g.setColor(Color.black);
		// drawRect covers Width+1 by Height+1 pixels, so the black outline extends one pixel past
		// the fill.
		g.drawRect(x, y, Width, Height);
		g.setColor(oldColor);
	    }
        }

        public int getIconWidth() { return Width; }
        public int getIconHeight() { return Height; }

        /** Color painted by this icon */
        protected Color m_color;
        
    } // ColorIcon


    //- Members ----------------------------------------------------------------
    
    protected JComboBox colorComboBox;
    protected JButton customButton;

    protected ComboBoxModel m_colorListModel;

} // ChooseColorComponent
