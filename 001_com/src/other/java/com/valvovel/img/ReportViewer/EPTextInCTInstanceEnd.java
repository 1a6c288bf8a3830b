/*
 * Marks the end of a text instance that carries a row and column; it adds nothing to its base
 * class.
 */
package com.valvovel.img.ReportViewer;

class EPTextInCTInstanceEnd extends EP_TextInstanceEnd
{
}
