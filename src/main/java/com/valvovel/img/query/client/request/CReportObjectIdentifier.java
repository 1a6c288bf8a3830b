/*
 * Value object that locates a report object by group path, page number and x/y offset. It has
 * getters only, and the no-argument form leaves the path null and the numbers zero.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.CBase;
import com.valvovel.img.query.rowset.IGroupPath;

public class CReportObjectIdentifier extends CBase implements IReportObjectIdentifier {

    protected IGroupPath m_groupPath;
    /**
     * Held as a short, whereas IChangeReportObjectBoundsRequest and IFetchReportViewingRequest
     * carry page numbers as int.
     */
    protected short      m_pageN;
    protected int    m_xOffset;
    protected int    m_yOffset;

    public CReportObjectIdentifier() {}

    public CReportObjectIdentifier(IGroupPath groupPath, short pageN, int xOffset, int yOffset) {
		m_groupPath = groupPath;
		m_pageN = pageN;
		m_xOffset = xOffset;
		m_yOffset = yOffset;
	}

    public IGroupPath getGroupPath() {
        return m_groupPath;
    }

	public short getPageN() {
	    return m_pageN;
    }

    public int getXOffset() {
        return m_xOffset;
    }


    public int getYOffset() {
        return m_yOffset;
    }

}
