/*
 * Declares, on top of IBaseWithDependencies, a table with a settable alias, name and
 * IConnectionInfo, a long name that has only a getter, and an indexed list of IField entries read
 * by count and index. The list grows only by append and shrinks only by removing a given field,
 * and findField looks an entry up by its name string.
 */
package com.valvovel.img.query.datadefinition;

// module: com.valvovel.img.query.datadefinition; local name: ITable
// -----------------------------------------------------------------
/**
 * The ITable interface represents a table in the definition layer: its alias, name,
 * connection information and fields.
 */
public interface ITable extends com.valvovel.img.query.datadefinition.IBaseWithDependencies {

    public abstract java.lang.String getAlias ();
    public abstract void setAlias (java.lang.String newAlias);

    public abstract java.lang.String getName ();
    public abstract void setName (java.lang.String newName);

    public abstract com.valvovel.img.query.datadefinition.IConnectionInfo getConnectionInfo ();
    public abstract void setConnectionInfo (com.valvovel.img.query.datadefinition.IConnectionInfo newConnectionInfo);

    public abstract java.lang.String getLongName ();

    public abstract int getFieldCount ();
    public abstract com.valvovel.img.query.datadefinition.IField getFields (int idx);
    public abstract void setFields (int idx, com.valvovel.img.query.datadefinition.IField newFields);
    public abstract void addField (com.valvovel.img.query.datadefinition.IField newFields);
    public abstract boolean removeField (com.valvovel.img.query.datadefinition.IField newFields);

    public abstract com.valvovel.img.query.datadefinition.IField findField (java.lang.String fieldName);

    /**
     * Every class inherits equals from Object, so this declaration does not make implementers
     * override it.
     */
    public boolean equals(Object obj);

}
// ITable
