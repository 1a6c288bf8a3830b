/*
 * Enumeration with two constants, mt_id (0) and mt_string (1). Each constant's constructor
 * registers it in _enum_values_, so from_int can map an integer back to the shared instance.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Enum class : message_type
 */

public final class message_type
    implements IDLEntity
{
  /**
   * Must stay declared before the constants, because static initializers run top to bottom and
   * each constructor stores itself here.
   */
  private static message_type[] _enum_values_ = new message_type[2];

  private int _value;
  public final static int _mt_id = 0;
  public final static com.valvovel.img.OCA.message_type mt_id = new com.valvovel.img.OCA.message_type(_mt_id);
  public final static int _mt_string = 1;
  public final static com.valvovel.img.OCA.message_type mt_string = new com.valvovel.img.OCA.message_type(_mt_string);
  protected  message_type(int value) {
    _enum_values_[value] = this;
    _value = value;
  }

  public int value()
  {

    return _value;
  }

  public static com.valvovel.img.OCA.message_type from_int(int value)
  {

    // Accepts only 0 or 1; any other value, negative ones included, throws
    // ArrayIndexOutOfBoundsException.
    return _enum_values_[value];
  }

}
