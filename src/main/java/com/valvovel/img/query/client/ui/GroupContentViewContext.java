package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.rowset.IGroupPath;

/**
 * Supplies the group selection of the current content view to the code that uses it.
 */
public interface GroupContentViewContext {
	/**
	 * Returns currently selected group path.
	 * If no groups are selected, returns null.
	 */
	public IGroupPath getCurrentGroupPath();
	
	public String getCurrentGroupPathText();
	
	public int getCurrentGroupLevel();

}
