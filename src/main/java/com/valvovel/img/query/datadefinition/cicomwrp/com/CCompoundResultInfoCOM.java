/*
 * Wraps a native COM result that holds a result code, an error message, a source string, an
 * attached IUnknown object and an int FailedRequestIndex. It also holds a list of detail results,
 * each an IResultInfoCOM.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CCompoundResultInfoCOM implements IUnknown, NoAutoScripting, ICompoundResultInfoCOM
{
    public CCompoundResultInfoCOM()
    {
    }

    public native String get_Source();

    public native void put_Object(IUnknown object);

    /**
     * Detail results are added and removed by reference and read or replaced by index, and
     * get_DetailResultCount gives the list size.
     */
    public native void addDetailResult(IResultInfoCOM resultInfo);

    public native IResultInfoCOM get_PreviousResult();

    public native void put_ErrorMsg(String errorMsg);

    public native void put_Source(String source);

    public native IResultInfoCOM get_DetailResults(int index);

    public native void put_DetailResults(int index, IResultInfoCOM resultInfo);

    public native int get_FailedRequestIndex();

    public native void put_FailedRequestIndex(int failedRequestIndex);

    public native String get_ErrorMsg();

    public native int get_DetailResultCount();

    public native int get_ResultCode();

    public native void put_ResultCode(int resultCode);

    public native void removeDetailResult(IResultInfoCOM resultInfo);

    /**
     * PreviousResult lets this result point to another IResultInfoCOM, so results can form a
     * chain.
     */
    public native void put_PreviousResult(IResultInfoCOM resultInfo);

    public native IUnknown get_Object();

    public static final _Guid clsid = new _Guid(2061452161, (short)8815, (short)4562, (byte)-68, (byte)102, (byte)0, (byte)-96, (byte)-55, (byte)-56, (byte)70, (byte)8);
}
