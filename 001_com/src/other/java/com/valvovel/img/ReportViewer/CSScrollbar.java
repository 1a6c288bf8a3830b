/*
 * Lets a Scrollbar carry values beyond 32767 by right-shifting all values by one scalingFactor and
 * shifting them back left on read. setScaledValues picks the factor from the maximum, so it must
 * be called before the other scaled setters, which reuse that factor. Low bits are dropped.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Scrollbar;

public class CSScrollbar extends Scrollbar { 

    protected int scalingFactor;

    public CSScrollbar(int orientation) {
	super(orientation);
    }

    public int getScaledValue() {
	return this.getValue() << this.scalingFactor;
    }

    public void setScaledValue(int value) {
	this.setValue(value >> this.scalingFactor);
    }

    public void setScaledValues(int value, int visible, int minimum, int maximum) {
	this.scalingFactor = calculateScalingFactor(maximum);
	this.setValues(value >> this.scalingFactor, visible >> this.scalingFactor, minimum >> this.scalingFactor, maximum >> this.scalingFactor);
    }

    public int getScaledVisible() {
	return this.getVisible() << this.scalingFactor;
    }

    public int getScaledMaximum() {
	return this.getMaximum() << this.scalingFactor;
    }

    public int getScaledMinimum() {
	return this.getMinimum() << this.scalingFactor;
    }

    public int getScaledLineIncrement() {
	return this.getLineIncrement() << this.scalingFactor;
    }

    public void setScaledLineIncrement(int value) {
	this.setLineIncrement(value >> this.scalingFactor);
    }

    public int getScaledPageIncrement() {
	return this.getPageIncrement() << this.scalingFactor;
    }

    public void setScaledPageIncrement(int value) {
	this.setPageIncrement(value >> this.scalingFactor);
    }

	protected int calculateScalingFactor(int num) {
		int scalingFactor = 0;
		// Maximum 100000 halves to 50000 and then 25000, giving factor 2; a stored 25000 reads
		// back as 100000, and a value of 100001 also reads back as 100000.
		while (num > 32767) {
			scalingFactor++;
			num = num >> 1;
		}
		return scalingFactor;
	}
}
