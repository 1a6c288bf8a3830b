/*
 * Extends the plugin distribution type with the platform-aware Ex operations and its own error
 * codes, whose high byte is 0x56.
 */
package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.portable.IDLEntity;

public interface PluginDistributionEx
	extends PluginDistributionExOperations, PluginDistribution, IDLEntity
{
	final short interface_num = 0x56;

	final short ERR_Unknown_Platform = 0x5600;
	/**
	 * This ERR_Unknown (0x5601) hides the inherited 0x1405 when read through PluginDistributionEx.
	 */
	final short ERR_Unknown = 0x5601;
} // interface PluginDistributionEx
