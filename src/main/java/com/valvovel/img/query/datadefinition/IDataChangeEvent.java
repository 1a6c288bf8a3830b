package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IDataChangeEvent Java interface class.
 */
public interface IDataChangeEvent {

/**
 * Kind of change, read together with the source that raised it.
 */
public DataChangeType getType() ;

public IBase  getSource();

} // end interface IDataChangeEvent
