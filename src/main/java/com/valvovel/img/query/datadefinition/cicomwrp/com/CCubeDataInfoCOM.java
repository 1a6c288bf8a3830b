/*
 * Wraps a COM holder of cube data settings: a URI, an int drill-through option value, format
 * strings for quarters and weeks, and a pattern for null fields, each as a native get/put pair.
 * Instances can be attached to a cube view document through its put_CubeDataInfo.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CCubeDataInfoCOM extends Object implements IUnknown, NoAutoScripting , ICubeDataInfoCOM
{

	static public final _Guid clsid = 
		new _Guid(0xc1125351,(short)0xbb99,(short)0x11d2,(byte)0xbc,(byte)0xb7,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xc8,(byte)0x46,(byte)0x08);


	public native String get_URI();
	public native void put_URI(String  value);

	public native int get_DrillThroughOptions();
	public native void put_DrillThroughOptions(int  value);

	public native String get_QuaterFormatString();
	public native void put_QuaterFormatString(String  value);

	public native String get_WeekFormatString();
	public native void put_WeekFormatString(String  value);

	public native String get_NullFieldPattern();
	public native void put_NullFieldPattern(String  value);

}
