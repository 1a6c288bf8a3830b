/*
 * Describes a node in a tree of directory items that carries connection details (path, location,
 * user name, password), an item type and two separate child lists: plain children and hierarchy
 * children. Each list has its own leaf flag, fetched flag and its own index-based get, set,
 * insert, add, remove and count methods, so the two trees are read and edited independently of
 * each other.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IDirectoryItem Java interface class.
 */
public interface IDirectoryItem extends IBase {

public String getName();
public void   setName( String sName );

public String getPath();
public void   setPath( String sPath );

public String getLocation();
public void   setLocation( String sLocation );

public String getUserName();
public void   setUserName(String sValue);

public String getPassword();
public void   setPassword(String sValue);

public DirectoryItemType getItemType();
public void              setItemType(DirectoryItemType eValue);

/**
 * The leaf flag is stored apart from the child list, so an item can report being a leaf or not
 * regardless of how many children are currently attached.
 */
public boolean isLeaf();
public void    setLeaf(boolean bValue);

/**
 * Kept separate from isLeaf so the interface can represent an item that is not a leaf but whose
 * children have not yet been fetched.
 */
public boolean getChildrenFetched();
public void    setChildrenFetched(boolean bValue);

/* Child indexed property getter */
public IDirectoryItem getChild(int index);

/**
 * Replaces the child at an existing index, while insertChildAt shifts later children up and
 * addChild appends at the end.
 */
public void setChild(int index, IDirectoryItem iChild);

public void insertChildAt( int iIndex, IDirectoryItem iChild );

public void addChild(IDirectoryItem Value);

/**
 * Two removal forms exist: by reference here and by position in removeChildAt.
 */
public void removeChild(IDirectoryItem pChild);

public void removeChildAt(int iIndex);

public int  getChildCount();

/* IsHierarchyLeaf Property */
public boolean isHierarchyLeaf();
/**
 * The hierarchy list has its own leaf and fetched flags, so a setting on the plain child list says
 * nothing about this one.
 */
public void    setHierarchyLeaf(boolean bValue);

public boolean getHierarchyFetched();
public void    setHierarchyFetched(boolean bValue);

/* HierarchyChild indexed property getter */
public IDirectoryItem getHierarchyChild(int index);

public void setHierarchyChild(int index, IDirectoryItem iChild);

public void insertHierarchyChildAt( int iIndex, IDirectoryItem iChild );

public void addHierarchyChild(IDirectoryItem Value);

public void removeHierarchyChild(IDirectoryItem pChild);

public void removeHierarchyChildAt(int iIndex);

public int  getHierarchyChildCount();

} // end interface IDirectoryItem
