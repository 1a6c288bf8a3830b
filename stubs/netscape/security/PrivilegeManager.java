// Stand-in for the privilege manager of an old browser's Java runtime (netscape.security), which no
// registry serves. It grants nothing: each privilege name maps to the JDK permission it stood for, and
// the call passes only where the running JVM already allows that permission.
package netscape.security;

import java.awt.AWTPermission;
import java.io.FilePermission;
import java.security.Permission;

public class PrivilegeManager
{
	public static void enablePrivilege(String target)
	{
		Permission permission;
		if ("UniversalFileRead".equals(target))
			permission = new FilePermission("<<ALL FILES>>", "read");
		else if ("UniversalFileWrite".equals(target))
			permission = new FilePermission("<<ALL FILES>>", "write");
		else if ("UniversalPrintJobAccess".equals(target))
			permission = new RuntimePermission("queuePrintJob");
		else if ("UniversalSystemClipboardAccess".equals(target))
			permission = new AWTPermission("accessClipboard");
		else
			throw new SecurityException("unknown privilege " + target);
		@SuppressWarnings("removal")
		SecurityManager security = System.getSecurityManager();
		if (security != null)
			security.checkPermission(permission);
	}
}
