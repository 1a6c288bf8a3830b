package com.valvovel.img.xmlserializer;

import java.lang.reflect.Field;

/**
 * An object that reads and writes its own fields for the serializer, so fields it cannot expose
 * publicly still round-trip.
 */
public interface XMLSerializeDirectInterface {
  /**
   * Returned by getSerializeValue for a field the object leaves to the serializer.
   */
  public static final Object XMLDirectNotSupported = new Object();

  public Object getSerializeValue(Field field);

  /**
   * Returns false when the object leaves the field to the serializer.
   */
  public boolean setSerializeValue(Field field, Object value);
}
