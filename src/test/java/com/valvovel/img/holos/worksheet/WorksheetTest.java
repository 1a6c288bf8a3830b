package com.valvovel.img.holos.worksheet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.valvovel.img.holos.fieldpicker.FlatAlphabeticalDrawOrder;
import com.valvovel.img.occa.event.MessageQueue;
import com.valvovel.img.occa.event.OCCATaskThread;
import com.valvovel.img.occa.event.ReadWriteLock;
import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.DataIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.model.attributes.ByteStreamToHapi;
import com.valvovel.img.occa.model.attributes.CAS;
import com.valvovel.img.occa.model.attributes.CASToByteStream;
import com.valvovel.img.occa.model.cache.Cube;
import com.valvovel.img.occa.model.cache.DoubleCube;
import com.valvovel.img.occa.viewpoint.DimensionPosition;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewsupport.AttributesManager;
import com.valvovel.img.occa.viewsupport.CSVRasterizer;
import com.valvovel.img.occa.viewsupport.DrawOrderManager;

/** The worksheet opens the stand-in server's Sales cube by its URI; its cells are the cube's (stubs/cubeserver/Sales.csv). */
class WorksheetTest {

	@AfterEach
	void standardOrb() {
		System.clearProperty("org.omg.CORBA.ORBClass");
	}

	@Test
	void worksheetShowsTheCubesCellsAndDrillsDown() throws Exception {
		cubeserver.CubeServer.start(Paths.get("stubs/cubeserver"), "WorksheetTest.Cubes");
		Worksheet ws = WorksheetUtilities.startFromURI(new JPanel(), "osca:iiop://WorksheetTest.Cubes;database=Sales#Sales");
		Viewpoint vp = ws.getInternalViewpoint();
		// Measures down, Category across, Region in the section (West: Denver and Seattle)
		assertEquals("\tDisks\tMonitors\tHardware\tGames\tOffice\tSoftware\t\n"
				+ "Sales\t600.0\t1750.0\t2350.0\t1500.0\t4400.0\t5900.0\t\n"
				+ "Units\t20.0\t7.0\t27.0\t100.0\t44.0\t144.0\t\n", csv(vp));

		StructureDimension category = vp.getDimension("Category");
		DrawOrderManager.getHierarchical(vp, category).collapse(category.getDFN("Hardware"));
		assertEquals("Sales\t2350.0\t1500.0\t4400.0\t5900.0\t", csv(vp).split("\n")[1]);
		DrawOrderManager.getHierarchical(vp, category).expand(category.getDFN("Hardware"));
		assertEquals("Sales\t600.0\t1750.0\t2350.0\t1500.0\t4400.0\t5900.0\t", csv(vp).split("\n")[1]);
		vp.getStructure().getConnection().close();
	}

	/** A definition saved by getWDF (attributes through the byte-code bundles) loads back from the URI it holds. */
	@Test
	void savedDefinitionLoadsBack() throws Exception {
		cubeserver.CubeServer.start(Paths.get("stubs/cubeserver"), "SavedWorksheets");
		String uri = "osca:iiop://SavedWorksheets;database=Sales#Sales";
		Worksheet ws = WorksheetUtilities.startFromURI(new JPanel(), uri);
		Viewpoint vp = ws.getInternalViewpoint();
		vp.setProperty(null, "STRUCTURE_URI", uri);
		String attributes = "FIXED=1,BOLD,NO ITALIC,PREFIX=\"a b\",RANGE={TYPE=RANGEneg,ATTRIBUTES={POSTFIX=x}}";
		AttributesManager.setAttributes(vp, new CAS("OMNIPRESENT", attributes));
		StructureDimension category = vp.getDimension("Category");
		DrawOrderManager.getHierarchical(vp, category).collapse(category.getDFN("Hardware"));
		byte[] wdf = WorksheetUtilities.getWDF(ws);

		CompletableFuture<Throwable> done = new CompletableFuture<>();
		WorksheetUtilities.setWDF(ws, wdf, true, new TaskThread.Notification() {
			public void taskCompleted(TaskThread.Task task) { done.complete(null); }
			public void taskCancelled(TaskThread.Task task, Throwable t) { done.complete(t); }
		});
		assertEquals(null, done.get(30, TimeUnit.SECONDS));
		Viewpoint loaded = ws.getInternalViewpoint();
		assertEquals(uri, loaded.getProperty(null, "STRUCTURE_URI"));
		CAS cas = AttributesManager.getAttributes(loaded);
		assertEquals(attributes, new ByteStreamToHapi(new CASToByteStream(cas).toHex()).toString());
		assertEquals("Sales\t2350.0\t1500.0\t4400.0\t5900.0\t", csv(loaded).split("\n")[1]);
		loaded.getStructure().getConnection().close();
	}

	/** The attributes of a saved definition (CASToByteStream) read back (ByteStreamToHapi) as they were: colour map indexes and a text beyond ASCII. */
	@Test
	void savedAttributesReadBackAsTheyWere() {
		for (String attributes : new String[] { "COLOR={FORE=5,BACK=3}", "PREFIX=Gr\u00fc\u00dfe,BOLD" })
			assertEquals(attributes, new ByteStreamToHapi(new CASToByteStream(new CAS("OMNIPRESENT", attributes)).toHex()).toString());
		// a background colour alone is saved, and what is saved reads back
		String back = new ByteStreamToHapi(new CASToByteStream(new CAS("OMNIPRESENT", "COLOR={BACK=3}")).toHex()).toString();
		assertEquals("COLOR={FORE=UNSPECIFIED,BACK=3}", back);
		assertEquals(back, new ByteStreamToHapi(new CASToByteStream(new CAS("OMNIPRESENT", back)).toHex()).toString());
	}

	/** Without dimension stacks, the column headings start where the grid does, also once the rows gain a layer. */
	@Test
	void columnHeadingsStayOverTheGrid() throws Exception {
		com.valvovel.img.holostools.awt.SetUIDefaults.setUIDefaults();
		cubeserver.CubeServer.start(Paths.get("stubs/cubeserver"), "HeadingTest.Cubes");
		Worksheet ws = WorksheetUtilities.startFromURI(new JPanel(), "osca:iiop://HeadingTest.Cubes;database=Sales#Sales");
		Worksheet plain = new Worksheet(ws.getInternalViewpoint(), null, 7815);
		WorksheetLayoutManager layout = (WorksheetLayoutManager) plain.getLayout();
		plain.setSize(800, 400);
		plain.doLayout();
		// Region from the section onto the rows, beside Measures
		plain.getInternalViewpoint().moveFirstSectionTo(new DimensionPosition(0, 0));
		// the worksheet follows on the task thread, whose reorder tasks hand the headings' and layout's
		// updates to the event queue: a task of the lowest priority runs after all of them, then the queue
		CompletableFuture<Object> followed = new CompletableFuture<>();
		OCCATaskThread.queueTask(new TaskThread.Task(MessageQueue.MIN_PRIORITY, () -> followed.complete(null)));
		followed.get(30, TimeUnit.SECONDS);
		javax.swing.SwingUtilities.invokeAndWait(() -> { });
		plain.doLayout();
		assertEquals(layout.grid.getX(), layout.columnHeadings.getX());
		ws.getInternalViewpoint().getStructure().getConnection().close();
	}

	/** The worksheet's chart keeps one permuter per side, which follows the viewpoint: a collapsed heading's children leave its groups. */
	@Test
	void chartFollowsTheViewpoint() throws Exception {
		cubeserver.CubeServer.start(Paths.get("stubs/cubeserver"), "ChartTest.Cubes");
		Worksheet ws = WorksheetUtilities.startFromURI(new JPanel(), "osca:iiop://ChartTest.Cubes;database=Sales#Sales");
		Viewpoint vp = ws.getInternalViewpoint();
		com.valvovel.img.holos.charts.Chart chart = new com.valvovel.img.holos.charts.Chart();
		chart.setViewpoint(vp);
		String all = "Disks Monitors Hardware Games Office Software 5900.0";
		assertEquals(all, groups(chart, 6, all));
		StructureDimension category = vp.getDimension("Category");
		DrawOrderManager.getHierarchical(vp, category).collapse(category.getDFN("Hardware"));
		String collapsed = "Hardware Games Office Software 5900.0";
		assertEquals(collapsed, groups(chart, 4, collapsed));
		chart.removeViewpointListener();
		vp.getStructure().getConnection().close();
	}

	/** A section dragged from the tray onto a dimension stack joins that side; one dragged from a stack into the tray is a section, but a side's last dimension stays. */
	@Test
	void dimensionsMoveBetweenStacksAndSectionTray() throws Exception {
		cubeserver.CubeServer.start(Paths.get("stubs/cubeserver"), "StackTest.Cubes");
		Worksheet ws = WorksheetUtilities.startFromURI(new JPanel(), "osca:iiop://StackTest.Cubes;database=Sales#Sales");
		Viewpoint vp = ws.getInternalViewpoint();
		SectionTray tray = new SectionTray(vp);
		DimensionStack columns = new DimensionStack(vp, 1);
		columns.drop(new SectionTray.Item(tray, vp.getDimension("Region")), 1000, 0);
		settle();
		assertEquals("[] [Category, Region]", names(vp.getSections()) + " " + names(vp.getSide(1)));
		tray.drop(columns, 0, 0);
		settle();
		assertEquals("[Category] [Region]", names(vp.getSections()) + " " + names(vp.getSide(1)));
		tray.drop(columns, 0, 0);
		settle();
		assertEquals("[Category] [Region]", names(vp.getSections()) + " " + names(vp.getSide(1)));
		vp.getStructure().getConnection().close();
	}

	/** The field picker's alphabetical order of a whole dimension holds the fields its search key matches. */
	@Test
	void fieldPickerSearchesTheWholeDimension() throws Exception {
		cubeserver.CubeServer.start(Paths.get("stubs/cubeserver"), "SearchTest.Cubes");
		Worksheet ws = WorksheetUtilities.startFromURI(new JPanel(), "osca:iiop://SearchTest.Cubes;database=Sales#Sales");
		StructureDimension category = ws.getInternalViewpoint().getDimension("Category");
		FlatAlphabeticalDrawOrder order = new FlatAlphabeticalDrawOrder(category, new FieldList(category), false);
		assertEquals("[Monitors]", found(order, category, "*o*s"));
		assertEquals("[Hardware, Software]", found(order, category, "*ware*"));
		ws.getInternalViewpoint().getStructure().getConnection().close();
	}

	private static String found(FlatAlphabeticalDrawOrder order, StructureDimension dim, String key) {
		order.setSearchKey(key);
		order.makeOrder();
		java.util.Vector names = new java.util.Vector();
		for (int i = 0; i < order.countToDraw(); i++)
			names.addElement(dim.getFieldName(order.getDFN(i)));
		return names.toString();
	}

	/** Waits for the task thread, on which the worksheet's viewpoint takes its base's new order. */
	private static void settle() throws Exception {
		CompletableFuture<Object> done = new CompletableFuture<>();
		OCCATaskThread.queueTask(new TaskThread.Task(MessageQueue.MIN_PRIORITY, () -> done.complete(null)));
		done.get(30, TimeUnit.SECONDS);
	}

	private static String names(java.util.Vector side) {
		java.util.Vector names = new java.util.Vector();
		for (int i = 0; i < side.size(); i++)
			names.addElement(((StructureDimension) side.elementAt(i)).getName());
		return names.toString();
	}

	/** The chart's first n group labels and its n-th Sales value, once they are the expected ones (or after 10 s). */
	private static String groups(com.valvovel.img.holos.charts.Chart chart, int n, String expected) throws Exception {
		String[] shown = new String[1];
		for (int i = 0; i < 200 && !expected.equals(shown[0]); i++) {
			Thread.sleep(50);
			javax.swing.SwingUtilities.invokeAndWait(() -> {
				StringBuilder b = new StringBuilder();
				for (int g = 0; g < n; g++)
					b.append(chart.getGroupLabel(g)).append(' ');
				shown[0] = b.append(chart.getDataAsDouble(0, n - 1)).toString();
			});
		}
		return shown[0];
	}

	/** The worksheet's grid as File/CSV writes it. */
	private static String csv(Viewpoint vp) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new CSVRasterizer().rasterize(vp, out);
		return out.toString().replace("\r", "");
	}

	/** A writer that holds the viewpoints' lock twice still holds it after one unlock: a reader waiting behind it gets in after the last. */
	@Test
	void readerWaitsForTheWritersLastUnlock() throws Exception {
		ReadWriteLock lock = new ReadWriteLock();
		lock.lockWrite();
		lock.lockWrite();
		CompletableFuture<Object> read = new CompletableFuture<>();
		Thread reader = new Thread(() -> { lock.lockRead(); read.complete(null); lock.unlock(); });
		reader.setDaemon(true);
		reader.start();
		for (long end = System.currentTimeMillis() + 30000; reader.getState() != Thread.State.WAITING && System.currentTimeMillis() < end;) {
			Thread.sleep(10);
		}
		lock.unlock();
		Thread.sleep(200);
		assertFalse(read.isDone());
		lock.unlock();
		read.get(30, TimeUnit.SECONDS);
	}

	/** A consumer waiting on a held queue that holds a task gets the task once the hold is released. */
	@Test
	void releasedHoldWakesTheWaitingConsumer() throws Exception {
		MessageQueue queue = new MessageQueue();
		queue.hold();
		queue.putMessage(new TaskThread.Task(() -> { }));
		CompletableFuture<Object> got = new CompletableFuture<>();
		Thread consumer = new Thread(() -> got.complete(queue.waitMessage()));
		consumer.setDaemon(true);
		consumer.start();
		for (long end = System.currentTimeMillis() + 30000; consumer.getState() != Thread.State.WAITING && System.currentTimeMillis() < end;) {
			Thread.sleep(10);
		}
		queue.unhold();
		assertNotNull(got.get(5, TimeUnit.SECONDS));
	}

	/** A message put while a thread waits for the queue to empty still reaches the consumer waiting for it. */
	@Test
	void putMessageWakesTheConsumerBesideAnEmptyWaiter() throws Exception {
		MessageQueue queue = new MessageQueue();
		queue.putMessage(new TaskThread.Task(() -> { }));
		Thread emptyWaiter = new Thread(() -> queue.waitEmptyAndHold(10000));
		emptyWaiter.setDaemon(true);
		emptyWaiter.start();
		for (long end = System.currentTimeMillis() + 30000; emptyWaiter.getState() != Thread.State.TIMED_WAITING && System.currentTimeMillis() < end;) {
			Thread.sleep(10);
		}
		CompletableFuture<Object> got = new CompletableFuture<>();
		Thread consumer = new Thread(() -> { queue.waitMessage(); got.complete(queue.waitMessage()); });
		consumer.setDaemon(true);
		consumer.start();
		for (long end = System.currentTimeMillis() + 30000; consumer.getState() != Thread.State.WAITING && System.currentTimeMillis() < end;) {
			Thread.sleep(10);
		}
		TaskThread.Task second = new TaskThread.Task(() -> { });
		queue.putMessage(second);
		assertSame(second, got.get(2, TimeUnit.SECONDS));
	}

	/** A cube whose feed fails while loading reports the failure, and a reader waiting for its cells gets no value instead of waiting on. */
	@Test
	void failedCubeLoadEndsTheWaitingReader() throws Exception {
		DoubleCube cube = new DoubleCube(new Coordinate(1, 0), new Coordinate(1, 2));
		DataIterator reader = cubeReader(cube, true);
		CompletableFuture<Double> read = CompletableFuture.supplyAsync(reader::getNextDatum);
		StructureDatafeed down = (StructureDatafeed) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { StructureDatafeed.class }, (proxy, method, args) -> { throw new IllegalStateException("feed down"); });
		assertThrows(IllegalStateException.class, () -> cube.load(down));
		assertEquals(Double.NaN, read.get(5, TimeUnit.SECONDS));
	}

	/** A cell not loaded yet reads as no value (NaN) when read without waiting. */
	@Test
	void cellNotLoadedReadsAsNoValue() throws Exception {
		assertEquals(Double.NaN, cubeReader(new DoubleCube(new Coordinate(1, 0), new Coordinate(1, 2)), false).getNextDatum());
	}

	/** The cache's own iterator over all the cube's cells (it is package private). */
	private static DataIterator cubeReader(DoubleCube cube, boolean blocking) throws Exception {
		Class<?> type = Class.forName("com.valvovel.img.occa.model.cache.CubeDataIterator");
		java.lang.reflect.Constructor<?> make = type.getDeclaredConstructor(Cube.class);
		make.setAccessible(true);
		DataIterator reader = (DataIterator) make.newInstance(cube);
		java.lang.reflect.Method start = type.getDeclaredMethod("start", Tuple.class, boolean.class, boolean.class);
		start.setAccessible(true);
		start.invoke(reader, cube.getTuple(), blocking, false);
		return reader;
	}
}
