/*
 * Describes one SQL function by its name, parameter count, prefix, suffix and empty-bracket flag,
 * and exposes a derived SQL form.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the ISQLFunction Java interface class.
 */
public interface ISQLFunction extends IBase {

public String  getName() ;
public void    setName(String sValue);

public int   getParameterCount();
public void  setParameterCount(int eValue) ;

public String getPrefix();
public void   setPrefix( String sValue);

public String getSuffix();
public void   setSuffix( String sValue) ;

/**
 * A boolean setting kept apart from the parameter count, so both can be set independently.
 */
public boolean isEmptyBracket() ;
public void    setEmptyBracket(boolean bValue) ;

/**
 * Read-only, with no setter. It is the only member here that is not a stored property.
 */
public String getSQLForm();

} // end interface ISQLFunction
