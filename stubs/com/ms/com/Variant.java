// Stand-in for the Microsoft VM's com.ms.com.Variant: a COM value of any type, here with the
// members the project calls (empty, or holding a SafeArray of bytes).
package com.ms.com;

public class Variant
{
    public static final short VariantEmpty = 0;
    public static final short VariantByte = 17;
    public static final short VariantArray = 0x2000;

    private short m_vt = VariantEmpty;
    private Object m_value;

    public Variant()
    {
    }

    public short getvt()
    {
        return m_vt;
    }

    public void putSafeArray(SafeArray array)
    {
        m_vt = (short)(VariantArray | array.getvt());
        m_value = array;
    }

    /** The value as a Java object: null when empty, the SafeArray for an array. */
    public Object toObject()
    {
        return m_value;
    }
}
