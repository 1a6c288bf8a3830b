package jacorb.Naming;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

import GarbeVio.ConnectionBrowser;
import GarbeVio.ConnectionBrowserPackage.conn_browser_abuse;
import GarbeVio.attrValuePair;
import OCA.OCAConnectionListener;
import img.valvovel.com.ImplServ.ConnectionDiagnostics;
import OCA.OCAConnectionListenerHelper;
import OCA.abort_reason;
import OCA.severity;
import jacorb.Orb.Skeleton;
import jacorb.Orb.WString;

/** A servant bound in the name service, found by name and called through its stub and skeleton. */
class OldOrbCallTest {

	static class Listener implements OCAConnectionListener {
		String heard;
		abort_reason reason;

		public void connectionTerminated(abort_reason r, WString message) {
			reason = r;
			heard = message.getString();
		}

		public boolean msgBroadcast(WString message) {
			heard = message.getString();
			return heard.startsWith("ok");
		}

		public void free() {
		}
	}

	static class Browser implements ConnectionBrowser {
		public attrValuePair[][] getDatasets() throws conn_browser_abuse {
			return new attrValuePair[][] { { new attrValuePair("name", "Sales") } };
		}

		public void free() {
		}
	}

	/** The old ORB is this JVM's ORB only for the test; others use the standard one. */
	@AfterEach
	void standardOrb() {
		System.clearProperty("org.omg.CORBA.ORBClass");
		Skeleton.thread_model = 2;
	}

	static BOA boa() {
		System.setProperty("org.omg.CORBA.ORBClass", "jacorb.Orb.Orb");
		return ((jacorb.Orb.Orb) ORB.init((String[]) null, null)).BOA_init();
	}

	@Test
	void threadPerClientAnswersEveryCall() {
		Skeleton.thread_model = 1;
		ConnectionBrowser b = (ConnectionBrowser) boa().create(new Browser(), "IDL:GarbeVio/ConnectionBrowser:1.0");
		ConnectionDiagnostics d = (ConnectionDiagnostics) boa().create(Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ConnectionDiagnostics.class }, (p, m, a) -> (short) 2), "IDL:img/valvovel/com/ImplServ/ConnectionDiagnostics:1.0");
		assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
			for (int i = 0; i < 2000; i++) {
				assertEquals("Sales", b.getDatasets()[0][0].value);
				assertEquals(2, d.numConnections());
			}
		});
	}

	@Test
	void declaredExceptionReachesTheCaller() {
		ConnectionBrowser b = (ConnectionBrowser) boa().create(new Browser() {
			public attrValuePair[][] getDatasets() throws conn_browser_abuse {
				throw new conn_browser_abuse((short) 3, severity.sev_error, new WString("no datasets"));
			}
		}, "IDL:GarbeVio/ConnectionBrowser:1.0");
		assertEquals("no datasets", assertThrows(conn_browser_abuse.class, b::getDatasets).reason.getString());
	}

	/** A servant's unchecked failure is answered with UNKNOWN instead of leaving the caller without a reply. */
	@Test
	void servantFailureReachesTheCallerAsUnknown() {
		img.valvovel.com.OCA.OCAo.ConnectionBrowser b = (img.valvovel.com.OCA.OCAo.ConnectionBrowser) boa().create(
				new img.valvovel.com.OCA.OCAo.ConnectionBrowser() {
					public img.valvovel.com.OCA.nameValuePair[][] getDatasets() {
						throw new IllegalStateException("no server");
					}

					public void free() {
					}
				}, "IDL:img.valvovel.com/OCA/OCAo/ConnectionBrowser:3.0");
		String failure = assertThrows(jacorb.Orb.SystemException.class, b::getDatasets).getMessage();
		assertTrue(failure.contains("IDL:org.omg.CORBA/UNKNOWN:1.0"), failure);
	}

	@Test
	void boundServantIsCalledThroughStubAndSkeletonAndListed() throws Exception {
		System.setProperty("org.omg.CORBA.ORBClass", "jacorb.Orb.Orb");
		ORB orb = ORB.init((String[]) null, null);
		BOA boa = ((jacorb.Orb.Orb) orb).BOA_init();
		Listener servant = new Listener();
		org.omg.CORBA.Object ref = boa.create(servant, "IDL:OCA/OCAConnectionListener:1.0");
		NamingContext root = NamingContextHelper.narrow(orb.resolve_initial_references("NameService"));
		NameComponent[] name = { new NameComponent("tests", ""), new NameComponent("listener", "") };
		root.bind_new_context(new NameComponent[] { name[0] }).bind(new NameComponent[] { name[1] }, ref);

		OCAConnectionListener l = OCAConnectionListenerHelper.narrow(orb.string_to_object(orb.object_to_string(root.resolve(name))));
		assertNotSame(servant, l);
		assertTrue(l.msgBroadcast(new WString("ok, heard")));
		assertEquals("ok, heard", servant.heard);
		l.connectionTerminated(abort_reason.ar_fatal, new WString("bye"));
		assertEquals("bye", servant.heard);
		assertSame(abort_reason.ar_fatal, servant.reason);

		PrintStream out = System.out;
		ByteArrayOutputStream listing = new ByteArrayOutputStream();
		System.setOut(new PrintStream(listing, true));
		try {
			lsns.main(new String[] { "-r" });
		} finally {
			System.setOut(out);
		}
		assertTrue(listing.toString().contains("  tests/\n  \tlistener\n"), listing.toString());
	}

	/** With one skeleton thread per session (thread model 1), a session's calls keep being answered. */
	@Test
	void sessionThreadServesEveryCallInTurn() {
		System.setProperty("org.omg.CORBA.ORBClass", "jacorb.Orb.Orb");
		ORB orb = ORB.init((String[]) null, null);
		Listener servant = new Listener();
		OCAConnectionListener l = OCAConnectionListenerHelper.narrow(((jacorb.Orb.Orb) orb).BOA_init().create(servant, "IDL:OCA/OCAConnectionListener:1.0"));
		int model = Skeleton.thread_model;
		Skeleton.thread_model = 1;
		try {
			assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
				for (int i = 0; i < 2000; i++) {
					assertTrue(l.msgBroadcast(new WString("ok " + i)));
				}
			});
		} finally {
			Skeleton.thread_model = model;
		}
		assertEquals("ok 1999", servant.heard);
	}
}
