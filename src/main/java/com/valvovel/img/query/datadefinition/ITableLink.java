/*
 * Declares a link, extending IBase, between a source table and a target table given by name
 * strings, with a TableJoinType and a MultiTableLookupType. Source and target fields sit in two
 * separate indexed lists. Each list has its own count, get, set and append, a removal by field
 * that returns whether it was found, and a removal by position. removeAllFieldLinks is declared
 * apart from both lists.
 */
package com.valvovel.img.query.datadefinition;

// module: com.valvovel.img.query.datadefinition; local name: ITableLink
// -----------------------------------------------------------------
public interface ITableLink extends com.valvovel.img.query.datadefinition.IBase
{

    public abstract java.lang.String getSourceTableName ();
    public abstract void setSourceTableName (java.lang.String newSourceTableName);

    public abstract java.lang.String getTargetTableName ();
    public abstract void setTargetTableName (java.lang.String newTargetTableName);

    public abstract com.valvovel.img.query.datadefinition.TableJoinType getJoinType ();
    public abstract void setJoinType (com.valvovel.img.query.datadefinition.TableJoinType newJoinType);

    public abstract com.valvovel.img.query.datadefinition.MultiTableLookupType getMultiTableLookupType ();
    public abstract void setMultiTableLookupType (com.valvovel.img.query.datadefinition.MultiTableLookupType newMultiTableLookupType);

    /**
     * Apart from removeAllFieldLinks, each list changes only through its own methods, so a caller
     * that relies on source and target fields matching by index has to keep the two lists in step
     * itself.
     */
    public abstract int getSourceFieldCount ();
    public abstract com.valvovel.img.query.datadefinition.IField getSourceFields (int idx);
    public abstract void setSourceFields (int idx, com.valvovel.img.query.datadefinition.IField newSourceFields);
    public abstract void addSourceField (com.valvovel.img.query.datadefinition.IField newSourceFields);
    /**
     * Removal by field returns a boolean, while removeSourceFieldAt takes a position and returns
     * nothing.
     */
    public abstract boolean removeSourceField (com.valvovel.img.query.datadefinition.IField srcField);
    public abstract void removeSourceFieldAt (int idx);

    public abstract int getTargetFieldCount ();
    public abstract com.valvovel.img.query.datadefinition.IField getTargetFields (int idx);
    public abstract void setTargetFields (int idx, com.valvovel.img.query.datadefinition.IField newTargetFields);
    public abstract void addTargetField (com.valvovel.img.query.datadefinition.IField newTargetFields);
    public abstract boolean removeTargetField (com.valvovel.img.query.datadefinition.IField destField);
    public abstract void removeTargetFieldAt (int idx);

    public abstract void removeAllFieldLinks ();

    public abstract java.lang.Object clone ();

}
