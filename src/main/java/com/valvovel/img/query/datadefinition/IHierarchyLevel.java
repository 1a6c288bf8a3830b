/*
 * A named hierarchy level bound to one field, with its own int of date hierarchy options.
 */
package com.valvovel.img.query.datadefinition;

public interface IHierarchyLevel extends IBase {

    // IHierarchyLevel public methods.

    String getName();

    void setName(String value);

    IField getField();

    void setField(IField value);

    int getDateHierarchyOptions();

    void setDateHierarchyOptions(int value);
}
