package tdg;

/**Test callback that builds the label string from the label type, series, group, axis and
* axis label ordinal position.
* @see NumberFormatCallBack
*/
public class TestNumberFormatCallBack extends NumberFormatCallBack {
   public String toString(double value) {
      // do something with the data value and information to determine return string.
	String StuffToReturn="DemoTest";
	String WhatIsIt="NonAxis";
	// Y1 is tested first. An axis label matching none of the three keeps "NonAxis".
	if (isAxisLabel()) { 
		if (isY1AxisLabel()) { 
			  WhatIsIt="Y1"; 
		} 
		else if (isY2AxisLabel()) { 
			 WhatIsIt="Y2";  
		} 
		else if (isX1AxisLabel()) {
			 WhatIsIt="X1"; 
		} 
	} 
	// The result reads <type;series;group;axis;ordinal>.
	return "<" + getLabelType() + ";" + getSeries() + ";"
	+ getGroup() + ";"
	+ WhatIsIt + ";"
	+ getAxisLabelOrdinalPosition() + ">";
   }
}
