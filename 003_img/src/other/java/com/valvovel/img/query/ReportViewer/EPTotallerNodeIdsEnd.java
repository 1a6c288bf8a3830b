/*
 * A record with no fields or behaviour beyond EP_Object.
 */
package com.valvovel.img.query.ReportViewer;

class EPTotallerNodeIdsEnd extends EP_Object {
}
