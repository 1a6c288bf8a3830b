/*
 * Prints the bindings of the default naming context from NameServer, one per line, indented by the
 * tab prefix. A context binding gets a trailing slash. With -r as the first argument, list
 * resolves each context and lists it too, one tab deeper. A failure prints its stack trace and
 * ends only that level's listing.
 */
package jacorb.Naming;

import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * ls commands for name server
 */

public class lsns {

	/**
	 * Set once by main and read by every nested list call.
	 */
	static boolean recursive = false;

	public static void main( String argv[] ) {
		
		if( argv.length > 0 && argv[0].equals( "-r") )
			recursive = true;

		try {
			list( NameServer.getDefaultContext(), "  ");
		}
		catch( Exception e) {
			e.printStackTrace();
		}
	}

	public static void list( NamingContext mc, String tab) {
		final int max = 20;

		try {
			org.omg.CosNaming.Binding[] b = new org.omg.CosNaming.Binding[ max];
			org.omg.CosNaming.BindingListSequenceOutHolder bl = 
				new org.omg.CosNaming.BindingListSequenceOutHolder( b);
			
			// Up to max bindings are requested in one call, and the result is read back from the
			// holder's value rather than from b.
			mc.list( max, bl, new org.omg.CosNaming.BindingIteratorOutHolder());
			
			b = bl.value;
		
			for( int i = 0; i < b.length; i++) {
				
				Name n1 = new Name( b[i].binding_name );
				
				System.out.print( tab + n1);
				
				// A naming context is printed with a trailing slash.
				if( b[i].binding_type.value() == org.omg.CosNaming.BindingType._ncontext) {// directory 
					String newtab = tab + "\t";
					System.out.println( "/");
					if( recursive) {
						org.omg.CosNaming.NamingContext mybc = 
							NamingContextHelper.narrow( mc.resolve( n1.components() ));
						list( mybc, newtab);
					}
				}
				else // not a context 
					System.out.println();
			}
		}
		catch( Exception e) {
			e.printStackTrace();
		}
	}
}
