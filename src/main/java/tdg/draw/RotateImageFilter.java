/*
 * Rotates an image a quarter turn as its pixels stream through, or passes them on unchanged. The
 * constructor fixes the mode. setDimensions records the size, allocates the buffer and announces
 * swapped dimensions. setPixels rotates each block into the buffer and forwards it with swapped
 * coordinates. Byte pixels are widened to default RGB first, so the rotation code handles one
 * format.
 */
package tdg.draw;

import java.awt.Color;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageFilter;

public class RotateImageFilter extends ImageFilter
{
    private int     m_nAngle;

    /**
     * A width*height ARGB buffer that holds each rotated block, laid out with a row length of h.
     */
    private int []  m_Pixels;

    private int  m_width;

    private int  m_height;

    public RotateImageFilter( Color color )
    {
        this( 0 );
    }

     
    /**
     * Only 1 and 2 select a rotation; any other value, such as 3 or -1, becomes the pass-through
     * mode 0.
     */
    public RotateImageFilter( int angle )
    {
        if (   (angle == 1)
            || (angle == 2)
           )
        {
            m_nAngle = angle;
        }
        else
        {
            m_nAngle = 0;
        }
    }
    
    
    /**
     * Must be called before setPixels in modes 1 and 2, because it allocates m_Pixels. A rotated
     * 640x480 image is announced as 480x640.
     */
    public void setDimensions( int width, int height )
    {
        m_Pixels = new int[width * height];
        
        m_width = width;
        
        m_height = height;

        if (   (m_nAngle == 1)
            || (m_nAngle == 2)
           )
        {
            consumer.setDimensions( height, width );
        }
        else
        {
            consumer.setDimensions( width, height );
        }
    }
    
    
    /**
     * Rotated blocks do not arrive as top-down, left-right complete scanlines, so those two hints
     * are cleared before the rest are passed on.
     */
    public void setHints( int hints )
    {
        consumer.setHints( 
                          hints 
                        & 
                          ~( 
                            ImageConsumer.TOPDOWNLEFTRIGHT 
                          | 
                            ImageConsumer.COMPLETESCANLINES 
                          )
                        );
    }

    
    public void setPixels(
                            int   x,
                            int   y,
                            int   w,
                            int   h,
                            ColorModel  model,
                            int []  pixels,
                            int offset,
                            int scansize
                         )
    {
        int yy = y;

        for ( int iH = 0; iH < h; ++iH )
        {
            for ( int iW = 0; iW < w; ++iW )
            {
                switch ( m_nAngle )
                {
                    case 1: // 90 Degrees CCW
                        // Output row iW takes source row iH read from its right end, so with
                        // scansize equal to w the last source column becomes the first output row.
                        m_Pixels[ ( iW * h  + iH ) ] = model.getRGB( pixels[ ( ( ( iH + 1 ) * scansize ) - iW - 1 ) + offset ] );
                        break;
                    
                    case 2:
                        // Source pixel (iW, iH) goes to output row iW at column h-1-iH. yy mirrors
                        // the destination position: with height 100, y 10 and h 5 it is 85.
                        m_Pixels[ ( iW * h + ( h - 1 - iH ) ) ] = model.getRGB( pixels[ ( iH * scansize ) + iW + offset ] );
                        yy = m_height - y - h;
                        break;
                    
                    default:
                        // Mode 0 forwards the block unchanged and leaves the loops.
                        consumer.setPixels( x, y, w, h, model, pixels, offset, scansize );
                        return;
                }
            }

            consumer.setPixels( yy, x, h, w, ColorModel.getRGBdefault(), m_Pixels, 0, h );
        }
    }

    public void setPixels(
                            int   x,
                            int   y,
                            int   w,
                            int   h,
                            ColorModel  model,
                            byte []  pixels,
                            int offset,
                            int scansize
                         )
    {
        int []  rgb = new int[w * h];

        for ( int iH = 0; iH < h; ++iH )
        {
            for ( int iW = 0; iW < w; ++iW )
            {
                // The & 0xff mask turns the signed byte into an index from 0 to 255 before the
                // model maps it to ARGB.
                rgb[ iH * w + iW ] = model.getRGB( pixels[ ( iH * scansize ) + iW + offset ] & 0xff );
            }
        }

        // The converted pixels are packed densely, so the row stride is w and the offset is 0.
        setPixels( x, y, w, h, ColorModel.getRGBdefault(), rgb, 0, w );
    }

}
