/*
 * Marks the end of a text instance; all its behaviour comes from the base class.
 */
package com.valvovel.img.ReportViewer;

class EPTextInstanceEnd extends EP_TextInstanceEnd
{
}
