package com.valvovel.img.xmlserializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base of the packages' serialize interfaces: field reads and writes both go through one method,
 * invokeSerializeMethodCall, which a subclass in the package implements.
 */
public abstract class XMLPackageSerializeInterfaceImpl implements XMLPackageSerializeInterface {
  public abstract Object invokeSerializeMethodCall(Method method, Object target, Object args[],
                                                   XMLSerializer serializer, Object callerId)
    throws IllegalAccessException, InvocationTargetException;

  public Object getSerializeValue(Method method, Object object, Object params[],
                                  XMLSerializer serializer, Object callerId)
    throws IllegalAccessException, InvocationTargetException {
    return invokeSerializeMethodCall(method, object, params, serializer, callerId);
  }

  public void setSerializeValue(Method method, Object object, Object params[],
                                XMLSerializer serializer, Object callerId)
    throws IllegalAccessException, InvocationTargetException {
    invokeSerializeMethodCall(method, object, params, serializer, callerId);
  }
}
