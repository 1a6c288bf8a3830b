/*
 * Gives toggle buttons the unchanged base toggle-button UI, with a new instance from createUI for
 * each component.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToggleButtonUI;

public class CSWindowsToggleButtonUI extends BasicToggleButtonUI  {

    public CSWindowsToggleButtonUI() {}

    public static ComponentUI createUI(JComponent b) {
        return new CSWindowsToggleButtonUI();
    }
}
