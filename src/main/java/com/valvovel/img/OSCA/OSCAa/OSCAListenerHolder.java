/*
 * Holds an OSCAListener for out and inout parameters and leaves marshalling and the TypeCode to
 * OSCAListenerHelper.
 */
package com.valvovel.img.OSCA.OSCAa;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * OSCAListenerHolder(OSCA/OSCAa/OSCAListener) OSCA Extensions to Listener OCA Class Instance.
 */
public final class OSCAListenerHolder implements Streamable {
  /**
   * Starts null with the no-argument constructor; _read overwrites it, and it is null again if the
   * stream carried a null reference.
   */
  public OSCAListener value;

  public OSCAListenerHolder() {
  }
  public OSCAListenerHolder(OSCAListener _OSCAListener_value) {
    value = _OSCAListener_value;
  }
  public void _read(InputStream in) {
    value = OSCAListenerHelper.read(in);
  }
  public void _write(OutputStream out) {
    OSCAListenerHelper.write(out, value);
  }
  public TypeCode _type() {
    return OSCAListenerHelper.type();
  }
}
