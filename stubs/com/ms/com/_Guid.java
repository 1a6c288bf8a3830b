// Stand-in for the Microsoft VM's com.ms.com._Guid (a COM GUID); only the constructor the
// project calls, keeping the 128 bits of the GUID.
package com.ms.com;

public final class _Guid
{
    private final byte[] m_bytes = new byte[16];

    public _Guid(int a, short b, short c, byte b0, byte b1, byte b2, byte b3, byte b4, byte b5,
                 byte b6, byte b7)
    {
        java.nio.ByteBuffer.wrap(m_bytes).putInt(a).putShort(b).putShort(c)
            .put(new byte[] {b0, b1, b2, b3, b4, b5, b6, b7});
    }
}
