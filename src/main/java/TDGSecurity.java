import tdg.Perspective;

final public class TDGSecurity {

	public static final String LICENSED_TO = "Example Licensee";
	public static final String LICENSE = "Example Licensee";

	/**
	 * Announces the license, then returns true only when LICENSE is exactly "DEMO"; with the value
	 * above it returns false.
	 */
	public static boolean LicenseCheck() {
		Perspective.announceLicense();
			if (LICENSE.equals("DEMO")) {
				return true;
			} else
				return false;
	}

	/**
	 * Returns the name of the licensee.
	 * @return the licensee name.
	 */
	public static String getLicensed_To() {

			return LICENSED_TO;
	}


	public static String getLicense() {

    	return LICENSE;
	}

}
