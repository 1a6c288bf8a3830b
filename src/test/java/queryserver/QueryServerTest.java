package queryserver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.client.QueryClientVersion;
import com.valvovel.img.query.communication.CSecurityContext;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.http.HTTPCommunicationAdapter;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import org.junit.jupiter.api.Test;

/** The client's version check and connection list through its HTTP adapter against the stand-in server. */
class QueryServerTest {
    @Test
    void versionCheckLogOnAndConnections() throws Exception {
        HttpServer http = new QueryServer(QueryServer.openSampleDatabase()).serveHttp(0);
        try {
            ICommunicationAdapter adapter = new HTTPCommunicationAdapter("http://localhost:" + http.getAddress().getPort() + "/query");
            assertEquals(0, adapter.Request(DataRequestType.verifyClientVersion, QueryClientVersion.getVersion(), ";-1;", null, null).getResultCode());
            assertEquals(-11, adapter.Request(DataRequestType.verifyClientVersion, 0x1000000, ";-1;", null, null).getResultCode());

            CSecurityContext wrong = new CSecurityContext("local", "guest", "nope");
            assertEquals(-13, adapter.Request(DataRequestType.fetchConnectionDirectoryRequest, 2, null, wrong, null).getResultCode());

            CSecurityContext guest = new CSecurityContext("local", "guest", "guest");
            IConnectionDirectory directory = (IConnectionDirectory)
                adapter.Request(DataRequestType.fetchConnectionDirectoryRequest, 2, null, guest, null).getObject();
            assertEquals(1, directory.getRootCount());
            IDirectoryItem connection = directory.getRoots(0);
            assertEquals("SAMPLE", connection.getName());
            assertEquals(3, connection.getItemType().value());
        } finally {
            http.stop(0);
        }
    }
}
