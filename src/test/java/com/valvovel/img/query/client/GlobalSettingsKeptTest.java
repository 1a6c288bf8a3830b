package com.valvovel.img.query.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valvovel.img.query.client.remote.RemoteQueryApplication;
import com.valvovel.img.query.client.remote.StandInClient;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tools > Options: the settings OK writes to the user's settings file are read back by the next
 * start of the client and override the server's.
 */
class GlobalSettingsKeptTest {

    @Test
    void optionsAreKeptAfterARestart(@TempDir File home) throws Exception {
        String was = ZippedXMLFile.sm_zipFilePath;
        ZippedXMLFile.sm_zipFilePath = home.getPath() + File.separator;
        try (StandInClient server = new StandInClient("settingstest")) {
            RemoteQueryApplication app = server.loggedOn();
            IGlobalSetting options = (IGlobalSetting) app.getGlobalSetting().clone();
            options.setMaxNumOfRecords(500);
            options.setRowsetBatchSize(50);
            app.setGlobalSetting(options);
            server.frame.dispose();

            IGlobalSetting restarted = server.loggedOn().getGlobalSetting();
            assertEquals(500, restarted.getMaxNumOfRecords());
            assertEquals(50, restarted.getRowsetBatchSize());
        } finally {
            ZippedXMLFile.sm_zipFilePath = was;
        }
    }
}
