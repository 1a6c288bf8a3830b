package com.valvovel.img.query.client.ui.cubedesign;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.valvovel.img.holos.worksheet.Worksheet;
import com.valvovel.img.holos.worksheet.WorksheetUtilities;
import com.valvovel.img.occa.event.MessageQueue;
import com.valvovel.img.occa.event.OCCATaskThread;
import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewsupport.CSVRasterizer;
import com.valvovel.img.query.client.QueryResourceDefault;
import com.valvovel.img.query.client.ui.cubedesign.layoutpanel.CubeLayoutPanel;

/** The cube design dialog's layout page shows the worksheet's layout, and a layout set there is the worksheet's. */
class CubeLayoutTest {

	@AfterEach
	void standardOrb() {
		System.clearProperty("org.omg.CORBA.ORBClass");
	}

	@Test
	void layoutPageMovesTheWorksheetsDimensions() throws Exception {
		cubeserver.CubeServer.start(Paths.get("stubs/cubeserver"), "CubeLayoutTest.Cubes");
		Worksheet ws = WorksheetUtilities.startFromURI(new JPanel(), "osca:iiop://CubeLayoutTest.Cubes;database=Sales#Sales");
		Viewpoint vp = ws.getInternalViewpoint();
		CubeLayoutPanel layout = new CubeLayoutPanel(new QueryResourceDefault(), null);
		CubeDesignWizard.showCubeLayout(layout, vp);
		assertEquals(new Vector(Arrays.asList("Region")), layout.getPageDimensions());
		assertEquals(new Vector(Arrays.asList("Category")), layout.getColDimensions());
		assertEquals(new Vector(Arrays.asList("Sales", "Units")), layout.getVisibleMeasures());

		// Category on the rows, Region across, Units only
		layout.setCubeLayout(new Vector(Arrays.asList("Region", "Category")), new Vector(Arrays.asList("Sales", "Units")),
			new Vector(), new Vector(Arrays.asList("Category")), new Vector(Arrays.asList("Region")), new Vector(Arrays.asList("Units")));
		CubeDesignWizard.applyCubeLayout(layout, vp);
		// the worksheet's viewpoint takes its base's new order on the task thread: a task of the lowest priority runs after it
		CompletableFuture<Object> done = new CompletableFuture<>();
		OCCATaskThread.queueTask(new TaskThread.Task(MessageQueue.MIN_PRIORITY, () -> done.complete(null)));
		done.get(30, TimeUnit.SECONDS);
		assertEquals("[[Category, Measures], [Region]]", Arrays.deepToString(vp.getSides()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new CSVRasterizer().rasterize(vp, out);
		String[] lines = out.toString().split("\n");
		assertEquals("\t\tBoston\tNew York\tEast\tDenver\tSeattle\tWest\t", lines[0]);
		assertEquals("Disks\tUnits\t40.0\t70.0\t110.0\t\t20.0\t20.0\t", lines[1]);
		assertEquals(7, lines.length);
		vp.getStructure().getConnection().close();
	}
}
