package com.valvovel.img.oca.corba;

import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.DataIterator;

public class CORBADataIterator implements DataIterator {

	/**
	 * A value of -1 means no request has been made yet; after newRequestPending it holds the
	 * number of values still to arrive.
	 */
	int pending = -1;
	double incoming[] = null;
	int iIncoming;
	int iOutgoing;
	double thisDatum = Double.NaN;

	public CORBADataIterator() {
	}

	/**
	 * Returns the last datum fetched
	 */
	public double getThisDatum() {
		return thisDatum;
	}

	/**
	 * Get next datum, waiting if data is pending.
	 */
	public synchronized double getNextDatum() {
		// Blocks only while the buffer is drained and more data is expected; if nothing is
		// pending, reading past iIncoming throws ArrayIndexOutOfBoundsException.
		if (iOutgoing == iIncoming) {
			if (isDataPending()) {
				try {
					wait();
				} catch(InterruptedException ie) {
				}
			}
		}
		thisDatum = incoming[iOutgoing++];
		return thisDatum;
	}

	/**
	 * Check if data has been requested but not received yet,
	 * waiting first until a request has been made, then return yes/no.
	 */
	public synchronized boolean isDataPending() {
		// Waits for newRequestPending, which sets pending to be non-negative and calls notify.
		if (pending<0) {
			try {
				wait();
			} catch(Exception e) {
			}
		}
		if ((pending>0)||(iIncoming>iOutgoing)) {
			return true;
		}
        return false;
	}

	/**
	 * Check if already-fetched data is available.
	 */
	public boolean isDataAvailable() {
		if (iIncoming>iOutgoing) {
			return true;
		}
		return false;
	}

	/**
	 * Return Coordinate at last datum fetched.
	 * *Not Supported*
	 */
	public Coordinate getLocation() {
		return null;
	}

	/**
	 * Callback when new data has arrived.
	 */
	public synchronized void dataPartial(int[] positions, int size, double data[]) {
		// Size must fit in the remaining capacity; otherwise arraycopy throws and no counters are
		// updated.
		System.arraycopy(data, 0, incoming, iIncoming, size);
		pending -= size;
		iIncoming += size;
		notify();
	}

	/**
	 * Callback when iterator is ready for receipt of data.
	 */
	public synchronized void newRequestPending(int positions[]) {
		// Positions hold range pairs per dimension, each dimension ended by -1;
		// the expected count is the product of the per-dimension sizes.
		pending = 1;
		int i = 0;
		int sub = 0;
		while (i < positions.length) {
			// For example, {0,2,-1,5,5,-1} gives a size of 3 for the first dimension and 1 for the
			// second, so 3 values are expected.
			if (positions[i]==-1) {
				pending *= sub;
				sub = 0;
				i++;
			} else {
				sub += positions[i+1] - positions[i] + 1;
				i += 2;
			}
		}
		incoming = new double[pending];
		iIncoming=0;
		iOutgoing=0;
		notify();
	}

	/**
	 * Callback when data request has been aborted.
	 * *Not Supported*
	 */
	public void aborted() {
	}

	/**
	 * Release instance object.
	 * *Not Needed*
	 */
	public void free() {
	}

}
