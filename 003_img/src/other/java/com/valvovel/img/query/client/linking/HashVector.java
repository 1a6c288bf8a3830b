/*
 * Keeps objects both in insertion order, read by position, and under a key, read by lookup.
 */
package com.valvovel.img.query.client.linking;

import java.util.Hashtable;
import java.util.Vector;

public class HashVector {
  public HashVector() {
	m_vector = new Vector();
	m_hashtable = new Hashtable();
  }

  public HashVector(int initialCapacity) {
	m_vector = new Vector(initialCapacity);
	// Zero is raised to 1 for the Hashtable; a negative capacity is rejected by the Vector first.
	m_hashtable = new Hashtable(initialCapacity > 0 ? initialCapacity : 1);
  }

  public int size() {
	return m_vector.size();
  }

  public void addElement(Object obj, Object hashKey) {
	m_vector.addElement(obj);
	// A repeated key keeps both objects in the vector while the lookup returns only the latest.
	m_hashtable.put(hashKey, obj);
  }
  
  public Object elementAt(int i) {
	return m_vector.elementAt(i);
  }

  public Object get(Object key) {
	return m_hashtable.get(key);
  }

  Vector m_vector;
  Hashtable m_hashtable;
}
