package tdg.visual.jfc;

import javax.swing.JInternalFrame;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Dimension;

import tdg.Perspective;

//file: LW_GraphTypeGalleryTool.java
public class LW_GraphTypeGalleryTool extends JInternalFrame implements ChangeListener
{

    /** Creates the graph-type gallery tool for the chart of the given editor pane */
    public LW_GraphTypeGalleryTool(String title, LW_ChartEditorPane parent){
        // Resizable and iconifiable, but not closable or maximizable.
        super(title, true,false,false,true);

        //  Keep the chart whose graph type the gallery selects.
        m_perspective = parent.getChart();
        theGalleryBean = new LW_GraphTypeGalleryBean();
        // Starts on the second tab, the Bar category.
        theGalleryBean.setSelectedIndex(1);
        theGalleryBean.addChangeListener(this);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(theGalleryBean, BorderLayout.CENTER);

    }

    /**
     * Every change in the gallery sets the chart's graph type.
     */
    public void stateChanged(ChangeEvent e){                                        //  Get the selected button, extract the button's button code, and pass that to the base graph.
        m_perspective.setGraphType(((LW_GraphTypeGalleryBean)e.getSource()).getSelectedItemCodeNumber());
    }

    public Dimension getPreferredSize()   {
        return theGalleryBean.getPreferredSize();
    }

    protected Perspective m_perspective = null;

    private LW_GraphTypeGalleryBean theGalleryBean;

}
