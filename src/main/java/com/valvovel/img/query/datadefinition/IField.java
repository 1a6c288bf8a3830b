/*
 * A field with a name, qualifier and separator, read-only short, long and formula forms, a
 * FieldValueType, a length and a recurring flag.
 */
package com.valvovel.img.query.datadefinition;

public interface IField extends IBaseWithDependencies {

    // IField public methods.

    String getName();

    void setName(String value);

    String getQualifier();

    void setQualifier(String value);

    String getSeparator();

    void setSeparator(String value);

    String getShortName();

    String getLongName();

    String getFormulaForm();

    FieldValueType getType();

    void setType(FieldValueType value);

    int getLength();

    void setLength(int value);

    boolean equals(Object obj);

    boolean isRecurringField();
}
