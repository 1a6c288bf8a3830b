/*
 * Reads a paragraph element's font colour by index and appends the element to the current line of
 * the current paragraph of the current text object, so the records that open those must come
 * first.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EP_ParagraphElement extends EP_Object
{
    private EPFontColour fontColour;

    public EP_ParagraphElement() {}

    public EP_ParagraphElement(EPFontColour fontColour)
    {
        this.fontColour = fontColour;
    }

    public EPFontColour getFontColour()
    {
        return fontColour;
    }

    public boolean init(TSLVRecord record, ReportPage page)
    {
        try {
            fontColour = page.getNthFontColour(record.readCompressedShort());
        } catch (IOException e) {
            return false;
        }
        page.getCurTextObject().getCurParagraph().getCurLine().addParagraphElement(this);
        return true;
    }
}
