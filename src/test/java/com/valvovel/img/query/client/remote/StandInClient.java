package com.valvovel.img.query.client.remote;

import com.valvovel.img.ReportViewer.JobObserver;
import com.valvovel.img.ReportViewer.ReportChannel;
import com.valvovel.img.ReportViewer.ReportViewer;
import com.valvovel.img.ReportViewer.Stoppable;
import com.valvovel.img.ReportViewer.UniDocument;
import com.valvovel.img.query.client.QueryResourceDefault;
import com.valvovel.img.query.client.request.CFetchConnectionTableDetailInfoRequest;
import com.valvovel.img.query.client.request.IFetchConnectionTableDetailInfoRequest;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;
import com.valvovel.img.query.communication.CommunicationAdapterFactory;
import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ITable;
import java.util.Properties;
import javax.swing.JFrame;
import queryserver.QueryServer;
import queryserver.QueryService;

/**
 * Tests' setup: the query server stand-in over http on a fresh H2 in-memory database (with the
 * test's own settings, key then value), the client's application on it, its query documents and
 * their report view; close() disposes the application's frame, clears the global object store the
 * application set and stops the server.
 */
public class StandInClient implements AutoCloseable {
    public final String url;
    public final String address;
    public JFrame frame;
    private final QueryServer server;

    public StandInClient(String db, String... settings) throws Exception {
        Properties p = QueryServer.settings();
        url = "jdbc:h2:mem:" + db + ";DB_CLOSE_DELAY=-1";
        p.setProperty("queryserver.db.url", url);
        for (int i = 0; i < settings.length; i += 2)
            p.setProperty(settings[i], settings[i + 1]);
        server = new QueryServer(QueryService.open(p));
        address = "http://127.0.0.1:" + server.startHttp(0, "/queryserver") + "/queryserver";
    }

    /** The application with its request thread started, as start() does before its dialogs. */
    public RemoteQueryApplication application() throws Exception {
        frame = new JFrame();
        RemoteQueryApplication app = new RemoteQueryApplication(frame.getRootPane(), new QueryResourceDefault(),
            CommunicationAdapterFactory.createCommunicationAdapter(address), frame, null);
        app.m_remoteServerImpl.start();
        return app;
    }

    /** The application logged on as guest, with its global settings. */
    public RemoteQueryApplication loggedOn() throws Exception {
        RemoteQueryApplication app = application();
        app.setLogonInfo("", "guest", "guest");
        app.logon();
        app.createGlobalSetting();
        return app;
    }

    /** The report document made the application's query document on the server, as File > New does. */
    public RemoteQueryDocument document(RemoteQueryApplication app, CReportDocument doc) throws Exception {
        RemoteQueryDocument query = new RemoteQueryDocument(app, doc, false, app.getErrorReporter(),
            app.getGlobalSetting(), app.getQueryResource(), frame, null);
        query.createRemoteDocument();
        return query;
    }

    /** The report viewer's document read through the channel (its jobs not observed). */
    public static UniDocument view(ReportChannel channel) {
        return new UniDocument(new ReportViewer(), new JobObserver() {
            public void addJob(Stoppable job) { }
            public void removeJob(Stoppable job) { }
        }, channel, 0, true);
    }

    /** The directory's first connection (Sales) with its tables' details. */
    public static IConnection sales(RemoteQueryApplication app) throws Exception {
        IConnectionDirectory dir = (IConnectionDirectory) app.request(0, 2, null, null).getObject();
        IConnection sales = (IConnection) app.request(74, 0, dir.getUID(), dir.getRoots(0)).getObject();
        return ((IFetchConnectionTableDetailInfoRequest) app.request(
            new CFetchConnectionTableDetailInfoRequest(new IConnection[] {sales}), dir.getUID()).getObject()).getConnection(0);
    }

    /** A new query document of the application, as File > New makes it. */
    public RemoteQueryDocument newDocument(RemoteQueryApplication app) {
        return new RemoteQueryDocument(app, app.getErrorReporter(), app.getGlobalSetting(), app.getQueryResource(), frame);
    }

    public static IField field(ITable table, String name) {
        IField found = null;
        for (int i = 0; i < table.getFieldCount(); i++)
            if (table.getFields(i).getName().equals(name))
                found = table.getFields(i);
        return found;
    }

    public static ITable table(IConnection connection, String name) {
        ITable found = null;
        for (int i = 0; i < connection.getTableCount(); i++)
            if (connection.getTables(i).getName().equals(name))
                found = connection.getTables(i);
        return found;
    }

    /**
     * Starts a thread that every 20 ms, while the asking thread waits (in a modal dialog), hands each window
     * to answer; an interrupt ends it.
     */
    public static Thread answering(Thread asking, java.util.function.Consumer<java.awt.Window> answer) {
        Thread t = new Thread(() -> {
            while (true) {
                for (java.awt.Window w : java.awt.Window.getWindows())
                    if (asking.getState() == Thread.State.WAITING)
                        answer.accept(w);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.start();
        return t;
    }

    public void close() {
        if (frame != null)
            frame.dispose();
        GlobalObjectStore.SetGlobalObjectStore(null);   // the application set itself as the store
        server.stop();
    }
}
