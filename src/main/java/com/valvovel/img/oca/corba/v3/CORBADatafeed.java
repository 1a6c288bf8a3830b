/*
 * Adapts a remote datafeed to the local model by turning each server cell datum into a double.
 * Server markers are mapped onto fixed local bit patterns. getData fills a CORBADataIterator
 * synchronously: it announces the request so the buffer is sized, fetches all values in one call
 * and pushes them in. Each datafeed registers with its connection so close can free it.
 */
package com.valvovel.img.oca.corba.v3;

import com.valvovel.img.oca.corba.CORBAReleaseable;
import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.DataIterator;
import com.valvovel.img.occa.model.NaN;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.Tuple;

import img.valvovel.com.OCA.OCAo.OCADatafeed;
import img.valvovel.com.OCA.OCAo.cellDatum;
import img.valvovel.com.OCA.OCAo.datum_class;
import img.valvovel.com.OCA.OCAo.nan_class;

public class CORBADatafeed
implements StructureDatafeed, CORBAReleaseable
{
  OCADatafeed oca;
  /**
   * Shared by every datafeed and built on the first getValidNaNs call.
   */
  static NaN[] validNaNs;
  private final static long INVALID_PATTERN     = 9221120237041090560L;
  private final static long UNINIT_PATTERN      = 9222246136947933184L;
  private final static long NULL_PATTERN        = 9222809086901354496L;
  private final static long SERVER_INVALID_PATTERN =  9223090564025483264L;

  public CORBADatafeed(CORBAConnection connection, OCADatafeed feed)
  {
    oca = feed;
    // Registers for release when the connection closes.
    connection.addObject(this);
  }

  public void finalize()
  {
    if (oca != null) oca.free();
    oca = null;
  }

  public double getCellValue(Coordinate coords)
  {
    return datumToDouble(oca.getCellValue(coords.toIntArray()));
  }

  public DataIterator newIterator()
  {
    return new CORBADataIterator();
  }

  public void getData(boolean returnImmediate,
    Tuple coordinates, DataIterator dest)
  {
    // The iterator is sized from the requested ranges before the values are fetched and delivered
    // in one call. The server's result must not exceed that count, and dest must be a
    // CORBADataIterator, or this throws.
    int[] ints = coordinates.toIntArray();
    ((CORBADataIterator)dest).newRequestPending(ints);
    cellDatum[] result = oca.getDataImmediate(ints);
    double[] incoming = new double[result.length];
    for (int i = 0; i < result.length; i++) {
      incoming[i] = datumToDouble(result[i]);
    }
    ((CORBADataIterator)dest).dataPartial(null, result.length, incoming);
  }

  public void getData(boolean returnImmediate,
    Tuple coordinates, DataIterator dest, boolean result)
  {
    // Same flow as the three-argument getData.
    int[] ints = coordinates.toIntArray();
    ((CORBADataIterator)dest).newRequestPending(ints);
    cellDatum[] resulta = oca.getDataImmediate(ints);
    double[] incoming = new double[resulta.length];
    for (int i = 0; i < resulta.length; i++) {
      incoming[i] = datumToDouble(resulta[i]);
    }
    ((CORBADataIterator)dest).dataPartial(null, (short)resulta.length, incoming);
  }

  public NaN[] getValidNaNs()
  {
    if (validNaNs == null) {
      // Entries are ordered uninit, invalid, null, with codes 3, 2 and 1.
      validNaNs = new NaN[3];
      validNaNs[0] = new NaN(3, "uninit", UNINIT_PATTERN);
      validNaNs[1] = new NaN(2, "invalid", INVALID_PATTERN);
      validNaNs[2] = new NaN(1, "null", NULL_PATTERN);
    }
    return validNaNs;
  }

  public void release()
  {
    oca.free();
    oca = null;
  }

  /**
   * Unpack the cellDatum into a Java double.
   */

  private double datumToDouble(cellDatum datum)
  {
    // Convert to a double
    if (datum.type == datum_class.dac_none) {
      // An untyped datum is the double as sent, except that the server's invalid bit pattern,
      // matched by exact raw bits, becomes the local invalid pattern.
      double value = datum.value.dfp();
      if (Double.doubleToRawLongBits(value) == SERVER_INVALID_PATTERN) {
        return Double.longBitsToDouble(INVALID_PATTERN);
      }
      else {
        return value;
      }
    }

    if (datum.type == datum_class.dac_dfp) {
      return datum.value.dfp();
    }

    if (datum.type == datum_class.dac_sfp) {
      // Single precision is widened to double.
      return (double) datum.value.sfp();
    }

    if (datum.type == datum_class.dac_nan) {
      // Only the invalid and uninit classes get their own patterns. Any other nan class, and any
      // datum type not handled above, falls through to the null pattern.
      nan_class nan = datum.value.nan();
      if (nan == nan_class.nan_invalid) {
        return Double.longBitsToDouble(INVALID_PATTERN);
      }
      if (nan == nan_class.nan_uninit) {
        return Double.longBitsToDouble(UNINIT_PATTERN);
      }
    }

    // Value is NULL by default
    return Double.longBitsToDouble(NULL_PATTERN);

  }


}
