/*
 * Gives every caller one shared string pool whose concrete class is loaded by name when this class
 * initialises. If that load fails, the error is only printed and getStringCollection() returns
 * null.
 */
package com.valvovel.img.occa.model.attributes;

public abstract class StringCollection
{
    private static StringCollection singleton;
    static {
        //The implementation class is loaded by name.
        try {
            singleton = (StringCollection)Class.forName("com.valvovel.img.occa.model.attributes.StringMap").newInstance();
        }
        catch (Exception e) {
            System.out.println("Error loading StringCollection class: " + e);
        }
    }

    protected StringCollection()
    {
    }

    public static StringCollection getStringCollection()
    {
        return singleton;
    }

    public abstract String getString(String str);
}
