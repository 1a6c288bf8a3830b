package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.valvovel.img.holos.worksheet.Worksheet;
import com.valvovel.img.holos.worksheet.WorksheetUtilities;
import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.QueryCubeViewDocument;
import com.valvovel.img.query.client.ui.DirectoryItemNode;
import com.valvovel.img.query.client.ui.dialogs.FileNewDialog;
import com.valvovel.img.query.datadefinition.DirectoryItemPropertyID;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Vector;
import javax.swing.JPanel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * File > New's OLAP document: the dialog's tree lists the cube in the cube server's folder, and the
 * cube item's properties give the document the URI its worksheet opens.
 */
class FileNewOlapDocumentTest {

    @AfterEach
    void standardOrb() {
        System.clearProperty("org.omg.CORBA.ORBClass");
    }

    @Test
    void newOlapDocumentOpensTheListedCube() throws Exception {
        Path cubes = Files.createTempDirectory("filenew");
        Files.copy(Paths.get("stubs/cubeserver/Sales.csv"), cubes.resolve("Sales.csv"));
        try (StandInClient server = new StandInClient("filenewolaptest",
                "queryserver.cube.dir", cubes.toString(), "queryserver.cube.server", "FileNewTest.Cubes")) {
            RemoteQueryApplication app = server.loggedOn();
            cubeserver.CubeServer.start(cubes, "FileNewTest.Cubes");

            // as FileNewCommandAction takes the dialog's chosen cube item
            FileNewDialog dialog = new FileNewDialog(server.frame, app.getQueryResource(), app);
            ConnectionDirectoryTreeModel model = dialog.getTreeModel();
            IDirectoryItem cube = ((DirectoryItemNode) model.getChild(model.getRoot(), 0)).getDirectoryItem();
            assertEquals("Sales", cube.getName());
            assertEquals(5, cube.getItemType().value());
            Vector props = model.getItemProperties(cube,
                new DirectoryItemPropertyID[] {DirectoryItemPropertyID.SZ_CUBE_URI, DirectoryItemPropertyID.SZ_NAMESERVICE_IOR});
            QueryCubeViewDocument doc = (QueryCubeViewDocument) app.createDocument(app.getOlapDocumentDesc().getExt());
            doc.setCubeURI((String) props.elementAt(0));
            doc.setNameServiceIOR((String) props.elementAt(1));
            doc.updateCubeURI();
            dialog.dispose();

            Worksheet ws = WorksheetUtilities.startFromURI(new JPanel(), doc.getCubeURI());
            assertNotNull(ws.getInternalViewpoint().getStructure());
            ws.getInternalViewpoint().getStructure().getConnection().close();
        }
    }
}
