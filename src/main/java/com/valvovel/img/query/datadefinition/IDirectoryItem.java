/*
 * A node in a browsable directory of data sources, carrying a name, path, location, user name,
 * password and item type. Each node keeps two separate child lists, the plain children and the
 * hierarchy children, and each list has its own leaf flag, fetched flag and index-based insert,
 * set, add and remove operations. Children can be removed either by value or by index, and
 * insertChildAt places an item at a given position while addChild takes no position.
 */
package com.valvovel.img.query.datadefinition;

public interface IDirectoryItem extends IBase {

    String getName();

    void setName(String value);

    String getPath();

    void setPath(String value);

    String getLocation();

    void setLocation(String value);

    String getUserName();

    void setUserName(String value);

    String getPassword();

    void setPassword(String value);

    DirectoryItemType getItemType();

    void setItemType(DirectoryItemType value);

    boolean isLeaf();

    void setLeaf(boolean value);

    boolean getChildrenFetched();

    void setChildrenFetched(boolean value);

    int getChildCount();

    IDirectoryItem getChild(int index);

    void setChild(int index, IDirectoryItem value);

    void insertChildAt(int index, IDirectoryItem value);

    void addChild(IDirectoryItem value);

    void removeChild(IDirectoryItem value);

    void removeChildAt(int index);

    boolean isHierarchyLeaf();

    void setHierarchyLeaf(boolean value);

    boolean getHierarchyFetched();

    void setHierarchyFetched(boolean value);

    int getHierarchyChildCount();

    IDirectoryItem getHierarchyChild(int index);

    void setHierarchyChild(int index, IDirectoryItem value);

    void insertHierarchyChildAt(int index, IDirectoryItem value);

    void addHierarchyChild(IDirectoryItem value);

    void removeHierarchyChild(IDirectoryItem value);

    void removeHierarchyChildAt(int index);

    //------ java.lang.Object methods -----

    Object clone();
}
