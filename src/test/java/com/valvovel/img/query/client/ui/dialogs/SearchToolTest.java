package com.valvovel.img.query.client.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.remote.RemoteQueryApplication;
import com.valvovel.img.query.client.remote.RemoteQueryDocument;
import com.valvovel.img.query.client.remote.StandInClient;
import com.valvovel.img.query.client.ui.command.InsertResultFieldsCommandAction;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ITable;
import org.junit.jupiter.api.Test;

/** The search tool of a query document, as Tools > Search... makes it for the document in use. */
class SearchToolTest {

    @Test
    void aDisposedToolNoLongerFollowsTheDocumentsFields() throws Exception {
        try (StandInClient server = new StandInClient("searchtooltest")) {
            RemoteQueryApplication app = server.loggedOn();
            IConnection sales = StandInClient.sales(app);
            ITable customer = StandInClient.table(sales, "CUSTOMER");
            RemoteQueryDocument doc = server.newDocument(app);
            DataDefController controller = doc.getDataDefController();
            controller.addTable(customer, sales);
            CommandUndoManager.Perform(new InsertResultFieldsCommandAction(controller, -1,
                new IField[] {StandInClient.field(customer, "NAME")}, false));

            SearchTool tool = new SearchTool(doc);
            STQuerySearchExpertModel model = new STQuerySearchExpertModel(tool, controller.createFilter());
            tool.setModel(model, true);
            assertEquals(1, model.getFieldListModelEx(false).getSize());

            // another document is put in use: the tool is dropped, then the query gets a field more
            tool.dispose();
            CommandUndoManager.Perform(new InsertResultFieldsCommandAction(controller, -1,
                new IField[] {StandInClient.field(customer, "COUNTRY")}, false));
            assertEquals(1, model.getFieldListModelEx(false).getSize());
        }
    }
}
