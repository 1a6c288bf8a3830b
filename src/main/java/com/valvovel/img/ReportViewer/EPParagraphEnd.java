/*
 * Declares an empty subclass of EP_Object; it adds no fields or methods.
 */
package com.valvovel.img.ReportViewer;

class EPParagraphEnd extends EP_Object {
}
