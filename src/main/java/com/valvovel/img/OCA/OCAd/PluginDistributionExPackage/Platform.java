/*
 * Maps five platform codes, 0 to 4, to one shared instance each, so values can be compared by
 * reference and rebuilt from their integer code after being read off the wire.
 */
package com.valvovel.img.OCA.OCAd.PluginDistributionExPackage;

import org.omg.CORBA.portable.IDLEntity;

final public class Platform implements IDLEntity
{
    private        int __value;
    private static int __size = 5;
    /**
     * Declared before the constants so the table exists when each constructor runs; each
     * constructor stores its instance at its own code, so indexes 0 to 4 are all filled during
     * class initialization.
     */
    private static Platform[] __array = new Platform [__size];
    public static final int _NOT_SUPPORTED = 0;
    public static final Platform NOT_SUPPORTED = new Platform(_NOT_SUPPORTED);
    public static final int _Win32_x86 = 1;
    public static final Platform Win32_x86 = new Platform(_Win32_x86);
    public static final int _Solaris_sparc = 2;
    public static final Platform Solaris_sparc = new Platform(_Solaris_sparc);
    public static final int _Linux_x86 = 3;
    public static final Platform Linux_x86 = new Platform(_Linux_x86);
    public static final int _AIX_rs6000 = 4;
    public static final Platform AIX_rs6000 = new Platform(_AIX_rs6000);

    public int value ()
    {
        return __value;
    }

    public static Platform from_int (int value)
    {
        // An argument outside 0 to 4 throws ArrayIndexOutOfBoundsException rather than returning
        // null.
        return __array[value];
    }

    protected Platform (int value)
    {
        __array[value] = this;
        __value = value;
    }
} // class Platform
