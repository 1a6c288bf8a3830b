package com.valvovel.img.holos.navigators;

import com.valvovel.img.holostools.util.ImageBundle;

/**
 * Images of the navigators' spin buttons (used by holostools SpinButtonPanel).
 */
public class NavigatorImages extends ImageBundle {

    static final Object[][] contents = {
	{"spin-up", "images/spin-up.gif"},
	{"spin-down", "images/spin-down.gif"}
    };

    public Object getContents() {
	return contents;
    }

}
