/*
 * Marks the end of a page, adding nothing to EP_PageEnd.
 */
package com.valvovel.img.query.ReportViewer;

class EPPageEnd extends EP_PageEnd
{
}
