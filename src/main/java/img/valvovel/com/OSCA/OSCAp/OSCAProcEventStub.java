/*
 * Client-side proxy for OSCAProcEvent: each attribute getter sends the matching "_get_" operation
 * through orb.invoke with no arguments and a descriptor for the expected return type, then casts
 * or unboxes the reply. The operation names and descriptors match the branches the skeleton's
 * dispatch() checks.
 */
package img.valvovel.com.OSCA.OSCAp;

import img.valvovel.com.OCA.OCAEvent;
import img.valvovel.com.OCA.OCAp.OCAProcessor;

import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;

/**
* img/valvovel/com/OSCA/OSCAp/OSCAProcEventStub.java
*  
* Client stub for interface "OSCAProcEvent"
*/

public class        OSCAProcEventStub
    extends  Stub 
    implements img.valvovel.com.OSCA.OSCAp.OSCAProcEvent
{
    public String typeId() 
        { return "img.valvovel.com.OSCA.OSCAp.OSCAProcEvent"; }

    public OCAProcessor processor()
    {
        final String _method = "_get_processor";
        final Object[] _arguments = null;
        try
        {
        // The empty string and null argument array reflect that getters take no parameters; the
        // descriptor tells the ORB to decode an OCAProcessor.
        return (img.valvovel.com.OCA.OCAp.OCAProcessor) orb.invoke( this, _method, "", 
                            "Limg.valvovel.com.OCA.OCAp.OCAProcessor;", _arguments );
        }
        catch ( SystemException _ex ) 
        {
            // A system exception from the call is rethrown wrapped in a new SystemException.
            throw new SystemException( _ex );
        }
    }

    public OCAEvent parent()
    {
        final String _method = "_get_parent";
        final Object[] _arguments = null;
        try
        {
        return (img.valvovel.com.OCA.OCAEvent) orb.invoke( this, _method, "", 
                            "Limg.valvovel.com.OCA.OCAEvent;", _arguments );
        }
        catch ( SystemException _ex ) 
        {
            throw new SystemException( _ex );
        }
    }

    public int timecode()
    {
        final String _method = "_get_timecode";
        final Object[] _arguments = null;
        try
        {
        // The int arrives boxed as an Integer and is unboxed here; a null reply would throw on
        // intValue.
        return ((Integer) orb.invoke( this, _method, "", 
                            "I", _arguments )).intValue();
        }
        catch ( SystemException _ex ) 
        {
            throw new SystemException( _ex );
        }
    }
}
