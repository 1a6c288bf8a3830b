package GarbeVio;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.WString;

public class ConnectionDiagnosticsListenerStub 
              extends Stub
              implements ConnectionDiagnosticsListener
{   
   /**
    * Must equal the myType the listener skeleton sets, so both sides agree on the interface.
    */
   public String typeId()
   {
      return "GarbeVio.ConnectionDiagnosticsListener";
   }

   public void notifyStructure(boolean state, WString name, int numberError)
   {
      java.lang.Object _marg0 = Connection.wrapArg(state);
      java.lang.Object _marg1 = Connection.wrapArg(name);
      java.lang.Object _marg2 = Connection.wrapArg(numberError);
      // Array order must match the order the skeleton reads, here boolean, WString, int.
      java.lang.Object[] margs = { _marg0,_marg1,_marg2,};
      try
      {
         // The signature lists one letter or descriptor per element of margs.
         this.orb.invoke(this, "notifyStructure", "ZLjacorb.Orb.WString;I", "V", margs);
      }
      catch (SystemException ex)
      {
         throw new jacorb.Orb.SystemException(ex);
      }
   }

   public void notifyDimIter(boolean state, int avail)
   {
      java.lang.Object _marg0 = Connection.wrapArg(state);
      java.lang.Object _marg1 = Connection.wrapArg(avail);
      java.lang.Object[] margs = { _marg0,_marg1,};
      try
      {
         // The signature "ZI" matches the two elements of margs: boolean, then int.
         this.orb.send(this, "notifyDimIter", "ZI", "V", margs);
      }
      catch (SystemException ex)
      {
         throw new jacorb.Orb.SystemException(ex);
      }
   }

   public void notifyDatafeed(boolean state, int avail)
   {
      java.lang.Object _marg0 = Connection.wrapArg(state);
      java.lang.Object _marg1 = Connection.wrapArg(avail);
      java.lang.Object[] margs = { _marg0,_marg1,};
      try
      {
         this.orb.send(this, "notifyDatafeed", "ZI", "V", margs);
      }
      catch (SystemException ex)
      {
         throw new jacorb.Orb.SystemException(ex);
      }
   }

   public void free()
   {
      // With no arguments, margs is null and the signature is empty, and the skeleton reads
      // nothing for free.
      java.lang.Object[] margs = null;
      try
      {
         this.orb.send(this, "free", "", "V", margs);
      }
      catch (SystemException ex)
      {
         throw new jacorb.Orb.SystemException(ex);
      }
   }

   public void notifyDimension(boolean state, WString name, int avail)
   {
      java.lang.Object _marg0 = Connection.wrapArg(state);
      java.lang.Object _marg1 = Connection.wrapArg(name);
      java.lang.Object _marg2 = Connection.wrapArg(avail);
      java.lang.Object[] margs = { _marg0,_marg1,_marg2,};
      try
      {
         this.orb.invoke(this, "notifyDimension", "ZLjacorb.Orb.WString;I", "V", margs);
      }
      catch (SystemException ex)
      {
         throw new jacorb.Orb.SystemException(ex);
      }
   }

   public void textDiagnostic(WString info, int avail)
   {
      java.lang.Object _marg0 = Connection.wrapArg(info);
      java.lang.Object _marg1 = Connection.wrapArg(avail);
      java.lang.Object[] margs = { _marg0,_marg1,};
      try
      {
         // A WString followed by an int, matching the order the skeleton reads for textDiagnostic.
         this.orb.send(this, "textDiagnostic", "Ljacorb.Orb.WString;I", "V", margs);
      }
      catch (SystemException ex)
      {
         throw new jacorb.Orb.SystemException(ex);
      }
   }

   public void notifyConnection(boolean state, WString name, int avail)
   {
      java.lang.Object _marg0 = Connection.wrapArg(state);
      java.lang.Object _marg1 = Connection.wrapArg(name);
      java.lang.Object _marg2 = Connection.wrapArg(avail);
      java.lang.Object[] margs = { _marg0,_marg1,_marg2,};
      try
      {
         // Arguments are in the same order and signature as notifyStructure, and the call is made
         // through invoke.
         this.orb.invoke(this, "notifyConnection", "ZLjacorb.Orb.WString;I", "V", margs);
      }
      catch (SystemException ex)
      {
         throw new jacorb.Orb.SystemException(ex);
      }
   }

}
