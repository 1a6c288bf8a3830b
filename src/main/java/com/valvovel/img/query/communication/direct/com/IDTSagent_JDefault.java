/*
 * Extends IDTSagent_J without adding any method. Each declaration repeats the parent's signature,
 * so implementers of IDTSagent_J need nothing more. Only its iid sets it apart.
 */
package com.valvovel.img.query.communication.direct.com;

import com.ms.com.SafeArray;
import com.ms.com.Variant;
import com.ms.com._Guid;

public interface IDTSagent_JDefault extends IDTSagent_J {
  /**
   * This iid is separate from IDTSagent_J's, so the same methods are declared under a second
   * interface identifier.
   */
  public static final _Guid iid = new _Guid(0x00020400, (short) 0x0000, (short) 0x0000, (byte) 0xc0, (byte) 0x00, (byte) 0x00,
      (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x46);

  public Variant Request(int taskType, int taskSubType, int nUserContext, String strXREV, SafeArray vntParams,
      SafeArray vntResults);

  public Variant Request_J(int nOperationType, int bIsSync, int nState, String pStrUserContext, SafeArray vntSafeArrayIN,
      SafeArray vntSafeArrayVntResultOBJ);

  public void Free(int length);

  public int get_RunningInProc();

  public void set_RunningInProc(int pJvalue);

  public void Init(int id);

}
