/*
 * Result of a compound request: beside source, result code, error message and an object, it
 * records a failed request index, a list of detail results and a link to a previous result. The
 * detail list has a count, indexed get/put and add/remove, and the previous-result link lets
 * results form a chain.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ICompoundResultInfoCOM extends IResultInfoCOM
{
	public final static _Guid iid = new _Guid(0x7adf4380,(short)0x226f,(short)0x11d2,(byte)0xbc,(byte)0x66,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xc8,(byte)0x46,(byte)0x8);

	public abstract  String get_Source();
	public abstract  void put_Source(String bstrValue);
	public abstract  int get_ResultCode();
	public abstract  void put_ResultCode(int lValue);
	public abstract  String get_ErrorMsg();
	public abstract  void put_ErrorMsg(String bstrValue);
	public abstract  IUnknown get_Object();
	public abstract  void put_Object(com.ms.com.IUnknown theValue);
	/**
	 * Refers to the failing entry by its index rather than by object.
	 */
	public abstract  int get_FailedRequestIndex();
	public abstract  void put_FailedRequestIndex(int lValue);
	public abstract  int get_DetailResultCount();
	public abstract  IResultInfoCOM get_DetailResults(int index);
	public abstract  void put_DetailResults(int index,IResultInfoCOM rhs);
	public abstract  IResultInfoCOM get_PreviousResult();
	public abstract  void put_PreviousResult(IResultInfoCOM rhs);
	public abstract  void addDetailResult(IResultInfoCOM value);
	public abstract  void removeDetailResult(IResultInfoCOM value);
}
