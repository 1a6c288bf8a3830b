/*
 * Marker record; it adds nothing to EP_Object and reads no fields.
 */
package com.valvovel.img.ReportViewer;

class EPSubreportEnd extends EP_Object {
}
