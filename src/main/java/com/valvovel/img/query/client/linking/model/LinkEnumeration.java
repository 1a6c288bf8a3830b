/*
 * Enumerates the links of a LinkingInfoInterface by index from 0, rereading getNumLinks on every
 * hasMoreElements call so a changed count is seen.
 */
package com.valvovel.img.query.client.linking.model;

import java.util.Enumeration;

public class LinkEnumeration implements Enumeration
{
    int m_idx;
    LinkingInfoInterface m_linkingInfo;
    public LinkEnumeration(LinkingInfoInterface linkingInfo) {
	m_linkingInfo = linkingInfo;
    }
    public boolean hasMoreElements() {
	if(m_idx >= m_linkingInfo.getNumLinks())
	    return false;
	return true;
    }
    public Object nextElement() {
	return m_linkingInfo.getLinkInfo(m_idx++);
    }
}
