package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.CDatabase;
import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.ISummaryInfo;
import org.junit.jupiter.api.Test;

/** File > Summary Info...: the summary info set on a document is saved with it on the server. */
class SummaryInfoSavedTest {

    @Test
    void summaryInfoOpensAgainWithTheSavedDocument() throws Exception {
        try (StandInClient server = new StandInClient("summaryinfotest")) {
            RemoteQueryApplication app = server.loggedOn();
            CReportDocument data = new CReportDocument(new CDatabase());
            data.getDatabase().addTable(new CTable("PRODUCT", "PRODUCT"));
            data.getDataDefinition().addResultField(new CDBField("PRODUCT", ".", "NAME", FieldValueType.stringField, 60));
            RemoteQueryDocument doc = server.document(app, data);

            ISummaryInfo info = (ISummaryInfo) doc.getSummaryInfo().clone();
            info.setReportTitle("Price list");
            info.setReportComments("First line\nSecond line");
            doc.setSummaryInfo(info);
            doc.doSaveAs("Priced", null, null, false);

            ISummaryInfo opened = ((RemoteQueryDocument) app.createDocument("Priced", doc.getDocDirItemUID(), null)).getSummaryInfo();
            assertEquals("Price list", opened.getReportTitle());
            assertEquals("First line\nSecond line", opened.getReportComments());
        }
    }
}
