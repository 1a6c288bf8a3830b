// Stand-in for the Microsoft VM's com.ms.com.SafeArray: a one-dimensional COM array, here only
// of unsigned bytes (variant type 17), with the members the project calls.
package com.ms.com;

public class SafeArray
{
    private final int m_vt;
    private final byte[] m_bytes;

    public SafeArray(int vt, int count)
    {
        if (vt != Variant.VariantByte)
            throw new ComFailException("SafeArray of variant type " + vt + " is not supported");
        m_vt = vt;
        m_bytes = new byte[count];
    }

    public int getvt()
    {
        return m_vt;
    }

    /** Copies the bytes into the array, from its first element. */
    public void fromByteArray(byte[] bytes)
    {
        if (bytes.length > m_bytes.length)
            throw new ComFailException("SafeArray holds " + m_bytes.length + " bytes, not " + bytes.length);
        System.arraycopy(bytes, 0, m_bytes, 0, bytes.length);
    }

    /** A copy of the array's bytes. */
    public byte[] toByteArray()
    {
        return m_bytes.clone();
    }
}
