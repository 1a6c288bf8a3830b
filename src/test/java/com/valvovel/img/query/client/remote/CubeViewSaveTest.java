package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.valvovel.img.query.datadefinition.CByteArray;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * An OLAP document saved on the server opens again with the worksheet definition the client sent
 * with it (its section, sorts and filters).
 */
class CubeViewSaveTest {

    @Test
    void savedCubeViewOpensWithItsWorksheetDefinition() throws Exception {
        try (StandInClient server = new StandInClient("cubeviewsavetest")) {
            RemoteQueryApplication app = server.loggedOn();
            RemoteQueryCubeViewDocument doc = (RemoteQueryCubeViewDocument) app.createDocument(app.getOlapDocumentDesc().getExt());
            doc.setCubeURI("osca:iiop://InfoServer;database=Sales#Sales");
            byte[] wdf = "!!! Holos Worksheet Definition File (WDF) !!!\nWorksheet\n".getBytes(StandardCharsets.US_ASCII);
            doc.setWDF(new CByteArray(wdf));
            doc.doSaveAs("Sales view", null, "Sales view", false);

            RemoteQueryCubeViewDocument opened = (RemoteQueryCubeViewDocument) app.createDocument("Sales view", doc.getDocDirItemUID(), null);
            assertArrayEquals(wdf, opened.getWDF().getByteArray());
        }
    }
}
