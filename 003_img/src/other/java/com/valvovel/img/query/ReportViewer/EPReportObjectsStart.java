/*
 * Adds no data or behaviour to EP_Object; only its type distinguishes it.
 */
package com.valvovel.img.query.ReportViewer;

class EPReportObjectsStart extends EP_Object {
}//EPReportObjectsStart
