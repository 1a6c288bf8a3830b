/*
 * Panel that paints a FillGradientObj over its whole area, with setters to swap the gradient or
 * change its direction.
 */
package tdg.visual.jfc;

import javax.swing.JPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import tdg.draw.FillGradientObj;

class LW_GradientPreviewPanel
    extends JPanel
{
    /**
     * setGradient must be called before the panel paints or before setDirection is called.
     */
    FillGradientObj m_fillGradient = null;

    public LW_GradientPreviewPanel()
    {
    }

    public void paintComponent(Graphics g)
    {
        // fill the whole panel with the gradient
	Dimension d = this.getSize();
	// Fills from the origin to the current size, so the preview follows resizing.
	m_fillGradient.fillSfxRect(g, null, 0, 0, d.width, d.height);    
    }


    /////////////////////////////////////////////////////////////////
    // public interface 

    public void setDirection(int nDirection)
    {
    	// set direction
    	m_fillGradient.setDirection(nDirection);
    }
    
    
    public void setGradient(FillGradientObj fillGradient)
    {
    	// set the gradient
    	m_fillGradient = fillGradient;
	}
}
