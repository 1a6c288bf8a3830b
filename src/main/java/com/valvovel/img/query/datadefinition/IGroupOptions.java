package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IGroupOptions Java interface class.
 */
public interface IGroupOptions extends IBase {

/**
 * The option is a plain int; its meaning depends on the implementation.
 */
public int  getOption();
public void setOption(int eValue);

public Object clone();

} // end interface IGroupOptions
