/*
 * Describes a named cube as lists of dimensions and measures, each with a count, indexed get and
 * put, lookup by string, and add and remove. The whole definition can be written out with
 * saveToXML and rebuilt with loadFromXML, and it yields create, select and insert-into statement
 * text.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ICubeDefinitionCOM extends IUnknown
{
	public final static _Guid iid = new _Guid(0x42e4a805,(short)0xbad4,(short)0x11d2,(byte)0x9e,(byte)0x8b,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xb8,(byte)0x23,(byte)0x64);

	public abstract  String get_Name();
	public abstract  void put_Name(String bstrValue);
	public abstract  IDimensionCOM get_Dimension(int index);
	public abstract  void put_Dimension(int index,IDimensionCOM rhs);
	public abstract  int get_DimensionCount();
	public abstract  IMeasureCOM get_Measure(int index);
	public abstract  void put_Measure(int index,IMeasureCOM rhs);
	public abstract  int get_MeasureCount();
	/**
	 * Both methods handle the whole definition as one XML string.
	 */
	public abstract  String saveToXML();
	public abstract  void loadFromXML(String string);
	public abstract  String get_CreateStatement();
	public abstract  String get_SelectStatement();
	public abstract  String get_InsertIntoStatement();
	/**
	 * Lookup takes a string and returns the matching dimension or measure.
	 */
	public abstract  IDimensionCOM findDimension(String string);
	public abstract  IMeasureCOM findMeasure(String string);
	public abstract  void addDimension(IDimensionCOM dim);
	public abstract  void addMeasure(IMeasureCOM meas);
	public abstract  void removeMeasure(IMeasureCOM meas);
	public abstract  void removeDimension(IDimensionCOM meas);
}
