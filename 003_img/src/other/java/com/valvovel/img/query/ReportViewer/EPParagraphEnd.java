/*
 * Adds no data or behaviour to EP_Object; only its type distinguishes it.
 */
package com.valvovel.img.query.ReportViewer;

class EPParagraphEnd extends EP_Object {
}//EPParagraphEnd
