package tdg.visual.jfc;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventListener;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

/**
 * The 3D view widget: one tab per kind of transform (rotate, move, walls, axes, zoom, project,
 * pan), each with a minus and a plus button per axis. Pressing a button sends its transform event
 * with the step of that kind (negated for minus; zoom and projection send a factor) to the
 * listeners, and keeps sending it every delay interval while the button is held. Clear and Apply
 * send their own events.
 */
public class LW_3DViewBean extends JPanel
{
  public static final String[] CATEGORY_TITLE = {"Rotate", "Move", "Walls", "Axes", "Zoom", "Project", "Pan"};

  /** The events carry the transform value: a step (degrees, units) or a factor. */
  public static class TransformEvent extends EventObject
  {
    private final double m_value;

    public TransformEvent(Object source, double value)
    {
      super(source);
      m_value = value;
    }

    public int getTransformValueInt() { return (int) Math.round(m_value); }
    public double getTransformValueDbl() { return m_value; }
  }

  public interface RotateXListener extends EventListener
  {
    void XRotation(RotateXEvent e);
  }

  public static class RotateXEvent extends TransformEvent
  {
    public RotateXEvent(Object source, double value) { super(source, value); }
  }

  public void addRotateXListener(RotateXListener l) { m_listeners[0].addElement(l); }

  public interface RotateYListener extends EventListener
  {
    void YRotation(RotateYEvent e);
  }

  public static class RotateYEvent extends TransformEvent
  {
    public RotateYEvent(Object source, double value) { super(source, value); }
  }

  public void addRotateYListener(RotateYListener l) { m_listeners[1].addElement(l); }

  public interface RotateZListener extends EventListener
  {
    void ZRotation(RotateZEvent e);
  }

  public static class RotateZEvent extends TransformEvent
  {
    public RotateZEvent(Object source, double value) { super(source, value); }
  }

  public void addRotateZListener(RotateZListener l) { m_listeners[2].addElement(l); }

  public interface TranslateXListener extends EventListener
  {
    void XTranslation(TranslateXEvent e);
  }

  public static class TranslateXEvent extends TransformEvent
  {
    public TranslateXEvent(Object source, double value) { super(source, value); }
  }

  public void addTranslateXListener(TranslateXListener l) { m_listeners[3].addElement(l); }

  public interface TranslateYListener extends EventListener
  {
    void YTranslation(TranslateYEvent e);
  }

  public static class TranslateYEvent extends TransformEvent
  {
    public TranslateYEvent(Object source, double value) { super(source, value); }
  }

  public void addTranslateYListener(TranslateYListener l) { m_listeners[4].addElement(l); }

  public interface TranslateZListener extends EventListener
  {
    void ZTranslation(TranslateZEvent e);
  }

  public static class TranslateZEvent extends TransformEvent
  {
    public TranslateZEvent(Object source, double value) { super(source, value); }
  }

  public void addTranslateZListener(TranslateZListener l) { m_listeners[5].addElement(l); }

  public interface XWallThickChangeListener extends EventListener
  {
    void xWallThickChange(XWallThickChangeEvent e);
  }

  public static class XWallThickChangeEvent extends TransformEvent
  {
    public XWallThickChangeEvent(Object source, double value) { super(source, value); }
  }

  public void addXWallThickChangeListener(XWallThickChangeListener l) { m_listeners[6].addElement(l); }

  public interface YWallThickChangeListener extends EventListener
  {
    void yWallThickChange(YWallThickChangeEvent e);
  }

  public static class YWallThickChangeEvent extends TransformEvent
  {
    public YWallThickChangeEvent(Object source, double value) { super(source, value); }
  }

  public void addYWallThickChangeListener(YWallThickChangeListener l) { m_listeners[7].addElement(l); }

  public interface ZWallThickChangeListener extends EventListener
  {
    void zWallThickChange(ZWallThickChangeEvent e);
  }

  public static class ZWallThickChangeEvent extends TransformEvent
  {
    public ZWallThickChangeEvent(Object source, double value) { super(source, value); }
  }

  public void addZWallThickChangeListener(ZWallThickChangeListener l) { m_listeners[8].addElement(l); }

  public interface XAxisSizeChangeListener extends EventListener
  {
    void xAxisSizeChange(XAxisSizeChangeEvent e);
  }

  public static class XAxisSizeChangeEvent extends TransformEvent
  {
    public XAxisSizeChangeEvent(Object source, double value) { super(source, value); }
  }

  public void addXAxisSizeChangeListener(XAxisSizeChangeListener l) { m_listeners[9].addElement(l); }

  public interface YAxisSizeChangeListener extends EventListener
  {
    void yAxisSizeChange(YAxisSizeChangeEvent e);
  }

  public static class YAxisSizeChangeEvent extends TransformEvent
  {
    public YAxisSizeChangeEvent(Object source, double value) { super(source, value); }
  }

  public void addYAxisSizeChangeListener(YAxisSizeChangeListener l) { m_listeners[10].addElement(l); }

  public interface ZAxisSizeChangeListener extends EventListener
  {
    void zAxisSizeChange(ZAxisSizeChangeEvent e);
  }

  public static class ZAxisSizeChangeEvent extends TransformEvent
  {
    public ZAxisSizeChangeEvent(Object source, double value) { super(source, value); }
  }

  public void addZAxisSizeChangeListener(ZAxisSizeChangeListener l) { m_listeners[11].addElement(l); }

  public interface ScaleChangeListener extends EventListener
  {
    void scaleChange(ScaleChangeEvent e);
  }

  public static class ScaleChangeEvent extends TransformEvent
  {
    public ScaleChangeEvent(Object source, double value) { super(source, value); }
  }

  public void addScaleChangeListener(ScaleChangeListener l) { m_listeners[12].addElement(l); }

  public interface ProjectionChangeListener extends EventListener
  {
    void projectionChange(ProjectionChangeEvent e);
  }

  public static class ProjectionChangeEvent extends TransformEvent
  {
    public ProjectionChangeEvent(Object source, double value) { super(source, value); }
  }

  public void addProjectionChangeListener(ProjectionChangeListener l) { m_listeners[13].addElement(l); }

  public interface PanXListener extends EventListener
  {
    void panX(PanXEvent e);
  }

  public static class PanXEvent extends TransformEvent
  {
    public PanXEvent(Object source, double value) { super(source, value); }
  }

  public void addPanXListener(PanXListener l) { m_listeners[14].addElement(l); }

  public interface PanYListener extends EventListener
  {
    void panY(PanYEvent e);
  }

  public static class PanYEvent extends TransformEvent
  {
    public PanYEvent(Object source, double value) { super(source, value); }
  }

  public void addPanYListener(PanYListener l) { m_listeners[15].addElement(l); }

  public interface ClearButtonListener extends EventListener
  {
    void clearButtonPressed(ClearButtonEvent e);
  }

  public static class ClearButtonEvent extends EventObject
  {
    public ClearButtonEvent(Object source) { super(source); }
  }

  public void addClearButtonListener(ClearButtonListener l) { m_listeners[16].addElement(l); }

  public interface ApplyButtonListener extends EventListener
  {
    void applyButtonPressed(ApplyButtonEvent e);
  }

  public static class ApplyButtonEvent extends EventObject
  {
    public ApplyButtonEvent(Object source) { super(source); }
  }

  public void addApplyButtonListener(ApplyButtonListener l) { m_listeners[17].addElement(l); }

  /** The listeners of each event: transform kinds 0..15, then Clear (16) and Apply (17). */
  private final Vector[] m_listeners = new Vector[18];
  {
    for (int i = 0; i < m_listeners.length; i++)
      m_listeners[i] = new Vector();
  }
  private final JTabbedPane m_tabs = new JTabbedPane();
  private boolean[] m_transformTools = {true, true, true, true, true, true, true};
  private int m_delayInterval = 200;
  private int m_rotationStep = 5;
  private int m_translationStep = 5;
  private int m_wallThicknessStep = 5;
  private int m_cubeSizeStep = 5;
  private double m_zoomStep = 1.1;
  private double m_projectStep = 1.1;
  private int m_panStep = 5;

  public LW_3DViewBean()
  {
    setLayout(new BorderLayout());
    add(m_tabs, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout());
    JButton clear = new JButton("Clear");
    clear.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { fireButton(0); } });
    JButton apply = new JButton("Apply");
    apply.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { fireButton(1); } });
    buttons.add(clear);
    buttons.add(apply);
    add(buttons, BorderLayout.SOUTH);
    buildTabs();
  }

  /** Transform kinds 0..15 in the order of the tabs: 3 per tab for the first four, then zoom,
   * projection, and pan x, y. */
  private static final int[][] TAB_KINDS = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {9, 10, 11}, {12}, {13}, {14, 15}};
  private static final String[] AXIS = {"X", "Y", "Z"};

  private void buildTabs()
  {
    m_tabs.removeAll();
    for (int t = 0; t < CATEGORY_TITLE.length; t++)
    {
      if (t < m_transformTools.length && !m_transformTools[t])
        continue;
      int[] kinds = TAB_KINDS[t];
      JPanel p = new JPanel(new GridLayout(kinds.length, 3, 4, 4));
      for (int i = 0; i < kinds.length; i++)
      {
        p.add(new JLabel(kinds.length > 1 ? AXIS[i] : CATEGORY_TITLE[t], JLabel.CENTER));
        p.add(stepButton("-", kinds[i], false));
        p.add(stepButton("+", kinds[i], true));
      }
      m_tabs.addTab(CATEGORY_TITLE[t], p);
    }
  }

  private JButton stepButton(String text, final int kind, final boolean plus)
  {
    JButton b = new JButton(text);
    final Timer repeat = new Timer(m_delayInterval, new ActionListener()
    {
      public void actionPerformed(ActionEvent e) { fire(kind, stepValue(kind, plus)); }
    });
    b.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        fire(kind, stepValue(kind, plus));
        repeat.setDelay(m_delayInterval);
        repeat.setInitialDelay(m_delayInterval);
        repeat.start();
      }

      public void mouseReleased(MouseEvent e) { repeat.stop(); }
    });
    return b;
  }

  private double stepValue(int kind, boolean plus)
  {
    if (kind == 12) return plus ? m_zoomStep : 1.0 / m_zoomStep;
    if (kind == 13) return plus ? m_projectStep : 1.0 / m_projectStep;
    int step = kind < 3 ? m_rotationStep : kind < 6 ? m_translationStep : kind < 9 ? m_wallThicknessStep
      : kind < 12 ? m_cubeSizeStep : m_panStep;
    return plus ? step : -step;
  }

  private void fire(int kind, double value)
  {
    Object[] ls = m_listeners[kind].toArray();
    for (int i = 0; i < ls.length; i++)
    {
      Object l = ls[i];
      switch (kind)
      {
      case 0: if (l instanceof RotateXListener) ((RotateXListener) l).XRotation(new RotateXEvent(this, value)); break;
      case 1: if (l instanceof RotateYListener) ((RotateYListener) l).YRotation(new RotateYEvent(this, value)); break;
      case 2: if (l instanceof RotateZListener) ((RotateZListener) l).ZRotation(new RotateZEvent(this, value)); break;
      case 3: if (l instanceof TranslateXListener) ((TranslateXListener) l).XTranslation(new TranslateXEvent(this, value)); break;
      case 4: if (l instanceof TranslateYListener) ((TranslateYListener) l).YTranslation(new TranslateYEvent(this, value)); break;
      case 5: if (l instanceof TranslateZListener) ((TranslateZListener) l).ZTranslation(new TranslateZEvent(this, value)); break;
      case 6: if (l instanceof XWallThickChangeListener) ((XWallThickChangeListener) l).xWallThickChange(new XWallThickChangeEvent(this, value)); break;
      case 7: if (l instanceof YWallThickChangeListener) ((YWallThickChangeListener) l).yWallThickChange(new YWallThickChangeEvent(this, value)); break;
      case 8: if (l instanceof ZWallThickChangeListener) ((ZWallThickChangeListener) l).zWallThickChange(new ZWallThickChangeEvent(this, value)); break;
      case 9: if (l instanceof XAxisSizeChangeListener) ((XAxisSizeChangeListener) l).xAxisSizeChange(new XAxisSizeChangeEvent(this, value)); break;
      case 10: if (l instanceof YAxisSizeChangeListener) ((YAxisSizeChangeListener) l).yAxisSizeChange(new YAxisSizeChangeEvent(this, value)); break;
      case 11: if (l instanceof ZAxisSizeChangeListener) ((ZAxisSizeChangeListener) l).zAxisSizeChange(new ZAxisSizeChangeEvent(this, value)); break;
      case 12: if (l instanceof ScaleChangeListener) ((ScaleChangeListener) l).scaleChange(new ScaleChangeEvent(this, value)); break;
      case 13: if (l instanceof ProjectionChangeListener) ((ProjectionChangeListener) l).projectionChange(new ProjectionChangeEvent(this, value)); break;
      case 14: if (l instanceof PanXListener) ((PanXListener) l).panX(new PanXEvent(this, value)); break;
      case 15: if (l instanceof PanYListener) ((PanYListener) l).panY(new PanYEvent(this, value)); break;
      }
    }
  }

  private void fireButton(int which)
  {
    Object[] ls = m_listeners[16 + which].toArray();
    for (int i = 0; i < ls.length; i++)
    {
      Object l = ls[i];
      switch (which)
      {
      case 0: if (l instanceof ClearButtonListener) ((ClearButtonListener) l).clearButtonPressed(new ClearButtonEvent(this)); break;
      case 1: if (l instanceof ApplyButtonListener) ((ApplyButtonListener) l).applyButtonPressed(new ApplyButtonEvent(this)); break;
      }
    }
  }

  public int getSelectedTabIndex() { return m_tabs.getSelectedIndex(); }
  public void setSelectedTabIndex(int i) { if (i >= 0 && i < m_tabs.getTabCount()) m_tabs.setSelectedIndex(i); }
  public boolean[] getTransformTools() { return m_transformTools; }
  public void setTransformTools(boolean[] tools) { m_transformTools = tools; buildTabs(); }
  public int getDelayInterval() { return m_delayInterval; }
  public void setDelayInterval(int ms) { m_delayInterval = ms; }
  public int getRotationStep() { return m_rotationStep; }
  public void setRotationStep(int s) { m_rotationStep = s; }
  public int getTranslationStep() { return m_translationStep; }
  public void setTranslationStep(int s) { m_translationStep = s; }
  public int getWallThicknessStep() { return m_wallThicknessStep; }
  public void setWallThicknessStep(int s) { m_wallThicknessStep = s; }
  public int getCubeSizeStep() { return m_cubeSizeStep; }
  public void setCubeSizeStep(int s) { m_cubeSizeStep = s; }
  public double getZoomStep() { return m_zoomStep; }
  public void setZoomStep(double s) { m_zoomStep = s; }
  public double getProjectStep() { return m_projectStep; }
  public void setProjectStep(double s) { m_projectStep = s; }
  public int getPanStep() { return m_panStep; }
  public void setPanStep(int s) { m_panStep = s; }
}
