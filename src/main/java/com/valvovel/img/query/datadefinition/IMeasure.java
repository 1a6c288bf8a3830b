/*
 * A named measure backed by a summary field, with create, insert-into and select statement text.
 */
package com.valvovel.img.query.datadefinition;

public interface IMeasure extends IBase {

    // IMeasure public methods.

    String getName();

    void setName(String value);

    ISummaryField getSummaryField();

    void setSummaryField(ISummaryField value);

    String getCreateStatement();

    String getInsertIntoStatement();

    String getSelectStatement();
}
