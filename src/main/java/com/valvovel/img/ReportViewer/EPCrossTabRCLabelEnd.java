package com.valvovel.img.ReportViewer;

/**
 * End a row/column label.
 */
class EPCrossTabRCLabelEnd extends EP_Object {};
