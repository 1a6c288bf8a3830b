package com.valvovel.img.holos.charts;

import com.valvovel.img.holostools.util.HolosStringUtils;
import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeEvent;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeListener;
import com.valvovel.img.occa.viewpoint.ViewpointReorderEvent;
import com.valvovel.img.occa.viewpoint.ViewpointReorderListener;
import com.valvovel.img.occa.viewsupport.PermuteIterator;
import com.valvovel.img.occa.viewsupport.SidePermuter;
import javax.swing.SwingUtilities;

import java.util.Vector;

import tdg.Perspective;

/**
 * A chart of the cells of a viewpoint: one series per heading of the first side, one group per
 * heading of the second, read from the structure's datafeed. A change of the viewpoint queues a
 * reread on the chart's update thread; the values are handed to the chart on the event thread.
 */
public class Chart extends Perspective
	implements ViewpointReorderListener, ViewpointPropertyChangeListener
{
	private Viewpoint viewpoint;
	private int[] sideOf = { 0, 1 };
	private SidePermuter[] sides;
	private boolean progressEnabled = true;
	private boolean editing;
	private Thread updater;
	private boolean stale;

	public Chart()
	{
		super();
	}

	/** Shows the viewpoint's cells, following its changes until removeViewpointListener. */
	public void setViewpoint(Viewpoint vp)
	{
		removeViewpointListener();
		viewpoint = vp;
		if (vp == null)
			return;
		vp.addReorderListener(this);
		vp.addPropertyListener(null, Viewpoint.ANY, this);
		sides = new SidePermuter[] { new SidePermuter(vp, 0), new SidePermuter(vp, 1) };
		requestUpdate();
	}

	public void removeViewpointListener()
	{
		if (viewpoint == null)
			return;
		viewpoint.removeReorderListener(this);
		viewpoint.removePropertyListener(this);
	}

	/**
	 * The side dimensions as chart dimensions: with a map, the chart's series come from the side
	 * holding the dimension map[0], its groups from the other; null keeps side 0 as series.
	 */
	public void setDimensionality(int dims, int[] map)
	{
		sideOf = new int[] { 0, 1 };
		if (map != null && viewpoint != null && map[0] >= viewpoint.getSide(0).size())
			sideOf = new int[] { 1, 0 };
		requestUpdate();
	}

	/** Whether the chart shows a "loading" footnote while its values are reread. */
	public void setInChartProgressEnabled(boolean enabled)
	{
		progressEnabled = enabled;
	}

	/** While the chart is edited, viewpoint changes wait and are applied when editing stops. */
	public void setChartEditingInProgress(boolean inProgress)
	{
		editing = inProgress;
		if (!inProgress)
			requestUpdate();
	}

	/** Stops the update thread; a later change starts a new one. */
	public synchronized void cancelChartUpdateThread()
	{
		if (updater != null)
			updater.interrupt();
		updater = null;
		stale = false;
	}

	public void viewpointReordered(ViewpointReorderEvent e)
	{
		requestUpdate();
	}

	public void viewpointPropertyChanged(ViewpointPropertyChangeEvent e)
	{
		requestUpdate();
	}

	private synchronized void requestUpdate()
	{
		if (viewpoint == null || editing)
			return;
		stale = true;
		if (updater == null) {
			updater = new Thread("Chart update") {
				public void run()
				{
					updateLoop(this);
				}
			};
			updater.setDaemon(true);
			updater.start();
		}
		notifyAll();
	}

	private void updateLoop(Thread self)
	{
		try {
			for (;;) {
				synchronized (this) {
					while (!stale && updater == self)
						wait();
					if (updater != self)
						return;
					stale = false;
				}
				if (progressEnabled)
					SwingUtilities.invokeLater(new Runnable() {
						public void run()
						{
							setTextString(getFootnote(), "Loading...");
						}
					});
				readCells();
			}
		} catch (InterruptedException e) {
		}
	}

	/** Reads the cells and labels of the viewpoint, then hands them to the chart. */
	private void readCells()
	{
		final Vector values = new Vector();
		final Vector seriesLabels = new Vector();
		final Vector groupLabels = new Vector();
		Viewpoint vp = viewpoint;
		vp.lockRead();
		try {
			StructureDatafeed feed = vp.getStructure().newDatafeed();
			PermuteIterator series = sides[sideOf[0]].headingAddresses();
			while (series.hasMoreForward()) {
				int[] s = series.advance()[0];
				seriesLabels.addElement(label(vp, sideOf[0], s));
				double[] row = new double[sides[sideOf[1]].countHeadings()];
				PermuteIterator groups = sides[sideOf[1]].headingAddresses();
				for (int g = 0; groups.hasMoreForward() && g < row.length; g++) {
					int[] c = groups.advance()[0];
					if (seriesLabels.size() == 1)
						groupLabels.addElement(label(vp, sideOf[1], c));
					int[] both = sideOf[0] == 0 ? concat(s, c) : concat(c, s);
					row[g] = feed.getCellValue(new Coordinate(vp.normalizeCoordinate(both)));
				}
				values.addElement(row);
			}
		} finally {
			vp.unlock();
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				for (int i = 0; i < values.size(); i++) {
					double[] row = (double[]) values.elementAt(i);
					for (int j = 0; j < row.length; j++)
						setData(i, j, row[j], false);
					setSeriesLabel(i, (String) seriesLabels.elementAt(i));
				}
				for (int j = 0; j < groupLabels.size(); j++)
					setGroupLabel(j, (String) groupLabels.elementAt(j));
				setDataRange(values.size() - 1, groupLabels.size() - 1);
				if (progressEnabled)
					setTextString(getFootnote(), "");
				needRecalc();
				repaint();
			}
		});
	}

	private static String label(Viewpoint vp, int side, int[] address)
	{
		StringBuffer sb = new StringBuffer();
		Vector dims = vp.getSide(side);
		for (int i = 0; i < dims.size(); i++) {
			StructureDimension dim = (StructureDimension) dims.elementAt(i);
			if (i > 0)
				sb.append(' ');
			sb.append(HolosStringUtils.removeQuotes(dim.getFieldName(address[i])));
		}
		return sb.toString();
	}

	private static int[] concat(int[] a, int[] b)
	{
		int[] both = new int[a.length + b.length];
		System.arraycopy(a, 0, both, 0, a.length);
		System.arraycopy(b, 0, both, a.length, b.length);
		return both;
	}
}
