package com.valvovel.img.query.client.linking.model;

public class LinkingRequest
{
    /**
     * Package-private, so only request classes in this package can set the command; a bare
     * LinkingRequest keeps it null.
     */
    String          m_command;      // Which command to execute
    public Object           m_param;  // Command parameter info
    public LinkingRequest()
    {
    }
    public String getCommand() {
        return m_command;
    }
}
