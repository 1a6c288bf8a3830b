/*
 * Swing tree model that also receives tree expansion events, with three int codes 0 to 2 and
 * freeConnectionDirectory.
 */
package com.valvovel.img.query.client;

import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreeModel;

public interface ConnectionDirectoryTreeModel extends TreeModel, TreeExpansionListener
{
	public static final int FOLDERS = 0;
	public static final int REPORTS = 1;
	public static final int CONNECTIONS = 2;

	public void freeConnectionDirectory();
}
