package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

import java.awt.Rectangle;

/**
 * A request to insert the specified special field on the server.  (Not every
 * field is explicitly instantiable.)
 */
public interface IInsertSpecialFieldRequest extends IRequestBase {

    /**
     * @note if groupPath indicates the 1st group or record, it is a section,
     * else it's a group
     */
    public IGroupPath getGroupPath();

    /**
     * The first group or record path means a section; any other path means a group.
     */
    public void setGroupPath(IGroupPath groupPath);

    /**
     * @note for report documents only
     */
    public int getPageN();

    /**
     * Used only for report documents.
     */
    public void setPageN(int pageN);

    public int getXOffset();

    /**
     * @note in twips from left edge of page (report documents) or section
     * (browse documents)
     */
    public void setXOffset(int xOffset);

    public int getYOffset();

    /**
     * @note in twips from top edge of page (report documents) or section
     * (browse documents)
     */
    public void setYOffset(int yOffset);

    /**
     * Width, height and the offsets are in twips. For example, 1440 twips equals one inch.
     */
    public int getWidth();

    /**
     * @note in twips
     */
    public void setWidth(int width);

    public int getHeight();

    /**
     * @note in twips
     */
    public void setHeight(int height);

    /**
     * The bounds give position and size together, so the separate x, y, width and height setters
     * need not be called.
     */
    public Rectangle getBounds();

    public void setBounds(Rectangle bounds);

    /**
     * @note in twips
     */
    public int getXOffsetInSection();

    /**
     * These offsets are measured from the section, not from the page.
     */
    public void setXOffsetInSection(int offsetInSec);

    /**
     * @note in twips
     */
    public int getYOffsetInSection();

    public void setYOffsetInSection(int offsetInSec);

    /**
     * @note enumerated in ReportSpecialFieldType
     * @see com.valvovel.img.query.datadefinition.ReportSpecialFieldType
     */
    public int getFieldType();

    /**
     * Takes a ReportSpecialFieldType value. Not every special field type can be inserted.
     */
    public void setFieldType(int fieldType);
}
