package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IQueryConnectionInfo Java interface class.
 */
public interface IQueryConnectionInfo extends IConnectionInfo {

/**
 * A query connection is identified by its file.
 */
public String getFileName();
public void   setFileName(String sValue);

public boolean equals ( Object anObject );

public Object clone();

} // end interface IQueryConnectionInfo
