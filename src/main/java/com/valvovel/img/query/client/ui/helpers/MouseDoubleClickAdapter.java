package com.valvovel.img.query.client.ui.helpers;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Makes up double clicks from two single clicks within CLICK_INTERVAL milliseconds.
 */
public class MouseDoubleClickAdapter
	extends MouseAdapter {

	public static final long CLICK_INTERVAL = 300L;

	public void mouseClicked(MouseEvent ev) {
		long curr = System.currentTimeMillis();

		// The second clicked within the interval after a previous clicked
		if (m_lastClickTime != -1L && curr - m_lastClickTime <= CLICK_INTERVAL) {
			// Reset before the end check so a third click starts a new pair.
			m_lastClickTime = -1L;

			if (endTrackDoubleClick(ev)) {
				// fired the double clicked event
				m_lastClickTime = -1L;
				mouseDoubleClicked(ev);
				return;
			}
		}

		// A click that did not complete a double click becomes the first click of the next pair.
		m_lastClickTime = curr;
		// start tracking the second clicked after a first clicked
		if (!startTrackDoubleClick(ev))
			m_lastClickTime = -1L;
	}

	public void mouseDoubleClicked(MouseEvent ev) {
	}

	/**
	 * Subclasses return false to stop this click from starting a pair, for example when it lands
	 * on the wrong spot.
	 */
	protected boolean startTrackDoubleClick(MouseEvent ev) {
		return true;
	}

	protected boolean endTrackDoubleClick(MouseEvent ev) {
		return true;
	}

	protected long m_lastClickTime = -1L;

}
