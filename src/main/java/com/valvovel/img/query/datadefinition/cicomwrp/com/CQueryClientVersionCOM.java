/*
 * Proxies a COM class whose single read-only property, an int version, is fetched from the COM
 * object; clsid names the class to create.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CQueryClientVersionCOM implements IUnknown, NoAutoScripting, IQueryClientVersionCOM
{
    public native int get_Version();

    public static final _Guid clsid = new _Guid( -373922270, (short) 31527, (short) 4562, (byte) -98, (byte) 113,
            (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 35, (byte) 100 );
}
