package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.query.rowset.IGroupPath;

/**
 * Result of a record search
 */
public class SearchRecordResult {
	public int				m_nPageNum;
	public int				m_nSectionNum;
	/**
	 * May be null; the searcher then uses the group path it searched with.
	 */
	public IGroupPath		m_groupPath;
}
