package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvovel.img.holos.worksheet.Worksheet;
import com.valvovel.img.holos.worksheet.WorksheetUtilities;
import com.valvovel.img.occa.viewsupport.DrillThru;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.ui.cubedesign.DrillThruTool;
import com.valvovel.img.query.client.rowset.RecordSearchTableModel;
import com.valvovel.img.query.client.ui.command.InsertResultFieldsCommandAction;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.IFieldValue;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.JPanel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * OLAP drill-through from a worksheet cell: the cube the query server builds for the document, a press
 * on a cell of its worksheet, the drill-through tool's search over the server, which answers the
 * records of the cell's members only.
 */
class DrillThruTest {

    @AfterEach
    void standardOrb() {
        System.clearProperty("org.omg.CORBA.ORBClass");
    }

    @Test
    void drillThroughACellSearchesItsMembersRecords() throws Exception {
        Path cubes = Files.createTempDirectory("drillthru");
        try (StandInClient server = new StandInClient("drillthrutest",
                "queryserver.cube.dir", cubes.toString(), "queryserver.cube.server", "DrillThruTest.Cubes");
                Connection db = DriverManager.getConnection(server.url, "sa", "")) {
            RemoteQueryApplication app = server.loggedOn();
            IConnection sales = StandInClient.sales(app);
            ITable customer = StandInClient.table(sales, "CUSTOMER");
            Vector fields = new Vector();
            for (String name : new String[] {"NAME", "COUNTRY", "CREDIT_LIMIT"})
                fields.add(StandInClient.field(customer, name));

            RemoteQueryDocument doc = server.newDocument(app);
            DataDefController controller = doc.getDataDefController();
            controller.addTable(customer, sales);
            CommandUndoManager.Perform(new InsertResultFieldsCommandAction(controller, -1,
                (IField[]) fields.toArray(new IField[0]), false));
            // the OLAP view's default design (NAME and COUNTRY dimensions, the sum of CREDIT_LIMIT) and Build Cube
            doc.getCubeDefController().fix(controller.getDataDefinition());
            doc.getCubeViewDocument().setCubeDataInfo(doc.buildCube(doc.getCubeDefController().getCubeDefinition()));
            cubeserver.CubeServer.start(cubes, "DrillThruTest.Cubes");
            Worksheet ws = WorksheetUtilities.startFromURI(new JPanel(), doc.getCubeViewDocument().getCubeURI());

            // a press on the grid's first cell, then Drill Through... on it
            Component grid = find(ws, "CellGrid");
            grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1));
            DrillThru drillThru = new DrillThru(ws.getInternalViewpoint());
            DrillThruTool tool = new DrillThruTool(doc);
            tool.setModel(tool.createSearchExpertModel(controller.createFilter()), true);
            tool.setDrillThruInfo(doc.getCubeViewDocument(), drillThru);

            // the cell's members below All, as the database selects them
            StringBuilder where = new StringBuilder();
            List<String> members = new ArrayList<>();
            for (DrillThru.Description d : drillThru.getDescription())
                if (!d.getDimensionName().equals("Measures") && !d.getFieldName().equals("All")) {
                    where.append(where.length() == 0 ? " WHERE " : " AND ").append(d.getDimensionName()).append(" = ?");
                    members.add(d.getFieldName());
                }
            assertTrue(members.size() > 0, tool.getSearchFormula());
            List<String> expected = new ArrayList<>();
            try (PreparedStatement ps = db.prepareStatement("SELECT NAME FROM SALES.CUSTOMER" + where + " ORDER BY NAME")) {
                for (int i = 0; i < members.size(); i++)
                    ps.setString(i + 1, members.get(i));
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next())
                        expected.add(rs.getString(1));
                }
            }
            RecordSearchTableModel found = doc.getRowsetManager().fetchSearchResult(null, tool.getSearchFilter(), fields);
            List<String> got = new ArrayList<>();
            for (int i = 0; i < found.getRowCount(); i++) {
                Object v = found.getValueAt(i, 0);
                if (v != null)
                    got.add(((IFieldValue) v).getStringValue());
            }
            java.util.Collections.sort(got);
            assertEquals(expected, got, tool.getSearchFormula());
            ws.getInternalViewpoint().getStructure().getConnection().close();
        }
    }

    private static Component find(Container c, String simpleName) {
        for (Component child : c.getComponents()) {
            if (child.getClass().getSimpleName().equals(simpleName))
                return child;
            if (child instanceof Container) {
                Component found = find((Container) child, simpleName);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
