/*
 * Carries an OSCAAdministrator reference for out and inout parameters, and reads, writes and types
 * it through OSCAAdministratorHelper, so an unmarshalled reference can replace value.
 */
package com.valvovel.img.OSCA.OSCAa;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * OSCAAdministratorHolder(OSCA/OSCAa/OSCAAdministrator) OSCA Extensions to Administrator OCA Class Instance.
 */
public final class OSCAAdministratorHolder implements Streamable {
  /**
   * Null until set or read; a null reference read from the stream leaves it null.
   */
  public OSCAAdministrator value;

  public OSCAAdministratorHolder() {
  }
  public OSCAAdministratorHolder(OSCAAdministrator _OSCAAdministrator_value) {
    value = _OSCAAdministrator_value;
  }
  public void _read(InputStream in) {
    value = OSCAAdministratorHelper.read(in);
  }
  public void _write(OutputStream out) {
    OSCAAdministratorHelper.write(out, value);
  }
  public TypeCode _type() {
    return OSCAAdministratorHelper.type();
  }
}
