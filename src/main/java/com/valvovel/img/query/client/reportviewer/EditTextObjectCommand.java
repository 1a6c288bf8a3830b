/*
 * Command that submits edited text for a report object together with an estimated width in twips,
 * then redraws the album if one is set. The width comes from calcTextWidth in pixels, is scaled by
 * the current zoom and is converted to twips. Nothing happens unless the channel is a
 * QueryReportChannel.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.AlbumView;
import com.valvovel.img.ReportViewer.Command;
import com.valvovel.img.ReportViewer.ReportChannel;
import com.valvovel.img.ReportViewer.Twip;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.client.ui.rvdialogs.FontChooser;

import java.awt.FontMetrics;
import java.awt.Toolkit;

class EditTextObjectCommand
implements Command
{
// Members
    protected ReportChannel reportChannel;
    protected IReportObjectIdentifier	reportObjId;
    protected AlbumView album;
    protected String                text;
    protected java.awt.Font         font;

// Constructor
   public EditTextObjectCommand ( ReportChannel reportChannel,
                                  IReportObjectIdentifier reportObjId, 
                                  String text, 
                                  java.awt.Font font,
                                  AlbumView album                              ) 
    {
	   this.reportChannel 	= reportChannel;
	   this.reportObjId 		= reportObjId;
        this.text               = text;
        this.font               = font;
        this.album              = album;
    }


// Implement the Command interface
    public void perform()
    {
    	    // Example at zoom 150: a stringWidth of 40 gives calcTextWidth 60, and 60 * 150 / 100
    	    // = 90 pixels go to Twip.fromNPixels. Multiplying before the integer division keeps
    	    // the result from being truncated early.
    	    if ( reportChannel instanceof QueryReportChannel )
    	    {   
    	        // add to the report
            ((QueryReportChannel) reportChannel).submitEditTextObject
            (reportObjId, text, Twip.fromNPixels(null, calcTextWidth() * Twip.getZoomFactor(null) / 100));
            
            // force redraw
            if ( album != null )
                album.refreshAllPages(); 
    	    }
    }
    
    protected int calcTextWidth()
    {
        // The font passes through FontChooser.convertTwipToPoint before measuring. The measured
        // width is then padded by half and truncated to an int.
        FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(FontChooser.convertTwipToPoint(font));
        int textLen = fontMetrics.stringWidth(text);
        return (int)(textLen * 1.5);
    }

}
