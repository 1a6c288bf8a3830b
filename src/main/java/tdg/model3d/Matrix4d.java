package tdg.model3d;

import java.io.Serializable;

/**
 * The cube's view transform. Row-vector convention: a point p maps to p * M, the rotation and
 * scale sit in m00..m22 and the translation in the row m30..m32 (see JChart_3D.transformPoint3d).
 */
public class Matrix4d implements Serializable
{
  public double m00 = 1, m01, m02, m03;
  public double m10, m11 = 1, m12, m13;
  public double m20, m21, m22 = 1, m23;
  public double m30, m31, m32, m33 = 1;

  /** The identity. */
  public Matrix4d()
  {
  }

  public Matrix4d(Matrix4d m)
  {
    set(m.toArray());
  }

  /** A rotation by angle (radians) about the axis 0 = x, 1 = y, 2 = z. */
  public Matrix4d(int axis, double angle)
  {
    double[][] r = rotation(axis, angle);
    double[][] a = toArray();
    for (int i = 0; i < 3; i++)
      for (int j = 0; j < 3; j++)
        a[i][j] = r[i][j];
    set(a);
  }

  static double[][] rotation(int axis, double angle)
  {
    double c = Math.cos(angle);
    double s = Math.sin(angle);
    switch (axis)
    {
      case 0:
        return new double[][] {{1, 0, 0}, {0, c, s}, {0, -s, c}};
      case 1:
        return new double[][] {{c, 0, -s}, {0, 1, 0}, {s, 0, c}};
      default:
        return new double[][] {{c, s, 0}, {-s, c, 0}, {0, 0, 1}};
    }
  }

  /** this = this * m. */
  public void mult(Matrix4d m)
  {
    double[][] a = toArray();
    double[][] b = m.toArray();
    double[][] c = new double[4][4];
    for (int i = 0; i < 4; i++)
      for (int j = 0; j < 4; j++)
        for (int k = 0; k < 4; k++)
          c[i][j] += a[i][k] * b[k][j];
    set(c);
  }

  /** Applies the rotation r after what the matrix holds. */
  public void rotate(Matrix3d r)
  {
    Matrix4d m = new Matrix4d();
    m.m00 = r.m00; m.m01 = r.m01; m.m02 = r.m02;
    m.m10 = r.m10; m.m11 = r.m11; m.m12 = r.m12;
    m.m20 = r.m20; m.m21 = r.m21; m.m22 = r.m22;
    mult(m);
  }

  /** Scales the rotation part; the translation stays. */
  public void scale(double f)
  {
    m00 *= f; m01 *= f; m02 *= f;
    m10 *= f; m11 *= f; m12 *= f;
    m20 *= f; m21 *= f; m22 *= f;
  }

  /** Moves the result of the transform by (x, y, z). */
  public void translate(double x, double y, double z)
  {
    m30 += x;
    m31 += y;
    m32 += z;
  }

  public Matrix3d getMatrix3d()
  {
    return new Matrix3d(m00, m01, m02, m10, m11, m12, m20, m21, m22);
  }

  public void dump()
  {
    double[][] a = toArray();
    for (int i = 0; i < 4; i++)
      System.out.println(a[i][0] + " " + a[i][1] + " " + a[i][2] + " " + a[i][3]);
  }

  double[][] toArray()
  {
    return new double[][] {{m00, m01, m02, m03}, {m10, m11, m12, m13},
      {m20, m21, m22, m23}, {m30, m31, m32, m33}};
  }

  void set(double[][] a)
  {
    m00 = a[0][0]; m01 = a[0][1]; m02 = a[0][2]; m03 = a[0][3];
    m10 = a[1][0]; m11 = a[1][1]; m12 = a[1][2]; m13 = a[1][3];
    m20 = a[2][0]; m21 = a[2][1]; m22 = a[2][2]; m23 = a[2][3];
    m30 = a[3][0]; m31 = a[3][1]; m32 = a[3][2]; m33 = a[3][3];
  }
}
