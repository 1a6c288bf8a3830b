package com.valvovel.img.query.ReportViewer;

/**
 * This class represents the end of a row or column label area in a crosstab.
 */

class EPCrossTabRCLabelEnd extends EP_Object
{}
