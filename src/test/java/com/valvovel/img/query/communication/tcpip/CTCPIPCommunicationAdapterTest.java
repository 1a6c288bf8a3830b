package com.valvovel.img.query.communication.tcpip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvovel.img.query.client.request.CRowsetRequest;
import com.valvovel.img.query.communication.CSecurityContext;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.CDatabase;
import com.valvovel.img.query.datadefinition.CFieldRange;
import com.valvovel.img.query.datadefinition.CFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.CFilter;
import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.CSort;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import com.valvovel.img.query.datadefinition.SortDirection;
import com.valvovel.img.query.rowset.CRowsetMetaData;
import com.valvovel.img.query.rowset.IRecordBatch;
import com.valvovel.img.query.rowset.IRowset;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.Test;
import queryserver.QueryServer;
import queryserver.QueryService;

/** Log on and run a query through the client's tcpip adapter against the query-server stand-in. */
class CTCPIPCommunicationAdapterTest {

    @Test
    void logsOnAndRunsAQueryOnTheDatabase() throws Exception {
        Properties settings = QueryServer.settings();
        String url = "jdbc:h2:mem:adaptertest;DB_CLOSE_DELAY=-1";
        settings.setProperty("queryserver.db.url", url);
        QueryServer server = new QueryServer(QueryService.open(settings));
        System.setProperty("queryserver.tcpip.port", Integer.toString(server.startTcp(0)));
        try (Connection db = DriverManager.getConnection(url, "sa", "")) {
            CTCPIPCommunicationAdapter adapter = new CTCPIPCommunicationAdapter("127.0.0.1");

            IResultInfo refused = adapter.Request(53, 0, null, new CSecurityContext("qs", "guest", "wrong"), null);
            assertTrue(ResultCode.isFailed(refused.getResultCode()));

            CSecurityContext user = new CSecurityContext("qs", "guest", "guest");
            IResultInfo logon = adapter.Request(53, 0, null, user, null);
            assertEquals(0, logon.getResultCode(), logon.getErrorMsg());
            assertFalse(((ISecurityContext) logon.getObject()).getToken().isEmpty());

            // customers in the USA, by name descending
            CReportDocument doc = new CReportDocument(new CDatabase());
            doc.getDatabase().addTable(new CTable("CUSTOMER", "CUSTOMER"));
            CDBField name = new CDBField("CUSTOMER", ".", "NAME", FieldValueType.stringField, 60);
            CDBField country = new CDBField("CUSTOMER", ".", "COUNTRY", FieldValueType.stringField, 40);
            doc.getDataDefinition().addResultField(name);
            doc.getDataDefinition().addSort(new CSort(name, SortDirection.inDescendingOrder));
            CFieldRange usa = new CFieldRange(country);
            usa.setOperation(SelectionOperation.equal);
            usa.addValue(new CStringFieldValue("USA"));
            CFilter filter = new CFilter();
            filter.addFieldRangeItem(new CFieldRangeDataItem(usa));
            doc.getDataDefinition().setRecordFilter(filter);
            IResultInfo created = adapter.Request(3, 0, null, user, doc);
            String docId = ((IDataDocument) created.getObject()).getUID();

            CRowsetRequest rowsetRequest = new CRowsetRequest();
            CRowsetMetaData meta = new CRowsetMetaData();
            meta.addField(name);
            rowsetRequest.setMetaData(meta);
            IResultInfo result = adapter.Request(5, 1, docId, user, rowsetRequest);
            assertEquals(0, result.getResultCode(), result.getErrorMsg());
            IRecordBatch batch = ((IRowset) result.getObject()).getRecordBatches(0);
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < batch.getRecordCount(); i++)
                rows.add(batch.getRecords(i).getFieldValues(0).getStringValue());

            List<String> expected = new ArrayList<>();
            try (ResultSet rs = db.createStatement().executeQuery(
                    "SELECT NAME FROM SALES.CUSTOMER WHERE COUNTRY = 'USA' ORDER BY NAME DESC")) {
                while (rs.next())
                    expected.add(rs.getString(1));
            }
            assertEquals(3, expected.size());
            assertEquals(expected, rows);
        } finally {
            server.stop();
        }
    }
}
