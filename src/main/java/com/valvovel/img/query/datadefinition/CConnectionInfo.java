package com.valvovel.img.query.datadefinition;

/**
 * Login details for a connection, compared by value in equals().
 */
public class CConnectionInfo extends CBase implements IConnectionInfo
{
    protected String m_Name;
    protected String m_UserName;
    protected String m_Password;


/**
     * Constructor for the CConnectionInfo object
     */
    public CConnectionInfo()
    {
        super();
    }


/**
     * Gets the userName attribute of the CConnectionInfo object
     *
     * @return The userName value
     */
    public String getUserName()
    {
        return m_UserName;
    }

/**
     * Sets the userName attribute of the CConnectionInfo object
     *
     * @param UserName The new userName value
     */
    public void setUserName( String UserName )
    {
        m_UserName = UserName;
    }

/**
     * Gets the password attribute of the CConnectionInfo object
     *
     * @return The password value
     */
    public String getPassword()
    {
        return m_Password;
    }

/**
     * Sets the password attribute of the CConnectionInfo object
     *
     * @param Password The new password value
     */
    public void setPassword( String Password )
    {
        m_Password = Password;
    }

/**
     * Gets the allowLinking attribute of the CConnectionInfo object
     *
     * @return The allowLinking value
     */
    public boolean getAllowLinking()
    {
        // Always true whatever the stored fields hold.
        return true;
    }


    //
    // comparison
    //

    public boolean equals( Object obj )
    {
        // check for self and null
        if ( obj == this )
            return true;

        // Also rejects null, since instanceof is false for null.
        if ( !(obj instanceof CConnectionInfo) )
            return false;

        CConnectionInfo conn = (CConnectionInfo)obj;

        // Name and user name compare without regard to case, the password with case.
        if ( !stringsEqualsIgnoreCase( conn.m_Name, m_Name ) )
            return false;

        if ( !stringsEqualsIgnoreCase( conn.m_UserName, m_UserName ) )
            return false;

        if ( !stringsEquals( conn.m_Password, m_Password ) )
            return false;

        return true;
    }

    /**
     * Two nulls count as equal; a null and a non-null do not.
     */
    protected boolean stringsEquals( String lhs, String rhs )
    {
        if ( lhs == rhs )
            return true;

        if ( lhs == null || rhs == null )
            return false;

        if ( !lhs.equals( rhs ) )
            return false;

        return true;
    }

    protected boolean stringsEqualsIgnoreCase( String lhs, String rhs )
    {
        if ( lhs == rhs )
            return true;

        if ( lhs == null || rhs == null )
            return false;

        if ( !lhs.equalsIgnoreCase( rhs ) )
            return false;

        return true;
    }


    public Object clone()
    {
        CConnectionInfo result = (CConnectionInfo)super.clone();
        // Strings are immutable, so sharing them between the copies is enough.
        result.m_Name = m_Name;
        result.m_UserName = m_UserName;
        result.m_Password = m_Password;
        return result;
    }

    //
    // implementation of XMLSerializeDirectInterface
    //
    public Object getSerializeValue( java.lang.reflect.Field f )
    {
        String name = f.getName();
        // Fields are matched by name only, so renaming a field breaks XML round-tripping without a
        // compile error.
        if ( name.equals( "m_Name" ) )
            return m_Name;
        else if ( name.equals( "m_UserName" ) )
            return m_UserName;
        else if ( name.equals( "m_Password" ) )
            return m_Password;

        // Fields not matched here go to CBase, which handles m_UID.
        return super.getSerializeValue( f );
    }

    public boolean setSerializeValue( java.lang.reflect.Field f, Object e )
    {
        String name = f.getName();
        if ( name.equals( "m_Name" ) )
        {
            m_Name = (String)e;
            return true;
        }
        else if ( name.equals( "m_UserName" ) )
        {
            m_UserName = (String)e;
            return true;
        }
        else if ( name.equals( "m_Password" ) )
        {
            m_Password = (String)e;
            return true;
        }

        return super.setSerializeValue( f, e );
    }

}
