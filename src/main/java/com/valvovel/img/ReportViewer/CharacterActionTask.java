package com.valvovel.img.ReportViewer;

/**
 * Task that navigates the controller to a character.
 */
class CharacterActionTask extends ReportTask {

	/**
	 * The character to navigate to.
	 */
	protected FormatSpec character;

	/**
	 * Creates a <tt>CharacterActionTask</tt> using the specified
	 * controller and character.
	 */
	public CharacterActionTask(ViewerListener controller,
		FormatSpec character) {
			super(controller);
			this.character = character;
	}

	/**
	 * Navigates to the character.
	 */
	public void execute() {
		// Uses the controller supplied at construction.
		controller.navigateTo(character);
	}
}
