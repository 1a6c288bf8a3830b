package com.valvovel.img.occa.model.cache;

import com.valvovel.img.holostools.util.DebugUtils;
import com.valvovel.img.occa.event.MessageQueue;
import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.Structure;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.model.TupleList;
import java.util.ListIterator;

/**
 *    A cube that caches data from a datafeed in a list of leased cache nodes, each holding
 * a mini cube.
 */
public class CacheCube implements Cube {

	public static interface CubeLoadListener
	{
		public void cubeLoaded(Coordinate location, Coordinate size);
	}

	public class StatisticsTask implements Runnable
	{
		private long cNodes;
		private long volume;
		private long meanAge;
		private long accesses;
		private long hits;



		StatisticsTask()
		{
		}
		
		
		public long countAccessses()
		{
			return accesses;
		}
		
		
		public long countHits()
		{
			return hits;
		}
		
		
		public long countNodes()
		{
			return cNodes;
		}
		
		
		public long getMeanAge()
		{
			return meanAge;
		}
		
		
		public long getVolume()
		{
			return volume;
		}
		
		
		public void logAccess(boolean isSuccess)
		{
			accesses++;
			if(isSuccess)
				hits++;
		}

		
		public void run()
		{
			volume = 0;
			cNodes = 0;
			
			long sumAge = 0;
			CacheNode cn;

			long now = System.currentTimeMillis();

			// get count of nodes, sum of ages and volume cached.
			for(ListIterator i = nodes.listIterator(); i.hasNext();) {
				cn = (CacheNode) i.next();
				cNodes++;
				volume += cn.getMiniCube().countCells();
				sumAge += (now - cn.creationTime);
			}
			
			// Guards the division when the cache is empty.
			meanAge = (cNodes > 0) ? sumAge / cNodes : 0;

			/*
			 * print stats to debug stream
			 */
			DebugUtils.println(this, "Stats for cacheCube loc: " + location + " size: " + size + " mc: " + miniCubeSize);

			// Hit rate divides by accesses; with nodes cached but no access logged the float
			// result is NaN.
			if(cNodes > 0)
				DebugUtils.println(this, " nodes: " + cNodes + " volume cached: " + volume +
				                  "\nmean age: " + sumAge / cNodes + " hit rate: " +
				                  (hits * 100.0f / accesses));
			else
				DebugUtils.println(this, " empty");
		}
	}

	private static final boolean	DEBUG	= false;
	// how often we look for cube idle tasks (msecs)
	private static final long		TASK_WAIT = 10000;
	// don't expire nodes when cube below optimum volume
	private static final long		OPTIMUM_VOLUME = 100000;

	public static final int		CREATE_ONLY	= 0;
	public static final int		FETCH		= 1;
	public static final int		PREFETCH	= 2;
	public static final int		LOOKUP		= 3;

	/**
	 *    Whether the cache is strict about allowing uncached tuple gets.
	 */
	private static final boolean STRICTCACHE	= false;

	private static TaskThread taskThread;

	private Coordinate unitCoordinate;

	private StructureDatafeed datafeed;
	private Coordinate location;
	private Tuple tuple;
	// the size of the complete cube in cells
	private Coordinate size;
	// the max size of a MiniCube
	private Coordinate miniCubeSize;

	private CubeLoadListener loadListener;

	private Tuple lastPrefetchTuple;

	private StatisticsTask statistics;

	private UpdateLeasesTask updateLeases;

	private TupleList cacheTupleList;

	private CacheNodeList nodes;

	/** count of cells in this cube's cache */
	public long currentVolume;



  // PUBLIC


	/**
	 * return the one task thread used by all cache cubes.
	 */
	public static TaskThread getTaskThread()
	{
		// Lazily creates the single shared thread and recreates it if it has died; unsynchronized,
		// so two first callers could each start one.
		if (taskThread == null || !taskThread.isAlive()) {
			taskThread = new TaskThread("Cube Task Thread");
			taskThread.setPriority(1);
			taskThread.setDebug(DEBUG);
			taskThread.setIdlePeriod(TASK_WAIT);
			taskThread.start();
		}

		return taskThread;
	}


	/**
	 * @param size the size of this <code>Cube</code>.
	 */
	public CacheCube(StructureDatafeed datafeed, Coordinate location, Coordinate size)
	{
		this.datafeed = datafeed;
		this.location = location;
		this.size = size;
		init();
	}

	/**
	 * size this cube from the field counts of the structure's dimensions.
	 */
	public CacheCube(Structure structure, StructureDatafeed datafeed)
	{
		this.datafeed = datafeed;
		StructureDimension dim[] = structure.getDimensions();
		location = new Coordinate(dim.length);
		size = new Coordinate(dim.length);

		// Location stays all zeros; each dimension's extent is its field count.
		for(int x = 0; x < dim.length; x++) {
			size.setValue(x, dim[x].countFields());
		}

		init();
	}

	
	/**
	 * clear data for this cube.
	 */
	public void clear()
	{
		// Recomputes mini cube size and drops all nodes, but currentVolume is not reset here.
		initCubeParameters();
		cacheTupleList = new TupleList();
		nodes = new CacheNodeList();
	}

	/**
	 * @return null
	 */
	public Object clone()
	{
		return null;
	}

	/**
	 * @return the number of cells in this cube
	 */
	public long countCells()
	{
		// Product of the extents, e.g. 10 x 20 x 5 = 1000; any zero extent gives 0.
		long n = 1;

		for(int i = 0; i < size.countDimensions(); i++) {
			n *= size.getValue(i);
		}

		return n;
	}

	/**
	 * expire nodes whose lease has run out from cache.
	 */
	public void expireNodes()
	{
		CacheNode n;
		long now = System.currentTimeMillis();

		// Locked on nodes so the idle lease task cannot iterate the list at the same time.
		synchronized(nodes) {
			for(ListIterator i = nodes.listIterator(); i.hasNext();) {
				n = (CacheNode) i.next();

				if(now > n.expiryTime) {
					DebugUtils.println(this,
					                   "expiring " + n.getMiniCube().getLocation());

					Tuple t = n.getMiniCube().getTuple();

					if(cacheTupleList.size() > 0) {
						// Uncovers the node's tuple so later requests treat those cells as missing
						// and refetch them.
						cacheTupleList.removeIntersections(t);
						cacheTupleList.compressList(true);
					}

					// Removal through the iterator keeps the traversal valid; volume drops by the
					// node's cell count.
					i.remove();
					currentVolume -= n.getMiniCube().countCells();
				}
			}
		}
	}


	public StatisticsTask getStatistics()
	{
		return statistics;
	}

	/**
	 * persnickety getter.
	 */
	public Coordinate getLocation()
	{
		return location;
	}

	/**
	 * persnickety getter.
	 */
	public Coordinate getMiniCubeSize()
	{
		return miniCubeSize;
	}

	/**
	 * retrieve the content of a cell.
	 *
	 * @param loc a coordinate in this cube
	 * @return the <code>Object</code> in that cell, or null if not cached.
	 */
	public Object getCell(Coordinate loc)
	{
		// Null when no node covers loc, so uncached cells read as null, not as a fault.
		CacheNode node = nodes.findNode(loc);
		return (node == null) ?
		       null : node.getMiniCube().getCell(loc);
	}

	/**
	 * persnickety getter.
	 */
	public Coordinate getSize()
	{
		return size;
	}

	/**
	 * persnickety getter.
	 */
	public CacheNodeList getCacheNodeList()
	{
		return nodes;
	}

	/**
	 * persnickety getter.
	 */
	public TupleList getCacheTupleList()
	{
		return cacheTupleList;
	}

	/**
	 * persnickety setter.
	 */
	public void setCubeLoadListener(CubeLoadListener listener)
	{
		loadListener = listener;
	}

	/**
	 * persnickety getter.
	 */
	public long getCurrentVolume()
	{
		return currentVolume;
	}

	/**
	 * persnickety getter.
	 */
	public long getOptimumVolume()
	{
		return OPTIMUM_VOLUME;
	}

	/**
	 * @return this cube's tuple
	 */
	public Tuple getTuple()
	{
		return tuple;
	}

	/**
	 * @param loc a coordinate in this cube
	 * @return true if data for the cell is available in the cache
	 */
	public boolean isDataAvailable(Coordinate loc)
	{
		CacheNode node = nodes.findNode(loc);
		return (node == null) ? false : node.getMiniCube().isDataAvailable(loc);
	}

	/**
	 * store a value in a cached cell; does nothing if the cell is not cached.
	 *
	 * @param loc a coordinate in this cube
	 * @param x the data to store
	 */
	public void setCell(Coordinate loc, Object x)
	{
		CacheNode node = nodes.findNode(loc);

		if(node != null)
			node.getMiniCube().setCell(loc, x);
	}
	
	/**
	 * put any queued TAsk with level > 0 in a lower priority.
	 */
	public void demoteQueued() {
		
		getTaskThread().getQueue().reviewMessages(new MessageQueue.Reviewer() {
			public int review(MessageQueue.Message msg)
			{
				int p = msg.getPriority();
				// Lowers each positive priority by one; zero or below is left as is.
				return  (p > 0) ? p - 1 : p;
			}
		});
	}
	
	/**
	 * release cube by removing its lease update task from the task thread's idle tasks.
	 */
	public void release()
	{
		// don't let cue accumulate idle cubes
		getTaskThread().removeIdleTask(updateLeases);
	}
	
	/**
	 * expose datafeed to dataiterator
	 */
	public StructureDatafeed getDatafeed() {
		return datafeed;
	}



  // PRIVATE

	private void init()
	{
		initCubeParameters();
		nodes = new CacheNodeList();
		cacheTupleList = new TupleList();
		// add update leases as idle task.
		updateLeases = new UpdateLeasesTask();
		// The lease task is registered on the shared thread for the cube's lifetime until release
		// is called.
		getTaskThread().addIdleTask(updateLeases);
		statistics = new StatisticsTask();
		currentVolume = 0;
		// All-ones coordinate of the cube's dimensionality.
		unitCoordinate = new Coordinate(size.countDimensions(), 1);
	}


	/**
	 * compute the mini cube size, which depends on cube size.
	 */
	private void initCubeParameters()
	{
		// mini cubes hold about 4096 cells
		int mcDimSize = (int) Math.ceil(Math.pow(4096, 1.0 / size.countDimensions()));
		// Example: 2 dimensions give ceil(4096^(1/2)) = 64 per side; 3 give 16; each side is
		// capped at the cube's own extent.
		miniCubeSize = new Coordinate(size.countDimensions());
		for(int x = 0; x < size.countDimensions(); x++)
			miniCubeSize.setValue(x, Math.min(size.getValue(x), mcDimSize));
		DebugUtils.println(this, "initCubeParams: size = " + size
		                  + " mcSize = " + miniCubeSize);
	}


	/**
	 * simple
	 */
	private void printStats()
	{
		long sumCells = 0;
		long cNodes = 0;
		long sumAge = 0;
		CacheNode cn;
		ListIterator i;

		long now = System.currentTimeMillis();

		for(i = nodes.listIterator(); i.hasNext();) {
			cn = (CacheNode) i.next();
			cNodes++;
			sumCells += cn.getMiniCube().countCells();
			sumAge += (now - cn.creationTime);
		}

		DebugUtils.println(this,
                                   "Stats for cacheCube loc: " + location + " size: " + size + " mc: " +
                                   miniCubeSize);

		if(cNodes > 0)
			DebugUtils.println(this,
			                   " nodes: " + cNodes + " volume cached: " + sumCells +
			                   " mean age: " + (sumAge / cNodes));
		else
			DebugUtils.println(this, " empty");
	}


  // PRIVATE


	/**
	 * update nodes expirations / if need be, they're removed.
	 * renews expired leases while the cube is below optimum volume, otherwise removes the nodes.
	 */
	private class UpdateLeasesTask implements Runnable
	{
		public void run()
		{
			CacheNode n;
			long now = System.currentTimeMillis();

			synchronized(nodes) {
				for(ListIterator it = nodes.listIterator(); it.hasNext();) {
					n = (CacheNode) it.next();

					if(now > n.expiryTime) {
						// remove node if cube very full.
						if(currentVolume < OPTIMUM_VOLUME)
						{
							// Passing false means the renewal period never grows here.
							n.renewLease(false);
						}
						else {
							DebugUtils.println(this,
							                   "Expiring node: " + n.getMiniCube().getLocation());
							Tuple t = n.getMiniCube().getTuple();

							if(cacheTupleList.size() > 0) {
								cacheTupleList.removeIntersections(t);
								cacheTupleList.compressList(true);
							}

							// remove node
							it.remove();
							currentVolume -= n.getMiniCube().countCells();
							DebugUtils.println(this, "removed node: currentVolume " + currentVolume);
						}
					}
				}
			}
		}
		
	};


}
