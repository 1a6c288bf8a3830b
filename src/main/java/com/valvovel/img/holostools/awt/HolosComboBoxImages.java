/*
 * Lists image resources by key, mapping triangle to its GIF path; getContents returns the table
 * itself.
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.ImageBundle;

public class HolosComboBoxImages extends ImageBundle {

    static final Object[][] contents = { 
	{"triangle", "images/triangle.gif"}
    };

    public Object getContents() {
	return contents;
    }

}
