/*
 * Exposes a named byte array as a record stream for the report viewer. Each openInputStream call
 * wraps the current bytes in a fresh ByteArrayInputStream, and dispose drops the byte array.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.query.ReportViewer.RecordSource;
import com.valvovel.img.query.datadefinition.IByteArray;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *  reportviewer specific implementation of the record source.
 */

public class QueryRecordSource implements RecordSource
{
    protected String		m_Name;
    protected IByteArray	m_byteArray;

    public QueryRecordSource(String name, IByteArray iByteArray)
    {
        m_Name = name;
        m_byteArray = iByteArray;
    }

    public String getStreamName()
    {
        return m_Name;
    }

    /**
     * Returns null rather than throwing when the bytes cannot be obtained, including after
     * dispose, where the null byte array causes an exception that is caught here.
     */
    public InputStream openInputStream() throws IOException
    {
        ByteArrayInputStream bais = null;
        try {
            bais = new ByteArrayInputStream( m_byteArray.getByteArray() );
        }catch(Exception ex){
            // The failure is only printed to standard error; callers must check for a null stream.
            System.err.println( "\"" + getStreamName() + "\" could not be opened: " + ex );
        }
        return bais;
    }

    public void dispose()
    {
        m_byteArray = null;
    }
}
