/*
 * A named data document with a file name, a database, a data definition and an int of option flags
 * that can be set whole or changed one option at a time through addOption and removeOption.
 */
package com.valvovel.img.query.datadefinition;

public interface IDataDocument extends IBase {

    String getName();

    void setName(String value);

    String getFileName();

    void setFileName(String value);

    IDatabase getDatabase();

    void setDatabase(IDatabase value);

    IDataDefinition getDataDefinition();

    void setDataDefinition(IDataDefinition value);

    int getOptions();

    void setOptions(int value);

    void addOption(int value);

    void removeOption(int value);
}
