package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IInfoViewConnectionInfo Java interface class.
 */
public interface IInfoViewConnectionInfo extends IConnectionInfo {

/**
 * Adds a file name to the shared connection info.
 */
public String getFileName();
public void   setFileName(String sValue);

public boolean equals ( Object anObject );

public Object clone();

} // end interface IInfoViewConnectionInfo
