package com.valvovel.img.ReportViewer;

class StringArrayAction extends ViewerAction
{
    private String[] paths;

    public StringArrayAction(ViewerListener controller, String[] paths)
    {
        super(controller);
        this.paths = paths;
    }

    /**
     * Passes the stored array itself to the controller, without copying.
     */
    public void execute()
    {
        controller.setSelectedNames(paths);
    }
}
