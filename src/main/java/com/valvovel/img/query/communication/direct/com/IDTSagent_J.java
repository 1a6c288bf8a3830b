/*
 * Extends IDTSagent under its own iid. It repeats Request and Init with the same signatures, so
 * implementers see no change to them, and adds Request_J, Free and the RunningInProc accessor
 * pair.
 */
package com.valvovel.img.query.communication.direct.com;

import com.ms.com.SafeArray;
import com.ms.com.Variant;
import com.ms.com._Guid;

public interface IDTSagent_J extends IDTSagent {
  /**
   * This iid differs from IDTSagent's, so this interface is identified separately from its parent.
   */
  public static final _Guid iid = new _Guid(0x3c86f531, (short) 0xa67c, (short) 0x11d2, (byte) 0x9e, (byte) 0x84, (byte) 0x00,
      (byte) 0xa0, (byte) 0xc9, (byte) 0xb8, (byte) 0x23, (byte) 0x64);

  public Variant Request(int taskType, int taskSubType, int nUserContext, String strXREV, SafeArray vntParams,
      SafeArray vntResults);

  public Variant Request_J(int nOperationType, int bIsSync, int nState, String pStrUserContext, SafeArray vntSafeArrayIN,
      SafeArray vntSafeArrayVntResultOBJ);

  public void Free(int length);

  /**
   * get_ and set_ together expose one int property.
   */
  public int get_RunningInProc();

  public void set_RunningInProc(int pJvalue);

  public void Init(int id);

}
