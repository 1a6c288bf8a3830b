/*
 * Wraps a COM class whose methods are all native, so each call is carried out by the component
 * that clsid identifies. It implements IDTSagent_J, and through it IDTSagent, together with
 * IDTSAgentInfo, so one instance serves both request callers and info callers. The Request and
 * Init methods satisfy the declarations repeated in each agent interface.
 */
package com.valvovel.img.query.communication.direct.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.SafeArray;
import com.ms.com.Variant;
import com.ms.com._Guid;

public class CoDTSagent implements IUnknown, NoAutoScripting, IDTSagent_J, IDTSAgentInfo {

  /**
   * The class identifier must match the registered component for instances to bind to it.
   */
  static public final _Guid clsid = new _Guid(0xabb9b7d5, (short) 0x201, (short) 0x11d2, (byte) 0x8a, (byte) 0x3b, (byte) 0x00,
      (byte) 0xa0, (byte) 0xc9, (byte) 0xb8, (byte) 0x2a, (byte) 0xbc);

  /**
   * Takes two SafeArrays and returns a Variant, with the same signature that IDTSagent declares.
   */
  public native Variant Request(int taskType, int taskSubType, int nUserContext, String strXREV, SafeArray vntParams,
      SafeArray vntResults);

  public native int GetJobID();

  public native void Free(int length);

  /**
   * The int parameter named bIsSync holds a flag as an int rather than a boolean.
   */
  public native Variant Request_J(int nOperationType, int bIsSync, int nState, String pStrUserContext, SafeArray vntSafeArrayIN,
      SafeArray vntSafeArrayVntResultOBJ);

  public native String GetServerName();

  public native String GetUserName();

  /**
   * Together with set_RunningInProc it forms an int-valued property accessor pair.
   */
  public native int get_RunningInProc();

  public native void set_RunningInProc(int pJvalue);

  public native int GetID();

  public native void Init(int pIval);

  public native String GetTaskName();

}
