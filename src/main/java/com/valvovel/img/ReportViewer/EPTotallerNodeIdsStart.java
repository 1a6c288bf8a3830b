package com.valvovel.img.ReportViewer;

/**
 * Opens the list of totaller node ids; carries no data.
 */
class EPTotallerNodeIdsStart
        extends EP_Object
{
}
