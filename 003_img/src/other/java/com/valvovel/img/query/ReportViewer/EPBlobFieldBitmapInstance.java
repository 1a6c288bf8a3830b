package com.valvovel.img.query.ReportViewer;

/**
 * This class represents an instance of EPBlobField that is a bitmap.
 */

class EPBlobFieldBitmapInstance extends EP_ImageInstance
{}
