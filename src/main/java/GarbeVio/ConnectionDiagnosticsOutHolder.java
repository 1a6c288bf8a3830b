/*
 * Holds a ConnectionDiagnostics reference for an out parameter. It passes the type name to
 * ReferenceOutHolder, and get_ref casts the stored ref back to the interface.
 */
package GarbeVio;

import jacorb.Orb.ReferenceOutHolder;

public class ConnectionDiagnosticsOutHolder
              extends ReferenceOutHolder
{
   public ConnectionDiagnostics type_marker;
   public ConnectionDiagnosticsOutHolder()
   {
      super("GarbeVio.ConnectionDiagnostics");
   }
   public ConnectionDiagnosticsOutHolder(ConnectionDiagnostics s)
   {
      super(s,"GarbeVio.ConnectionDiagnostics");
   }

   public void set_ref(ConnectionDiagnostics r)
   {
      // Passes the type name the constructor stored in the inherited type field.
      super.set_ref(r,type);
   }

   public ConnectionDiagnostics get_ref()
   {
      return (ConnectionDiagnostics)ref;
   }
}
