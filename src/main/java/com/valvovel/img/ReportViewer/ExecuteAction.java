/*
 * An action that, when executed, shows its name as the controller's status text.
 */
package com.valvovel.img.ReportViewer;

class ExecuteAction extends ViewerAction {
	private String name;

	public ExecuteAction( ViewerContext context, String name ) {
		super( context );
		this.name = name;
	}

	public void execute() {
		controller.setStatusText( name );
	}
}
