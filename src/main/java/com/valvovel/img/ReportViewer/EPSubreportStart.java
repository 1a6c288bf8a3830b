/*
 * Marker record type for the start of a subreport, with no behaviour of its own.
 */
package com.valvovel.img.ReportViewer;

class EPSubreportStart
        extends EP_ReportStart
{
}
