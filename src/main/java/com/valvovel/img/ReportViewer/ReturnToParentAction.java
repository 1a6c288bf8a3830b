package com.valvovel.img.ReportViewer;

/**
 * A queued task that asks the controller to return to the parent report.
 */
class ReturnToParentAction extends ReportTask
{
  public ReturnToParentAction(ViewerListener controller)
  {
    super(controller);
  } // ReturnToParentAction()


  public void execute()
  {
	// Request the controller to return to the parent report.
  controller.goToParent();
  } // execute()


} // class ReturnToParentAction
