package tdg.model3d;

import java.io.Serializable;

/**
 * The 3x3 rotation part of the cube's view. A new matrix is the identity; rotX, rotY and rotZ
 * add a rotation about that axis to what the matrix already holds (row-vector convention, as
 * Matrix4d: a point p maps to p * M).
 */
public class Matrix3d implements Serializable
{
  public double m00 = 1, m01, m02;
  public double m10, m11 = 1, m12;
  public double m20, m21, m22 = 1;

  public Matrix3d()
  {
  }

  public Matrix3d(double m00, double m01, double m02,
                  double m10, double m11, double m12,
                  double m20, double m21, double m22)
  {
    this.m00 = m00; this.m01 = m01; this.m02 = m02;
    this.m10 = m10; this.m11 = m11; this.m12 = m12;
    this.m20 = m20; this.m21 = m21; this.m22 = m22;
  }

  public void rotX(double angle)
  {
    mult(Matrix4d.rotation(0, angle));
  }

  public void rotY(double angle)
  {
    mult(Matrix4d.rotation(1, angle));
  }

  public void rotZ(double angle)
  {
    mult(Matrix4d.rotation(2, angle));
  }

  /** this = this * r, r given row by row. */
  void mult(double[][] r)
  {
    double[][] a = {{m00, m01, m02}, {m10, m11, m12}, {m20, m21, m22}};
    double[][] c = new double[3][3];
    for (int i = 0; i < 3; i++)
      for (int j = 0; j < 3; j++)
        c[i][j] = a[i][0] * r[0][j] + a[i][1] * r[1][j] + a[i][2] * r[2][j];
    m00 = c[0][0]; m01 = c[0][1]; m02 = c[0][2];
    m10 = c[1][0]; m11 = c[1][1]; m12 = c[1][2];
    m20 = c[2][0]; m21 = c[2][1]; m22 = c[2][2];
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof Matrix3d))
      return false;
    Matrix3d m = (Matrix3d) o;
    return m00 == m.m00 && m01 == m.m01 && m02 == m.m02 && m10 == m.m10 && m11 == m.m11
      && m12 == m.m12 && m20 == m.m20 && m21 == m.m21 && m22 == m.m22;
  }

  public int hashCode()
  {
    return Double.valueOf(m00 + 3 * m11 + 7 * m22 + 11 * m01).hashCode();
  }

  public String toString()
  {
    return m00 + "," + m01 + "," + m02 + "," + m10 + "," + m11 + "," + m12 + ","
      + m20 + "," + m21 + "," + m22;
  }
}
