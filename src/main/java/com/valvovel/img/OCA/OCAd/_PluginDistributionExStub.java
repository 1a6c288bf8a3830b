/*
 * Client-side proxy for a PluginDistributionEx CORBA object. Each call goes one of two ways,
 * chosen afresh on every pass. In the remote way it writes the arguments into a request, sends it
 * through the ORB and reads the typed result from the reply. In the local way it hands the call
 * straight to the colocated servant between _servant_preinvoke and _servant_postinvoke. Every
 * method loops until it returns or throws: a RemarshalException or a null ServantObject sends
 * control round again. All methods but free turn an oca_abuse user exception into that Java
 * exception, and turn any other user exception id into CORBA UNKNOWN.
 */
package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _PluginDistributionExStub extends org.omg.CORBA.portable.ObjectImpl implements com.valvovel.img.OCA.OCAd.PluginDistributionEx
{
    /**
     * Repository ids this stub answers to, most derived first; the second entry lets the object
     * also be treated as a PluginDistribution.
     */
    private static final String[] ids = { 
	    "IDL:OCA/OCAd/PluginDistributionEx:4.0", 
	    "IDL:OCA/OCAd/PluginDistribution:3.0" };
    /**
     * Type passed to every _servant_preinvoke call; the servant casts below rely on the local
     * servant implementing this operations interface.
     */
    public static final java.lang.Class _ob_opsClass = com.valvovel.img.OCA.OCAd.PluginDistributionExOperations.class;

    public String[] _ids()
    {
	// Returns the shared static array itself, so a caller that changes an element changes what
	// every instance reports.
	return ids;
    }

    /**
     * Fetches info for one named plugin on a given platform, returned as a single wide string.
     */
    public java.lang.String getPluginInfoEx(com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform platform, java.lang.String pluginName) throws com.valvovel.img.OCA.oca_abuse {
	// The loop is left only by return or throw; a remarshal or an unusable local servant starts
	// another pass.
	while (true) {
	    // Locality is checked on each pass, so a retried call can take a different path than the
	    // one before it.
	    if (!_is_local()) {
		OutputStream out_stream = null;
		InputStream in_stream = null;
		try {
		    // True asks for a reply; the operation name must match the server's name exactly or
		    // dispatch fails there.
		    out_stream = _request("getPluginInfoEx", true);
		    // Platform is written before the name; the reader on the other side takes them in the
		    // same order, so swapping these writes corrupts the request.
		    com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform_TypeHelper.write(out_stream, platform);
		    out_stream.write_wstring(pluginName);
		    // Blocks until the reply arrives; a user exception arrives as ApplicationException,
		    // and a request the ORB must resend arrives as RemarshalException.
		    in_stream = _invoke(out_stream);
		    java.lang.String $result = in_stream.read_wstring();
		    return $result;
		}
		catch (RemarshalException remarshalexception) {
		    // marshal the request again on the next pass
		}
		catch (ApplicationException exc) {
		    String id = exc.getId();
		    // Stored in in_stream so the finally block also releases the reply stream that carries
		    // the exception.
		    in_stream = exc.getInputStream();
		    // oca_abuse is the only user exception this operation declares; its helper reads the
		    // exception's fields from the reply body.
		    if (id.equals(com.valvovel.img.OCA.oca_abuseHelper.id())) {
			throw com.valvovel.img.OCA.oca_abuseHelper.read(in_stream);
		    }
		    else {
			// An id not in the signature can't be thrown as a checked exception, so it is wrapped
			// in a system exception whose message keeps the id.
			throw new UNKNOWN("Unexpected User Exception: " + id);
		    }
		}
		finally {
		    // Runs on return, on throw and before a remarshal retry, so each reply stream is
		    // released whichever way the pass ends.
		    _releaseReply(in_stream);
		}
	    }
	    else {
		// Colocated path; a null result means the servant can't take this call locally, and the
		// loop re-checks locality.
		ServantObject so = _servant_preinvoke("getPluginInfoEx", _ob_opsClass);
		if (so == null) {
		    continue;
		}
		// The cast depends on the servant matching _ob_opsClass, which was passed to preinvoke
		// just above.
		PluginDistributionExOperations servant = (PluginDistributionExOperations) so.servant;
		try {
		    return servant.getPluginInfoEx(platform, pluginName);
		}
		finally {
		    // Every preinvoke that returned a servant is paired with this postinvoke, even when
		    // the servant throws.
		    _servant_postinvoke(so);
		}
	    }
	}
    } // getPluginInfoEx

    /**
     * Like getPluginInfoEx but picks the plugin by a numeric type, sent as a 16-bit short instead
     * of a wide string.
     */
    public java.lang.String getPluginInfoByTypeEx(com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform platform, short pluginType) throws com.valvovel.img.OCA.oca_abuse {
	while (true) {
	    if (!_is_local()) {
		OutputStream out_stream = null;
		InputStream in_stream = null;
		try {
		    out_stream = _request("getPluginInfoByTypeEx", true);
		    com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform_TypeHelper.write(out_stream, platform);
		    // The type goes after the platform, matching the order the reader expects.
		    out_stream.write_short(pluginType);
		    in_stream = _invoke(out_stream);
		    java.lang.String $result = in_stream.read_wstring();
		    return $result;
		}
		catch (RemarshalException remarshalexception) {
		    // marshal the request again on the next pass
		}
		catch (ApplicationException exc) {
		    String id = exc.getId();
		    in_stream = exc.getInputStream();
		    if (id.equals(com.valvovel.img.OCA.oca_abuseHelper.id())) {
			throw com.valvovel.img.OCA.oca_abuseHelper.read(in_stream);
		    }
		    else {
			throw new UNKNOWN("Unexpected User Exception: " + id);
		    }
		}
		finally {
		    _releaseReply(in_stream);
		}
	    }
	    else {
		ServantObject so = _servant_preinvoke("getPluginInfoByTypeEx", _ob_opsClass);
		if (so == null) {
		    continue;
		}
		PluginDistributionExOperations servant = (PluginDistributionExOperations) so.servant;
		try {
		    return servant.getPluginInfoByTypeEx(platform, pluginType);
		}
		finally {
		    _servant_postinvoke(so);
		}
	    }
	}
    } // getPluginInfoByTypeEx

    /**
     * Lists plugin info for a category on a platform; the reply is a sequence of names, read by
     * SeqNamesHelper into a String array.
     */
    public java.lang.String[] getPluginInfosEx(com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform platform, com.valvovel.img.OCA.OCAd.PluginDistributionPackage.plugin_category category) throws com.valvovel.img.OCA.oca_abuse {
	while (true) {
	    if (!_is_local()) {
		OutputStream out_stream = null;
		InputStream in_stream = null;
		try {
		    out_stream = _request("getPluginInfosEx", true);
		    com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform_TypeHelper.write(out_stream, platform);
		    // The category travels through its own type helper, written after the platform.
		    com.valvovel.img.OCA.OCAd.PluginDistributionPackage.Plugin_Cat_TypeHelper.write(out_stream, category);
		    in_stream = _invoke(out_stream);
		    java.lang.String $result[] = com.valvovel.img.OCA.SeqNamesHelper.read(in_stream);
		    return $result;
		}
		catch (RemarshalException remarshalexception) {
		    // marshal the request again on the next pass
		}
		catch (ApplicationException exc) {
		    String id = exc.getId();
		    in_stream = exc.getInputStream();
		    if (id.equals(com.valvovel.img.OCA.oca_abuseHelper.id())) {
			throw com.valvovel.img.OCA.oca_abuseHelper.read(in_stream);
		    }
		    else {
			throw new UNKNOWN("Unexpected User Exception: " + id);
		    }
		}
		finally {
		    _releaseReply(in_stream);
		}
	    }
	    else {
		ServantObject so = _servant_preinvoke("getPluginInfosEx", _ob_opsClass);
		if (so == null) {
		    continue;
		}
		PluginDistributionExOperations servant = (PluginDistributionExOperations) so.servant;
		try {
		    return servant.getPluginInfosEx(platform, category);
		}
		finally {
		    _servant_postinvoke(so);
		}
	    }
	}
    } // getPluginInfosEx

    /**
     * Asks the server to download a named plugin for a platform; the listener reference travels
     * with the request, and the boolean reply is the server's answer.
     */
    public boolean downloadPluginEx(com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform platform, java.lang.String pluginName, com.valvovel.img.OCA.OCAd.PluginListener listener) throws com.valvovel.img.OCA.oca_abuse {
	while (true) {
	    if (!_is_local()) {
		OutputStream out_stream = null;
		InputStream in_stream = null;
		try {
		    out_stream = _request("downloadPluginEx", true);
		    com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform_TypeHelper.write(out_stream, platform);
		    out_stream.write_wstring(pluginName);
		    // The listener is written last, after platform and name; the order must match what the
		    // server reads.
		    com.valvovel.img.OCA.OCAd.PluginListenerHelper.write(out_stream, listener);
		    in_stream = _invoke(out_stream);
		    boolean $result = in_stream.read_boolean();
		    return $result;
		}
		catch (RemarshalException remarshalexception) {
		    // marshal the request again on the next pass
		}
		catch (ApplicationException exc) {
		    String id = exc.getId();
		    in_stream = exc.getInputStream();
		    if (id.equals(com.valvovel.img.OCA.oca_abuseHelper.id())) {
			throw com.valvovel.img.OCA.oca_abuseHelper.read(in_stream);
		    }
		    else {
			throw new UNKNOWN("Unexpected User Exception: " + id);
		    }
		}
		finally {
		    _releaseReply(in_stream);
		}
	    }
	    else {
		ServantObject so = _servant_preinvoke("downloadPluginEx", _ob_opsClass);
		if (so == null) {
		    continue;
		}
		PluginDistributionExOperations servant = (PluginDistributionExOperations) so.servant;
		try {
		    // Locally the listener object is passed directly rather than as a marshalled
		    // reference.
		    return servant.downloadPluginEx(platform, pluginName, listener);
		}
		finally {
		    _servant_postinvoke(so);
		}
	    }
	}
    } // downloadPluginEx

    /**
     * Same as downloadPluginEx but picks the plugin by a short type code.
     */
    public boolean downloadPluginByTypeEx(com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform platform, short pluginType, com.valvovel.img.OCA.OCAd.PluginListener listener) throws com.valvovel.img.OCA.oca_abuse {
	while (true) {
	    if (!_is_local()) {
		OutputStream out_stream = null;
		InputStream in_stream = null;
		try {
		    out_stream = _request("downloadPluginByTypeEx", true);
		    com.valvovel.img.OCA.OCAd.PluginDistributionExPackage.Platform_TypeHelper.write(out_stream, platform);
		    // Type code sits between platform and listener in the request.
		    out_stream.write_short(pluginType);
		    com.valvovel.img.OCA.OCAd.PluginListenerHelper.write(out_stream, listener);
		    in_stream = _invoke(out_stream);
		    boolean $result = in_stream.read_boolean();
		    return $result;
		}
		catch (RemarshalException remarshalexception) {
		    // marshal the request again on the next pass
		}
		catch (ApplicationException exc) {
		    String id = exc.getId();
		    in_stream = exc.getInputStream();
		    if (id.equals(com.valvovel.img.OCA.oca_abuseHelper.id())) {
			throw com.valvovel.img.OCA.oca_abuseHelper.read(in_stream);
		    }
		    else {
			throw new UNKNOWN("Unexpected User Exception: " + id);
		    }
		}
		finally {
		    _releaseReply(in_stream);
		}
	    }
	    else {
		ServantObject so = _servant_preinvoke("downloadPluginByTypeEx", _ob_opsClass);
		if (so == null) {
		    continue;
		}
		PluginDistributionExOperations servant = (PluginDistributionExOperations) so.servant;
		try {
		    return servant.downloadPluginByTypeEx(platform, pluginType, listener);
		}
		finally {
		    _servant_postinvoke(so);
		}
	    }
	}
    } // downloadPluginByTypeEx

    /**
     * Plugin-name lookup with no platform argument; only the wide-string name goes into the
     * request.
     */
    public java.lang.String getPluginInfo(java.lang.String pluginName) throws com.valvovel.img.OCA.oca_abuse {
	while (true) {
	    if (!_is_local()) {
		OutputStream out_stream = null;
		InputStream in_stream = null;
		try {
		    out_stream = _request("getPluginInfo", true);
		    out_stream.write_wstring(pluginName);
		    in_stream = _invoke(out_stream);
		    java.lang.String $result = in_stream.read_wstring();
		    return $result;
		}
		catch (RemarshalException remarshalexception) {
		    // marshal the request again on the next pass
		}
		catch (ApplicationException exc) {
		    String id = exc.getId();
		    in_stream = exc.getInputStream();
		    if (id.equals(com.valvovel.img.OCA.oca_abuseHelper.id())) {
			throw com.valvovel.img.OCA.oca_abuseHelper.read(in_stream);
		    }
		    else {
			throw new UNKNOWN("Unexpected User Exception: " + id);
		    }
		}
		finally {
		    _releaseReply(in_stream);
		}
	    }
	    else {
		ServantObject so = _servant_preinvoke("getPluginInfo", _ob_opsClass);
		if (so == null) {
		    continue;
		}
		PluginDistributionExOperations servant = (PluginDistributionExOperations) so.servant;
		try {
		    return servant.getPluginInfo(pluginName);
		}
		finally {
		    _servant_postinvoke(so);
		}
	    }
	}
    } // getPluginInfo

    /**
     * Type-code lookup with no platform; only the short goes into the request.
     */
    public java.lang.String getPluginInfoByType(short pluginType) throws com.valvovel.img.OCA.oca_abuse {
	while (true) {
	    if (!_is_local()) {
		OutputStream out_stream = null;
		InputStream in_stream = null;
		try {
		    out_stream = _request("getPluginInfoByType", true);
		    out_stream.write_short(pluginType);
		    in_stream = _invoke(out_stream);
		    java.lang.String $result = in_stream.read_wstring();
		    return $result;
		}
		catch (RemarshalException remarshalexception) {
		    // marshal the request again on the next pass
		}
		catch (ApplicationException exc) {
		    String id = exc.getId();
		    in_stream = exc.getInputStream();
		    if (id.equals(com.valvovel.img.OCA.oca_abuseHelper.id())) {
			throw com.valvovel.img.OCA.oca_abuseHelper.read(in_stream);
		    }
		    else {
			throw new UNKNOWN("Unexpected User Exception: " + id);
		    }
		}
		finally {
		    _releaseReply(in_stream);
		}
	    }
	    else {
		ServantObject so = _servant_preinvoke("getPluginInfoByType", _ob_opsClass);
		if (so == null) {
		    continue;
		}
		PluginDistributionExOperations servant = (PluginDistributionExOperations) so.servant;
		try {
		    return servant.getPluginInfoByType(pluginType);
		}
		finally {
		    _servant_postinvoke(so);
		}
	    }
	}
    } // getPluginInfoByType

    /**
     * Category listing with no platform; the reply is read as a name sequence as in
     * getPluginInfosEx.
     */
    public java.lang.String[] getPluginInfos(com.valvovel.img.OCA.OCAd.PluginDistributionPackage.plugin_category category) throws com.valvovel.img.OCA.oca_abuse {
	while (true) {
	    if (!_is_local()) {
		OutputStream out_stream = null;
		InputStream in_stream = null;
		try {
		    out_stream = _request("getPluginInfos", true);
		    com.valvovel.img.OCA.OCAd.PluginDistributionPackage.Plugin_Cat_TypeHelper.write(out_stream, category);
		    in_stream = _invoke(out_stream);
		    java.lang.String $result[] = com.valvovel.img.OCA.SeqNamesHelper.read(in_stream);
		    return $result;
		}
		catch (RemarshalException remarshalexception) {
		    // marshal the request again on the next pass
		}
		catch (ApplicationException exc) {
		    String id = exc.getId();
		    in_stream = exc.getInputStream();
		    if (id.equals(com.valvovel.img.OCA.oca_abuseHelper.id())) {
			throw com.valvovel.img.OCA.oca_abuseHelper.read(in_stream);
		    }
		    else {
			throw new UNKNOWN("Unexpected User Exception: " + id);
		    }
		}
		finally {
		    _releaseReply(in_stream);
		}
	    }
	    else {
		ServantObject so = _servant_preinvoke("getPluginInfos", _ob_opsClass);
		if (so == null) {
		    continue;
		}
		PluginDistributionExOperations servant = (PluginDistributionExOperations) so.servant;
		try {
		    return servant.getPluginInfos(category);
		}
		finally {
		    _servant_postinvoke(so);
		}
	    }
	}
    } // getPluginInfos

    /**
     * Download by name with no platform; name then listener are written.
     */
    public boolean downloadPlugin(java.lang.String pluginName, com.valvovel.img.OCA.OCAd.PluginListener listener) throws com.valvovel.img.OCA.oca_abuse {
	while (true) {
	    if (!_is_local()) {
		OutputStream out_stream = null;
		InputStream in_stream = null;
		try {
		    out_stream = _request("downloadPlugin", true);
		    out_stream.write_wstring(pluginName);
		    com.valvovel.img.OCA.OCAd.PluginListenerHelper.write(out_stream, listener);
		    in_stream = _invoke(out_stream);
		    boolean $result = in_stream.read_boolean();
		    return $result;
		}
		catch (RemarshalException remarshalexception) {
		    // marshal the request again on the next pass
		}
		catch (ApplicationException exc) {
		    String id = exc.getId();
		    in_stream = exc.getInputStream();
		    if (id.equals(com.valvovel.img.OCA.oca_abuseHelper.id())) {
			throw com.valvovel.img.OCA.oca_abuseHelper.read(in_stream);
		    }
		    else {
			throw new UNKNOWN("Unexpected User Exception: " + id);
		    }
		}
		finally {
		    _releaseReply(in_stream);
		}
	    }
	    else {
		ServantObject so = _servant_preinvoke("downloadPlugin", _ob_opsClass);
		if (so == null) {
		    continue;
		}
		PluginDistributionExOperations servant = (PluginDistributionExOperations) so.servant;
		try {
		    return servant.downloadPlugin(pluginName, listener);
		}
		finally {
		    _servant_postinvoke(so);
		}
	    }
	}
    } // downloadPlugin

    /**
     * Download by type code with no platform; the short is written before the listener.
     */
    public boolean downloadPluginByType(short pluginType, com.valvovel.img.OCA.OCAd.PluginListener listener) throws com.valvovel.img.OCA.oca_abuse {
	while (true) {
	    if (!_is_local()) {
		OutputStream out_stream = null;
		InputStream in_stream = null;
		try {
		    out_stream = _request("downloadPluginByType", true);
		    out_stream.write_short(pluginType);
		    com.valvovel.img.OCA.OCAd.PluginListenerHelper.write(out_stream, listener);
		    in_stream = _invoke(out_stream);
		    boolean $result = in_stream.read_boolean();
		    return $result;
		}
		catch (RemarshalException remarshalexception) {
		    // marshal the request again on the next pass
		}
		catch (ApplicationException exc) {
		    String id = exc.getId();
		    in_stream = exc.getInputStream();
		    if (id.equals(com.valvovel.img.OCA.oca_abuseHelper.id())) {
			throw com.valvovel.img.OCA.oca_abuseHelper.read(in_stream);
		    }
		    else {
			throw new UNKNOWN("Unexpected User Exception: " + id);
		    }
		}
		finally {
		    _releaseReply(in_stream);
		}
	    }
	    else {
		ServantObject so = _servant_preinvoke("downloadPluginByType", _ob_opsClass);
		if (so == null) {
		    continue;
		}
		PluginDistributionExOperations servant = (PluginDistributionExOperations) so.servant;
		try {
		    return servant.downloadPluginByType(pluginType, listener);
		}
		finally {
		    _servant_postinvoke(so);
		}
	    }
	}
    } // downloadPluginByType

    /**
     * Sends a request with no arguments and reads no result; it declares no user exception, so
     * every ApplicationException becomes UNKNOWN.
     */
    public void free() {
	while (true) {
	    if (!_is_local()) {
		OutputStream out_stream = null;
		InputStream in_stream = null;
		try {
		    out_stream = _request("free", true);
		    // The reply is kept only so the finally block can release it; there is no return value
		    // to read.
		    in_stream = _invoke(out_stream);
		    return;
		}
		catch (RemarshalException remarshalexception) {
		    // marshal the request again on the next pass
		}
		catch (ApplicationException exc) {
		    String id = exc.getId();
		    in_stream = exc.getInputStream();
		    // No id check here, unlike the other methods, since nothing can be matched against a
		    // declared exception.
		    throw new UNKNOWN("Unexpected User Exception: " + id);
		}
		finally {
		    _releaseReply(in_stream);
		}
	    }
	    else {
		ServantObject so = _servant_preinvoke("free", _ob_opsClass);
		if (so == null) {
		    continue;
		}
		PluginDistributionExOperations servant = (PluginDistributionExOperations) so.servant;
		try {
		    // The local call returns nothing, so control returns as soon as the servant finishes,
		    // after postinvoke runs.
		    servant.free();
		    return;
		}
		finally {
		    _servant_postinvoke(so);
		}
	    }
	}
    } // free

}
