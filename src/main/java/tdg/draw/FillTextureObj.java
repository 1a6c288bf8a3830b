/*
 * Texture fill that paints an Image either tiled at its own size or stretched over the area,
 * optionally flipped and turned by quarter turns. Each copy goes through drawTexture, which turns
 * and mirrors it about the centre of its destination cell. The image field is transient, so a
 * deserialized instance has no texture.
 */
package tdg.draw;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

public class FillTextureObj extends FillSfxObj
		{		
		public static final int DISPLAY_TILE=0;
		public static final int DISPLAY_STRETCH=1;
		
		public static final int FLIP_NORMAL=0;
		public static final int FLIP_VERTICAL=1;
		public static final int FLIP_HORIZONTAL=2;
		public static final int FLIP_BOTH=3;
		
		public static final int ROTATION_NONE=0;
		public static final int ROTATION_90=1;
		public static final int ROTATION_180=2;
		public static final int ROTATION_270=3;
		private int m_nTilingMode;
		private int m_nFlippingMode;
		private int m_nRotation;
		private transient Image m_Texture;
	public FillTextureObj()
		{
		m_nTilingMode=DISPLAY_TILE;
		m_nFlippingMode=FLIP_NORMAL;
		m_nRotation=ROTATION_NONE;
		m_Texture=null;
		}	
	public FillTextureObj(Image texture,int tilingmode,int flippingmode,int rotation)
		{
		m_nTilingMode=tilingmode;
		m_nFlippingMode=flippingmode;
		m_nRotation=rotation;
		m_Texture=texture;
		}
	/**
	 * other must be a FillTextureObj or the cast throws ClassCastException; the Image reference is
	 * shared, not duplicated.
	 */
	public void copy(FillObj other)
		{
		m_nTilingMode=((FillTextureObj)other).m_nTilingMode;
		m_nFlippingMode=((FillTextureObj)other).m_nFlippingMode;
		m_nRotation=((FillTextureObj)other).m_nRotation;
		m_Texture=((FillTextureObj)other).m_Texture;
		}
	public boolean equals(FillObj other)
		{
		if (other instanceof FillTextureObj)
			{
			FillTextureObj cast=(FillTextureObj)other;
			boolean result=(m_nTilingMode==cast.m_nTilingMode);
			result=result&&(m_nFlippingMode==cast.m_nFlippingMode);
			result=result&&(m_nRotation==cast.m_nRotation);
			if (result)
				{
				// Both textures must be null, or both present and equal.
				result=((m_Texture==null)==(cast.m_Texture==null));
				if (m_Texture!=null&&cast.m_Texture!=null)
					result&=(m_Texture.equals(cast.m_Texture));
				}
			return(result);
			}
		return(false);
		}
	protected void fillSfxRect(Graphics gfx,Component owner,int x,int y,int width,int height)
			{
			if (!waitForImage(owner,m_Texture))
				return;
			// A quarter or three-quarter turn swaps the tile's on-screen width and height.
			boolean swap=(m_nRotation==ROTATION_90||m_nRotation==ROTATION_270);
			int textheight=swap?m_Texture.getWidth(null):m_Texture.getHeight(null);
			int textwidth=swap?m_Texture.getHeight(null):m_Texture.getWidth(null);
			if (m_nTilingMode==DISPLAY_TILE)
				{
				// Tiles step by the turned texture size from 0,0, so the last row and column may
				// run past width and height.
				for (int i=0;i<width;i+=textwidth)
					{
					for (int j=0;j<height;j+=textheight)
						{
						drawTexture(gfx,i,j,textwidth,textheight);
						}
					}
				}
			else drawTexture(gfx,x,y,width,height);
			}
	private void drawTexture(Graphics gfx,int dx,int dy,int w,int h)
			{
			boolean swap=(m_nRotation==ROTATION_90||m_nRotation==ROTATION_270);
			// The image is drawn at its unturned size so that after turning it covers w by h;
			// ROTATION_90 in a 40x20 cell draws it at 20x40.
			int iw=swap?h:w;
			int ih=swap?w:h;
			Graphics2D g2=(Graphics2D)gfx.create();
			g2.translate(dx+w/2.0,dy+h/2.0);
			g2.rotate(m_nRotation*Math.PI/2);
			// FLIP_HORIZONTAL and FLIP_VERTICAL are separate bits, so FLIP_BOTH mirrors on both
			// axes.
			g2.scale((m_nFlippingMode&FLIP_HORIZONTAL)!=0?-1:1,(m_nFlippingMode&FLIP_VERTICAL)!=0?-1:1);
			g2.translate(-iw/2.0,-ih/2.0);
			// Repeats until drawImage reports the image fully drawn.
			while(!g2.drawImage(m_Texture,0,0,iw,ih,null)) {}
			g2.dispose();
			}
		}
