package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;

/**
 * Window helpers for the viewer's components: the frame that holds a component (the owner of its
 * dialogs) and the cursor shown over it.
 */
public class FrameUtil
{
	/**
	 * The frame the component sits in, or null when it is in none (a dialog then has no owner).
	 */
	public static Frame getFrame(Component component)
	{
		for (Component c = component; c != null; c = c.getParent())
		{
			if (c instanceof Frame)
				return (Frame)c;
		}
		return null;
	}

	/**
	 * Shows one of the predefined cursors (Frame.DEFAULT_CURSOR, Frame.TEXT_CURSOR, ...) over the
	 * component.
	 */
	public static void setCursor(Component component, int cursorType)
	{
		component.setCursor(Cursor.getPredefinedCursor(cursorType));
	}
}
