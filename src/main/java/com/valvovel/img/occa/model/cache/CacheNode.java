package com.valvovel.img.occa.model.cache;

import com.valvovel.img.occa.model.ContinuousTuple;
import com.valvovel.img.occa.model.Coordinate;

public class CacheNode
{
	// initial lease renewal
	private static final long DEFAULT_RENEWAL		= 120000;
	// if renewed within this band before expiry, lengthen the lease
	private static final long INCREASE_RENEWAL_BAND = 6000;

	private Cube miniCube;

	public long creationTime;
	public long expiryTime;

	private long renewalPeriod;
	private int state;


  // PUBLIC



	CacheNode(ContinuousTuple tuple)
	{
		renewalPeriod = DEFAULT_RENEWAL;

		creationTime = System.currentTimeMillis();
		// New nodes expire 120000 ms after creation unless renewed.
		expiryTime = creationTime + renewalPeriod;

		miniCube = new DoubleCube(tuple.getLocation(),
		                          tuple.getSize());
	}


	/**
	 *  set expired node times ahead.  the idea is that nodes that persist for a longer period
	 * will persist for a even longer period.
	 */
	public void renewLease(boolean bulk)
	{
		long now = System.currentTimeMillis();

		// A bulk renewal inside the last 6000 ms of the lease lengthens the period by 120000 ms,
		// e.g. 120000 to 240000.
		if(bulk && now > expiryTime - INCREASE_RENEWAL_BAND) {
			renewalPeriod += DEFAULT_RENEWAL;
		}

		// The lease runs from now, not from the old expiry.
		expiryTime = now + renewalPeriod;
	}

	/**
	 * Returns true if this node contains the location.
	 */
	public boolean isContains(Coordinate loc)
	{
		Coordinate dd = miniCube.getLocation();
		Coordinate s = miniCube.getSize();

		for(int x = 0; x < loc.countDimensions(); x++) {
			// Half-open range: loc inside when location <= value < location + size in every
			// dimension.
			if(loc.getValue(x) < dd.getValue(x) || loc.getValue(x) >= dd.getValue(x) + s.getValue(x)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Return a reference to the MiniCube associated with this node.
	 */
	public Cube getMiniCube()
	{
		return miniCube;
	}

	/**
	 * Returns true if the other node lies wholly within this node.
	 */
	public boolean isIntersect(CacheNode other)
	{
		Coordinate dd = miniCube.getLocation();
		Coordinate s = miniCube.getSize();
		Coordinate ddt = other.getMiniCube().getLocation();
		int x;


		for(x = 0; x < ddt.countDimensions(); x++) {
			// TODO: determine if overflow errors ensue on x + dx
			// check the other node's location lies within this node

			if(ddt.getValue(x) < dd.getValue(x) || ddt.getValue(x) >= dd.getValue(x) + s.getValue(x)) {
				return false;
			}
		}

		// check the other node's far corner lies within this node
		Coordinate st = other.getMiniCube().getSize();

		for(x = 0; x < ddt.countDimensions(); x++) {
			// TODO: determine if overflow errors ensue on x + dx

			if(ddt.getValue(x) + st.getValue(x) > dd.getValue(x) + s.getValue(x)) {
				return false;
			}
		}

		return true;
	}

  // PRIVATE


}
