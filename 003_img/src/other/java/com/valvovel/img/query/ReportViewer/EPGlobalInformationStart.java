/*
 * Adds no members; every behaviour comes from EP_Object as is.
 */
package com.valvovel.img.query.ReportViewer;

class EPGlobalInformationStart extends EP_Object 
{
}
