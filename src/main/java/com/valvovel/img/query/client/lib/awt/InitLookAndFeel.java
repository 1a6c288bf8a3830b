package com.valvovel.img.query.client.lib.awt;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class InitLookAndFeel {

    /**
     * Switches to the system look and feel only if a different one is installed; failures are
     * printed and otherwise ignored.
     */
    public static void initLookAndFeelIfNeeded() {
        try {
            LookAndFeel curLNF = UIManager.getLookAndFeel();
            String systemLNFName = UIManager.getSystemLookAndFeelClassName();
            // Compared by class name, so a different instance of the same look and feel counts as
            // installed.
            if (curLNF.getClass().getName().equals(systemLNFName)) {
                // already installed
                return;
            }
            UIManager.setLookAndFeel(systemLNFName);
        }
        catch(Exception e) {
            System.out.println("failed to set look and feel");
        }
    }

    /**
     * Initializes the current Look and Feel so you get nice UI interface,
     * etc., based on the platform (Windows, Unix)
     */
    public static void initLookAndFeel() {
        // Always sets the system look and feel, even if it is already current.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e) {
            System.out.println("failed to set look and feel");
        }
    }
}
