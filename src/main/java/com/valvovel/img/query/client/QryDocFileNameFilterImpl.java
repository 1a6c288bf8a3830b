/*
 * Accepts file names whose lowercased form ends with a supported document extension, using
 * descriptors fetched once from the factory.
 */
package com.valvovel.img.query.client;

import com.valvovel.img.query.client.lib.Debug;

import java.io.File;
import java.io.FilenameFilter;

public class QryDocFileNameFilterImpl implements FilenameFilter
{
	protected DocumentDesc[] m_aryDocDescs;

	public QryDocFileNameFilterImpl(QueryDocumentFactory qryDocFactory)
	{
		m_aryDocDescs = qryDocFactory.getSupportedDocumentDescs();
	}

	public boolean accept(File dir, String name) 
	{
		Debug.TRACE("FilenameFilter, dir: " + dir);
		Debug.TRACE("FilenameFilter, name: " + name);
		// Only the name is lowercased, so an extension stored with uppercase letters never
		// matches: "A.abc" becomes "a.abc" and fails against "ABC".
		name = name.toLowerCase();
		for (int i = 0, n= m_aryDocDescs.length; i < n; i++) 
		{
			if (name.endsWith(m_aryDocDescs[i].getExt())) {
				return true;
			}
		}
		return false;
	}
}
