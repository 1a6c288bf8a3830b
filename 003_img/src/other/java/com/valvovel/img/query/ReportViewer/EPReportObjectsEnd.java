/*
 * Adds no data or behaviour to EP_Object; only its type distinguishes it.
 */
package com.valvovel.img.query.ReportViewer;

class EPReportObjectsEnd extends EP_Object {
}//EPReportObjectsEnd
