package com.valvovel.img.query.autoupgrade;

import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;

/**
 * This Panel is a subclass of java.awt.Panel. It provides some extra spaces between bundled components and outer border.
 */
class DialogContentPanel extends Panel {

    static final int LEFT_MARGIN = 5;
    static final int RIGHT_MARGIN = 5;
    static final int TOP_MARGIN = 5;
    static final int BOTTOM_MARGIN = 8;
    
    public DialogContentPanel() {
    }

    public DialogContentPanel(LayoutManager layout) {
        super( layout);
    }

    /**
     * Layout managers keep children 5 pixels from the left, top and right edges and 8 pixels from
     * the bottom.
     */
    public Insets getInsets() {
           return new Insets( TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN);
    }
}
