package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.Twip;
import com.valvovel.img.query.rowset.CGroupPath;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * A class that sends the appropriate request to insert a text object.
 * @see InsertTextObjectCommand
 */
public
class InsertableTextObject
        extends InsertableObject
{
// Members
    protected String                m_text;




// Constructor
/**
 * The constructor.
 */
    public InsertableTextObject(String text)
    {
        super();
        this.m_text = text;
    }

    /**
     * Height in pixels for any inserted text, whatever its length or font.
     */
    protected static int fontHeight = 15;


/**
 * Calculate the width of the textField based on the length of the text
 * @see #calcObjectBoundsInPixels
 */
    protected int calcTextWidth()
    {
        // Width is measured in a fixed 10 point Helvetica, not the font the object will use, then
        // padded by half; 40 pixels of text gives 60.
        FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(new Font("Helvetica", Font.PLAIN, 10));
        int textLen = fontMetrics.stringWidth(m_text);
        return (int)(textLen * 1.5);
    }

/**
 *  Submits the insertion request request.
 * @see EditTextObjectCommand#perform
 */
    public void perform()
    {
        if ( m_reportChannel instanceof QueryReportChannel )
        {
            Rectangle rect = calcObjectBoundsInTwips(m_xOffset, m_yOffset);
            CGroupPath groupPath;
            if( m_reportGroup == null)
            {
	            groupPath 			= new CGroupPath(null);
            }
            else
            {
	            groupPath 		= new CGroupPath(m_reportGroup.getGroupPath());
            }
            ((QueryReportChannel)m_reportChannel).insertTextObject(    groupPath,
                                                         m_pageN,
                                                         m_xTwips,
                                                         m_yTwips,
	    						                         rect,
						                                 m_text );
            if ( m_albumView != null )
            {
                m_albumView.refreshAllPages();
            }
        }
    }

/**
 * Returns the appropriate bounds of the Object to be placed on the
 * page. This is in twips.
 * @see #calcObjectBoundsInPixels
 */
    public Rectangle calcObjectBoundsInTwips(int clickedX, int clickedY)
    {
        return new Rectangle(Twip.fromNPixels(null, clickedX),
                Twip.fromNPixels(null, clickedY),
                Twip.fromNPixels(null, calcTextWidth() * Twip.getZoomFactor(null) / 100),
                Twip.fromNPixels(null, fontHeight * Twip.getZoomFactor(null) / 100));
    }


/**
 * Returns the appropriate bounds of the Object to be placed on the
 * page. This is in pixels.
 * @see #calcObjectBoundsInTwips
 */
    public Rectangle calcObjectBoundsInPixels(int clickedX, int clickedY)
    {
        // At zoom 150, 60 pixels of width and height 15 give 90 by 22 after integer division.
        return new Rectangle(clickedX, clickedY, calcTextWidth() * Twip.getZoomFactor(null) / 100, fontHeight * Twip.getZoomFactor(null) / 100);
    }
}
