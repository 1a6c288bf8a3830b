/*
 * Base for dialogs that report to a DialogObserver supplied at construction; setInput and hasInput
 * carry whether the dialog received input.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Dialog;
import java.awt.Frame;

public abstract class ObservableDialog extends Dialog {
	protected DialogObserver observer;
	protected boolean inputSet = false;
	
	public ObservableDialog(Frame f, DialogObserver o, boolean modal) {
		super(f, modal);
		observer = o;
	}
	
	public void setInput(boolean b) { inputSet = b; }
	public boolean hasInput() { return inputSet; }
}
