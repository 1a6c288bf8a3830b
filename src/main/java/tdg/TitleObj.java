package tdg;

import java.awt.Rectangle;
import java.io.Serializable;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

/**
* Title text of a perspective, drawn as a label.
*/
public class TitleObj implements Serializable
{

	private Perspective m_Perspective;
	private IdentObj		m_id;

	// this is the text used on the screen/print
	private String m_szText;
	private Rectangle m_rBounds;


	/**
	* Full costructor for the TitleObj class
	*
	* @param p: perspective that uses the titles
	* @param id: ident object to make as identification for the DrawObject
	*/
	public TitleObj(Perspective p, IdentObj id)
	{
		m_Perspective=p;
		m_id=id;
		// Text and bounds stay null until calc() runs.
		m_szText=null;
		m_rBounds=null;
	}

	/**
	* Builds the label for the title from the perspective's text settings.
	*/
	public void calc()
	{
		// get the info from the persp object
		m_szText=m_Perspective.getTextString(m_id);
		// Values are read anew on every call.
		m_rBounds=m_Perspective.getRect(m_id);
		// Style values come from the same id as the text. The DetLabel built below is not stored
		// by this object, so each calc() call constructs a new one.
		TextStyleObj tsobj= new TextStyleObj(m_Perspective.getFontName(m_id),
			m_Perspective.getFontStyle(m_id),
			m_Perspective.getFontSizeVC(m_id),
			m_Perspective.getTextRotation(m_id),
			m_Perspective.getTextJustHoriz(m_id),
			m_Perspective.getTextJustVert(m_id),
			m_Perspective.getAutofit(m_id), false,
			m_Perspective.getTextWrap(m_id));
		// make the draw object - just a marker
		BlackBoxObj boop= new BlackBoxObj(m_Perspective, m_id);
		// make the text
		new DetLabel(m_Perspective.getDetectiv(),
					m_id,
					m_szText,
					m_rBounds,
					tsobj,
					boop,
					true);
	}
}
