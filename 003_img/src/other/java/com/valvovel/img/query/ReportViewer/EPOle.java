/*
 * An OLE graphic record, handled entirely by its EPGraphic base.
 */
package com.valvovel.img.query.ReportViewer;

class EPOle extends EPGraphic
{
}
