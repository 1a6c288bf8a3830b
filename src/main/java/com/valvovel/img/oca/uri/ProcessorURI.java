/*
 * Names a remote processor: the parsing constructor requires a scheme and server path, and
 * getProcessor resolves the IOR through the scheme handler and wraps it in a CORBAProcessor.
 */
package com.valvovel.img.oca.uri;

import com.valvovel.img.oca.corba.v3.CORBAProcessor;
import com.valvovel.img.occa.processing.Processor;

public class ProcessorURI extends URI {

    public ProcessorURI() {
        super();        
    }

    public ProcessorURI(String uri) throws Malformed {
        super(uri);

        if (getScheme() == null || getServerPath() == null) {
            throw new Malformed(uri);
        }
    }

    public Processor getProcessor(URIEncryption uriE) throws ConnectionFail {
        
        try {
            String ior = getObjectIOR();

            return new CORBAProcessor(ior, toString(), uriE);
        } catch (Exception e) {
            throw new ConnectionFail();
        }
    }
}
