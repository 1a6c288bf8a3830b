package com.valvovel.img.ReportViewer;

/**
 * A task that acts on a <code>ViewerListener</code>.
 *
 * @undocumented
 */
abstract class ViewerAction implements Task {

  /**
   * The containing ViewerListener instance.
   */
  protected ViewerListener viewer;


  /**
   * The ViewerListener constructor with the containing viewer as a parameter.
   */
  public ViewerAction(ViewerListener cs) {
    // Subclasses call methods on this viewer in execute, so it must not be null.
    viewer = cs;
  }


  /**
   * Runs the action.
   */
  public abstract void execute();

}
