/*
 * Adds no members; it inherits all behaviour from EP_ReportObjectInstance.
 */
package com.valvovel.img.query.ReportViewer;

class EPGraphicInstance extends EP_ReportObjectInstance 
{
}
