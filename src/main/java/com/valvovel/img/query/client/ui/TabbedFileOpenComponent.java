/*
 * Declares what a tabbed file-open component must provide: a connection directory, item UID, file
 * path, friendly name, document options and a remote flag. Implementations also accept key and
 * change listeners, answer hitTarget, show file detail by index and can be disposed.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import javax.swing.event.ChangeListener;

import java.awt.event.KeyListener;

public interface TabbedFileOpenComponent 
{	
	public final static int SHOW_TREEVIEW = 0;
	public final static int SHOW_SUMMARYINFO = 1;
	public final static int SHOW_PREVIEW = 2;

	public void ShowFileDetail(int nIdx);
	public IConnectionDirectory getIConnectionDirectory();
	public String getDirItemUID();
	public String getFilePath();
	public String getFriendlyName();
	public int getDocumentOptions();
	public boolean isRemoteDocument();
	public void addKeyListener(KeyListener l);
	public void removeKeyListener(KeyListener l);
	public void addChangeListener(ChangeListener l);
	public void removeChangeListener(ChangeListener l);
	public boolean hitTarget();
	public void dispose();
}
