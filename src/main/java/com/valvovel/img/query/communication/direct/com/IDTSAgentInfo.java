/*
 * Declares a COM interface, identified by iid, for querying an agent's job and id numbers and its
 * server, user and task names. CoDTSagent implements it next to the request interfaces.
 */
package com.valvovel.img.query.communication.direct.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IDTSAgentInfo extends IUnknown {
  public static final _Guid iid = new _Guid(0xcd0a2831, (short) 0x2814, (short) 0x11d2, (byte) 0x92, (byte) 0xa2, (byte) 0x00,
      (byte) 0xa0, (byte) 0xc9, (byte) 0xb8, (byte) 0x2a, (byte) 0x37);

  public int GetJobID();

  public String GetServerName();

  public String GetUserName();

  public int GetID();

  public String GetTaskName();

}
