/*
 * A named hierarchy holding an ordered list of levels that can be added at the end or at an index
 * and found by name, plus an optional all level with its own name. Date hierarchy options are kept
 * as an int and can also be changed one DateHierarchyOptions value at a time, or tested in either
 * form. It produces create, select and insert-into statement text.
 */
package com.valvovel.img.query.datadefinition;

public interface IHierarchy extends IBase {

    // IHierarchy public methods.

    int getHierarchyLevelCount();

    IHierarchyLevel getHierarchyLevel(int index);

    void setHierarchyLevel(int index, IHierarchyLevel value);

    void addHierarchyLevel(IHierarchyLevel value);

    void addHierarchyLevel(int index, IHierarchyLevel value);

    void removeHierarchyLevel(IHierarchyLevel value);

    IHierarchyLevel findHierarchyLevel(String name);

    String getName();

    void setName(String value);

    boolean isDateTimeHierarchy();

    int getDateHierarchyOptions();

    void setDateHierarchyOptions(int value);

    void addDateHierarchyOptions(DateHierarchyOptions value);

    void removeDateHierarchyOptions(DateHierarchyOptions value);

    boolean dateHierarchyOptionsExists(DateHierarchyOptions value);

    /**
     * The two overloads let a caller test either a DateHierarchyOptions value or a raw int against
     * the stored options.
     */
    boolean dateHierarchyOptionsExists(int value);

    String getCreateStatement();

    /**
     * The dimension name is passed in, since this interface gives a hierarchy no accessor for its
     * dimension.
     */
    String getInsertIntoStatement(String dimensionName);

    String getSelectStatement();

    boolean hasLevelAll();

    void setHasLevelAll(boolean value);

    String getLevelAllName();

    void setLevelAllName(String value);
}
