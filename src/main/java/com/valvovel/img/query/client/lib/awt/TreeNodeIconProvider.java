package com.valvovel.img.query.client.lib.awt;

import javax.swing.Icon;

/**	
 * <PRE>
 * This interface is to be implemented by any object to be considered as an
 * icon provider.
 * </PRE>
 *
 */
 public interface TreeNodeIconProvider
 {
	/**
	 * Called per tree node with its display state, so the icon can differ when expanded, selected
	 * or focused.
	 */
	public Icon getNodeIcon(Object node, boolean selected, boolean expanded, boolean hasFocus);
 };
