package com.valvovel.img.ReportViewer;

/**
 * Closes the list of totaller node ids; carries no data.
 */
class EPTotallerNodeIdsEnd
        extends EP_Object
{
}
