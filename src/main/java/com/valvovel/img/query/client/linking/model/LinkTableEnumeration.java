/*
 * Walks the tables of a LinkingInfoInterface by index from 0, checking the live getNumTables count
 * on every hasMoreElements call.
 */
package com.valvovel.img.query.client.linking.model;

import java.util.Enumeration;

public class LinkTableEnumeration implements Enumeration
{
    int m_idx;
    LinkingInfoInterface m_linkingInfo;
    public LinkTableEnumeration(LinkingInfoInterface linkingInfo) {
	m_linkingInfo = linkingInfo;
    }
    public boolean hasMoreElements() {
	if(m_idx >= m_linkingInfo.getNumTables())
	    return false;
	return true;
    }
    public Object nextElement() {
	return m_linkingInfo.getTableInfo(m_idx++);
    }
}
