/*
 * Keeps items in insertion order and also lets them be looked up by a key, holding each item in
 * both a Vector and a Hashtable. addElement writes to both and then checks that their sizes still
 * match, so each key must be distinct. elementAt reads by position and get reads by key.
 */
package com.valvovel.img.query.client.linking;

import com.valvovel.img.query.client.ui.helpers.Config;

import java.util.Hashtable;
import java.util.Vector;

// ------------------------------------------------------------------------
public class HashVector
// ------------------------------------------------------------------------
{
	/**
	 * Items in the order they were added; its size is the reported size.
	 */
	Vector m_vector;
	/**
	 * The same items keyed for lookup; it should hold exactly as many entries as m_vector.
	 */
	Hashtable m_hashtable;

	// --------------------------------------------------------------------
	public HashVector()
	// --------------------------------------------------------------------
	{
		m_vector = new Vector();
		m_hashtable = new Hashtable();
	}

	/**
	 * A size of zero or less reaches the Hashtable as 1, while a negative size still makes the
	 * Vector constructor throw IllegalArgumentException.
	 */
	public HashVector(int initialSize)
	{
		m_vector = new Vector(initialSize);
		m_hashtable = new Hashtable(initialSize > 0 ? initialSize : 1);
	}

	// --------------------------------------------------------------------
	public int size()
	// --------------------------------------------------------------------
	{
		return m_vector.size();
	}

	// --------------------------------------------------------------------
	public void addElement(Object item, Object key)
	// --------------------------------------------------------------------
	{
		m_vector.addElement(item);
		// A repeated key replaces the earlier Hashtable entry while the Vector still grows, so the
		// assert below sees the sizes differ. A null key or item makes Hashtable.put throw
		// NullPointerException.
		m_hashtable.put(key, item);
		Config.Assert(m_vector.size() == m_hashtable.size());
	}

	// --------------------------------------------------------------------
	public Object elementAt(int index)
	// --------------------------------------------------------------------
	{
		return m_vector.elementAt(index);
	}

	// --------------------------------------------------------------------
	public Object get(Object key)
	// --------------------------------------------------------------------
	{
		// Returns null for a key that was never added.
		return m_hashtable.get(key);
	}
}

//========================================================================
