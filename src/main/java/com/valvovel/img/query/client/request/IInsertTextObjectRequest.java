package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

import java.awt.Rectangle;

/**
 * Insert a new text object or edit an existing text object
 * @setpublic
 */
public interface IInsertTextObjectRequest extends IRequestBase {

    /**
     * Get the GroupPath where the component is to be inserted
     * 
     * @return the group path
     */
    public IGroupPath getGroupPath();
    
    /**
     * Set the GroupPath where the component is to be inserted
     * 
     * @param groupPath GroupPath of the component
     */
    public void setGroupPath(IGroupPath groupPath);

    /**
     * Get the page number where the field is inserted
     * 
     * @return the page number (1-based)
     */
    public int getPageN();
    
    /**
     * Set the page number where the field is inserted
     * 
     * @param pageN The page number in the report  (1-based)
     */
    public void setPageN(int pageN);
    
    /**
     * Get the Xoffset
     * 
     * @return Xoffset
     */
    public int getXOffset();
    
    /**
     * Set the Xoffset, distance from the left edge of the page in user units
     * 
     * @param xOffset Xoffset
     */
    public void setXOffset(int xOffset);
    
    /**
     * Get the Yoffset
     * 
     * @return Yoffset
     */
    public int getYOffset();
    
    /**
     * Set the Yoffset, distance from the top edge of the page in user units
     * 
     * @param yOffset Yoffset
     */
    public void setYOffset(int yOffset);
    
    /**
     * Get the width of the field
     * 
     * @return the width (user units)
     */
    public int getWidth();
    
    /**
     * Set the width of the field
     * 
     * @param width the width of the field (user units)
     */
    public void setWidth(int width);
    
    /**
     * Get the height of the field
     * 
     * @return the height (user units)
     */
    public int getHeight();
    
    /**
     * Set the height of the field
     * 
     * @param height the height of the field (user units)
     */
    public void setHeight(int height);
    
    /**
     * Get the bounds of the field (eliminating need for separate x, y height, width)
     * 
     * @return the bounds of the field
     */
    public Rectangle getBounds();
    
    /**
     * Set the bounds of the field
     * 
     * @param bounds
     */
    public void setBounds(Rectangle bounds);
    
    /**
     * Get the X offset location in units in section (so that caller provides section, width
     * and height)
     * 
     * @return the X offset
     */
    public int getXOffsetInSection();
    
    /**
     * Set the X offset location in units in the section (having set the section)
     * 
     * @param xOffsetInSection
     */
    public void setXOffsetInSection(int xOffsetInSection);
    
    /**
     * Get the Y offset location in units in section (so that caller provides section, width
     * and height)
     * 
     * @return the Y offset
     */
    public int getYOffsetInSection();
    
    /**
     * Set the Y offset location in units in the section (having set the section)
     * 
     * @param yOffsetInSection
     */
    public void setYOffsetInSection(int yOffsetInSection);
    
    /**
     * Return the text to be inserted as the text object
     * 
     * @return the text to be inserted -- an empty string if none
     */
    public String getText();    
    
    /**
     * Set the text to be inserted as the text object
     * 
     * @param text
     */
    public void setText(String text);
}
