/*
 * Lists the platform-aware variants of the plugin lookup and download operations on top of the
 * inherited base ones. Each takes a Platform first, then the same arguments as its base
 * counterpart, and signals failure through oca_abuse.
 */
package com.valvovel.img.OCA.OCAd;

import com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform;
import com.valvovel.img.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.valvovel.img.OCA.oca_abuse;

public interface PluginDistributionExOperations extends PluginDistributionOperations
{
	// Operations
	String getPluginInfoEx(Platform platform, String name)
		throws oca_abuse;
	
	String getPluginInfoByTypeEx(Platform platform, short plugin_type)
		throws oca_abuse;
	
	String[] getPluginInfosEx(Platform platform, plugin_category category)
		throws oca_abuse;
	
	boolean downloadPluginEx(Platform platform, String name, PluginListener listener)
		throws oca_abuse;
	
	boolean downloadPluginByTypeEx(Platform platform, short plugin_type, PluginListener listener)
		throws oca_abuse;
}
