/*
 * Lets a CacheController reference be passed as an out or inout value; _read, _write and _type
 * each delegate to CacheControllerHelper.
 */
package com.valvovel.img.OCCA.OCCAs;

public final class CacheControllerHolder implements org.omg.CORBA.portable.Streamable  {
	public CacheController value;

	public CacheControllerHolder() {
	}

	public CacheControllerHolder(CacheController initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = CacheControllerHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		CacheControllerHelper.write(out,value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return CacheControllerHelper.type();
	}
}
