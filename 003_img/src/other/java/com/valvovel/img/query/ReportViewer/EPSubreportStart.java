package com.valvovel.img.query.ReportViewer;

//EPSubreportStart records have the same structure as EP_ReportStart.

class EPSubreportStart extends EP_ReportStart {

}
