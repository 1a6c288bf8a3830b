package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.TextComponent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Environment {

	/**
	 * Both answers are cached after the first call; null means the check has not run yet.
	 */
	public static Boolean bCanPrint = null;	//null is not initialized
	public static Boolean bCanWriteFile = null;	//null is not initialized

////////////////////////////////////////////////////////////
// Features of Java releases vs. other Java releases
////////////////////////////////////////////////////////////

	public static boolean doesNotScrollByALine() {
	//Does a vsb in a scrollpane not scroll with damagetoappearance?
		return 
				(System.getProperty("java.vendor").equals("Microsoft Corp.") && System.getProperty("java.version").equals("1.0.2") ||
				System.getProperty("java.vendor").equals("Sun Microsystems Inc.") && System.getProperty("java.version").equals("1.0.2"));
	}
	/**
	 * True for every 1.0 runtime plus two vendors' exact "1.1" version string.
	 */
	public static boolean scrollRangeExcludesVisiblePart() {
	//Does a vsb in a scrollpane scroll with range=actual and extent=visible?
		return (isJava10x() ||
				System.getProperty("java.vendor").equals("Microsoft Corp.") && System.getProperty("java.version").equals("1.1") ||
				System.getProperty("java.vendor").equals("Netscape Communications Corporation") && System.getProperty("java.version").equals("1.1"));
	}

	public static boolean doesNotUpdateScrollBar() {
	//Doesn't update VerticalScrollBar when thumb is dragged around		
		return (System.getProperty("java.vendor").equals("Sun Microsystems Inc.") && System.getProperty("java.version").startsWith("1.1.3"));
	}
	
	public static boolean cannotCollectGarbage() {
		return (System.getProperty("java.vendor").equals("Netscape Communications Corporation") &&
				isJava10x());
	}

	/**
	 * Uses plain string comparison, so "1.1.10" sorts below "1.1.5" and also counts as affected.
	 */
	public static boolean hasPrintPageResolutionBug() {
	//Versions of Java where the pageimageable width and height reflect the screen
	//rather than the printer resolution.
	//This is true for Java 1.1.x where x<=5 for Netscape and Sun.
		return ((System.getProperty("java.vendor").equals("Sun Microsystems Inc.") &&
				System.getProperty("java.version").compareTo("1.1.5") <= 0) ||
				
				(System.getProperty("java.vendor").equals("Netscape Communications Corporation") &&
				System.getProperty("java.version").compareTo("1.1.5") <= 0)); 
	}

	/**
	 * String comparison: "1.10" would sort below "1.2" and not match.
	 */
	public static boolean needsFontsEnumeratedExplicitly() {
	//Must the font list be enumerated explicitly before it can be used?
	//True for Sun Java 1.2 and later.
		return (System.getProperty("java.vendor").equals("Sun Microsystems Inc.") &&
			System.getProperty("java.version").compareTo("1.2") >= 0);
	}
	
	public static boolean hasOverheadCreatingFontObject() {
	//Excessive overhead creating font objects
		return (System.getProperty("java.vendor").equals("Netscape Communications Corporation") ||
			System.getProperty("java.vendor").equals("Sun Microsystems Inc."));
	}

	public static boolean printIncludeMargin() {
	//Is margin included in the PageFormat for printing?
		return !(System.getProperty("java.vendor").equals("Sun Microsystems Inc.") ||
			System.getProperty("java.vendor").equals("Symantec Corporation"));
	}

	public static boolean cannotDoScaledDrawingDuringPrinting() {
	//Microsoft Java on x86 cannot print while a scaling transformation is in effect.
		return (System.getProperty("java.vendor").equals("Microsoft Corp.") &&
			System.getProperty("os.arch").equals("x86"));
	}


	////////////////////////////////////////////////////////////
	// Features of JDK releases
	////////////////////////////////////////////////////////////

	public static boolean isJava10x() {
		// Matches any version string beginning "1.0", including "1.0.2".
		return ( System.getProperty("java.version").startsWith("1.0") );
	}
	/**
	 * Netscape off x86 always counts as AWT 1.0, whatever its version.
	 */
	public static boolean isAWT10x() {
	//Netscape counts as AWT 1.0 if not on x86, or on x86 with version 1.1 up to 1.1.2
		String version= System.getProperty("java.version");
		return isJava10x() ||
			( System.getProperty("java.vendor").equals("Netscape Communications Corporation") && (
			!System.getProperty("os.arch").equals("x86") ||
			version.equals("1.1") || version.equals("1.1.1") || version.equals("1.1.2") ) );

	}

	/**
	 * Anything not 1.0 or 1.1 is assumed to have java.awt.geom.
	 */
	public static boolean hasJava2D() {
	//Is java.awt.geom (Java 2D) available?
		return 
		! ( System.getProperty("java.version").startsWith("1.0") ||
		    System.getProperty("java.version").startsWith("1.1") );
	}

	/**
	 * Only the CPU architecture is checked, so any x86 system counts.
	 */
	public static boolean isWindows() {
		return System.getProperty("os.arch").equals("x86");
	}	
	
	/**
	 * Each vendor branch both asks for the privilege and records the outcome, so the request is
	 * made at most once per run.
	 */
	public static boolean canPrint()
	{
		if (bCanPrint!=null) return bCanPrint.booleanValue(); //Result already computed.

		if (isAWT10x()) {	// Java 1.0
			bCanPrint = new Boolean(false);
			//Java 1.0 doesn't have print functionality.
			System.err.println ("No printing in Java 1.0."); 
			return false;
		}
		
		//NETSCAPE
		if (System.getProperty("java.vendor").equals("Netscape Communications Corporation")) {
			// The privilege manager is reached by reflection so this class still loads on runtimes
			// without it; any failure means no printing.
			try{
				Class securityManager = Class.forName("netscape.security.PrivilegeManager");
				securityManager.getMethod("enablePrivilege",
					String.class ).invoke(null,
					new Object[]{ "UniversalPrintJobAccess" });
			}
			catch(ThreadDeath e) { throw e; }
			catch(Throwable e){
				bCanPrint = new Boolean(false);
				System.err.println ("Printing not allowed by browser or user."); 
				return false;
		        }
			bCanPrint = new Boolean(true);
			return true;
		}
		//MSJAVA
		if (System.getProperty("java.vendor").equals("Microsoft Corp.")) {
			// Looks up PermissionID.PRINTING and asserts it through PolicyEngine by reflection;
			// any failure means no printing.
			try{
				Class permissionIDClass = Class.forName("com.ms.security.PermissionID");
				Field permissionIDField = permissionIDClass.getField("PRINTING");
				Object permissionID = permissionIDField.get(null);
				Class policyClass = Class.forName("com.ms.security.PolicyEngine");
				Method assertPermissionMethod = policyClass.getMethod("assertPermission",  new Class[]{permissionIDClass});
				assertPermissionMethod.invoke(null, new Object[]{ permissionID });
			}
			catch(ThreadDeath e) { throw e; }
			catch(Throwable e){
				bCanPrint = new Boolean(false);
				System.err.println ("Printing not allowed by browser or user."); 
				return false;
		    }
			bCanPrint = new Boolean(true);
			return true;
		}
		
		// Other vendors fall back to the standard security manager.
		SecurityManager securityManager = System.getSecurityManager();
		if (securityManager==null) { //If no such manager then ok.
			bCanPrint = new Boolean(true);
			return true;
		}
      	try {
         	securityManager.checkPrintJobAccess();
			bCanPrint = new Boolean(true);
         	return true;
      			
      	} catch(ThreadDeath e) { throw e; }
      	catch (Throwable e) {
			bCanPrint = new Boolean(false);
			  System.err.println ("Printing not allowed by security manager."); 
      		return false;
      	}
    }
	
	/**
	 * Same caching and vendor order as canPrint; Java 1.0 is tested by version, not by AWT level.
	 */
	public static boolean canWriteFile() {
		
		if (bCanWriteFile!=null) return bCanWriteFile.booleanValue(); //Result already computed.
		
		if ( isJava10x() ) {
		//Java 1.0 applets can't print or export
			bCanWriteFile = new Boolean (false);
			return false;
		}
		
		if (System.getProperty("java.vendor").equals("Netscape Communications Corporation")) {//NETSCAPE'S USAGE
		// Ask the privilege manager for file read and write privileges.
			try{
				Class securityManager = Class.forName ("netscape.security.PrivilegeManager");
				Method enablePrivilege = securityManager.getMethod("enablePrivilege",
					String.class);
	    		enablePrivilege.invoke(null, new Object[]{ "UniversalFileRead" });
	    		enablePrivilege.invoke(null, new Object[]{ "UniversalFileWrite" });
	    	}
	    	catch(ThreadDeath e) { throw e; }
	    	catch(Throwable e){
					bCanWriteFile = new Boolean (false);
      			return false;
      		} 	
      		bCanWriteFile = new Boolean (true);
      		return true;
		}
		
		if (System.getProperty("java.vendor").equals("Microsoft Corp.")) {//MSJAVA'S USAGE
		// Call PolicyEngine.assertPermission for file access.
		// If this succeeds, file operations are possible.
			try{
					Class permissionIDClass = Class.forName("com.ms.security.PermissionID");
					Field permissionIDFieldFile = permissionIDClass.getField("FILEIO");
					Field permissionIDFieldUserFile = permissionIDClass.getField("USERFILEIO");
					Class policyClass = Class.forName("com.ms.security.PolicyEngine");
					Method assertPermissionMethod = policyClass.getMethod("assertPermission",  new Class[]{permissionIDClass});
					//Try to load the local file permission
					assertPermissionMethod.invoke(null, new Object[]{ permissionIDFieldFile.get(null) });
					//Try to load the user file permission
					assertPermissionMethod.invoke(null, new Object[]{ permissionIDFieldUserFile.get(null) });
			}
			catch(ThreadDeath e) { throw e; }
			catch(Throwable e){
					bCanWriteFile = new Boolean (false);
              return false;
        }
        bCanWriteFile = new Boolean (true);
        return true;
		}
		
		SecurityManager securityManager = System.getSecurityManager();
		if (securityManager==null) { //If no such manager then ok.
			bCanWriteFile = new Boolean (true);
			return true;
        }
		// Only the names CheckRead.tmp and CheckWrite.tmp are checked, so the answer stands for
		// file access in general.
		try {	//check read and write
			securityManager.checkRead("CheckRead.tmp");
			securityManager.checkWrite("CheckWrite.tmp");

		} catch(ThreadDeath e) { throw e; }
		catch (Throwable e) {
			bCanWriteFile = new Boolean (false);
      		return false;
        }
			bCanWriteFile = new Boolean (true);
        	return true;
	}

    public static void invalidateComponent(java.awt.Component comp) {
		if (Environment.isJava10x()) {
			comp.invalidate();
		}else {
			comp.invalidate();
		}
    }
    public static void setText(java.awt.TextComponent textComp, String str) {
		if (Environment.isJava10x()) {
			textComp.setText(str);
		}
		else {
			textComp.setText(str);
		}
    }

	public static boolean isGraphics2D(Graphics g) {
		return GraphicsInfo.getGraphicsInfo().isGraphics2D(g);
	}

	public static boolean isPrinterGraphics(Graphics g) {
		return GraphicsInfo.getGraphicsInfo().isPrinterGraphics(g);
	}


	/**
	 * One shared instance picked on first use: the base class for AWT 1.0, GraphicsInfo12 when
	 * Java 2D exists, else GraphicsInfo11.
	 */
	public static class GraphicsInfo {
		protected static GraphicsInfo graphicsInfo = null;
		public static GraphicsInfo getGraphicsInfo() {
			if (graphicsInfo==null) {
				graphicsInfo = 
					Environment.isAWT10x() ? new GraphicsInfo() :
					Environment.hasJava2D() ? new GraphicsInfo12() :
					new GraphicsInfo11();
			}
			return graphicsInfo;
		}
		/**
		 * Defaults for AWT 1.0, where neither Graphics2D nor printer graphics can occur.
		 */
		public boolean isGraphics2D(Graphics g) { return false; }
		public boolean isPrinterGraphics(Graphics g) { return false; }
	}
};
