/*
 * Holds a date value in two forms, a Date and separate year, month, day and seconds-of-day parts,
 * both read in GMT. Setting a Date fills the parts from it. setDate writes the parts and drops the
 * Date, which makeDate rebuilds on the next getDateValue. Equality, hashing and ordering go
 * through the Date, while computeText prints the parts. The shared calendar and formatter are
 * created lazily and used only under the class lock.
 */
package com.valvovel.img.query.datadefinition;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;

/**
 * This class represents a date field value
 */

public class CDateFieldValue extends CFieldValue implements IFieldValue 
{

	/**
	 * Transient, so Java serialization skips it; makeDate rebuilds it from the parts whenever it
	 * is null.
	 */
	protected transient Date m_Value;
	protected short m_nYear;
	protected short m_nMonth;
	protected short m_nDay;
	/**
	 * Seconds since midnight: 13:45:30 is stored as 13*3600 + 45*60 + 30 = 49530.
	 */
	protected int m_nTime;

	/**
	 * These static helpers are shared by every instance, are set up lazily and are used only while
	 * holding the class lock.
	 */
	static protected Calendar sm_Calendar;
	static protected DateFormat dateFormatter;

	public CDateFieldValue() 
	{
		super();
	}

	public CDateFieldValue(Date date) 
	{
		super();
		// set the data
		m_Value = date;
		initDateTimeInfo();
	}

	public Date getDateValue() 
	{
		// return the date representation of this value
		makeDate();
		return m_Value;
	}

	public void setDateValue(Date date) 
	{
		// set the date representation of this value
		m_Value = date;
		initDateTimeInfo();
	}

	public String computeText() 
	{
		// "Date (y, m,d)" or, when a time of day is set, "DateTime (y, m,d,h,m,s)"
		if (getDateValue() == null)
		{
			return "";
		}
		else
		{
			StringBuffer sbValue = new StringBuffer();
			int nYear = getYear();
			int nMonth = getMonth();
			int nDay = getDay();
			int nHours = getHours();
			int nMins = getMinutes();
			int nSecs = getSeconds();
			// Exactly 00:00:00 selects the short Date form, even for a value built from a full
			// timestamp; one second later gives DateTime.
			if (nHours == 0 && nMins == 0 && nSecs == 0)
			{
				sbValue.append("Date (");
				sbValue.append(String.valueOf(nYear));
				sbValue.append(", ");
				sbValue.append(String.valueOf(nMonth));
				sbValue.append(",");
				sbValue.append(String.valueOf(nDay));
				sbValue.append(")");
			}
			else
			{
				sbValue.append("DateTime (");
				sbValue.append(String.valueOf(nYear));
				sbValue.append(", ");
				sbValue.append(String.valueOf(nMonth));
				sbValue.append(",");
				sbValue.append(String.valueOf(nDay));
				sbValue.append(",");
				sbValue.append(String.valueOf(nHours));
				sbValue.append(",");
				sbValue.append(String.valueOf(nMins));
				sbValue.append(",");
				sbValue.append(String.valueOf(nSecs));
				sbValue.append(")");
			}
			return sbValue.toString();
		}
	}

	public String toString() 
	{
		if (getDateValue() == null) 
		{
			return "";
		} 
		else 
		{
			synchronized (CDateFieldValue.class)
			{
				if (dateFormatter == null) 
				{
					// LONG date and MEDIUM time styles in the default locale, forced to GMT to
					// match the parts. DateFormat is not thread-safe, so format also runs inside
					// the lock.
					dateFormatter = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM);
					SimpleTimeZone tz = new SimpleTimeZone(0, "GMT");
					dateFormatter.setTimeZone(tz);
				}
				return dateFormatter.format(getDateValue());
			}
		}
	}

	public boolean equals(Object o) 
	{
		if (this == o) 
		{
			return true;
		} 
		else 
		{
			if (o instanceof IFieldValue) 
			{
				// Any IFieldValue with an equal date matches. Two distinct values whose dates are
				// both null are unequal, while hashCode gives both 0.
				java.util.Date date = ((IFieldValue) o).getDateValue();
				if (date != null && date.equals(getDateValue()))
				{
					return true;
				}
			}
			return false;
		}
	}

	public int compare(IFieldValue other) 
	{
		Date d1 = getDateValue();
		Date d2 = other.getDateValue();
		// Both dates must be non-null, or before throws NullPointerException.
		if (d1.before(d2)) 
		{
			return -1;
		} 
		else if (d1.after(d2)) 
		{
			return 1;
		} 
		else 
		{
			return 0;
		}
	}

	public int hashCode() 
	{
		Date d = getDateValue();
		if (d == null) 
		{
			return 0;
		}
		else 
		{
			return getDateValue().hashCode();
		}
	}

	protected void makeDate() 
	{
		if (m_Value == null) 
		{
			// Year and time both zero mean an empty value, so the Date stays null.
			if (m_nYear > 0 || m_nTime > 0) 
			{
				short year = m_nYear;
				// Calendar months count from 0 while the parts count from 1, so stored month 3
				// becomes 2.
				int month = m_nMonth - 1;
				synchronized (CDateFieldValue.class)
				{
					if (sm_Calendar == null)
					{
						sm_Calendar = new GregorianCalendar(new SimpleTimeZone(0, "GMT"));
					}
					sm_Calendar.set(year, month, m_nDay, getHours(), getMinutes(),getSeconds());
					// Calendar.set keeps milliseconds left from earlier use of the shared
					// calendar; zeroing them makes equal parts give equal Dates.
					sm_Calendar.set(Calendar.MILLISECOND, 0);
					m_Value = sm_Calendar.getTime();
				}
			}
		}
	}

	/**
	 * Sets the parts and clears any cached Date, so getDateValue rebuilds it from the new parts.
	 */
	public void setDate(int nYear, int nMonth, int nDay, int nHours, int nMins, int nSecs) 
	{
		m_Value = null;
		m_nYear = (short) nYear;
		m_nMonth = (short) nMonth;
		m_nDay = (short) nDay;
		// No range checks: 1 hour 90 minutes stores 9000, which reads back as 2 hours 30 minutes.
		m_nTime = nHours * 3600 + nMins * 60 + nSecs;
	}

	protected void initDateTimeInfo() 
	{
		// Clears the parts first, so a null Date leaves them all zero, which makeDate treats as
		// empty.
		m_nYear = m_nMonth = m_nDay = 0;
		m_nTime = 0;
		if (m_Value == null) 
		{
			return;
		}
		synchronized (CDateFieldValue.class)
		{
			if (sm_Calendar == null) 
			{
				sm_Calendar = new GregorianCalendar(new SimpleTimeZone(0, "GMT"));
			}
			sm_Calendar.setTime(m_Value);
			m_nYear = (short) sm_Calendar.get(Calendar.YEAR);
			m_nMonth = (short) (sm_Calendar.get(Calendar.MONTH) + 1);
			m_nDay = (short) sm_Calendar.get(Calendar.DAY_OF_MONTH);
			m_nTime = sm_Calendar.get(Calendar.HOUR_OF_DAY) * 3600
					+ sm_Calendar.get(Calendar.MINUTE) * 60
					+ sm_Calendar.get(Calendar.SECOND);
		}
	}

	public int getYear() 
	{
		return m_nYear;
	}

	public int getMonth() 
	{
		return m_nMonth;
	}

	public int getDay() 
	{
		return m_nDay;
	}

	public int getHours() 
	{
		return (m_nTime / 3600);
	}

	public int getMinutes() 
	{
		// For 49530: 49530/60 = 825, and 825 % 60 = 45 minutes.
		return ((m_nTime / 60) % 60);
	}

	public int getSeconds() 
	{
		return (m_nTime % 60);
	}

}
