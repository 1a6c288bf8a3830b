package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.RecordSource;
import com.valvovel.img.query.datadefinition.IByteArray;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Default implementation of RecordSource for Query Menu
 */
public class QueryRecordSource implements RecordSource {
	protected String		 m_Name;
	protected IByteArray m_byteArray;

	/** Constructor */
	public QueryRecordSource(String name, IByteArray byteArray) {
		m_Name		= name;
		m_byteArray = byteArray;
	}

	/** @return the name of the stream */
	public String getStreamName() {
		return m_Name;
	}

	/** @return the input stream to read archived data from */
	public InputStream openInputStream()
	throws IOException {
		ByteArrayInputStream bis = null;

		// Open the stream
		try {
			// Any exception while fetching the bytes is only logged, so callers must expect a null
			// stream rather than an IOException.
			bis = new ByteArrayInputStream (m_byteArray.getByteArray());
		}
		catch (Exception ex) {
			System.err.println ("\"" + getStreamName () + "\" could not be opened: " + ex);
		}

		return bis;
	}

	/** Disposer */
	public void dispose() {
		// After dispose, openInputStream fails inside the try and returns null instead of
		// throwing.
		m_byteArray = null;
	}
}
