/*
 * Remote interface for a cursor over a dimension's hierarchy. Its moves, to parent, first or last
 * child, siblings or the next node depth-first, return int positions, while tests such as
 * isAParent return booleans. dup, synchronize and equals act on a second iterator, and every
 * operation except free may raise dimiter_abuse.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAo.OCADimensionIteratorPackage.dimiter_abuse;

public interface OCADimensionIterator
	extends
		org.omg.CORBA.CORBject
{
	short ERR_UNDEFINED = 0;
	public final boolean free$oneway = true;
	public img.valvovel.com.OCA.OCAo.OCADimensionIterator dup()
		throws dimiter_abuse;

	public void synchronize(img.valvovel.com.OCA.OCAo.OCADimensionIterator iter)
		throws dimiter_abuse;

	/**
	 * Takes an OCADimensionIterator parameter, so it overloads rather than overrides
	 * Object.equals(Object).
	 */
	public boolean equals(img.valvovel.com.OCA.OCAo.OCADimensionIterator iter)
		throws dimiter_abuse;

	public int current()
		throws dimiter_abuse;

	public int depth()
		throws dimiter_abuse;

	public int parent()
		throws dimiter_abuse;

	public int firstChild()
		throws dimiter_abuse;

	public int lastChild()
		throws dimiter_abuse;

	public int nextSibling()
		throws dimiter_abuse;

	public int prevSibling()
		throws dimiter_abuse;

	public int nextDepthFirst()
		throws dimiter_abuse;

	public boolean moveToDepthFirst(int dfn)
		throws dimiter_abuse;

	public boolean isAParent()
		throws dimiter_abuse;

	public boolean isAClone()
		throws dimiter_abuse;

	public boolean nextClone()
		throws dimiter_abuse;

	public void free();

} // Interface OCADimensionIterator
