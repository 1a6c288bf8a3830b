/*
 * Installs one process-wide GlobalObjectStore whose query resources come from an ExpertResource;
 * Setup creates it only while no store is set, so any later call is ignored, even one with a
 * different resource base.
 */
package com.valvovel.img.experts;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;

import java.net.URL;

public class ExpertDefaultSetup extends GlobalObjectStore 
{
	ExpertResource 		m_resource;
	
	public static void Setup()
	{
		// A null base means the bundle only ever tries its class-path properties file.
		Setup(null);
	}
	
	public static void Setup(URL resourceBase)
	{
		if (GlobalObjectStore.GetGlobalObjectStore() == null) {
			// create only one
			GlobalObjectStore.SetGlobalObjectStore(new ExpertDefaultSetup(resourceBase));
		}
	}
			
	public ExpertDefaultSetup(URL resourceBase)
	{
		super();
		m_resource = new ExpertResource(resourceBase);
	}
		
	public QueryResource		getQueryResource() 
	{
		return m_resource;
	}
}
