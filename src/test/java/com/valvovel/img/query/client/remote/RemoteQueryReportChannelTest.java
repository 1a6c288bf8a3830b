package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.valvovel.img.ReportViewer.ReportPage;
import com.valvovel.img.ReportViewer.TotallerTree;
import com.valvovel.img.ReportViewer.UniDocument;
import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.CDatabase;
import com.valvovel.img.query.datadefinition.CGroup;
import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.PEAutoReportFormatStyle;
import java.awt.Rectangle;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import org.junit.jupiter.api.Test;

/** The report view's channel reads a query's rows as report pages and group tree from the query server stand-in. */
class RemoteQueryReportChannelTest {

    @Test
    void reportPagesHoldTheQueryRows() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());   // the viewer is an applet (.ci/run starts a display)
        try (StandInClient server = new StandInClient("reporttest");
                Connection db = DriverManager.getConnection(server.url, "sa", "")) {
            // customer names grouped by country
            CReportDocument doc = new CReportDocument(new CDatabase());
            doc.getDatabase().addTable(new CTable("CUSTOMER", "CUSTOMER"));
            CDBField country = new CDBField("CUSTOMER", ".", "COUNTRY", FieldValueType.stringField, 40);
            doc.getDataDefinition().addResultField(new CDBField("CUSTOMER", ".", "NAME", FieldValueType.stringField, 60));
            doc.getDataDefinition().addGroup(new CGroup(country));

            UniDocument document = StandInClient.view(server.document(server.loggedOn(), doc).createChannel());
            ReportPage page = document.findPage(null, 1, false, true, true, true);
            assertEquals(1, page.getPageN());

            TotallerTree tree = document.getTotaller(null);
            // the tree is read on its own thread: the document's waitForTotaller (protected) waits for all of it
            Method waitForTotaller = UniDocument.class.getDeclaredMethod("waitForTotaller");
            waitForTotaller.setAccessible(true);
            waitForTotaller.invoke(document);
            try (ResultSet rs = db.createStatement().executeQuery(
                    "SELECT COUNTRY, MIN(NAME) FROM SALES.CUSTOMER GROUP BY COUNTRY ORDER BY COUNTRY LIMIT 1")) {
                rs.next();
                assertNotNull(page.findString(rs.getString(2), 0));      // a row of the first country
                assertEquals(rs.getString(1), tree.getGroup(new int[] {0}).getGroupName());
            }
        }
    }

    @Test
    void reportStyleIsDrawnOnThePages() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        try (StandInClient server = new StandInClient("styletest")) {
            CReportDocument doc = new CReportDocument(new CDatabase());
            doc.getDatabase().addTable(new CTable("CUSTOMER", "CUSTOMER"));
            doc.getDataDefinition().addResultField(new CDBField("CUSTOMER", ".", "NAME", FieldValueType.stringField, 60));
            RemoteQueryDocument query = server.document(server.loggedOn(), doc);

            // Format > Report Style... Executive, as the report view applies it (request 48)
            query.setAutoReportFormatStyle(PEAutoReportFormatStyle.PE_STYLE_EXECUTIVE);
            query.applyAutoReportFormatIfNeeded();
            assertFalse(query.needAutoReportFormat());

            ReportPage page = StandInClient.view(query.createChannel()).findPage(null, 1, false, true, true, true);
            Rectangle heading = page.findString("NAME", 0);
            Object id = page.findReportObjectId(heading.x + 2, heading.y + 2);
            assertEquals("Serif", page.getFaceName(id));
            assertEquals(2, page.getInteger(id, "bottom"));     // a double line under it
        }
    }
}
