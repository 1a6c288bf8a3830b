package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvovel.img.query.client.QueryResourceDefault;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.request.CFetchConnectionTableDetailInfoRequest;
import com.valvovel.img.query.client.request.IFetchConnectionTableDetailInfoRequest;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.command.InsertResultFieldsCommandAction;
import com.valvovel.img.query.communication.CommunicationAdapterFactory;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ITable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import javax.swing.JFrame;
import org.junit.jupiter.api.Test;
import queryserver.QueryServer;
import queryserver.QueryService;

/**
 * The query client's main job through its own application, document and controller classes over
 * http against the query-server stand-in: log on (a wrong password refused), browse the connection's
 * tables, put a table's fields in a new query document, run it and read the rows and the SQL.
 */
class RemoteQueryDocumentTest {

    @Test
    void logsOnDesignsAQueryAndGetsItsRows() throws Exception {
        Properties settings = QueryServer.settings();
        String url = "jdbc:h2:mem:clientdoctest;DB_CLOSE_DELAY=-1";
        settings.setProperty("queryserver.db.url", url);
        QueryServer server = new QueryServer(QueryService.open(settings));
        int port = server.startHttp(0, "/queryserver");
        JFrame frame = new JFrame();
        try (Connection db = DriverManager.getConnection(url, "sa", "")) {
            RemoteQueryApplication app = new RemoteQueryApplication(frame.getRootPane(), new QueryResourceDefault(),
                CommunicationAdapterFactory.createCommunicationAdapter("http://127.0.0.1:" + port + "/queryserver"),
                frame, null);
            app.m_remoteServerImpl.start(); // the request thread, as start() does before its dialogs
            app.setLogonInfo("", "guest", "wrong");
            assertThrows(RemoteRequestErrorException.class, () -> app.request(53, 0, null, null));
            app.setLogonInfo("", "guest", "guest");
            app.logon();
            assertTrue(app.hasLogon());
            app.createGlobalSetting();

            IConnectionDirectory dir = (IConnectionDirectory) app.request(0, 2, null, null).getObject();
            IConnection sales = (IConnection) app.request(74, 0, dir.getUID(), dir.getRoots(0)).getObject();
            IFetchConnectionTableDetailInfoRequest detail = (IFetchConnectionTableDetailInfoRequest) app.request(
                new CFetchConnectionTableDetailInfoRequest(new IConnection[] {sales}), dir.getUID()).getObject();
            sales = detail.getConnection(0);
            ITable customer = null;
            for (int i = 0; i < sales.getTableCount(); i++)
                if (sales.getTables(i).getName().equals("CUSTOMER"))
                    customer = sales.getTables(i);
            IField name = null;
            for (int i = 0; i < customer.getFieldCount(); i++)
                if (customer.getFields(i).getName().equals("NAME"))
                    name = customer.getFields(i);

            RemoteQueryDocument doc = new RemoteQueryDocument(app, app.getErrorReporter(), app.getGlobalSetting(),
                app.getQueryResource(), frame);
            DataDefController controller = doc.getDataDefController();
            controller.addTable(customer, sales);
            CommandUndoManager.Perform(new InsertResultFieldsCommandAction(controller, -1, new IField[] {name}, false));
            RowsetManager rows = doc.getRowsetManager();
            rows.regetData();

            List<String> expected = new ArrayList<>();
            try (ResultSet rs = db.createStatement().executeQuery("SELECT NAME FROM SALES.CUSTOMER")) {
                while (rs.next())
                    expected.add(rs.getString(1));
            }
            List<String> got = new ArrayList<>();
            for (int i = 0; i < rows.getRowsetCount(); i++)
                got.add(rows.getRowset(i, 0).getStringValue());
            assertEquals(expected, got);
            assertTrue(rows.getSQLStatement(null).contains("\"CUSTOMER\".\"NAME\""));
        } finally {
            frame.dispose();
            server.stop();
        }
    }
}
