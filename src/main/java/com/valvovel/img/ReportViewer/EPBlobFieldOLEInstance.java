package com.valvovel.img.ReportViewer;

/**
 * EP Blob field OLE instance.
 *
 * This is the instance of an OLE blob field.
 *
 */
class EPBlobFieldOLEInstance extends EP_ImageInstance {
}
