package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IDBField Java interface class.
 */
public interface IDBField extends IField {

/**
 * Name of the table this database field belongs to.
 */
public String getTableName();

} // end interface IDBField
