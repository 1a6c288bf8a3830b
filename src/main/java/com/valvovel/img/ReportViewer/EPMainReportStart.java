package com.valvovel.img.ReportViewer;

/**
 * The start of the main report.
 */
class EPMainReportStart extends EP_ReportStart {
}
