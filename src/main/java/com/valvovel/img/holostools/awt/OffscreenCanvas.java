package com.valvovel.img.holostools.awt;

import javax.swing.JComponent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Double-buffered component. Subclasses draw in render, which runs only after the content is
 * marked changed or the buffer is recreated. Otherwise paint just copies the buffer.
 */
public 	abstract class OffscreenCanvas extends JComponent
{
	Image offscreen = null;

	boolean contentChanged;
	int lastWidth, lastHeight;

	/* Sets the state of content change, when the state becomes true
	 * a paint() causes an implicit call of the render() method.
	 */	 
	public void setContentChanged(boolean contentChanged)
	{
		this.contentChanged = contentChanged;
	}

	/* Returns the offscreen graphics context.
	 * This can then be used to draw offscreen when the component
	 * content is changing.
	 */	 
	public Graphics getOffscreenGraphics()
	{
		// Null before the first paint. Each call returns a new Graphics, which the caller should
		// dispose.
		return offscreen.getGraphics();
	}

	/* Returns the content change state.
	 */	 
	public boolean getContentChanged()
	{
		return contentChanged;
	}

	/**
	 * Skips the background clear because paint covers the area from the buffer.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	public void paint(Graphics g)
	{
		Dimension actualSize = getSize();
		int width  = actualSize.width;
		int height = actualSize.height;
		
		if ((offscreen == null || width != lastWidth || height != lastHeight) && width > 0 && height > 0)
		{
			// A new buffer starts blank, so it is marked changed to force a render.
			offscreen = createImage(width, height);
			lastWidth = width;
			lastHeight = height;
			setContentChanged(true);
		}

		if (offscreen == null)
		{
			return;
		}

		if (getContentChanged())	
		{
			render(offscreen.getGraphics());
		}
		setContentChanged(false);
		g.drawImage(offscreen, 0, 0, null);
	}

	// Draws the current offscreen buffer without re-rendering it
	public void paintBuffer()
	{
            // Needs an existing buffer and a displayable component, since getGraphics returns null
            // otherwise.
            Graphics g = getGraphics();
            g.drawImage(offscreen ,0 ,0, null );
            g.dispose();
	}

	// to be overridden
	public abstract void render(Graphics g);

	public void setForeground(Color fc)
	{
		// A colour change forces a re-render on the next paint.
		setContentChanged(true);
		super.setForeground(fc);
	}

	public void setBackground(Color bc)
	{
		setContentChanged(true);
		super.setBackground(bc);
	}
    
}
