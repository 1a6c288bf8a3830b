/*
 * Places a report image on the page by index and draws it, falling back to a placeholder box when
 * the image cannot be found. init ties the instance to the page and report that are current at
 * parse time. draw resolves the index against that report on every repaint, so an image that
 * arrives later shows up on the next repaint.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.io.IOException;

class EP_ImageInstance extends EP_ReportObjectInstance
{
    private int imageIndex;
    private EP_PageStart page;
    private EP_ReportStart report;

    public boolean init(TSLVRecord record, ReportPage page)
    {
        if (!super.init(record, page))
            return false;
        try {
            imageIndex = record.readCompressedShort();
            this.page = page.getCurPage();
            report = page.getCurReport();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    public void draw(Graphics g, int x, int y, Component c, int clipXOffset, int clipYOffset, int clipWidth, int clipHeight)
    {
        super.draw(g, x, y, c, clipXOffset, clipYOffset, clipWidth, clipHeight);
        // now draw image
        ViewerStrings viewerStrings = ReportViewer.getApplet(c).getViewerStrings();
        // An index past the report's image count and a null entry both fall through to the
        // placeholder, whose text says the image is missing once the page is finished and says
        // loading until then.
        if (imageIndex < report.getNImages())
        {
            EP_Image image = report.getNthImage(imageIndex);
            if (image != null)
            {
                image.drawImage(g, x + getXOffsetInSection(), y + getYOffsetInSection(),
                                getWidth(), getHeight(), c, clipXOffset, clipYOffset, clipWidth, clipHeight);
                return;
            }
        }
        g.setColor(Color.lightGray);
        g.drawRect(Twip.toNPixels(g, x + getXOffsetInSection()), Twip.toNPixels(g, y + getYOffsetInSection()),
                   Twip.toNPixels(g, getWidth()), Twip.toNPixels(g, getHeight()));
        g.setFont(new Font("Dialog", Font.ITALIC, 10));
        g.drawString(page.isPageFinished()? viewerStrings.missingImage: viewerStrings.loading,
                     Twip.toNPixels(g, x + getXOffsetInSection()) + 5,
                     Twip.toNPixels(g, y + getYOffsetInSection()) + 15);
    }
}
