/*
 * Pairs a name with an ISummaryFieldCOM in a COM class; both properties are read and written
 * through native get_/put_ pairs, so the COM object holds them.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CMeasureCOM implements IUnknown, NoAutoScripting, IMeasureCOM
{
    public native void put_Name( String name );
    public native String get_Name();
    public native void put_SummaryField( ISummaryFieldCOM summaryField );
    public native ISummaryFieldCOM get_SummaryField();

    public static final _Guid clsid = new _Guid( 1122281478, (short) -17708, (short) 4562, (byte) -98, (byte) -117,
            (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 35, (byte) 100 );
}
