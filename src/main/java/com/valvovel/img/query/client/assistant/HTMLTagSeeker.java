/*
 * A forward-only cursor over a string that finds delimited spans, by default '<' to '>'. A caller
 * reads getCurrentIdx, calls seekToNextTag, then uses getTagStartIdx and getTagContent for the
 * span found. When no span is left, the start becomes -1 and the cursor stays where it was.
 */
package com.valvovel.img.query.client.assistant;

/**
 * Class Description.  This class is used as a utility class to navigate into a html source.  
 *
 */
class HTMLTagSeeker {
	protected char m_tagStartChar;

	protected char m_tagEndChar;

	protected String m_html;

	protected int m_currentIdx;

	protected int m_tagStart;

	public HTMLTagSeeker(String html) {
		this('<', '>', html);
	}

	public HTMLTagSeeker(char tagStartChar, char tagEndChar, String html) {
		m_html = html;
		m_tagStartChar = tagStartChar;
		m_tagEndChar = tagEndChar;
		m_currentIdx = 0;
		m_tagStart = -1;
	}

	public boolean seekToNextTag() {
		m_tagStart = m_html.indexOf(m_tagStartChar, m_currentIdx);

		if (m_tagStart != -1) {
			// A start delimiter with no later end delimiter throws InternalError. Example: in
			// "a<b>c" the start is 1 and the end is 3, so the cursor moves to 4 and the content is
			// "b".
			int end = m_html.indexOf(m_tagEndChar, m_tagStart);
			if (end == -1) {
				throw new InternalError("expecting '" + m_tagEndChar + "'");
			}
			m_currentIdx = end + 1;
		}

		return hasTag();
	}

	public String getTagContent() {
		if (!hasTag()) {
			return null;
		}

		return m_html.substring(m_tagStart + 1, m_currentIdx - 1);
	}

	public boolean hasTag() {
		if (m_tagStart == -1) {
			return false;
		} else {
			return true;
		}
	}

	public int getCurrentIdx() {
		return m_currentIdx;
	}

	public int getTagStartIdx() {
		return m_tagStart;
	}
}
