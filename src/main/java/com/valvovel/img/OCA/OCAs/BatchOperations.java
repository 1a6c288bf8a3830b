/*
 * Declares the Batch operations that servants built on BatchPOA implement: Process, which fills an
 * out holder or raises oca_abuse, and free.
 */
package com.valvovel.img.OCA.OCAs;

import com.valvovel.img.OCA.OCAs.BatchPackage.BatchInChunk;
import com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutStreamHolder;
import com.valvovel.img.OCA.oca_abuse;

public interface BatchOperations
{
	void Process (BatchInChunk[] inData, BatchOutStreamHolder outData)
			throws oca_abuse;
	
	void free ();
}
