package com.valvovel.img.query.datadefinition;

import java.lang.reflect.Field;

/**
 * A named field identified by qualifier, separator and short name. Equality is on the long name,
 * case-insensitively.
 */
public class CField extends CBaseWithDependencies implements IField {

protected String m_Name;
protected String m_Qualifier;
protected String m_Separator;
protected FieldValueType m_Type;
protected int m_Length;

public CField(){
  m_Name = "";         //field's short name (no separator)
  m_Qualifier = "";    //qualifies the field's short name, may be null
  m_Separator = ".";   //delimiter between qualifier and short name, cannot be null
  m_Type = FieldValueType.stringField; //type of field, i.e. string, float, etc.
  m_Length = 255;      //field's length (meaning depends on field's type)
  }


public CField(String qualifier, String separator, String name, FieldValueType type, int length){
  m_Name = name;         //field's short name (no separator)
  m_Qualifier = qualifier;    //qualifies the field's short name, may be null
  m_Separator = separator;   //delimiter between qualifier and short name, cannot be null
  m_Type = type; //type of field, i.e. string, float, etc.
  m_Length = length;      //field's length (meaning depends on field's type)
  }



public String getName(){
  return m_Name;
  }

public void setName(String name){
  // Everything up to and including the first separator is dropped, so "T.Col" stores "Col". A name
  // holding no separator is kept whole.
  int ofs = name.indexOf(m_Separator);
  String newName;
  if (ofs >= 0)
    newName = name.substring(ofs + 1);
  else
    newName = name;
  m_Name = newName;
  }

public String getQualifier(){
  return m_Qualifier;
  }

public void setQualifier(String qualifier){
  m_Qualifier = qualifier;
  }

public String getSeparator(){
  return m_Separator;
  }

public void setSeparator(String separator){
  m_Separator = separator;
  }

public String getShortName(){
  return m_Name;
  }

/**
 * String.valueOf turns a null qualifier into the text "null", so the long name never throws but
 * reads "null.Col".
 */
public String getLongName(){
  return m_Qualifier + m_Separator + m_Name;
  }

/**
 * Braces wrap the long name, giving "{T.Col}" for qualifier "T" and name "Col".
 */
public String getFormulaForm(){
  return "{" + getLongName() + "}";
  }

public FieldValueType getType(){
  return m_Type;
  }

public void setType(FieldValueType type){
  m_Type = type;
  }

public int getLength(){
  return m_Length;
  }

public void setLength(int length){
  m_Length = length;
  }

public boolean isRecurringField(){
  return false;
  }

@Override
public boolean equals(Object o){
  if (o == this)
    return true;
  if (o instanceof IField){
    IField f = (IField)o;
    String id1 = getLongName();
    String id2 = f.getLongName();
    if (id1.equalsIgnoreCase(id2))
      return true;
    }
  return false;
  }

@Override
protected Object clone(){
  // All copied fields are immutable strings, an enum-like type or an int, so the clone shares them
  // without risk.
  CField fld = (CField)super.clone();
  fld.m_Name = m_Name;
  fld.m_Qualifier = m_Qualifier;
  fld.m_Separator = m_Separator;
  fld.m_Type = m_Type;
  fld.m_Length = m_Length;
  return fld;
  }

@Override
public /*override*/ String toString(){
  return getLongName();
  }

/*CBaseWithDependencies members:*/

public /*override*/ Object getSerializeValue(Field fld){
  // Fields are matched by their declared name. Renaming a member breaks serialization unless the
  // string here is renamed too.
  String fn = fld.getName();
  if (fn.equals("m_Name"))
    return m_Name;
  if (fn.equals("m_Qualifier"))
    return m_Qualifier;
  if (fn.equals("m_Separator"))
    return m_Separator;
  if (fn.equals("m_Type"))
    return m_Type;
  if (fn.equals("m_Length"))
    return new Integer(m_Length);
  return super.getSerializeValue(fld);
  }

public /*override*/ boolean setSerializeValue(Field fld, Object val){
  String fn = fld.getName();
  if (fn.equals("m_Name")){
    m_Name = (String)val;
    return true;
    }
  if (fn.equals("m_Qualifier")){
    m_Qualifier = (String)val;
    return true;
    }
  if (fn.equals("m_Separator")){
    m_Separator = (String)val;
    return true;
    }
  if (fn.equals("m_Type")){
    m_Type = (FieldValueType)val;
    return true;
    }
  if (fn.equals("m_Length")){
    // The value must be an Integer; anything else throws ClassCastException.
    m_Length = ((Integer)val).intValue();
    return true;
    }
  return super.setSerializeValue(fld, val);
  }

}
