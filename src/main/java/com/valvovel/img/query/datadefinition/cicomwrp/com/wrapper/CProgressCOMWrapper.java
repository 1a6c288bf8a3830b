/*
 * Lets COM callers read and update a progress report. The maximum, current position, status code
 * and status text are each forwarded to the wrapped IProgress without checks. Keeping the position
 * within the maximum is left to the caller or to IProgress.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CProgress;
import com.valvovel.img.query.datadefinition.IProgress;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IProgressCOM;

public final class CProgressCOMWrapper extends CCOMWrapperBase
  implements IProgressCOM
{
  public CProgressCOMWrapper()
  {
    super(new CProgress());
  }

  public CProgressCOMWrapper(IProgress progress)
  {
    super(progress);
  }

  public int get_Max() {
    return ((IProgress)this.m_Object).getMax();
  }
  public int get_Pos() {
    return ((IProgress)this.m_Object).getPos();
  }
  public int get_StatusCode() {
    return ((IProgress)this.m_Object).getStatusCode();
  }
  public String get_StatusText() {
    return ((IProgress)this.m_Object).getStatusText();
  }
  /**
   * No order is enforced between put_Max and put_Pos here, so either may be called first.
   */
  public void put_Max(int max) {
    ((IProgress)this.m_Object).setMax(max);
  }
  public void put_Pos(int pos) {
    ((IProgress)this.m_Object).setPos(pos);
  }
  public void put_StatusCode(int statusCode) {
    ((IProgress)this.m_Object).setStatusCode(statusCode);
  }
  public void put_StatusText(String statusText) {
    ((IProgress)this.m_Object).setStatusText(statusText);
  }
}
