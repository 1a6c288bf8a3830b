/*
 * Lets COM callers turn wrapped domain objects into byte arrays and back through an ISerializer.
 * saveToBytes2 unwraps the argument, serializes the inner object and returns the bytes as a
 * Variant holding a SafeArray; loadFromBytes takes a SafeArray, deserializes it and returns the
 * result wrapped by CCOMWrapperBase.NewCOMWrapper. Checked exceptions from the serializer become
 * ComFailException carrying the exception text.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.ComFailException;
import com.ms.com.IUnknown;
import com.ms.com.SafeArray;
import com.ms.com.Variant;
import com.valvovel.img.query.datadefinition.CSerializer;
import com.valvovel.img.query.datadefinition.ISerializer;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISerializerCOM;

import java.io.IOException;

public final class CSerializerCOMWrapper extends CCOMWrapperBase implements
    ISerializerCOM
{

    public Variant saveToBytes2(IUnknown unknown)
    {
        try
        {
            // A null argument or one that is not an ICOMWrapperBase yields a null result instead
            // of an exception, so callers must check for it.
            if(unknown != null && (unknown instanceof ICOMWrapperBase))
            {
                // Serializes the object held inside the wrapper, not the wrapper itself.
                byte bytes[] = ((ISerializer)m_Object).saveToBytes(((ICOMWrapperBase) unknown).getObject());
                // A one-dimensional unsigned-byte (VT_UI1) array sized to the serialized data.
                SafeArray safearray = new SafeArray(Variant.VariantByte, bytes.length);
                safearray.fromByteArray(bytes);
                // The SafeArray is handed back inside a Variant, the type this method returns.
                Variant variant = new Variant();
                variant.putSafeArray(safearray);
                return variant;
            } else
            {
                return null;
            }
        }
        catch(IOException e)
        {
            // Reports the failure to the COM caller as ComFailException with the IOException text.
            throw new ComFailException(e.toString());
        }
    }

    public CSerializerCOMWrapper()
    {
        super(new CSerializer());
    }

    /**
     * Accepts any Object, but both methods cast it to ISerializer, so an object not implementing
     * it fails with ClassCastException on first use.
     */
    public CSerializerCOMWrapper(Object obj)
    {
        super(obj);
    }

    public IUnknown loadFromBytes(SafeArray safearray)
    {
        try
        {
            // The byte array is copied out of the SafeArray before deserializing; a null SafeArray
            // fails with NullPointerException.
            return CCOMWrapperBase.NewCOMWrapper(((ISerializer)m_Object).loadFromBytes(safearray.toByteArray()));
        }
        catch(IOException e)
        {
            throw new ComFailException(e.toString());
        }
        catch(ClassNotFoundException e)
        {
            // Raised when the bytes name a class that cannot be loaded; reported the same way as
            // an IOException.
            throw new ComFailException(e.toString());
        }
    }

}
