/*
 * Marker record type for the end of a subreport page, with no behaviour of its own.
 */
package com.valvovel.img.ReportViewer;

class EPSubreportPageEnd
        extends EP_PageEnd
{
}
