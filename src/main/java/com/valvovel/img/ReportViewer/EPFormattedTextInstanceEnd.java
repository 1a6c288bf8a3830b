/*
 * Adds no members; all behaviour comes from EP_FormattedTextInstanceEnd.
 */
package com.valvovel.img.ReportViewer;

class EPFormattedTextInstanceEnd extends EP_FormattedTextInstanceEnd
{
}
