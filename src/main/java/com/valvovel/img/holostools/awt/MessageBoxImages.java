/*
 * Supplies the warning icon path that MessageBox looks up under the key warning.
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.ImageBundle;

public class MessageBoxImages extends ImageBundle {
static final Object[][] contents =
	{
	new Object[]
	{"warning", "images/warning.gif"}
	};

public Object getContents() {
	return contents;
	}
}
