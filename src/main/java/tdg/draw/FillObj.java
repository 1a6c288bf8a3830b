/*
 * Base for fill styles that paint polygons, ovals, rectangles and text onto a Graphics for a given
 * Component. Subclasses supply the primitive fills plus equality and copy. The shared helpers load
 * an Image fully, read its pixels into an int array, and combine a picture with a black-and-white
 * mask so that only the masked area is drawn. Text is filled by rendering it white on black as a
 * mask, filling a rectangle of matching size with this object's own fillRect, and passing both
 * through applyFilter.
 */
package tdg.draw;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.Serializable;

import tdg.TDGStatics;
import tdg.VC;

public abstract class FillObj implements Serializable
{
	public static final int FILL_COLOR=1;
	public static final int FILL_GRADIENT=2;
	public static final int FILL_TEXTURE=3;
	
	/**
	 * Blocks until the tracker reports the image finished, asking it to start loading on each
	 * check. Returns false, after printing to stderr, when a load error was recorded, and true
	 * otherwise, including when the wait is interrupted.
	 */
	protected boolean waitForImage(Component c,Image i)
		{
		MediaTracker mediatracker=new MediaTracker(c);
		try 
			{
			mediatracker.addImage(i,0);
			while(!mediatracker.checkID(0,true))
				mediatracker.waitForAll();
			}
		catch(InterruptedException interruptedexception) {}
		try
			{
			if (mediatracker.isErrorAny())
				throw new AWTException("error with image "+i.toString());
			}
		catch(AWTException e)
			{
			System.err.println("Error with image "+i.toString());
			return(false);
			}
		return(true);
		}
	/**
	 * Returns default-ARGB pixels as a row-major array of size.width*size.height, with pixel (x,y)
	 * at y*size.width+x, read from the image origin. Returns null if the grab is aborted or
	 * interrupted.
	 */
	protected int[] extractPixels(Component parent,Image img,Rectangle size)
			{
			int pixels[]=new int[size.width*size.height];
			PixelGrabber pixelgrabber;
			waitForImage(parent,img);
			pixelgrabber=new PixelGrabber(img,0,0,size.width,size.height,pixels,0,size.width);
			try
				{
				pixelgrabber.grabPixels();
				if ((pixelgrabber.status()&ImageObserver.ABORT)!=0)
					{
					System.out.println("image fetch aborted or errored");
					return(null);
					}
				}
			catch (InterruptedException e)
				{
				System.out.println("interrupted waiting for pixels!");
				return(null);
				}
			return(pixels);
			}	
	/**
	 * Pixels whose mask RGB is nonzero become opaque and all others fully transparent; data
	 * 0xff336699 under black 0xff000000 becomes 0x00336699, under white it stays 0xff336699. The
	 * result is drawn at pos, or where transform aligns it within pos.
	 */
	protected void applyFilter(Graphics output, Component org,Image data, Image mask,Rectangle size,Rectangle pos, TextStyleObj transform)
			{				
			// create an array of pixels
			int pixel_array[]=extractPixels(org,data,size);
			int mask_array[]=extractPixels(org,mask,size);
			Point loc=new Point(pos.x,pos.y);
			// mask the pixels
			for (int y=0;y<size.height;y++)
				{
				for (int x=0;x<size.width;x++)
					{
					// Alpha is cleared first so the pixel stays hidden unless the mask turns it
					// back on.
					pixel_array[y*size.width+x]=pixel_array[y*size.width+x]&0xffffff;
					if (((mask_array[y*size.width+x]&0xffffff)!=0))
						pixel_array[y*size.width+x]=pixel_array[y*size.width+x]|0xff000000;
					}
				}
			// dispose of the mask image 
			mask.flush() ;				
			// create image from pixel array
			Image new_image=org.createImage(new MemoryImageSource(size.width,size.height,pixel_array,0,size.width));
			// draw new image on specified graphics
			if (transform!=null)
				{
				Dimension imgsize=new Dimension(size.width,size.height);
				loc=transform.getAlignPosition(imgsize,pos);
				}
			output.drawImage(new_image,loc.x,loc.y,null) ;
			new_image.flush() ;
			}
	public abstract boolean equals(FillObj other);
	public abstract void copy(FillObj other);

	public abstract void fillPolygon(Graphics gfx,Component owner,int xpoints[],int ypoints[],int npoints);
	public abstract void fillOval(Graphics gfx,Component owner,int x,int y,int width,int height);
	public abstract void fillRect(Graphics gfx,Component owner,int x,int y,int width,int height);
	public void fillOval(Graphics gfx,Component owner,Rectangle r)
		{
		fillOval(gfx,owner,r.x,r.y,r.width,r.height);
		}
	public void fillPolygon(Graphics gfx,Component owner,Polygon p)
		{
		fillPolygon(gfx,owner,p.xpoints,p.ypoints,p.npoints);	
		}
	public void fillRect(Graphics gfx,Component owner,Rectangle r)
		{
		fillRect(gfx,owner,r.x,r.y,r.width,r.height);
		}
	public abstract void fillShadedPolygon(Graphics gfx,Component owner,int xpoints[],int ypoints[],int npoints,int ydepth);
	/**
	 * transform must not be null, since its rotation angle is read first; colour and padding are
	 * not used here.
	 */
	public void fillText(Graphics gfx,Component owner,String text,Rectangle size,Color colour,Dimension padding,tdg.draw.TextStyleObj transform,VC params)
		{
		boolean rotating=(transform.getRotationAngle()!=0);
		Rectangle clip_image=new Rectangle(0,0,size.width,size.height);
		if (size.width<=0||size.height<=0) 
			return;	// don't draw zero size text.
		// first create an image containing the text
		// create offscreen graphics.
		if (rotating)
			{
			// Text is laid out unrotated and turned afterwards, so a rotated fit lays it out in
			// the swapped box.
			int temp=clip_image.width;
			clip_image.width=clip_image.height;clip_image.height=temp;	//swap width and height if rotating (we clip before rotating)
			}
		// The box is trimmed to the size preDraw reports; with size 40x100 and a rotation the box
		// is 100x40, and a reported 80x30 gives an 80x30 text image.
		Dimension image_size=transform.preDraw(gfx,text,clip_image,params);
		clip_image.width=Math.min(clip_image.width,image_size.width);
		clip_image.height=Math.min(clip_image.height,image_size.height);
		// Component.createImage yields null when the component cannot make offscreen images yet,
		// hence the fallback.
		Image offscreen_image=TDGStatics.TDGStaticFrame.createImage(clip_image.width,clip_image.height);
		if (offscreen_image==null)
			offscreen_image=owner.createImage(clip_image.width,clip_image.height);
		Graphics offscreen_gfx=offscreen_image.getGraphics();
		offscreen_gfx.setColor(Color.black) ;
		offscreen_gfx.fillRect(0,0,clip_image.width,clip_image.height) ;
		offscreen_gfx.setColor(Color.white) ;
		transform.draw(offscreen_gfx,owner,text,clip_image,null,null,params);			// draw text in white on black background
		offscreen_gfx.dispose();
		Image temp_image=null;
		if (rotating)		// rotate if necessary
			{
			temp_image=owner.createImage(new FilteredImageSource(offscreen_image.getSource(),new tdg.draw.RotateImageFilter(transform.getRotationAngle())));
			}
		else temp_image=offscreen_image;
		Rectangle texture_size;
		// When rotating, the texture takes the text image's dimensions swapped back, so an 80x30
		// text image gets a 30x80 texture.
		if (rotating)			// texture to fill the text with
			texture_size=new Rectangle(0,0,clip_image.height,clip_image.width);
		else texture_size=new Rectangle(0,0,clip_image.width,clip_image.height);
		offscreen_image=TDGStatics.TDGStaticFrame.createImage(texture_size.width,texture_size.height);
		if (offscreen_image==null)
			offscreen_image=owner.createImage(texture_size.width,texture_size.height);
		offscreen_gfx=offscreen_image.getGraphics();
		fillRect(offscreen_gfx,owner,0,0,texture_size.width,texture_size.height);
		offscreen_gfx.dispose(); 
		//draw text filled with texture on the graphics object specified
		applyFilter(gfx,owner,offscreen_image,temp_image,texture_size,size,transform);
		}
	}
