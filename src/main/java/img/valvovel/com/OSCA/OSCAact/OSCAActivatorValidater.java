/*
 * Declares the remote validation interface: validate checks a wide-string session descriptor and
 * may raise act_validater_abuse, and the two short constants are error numbers.
 */
package img.valvovel.com.OSCA.OSCAact;

import img.valvovel.com.OSCA.OSCAact.OSCAActivatorValidaterPackage.act_validater_abuse;

import jacorb.Orb.WString;

import org.omg.CORBA.CORBject;

/** 
 * Validates session descriptors for the OSCA activator.
 */
 
public interface OSCAActivatorValidater extends CORBject
{
    short ERR_UNDEFINED = 0;
    short ERR_INVALID_DESCRIPTOR = 1;
    boolean validate( WString sessionDescriptor)
        throws act_validater_abuse;
}
