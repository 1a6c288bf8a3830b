package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.valvovel.img.holos.worksheet.Worksheet;
import com.valvovel.img.holos.worksheet.WorksheetUtilities;
import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.QueryCubeViewDocument;
import com.valvovel.img.query.client.QueryResourceDefault;
import com.valvovel.img.query.client.ui.DirectoryItemNode;
import com.valvovel.img.query.client.ui.dialogs.FileNewDialog;
import com.valvovel.img.query.communication.CommunicationAdapterFactory;
import com.valvovel.img.query.datadefinition.DirectoryItemPropertyID;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import queryserver.QueryServer;
import queryserver.QueryService;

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
        Properties settings = QueryServer.settings();
        settings.setProperty("queryserver.db.url", "jdbc:h2:mem:filenewolaptest;DB_CLOSE_DELAY=-1");
        settings.setProperty("queryserver.cube.dir", cubes.toString());
        settings.setProperty("queryserver.cube.server", "FileNewTest.Cubes");
        QueryServer server = new QueryServer(QueryService.open(settings));
        int port = server.startHttp(0, "/queryserver");
        JFrame frame = new JFrame();
        try {
            RemoteQueryApplication app = new RemoteQueryApplication(frame.getRootPane(), new QueryResourceDefault(),
                CommunicationAdapterFactory.createCommunicationAdapter("http://127.0.0.1:" + port + "/queryserver"),
                frame, null);
            app.m_remoteServerImpl.start();
            app.setLogonInfo("", "guest", "guest");
            app.logon();
            app.createGlobalSetting();
            cubeserver.CubeServer.start(cubes, "FileNewTest.Cubes");

            // as FileNewCommandAction takes the dialog's chosen cube item
            FileNewDialog dialog = new FileNewDialog(frame, app.getQueryResource(), app);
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
        } finally {
            frame.dispose();
            server.stop();
        }
    }
}
