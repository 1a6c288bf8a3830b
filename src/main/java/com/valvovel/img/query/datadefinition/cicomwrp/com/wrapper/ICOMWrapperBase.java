package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

/**
 * A COM wrapper: the Java object it exposes to COM can be had back from it.
 */
public interface ICOMWrapperBase
{
	public Object getObject();
}
