package com.valvovel.img.holostools.util;

/**
 * Properties of this format are as follows:
 *
 * <pre>
 * maxIntDigit
 * minIntDigit
 * maxFracDigit
 * minFracDigit
 * singlePrecision
 * Eformat
 * minus
 * brackets
 * plus
 * percent
 * triplex
 * triplexChar
 * brief
 * radix
 * </pre>
 */
public class HolosNumberFormat {
    
    
    
    /**
     * Defaults: 1 to 22 integer digits, 0 to 10 fraction digits, '.' as the radix and ',' as the
     * separator, with grouping off.
     */
    public HolosNumberFormat() {
        
    }
    //////////////////////////
    // Vars
    //////////////////////////

    private int maxIntDigits = 22;
    private int minIntDigits = 1;
    private int maxFracDigits = 10;
    private int minFracDigits = 0;
    private boolean singlePrecision = false;
    private boolean percent = false;
    private boolean brackets = false;
    private boolean Eformat = false;
    private boolean brief = false;
    private boolean minus = false;
    private boolean plus = false;
    private boolean triplex = false;
    private String prefix = "";
    private String postfix = "";
    private char radixChar = '.';
    private int radixPosn = 0;
    private char triplexChar = ',';
    private String replacement = null;

    /**
     * Set the maximum number of integer digits.
     */
    public void setMaxIntDigits(int maxint) {
	maxIntDigits = maxint;
    }
    
    /**
     * Get the maximum number of integer digits.
     */
    public int getMaxIntDigits() { return maxIntDigits; }
    
    /**
     * Set the minimum number of integer digits.
     */
    public void setMinIntDigits(int minint) {
	minIntDigits = minint;
    }
    
    /**
     * Get the minimum number of integer digits.
     */
    public int getMinIntDigits() { return minIntDigits; }
    
    /**
     * Set the maximum number of fraction digits, 0 to 20.
     */
    public void setMaxFracDigits(int maxfrac) {
	if((maxfrac >= 0) && (maxfrac <= 20))
	    maxFracDigits = maxfrac;
    }
    
    /**
     * Get the maximum number of fraction digits.
     */
    public int getMaxFracDigits() { return maxFracDigits; }
    
    /**
     * Set the minimum number of fraction digits.
     */
    public void setMinFracDigits(int minfrac) {
	minFracDigits = minfrac;
    }
    
    /**
     * Get the minimum number of fraction digits.
     */
    public int getMinFracDigits() { return minFracDigits; }
    
    /**
     * If true singlePrecision is applied to calculate single precise
     * for display purpose only, otherwise double precise is applied.
	 * It should be set based on application ueser interface.
     */
    public void setSinglePrecision(boolean single) {
	singlePrecision = single;
    }
    
    /**
     * Get the singlePrecision setting, true or false.
     */
    public boolean getSinglePrecision() { return singlePrecision; }
    
    /**
     * If true percent is shown as x%. Can not turn off the %. Part of
     * number's property.
     */
    public void setPercent(boolean pcent) {
	percent = pcent;
    }
    
    /**
     * Get the percent setting, true or false.
     */
    public boolean getPercent() { return percent; }
    
    /**
     * If true enclose negative number in brackets.
     */
    public void setBrackets(boolean BrktNeg) {
	brackets = BrktNeg;
    }
    
    /**
     * Get the brackets setting, true or false.
     */
    public boolean getBrackets() {
	return brackets;
    }
    
    /**
     * If true shows number in scientific notation.
     */
    public void setEformat(boolean Eformat) {
	this.Eformat = Eformat;
    }
    
    /**
     * Get the Eformat setting, true or false.
     */
    public boolean getEformat() { return Eformat; }
    
    /**
     * If true shows as brief as possible.
     */
    public void setBrief(boolean brief) { this.brief = brief;}
    
    /**
     * Get the brief setting, true or false.
     */
    public boolean getBrief() {
	return brief;
    }
    
    /**
     * Set the minus setting; format() does not use it.
     */
    public void setMinus(boolean minus) {
	this.minus = minus;
    }
    
    /**
     * Get the minus setting, true or false.
     */
    public boolean getMinus() { return minus; }
    
    /**
     * If true shows positive number with the leading plus sign.
     */
    public void setPlus(boolean plus) { this.plus = plus; }
    
    /**
     * Get the plus setting, true or false.
     */
    public boolean getPlus() {
	return plus;
    }
    
    /**
     * Set the text put before the number; null means none.
     */
    public void setPrefix(String fix) {
	if(fix == null)
	    this.prefix = "";
	else
	    this.prefix = fix;
    }
    
    /**
     * Get the prefix if any.
     */
    public String getPrefix() { return prefix; }
    
    
    /**
     * Set the text put after the number; null means none.
     */
    public void setPostfix(String fix) {
	if(fix == null)
	    this.postfix = "";
	else
	    this.postfix = fix;
    }
    
    public String getPostfix() { return postfix; }
    
    
    /**
     * Only ',' and '.' are accepted; any other character falls back to '.'.
     */
    public void setRadix(char rdx) {
	switch(rdx) {
        case ',':
            radixChar = ',';
            break;
        case '.':
            radixChar = '.';
            break;
        default:
            radixChar = '.';
	}
	
    }
    
    public char getRadix() {
	return radixChar;
    }
    
    public void setRadixPosn(int rdxPosn) {
	radixPosn = rdxPosn;
    }
    
    public int getRadixPosn() { return radixPosn; }
    
    /**
     * If true, use the triplexChar char for inserting triplex in the
     * integer part of the number. Otherwise, don't.
     */
    public void setTriplex(boolean enable) {
	this.triplex = enable;
    }
    
    /**
     * If triplex is true, are we showing tripleChar's ?
     */
    public boolean getTriplex() { return triplex; }
    
    /**
     * Choosing one of the four supported separators also turns grouping on. Any other character
     * turns grouping off and leaves the previous character unchanged.
     */
    public void setTriplexChar(char tplc) {
	switch(tplc) {
        case ',':
            triplex = true;
            triplexChar = ',';
            break;
        case '.':
            triplex = true;
            triplexChar = '.';
            break;
        case ' ':
            triplex = true;
            triplexChar = ' ';
            break;
        case '\'':
            triplex = true;
            triplexChar = '\'';
            break;
        default:
            triplex = false;
        }
    }
    
    public char getTriplexChar() { return triplexChar; }

    
    public void setReplace(String replaceString) {
        replacement = replaceString;
    }
    
    public String getReplace() {
        return replacement;
    }
    
    
    public static final int DEFAULT_MIN_FRAC = 0;
    public static final int DEFAULT_MAX_FRAC = 10;
    
    public String format(double num) {
	boolean isNeg = num < 0;
	boolean isPos = num > 0;
	boolean Eformat = this.Eformat;
	int eexp = 0;
        // A replacement bypasses formatting entirely. An empty replacement gives a single space so
        // that something is always displayed.
        if(replacement != null) {
            if(replacement.length() == 0)
                return " ";
            else
                return replacement;
        }
	if(isNeg) num = Math.abs(num);
	if(percent) num = num * 100.0;
	
		
		
	// Splits the number into mant times 10^exp. Example: 1234.5 gives exp 3 and mant 1.2345. Zero
	// is handled separately because log(0) is undefined.
	double exp = (num == 0) ? 0 : Math.floor(Math.log(num) / Math.log(10));
	double mant = num / Math.pow(10, exp);
	
	if(this.singlePrecision) {
	    // Rounds the mantissa to 6 decimals to imitate float precision. Example: 1.23456789
	    // becomes 1.234568.
	    mant = (Math.round(1E6 * mant) / 1E6);
	    num = mant * Math.pow(10, exp);
	}
	
	if(mant >= 10) { // It can happen due to rounding.
	    mant /= 10;
	    exp++;
	} else if(mant < 1 && mant != 0) {
	    mant *= 10;
	    exp--;
	}
	
	// Falls back to scientific notation when the number has too many integer digits or is smaller
	// than maxFracDigits can show. Example: 1e25 gives "1E25" with the defaults.
	if(this.Eformat || (exp >= maxIntDigits) || (exp < -maxFracDigits)) {
	    num = mant;
	    Eformat = true;
	    eexp = (int)exp;
	    exp = 0;
	} else {
	    Eformat = false;
	}
	
	StringBuffer buf = new StringBuffer();
	int iexp = (int)((exp < 0) ? 0 : exp);
	double pow = Math.pow(10, iexp);
	int i;
	// Emits digits from the highest integer place downward. It continues until minFracDigits are
	// written, and after that while a remainder is left, stopping at maxFracDigits.
	for(i = iexp; i >= -minFracDigits || (num > Double.MIN_VALUE && i >= -maxFracDigits); i--) {
	    if(i == -1)
		buf.append(this.radixChar);
	    int val = (int)Math.floor(num / pow);
                           num -= (val * pow);
	    buf.append((char)(val + '0'));
	    pow /= 10;
	}
	// Rounds half up on the next digit, carrying leftward past the radix. Example: "9.99" with a
	// carry becomes "10.00".
	if(i < -minFracDigits && Math.floor(num / pow) >= 5) {
	    int l;
	    for(l = (buf.length() - 1); l >= 0; l--) {
		char ch = buf.charAt(l);
		if(ch == this.radixChar)
		    continue;
		if(((ch - '0' + 1) % 10) != 0) {
		    buf.setCharAt(l, (char)((ch - '0' + 1) % 10 + '0'));
		    break;
		}
		buf.setCharAt(l, '0');
	    }
	    if(l < 0) //still not find a non-'9'
		buf.insert(0, '1');
	} 
	
	int len = buf.length();
        int rdxDig = len;
	for(int l = 0; l < len; l++)
	    if(buf.charAt(l) == this.radixChar) {
                    rdxDig = l;
		break;
	    }
	
	// Pads with leading zeros up to minIntDigits. Example: with minIntDigits 3, ".5" becomes
	// "000.5".
	for(; rdxDig < minIntDigits; rdxDig++, len++)
	    buf.insert(0, '0');
	// Trailing fraction zeros are trimmed only when there are more fraction digits than the
	// minimum. A radix left at the end is dropped.
	if((len - (rdxDig + 1)) > minFracDigits) {
	    for(;len > rdxDig + 1 + minFracDigits && buf.charAt(len - 1) == '0'; len--);
	    if(len > 0 && buf.charAt(len - 1) == this.radixChar)
		buf.setLength(len - 1);
	    else
		buf.setLength(len);
	}
        // Inserts the separator every three digits from the radix leftward. Example: "1234567"
        // becomes "1,234,567".
        if (triplex)
            for (int d = rdxDig - 3; d > 0; d -= 3, len++)
                buf.insert(d, triplexChar);
	
	// brief is cleared here on every call, so the block below never runs and the brief setting has
	// no effect.
	this.brief = false;
	if(this.brief && rdxDig != len) {
	    for(;len > 0 && buf.charAt(len - 1) == '0'; len--);
	    if(len > 0 && buf.charAt(len - 1) == this.radixChar)
		buf.setLength(len - 1);
	    else
		buf.setLength(len);
	}
	
	if(Eformat) {
	    buf.append('E');
	    buf.append(new Integer(eexp).toString());
	}
	
	if(percent)
	    buf.append('%');
	
	// With brackets the prefix goes inside the parentheses; otherwise it goes before the sign.
	// Zero never gets a sign.
	if(isNeg) {
	    if(brackets) {
		buf.insert(0, this.prefix);
		buf.insert(0, '(');
		buf.append(')');			
	    } else {
		buf.insert(0, '-');
		buf.insert(0, this.prefix);
	    }
	} else if(isPos && plus) {
	    buf.insert(0, '+');
	    buf.insert(0, this.prefix);
	} else buf.insert(0, this.prefix);
	buf.append(this.postfix);
	return buf.toString();	
    }
}
