/*
 * Holds a ConnectionDiagnostics reference for an out parameter, passing the interface's type name
 * to ReferenceOutHolder and casting the stored ref back in get_ref().
 */
package img.valvovel.com.ImplServ;

import jacorb.Orb.ReferenceOutHolder;

public class ConnectionDiagnosticsOutHolder extends ReferenceOutHolder {

 public ConnectionDiagnosticsOutHolder() {
       super("img.valvovel.com.ImplServ.ConnectionDiagnostics");
  }

 public ConnectionDiagnosticsOutHolder(final ConnectionDiagnostics r) {
       super( r,"img.valvovel.com.ImplServ.ConnectionDiagnostics");
  }

 public ConnectionDiagnostics type_marker;


  public void set_ref(final ConnectionDiagnostics r)
  {
    super.set_ref(r,type);
  }

  public ConnectionDiagnostics get_ref()
  {
 	return (ConnectionDiagnostics)ref;
  }

}
