/*
 * Client-side CORBA proxy for the OSCAAdministrator interface. Each operation first asks whether
 * the target is co-located. If it is not, the operation writes a named request, sends it, and
 * decodes the reply. If it is, the operation calls the servant's operations object directly,
 * between a preinvoke and a postinvoke. Every method runs the same loop and leaves it only by
 * returning or throwing.
 */
package com.valvovel.img.OSCA.OSCAa;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.OCAa.OCAServiceAdmin;
import com.valvovel.img.OCA.OCAa.OCAServiceAdminHelper;
import com.valvovel.img.OCA.OCAa.SeqOCAServiceAdminHelper;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public class _OSCAAdministratorStub extends ObjectImpl implements OSCAAdministrator
{

  // Constructors

  public _OSCAAdministratorStub ()
  {
  }



  // Type strings for this interface and its base interfaces
  private static final String _type_ids [] = {
    "IDL:img.valvovel.com/OSCA/OSCAa/OSCAAdministrator:3.0",
    "IDL:img.valvovel.com/OCA/OCAa/OCAAdministrator:3.0"
  };
  public String[] _ids () { return _type_ids; }

  // helper for reflection
  public static final Class _ob_opsClass = OSCAAdministratorOperations.class;


   // Operations
   // Each call retries after a remarshal request or when no local servant is available.

  public void  free ()
  {
    while(true)
      {
	// Locality is checked again on each pass, so a retried call can switch between the remote and
	// the co-located path.
	if (!_is_local ()) {
	  InputStream $in = null;
	  try {
	    // The flag asks for a reply, so _invoke waits for it even though free returns nothing.
	    OutputStream $out = _request ("free", true);
	    $in = _invoke ($out);
	    return;
	  } catch (RemarshalException $rm) {
	    continue;
	  } catch (ApplicationException $ax) {
	    String $_id = $ax.getId ();
	    // Keeping the exception's stream in $in lets the finally block release it before the
	    // exception leaves the method.
	    $in = $ax.getInputStream ();
	    // free declares no user exceptions, so any user exception ID from the server becomes a
	    // CORBA UNKNOWN system exception.
	    throw new UNKNOWN ("Unexpected User Exception: " + $_id);
	  } finally {
	    // Releases whichever reply stream was obtained, on success and on every exception path.
	    _releaseReply ($in);
	  }
	} else {
	  ServantObject $so = _servant_preinvoke ("free", _ob_opsClass);
	  // A null ServantObject means no co-located servant could be used, so the loop tries again
	  // and may take the remote path.
	  if ($so == null) continue;
	  OSCAAdministratorOperations $self = (OSCAAdministratorOperations) $so.servant;
	  try {
	    $self.free ();
	    return;
	  } finally {
	    // Pairs with the preinvoke above and runs even when the servant throws, so the servant is
	    // always handed back.
	    _servant_postinvoke ($so);
	  }
	}
      }
  }

  public OCAServiceAdmin  getServiceAdmin (String serviceName) throws oca_abuse
  {
    while(true)
      {
	if (!_is_local ()) {
	  InputStream $in = null;
	  try {
	    OutputStream $out = _request ("getServiceAdmin", true);
	    // The argument is written after the request header and must match the order the server
	    // unmarshals it in.
	    $out.write_wstring (serviceName);
	    $in = _invoke ($out);
	    OCAServiceAdmin $result = OCAServiceAdminHelper.read ($in);
	    return $result;
	  } catch (RemarshalException $rm) {
	    continue;
	  } catch (ApplicationException $ax) {
	    String $_id = $ax.getId ();
	    $in = $ax.getInputStream ();
	    // Only an oca_abuse ID is decoded and rethrown as that checked exception. For example, any
	    // other ID becomes UNKNOWN with that ID in its message.
	    if ($_id.equals (oca_abuseHelper.id ()))
	      throw oca_abuseHelper.read ($in);
	    throw new UNKNOWN ("Unexpected User Exception: " + $_id);
	  } finally {
	    _releaseReply ($in);
	  }
	} else {
	  ServantObject $so = _servant_preinvoke ("getServiceAdmin", _ob_opsClass);
	  if ($so == null) continue;
	  OSCAAdministratorOperations $self = (OSCAAdministratorOperations) $so.servant;
	  try {
	    // The local path passes serviceName straight through without marshalling, so the servant
	    // receives the caller's own String.
	    return $self.getServiceAdmin (serviceName);
	  } finally {
	    _servant_postinvoke ($so);
	  }
	}
      }
  }

  public String[] getServices ()  throws oca_abuse
  {
    while(true)
      {
	if (!_is_local ()) {
	  InputStream $in = null;
	  try {
	    OutputStream $out = _request ("getServices", true);
	    $in = _invoke ($out);
	    // SeqNamesHelper decodes a length-prefixed sequence of names into a String array.
	    String $result[] = SeqNamesHelper.read ($in);
	    return $result;
	  } catch (RemarshalException $rm) {
	    continue;
	  } catch (ApplicationException $ax) {
	    String $_id = $ax.getId ();
	    $in = $ax.getInputStream ();
	    if ($_id.equals (oca_abuseHelper.id ()))
	      throw oca_abuseHelper.read ($in);
	    throw new UNKNOWN ("Unexpected User Exception: " + $_id);
	  } finally {
	    _releaseReply ($in);
	  }
	} else {
	  ServantObject $so = _servant_preinvoke ("getServices", _ob_opsClass);
	  if ($so == null) continue;
	  OSCAAdministratorOperations $self = (OSCAAdministratorOperations) $so.servant;
	  try {
	    return $self.getServices ();
	  } finally {
	    _servant_postinvoke ($so);
	  }
	}
      }
  }

  public OCAServiceAdmin[]  getServicesAdmin () throws oca_abuse
  {
    while(true)
      {
	if (!_is_local ()) {
	  InputStream $in = null;
	  try {
	    OutputStream $out = _request ("getServicesAdmin", true);
	    $in = _invoke ($out);
	    // Each element is decoded as an object reference narrowed to OCAServiceAdmin by the
	    // sequence helper.
	    OCAServiceAdmin $result[] = SeqOCAServiceAdminHelper.read ($in);
	    return $result;
	  } catch (RemarshalException $rm) {
	    continue;
	  } catch (ApplicationException $ax) {
	    String $_id = $ax.getId ();
	    $in = $ax.getInputStream ();
	    if ($_id.equals (oca_abuseHelper.id ()))
	      throw oca_abuseHelper.read ($in);
	    throw new UNKNOWN ("Unexpected User Exception: " + $_id);
	  } finally {
	    _releaseReply ($in);
	  }
	} else {
	  ServantObject $so = _servant_preinvoke ("getServicesAdmin", _ob_opsClass);
	  if ($so == null) continue;
	  OSCAAdministratorOperations $self = (OSCAAdministratorOperations) $so.servant;
	  try {
	    return $self.getServicesAdmin ();
	  } finally {
	    _servant_postinvoke ($so);
	  }
	}
      }
  }

  public String  getVersion ()  throws oca_abuse
  {
    while(true)
      {
	if (!_is_local ()) {
	  InputStream $in = null;
	  try {
	    OutputStream $out = _request ("getVersion", true);
	    $in = _invoke ($out);
	    // The reply body holds a single wide string, with no other fields before or after it.
	    String $result = $in.read_wstring ();
	    return $result;
	  } catch (RemarshalException $rm) {
	    continue;
	  } catch (ApplicationException $ax) {
	    String $_id = $ax.getId ();
	    $in = $ax.getInputStream ();
	    if ($_id.equals (oca_abuseHelper.id ()))
	      throw oca_abuseHelper.read ($in);
	    throw new UNKNOWN ("Unexpected User Exception: " + $_id);
	  } finally {
	    _releaseReply ($in);
	  }
	} else {
	  ServantObject $so = _servant_preinvoke ("getVersion", _ob_opsClass);
	  if ($so == null) continue;
	  OSCAAdministratorOperations $self = (OSCAAdministratorOperations) $so.servant;
	  try {
	    return $self.getVersion ();
	  } finally {
	    _servant_postinvoke ($so);
	  }
	}
      }
  }

  /**
   * Marshals exactly like getVersion, with no arguments and a wide-string result, and differs only
   * in the operation name sent.
   */
  public String  versionInfo () throws oca_abuse
  {
    while(true)
      {
	if (!_is_local ()) {
	  InputStream $in = null;
	  try {
	    OutputStream $out = _request ("versionInfo", true);
	    $in = _invoke ($out);
	    // Decoded the same way as getVersion, so any change to the result type must also change
	    // this read.
	    String $result = $in.read_wstring ();
	    return $result;
	  } catch (RemarshalException $rm) {
	    continue;
	  } catch (ApplicationException $ax) {
	    String $_id = $ax.getId ();
	    $in = $ax.getInputStream ();
	    if ($_id.equals (oca_abuseHelper.id ()))
	      throw oca_abuseHelper.read ($in);
	    throw new UNKNOWN ("Unexpected User Exception: " + $_id);
	  } finally {
	    _releaseReply ($in);
	  }
	} else {
	  ServantObject $so = _servant_preinvoke ("versionInfo", _ob_opsClass);
	  if ($so == null) continue;
	  OSCAAdministratorOperations $self = (OSCAAdministratorOperations) $so.servant;
	  try {
	    return $self.versionInfo ();
	  } finally {
	    _servant_postinvoke ($so);
	  }
	}
      }
  }

} // class _OSCAAdministratorStub
