/*
 * Lets the user adjust a chart's 3D perspective through an LW_3DViewBean whose events this panel
 * handles. Each transform handler, when a 3D graph type is set, switches the perspective into a
 * temporary mode with manual redraw on and tooltips off, applies the change, and draws only a
 * wireframe preview. The Clear and Apply buttons, or an attached OK button, erase the wireframe
 * and restore the redraw and tooltip flags saved at construction. Apply also resets the angle
 * preset, notifies listeners and makes the perspective recalculate from its updated matrix.
 */
package tdg.visual.jfc;

import javax.swing.JButton;
import javax.swing.JPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tdg.JChart_3D;
import tdg.PFJEditor;
import tdg.Perspective;
import tdg.event.TDGEventManager;


/** Panel implementing a 3D view UI.  This contains a LW_3DViewBean
  * and defines actions for the various 3D view UI events (for visual
  * adjustment of 3D perspective parameters).
  */
public class XLW_3DViewTool extends JPanel
   implements LW_3DViewBean.RotateXListener, LW_3DViewBean.RotateYListener,
   		LW_3DViewBean.RotateZListener, LW_3DViewBean.TranslateXListener,
		LW_3DViewBean.TranslateYListener, LW_3DViewBean.TranslateZListener,
		LW_3DViewBean.XWallThickChangeListener, LW_3DViewBean.YWallThickChangeListener,
		LW_3DViewBean.ZWallThickChangeListener, LW_3DViewBean.XAxisSizeChangeListener,
		LW_3DViewBean.YAxisSizeChangeListener, LW_3DViewBean.ZAxisSizeChangeListener,
		LW_3DViewBean.ScaleChangeListener, LW_3DViewBean.ProjectionChangeListener,
		LW_3DViewBean.PanXListener, LW_3DViewBean.PanYListener,
		LW_3DViewBean.ClearButtonListener, LW_3DViewBean.ApplyButtonListener
{

	/**
	 * Shared by every handler; taken from the editor's chart once, in the constructor.
	 */
	protected Perspective m_perspective;
	private LW_3DViewBean m_theBean;
	/**
	 * Tooltip display as it was at construction; clear and apply restore it after
	 * setTemporaryDrawMode turned tooltips off.
	 */
	private boolean m_bSaveTooltipState;
	private boolean m_bSaveManualRedraw;


	/**
	 * Main constructor.
	 * @param title the tool title
	 * @param editor the editor whose chart perspective is adjusted
	 */
	public XLW_3DViewTool(String title, PFJEditor editor)
	{
		// The flags are read here, before any handler can call setTemporaryDrawMode, so a later
		// restore returns the chart to its state from before the tool existed.
		m_perspective = editor.getTDGChart();
		m_bSaveManualRedraw = m_perspective.getManualRedraw();
		m_bSaveTooltipState = m_perspective.getToolTipDisplay();

		m_theBean = new LW_3DViewBean();
		// Opens the bean on its first tab.
		m_theBean.setSelectedTabIndex(0);

		// Registers this panel for all 18 bean event kinds, one call per listener interface it
		// implements.
		m_theBean.addRotateXListener(this);
		m_theBean.addRotateYListener(this);
		m_theBean.addRotateZListener(this);
		m_theBean.addTranslateXListener(this);
		m_theBean.addTranslateYListener(this);
		m_theBean.addTranslateZListener(this);
		m_theBean.addXWallThickChangeListener(this);
		m_theBean.addYWallThickChangeListener(this);
		m_theBean.addZWallThickChangeListener(this);
		m_theBean.addXAxisSizeChangeListener(this);
		m_theBean.addYAxisSizeChangeListener(this);
		m_theBean.addZAxisSizeChangeListener(this);
		m_theBean.addScaleChangeListener(this);
		m_theBean.addProjectionChangeListener(this);
		m_theBean.addPanXListener(this);
		m_theBean.addPanYListener(this);
		m_theBean.addClearButtonListener(this);
		m_theBean.addApplyButtonListener(this);

		this.setLayout(new BorderLayout());
		this.add(m_theBean, BorderLayout.CENTER);
	}


	/**
	 * Hook up new OK button -- add an action to it (default button OK)
	 */
	public void setOKButton(JButton okButton)
	{
		// Routes the OK button through the apply path with a null event; applyButtonPressed never
		// reads its argument, so null is accepted.
		okButton.addActionListener(new ActionListener()
									{	public void actionPerformed(ActionEvent e)
										{	// can only apply if we're visible (shown)
											// A hidden tool has not been used, so applying its
											// perspective changes would be pointless.
											if (XLW_3DViewTool.this.isShowing())
												applyButtonPressed(null);
										}
									});
	}

	/**
	 * Return initial size when created
	 */
	public Dimension getPreferredSize()
	{
		// The panel's size is the bean's preferred size, since the bean fills the BorderLayout
		// center.
		return m_theBean.getPreferredSize();
	}

	/**
	 * Handle transformation events
	 */
	public void XRotation(LW_3DViewBean.RotateXEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	setTemporaryDrawMode();
			// Rotation handlers pass false, so the wireframe is drawn without calling
			// updateViewParams first; translation, size, scale, projection and pan handlers pass
			// true.
			m_perspective.rotateCubeX(event.getTransformValueInt());
			drawWireframe(false);
		}
	}

	public void YRotation(LW_3DViewBean.RotateYEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	setTemporaryDrawMode();
			m_perspective.rotateCubeY(event.getTransformValueInt());
			drawWireframe(false);
		}
	}
	public void ZRotation(LW_3DViewBean.RotateZEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	setTemporaryDrawMode();
			m_perspective.rotateCubeZ(event.getTransformValueInt());
			drawWireframe(false);
		}
	}
	public void XTranslation(LW_3DViewBean.TranslateXEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	setTemporaryDrawMode();
			// Moves the cube along one axis only; the other two offsets are zero.
			m_perspective.translateCube(event.getTransformValueInt(),0.,0.);
			drawWireframe(true);
		}
	}

	public void YTranslation(LW_3DViewBean.TranslateYEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	setTemporaryDrawMode();
			m_perspective.translateCube(0.,event.getTransformValueInt(),0.);
			drawWireframe(true);
		}
	}

	public void ZTranslation(LW_3DViewBean.TranslateZEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	setTemporaryDrawMode();
			m_perspective.translateCube(0.,0.,event.getTransformValueInt());
			drawWireframe(true);
		}
	}

	/**
	 * Both limits are exclusive upper bounds, and zero is rejected too.
	 */
	private static final int CUBESIZE_MAX = 100;
	private static final int WALLTHICK_MAX = 100;

	public void xWallThickChange (LW_3DViewBean.XWallThickChangeEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	double newWallThick =
				m_perspective.getCubeWallThickX() +
					event.getTransformValueInt();

			// A step is ignored when it would leave the range 0 to 100. For example, thickness 95
			// plus 10 gives 105, so nothing changes and nothing redraws. Thickness 3 plus -3 gives
			// 0, which is also rejected. Temporary draw mode is set only when the change is
			// accepted.
			if (newWallThick > 0.0 && newWallThick < WALLTHICK_MAX)
			{	setTemporaryDrawMode();
				m_perspective.setCubeWallThickX(newWallThick);
				drawWireframe(true);
			}
		}
	}

	public void yWallThickChange
		(LW_3DViewBean.YWallThickChangeEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	double newWallThick =
				m_perspective.getCubeWallThickY() +
					event.getTransformValueInt();

			if (newWallThick > 0.0 && newWallThick < WALLTHICK_MAX)
			{	setTemporaryDrawMode();
				m_perspective.setCubeWallThickY(newWallThick);
				drawWireframe(true);
			}
		}
	}
	public void zWallThickChange
		(LW_3DViewBean.ZWallThickChangeEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	double newWallThick =
				m_perspective.getCubeWallThickZ() +
				event.getTransformValueInt();

			if (newWallThick > 0.0 && newWallThick < WALLTHICK_MAX)
			{	setTemporaryDrawMode();
				m_perspective.setCubeWallThickZ(newWallThick);
				drawWireframe(true);
			}
		}
	}
	public void xAxisSizeChange
		(LW_3DViewBean.XAxisSizeChangeEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	double newSize = m_perspective.getCubeSizeX() + event.getTransformValueInt();

			// Same range rule as wall thickness. For example, size 40 plus -5 gives 35, which is
			// accepted and redrawn.
			if (newSize > 0.0 && newSize < CUBESIZE_MAX)
			{	setTemporaryDrawMode();
				m_perspective.setCubeSizeX(newSize);
				drawWireframe(true);
			}
		}
	}
	public void yAxisSizeChange
		(LW_3DViewBean.YAxisSizeChangeEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	double newSize = m_perspective.getCubeSizeY() + event.getTransformValueInt();

			if (newSize > 0.0 && newSize < CUBESIZE_MAX)
			{	setTemporaryDrawMode();
				m_perspective.setCubeSizeY(newSize);
				drawWireframe(true);
			}
	        }
	}
	public void zAxisSizeChange
		(LW_3DViewBean.ZAxisSizeChangeEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	double newSize = m_perspective.getCubeSizeZ() +
				event.getTransformValueInt();

			if (newSize > 0.0 && newSize < CUBESIZE_MAX)
			{	setTemporaryDrawMode();
				m_perspective.setCubeSizeZ(newSize);
				drawWireframe(true);
			}
	        }
	}
	public void scaleChange(LW_3DViewBean.ScaleChangeEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	setTemporaryDrawMode();
			// Scale and projection take the event's double value instead of the integer step used
			// by the other transforms.
			m_perspective.scaleCube(event.getTransformValueDbl());
			drawWireframe(true);
		}
	}
	public void projectionChange(LW_3DViewBean.ProjectionChangeEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	setTemporaryDrawMode();
			// The projection value is passed directly to focusCube; no range check is made here.
			m_perspective.focusCube(event.getTransformValueDbl());
			drawWireframe(true);
		}
	}
	/**
	 * Pan has no bounds check. For example, pan 10 with a step of -25 gives -15, which is stored
	 * as is.
	 */
	public void panX(LW_3DViewBean.PanXEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	double newPan =
				m_perspective.getCubePanX() +
					event.getTransformValueInt();
			setTemporaryDrawMode();
			m_perspective.setCubePanX(newPan);
			drawWireframe(true);
		}
	}
	public void panY(LW_3DViewBean.PanYEvent event)
	{	if ((m_perspective != null) && m_perspective.getJGraphType().is3DType())
		{	double newPan =
				m_perspective.getCubePanY() +
					event.getTransformValueInt();
			setTemporaryDrawMode();
			m_perspective.setCubePanY(newPan);
			drawWireframe(true);
		}
	}

	/**
	 * Clear removes the preview and restores the saved flags. Unlike apply, it does not reset the
	 * preset or call updateParamsFromMatrix or needRecalc.
	 */
	public void clearButtonPressed(LW_3DViewBean.ClearButtonEvent event)
	{
		clearWireFrame();
		m_perspective.setToolTipDisplay(m_bSaveTooltipState);
		m_perspective.setManualRedraw(m_bSaveManualRedraw);
	}

	public void applyButtonPressed(LW_3DViewBean.ApplyButtonEvent event)
	{	clearWireFrame();
		m_perspective.setToolTipDisplay(m_bSaveTooltipState);
		m_perspective.setManualRedraw(m_bSaveManualRedraw);
		// A preset of -1 marks the view as custom, since it was adjusted by hand rather than
		// picked from a preset.
		m_perspective.setViewing3DAnglePreset(-1);
		// Listeners receive code 3961 with the same -1 value just stored as the preset.
		TDGEventManager.notifyPerspectiveListener(m_perspective,
						3961,
						new Integer(-1));

		// update internal params in case they changed
		m_perspective.updateParamsFromMatrix();

		// tell the perspective to recalculate itself
		m_perspective.needRecalc();	// recalculate
	}

	/**
	 * Does nothing when the graph object is not a JChart_3D.
	 */
	protected void clearWireFrame()
	{
		Object graph = m_perspective.getGraphObject();
		if (graph instanceof JChart_3D)
			((JChart_3D) graph).clearWireframe();
	}

	/**
	 * Called by every transform handler before it changes the perspective, so that only the
	 * wireframe preview redraws while the user drags. It stays in effect until clear or apply
	 * restores the saved flags.
	 */
	protected void setTemporaryDrawMode()
	{	m_perspective.setManualRedraw(true);
		m_perspective.setToolTipDisplay(false);
	}

	/**
	 * Casts the graph object to JChart_3D without a type check; every caller reaches this only
	 * after its is3DType test has passed.
	 */
	protected void drawWireframe(boolean bUpdateParamsFromMatrix)
	{
		JChart_3D jgraph = (JChart_3D) m_perspective.getGraphObject();

		// refresh the view parameters first when size, pan or translation changed
		if (bUpdateParamsFromMatrix)
			jgraph.updateViewParams();

		jgraph.drawWireframe();
	}

}
