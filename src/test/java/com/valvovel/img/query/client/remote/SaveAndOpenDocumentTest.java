package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.CDatabase;
import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.CSort;
import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.SortDirection;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A query document saved on the server and as a local file, through the client's document and
 * application classes, opens again from each and gives the same rows.
 */
class SaveAndOpenDocumentTest {

    @Test
    void savedDocumentsOpenAgainWithTheirQuery(@TempDir File dir) throws Exception {
        try (StandInClient server = new StandInClient("saveopentest");
                Connection db = DriverManager.getConnection(server.url, "sa", "")) {
            RemoteQueryApplication app = server.loggedOn();

            // product names by price, descending
            CReportDocument data = new CReportDocument(new CDatabase());
            data.getDatabase().addTable(new CTable("PRODUCT", "PRODUCT"));
            CDBField name = new CDBField("PRODUCT", ".", "NAME", FieldValueType.stringField, 60);
            data.getDataDefinition().addResultField(name);
            data.getDataDefinition().addSort(new CSort(new CDBField("PRODUCT", ".", "PRICE", FieldValueType.numberField, 8),
                SortDirection.inDescendingOrder));
            RemoteQueryDocument doc = server.document(app, data);
            doc.doSaveAs("Products", null, null, false);
            String file = new File(dir, "products.rpt").getPath();
            doc.doSaveAsLocal("products.rpt", file);

            List<String> expected = new ArrayList<>();
            try (ResultSet rs = db.createStatement().executeQuery("SELECT NAME FROM SALES.PRODUCT ORDER BY PRICE DESC")) {
                while (rs.next())
                    expected.add(rs.getString(1));
            }
            RemoteQueryDocument fromServer = (RemoteQueryDocument) app.createDocument("Products", doc.getDocDirItemUID(), null);
            RemoteQueryDocument fromFile = (RemoteQueryDocument) app.createLocalDocument("products.rpt", file);
            for (RemoteQueryDocument opened : new RemoteQueryDocument[] {fromServer, fromFile}) {
                RowsetManager rows = opened.getRowsetManager();
                rows.regetData();
                List<String> got = new ArrayList<>();
                for (int i = 0; i < rows.getRowsetCount(); i++)
                    got.add(rows.getRowset(i, 0).getStringValue());
                assertEquals(expected, got);
            }
        }
    }
}
