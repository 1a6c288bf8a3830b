/*
 * A field defined by formula text, built on CField's naming. Its separator marks the kind: "@"
 * normally and "%" when SQL pass-through is on. getShortName puts the separator in front of the
 * name, so with an empty qualifier a field named Total reads as @Total in both short and long
 * form, and as {@Total} in formula form. A set of dependency flags is kept alongside.
 * isRecurringField combines four of those flags, and the rest are only stored and returned.
 */
package com.valvovel.img.query.datadefinition;

public class CFormulaField extends CField implements IFormulaField {

protected String m_Text;
protected boolean m_bSQLPassThrough;
protected boolean m_bHasSideEffects;
protected boolean m_bDependsOnRecurringField;
protected boolean m_bDependsOnSummaryField;
protected boolean m_bDependsOnRunningTotalField;
protected boolean m_bDependsOnPrintOrderField;
protected boolean m_bDependentOnDateTime;
protected boolean m_bDependentOnStringComparison;
protected boolean m_bDependentOnDefaultAttribute;
protected boolean m_bDependentOnCurrentFieldValue;

public CFormulaField(){
	super();
	m_bSQLPassThrough = false;
	m_bHasSideEffects = false;
	m_bDependsOnRecurringField = true;
	m_bDependsOnSummaryField = false;
	m_bDependsOnRunningTotalField = false;
	m_bDependsOnPrintOrderField = false;
	m_bDependentOnDateTime = false;
	m_bDependentOnStringComparison = false;
	m_bDependentOnDefaultAttribute = false;
	m_bDependentOnCurrentFieldValue = false;
	// Set after super() because CField's constructor starts the separator at ".".
	setSeparator("@");
}

public CFormulaField(String name, FieldValueType type, int length, String formulaText){
	// The qualifier is empty, so getLongName yields the separator plus the name. The flags other
	// than recurring keep Java's false default, and the separator stays "@" whatever pass-through
	// would imply.
	super("", "@", name, type, length);
	m_bDependsOnRecurringField = true;
	m_Text = formulaText;
	}

@Override
public String getShortName(){
	/* the short name of a formula keeps its separator as a prefix */
	return m_Separator + m_Name;
}

public String getText(){
  return m_Text;
}

public void setText(String val){
	m_Text = val;
}

public boolean getSQLPassThrough(){
  return m_bSQLPassThrough;
}

public void setSQLPassThrough(boolean val){
	m_bSQLPassThrough = val;
	// Turning the flag on also changes the separator, and with it the long and formula names: {@X}
	// becomes {%X}.
	setSeparator(m_bSQLPassThrough ? "%" : "@");
}

public boolean getHasSideEffects(){
  return m_bHasSideEffects;
}

public void setHasSideEffects(boolean val){
	m_bHasSideEffects = val;
}


public boolean getDependsOnRecurringField(){
  return m_bDependsOnRecurringField;
}


public void setDependsOnRecurringField(boolean val){
	m_bDependsOnRecurringField = val;
}

public boolean getDependsOnSummaryField(){
  return m_bDependsOnSummaryField;
}

public void setDependsOnSummaryField(boolean val){
	m_bDependsOnSummaryField = val;
}

public boolean getDependsOnRunningTotalField(){
  return m_bDependsOnRunningTotalField;
}

public void setDependsOnRunningTotalField(boolean val){
	m_bDependsOnRunningTotalField = val;
}

public boolean getDependsOnPrintOrderField(){
  return m_bDependsOnPrintOrderField;
}

public void setDependsOnPrintOrderField(boolean val){
	m_bDependsOnPrintOrderField = val;
}

public boolean getDependentOnDateTime(){
  return m_bDependentOnDateTime;
}

public void setDependentOnDateTime(boolean val){
	m_bDependentOnDateTime = val;
}

public boolean getDependentOnStringComparison(){
  return m_bDependentOnStringComparison;
}

public void setDependentOnStringComparison(boolean val){
	m_bDependentOnStringComparison = val;
}


public boolean getDependentOnDefaultAttribute(){
  return m_bDependentOnDefaultAttribute;
}

public void setDependentOnDefaultAttribute(boolean val){
	m_bDependentOnDefaultAttribute = val;
}

public boolean getDependentOnCurrentFieldValue(){
  return m_bDependentOnCurrentFieldValue;
}

public void setDependentOnCurrentFieldValue(boolean val){
	m_bDependentOnCurrentFieldValue = val;
}

/*CField override */

public /*override*/ boolean isRecurringField(){
	// With the default flags this holds, since only the recurring dependency starts out true.
	if ( m_bDependsOnRecurringField &&
		 !m_bDependsOnSummaryField &&
   	 	 !m_bDependsOnRunningTotalField &&
		 !m_bDependsOnPrintOrderField )
		return true;
	return false;
}

public /*override*/ Object clone(){
	// Name, qualifier, separator, type and length are copied by CField.clone. This step adds the
	// formula text and the pass-through flag.
	CFormulaField fld = (CFormulaField)super.clone();
	fld.m_Text = m_Text;
	fld.m_bSQLPassThrough = m_bSQLPassThrough;
	return fld;
	}

}
