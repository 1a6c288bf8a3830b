package com.valvovel.img.query.client.lib.awt;

import com.sun.java.swing.JComponent;
import com.sun.java.swing.plaf.ComponentUI;
import com.sun.java.swing.plaf.windows.WindowsToggleButtonUI;

/**
 * Toggle button UI; createUI returns a new instance per component.
 */
public class CSWindowsToggleButtonUI extends WindowsToggleButtonUI  {

    public CSWindowsToggleButtonUI() {}

    public static ComponentUI createUI(JComponent b) {
        return new CSWindowsToggleButtonUI();
    }
}
