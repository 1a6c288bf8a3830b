package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.Twip;
import com.valvovel.img.query.rowset.CGroupPath;

import java.awt.Rectangle;

/**
 *  This class is used to insert a special field
 */
public 
class InsertableSpecialField
			   extends InsertableObject
			   
{
protected int fieldType;

    protected static final int PE_SVT_PRINTDATE = 0;
    protected static final int PE_SVT_PRINTTIME = 1;
    protected static final int PE_SVT_MODIFICATIONDATE = 2;
    protected static final int PE_SVT_MODIFICATIONTIME = 3;
    protected static final int PE_SVT_DATADATE = 4;
    protected static final int PE_SVT_DATATIME = 5;
    protected static final int PE_SVT_RECORDNUMBER = 6;
    protected static final int PE_SVT_PAGENUMBER = 7;
    protected static final int PE_SVT_GROUPNUMBER = 8;
    protected static final int PE_SVT_TOTALPAGECOUNT = 9;
    protected static final int PE_SVT_REPORTTITLE  = 10;
    protected static final int PE_SVT_REPORTCOMMENTS = 11;
    protected static final int PE_SVT_RECORDSELECTION = 12;
    protected static final int PE_SVT_GROUPSELECTION = 13;
    protected static final int PE_SVT_FILENAME = 14;
    protected static final int PE_SVT_FILEAUTHOR = 15;
    protected static final int PE_SVT_FILECREATIONDATE = 16;
    protected static final int PE_SVT_PAGENOFM = 17;

/**
 * Sizes are in pixels and are converted to twips without zoom scaling.
 */
protected static final int defaultFieldHeight = 20;
    // the fields from report title up to file creation date
    // form the long fields so make them larger
protected static final int defaultFieldWidthShort = 100;
protected static final int defaultFieldWidthMedium = 200;
protected static final int defaultFieldWidthLong = 300;


/**
 * Constructor
 */
    public InsertableSpecialField(int fldType) 
    {
            fieldType = fldType;
    }


/**
 * Calculate the width of the field
 * based on type
 * @see #calcObjectBoundsInPixels 
 */
    protected int calcFieldWidth()
    {
        // Types 10 to 16, report title through file creation date, get the long width; page N of M
        // gets the medium one; every other type, unknown values included, gets the short one.
        if (fieldType >= PE_SVT_REPORTTITLE && fieldType < PE_SVT_PAGENOFM)
            return defaultFieldWidthLong;
        else if (fieldType == PE_SVT_PAGENOFM)
            return defaultFieldWidthMedium;
        else
            return defaultFieldWidthShort;
    }


/**
 * Calculate the height of the field,
 * the same for every type
 * @see #calcObjectBoundsInTwips
 */
    protected int calcFieldHeight( )
    {
        return defaultFieldHeight;
    }


/**
 * Inserts a special field at a point on the screen
 * based on the field type
 * @see EditTextObjectCommand#perform
 */
    public  void perform()
    {
        if ( m_reportChannel instanceof QueryReportChannel )
        {
            // Bounds start at the stored pixel offsets, not at the twip position, which is sent
            // separately.
            Rectangle rect = calcObjectBoundsInTwips(m_xOffset, m_yOffset);
            CGroupPath groupPath;
            // No report group means a path built from null, which is what the channel gets for an
            // ungrouped placement.
            if( m_reportGroup == null)
            {
	            groupPath 			= new CGroupPath(null); 
            }
            else
            {
	            groupPath 		= new CGroupPath(m_reportGroup.getGroupPath()); 
            }
            ((QueryReportChannel)m_reportChannel).insertSpecialField(    groupPath, 
                                                         m_pageN, 
                                                         m_xTwips, 
                                                         m_yTwips,
	    														   rect,
														   fieldType );
            if ( m_albumView != null )
                m_albumView.refreshAllPages();

        }
    }

/**
 * Returns the appropriate bounds of the Object to be placed on the
 * page. This is in twips.
 * @see #calcObjectBoundsInPixels 
 */
    public Rectangle calcObjectBoundsInTwips(int clickedX, int clickedY)
    {
        // Unlike the text object, width and height here are not scaled by the zoom factor.
        return new Rectangle(Twip.fromNPixels(null, clickedX), 
        Twip.fromNPixels(null, clickedY),
        Twip.fromNPixels(null, calcFieldWidth()),
        Twip.fromNPixels(null, calcFieldHeight()));
    }


/**
 * Returns the appropriate bounds of the Object to be placed on the
 * page. This is in pixels.
 * @see #calcObjectBoundsInTwips 
 */
    public Rectangle calcObjectBoundsInPixels(int clickedX, int clickedY)
    {
        return new Rectangle(clickedX, clickedY, calcFieldWidth(), calcFieldHeight());
    }

}
