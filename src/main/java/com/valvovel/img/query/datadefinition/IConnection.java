/*
 * Describes a data connection as a directory item that also holds indexed lists of tables and
 * table links, with a flag recording whether that detail has been loaded.
 */
package com.valvovel.img.query.datadefinition;

public interface IConnection extends IDirectoryItem {

    boolean getDetailFetched();

    void setDetailFetched(boolean value);

    int getTableCount();

    ITable getTables(int index);

    void setTables(int index, ITable value);

    void addTable(ITable value);

    boolean removeTable(ITable value);

    void removeAllTables();

    int getTableLinkCount();

    ITableLink getTableLinks(int index);

    void setTableLinks(int index, ITableLink value);

    void addTableLink(ITableLink value);

    boolean removeTableLink(ITableLink value);

    //------ java.lang.Object methods -----

    Object clone();
}
