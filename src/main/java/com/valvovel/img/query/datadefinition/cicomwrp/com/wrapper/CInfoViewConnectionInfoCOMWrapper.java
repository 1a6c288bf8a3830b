/*
 * Presents info-view connection details through a COM-style interface, sending file-name calls to
 * IInfoViewConnectionInfo and user name, password and linking calls to IConnectionInfo on the same
 * wrapped object. The connection type is a fixed constant, and the linking flag can only be read,
 * returned as 1 or 0.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CInfoViewConnectionInfo;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.IInfoViewConnectionInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ConnectionTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IInfoViewConnectionInfoCOM;

/*
**  The implementation of the IInfoViewConnectionInfo COM interface
*/
public final class CInfoViewConnectionInfoCOMWrapper extends
    CCOMWrapperBase implements IInfoViewConnectionInfoCOM {
    /**
     * Accepts any IConnectionInfo, but the file-name methods cast to IInfoViewConnectionInfo and
     * throw ClassCastException for other types.
     */
    public CInfoViewConnectionInfoCOMWrapper(
        IConnectionInfo object) {
        super(object);
    }

    public CInfoViewConnectionInfoCOMWrapper() {
        super(new CInfoViewConnectionInfo());
    }

    /**
     * Returns the same constant whatever object is wrapped.
     */
    public int get_ConnectionType() {
        return ConnectionTypeCOM.infoViewConnectionCOM;
    }

    public int get_AllowLinking() {
        return ((IConnectionInfo)
            m_Object).getAllowLinking() ? 1 : 0;
    }

    public String get_FileName() {
        return ((IInfoViewConnectionInfo)
            m_Object).getFileName();
    }

    public void put_FileName(String x) {
        ((IInfoViewConnectionInfo)
            m_Object).setFileName(x);
    }

    public String get_UserName() {
        return ((IConnectionInfo)
            m_Object).getUserName();
    }

    public void put_UserName(String x) {
        ((IConnectionInfo)
            m_Object).setUserName(x);
    }

    public String get_Password() {
        return ((IConnectionInfo)
            m_Object).getPassword();
    }

    public void put_Password(String x) {
        ((IConnectionInfo)
            m_Object).setPassword(x);
    }
}
