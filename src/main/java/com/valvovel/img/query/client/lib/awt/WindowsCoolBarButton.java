package com.valvovel.img.query.client.lib.awt;

import javax.swing.Icon;

/**
 * 
 * 
 *         This class is used to display a Microsoft Windows style tool bar button in a WindowsCoolBar object.
 * 
 */
public class WindowsCoolBarButton extends WindowsCoolButton {
    /**
     * Constructs a new WindowsCoolBarButton object.
     */
    public WindowsCoolBarButton() {
    }

    /**
     * Constructs a new WindowsCoolBarButton object.
     * 
     * @param icon  The button icon.
     */
    public WindowsCoolBarButton(Icon icon) {
        super(icon);
    }

    /**
     * Constructs a new WindowsCoolBarButton object.
     * 
     * @param text  The button label.
     */
    public WindowsCoolBarButton(String text) {
        super(text);
    }

    /**
     * Constructs a new WindowsCoolBarButton object.
     * 
     * @param text  The button label.
     * @param icon  The button icon.
     */
    public WindowsCoolBarButton(String text, Icon icon) {
        super(text, icon);
    }

    /**
     * Gets the icon used to indicate the button with the "disabled" or "grayed" state.
     * 
     * @return The button's "disabled" state icon.
     */
    public Icon getDisabledIcon() {
        // The base class returns either the icon set explicitly with
        // "setDisabledIcon" or a grayed-out version of the icon set
        // with "setIcon".

        Icon icon = super.getDisabledIcon();

        // The wrapper is a single static instance shared by all buttons, and its icon is replaced
        // on each call. The result is only valid until the next call on any button.
        CenterIcon centerIcon = null;

        if (icon != null) {
            centerIcon = getCenterIconDisabled();

            centerIcon.setIcon(icon);

            return centerIcon;
        }

        return null;
    }

    /**
     * Gets the icon used to indicate the toolbar button with the "enabled" or "cold" state.
     * 
     * @return The button's "cold" state icon.
     */
    public Icon getIcon() {
        // The icon is centered in a fixed 20×20 area so that buttons line up even with icons of
        // different sizes.
        Icon icon = super.getIcon();

        CenterIcon centerIcon = null;

        if (icon != null) {
            centerIcon = getCenterIcon();

            centerIcon.setIcon(icon);

            return centerIcon;
        }

        return null;
    }

    /**
     * Gets (and, if not present, creates and initializes) the local CenterIcon object that is used for toolbar buttons
     * in the "enabled" or "cold" state.
     * 
     * @return The local CenterIcon object for "enabled" toolbar buttons.
     */
    protected static CenterIcon getCenterIcon() {
        // Lazy creation is not synchronized, so it assumes use only from the event thread.
        if (sm_CenterIcon == null) {
            sm_CenterIcon = new CenterIcon(ICON_WIDTH, ICON_HEIGHT);
        }

        return sm_CenterIcon;
    }

    /**
     * Gets (and, if not present, creates and initializes) the local CenterIcon object that is used for toolbar buttons
     * in the "disabled" state.
     * 
     * @return The local CenterIcon object for "disabled" toolbar buttons.
     */
    protected static CenterIcon getCenterIconDisabled() {
        if (sm_CenterIconDisabled == null) {
            sm_CenterIconDisabled = new CenterIcon(ICON_WIDTH, ICON_HEIGHT);
        }

        return sm_CenterIconDisabled;
    }

    protected static CenterIcon sm_CenterIcon          = null;
    protected static CenterIcon sm_CenterIconDisabled  = null;

    protected static final int  ICON_WIDTH             = 20;
    protected static final int  ICON_HEIGHT            = 20;
}
// WindowsCoolBarButton
