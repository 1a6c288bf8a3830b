package com.valvovel.img.oca.corba.v3;

import com.valvovel.img.occa.model.BlockQuery;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.RangeVectorIterator;

import jacorb.Orb.WString;

class CORBAFieldNameCacheBlockQuery implements BlockQuery {
    int id;
    CORBAFieldNameCache cache;
    boolean longNames;
    RangeVector requested;
    RangeVector fetching;
    FieldIterator reqIter;
    FieldIterator fetchIter;
    int toFetch;
    int toReturn;

    /**
     * Creates a block query on the cache in such a way that as much as is possible is already given back to the user
     */
    CORBAFieldNameCacheBlockQuery(CORBAFieldNameCache cache, int[] fields, boolean longNames) {
        this.longNames = longNames;
        this.cache = cache;
        /*
        We start by listing the full set of requested fields.
         */
        requested = new RangeVector(fields);
        /*
        Now we have to produce an array of fields that need to be fetched.
        First, initialise it to be requested
         */
        fetching = new RangeVector(requested);
        /*
        Now, the fields that are in the cache don't need fetching:
         */
        if (longNames) {
            fetching.remove(cache.longList);
        } else {
            fetching.remove(cache.shortList);
        }
        /*
        This leaves us with the fields remaining to be fetched
         */
        toFetch = fetching.countItems();
        toReturn = requested.countItems();
        reqIter = new RangeVectorIterator(requested.toIntArray());
        fetchIter = new RangeVectorIterator(fetching.toIntArray());
        if (toFetch > 0) {
            // Only the uncached fields go to the server, so the query id refers to the fetching
            // list; the id stays unset when everything is cached, and next() never uses it in that
            // case.
            if (longNames) id = cache.dimension.queryLongNames(fetching.toIntArray());
            else id = cache.dimension.queryFieldNames(fetching.toIntArray());
        }
    }

    public int setMaxPartial(int maxLength) {
        // With a server query open, the partial length is set there; with none, the whole request
        // is already cached and can come back in one block.
        if (toFetch > 0) return cache.dimension.queryPartialMaxLength(id, (short) maxLength);
        return toReturn;
    }

    public Object[] next() {
        String[] values = null;
        // With nothing to fetch, every requested name comes from the cache in a single block.
        if (toFetch == 0) {
            values = new String[toReturn];
            for (int i = 0; i < toReturn; i++) {
                int anInt = reqIter.advance();
                if (longNames) values[i] = cache.longNames[anInt];
                else values[i] = cache.shortNames[anInt];
            }
        } else {
            WString[] wvalues = cache.dimension.queryNextNames(id);
            String[] vals = new String[wvalues.length];
            for (int i = 0; i < wvalues.length; i++) vals[i] = wvalues[i].getString();
            /*
            So, if we just requested the next block of values in the query, then we need to go through the same
            algorithm as above.
            */
            FieldIterator reqItr = (FieldIterator) reqIter.clone();
            FieldIterator fetItr = (FieldIterator) fetchIter.clone();
            int fetced = 0;
            int length = 0;
            // A server block holds only fetched names, so walk a clone of the requested iterator
            // until that many fetched fields are passed; cached fields met on the way widen the
            // block. Example: requested 1..6 with 2 and 5 cached and 3 names returned gives length
            // 4 (1,2,3,4).
            while (fetced < vals.length) {
                int anInt = reqItr.advance();
                if (fetching.contains(anInt)) fetced++;
                length++;
            }
            values = new String[length];
            int g = 0;
            for (int i = 0; i < length; i++) {
                int anInt = reqIter.advance();
                if (fetching.contains(anInt)) {
                    // An empty name from the server is stored and returned as null.
                    if (vals[g].equals("")) vals[g] = null;
                    values[i] = vals[g];
                    /*
                    Now we have to add it to the cache.
                    */
                    if (longNames) {
                        // Each fetched name is written to the cache as it arrives, so later
                        // queries on the same fields skip the server.
                        cache.longNames[anInt] = vals[g];
                        cache.longList.add(anInt, true);
                    } else {
                        cache.shortNames[anInt] = vals[g];
                        cache.shortList.add(anInt, true);
                    }
                    g++;
                    fetchIter.advance();
                } else {
                    /*
                    It wasn't fetched, so it had better be cached, or there is a problem somewhere.
                    */
                    if (requested.contains(anInt)) {
                        if (longNames) values[i] = cache.longNames[anInt];
                        else values[i] = cache.shortNames[anInt];
                    }
                }
            }
            // Drops by the count the server sent, not by the block length, because cached fields
            // in the block were never part of the fetch.
            toFetch -= vals.length;
        }
        // Counts every name handed back, cached or fetched, so toReturn reaches zero once the
        // whole request is out.
        toReturn -= values.length;
        return values;
    }

    public void abort() {
        // Sends the id even if no server query was opened.
        cache.dimension.queryAbort(id);
    }

}
