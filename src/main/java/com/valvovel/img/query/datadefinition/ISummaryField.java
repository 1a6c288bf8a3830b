/*
 * Declares a field, extending IField, that pairs a SummaryOperation with the IField it summarizes
 * and with an IGroup, each through a getter and setter. clone is redeclared as public because
 * Object.clone is protected, so a copy can be asked for through the interface type alone.
 */
package com.valvovel.img.query.datadefinition;

// module: com.valvovel.img.query.datadefinition; local name: ISummaryField
// -----------------------------------------------------------------
public interface ISummaryField extends com.valvovel.img.query.datadefinition.IField
{
	
    public abstract com.valvovel.img.query.datadefinition.SummaryOperation getOperation ();
    public abstract void setOperation (com.valvovel.img.query.datadefinition.SummaryOperation summaryOperation);

    public abstract com.valvovel.img.query.datadefinition.IField getSummarizedField ();
    public abstract void setSummarizedField (com.valvovel.img.query.datadefinition.IField newSummarizedField);
    
    public abstract com.valvovel.img.query.datadefinition.IGroup getGroup ();
    public abstract void setGroup (com.valvovel.img.query.datadefinition.IGroup newGroup);

    public abstract java.lang.Object clone ();

}
