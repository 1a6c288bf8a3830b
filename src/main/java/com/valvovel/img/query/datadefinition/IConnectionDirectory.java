package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IConnectionDirectory Java interface class.
 */
public interface IConnectionDirectory extends IBase {

public String getName();
public void   setName(String sValue);

/* Roots indexed property getter */
public IDirectoryItem getRoots(int index);

/**
 * Replaces the root at Index; addRoot appends a new one.
 */
public void setRoots(int Index, IDirectoryItem Value);

public void addRoot( IDirectoryItem Value );

/**
 * Returns nothing, so callers cannot tell whether the item was a root.
 */
public void removeRoot( IDirectoryItem Value );

/**
 * Exclusive upper bound for the index passed to getRoots.
 */
public int getRootCount();

} // end interface IConnectionDirectory
