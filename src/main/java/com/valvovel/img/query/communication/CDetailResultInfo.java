/*
 * Adds a detail message to the base result info; it is set only through setDetailMsg, since
 * neither constructor takes it. toString prints it together with the inherited fields.
 */
package com.valvovel.img.query.communication;

public class CDetailResultInfo extends CResultInfo implements IDetailResultInfo
{
    protected String m_sDetailMsg;

    public CDetailResultInfo() {}
    public CDetailResultInfo(int code, String msg, Object object)
    {
        super(code, msg, object);
    }

    public String getDetailMsg() {
        return m_sDetailMsg; }

    public void setDetailMsg(String detailMsg){
        m_sDetailMsg = detailMsg; }

    public String toString()
    {
        String s = "CDetailResultInfo[";

        s += "ResultCode=" + m_ResultCode;
        s += ", ErrorMsg=" + m_ErrorMsg;
        s += ", DetailMsg=" + m_sDetailMsg;
        s += ", Object=" + m_Object;

        // A chained previous result is appended after a space using its own toString, so each link
        // in the chain is printed in turn.
        if (m_PreviousResult != null)
            s += " " + m_PreviousResult.toString();

        return s;
    }

}
