package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.valvovel.img.query.client.request.CRowsetRequest;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.CSecurityContext;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.http.HTTPCommunicationAdapter;
import com.valvovel.img.query.datadefinition.CSerializer;
import com.valvovel.img.query.rowset.CRowset;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/**
 * Queued requests go out through the client's request thread and HTTP adapter to a loopback
 * server that reads the adapter's frame and answers from the request; a failed request cancels
 * the ones queued after it.
 */
class RequestThreadOverHttpTest {
    @Test
    void requestsAreFramedAnsweredAndAFailureCancelsTheQueue() throws Exception {
        CSerializer serializer = new CSerializer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/query", exchange -> {
            DataInputStream in = new DataInputStream(exchange.getRequestBody());
            in.readInt();
            in.readInt();
            int code = in.readInt();
            in.readInt();
            int subCode = in.readInt();
            byte[] doc = new byte[in.readInt()];
            in.readFully(doc);
            byte[] sec = new byte[in.readInt()];
            in.readFully(sec);
            byte[] req = new byte[in.readInt()];
            in.readFully(req);
            byte[] reply = new byte[0];
            try {
                CSecurityContext context = (CSecurityContext) serializer.loadFromBytes(sec);
                CRowsetRequest request = (CRowsetRequest) serializer.loadFromBytes(req);
                // a request without a batch size gets an empty reply, which the client takes as a failure
                if (code == DataRequestType.fetchRowsetRequest && request.getBatchSize() > 0) {
                    CRowset rowset = new CRowset();
                    rowset.setBatchSize(request.getBatchSize());
                    rowset.setTotalRecordCount(request.getMaxNumOfRecords());
                    rowset.setLastRecordKnown(true);
                    CResultInfo result = new CResultInfo(subCode, null, rowset);
                    result.setSource(context.getUserId() + "@" + new String(doc));
                    reply = serializer.saveToBytes(result);
                }
            } catch (ClassNotFoundException e) {
                throw new java.io.IOException(e);
            }
            exchange.sendResponseHeaders(200, 4 + reply.length);
            DataOutputStream out = new DataOutputStream(exchange.getResponseBody());
            out.writeInt(reply.length);
            out.write(reply);
            out.close();
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/query";
        BlockingQueue<RemoteRequestEvent> done = new ArrayBlockingQueue<>(3);
        RemoteRequestListener listener = done::add;
        RequestQueue queue = new RequestQueue();
        int[] batchSizes = {50, 0, 50};
        for (int batchSize : batchSizes) {
            CRowsetRequest request = new CRowsetRequest();
            request.setBatchSize(batchSize);
            request.setMaxNumOfRecords(120);
            queue.addRequest(new CRequestEntry(DataRequestType.fetchRowsetRequest, 0, request, ";-1;", false,
                    listener, null, 0));
        }
        RequestThread thread = new RequestThread(new HTTPCommunicationAdapter(url),
                new CSecurityContext("server", "alice", "secret"), queue);
        try {
            thread.start();
            IResultInfo first = done.poll(20, TimeUnit.SECONDS).getResultInfo();
            assertEquals(0, first.getResultCode());
            assertEquals("alice@" + url + ";-1;", first.getSource());
            CRowset rowset = (CRowset) first.getObject();
            assertEquals(50, rowset.getBatchSize());
            assertEquals(120, rowset.getTotalRecordCount());
            assertTrue(rowset.isLastRecordKnown());
            assertEquals(-1, done.poll(20, TimeUnit.SECONDS).getResultInfo().getResultCode());
            assertEquals(-4, done.poll(20, TimeUnit.SECONDS).getResultInfo().getResultCode());
        } finally {
            thread.setStopped(true);
            server.stop(0);
        }
    }
}
