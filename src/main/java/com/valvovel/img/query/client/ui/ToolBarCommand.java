package com.valvovel.img.query.client.ui;

// the indicator of the type of item we want. (currently only buttons and combo boxes)
public interface ToolBarCommand
 {
    // Toolbar can be part of a "button" container.
    public static final int TOOLBAR_BUTTON = 1;
    // Toolbar can be part of a "combo box" container.
    public static final int TOOLBAR_COMBOBOX = 2;
    // return the type of full toolbar we desire access to (buttons, combo boxes)
    public int getToolBarType();
    // returns the type of component we want (button, combo boxes, separator)
    public int getComponentType();
    // get the size of the item we desire
    public int getComponentSize();
 }
