/*
 * Exposes a directory tree node to COM callers. It carries an item type, naming, credential and
 * location strings, four boolean flags, and two separate child lists, one for ordinary children
 * and one for hierarchy children. Flags travel as ints and item types as int codes. Child nodes
 * travel as wrappers, built with CCOMWrapperBase.NewCOMWrapper on read and unwrapped through
 * ICOMWrapperBase.getObject on write. Every accessor works on the IDirectoryItem held by the base
 * class, except the UID pair, which goes through the IBase view.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CDirectoryItem;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDirectoryItemCOM;

public final class CDirectoryItemCOMWrapper extends CCOMWrapperBase
        implements IDirectoryItemCOM
{

    /**
     * The item type crosses as its int code, and put_ItemType turns an incoming code back into a
     * type with DirectoryItemType.from_int.
     */
    public int get_ItemType(){
        return ((IDirectoryItem) super.m_Object).getItemType().value();
    }

    public void put_ItemType(int newV){
        ((IDirectoryItem) super.m_Object).setItemType(DirectoryItemType.from_int(newV));
    }

    public String get_Name(){
        return ((IDirectoryItem) super.m_Object).getName();
    }

    public void put_Name(String newV){
        ((IDirectoryItem) super.m_Object).setName(newV);
    }

    public String get_UID(){
        return ((IBase) super.m_Object).getUID();
    }

    public void put_UID(String newV){
        ((IBase) super.m_Object).setUID(newV);
    }

    public String get_UserName(){
        return ((IDirectoryItem) super.m_Object).getUserName();
    }

    public void put_UserName(String newV){
        ((IDirectoryItem) super.m_Object).setUserName(newV);
    }

    /**
     * The password is stored and returned as a plain String, with no change made here.
     */
    public String get_Password(){
        return ((IDirectoryItem) super.m_Object).getPassword();
    }

    public void put_Password(String newV){
        ((IDirectoryItem) super.m_Object).setPassword(newV);
    }

    public String get_Location(){
        return ((IDirectoryItem) super.m_Object).getLocation();
    }

    public void put_Location(String newV){
        ((IDirectoryItem) super.m_Object).setLocation(newV);
    }

    public String get_Path(){
        return ((IDirectoryItem) super.m_Object).getPath();
    }

    public void put_Path(String newV){
        ((IDirectoryItem) super.m_Object).setPath(newV);
    }

    /**
     * Maps true to 1 and false to 0, and the other flag getters below use the same encoding.
     */
    public int get_IsLeaf(){
        return ((IDirectoryItem) super.m_Object).isLeaf()? 1:0 ;
    }

    /**
     * Any nonzero value counts as true, so put_IsLeaf(-1) stores true and get_IsLeaf then reports
     * 1, not -1.
     */
    public void put_IsLeaf(int newV){
        ((IDirectoryItem) super.m_Object).setLeaf(newV != 0);
    }

    public int get_ChildrenFetched(){
        return ((IDirectoryItem) super.m_Object).getChildrenFetched()? 1:0;
    }

    public void put_ChildrenFetched(int newV){
        ((IDirectoryItem) super.m_Object).setChildrenFetched(newV != 0);
    }

    public int get_IsHierarchyLeaf(){
        return ((IDirectoryItem) super.m_Object).isHierarchyLeaf()? 1:0;
    }

    public void put_IsHierarchyLeaf(int newV){
        ((IDirectoryItem) super.m_Object).setHierarchyLeaf(newV != 0);
    }

    public int get_HierarchyFetched(){
        return ((IDirectoryItem) super.m_Object).getHierarchyFetched()? 1:0;
    }

    public void put_HierarchyFetched(int newV){
        ((IDirectoryItem) super.m_Object).setHierarchyFetched(newV != 0);
    }

    /**
     * Counts only the ordinary child list; get_HierarchyChildCount counts hierarchy children
     * separately.
     */
    public int get_ChildCount(){
        return ((IDirectoryItem) super.m_Object).getChildCount();
    }

    public IDirectoryItemCOM get_Child(int index){
        IDirectoryItem obj = ((IDirectoryItem) super.m_Object).getChild(index);
        return (IDirectoryItemCOM)CCOMWrapperBase.NewCOMWrapper(obj);
    }

    /**
     * Each method that takes a child needs a wrapper implementing ICOMWrapperBase around an
     * IDirectoryItem. A null child throws NullPointerException at getObject, and any other object
     * fails a cast.
     */
    public void put_Child(int index, IDirectoryItemCOM child){
        ((IDirectoryItem) super.m_Object).setChild(index, (IDirectoryItem)((ICOMWrapperBase)child).getObject());
    }

    /**
     * Index handling for insert, set and remove is left entirely to the wrapped item, and nothing
     * is checked here.
     */
    public void insertChildAt(int index, IDirectoryItemCOM child){
        ((IDirectoryItem) super.m_Object).insertChildAt(index, (IDirectoryItem)((ICOMWrapperBase)child).getObject());
    }

    public void addChild(IDirectoryItemCOM child){
        ((IDirectoryItem) super.m_Object).addChild((IDirectoryItem)((ICOMWrapperBase)child).getObject());
    }

    public void removeChild(IDirectoryItemCOM child){
        ((IDirectoryItem) super.m_Object).removeChild((IDirectoryItem)((ICOMWrapperBase)child).getObject());
    }

    public void removeChildAt(int index){
        ((IDirectoryItem) super.m_Object).removeChildAt(index);
    }

    /**
     * The hierarchy-child methods mirror the ordinary ones. They call the wrapped item's
     * hierarchy-specific methods and never the ordinary child methods.
     */
    public int get_HierarchyChildCount(){
        return ((IDirectoryItem) super.m_Object).getHierarchyChildCount();
    }

    public IDirectoryItemCOM get_HierarchyChild(int index){
        IDirectoryItem obj = ((IDirectoryItem) super.m_Object).getHierarchyChild(index);
        return (IDirectoryItemCOM)CCOMWrapperBase.NewCOMWrapper(obj);
    }

    public void put_HierarchyChild(int index, IDirectoryItemCOM child){
        ((IDirectoryItem) super.m_Object).setHierarchyChild(index, (IDirectoryItem)((ICOMWrapperBase)child).getObject());
    }

    public void insertHierarchyChildAt(int index, IDirectoryItemCOM child){
        ((IDirectoryItem) super.m_Object).insertHierarchyChildAt(index, (IDirectoryItem)((ICOMWrapperBase)child).getObject());
    }

    public void addHierarchyChild(IDirectoryItemCOM child){
        ((IDirectoryItem) super.m_Object).addHierarchyChild((IDirectoryItem)((ICOMWrapperBase)child).getObject());
    }

    public void removeHierarchyChild(IDirectoryItemCOM child){
        ((IDirectoryItem) super.m_Object).removeHierarchyChild((IDirectoryItem)((ICOMWrapperBase)child).getObject());
    }

    public void removeHierarchyChildAt(int index){
        ((IDirectoryItem) super.m_Object).removeHierarchyChildAt(index);
    }


    public CDirectoryItemCOMWrapper(IDirectoryItem obj)
    {
        super(obj);
    }

    public CDirectoryItemCOMWrapper()
    {
        // The no-argument form creates a fresh CDirectoryItem, so a COM client can build a node
        // and then attach it elsewhere with addChild.
        super(new CDirectoryItem());
    }
}
