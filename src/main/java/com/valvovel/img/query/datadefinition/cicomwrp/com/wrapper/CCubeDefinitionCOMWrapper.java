/*
 * Exposes a cube definition to COM-style callers: its name and UID, its lists of dimensions and
 * measures, lookups by name, the create, insert and select statement strings, and XML save and
 * load. Every call forwards to the ICubeDefinition held in the inherited m_Object, reached through
 * getCubeDefinition, except UID, which uses IBase. Dimension and measure arguments are unwrapped
 * from their COM wrappers to backing objects, and results are passed through NewCOMWrapper and
 * cast back to COM interfaces.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CCubeDefinition;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.IDimension;
import com.valvovel.img.query.datadefinition.IMeasure;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ICubeDefinitionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDimensionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IMeasureCOM;

public final class CCubeDefinitionCOMWrapper extends CCOMWrapperBase implements ICubeDefinitionCOM {

  /**
   * The dimension is unwrapped before the definition is fetched. A wrapper not built on
   * ICOMWrapperBase throws ClassCastException, and null throws NullPointerException.
   */
  public void addDimension(IDimensionCOM dimension) {
    IDimension dim = (IDimension) ((ICOMWrapperBase)dimension).getObject();
    ICubeDefinition cubeDefinition = getCubeDefinition();
    cubeDefinition.addDimension(dim);
  }

  public int get_DimensionCount() {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    return cubeDefinition.getDimensionCount();
  }

  /**
   * The three statement getters only relay strings produced by the backing definition; none is
   * built in this wrapper.
   */
  public String get_CreateStatement() {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    return cubeDefinition.getCreateStatement();
  }

  public String get_InsertIntoStatement() {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    return cubeDefinition.getInsertIntoStatement();
  }

  public String get_SelectStatement() {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    return cubeDefinition.getSelectStatement();
  }

  public CCubeDefinitionCOMWrapper(ICubeDefinition base) {
    super(base);
  }

  public CCubeDefinitionCOMWrapper() {
	super(new CCubeDefinition());
  }

  /**
   * saveToXML and loadFromXML pass the XML text through unchanged, so its format is set entirely
   * by the backing definition.
   */
  public String saveToXML() {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    return cubeDefinition.saveToXML();
  }

  public IMeasureCOM get_Measure(int index) {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    return (IMeasureCOM)NewCOMWrapper(cubeDefinition.getMeasure(index));
  }

  public void put_Measure(int index, IMeasureCOM value) {
    IMeasure measure = (IMeasure) ((ICOMWrapperBase)value).getObject();
    ICubeDefinition cubeDefinition = getCubeDefinition();
    cubeDefinition.setMeasure(index, measure);
  }

  /**
   * The lookup result goes to NewCOMWrapper as is, so a name with no match reaches the wrapper
   * factory with whatever findMeasure returns.
   */
  public IMeasureCOM findMeasure(String name) {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    return (IMeasureCOM)NewCOMWrapper(cubeDefinition.findMeasure(name));
  }

  public int get_MeasureCount() {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    return cubeDefinition.getMeasureCount();
  }

  public void removeMeasure(IMeasureCOM measure) {
    IMeasure measureCOM = (IMeasure) ((ICOMWrapperBase) measure).getObject();
    ICubeDefinition cubeDefinition = getCubeDefinition();
    cubeDefinition.removeMeasure(measureCOM);
  }

  public String get_Name() {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    return cubeDefinition.getName();
  }

  public void put_Name(String value) {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    cubeDefinition.setName(value);
  }

  public IDimensionCOM get_Dimension(int index) {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    return (IDimensionCOM)NewCOMWrapper(cubeDefinition.getDimension(index));
  }

  public void put_Dimension(int index, IDimensionCOM value) {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    cubeDefinition.setDimension(index, (IDimension) ((ICOMWrapperBase)value).getObject());
  }

  /**
   * Dimension lookup works like findMeasure, passing whatever findDimension returns to
   * NewCOMWrapper.
   */
  public IDimensionCOM findDimension(String name) {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    return (IDimensionCOM)NewCOMWrapper(cubeDefinition.findDimension(name));
  }

  /**
   * Shared cast of m_Object, used by every method here except the constructors, get_UID and
   * put_UID.
   */
  protected final ICubeDefinition getCubeDefinition() {
    return (ICubeDefinition) super.m_Object;
  }

  public String get_UID() {
    IBase base = (IBase) super.m_Object;
    return base.getUID();
  }

  public void put_UID(String value) {
    IBase base = (IBase) super.m_Object;
    base.setUID(value);
  }

  public void loadFromXML(String xml) {
    ICubeDefinition cubeDefinition = getCubeDefinition();
    cubeDefinition.loadFromXML(xml);
  }

  /**
   * The definition receives the backing IMeasure, not the COM wrapper that was passed in.
   */
  public void addMeasure(IMeasureCOM measure) {
    IMeasure measureObj = (IMeasure) ((ICOMWrapperBase)measure).getObject();
    getCubeDefinition().addMeasure(measureObj);
  }

  public void removeDimension(IDimensionCOM dimensionCOM) {
    IDimension dimension = (IDimension)( (ICOMWrapperBase) dimensionCOM).getObject();
    ICubeDefinition cubeDefinition = getCubeDefinition();
    cubeDefinition.removeDimension(dimension);
  }

}
