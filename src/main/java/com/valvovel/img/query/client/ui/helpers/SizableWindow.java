/*
 * Contract for windows that can be maximized, minimized, restored and closed. It has query methods
 * for which of these actions currently apply and change-listener registration, and the string
 * constants name the four capabilities.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.event.ChangeListener;

public interface SizableWindow {
	public final static String MAXIMIZE = "CanBeMaximized";
	public final static String MINIMIZE = "CanBeMinimized";
	public final static String RESTORE = "CanBeRestored";
	public final static String CLOSE ="CanBeClosed";

	public void maximize();
	public void minimize();
	public void restore();
	public void close();

	public boolean canBeMaximized();
	public boolean canBeMinimized();
	public boolean canBeRestored();
	public boolean canBeClosed();

	public void addChangeListener(ChangeListener l);
	public void removeChangeListener(ChangeListener l);
}
