// Stand-in for the permission names of an old vendor Java runtime (com.ms.security), which no registry
// serves. Each name holds the JDK permission it stood for.
package com.ms.security;

import java.io.FilePermission;
import java.security.Permission;

public class PermissionID
{
	public static final PermissionID FILEIO = new PermissionID(new FilePermission("<<ALL FILES>>", "read,write"));
	public static final PermissionID USERFILEIO = new PermissionID(new FilePermission("<<ALL FILES>>", "read,write"));
	public static final PermissionID PRINTING = new PermissionID(new RuntimePermission("queuePrintJob"));

	final Permission permission;

	private PermissionID(Permission permission)
	{
		this.permission = permission;
	}
}
