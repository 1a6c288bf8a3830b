/*
 * Remote listener type for diagnostic messages and filter updates, combining its operations with
 * CORBA object behaviour.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.portable.IDLEntity;

public interface OCADiagnosticsProbeListener
  extends OCADiagnosticsProbeListenerOperations, org.omg.CORBA.Object, IDLEntity
{

  static final short interface_num = 22;
  static final short ERR_UNDEFINED = 5632;
}
