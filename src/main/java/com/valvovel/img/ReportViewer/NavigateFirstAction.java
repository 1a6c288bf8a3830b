/*
 * Action whose execute asks the ViewerListener controller to show its settings.
 */
package com.valvovel.img.ReportViewer;

class NavigateFirstAction extends ViewerAction
{
    public NavigateFirstAction(ViewerListener controller)
    {
        super(controller);
    }

    public void execute()
    {
        controller.showSettings();
    }
}
