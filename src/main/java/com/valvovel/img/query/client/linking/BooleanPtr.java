/*
 * Mutable boolean holder, letting getFieldYOffset report clamping through its argument.
 */
package com.valvovel.img.query.client.linking;

public class BooleanPtr {
  public BooleanPtr() {
	this(false);
  }

  public BooleanPtr(boolean b) {
	this.m_value = b;
  }

  public boolean get() {
	return m_value;
  }

  public void set(boolean value) {
	this.m_value = value;
  }

  boolean m_value;
}
