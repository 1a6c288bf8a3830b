/*
 * Client proxy for OSCAActivatorStartupListener. Each operation packs its arguments, calls
 * orb.invoke with the operation name plus argument and return descriptors, and rethrows failures.
 * activator_startup_abuse passes through as itself, while other user and system exceptions are
 * rewrapped in new UserException or SystemException objects.
 */
package img.valvovel.com.OSCA.OSCAact;

import img.valvovel.com.OCA.OCAact.OCAActivatorStartupListenerPackage.activator_startup_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

public class OSCAActivatorStartupListenerStub extends Stub implements OSCAActivatorStartupListener
{

  public String typeId() 
  {
   return "img.valvovel.com.OSCA.OSCAact.OSCAActivatorStartupListener";
  }

 /**
 * Operation getValidater
  */
 public org.omg.CORBA.Object getValidater()
throws activator_startup_abuse

{

   Object[] args = null;

   try {
     // getValidater takes no arguments, so it passes an empty descriptor and null args; the result
     // is cast to the declared return type.
     return (org.omg.CORBA.Object)orb.invoke( this, "getValidater", "", "Lorg.omg.CORBA.Object;", args);
   } catch (SystemException sysex)
   {
     throw new SystemException( sysex);
   } catch (UserException userex)
   {
     if (userex instanceof activator_startup_abuse) throw (activator_startup_abuse) userex;
     throw new UserException( userex);
   }
 }

 /**
 * Operation registerServer
  */
 public void registerServer(org.omg.CORBA.Object server)
throws activator_startup_abuse

{

   Object[] args = new Object[1];
   // The argument is wrapped with Connection.wrapArg, as the skeleton does for return values.
   args[ 0] = Connection.wrapArg( server);

   try {
     // The descriptor V declares a void return, so the result of invoke is discarded.
     orb.invoke( this, "registerServer", "Lorg.omg.CORBA.Object;", "V", args);
   } catch (SystemException sysex)
   {
     throw new SystemException( sysex);
   } catch (UserException userex)
   {
     if (userex instanceof activator_startup_abuse) throw (activator_startup_abuse) userex;
     throw new UserException( userex);
   }
   return ;
 }
}
