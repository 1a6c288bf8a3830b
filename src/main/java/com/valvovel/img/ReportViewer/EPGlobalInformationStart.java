/*
 * Adds no members; only the inherited EP_Object behaviour applies.
 */
package com.valvovel.img.ReportViewer;

class EPGlobalInformationStart extends EP_Object {
}
