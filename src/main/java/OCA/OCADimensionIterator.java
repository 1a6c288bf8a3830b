package OCA;

import OCA.OCADimensionIteratorPackage.dimiter_abuse;

import org.omg.CORBA.CORBject;

/**
 * Remote cursor over a dimension's hierarchy. The movement methods change the iterator's position
 * and return the new node's DFN.
 */
public interface OCADimensionIterator extends CORBject
{
  /**
   * Only one error code is defined, reported through dimiter_abuse.
   */
  public static final short ERR_UNDEFINED = (short)0;

  /**
   * creates a copy of an iterator
   */
  public OCADimensionIterator dup () throws dimiter_abuse;

  /**
   * synchronizes with the iterator in itr
   */
  public void synchronize (OCADimensionIterator itr) throws dimiter_abuse;

  /**
   * tests if both references denote the same iterator
   */
  public boolean equals (OCADimensionIterator itr) throws dimiter_abuse;

  /**
   * gets the definition ordinal of the current iterator node
   */
  public int current () throws dimiter_abuse;

  /**
   * returns the depth of the current node
   */
  public int depth () throws dimiter_abuse;

  /**
   * moves to and returns the parent DFN
   */
  public int parent () throws dimiter_abuse;

  /**
   * moves to and returns the first child DFN
   */
  public int firstChild () throws dimiter_abuse;

  /**
   * moves to and returns the last child DFN
   */
  public int lastChild () throws dimiter_abuse;

  /**
   * moves to and returns the next sibling DFN
   */
  public int nextSibling () throws dimiter_abuse;

  /**
   * moves to and returns the previous sibling DFN
   */
  public int prevSibling () throws dimiter_abuse;

  /**
   * moves to and returns the next DFN in depth first order
   */
  public int nextDepthFirst () throws dimiter_abuse;

  /**
   * moves to the node given by DFN, returns true if the move was valid
   */
  public boolean moveToDepthFirst (int DFN) throws dimiter_abuse;

  /**
   * returns TRUE if the current node has a child node
   */
  public boolean isAParent () throws dimiter_abuse;

  /**
   * returns TRUE if the current node is a clone
   */
  public boolean isAClone () throws dimiter_abuse;

  /**
   * moves to the next clone
   */
  public boolean nextClone () throws dimiter_abuse;

  /**
   * frees the remote implementation of the DimensionIterator
   */
  public void free ();
  /**
   * Marks free as one-way, like OCADimension.free, so it sends no reply and declares no user
   * exception.
   */
  public static final boolean free$oneway = true;
} // interface OCADimensionIterator
