/*
 * Adds no members; it inherits all behaviour from EP_ParagraphElement.
 */
package com.valvovel.img.query.ReportViewer;

class EPLineEndElement extends EP_ParagraphElement 
{
}
