/*
 * Carries a PluginListener reference for out and inout parameters, delegating marshalling and its
 * TypeCode to PluginListenerHelper.
 */
package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//
// IDL:OCA/OCAd/PluginListener:3.0
//
// Waits for a plugins data stream from a server.
//
public final class PluginListenerHolder implements Streamable 
{
    /**
     * May be null, since PluginListenerHelper.read yields null for a nil object reference.
     */
    public PluginListener value;
    
    public PluginListenerHolder()
    {
    }
    
    public PluginListenerHolder(PluginListener init_value)
    {
        value = init_value;
    }
    
    public void _read(InputStream in)
    { 
        value = PluginListenerHelper.read(in);
    }
    
    public void _write(OutputStream out)
    {
        PluginListenerHelper.write(out, value);
    }
    
    public TypeCode _type()
    {
        return PluginListenerHelper.type();
    }
       
} // class PluginListenerHolder
