package com.valvovel.img.query.client.request;

/**
 * Insert a new text object or edit an existing text object
 * @setpublic
 */
public interface IEditTextObjectRequest extends IRequestBase {

    public IReportObjectIdentifier getReportObjectIdentifier();

    public void setReportObjectIdentifier(IReportObjectIdentifier reportObjIdent);

    public String getText();

    public void setText(String text);

    /**
     * Width is in user units, unlike the twip offsets of the special-field request.
     */
    public int getTextWidth();

    /**
     * Set the width of the text object in user units
     * @param textWidth Width of the object in user units
     */
    public void setTextWidth(int textWidth);
}
