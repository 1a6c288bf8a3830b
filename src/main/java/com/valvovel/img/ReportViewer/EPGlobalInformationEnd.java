/*
 * Adds no members; only the inherited EP_Object behaviour applies.
 */
package com.valvovel.img.ReportViewer;

class EPGlobalInformationEnd extends EP_Object {
}
