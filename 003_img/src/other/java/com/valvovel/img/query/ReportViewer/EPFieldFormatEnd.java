/*
 * Adds no members, so it keeps all EP_Object behaviour unchanged.
 */
package com.valvovel.img.query.ReportViewer;

class EPFieldFormatEnd extends EP_Object 
{
}
