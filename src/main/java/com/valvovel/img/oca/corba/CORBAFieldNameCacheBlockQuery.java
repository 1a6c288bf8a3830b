package com.valvovel.img.oca.corba;

import com.valvovel.img.occa.model.BlockQuery;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.RangeVectorIterator;

import jacorb.Orb.WString;

/**
 * Query implementation for queries from <code>CORBAFieldNameCache.</code>
 */
class CORBAFieldNameCacheBlockQuery implements BlockQuery {

  int id;
  CORBAFieldNameCache cache;
  boolean longNames;

  RangeVector  requested;
  // Subset of requested to fetch.
  RangeVector  fetching;
  FieldIterator reqIter, fetchIter;

  // Number of fields to be returned through requested/fetching.
  int toFetch, toReturn;

  /**
   * Initialize query for <code>ids</code>, using longNames
   * iff <code>longNames</code> is true.
   */
  CORBAFieldNameCacheBlockQuery(CORBAFieldNameCache cache, int[] ids,
                                boolean longNames) {
    this.longNames = longNames;
    this.cache = cache;

    requested = new RangeVector(ids);
    fetching = new RangeVector(requested);

    // Remove cached fields from fetching.
    if (longNames) fetching.remove(cache.longList);
    else fetching.remove(cache.shortList);

    // Count up how many fields to fetch and return.
    toFetch = fetching.countItems();
    toReturn = requested.countItems();

    // Initialize the iterators so they're in sync.
    reqIter = new RangeVectorIterator(requested.toIntArray());
    fetchIter = new RangeVectorIterator(fetching.toIntArray());

    if (toFetch > 0) {
      if (longNames)
        id = cache.dimension.queryLongNames(fetching.toIntArray());
      else id = cache.dimension.queryFieldNames(fetching.toIntArray());
    }
  }

  /**
   * Sets the maximum number of chars for names from this query.
   */
  public int setMaxPartial(int maxLength) {
    if (toFetch > 0) {
      return cache.dimension.queryPartialMaxLength(id, (short) maxLength);
    } else return toReturn;
  }

  /**
   * Returns the next block of fields from this query.
   */
  public Object[] next() {
    String[] names;

    if (toFetch == 0) {  // All returned data is cached.
      names = new String[toReturn];
      for (int i = 0; i < names.length; i++) {
        int num = reqIter.advance();
            if (longNames) names[i] = cache.longNames[num];
            else names[i] = cache.shortNames[num];
      }
    } else {
      WString[] reso = cache.dimension.queryNextNames(id);
      String[] result = new String[reso.length];

      for (int j = 0; j < reso.length; j++) result[j] = reso[j].getString();

      FieldIterator tReqIter = (FieldIterator) reqIter.clone();
      FieldIterator tFetchIter = (FieldIterator) fetchIter.clone();
      // How many requested indexes it takes to cover the returned result.
      int from = 0;
      int fetchCount = 0;

      while (fetchCount < result.length) {
        int num = tReqIter.advance();
        if (fetching.contains(num)) fetchCount++;
        from++;
      }

      names = new String[from];
      int r = 0;

            // Need to track both requested and retrieved, concurrently.
            for (int i = 0; i < names.length; i++) {
                int num = reqIter.advance();

                if (fetching.contains(num)) {
                    // Empty names are reported as null.
                    if (result[r].equals("")) result[r] = null;
                    names[i] = result[r];

                        // Insert into cache.
                        if (longNames) {
                            cache.longNames[num] = result[r++];
                            cache.longList.add(num, true);
                        } else {
                            cache.shortNames[num] = result[r++];
                            cache.shortList.add(num, true);
                        }

                        fetchIter.advance();
                } else if (requested.contains(num)) {  // num result cached.
                    if (longNames)
                        names[i] = cache.longNames[num];
                    else
                        names[i] = cache.shortNames[num];
                } // (if num isn't in requested, don't add it to the results).
            }
            toFetch -= result.length;
        }
        toReturn -= names.length;
        return names;
    }

    public void abort() {
        cache.dimension.queryAbort(id);
    }
}
