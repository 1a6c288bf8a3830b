package com.valvovel.img.OCA.OCAa;

import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.property;

public interface OCAServiceAdminOperations 
{

  /**
   * 返回 Service 名称.
   */
  String getName () throws oca_abuse;

  /**
   * 返回可用metrics 名称的数组.类似getAvailableParameters
   */
  String[] getAvailableMetrics () throws oca_abuse;

  /**
   * 返回多值属性序列中名-值名对应的属性.
   */
  property[] getNVMetrics (String[] names) throws oca_abuse;

  /**
   * 名 -- metric name 返回值 -- metric.
   */
  org.omg.CORBA.Any getMetric (String name) throws oca_abuse;

  /**
   * 为metrics 注册一个监听器， name_seq 参数表示metric 的名称.
   */
  boolean registerMetricsListener (OCAListener listener, String[] name_seq) throws oca_abuse;
  boolean unregisterMetricsListener (OCAListener listener) throws oca_abuse;
  boolean reregisterMetricsListener (OCAListener listener, String[] name_seq) throws oca_abuse;

  /**
   * 返回可用的parameter的名字数组.
   */
  String[] getAvailableParameters () throws oca_abuse;

  /**
   * getParam Or getNVParams用于返回参数， 而setParam,setNVParams用于设置参数.
   */
  org.omg.CORBA.Any getParam (String name) throws oca_abuse;
  property[] getNVParams (String[] name_seq) throws oca_abuse;
  void setNVParams (property[] name_value_seq) throws oca_abuse;
  void setParam (String name, org.omg.CORBA.Any value) throws oca_abuse;

  /**
   * 返回已经注册了的param objects 的名称的序列.
   */
  String[] getAvailableParamObjs () throws oca_abuse;

  /**
   * 返回对应param 名字的param object 的引用.
   */
  org.omg.CORBA.Object getParamObj (String name) throws oca_abuse;

  /**
   * 注册param 监听器,参数name_seq　指定的 param names.
   */
  boolean registerParamsListener (OCAListener varListener, String[] name_seq) throws oca_abuse;
  boolean unregisterParamsListener (OCAListener varListener) throws oca_abuse;
  boolean reregisterParamsListener (OCAListener varListener, String[] name_seq) throws oca_abuse;
  void free ();
} // interface OCAServiceAdminOperations
