/*
 * Declares the remote plugin distribution object type, joining its operations with the CORBA
 * object contract and adding short error codes.
 */
package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.portable.IDLEntity;

public interface PluginDistribution
	extends PluginDistributionOperations, org.omg.CORBA.Object, IDLEntity
{
	final short interface_num = 0x14;

	/**
	 * Each error code has interface_num 0x14 as its high byte, e.g. 0x1402.
	 */
	final short ERR_Memory_Alloc_Failure = 0x1400;
	final short ERR_File_Access_Failure = 0x1401;
	final short ERR_Plugin_NonExist = 0x1402;
	final short ERR_Bad_Category = 0x1403;
	final short ERR_DB_Access_Failure = 0x1404;
	final short ERR_Unknown = 0x1405;
} // interface PluginDistribution
