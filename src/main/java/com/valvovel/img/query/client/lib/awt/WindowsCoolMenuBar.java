/*
 * Creates a menu bar named WindowsCoolMenuBar whose border is removed.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JMenuBar;

public class WindowsCoolMenuBar extends JMenuBar {
    public WindowsCoolMenuBar() {
        this.setName("WindowsCoolMenuBar");
        this.setBorder(null);
    }
}
