/*
 * A text input that yields its text as a value only when it parses as a number inside the
 * parameter's inclusive start and end bounds, or as any number when bounds are absent.
 */
package com.valvovel.img.ReportViewer.http;

/**
 * Textbox that enforces a range on its contents.
 * <p><dl><dt>Title:</dt><dd>RangeTextParam</dd>
* <dt>Description:</dt><dd>Textbox that enforces a range on its contents.</dd></dl></p>
 */
public class RangeTextParam extends MaskedTextInput implements ValueInput
{
	protected boolean rangeEnabled;
	protected double minValue, maxValue;

	public RangeTextParam(EMParameterValue pv)
	{
		super(false, null, null);
		// A null parameter value, or bounds that do not parse as numbers, turns the range check
		// off.
		rangeEnabled = pv != null;

		if(rangeEnabled)
		{
			try
			{
				minValue = Double.valueOf(pv.getFormattedStart()).doubleValue();
				maxValue = Double.valueOf(pv.getFormattedEnd()).doubleValue();
			}
			catch(NumberFormatException e)
			{
				rangeEnabled = false;
			}
		}
	}

	protected boolean isInRange2(String a)
	{
		double d;

		try
		{
			d = Double.valueOf(a).doubleValue();
		}
		catch(NumberFormatException e)
		{
			return false;
		}

		// With bounds 1 and 10, "10" passes but "10.5" fails.
		return !rangeEnabled || d >= minValue && d <= maxValue;
	}

	public String getValue()
	{
		String v = textField.getText();
		return isInRange2(v)? v : null;
	}
}
