package com.valvovel.img.query.ReportViewer;

/**
 * This class represents an instance of EPBlobField that is an OLE object.
 */

class EPBlobFieldOleInstance extends EP_ImageInstance
{}
