/*
 * Paragraph element type for a tab, with no behaviour of its own.
 */
package com.valvovel.img.ReportViewer;

class EPTabElement
        extends EP_ParagraphElement
{
}
