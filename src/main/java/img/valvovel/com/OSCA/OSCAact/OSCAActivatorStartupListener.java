/*
 * Adds one operation, getValidater, to the combined CORBject and OCAActivatorStartupListener
 * types; it returns a generic object reference or throws activator_startup_abuse.
 */
package img.valvovel.com.OSCA.OSCAact;

import img.valvovel.com.OCA.OCAact.OCAActivatorStartupListener;
import img.valvovel.com.OCA.OCAact.OCAActivatorStartupListenerPackage.activator_startup_abuse;

import org.omg.CORBA.CORBject;

public interface OSCAActivatorStartupListener extends
   CORBject,
   OCAActivatorStartupListener
{

 /**
 * Operation getValidater
  */
  public org.omg.CORBA.Object getValidater()
   throws activator_startup_abuse;
}
