package com.valvovel.img.ReportViewer;

/*
 * Indicates the end of a field format.
 */
class EPFieldFormatEnd extends EP_Object {

}
