package com.valvovel.img.apploader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.ImageObserver;

/**
 *  A helper Component that draws the given image at a specified position.
 */
class ImageComponent extends Component 
{
	/**
	 * MediaTracker needs a component; one shared dummy instance serves all images.
	 */
	protected static final Component component = new Component() {};
	protected static final MediaTracker tracker = new MediaTracker(component);
	protected transient int loadStatus;
	protected int m_width;
	protected int m_height;
	
	protected Image m_icon;

  /**
   * Create a Component holding the specified image.
   */
	public ImageComponent(Image image) {
		m_icon = image;
		
		loadImage(m_icon, this);
  }
  
	public Dimension getPreferredSize()
	{
		return new Dimension(m_width,m_height);
	}
	
	public void paint(Graphics g, int x, int y)
	{
		g.drawImage(m_icon, x, y, this);
	}
	
	public void paint(Graphics g)
	{
		paint(g,0,0);
	}
	public void update(Graphics g)
	{
		paint(g,0,0);
	}
  /**
   * Load the image by adding it to a MediaTracker.
   */
	protected void loadImage(Image image, ImageObserver observer) {
		// The tracker and ID 0 are shared, so the lock keeps two loads from mixing their status.
		synchronized (tracker)
	    {
			tracker.addImage(image, 0);
			try
			{
				// Waits at most 5 seconds; if the image is still incomplete, the width and height
				// can be -1.
				tracker.waitForID(0, 5000);
			}
			catch (InterruptedException e)
			{
				System.out.println("INTERRUPTED while loading Image");
			}
			loadStatus = tracker.statusID(0, false);
			tracker.removeImage(image, 0);
		
			m_width = image.getWidth(observer);
			m_height = image.getHeight(observer);
	    }
	}
}
