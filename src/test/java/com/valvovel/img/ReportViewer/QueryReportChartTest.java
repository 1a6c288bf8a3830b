package com.valvovel.img.ReportViewer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.valvovel.img.experts.chartwiz.DefaultChartSelectionModel;
import com.valvovel.img.query.client.remote.RemoteQueryDocument;
import com.valvovel.img.query.client.remote.StandInClient;
import com.valvovel.img.query.client.reportviewer.DefaultChartSelectionConverter;
import com.valvovel.img.query.client.reportviewer.QueryReportChannel;
import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.CDatabase;
import com.valvovel.img.query.datadefinition.CGroup;
import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.CSummaryField;
import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.SummaryOperation;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import org.junit.jupiter.api.Test;
import reportserver.ChartImage;
import reportserver.ReportPages;

/**
 * The chart expert's job in the query client's report view, against the query server stand-in: a
 * group chart of the sum per country, sent through the report channel, stands in page 1 with its
 * bars computed from the database, and a double click on a bar gives that country's group.
 */
class QueryReportChartTest {

    @Test
    void groupChartIsDrawnFromTheRowsAndDrillsDown() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        try (StandInClient server = new StandInClient("charttest");
                Connection db = DriverManager.getConnection(server.url, "sa", "")) {
            // customers grouped by country, with the sum of their credit limits per country
            CReportDocument doc = new CReportDocument(new CDatabase());
            doc.getDatabase().addTable(new CTable("CUSTOMER", "CUSTOMER"));
            CDBField country = new CDBField("CUSTOMER", ".", "COUNTRY", FieldValueType.stringField, 40);
            CGroup group = new CGroup(country);
            doc.getDataDefinition().addGroup(group);
            doc.getDataDefinition().addResultField(new CDBField("CUSTOMER", ".", "NAME", FieldValueType.stringField, 60));
            CSummaryField sum = new CSummaryField(SummaryOperation.sum,
                new CDBField("CUSTOMER", ".", "CREDIT_LIMIT", FieldValueType.numberField, 8), group);
            doc.getDataDefinition().addResultField(sum);
            RemoteQueryDocument query = server.document(server.loggedOn(), doc);

            // the chart expert's selection: a group chart once per report, on change of COUNTRY, showing the sum
            DefaultChartSelectionModel selection = new DefaultChartSelectionModel();
            selection.setChartGroupPlacement(-1);
            selection.addConditionField(country);
            selection.addDataField(sum);
            selection.setStringOption(200, "Credit by country");
            QueryReportChannel channel = query.createChannel();
            channel.submitChartObject(null, DefaultChartSelectionConverter.convToIChartObject(selection, null, doc));

            UniDocument document = StandInClient.view(channel);
            ReportPage page = document.findPage(null, 1, false, true, true, true);
            EPSectionStart section = null;
            EPChartInstance chart = null;
            for (int i = 0; i < page.mainPage.getNSections(); i++)
                for (Object o : page.mainPage.getNthSection(i).reportObjectInstances)
                    if (o instanceof EPChartInstance) {
                        section = page.mainPage.getNthSection(i);
                        chart = (EPChartInstance) o;
                    }
            assertNotNull(chart);
            EPDIB image = (EPDIB) page.getNthReport(0).getNthImage(0);

            // its image is the chart of the countries' sums as the database computes them
            List<ReportPages.Bar> bars = new ArrayList<>();
            try (ResultSet rs = db.createStatement().executeQuery(
                    "SELECT COUNTRY, SUM(CREDIT_LIMIT) FROM SALES.CUSTOMER GROUP BY COUNTRY ORDER BY COUNTRY")) {
                while (rs.next())
                    bars.add(new ReportPages.Bar(rs.getString(1), rs.getDouble(2), null));
            }
            ReportPages.Chart drawn = new ReportPages.Chart(0, ReportPages.REPORT_HEADER, 0, 1, ChartImage.BAR,
                "Credit by country", path -> bars);
            BufferedImage expected = ChartImage.draw(drawn, bars);
            int w = expected.getWidth(), h = expected.getHeight();
            assertArrayEquals(expected.getRGB(0, 0, w, h, null, 0, w), image.pixelData);

            // a double click on the second bar drills down into the second country
            int x = IntStream.range(0, w).filter(px -> ChartImage.barAt(drawn, bars, px, h / 2) == 1).findFirst().getAsInt();
            ReportGroup country2 = document.getGroupForChart(1, section.getXOffset() + chart.getXOffset()
                + x * chart.getWidth() / w, section.getYOffset() + chart.getYOffset() + chart.getHeight() / 2);
            assertEquals(bars.get(1).name, country2.getGroupName());
            assertArrayEquals(new int[] {1}, country2.getGroupPath());
        }
    }
}
