package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.awt.FlyweightButtonContext;
import com.valvovel.img.occa.viewsupport.HierarchyDrawOrder;

import java.awt.Color;
import java.awt.Component;

/**
 * Button context for a heading, holding the draw order and field ordinal
 * of the column it belongs to.
 */

class HeadingButtonContext extends FlyweightButtonContext
{

	//	> draw order that owns the dimension of the column
	HierarchyDrawOrder order;

	//	> dimension field ordinal for column
	int dfn;

	/**
	 * Constructor for the HeadingButtonContext object.
	 * @param t component that owns button
	 * @param color color of highlight area under button
	 * @param r label row
	 * @param c label column
	 * @param o HierarchyDrawOrder that owns the dimension of column
	 * @param dfo field ordinal of column dimension
	 */
	public HeadingButtonContext(
		Component t,
		Color color,
		int r,
		int c,
		HierarchyDrawOrder o,
		int dfo)
	{
		// The null passed to the superclass is a slot this context does not use.
		super(t, color, null, r, c);
		order = o;
		dfn = dfo;
	}

}
