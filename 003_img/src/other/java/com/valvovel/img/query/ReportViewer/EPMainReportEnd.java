/*
 * Marks the end of the main report, adding nothing to its EP_Object base.
 */
package com.valvovel.img.query.ReportViewer;

class EPMainReportEnd extends EP_Object
{
}
