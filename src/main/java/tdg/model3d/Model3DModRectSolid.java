package tdg.model3d;

import tdg.JChart_3D;
import tdg.MathExt;
import tdg.draw.IdentObj;

/**
 * Rectangular solid whose faces can be reshaped after construction by moving the y of selected
 * vertices, optionally clipping at a zero line. Vertices 0-3 form the front face and 4-7 the back
 * face, and each setter touches only y, or y and z when clipping.
 */
public class Model3DModRectSolid extends Model3DRectSolid
{
	/**
	 * Constructor
	 */
	public Model3DModRectSolid(JChart_3D chart, IdentObj id, Point3d origin, Point3d size, boolean[][] gridStatus, boolean autoshading)
	{
		// call the super constructor
		super(chart, id, origin, size, gridStatus, autoshading);
	}

	/**
	 * Constructor
	 */
	public Model3DModRectSolid(Model3DRectSolid o)
	{
		// Copies from any Model3DRectSolid, so an unmodified solid can be turned into one whose
		// faces can be reshaped.
		super(o);
	}

	/**
	 * Modifies the vertices of the rectangular solid's back face
	 * to have the given yMax and yMin
	 * 	
	 * @param	yMin	the ymin to use for the back face
	 * @param       yMax    the ymax to use for the back face
	 */  
	public void modBackFace(double yMin, double yMax)
	{
		// Vertices 4 and 5 take yMax and 6 and 7 take yMin. The values are stored as given with no
		// ordering check, so passing yMin above yMax flips the face.
		m_vertices[4].y = yMax;
		m_vertices[5].y = yMax;
		m_vertices[6].y = yMin;
		m_vertices[7].y = yMin;

		// Clears the cached transform so the moved vertices are projected again before the next
		// draw. Without it the old shape would still be drawn.
		m_bIsTransformed = false;
	}
	
	/**
	 * Modifies the vertices of the rectangular solid's back face to
	 * have the given yMin and yMax. If bClip is true, the given yMin will
	 * be clipped to the given yZero, changing the face from a parallelagram
	 * to a trapezoid.
	 *
	 * @param	yMin	the ymin to use for the back face if bClip is false
	 * @param	yMax	the ymax to use for the back face
	 * @param	bClip	set true to clip the face at the given yZero
	 * @param	yZero	the y-coordinate of the zero value
	 */
	public void modBackFace(double yMin, double yMax, boolean bClip, double yZero)
	{
		// Clipping happens only when bClip is set and yMin lies below yZero. Otherwise the face is
		// set unclipped, including the case where yMin equals yZero.
		if(bClip && yMin < yZero)
		{
			// get left and right fractions of new yMin;
			double lefty = (m_vertices[2].y - yZero);
			// The distances from the zero line are measured on the front face's current vertices 2
			// and 0. The front face must therefore already be set before the back face is clipped.
			double righty = (m_vertices[0].y - yZero);
			// The fraction is the share of the edge's y span that lies on the zero side. For
			// example, vertex 2 at y=10, yZero=4 and yMin=0 give 6/10 = 0.6, so with a depth of 5
			// the left z is 3. The divisor is zero when yMin equals vertex 2's y.
			double leftFraction = lefty / (m_vertices[2].y - yMin);
			double rightFraction = righty / (m_vertices[0].y - yMax);
			double leftz = m_size.z * leftFraction;
			double rightz = m_size.z * rightFraction;

			// modify the back face
			m_vertices[4].y = yZero;
			m_vertices[5].y = yZero;
			m_vertices[6].y = yZero;
			m_vertices[7].y = yZero;
			// In the clipped case the face is flattened onto yZero and pulled forward in z to
			// where the slanted edges cross the zero line. This turns the face into a trapezoid.
			m_vertices[4].z = rightz;
			m_vertices[5].z = rightz;
			m_vertices[6].z = leftz;
			m_vertices[7].z = leftz;

			m_bIsTransformed = false;
		}
		else
		{
			// Falls back to plain yMin and yMax when no clipping is needed.
			modBackFace(yMin, yMax);
		}
	}

	/**
 	 * Modifies the vertices of the rectangular solid's front face
 	 * to have the given yMax and yMin
	 *
 	 * @param	yMin	the ymin to use for the front face
 	 * @param       yMax    the ymax to use for the front face
 	 */
	public void modFrontFace(double yMin, double yMax)
	{
		m_vertices[0].y = yMax;
		m_vertices[1].y = yMax;
		m_vertices[2].y = yMin;
		m_vertices[3].y = yMin;

		m_bIsTransformed = false;
	} 
	
	/**
	 * Modifies the vertices of the rectangular solid's front face to
	 * have the given yMin and yMax. If bClip is true, the given yMin will
	 * be clipped to the given yZero, changing the face from a parallelagram
	 * to a trapezoid.
	 *
	 * @param	yMin	the ymin to use for the front face if bClip is false
	 * @param	yMax	the ymax to use for the front face
	 * @param	bClip	set true to clip the face at the given yZero
	 * @param	yZero	the y-coordinate of the zero value
	 */
	public void modFrontFace(double yMin, double yMax, boolean bClip, double yZero)
	{
		if(bClip && yMin < yZero)
		{
			// get left and right fractions of new yMin;
			double lefty = (m_vertices[6].y - yZero);
			// Mirrors the back-face case and reads the back face's vertices 6 and 4, so the back
			// face must be set first. Calling both clipped setters leaves the one called second
			// based on the other's new values.
			double righty = (m_vertices[4].y - yZero);
			double leftFraction = lefty / (m_vertices[6].y - yMin);
			double rightFraction = righty / (m_vertices[4].y - yMax);
			double leftz = m_size.z * leftFraction;
			double rightz = m_size.z * rightFraction;
				
			// modify the front face
			m_vertices[0].y = yZero;
			m_vertices[1].y = yZero;
			m_vertices[2].y = yZero;
			m_vertices[3].y = yZero;
			m_vertices[0].z = rightz;
			m_vertices[1].z = rightz;
			m_vertices[2].z = leftz;
			m_vertices[3].z = leftz;

			m_bIsTransformed = false;
		}
		else
		{
			modFrontFace(yMin, yMax);
		}
	}

	/** 
 	 * Modifies the vertices of the rectangular solid's left face to
 	 * have the given yMin and yMax
	 *
 	 * @param	yMin	the ymin to use for the left face
 	 * @param	yMax    the ymax to use for the left face
 	 */
	public void modLeftFace(double yMin, double yMax)
	{
		// The left face spans front vertices 0 and 3 and back vertices 4 and 7, so this also
		// reshapes the front and back faces along that side.
		m_vertices[0].y = yMax;
		m_vertices[3].y = yMin;
		m_vertices[4].y = yMax;
		m_vertices[7].y = yMin;

		m_bIsTransformed = false;
	} 
		
	/**
	 * Modifies the vertices of the rectangular solid's left face to
	 * have the given yMin and yMax. If bClip is true, the given yMin will
	 * be clipped to the given yZero.
	 *
	 * @param	yMin	the ymin to use for the left face if bClip is false
	 * @param	yMax	the ymax to use for the left face
	 * @param	bClip	set true to clip the face at the given yZero
	 * @param	yZero	the y-coordinate of the zero value
	 */
	public void modLeftFace(double yMin, double yMax, boolean bClip, double yZero)
	{
		if(bClip && yMin < yZero)
		{
			// get left and right fractions of new yMin;
			double lefty = (m_vertices[6].y - yZero);
			// Reads back vertices 6 and 4 like the front-face version, so the result depends on
			// the back face's current y values.
			double righty = (m_vertices[4].y - yZero);
			double leftFraction = lefty / (m_vertices[6].y - yMin);
			double rightFraction = righty / (m_vertices[4].y - yMax);
			double leftz = m_size.z * leftFraction;
			double rightz = m_size.z * rightFraction;

			// modify the left face
			m_vertices[0].y = yZero;
			m_vertices[3].y = yZero;
			m_vertices[4].y = yZero;
			m_vertices[7].y = yZero;
			m_vertices[0].z = rightz;
			m_vertices[4].z = rightz;
			m_vertices[3].z = leftz;
			m_vertices[7].z = leftz;

			m_bIsTransformed = false;
		}
		else
		{
			modLeftFace(yMin, yMax);
		}
	}
		
	/**
	 * Modifies the vertices of the rectangular solid's right face to
	 * have the given yMin and yMax
	 *
	 * @param	yMin	the ymin to use for the right face
	 * @param	yMax    the ymax to use for the right face
	 */  
	public void modRightFace(double yMin, double yMax)
	{
		// The right face spans vertices 1, 2, 5 and 6, which are shared with the front and back
		// faces.
		m_vertices[1].y = yMax;
		m_vertices[2].y = yMin;
		m_vertices[5].y = yMax;
		m_vertices[6].y = yMin;

		m_bIsTransformed = false;
	} 
	 
	
	/**
	 * Modifies the vertices of the rectangular solid's right face to
	 * have the given yMin and yMax. If bClip is true, the given yMin will
	 * be clipped to the given yZero.
	 *
	 * @param	yMin	the ymin to use for the right face if bClip is false
	 * @param	yMax	the ymax to use for the right face
	 * @param	bClip	set true to clip the face at the given yZero
	 * @param	yZero	the y-coordinate of the zero value
	 */
	public void modRightFace(double yMin, double yMax, boolean bClip, double yZero)
	{
		if(bClip && yMin < yZero)
		{
			// get left and right fractions of new yMin;
			double lefty = (m_vertices[6].y - yZero);
			double righty = (m_vertices[4].y - yZero);
			double leftFraction = lefty / (m_vertices[6].y - yMin);
			double rightFraction = righty / (m_vertices[4].y - yMax);
			double leftz = m_size.z * leftFraction;
			double rightz = m_size.z * rightFraction;
				
			// modify the right face
			m_vertices[1].y = yZero;
			m_vertices[2].y = yZero;
			m_vertices[5].y = yZero;
			m_vertices[6].y = yZero;
			m_vertices[1].z = rightz;
			m_vertices[5].z = rightz;
			m_vertices[2].z = leftz;
			m_vertices[6].z = leftz;

			m_bIsTransformed = false;
		}
		else
		{
			modRightFace(yMin, yMax);
		}
	}

	/**
 	 * Gets the end point of a grid line at the given face, edge,
 	 * and y given distance along the y-axis, taking into account the
 	 * clipping of the faces
	 * 
	 * @param face the face
	 * @param edge the edge
	 * @param y the y value
	 * @return the grid line end point
	 */
	protected Point3d getGridLineEnd(int face, int edge, double y)
	{
		// Returns null whenever y falls outside the span of the chosen edge, or the face or edge
		// is unknown. Callers must handle null.
		Point3d ret;

		switch(face)
		{
			// Only face 1 has grid lines. Edges 0 to 5 each pick the vertex pair or sloped edge
			// bounding y after clipping.
			case 1:
				switch(edge)
				{
					case 0:
						// if y above right
						if(y > m_vertices[1].y)
						{
							// if y below upper-left
                                                        if(y < m_vertices[2].y)
							{
								ret = new Point3d(m_vertices[1].x, y, m_vertices[1].z); 
							}
                                                        // if y below upper right
							else if(y < m_vertices[3].y)	
							{
								// get z fraction from upper right to upper left
								double zFract = (y - m_vertices[2].y) /
								(m_vertices[3].y - m_vertices[2].y);
								ret = new Point3d(m_vertices[2].x - zFract * (m_vertices[2].x - m_vertices[3].x), y, m_vertices[0].z);
							}
							else
							{
								ret = null;
							}
						}
						// if y above right but below left
						else
						    if(y > m_vertices[0].y)
						{
							// get z fraction from upper right to upper left
							double zFract = (y - m_vertices[0].y) /
							(m_vertices[1].y - m_vertices[0].y);
							ret = new Point3d(m_vertices[0].x + zFract * (m_vertices[1].x - m_vertices[0].x), y, m_vertices[0].z);
						}
						else
						{
							ret = null;
						}
						break;

					case 1:
						// if y above upper-left vertex and below lower left vertex
						if(y > m_vertices[0].y)
						{
							// if y below lower left vertex
							if(y < m_vertices[3].y)
							{
								ret = new Point3d(m_vertices[0].x, y, m_vertices[0].z);
							}
							// if y below lower-right vertex
							else if(y < m_vertices[7].y)
							{ 
								// get z fraction from upper right to upper left
								double zFract = (y - m_vertices[3].y) /
								(m_vertices[7].y - m_vertices[3].y);
								ret =  new Point3d(m_vertices[4].x, y, m_vertices[7].z + (1 - zFract) * (m_vertices[3].z - m_vertices[7].z));
							}
							else
							{
								ret = null;
							}
						}
                                                // if y above lower left vertex but below upper left vertex
						else if(y > m_vertices[4].y)
						{
							// get z fraction from lower left to upper left
							double zFract = (y - m_vertices[0].y) /
							(m_vertices[4].y - m_vertices[0].y);
							ret =  new Point3d(m_vertices[4].x, y, m_vertices[0].z + zFract * (m_vertices[4].z - m_vertices[0].z));
						}
						else
						{
							ret = null;
						}
						break;

					case 2:
						// if y within bounds of lower right and lower left
                                                if(MathExt.greaterThan(y, Math.min(m_vertices[2].y, m_vertices[7].y)) &&
                                                   MathExt.lessThan(y, Math.max(m_vertices[2].y, m_vertices[7].y)))
						{
							// if lower right and upper right are the same; avoid divide by 0
							double zFractLowerRight;
							// A flat edge gives a zero divisor, so the fraction is fixed at 1 and
							// the end lands on vertex 2.
							if(!MathExt.equal(m_vertices[3].y, m_vertices[2].y))
							{
								// get z fraction from lower right to upper right
                                                                zFractLowerRight =  (y - m_vertices[3].y) /
									(m_vertices[2].y - m_vertices[3].y);
							}
							else
							{
								zFractLowerRight = 1;
							}

							// get the fraction from lower left to upper left
							double zFractLowerLeft;
							if(!MathExt.equal(m_vertices[2].y, m_vertices[6].y))
							{
                                                                zFractLowerLeft =  (y - m_vertices[6].y) /
									(m_vertices[2].y - m_vertices[6].y);
							}
							else
							{
								zFractLowerLeft = 1;
							}

							// interpolate from that fraction to get x coord
							 double x = m_vertices[3].x + zFractLowerRight * (m_vertices[2].x - m_vertices[3].x);
							 // interpolate from that fraction to get z coord
							 double z = m_vertices[6].z + zFractLowerLeft * (m_vertices[2].z - m_vertices[6].z);
							 ret = new Point3d(x, y, z);
						}
						else
						{
							ret = null;
						}
						break;

					case 3:
						// if y above lower-right vertex
						if(y > m_vertices[4].y)
						{
							// if y below upper right vertex
							if(y < m_vertices[7].y)
							{
								ret =  new Point3d(m_vertices[4].x, y, m_vertices[4].z);
							}
                                                        // if y below upper left vertex
							 else if(y < m_vertices[6].y)
							{
								// get z fraction from upper right to upper left
								double zFract = (y - m_vertices[7].y) /
								(m_vertices[6].y - m_vertices[7].y);
								ret =  new Point3d(m_vertices[7].x + zFract * (m_vertices[6].x - m_vertices[7].x), y, m_vertices[4].z);
							}
							else
							{
								ret = null;
							}
						}
						// if y above upper-right vertex but below lower-right vertex
						else if(y > m_vertices[5].y)
						{
							// get z fraction from upper right to lower right
							double zFract = (y - m_vertices[5].y) / (m_vertices[4].y - m_vertices[5].y);
							ret = new Point3d(m_vertices[4].x + (1 - zFract) * (m_vertices[5].x - m_vertices[4].x), y, m_vertices[0].z);
						}
						else
						{
							ret = null;
						}
						break;

					case 4:
						if(y > m_vertices[1].y)
						{
							if(y < m_vertices[2].y)
							{
								ret = new Point3d(m_vertices[1].x, y, m_vertices[1].z);
							}
							else if(y < m_vertices[6].y)
							{
								// get z fraction from vertex 2 to vertex 6
								double zFract = (y - m_vertices[2].y) /
								(m_vertices[6].y - m_vertices[2].y);
								ret = new Point3d(m_vertices[1].x, y, m_vertices[6].z + (1 - zFract) * (m_vertices[2].z - m_vertices[6].z));
							}
							else
							{
								ret = null;
							}
						}
						else if(y > m_vertices[5].y)
						{
							// get z fraction from vertex 5 to vertex 1
							double zFract = (y - m_vertices[5].y) /
							(m_vertices[1].y - m_vertices[5].y);
							ret = new Point3d(m_vertices[1].x, y, m_vertices[5].z + zFract * (m_vertices[1].z - m_vertices[5].z));
						}
						else
						{
							ret = null;
						}
						break;

					case 5:
						// if y within bounds of upper right and upper left
						if(MathExt.greaterThan(y, Math.min(m_vertices[1].y, m_vertices[4].y)) &&
						MathExt.lessThan(y, Math.max(m_vertices[1].y, m_vertices[4].y)))
						{
							// if upper-left and upper-right are the same height; avoid divide by 0
							double zFractUpperRight;
							// Same guard as above for a flat top edge. A fraction of 1 puts the
							// point at vertex 1.
							if(!MathExt.equal(m_vertices[0].y, m_vertices[1].y))
								zFractUpperRight =  (y - m_vertices[0].y) /
									(m_vertices[1].y - m_vertices[0].y);
							else
								zFractUpperRight = 1;
							
							// if upper-left and lower-right are the same height; avoid divide by 0
							double zFractUpperLeft;
							if(!MathExt.equal(m_vertices[1].y, m_vertices[5].y))
								zFractUpperLeft =  (y - m_vertices[5].y) /
									(m_vertices[1].y - m_vertices[5].y);
							else
								zFractUpperLeft = 1;

							// interpolate from that fraction to get x coord
							double x = m_vertices[3].x + zFractUpperRight * (m_vertices[1].x - m_vertices[3].x);
							// interpolate from that fraction to get z coord
							double z = m_vertices[5].z + zFractUpperLeft * (m_vertices[1].z - m_vertices[5].z);
							ret = new Point3d(x, y, z);
						}
						else
						{
							ret = null;
						}
						break;

					default:
						ret = null;
						break;
				}
				break;

			default:
				ret = null;
				break;
		}

		return ret;
	}

	/**
	 * Gets the start point of a grid line at the given face, edge,
	 * and y given distance along the y-axis, taking into account the
	 * clipping of the faces
	 * 
	 * @param face the face
	 * @param edge the edge
	 * @param y the y value
	 * @return the grid line start point
	 */
	protected Point3d getGridLineStart(int face, int edge, double y)
	{
		// Mirrors getGridLineEnd over the same edges, and returns null outside the span or for any
		// face other than 1.
		Point3d ret;

		switch(face)
		{
			case 1:
				switch(edge)
				{
					case 0:
						// if y between upper-left and lower-left
						if(y > m_vertices[0].y)
						{
							// if y is above lower-left
							if(y < m_vertices[3].y)
							{
								ret = new Point3d(m_vertices[0].x, y, m_vertices[0].z);
							}
							// if y is above lower-right
							else if( y < m_vertices[2].y)
							{
								// get z fraction from lower-left to lower-right
								double zFract = (y - m_vertices[3].y) /
								(m_vertices[2].y - m_vertices[3].y);
								ret = new Point3d(m_vertices[3].x + zFract * (m_vertices[2].x - m_vertices[3].x), y, m_vertices[3].z);
							}
							else
							{
								ret = null;
							}
						}
						// if y between lower-left and upper-right
						else if(y > m_vertices[1].y)
						{
							// get z fraction from upper left to upper right
							double zFract = (y - m_vertices[0].y) /
							(m_vertices[1].y - m_vertices[0].y);
							ret = new Point3d(m_vertices[0].x + zFract * (m_vertices[1].x - m_vertices[0].x), y, m_vertices[0].z);
						}
						else
						{
							ret =  null;
						}
						break;

					case 1:
						// if y between lower-left and upper-left
						if(y > m_vertices[4].y)
						{
							// if y is above upper-right
							if(y < m_vertices[7].y)
							{
								ret = new Point3d(m_vertices[4].x, y, m_vertices[4].z);
							}
                                                        // if y is above lower-right
                                                         else if( y < m_vertices[3].y)
							{
								// get z fraction from lower-right to upper-right
								double zFract = (y - m_vertices[7].y) /
								(m_vertices[3].y - m_vertices[7].y);
								ret = new Point3d(m_vertices[4].x, y, m_vertices[7].z + zFract * (m_vertices[3].z - m_vertices[7].z));
							}
							else
							{
								ret = null;
							}
						}
						// if y between upper-right and upper-left
						else if(y > m_vertices[0].y)
						{
							// get z fraction from upper left to upper right
							double zFract = (y - m_vertices[0].y) /
							(m_vertices[4].y - m_vertices[0].y);
							ret = new Point3d(m_vertices[4].x, y, m_vertices[4].z + (1 - zFract) *  (m_vertices[0].z - m_vertices[4].z));
						}
						else
						{
							ret = null;
						}
						break;

					case 2:
						// if y within bounds of lower right and upper right
						if(MathExt.greaterThan(y, Math.min(m_vertices[2].y, m_vertices[7].y)) &&
						MathExt.lessThan(y, Math.max(m_vertices[2].y, m_vertices[7].y)))
						{
							// if upper-right and lower-right are the same height; avoid divide by 0
							double zFractUpperRight;
							// On the start side a flat edge gives a fraction of 0, which puts the
							// point on vertex 7, the start of the interpolation.
							if(!MathExt.equal(m_vertices[6].y, m_vertices[7].y))
								zFractUpperRight =  (y - m_vertices[7].y) /
									(m_vertices[6].y - m_vertices[7].y);
							else
								zFractUpperRight = 0;
							
							// if upper-right and lower-left are the same height; avoid divide by 0
							double zFractUpperLeft;
							if(!MathExt.equal(m_vertices[3].y, m_vertices[7].y))
								zFractUpperLeft =  (y - m_vertices[7].y) /
                                                                        (m_vertices[3].y - m_vertices[7].y);
							else
								zFractUpperLeft = 0;

							// interpolate from that fraction to get x coord
                                                        double x = m_vertices[7].x + zFractUpperRight * (m_vertices[6].x - m_vertices[7].x);
							// interpolate from that fraction to get z coord
							double z = m_vertices[7].z + zFractUpperLeft * (m_vertices[3].z - m_vertices[7].z);
							ret = new Point3d(x, y, z);
						}
						else
						{
							ret = null;
						}
						break;

					case 3:
						// if y between upper right and lower right
						if(y > m_vertices[5].y)
						{
							// if y is above upper left
							if(y < m_vertices[6].y)
							{
								ret =  new Point3d(m_vertices[5].x, y, m_vertices[5].z);
							}
							// if y is above lower left
							else if( y < m_vertices[7].y)
							{
								// get z fraction from upper left to lower left
								double zFract = (y - m_vertices[6].y) / (m_vertices[7].y - m_vertices[6].y);
								ret = new Point3d(m_vertices[7].x + (1 - zFract) * (m_vertices[6].x - m_vertices[7].x), y, m_vertices[6].z);
							}
							else
							{
								ret = null;
							}
						}
						// if y between lower right and lower left
						else if(y > m_vertices[4].y)
						{
							// get z fraction from lower right to lower left
							double zFract = (y - m_vertices[4].y) / (m_vertices[5].y - m_vertices[4].y);
							ret = new Point3d(m_vertices[4].x + zFract * (m_vertices[5].x - m_vertices[4].x), y, m_vertices[0].z);
						}
						else
						{
							ret = null;
						}
						break;

					case 4:
						if(y > m_vertices[5].y)
						{
							if(y < m_vertices[6].y)
							{
								ret = new Point3d(m_vertices[5].x, y, m_vertices[5].z);
							}
							else if(y < m_vertices[2].y)
							{
								// get z fraction from vertex 6 to vertex 2
								double zFract = (y - m_vertices[6].y) /
								(m_vertices[2].y - m_vertices[6].y);
								ret = new Point3d(m_vertices[5].x, y, m_vertices[6].z + zFract * (m_vertices[2].z - m_vertices[6].z));
							}
							else
							{
								ret = null;
							}
						}
						else if(y > m_vertices[1].y)
						{
							// get z fraction from vertex 1 to vertex 5
							double zFract = (y - m_vertices[1].y) /
							(m_vertices[5].y - m_vertices[1].y);
							ret = new Point3d(m_vertices[5].x, y, m_vertices[5].z + (1 - zFract) * (m_vertices[1].z - m_vertices[5].z));
						}
						else
						{
							ret = null;
						}
						break;

					case 5:
						// if y within bounds of lower right and lower left
						if(MathExt.greaterThan(y, Math.min(m_vertices[1].y, m_vertices[4].y)) &&
						MathExt.lessThan(y, Math.max(m_vertices[1].y, m_vertices[4].y)))
						{
							// if lower-right and upper-right are the same height; avoid divide by 0
							double zFractLowerRight;
							// Same guard as above. A zero fraction keeps the point at vertex 4.
							if(!MathExt.equal(m_vertices[5].y, m_vertices[4].y))
								zFractLowerRight =  (y - m_vertices[4].y) /
									(m_vertices[5].y - m_vertices[4].y);
							else
								zFractLowerRight = 0;
							
							// if lower-right and upper-left are the same height; avoid divide by 0
							double zFractLowerLeft;
							if(!MathExt.equal(m_vertices[0].y, m_vertices[4].y))
								zFractLowerLeft =  (y - m_vertices[4].y) /
									(m_vertices[0].y - m_vertices[4].y);
							else
								zFractLowerLeft = 0;

							// interpolate from that fraction to get x coord
							double x = m_vertices[4].x + zFractLowerRight * (m_vertices[5].x - m_vertices[4].x);
							// interpolate from that fraction to get z coord
							double z = m_vertices[4].z + zFractLowerLeft * (m_vertices[0].z - m_vertices[4].z);
							ret = new Point3d(x, y, z);
						}
						else
						{
							ret = null;
						}
						break;

					default:
						ret = null;
						break;
				}
				break;

			default:
				ret = null;
				break;
		}

		return ret;
	}       
}
