package com.valvovel.img.query.client.assistant;

import javax.swing.text.AttributeSet;
import javax.swing.text.BoxView;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.View;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Body view
 *
 */
public class CRHBodyView extends BoxView implements ImageObserver
{

    /** Constructor */
    public CRHBodyView(Element elem, int axis)
    {
        super(elem, axis);
        m_style = CRHStyle.CreateStyle(elem);
    }

    /**
     * Sets the parent view and loads the background from the element attributes
     *
     * @param parent parent view
     */
    public void setParent(View parent)
    {
        // Background is read here instead of the constructor because the document, and with it the
        // base URL for relative images, is reached through the view tree.
        super.setParent(parent);
        AttributeSet attr = getElement().getAttributes();
        loadBackground(attr);
    }

    /**
     * Loads background color and url
     *
     * @param attr attr attributes of view element
     */
    public void loadBackground(AttributeSet attr)
    {
        String sBgColor = (String)attr.getAttribute("bgcolor");
        String sBgImage = (String)attr.getAttribute("background");

        m_bgColor = CRHStyle.GetColor(sBgColor);

        m_bgImage = null;
        if(sBgImage != null)
            m_bgImage = loadImage(sBgImage);
    }

    /**
     * Loads image
     *
     * @param spec image url
     * @return loaded image
     */
    private Image loadImage(String spec)
    {
        if(spec != null)
        {
            URL imgURL = null;
            URL codeBaseURL = null;

            // get base stream
            codeBaseURL = (URL)getElement().getDocument().getProperty(Document.StreamDescriptionProperty);

            // get image url
            try
            {
                // Relative image paths resolve against the URL the document was loaded from; a
                // malformed result yields no image.
                imgURL = new URL(codeBaseURL, spec);
            }
            catch(MalformedURLException e)
            {
                return null;
            }

            if(imgURL != null)
                return Toolkit.getDefaultToolkit().getImage(imgURL);
        }
        return null;
    }

    /**
     * Draws background color, tiled background image and children
     *
     * @param g graphics for drawing
     * @param allocation shape to draw in
     */
    public void paint(Graphics g, Shape allocation)
    {
        Rectangle rectAlloc = allocation.getBounds();
        // Clip graphics by allocation shape
        g.clipRect(rectAlloc.x, rectAlloc.y, rectAlloc.width, rectAlloc.height);
        Color bgColor = null;
        Color fgColor = null;

        // Get stylesheet colors
        if(m_style != null)
        {
            bgColor = m_style.getBackground();
            fgColor = m_style.getForeground();
        }
        // Stylesheet colors take precedence over the body's bgcolor attribute; text defaults to
        // black.
        if(bgColor == null)
            bgColor = m_bgColor;
        if(fgColor == null)
            fgColor = Color.black;
        CRHGraphicsManager.FillBackground(g, allocation, bgColor);
        // Must be paired with UnsetColor below; the color history is a shared stack.
        CRHGraphicsManager.SetColor(g, fgColor, this);

        // background
        if(m_bgImage != null)
        {
            Rectangle rectDst = allocation.getBounds();
            int x = 0, y = 0, dx = m_bgImage.getWidth(this), dy = m_bgImage.getHeight(this);

            // Width and height are -1 until the image has loaded, so tiling is skipped then and
            // imageUpdate repaints later.
            if(dx > 0 && dy > 0)
                for(x = rectDst.x; x < rectDst.x + rectDst.width; x += dx)
                    for(y = rectDst.y; y < rectDst.y + rectDst.height; y += dy)
                        g.drawImage(m_bgImage, x, y, this);
        }

        // children
        super.paint(g, allocation);

        CRHGraphicsManager.UnsetColor(g, this);
    }

    protected void repaint()
    {
        getContainer().repaint();
    }

    /**
     * Bgimage repainter. Repaint Source view on image loaded and layout is valid
     */
    public boolean imageUpdate(Image img, int nMsgNode, int x, int y, int nWidth, int nHeight)
    {
        // image reference removed
        if(img == null)
            return false;

        // loading failed or was aborted
        if((nMsgNode & (ImageObserver.ERROR | ImageObserver.ABORT)) != 0)
        {
            // Only clears the parameter; m_bgImage keeps its reference.
            img = null;
            repaint();
            return false;
        }
        // more image data is available
        if((nMsgNode & (ImageObserver.SOMEBITS | ImageObserver.FRAMEBITS | ImageObserver.ALLBITS)) != 0)
        {
            repaint();
        }
        // Returning true keeps receiving updates until an error or abort.
        return true;
    }

    protected Image m_bgImage;
    protected Color m_bgColor;
    protected CRHStyle m_style;
}
