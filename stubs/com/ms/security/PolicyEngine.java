// Stand-in for the policy engine of an old vendor Java runtime (com.ms.security), which no registry
// serves. It grants nothing: an assertion passes only where the running JVM already allows the permission.
package com.ms.security;

public class PolicyEngine
{
	public static void assertPermission(PermissionID id)
	{
		@SuppressWarnings("removal")
		SecurityManager security = System.getSecurityManager();
		if (security != null)
			security.checkPermission(id.permission);
	}
}
