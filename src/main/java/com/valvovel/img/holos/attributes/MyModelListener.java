package com.valvovel.img.holos.attributes;

/**
 * Implemented by objects that must react when the model they watch changes.
 */
interface MyModelListener {
	//methods
	public void modelChanged();
} //of interface MyModelListener
