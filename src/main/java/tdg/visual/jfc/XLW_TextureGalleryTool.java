package tdg.visual.jfc;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Dimension;

import tdg.PFJEditor;
import tdg.Perspective;
import tdg.draw.FillObj;

/**
 * A Texture Gallery-specific Dockable Form (as an aid of
 * re-configurating the display a particular <B>Perspective</B> object)
 * @see Perspective#setFillType
 */
public class XLW_TextureGalleryTool extends JPanel 
	implements ChangeListener
{
	private LW_TextureGalleryBean  theGalleryBean;
	
    /** Perspective Instance that this editor controls */
    protected Perspective m_perspective;
		
	/** Constructor Method. */
	public XLW_TextureGalleryTool(String name, PFJEditor editor) {
		m_perspective = editor.getTDGChart();
		theGalleryBean = new LW_TextureGalleryBean();
		// Select the first item
		theGalleryBean.setSelectedIndex(0);
		theGalleryBean.addChangeListener(this);
		this.setLayout(new BorderLayout());
		this.add(theGalleryBean, BorderLayout.CENTER);
	} /* end of method */
	
	/**
	 * Each selection change is applied at once, with no Apply step. The fill type is set before
	 * the texture URL.
	 */
	public void stateChanged(ChangeEvent theEvent) {
		m_perspective.setFillType(FillObj.FILL_TEXTURE);
		m_perspective.setTextureURL(
			((LW_TextureGalleryBean)theEvent.getSource()).
				getSelectedItemCodeString());
		m_perspective.setTextureDisplayMode(0);
	} /* end of method */
	
	// JComponent
	public Dimension getPreferredSize() {
		// The panel takes the gallery's preferred size.
		return theGalleryBean.getPreferredSize();
	}
	
} /* end of class */
