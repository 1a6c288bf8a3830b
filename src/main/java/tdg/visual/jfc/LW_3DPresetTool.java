package tdg.visual.jfc;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JInternalFrame;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import tdg.Perspective;

/** The chart editor's 3D preset tool: applies the picked preset to the chart's 3D view. */
public class LW_3DPresetTool extends JInternalFrame implements ChangeListener
{
  protected Perspective m_perspective;
  private final LW_3DPresetBean m_theBean;

  public LW_3DPresetTool(String title, LW_ChartEditorPane parent)
  {
    super(title, true, false, false, true);
    m_perspective = parent.getChart();
    m_theBean = new LW_3DPresetBean();
    m_theBean.addChangeListener(this);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(m_theBean, BorderLayout.CENTER);
  }

  public void stateChanged(ChangeEvent ce)
  {
    int index = m_theBean.getSelectedPresetIndex();
    if (m_perspective != null && m_perspective.getJGraphType().is3DType())
      m_perspective.setViewing3DAnglePreset(index);
  }

  public Dimension getPreferredSize()
  {
    return m_theBean.getPreferredSize();
  }
}
