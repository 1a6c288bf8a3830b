package com.valvovel.img.xmlserializer;

/**
 * A package's serialize interface that can also create instances of the package's classes whose
 * constructor the serializer cannot reach (checked with XMLSerializer.verifyInstantiateCall).
 */
public interface XMLPackageSerializeInterface extends XMLSerializeInterface {
  public Object deserializeInstantiateClass(Class cl, XMLSerializer serializer, Object callerId)
    throws IllegalAccessException, InstantiationException;
}
