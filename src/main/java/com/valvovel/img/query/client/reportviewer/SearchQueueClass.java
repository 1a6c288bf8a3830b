/*
 * Holds one pending search, a direction and a formula, behind synchronized methods. queue replaces
 * it, while shouldDoIt and finished match it only for the same direction and the same String
 * instance. finished then resets it to -1 and null.
 */
package com.valvovel.img.query.client.reportviewer;

class SearchQueueClass {
	
	public synchronized void queue(int nDirection, String sSearchFormula) {
		m_nDirection = nDirection;
		m_sSearchFormula = sSearchFormula;
	}
	
	public synchronized boolean shouldDoIt(int nDirection, String sSearchFormula) {
		if ((nDirection == m_nDirection) && (sSearchFormula == m_sSearchFormula)) {
			return true;
		}
		return false;
	}
	
	public synchronized void finished(int nDirection, String sSearchFormula) {
		if ((nDirection == m_nDirection) && (sSearchFormula == m_sSearchFormula)) {
			m_nDirection = -1;
			m_sSearchFormula = null;
		}
	}
	
	private int m_nDirection = -1;
	private String m_sSearchFormula;
}
