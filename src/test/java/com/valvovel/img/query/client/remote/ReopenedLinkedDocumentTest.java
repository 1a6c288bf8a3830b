package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.linking.QueryLinkingModel;
import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.CDatabase;
import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.CTableLink;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.TableJoinType;
import org.junit.jupiter.api.Test;

/**
 * A document built change by change (each change its own request) and saved on the server opens
 * again with its link on the tables' own fields and its group on the result field, as the client
 * keeps them.
 */
class ReopenedLinkedDocumentTest {

    @Test
    void reopenedDocumentSharesItsFields() throws Exception {
        try (StandInClient server = new StandInClient("reopentest")) {
            RemoteQueryApplication app = server.loggedOn();
            RemoteQueryDocument doc = server.document(app, new CReportDocument(new CDatabase()));
            DataDefController dc = doc.getDataDefController();
            CTable customer = table("CUSTOMER", "CUSTOMER_ID", "COUNTRY");
            CTable orders = table("ORDERS", "ORDER_ID", "CUSTOMER_ID");
            dc.beginTransaction();
            dc.addTable(customer, null);
            dc.endTransaction();
            dc.flush();
            dc.beginTransaction();
            dc.addTable(orders, null);
            dc.addTableLink(customer, orders, TableJoinType.equal, customer.getFields(0), orders.getFields(1));
            dc.endTransaction();
            dc.flush();
            dc.beginTransaction();
            dc.addSelectedField(-1, customer.getFields(1));
            dc.endTransaction();
            dc.flush();
            dc.beginTransaction();
            dc.addGroup(-1, customer.getFields(1));
            dc.endTransaction();
            dc.flush();
            doc.doSaveAs("Linked", null, null, false);

            RemoteQueryDocument opened = (RemoteQueryDocument) app.createDocument("Linked", doc.getDocDirItemUID(), null);
            DataDefController reopened = opened.getDataDefController();
            assertNotNull(new QueryLinkingModel.QueryLinkingInfoSource(reopened.getDatabase()).getLinkInfo(0).getFromFieldInfo(0));
            assertEquals(1, reopened.getGroupLevel(reopened.getDataDefinition().getResultFields(0)));
        }
    }

    @Test
    void noPathIsFoundOutOfALinkCycle() {
        CDatabase database = new CDatabase();
        database.addTable(table("CUSTOMER", "CUSTOMER_ID"));
        database.addTable(table("ORDERS", "CUSTOMER_ID"));
        database.addTable(table("PRODUCT", "PRODUCT_ID"));
        database.addTableLink(link("CUSTOMER", "ORDERS"));
        database.addTableLink(link("ORDERS", "CUSTOMER"));
        QueryLinkingModel.QueryLinkingInfoSource info = new QueryLinkingModel.QueryLinkingInfoSource(database);
        assertFalse(QueryLinkingModel.HasLinkPathBetween(info.getTableInfo(0), info.getTableInfo(2), info));
    }

    private static CTableLink link(String from, String to) {
        CTableLink link = new CTableLink();
        link.setSourceTableName(from);
        link.setTargetTableName(to);
        return link;
    }

    private static CTable table(String name, String... fields) {
        CTable table = new CTable(name, name);
        for (String field : fields)
            table.addField(new CDBField(name, ".", field, FieldValueType.stringField, 40));
        return table;
    }
}
