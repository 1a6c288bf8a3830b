/*
 * Wraps a COM cube definition made of dimensions and measures. Each is an indexed collection with
 * count, get, put, add and remove calls, and each can be looked up by name through findDimension
 * or findMeasure. The whole definition goes to and from text through loadFromXML and saveToXML.
 * The create, insert-into and select statements have getters and no setters, so Java code can only
 * read them.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CCubeDefinitionCOM extends Object implements IUnknown, NoAutoScripting , ICubeDefinitionCOM
{

	static public final _Guid clsid = 
		new _Guid(0x42e4a80a,(short)0xbad4,(short)0x11d2,(byte)0x9e,(byte)0x8b,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xb8,(byte)0x23,(byte)0x64);


	public native int get_DimensionCount();


	public native IDimensionCOM get_Dimension(int  index);
	public native void put_Dimension(int  index, IDimensionCOM  dimension);


	public native void addDimension(IDimensionCOM  dimension);
	public native void removeDimension(IDimensionCOM  dimension);
	public native int get_MeasureCount();


	public native IMeasureCOM get_Measure(int  index);
	public native void put_Measure(int  index, IMeasureCOM  measure);


	public native void addMeasure(IMeasureCOM  measure);
	public native void removeMeasure(IMeasureCOM  measure);
	public native String get_Name();
	public native void put_Name(String  value);

	public native String get_CreateStatement();
	public native String get_InsertIntoStatement();
	public native String get_SelectStatement();
	public native IDimensionCOM findDimension(String  name);
	public native IMeasureCOM findMeasure(String  name);
	public native void loadFromXML(String  xml);
	public native String saveToXML();
}
