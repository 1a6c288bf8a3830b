package queryserver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.client.QueryClientVersion;
import com.valvovel.img.query.communication.CSecurityContext;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.http.HTTPCommunicationAdapter;
import com.valvovel.img.query.client.request.CFetchConnectionTableDetailInfoRequest;
import com.valvovel.img.query.client.request.IFetchConnectionTableDetailInfoRequest;
import com.valvovel.img.query.datadefinition.CConnection;
import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import org.junit.jupiter.api.Test;

/** The client's version check, connection list and table fields through its HTTP adapter against the stand-in server. */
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
            assertEquals(3, ((IConnection) connection).getTableCount());

            // the fields of one table, as the client's table tree asks for them
            CConnection asked = new CConnection();
            asked.setName("SAMPLE");
            asked.addTable(new CTable("ORDERS", "ORDERS"));
            IConnection answered = ((IFetchConnectionTableDetailInfoRequest) adapter.Request(
                DataRequestType.fetchConnectionTableDetailInfoRequest, 0, null, guest,
                new CFetchConnectionTableDetailInfoRequest(new IConnection[] {asked})).getObject()).getConnection(0);
            ITable orders = answered.getTables(0);
            assertEquals(5, orders.getFieldCount());
            assertEquals("QUANTITY", orders.getFields(3).getName());
            assertEquals(FieldValueType.dateField.value(), orders.getFields(4).getType().value());
        } finally {
            http.stop(0);
        }
    }
}
