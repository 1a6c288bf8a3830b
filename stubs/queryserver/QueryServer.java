// Stand-in for the query server, which is outside this program: it reads the query client's request
// frames over tcpip (port from a setting, the client's default 1560) and over http POST, and answers
// from a real database (H2, in memory, holding a small sample data set made at start). So far it
// answers the client version check, checks every other request's log-on against the database's user
// table, lists the server's connection with its tables, and gives the tables' fields; any other
// request is answered as not served here.
package queryserver;

import com.sun.net.httpserver.HttpServer;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.client.request.CFetchConnectionTableDetailInfoRequest;
import com.valvovel.img.query.datadefinition.CConnection;
import com.valvovel.img.query.datadefinition.CConnectionDirectory;
import com.valvovel.img.query.datadefinition.CField;
import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.CSerializer;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ResourceBundle;

public class QueryServer {
    /** The client versions this server works with (the version check's range). */
    public static final int MIN_CLIENT_VERSION = 0x1001001;
    public static final int MAX_CLIENT_VERSION = 0x1005fff;

    static final String SAMPLE_URL = "jdbc:h2:mem:sample;DB_CLOSE_DELAY=-1";
    static final String[] SAMPLE = {
        "CREATE TABLE IF NOT EXISTS QS_USERS(NAME VARCHAR(40) PRIMARY KEY, PASSWORD VARCHAR(40) NOT NULL)",
        "MERGE INTO QS_USERS KEY(NAME) VALUES ('guest', 'guest'), ('admin', 'admin')",
        "CREATE TABLE IF NOT EXISTS CUSTOMER(ID INT PRIMARY KEY, NAME VARCHAR(60), CITY VARCHAR(40), COUNTRY VARCHAR(40))",
        "MERGE INTO CUSTOMER KEY(ID) VALUES (1, 'Alpine Cycles', 'Bern', 'Switzerland'), (2, 'Coastal Bikes', 'Porto', 'Portugal'),"
            + " (3, 'Delta Sports', 'Lyon', 'France'), (4, 'Fjord Wheels', 'Bergen', 'Norway'), (5, 'Harbour Gear', 'Porto', 'Portugal')",
        "CREATE TABLE IF NOT EXISTS PRODUCT(ID INT PRIMARY KEY, NAME VARCHAR(60), CATEGORY VARCHAR(30), PRICE DECIMAL(10,2))",
        "MERGE INTO PRODUCT KEY(ID) VALUES (1, 'Road frame', 'Frames', 899.00), (2, 'Trail frame', 'Frames', 1099.00),"
            + " (3, 'Helmet', 'Accessories', 59.90), (4, 'Gloves', 'Accessories', 24.50), (5, 'Wheel set', 'Parts', 349.00)",
        "CREATE TABLE IF NOT EXISTS ORDERS(ID INT PRIMARY KEY, CUSTOMER_ID INT REFERENCES CUSTOMER(ID),"
            + " PRODUCT_ID INT REFERENCES PRODUCT(ID), QUANTITY INT, ORDER_DATE DATE)",
        "MERGE INTO ORDERS KEY(ID) VALUES (1, 1, 1, 2, DATE '2026-01-12'), (2, 2, 3, 10, DATE '2026-01-20'),"
            + " (3, 3, 5, 4, DATE '2026-02-03'), (4, 1, 4, 12, DATE '2026-02-14'), (5, 4, 2, 1, DATE '2026-03-01'),"
            + " (6, 5, 3, 6, DATE '2026-03-09'), (7, 2, 1, 3, DATE '2026-03-21')",
    };

    protected final Connection m_db;
    protected final CSerializer m_serializer = new CSerializer();

    public QueryServer(Connection db) {
        m_db = db;
    }

    /** The sample database, made (once per process) in memory. */
    public static Connection openSampleDatabase() throws SQLException {
        Connection db = DriverManager.getConnection(SAMPLE_URL, "sa", "");
        try (Statement st = db.createStatement()) {
            for (String sql : SAMPLE) {
                st.execute(sql);
            }
        }
        return db;
    }

    /** The answer to one request, computed from the request and the database. */
    public CResultInfo answer(int code, int subCode, String docId, ISecurityContext context, Object request) {
        if (code == DataRequestType.verifyClientVersion) {
            if (subCode < MIN_CLIENT_VERSION)
                return new CResultInfo(-11, "client version " + Integer.toHexString(subCode) + " is too old", null);
            if (subCode > MAX_CLIENT_VERSION)
                return new CResultInfo(-10, "client version " + Integer.toHexString(subCode) + " is too new", null);
            return new CResultInfo(0, null, null);
        }
        try {
            if (!logOn(context))
                return new CResultInfo(-13, "log-on failed for user " + (context == null ? null : context.getUserId()), null);
            if (code == DataRequestType.fetchConnectionDirectoryRequest)
                return new CResultInfo(0, null, connectionDirectory());
            if (code == DataRequestType.fetchConnectionTableDetailInfoRequest)
                return new CResultInfo(0, null, tableDetail((CFetchConnectionTableDetailInfoRequest) request));
            return new CResultInfo(-15, "request " + code + " is not answered by this server", null);
        } catch (SQLException e) {
            return new CResultInfo(-7, e.getMessage(), null);
        }
    }

    protected boolean logOn(ISecurityContext context) throws SQLException {
        if (context == null || context.getUserId() == null)
            return false;
        try (PreparedStatement st = m_db.prepareStatement("SELECT PASSWORD FROM QS_USERS WHERE NAME = ?")) {
            st.setString(1, context.getUserId());
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() && rs.getString(1).equals(context.getPassword());
            }
        }
    }

    /** One connection: the database this server runs the queries on. */
    protected CConnectionDirectory connectionDirectory() throws SQLException {
        CConnectionDirectory directory = new CConnectionDirectory();
        directory.setName("Query server");
        CConnection connection = new CConnection();
        String catalog = m_db.getCatalog();
        connection.setName(catalog);
        connection.setPath("/" + catalog);
        connection.setLocation(m_db.getMetaData().getURL());
        connection.setItemType(DirectoryItemType.CONNECTION);
        connection.setLeaf(true);
        connection.setChildrenFetched(true);
        for (String table : tableNames())
            connection.addTable(new CTable(table, table));
        directory.addRoot(connection);
        return directory;
    }

    /** The sample's tables (the user table is the server's own). */
    protected java.util.List<String> tableNames() throws SQLException {
        java.util.List<String> names = new java.util.ArrayList<>();
        try (ResultSet rs = m_db.getMetaData().getTables(m_db.getCatalog(), "PUBLIC", "%", new String[] {"TABLE"})) {
            while (rs.next()) {
                if (!rs.getString("TABLE_NAME").equals("QS_USERS"))
                    names.add(rs.getString("TABLE_NAME"));
            }
        }
        return names;
    }

    /** Each asked connection comes back with its tables' fields (all tables where it names none). */
    protected CFetchConnectionTableDetailInfoRequest tableDetail(CFetchConnectionTableDetailInfoRequest request) throws SQLException {
        IConnection[] connections = new IConnection[request.getConnectionCount()];
        for (int i = 0; i < connections.length; i++) {
            IConnection asked = request.getConnection(i);
            CConnection answer = new CConnection();
            answer.setName(asked.getName());
            java.util.List<String> tables = new java.util.ArrayList<>();
            for (int t = 0; t < asked.getTableCount(); t++)
                tables.add(asked.getTables(t).getName());
            if (tables.isEmpty())
                tables = tableNames();
            for (String name : tables) {
                CTable table = new CTable(name, name);
                try (ResultSet rs = m_db.getMetaData().getColumns(m_db.getCatalog(), "PUBLIC", name.toUpperCase(), "%")) {
                    while (rs.next())
                        table.addField(new CField(name, ".", rs.getString("COLUMN_NAME"), fieldType(rs.getInt("DATA_TYPE")), rs.getInt("COLUMN_SIZE")));
                }
                answer.addTable(table);
            }
            answer.setDetailFetched(true);
            connections[i] = answer;
        }
        request.setConnections(connections);
        return request;
    }

    static FieldValueType fieldType(int sqlType) {
        switch (sqlType) {
        case Types.TINYINT: return FieldValueType.int8sField;
        case Types.SMALLINT: return FieldValueType.int16sField;
        case Types.INTEGER: return FieldValueType.int32sField;
        case Types.BIGINT: case Types.DECIMAL: case Types.NUMERIC: case Types.REAL: case Types.FLOAT: case Types.DOUBLE:
            return FieldValueType.numberField;
        case Types.BOOLEAN: case Types.BIT: return FieldValueType.booleanField;
        case Types.DATE: return FieldValueType.dateField;
        case Types.TIME: return FieldValueType.timeField;
        case Types.TIMESTAMP: return FieldValueType.dateTimeField;
        case Types.BLOB: case Types.BINARY: case Types.VARBINARY: return FieldValueType.blobField;
        case Types.CLOB: return FieldValueType.persistentMemoField;
        default: return FieldValueType.stringField;
        }
    }

    /**
     * Reads one request frame (total size, 4, code, 4, sub-code, sized document id, sized security
     * context, sized request object; tcpip sends the total size twice) and gives the reply frame.
     */
    public byte[] answerFrame(InputStream in, boolean tcpip) throws IOException {
        DataInputStream data = new DataInputStream(in);
        data.readInt();
        if (tcpip)
            data.readInt();
        data.readInt();
        int code = data.readInt();
        data.readInt();
        int subCode = data.readInt();
        String docId = new String(readSized(data));
        CResultInfo result;
        try {
            ISecurityContext context = (ISecurityContext) m_serializer.loadFromBytes(readSized(data));
            Object request = m_serializer.loadFromBytes(readSized(data));
            result = answer(code, subCode, docId, context, request);
        } catch (ClassNotFoundException | ClassCastException e) {
            result = new CResultInfo(-15, "unreadable request: " + e, null);
        }
        byte[] reply = m_serializer.saveToBytes(result);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(frame);
        out.writeInt(reply.length);
        out.write(reply);
        return frame.toByteArray();
    }

    static byte[] readSized(DataInputStream data) throws IOException {
        byte[] bytes = new byte[data.readInt()];
        data.readFully(bytes);
        return bytes;
    }

    /** Serves the tcpip frames, one request a connection, on a thread of its own. */
    public ServerSocket serveTcpip(int port) throws IOException {
        ServerSocket server = new ServerSocket(port);
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    OutputStream out = socket.getOutputStream();
                    // the client's reachability probe connects and closes without a frame
                    byte[] reply;
                    try {
                        reply = answerFrame(in, true);
                    } catch (java.io.EOFException e) {
                        continue;
                    }
                    out.write(reply);
                    out.flush();
                } catch (IOException e) {
                    if (!server.isClosed())
                        System.err.println("query server: " + e);
                }
            }
        }, "QueryServer-tcpip");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    /** Serves the http POST frames at /query. */
    public HttpServer serveHttp(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/query", exchange -> {
            byte[] reply = answerFrame(exchange.getRequestBody(), false);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: [tcpip port] [http port]; the tcpip port defaults to the client adapter's setting. */
    public static void main(String[] args) throws Exception {
        int tcpipPort = Integer.parseInt(ResourceBundle.getBundle("com.valvovel.img.query.communication.CommunicationResource")
                                         .getString("QueryServer.Tcpip.StreamListenPort"));
        if (args.length > 0)
            tcpipPort = Integer.parseInt(args[0]);
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        QueryServer server = new QueryServer(openSampleDatabase());
        server.serveTcpip(tcpipPort);
        server.serveHttp(httpPort);
        System.out.println("query server: tcpip port " + tcpipPort + ", http://localhost:" + httpPort + "/query");
        Thread.currentThread().join();
    }
}
