/*
 * Connection interface joining the CORBA object type with OCA.OCAConnection, adding nothing.
 */
package OSCA;

public interface OSCAConnection 
	extends org.omg.CORBA.CORBject,
			OCA.OCAConnection
{
} // interface OSCAConnection
