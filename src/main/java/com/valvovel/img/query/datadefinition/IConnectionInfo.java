package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IConnectionInfo Java interface class.
 */
public interface IConnectionInfo extends IBase {

public String getUserName();
public void   setUserName(String sValue);

public String getPassword();
public void   setPassword(String sValue);

/**
 * Read-only here; implementations decide whether tables may be linked.
 */
public boolean getAllowLinking();

/**
 * Redeclared so each connection kind defines its own equality.
 */
public boolean equals( Object anObject );

public Object clone();

} // end interface IConnectionInfo
