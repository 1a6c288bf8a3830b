/*
 * Action whose execute asks the ViewerListener controller to print.
 */
package com.valvovel.img.ReportViewer;

class NavigateLastAction extends ViewerAction
{
    public NavigateLastAction(ViewerListener controller)
    {
        super(controller);
    }

    public void execute()
    {
        controller.print();
    }
}
