// Stand-in for the query server (outside this program), the other end of the client's tcpip and
// http communication adapters (query.communication.tcpip.CTCPIPCommunicationAdapter and
// query.communication.http.HTTPCommunicationAdapter). It listens on this machine only, reads the
// adapters' request frames (code, sub-code, document id, serialised security context, serialised
// request object), hands them to QueryService and writes back the length-prefixed serialised reply.
// Settings come from queryserver/queryserver.properties, each overridable by a -D system property.
// Usage: java -cp $CP queryserver.QueryServer
package queryserver;

import com.sun.net.httpserver.HttpServer;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.CSerializer;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QueryServer {

    private final QueryService m_service;
    private final CSerializer m_serializer = new CSerializer();
    private final ExecutorService m_workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "queryserver worker");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket m_tcp;
    private HttpServer m_http;

    public QueryServer(QueryService service) {
        m_service = service;
    }

    /** Reads the settings file and lets each -Dqueryserver.* system property override it. */
    public static Properties settings() throws IOException {
        Properties p = new Properties();
        try (InputStream in = QueryServer.class.getResourceAsStream("queryserver.properties")) {
            if (in != null)
                p.load(in);
        }
        for (String key : System.getProperties().stringPropertyNames())
            if (key.startsWith("queryserver."))
                p.setProperty(key, System.getProperty(key));
        return p;
    }

    public static void main(String[] args) throws Exception {
        Properties p = settings();
        QueryService service = QueryService.open(p);
        QueryServer server = new QueryServer(service);
        // the port the client's tcpip adapter connects to, unless -Dqueryserver.tcpip.port names another
        int tcp = server.startTcp(Integer.parseInt(p.getProperty("queryserver.tcpip.port", ResourceBundle.getBundle(
                "com.valvovel.img.query.communication.CommunicationResource").getString("QueryServer.Tcpip.StreamListenPort"))));
        System.out.println("query server: tcpip on 127.0.0.1:" + tcp);
        int httpPort = Integer.parseInt(p.getProperty("queryserver.http.port", "-1"));
        if (httpPort >= 0) {
            String path = p.getProperty("queryserver.http.path", "/queryserver");
            httpPort = server.startHttp(httpPort, path);
            System.out.println("query server: http on http://127.0.0.1:" + httpPort + path);
        }
        Thread.currentThread().join(); // the listeners' threads are daemons: serve until stopped
    }

    /** Listens for tcpip frames on the loopback address; port 0 takes a free port. Returns the port. */
    public int startTcp(int port) throws IOException {
        m_tcp = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!m_tcp.isClosed()) {
                try {
                    Socket s = m_tcp.accept();
                    m_workers.execute(() -> serveTcp(s));
                } catch (IOException e) {
                    if (!m_tcp.isClosed())
                        e.printStackTrace();
                }
            }
        }, "queryserver tcpip");
        accept.setDaemon(true);
        accept.start();
        return m_tcp.getLocalPort();
    }

    /** Serves the http adapter's POSTs on the given path of the loopback address. Returns the port. */
    public int startHttp(int port, String path) throws IOException {
        m_http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        m_http.setExecutor(m_workers);
        m_http.createContext(path, ex -> {
            try {
                if (!"POST".equals(ex.getRequestMethod())) {
                    ex.sendResponseHeaders(405, -1);
                    return;
                }
                DataInputStream in = new DataInputStream(ex.getRequestBody());
                in.readInt(); // total size
                byte[] reply = answer(in);
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(200, reply.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply);
                }
            } finally {
                ex.close();
            }
        });
        m_http.start();
        return m_http.getAddress().getPort();
    }

    public void stop() {
        try {
            if (m_tcp != null)
                m_tcp.close();
        } catch (IOException e) {
        }
        if (m_http != null)
            m_http.stop(0);
        m_workers.shutdownNow();
        m_service.close();
    }

    private void serveTcp(Socket s) {
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            int size = in.readInt();
            if (in.readInt() != size) // the tcpip adapter writes the total size twice
                return;
            byte[] reply = answer(in);
            OutputStream out = socket.getOutputStream();
            out.write(reply);
            out.flush();
        } catch (java.io.EOFException e) {
            // the adapter's constructor opens and closes a connection to probe the server
        } catch (IOException e) {
            System.err.println("query server: dropped a tcpip request: " + e);
        }
    }

    /**
     * Reads one frame after its size: the sized request code, the sized sub-code, the document id,
     * the security context and the request object; answers it; returns length and serialised reply.
     */
    byte[] answer(DataInputStream in) throws IOException {
        IResultInfo result;
        try {
            in.readInt();
            int code = in.readInt();
            in.readInt();
            int subCode = in.readInt();
            String docId = new String(readSized(in));
            Object security = m_serializer.loadFromBytes(readSized(in));
            Object request = m_service.readRequest(docId, readSized(in));
            result = m_service.answer(code, subCode, docId, (ISecurityContext) security, request);
        } catch (ClassNotFoundException | ClassCastException e) {
            result = new CResultInfo(ResultCode.failed, "Request not understood: " + e.getMessage(), null);
        }
        byte[] body = m_serializer.saveToBytes(result);
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream(body.length + 4);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(body.length);
        out.write(body);
        return buf.toByteArray();
    }

    private static byte[] readSized(DataInputStream in) throws IOException {
        int len = in.readInt();
        if (len < 0 || len > (64 << 20))
            throw new IOException("bad frame length " + len);
        byte[] b = new byte[len];
        in.readFully(b);
        return b;
    }
}
