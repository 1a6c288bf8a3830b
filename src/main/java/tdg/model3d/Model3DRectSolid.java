/*
 * Builds an axis-aligned box for the 3D chart from an origin and a size, with eight vertices and
 * six four-corner faces listed in a shared static table. Grid line methods take a face constant
 * that picks the coordinate fixed at value and a line constant that names the box face the segment
 * lies on. getMinZ scans the transformed vertices.
 */
package tdg.model3d;

import tdg.JChart_3D;
import tdg.draw.IdentObj;

public class Model3DRectSolid extends Model3DFlatFace
{
  public static final int FRONT  = 0;
  public static final int LEFT   = 1;
  public static final int TOP    = 2;
  public static final int BACK   = 3;
  public static final int RIGHT  = 4;
  public static final int BOTTOM = 5;

  protected int m_nPtsPerFace = 4;

  protected Point3d m_origin;
  protected Point3d m_size;

  public Model3DRectSolid(JChart_3D chart, IdentObj id, 
        Point3d origin, Point3d size, boolean[][] bGridStatus,
	boolean bAutoshading)
  {
    super(chart, id, 6, 8, bGridStatus, bAutoshading);
    m_origin = new Point3d(origin);
    m_size = new Point3d(size);
    // All instances share this static table, so its contents must not be changed per box.
    m_faces = m_myfaces;
    for(int i=0; i<m_nVertices; ++i)
      m_vertices[i] = new Point3d(origin);
    // vertices 0..3 lie at z + size.z, vertices 4..7 at z
    m_vertices[0].z += m_size.z;
    m_vertices[1].x += m_size.x;
    m_vertices[1].z += m_size.z;
    m_vertices[2].x += m_size.x;
    m_vertices[2].y += m_size.y;
    m_vertices[2].z += m_size.z;
    m_vertices[3].y += m_size.y;
    m_vertices[3].z += m_size.z;
    m_vertices[5].x += m_size.x;
    m_vertices[6].x += m_size.x;
    m_vertices[6].y += m_size.y;
    m_vertices[7].y += m_size.y;
  }

  public Model3DRectSolid(Model3DRectSolid solid)
  {
    this(solid.m_chart, solid.m_id, solid.m_origin,
	 solid.m_size, solid.m_bGridStatus, solid.m_bAutoshading);
    // m_distance is not a constructor input, so it is copied after the geometry is rebuilt.
    m_distance = solid.m_distance;
  }

  public void dump()
  {
    super.dump();
    System.out.println("Model3DRectSolid with id = " + m_id.toString());
    System.out.println("   m_origin.x = " + m_origin.x);
    System.out.println("   m_origin.y = " + m_origin.y);
    System.out.println("   m_origin.z = " + m_origin.z);
    System.out.println("   m_size.x\t  = " + m_size.x);
    System.out.println("   m_size.y\t  = " + m_size.y);
    System.out.println("   m_size.z\t  = " + m_size.z);
  }

  /**
   * x and z are midpoints but y stays at origin.y; origin (0,0,0) and size (2,3,4) give (1,0,2).
   */
  protected Point3d getCenter()
  {
    return new Point3d(m_origin.x + m_size.x/2, m_origin.y,
		       m_origin.z + m_size.z/2);
  }

  public int getNumPtsPerFace(int face)
  {
    return 4;
  }

  /**
   * FRONT fixes x, LEFT fixes y and TOP fixes z at value; line uses the same face constants for
   * the face holding the segment. Faces parallel to the cut return null, as does any face argument
   * other than FRONT, LEFT and TOP.
   */
  protected Point3d getGridLineEnd(int face, int line, double value)
  {
    switch(face)
    {
      case FRONT:
	switch(line)
	{
	  // On the FRONT face at z + size.z, with the numbers above and value 1, this end is (1,3,4)
	  // and the start is (1,0,4).
	  case 0:
	    return new Point3d(value, 
		 m_vertices[3].y, 
	    	 m_vertices[0].z);

	  case 1:
	    return null;

	  case 2:
	    return new Point3d(value,
		m_vertices[3].y,
		m_vertices[3].z);

	  case 3:
	    return new Point3d(value,
		m_vertices[3].y,
		m_vertices[4].z);

	  case 4:
	    return null;

	  case 5:
	    return new Point3d(value, m_vertices[0].y,
	    	m_vertices[0].z);

	  default:
	    return null;
	}

      case LEFT:
	switch(line)
	{
	  case 0:
	    return new Point3d(m_vertices[1].x,
		value, m_vertices[0].z);

	  case 1:
	    return new Point3d(m_vertices[0].x,
		value, m_vertices[0].z);

	  case 2:
	    return null;

	  case 3:
	    return new Point3d(m_vertices[1].x,
		value, m_vertices[4].z);

	  case 4:
	    return new Point3d(m_vertices[1].x,
		value, m_vertices[1].z);

	  case 5:
	    return null;

	  default:
	    return null;
	}

      case TOP:
	switch(line)
	{
	  case 0:
	    return null;

	  case 1:
	    return new Point3d(m_vertices[0].x,
			m_vertices[3].y, value);

	  case 2:
	    return new Point3d(m_vertices[2].x,
			m_vertices[3].y, value);

	  case 3:
	    return null;

	  case 4:
	    return new Point3d(m_vertices[1].x,
		m_vertices[3].y, value);

	  case 5:
	    return new Point3d(m_vertices[1].x,
		m_vertices[0].y, value);

	  default:
	    return null;
	}

      default:
	return null;
    }
  }

  /**
   * Gives the other end of each segment from getGridLineEnd under the same face and line rules, so
   * the two methods must be changed together.
   */
  protected Point3d getGridLineStart(int face, int line, double value)
  {
    switch(face)
    {
      case FRONT:
	switch(line)
	{
	  case 0:
	    return new Point3d(value,
		m_vertices[0].y,
		m_vertices[0].z);

	  case 1:
	    return null;

	  case 2:
	    return new Point3d(value,
		m_vertices[3].y,
		m_vertices[4].z);

	  case 3:
	    return new Point3d(value,
		m_vertices[0].y,
		m_vertices[4].z);

	  case 4:
	    return null;

	  case 5:
	    return new Point3d(value, m_vertices[0].y,
		m_vertices[4].z);

	  default:
	    return null;
	}

      case LEFT:
	switch(line)
	{
	  case 0:
	    return new Point3d(m_vertices[0].x,
		value, m_vertices[0].z);

	  case 1:
	    return new Point3d(m_vertices[0].x,
		value, m_vertices[4].z);

	  case 2:
	    return null;

	  case 3:
	    return new Point3d(m_vertices[0].x,
		value, m_vertices[4].z);

	  case 4:
	    return new Point3d(m_vertices[1].x,
		value, m_vertices[4].z);

	  case 5:
	    return null;

	  default:
	    return null;
	}

      case TOP:
	switch(line)
	{
	  case 0:
	    return null;

	  case 1:
	    return new Point3d(m_vertices[0].x,
			m_vertices[0].y, value);

	  case 2:
	    return new Point3d(m_vertices[0].x,
			m_vertices[3].y, value);

	  case 3:
	    return null;

	  case 4:
	    return new Point3d(m_vertices[1].x,
		m_vertices[0].y, value);

	  case 5:
	    return new Point3d(m_vertices[0].x,
			m_vertices[0].y, value);

	  default:
	    return null;
	}

      default:
	return null;
    }
  }

  // vertex indices of each face, in the order FRONT, LEFT, TOP, BACK, RIGHT, BOTTOM
  private static int[][] m_myfaces =
  {
    { 0, 1, 2, 3 },
    { 0, 3, 7, 4 },
    { 3, 2, 6, 7 },
    { 4, 7, 6, 5 },
    { 1, 5, 6, 2 },
    { 0, 4, 5, 1 }
  };

  /**
   * Returns the largest z among m_xVertices, read after transformVertices is called; the
   * -Double.MAX_VALUE start is replaced by any finite z.
   */
  public double getMinZ()
  {
    double z = -Double.MAX_VALUE;
    transformVertices();
    for(int i=0; i<m_nVertices; ++i)
      if(m_xVertices[i].z > z)
        z = m_xVertices[i].z;
    return z;
  }
}
