package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.communication.CSecurityContext;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISecurityContextCOM;

/**
 * COM view of an ISecurityContext; each permission flag crosses COM as an int, 1 for true and 0
 * for false, and any nonzero input counts as true.
 */
public final class CSecurityContextCOMWrapper extends CCOMWrapperBase implements
    ISecurityContextCOM
{

    public String get_Token()
    {
        return ((ISecurityContext)m_Object).getToken();
    }

    public void put_Token(String s)
    {
        ((ISecurityContext)m_Object).setToken(s);
    }

    public CSecurityContextCOMWrapper(ISecurityContext iSecurityContext)
    {
        super(iSecurityContext);
    }

    public int get_CanAnalyseCube()
    {
        return ((ISecurityContext)m_Object).getCanAnalyseCube() ? 1 : 0;
    }

    public void put_CanAnalyseCube(int i)
    {
        ((ISecurityContext)m_Object).setCanAnalyseCube(i != 0);
    }

    public CSecurityContextCOMWrapper()
    {
        super(new CSecurityContext());
    }

    public String get_UserId()
    {
        return ((ISecurityContext)m_Object).getUserId();
    }

    public void put_UserId(String s)
    {
        ((ISecurityContext)m_Object).setUserId(s);
    }

    public String get_Password()
    {
        return ((ISecurityContext)m_Object).getPassword();
    }

    public void put_Password(String s)
    {
        ((ISecurityContext)m_Object).setPassword(s);
    }

    /**
     * The index is passed through unchanged; valid range is set by the wrapped context, with
     * get_GroupIdCount giving the count.
     */
    public int get_GroupId(int i)
    {
        return ((ISecurityContext)m_Object).getGroupId(i);
    }

    public int get_CanModifySQL()
    {
        return ((ISecurityContext)m_Object).getCanModifySQL() ? 1 : 0;
    }

    public void put_CanModifySQL(int i)
    {
        ((ISecurityContext)m_Object).setCanModifySQL(i != 0);
    }

    public String get_ServerName()
    {
        return ((ISecurityContext)m_Object).getServerName();
    }

    public void put_ServerName(String s)
    {
        ((ISecurityContext)m_Object).setServerName(s);
    }

    /**
     * Adds one group id; for example, two calls raise get_GroupIdCount by whatever the wrapped
     * context records per add.
     */
    public void add_GroupId(int i)
    {
        ((ISecurityContext)m_Object).addGroupId(i);
    }

    public int get_CanReuseLogon()
    {
        return ((ISecurityContext)m_Object).getCanReuseLogon() ? 1 : 0;
    }

    public void put_CanReuseLogon(int i)
    {
        ((ISecurityContext)m_Object).setCanReuseLogon(i != 0);
    }

    public int get_GroupIdCount()
    {
        return ((ISecurityContext)m_Object).getGroupIdCount();
    }

    public int get_CanByPassInfoView()
    {
        return ((ISecurityContext)m_Object).getCanByPassInfoView() ? 1 : 0;
    }

    public void put_CanByPassInfoView(int i)
    {
        ((ISecurityContext)m_Object).setCanByPassInfoView(i != 0);
    }

}
