package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

/**
 * Installs tooltips for components that override setToolTipText: the text is kept where
 * JComponent.getToolTipText reads it and the component is registered with (or, for null text,
 * removed from) the shared tooltip manager.
 */
public class CSToolTipManager {
    public static void InstallToolTip(JComponent c, String text) {
        Object old = c.getClientProperty(JComponent.TOOL_TIP_TEXT_KEY);
        c.putClientProperty(JComponent.TOOL_TIP_TEXT_KEY, text);
        if (text == null)
            ToolTipManager.sharedInstance().unregisterComponent(c);
        else if (old == null)
            ToolTipManager.sharedInstance().registerComponent(c);
    }
}
