/*
 * Adds no members; every behaviour comes from EP_ReportObject unchanged.
 */
package com.valvovel.img.query.ReportViewer;

class EPGraphic extends EP_ReportObject 
{
}
