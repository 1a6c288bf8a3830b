package tdg.visual.jfc;

import javax.swing.JInternalFrame;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Dimension;

import tdg.Perspective;
import tdg.draw.FillObj;

public class LW_TextureGalleryTool extends JInternalFrame 
	implements ChangeListener {
	// protected data  
	protected Perspective 	m_perspective 	=  null;
    private tdg.visual.jfc.LW_TextureGalleryBean theGalleryBean;

	// Constructor
	public LW_TextureGalleryTool(String theTitle, LW_ChartEditorPane theChartEditorPane) {

		// Create the internal frame
		super(theTitle, true, false, false, true);
			
		// set chart reference
		m_perspective = theChartEditorPane.getChart();

        // The pane's other URL string picks the image source, and a null or empty value selects
        // the bean's internal textures.
        theGalleryBean = new tdg.visual.jfc.LW_TextureGalleryBean(theChartEditorPane.getOtherURLString()); 
        theGalleryBean.setSelectedIndex(0);			  
        // The listener is added only after the initial selection, so that selection does not reach
        // stateChanged.
        theGalleryBean.addChangeListener(this);			

		// Setup the layout            
        this.getContentPane().setLayout(new BorderLayout());
        
		// add the Gallery Bean
        this.getContentPane().add(theGalleryBean, BorderLayout.CENTER);
	}
	
/**
 * Each selection change rewrites the chart's fill type, texture URL and texture display mode
 * together.
 */
public void stateChanged(ChangeEvent e) {

	// set chart's fill type to 'texture'
	m_perspective.setFillType(FillObj.FILL_TEXTURE);

	// pass selected texture name to chart's material
	m_perspective.setTextureURL(((LW_TextureGalleryBean)(e.getSource())).getSelectedItemCodeString());

	// set texture display mode
	m_perspective.setTextureDisplayMode(0);
}


/**
 * Return an approximate preferred size for the tool.
 * @return java.awt.Dimension Approximate preferred size of tool.
 */
public Dimension getPreferredSize() {
     // The frame's own border and title bar are not added, so the size is approximate.
     return theGalleryBean.getPreferredSize();
}
 
}
