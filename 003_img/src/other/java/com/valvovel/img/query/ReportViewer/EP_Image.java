/*
 * Abstract base for report images: init reads only a compressed-short index, the picture is
 * attached afterwards with setImage, and each subclass decides how drawImage renders it into the
 * given box and clip.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;

abstract class EP_Image extends EP_Object
{
    private int imageIndex;
    private Image image;

    public Image getImage()
    {
        return image;
    }

    public void setImage(Image image)
    {
        this.image = image;
    }

    public boolean init(TSLVRecord record, ReportPage page)
    {
        try {
            imageIndex = record.readCompressedShort();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    public abstract void drawImage(Graphics g, int x, int y, int width, int height, Component c, int clipXOffset,
                                   int clipYOffset, int clipWidth, int clipHeight);
}
