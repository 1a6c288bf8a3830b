/*
 * Reports the query client version to COM by reading the static QueryClientVersion.getVersion on
 * each call. The base is given null because nothing here reads m_Object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.QueryClientVersion;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IQueryClientVersionCOM;

public final class CQueryClientVersionCOMWrapper extends CCOMWrapperBase
  implements IQueryClientVersionCOM
{
  public int get_Version()
  {
    return QueryClientVersion.getVersion();
  }

  public CQueryClientVersionCOMWrapper() {
    super(null);
  }
}
