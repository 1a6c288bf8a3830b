/*
 * Holds the logon details for a query server: server name, user ID, password, a token, a list of
 * integer group IDs and four permission flags. The no-argument constructor turns every flag on,
 * sets the token to an empty string and creates the group list. The three-argument constructor
 * runs it first, so both leave the list non-null. Accessors read and write fields directly with no
 * checks.
 */
package com.valvovel.img.query.communication;

import java.io.Serializable;
import java.util.Vector;

// Naming conventions for private members:
// begins with 'm_', use capital letter for the second word, e.g. m_UserId, m_Password, etc.

/**
 * Default implementation of ISecurityContext interface.
 * Contains server name, user ID, password, group IDs, and other
 * security information.
 */

public class CSecurityContext
	implements ISecurityContext, Serializable
{
	protected String m_ServerName;
	protected String m_UserId;
	protected String m_Password;
	protected boolean m_bCanByPassInfoView;
	protected boolean m_bCanReuseLogon;
	protected boolean m_bCanModifySQL;
	protected boolean m_bCanAnalyseCube;
	protected String  m_sToken;
	/**
	 * Group IDs are held boxed as Integer, in the order they were added; entries are only appended
	 * and duplicates are kept.
	 */
	protected Vector  m_vtrGroupIds; 

	/**
	 * No parameter constructor.
	 */
	public CSecurityContext()
	{
		// A new context grants all four permissions until a setter turns one off.
		m_bCanByPassInfoView = true;
		m_bCanReuseLogon     = true;
		m_bCanModifySQL      = true;
		m_bCanAnalyseCube    = true;
		m_sToken             = "";

		m_vtrGroupIds = new Vector();
	}
	/**
	 * Constructor which initializes server name, user ID, and password.
	 */
	public CSecurityContext(
		String serverName,
		String userId,
		String password)
	{
		// Chaining to this() first creates the group vector and sets the default flags and token
		// before the credentials are stored.
		this();
		
		m_ServerName = serverName;
		m_UserId     = userId;
		m_Password   = password;
	}

	// =================================================
	// === ISecurityContext interface methods ===
	// =================================================
	
	public String getServerName()
	{
		return m_ServerName;
	}
	public void setServerName(String serverName)
	{
		this.m_ServerName = serverName;
	}
	public String getUserId()
	{
		return m_UserId;
	}
	public void setUserId(String userId)
	{
		this.m_UserId = userId;
	}
	public String getPassword()
	{
		return m_Password;
	}
	public void setPassword(String password)
	{
		this.m_Password = password;
	}
	public void addGroupId(int groupId)
	{
		m_vtrGroupIds.addElement(new Integer( groupId ));
	}
	public int getGroupIdCount()
	{
		return m_vtrGroupIds.size();
	}
	public int getGroupId(int nIndex)
	{
		// The index must be from 0 to getGroupIdCount()-1, or Vector throws
		// ArrayIndexOutOfBoundsException; after addGroupId(5) then addGroupId(9), getGroupId(1)
		// returns 9.
		return ((Integer)m_vtrGroupIds.elementAt( nIndex )).intValue();
	}
	public boolean getCanByPassInfoView()
	{
		return m_bCanByPassInfoView;
	}
	public void setCanByPassInfoView(boolean bCanByPassInfoView)
	{
		this.m_bCanByPassInfoView = bCanByPassInfoView;
	}
	public boolean getCanReuseLogon()
	{
		return m_bCanReuseLogon;
	}
	public void setCanReuseLogon(boolean bCanReuseLogon)
	{
		this.m_bCanReuseLogon = bCanReuseLogon;
	}
	public boolean getCanModifySQL()
	{
		return m_bCanModifySQL;
	}
	public void setCanModifySQL(boolean bCanModifySQL)
	{
		this.m_bCanModifySQL = bCanModifySQL;
	}
	public boolean getCanAnalyseCube()
	{
		return m_bCanAnalyseCube;
	}
	public void setCanAnalyseCube(boolean bCanAnalyseCube)
	{
		this.m_bCanAnalyseCube = bCanAnalyseCube;
	}
	public String getToken()
	{
		return m_sToken;
	}
	public void setToken(String sToken)
	{
		this.m_sToken = sToken;
	}
}
