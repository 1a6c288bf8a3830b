/*
 * Exposes a section request held by a COM object to Java. Each native get_/put_ pair reads or
 * writes one value on that object, and the class keeps no fields of its own. ReportAreasInfo is
 * passed as another COM interface rather than as a copy of its data.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CSectionExpertRequestCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ISectionExpertRequestCOM
{
	public native int get_ID();
	public native void put_ID(int id);
	public native int get_CurrentSectionCode();
	public native void put_CurrentSectionCode(int currentSectionCode);
	public native int get_Options();
	public native void put_Options(int options);
	public native IReportAreasInfoCOM get_ReportAreasInfo();
	public native void put_ReportAreasInfo(IReportAreasInfoCOM reportAreasInfo);
	
	public CSectionExpertRequestCOM() 
	{
	}

	/**
	 * Identifies the COM class behind this wrapper.
	 */
	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0x7023e0f4, (short)0xd8af, (short)0x11d2, (byte)0xb4, (byte)0x3c, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xee, (byte)0x9a, (byte)0x7e);
}
