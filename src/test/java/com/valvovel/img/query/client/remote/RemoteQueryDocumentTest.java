package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.command.InsertResultFieldsCommandAction;
import com.valvovel.img.query.client.ui.command.MoveGroupCommandAction;
import com.valvovel.img.query.client.ui.dialogs.SelectSummaryOperationSimpleQueryModel;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.SummaryOperation;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * The query client's main job through its own application, document and controller classes over
 * http against the query-server stand-in: log on (a wrong password refused), browse the connection's
 * tables, put a table's fields in a new query document, run it and read the rows and the SQL.
 */
class RemoteQueryDocumentTest {

    @Test
    void logsOnDesignsAQueryAndGetsItsRows() throws Exception {
        try (StandInClient server = new StandInClient("clientdoctest");
                Connection db = DriverManager.getConnection(server.url, "sa", "")) {
            RemoteQueryApplication app = server.application();
            app.setLogonInfo("", "guest", "wrong");
            assertThrows(RemoteRequestErrorException.class, () -> app.request(53, 0, null, null));
            app.setLogonInfo("", "guest", "guest");
            app.logon();
            assertTrue(app.hasLogon());
            app.createGlobalSetting();

            IConnection sales = StandInClient.sales(app);
            ITable customer = StandInClient.table(sales, "CUSTOMER");
            IField name = StandInClient.field(customer, "NAME");

            RemoteQueryDocument doc = server.newDocument(app);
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
        }
    }

    /**
     * Groups NAME, CITY, COUNTRY; NAME and COUNTRY dragged together in front of NAME (the group
     * panel's drop): NAME stays first and COUNTRY follows it.
     */
    @Test
    void groupsDraggedBeforeTheFirstOfThemKeepTheirOrder() throws Exception {
        try (StandInClient server = new StandInClient("groupmovetest")) {
            RemoteQueryApplication app = server.loggedOn();
            IConnection sales = StandInClient.sales(app);
            ITable customer = StandInClient.table(sales, "CUSTOMER");
            RemoteQueryDocument doc = server.newDocument(app);
            DataDefController controller = doc.getDataDefController();
            controller.addTable(customer, sales);
            for (String name : new String[] {"NAME", "CITY", "COUNTRY"})
                controller.addGroup(-1, StandInClient.field(customer, name));
            IGroup[] moved = {controller.getDataDefinition().getGroups(0), controller.getDataDefinition().getGroups(2)};

            CommandUndoManager.Perform(new MoveGroupCommandAction(controller, 0, moved));
            List<String> got = new ArrayList<>();
            for (int i = 0; i < controller.getDataDefinition().getGroupCount(); i++)
                got.add(controller.getDataDefinition().getGroups(i).getConditionField().getName());
            assertEquals(List.of("NAME", "COUNTRY", "CITY"), got);
        }
    }

    /** A table taken out of the query, a change the server refuses: rolled back, the table stands in the query again. */
    @Test
    void aRefusedTableRemovalIsRolledBack() throws Exception {
        try (StandInClient server = new StandInClient("tablerollbacktest")) {
            RemoteQueryApplication app = server.loggedOn();
            IConnection sales = StandInClient.sales(app);
            RemoteQueryDocument doc = server.newDocument(app);
            DefaultDataController controller = (DefaultDataController) doc.getDataDefController();
            controller.addTable(StandInClient.table(sales, "CUSTOMER"), sales);
            controller.addTable(StandInClient.table(sales, "ORDERS"), sales);
            controller.beginTransaction();
            controller.removeTable(controller.getDatabase().findTable("ORDERS"));
            controller.endTransaction();

            controller.onBufferedRequestFailed(controller.getRequestBuffer(), 0);
            assertNotNull(controller.getDatabase().findTable("ORDERS"));
        }
    }

    /** A parameter's new default value, a change the server refuses: rolled back, the parameter has its old default again. */
    @Test
    void aRefusedParameterChangeIsRolledBack() throws Exception {
        try (StandInClient server = new StandInClient("parameterrollbacktest")) {
            RemoteQueryApplication app = server.loggedOn();
            IConnection sales = StandInClient.sales(app);
            RemoteQueryDocument doc = server.newDocument(app);
            DefaultDataController controller = (DefaultDataController) doc.getDataDefController();
            controller.addTable(StandInClient.table(sales, "CUSTOMER"), sales);
            int index = controller.addParameterField("Country", FieldValueType.stringField, 40, "Which country",
                new CStringFieldValue("USA"), null, null, null, false);
            controller.beginTransaction();
            controller.setParameterFieldProperties(index, "Which country", new CStringFieldValue("Norway"), null, null,
                null, false);
            controller.endTransaction();

            controller.onBufferedRequestFailed(controller.getRequestBuffer(),
                controller.getRequestBuffer().getBufferedRequests().getRequestCount() - 1);
            IParameterField parameter = controller.getDataDefinition().getParameterFields(index);
            assertEquals(1, parameter.getDefaultValueCount());
            assertEquals("USA", parameter.getDefaultValues(0).getStringValue());
        }
    }

    /** Modify Summary (the field panel's summary expert): a date's maximum made a count is a number, made a maximum again a date. */
    @Test
    void aSummaryTakesTheTypeOfItsNewOperation() throws Exception {
        try (StandInClient server = new StandInClient("summaryoperationtest")) {
            RemoteQueryApplication app = server.loggedOn();
            IConnection sales = StandInClient.sales(app);
            ITable orders = StandInClient.table(sales, "ORDERS");
            RemoteQueryDocument doc = server.newDocument(app);
            DataDefController controller = doc.getDataDefController();
            controller.addTable(orders, sales);
            int index = controller.addSelectedSummaryField(-1, StandInClient.field(orders, "ORDER_DATE"),
                SummaryOperation.maximum, null);
            SelectSummaryOperationSimpleQueryModel modify = new SelectSummaryOperationSimpleQueryModel(controller, index);

            modify.setSelectedItem(SummaryOperation.count);
            assertTrue(modify.accept());
            assertEquals(FieldValueType._numberField, controller.getDataDefinition().getResultFields(index).getType().value());
            modify.setSelectedItem(SummaryOperation.maximum);
            assertTrue(modify.accept());
            assertEquals(FieldValueType._dateField, controller.getDataDefinition().getResultFields(index).getType().value());
        }
    }
}
