/*
 * Declares the base agent COM interface, identified by iid, with a Request call that exchanges
 * SafeArrays for a Variant and an Init call that takes an int. IDTSagent_J extends it.
 */
package com.valvovel.img.query.communication.direct.com;

import com.ms.com.IUnknown;
import com.ms.com.SafeArray;
import com.ms.com.Variant;
import com.ms.com._Guid;

public interface IDTSagent extends IUnknown {
  public static final _Guid iid = new _Guid(0xabb9b7d3, (short) 0x0201, (short) 0x11d2, (byte) 0x8a, (byte) 0x3b, (byte) 0x00,
      (byte) 0xa0, (byte) 0xc9, (byte) 0xb8, (byte) 0x2a, (byte) 0xbc);

  public Variant Request(int taskType, int taskSubType, int nUserContext, String strXREV, SafeArray vntParams,
      SafeArray vntResults);

  public void Init(int id);

}
