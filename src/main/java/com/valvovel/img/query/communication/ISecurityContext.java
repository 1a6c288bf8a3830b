package com.valvovel.img.query.communication;

/**
 * Security context interface, contains server name, user ID, password, group IDs, and other
 * security information.
 */

public interface ISecurityContext
{
	String getServerName();
	void setServerName(String serverName);

	String getUserId();
	void setUserId(String userId);

	String getPassword();
	void setPassword(String password);

	/**
	 * Group IDs can only be added. getGroupId takes an index between 0 and getGroupIdCount() minus
	 * one.
	 */
	void addGroupId(int groupId);
	int getGroupIdCount();
	int getGroupId(int index);

	boolean getCanByPassInfoView();
	void setCanByPassInfoView(boolean bCanByPassInfoView);

	boolean getCanReuseLogon();
	void setCanReuseLogon(boolean bCanReuseLogon);

	boolean getCanModifySQL();
	void setCanModifySQL(boolean bCanModifySQL);

	boolean getCanAnalyseCube();
	void setCanAnalyseCube(boolean bCanAnalyseCube);

	/**
	 * Gets or sets the authorization token.
	 */
	String getToken();
	void setToken(String sToken);
}
