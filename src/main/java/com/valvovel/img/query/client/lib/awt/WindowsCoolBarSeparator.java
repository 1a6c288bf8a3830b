package com.valvovel.img.query.client.lib.awt;

import javax.swing.SwingConstants;

/**
 * 
 * 
 *         This class is used to display a Microsoft Windows style tool bar separator in a
 *         WindowsCoolBar object. The separator is used to separate buttons into groups.
 * 
 */
public class WindowsCoolBarSeparator extends EtchedSeparator {
    /**
     * Constructs a new WindowsCoolBarSeparator object.
     */
    public WindowsCoolBarSeparator() {
        super(SwingConstants.VERTICAL, SwingConstants.CENTER, sm_nWidth);
    }

    protected static final int sm_nWidth = 10;
}
// WindowsCoolBarSeparator
