/*
 * Exposes cube data settings to COM-style callers: the null-field pattern, the week and quarter
 * format strings, drill-through options, URI and UID. Each property reads or writes the matching
 * member of the ICubeDataInfo held in the inherited m_Object, reached through getCubeDataInfo. UID
 * is the exception: it casts the same object to IBase instead.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CCubeDataInfo;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.ICubeDataInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ICubeDataInfoCOM;

public final class CCubeDataInfoCOMWrapper extends CCOMWrapperBase implements ICubeDataInfoCOM {

  public CCubeDataInfoCOMWrapper(ICubeDataInfo base) {
    super(base);
  }

  public String get_NullFieldPattern() {
    ICubeDataInfo cubeDataInfo = getCubeDataInfo();
    return cubeDataInfo.getNullFieldPattern();
  }

  public void put_NullFieldPattern(String value) {
    ICubeDataInfo cubeDataInfo = getCubeDataInfo();
    cubeDataInfo.setNullFieldPattern(value);
  }

  /**
   * Supplies a new CCubeDataInfo when no existing object is passed in.
   */
  public CCubeDataInfoCOMWrapper() {
    super(new CCubeDataInfo());
  }

  public String get_QuaterFormatString() {
    ICubeDataInfo cubeDataInfo = getCubeDataInfo();
    return cubeDataInfo.getQuaterFormatString();
  }

  public void put_QuaterFormatString(String value) {
    ICubeDataInfo cubeDataInfo = getCubeDataInfo();
    cubeDataInfo.setQuaterFormatString(value);
  }

  public int get_DrillThroughOptions() {
    ICubeDataInfo cubeDataInfo = getCubeDataInfo();
    return cubeDataInfo.getDrillThroughOptions();
  }

  /**
   * The options int is passed through unchanged, with no mapping between COM and Java values.
   */
  public void put_DrillThroughOptions(int value) {
    ICubeDataInfo cubeDataInfo = getCubeDataInfo();
    cubeDataInfo.setDrillThroughOptions(value);
  }

  /**
   * Shared cast of m_Object. A wrapped object that is not an ICubeDataInfo makes each property
   * using this method throw ClassCastException.
   */
  protected final ICubeDataInfo getCubeDataInfo() {
    return (ICubeDataInfo) super.m_Object;
  }

  /**
   * UID goes through IBase rather than getCubeDataInfo, so it only needs the wrapped object to
   * implement IBase.
   */
  public String get_UID() {
    IBase base = (IBase) super.m_Object;
    return base.getUID();
  }

  public void put_UID(String value) {
    IBase base = (IBase) super.m_Object;
    base.setUID(value);
  }

  public String get_URI() {
    ICubeDataInfo cubeDataInfo = getCubeDataInfo();
    return cubeDataInfo.getURI();
  }

  public void put_URI(String value) {
    ICubeDataInfo cubeDataInfo = getCubeDataInfo();
    cubeDataInfo.setURI(value);
  }

  public String get_WeekFormatString() {
    ICubeDataInfo cubeDataInfo = getCubeDataInfo();
    return cubeDataInfo.getWeekFormatString();
  }

  public void put_WeekFormatString(String value) {
    ICubeDataInfo cubeDataInfo = getCubeDataInfo();
    cubeDataInfo.setWeekFormatString(value);
  }

}
