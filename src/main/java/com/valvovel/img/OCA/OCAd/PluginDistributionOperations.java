/*
 * Declares the base plugin operations: look up info by name or numeric type, list info for a
 * category, download by name or type with a PluginListener, and free. Every operation except free
 * can throw oca_abuse.
 */
package com.valvovel.img.OCA.OCAd;

import com.valvovel.img.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.valvovel.img.OCA.oca_abuse;

public interface PluginDistributionOperations
{
	// Operations
	String getPluginInfo(String name)
		throws oca_abuse;
	
	String getPluginInfoByType(short plugin_type)
		throws oca_abuse;
	
	String[] getPluginInfos(plugin_category category)
		throws oca_abuse;
	
	boolean downloadPlugin(String name, PluginListener listener)
		throws oca_abuse;
	
	boolean downloadPluginByType(short plugin_type, PluginListener listener)
		throws oca_abuse;
	
	void free();
}
