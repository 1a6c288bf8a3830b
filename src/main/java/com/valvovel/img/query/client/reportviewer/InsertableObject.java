package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.AlbumView;
import com.valvovel.img.ReportViewer.Command;
import com.valvovel.img.ReportViewer.ReportChannel;
import com.valvovel.img.ReportViewer.ReportGroup;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * An abstract class that sends the appropriate request to insert an object. 
 * @see InsertableTextObject
 * @see InsertableSpecialField
 */
public 
abstract class InsertableObject
			   implements 	Command 
{
    protected AlbumView 	    m_albumView;
    protected ReportChannel	    m_reportChannel;
    protected ReportGroup         m_reportGroup;
    
    /**
     * Page number and click position in twips, passed through unchanged in the insertion request.
     */
    protected int               m_pageN;
    protected int               m_xTwips;
    protected int               m_yTwips;

    /**
     * Pixel offsets used as the origin of the bounds rectangle in perform.
     */
    protected int m_xOffset;
    protected int m_yOffset;

    protected void setRequestData( 	AlbumView 	albumView, 
									ReportChannel	reportChannel,
									ReportGroup		reportGroup,
									int		pageN, 
									int		xTwips, 
									int		yTwips   )
								
    {
	m_albumView     = albumView;
    m_reportChannel = reportChannel;
    m_reportGroup   = reportGroup;
    
    m_pageN     = pageN;
    m_xTwips    = xTwips;
    m_yTwips    = yTwips;
    }

    public void setOffsets(int xOffset, int yOffset)
    {
        m_xOffset = xOffset;
        m_yOffset = yOffset;
    }

    public Point getOffsets()
    {
	return new Point(m_xOffset, m_yOffset);
    }


/**
 * An abstract method that returns the appropriate bounds of the Object to be placed on the
 * page. This is the bounds expressed in Twips.
 * @see #calcObjectBoundsInPixels 
 */
    public abstract Rectangle calcObjectBoundsInTwips(int clickedX, int clickedY);

/**
 * An abstract method that returns the appropriate bounds of the Object to be placed on the
 * page. This is the bounds expressed in Pixels.
 * @see #calcObjectBoundsInTwips 
 */
    public abstract Rectangle calcObjectBoundsInPixels(int clickedX, int clickedY);

/**
 *  Submits the appropriate insertion request request.
 * @see EditTextObjectCommand#perform
 */
    public abstract void perform();
}
