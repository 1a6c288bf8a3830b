/*
 * Client-side CORBA proxy that turns each PluginDistribution call into either a remote request or
 * a direct call on a servant in the same process. Every method loops. When _is_local() is false,
 * it marshals the arguments into a request named after the operation, invokes it and unmarshals
 * the reply. Otherwise it borrows the servant through _servant_preinvoke and calls it directly. A
 * RemarshalException or a null ServantObject sends control back round the loop, so each call is
 * retried until it returns or throws, and declared user exceptions come back as
 * ApplicationException and are rebuilt by repository id.
 */
package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.OCAd.PluginDistributionPackage.Plugin_Cat_TypeHelper;
import com.valvovel.img.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public class _PluginDistributionStub extends ObjectImpl implements com.valvovel.img.OCA.OCAd.PluginDistribution {

    /**
     * Repository ids this stub reports through _ids(); only the one interface id is listed, with
     * no base interface ids.
     */
    private static final String ids[] = {
        "IDL:OCA/OCAd/PluginDistribution:3.0"
    };

    public String[] _ids() {
        return ids;
    }

    /**
     * Sends strRdpUrl as a wide string and reads a wide string back. A reply exception whose id
     * equals oca_abuseHelper.id() is rebuilt and thrown as oca_abuse; any other user exception
     * becomes CORBA UNKNOWN with that id in its message.
     */
    public String getPluginInfo(String strRdpUrl)
        throws oca_abuse {
        // The loop ends only by return or throw, and each pass decides afresh between remote and
        // local dispatch.
        while (true) {
            if (!_is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    // The true flag asks for a reply; without it the request would be one-way and
                    // there would be no stream to read the result from.
                    _output = _request("getPluginInfo", true);
                    _output.write_wstring(strRdpUrl);
                    _input = _invoke(_output);
                    String _ret = _input.read_wstring();
                    return _ret;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    // The exception's stream is stored in _input so the finally block releases it
                    // as well.
                    _input = _exception.getInputStream();
                    if (_exception_id.equals(oca_abuseHelper.id())) {
                        throw oca_abuseHelper.read(_input);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    // retry the request
                } finally {
                    // Runs on every exit, including the retry path; _input is still null here when
                    // _request or _invoke failed before any reply stream was obtained.
                    _releaseReply(_input);
                }
            } else {
                // Borrows the servant for the named operation. A null result means it cannot be
                // used locally right now, so the loop goes round and checks _is_local() again,
                // possibly taking the remote path instead.
                ServantObject _so = _servant_preinvoke("getPluginInfo", _ob_opsClass);
                if (_so == null) {
                    continue;
                }
                // The cast holds because preinvoke was given _ob_opsClass as the expected type.
                PluginDistributionOperations _self = (PluginDistributionOperations) _so.servant;
                try {
                    return _self.getPluginInfo(strRdpUrl);
                } finally {
                    // Pairs with the preinvoke on every exit, including when the servant throws
                    // oca_abuse.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same flow as getPluginInfo, but the type is marshaled as a CORBA short, so the whole signed
     * 16-bit range passes unchanged; for example -1 is sent as -1.
     */
    public String getPluginInfoByType(short uiPluginType)
        throws oca_abuse {
        while (true) {
            if (!_is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("getPluginInfoByType", true);
                    _output.write_short(uiPluginType);
                    _input = _invoke(_output);
                    String _ret = _input.read_wstring();
                    return _ret;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if (_exception_id.equals(oca_abuseHelper.id())) {
                        throw oca_abuseHelper.read(_input);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    // retry the request
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getPluginInfoByType", _ob_opsClass);
                if (_so == null) {
                    continue;
                }
                PluginDistributionOperations _self = (PluginDistributionOperations) _so.servant;
                try {
                    return _self.getPluginInfoByType(uiPluginType);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Marshals the category with Plugin_Cat_TypeHelper and decodes the reply as a string sequence
     * through SeqNamesHelper. The local path returns whatever array the servant returns.
     */
    public String[] getPluginInfos(plugin_category pc)
        throws oca_abuse {
        while (true) {
            if (!_is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("getPluginInfos", true);
                    Plugin_Cat_TypeHelper.write(_output, pc);
                    _input = _invoke(_output);
                    String _ret[] = SeqNamesHelper.read(_input);
                    return _ret;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if (_exception_id.equals(oca_abuseHelper.id())) {
                        throw oca_abuseHelper.read(_input);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    // retry the request
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getPluginInfos", _ob_opsClass);
                if (_so == null) {
                    continue;
                }
                PluginDistributionOperations _self = (PluginDistributionOperations) _so.servant;
                try {
                    return _self.getPluginInfos(pc);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Writes the URL and then the listener reference, and the boolean reply is the result. On the
     * local path the listener object itself goes to the servant rather than being marshaled
     * through the ORB.
     */
    public boolean downloadPlugin(String strRdpUrl, PluginListener pl)
        throws oca_abuse {
        while (true) {
            if (!_is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("downloadPlugin", true);
                    _output.write_wstring(strRdpUrl);
                    PluginListenerHelper.write(_output, pl);
                    _input = _invoke(_output);
                    boolean _ret = _input.read_boolean();
                    return _ret;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if (_exception_id.equals(oca_abuseHelper.id())) {
                        throw oca_abuseHelper.read(_input);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    // retry the request
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("downloadPlugin", _ob_opsClass);
                if (_so == null) {
                    continue;
                }
                PluginDistributionOperations _self = (PluginDistributionOperations) _so.servant;
                try {
                    return _self.downloadPlugin(strRdpUrl, pl);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Writes the short type first and then the listener, mirroring downloadPlugin.
     */
    public boolean downloadPluginByType(short uiPluginType, PluginListener pl)
        throws oca_abuse {
        while (true) {
            if (!_is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("downloadPluginByType", true);
                    _output.write_short(uiPluginType);
                    PluginListenerHelper.write(_output, pl);
                    _input = _invoke(_output);
                    boolean _ret = _input.read_boolean();
                    return _ret;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if (_exception_id.equals(oca_abuseHelper.id())) {
                        throw oca_abuseHelper.read(_input);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    // retry the request
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("downloadPluginByType", _ob_opsClass);
                if (_so == null) {
                    continue;
                }
                PluginDistributionOperations _self = (PluginDistributionOperations) _so.servant;
                try {
                    return _self.downloadPluginByType(uiPluginType, pl);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Takes no arguments and reads nothing from the reply. Because no user exception is declared,
     * any ApplicationException is reported as UNKNOWN.
     */
    public void free() {
        while (true) {
            if (!_is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("free", true);
                    // The reply stream is kept only so the finally block can release it.
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    _input = _exception.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                } catch (RemarshalException _exception) {
                    // retry the request
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("free", _ob_opsClass);
                if (_so == null) {
                    continue;
                }
                PluginDistributionOperations _self = (PluginDistributionOperations) _so.servant;
                try {
                    _self.free();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Operations interface passed to every _servant_preinvoke call; a servant obtained that way
     * must implement it for the cast to PluginDistributionOperations to succeed.
     */
    public static final Class _ob_opsClass = PluginDistributionOperations.class;

}
