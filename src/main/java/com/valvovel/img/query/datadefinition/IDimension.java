/*
 * A named cube dimension holding an indexed list of hierarchies with find-by-name access, a time
 * flag, and create, insert-into and select statement text.
 */
package com.valvovel.img.query.datadefinition;

public interface IDimension extends IBase {

    // IDimension public methods.

    int getHierarchyCount();

    IHierarchy getHierarchy(int index);

    void setHierarchy(int index, IHierarchy value);

    void addHierarchy(IHierarchy value);

    void removeHierarchy(IHierarchy value);

    IHierarchy findHierarchy(String name);

    String getName();

    void setName(String value);

    boolean isTime();

    String getCreateStatement();

    String getInsertIntoStatement();

    String getSelectStatement();
}
