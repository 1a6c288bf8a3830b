package tdg.model3d;

import java.io.Serializable;

/**
 * A point (or vector) in the 3D model space of the cube charts.
 */
public class Point3d implements Serializable
{
  public double x;
  public double y;
  public double z;

  public Point3d()
  {
  }

  public Point3d(double x, double y, double z)
  {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Point3d(Point3d p)
  {
    this(p.x, p.y, p.z);
  }

  /** Sets this point to the coordinates of p. */
  public void copy(Point3d p)
  {
    x = p.x;
    y = p.y;
    z = p.z;
  }

  /** The vector from p to this point. */
  public Point3d minus(Point3d p)
  {
    return new Point3d(x - p.x, y - p.y, z - p.z);
  }

  public String toString()
  {
    return "(" + x + ", " + y + ", " + z + ")";
  }
}
