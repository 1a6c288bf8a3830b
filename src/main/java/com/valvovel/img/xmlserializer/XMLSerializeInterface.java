package com.valvovel.img.xmlserializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads or writes a field on the serializer's behalf from inside the field's own package:
 * method is Field.get or Field.set, object the Field and params its arguments. The serializer
 * passes callerId so the call can be checked with XMLSerializer.verifySerializeCall.
 */
public interface XMLSerializeInterface {
  public Object getSerializeValue(Method method, Object object, Object params[],
                                  XMLSerializer serializer, Object callerId)
    throws IllegalAccessException, InvocationTargetException;

  public void setSerializeValue(Method method, Object object, Object params[],
                                XMLSerializer serializer, Object callerId)
    throws IllegalAccessException, InvocationTargetException;
}
