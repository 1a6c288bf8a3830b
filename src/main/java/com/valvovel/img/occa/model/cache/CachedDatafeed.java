/*
 * Serves cell values from a cache cube, fetching a missing cell from the wrapped datafeed and
 * writing it back so later reads come from the cube. Iteration and bulk reads use a
 * CacheCubeDataIterator over the same cube. The valid NaNs always come from the wrapped feed.
 */
package com.valvovel.img.occa.model.cache;

import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.DataIterator;
import com.valvovel.img.occa.model.NaN;
import com.valvovel.img.occa.model.Structure;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.Tuple;

/**
  A CachedDatafeed is a StructureDatafeed that gets its cells from a CacheCube,
  falling back to the underlying datafeed for cells not yet cached.
 */
public class CachedDatafeed implements StructureDatafeed {

    private StructureDatafeed datafeed;
    private CacheCube         cube;

    public CachedDatafeed(CacheCube cube, StructureDatafeed datafeed) {
        this.cube = cube;
        this.datafeed = datafeed;
    }

    /**
     * Builds its own cache cube over the structure, handing it the same feed used for misses.
     */
    public CachedDatafeed(Structure structure, StructureDatafeed datafeed) {
        cube = new CacheCube(structure, datafeed);
        this.datafeed = datafeed;
    }

    public double getCellValue(Coordinate coor) {
        Double obj = (Double)cube.getCell(coor);
        // A null cell is a miss: the value is fetched once and stored before it is returned.
        if (obj == null) {
            double val = datafeed.getCellValue(coor);
            obj = new Double(val);
            cube.setCell(coor, obj);
            return val;
        }
        return obj.doubleValue();
    }

    public DataIterator newIterator() {
        return new CacheCubeDataIterator(cube);
    }

    /**
     * The iterator must come from newIterator, since it is cast to CacheCubeDataIterator; this
     * overload passes false for prefetch.
     */
    public void getData(boolean blocking, Tuple tuple, DataIterator iter) {
        ((CacheCubeDataIterator)iter).start(tuple, blocking, false);
    }

    public void getData(boolean blocking, Tuple tuple, DataIterator iter, boolean prefetch) {
        ((CacheCubeDataIterator)iter).start(tuple, blocking, prefetch);
    }

    public NaN[] getValidNaNs()
    {
        return datafeed.getValidNaNs();
    }  
}
