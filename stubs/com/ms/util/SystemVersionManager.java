// Stand-in for the Microsoft VM's com.ms.util.SystemVersionManager; reports the version of the
// running VM under the property names the Microsoft VM used.
package com.ms.util;

import java.util.Properties;

public class SystemVersionManager
{
    public static Properties getVMVersion()
    {
        Runtime.Version v = Runtime.version();
        Properties p = new Properties();
        p.setProperty("MajorVersion", Integer.toString(v.feature()));
        p.setProperty("MinorVersion", Integer.toString(v.interim()));
        p.setProperty("BuildIncrement", Integer.toString(v.update()));
        return p;
    }
}
