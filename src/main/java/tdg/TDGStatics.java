package tdg;

import java.awt.Frame;
import java.awt.Graphics;

/**
	 * This class is used as a place to put static methods or objects used by a chart, such as
	 * a shared graphics context and a packed static frame.
	 */

public  final class TDGStatics
{
	/**
	 * Holds at most one context at a time. It is replaced only through setGraphicsContext.
	 */
	static Graphics m_Graphics;
	
	public static Frame TDGStaticFrame = null;
	
	static
	{
		// This runs once, when the class is first used. In a headless runtime, new Frame() throws
		// HeadlessException, and the class then fails to initialize.
		TDGStaticFrame = new Frame();
		// pack() makes the frame displayable without showing it.
		TDGStaticFrame.pack();
	}
	
	// Replaces the stored context, disposing the previous one
	public static void setGraphicsContext ( Graphics g)
	{
		// The old context is disposed even when g is that same object. Passing null clears the
		// stored context.
		if (m_Graphics != null)
			m_Graphics.dispose();
		m_Graphics = g;
	}
	
	/**
	 * Returns null until a context is set. It also returns null after a set with null.
	 */
	public static Graphics getGraphicsContext ()
	{
		return m_Graphics;
	}
	

	
}
