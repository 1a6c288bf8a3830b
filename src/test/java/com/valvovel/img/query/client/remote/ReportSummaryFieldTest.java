package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.valvovel.img.ReportViewer.ReportPage;
import com.valvovel.img.ReportViewer.UniDocument;
import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.CDatabase;
import com.valvovel.img.query.datadefinition.CGroup;
import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.CSummaryField;
import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.SummaryOperation;
import java.awt.GraphicsEnvironment;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Locale;
import org.junit.jupiter.api.Test;

/** A summary field in the report view shows its summary of the group, as the query's rows do. */
class ReportSummaryFieldTest {

    @Test
    void reportPageShowsTheGroupsAverage() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());   // the viewer is an applet (.ci/run starts a display)
        try (StandInClient server = new StandInClient("summarytest");
                Connection db = DriverManager.getConnection(server.url, "sa", "")) {
            // customer names grouped by country, with the average credit limit of the country
            CReportDocument doc = new CReportDocument(new CDatabase());
            doc.getDatabase().addTable(new CTable("CUSTOMER", "CUSTOMER"));
            CGroup country = new CGroup(new CDBField("CUSTOMER", ".", "COUNTRY", FieldValueType.stringField, 40));
            doc.getDataDefinition().addResultField(new CDBField("CUSTOMER", ".", "NAME", FieldValueType.stringField, 60));
            doc.getDataDefinition().addGroup(country);
            doc.getDataDefinition().addResultField(new CSummaryField(SummaryOperation.average,
                new CDBField("CUSTOMER", ".", "CREDIT_LIMIT", FieldValueType.numberField, 12), country));

            UniDocument document = StandInClient.view(server.document(server.loggedOn(), doc).createChannel());
            ReportPage page = document.findPage(null, 1, false, true, true, true);
            try (ResultSet rs = db.createStatement().executeQuery(
                    "SELECT AVG(CAST(CREDIT_LIMIT AS DOUBLE)) FROM SALES.CUSTOMER WHERE COUNTRY = 'USA'")) {
                rs.next();
                assertNotNull(page.findString(String.format(Locale.US, "%,.2f", rs.getDouble(1)), 0));
            }
        }
    }
}
