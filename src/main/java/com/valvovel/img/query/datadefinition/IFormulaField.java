/*
 * A field whose value comes from formula text, with a flag for SQL pass-through, a flag for side
 * effects, and a set of dependency flags covering recurring, summary, running total and print
 * order fields, date-time values, string comparison, default attributes and the current field
 * value. Each flag is a boolean getter paired with its own setter.
 */
package com.valvovel.img.query.datadefinition;

public interface IFormulaField extends IField {

    // IFormulaField public methods.

    String getText();

    void setText(String value);

    boolean getSQLPassThrough();

    void setSQLPassThrough(boolean value);

    boolean getHasSideEffects();

    void setHasSideEffects(boolean value);

    boolean getDependsOnRecurringField();

    void setDependsOnRecurringField(boolean value);

    boolean getDependsOnSummaryField();

    void setDependsOnSummaryField(boolean value);

    boolean getDependsOnRunningTotalField();

    void setDependsOnRunningTotalField(boolean value);

    boolean getDependsOnPrintOrderField();

    void setDependsOnPrintOrderField(boolean value);

    boolean getDependentOnDateTime();

    void setDependentOnDateTime(boolean value);

    boolean getDependentOnStringComparison();

    void setDependentOnStringComparison(boolean value);

    boolean getDependentOnDefaultAttribute();

    void setDependentOnDefaultAttribute(boolean value);

    boolean getDependentOnCurrentFieldValue();

    void setDependentOnCurrentFieldValue(boolean value);

    //------ java.lang.Object methods -----

    Object clone();
}
