package com.valvovel.img.ReportViewer;

/**
* Object: blob field (OLE) instance
*/
class EPBlobFieldOleInstance extends EP_ImageInstance {
}
