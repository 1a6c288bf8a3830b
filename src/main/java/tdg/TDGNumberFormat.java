/*
 * Formats a double as locale-aware text according to an integer format code. toString starts from
 * a percent, currency or plain DecimalFormat for Perspective.m_Locale, then either applies the
 * caller's localized pattern or sets fraction digits, grouping and a magnitude suffix. The suffix
 * is fixed by the code or chosen by calcPrefix, and the value is divided to match before
 * formatting. isPercentFormat and isCurrencyFormat decide which base instance is used.
 */
package tdg;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class TDGNumberFormat
{
	private static final int DEFAULT_MAXNUMDECIMALS = 5;

	/**
	 * Only this code makes toString read strFormat; every other code ignores it.
	 */
	public final static int FORMAT_USE_PATTERN = -1;
	public final static int FORMAT_GENERAL = 0;
	public final static int FORMAT_INTEGER = 1;
	public final static int FORMAT_PERCENT = 2;
	public final static int FORMAT_PERCENT_1 = 3;
	public final static int FORMAT_PERCENT_2 = 4;
	public final static int FORMAT_CURRENCY_GENERAL = 5;
	public final static int FORMAT_CURRENCY_INT = 6;
	public final static int FORMAT_K = 7;
	public final static int FORMAT_CURRENCY_K = 8;
	public final static int FORMAT_M = 9;
	public final static int FORMAT_CURRENCY_M = 10;
	public final static int FORMAT_B = 11;
	public final static int FORMAT_CURRENCY_B = 12;
	public final static int FORMAT_T = 13;
	public final static int FORMAT_CURRENCY_T = 14;
	public final static int FORMAT_NUMERIC = 15;
	public final static int FORMAT_NUMERIC_2 = 16;
	public final static int FORMAT_CURRENCY = 17;

	public final static int GENERAL = 0;
	public final static int CURRENCY = 1;
	public final static int PERCENT = 2;

	public static String toString(Perspective perspective, int nFormatType, double dNumber, String strFormat)
	{
		String strNumber = Double.toString(dNumber);
		// Values beyond the largest magnitude suffix fall back to the plain double text
		if (((nFormatType == FORMAT_GENERAL) || (nFormatType == FORMAT_NUMERIC) || (nFormatType == FORMAT_NUMERIC_2)) && ((dNumber > 1000000000000000.0) || (dNumber < -1000000000000000.0)))
			return strNumber;
		// The cast relies on the locale's NumberFormat factories returning a DecimalFormat, and a
		// ClassCastException is thrown otherwise.
		DecimalFormat format;
		if (isPercentFormat(nFormatType))
			format = (DecimalFormat)NumberFormat.getPercentInstance(Perspective.m_Locale);
		else if (isCurrencyFormat(nFormatType))
			format = (DecimalFormat)NumberFormat.getCurrencyInstance(Perspective.m_Locale);
		else
			format = (DecimalFormat)NumberFormat.getInstance(Perspective.m_Locale);
		// A pattern is written with the locale's localized symbols, and it skips all digit,
		// grouping and suffix settings below.
		if (nFormatType == FORMAT_USE_PATTERN)
			format.applyLocalizedPattern(strFormat);
		else
		{
			if (nFormatType == FORMAT_PERCENT_1)
			{
				format.setMinimumFractionDigits(1);
				format.setMaximumFractionDigits(1);
			}
			else if ((nFormatType == FORMAT_PERCENT_2) || (nFormatType == FORMAT_CURRENCY_GENERAL) || (nFormatType == FORMAT_NUMERIC_2))
			{
				format.setMinimumFractionDigits(2);
				format.setMaximumFractionDigits(2);
			}
			else if (nFormatType == FORMAT_GENERAL)
			{
				// General shows up to five decimals with no trailing zeros, so 2.5 prints as "2.5"
				// rather than "2.50000".
				format.setMinimumFractionDigits(0);
				format.setMaximumFractionDigits(5);
			}
			else if (nFormatType != FORMAT_CURRENCY)
				format.setMaximumFractionDigits(0);
			if (nFormatType == FORMAT_INTEGER)
				format.setGroupingUsed(false);
			String suffix = "";
			// These codes pick the suffix from the value's size, and the fixed-suffix codes below
			// scale even small values, so 500 under FORMAT_K becomes 0.5 and rounds to "0K".
			if ((nFormatType == FORMAT_GENERAL) || (nFormatType == FORMAT_CURRENCY_GENERAL) || (nFormatType == FORMAT_CURRENCY_INT) || (nFormatType == FORMAT_NUMERIC) || (nFormatType == FORMAT_NUMERIC_2))
				suffix = calcPrefix(dNumber);
			else if ((nFormatType == FORMAT_K) || (nFormatType == FORMAT_CURRENCY_K))
				suffix = "K";
			else if ((nFormatType == FORMAT_M) || (nFormatType == FORMAT_CURRENCY_M))
				suffix = "M";
			else if ((nFormatType == FORMAT_B) || (nFormatType == FORMAT_CURRENCY_B))
				suffix = "B";
			else if ((nFormatType == FORMAT_T) || (nFormatType == FORMAT_CURRENCY_T))
				suffix = "T";
			if (!suffix.equals(""))
			{
				// Example: FORMAT_GENERAL with 1234567 gets "M", is divided to 1.234567 and, at
				// five decimals, prints as "1.23457M" in an English locale.
				if (suffix.equals("K"))
					dNumber /= 1000.0;
				else if (suffix.equals("M"))
					dNumber /= 1000000.0;
				else if (suffix.equals("B"))
					dNumber /= 1000000000.0;
				else if (suffix.equals("T"))
					dNumber /= 1.0E12;
				// Prepending keeps any locale suffix, such as a trailing currency symbol, after
				// the letter, and negatives get the same letter.
				format.setPositiveSuffix(suffix + format.getPositiveSuffix());
				format.setNegativeSuffix(suffix + format.getNegativeSuffix());
			}
		}
		strNumber = format.format(dNumber);
		return strNumber;
	}

	static boolean isPercentFormat(int nFormatType)
	{
		return ((nFormatType == FORMAT_PERCENT) || (nFormatType == FORMAT_PERCENT_1) || (nFormatType == FORMAT_PERCENT_2));
	}

	static boolean isCurrencyFormat(int nFormatType)
	{
		return ((nFormatType == FORMAT_CURRENCY_GENERAL) || (nFormatType == FORMAT_CURRENCY) || (nFormatType == FORMAT_CURRENCY_INT) || (nFormatType == FORMAT_CURRENCY_K) || (nFormatType == FORMAT_CURRENCY_M) || (nFormatType == FORMAT_CURRENCY_B) || (nFormatType == FORMAT_CURRENCY_T));
	}

	// Picks the magnitude suffix (K, M, B, T) for the number; empty below 1000 or from 1E15 on
	private static String calcPrefix(double dNumber)
	{
		String suffix = "";
		// The bands are half-open, so 999999.9 gets "K" and 1000000 gets "M". A currency value at
		// or beyond 1E15 returns empty here and is printed in full.
		if (((dNumber >= 1.0E12) && (dNumber < 1.0E15)) || ((dNumber <= -1.0E12) && (dNumber > -1.0E15)))
			suffix = "T";
		else if (((dNumber >= 1000000000.0) && (dNumber < 1.0E12)) || ((dNumber <= -1000000000.0) && (dNumber > -1.0E12)))
			suffix = "B";
		else if (((dNumber >= 1000000.0) && (dNumber < 1000000000.0)) || ((dNumber <= -1000000.0) && (dNumber > -1000000000.0)))
			suffix = "M";
		else if (((dNumber >= 1000.0) && (dNumber < 1000000.0)) || ((dNumber <= -1000.0) && (dNumber > -1000000.0)))
			suffix = "K";
		return suffix;
	}
}
