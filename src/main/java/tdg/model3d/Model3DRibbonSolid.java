/*
 * Builds a ten-vertex, seven-face solid for the 3D chart directly from caller-supplied points. In
 * this class origin and size feed only getCenter, dump and the copy constructor. The static face
 * table has two five-point side faces and five four-point faces, and no grid line endpoints are
 * produced.
 */
package tdg.model3d;

import tdg.JChart_3D;
import tdg.draw.IdentObj;

public class Model3DRibbonSolid extends Model3DFlatFace
{  
  public static final int FRONT  = 0;
  public static final int LEFT   = 1;
  public static final int TOP    = 2;   
  public static final int BACK   = 3;
  public static final int RIGHT  = 4;
  public static final int BOTTOM = 5;
  public static final int BEVEL = 6;


  protected Point3d m_origin;
  protected Point3d m_size;
  protected Point3d m_points[];
  
  public Model3DRibbonSolid(JChart_3D chart, IdentObj id,
			   Point3d origin, Point3d size, Point3d points[],
			    boolean bGridStatus[][],
			   boolean bAutoshading)
  {
    super(chart, id, 7, 10, bGridStatus, bAutoshading);
    m_origin = new Point3d(origin);
    m_size = new Point3d(size);
    // Keeps the caller's array reference, so a copy shares the same array; it must hold at least
    // m_nVertices points or the loop below throws ArrayIndexOutOfBoundsException.
    m_points= points;
    m_faces = m_myfaces;

    for(int i=0; i<m_nVertices; ++i)
      m_vertices[i] = new Point3d(m_points[i]);
  }

  public Model3DRibbonSolid(Model3DRibbonSolid solid)
  {
    this(solid.m_chart, solid.m_id, solid.m_origin,
	 solid.m_size, solid.m_points, solid.m_bGridStatus, 
	 solid.m_bAutoshading);
    m_distance = solid.m_distance;

  }

  public void dump()
  {
    super.dump();
    System.out.println("Model3DRibbonSolid with id = " + m_id.toString());
    System.out.println("   m_origin.x = " + m_origin.x);
    System.out.println("   m_origin.y = " + m_origin.y);
    System.out.println("   m_origin.z = " + m_origin.z);
    System.out.println("   m_size.x\t  = " + m_size.x);
    System.out.println("   m_size.y\t  = " + m_size.y);
    System.out.println("   m_size.z\t  = " + m_size.z);
  }

  /**
   * Midpoints in x and z, with y left at origin.y.
   */
  protected Point3d getCenter()
  {
    return new Point3d(m_origin.x + m_size.x/2, m_origin.y,
			m_origin.z + m_size.z/2);
    
  }

  /**
   * Matches the five-entry LEFT and RIGHT rows of m_myfaces.
   */
  public int getNumPtsPerFace(int face)
  {
    if (face==LEFT || face==RIGHT)
   	  return 5;
    else
      return 4;
  }

  
  /**
   * Null for every face and line, so this solid provides no grid lines.
   */
  protected Point3d getGridLineEnd(int face, int line, double value)
  {
    return null;
  }
  
  protected Point3d getGridLineStart(int face, int line, double value)
  {
    return null;
  }

  // vertex indices of each face, in the order FRONT, LEFT, TOP, BACK, RIGHT, BOTTOM, BEVEL
  private static int m_myfaces[][] =
  {
    { 0, 1, 3, 2 },
    { 0, 2, 8, 6, 4 },
    { 2, 3, 9, 8 },
    { 6, 8, 9, 7 },
    { 1, 5, 7, 9, 3 },
    { 0, 4, 5, 1 },
    { 4, 6, 7, 5 }
  };
}
