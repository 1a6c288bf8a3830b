package com.valvovel.img.OCA.OCAdiag;

import com.valvovel.img.OCA.oca_abuse;

/**
* Interface definition : OCADiagnostics<br>
* Generated from IDL definition of interface "OCADiagnostics"
*/

public interface OCADiagnosticsOperations
{
	/**
	* Generated from IDL operation "free".
	*/
	void free();


	/**
	* Generated from IDL operation "sendMessage".
	*/
	void sendMessage(String topic,String msg)
		throws oca_abuse;


	/**
	* Generated from IDL operation "getNextMessage".
	*/
	String getNextMessage(String topic)
		throws oca_abuse;


	/**
	* Generated from IDL operation "setProbeListenerTopicalFilter".
	*/
	boolean setProbeListenerTopicalFilter(OCADiagnosticsProbeListener listener,topic_verbosity[] topicList)
		throws oca_abuse;


	/**
	* Generated from IDL operation "setDiagnosticsTopicalFilter".
	*/
	boolean setDiagnosticsTopicalFilter(topic_verbosity[] topicList)
		throws oca_abuse;


	/**
	* Generated from IDL operation "unregisterDiagnosticsProbeListener".
	*/
	boolean unregisterDiagnosticsProbeListener(OCADiagnosticsProbeListener listener)
		throws oca_abuse;


	/**
	* Generated from IDL operation "registerDiagnosticsProbeListener".
	*/
	boolean registerDiagnosticsProbeListener(OCADiagnosticsProbeListener listener,topic_verbosity[] topicList)
		throws oca_abuse;


	/**
	* Generated from IDL operation "getTopics".
	*/
	topic_verbosity[] getTopics()
		throws oca_abuse;


	/**
	* Generated from IDL operation "unregisterConnectionListener".
	*/
	boolean unregisterConnectionListener(OCADiagnosticsListener listener)
		throws oca_abuse;


	/**
	* Generated from IDL operation "registerConnectionListener".
	*/
	boolean registerConnectionListener(OCADiagnosticsListener listener)
		throws oca_abuse;


	/**
	* Generated from IDL operation "getVersion".
	*/
	String getVersion()
		throws oca_abuse;


	/**
	* Generated from IDL operation "versionInfo".
	*/
	String versionInfo()
		throws oca_abuse;


}
