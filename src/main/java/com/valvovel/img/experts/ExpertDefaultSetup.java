/*
 * Registers one process-wide GlobalObjectStore, an ExpertDefaultSetup whose getQueryResource
 * returns a QueryResourceDefault built with the instance, after first checking that the Swing
 * classes can be loaded.
 */
package com.valvovel.img.experts;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.QueryResourceDefault;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;

import java.net.URL;

public class ExpertDefaultSetup extends GlobalObjectStore
{
  public static void Setup() throws ClassNotFoundException { Setup(null); }

  public static void Setup(URL resourceBase) throws ClassNotFoundException
  {
    // fails with ClassNotFoundException when the Swing classes are not available
    Class.forName("javax.swing.JDialog");

    // Only the first successful call installs a store; later calls keep the existing one.
    if ( GlobalObjectStore.GetGlobalObjectStore() == null)
      GlobalObjectStore.SetGlobalObjectStore(new ExpertDefaultSetup(resourceBase));
  }


  public ExpertDefaultSetup(URL resourseBase)
  { }


  QueryResource m_resource = new QueryResourceDefault();
  public QueryResource getQueryResource() { return m_resource; }
}
