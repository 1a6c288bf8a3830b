package com.valvovel.img.ReportViewer;

import java.applet.Applet;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class CSIconAndTextContent extends CSTextContent {
    /*
     * Instance Variables
     */
    Image           icon_;
    ImageObserver   observer_;
    int             iconHeight_;
    int             iconWidth_;

    public CSIconAndTextContent( Applet a, CSClickManager csm, 
                                    Image icon, String text,
                                    int pad, ImageObserver ro){
        super(csm, text, pad);
        observer_ = ro; 
        icon_ = icon;
        // Size is read once at construction; if the image is still loading these can be -1 and
        // stay so.
        iconHeight_ = icon_.getHeight(observer_);
        iconWidth_ = icon_.getWidth(observer_);
        
    }

    /**
     * CSNode will paint itself by calling this method.
     * This is a utility method so the Node classes can share the
     * drawing code.
     */
    public int paint( Graphics g,  int x, 
                            int y, int clipTop, int clipBottom) {
        FontMetrics fm = g.getFontMetrics();
        int h = fm.getHeight();
        // Text starts after a left pad, the icon and a second pad, e.g. x=10, pad=2, icon 16 wide
        // gives 30.
        int textX = x + 2*pad_ + iconWidth_;
        int textY;
        int tw = fm.stringWidth( text_ );
        Color cOld = null;

        // Row height is the taller of text and icon plus padding on both sides, e.g. text 14, icon
        // 16, pad 2 gives 20.
        height_ = Math.max(h, iconHeight_ ) + 2*pad_;
        // Drawing is skipped when the row lies wholly outside the clip band, but the height is
        // still returned so callers can lay out following rows.
        if ((y <= clipBottom) && ((y + height_)>= clipTop)) {
            // The shorter of icon and text is centered against the taller one, e.g. text 20, icon
            // 16 puts the icon 2 pixels lower.
            if (h > iconHeight_) {
                // center the icon
                g.drawImage(icon_, x + pad_,
                            y + pad_ + (h-iconHeight_)/2, observer_);
                if (selected_) {
                    // The selection highlight is drawn before the text and covers only the text,
                    // not the icon.
                    g.fillRect(textX, y + pad_ ,tw, h);
                    cOld = g.getColor();
                    g.setColor(Color.white);
                }
                // Use full height + space for drawing to ensure
                // that clipping is done correctly.
                g.drawString(text_, x + 2*pad_ + iconWidth_, 
                             y + height_ - pad_);
            } else {
                g.drawImage(icon_, x + pad_, y + pad_, observer_);
                
                // Text is centered against the taller icon, e.g. icon 20, text 14 puts the text 3
                // pixels lower.
                textY = y + pad_ + (iconHeight_ - h) / 2;
                if (selected_) {
                    g.fillRect(textX, textY, tw, h);
                    cOld = g.getColor();
                    g.setColor(Color.white);
                }
                // Use full height + space for drawing to ensure
                // that clipping is done correctly.
                g.drawString(text_, textX, textY + h - fm.getMaxDescent());


            }
        }
        // The colour is restored only if it was changed for a selected row, so the caller's
        // Graphics keeps its colour.
        if (cOld != null) {
            g.setColor(cOld);
        }
        return (height_);
    }

}
