package com.valvovel.img.xmlserializer;

/**
 * An object told just before it is written and just after it has been read back.
 */
public interface XMLSerializeNotifyInterface {
  public void beforeSerialize();

  public void afterDeserialize();
}
