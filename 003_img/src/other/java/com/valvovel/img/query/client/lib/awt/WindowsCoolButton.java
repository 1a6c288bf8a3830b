package com.valvovel.img.query.client.lib.awt;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;

import java.awt.Insets;

/**
 * 
 * 
 *         This class is used to display a Microsoft Windows style tool bar button. It is just a stock button that
 *         displays an icon, and is based on a special UI class for painting and event handling.
 * 
 */
public class WindowsCoolButton extends JButton {
    /**
     * Constructs a new button object. 
     */
    public WindowsCoolButton() {
        // Both text and icon may be null; the button then shows nothing until one is set.
        this(null, null);
    }

    /**
     * Constructs a new button object. 
     * 
     * @param icon  The button icon.
     */
    public WindowsCoolButton(Icon icon) {
        this(null, icon);
    }

    /**
     * Constructs a new button object. 
     * 
     * @param text  The button label.
     */
    public WindowsCoolButton(String text) {
        this(text, null);
    }

    /**
     * Constructs a new button object. 
     * 
     * @param text  The button label.
     * @param icon  The button icon.
     */
    public WindowsCoolButton(String text, Icon icon) {
        super(text, icon);

        // Set default alignment properties.

        setAlignmentX(JComponent.LEFT_ALIGNMENT);
        setAlignmentY(JComponent.CENTER_ALIGNMENT);

        // Zero margins keep the button sized tightly to its content.
        setMargin(new Insets(0, 0, 0, 0));
    }

    /**
     * Indicates whether the button can receive focus.
     *
     * @return <code>false</code>
     */
    public boolean isFocusTraversable() {
        // Returning false keeps the buttons out of the keyboard focus cycle.
        return false;
    }
    /*--------------
     * Icon methods
     *-------------*/

    /**
     * Get the disabled icon for the button.
     *
     * @return The icon used on the disabled button.
     */
    public Icon getDisabledIcon() {
        // We want to use an icon that is generated from the current
        // enabled icon, using the algorithm for converting an image
        // to grayscale that is implemented in the "DisableImageProducer"
        // class. However, we only do this if that image has not yet
        // been computed or set explicitly.

        if (m_disableIcon == null) {
            // getIcon may be overridden, which is why a CenterIcon wrapper is unwrapped below.
            Icon icon = getIcon();
            if (icon != null) {
                // We may get an icon that is a CenterIcon object. If we do,
                // we will convert it to a pure image object before we
                // convert it to grayscale.

                if (icon instanceof CenterIcon)
                    icon = ((CenterIcon) icon).getIcon();

                // Only ImageIcons can be converted to gray; for other icon types the result stays
                // null and is computed again on each call.
                if (icon instanceof ImageIcon)
                    m_disableIcon = DisableImageProducer.createImageIcon(((ImageIcon) icon));
            }
        }

        // The first gray icon computed is cached, so later icon changes do not refresh it unless
        // setDisabledIcon(null) is called.
        return m_disableIcon;
    }

    /**
     * Sets the disabled icon for the button.
     *
     * @param disabledIcon The icon used as the "disabled" image.
     * @see #getDisabledIcon  
     */
    public void setDisabledIcon(Icon disabledIcon) {
        m_disableIcon = disabledIcon;
    }

    /**
     * Overrides <code>JComponent.updateUI</code> to install the <code>WindowsCoolButtonUI</code>.
     *
     * @see JComponent#updateUI
     */
    public void updateUI() {
        setUI(WindowsCoolButtonUI.createUI(this));
    }

    protected Icon m_disableIcon;
}
// WindowsCoolButton
