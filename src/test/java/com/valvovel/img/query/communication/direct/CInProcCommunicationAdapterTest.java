package com.valvovel.img.query.communication.direct;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvovel.img.query.client.request.CEditTextObjectRequest;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.communication.CSecurityContext;
import com.valvovel.img.query.communication.CommunicationAdapterFactory;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;
import org.junit.jupiter.api.Test;

class CInProcCommunicationAdapterTest {
    @Test
    void localhostOnTheMicrosoftVMGetsTheInProcessAdapterWhichSendsThroughDTSConnection() throws Exception {
        String vendor = System.getProperty("java.vendor");
        System.setProperty("java.vendor", "Microsoft Corp.");
        try {
            ICommunicationAdapter adapter = CommunicationAdapterFactory.createCommunicationAdapter("localhost");
            assertInstanceOf(CInProcCommunicationAdapter.class, adapter);
            assertTrue(adapter.inSameProcess());

            IResultInfo result = adapter.Request(DataRequestType.editTextObjectRequest, 0,
                    ICommunicationAdapter.MiscellaneousDocId, new CSecurityContext(),
                    new CEditTextObjectRequest(null, "Total", 1440));
            // the query engine behind DTSConnection is native and absent here: the request gets as
            // far as DTSConnection and its failure comes back as the result
            assertEquals(-1, result.getResultCode());
            assertTrue(result.getErrorMsg().contains("DTSConnection.Open"), result.getErrorMsg());
        } finally {
            System.setProperty("java.vendor", vendor);
        }
    }
}
