package com.valvovel.img.ImplServ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.valvovel.helper.ORBHelper;
import com.valvovel.img.ImplServ.OSCAFactoryPackage.connection_failure;
import com.valvovel.img.OCA.OCAftp.FileSeqWriterHelper;
import com.valvovel.img.OCA.OCAftp.FileSeqWriterPOA;
import com.valvovel.img.OCA.OCAftp._FileSeqWriterStub;
import com.valvovel.img.OCA.OCAs.ERR_NOT_FOUND;
import com.valvovel.img.OCA.OCAs.ERR_PASSWORD;
import com.valvovel.img.OCA.OCAs.S_OK;
import com.valvovel.img.OCA.OCAs.Session;
import com.valvovel.img.OCA.OCAs.SessionHelper;
import com.valvovel.img.OCA.oca_abuse;
import infoserver.InfoServerFactory;
import java.net.InetAddress;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantLocator;
import org.omg.PortableServer.ServantLocatorPackage.CookieHolder;
import org.omg.PortableServer.ServantRetentionPolicyValue;

/** Calls the information-server stand-in through the generated stub, helpers and POA over IIOP on loopback. */
class OSCAFactoryRoundTripTest {
    static ORB server, client;
    static OSCAFactory factory;

    @BeforeAll
    static void serve() throws Exception {
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", InetAddress.getLoopbackAddress().getHostAddress());
        server = ORB.init(new String[0], props);
        client = ORBHelper.init(new String[0], props);
        String ior = InfoServerFactory.serve(server, new InfoServerFactory(2, 90,
                new InfoServerFactory.User("u7", "carol", "Carol Test", "Enterprise", "Everyone",
                        "carol@localhost", "tulips", LocalDate.now().minusDays(40))));
        new Thread(server::run, "served ORB").start();
        factory = OSCAFactoryHelper.narrow(client.string_to_object(ior));
    }

    @AfterAll
    static void stop() {
        client.destroy();
        server.shutdown(true);
        server.destroy();
    }

    @Test
    void factoryHandsOutSessionAndRaisesConnectionFailure() {
        assertTimeoutPreemptively(Duration.ofSeconds(60), () -> {
            assertFalse(((ObjectImpl) factory)._is_local());
            Session session = SessionHelper.narrow(factory.newService("Session", "carol"));
            StringHolder name = new StringHolder(), real = new StringHolder(),
                    category = new StringHolder(), group = new StringHolder();
            assertEquals(S_OK.value, session.GetUserInfo(name, real, category, group));
            assertEquals("carol/Carol Test/Enterprise/Everyone",
                    name.value + "/" + real.value + "/" + category.value + "/" + group.value);
            assertEquals(1, factory.currentConnects());
            connection_failure e = assertThrows(connection_failure.class,
                    () -> factory.newService("Session", "nobody"));
            assertEquals(ERR_NOT_FOUND.value, e.errNum);
            assertEquals("no user nobody", e.reason);
            session.UserLogoff();
            assertEquals(0, factory.currentConnects());
        });
    }

    @Test
    void sessionRaisesOcaAbuseWithItsMessage() {
        assertTimeoutPreemptively(Duration.ofSeconds(60), () -> {
            Session session = SessionHelper.narrow(factory.newService("Session", "carol"));
            oca_abuse e = assertThrows(oca_abuse.class, () -> session.ChangePassword("roses", "daisies"));
            assertEquals(ERR_PASSWORD.value, e.errCode);
            assertEquals("wrong password for carol", e.messages[0].msgString());
            session.free();
        });
    }

    /** The writer a call is forwarded to (LOCATION_FORWARD): the stub gets a RemarshalException and sends the call again there. */
    @Test
    void forwardedWriterCallReachesTheServant() {
        assertTimeoutPreemptively(Duration.ofSeconds(60), () -> {
            List<String> calls = Collections.synchronizedList(new ArrayList<>());
            POA root = POAHelper.narrow(server.resolve_initial_references("RootPOA"));
            org.omg.CORBA.Object writer = root.servant_to_reference(new FileSeqWriterPOA() {
                public void lock(int bytecount) { calls.add("lock " + bytecount); }
                public void unlock(int bytecount) { calls.add("unlock " + bytecount); }
                public void flush() { calls.add("flush"); }
                public void putContentString(String contentString) { calls.add(contentString); }
                public void putContent(byte[] content) { calls.add(content.length + " bytes"); }
                public void free() { calls.add("free"); }
            });
            POA forwarding = root.create_POA("forwarding", root.the_POAManager(), new Policy[] {
                    root.create_request_processing_policy(RequestProcessingPolicyValue.USE_SERVANT_MANAGER),
                    root.create_servant_retention_policy(ServantRetentionPolicyValue.NON_RETAIN) });
            forwarding.set_servant_manager(new Forward(writer));
            _FileSeqWriterStub stub = new _FileSeqWriterStub();
            stub._set_delegate(((ObjectImpl) client.string_to_object(server.object_to_string(
                    forwarding.create_reference_with_id("writer".getBytes(), FileSeqWriterHelper.id()))))._get_delegate());
            stub.lock(7);
            assertEquals(List.of("lock 7"), calls);
        });
    }

    /** Forwards every request on its POA to one object. */
    static class Forward extends LocalObject implements ServantLocator {
        final org.omg.CORBA.Object to;

        Forward(org.omg.CORBA.Object to) {
            this.to = to;
        }

        public Servant preinvoke(byte[] oid, POA adapter, String operation, CookieHolder cookie) throws ForwardRequest {
            throw new ForwardRequest(to);
        }

        public void postinvoke(byte[] oid, POA adapter, String operation, Object cookie, Servant servant) {
        }
    }
}
