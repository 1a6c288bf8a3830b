/*
 * Adds no members; EPLineStart checks for this type to add an empty text element.
 */
package com.valvovel.img.ReportViewer;

class EPLineEndElement extends EP_ParagraphElement {
}
