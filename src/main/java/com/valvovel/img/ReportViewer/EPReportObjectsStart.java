/*
 * Marker record; it adds nothing to EP_Object and reads no fields.
 */
package com.valvovel.img.ReportViewer;

class EPReportObjectsStart extends EP_Object {
}
