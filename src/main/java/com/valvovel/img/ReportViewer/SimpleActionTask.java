package com.valvovel.img.ReportViewer;

/** Task that moves the controller forward.
 */
class SimpleActionTask extends ReportTask {

	/** Creates a <tt>SimpleActionTask</tt> using the specified
	 * controller.
	 */
	public SimpleActionTask(ViewerListener listener) {
		super(listener);
	}

	/** Moves the controller forward.
	 */
	public void execute() {
        // Uses the controller supplied at construction.
        controller.goForward();
	}
}
