package tdg;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.StreamTokenizer;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import tdg.draw.IdentObj;
import tdg.event.TDGErrorListener;
import tdg.event.TDGErrorManager;
import tdg.event.TDGListener;
import tdg.model3d.Matrix3d;
import tdg.net.TDGRelativeURL;
import tdg.utilities.TDGTimer;

public class Perspective extends PerspectiveBase
		implements Serializable, MouseListener, MouseMotionListener,
		TDGListener, TDGErrorListener, ActionListener, chartingClient,
		KeyListener {

	static Locale m_Locale = null;

	public ResourceBundle PFJRes = null;

	public void setDataFromResultSet(ResultSet rset) throws SQLException {

		// first we need the column layout of the result set
		ResultSetMetaData rsmd = rset.getMetaData();

		int x = 0;

		int iNumCols = rsmd.getColumnCount();

		// Every column after the first must be numeric. The check runs before clearDataStorage, so
		// a rejected query leaves the old data in place.
		for (int i = 2; i <= iNumCols; i++) {
			if (!isSQLTypeNumeric(rsmd.getColumnType(i))) {
				throw new SQLException("Cannot process query of this type.",
						"0100");
			}
		} // for

		// quickly remove old data
		clearDataStorage();

		// then set the new group labels
		if (isSQLTypeNumeric(rsmd.getColumnType(1))) {
			// A numeric first column has no series labels and counts as data. Example: with
			// columns text, num, num, labels come from columns 2 and 3 as groups 0 and 1, and each
			// row's text becomes that row's series label.
			for (int i = 1; i <= iNumCols; i++) {
				setGroupLabel(i - 1, rsmd.getColumnLabel(i));
			}

		} else {
			for (int i = 2; i <= iNumCols; i++) {
				setGroupLabel(i - 2, rsmd.getColumnLabel(i));

			}
		}

		while (rset.next()) {

			if (isSQLTypeNumeric(rsmd.getColumnType(1))) {
				for (int i = 1; i <= iNumCols; i++) {
					// JDBC getDouble returns 0 for SQL NULL, so NULL values are stored as 0.
					setData(x, i - 1, rset.getDouble(i));
				}
				;
			} else {
				setSeriesLabel(x, rset.getString(1));
				for (int i = 2; i <= iNumCols; i++) {
					setData(x, i - 2, rset.getDouble(i));
				}
				;

			}
			x++;

		}
		;

	}

	public boolean isSQLTypeNumeric(int sqlType) {

		switch (sqlType) {
		case java.sql.Types.DECIMAL:
		case java.sql.Types.DOUBLE:
		case java.sql.Types.FLOAT:
		case java.sql.Types.INTEGER:
		case java.sql.Types.NUMERIC:

		case java.sql.Types.REAL:
		case java.sql.Types.SMALLINT:
		case java.sql.Types.TINYINT: {
			return true;

		}

		}
		;

		// Any type not listed, such as dates or text, returns false.
		return false;
	}

	public boolean isSQLTypeString(int sqlType) {

		switch (sqlType) {
		case java.sql.Types.CHAR:
		case java.sql.Types.LONGVARCHAR:
		case java.sql.Types.VARCHAR: {
			return true;

		}

		}
		;

		return false;
	}

	public void setUseSampleData(boolean b) {
		// Turning sample data on only sets the flag. Turning it off also clears the data, removes
		// attribute 261 from every title, and hides the axis titles.
		putToLook(IdentObj.GLOBAL, 226, new Boolean(b));
		if (b)
			return;
		clearDataStorage();
		removeFromLook(getTitle(), Attr.getAttr(261));
		removeFromLook(getSubtitle(), Attr.getAttr(261));
		removeFromLook(getFootnote(), Attr.getAttr(261));

		removeFromLook(getY1Title(), Attr.getAttr(261));
		setDisplay(getY1Title(), false);
		removeFromLook(getY2Title(), Attr.getAttr(261));
		setDisplay(getY2Title(), false);
		removeFromLook(getO1Title(), Attr.getAttr(261));
		setDisplay(getO1Title(), false);
		removeFromLook(getO2Title(), Attr.getAttr(261));
		setDisplay(getO2Title(), false);

		removeFromLook(getX1Title(), Attr.getAttr(261));
		setDisplay(getX1Title(), false);

	}

	public void setDataFileURL(String abstractPath) throws AssertionException {
		InputStream lcInputStream = null;
		URL url = null;
		try {
			url = TDGRelativeURL.getURL(this, abstractPath);
		} catch (MalformedURLException mfue) {
			mfue.printStackTrace();
			return;
		}
		try {
			lcInputStream = url.openStream();
			setDataStream(lcInputStream);
			lcInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Does nothing while super.m_chart is null, so the current data stays. Any failure while
	 * reading is printed and swallowed, never thrown to the caller.
	 */
	public void setDataStream(InputStream i) throws AssertionException {
		if (super.m_chart == null)
			return;

		if (getUseSampleData()) {
			// turn off UseSampleData
			putToLook(IdentObj.GLOBAL, 226, new Boolean(false));
			clearDataStorage();
		}

		try {
			StreamTokenizer st = null;
			BufferedReader br = new BufferedReader(new InputStreamReader(i));
			st = new StreamTokenizer(br);
			// Line ends must come back as TT_EOL, because they advance the row index x and reset
			// the cell index y.
			st.eolIsSignificant(true);
			// Tab and comma are made ordinary characters so that each one comes back as its own
			// separator token.
			st.ordinaryChar('\t');
			st.ordinaryChar(',');

			boolean bFirstLine = true;
			boolean bFirstCellOfLine = true;
			boolean bCellPending = true; // a separator or a line start came last
			boolean bFirstTokenOfFile = true; // set labels accordingly
			boolean bContinue = true; // cleared on an unexpected token

			boolean bFirstCellIsText = true; // false if this is times series

			int x = 0;
			int y = 0;
			int seriesIndex = 0;
			int groupIndex = 0;

			// first remove all old data
			clearDataStorage();
			// now add new data
			do {
				switch (st.nextToken()) {
				// 34 and 39 are the double and single quote characters; quoted text arrives with
				// its content in sval, just like a word.
				case 34:
				case 39:
				case StreamTokenizer.TT_WORD: {

					bCellPending = false;
					if (bFirstTokenOfFile == true) {
						// a leading DOWN puts the series into columns
						bFirstTokenOfFile = false;
						// The first word is only used to pick the layout and is never stored.
						// "DOWN" puts series in columns; any other word puts series in rows.
						if (st.sval.equals("DOWN")) {
							setSeriesAreRows(false);

						} else {
							setSeriesAreRows(true);
						}

					} // If BFirstTokenofFile

					else if (bFirstCellIsText) {
						if (bFirstLine) {
							if (getSeriesAreRows()) {
								setGroupLabel(groupIndex++, st.sval);
							}

							else {
								setSeriesLabel(seriesIndex++, st.sval);
							}

						}

						else if (bFirstCellOfLine) {
							if (getSeriesAreRows()) {
								setSeriesLabel(seriesIndex++, st.sval);

							}

							else {
								setGroupLabel(groupIndex++, st.sval);

							}

						} else {

							// The literal words "null" and "NaN" become an empty cell and NaN; any
							// other word is stored as a string.
							if (st.sval.equals("null")) {
								m_DataStorage.setData(x, y, null); // add
								// new
								// cell
							} else if (st.sval.equals("NaN")) {

								m_DataStorage
										.setData(x, y, new Double(Double.NaN)
												.doubleValue()); // add
								// new
								// cell
							} else {
								m_DataStorage.setData(x, y, st.sval); // add
								// new
								// cell
							}

							y++;

						}
						;

					}

					else {
						if (st.sval.equals("null")) {
							m_DataStorage.setData(x, y, null); // add new
							// cell
						} else if (st.sval.equals("NaN")) {
							m_DataStorage.setData(x, y, new Double(Double.NaN)
									.doubleValue());
						} else {
							m_DataStorage.setData(x, y, st.sval); // add new
							// cell
						}

						y++;

					} // If BFirstLine

					break;
				}

				case StreamTokenizer.TT_EOL: {
					if (bFirstCellIsText) {
						// The label line does not advance x, so the first data line is stored at
						// row 0.
						if (!bFirstLine) {
							y = 0; // reset
							// column
							// pointer
							x++; // and add a line
						}

					} else { // times series
						y = 0; // column pointer.
						x++; // and add a line
					}
					;

					bFirstLine = false;
					bFirstCellOfLine = true; // logical row
					bCellPending = true;
					break;
				}

				case StreamTokenizer.TT_NUMBER: {
					bCellPending = false;
					if (bFirstTokenOfFile == true) {
						// A number as the very first token means there are no labels at all:
						// series are rows and every token is data, starting at cell (0,0).
						bFirstTokenOfFile = false;
						setSeriesAreRows(true);
						bFirstCellIsText = false;

						m_DataStorage.setData(x, y, st.nval); // add new
						// cell
						y++;
						break;
					}

					else if (bFirstCellIsText) {
						if (bFirstLine) {
							if (getSeriesAreRows()) {
								setGroupLabel(groupIndex++,
										TDGNumberFormat.toString(this, 1,
												st.nval, ""));

							}

							else {
								setSeriesLabel(
										seriesIndex++,
										TDGNumberFormat.toString(this, 1,
												st.nval, ""));
							}

						}

						else if (bFirstCellOfLine) {
							if (getSeriesAreRows()) {
								setSeriesLabel(
										seriesIndex++,
										TDGNumberFormat.toString(this, 1,
												st.nval, ""));

							}

							else {
								setGroupLabel(groupIndex++,
										TDGNumberFormat.toString(this, 1,
												st.nval, ""));

							}

						} else {
							m_DataStorage.setData(x, y, st.nval); // add new
							// cell
							y++;

						}
						;

					}

					else {
						m_DataStorage.setData(x, y, st.nval); // add new
						// cell
						y++;
					} // If BFirstLine

					break;

				}
				case ',':
				case '\t': {
					// A leading separator means an empty corner cell, with series in rows.
					if (bFirstTokenOfFile == true) {
						bFirstTokenOfFile = false;
						bCellPending = true;
						setSeriesAreRows(true);

					} else if (bCellPending) {
						// an empty cell
						if (bFirstCellIsText) { // for text,
							// we fill
							// blanks
							if (bFirstLine) {
								if (getSeriesAreRows()) {
									setGroupLabel(groupIndex++, "");

								}

								else {
									setSeriesLabel(seriesIndex++, "");
								}

							}

							else if (bFirstCellOfLine) {
								if (getSeriesAreRows()) {
									setSeriesLabel(seriesIndex++, "");

								}

								else {
									setGroupLabel(groupIndex++, "");

								}

							} else {
								m_DataStorage.setData(x, y, null); // add new
								// cell
								y++;

							} // if first cell of line
						} else {
							// times series do fill their
							// blank cells
							m_DataStorage.setData(x, y, null);

							y++;
						}
						;
					} else {
						bCellPending = true;
					}

					bFirstCellOfLine = false;
					break;
				}
				// Any other token, including TT_EOF, ends the loop; only a token other than EOF
				// leads to the format exception.
				default:
					bContinue = false;
					break;
				}
				;

			} while (st.ttype != StreamTokenizer.TT_EOF && bContinue); // finished
			// all data
			// object
			if (st.ttype != StreamTokenizer.TT_EOF) {
				throw new AssertionException(new StringBuffer(
						"Data File Format BAD... Token = ").append(st.toString())
						.toString());
			}
			// The data range is refit only after a read that reached end of file.
			setDataRangeToExtent();

			if (super.m_chart != null)
				super.m_chart.updateAccess();

		} catch (Exception e) { // catches all types of exceptions
			e.printStackTrace();
			return;
		}

	}

	public void setLocale(Locale l) {
		// A null locale fails instanceof and is ignored.
		if (l instanceof Locale) {
			super.setLocale(l);
			// m_Locale is static, so every instance reports the locale that was set last on any
			// instance.
			m_Locale = l;
			try {
				this.getClass().getClassLoader();

				PFJRes = ResourceBundle.getBundle(
						"tdg.TDGResources", m_Locale);
			} catch (MissingResourceException mre) {
				// When the bundle is missing, PFJRes keeps its previous value, which can still be
				// null.
				System.out.println("Missing ResouceException: No Recovery.");
			}
			;
			this.repaint();

		}

	}

	public Locale getLocale() {
		if (m_Locale == null) {
			return super.getLocale();
		}

		return m_Locale;
	}

	protected TDGTimer ToolTipTimer;

	protected DataStorage m_DataStorage;

	protected void finalize() throws Throwable {
		super.finalize();

		// destroy the reference chain beginning at me....
		ToolTipTimer = null;
	}

	public void startListeners() {
		// manage/startListeners listening to everything possible

		addPerspectiveListener(this);
		TDGErrorManager.addErrorListener(this);

	}

	public void stopListeners() {
		removePerspectiveListener(this);
		TDGErrorManager.removeErrorListener(this);
	}

	void GraphCategory_3D_Initialization() {

		setCubeFocusFactor(50.00);

		setCubeLightSourceX(0.00);

		setCubeLightSourceY(40.00);

		setCubeLightSourceZ(100.00);

		setCubePanX(39.30);

		setCubePanY(60.70);

		setCubeRotationMatrix(0.9595622863061368d, -0.47153549934371713d,
				1.031956469611238d, -0.036489984977474646d,
				1.3380131050659485d, 0.6453131606305537d,
				-1.1339966328478055d, -0.44205753827450966d,
				0.8524531853183447d);

		setCubeSizeX(30.00);

		setCubeSizeY(25.00);

		setCubeSizeZ(30.00);

		setCubeTranslationX(65.00);

		setCubeTranslationY(42.50);

		setCubeTranslationZ(50.00);

		setCubeViewerX(50.00);

		setCubeViewerY(60.00);

		setCubeViewerZ(36.80);

		setCubeWallThickX(20.00);

		setCubeWallThickY(20.00);

		setCubeWallThickZ(20.00);

		setCubeZoomFactor(50.00);

		setDisplay(getCubeFloorGridX(), false);

		setDisplay(getCubeFloorGridZ(), false);

		setDisplay(getCubeLeftWallGridY(), false);

		setDisplay(getCubeLeftWallGridZ(), false);

		setDisplay(getCubeRightWallGridX(), false);

		setDisplay(getCubeRightWallGridY(), false);

		setDisplay(getCubeRiserGridX(), false);

		setDisplay(getCubeRiserGridY(), false);

		setDisplay(getCubeRiserGridZ(), false);

		setFillColor(getCubeFloor(), new Color(192, 192, 192));

		setFillColor(getCubeLeftWall(), new Color(192, 192, 192));

		setFillColor(getCubeRightWall(), new Color(192, 192, 192));

		setFillType(getCubeFloor(), 1);

		setFillType(getCubeLeftWall(), 1);

		setFillType(getCubeRightWall(), 1);
		// The 3D defaults above are set explicitly; the preset is then set to -1.
		setViewing3DAnglePreset(-1);

	}

	static Attr GraphCategory_3D_Attr_Resolution(int a) {
		Attr retval = null;
		// Only id 999 is resolved here; every other id returns null.
		switch (a) {
		case 999:
			retval = new Attr(999, "CubeRotationMatrix",
					new Matrix3d());
		}
		return retval;
	}

	public void focusCube(double fitTo) {
		// The cube methods do nothing unless the graph type is 3D and a graph object exists.
		if (getJGraphType().is3DType()) {
			JChart_3D theChart = (tdg.JChart_3D) getGraphObject();
			if (theChart != null) {
				theChart.focusCube(fitTo);

			}

		}

	}

	public Matrix3d getCubeRotationMatrix() {
		return (Matrix3d) getFromLook(IdentObj.GLOBAL,
				999);

	}

	public void rotateCubeX(double degrees) {
		if (getJGraphType().is3DType()) {
			JChart_3D theChart = (tdg.JChart_3D) getGraphObject();
			if (theChart != null) {
				theChart.rotateCubeX(degrees);

			}

		}

	}

	public void rotateCubeY(double degrees) {
		if (getJGraphType().is3DType()) {
			JChart_3D theChart = (tdg.JChart_3D) getGraphObject();
			if (theChart != null) {
				theChart.rotateCubeY(degrees);

			}

		}

	}

	public void rotateCubeZ(double degrees) {
		if (getJGraphType().is3DType()) {
			JChart_3D theChart = (tdg.JChart_3D) getGraphObject();
			if (theChart != null) {
				theChart.rotateCubeZ(degrees);

			}

		}

	}

	public void scaleCube(double scaleFactor) {
		if (getJGraphType().is3DType()) {
			JChart_3D theChart = (tdg.JChart_3D) getGraphObject();
			if (theChart != null) {
				theChart.scaleCube(scaleFactor);

			}

		}

	}

	public void setCubeRotationMatrix(double degreesAroundX,
			double degreesAroundY, double degreesAroundZ) {
		// degrees are converted to radians
		Matrix3d m3d = new Matrix3d();
		// Degrees become radians before use; for example, 90 gives PI/2, about 1.5708.
		m3d.rotX(Math.PI / 180 * (degreesAroundX));
		m3d.rotY(Math.PI / 180 * (degreesAroundY));
		m3d.rotZ(Math.PI / 180 * (degreesAroundZ));
		putToLookAndRepaint(IdentObj.GLOBAL, 999, m3d);

	}

	public void setCubeRotationMatrix(Matrix3d m3d) {

		putToLookAndRepaint(IdentObj.GLOBAL, 999, m3d);

	}

	public void setCubeRotationMatrix(double m00, double m01, double m02,
			double m10, double m11, double m12, double m20, double m21,
			double m22) {

		// The nine values go into the matrix in row-major order, m00 through m22.
		setCubeRotationMatrix(new Matrix3d(m00, m01, m02, m10, m11, m12, m20,
				m21, m22));
	}
}
