package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IFieldRangeOperatorItem Java interface class.
 */
public interface IFieldRangeOperatorItem extends IFieldRangeItem {

/**
 * Operator values used in filter text: the two joiners and the two brackets.
 */
public static final String sm_sAnd = "AND";
public static final String sm_sOr  = "OR";

public static final String sm_sOpenBracket  = "(";
public static final String sm_sCloseBracket = ")";

public String getOperator() ;
public void   setOperator(String sValue);

public Object clone();

} // end interface IFieldRangeOperatorItem
