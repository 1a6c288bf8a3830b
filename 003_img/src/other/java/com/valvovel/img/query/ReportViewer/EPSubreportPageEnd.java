/*
 * A page end record with nothing added to EP_PageEnd.
 */
package com.valvovel.img.query.ReportViewer;

class EPSubreportPageEnd extends EP_PageEnd {

}
