/*
 * Exposes a local connection description through ILocalConnectionInfoCOM by forwarding each
 * property to the wrapped connection object. The local-only properties cast m_Object to
 * ILocalConnectionInfo, while the credential and linking properties cast only to IConnectionInfo.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CLocalConnectionInfo;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.ILocalConnectionInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ConnectionTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ILocalConnectionInfoCOM;

/**
 *
 * The Class CLocalConnectionInfoCOMWrapper is a class that provides a "COM"
 * wrapper on top of the internal java object ILocalConnectionInfo.
 *
 */

public final class CLocalConnectionInfoCOMWrapper extends
        CCOMWrapperBase implements ILocalConnectionInfoCOM {
    /**
     * Constructor
     *
     * @param pcEmbeddedObject
     *            the pcEmbeddedObject to set
     */
    public CLocalConnectionInfoCOMWrapper(IConnectionInfo pcEmbeddedObject) {
        // The parameter is typed IConnectionInfo, but get_DLLName, put_DLLName, get_FileName and
        // put_FileName cast to ILocalConnectionInfo. If the object passed in lacks that interface,
        // those calls throw ClassCastException.
        super(pcEmbeddedObject);
    }

    public CLocalConnectionInfoCOMWrapper () {
        super(new CLocalConnectionInfo());
    }

    public String get_DLLName() {
        return ((ILocalConnectionInfo) m_Object).getDLLName();
    }

    public void put_DLLName(String szDLLName) {
        ((ILocalConnectionInfo) m_Object).setDLLName(szDLLName);
    }

    /**
     * Returns the local connection constant without consulting the wrapped object, so the reported
     * type stays fixed whatever object was passed in.
     */
    public int get_ConnectionType() {
        return ConnectionTypeCOM.localConnectionCOM;
    }

    public String get_FileName() {
        return ((ILocalConnectionInfo) m_Object).getFileName();
    }

    public void put_FileName(String szFileName) {
        ((ILocalConnectionInfo) m_Object).setFileName(szFileName);
    }

    public String get_Password() {
        return ((IConnectionInfo) m_Object).getPassword();
    }

    public void put_Password(String szPassword) {
        ((IConnectionInfo) m_Object).setPassword(szPassword);
    }

    public String get_UserName() {
        return ((IConnectionInfo) m_Object).getUserName();
    }

    public void put_UserName(String szUserName) {
        ((IConnectionInfo) m_Object).setUserName(szUserName);
    }

    /**
     * Maps true to 1 and false to 0. There is no put_AllowLinking here, so this property is
     * read-only through the wrapper.
     */
    public int get_AllowLinking() {
        return ((IConnectionInfo) m_Object).getAllowLinking() ? 1 : 0;
    }


}
