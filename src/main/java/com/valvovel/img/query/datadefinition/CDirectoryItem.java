/*
 * A node in a directory tree that records an item's name, path, location, type and credentials,
 * and keeps two child lists: regular children and hierarchy children. Each list has its own leaf
 * and fetched flags, which callers set; the class never ties them to list contents. The lists are
 * created on the first add or insert, and counts read 0 before that. Get, set and remove need the
 * list to exist.
 */
package com.valvovel.img.query.datadefinition;

public class CDirectoryItem extends CBase implements com.valvovel.img.query.datadefinition.IDirectoryItem {

	protected String m_sName;
	protected String m_sPath;
	protected String m_sLocation;	
	protected DirectoryItemType m_dirItemType;	
	protected String m_sUserName;
	protected String m_sPassword;

	protected boolean m_bIsLeaf;
	protected boolean m_bChildrenFetched;
	/**
	 * Null until the first addChild or insertChildAt.
	 */
	protected java.util.Vector m_vtrChildren;		// IDirectoryItem

	protected boolean m_bIsHierarchyLeaf;
	protected boolean m_bHierarchyFetched;	
	protected java.util.Vector m_vtrHierarchyChildren;		// IDirectoryItem
	
	public CDirectoryItem() {
		
		// A new item is a leaf with nothing fetched and type UNKNOWN; no child lists exist yet.
		m_dirItemType = DirectoryItemType.UNKNOWN;
		m_bIsLeaf = true;
		m_bChildrenFetched = false;
		m_bIsHierarchyLeaf = true;
		m_bHierarchyFetched = false;
	}

	public String getName() {
		return m_sName;
	}
	public void setName(String sName) {
		m_sName = sName;
	}

	public String getPath() {
		return m_sPath;
	}
	public void setPath(String sPath) {
		m_sPath = sPath;
	}
	
	public String getLocation() {
		return m_sLocation;
	}
	public void setLocation(String sLocation) {
		m_sLocation = sLocation;
	}

	public DirectoryItemType getItemType() {
		return m_dirItemType;
	}
	public void setItemType(DirectoryItemType type) {
		m_dirItemType = type;
	}

	public String getUserName() {
		return m_sUserName;
	}
	public void setUserName(String sUserName) {
		m_sUserName = sUserName;
	}

	public String getPassword() {
		return m_sPassword;
	}
	public void setPassword(String sPassword) {
		m_sPassword = sPassword;
	}

	public boolean isLeaf() {
		return m_bIsLeaf;
	}
	public void setLeaf(boolean bValue) {
		m_bIsLeaf = bValue;
	}

	public boolean getChildrenFetched() {
		return m_bChildrenFetched;
	}
	public void setChildrenFetched(boolean bValue) {
		m_bChildrenFetched = bValue;
	}

	public int getChildCount() {
		if(m_vtrChildren!=null)
			return m_vtrChildren.size();
		else
			return 0;
	}
	public IDirectoryItem getChild(int nIndex) {
		// Throws NullPointerException before any child is added, and otherwise needs an index in
		// 0..count-1.
		return (IDirectoryItem) m_vtrChildren.elementAt(nIndex);
	}
	public void setChild(int nIndex, IDirectoryItem item) {
		m_vtrChildren.setElementAt(item, nIndex);
	}
	public void insertChildAt(int nIndex, IDirectoryItem item) 
	{
		if( m_vtrChildren==null)
			m_vtrChildren = new java.util.Vector();
		// Out-of-range indexes append instead of throwing: with 3 children, index 7 or -1 adds at
		// position 3.
		if(nIndex<0||nIndex>m_vtrChildren.size()) {
			addChild(item);
			return;
		}
		// Later children shift up one place.
		m_vtrChildren.insertElementAt(item, nIndex);
	}
	public void addChild(IDirectoryItem item) 
	{
		if( m_vtrChildren==null)
			m_vtrChildren = new java.util.Vector();
		m_vtrChildren.addElement(item);
	}
	public void removeChild(IDirectoryItem item) {
		// Removes the first equal child only; throws NullPointerException if the list was never
		// created.
		m_vtrChildren.removeElement(item);
	}
	public void removeChildAt(int nIndex) {
		m_vtrChildren.removeElementAt(nIndex);
	}

	public boolean isHierarchyLeaf() {
		return m_bIsHierarchyLeaf;
	}
	public void setHierarchyLeaf(boolean bValue) {
		m_bIsHierarchyLeaf = bValue;
	}

	public boolean getHierarchyFetched() {
		return m_bHierarchyFetched;
	}
	public void setHierarchyFetched(boolean bValue) {
		m_bHierarchyFetched = bValue;
	}

	public int getHierarchyChildCount() {
		if(m_vtrHierarchyChildren!=null)
			return m_vtrHierarchyChildren.size();
		else
			return 0;
	}
	public IDirectoryItem getHierarchyChild(int nIndex) 
	{
		return (IDirectoryItem) m_vtrHierarchyChildren.elementAt(nIndex);
	}
	public void setHierarchyChild(int nIndex, IDirectoryItem item) {
		m_vtrHierarchyChildren.setElementAt(item, nIndex);
	}
	public void insertHierarchyChildAt(int nIndex, IDirectoryItem item) 
	{
		if( m_vtrHierarchyChildren==null)
			m_vtrHierarchyChildren = new java.util.Vector();
		// Same rule as insertChildAt: an index below 0 or past the end appends.
		if(nIndex<0||nIndex>m_vtrHierarchyChildren.size()) {
			addHierarchyChild(item);
			return;
		}
		m_vtrHierarchyChildren.insertElementAt(item, nIndex);
	}
	public void addHierarchyChild(IDirectoryItem item) 
	{
		if( m_vtrHierarchyChildren==null)
			m_vtrHierarchyChildren = new java.util.Vector();
		m_vtrHierarchyChildren.addElement(item);
	}
	public void removeHierarchyChild(IDirectoryItem item) {
		m_vtrHierarchyChildren.removeElement(item);
	}
	public void removeHierarchyChildAt(int nIndex) {
		m_vtrHierarchyChildren.removeElementAt(nIndex);
	}

	public Object clone() {
		CDirectoryItem item = (CDirectoryItem)super.clone();
		item.m_sName = m_sName;
		item.m_sPath = m_sPath;
		item.m_sLocation = m_sLocation;
		item.m_dirItemType = m_dirItemType;
		item.m_sUserName = m_sUserName;
		item.m_sPassword = m_sPassword;
		
		item.m_bIsLeaf = m_bIsLeaf;
		item.m_bChildrenFetched = m_bChildrenFetched;
		// Assigns the same Vector, not a copy, so a child added through the clone also appears in
		// the original; the hierarchy list is shared the same way.
		item.m_vtrChildren = m_vtrChildren;
		
		item.m_bIsHierarchyLeaf = m_bIsHierarchyLeaf;
		item.m_bHierarchyFetched = m_bHierarchyFetched;
		item.m_vtrHierarchyChildren = m_vtrHierarchyChildren;

		return item;
	}
}
