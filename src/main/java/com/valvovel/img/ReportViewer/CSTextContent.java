/*
 * Tree-node content that draws a padded string, fills a highlight behind it when selected_ is set,
 * and passes mouse-up hits and open/close toggles to a shared click manager. paint measures the
 * text with the current font metrics and caches the height that inside uses for hit testing, so
 * inside reports no hit before the first paint. A non-plain style is applied only while drawing,
 * and the caller's font and colour are restored afterwards.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

// A class for simple text objects to be used in a tree's nodes.

public class CSTextContent extends CSNodeContent
{
    protected String text_;
    protected int pad_;

    protected int height_;
    protected CSClickManager clickManager_;

    protected final static int defaultPadding_ = 4;

    public CSTextContent(CSClickManager c, String t)
    {
        initialize(c, t, defaultPadding_);
    }

    public CSTextContent(CSClickManager c, String t, int p)
    {
        initialize(c, t, p);
    }

    public CSClickManager getClickManager()
    {
        return (clickManager_);
    }

    public String getText()
    {
        return (text_);
    }
    
    public void setText(String text)
    {
    	text_ = text;
    }

    private void initialize(CSClickManager c, String t, int p)
    {
        text_ = t;
        pad_ = p;
        height_ = 0; // must calculate in paint
        clickManager_ = c;
    }

    public boolean inside(int x, int y)
    {
        // Hit band: x must lie right of the content origin and y within half the cached height
        // either side of the node's vertical centre; e.g. height 20 accepts y from -9 to 9.
        if (x > 0 && y > -(height_/2) && y < (height_/2)) {
            return true;
        }
        return false;
    }

    public boolean handleEvent(Event e, int x, int y)
    {
        if (e.id == Event.MOUSE_UP && inside(x, y)) {
            clicked();
            return true;
        }
        return false;
    }

    public void clicked()
    {
        clickManager_.clicked(this);
    }

    public int paint(Graphics g, int x, int y, int startY, int endY)
    {
	Font fnt = null;
	Color clr = null;
        int width;
        FontMetrics m = null;

        // check if this object should be drawn
        boolean draw = (y <= endY && y + height_ >= startY);
	
	if (draw) 
	{
		if (style != Font.PLAIN)
		{
			fnt = g.getFont();
			g.setFont(new Font(fnt.getName(), style, fnt.getSize()));
		}
	}
	
        m = g.getFontMetrics();
        // The height is recomputed on every call, even when drawing is skipped, so the cached
        // value follows font changes; the draw test above uses the height from the previous call.
        height_ = m.getHeight() + (pad_ * 2);

        if (draw)
        {
            if (selected_)
            {
                width = m.stringWidth(text_);
                g.fillRect(x + pad_, y + pad_, width, m.getHeight());
                clr = g.getColor();
                g.setColor(Color.white);
            }

            g.drawString(text_, x + pad_, y + height_ - pad_ - m.getMaxDescent());
        }
	
	if (fnt != null) g.setFont(fnt);
	if (clr != null) g.setColor(clr);

        return (height_);
    }

	protected int style = Font.PLAIN;

	public int getStyle()
	{
		return style;
	}
	
	public void setStyle(int nstyle)
	{
		style = nstyle;	
	}
    public void toggled()
    {
        clickManager_.toggled(this);
    }
}
