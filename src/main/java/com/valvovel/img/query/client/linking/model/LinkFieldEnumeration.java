/*
 * Enumerates a table's fields by index from 0; hasMoreElements rereads getNumFields each time, so
 * it follows the table's current field count.
 */
package com.valvovel.img.query.client.linking.model;

import java.util.Enumeration;

public class LinkFieldEnumeration implements Enumeration
{
    int m_idx;
    LinkTableInfoInterface m_linkTableInfo;
    public LinkFieldEnumeration(LinkTableInfoInterface linkTableInfo) {
	m_linkTableInfo = linkTableInfo;
    }
    public boolean hasMoreElements() {
	if(m_idx >= m_linkTableInfo.getNumFields())
	    return false;
	return true;
    }
    public Object nextElement() {
	return m_linkTableInfo.getFieldInfo(m_idx++);
    }
}
