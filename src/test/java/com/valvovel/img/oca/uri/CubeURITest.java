package com.valvovel.img.oca.uri;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;

import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.Structure;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.StructureDimension;

import img.valvovel.com.OCA.OCAo.OCADatafeed;
import img.valvovel.com.OCA.OCAo.cellDatum;
import img.valvovel.com.OCA.OCAo.datum_class;
import img.valvovel.com.OCA.OCAo.datum_value;
import img.valvovel.com.OCA.OCAo.nan_class;

/** The client opens a cube by its osca: URI on the stand-in server and reads it (stubs/cubeserver/Sales.csv). */
class CubeURITest {

	/** The old ORB is this JVM's ORB only for the test; others use the standard one. */
	@AfterEach
	void standardOrb() {
		System.clearProperty("org.omg.CORBA.ORBClass");
	}

	@Test
	void opensCubeWalksHierarchyAndReadsCells() throws Exception {
		cubeserver.CubeServer.start(Paths.get("stubs/cubeserver"), "Test.Cubes");
		assertThrows(URI.ConnectionFail.class,
				() -> new StructureURI("osca:iiop://Test.Cubes;database=Nope").getStructure(new InfoEncryption()));

		Structure s = new StructureURI("osca:iiop://Test.Cubes;database=Sales#Sales").getStructure(new InfoEncryption());
		StructureDimension region = s.getDimensions()[0];
		assertEquals("Region", region.getName());
		int east = region.getDFN("East"), boston = region.getDFN("Boston");
		assertArrayEquals(new int[] { boston, region.getDFN("New York") }, region.getChildren(east));
		assertTrue(region.isAParent(east));

		StructureDatafeed feed = s.newDatafeed();
		int hardware = s.getDimensions()[1].getDFN("Hardware"), units = s.getDimensions()[2].getDFN("Units");
		// East hardware: Boston 40 + 12, New York 70; drilled down to Boston: 52
		assertEquals(122, feed.getCellValue(new Coordinate(new int[] { east, hardware, units })));
		assertEquals(52, feed.getCellValue(new Coordinate(new int[] { boston, hardware, units })));
		s.getConnection().close();

		// the version-3 factory: StructureURI takes the v3 client classes for it
		Structure v3 = new StructureURI("osca:iiop://Test.CubesV3;database=Sales").getStructure(new InfoEncryption());
		assertEquals(com.valvovel.img.oca.corba.v3.CORBAConnection.class, v3.getConnection().getClass());
		assertEquals(52, v3.newDatafeed().getCellValue(new Coordinate(new int[] { boston, hardware, units })));
		v3.getConnection().close();
	}

	/** A cell the server reports uninitialised reads through the v3 datafeed as the "uninit" NaN, not as a number. */
	@Test
	void readsUninitialisedCellAsNaN() throws Exception {
		cubeserver.CubeServer.start(Paths.get("stubs/cubeserver"), "UninitTest.Cubes");
		Structure v3 = new StructureURI("osca:iiop://UninitTest.CubesV3;database=Sales").getStructure(new InfoEncryption());
		datum_value uninit = new datum_value();
		uninit.nan(nan_class.nan_uninit);
		// the stand-in server sends no uninitialised cell: this server datafeed answers every cell so
		OCADatafeed oca = (OCADatafeed) Proxy.newProxyInstance(OCADatafeed.class.getClassLoader(), new Class<?>[] { OCADatafeed.class },
				(proxy, method, args) -> method.getName().equals("getCellValue") ? new cellDatum(datum_class.dac_nan, uninit) : null);
		StructureDatafeed feed = new com.valvovel.img.oca.corba.v3.CORBADatafeed((com.valvovel.img.oca.corba.v3.CORBAConnection) v3.getConnection(), oca);
		double value = feed.getCellValue(new Coordinate(new int[] { 0, 0, 0 }));
		assertTrue(Double.isNaN(value));
		assertTrue(Arrays.stream(feed.getValidNaNs()).anyMatch(n -> n.name.equals("uninit") && n.equals(value)));
		v3.getConnection().close();
	}

	/** A cube named by a file that holds the factory's IOR (osca_file:iiop): the whole IOR is read, colon and all. */
	@Test
	void opensCubeThroughIorFile(@TempDir Path dir) throws Exception {
		cubeserver.CubeServer.start(Paths.get("stubs/cubeserver"), "IorFileTest.Cubes");
		org.omg.CORBA.Object factory = jacorb.Naming.NameServer.getDefaultContext().resolve(
				new NameComponent[] { new NameComponent("IorFileTest", ""), new NameComponent("Cubes", "") });
		Path ior = Files.writeString(dir.resolve("cube.ior"), ORB.init((String[]) null, null).object_to_string(factory) + "\n");
		Structure s = new StructureURI("osca_file:iiop://" + ior.toUri() + ";database=Sales#Sales").getStructure(new InfoEncryption());
		assertEquals("Region", s.getDimensions()[0].getName());
		s.getConnection().close();
	}
}
