/*
 * Describes one selection criterion and renders it as text: a field, an ordered list of values, an
 * operation, and inclusive and within-range flags. computeText picks a pattern for the operation
 * and fills it left to right. In the pattern, %f stands for the field, %1 and %2 for values in
 * order, and [...] for every value not yet placed. computeText() gives formula form, using the
 * field's formula form and each value's computeText(). toString() gives display form, using long
 * names and each value's toString(). An operation must be set before any rendering, and a field
 * before any pattern that holds %f.
 */
package com.valvovel.img.query.datadefinition;

import java.io.Serializable;
import java.util.Vector;

public class CFieldRange extends CBase implements IFieldRange, Serializable {

protected IField m_RangeField;
/**
 * IFieldValue objects, in the order they fill %1, %2 and then the [...] list.
 */
protected Vector m_Values;
protected boolean m_bInclusive;
protected boolean m_bWithinRange;
protected SelectionOperation m_Operation;

/**
 * Leaves the field and operation null, so both must be set before text is computed.
 */
public CFieldRange (){
  m_Values = new Vector();
  m_bInclusive = true;
  m_bWithinRange = true;
  }

public CFieldRange (IField rangeField){
  this();
  m_RangeField = rangeField;
  }

public IField getRangeField(){
  return m_RangeField;
  }

public void setRangeField(IField rangeField){
  m_RangeField = rangeField;
  }

public int getValueCount(){
  return m_Values.size();
  }

public IFieldValue getValues(int i){
  return (IFieldValue)m_Values.elementAt(i);
  }

public void setValues(int i, IFieldValue value){
  m_Values.setElementAt(value, i);
  }

public void addValue(IFieldValue value){
  m_Values.addElement(value);
  }

public boolean removeValue(IFieldValue value)   {
  return m_Values.removeElement(value);
  }

public void clearValues(){
  m_Values.removeAllElements();
  }

public boolean getInclusive(){
  return m_bInclusive;
  }

public void setInclusive(boolean val){
  m_bInclusive = val;
  }

public boolean getSelectWithinRange(){
  return m_bWithinRange;
  }

public void setSelectWithinRange(boolean val){
  m_bWithinRange = val;
  }

public SelectionOperation getOperation(){
  return m_Operation;
  }

public void setOperation(SelectionOperation op){
  m_Operation = op;
  }

   /** Compute the formula text from data
   @return formula text representing this criterion */
public String computeText(){
  return computeText(true, true);
  }

/**
 * Always gives display form. The argument picks long names when true and short names when false.
 */
public String toString(boolean forFormula){
  return computeText(false, forFormula);
  }

/**
 * forFormula picks the field's formula form and native value text. Otherwise fullNames picks the
 * long or short field name. An operation with no case below leaves the pattern null and yields an
 * empty string.
 */
protected String computeText(boolean forFormula, boolean fullNames){
  String txt = "";
  int argStyle = 0;   //native value
  if (forFormula)
    argStyle = 0;
  else
    argStyle = 1;   //fully-resolved (i.e., toString)
  boolean bMultiValue = false;
  // Only a lone multi-valued parameter value switches equal, notEqual, oneOf and notOneOf to the
  // "in %1" patterns, since that one value stands for a whole list.
  if (getValueCount() == 1){
    IFieldValue v = getValues(0);
    if (v instanceof IParameterFieldValue){
      IParameterFieldValue paramValue = (IParameterFieldValue)v;
      bMultiValue = paramValue.isMultiValue();
      }
    }
  String pattern = null;
  switch(m_Operation.value()){
	case SelectionOperation._anyValue:
		// In formula form "any value" places no restriction, so the literal true is returned with
		// no field or value written.
		if (forFormula)
			return "true";
		else
			pattern = "%f is any value";
		break;
	case SelectionOperation._equal:
		if (bMultiValue)
			pattern = "%f in %1";
		else
			pattern = "%f = %1";
		break;
	case SelectionOperation._notEqual:
		if (bMultiValue)
		  pattern = "not (%f in %1)";
		else
		  pattern = "%f <> %1";
		break;
	case SelectionOperation._lessThan:
		if (m_bInclusive)
			pattern = "%f <= %1";
		else 
			pattern = "%f < %1";
		break;
	case SelectionOperation._greaterThan:
		if (m_bInclusive)
			pattern = "%f >= %1";
		else
			pattern = "%f > %1";
		break;
	case SelectionOperation._notLessThan:
		if (m_bInclusive)
			pattern = "%f > %1";
		else
			pattern = "%f >= %1";
		break;
	case SelectionOperation._notGreaterThan:
		if (m_bInclusive)
			pattern = "%f < %1";
		else 
			pattern = "%f <= %1";
		break;
	case SelectionOperation._inRange:
		pattern = "%f in %1 to %2";
		break;
	case SelectionOperation._notInRange:
		pattern = "not (%f in %1 to %2)";
		break;
	case SelectionOperation._oneOf:
		if (bMultiValue)
			pattern = "%f in %1";
		else 
			pattern = "%f in [...]";
	  		break;
	case SelectionOperation._notOneOf:
		if (bMultiValue)
		  pattern = "not (%f in %1)";
		else
		  pattern = "not (%f in [...])";
		break;
	case SelectionOperation._inPeriod:
		// Period operations always write their value fully resolved, even in formula form.
		pattern = "%f in %1";
		argStyle = 1;   //fully-resolved (i.e. toString)
		break;
	case SelectionOperation._notInPeriod:
		pattern = "not (%f in %1)";
		argStyle = 1;   //fully-resolved (i.e. toString)
		break;
	case SelectionOperation._isTrue:
	  pattern = "%f";
	  break;
	case SelectionOperation._isFalse:
		pattern = "not (%f)";
		break;
	case SelectionOperation._like:
		pattern = "%f like %1";
		break;
	case SelectionOperation._notLike:
		pattern = "not (%f like %1)";
		break;
	case SelectionOperation._likeOneOf:
		pattern = "%f like [...]";
		break;
	case SelectionOperation._notLikeOneOf:
		pattern = "not (%f like [...])";
		break;
	case SelectionOperation._startWith:
		pattern = "%f startswith %1";
		break;
	case SelectionOperation._notStartWith:
		pattern = "not (%f startswith %1)";
		break;
	case SelectionOperation._startWithOneOf:
		pattern = "%f startswith [...]";
		break;
	case SelectionOperation._notStartWithOneOf:
		pattern = "not (%f startswith [...])";
		break;
	case SelectionOperation._formula:
		pattern = "%1";
		break;
	}
	// Example: _inRange with values a and b in formula form. Nothing precedes %f, so the field's
	// formula form is written first, leaving " in %1 to %2". The loop then adds " in ", a's text,
	// " to " and b's text, and no pattern text is left over.
	if (pattern != null){
	int ofs, ofs1;
	ofs = pattern.indexOf("%f");
	if (ofs >= 0){
	  ofs1 = pattern.indexOf("%f");
	  if (ofs1 > 0)
	    txt = pattern.substring(0, ofs1);
	  pattern = pattern.substring(ofs1 + 2);
	  if (forFormula)
	    txt = txt + m_RangeField.getFormulaForm();
	  else if (fullNames)
	    txt = txt + m_RangeField.getLongName();
	  else
	    txt = txt + m_RangeField.getShortName();
	  }
	int i;
	// The loop ends when the pattern has no %i left or the values run out. With no values it never runs, and i stays 0.
	for (i = 0; i < getValueCount(); i++){
	  StringBuffer arg = new StringBuffer(5);
	  arg.append("%");
	  arg.append(i + 1);
	  ofs = pattern.indexOf(arg.toString());
	  if (ofs < 0)
	    break;
	  if (ofs > 0)
	    txt = txt + pattern.substring(0, ofs);
	  pattern = pattern.substring(ofs + arg.length());
	  if (argStyle == 0) //native value
	    txt = txt + getValues(i).computeText();
	  else //fully-resolved (i.e., toString)
	    txt = txt + getValues(i);
	  }
	/* Whatever remains of a fixed-format pattern should be trailer,
	  and it's sometimes dependent on the total number of values: */
	ofs = pattern.indexOf("...");
	// Example: _oneOf with values x, y and z and no multi-value parameter. The loop finds no %1
	// and leaves i at 0. " in [" is written, then x, ", y" and ", z", and the trailing "]" is
	// appended last, giving "F in [x, y, z]". The check i > 0 puts a comma before the first listed
	// value only when earlier values were placed through %n.
	if (ofs >= 0){
	  if (ofs > 0)
	    txt = txt + pattern.substring(0, ofs);
	  pattern = pattern.substring(ofs + 3);
	  //append all values not yet resolved as %1..%n:
	  int n1 = getValueCount();
	  for (; i < n1; i++){
	    if (i > 0)
	      txt = txt + ", ";
	    if (argStyle == 0) //native value
	      txt = txt + getValues(i).computeText();
	    else //fully-resolved (i.e., toString)
	      txt = txt + getValues(i);
	    }
	  }
	txt = txt + pattern;
	}

  return txt;
  }

public String toString(){
  return computeText(false, true);
  }

/**
 * Ranges match when the fields are equal, both operations are set with the same value, and the
 * values are equal position by position. A null field never matches, and the inclusive and
 * within-range flags are not compared.
 */
public boolean equals(Object o){
  if (this == o)
    return true;
  if (o instanceof IFieldRange){
    IFieldRange r = (IFieldRange)o;
    IField f1 = getRangeField();
    SelectionOperation op1 = getOperation();
    SelectionOperation op2 = r.getOperation();
    int i, n = getValueCount();
    if (f1 != null && f1.equals(r.getRangeField()) && op1 != null && op2 != null && op1.value() == op2.value() && n == r.getValueCount()){
	  for (i = 0; i < n; i++){
		IFieldValue v1 = getValues(i);
		if (!v1.equals(r.getValues(i)))
		  return false;
	    }
	  return true;
	  }
	}
  return false;
  }

public Object clone(){
  CFieldRange r = (CFieldRange)super.clone();
  r.m_RangeField = m_RangeField;
  // The copy gets a new Vector holding the same value objects, while the field and operation are
  // shared references.
  r.m_Values = (Vector)m_Values.clone();
  r.m_bInclusive = m_bInclusive;
  r.m_bWithinRange = m_bWithinRange;
  r.m_Operation = m_Operation;
  return r;
  }

}
