package com.valvovel.img.query.ReportViewer;

import java.awt.Component;

/**
 * Object containing information and workarounds about the current environment.
 *
 */
public class Environment {
	/**
	 * Does a scrollbar only scroll by pages? 
	 * True for the Microsoft and Sun Java 1.0.2 virtual machines.
	 */
	public static boolean doesNotScrollByALine() {

		// This calls equals on the property value, so a missing java.vendor or java.version
		// property would throw NullPointerException.
		if (	(System.getProperty("java.vendor").equals
					("Microsoft Corp.")
				&& System.getProperty("java.version").equals
					("1.0.2"))
			||		(System.getProperty("java.vendor").equals
					("Sun Microsystems Inc.")
					&& System.getProperty("java.version").equals
						("1.0.2"))
			) {
			return true;
		}
		return false;
	}

	/**
	 * Does the range for vertical scroll bars exclude the visible part of the
	 * current view?
	 */
	public static boolean scrollRangeExcludesVisiblePart() {
		if (	isJava10x() ||

			(System.getProperty("java.vendor").equals
				("Microsoft Corp.")) ||

			(System.getProperty("java.vendor").equals
				("Netscape Communications Corporation")
			&& System.getProperty("java.version").equals
				("1.1"))
			) {
			return true;
		}
		return false;
	}
	
	/**
	 * Does java.awt.Scrollbar.setValues fail to update the scroll bar?
	 * True for Sun Java 1.1.3.
	 */
	public static boolean doesNotUpdateScrollBar() {
		if (	(System.getProperty("java.vendor").equals
				("Sun Microsystems Inc.")
			&& System.getProperty("java.version").startsWith
					("1.1.3"))
			) {
			return true;
		}
		return false;
	}

	/**
	 * Is garbage collection unavailable?
	 * True for Netscape Java 1.0.x.
	 */
	public static boolean cannotCollectGarbage() {
		if (	(System.getProperty("java.vendor").equals
				("Netscape Communications Corporation")
			&& isJava10x()
			)) {
			return true;
		}
		return false;
	}

	/**
	 * Is this Java 1.0.x?
	 */
	public static boolean isJava10x() {
		return System.getProperty("java.version").startsWith("1.0");
	}

	/**
	 * Is this AWT 1.0.x?
	 * True for Java 1.0.x and for Netscape Java 1.1, 1.1.1 and 1.1.2.
	 */
	public static boolean isAWT10x() {
		String javaVersion = System.getProperty("java.version");
		if (	isJava10x()
			|| (	(System.getProperty("java.vendor").equals
					("Netscape Communications Corporation")
				)
				&& (	javaVersion.equals("1.1")
					|| javaVersion.equals("1.1.1")
					|| javaVersion.equals("1.1.2")
				)
			)
		) {
			return true;
		}
		return false;
	}
	
	/**
	 * Caches the answer after the first call. Because it is public and static, setting it to null
	 * forces a new check.
	 */
	public static Boolean bCanPrint = null;
	
	/**
	 * Can we print from here?
	 * @return true if it is OK
	 */
	public static boolean canPrint() {
		if (bCanPrint != null) {
			return bCanPrint.booleanValue();
		}
		if (isAWT10x() == true) {
			// Printing is not available with AWT 1.0.x.
			bCanPrint = new Boolean(false);
			return bCanPrint.booleanValue();
		}
		if (	System.getProperty("java.vendor").equals
				("Netscape Communications Corporation")
		) {
			try {
				// On Netscape, success here is final and the security manager check below is
				// skipped.
				netscape.security.PrivilegeManager.enablePrivilege("UniversalPrintJobAccess");
				bCanPrint = new Boolean(true);
				return bCanPrint.booleanValue();
			} catch (ThreadDeath td) {
				// ThreadDeath is rethrown so that a thread being stopped is not read as "no
				// permission".
				throw td;
			} catch (Throwable t) {
				bCanPrint = new Boolean(false);
				return bCanPrint.booleanValue();
			}
		} else if (
			System.getProperty("java.vendor").equals
				("Microsoft Corp.")) {
			try {
				// On Microsoft, an assert that succeeds falls through to the security manager
				// check below, so both must pass.
				com.ms.security.PolicyEngine.assertPermission
					(com.ms.security.PermissionID.PRINTING);
			} catch (ThreadDeath td) {
				throw td;
			} catch (Throwable t) {
				bCanPrint = new Boolean(false);
				return bCanPrint.booleanValue();
			}
		}

		SecurityManager sm = System.getSecurityManager();
		if (sm == null) {
			bCanPrint = new Boolean(true);
			return bCanPrint.booleanValue();
		} else {
			try {
				sm.checkPrintJobAccess();
				bCanPrint = new Boolean(true);
				return bCanPrint.booleanValue();
			} catch (ThreadDeath td) {
				throw td;
			} catch (Throwable t) {
				bCanPrint = new Boolean(false);
				return bCanPrint.booleanValue();
			}
		}
	}

	public static Boolean bCanWriteFile = null;

	/**
	 * Can we read and write files from here?
	 *
	 * @return true if it is OK, false otherwise
	 */
	public static boolean canWriteFile() {
		if (bCanWriteFile != null) {
			return bCanWriteFile.booleanValue();
		}

		if (	System.getProperty("java.vendor").equals
				("Netscape Communications Corporation")
		) {
			try {
				netscape.security.PrivilegeManager.enablePrivilege("UniversalFileRead");
				netscape.security.PrivilegeManager.enablePrivilege("UniversalFileWrite");
				bCanWriteFile = new Boolean(true);
				return bCanWriteFile.booleanValue();
			} catch (ThreadDeath td) {
				throw td;
			} catch (Throwable t) {
				bCanWriteFile = new Boolean(false);
				return bCanWriteFile.booleanValue();
			}
		} else if (
			System.getProperty("java.vendor").equals
				("Microsoft Corp.")) {
			try {
				com.ms.security.PolicyEngine.assertPermission
					(com.ms.security.PermissionID.FILEIO);
				com.ms.security.PolicyEngine.assertPermission
					(com.ms.security.PermissionID.USERFILEIO);
			} catch (ThreadDeath td) {
				throw td;
			} catch (Throwable t) {
				bCanWriteFile = new Boolean(false);
				return bCanWriteFile.booleanValue();
			}

		}

		SecurityManager sm = System.getSecurityManager();
		if (sm == null) {
			bCanWriteFile = new Boolean(true);
			return bCanWriteFile.booleanValue();
		} else {
			try {
				// The file names are only used for the permission probe; no file is opened.
				sm.checkRead("CheckRead.tmp");
				sm.checkWrite("CheckWrite.tmp");
				bCanWriteFile = new Boolean(true);
				return bCanWriteFile.booleanValue();
			} catch (ThreadDeath td) {
				throw td;
			} catch (Throwable t) {
				bCanWriteFile = new Boolean(false);
				return bCanWriteFile.booleanValue();
			}
		}
	}


	/**
	 * Invalidate a component.
	 */
	public static void invalidateComponent(Component component) {

		// Both branches call the same method.
		if (	isJava10x() ) {
			component.invalidate();
		} else {
			component.invalidate();
		}
	}
}
