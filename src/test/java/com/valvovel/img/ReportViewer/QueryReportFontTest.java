package com.valvovel.img.ReportViewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.valvovel.img.query.client.remote.StandInClient;
import com.valvovel.img.query.client.reportviewer.QueryReportChannel;
import com.valvovel.img.query.client.request.CChangeReportObjectAdornmentRequest;
import com.valvovel.img.query.client.request.CReportObjectIdentifier;
import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.CDatabase;
import com.valvovel.img.query.datadefinition.CFontColor;
import com.valvovel.img.query.datadefinition.CGroup;
import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.rowset.CGroupPath;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import org.junit.jupiter.api.Test;
import reportserver.ReportPages;

/**
 * The report view's font face and size (request 56) against the query server stand-in: a font
 * chosen for a detail field, sent through the report channel, is the font of that field's
 * instances on the page read afterwards.
 */
class QueryReportFontTest {

    @Test
    void chosenFontIsDrawnForTheField() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        try (StandInClient server = new StandInClient("fonttest")) {
            CReportDocument doc = new CReportDocument(new CDatabase());
            doc.getDatabase().addTable(new CTable("CUSTOMER", "CUSTOMER"));
            doc.getDataDefinition().addGroup(new CGroup(new CDBField("CUSTOMER", ".", "COUNTRY", FieldValueType.stringField, 40)));
            doc.getDataDefinition().addResultField(new CDBField("CUSTOMER", ".", "NAME", FieldValueType.stringField, 60));
            doc.getDataDefinition().addResultField(new CDBField("CUSTOMER", ".", "CREDIT_LIMIT", FieldValueType.numberField, 8));
            QueryReportChannel channel = server.document(server.loggedOn(), doc).createChannel();

            // the first and last detail rows of page 1: the NAME field's instances (twips from the margins)
            EPPageStart page = StandInClient.view(channel)
                .findPage(null, 1, false, true, true, true).mainPage;
            int[] first = null, last = null;
            for (int i = 0; i < page.getNSections(); i++) {
                EPSectionStart section = page.getNthSection(i);
                if (section.getSectionType() == ReportPages.DETAIL) {
                    EP_ReportObjectInstance name = (EP_ReportObjectInstance) section.reportObjectInstances.get(0);
                    last = new int[] { section.getXOffset() + name.getXOffset() + 20, section.getYOffset() + name.getYOffset() + 20 };
                    if (first == null)
                        first = last;
                }
            }
            assertNotEquals(first[1], last[1]);

            // the toolbar's choice for the first: Courier, 14 points, italic
            CChangeReportObjectAdornmentRequest request = new CChangeReportObjectAdornmentRequest(
                new CReportObjectIdentifier(new CGroupPath(null), (short) 1, first[0], first[1]));
            CFontColor font = new CFontColor();
            font.setFontName("Courier");
            font.setPointSize((short) 14);
            font.setItalic(true);
            request.setFont(font);
            channel.genericRequest(request);

            page = StandInClient.view(channel)
                .findPage(null, 1, false, true, true, true).mainPage;
            for (int[] at : new int[][] { first, last }) {
                Font drawn = page.getFontInTwip(page.findReportObjectId(at[0] + 720, at[1] + 720));
                assertEquals("Courier", drawn.getName());
                assertEquals(14 * 20, drawn.getSize());
                assertTrue(drawn.isItalic());
            }
        }
    }
}
