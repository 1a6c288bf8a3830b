package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.portable.IDLEntity;

//
// IDL:OCA/OCAd/PluginListener:3.0
//
// Waits for a plugins data stream from a server.
//
public interface PluginListener extends PluginListenerOperations, org.omg.CORBA.Object, IDLEntity 
{
} // interface PluginListener
