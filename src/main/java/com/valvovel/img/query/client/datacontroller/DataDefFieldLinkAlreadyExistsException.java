/*
 * Builds a localized error naming two fields whose link already exists: the constructor captures
 * each field's long name, and getMessage fills them, source first, into a resource pattern.
 */
package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ITableLink;

import java.text.MessageFormat;

public class DataDefFieldLinkAlreadyExistsException extends DataDefException
	{
	//
	// Fields
	//
	
	protected String m_sFieldNameSrc;
	protected String m_sFieldNameTgt;
	
	//
	// Constructors
	//

	public DataDefFieldLinkAlreadyExistsException( ITableLink linkTable, IField fieldSrc, IField fieldTgt)
		{
		// The link table is not kept and only the two names are stored, so both fields must be
		// non-null.
		m_sFieldNameSrc = fieldSrc.getLongName();	
		m_sFieldNameTgt = fieldTgt.getLongName();
		} 

	//
	// Methods
	//
  
	/**
	 * getMessage
	 * Retrieves the message string from the resources.
	 *
	 */
	public String
	getMessage( QueryResource res )
		{
		String sMsgId = "Msg.DataDefFieldLinkAlreadyExistsException";
		Object[] args = {m_sFieldNameSrc, m_sFieldNameTgt};
		return MessageFormat.format( res.getString(sMsgId), args );
		}

	}
