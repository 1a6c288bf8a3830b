package com.valvovel.img.ReportViewer;

/**
 * EP Blob field bitmap instance.
 *
 * This is the "instance" of a bitmap blob field.
 *
 */
class EPBlobFieldBitmapInstance extends EP_ImageInstance {
}
