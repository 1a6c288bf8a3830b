package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.model.BidirectionalFieldIterator;

/** Bidirectional field iterator that follows a draw order. */
public interface DrawOrderIterator extends BidirectionalFieldIterator 
{
	/** Check that the order is still valid. */
	void validate ();
}
