package com.valvovel.img.occa.model.cache;

import com.valvovel.img.holostools.util.DebugUtils;
import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.model.ContinuousTuple;
import com.valvovel.img.occa.model.ContinuousTupleList;
import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.DataIterator;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.model.TupleIterator;
import com.valvovel.img.occa.model.TupleList;
import java.util.AbstractList;
import java.util.ListIterator;
import java.util.Vector;

/**
 * <code>CacheCubeDataIterator</code> iterates over cells in a CacheCube, loading
 * missing data into the cube's cache.
 */
class CacheCubeDataIterator implements DataIterator
{
	static class IteratorException extends RuntimeException
	{
	}

	// idle period of the task thread (msecs)
	private static final long		TASK_WAIT	= 10000;
	
	private static TaskThread taskThread;
	
	/**
	 * return the one task thread used by all cache cubes.
	 */
	public static TaskThread getTaskThread()
	{
		if(taskThread == null || !taskThread.isAlive()) {
			taskThread = new TaskThread("Cube Task Thread");
			// This class keeps its own shared thread at priority 10, distinct from CacheCube's
			// priority 1 thread.
			taskThread.setPriority(10);
			taskThread.setDebug(false);
			taskThread.setIdlePeriod(TASK_WAIT);
			taskThread.start();
		}
		
		return taskThread;
	}


	private CacheCube				cube;
	private Cube					miniCube;
	private Tuple					tuple;
	private boolean					blocking;
	private boolean					lastNotAdded;

	/** raw data we load from cell */
	private DataIterator			rawDataIter;
	private TupleIterator			iter;
	/** the current point & cells we cache */
	private Coordinate				loc;
	private int						cDims;
	CacheNodeList					newCacheNodeList;



	/**
	 * Construct a CacheCubeDataIterator.
	 */
	CacheCubeDataIterator(CacheCube cube)
	{
		this.cube = cube;
		tuple = null;
	}

	/**
	 *  fetches data for the uncached parts of a tuple into the cube's cache.
	 * @param tuple the bounding tuple that describes the request
	 * @param blocking true -> block until data is available, false -> not
	 * @param prefetch if true, only load data into the cache without iterating over it
	 */
	void start(Tuple tuple, boolean blocking, boolean prefetch) throws TaskThread.CancelException
	{
		// Reset on every call; the iterator may be reused for several requests.
		lastNotAdded = true;

		// New work goes ahead of tasks already queued on the shared thread.
		cube.demoteQueued();
		this.tuple = tuple;
		this.blocking = blocking;
		iter = null;

		// bail if absolutely no work to do.
		if(tuple.countItems() == 0 || (!blocking && !prefetch)) {
			if(!prefetch)
				iter = new TupleIterator(this.tuple);
			return;
		}

		// get list of tuples that are currently not in the cache.
		TupleList missedList = cube.getCacheTupleList().computeNonIntersectTupleList(tuple);

		// A null list means every cell of the tuple is already cached.
		if(missedList == null) {

			if(!prefetch) {
				// cube currently fully cached, just iterate over the tuple.
				iter = new TupleIterator(this.tuple);
				return;
			}
			else {
				return;
			}
		}

		// return immediately if prefetch and data too large.  prefetch only to fill in a void
		if(prefetch) {
			long volume = 0;
			
			for(int i = 0; i < missedList.size(); i++) {
				volume += ((Tuple) missedList.get(i)).countItems();
			}
			
			// Prefetch only fills small gaps; more than 1000 missing cells is skipped.
			if(volume > 1000) {
				DebugUtils.println(this, "FORGET PREFETCH");
				return;
			}
			
			// free up space if cube bloated, this should happen only once as prefetch requests arrive
			if(cube.getCurrentVolume() + volume > cube.getOptimumVolume()) {
				// Expires nodes at most once per request, then re-checks the budget.
				cube.expireNodes();

				// if the volume of the cache with expired nodes still exceeded, don't prefetch
				if(cube.getOptimumVolume() < cube.getCurrentVolume() + volume) {
					DebugUtils.println(this, "FORGET PREFETCH");
					return;
				}
			}
		}
		
		// Checked before the split and again before the fetch so a cancelled task stops early.
		TaskThread.throwIfCancelled();

		// otherwise, we load the bad boys into the cache.  First split missing cells into
		// continuous clumps

		// create a list of continous tupleLists and continous sum
		TupleList contList = new TupleList();
		AbstractList answer = new Vector();

		for(ListIterator it = missedList.listIterator(); it.hasNext();) {
			Tuple tTuple = (Tuple) it.next();

			/* split each tuple into continous sublists */
			TupleList tl = tTuple.splitIntoContinuous();

			// A null split means the tuple is cached as a single continuous chunk flagged as such,
			// which later replaces intersecting cached cells.
			if(tl == null) {
				// not splittable, so cache it as one chunk
				ContinuousTuple chunkTuple = tTuple.getContinuousChunk();
				chunkTuple.setChunk(true);
				tl = new ContinuousTupleList();
				tl.add(chunkTuple);
				tTuple = chunkTuple;
			}
			
			// answer and contList stay parallel, one entry per missed tuple, and iters is filled
			// in the same order.
			answer.add(tl);
			// and add to this minicube's new list for caching
			contList.add(tTuple);
		}
		// fetch data for all new cache nodes
		Vector iters = new Vector();
		TaskThread.throwIfCancelled();
		// Starts one datafeed fetch per continuous tuple; the loop below walks iters, contList and
		// answer in lockstep.
		fetchMissingData(contList, iters);

		// finally add to cacheNodeList iterate over new structures in tandem
		for(ListIterator iter1 = iters.listIterator(), iter2 = contList.listIterator(),
		                        iter3 = answer.listIterator(); iter1.hasNext();) {
			Tuple t = (Tuple) iter2.next();

			ContinuousTupleList tl = (ContinuousTupleList) iter3.next();

			// chunks replace any cached cells they intersect
			boolean chunk = ((ContinuousTuple) tl.get(0)).isChunk();

			// create a new list of cache nodes
			newCacheNodeList = new CacheNodeList();

			for(ListIterator it = tl.listIterator();
			                        it.hasNext();) {
				ContinuousTuple ct = (ContinuousTuple) it.next();
				CacheNode node = new CacheNode(ct);
				newCacheNodeList.addNode(node);
				// add new node size to cube's volume
				cube.currentVolume += node.getMiniCube().countCells();

			}

			// now iterate over cube
			// and fill in all cells with data
			rawDataIter = (DataIterator) iter1.next();
			iter = new TupleIterator(t);

			// Copies every cell of t from the raw iterator into the new nodes before they are
			// published.
			while(isDataPending()) {
				cacheNextDatum();
			}

			// Overlapping old entries are removed first so the cube holds no duplicate coverage
			// for these cells.
			if(prefetch || chunk) {
				cube.getCacheTupleList().removeIntersections(t);

				for(ListIterator iter5 = newCacheNodeList.listIterator(); iter5.hasNext();)
					cube.getCacheNodeList().removeIntersections((CacheNode) iter5.next());

			}

			// Nodes are published only after being filled, then the tuple is marked cached.
			cube.getCacheNodeList().add(newCacheNodeList);
			cube.getCacheTupleList().add(t, true);
		}

		if(prefetch)
			cube.getCacheTupleList().compressList(false);

		if(!prefetch) {
			// add as last tuple for the benifit of next call to getNextDatum.
			iter = new TupleIterator(this.tuple);
		}
	}



	/**
	 * return the coorinate of the current cell.
	 */
	public Coordinate getLocation()
	{
		if(iter == null)
			throw new IteratorException();

		return iter.current();
	}

	/**
	 * get the next <code>double</code> in this <code>Tuple</code>.
	 */
	public double getNextDatum()
	{
		if(iter != null) {
			if(iter.hasMoreForward()) {
				// inc iterator
				iter.advance();
			}
		}

		return getThisDatum();
	}

	/**
	 * advance and cache the next datum from the raw data.
	 */
	public void cacheNextDatum()
	{
		if(iter != null) {
			if(iter.hasMoreForward()) {
				// inc iterator
				iter.advance();
				// The raw iterator advances in step with iter so the two stay on the same cell.
				rawDataIter.getNextDatum();
			}
		}

		cacheThisDatum();
	}

	public void cacheThisDatum()
	{
		if(iter == null || iter.isAtStart() || iter.isAtEnd())
			throw new IteratorException();

		Coordinate c = getLocation();

		if(miniCube != null) {

			// find mincube in cube one cube at a time
			boolean inRange = true;
			Coordinate mcLoc = miniCube.getLocation();
			Coordinate mcSize = miniCube.getSize();

			// check to see that new datum is wholly in current mini cube, so we don't have
			// to do a roudtrip to the cube.
			for(int i = 0; i < c.countDimensions(); i++) {
				// The current mini cube is reused while the cell stays inside it, avoiding a list
				// search per datum.
				if(c.getValue(i) < mcLoc.getValue(i) || c.getValue(i) >= (mcSize.getValue(i) + mcLoc.getValue(i))) {
					inRange = false;
					break;
				}
			}

			if(!inRange) {
				// Searches only the nodes being built for this fetch, not the cube's published
				// list.
				CacheNode node = newCacheNodeList.findNode(c);
				miniCube = (node == null) ? null :
				           node.getMiniCube();
			}
		}
		else {
			CacheNode node = newCacheNodeList.findNode(c);
			miniCube = (node == null) ? null :
			           node.getMiniCube();
		}

		// A cell outside every new node gets its own one-cell node.
		if(miniCube == null) {
			System.out.println("CACHING NO NODE  " + c);
			ContinuousTuple t = new ContinuousTuple(c, null);
			CacheNode node = new CacheNode(t);
			newCacheNodeList.add(node);
			miniCube = node.getMiniCube();
		}

		double val = rawDataIter.getThisDatum();
		miniCube.setCell(c, new Double(val));
	
		// Caching writes are logged as misses.
		cube.getStatistics().logAccess(false);
	}

	/**
	 * get the current <code>double</code> in this <code>Tuple</code>.
	 */
	public double getThisDatum()
	{
		if(iter == null || iter.isAtStart() || iter.isAtEnd())
			throw new IteratorException();

		Coordinate c = getLocation();

		if(miniCube != null) {

			// find mincube in cube one cube at a time
			boolean mcIn = true;
			Coordinate mcLoc = miniCube.getLocation();
			Coordinate mcSize = miniCube.getSize();

			for(int i = 0; i < c.countDimensions(); i++) {
				if(c.getValue(i) < mcLoc.getValue(i) || c.getValue(i) >= (mcSize.getValue(i) + mcLoc.getValue(i))) {
					mcIn = false;
					break;
				}
			}

			if(!mcIn) {
				// Reads search the cube's published nodes, unlike caching, which searches the new
				// ones.
				CacheNode node = cube.getCacheNodeList().findNode(c);
				miniCube = (node == null) ? null :
				           node.getMiniCube();
			}
		}
		else {
			CacheNode node = cube.getCacheNodeList().findNode(c);
			miniCube = (node == null) ? null :
			           node.getMiniCube();
		}

		if(miniCube == null) {
			System.out.println("NO NODE  " + c);
			Tuple t = new Tuple(c, null);
			CacheCubeDataIterator cit = new CacheCubeDataIterator(cube);
			/* just in case one through off */
			cube.getCacheTupleList().removeIntersections(t);
			cit.start(t, true, false);
			CacheNode node = cube.getCacheNodeList().findNode(c);

			if(node == null) {
				System.out.println("NO NODE  " + c);
				// NaN, no value, is returned when the refetch still leaves no node for the cell.
				return Double.NaN;
			}

			miniCube = node.getMiniCube();

			if(miniCube == null) {
				System.out.println("NO MINICUBE  " + c);
				return Double.NaN;
			}
		}

		// do (obviously) non-blocking data fetch
		Double val = (Double) miniCube.getCell(c);
		// log access to cube
		cube.getStatistics().logAccess(val != null);

		// defer to optional blocking
		if(val == null && blocking) {
			// Waits on the mini cube's monitor until the cell is available; interrupts are
			// swallowed and the wait resumes.
			synchronized(miniCube) {
				while(!miniCube.isDataAvailable(c)) {
					try {
						miniCube.wait();
					}
					catch(InterruptedException x) {
					}
				}
			}

			val = (Double) miniCube.getCell(c);
		}

		// NaN, no value, is returned for a cell with no value when not blocking.
		if(val == null)
			return Double.NaN;
		else 
			return val.doubleValue();
	}

	/**
	 * return true if more data is pending and the cube holds data for the current coord.
	 */
	public boolean isDataAvailable()
	{
		// Requires more data ahead and a non-null cached value at the current cell.
		return (isDataPending() && cube.getCell(getLocation()) != null);
	}

	/**
	 * return true if there is more data in this <code>Tuple</code>.
	 */
	public boolean isDataPending()
	{
		return (iter != null && iter.hasMoreForward());
	}



  // PRIVATE


	/**
	 * fetch all missing data associated with tuples.  Create dataIterators for
	 * each one that correspond with tuples in order.
	 * @param toBeMissed tuples whose data must be fetched
	 * @param dataIters out parameter
	 */
	private void fetchMissingData(TupleList toBeMissed, Vector dataIters)
	{
		// Entry i of dataIters is the iterator for tuple i of toBeMissed.
		for(int i = 0; i < toBeMissed.size(); i++) {

			// get iterator
			dataIters.add(cube.getDatafeed().newIterator());
			// The true argument requests the data for the tuple into the new iterator.
			cube.getDatafeed().getData(true, (Tuple) toBeMissed.get(i),
                                   (DataIterator) dataIters.get(i));
		}
	}

} // CacheCubeDataIterator
