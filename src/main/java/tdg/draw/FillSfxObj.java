/*
 * Fill styles whose look comes from fillSfxRect, which a subclass implements to paint its effect
 * into a rectangle at 0,0 of an offscreen image. Ovals and polygons paint that effect over their
 * bounding box and build a same-sized mask with the shape in white on black. They hand both to
 * applyFilter, so only the shape is drawn at the box's place. Rectangles need no mask and are
 * drawn straight from the offscreen image, and shaded polygons ignore ydepth and fill as plain
 * polygons.
 */
package tdg.draw;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.TDGStatics;
import tdg.VC;

public abstract class FillSfxObj extends FillObj
		{
		protected abstract void fillSfxRect(Graphics gfx,Component owner,int x,int y,int width,int height);
		/**
		 * Mask for applyFilter: a white oval inscribed in a black rectangle of size's width and
		 * height, with size's position ignored.
		 */
		public Image createOvalMask(Component owner,Rectangle size)
			{
			Image offscreen_image=owner.createImage(size.width,size.height);
			if (offscreen_image==null)
				offscreen_image=TDGStatics.TDGStaticFrame.createImage(size.width,size.height);
			Graphics offscreen_gfx=offscreen_image.getGraphics();
			offscreen_gfx.setColor(new Color(0,0,0));
			offscreen_gfx.fillRect(0,0,size.width,size.height);
			offscreen_gfx.setColor(new Color(255,255,255));
			offscreen_gfx.fillOval(0,0,size.width,size.height);
			offscreen_gfx.dispose();
			return(offscreen_image);
			}
		/**
		 * Vertices are shifted by the bounds' corner so the shape lands at the image origin;
		 * (10,20),(30,20),(20,50) has bounds at 10,20 sized 20x30 and becomes
		 * (0,0),(20,0),(10,30).
		 */
		protected Image createPolygonMask(Component owner,Polygon image)
			{
			Rectangle clip=image.getBounds();
			Image offscreen_image=owner.createImage(clip.width,clip.height);
			if (offscreen_image==null)
				offscreen_image=TDGStatics.TDGStaticFrame.createImage(clip.width,clip.height);
			Graphics offscreen_gfx=offscreen_image.getGraphics();
			offscreen_gfx.setColor(new Color(0,0,0));
			offscreen_gfx.fillRect(0,0,clip.width,clip.height);
			offscreen_gfx.setColor(new Color(255,255,255));
			int a[]=new int[image.npoints];
			int b[]=new int[image.npoints];
			for (int i=0;i<image.npoints;i++)
				{
				a[i]=image.xpoints[i]-clip.x;
				b[i]=image.ypoints[i]-clip.y;
				}
			offscreen_gfx.fillPolygon(a,b,image.npoints);
			offscreen_gfx.dispose();
			return(offscreen_image);
			}
		public Image createTextMask(Component owner,String text,Rectangle size,TextStyleObj transform,VC params)
			{
			Image offscreen_image=owner.createImage(size.width,size.height);
			if (offscreen_image==null)
				offscreen_image=TDGStatics.TDGStaticFrame.createImage(size.width,size.height);
//à suivre
			return(offscreen_image);
			}		
		/**
		 * r serves as both pixel size and draw position with no alignment, so the masked image
		 * lands at r.x,r.y.
		 */
		private void fillClip(Graphics gfx,Component owner,Image img,Image mask,Rectangle r)
			{
			applyFilter(gfx,owner,img,mask,r,r,null);
			}
		public void fillOval(Graphics gfx,Component owner,int x,int y,int width,int height)
			{
			if (width<=0||height<=0) 
				return;	// don't draw zero size texture.
			Rectangle clip=new Rectangle(x,y,width,height);
			Image offscreen_image=owner.createImage(clip.width,clip.height);
			if (offscreen_image==null)
				offscreen_image=TDGStatics.TDGStaticFrame.createImage(clip.width,clip.height);
			Graphics offscreen_gfx=offscreen_image.getGraphics();
			fillSfxRect(offscreen_gfx,owner,0,0,clip.width,clip.height);
			offscreen_gfx.dispose();
			fillClip(gfx,owner,offscreen_image,createOvalMask(owner,clip),clip);
			offscreen_image.flush();
			}
		public void fillPolygon(Graphics gfx,Component owner,int xpoints[],int ypoints[],int npoints)
			{
			Polygon image=new Polygon(xpoints,ypoints,npoints);
			Rectangle clip=image.getBounds();
			// A polygon with no points, or one lying on a single line, has zero-width or
			// zero-height bounds and is skipped.
			if (clip.width<=0||clip.height<=0) 
				return;	// don't draw zero size texture.
			Image offscreen_image=owner.createImage(clip.width,clip.height);
			if (offscreen_image==null)
				offscreen_image=TDGStatics.TDGStaticFrame.createImage(clip.width,clip.height);
			Graphics offscreen_gfx=offscreen_image.getGraphics();
			fillSfxRect(offscreen_gfx,owner,0,0,clip.width,clip.height);
			offscreen_gfx.dispose();
			fillClip(gfx,owner,offscreen_image,createPolygonMask(owner,image),clip);
			offscreen_image.flush();
			}
		public void fillRect(Graphics gfx,Component owner,int x,int y,int width,int height)
			{
			if (width<=0||height<=0) 
				return;	// don't draw zero size texture.
			Image offscreen_image=owner.createImage(width,height);
			if (offscreen_image==null)
				offscreen_image=TDGStatics.TDGStaticFrame.createImage(width,height);
			Graphics offscreen_gfx=offscreen_image.getGraphics();
			fillSfxRect(offscreen_gfx,owner,0,0,width,height);
			offscreen_gfx.dispose();
			// A rectangle covers its whole area, so the effect is drawn without a mask.
			gfx.drawImage(offscreen_image,x,y,null);
			offscreen_image.flush();
			}
		public void fillShadedPolygon(Graphics gfx,Component owner,int xpoints[],int ypoints[],int npoints,int ydepth)
			{
			fillPolygon(gfx,owner,xpoints,ypoints,npoints);
			}
		public abstract void copy(FillObj other);
		}
