/*
 * Defines a cube as a named collection of dimensions and measures, each kept in an indexed list
 * with count, get, set, add, remove and find-by-name access. It can be loaded from XML and saved
 * to XML, and produces create, insert-into and select statement text, as its dimensions and
 * measures also do.
 */
package com.valvovel.img.query.datadefinition;

public interface ICubeDefinition extends IBase {

    // ICubeDefinition public methods.

    int getDimensionCount();

    IDimension getDimension(int index);

    void setDimension(int index, IDimension value);

    void addDimension(IDimension value);

    void removeDimension(IDimension value);

    IDimension findDimension(String name);

    int getMeasureCount();

    IMeasure getMeasure(int index);

    void setMeasure(int index, IMeasure value);

    void addMeasure(IMeasure value);

    void removeMeasure(IMeasure value);

    IMeasure findMeasure(String name);

    String getName();

    void setName(String value);

    /**
     * loadFromXML takes a file argument, while saveToXML returns a String rather than writing to a
     * file.
     */
    void loadFromXML(String file);

    String saveToXML();

    String getCreateStatement();

    String getInsertIntoStatement();

    String getSelectStatement();

    //------ java.lang.Object methods -----

    Object clone();
}
