package tdg.visual.jfc;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Dimension;

import tdg.PFJEditor;
import tdg.Perspective;

public class XLW_3DPresetTool extends JPanel implements ChangeListener {
	// Wraps a 3D preset bean

	protected Perspective m_perspective;

	public XLW_3DPresetTool(String title, PFJEditor editor) {
		m_perspective = editor.getTDGChart();

		theBean = new LW_3DPresetBean();
		theBean.addChangeListener(this);

		setLayout(new BorderLayout());
		add(theBean, BorderLayout.CENTER);
	}

	/**
	 * Applies the preset selected in the bean to the chart's 3D viewing angle.
	 */
	public void stateChanged(ChangeEvent ce) {

		// The cast assumes that only the bean registered in the constructor sends these events.
		LW_3DPresetBean source = (LW_3DPresetBean) ce.getSource();
		int index = source.getSelectedPresetIndex();
		m_perspective.setViewing3DAnglePreset(index);

	} // stateChanged( ChangeEvent )

	public Dimension getPreferredSize() {

		return theBean.getPreferredSize();

	}

	private LW_3DPresetBean theBean;

}
