/*
 * Exposes an ISecurityContext to COM callers: token, user ID, password and server name as strings,
 * four permission flags as ints, and a list of group IDs. Each constructor passes the context to
 * the base class, and each accessor casts the base-held m_Object to ISecurityContext and forwards.
 * Flags are read as 1 or 0 and written as true for any nonzero int. Group IDs are added one at a
 * time with add_GroupId and read back by index together with get_GroupIdCount.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.communication.CSecurityContext;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISecurityContextCOM;

public final class CSecurityContextCOMWrapper extends CCOMWrapperBase implements
    ISecurityContextCOM
{

    public String get_Token()
    {
        return ((ISecurityContext)m_Object).getToken();
    }

    public void put_Token(String token)
    {
        ((ISecurityContext)m_Object).setToken(token);
    }

    public CSecurityContextCOMWrapper(ISecurityContext iSecurityContext)
    {
        super(iSecurityContext);
    }

    public int get_CanAnalyseCube()
    {
        // Returns 1 when the context allows cube analysis and 0 otherwise.
        return ((ISecurityContext)m_Object).getCanAnalyseCube() ? 1 : 0;
    }

    /**
     * Nonzero means true; for example put_CanAnalyseCube(-1) makes get_CanAnalyseCube return 1.
     */
    public void put_CanAnalyseCube(int canAnalyseCube)
    {
        ((ISecurityContext)m_Object).setCanAnalyseCube(canAnalyseCube != 0);
    }

    public CSecurityContextCOMWrapper()
    {
        // Wraps a newly created CSecurityContext, which the put accessors and add_GroupId then
        // fill in.
        super(new CSecurityContext());
    }

    public String get_UserId()
    {
        return ((ISecurityContext)m_Object).getUserId();
    }

    public void put_UserId(String userId)
    {
        ((ISecurityContext)m_Object).setUserId(userId);
    }

    public String get_Password()
    {
        return ((ISecurityContext)m_Object).getPassword();
    }

    public void put_Password(String password)
    {
        ((ISecurityContext)m_Object).setPassword(password);
    }

    /**
     * Forwards the index unchanged to getGroupId; get_GroupIdCount gives the number of entries
     * available to read.
     */
    public int get_GroupId(int i)
    {
        return ((ISecurityContext)m_Object).getGroupId(i);
    }

    public int get_CanModifySQL()
    {
        // Same 1/0 mapping as the other flags.
        return ((ISecurityContext)m_Object).getCanModifySQL() ? 1 : 0;
    }

    public void put_CanModifySQL(int canModifySQL)
    {
        ((ISecurityContext)m_Object).setCanModifySQL(canModifySQL != 0);
    }

    public String get_ServerName()
    {
        return ((ISecurityContext)m_Object).getServerName();
    }

    public void put_ServerName(String serverName)
    {
        ((ISecurityContext)m_Object).setServerName(serverName);
    }

    /**
     * Only this method and the ISecurityContext itself change the group list; the wrapper offers
     * no way to remove or replace an entry.
     */
    public void add_GroupId(int groupId)
    {
        ((ISecurityContext)m_Object).addGroupId(groupId);
    }

    public int get_CanReuseLogon()
    {
        return ((ISecurityContext)m_Object).getCanReuseLogon() ? 1 : 0;
    }

    /**
     * Any nonzero value enables logon reuse.
     */
    public void put_CanReuseLogon(int canReuseLogon)
    {
        ((ISecurityContext)m_Object).setCanReuseLogon(canReuseLogon != 0);
    }

    public int get_GroupIdCount()
    {
        return ((ISecurityContext)m_Object).getGroupIdCount();
    }

    public int get_CanByPassInfoView()
    {
        return ((ISecurityContext)m_Object).getCanByPassInfoView() ? 1 : 0;
    }

    /**
     * Any nonzero value enables the flag; zero clears it.
     */
    public void put_CanByPassInfoView(int canByPassInfoView)
    {
        ((ISecurityContext)m_Object).setCanByPassInfoView(canByPassInfoView != 0);
    }

}
