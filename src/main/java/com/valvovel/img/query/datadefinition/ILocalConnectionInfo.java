package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the ILocalConnectionInfo Java interface class.
 */
public interface ILocalConnectionInfo extends IConnectionInfo {

/**
 * A local connection names both a DLL and a file.
 */
public String getDLLName();
public void   setDLLName(String sValue);

public String getFileName();
public void   setFileName(String sValue);

public boolean equals ( Object anObject );

public Object clone();

} // end interface ILocalConnectionInfo
