/*
 * Page-end record type that adds nothing to EP_PageEnd.
 */
package com.valvovel.img.ReportViewer;

class EPPageEnd extends EP_PageEnd
{
}
