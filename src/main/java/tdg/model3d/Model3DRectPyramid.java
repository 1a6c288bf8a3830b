/*
 * Builds a five-vertex rectangular pyramid for the 3D chart, either upright with its base at
 * origin.y and apex at origin.y + size.y, or inverted with the base on top and the apex at
 * origin.y. The constructor places the vertices, attaches the shared static face table and then
 * calls calcGrids. Grid line queries return horizontal segments at a given height for the LEFT
 * face argument only, found by interpolating between base corners and the apex. Every other face
 * argument yields null.
 */
package tdg.model3d;

import tdg.JChart_3D;
import tdg.draw.IdentObj;

public class Model3DRectPyramid extends Model3DFlatFace
{
  public static final int FRONT  = 0;
  public static final int LEFT   = 1;
  public static final int BACK   = 2;
  public static final int RIGHT  = 3;
  public static final int BOTTOM = 4;

  public static final int MIN_POINTS = 3;
  public static final double BY_ANGLE_SCALE = 1.0;

  protected Point3d m_origin;
  protected Point3d m_size;
  /**
   * True puts the base at origin.y + size.y and the apex at origin.y; false puts the base at
   * origin.y with the apex above it.
   */
  protected boolean m_bInverted;

  public Model3DRectPyramid(JChart_3D chart, IdentObj id,
      Point3d origin, Point3d size, boolean[][] bGridStatus, 
      boolean bAutoshading, boolean bInverted)
  {
    super(chart, id, 5, 5, bGridStatus, bAutoshading);
    m_origin = new Point3d(origin);
    m_size = new Point3d(size);
    m_bInverted = bInverted;
    // Every instance points at the same static table, so writing into m_faces would change all
    // pyramids.
    m_faces = m_myfaces;
    for(int i=0; i<m_nVertices; ++i)
      m_vertices[i] = new Point3d(origin);
    // vertices 0..3 form the base, vertex 4 is the apex
    if(bInverted)
    {
      m_vertices[0].x += m_size.x;
      m_vertices[0].y += m_size.y;
      m_vertices[1].y += m_size.y;
      m_vertices[2].y += m_size.y;
      m_vertices[2].z += m_size.z;
      m_vertices[3].x += m_size.x;
      m_vertices[3].y += m_size.y;
      m_vertices[3].z += m_size.z;
      m_vertices[4].x += m_size.x/2;
      m_vertices[4].z += m_size.z/2;
    }
    else
    {
      // Upright layout with the same numbers: base (0,0,0), (2,0,0), (2,0,2), (0,0,2) and apex
      // (1,4,1).
      m_vertices[1].x += m_size.x;
      m_vertices[2].x += m_size.x;
      m_vertices[2].z += m_size.z;
      m_vertices[3].z += m_size.z;
      m_vertices[4].x += m_size.x/2;
      m_vertices[4].y += m_size.y;
      m_vertices[4].z += m_size.z/2;
    }
    calcGrids();
  }

  public Model3DRectPyramid(Model3DRectPyramid pyramid)
  {
    this(pyramid.m_chart, pyramid.m_id, pyramid.m_origin,
         pyramid.m_size, pyramid.m_bGridStatus,
         pyramid.m_bAutoshading, pyramid.m_bInverted);
  }

  public void dump()
  {
    super.dump();
    System.out.println("Model3DRectPyramid with id = " + m_id.toString());
    System.out.println("   m_origin.x = " + m_origin.x);
    System.out.println("   m_origin.y = " + m_origin.y);
    System.out.println("   m_origin.z = " + m_origin.z);
    System.out.println("   m_size.x\t  = " + m_size.x);
    System.out.println("   m_size.y\t  = " + m_size.y);
    System.out.println("   m_size.z\t  = " + m_size.z);
  }

  /**
   * Midpoint of the box spanned by origin and size; origin (0,0,0) and size (2,4,2) give (1,2,1).
   */
  protected Point3d getCenter()
  {
    return new Point3d(m_origin.x + m_size.x/2, m_origin.y + m_size.y/2,
		       m_origin.z + m_size.z/2);
  }

  public Point3d getGridLineEnd(int face, int line, double value)
  {
    double left_x = m_vertices[0].x;
    double right_x = m_vertices[4].x;
    double right_x2 = m_vertices[1].x;
    double front_y = m_vertices[0].y;
    double back_y = m_vertices[4].y;
    double front_z = m_vertices[0].z;
    double back_z = m_vertices[4].z;
    double back_z2 = m_vertices[3].z;
    
    double top = 0.0;

    double p;

    switch(face)
    {
      // p is 0 at the base and 1 at the apex; when size.y is 0 the divisor is zero, so p becomes
      // infinite or NaN instead of throwing.
      case LEFT:
        // fraction of the height between the base and the apex
        p = (value-front_y) / (back_y-front_y);
        switch(line)
        {
          case 0:
            return new Point3d(left_x + (right_x2-left_x)*(1.0-p/2), value,
                               front_z + (back_z2-front_z)*(1.0-p/2));

          case 1:
            return new Point3d(left_x + (right_x2-left_x)*p/2, value,
                               front_z + (back_z2-front_z)*(1.0-p/2));

          case 2:
            return new Point3d(left_x + (right_x2-left_x)*(1.0-p/2), value,
                               front_z + (back_z2-front_z)*p/2);

          case 3:
            return new Point3d(left_x + (right_x2-left_x)*(1.0-p/2), value,
                               front_z + (back_z2-front_z)*(1.0-p/2));

          case 4:
            return null;

          default:
            return null;
        }

      default:
        return null;
    }
  }

  /**
   * Uses the same p as getGridLineEnd, so each line starts on the edge from the other corner of
   * its side to the apex.
   */
  protected Point3d getGridLineStart(int face, int line, double value)
  {
    double left_x = m_vertices[0].x;
    double right_x = m_vertices[1].x;
    double front_y = m_vertices[0].y;
    double back_y = m_vertices[4].y;
    double front_z = m_vertices[0].z;
    double back_z = m_vertices[3].z;

    double p;

    switch(face)
    {
      case LEFT:
        // fraction of the height between the base and the apex
        p = (value-front_y) / (back_y-front_y);
        switch(line)
        {
          case 0:
            return new Point3d(left_x + (right_x-left_x)*p/2, value,
                               front_z + (back_z-front_z)*(1.0-p/2));

          case 1:
            return new Point3d(left_x + (right_x-left_x)*p/2, value,
                               front_z + (back_z-front_z)*p/2);

          case 2:
            return new Point3d(left_x + (right_x-left_x)*p/2, value,
                               front_z + (back_z-front_z)*p/2);

          case 3:
            return new Point3d(left_x + (right_x-left_x)*(1.0-p/2), value,
                               front_z + (back_z-front_z)*p/2);

          case 4:
            return null;

          default:
            return null;
        }

      default:
        return null;
    }
  }

  /**
   * Matches the row lengths in m_myfaces; any face number other than BOTTOM gets 3.
   */
  public int getNumPtsPerFace(int face)
  {
    if(face==BOTTOM)
      return 4;
    return 3;
  }

  // vertex indices of each face: four sides meeting at the apex, then the base
  private static int[][] m_myfaces =
  {
    { 3, 2, 4 },
    { 0, 3, 4 },
    { 1, 0, 4 },
    { 2, 1, 4 },
    { 0, 1, 2, 3 }
  };
}
