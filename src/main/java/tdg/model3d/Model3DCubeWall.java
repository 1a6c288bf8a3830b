package tdg.model3d;

import java.awt.Point;
import java.awt.Polygon;

import tdg.JChart_3D;
import tdg.draw.IdentObj;

/**
 * One wall of the 3D cube (floor, left wall, right wall): a box from the corner low to the
 * corner high. A wall that the viewer sees from inside the cube stands behind the risers and is
 * drawn before them (preDisplay); otherwise it is drawn after them (postDisplay).
 */
public class Model3DCubeWall extends Model3DRectSolid
{
  protected boolean m_bDisplay = true;
  protected int m_innerFace = TOP;
  protected boolean m_bDrawnBefore;

  public Model3DCubeWall(JChart_3D chart, IdentObj id, Point3d low, Point3d high,
                         boolean[][] bGridStatus, boolean bAutoshading)
  {
    super(chart, id, low, high.minus(low), bGridStatus, bAutoshading);
  }

  /**
   * @param bDisplay whether the wall is shown at all
   * @param innerFace the face of the wall that looks into the cube
   */
  public void calcDisplayWhen(boolean bDisplay, int innerFace)
  {
    m_bDisplay = bDisplay;
    m_innerFace = innerFace;
  }

  public void preDisplay()
  {
    m_bIsTransformed = false;
    m_bDrawnBefore = false;
    if (!m_bDisplay)
      return;
    transformVertices();
    if (visibility(m_innerFace) > 0.0)
    {
      m_bDrawnBefore = true;
      display();
    }
  }

  /** The projections of all the wall's corners (its bounds on the screen). */
  public Polygon getProjectedVertices()
  {
    transformVertices();
    Polygon p = new Polygon();
    for (int i = 0; i < m_nVertices; i++)
    {
      Point pt = m_chart.projectPoint3d(m_xVertices[i]);
      p.addPoint(pt.x, pt.y);
    }
    return p;
  }

  public void postDisplay()
  {
    if (m_bDisplay && !m_bDrawnBefore)
      display();
  }
}
