package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.model.StructureDimension;

/**
 * a FieldExclude indicates whether a given DFN should be excluded from a list,
 * given a definition which has had already had calculate called in a specific
 * FilterContext for its dimension.
 *
 */
public interface FieldExclude {
    /**
     * Must be called in a context before isExcluded is asked about that context.
     */
    void calculate (FilterContext context, StructureDimension dimension);
    boolean isExcluded (FilterContext context,
			StructureDimension dimension, int dfn);
}
