/*
 * A report object record with nothing added to EP_ReportObject.
 */
package com.valvovel.img.query.ReportViewer;

class EPText extends EP_ReportObject {	

}
