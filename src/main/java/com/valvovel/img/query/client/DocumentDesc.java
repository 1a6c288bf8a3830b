package com.valvovel.img.query.client;

import javax.swing.Icon;

/**
 * Provides interface to get document's description information.
 *
 */
public interface DocumentDesc
{
	/**
	 * Extension used to match file names by suffix.
	 */
	public String getExt();
	public String getName();
	public Icon getIcon();
}
