/*
 * Defines a named field with a qualifier, a separator, a value type and a length, and it can track
 * dependencies through its base interface.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IField Java interface class.
 */
public interface IField extends IBaseWithDependencies {

public String getName() ;
public void   setName(String sName); 

public String getQualifier();
public void   setQualifier(String sNewValue) ;

public String getSeparator();
public void   setSeparator(String sNewValue);

/**
 * Short name, long name and formula form have no setters here, so callers can only read them.
 */
public String getShortName();

public String getLongName();

public String getFormulaForm();

public FieldValueType getType();
public void           setType(FieldValueType eValue) ;

public int  getLength();
public void setLength(int Nvalue);

/**
 * Redeclared so field equality is part of the contract. Java then also expects any implementation
 * to keep hashCode consistent with it.
 */
public boolean equals ( Object iField )  ;

} // end interface IField
