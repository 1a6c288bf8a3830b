package tdg.model3d;

import tdg.AssertionException;
import tdg.JChart_3D;
import tdg.draw.IdentObj;

public class Model3DSurface extends Model3DFlatFace {
	static public final int FRONT_BACK = 0;
	static public final int LEFT_RIGHT = 1;
	static public final int TOP = 2;
	static public final int BOTTOM = 3;

	static public final double BY_ANGLE_SCALE = 1.0;

	/**
	 * Each row lists vertex indices for one face, in the order FRONT_BACK, LEFT_RIGHT, TOP,
	 * BOTTOM. The front and back tables list their vertices in different orders, so the triangle
	 * used decides which vertices make up each face.
	 */
	static private int[][] m_myfacesFront = { { 0, 1, 4, 3 },
			{ 1, 2, 5, 4 }, { 3, 4, 5 }, { 2, 1, 0 } };

	static private int[][] m_myfacesBack = { { 2, 1, 4, 5 },
			{ 1, 0, 3, 4 }, { 3, 5, 4 }, { 0, 1, 2 } };

	// If true, the sides of the surface are drawn.
	private boolean m_bShowSides;

	// If true, the top of the surface is drawn.
	private boolean m_bShowTop;

	// Number of series in this chart
	private int m_numSeries;

	// Number of groups in this chart
	private int m_numGroups;

	// True if this surface is the front triangle of the original
	// surface; false if it is the back.
	private boolean m_bFrontTriangle;

	/**
	 * Instantiate a new model object for (half of) a surface. Note: the surface
	 * is displayed as two triangles, and this object is one of them.
	 * 
	 * @param chart      pointer to the chart this surface is being drawn on
	 * @param id         ident for this surface
	 * @param points     the six vertices of this part of the surface
	 * @param showSides  true to draw the sides of the surface
	 * @param showTop    true to draw the top of the surface
	 * @param numSeries  number of series in this chart
	 * @param numGroups  number of groups in this chart
	 * @param zFlags     flags for z values
	 * @param frontFacet true for the front triangle of the surface, false the back
	 * @param visible    passed on to Model3DFlatFace
	 */
	public Model3DSurface(JChart_3D chart, IdentObj id, Point3d[] points, boolean showSides, boolean showTop,
			int numSeries, int numGroups, boolean[][] zFlags, boolean frontFacet, boolean visible) {
		// The superclass is given 4 faces and 6 vertices, matching the four index lists in the
		// face tables and the six points copied below.
		super(chart, id, 4, 6, zFlags, visible);

		// The face table is chosen once here. Every later index into m_vertices assumes the vertex
		// layout of that table.
		if (frontFacet) {
			m_faces = m_myfacesFront;
		} else {
			m_faces = m_myfacesBack;
		}

		m_bShowSides = showSides;
		m_bShowTop = showTop;

		m_numSeries = numSeries;
		m_numGroups = numGroups;
		m_bFrontTriangle = frontFacet;

		// Each point is copied into a new Point3d, so later changes to the caller's array do not
		// move this surface. points must hold at least six non-null entries.
		for (int i = 0; i < 6; i++) {
			m_vertices[i] = new Point3d(points[i].x, points[i].y, points[i].z);
		}
	}

	/**
	 * The centre sits two thirds of the way from vertex 0 to vertex 1 in x, and two thirds of the
	 * way from vertex 2 to vertex 1 in z. For example, 0.x = 0 and 1.x = 3 give x = 2. The y value
	 * is taken from vertex 0.
	 */
	protected Point3d getCenter() {
		return new Point3d(m_vertices[0].x + (m_vertices[1].x - m_vertices[0].x)*2/3,
				m_vertices[0].y,
				m_vertices[2].z + (m_vertices[1].z - m_vertices[2].z)*2/3);
	}
	
	/**
	 * Returns where a grid line at screenWorld leaves the given face through the given edge, or
	 * null when that face or edge produces no line.
	 */
	protected Point3d getGridLineEnd(int face, int edge, double screenWorld) {
		double prop;
		switch (face) {

		case FRONT_BACK:
			// fractional length, between 0 and 1
			prop = (screenWorld - m_vertices[0].x) / (m_vertices[2].x - m_vertices[0].x);

			switch (edge) {
			case 3: // bottom edge
			{
				return new Point3d(
						screenWorld,
						m_vertices[0].y,
						m_vertices[3].z - prop * (m_vertices[3].z - m_vertices[5].z));
			}

			case 2: // top edge
			{
				if (m_bFrontTriangle) {
					return new Point3d(
							screenWorld,
							m_vertices[3].y + prop * (m_vertices[5].y - m_vertices[3].y),
							m_vertices[3].z - prop * (m_vertices[3].z - m_vertices[5].z));
				} else {
					return new Point3d(
							screenWorld,
							m_vertices[3].y + prop * (m_vertices[5].y - m_vertices[3].y),
							m_vertices[3].z - prop * (m_vertices[3].z - m_vertices[5].z));
				}
			}

			case 0: // left edge
			{
				if (m_bFrontTriangle) {
					return new Point3d(
							screenWorld,
							m_vertices[3].y + prop * (m_vertices[4].y - m_vertices[3].y),
							m_vertices[0].z);
				} else {
					return new Point3d(
							screenWorld,
							m_vertices[4].y + prop * (m_vertices[5].y - m_vertices[4].y),
							m_vertices[2].z);
				}
			}

			case 1: // right edge
			default:
				return null;
			}

		case LEFT_RIGHT:
			switch (edge) {

			case 0:
				if (m_bFrontTriangle) {
					// Below vertex 4 the line meets the vertical part of the edge, so x stays
					// fixed and only y follows screenWorld.
					if (screenWorld < m_vertices[4].y) {
						return new Point3d(m_vertices[2].x, screenWorld,
								m_vertices[0].z);
					} else {
						// Past vertex 4 the line meets the sloped edge from 4 to 3, so x is
						// interpolated. For example, 4.y = 2, 3.y = 6 and screenWorld = 3 give
						// prop = 0.25, a quarter of the way from 4.x toward 3.x.
						prop = (screenWorld - m_vertices[4].y)
								/ (m_vertices[3].y - m_vertices[4].y);

						return new Point3d(
								m_vertices[4].x + prop * (m_vertices[3].x - m_vertices[4].x),
								screenWorld,
								m_vertices[0].z);
					}
				} else {
					if (screenWorld < m_vertices[4].y) {
						return new Point3d(m_vertices[0].x, screenWorld,
								m_vertices[2].z);
					} else {
						prop = (screenWorld - m_vertices[4].y)
								/ (m_vertices[5].y - m_vertices[4].y);

						return new Point3d(
								m_vertices[4].x + prop * (m_vertices[5].x - m_vertices[4].x),
								screenWorld,
								m_vertices[2].z);
					}
				}

			case 1:
				if (m_bFrontTriangle) {
					if (screenWorld < m_vertices[5].y) {
						return new Point3d(m_vertices[2].x, screenWorld,
								m_vertices[2].z);
					} else {
						prop = (screenWorld - m_vertices[5].y)
								/ (m_vertices[4].y - m_vertices[5].y);

						return new Point3d(m_vertices[2].x, screenWorld,
								m_vertices[5].z + prop * (m_vertices[4].z - m_vertices[5].z));
					}
				} else {
					if (screenWorld < m_vertices[4].y) {
						return new Point3d(m_vertices[0].x, screenWorld,
								m_vertices[2].z);
					} else {
						prop = (screenWorld - m_vertices[4].y)
								/ (m_vertices[3].y - m_vertices[4].y);

						return new Point3d(m_vertices[0].x, screenWorld,
								m_vertices[4].z + prop * (m_vertices[3].z - m_vertices[4].z));
					}
				}

			case 2:
				boolean edge1IsAbove = m_vertices[3].y > screenWorld;
				boolean edge2IsAbove = m_vertices[4].y > screenWorld;
				boolean edge3IsAbove = m_vertices[5].y > screenWorld;

				if (edge1IsAbove == edge2IsAbove && edge1IsAbove == edge3IsAbove) {
					// All three vertices lie on the same side, so we don't hit this plane
					return null;
				} else if (edge1IsAbove != edge3IsAbove) {
					// Either edge 1 or edge 3 crosses this plane.
					prop = (screenWorld - m_vertices[3].y)
							/ (m_vertices[5].y - m_vertices[3].y);

					return new Point3d(
							m_vertices[3].x + prop * (m_vertices[5].x - m_vertices[3].x), screenWorld,
							m_vertices[3].z + prop * (m_vertices[5].z - m_vertices[3].z));
				} else {
					// Edge 2 crosses this plane.
					if (m_bFrontTriangle) {
						prop = (screenWorld - m_vertices[5].y)
								/ (m_vertices[4].y - m_vertices[5].y);

						return new Point3d(m_vertices[2].x, screenWorld,
								m_vertices[5].z + prop * (m_vertices[4].z - m_vertices[5].z));
					} else {
						prop = (screenWorld - m_vertices[4].y)
								/ (m_vertices[5].y - m_vertices[4].y);

						return new Point3d(
								m_vertices[4].x + prop * (m_vertices[5].x - m_vertices[4].x), screenWorld,
								m_vertices[2].z);
					}
				}

			case 3:
				return null;

			default:
				return null;

			}

		case TOP:
			// The TOP face is sliced along z. prop is 0 at vertex 2's z and 1 at vertex 0's z, and
			// it divides by zero when the two z values are equal.
			prop = (screenWorld - m_vertices[2].z) / (m_vertices[0].z - m_vertices[2].z);

			switch (edge) {
			case 3:
				return new Point3d(
						m_vertices[2].x + prop * (m_vertices[0].x - m_vertices[2].x),
						m_vertices[0].y,
						screenWorld);
			case 1:
				if (m_bFrontTriangle) {
					return new Point3d(
							m_vertices[2].x,
							m_vertices[5].y + prop * (m_vertices[4].y - m_vertices[5].y),
							screenWorld);
				} else {
					return new Point3d(
							m_vertices[0].x,
							m_vertices[4].y + prop * (m_vertices[3].y - m_vertices[4].y),
							screenWorld);
				}
			case 2:
				return new Point3d(
						m_vertices[2].x + prop * (m_vertices[0].x - m_vertices[2].x),
						m_vertices[5].y + prop * (m_vertices[3].y - m_vertices[5].y),
						screenWorld);

			case 0:
				// Not needed
			default:
				return null;

			}

		case BOTTOM:
		default:
			return null;
		}
	}

	/**
	 * This mirrors getGridLineEnd and returns the point where the grid line enters the face. Faces
	 * and edges with no start point return null.
	 */
	protected Point3d getGridLineStart(int face, int edge, double screenWorld) {
		double prop;
		switch (face) {

		case FRONT_BACK:
			// fractional length, between 0 and 1
			prop = (screenWorld - m_vertices[0].x) / (m_vertices[2].x - m_vertices[0].x);

			switch (edge) {
			case 3: {
				if (m_bFrontTriangle) {
					return new Point3d(screenWorld, m_vertices[0].y,
							m_vertices[0].z);

				} else {
					return new Point3d(screenWorld, m_vertices[0].y,
							m_vertices[2].z);

				}
			}

			case 2: { // top edge
				if (m_bFrontTriangle) {
					return new Point3d(
							screenWorld,
							m_vertices[3].y + prop * (m_vertices[4].y - m_vertices[3].y),
							m_vertices[0].z);
				} else {
					// On the back triangle the start runs from vertex 4 toward vertex 5 as
					// screenWorld moves from 0.x to 2.x.
					return new Point3d(
							screenWorld,
							m_vertices[4].y + prop * (m_vertices[5].y - m_vertices[4].y),
							m_vertices[2].z);
				}
			}

			case 0: { // left edge
				if (m_bFrontTriangle) {

					return new Point3d(screenWorld, m_vertices[0].y,
							m_vertices[0].z);
				} else {
					return new Point3d(screenWorld, m_vertices[0].y,
							m_vertices[2].z);
				}
			}

			case 1:
			default:
				return null;
			}

		case LEFT_RIGHT:
			switch (edge) {
			case 0:
				if (m_bFrontTriangle) {
					if (screenWorld < m_vertices[3].y) {
						return new Point3d(m_vertices[0].x, screenWorld,
								m_vertices[0].z);
					} else {
						prop = (screenWorld - m_vertices[3].y)
								/ (m_vertices[4].y - m_vertices[3].y);

						return new Point3d(
								m_vertices[3].x + prop * (m_vertices[4].x - m_vertices[3].x),
								screenWorld,
								m_vertices[0].z);
					}
				} else {
					if (screenWorld < m_vertices[5].y) {
						return new Point3d(m_vertices[2].x, screenWorld,
								m_vertices[2].z);
					} else {
						prop = (screenWorld - m_vertices[5].y)
								/ (m_vertices[4].y - m_vertices[5].y);

						return new Point3d(
								m_vertices[5].x - prop * (m_vertices[5].x - m_vertices[4].x),
								screenWorld,
								m_vertices[2].z);
					}
				}

			case 1:
				if (m_bFrontTriangle) {
					if (screenWorld < m_vertices[4].y) {
						return new Point3d(m_vertices[2].x, screenWorld,
								m_vertices[0].z);
					} else {
						prop = (screenWorld - m_vertices[4].y)
								/ (m_vertices[5].y - m_vertices[4].y);

						return new Point3d(m_vertices[2].x, screenWorld,
								m_vertices[4].z - prop * (m_vertices[4].z - m_vertices[5].z));
					}
				} else {
					if (screenWorld < m_vertices[3].y) {
						return new Point3d(m_vertices[0].x, screenWorld,
								m_vertices[0].z);
					} else {
						prop = (screenWorld - m_vertices[3].y)
								/ (m_vertices[4].y - m_vertices[3].y);

						return new Point3d(m_vertices[0].x, screenWorld,
								m_vertices[3].z + prop * (m_vertices[4].z - m_vertices[3].z));
					}
				}

			case 2:
				boolean edge1IsAbove = m_vertices[3].y > screenWorld;
				boolean edge2IsAbove = m_vertices[4].y > screenWorld;
				boolean edge3IsAbove = m_vertices[5].y > screenWorld;

				if (edge1IsAbove == edge2IsAbove && edge1IsAbove == edge3IsAbove) {
					// All three vertices lie on the same side, so we don't hit this plane
					return null;
				} else if (m_bFrontTriangle) {
					if (edge1IsAbove != edge2IsAbove) {
						// Either edge 1 or edge 2 crosses this plane.
						prop = (screenWorld - m_vertices[4].y)
								/ (m_vertices[3].y - m_vertices[4].y);

						return new Point3d(
								m_vertices[4].x + prop * (m_vertices[3].x - m_vertices[4].x),
								screenWorld,
								m_vertices[0].z);
					} else {
						// edge 2 must cross this plane
						prop = (screenWorld - m_vertices[5].y)
								/ (m_vertices[4].y - m_vertices[5].y);

						return new Point3d(m_vertices[2].x, screenWorld,
								m_vertices[5].z + prop * (m_vertices[4].z - m_vertices[5].z));
					}
				} else {
					if (edge1IsAbove != edge2IsAbove) {
						// Either edge 1 or edge 2 crosses this plane.
						prop = (screenWorld - m_vertices[4].y)
								/ (m_vertices[3].y - m_vertices[4].y);

						return new Point3d(m_vertices[0].x, screenWorld,
								m_vertices[4].z + prop * (m_vertices[3].z - m_vertices[4].z));
					} else {
						// Edge 2 must cross this plane
						prop = (screenWorld - m_vertices[4].y)
								/ (m_vertices[5].y - m_vertices[4].y);

						return new Point3d(
								m_vertices[4].x
										+ prop * (m_vertices[5].x - m_vertices[4].x),
								screenWorld, m_vertices[2].z);
					}
				}

			case 3:
				return null;

			default:
				return null;

			}

		case TOP:
			prop = (screenWorld - m_vertices[2].z) / (m_vertices[0].z - m_vertices[2].z);

			switch (edge) {
			case 3:
				if (m_bFrontTriangle) {
					return new Point3d(m_vertices[1].x, m_vertices[0].y,
							screenWorld);
				} else {
					return new Point3d(m_vertices[0].x, m_vertices[0].y,
							screenWorld);
				}
			case 1:
				if (m_bFrontTriangle) {
					return new Point3d(m_vertices[1].x, m_vertices[0].y,
							screenWorld);
				} else {
					return new Point3d(m_vertices[0].x, m_vertices[0].y,
							screenWorld);
				}
			case 2:
				if (m_bFrontTriangle) {
					return new Point3d(
							m_vertices[2].x,
							m_vertices[5].y + prop * (m_vertices[4].y - m_vertices[5].y),
							screenWorld);
				} else {
					return new Point3d(
							m_vertices[0].x,
							m_vertices[4].y + prop * (m_vertices[3].y - m_vertices[4].y),
							screenWorld);
				}

			case 0:
			default:
				return null;

			}

		case BOTTOM:
		default:
			return null;
		}
	}

	/**
	 * TOP and BOTTOM are triangles; the other faces are quads. These counts must match the row
	 * lengths in m_myfacesFront and m_myfacesBack.
	 */
	public int getNumPtsPerFace(int face) {
		if (face == TOP || face == BOTTOM) {
			return 3;
		} else {
			return 4;
		}
	}

	/**
	 * Return the visibility of this flat face. If the result is positive, visibility
	 * is that number; if the result is negative, the face is completely invisible.
	 * 
	 * @param face face
	 * @return visibility of the face, or negative if totally invisible
	 */
	public double visibility(int face) {
		// Honeycomb charts skip the side and top rules below. Sides are always visible, TOP and
		// BOTTOM are never visible, and the superclass is not consulted.
		if (m_chart.getPerspective().getJGraphType().isHoneyComb()) {
			if (face == TOP || face == BOTTOM) {
				return -1.0;
			} else {
				return 1.0;
			}
		}
		
		// First determine if this face is visible at all
		boolean visible = false;
		int seriesID = m_id.getSeriesID();
		int groupID = m_id.getGroupID();

		// If showing only the sides of the surface, only the front/back
		// and left/right faces are drawn
		if (m_bShowSides && !m_bShowTop) {
			switch (face) {
			case LEFT_RIGHT:
			case FRONT_BACK:
				visible = true;
				break;
			default:
				visible = false;
			}
		} else if (!m_bShowSides && m_bShowTop) {
			if (face == TOP) {
				return 1.0;
			} else {
				return -1.0;
			}
		} else if (m_bShowSides) {
			switch (face) {
			case LEFT_RIGHT:
				visible = !m_bFrontTriangle && seriesID == 1 || m_bFrontTriangle
						&& seriesID == m_numSeries - 1;
				break;
			case FRONT_BACK:
				visible = m_bFrontTriangle && groupID == 1 || !m_bFrontTriangle
						&& groupID == m_numGroups - 1;
				break;
			case TOP:
			case BOTTOM:
				visible = m_bShowTop;
			}
		} else {
		
			// Neither sides nor top to display
			throw new AssertionException(
					"Invalid surface, no sides and no top to display");
		}
		// Faces that pass the checks above get the superclass visibility value; all others get -1,
		// meaning fully invisible.
		if (visible) {
			return super.visibility(face);
		} else {
			return -1;
		}
	}
} // *Model3DSurface*
