/*
 * Wraps a native COM request to check a formula. The formula text and the int IsSQL flag are
 * read-only from Java, while the ID and option flags can be set.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CCheckFormulaRequestCOM implements IUnknown, NoAutoScripting, ICheckFormulaRequestCOM
{
    public CCheckFormulaRequestCOM()
    {
    }

    public native int get_ID();

    public native void put_ID(int id);

    public native int get_IsSQL();

    public native String get_Formula();

    public native int get_Options();

    public native void put_Options(int options);

    public static final _Guid clsid = new _Guid(-1377224256, (short)19465, (short)4562, (byte)-110, (byte)-80, (byte)0, (byte)-96, (byte)-55, (byte)-72, (byte)42, (byte)55);
}
