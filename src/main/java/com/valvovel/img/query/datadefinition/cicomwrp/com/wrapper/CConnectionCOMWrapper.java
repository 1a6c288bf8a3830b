/*
 * Presents a connection to COM-style callers as both a directory item and a connection, delegating
 * every call to the object held in the inherited m_Object. Each method casts that object to
 * whichever of IBase, IDirectoryItem or IConnection declares the member it needs, so any missing
 * interface surfaces as a ClassCastException on that call. Two child lists are kept apart, plain
 * children and hierarchy children, each with its own add, insert, remove, count and indexed
 * access. Tables and table links form two further lists. Booleans cross the boundary as ints, and
 * objects passed in or out are unwrapped or rewrapped.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CConnection;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IConnectionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDirectoryItemCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ITableCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ITableLinkCOM;

public final class CConnectionCOMWrapper extends CCOMWrapperBase implements IDirectoryItemCOM, IConnectionCOM {

  /**
   * Passes the child at index through NewCOMWrapper and casts the result to IDirectoryItemCOM. The
   * index is handed on unchanged, so range handling is whatever the backing item does.
   */
  public IDirectoryItemCOM get_Child(int index) {
    IDirectoryItem back = (IDirectoryItem) super.m_Object;
    return (IDirectoryItemCOM)NewCOMWrapper(back.getChild(index));
  }

  public void put_Child(int index, IDirectoryItemCOM value) {
    IDirectoryItem back = (IDirectoryItem) super.m_Object;
    // The value is unwrapped by casting it to ICOMWrapperBase and calling getObject. A COM value
    // not built on that base throws ClassCastException, and null throws NullPointerException.
    // Every method below that accepts a COM object uses the same unwrapping pattern.
    back.setChild(index, (IDirectoryItem) ( (ICOMWrapperBase) value).getObject());
  }

  public String get_Location() {
    IDirectoryItem back = (IDirectoryItem) super.m_Object;
    return back.getLocation();
  }

  public void removeHierarchyChild(IDirectoryItemCOM directoryItem) {
    IDirectoryItem back = (IDirectoryItem) super.m_Object;
    back.removeHierarchyChild((IDirectoryItem) ( (ICOMWrapperBase) directoryItem).getObject());
  }

  public String get_UserName() {
    IDirectoryItem back = (IDirectoryItem) super.m_Object;
    return back.getUserName();
  }

  public void put_Location(String value) {
    IDirectoryItem back = (IDirectoryItem) super.m_Object;
    back.setLocation(value);
  }

  public int get_DetailFetched() {
    IConnection connection = (IConnection) super.m_Object;
    // Returns 1 for true and 0 for false, the integer form of a boolean used throughout this
    // wrapper.
    return connection.getDetailFetched() ? 1 : 0;
  }

  public void put_DetailFetched(int value) {
    IConnection connection = (IConnection) super.m_Object;
    // Any nonzero value means true, so 1, -1 and 2 all set the flag and only 0 clears it. The
    // other put_ flag setters follow the same rule.
    connection.setDetailFetched(value != 0);
  }

  public int get_ItemType() {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    DirectoryItemType itemType = directoryItem.getItemType();
    // The enum is reported as its value() number, and put_ItemType maps a number back with
    // from_int, so the two must agree on the numbering.
    return itemType.value();
  }

  public void put_ItemType(int value) {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    directoryItem.setItemType(DirectoryItemType.from_int(value));
  }

  public int get_ChildCount() {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    return directoryItem.getChildCount();
  }

  public void removeChildAt(int index) {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    directoryItem.removeChildAt(index);
  }

  public String get_Path() {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    return directoryItem.getPath();
  }

  public void put_Path(String value) {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    directoryItem.setPath(value);
  }

  /**
   * Hands the backing ITable to the connection, not the COM wrapper that was passed in.
   */
  public void addTable(ITableCOM iTable) {
    IConnection directoryItem = (IConnection) super.m_Object;
    directoryItem.addTable((ITable) ( (ICOMWrapperBase) iTable).getObject());
  }

  public void addChild(IDirectoryItemCOM directoryItem) {
    IDirectoryItem base = (IDirectoryItem) super.m_Object;
    base.addChild((IDirectoryItem) ( (ICOMWrapperBase) directoryItem).getObject());
  }

  public String get_UID() {
    IBase base = (IBase) super.m_Object;
    return base.getUID();
  }

  public void put_UID(String value) {
    IBase base = (IBase) super.m_Object;
    base.setUID(value);
  }

  public String get_Name() {
    IDirectoryItem base = (IDirectoryItem) super.m_Object;
    return base.getName();
  }

  public void put_Name(String value) {
    IDirectoryItem base = (IDirectoryItem) super.m_Object;
    base.setName(value);
  }

  public ITableCOM get_Tables(int index) {
    IConnection connection = (IConnection) super.m_Object;
    return (ITableCOM)NewCOMWrapper(connection.getTables(index));
  }

  public void put_Tables(int index, ITableCOM value) {
    IConnection connection = (IConnection) super.m_Object;
    connection.setTables(index, (ITable) ( (ICOMWrapperBase) value).getObject());
  }

  public int get_HierarchyFetched() {
    IDirectoryItem connection = (IDirectoryItem) super.m_Object;
    // The hierarchy and leaf flags come from the directory-item side of the wrapped object, not
    // the connection side.
    return connection.getHierarchyFetched() ? 1 : 0;
  }

  public void put_HierarchyFetched(int value) {
    IDirectoryItem connection = (IDirectoryItem) super.m_Object;
    connection.setHierarchyFetched(value != 0);
  }

  public int get_IsLeaf() {
    IDirectoryItem connection = (IDirectoryItem) super.m_Object;
    return connection.isLeaf() ? 1 : 0;
  }

  public void put_IsLeaf(int value) {
    IDirectoryItem connection = (IDirectoryItem) super.m_Object;
    connection.setLeaf(value != 0);
  }

  /**
   * Reads from the hierarchy child list, which is separate from the plain child list used by
   * get_Child.
   */
  public IDirectoryItemCOM get_HierarchyChild(int index) {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    return (IDirectoryItemCOM)NewCOMWrapper(directoryItem.getHierarchyChild(index));
  }

  public void put_HierarchyChild(int index, IDirectoryItemCOM value) {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    directoryItem.setHierarchyChild(index, (IDirectoryItem) ( (ICOMWrapperBase) value).getObject());
  }

  /**
   * Forwards the index and the unwrapped child to insertChildAt on the plain child list.
   * insertHierarchyChildAt does the same for the hierarchy list.
   */
  public void insertChildAt(int index, IDirectoryItemCOM child) {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    directoryItem.insertChildAt(index, (IDirectoryItem) ( (ICOMWrapperBase) child).getObject());
  }

  public int get_TableLinkCount() {
    IConnection directoryItem = (IConnection) super.m_Object;
    return directoryItem.getTableLinkCount();
  }

  public int get_HierarchyChildCount() {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    return directoryItem.getHierarchyChildCount();
  }

  public void removeHierarchyChildAt(int index) {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    directoryItem.removeHierarchyChildAt(index);
  }

  public int get_TableCount() {
    IConnection connection = (IConnection) super.m_Object;
    return connection.getTableCount();
  }

  /**
   * Accepts any IConnection, but the directory-item and IBase members still cast the same object
   * to those interfaces on each call.
   */
  public CConnectionCOMWrapper(IConnection base) {
    super(base);
  }

  /**
   * Starts from a new CConnection for callers that create a connection through COM without an
   * existing object.
   */
  public CConnectionCOMWrapper() {
	super(new CConnection());
  }

  public void removeTable(ITableCOM table) {
    IConnection connection = (IConnection) super.m_Object;
    connection.removeTable((ITable) ((ICOMWrapperBase)table).getObject());
  }

  /**
   * Password and user name are read and written through the directory-item interface, not through
   * IConnection.
   */
  public String get_Password() {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    return directoryItem.getPassword();
  }

  public void put_Password(String value) {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    directoryItem.setPassword(value);
  }

  /**
   * Removal is by the unwrapped backing object, and how a match is found is left to the item's
   * removeChild.
   */
  public void removeChild(IDirectoryItemCOM directoryItem) {
    IDirectoryItem base = (IDirectoryItem) super.m_Object;
    base.removeChild((IDirectoryItem) ( (ICOMWrapperBase) directoryItem).getObject());
  }

  public void addHierarchyChild(IDirectoryItemCOM directoryItem) {
    IDirectoryItem backObject = (IDirectoryItem) super.m_Object;
    backObject.addHierarchyChild((IDirectoryItem) ( (ICOMWrapperBase) directoryItem).getObject());
  }

  public int get_ChildrenFetched() {
    IDirectoryItem connection = (IDirectoryItem) super.m_Object;
    return connection.getChildrenFetched() ? 1 : 0;
  }

  public void put_ChildrenFetched(int value) {
    IDirectoryItem connection = (IDirectoryItem) super.m_Object;
    connection.setChildrenFetched(value != 0);
  }

  /**
   * Table links are removed by their backing ITableLink, using the same unwrapping as tables.
   */
  public void removeTableLink(ITableLinkCOM tableLink) {
    IConnection back = (IConnection) super.m_Object;
    back.removeTableLink((ITableLink) ((ICOMWrapperBase)tableLink).getObject());
  }

  public int get_IsHierarchyLeaf() {
    IDirectoryItem connection = (IDirectoryItem) super.m_Object;
    return connection.isHierarchyLeaf() ? 1 : 0;
  }

  public void put_IsHierarchyLeaf(int value) {
    IDirectoryItem connection = (IDirectoryItem) super.m_Object;
    connection.setHierarchyLeaf(value != 0);
  }

  /**
   * Table links are indexed in their own list, so this index does not line up with get_Tables.
   */
  public ITableLinkCOM get_TableLinks(int index) {
    IConnection back = (IConnection) super.m_Object;
    return (ITableLinkCOM)NewCOMWrapper(back.getTableLinks(index));
  }

  public void put_TableLinks(int index, ITableLinkCOM value) {
    IConnection back = (IConnection) super.m_Object;
    back.setTableLinks(index, (ITableLink) ( (ICOMWrapperBase) value).getObject());
  }

  /**
   * Same as insertChildAt, but the target is the hierarchy child list.
   */
  public void insertHierarchyChildAt(int index, IDirectoryItemCOM child) {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    directoryItem.insertHierarchyChildAt(index, (IDirectoryItem) ( (ICOMWrapperBase) child).getObject());
  }

  public void addTableLink(ITableLinkCOM linkCOM) {
    IConnection back = (IConnection) super.m_Object;
    back.addTableLink((ITableLink) ((ICOMWrapperBase)linkCOM).getObject());
  }

  public void put_UserName(String value) {
    IDirectoryItem directoryItem = (IDirectoryItem) super.m_Object;
    directoryItem.setUserName(value);
  }
}
