/*
 * Keeps one shared ORB. init(args, props) creates and stores it, and init() returns the stored
 * one, which is null until then.
 */
package com.valvovel.helper;

import org.omg.CORBA.ORB;

import java.util.Properties;

public class ORBHelper
{
	private static ORB s_singleton = null;
   
	public static ORB init(String[] args, Properties props)
	{
		s_singleton = ORB.init(args, props);
		return s_singleton;
	}

	public static ORB init()
	{
		return s_singleton;
	}
}
