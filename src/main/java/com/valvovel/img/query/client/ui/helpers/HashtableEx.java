/*
 * Keeps a reverse table from value to key next to the hash table, so getKey answers with one
 * lookup. Put and remove update both tables, and for equal values the reverse table keeps the last
 * key put.
 */
package com.valvovel.img.query.client.ui.helpers;

import java.util.Hashtable;

/**
 * Extended Hashtable that provides a getKey() method to reverse map a value to its key
 */
public class HashtableEx extends Hashtable
{
  public synchronized Object getKey(Object value)
  {
    return m_keys.get(value);
  }

  public synchronized void clean()
  {
    super.clear();
    m_keys.clear();
  }

  public synchronized Object clone() { Config.FatalNYI(); return null; }

  public synchronized Object put(Object key, Object value)
  {
    m_keys.put(value, key);
    Object old = super.put(key, value);
    // Example: put("a",1) then put("a",2) leaves 1 still mapped to "a" in the reverse table, so
    // that stale entry is dropped.
    if (old != null && !old.equals(value) && key.equals(m_keys.get(old)))
      m_keys.remove(old);
    return old;
  }
  
  public synchronized Object remove(Object key)
  {
    Object value = get(key);
    if (value != null)
      m_keys.remove(value);
    return super.remove(key);
  }
  
  //
  // Members
  //
  Hashtable m_keys = new Hashtable();
}
