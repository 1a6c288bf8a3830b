package com.valvovel.img.query.communication;

import java.util.ListResourceBundle;

/**
 * Test copy of the adapters' bundle: the tcpip port is the one the test's query server took
 * (system property queryserver.tcpip.port), read when the bundle is first loaded.
 */
public class CommunicationResource extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[][] {
            {"QueryServer.Tcpip.StreamListenPort", System.getProperty("queryserver.tcpip.port", "1560")},
        };
    }
}
