/*
 * Wraps a graph-type gallery in a panel and copies each selection the gallery reports into the
 * chart as its graph type. The panel uses the gallery's preferred size as its own.
 */
package tdg.visual.jfc;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.util.EventObject;

import tdg.PFJEditor;
import tdg.Perspective;

public class XLW_GraphTypeGalleryTool extends JPanel
	implements ChangeListener
{
	private LW_GraphTypeGalleryBean theGalleryBean;
	protected Perspective m_perspective;

	public XLW_GraphTypeGalleryTool( String panelName, PFJEditor tdgEditor)
	{
		super();
		m_perspective = tdgEditor.getTDGChart();

		theGalleryBean = new LW_GraphTypeGalleryBean ();
		// Item 1 is selected before the listener is registered, so this initial selection is not
		// passed to the chart.
		theGalleryBean.setSelectedIndex( 1);
		theGalleryBean.addChangeListener(this);
		this.setLayout ( new BorderLayout ());
		this.add ( theGalleryBean, BorderLayout.CENTER);
	}

	public void stateChanged ( ChangeEvent event)
	{
		// The cast assumes the event comes from the gallery bean. The bean's selected code number
		// becomes the chart's graph type.
		Object obj = ((EventObject) event).getSource();
		m_perspective.setGraphType(
			((LW_GraphTypeGalleryBean) obj).getSelectedItemCodeNumber());
	}

	public Dimension getPreferredSize () 
	{
		return theGalleryBean.getPreferredSize();
	}

}
