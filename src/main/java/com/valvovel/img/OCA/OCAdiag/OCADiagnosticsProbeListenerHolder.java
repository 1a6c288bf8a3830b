/*
 * Mutable container for one probe-listener reference, so it can travel as an out or inout
 * parameter or through Any streaming by way of the helper.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class OCADiagnosticsProbeListenerHolder
  implements Streamable
{

  public OCADiagnosticsProbeListener value;

  public OCADiagnosticsProbeListenerHolder()
  {
  }

  public OCADiagnosticsProbeListenerHolder(OCADiagnosticsProbeListener initial)
  {
    value = initial;
  }

  /**
   * Replaces value with whatever the helper reads, including null.
   */
  public void _read(InputStream in)
  {
    value = OCADiagnosticsProbeListenerHelper.read(in);
  }

  public void _write(OutputStream out)
  {
    OCADiagnosticsProbeListenerHelper.write(out, value);
  }

  public TypeCode _type()
  {
    return OCADiagnosticsProbeListenerHelper.type();
  }
}
