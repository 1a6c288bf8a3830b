/*
 * Marks the start of the main report, inheriting all behaviour from EP_ReportStart.
 */
package com.valvovel.img.query.ReportViewer;

class EPMainReportStart extends EP_ReportStart
{
}
