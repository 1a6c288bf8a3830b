/*
 * Adds no members, so it keeps all EP_Object behaviour unchanged.
 */
package com.valvovel.img.query.ReportViewer;

class EPGlobalInformationEnd extends EP_Object 
{
}
