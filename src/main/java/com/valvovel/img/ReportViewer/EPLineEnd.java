package com.valvovel.img.ReportViewer;

/**
 * Informs the parser that the current line is now complete.
 */
class EPLineEnd extends EP_Object {

    /**
     * return true if successful
     */
    public boolean init(TSLVRecord r, ReportPage p) {
        // Needs a current formatted text, paragraph and line.
        p.getCurFormattedText().getCurParagraph().getCurLine().endLine();
        return true;
    }
}
