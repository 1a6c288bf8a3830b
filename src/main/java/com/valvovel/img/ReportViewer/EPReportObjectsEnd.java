/*
 * Marker record with no fields or behaviour beyond what EP_Object provides.
 */
package com.valvovel.img.ReportViewer;

class EPReportObjectsEnd extends EP_Object {
}
