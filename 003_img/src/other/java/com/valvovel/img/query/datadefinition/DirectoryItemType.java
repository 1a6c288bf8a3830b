/*
 * Wraps a directory item kind in an int-backed object with one shared instance per code. from_int
 * converts an int back and falls back to UNKNOWN, and toString gives a lowercase name.
 */
package com.valvovel.img.query.datadefinition;

import java.io.Serializable;

public final class DirectoryItemType
    implements Serializable
{
    public static final int _unknown = -1;
    public static final int _server = 0;
    public static final int _folder = 1;
    public static final int _report = 2;
    public static final int _connection = 3;
    public static final int _service = 4;
    public static final DirectoryItemType UNKNOWN = new DirectoryItemType(_unknown);
    public static final DirectoryItemType SERVER = new DirectoryItemType(_server);
    public static final DirectoryItemType FOLDER = new DirectoryItemType(_folder);
    public static final DirectoryItemType REPORT = new DirectoryItemType(_report);
    public static final DirectoryItemType CONNECTION = new DirectoryItemType(_connection);
    public static final DirectoryItemType SERVICE = new DirectoryItemType(_service);

    private int m_nValue;

    /**
     * An instance made here holds _unknown but is not the UNKNOWN constant, so compare value()
     * codes rather than references.
     */
    public DirectoryItemType()
    {
    	m_nValue = _unknown;
    }

    private DirectoryItemType(int i)
    {
    	m_nValue = i;
    }

    public int value()
    {
        return m_nValue;
    }

    /**
     * Any code outside 0 to 4 leaves the switch and reaches the final return, so both -1 and, say,
     * 7 give UNKNOWN rather than an exception.
     */
    public static final DirectoryItemType from_int(int i)
    {
        switch(i)
        {
	        case _server:
	            return SERVER;	
	
	        case _folder:
	            return FOLDER;
	
	        case _report:
	            return REPORT;
	
	        case _connection:
	            return CONNECTION;
	
	        case _service:
	            return SERVICE;
        }

        return UNKNOWN;
    }
    
    public String toString() {
    	switch( m_nValue ) {
    	case _server:
    		return "server";
    	
    	case _folder:
    		return "folder";
    		
    	case _report:
    		return "report";
    		
    	case _connection:
    		return "connection";
    		
    	case _service:
    		return "service";
    	
    	// Reached for _unknown and for any other code, so toString never returns null.
    	default:
    		return "unknown";
    	}
    }
}
