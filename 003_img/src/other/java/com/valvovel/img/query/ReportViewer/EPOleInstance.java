/*
 * A drawn OLE graphic instance, using EP_ImageInstance behaviour unchanged.
 */
package com.valvovel.img.query.ReportViewer;

class EPOleInstance extends EP_ImageInstance
{
}
