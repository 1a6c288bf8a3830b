/*
 * Exposes a directory of connections to COM-style callers by forwarding name, UID and root-list
 * operations to the IConnectionDirectory held in the inherited m_Object. Root items come in as COM
 * wrappers and are unwrapped to their backing directory items before being passed on. Roots read
 * back are passed through NewCOMWrapper and cast to IDirectoryItemCOM.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CConnectionDirectory;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IConnectionDirectoryCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDirectoryItemCOM;

public final class CConnectionDirectoryCOMWrapper extends CCOMWrapperBase implements IConnectionDirectoryCOM {

  public CConnectionDirectoryCOMWrapper(IConnectionDirectory IConnectionDirectory) {
    super(IConnectionDirectory);
  }

  /**
   * Creates a new CConnectionDirectory to wrap when no existing directory is given.
   */
  public CConnectionDirectoryCOMWrapper() {
	super(new CConnectionDirectory());
  }

  public IDirectoryItemCOM get_Roots(int index) {
    IConnectionDirectory directory = (IConnectionDirectory) super.m_Object;
    return (IDirectoryItemCOM)NewCOMWrapper(directory.getRoots(index));
  }

  public void put_Roots(int index, IDirectoryItemCOM root) {
    IConnectionDirectory directory = (IConnectionDirectory) super.m_Object;
    directory.setRoots(index, (IDirectoryItem) ( (ICOMWrapperBase) root).getObject());
  }

  public String get_UID() {
    IConnectionDirectory directory = (IConnectionDirectory) super.m_Object;
    return directory.getUID();
  }

  public void put_UID(String value) {
    IConnectionDirectory directory = (IConnectionDirectory) super.m_Object;
    directory.setUID(value);
  }

  public String get_Name() {
    IConnectionDirectory directory = (IConnectionDirectory) super.m_Object;
    return directory.getName();
  }

  public void put_Name(String value) {
    IConnectionDirectory directory = (IConnectionDirectory) super.m_Object;
    directory.setName(value);
  }

  /**
   * Removal passes the unwrapped root, so the argument must be a wrapper built on ICOMWrapperBase.
   * A null argument throws NullPointerException before the directory is reached.
   */
  public void remove_Root(IDirectoryItemCOM item) {
    IConnectionDirectory rec = (IConnectionDirectory) super.m_Object;
    rec.removeRoot((IDirectoryItem) ( (ICOMWrapperBase) item).getObject());
  }

  public int get_RootCount() {
    IConnectionDirectory rec = (IConnectionDirectory) super.m_Object;
    return rec.getRootCount();
  }

  public void add_Root(IDirectoryItemCOM item) {
    // The root is unwrapped before the directory is fetched. A bad argument therefore fails with
    // ClassCastException or NullPointerException without touching the directory.
    IDirectoryItem temp = (IDirectoryItem) ( (ICOMWrapperBase) item).getObject();
    IConnectionDirectory rec = (IConnectionDirectory) super.m_Object;
    rec.addRoot(temp);
  }

}
