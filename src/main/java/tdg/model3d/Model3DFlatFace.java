package tdg.model3d;

import java.awt.Point;
import java.awt.Polygon;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import tdg.JChart_3D;
import tdg.draw.BlackBoxObj;
import tdg.draw.DetLine;
import tdg.draw.DetPolygon;
import tdg.draw.IdentObj;

/**
 * An abstract class representing a general structure for a 3-dimensional object
 * that can be displayed using flat faces. Flat faces are described in terms of 
 * vertices. Each face is described as a polygon of vertices.
 */
public abstract class Model3DFlatFace implements Serializable {
	// Constants representing x,y, and z coordinates.
	static public final int XX = 0;
	static public final int YY = 1;
	static public final int ZZ = 2;
	
	// Constant indicating the minimum number of points needed to define a face
	static public final int MIN_POINTS = 3;

	// Scale factor for using the angle between surface and light source to 
	// shade the surface
	static public final double BY_ANGLE_SCALE = 1.0;
	
	// Instance variables
	protected JChart_3D m_chart;		// Panel on which to display the primitive
	protected Point3d   m_viewer;		// Position of the observer

	protected IdentObj  m_id;			// Used to identify this instance 
	protected int       m_nVertices;	// The number of vertices
	protected Point3d[] m_vertices;		// The vertexes of the flat surfaces
	protected Point3d[] m_xVertices;	// Transformed vertices
	protected boolean   m_bIsTransformed;	
										// ...true if "xformation" has been done.
	protected int       m_nFaces;		// Number of single flat surface faces
	protected int[][]   m_faces;		// Each face is represented by galaxy 
										// of vertices (matrix of integers)
	protected double	m_distance;		// Distance from viewer (used for
										// optimized ordering of the objects
										// for drawing.
										
	// Grid line info
	protected Vector[][][] m_GridLines;	// Vector for each series of gridlines
										// and each face of a 3D object
	protected Point3d	m_boundMin;		// Origin min x,y(up),z (like floor)
	protected Point3d	m_boundMax;		// Finish max x,y(up),z (like ceiling)
	protected boolean[][] m_bGridStatus;// Flag indicating whether the particular
										// grid line axes (X,Y,Z) should be 
										// drawn. Uses minor/major as first
										// index and x,y,z as second index
	protected boolean	m_bWantGrids;	// Flag indicating whether any major
										// grids are wanted
	protected boolean	m_bAutoshading;	// Whether to autoshade or not
	private transient boolean m_bGridsTransformed;	// true once the stored
										// gridline points have been transformed

	protected Point3d[] m_ptsForNormal; // Temp points used for a normal calc
	protected int       m_nPointsFound; // How many points found 
	
	protected double	m_floorLevel;	// Level to use for the floor when calculating the
										// the perspective (not necesarily the most down
										// min guy)
	protected double	m_fLightSourceX,// Coordinates for light source to use for
						m_fLightSourceY,// color shading
						m_fLightSourceZ;
	/**
	 * Constructor: does initialization
	 * 
	 * @param	chart Chart object on which this object will be drawn
	 * @param	ID Object ID
	 * @param	numberOfFaces The number of polygonal faces that are used to 
	 *			display this primitive
	 * @param	numberOfVertices The total number of vertices available
	 * @param	bGridStatus Flag indicating whether to draw grid
	 *			axes or not: indexed by major/minor,x,y,z
	 * @param	bAutoShading Whether to auto shade objects or not
	 *	          
	 */
	protected Model3DFlatFace(JChart_3D 	chart, 
							  IdentObj    	ID, 
							  int 			numberOfFaces, 
							  int 			numberOfVertices,
							  boolean[][]	bGridStatus,
							  boolean		bAutoShading)
	{
		// Save the parameters
		m_chart     	 = chart;
		// chart must be non-null; the viewer position is fetched only once, here.
		m_viewer    	 = m_chart.getViewer();
		m_id        	 = ID;
		m_nVertices 	 = numberOfVertices;
		m_nFaces    	 = numberOfFaces;
		m_bIsTransformed = false;
		
		// Arrays
		m_vertices		 = new Point3d[m_nVertices];
		// Both arrays start with null entries. The subclass must fill m_vertices and m_faces
		// before calcGrids, display or transformVertices are called.
		m_xVertices		 = new Point3d[m_nVertices];
		
		// Grids (only the major grid flags decide whether grids are wanted)
		m_bGridStatus 	 = bGridStatus;
		// Only the major row (index 1) is checked. Minor-only flags leave m_bWantGrids false, and
		// then calcGrids, transformGrids and the grid drawing in displayFace never run.
		m_bWantGrids	 = m_bGridStatus[1][XX] ||
						   m_bGridStatus[1][YY] ||
						   m_bGridStatus[1][ZZ];
		m_bAutoshading	 = bAutoShading;
		// This stays null until calcGrids runs with major grids wanted.
		m_GridLines 	 = null;
		
		// The floor level
		m_floorLevel =  m_chart.getCubeWallThickY();
		
		// Light source used for color shading
		m_fLightSourceX = m_chart.m_fColorLightSourceX;
 		m_fLightSourceY = m_chart.m_fColorLightSourceY;
		m_fLightSourceZ = m_chart.m_fColorLightSourceZ;
		
	} // constructor
	
	/**
	 * Computes a shading value from the surface normal and the light source
	 * vector, as an approximation to the Phong lighting formula wherein: 
	 *		I = Ambient_coef * Ambient_intensity +
	 *			 
	 *		Diff_coeff * light_source_intensity * (Normal dot light source vector).
	 *			 
	 * Assuming no ambient light value, and assuming no light source behind
	 * the object (so specular light is not an issue);
	 *
	 * The result is the object's "brightness" as an intensity value 
	 * in the range 0 to 1.
	 *
	 * Brightness: percentage of max brightness. 0.0 is darkness.
	 * 
	 * @param   normal[] Surface normal 
	 * @param 	lightSrc[] Light source vector
	 * @returns return color scale (percentage of max intensity)
	 */
	static public double
	applyDiffuseLighting(double normal[], double lightSrc[])
	{
		double dt = dotProduct(normal, lightSrc);
		if (dt < 0.0)
		{
			// A face turned from the light gets 0.0005. After the scale that is 0.00075, and after
			// squaring about 5.6e-7, so it is near black but not zero.
			dt = 0.0005;
		}
		
		// Assume a light source intensity of 1.5 and 
		// diff reflectance proportionality constant of 1.0
		dt *= 1.5;
		
		// Make sure does not exceed max (1.0) either
		if (dt < 0.0)
			dt = 0.0;
		// Worked values: a dot of 0.5 gives 0.75 and returns 0.5625. A dot of 0.8 gives 1.2, is
		// clamped to 1.0 and returns 1.0. The clamp runs before squaring, so the result always
		// lies in 0..1.
		if (dt > 1.0)
			dt = 1.0;
		
		// Scale the dot product and return the result
		return dt*dt;
		
	}		
	/**
	 * This method takes a list of vertices (three-dimensional coordinates) and 
	 * creates a rectangular boundary. The first vertex is used as a 
	 * starting point. Each vertex then adjusts this boundary if it is "outside"
	 * of the current boundary.
	 */
	private void
	calcBounds()
	{
		// Use the first vertex as the starting point
		m_boundMin = new Point3d(m_vertices[0].x, m_vertices[0].y, 
								 m_vertices[0].z);
		// m_vertices[0] must exist, so a model with no vertices fails here. Min and max start as
		// separate copies, so widening one never moves the other.
		m_boundMax = new Point3d(m_vertices[0].x, m_vertices[0].y, 
								 m_vertices[0].z);
		// Accumulate each of the vertices
		for (int ii = 0; ii < m_nVertices; ++ii)
		{
			// Adjust x value
			if (m_vertices[ii].x < m_boundMin.x)
				m_boundMin.x = m_vertices[ii].x;
			if (m_vertices[ii].x > m_boundMax.x)
				m_boundMax.x = m_vertices[ii].x;
			// Adjust y value
			if (m_vertices[ii].y < m_boundMin.y)
				m_boundMin.y = m_vertices[ii].y;
			if (m_vertices[ii].y > m_boundMax.y)
				m_boundMax.y = m_vertices[ii].y;
			// Adjust z value
			if (m_vertices[ii].z < m_boundMin.z)
				m_boundMin.z = m_vertices[ii].z;
			if (m_vertices[ii].z > m_boundMax.z)
				m_boundMax.z = m_vertices[ii].z;
		} // end for each vertex
	} // end calcBounds()
	
	/** 
	 * Calculates the distance from the object to the view point
	 * 
	 * @param matrix The view transform matrix
	 * @param viewer The view point
	 */
	public void calcDistance(Matrix4d matrix, Point3d viewer)
	{
		// Finds the distance between the view point and the center of
		// the model, based on the transform matrix
		Point3d pt = getCenter();
		// Use the current floor level (not necesarily inthe center
		// of the model)
		pt.y = m_floorLevel;
		// pt is modified in place, so getCenter must return a point the model does not keep. The y
		// is replaced by the floor level first, so models that differ only in center height get
		// the same distance.
		transformPoint3d(pt, matrix);
		// Euclidean distance between the viewer and the object
		m_distance = Math.sqrt((viewer.x - pt.x) * (viewer.x - pt.x) + 
						 	   (viewer.y - pt.y) * (viewer.y - pt.y) +
						 	   (viewer.z - pt.z) * (viewer.z - pt.z));
	} // end calcDistance()
	
	
	/**
	 * This method constructs grid lines for use when displaying the gridlines,
	 * keeps them between the bounds and puts them in the m_GridLines
	 * object.
	 */
	private void
	calcGridLines()
	{
		// Work vectors
		Vector	aLine 		= null;
		Vector	gridPositions = null;
		
		// Use Vectors to store them before assigning them
		m_GridLines = new Vector[2][3][m_nFaces];
		m_bGridsTransformed = false;

		// For each series we are going to built the gridlines for
		for (int ptType = 0; ptType < 2; ++ptType)		// minors first
		{
		    // Combinations that are not wanted keep the null entries of the new array.
		    for (int axis = XX; axis <= ZZ; ++axis)
		    {
		    	// Is this combination wanted? (valid)
		    	if (m_bGridStatus[ptType][axis] == false)
		    		continue;
		    	
		    	// Get the min/max for this particular axis
		    	double min = 0.0, max = 0.0;
		    	if (axis == XX)
		    	{
		    		min = m_boundMin.x;
		    		max = m_boundMax.x;
		    	}
		    	else if (axis == YY)
		    	{
		    		min = m_boundMin.y;
		    		max = m_boundMax.y;
		    	}
		    	else
		    	{
		    		min = m_boundMin.z;
		    		max = m_boundMax.z;
		    	}
		    	
		    	// Get the vector with the field positions
		    	if (ptType == 0)
		    	{
		    		// ptType 0 is minor and 1 is major, matching the first index of m_bGridStatus
		    		// and m_GridLines.
		    		gridPositions = m_chart.getMinorGridPositions(axis);
		    	}
		    	else
		    	{
					gridPositions = m_chart.getMajorGridPositions(axis);
		    	}
		    	
		    	// For each surface on this 3D object
				for (int face = 0; face < m_nFaces;++face)
				{
					// Initialize it
					m_GridLines[ptType][axis][face] = null;
					
					// For each field position we are looking for a line
					Enumeration	positions = gridPositions.elements();
					// Each element must be a Double; any other type throws ClassCastException
					// below.
					while (positions.hasMoreElements())
					{
						// Get the field position
						double position = ((Double) 
							positions.nextElement()).doubleValue();
							
						// Get the end points of the gridline
						Point3d start = getGridLineStart(axis, face, position);
						// Both ends come from the subclass, which returns null when this face has
						// no line for the axis. Positions equal to a bound are skipped too, so
						// only lines strictly inside the box are kept. With min 0 and max 10,
						// positions 0 and 10 are dropped and 5 is kept.
						Point3d end   = getGridLineEnd(axis, face, position); 
		    
		    			// Make sure they are good and they are within the bounds
		    			// of the shape (else we wouldn't be drawing it).
		    			if (start == null || end == null ||
		    			    position <= min || position >= max )
		    			{
		    				// Must be the wrong orientation for this line
		    				continue;
		    			}
		    			// If it is the first line we need to construct a new vector
		    			if (m_GridLines[ptType][axis][face] == null)
		    			{
		    				// Faces with no line inside the bounds keep a null entry, which
		    				// projectGrids and transformGrids treat as no lines.
		    				m_GridLines[ptType][axis][face] = new Vector();
		    			}
		    			// Add the points to our collection
					    aLine = m_GridLines[ptType][axis][face];
					    // Start and end are stored back to back, so each Vector holds an even
					    // count and displayGridFace reads it two at a time.
					    aLine.addElement(start);
					    aLine.addElement(end);
					}  // end for each grid position
				}  // end for each face in our 3D object
		    }  // end for each axis
		}  // end for each series (major/minor)
	} // calcGridLines()
	
	public void
	calcGrids()
	{
		// Bounds come from the untransformed m_vertices, so gridlines are built in model
		// coordinates and only later moved by transformGrids.
		if (m_bWantGrids)
		{
			// Calculate the boundaries for all of the grid lines
			calcBounds();
			
			// Now build all of the gridlines that we might need to
			// use for this 3D object (bounded, of course)
			calcGridLines();
		}
	} // calcGrids()
	
	/**
	 * Superclass method to display the current Model3DFlatFace (and its subobjects).
	 */
	public void
	display()
	{
		double[] lightSrcVect = new double[3];
		double[] faceNormal	  = new double[3];
		double[] ptHold1	  = new double[3];
		double[] ptHold2	  = new double[3];
		double[] ptHold3	  = new double[3];
		double   shadeVal = 1.0;		// Color shading code (kept from the last shaded face)
		
		// Get the object blackbox
		BlackBoxObj aBox = m_chart.getModelBlackBox(m_id);
		
		// Transform/project the vertices (only if necessary)
		transformVertices();
		
		// If we need to, transform/project any necessary gridlines 
		if (m_bWantGrids && !m_bGridsTransformed)
		{
			// This throws unless calcGrids has built m_GridLines. The points are changed in place,
			// so the chart transform is applied only once to the stored gridline points.
			transformGrids();
		}
				
		// Now we need to display it using the DetPolygon: flat faces
		for (int ii = 0; ii < getNumFaces(); ++ii)
		{
			// See if the surface is facing us. ONly if it faces us does 
			// it get displayed
			if (!(visibility(ii) <= 0.0)) 
			{
				// Get the shading color if needed
				if (m_bAutoshading)
			    {
			    	// Get shading color, based on position of light and object
			    	lightSrcVect[0] = m_fLightSourceX;
			    	// getPointsForNormal below reads m_ptsForNormal as the getFaceNormal call
			    	// inside visibility(ii) left it for this same face, so the visibility test
			    	// must stay ahead of it. A NaN visibility also passes that test, and the face
			    	// is drawn.
			    	lightSrcVect[1] = m_fLightSourceY;
			    	lightSrcVect[2] = m_fLightSourceZ;
	
			    	// Use the points found while computing this face's normal
					if (getPointsForNormal(ii, ptHold1, ptHold2, ptHold3))
					{
						// get the coordinates of the normal for this face
						OGL_CalcNormal(ptHold1, ptHold2, ptHold3, faceNormal);
					
						// Shade based on surface normal dot product light source vector
					    shadeVal = applyDiffuseLighting(faceNormal, lightSrcVect);
					}
			    }
			    
				// Display this face
				displayFace(ii, aBox, shadeVal);
			} // if visible
		} // for each face
		
	} // display()

	/**
	 * Displays one face of a 3D model as a polygon
	 * 
	 * @param idItem Index of the face to draw
	 * @param blackBox Color/longevity/bbox info
	 * @param shadeColor Shading color
	 */
	public void
	displayFace(int idItem, BlackBoxObj blackBox, double shadeColor)
	{
	    // Clone the model's id so we can modify it
	    IdentObj anID = new IdentObj(m_id);
		
		// Project/Transform the vertices (will be an irregular polygon)
		Polygon aPoly = projectVertices(idItem);
		
		// Make the misc ID be the subshape index
		anID.setMiscID(anID.getMiscID() + idItem);

		// Now create the polygon (using the transformed values) 
		new DetPolygon(m_chart.getPerspective().getDetectiv(), anID, 
			aPoly, blackBox, shadeColor);
			
		// Now if we have any gridlines that we need to display then do it
		if (m_bWantGrids)
	    {
	    	// For each face, major lines are created before minor ones, and all of a face's grid
	    	// lines right after its polygon.
	    	displayGridFace(true, XX, idItem);
	    	displayGridFace(true, YY, idItem);
	    	displayGridFace(true, ZZ, idItem);
	    	displayGridFace(false, XX, idItem);
	    	displayGridFace(false, YY, idItem);
	    	displayGridFace(false, ZZ, idItem);
	    }
        
    } // displayFace()
	
	
	/**
	 * Displays one of the projected gridlines of this face
	 * 
	 * @param major Whether to use major or minor grid lines
	 * @param axis Axis of the gridlines (X, Y, or Z)
	 * @param idItem Index of the face to draw
	 */
	private void
	displayGridFace(boolean major, int axis, int idItem)
	{
	    // See if we have any major or minor lines
	    Vector gridLine = projectGrids(major, axis, idItem);
		// Null means this face has no gridlines for the axis and series.
		if (gridLine == null)
		    return;
		    
		// Get the ids for when we construct a new line	
		int majorIDBase = 0;
	    // IDs restart at 0 for every face and axis and advance by two per line. Three lines get
	    // misc IDs 0, 2 and 4, and the same IDs recur on other faces.
	    IdentObj gridLineID;
	    if (major)
	    {
	    	 gridLineID = m_chart.getMajorGridId(axis);
	    }
	    else
	    {
			gridLineID = m_chart.getMinorGridId(axis);
	    }
	    
	    // Get the blackbox
		BlackBoxObj gridlineBox = null;
		if (major)
	    {
	    	gridlineBox = m_chart.getMajorGridsBlackBox(axis);
	    }
	    else
	    {
	    	gridlineBox = m_chart.getMinorGridsBlackBox(axis);
	    }
	    
	    
		// Project each line
		Enumeration	lines = gridLine.elements();
		while (lines.hasMoreElements())
		{
			// Construct the 2D point
			Point pt1 = (Point) lines.nextElement();
			// This relies on the pairs stored by calcGridLines; an odd count would throw
			// NoSuchElementException here.
			Point pt2 = (Point) lines.nextElement();		
			
			// Now we create a 2D line based on this new 2D point
			// Update the ID to indicate which line in the grid
			IdentObj anID = new IdentObj(gridLineID);

			// Make the misc ID be the line no.
			anID.setMiscID(majorIDBase++);

			// Create the 2D line
			new DetLine(m_chart.getPerspective().getDetectiv(), anID, 
						pt1.x, pt1.y, pt2.x, pt2.y, gridlineBox);
			
			// Line ids advance by two
			majorIDBase++;
		} // for each line of a 2D polygon
		
	} // displayGridFace()
	
	/** 
	 * Returns the dot product of two 3-element vectors.
	 * 
	 * @param col1 First vector
	 * @param col2 Second vector
	 */
	public static double 
	dotProduct(double col1[], double col2[])
	{
		// Only the first three elements are read; shorter arrays throw
		// ArrayIndexOutOfBoundsException.
		return col1[0] * col2[0] +
			   col1[1] * col2[1] +
			   col1[2] * col2[2];
	}
		
	/** 
	 * for debugging--prints all the vertexes
	 */
	public void dump() 
	{
	    System.out.println( "Model3DFlatFace with id = " + m_id.toString());
	    for ( int ii=0; ii<m_nVertices; ii++)
	    {
    		System.out.println( "   m_vertices[" + ii + "].x = " + m_vertices[ii].x);
	    	System.out.println( "   m_vertices[" + ii + "].y = " + m_vertices[ii].y);
	    	System.out.println( "   m_vertices[" + ii + "].z = " + m_vertices[ii].z);
	    }
	    for ( int ll=0; ll<m_nVertices; ll++)
	    {
	    	// Entries stay null until transformVertices has run.
	    	if (m_xVertices[ll] != null)
	    	{
	    		System.out.println( "   m_xVertices[" + ll + "].x = " + m_xVertices[ll].x);
	    		System.out.println( "   m_xVertices[" + ll + "].y = " + m_xVertices[ll].y);
	    		System.out.println( "   m_xVertices[" + ll + "].z = " + m_xVertices[ll].z);
	    	}
	    }
	}

	/**
	 * Returns the distance that this Model3DFlatFace is from the 
	 * viewpoint (as of the last transformation/projection)
	 * 
	 * @return The distance from the Model3DFlatFace to the viewer
	 */
	public double getDistance()
	{
		return m_distance;
	}
	
	/**
	 * Each face is represented by an array of integer indexes into 
	 * the vertices array.
	 * 
	 * @param idItem Index of the face to draw
	 */
	public int[]
	getFace(int idItem)
	{
		return m_faces[idItem];
	}
	
	/** 
	 * Finds a normal (i.e.,. vector at right angles) to given surface. 
	 * The surface info is contained in "face" (first index into m_faces)
	 * 
	 * Return null if cannot calculate a normal vector;
	 * 
     * @param face Index of the face to get the normal vector
	 * @return normal to the surface of this face m_faces[face]. 
	 */
	public Point3d
	getFaceNormal(int face)
	{
		// Get the first vertex of this face
		int vertexI = getFace(face)[0];
		Point3d normPoint = null;
		
		// Reset. It will contain 3 points to be used in the determination
		// of a normal.
		m_ptsForNormal = new Point3d[3];
		
		// Find out the transformed coordinates of the points.
		transformVertices();
		
		// Get the first transformed point
		Point3d pt = new Point3d(m_xVertices[vertexI]);
		// m_ptsForNormal and m_nPointsFound are overwritten on every call. getPointsForNormal
		// reads whatever the latest call left, whatever face that was for.
		m_ptsForNormal[0] = pt;
		
		// Iterate along the face until three distinct points are found
		int normIdx = 1;  // index into the m_ptsForNormals array for
						  // first pt stored already; skip it
		for (int idx = 1; idx < getNumPtsPerFace(face) &&
			 normIdx < 3; ++idx)
		{
			// Get an index into the faces array
			vertexI = getFace(face)[idx];
			// Do we need another point?
			if (normIdx == 1 && 
				!m_xVertices[vertexI].equals(m_ptsForNormal[0]) )
			{
				// The second point only has to differ from the first, and the third from both.
				// Three distinct but collinear points still pass and yield a zero normal, which
				// visibility reports as -1.
				m_ptsForNormal[normIdx++] = 
					new Point3d(m_xVertices[vertexI]);
			}
			// Need the thrrd point?
			else if (normIdx == 2		// third
					 && !m_xVertices[vertexI].equals(m_ptsForNormal[0])
					 && !m_xVertices[vertexI].equals(m_ptsForNormal[1]))
			{
				m_ptsForNormal[normIdx++] = 
					new Point3d(m_xVertices[vertexI]);
			}
		} // for each point of the face 
		
		// Save how many points we found
		m_nPointsFound = normIdx;
		
		// Now we should have three points, if we couldn't get 3
		// points then we are outta here
		if (normIdx < 3)
		{
			// m_nPointsFound is already saved here, so getPointsForNormal still copies the one or
			// two points that were found.
			return null;
		}
		
		// Now we have the points.
		// Make the two vectors
		Point3d vect1 = m_ptsForNormal[1].minus( m_ptsForNormal[0] );
		// The normal is not unit length, and its direction follows the winding of the face's
		// vertex list: swapping two vertices flips it. Example: p0 (0,0,0), p1 (1,0,0), p2 (0,1,0)
		// gives (0,0,1).
		Point3d vect2 = m_ptsForNormal[2].minus( m_ptsForNormal[0] );
		
		// Calculate the cross-product
		double nx =   vect1.y*vect2.z - vect1.z*vect2.y;
		double ny =   vect1.z*vect2.x - vect1.x*vect2.z;
		double nz =   vect1.x*vect2.y - vect1.y*vect2.x;
		
		// Save it away and get out of here
		normPoint = new Point3d(nx, ny, nz);
		return normPoint;
				
	} // getFaceNormal()

	
	/**
	 * Returns the IdentObj that is used to identify this Model3DFlatFace
	 * 
	 * @return The IdentObj for this Model3DFlatFace
	 */
	public IdentObj getID()
	{
		return (m_id);
	}

	/**
	 * Returns the IdentObj that is used to pick the color of this Model3DFlatFace
	 * 
	 * @return The color IdentObj for this Model3DFlatFace
	 */
	public IdentObj
	getIDColor()
	{
		// Unless the series id is -3, build a new id of (-3, series id);
		// otherwise use the model's own id
		IdentObj colorID;
		if (m_id.getSeriesID() != IdentObj.SERIES_NA)
		{
			// A fresh IdentObj is built on each call. Only when the series id is already -3 is
			// m_id itself returned.
			colorID = new IdentObj(IdentObj.OBJECT_NA, m_id.getSeriesID());
		}
		else
		{
			colorID = m_id;
		}
		return (colorID);
	}

	/**
	 * Returns the number of faces that are used to display this primitive.
	 * 
	 * @return the number of faces that are used to display this primitive.
	 */
	public int getNumFaces() 
	{
		return (m_nFaces);
	}
	
	/**
	 * Copies the points found by the last getFaceNormal() call into the
	 * given arrays. Clients of this should call getFaceNormal() method for a face 
	 * before calling this method.
	 * 
	 * @return true if three points are available
	 */
	public boolean
	getPointsForNormal(int face, double ptHold1[], double ptHold2[], double ptHold3[])
	{
		// Only the arrays for points actually found are filled; the rest keep their old contents.
		if (m_nPointsFound > 0)
		{
			ptHold1[0] = m_ptsForNormal[0].x;
			ptHold1[1] = m_ptsForNormal[0].y;
			ptHold1[2] = m_ptsForNormal[0].z;
			if (m_nPointsFound > 1)
			{
				ptHold2[0] = m_ptsForNormal[1].x;
				ptHold2[1] = m_ptsForNormal[1].y;
				ptHold2[2] = m_ptsForNormal[1].z;
				if (m_nPointsFound > 2)
				{
					ptHold3[0] = m_ptsForNormal[2].x;
					ptHold3[1] = m_ptsForNormal[2].y;
					ptHold3[2] = m_ptsForNormal[2].z;
				}
			}
		}
		
		// Return true if there are three points
		return m_nPointsFound >= 3;
	}
	
	
	/**
	 * Returns the value of an untransformed vertex indexed by idx
	 * 
	 * @return the untransformed vertex point value
	 */
	public Point3d getVertex(int idx)
	{
		return m_vertices[idx];
	}
	
	/** 
	 * Calculate the normal for p1-p2-p3 and return it (i.e., save
	 * it in the normalVector[] array.
	 */
	public static void
	OGL_CalcNormal(double p1[], double p2[], double p3[], double normalVector[])
	{
		double[]	vector1 = new double[3];
		double[]	vector2 = new double[3];
		
		// This is the same cross product as getFaceNormal, (p2-p1) x (p3-p1), but scaled to unit
		// length below.
		vector1[0] = p2[0] - p1[0];
        vector1[1] = p2[1] - p1[1];
        vector1[2] = p2[2] - p1[2];
        vector2[0] = p3[0] - p1[0];
        vector2[1] = p3[1] - p1[1];
        vector2[2] = p3[2] - p1[2];

        // Calculate the cross-product
        normalVector[0] = vector1[1] * vector2[2] - vector1[2]*vector2[1];
        normalVector[1] = vector1[2] * vector2[0] - vector1[0]*vector2[2];
        normalVector[2] = vector1[0] * vector2[1] - vector1[1]*vector2[0];

        // Normalize it
        double length = 0.0;
        try 
        {
           length = Math.sqrt(normalVector[0]*normalVector[0] +
        	                  normalVector[1]*normalVector[1] +
        	                  normalVector[2]*normalVector[2]);
        }
        catch (Exception ex) {;}
        // A degenerate triangle gives a zero cross product. It is left as the zero vector rather
        // than divided, and applyDiffuseLighting then returns 0.
        if (length != 0)
        {
        	normalVector[0] /= length;
        	normalVector[1] /= length;
        	normalVector[2] /= length;
        }
	}
	
	
	/** 
	 * Projects the stored 3D gridline points of a face onto the current
	 * panel & returns them in a Vector.
	 * 
	 * @param  major Whether to use major or minor grid lines
	 * @param  axis Axis of the gridlines (X, Y, or Z)
	 * @param  faceIndex Index to the face array for the wanted face
	 * @return The x,y coords of the projected 3D points or null if
	 *         no lines (i.e., at wrong orientation).
	 */
	public Vector 
	projectGrids(boolean major, int axis, int faceIndex)
	{
		// Work vectors
		double	x = 0.0, y = 0.0;
		Vector	aLine = new Vector();					// x,y points for line
		Point	aPt   = null;
		
		// Do any gridlines exist for this face?
		if (m_GridLines[major ? 1 : 0]
						[axis][faceIndex] == null)
		{
			// No grid lines at this orientation
			return (null);
		}
		
		// Project each point of the line
		Enumeration	points = m_GridLines
				[(major ? 1 : 0)]
					[axis][faceIndex].elements();
		while (points.hasMoreElements())
		{
			// Project the point
			aPt = m_chart.projectPoint3d((Point3d) points.nextElement());
			
			// Add it to the vector
			aLine.addElement(aPt);
		}
		
		// Return the projected gridlines
		return(aLine);
		
	} // projectGrids(idx) 

	/** 
	 * Calculates the projected 2D points given the primitive's 3D vertices,
	 * then projects them onto the current panel & returns them in a
	 * polygon.
	 * 
	 * @param face Index to the face array for the wanted face
	 * @return The x,y coords of the projected 3D surface
	 */
	public Polygon 
	projectVertices(int face)
	{
		// Work vectors
		Point	aPt;
		double	x = 0.0;
		double  y = 0.0;
		// This reads m_xVertices, so transformVertices must have run first.
		Polygon  aPoly = new Polygon();				// x,y points for polygon
		
		// Project each point of the polygon
		for (int pt=0; pt < m_faces[face].length; ++pt)
		{
			// Get the point
			int idx = m_faces[face][pt];
			
			// Project the point
			aPt = m_chart.projectPoint3d(m_xVertices[idx]);
			
			// Add it to the polygon
			aPoly.addPoint(aPt.x, aPt.y);
			
			// Save the first point: will use it to close off the polygon
			if (pt == 0 )
			{
				x = aPt.x;
				y = aPt.y;
			}
		} // for each point
		
		// Now close off the polygon by dropping a line from
		// the last point to the first point
		if (aPoly.npoints > 0)
		{
			// The first point is repeated at the end, so a four-vertex face yields a Polygon with
			// five points. An empty face stays empty.
			aPoly.addPoint((int) x, (int) y);
		}
		
		// Return the projected surface
		return(aPoly);
		
	} // projectVertices(idx) 


	/** 
	 * Applies the chart's transformation to every stored gridline point,
	 * changing the points in place.
	 */
	public void
	transformGrids()
	{
		// Must have gridlines
		if (m_GridLines == null)
		{
			// Whenever major grids are wanted, calcGrids must run before display.
			throw new RuntimeException("Grid line not initialized in 3D Model");
		}
		Point3d pt = null;
		
		// For each point of each face
		for (int ptType=0; ptType < 2; ++ptType)
		{
		    for (int axis = XX; axis <= ZZ; ++axis)
			{
				for (int face = 0; face < m_nFaces; ++face)
				{
					// For each of Vector of gridlines (space faces of an object)
					// ... but some or all of these might be uninitialiszed
					if (m_GridLines[ptType][axis][face] != null)
					{
						// Transform each point
						Enumeration points =
							m_GridLines[ptType][axis][face].elements();
						while (points.hasMoreElements())
						{
							// Get the 3D point
							pt = (Point3d) points.nextElement();
							// The stored point itself is changed; no copy is kept of its earlier
							// coordinates.
							m_chart.transformPoint3d(pt);
						}
					}
				}
			}
		} // for each every series (major and minor)
		m_bGridsTransformed = true;
	} // transformGrids() 
	
	/** 
	 * Utility method to change the point even if the model has not been so transformed. 
	 * This is used, for example, when a series drawline is "transformed" 
	 * (because of 3D) in order to obtain a distance from the view point.
	 * 
	 * @param xformPt The point to transform
	 * @param matrix Transform to be applied to point
	 */
	public void
	transformPoint3d(Point3d xformPt, Matrix4d matrix)
	{
		// Perform the transform.
		double x = xformPt.x;
		// The originals are held in locals because xformPt.x is overwritten before y and z are
		// computed.
		double y = xformPt.y;
		double z = xformPt.z;
		
		// Now transform
		xformPt.x = x * matrix.m00 + y * matrix.m10 + z * matrix.m20 + matrix.m30;
		// This uses the row-vector convention: translation comes from m30..m32, and m03, m13, m23
		// and m33 are not read, so there is no perspective divide. Example: identity with m30 = 5
		// moves (1,2,3) to (6,2,3).
		xformPt.y = x * matrix.m01 + y * matrix.m11 + z * matrix.m21 + matrix.m31;
		xformPt.z = x * matrix.m02 + y * matrix.m12 + z * matrix.m22 + matrix.m32;	
	} // transformPoint3d(matrix, 3Dpoint)

	/** 
	 * This method takes a list of vertices (three-dimensional coordinates) and 
	 * applies the chart's transformation to each vertex and stores these 
	 * coordinates in another array. It does nothing once the vertices
	 * have been transformed.
	 */
	public void
	transformVertices()
	{
		// Unless the Model has been transformed, it is untransformed
		// ...and it needs to be transformed.
		if (m_bIsTransformed == true)
			return;
		
		// Perform the transform.
		Point3d pt = null;
		// Each vertex is copied before transforming, so m_vertices keeps model coordinates and
		// m_xVertices holds the chart-space copies. Nothing in this class clears m_bIsTransformed,
		// so later changes to the vertices or the chart transform are not picked up unless a
		// subclass resets it.
		for (int vertexI=0; vertexI<m_nVertices; vertexI++)
		{
			// Transform the vertex for each point
			pt = new Point3d(m_vertices[vertexI]);
			m_chart.transformPoint3d(pt);
			
			// Save it
			m_xVertices[vertexI] = pt;		
		} // for each point
		
		// Now transformed
		m_bIsTransformed = true;
		
	} // transformVertices()

	/** 
	 * Determines whether to display given surface. If it is facing away 
	 * from us then do not display it, otherwise display it.
	 *  
	 * @param face Index to the face array for the wanted face
	 * @return	0.0 its surface is directly perpendicular to us
	 * 			positive if we are above the surface and it is
	 *            facing us
	 * 		negative if we are below the surface and it is
	 *            not facing us
	 */
	public double
	visibility(int face)
	{
		// Get the surface normal for the face
		Point3d surfaceNormal = getFaceNormal(face);
		
		// Get one of the face points
		int vertex0 = getFace(face)[0];
		// getFace(face)[0] above requires every face to have at least one vertex. A face with
		// fewer than three distinct points gets -1 and is hidden by display.
		if (surfaceNormal == null)
		{
			// Assume facing away if we cannot get a normal
			return -1.0;
		}
		
		// Get the direction vector from the face to the viewer
		Point3d vecViewToFace = m_viewer.minus(m_xVertices[vertex0]);  
		
		// Now compute the dot product of the face normal with the VtF vector. 
		// If dot product is > 0 then it is facing the viewer and should be 
		// displayed
		double dotProduct = 	surfaceNormal.x * vecViewToFace.x + 
								surfaceNormal.y * vecViewToFace.y + 
								surfaceNormal.z * vecViewToFace.z;
		
		// The dot product is divided by the length of the normal only
		// (the view vector is not normalized); the sign tells whether
		// the face is facing us.
		double normalLength = 
		   Math.sqrt(surfaceNormal.x * surfaceNormal.x + 
				     surfaceNormal.y * surfaceNormal.y +
				     surfaceNormal.z * surfaceNormal.z);
		// The value is the view vector's length times the cosine, not the cosine itself; display
		// uses only its sign. A zero-length normal is also reported as -1.
		double viewerNormalAngleCosine;
		if (normalLength == 0.0)
			viewerNormalAngleCosine = -1.0;
		else
			viewerNormalAngleCosine = dotProduct / normalLength;
		
		// Finally return value and let the caller decide
		return viewerNormalAngleCosine;
	} // visibility(int face)
	
	/**
	 * Returns the center point of the model
	 * 
	 */
	protected abstract Point3d getCenter();
	
	/**
	 * Gets a point representing end of grid line for the specified face
	 * and the field position given along the specified axis
	 * 
	 * @param	axis Which axis we are drawing a gridline (X, Y, or Z)
	 * @param	faceIdx The Face we are currently on
	 * @param   fieldPos A position at the X, Y or Z axis which indicates  
	 *          where on the corresponding chart axis this gridline is to be 
	 *          drawn.
	 * @return  Point3d, a 3D point where the gridline ends (or null because
	 *          this face doesn't have a grid line for this axis
	 */
	abstract protected Point3d getGridLineEnd(int axis, int faceIdx, double fieldPos);
	
	/**
	 * Gets a point representing start of grid line for
	 * the specified face and the field position given along the specified axis
	 * 
	 * @param	axis Which axis we are drawing a gridline (X, Y, or Z)
	 * @param	faceIdx The Face we are currently on
	 * @param   fieldPos A position at the X, Y or Z axis which indicates  
	 *          where on the corresponding chart axis this gridline is to be 
	 *          drawn.
	 * @return  Point3d, a 3D point where the gridline starts (or null because
	 *          this face doesn't have a grid line for this axis
	 */
	abstract protected Point3d getGridLineStart(int axis, int faceIdx, double fieldPos);
	
	/**
	 * Returns how many points determine the polygon which forms the specified 
	 * face (specified by faceIdx) of the 3D Model.
	 * 
	 * @param faceIdx Index of the face to draw
	 */
	abstract public int getNumPtsPerFace(int faceIdx); 
	
	 
} // Model3DFlatFace
