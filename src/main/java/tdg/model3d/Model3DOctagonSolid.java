package tdg.model3d;

import tdg.JChart_3D;
import tdg.draw.IdentObj;

/**
 * Class representing an octagon shaped solid
 */
public class Model3DOctagonSolid extends Model3DFlatFace
{
    /**
     * Edge and vertex indices around the base. TOP and BOTTOM are face indices.
     */
    public static final int LEFT = 0;
    public static final int LEFT_FRONT = 1;
    public static final int FRONT = 2;
    public static final int RIGHT_FRONT = 3;
    public static final int RIGHT = 4;
    public static final int RIGHT_BACK = 5;
    public static final int BACK = 6;
    public static final int LEFT_BACK = 7;
    public static final int TOP = 8;
    public static final int BOTTOM = 9;
    public static final int MIN_POINTS = 3;
    public static final double BY_ANGLE_SCALE = 1.0;

    /** origin point of the solid */
    protected Point3d m_origin;

    /** size of the solid */
    protected Point3d m_size;

    /** Vertex index arrays for each face */
    private static int[][] m_myfaces = 
    {
            { LEFT, LEFT_FRONT, 9, 8 },
            { LEFT_FRONT, FRONT, 10, 9 },
            { FRONT, RIGHT_FRONT, 11, 10},
            { RIGHT_FRONT, RIGHT, 12, 11 },
            { RIGHT, RIGHT_BACK, 13, 12 },
            { RIGHT_BACK, BACK, 14, 13 },
            { BACK, LEFT_BACK, 15, 14 },
            { LEFT_BACK, LEFT, 8, 15 },
            { 8, 9, 10, 11, 12, 13, 14, 15 },	/* top face */
            { LEFT_BACK, BACK, RIGHT_BACK, RIGHT, RIGHT_FRONT, FRONT, LEFT_FRONT, LEFT } /* bottom face */
    };

/**
 * Constructor.
	 * 
         * @param chart the JChart_3D to use
         * @param id the data set (IdentObj) to use
         * @param origin the origin point
         * @param size the point3D size
         * @param gridStatus the status of the grids
         * @param autoshading auto shade otion
 */
	public Model3DOctagonSolid(JChart_3D chart, IdentObj id, Point3d origin, Point3d size, boolean[][] gridStatus, boolean autoshading)
	{
		// Builds 10 faces and 16 vertices: 8 on the base and 8 on the top.
		super(chart, id, 10, 16 , gridStatus, autoshading);
                // The factors are 1 - 1/√2 and 1/√2, and they cut the corners of the bounding box.
                // For a size x of 10 the corner cuts fall at x=2.93 and x=7.07.
                double smallSideX = size.x * .2928932;
                double smallSideZ = size.z * .2928932;
                double largeSideX = size.x * .7071068;
                double largeSideZ = size.z * .7071068;

                // Origin and size are copied, so later changes to the arguments do not move the
                // solid.
                m_origin = new Point3d(origin);
                m_size = new Point3d(size);

                m_faces = m_myfaces;

                // set base and top to origin
                for(int i = 0; i < m_nVertices; i++)
                {
                    m_vertices[i] = new Point3d(origin);

                    // Vertices 8 and up are raised by the height to form the top face.
                    if( i > 7)
                        m_vertices[i].y += m_size.y;
                }
                
                m_vertices[0].z += smallSideZ;
                m_vertices[1].z += largeSideZ;    
                m_vertices[2].x += smallSideX;
                m_vertices[2].z += m_size.z;
                m_vertices[3].x += largeSideX;
               m_vertices[3].z += m_size.z;
               m_vertices[4].x += m_size.x;
               m_vertices[4].z += largeSideZ;
               m_vertices[5].x += m_size.x;
               m_vertices[5].z += smallSideZ;
               m_vertices[6].x += largeSideX;
               m_vertices[7].x += smallSideX;
               
               // top face - same as base except for Y component
               m_vertices[8].z += smallSideZ;
               m_vertices[9].z += largeSideZ;    
               m_vertices[10].x += smallSideX;
               m_vertices[10].z += m_size.z;
               m_vertices[11].x += largeSideX;
               m_vertices[11].z += m_size.z;
               m_vertices[12].x += m_size.x;
               m_vertices[12].z += largeSideZ;
               m_vertices[13].x += m_size.x;
               m_vertices[13].z += smallSideZ;
               m_vertices[14].x += largeSideX;
               m_vertices[15].x += smallSideX;
	}

	/**
	 * Constructor
         * @param o the Model3DOctagonSolid to duplicate
	 */
	public Model3DOctagonSolid(Model3DOctagonSolid o)
	{
		// Rebuilds the geometry from the copied origin and size, then carries over m_distance,
		// which the constructor does not set.
		this(o.m_chart, o.m_id, o.m_origin, 
			     o.m_size, o.m_bGridStatus, o.m_bAutoshading);
                m_distance = o.m_distance;
	}

	/**
	 * Gets the octagon solid's center point
	 * @return the center point of the octagon solid
	 */
	protected Point3d getCenter()
	{
		return new Point3d(m_origin.x + m_size.x / 2.0, 
				   m_origin.y + m_size.y / 2.0, 
				   m_origin.z + m_size.z / 2.0);
	}
	
	/**
	 * Gets the end point of a grid line at the given face, edge,
	 * and y given distance along the y-axis.
	 * @param face the face
	 * @param edge the edge
	 * @param y the y value
         * @return the grid line end point
	 */
        @Override
	public Point3d getGridLineEnd(int face, int edge, double y) 
	{
            // Only face 1 has grid lines. Each end point is the base vertex after the edge's start
            // vertex.
            switch(face)
            {
                case 1:
                    switch(edge)
                    {
                        case LEFT:
                            return new Point3d(m_vertices[1].x, y, m_vertices[1].z);
                        case LEFT_FRONT:
                            return new Point3d(m_vertices[2].x, y, m_vertices[2].z);
                        case FRONT:
                            return new Point3d(m_vertices[3].x, y, m_vertices[3].z);
                        case RIGHT_FRONT:
                            return new Point3d(m_vertices[4].x, y, m_vertices[4].z);
                        case RIGHT:
                            return new Point3d(m_vertices[5].x, y, m_vertices[5].z);
                        case RIGHT_BACK:
                            return new Point3d(m_vertices[6].x, y, m_vertices[6].z);
                        case BACK:
                            return new Point3d(m_vertices[7].x, y, m_vertices[7].z);
                        case LEFT_BACK:
                            // LEFT_BACK ends at vertex 8, a top vertex, rather than wrapping to
                            // vertex 0. An edge outside 0 to 7 falls through to the default and
                            // returns null.
                            return new Point3d(m_vertices[8].x, y, m_vertices[8].z);
                    }
         
                default:
                    return null;    
            }
        }

	/**
	 * Gets the start point of a grid line at the given face, edge,
	 * and y given distance along the y-axis.
	 * @param face the face
	 * @param edge the edge
	 * @param y the y value
         * @return the grid line start point
	 */
        @Override
	public Point3d getGridLineStart(int face, int edge, double y)
	{
		// Edge n starts at base vertex n, with y taken from the argument.
		switch(face)
            {
                case 1:
                    switch(edge)
                    {
                        case LEFT:
                            return new Point3d(m_vertices[0].x, y, m_vertices[0].z);
                        case LEFT_FRONT:
                            return new Point3d(m_vertices[1].x, y, m_vertices[1].z);
                        case FRONT:
                            return new Point3d(m_vertices[2].x, y, m_vertices[2].z);
                        case RIGHT_FRONT:
                            return new Point3d(m_vertices[3].x, y, m_vertices[3].z);
                        case RIGHT:
                            return new Point3d(m_vertices[4].x, y, m_vertices[4].z);
                        case RIGHT_BACK:
                            return new Point3d(m_vertices[5].x, y, m_vertices[5].z);
                        case BACK:
                            return new Point3d(m_vertices[6].x, y, m_vertices[6].z);
                        case LEFT_BACK:
                            return new Point3d(m_vertices[7].x, y, m_vertices[7].z);
                    }
         
                default:
                    return null;    
            }
        }

    /**
     * Override to return the correct number of points in the face
     * @param face the face
     * @return the number of points on the given face
     */
    @Override
    public int getNumPtsPerFace(int face)
    {
        // The top and bottom faces use all 8 vertices, and the sides are quads.
        if( face == TOP || face == BOTTOM)
            return 8;
        else 
            return 4;
    }
}
