/*
 * Adapts a remote OCA datafeed to the StructureDatafeed model. Single-cell and tuple reads fetch
 * cellDatum values over CORBA, and datumToDouble turns each one into a double. Tuple reads hand
 * their results to a CORBADataIterator: the request is announced first, then all values are
 * delivered in one batch. Each instance registers with its connection, so closing the connection
 * releases it.
 */
package com.valvovel.img.oca.corba;

import OCA.OCADatafeed;
import OCA.cellDatum;
import OCA.datum_class;
import OCA.nan_class;

import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.DataIterator;
import com.valvovel.img.occa.model.NaN;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.Tuple;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Stub;

public class CORBADatafeed implements StructureDatafeed, CORBAReleaseable {

	OCADatafeed oca;
	static NaN[] validNaNs;

	public CORBADatafeed(CORBAConnection connection, OCADatafeed oca) {
		this.oca = oca;
		// Registering here means CORBAConnection.close() calls release() on this feed.
		connection.addObject(this);
	}

	public void finalize() {
		if (oca != null) {
			oca.free();
		}
		CDRInputStream.release((Stub)oca);
		oca = null;
	}

	public double getCellValue(Coordinate coordinate) {
		return datumToDouble(oca.getCellValue(coordinate.toIntArray()));
	}

	public DataIterator newIterator() {
		return new CORBADataIterator();
	}

	/**
	 * Retrieve the data for the tuple immediately from the structure
	 * and hand it to the iterator.
	 */
	public void getData(boolean measures, Tuple tuple, DataIterator iter) {
		// The iterator must be a CORBADataIterator, or the casts below throw ClassCastException.
		int[] array = tuple.toIntArray();
		((CORBADataIterator)iter).newRequestPending(array);
		cellDatum[] cde = oca.getDataImmediate(array);
		double[] data = new double[cde.length];
		for (int i=0;i<cde.length;i++) {
			data[i]=datumToDouble(cde[i]);
		}
		((CORBADataIterator)iter).dataPartial(null, cde.length, data);
	}

	/**
	 * *Not Supported*; does nothing.
	 */
	public void getData(boolean measures, Tuple tuple, DataIterator iter, boolean synchronus) {

	}

	/**
	 * Return array of valid NaN's for use by low-level clients
	 * in handling NaN values for the structure specified.
	 */
	public NaN[] getValidNaNs() {
		// Built lazily and shared by all instances, since the array is static.
		if (validNaNs == null) {
			validNaNs = new NaN[3];
			validNaNs[0] = new NaN(3, "uninit", 9222246136947933184L);
			validNaNs[1] = new NaN(2, "invalid", 9221120237041090560L);
			validNaNs[2] = new NaN(1, "null", 9222809086901354496L);
		}
		return validNaNs;
	}

	/**
	 * Release instance object.
	 */
	public void release() {
		oca.free();
		oca = null;
	}

	/**
	 * Picks the double by datum type. NaN kinds and unknown types become fixed bit patterns rather
	 * than plain Double.NaN.
	 */
	private double datumToDouble(cellDatum datum) {
		double value = Double.NaN;
		if (datum.type == datum_class.dac_none) {
			value = datum.value.dfp();
			// A dac_none value with this exact bit pattern is rewritten to the same pattern used
			// for nan_invalid.
			if (Double.doubleToRawLongBits(value) == 9223090564025483264L) {
				value = Double.longBitsToDouble(9221120237041090560L);
			}
		} else if (datum.type == datum_class.dac_dfp) {
			value = datum.value.dfp();
		} else if (datum.type == datum_class.dac_sfp) {
			value = datum.value.sfp();
		} else if (datum.type == datum_class.dac_nan) {
			nan_class nan = datum.value.nan();
			if (nan == nan_class.nan_invalid) {
				value = Double.longBitsToDouble(9221120237041090560L);
			} else if (nan == nan_class.nan_uninit) {
				value = Double.longBitsToDouble(9222246136947933184L);
			} else {
				value = Double.longBitsToDouble(9222809086901354496L);
			}
		} else {
			value = Double.longBitsToDouble(9222809086901354496L);
		}
		return value;
	}

	private static final long INVALID_PATTERN = 9221120237041090560L;
	private static final long UNINIT_PATTERN = 9222246136947933184L;
	private static final long NULL_PATTERN = 9222809086901354496L;
	private static final long SERVER_INVALID_PATTERN = 9223090564025483264L;
}
