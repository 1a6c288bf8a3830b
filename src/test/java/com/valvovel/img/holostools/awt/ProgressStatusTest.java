package com.valvovel.img.holostools.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Label;

import org.junit.jupiter.api.Test;

class ProgressStatusTest {

	/** A progress update reaching a status bar that is not shown yet is taken without painting. */
	@Test
	void updateBeforeTheStatusBarIsShown() {
		assumeFalse(GraphicsEnvironment.isHeadless());
		ProgressStatus status = new ProgressStatus();
		status.progressUpdate(new ProgressEvent(this, "Reading cube", 40));
		assertEquals("Reading cube", ((Label) status.getComponent(0)).getText());
	}
}
