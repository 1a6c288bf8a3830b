/*
 * Hosts an LW_3DViewBean control panel in an internal frame and turns each of its events into a
 * change to the chart's Perspective. The constructor registers this one object for every listener
 * interface the class implements. Each transform handler follows the same order: check that the
 * graph is a 3D type, switch the perspective into a temporary drawing mode, apply the change, then
 * draw a wireframe preview on the JChart_3D. The manual-redraw and tooltip settings found at
 * construction are kept in two fields and put back when Clear or Apply is pressed. Apply also
 * commits the previewed view so the chart recalculates.
 */
package tdg.visual.jfc;

import javax.swing.JInternalFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;

import tdg.JChart_3D;
import tdg.Perspective;
import tdg.event.TDGEventManager;

public class LW_3DViewTool extends JInternalFrame
                            implements  LW_3DViewBean.RotateXListener,
                                        LW_3DViewBean.RotateYListener,
                                        LW_3DViewBean.RotateZListener,
                                        LW_3DViewBean.TranslateXListener,
                                        LW_3DViewBean.TranslateYListener,
                                        LW_3DViewBean.TranslateZListener,
                                        LW_3DViewBean.XWallThickChangeListener,
                                        LW_3DViewBean.YWallThickChangeListener,
                                        LW_3DViewBean.ZWallThickChangeListener,
                                        LW_3DViewBean.XAxisSizeChangeListener,
                                        LW_3DViewBean.YAxisSizeChangeListener,
                                        LW_3DViewBean.ZAxisSizeChangeListener,
                                        LW_3DViewBean.ScaleChangeListener,
                                        LW_3DViewBean.ProjectionChangeListener,
                                        LW_3DViewBean.PanXListener,
                                        LW_3DViewBean.PanYListener,
                                        LW_3DViewBean.ClearButtonListener,
                                        LW_3DViewBean.ApplyButtonListener {

    /**
     * The chart being edited, taken from the parent editor pane; every handler reads and changes
     * it directly.
     */
    protected Perspective m_perspective;
    private LW_3DViewBean m_theBean;
    /**
     * Captured once in the constructor, before any handler calls setTemporaryDrawMode, so Clear
     * and Apply restore the user's settings rather than the temporary ones.
     */
    private boolean m_bSaveTooltipState;
    private boolean m_bSaveManualRedraw;
    /**
     * Exclusive upper limits for cube axis size and wall thickness; a step that would reach or
     * pass them, or bring the value to zero or below, is dropped.
     */
    private  static final int CUBESIZE_MAX = 100;
    private  static final int WALLTHICK_MAX = 100;

    public LW_3DViewTool(String title, LW_ChartEditorPane parent) {
        // The arguments are title, resizable, closable, maximizable and iconifiable, so the frame
        // can be resized and iconified but not closed or maximized from its title bar.
        super(title, true, false, false, true);

        m_perspective = parent.getChart();

        // Saved before anything else touches the perspective; the chart is dereferenced here, so a
        // parent with no chart fails at construction.
        m_bSaveManualRedraw = m_perspective.getManualRedraw();
        m_bSaveTooltipState = m_perspective.getToolTipDisplay();

        m_theBean = new LW_3DViewBean();
        // Starts the bean on its first tab.
        m_theBean.setSelectedTabIndex(0);

        // One object is registered for every event type, each handled by its own method below.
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

        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(m_theBean,BorderLayout.CENTER);
    }

    /**
     * Sizes the frame from the bean it wraps rather than from the frame's own layout.
     */
    public Dimension getPreferredSize() {
        return m_theBean.getPreferredSize();
    }

    /**
     * Every handler ignores events while the graph is not a 3D type, leaving the perspective
     * untouched. Rotations pass false to drawWireframe, so the view parameters are not refreshed
     * before drawing; all other handlers pass true.
     */
    public void XRotation(LW_3DViewBean.RotateXEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            // Manual redraw is switched on and tooltips off before the change, so the chart does
            // not repaint fully while the wireframe preview is shown.
            setTemporaryDrawMode();
            m_perspective.rotateCubeX(e.getTransformValueInt());
            drawWireframe(false);
        }
    }

    public void YRotation(LW_3DViewBean.RotateYEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            setTemporaryDrawMode();
            m_perspective.rotateCubeY(e.getTransformValueInt());
            drawWireframe(false);
        }
    }

    public void ZRotation(LW_3DViewBean.RotateZEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            setTemporaryDrawMode();
            m_perspective.rotateCubeZ(e.getTransformValueInt());
            drawWireframe(false);
        }
    }

    /**
     * The step is applied along one axis only, with zero for the other two.
     */
    public void XTranslation(LW_3DViewBean.TranslateXEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            setTemporaryDrawMode();
            m_perspective.translateCube(e.getTransformValueInt(), 0, 0);
            drawWireframe(true);
        }
    }

    public void YTranslation(LW_3DViewBean.TranslateYEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            setTemporaryDrawMode();
            m_perspective.translateCube(0, e.getTransformValueInt(), 0);
            drawWireframe(true);
        }
    }

    public void ZTranslation(LW_3DViewBean.TranslateZEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            setTemporaryDrawMode();
            m_perspective.translateCube(0, 0, e.getTransformValueInt());
            drawWireframe(true);
        }
    }

    /**
     * The new thickness is the event's step added to the current value. For example, a current
     * thickness of 98 with a step of 5 gives 103, which is not below WALLTHICK_MAX, so nothing
     * changes and the draw mode is left alone. A step of -3 from 2 gives -1 and is dropped the
     * same way.
     */
    public void xWallThickChange(LW_3DViewBean.XWallThickChangeEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            double newval = m_perspective.getCubeWallThickX() + e.getTransformValueInt();

            if (newval > 0 && newval < WALLTHICK_MAX) {
                setTemporaryDrawMode();
                m_perspective.setCubeWallThickX(newval);
                drawWireframe(true);
            }
        }
    }

    public void yWallThickChange(LW_3DViewBean.YWallThickChangeEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            double newval = m_perspective.getCubeWallThickY() + e.getTransformValueInt();

            if (newval > 0 && newval < WALLTHICK_MAX) {
                setTemporaryDrawMode();
                m_perspective.setCubeWallThickY(newval);
                drawWireframe(true);
            }
        }
    }

    public void zWallThickChange(LW_3DViewBean.ZWallThickChangeEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            double newval = m_perspective.getCubeWallThickZ() + e.getTransformValueInt();

            if (newval > 0 && newval < WALLTHICK_MAX) {
                setTemporaryDrawMode();
                m_perspective.setCubeWallThickZ(newval);
                drawWireframe(true);
            }
        }
    }

    /**
     * The axis sizes use the same check against CUBESIZE_MAX. The new size must stay strictly
     * between 0 and 100, so a step that would reach either end leaves the size as it was.
     */
    public void xAxisSizeChange(LW_3DViewBean.XAxisSizeChangeEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            double newval = m_perspective.getCubeSizeX() + e.getTransformValueInt();

            if (newval > 0 && newval < CUBESIZE_MAX) {
                setTemporaryDrawMode();
                m_perspective.setCubeSizeX(newval);
                drawWireframe(true);
            }
        }
    }

    public void yAxisSizeChange(LW_3DViewBean.YAxisSizeChangeEvent e) {
        if ((m_perspective != null) && m_perspective.getJGraphType().is3DType()) {
            double newval = m_perspective.getCubeSizeY() + e.getTransformValueInt();

            if (newval > 0 && newval < CUBESIZE_MAX) {
                setTemporaryDrawMode();
                m_perspective.setCubeSizeY(newval);
                drawWireframe(true);
            }
        }
    }

    public void zAxisSizeChange(LW_3DViewBean.ZAxisSizeChangeEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            double newval = m_perspective.getCubeSizeZ() + e.getTransformValueInt();

            if (newval > 0 && newval < CUBESIZE_MAX) {
                setTemporaryDrawMode();
                m_perspective.setCubeSizeZ(newval);
                drawWireframe(true);
            }
        }
    }

    /**
     * Scale and projection take a double from the event and pass it to the perspective unchanged,
     * with no bounds check here.
     */
    public void scaleChange(LW_3DViewBean.ScaleChangeEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            setTemporaryDrawMode();
            m_perspective.scaleCube(e.getTransformValueDbl());
            drawWireframe(true);
        }
    }

    public void projectionChange(LW_3DViewBean.ProjectionChangeEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            setTemporaryDrawMode();
            m_perspective.focusCube(e.getTransformValueDbl());
            drawWireframe(true);
        }
    }

    /**
     * Pan adds the step to the current offset with no limit, so repeated steps can move it any
     * distance in either direction.
     */
    public void panX(LW_3DViewBean.PanXEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            double newval = m_perspective.getCubePanX() + e.getTransformValueInt();
            setTemporaryDrawMode();
            m_perspective.setCubePanX(newval);
            drawWireframe(true);
        }
    }

    public void panY(LW_3DViewBean.PanYEvent e) {
        if (m_perspective != null && m_perspective.getJGraphType().is3DType()) {
            double newval = m_perspective.getCubePanY() + e.getTransformValueInt();
            setTemporaryDrawMode();
            m_perspective.setCubePanY(newval);
            drawWireframe(true);
        }
    }

    /**
     * Removes the preview and restores the saved settings; unlike the transform handlers, it runs
     * whatever the graph type.
     */
    public void clearButtonPressed(LW_3DViewBean.ClearButtonEvent e) {
        clearWireFrame();
        m_perspective.setToolTipDisplay(m_bSaveTooltipState);
        m_perspective.setManualRedraw(m_bSaveManualRedraw);
    }

    /**
     * Removes the preview and restores the settings as Clear does, then commits the new view.
     */
    public void applyButtonPressed(LW_3DViewBean.ApplyButtonEvent e) {
        clearWireFrame(); 
        m_perspective.setToolTipDisplay(m_bSaveTooltipState); 
        m_perspective.setManualRedraw(m_bSaveManualRedraw);
        // The preset index is set to -1, and the same value is sent to perspective listeners with
        // event code 3961, so they see the preset change.
        m_perspective.setViewing3DAnglePreset(-1);
        TDGEventManager.notifyPerspectiveListener(m_perspective, 3961, new Integer(-1));
        // Parameters are rebuilt from the transform matrix the handlers changed. needRecalc comes
        // last so the recalculation sees the updated parameters.
        m_perspective.updateParamsFromMatrix();
        m_perspective.needRecalc();
    }

    /**
     * Only a JChart_3D graph has a wireframe to clear; any other graph object is left alone.
     */
    protected void clearWireFrame() {
        Object graph = m_perspective.getGraphObject();
        if (graph instanceof JChart_3D)
            ((JChart_3D)graph).clearWireframe();
    }

    /**
     * Both settings are overwritten on every transform step; the originals survive only in the
     * fields saved by the constructor.
     */
    protected void setTemporaryDrawMode() {
        m_perspective.setManualRedraw(true);
        m_perspective.setToolTipDisplay(false);
    }

    /**
     * When up is true, the chart's view parameters are updated before the wireframe is drawn. The
     * graph object is cast to JChart_3D without a type check, and every caller in this class
     * reaches here only after its is3DType check.
     */
    protected void drawWireframe(boolean up) {
        JChart_3D c = (JChart_3D)m_perspective.getGraphObject();
        if (up)
            c.updateViewParams();
        c.drawWireframe();
    }
}
