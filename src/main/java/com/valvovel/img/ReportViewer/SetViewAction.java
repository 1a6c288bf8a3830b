/*
 * Wraps a request to make a node the active view, handing the node and a flag to the controller on
 * execution.
 */
package com.valvovel.img.ReportViewer;

class SetViewAction extends ReportTask
{
  private BaseNode view;
  private boolean keepSelection;


  public SetViewAction(ViewerListener controller, BaseNode view, boolean keepSelection)
  {
    super(controller);
    this.view = view;
    this.keepSelection = keepSelection;
  } // SetViewAction()


  public void execute()
  {
    // The keep-selection flag is passed as the listener's matchCurrent argument.
    controller.setActiveView(view, keepSelection);
  } // execute()


} // class SetViewAction
