package com.valvovel.img.ReportViewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.valvovel.img.query.client.remote.RemoteQueryDocument;
import com.valvovel.img.query.client.remote.StandInClient;
import com.valvovel.img.query.client.reportviewer.QueryReportChannel;
import com.valvovel.img.query.client.request.CChangeReportObjectAdornmentRequest;
import com.valvovel.img.query.client.request.CReportObjectIdentifier;
import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.CDatabase;
import com.valvovel.img.query.datadefinition.CFontColor;
import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.rowset.CGroupPath;
import java.awt.GraphicsEnvironment;
import org.junit.jupiter.api.Test;
import reportserver.ReportPages;

/**
 * Format > Field in the report view against the query server stand-in: the number format of a
 * numeric field (fetched with request 86, sent with request 56) is the one its instances are
 * drawn in.
 */
class QueryReportFieldFormatTest {

    @Test
    void chosenNumberFormatIsDrawnForTheField() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        try (StandInClient server = new StandInClient("fieldformattest")) {
            CReportDocument doc = new CReportDocument(new CDatabase());
            doc.getDatabase().addTable(new CTable("CUSTOMER", "CUSTOMER"));
            doc.getDataDefinition().addResultField(new CDBField("CUSTOMER", ".", "NAME", FieldValueType.stringField, 60));
            doc.getDataDefinition().addResultField(new CDBField("CUSTOMER", ".", "CREDIT_LIMIT", FieldValueType.numberField, 8));
            RemoteQueryDocument query = server.document(server.loggedOn(), doc);
            QueryReportChannel channel = query.createChannel();

            EPSectionStart row = firstRow(StandInClient.view(channel));
            EP_FieldInstance limit = (EP_FieldInstance) row.reportObjectInstances.get(1);
            assertTrue(limit.isFieldNumeric());
            CReportObjectIdentifier id = new CReportObjectIdentifier(new CGroupPath(null), (short) 1,
                row.getXOffset() + limit.getXOffset() + 20, row.getYOffset() + limit.getYOffset() + 20);
            assertEquals(2, channel.fetchNumberFieldInfo(id).getNDecimalPlaces());

            // the number page's choice: no decimals, rounded to 1 (its 11th rounding), floating currency symbol
            CChangeReportObjectAdornmentRequest field = new CChangeReportObjectAdornmentRequest(id);
            field.setFont(new CFontColor());
            field.getFont().setFontName("Arial");
            field.setNDecimalPlaces((short) 0);
            field.setRoundings((short) 11);
            field.setNegativeType((short) 1);
            field.setCurrencySymbolType((short) 2);
            channel.genericRequest(field);

            limit = (EP_FieldInstance) firstRow(StandInClient.view(channel)).reportObjectInstances.get(1);
            assertTrue(limit.textLines[0].matches("\\$\\d{1,3}(,\\d{3})*"), limit.textLines[0]);
        }
    }

    /** Page 1's first detail section (NAME, CREDIT_LIMIT). */
    private static EPSectionStart firstRow(UniDocument document) {
        EPPageStart page = document.findPage(null, 1, false, true, true, true).mainPage;
        for (int i = 0; i < page.getNSections(); i++) {
            EPSectionStart section = page.getNthSection(i);
            if (section.getSectionType() == ReportPages.DETAIL)
                return section;
        }
        return null;
    }
}
