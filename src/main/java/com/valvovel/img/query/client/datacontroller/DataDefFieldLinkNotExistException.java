package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ITableLink;

import java.text.MessageFormat;

/**
 * An exception thrown when a field link you expect existed but not.
 */
public class DataDefFieldLinkNotExistException extends DataDefException
{
	protected String m_sFieldNameSrc;
	protected String m_sFieldNameTgt;
	
	public DataDefFieldLinkNotExistException(ITableLink link, IField fieldSrc, IField fieldTgt)
	{
		// Both names are read eagerly; the link itself is not kept. A null field fails here.
		m_sFieldNameSrc = fieldSrc.getLongName();
		m_sFieldNameTgt = fieldTgt.getLongName();
	}
	
	/**
	 * Returns the message associated with this exception in this resource.
	 */
	public String getMessage(QueryResource qrc)
	{
		// The pattern receives the source name as {0} and the target name as {1}.
		return MessageFormat.format(
			qrc.getString("Msg.DataDefFieldLinkNotExistException"),
			new Object[] { m_sFieldNameSrc, m_sFieldNameTgt });
	}
}
