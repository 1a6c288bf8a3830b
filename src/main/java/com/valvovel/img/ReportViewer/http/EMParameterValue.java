/*
 * Holds one prompt parameter value, either single or a range with optional open ends, in a stored
 * form such as "True" or "Time(07,05,03)". Values come in three ways: parse reads the
 * comma-separated URL text from a shared StringTokenizer, create converts typed-in text, and
 * readFrom decodes the binary stream and hands the instance to the job's current prompt through
 * acceptValue. Whenever the value, type or description changes, refresh must run to rebuild the
 * formatted, display and quoted strings that the getters return. The quoted text round-trips
 * through parse.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ExportOptions;
import com.valvovel.img.ReportViewer.RequestJob;
import com.valvovel.img.ReportViewer.XorDataReader;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Represents a parameter value.
 * This class can represent a single value or a range of values.
 * <br><br>
 * Parameter values are represented as Strings. Quotes are used to designate literals;
 * within quotes a backslash escapes the next character.
 * <br><br>
 * Format is as follows:
 * <ul>
 *    <li>Comma denotes the end of a value</li>
 *    <li>Parameter value ranges are represented like this [start - end]
 *        where - is the separator, [ and ] indicate inclusion and ( and )
 *        exclusion.
 *    </li>
 * </ul>
 **/

public class EMParameterValue extends StringArrayAction {
    /**
     * Supplies trueLabel and falseLabel for boolean conversion and formatting; when it is null,
     * those boolean paths throw NullPointerException.
     */
    protected ExportOptions resources;
    /**
     * When false, only the start fields count, and refresh leaves the end-derived strings alone.
     */
    protected boolean hasRange;
    /**
     * Stored form: booleans as "True"/"False", dates and times as function text, and other types
     * as given; null means no value on this side.
     */
    protected String startValue;
    protected String startDescription;
    /**
     * Only meaningful for ranges; readFrom resets both flags to true for single values.
     */
    protected boolean startInclusive = true;
    protected String endValue;
    protected String endDescription;
    protected boolean endInclusive = true;
    /**
     * One of the EMPromptInfo TYPE constants; it selects the branches in formatValue, quote and
     * needsQuotes.
     */
    protected int valueType = EMPromptInfo.TYPE_STRING;
    /**
     * When true and a description exists, the display shows only the description.
     */
    protected boolean descriptionOnly;

    // These are all re-initialized by refresh():
    protected String quotedStart = "";
    /**
     * The end-side strings are rebuilt only for ranges, so for single values they keep whatever
     * they held before.
     */
    protected String quotedEnd = "";
    protected String quotedText = "";
    protected String displayStart = "";
    protected String displayEnd = "";
    protected String displayText = "";
    protected String formattedStart = "";
    protected String formattedEnd = "";

    /**
     * Leaves resources null until readFrom assigns them from the job.
     */
    public EMParameterValue() {
    }

    /**
     * Constructs an instance with no value.
     */
    public EMParameterValue(ExportOptions resources) {
        // Both sides stay null, so isNull is true; refresh is not called, so the derived strings
        // remain empty.
        this.resources = resources;
    }

    /**
     * Constructs an instance that represents a range of values.
     */
    public EMParameterValue(EMParameterValue lowerBound, boolean startInclusive,
                            EMParameterValue upperBound, boolean endInclusive) {
        // Each bound contributes its start fields; when both are given, the upper bound's
        // resources, type and descriptionOnly win. A null bound leaves that side open.
        hasRange = true;
        if (lowerBound != null) {
            this.resources = lowerBound.resources;
            this.startValue = lowerBound.startValue;
            this.startDescription = lowerBound.startDescription;
            this.startInclusive = startInclusive;
            this.valueType = lowerBound.valueType;
            this.descriptionOnly = lowerBound.descriptionOnly;
        }
        if (upperBound != null) {
            this.resources = upperBound.resources;
            // The upper bound's start value becomes this end, so callers pass two single values.
            this.endValue = upperBound.startValue;
            this.endDescription = upperBound.startDescription;
            this.endInclusive = endInclusive;
            this.valueType = upperBound.valueType;
            this.descriptionOnly = upperBound.descriptionOnly;
        }
        refresh();
    }

    /**
     * Constructs an instance that represents a Boolean value.
     */
    public EMParameterValue(ExportOptions resources, boolean value) {
        this.resources = resources;
        // Kept in canonical form; formatValue later maps it to the localized label.
        startValue = value ? "True" : "False";
        valueType = EMPromptInfo.TYPE_BOOLEAN;
        refresh();
    }

    /**
     * Attempts to convert a string value to a typed value.
     * The value is checked for the proper format depending on
     * the specified type.
     */
    public static EMParameterValue create(ExportOptions resources, String value, int type,
                                          boolean descriptionOnly) {
        EMParameterValue instance = new EMParameterValue(resources);
        instance.valueType = type;
        instance.descriptionOnly = descriptionOnly;
        // Text that cannot be converted, such as a date with the wrong number of parts, yields a
        // null value instead of an error.
        instance.startValue = convertValue(resources, value, type);
        instance.refresh();
        return instance;
    }

    /**
     * Convenience function for converting a string value to a typed value.
     */
    protected static String convertValue(ExportOptions resources, String value, int type) {
        // Null or empty input means no value for every type.
        if (value == null || value.length() == 0)
            return null;
        // NUMBER, RAW and STRING fall through unchanged.
        switch (type) {
            case EMPromptInfo.TYPE_BOOLEAN:
                // Matched against the localized true label ignoring case; any other text,
                // including a typo, becomes "False".
                value = value.equalsIgnoreCase(resources.trueLabel) ? "True" : "False";
                break;
            case EMPromptInfo.TYPE_DATE:
                // A leading year is padded to four digits, and exactly three parts are required,
                // so six-part input gives null here.
                String[] parts = splitDateParts(value, true);
                if (parts == null || parts.length != 3)
                    value = null;
                else {
                    value = new StringBuffer("Date(").append(parts[0]).append(",").append(parts[1])
                            .append(",").append(parts[2]).append(")").toString();
                }
                break;
            case EMPromptInfo.TYPE_TIME:
                // Every part is padded to two digits: "7:5:3" becomes "Time(07,05,03)".
                parts = splitDateParts(value, false);
                if (parts == null || parts.length != 3)
                    value = null;
                else {
                    value = new StringBuffer("Time(").append(parts[0]).append(",").append(parts[1])
                            .append(",").append(parts[2]).append(")").toString();
                }
                break;
            case EMPromptInfo.TYPE_DATETIME:
                // Needs six tokens, for example a dashed date, a space, then a colon-separated
                // time.
                parts = splitDateParts(value, true);
                if (parts == null || parts.length != 6)
                    value = null;
                else {
                    value = new StringBuffer("DateTime(").append(parts[0]).append(",")
                            .append(parts[1]).append(",").append(parts[2]).append(",")
                            .append(parts[3]).append(",").append(parts[4]).append(",")
                            .append(parts[5]).append(")").toString();
                }
                break;
        }
        return value;
    }

    /**
     * Splits a date or time string and then pads with zeros.
     */
    public static String[] splitDateParts(String dateString, boolean yearFirst) {
        // The delimiters are not returned, so runs of spaces, dashes or colons collapse into one
        // split.
        StringTokenizer tokenizer = new StringTokenizer(dateString, " -:");
        int count = tokenizer.countTokens();
        // Only three or six parts are accepted; callers check which count they need.
        if (count != 3 && count != 6)
            return null;
        String[] value = new String[count];
        for (int i = 0; i < count; i++) {
            value[i] = tokenizer.nextToken();
        }
        return padDateParts(value, yearFirst);
    }

    /**
     * Attempts to parse the specified string value.
     * The value is checked for the valid format depending on
     * the specified type.
     */
    public static EMParameterValue parse(ExportOptions resources, StringTokenizer tokenizer,
                                         int type, boolean descriptionOnly) {
        EMParameterValue instance = new EMParameterValue(resources);
        instance.valueType = type;
        instance.descriptionOnly = descriptionOnly;
        // Returns null when only commas remain or a range is malformed; EMPromptInfo.parseValues
        // stops its list at the first null.
        if (!instance.parseValue(tokenizer))
            return null;
        instance.refresh();
        return instance;
    }

    /**
     * Copies the values into a new instance.
     */
    public EMParameterValue copy() {
        // Copies only the start side, so a range becomes a single value with default inclusive
        // flags and no end.
        EMParameterValue instance = new EMParameterValue(resources);
        instance.valueType = valueType;
        instance.descriptionOnly = descriptionOnly;
        instance.startValue = startValue;
        instance.startDescription = startDescription;
        instance.refresh();
        return instance;
    }

    /**
     * Copies the active values (start or end) into a new instance.
     */
    public EMParameterValue copyActive() {
        EMParameterValue instance = new EMParameterValue(resources);
        instance.valueType = valueType;
        instance.descriptionOnly = descriptionOnly;
        // For a range, the end bound is the active one and becomes the copy's single value.
        if (hasRange) {
            instance.startValue = endValue;
            instance.startDescription = endDescription;
        } else {
            instance.startValue = startValue;
            instance.startDescription = startDescription;
        }
        instance.refresh();
        return instance;
    }

    /**
     * Returns true for a representation of a null value.
     */
    public boolean isNull() {
        // Also true for a range whose two ends are both missing.
        return startValue == null && endValue == null;
    }

    public boolean hasRange() {
        return hasRange;
    }

    public String getFormattedStart() {
        return formattedStart;
    }

    public String getFormattedEnd() {
        return formattedEnd;
    }

    public String getDisplayStart() {
        return displayStart;
    }

    public String getDisplayEnd() {
        return displayEnd;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getQuotedStart() {
        return quotedStart;
    }

    public String getQuotedEnd() {
        return quotedEnd;
    }

    public String getQuotedText() {
        return quotedText;
    }

    public boolean isStartInclusive() {
        return startInclusive;
    }

    public boolean isEndInclusive() {
        return endInclusive;
    }

    public boolean hasStartValue() {
        return startValue != null;
    }

    public boolean hasEffectiveValue() {
        // A range is judged by its end bound alone.
        return hasRange ? endValue != null : startValue != null;
    }

    public int getValueType() {
        return valueType;
    }

    /**
     * Setters do not call refresh; acceptValue calls it after using them.
     */
    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public boolean isDescriptionOnly() {
        return descriptionOnly;
    }

    public void setDescriptionOnly(boolean descriptionOnly) {
        this.descriptionOnly = descriptionOnly;
    }

    /**
     * Parses a value string.
     */
    protected boolean parseValue(StringTokenizer tokenizer) {
        // Each nextToken(separators) call also resets the tokenizer's delimiter set, which
        // readQuoted switches on the same tokenizer; delimiters come back as tokens because
        // parseValues creates the tokenizer with returnDelims true.
        String separators = ",()[]-\"";
        String token = null;
        // Leading commas are skipped, so "a,,b" yields a and b with no empty value between them.
        while (tokenizer.hasMoreTokens()) {
            token = tokenizer.nextToken(separators);
            if (!token.equals(","))
                break;
            token = null;
        }
        // Input is exhausted, which ends the list.
        if (token == null)
            return false;

        // A literal null in any case still counts as a parsed value, with both sides null.
        if (token.equalsIgnoreCase("null"))
            return true;        // startValue is already null

        // Check for the beginning of a range.
        if (token.equals("[") || token.equals("(")) {
            hasRange = true;
            if (token.equals("("))
                startInclusive = false;
            // A syntax error stops the whole list in parseValues, not just this value.
            if (!parseRange(tokenizer)) {
                System.err.println("Syntax error in parameter value.");
                return false;
            }
        }

        // Check for a quoted string.
        else if (token.equals("\"")) {
            // The closing quote is consumed; a comma after it is skipped by the next call.
            startValue = readQuoted(tokenizer);
        }

        // Otherwise read until the next comma.
        else {
            // Unquoted text runs up to the next top-level comma and keeps dashes and brackets:
            // "a-b" stays "a-b", and "Date(1,2,3)" stays whole because of the parenthesis count.
            startValue = readUntil(token, tokenizer, ",", null);
        }
        return true;
    }

    /**
     * Parses a range of values.
     * On entry, the opening bracket of the range has been read.
     */
    protected boolean parseRange(StringTokenizer tokenizer) {
        String separators = ",()[]-\"";
        String token;
        if (tokenizer.hasMoreTokens()) {
            // The token right after the opening bracket; a leading "-" means the start is open.
            token = tokenizer.nextToken(separators);

            // If we don't immediately see the range delimiter...
            if (!token.equals("-")) {
                if (token.equals("\"")) {
                    startValue = readQuoted(tokenizer);
                    // ... now look for the range delimiter.
                    if (tokenizer.hasMoreTokens())
                        token = tokenizer.nextToken(separators);
                } else {

                    // Read until the next range delimiter.
                    startValue = readUntil(token, tokenizer, "-", null);
                    // readUntil consumed the dash or reached the end; in the latter case the
                    // hasMoreTokens check below fails and the range is rejected. Spaces before the
                    // dash stay in startValue.
                    token = "-";
                }
            }

            // Now have the first range delimiter.
            if (token.equals("-")) {

                // If we don't immediately see a terminator...
                if (tokenizer.hasMoreTokens()) {
                    // An immediate "]" or ")" leaves endValue null, giving an open end such as
                    // "[a-]".
                    token = tokenizer.nextToken(separators);
                    if (!token.equals("]") && !token.equals(")")) {
                        if (token.equals("\"")) {
                            endValue = readQuoted(tokenizer);

                            // ... now look for the terminator.
                            if (tokenizer.hasMoreTokens())
                                token = tokenizer.nextToken(separators);
                        } else {

                            // Read until the next range terminator.
                            StringBuffer extra = new StringBuffer();
                            // extra receives the terminator that stopped the read; if input ends
                            // first it stays empty and the check below fails.
                            endValue = readUntil(token, tokenizer, "])", extra);
                            token = extra.toString();
                        }
                    }

                    // Now have the range terminator.
                    if (token.equals("]") || token.equals(")")) {
                        // A closing parenthesis marks the end exclusive, e.g. "[1-5)".
                        if (token.equals(")"))
                            endInclusive = false;
                        return true;
                    }
                }
            }
        }
        // Reached when input ends early or a quoted start is not followed by a dash.
        return false;
    }

    /**
     * Parses a quoted string.
     */
    protected String readQuoted(StringTokenizer tokenizer) {
        // With only the quote and backslash as delimiters, commas, dashes and brackets inside the
        // quotes are plain text.
        String separators = "\"\\";
        StringBuffer text = new StringBuffer();
        while (tokenizer.hasMoreTokens()) {

            // Read until the next double quote or backslash.
            String token = tokenizer.nextToken(separators);
            // A missing closing quote reads to the end of the input.
            if (token.equals("\""))
                break;

            // Handle escape sequences.
            else if (token.equals("\\") && tokenizer.hasMoreTokens()) {
                // The token after a backslash is taken literally: from a\"b followed by a closing
                // quote, the result is a"b. A backslash at the very end is kept as text.
                token = tokenizer.nextToken(separators);
                text.append(token);
            } else {
                text.append(token);
            }
        }
        return text.toString();
    }

    /**
     * Parses the next value until an acceptable separator is found.
     * Separators inside parentheses, such as in a date function call,
     * do not end the value.
     */
    protected String readUntil(String nextToken, StringTokenizer tokenizer, String acceptable,
                               StringBuffer acceptedText) {
        String separators = ",()[]-\"";
        StringBuffer text = new StringBuffer();
        // Separators are accepted only at nesting depth zero, so commas inside a function call do
        // not end the value.
        int parenNesting = 0;
        for (; ;) {
            // The caller's already-read token always starts the text.
            text.append(nextToken);
            if (nextToken.equals("("))
                ++parenNesting;
            else if (parenNesting > 0 && nextToken.equals(")"))
                --parenNesting;

            if (!tokenizer.hasMoreTokens())
                break;

            nextToken = tokenizer.nextToken(separators);
            // The stopping token is consumed and not included. Example with acceptable ",":
            // "Date(1,2,3),x" returns "Date(1,2,3)".
            if (parenNesting == 0 && acceptable.indexOf(nextToken, 0) >= 0) {
                if (acceptedText != null)
                    acceptedText.append(nextToken);
                break;
            }
        }
        return text.toString();
    }

    /**
     * Checks for certain functions and breaks them into parts.
     * For example, "Date(x,y,z)" would be split into tokens x, y, and z.
     */
    protected static String[] parseDateString(String dateString) {
        // "Time(07,05,03)" splits into Time, 07, 05, 03, four tokens; a DateTime call gives seven.
        StringTokenizer tokenizer = new StringTokenizer(dateString, " (,)");
        int count = tokenizer.countTokens();
        if (count != 4 && count != 7)
            return null;

        // True for Date and DateTime and means the first part is padded as a four-digit year. Name
        // and part count are not cross-checked here; formatValue checks the length it expects.
        boolean dateOnly = false;
        String functionName = tokenizer.nextToken();
        count--;
        if (functionName.equalsIgnoreCase("Date") || functionName.equalsIgnoreCase("DateTime"))
            dateOnly = true;
        else if (!functionName.equalsIgnoreCase("Time"))
            return null;
        String[] value = new String[count];
        for (int i = 0; i < count; i++) {
            value[i] = tokenizer.nextToken();
        }
        // Already padded parts come back unchanged.
        return padDateParts(value, dateOnly);
    }

    /**
     * Initializes the instance from the specified input stream.
     */
    public boolean readFrom(XorDataReader in, RequestJob job) {
        int inclusionOperators;
        boolean hasStartValue = true;
        boolean hasEndValue = true;
        try {
            // Resources are needed by refresh when a boolean is formatted.
            resources = job.getRequestKey();

            // Every field is read even for a null value, which keeps later reads from the stream
            // aligned.
            boolean nullValue = in.readBoolean();
            hasRange = in.readBoolean();
            startValue = in.readString();
            startDescription = in.readString();
            endValue = in.readString();
            endDescription = in.readString();
            // Bits: 2 start inclusive, 1 end inclusive, 8 no start, 4 no end. Byte 6 gives an
            // inclusive start and drops the end, displayed "[a - )".
            inclusionOperators = in.readUnsignedByte();
            if (hasRange) {
                startInclusive = (inclusionOperators & 2) != 0;
                endInclusive = (inclusionOperators & 1) != 0;
                hasStartValue = (inclusionOperators & 8) == 0;
                hasEndValue = (inclusionOperators & 4) == 0;
            } else {
                // The byte is ignored for single values.
                startInclusive = endInclusive = true;
            }

            // Empty descriptions become null so buildDisplay adds no " - " suffix.
            if (startDescription.length() == 0)
                startDescription = null;
            if (endDescription.length() == 0)
                endDescription = null;

            // A null flag discards everything read above.
            if (nullValue) {
                startValue = startDescription = null;
                endValue = endDescription = null;
            }

            // Clear one or both values; in some cases the start or end values can be null.
            else if (hasRange) {
                if (!hasStartValue) {
                    startValue = null;
                    startDescription = null;
                }
                if (!hasEndValue) {
                    endValue = null;
                    endDescription = null;
                }
            } else {
                // Single values drop any end fields sent in the stream.
                endValue = null;
                endDescription = null;
            }
        } catch (IOException e) {
            // On a read failure the value is not delivered to any prompt.
            return false;
        }

        // The job's prompt must already be set by an earlier EMPromptInfo.readFrom, or this throws
        // NullPointerException. acceptValue sets the type and calls refresh, so refresh is not
        // called here.
        job.getPromptInfo().acceptValue(this);
        return true;
    }

    /**
     * Order matters: display and quoted strings are built from the formatted strings, so
     * formatting runs first. Call after any change to value, type or description.
     */
    public void refresh() {
        formattedStart = formatValue(startValue);
        if (hasRange)
            formattedEnd = formatValue(endValue);

        displayStart = buildDisplay(formattedStart, startDescription);
        if (hasRange) {
            displayEnd = buildDisplay(formattedEnd, endDescription);
            displayText = buildDisplayText();
        } else {
            displayText = displayStart;
        }

        quotedStart = quote(formattedStart);
        if (hasRange) {
            quotedEnd = quote(formattedEnd);
            quotedText = buildQuotedText();
        } else {
            quotedText = quotedStart;
        }
    }

    /**
     * Formats the specified value for display.
     */
    protected String formatValue(String value) {
        // A missing value formats as "", which quote turns into "null" for non-string types.
        if (value == null)
            return "";
        // RAW reaches the final return unchanged.
        switch (valueType) {
            case EMPromptInfo.TYPE_NUMBER:
                // "12.500" becomes "12.5"; "3.000" becomes "3".
                return trimTrailingZeros(value);
            case EMPromptInfo.TYPE_STRING:
                return value;
            case EMPromptInfo.TYPE_BOOLEAN:
                return value.equalsIgnoreCase("True") ? resources.trueLabel : resources.falseLabel;
            case EMPromptInfo.TYPE_DATE:
                // "Date(y,m,d)" displays as "y-m-d"; text not in function form gives "".
                String[] parts = parseDateString(value);
                if (parts == null || parts.length != 3)
                    return "";
                return new StringBuffer().append(parts[0]).append("-").append(parts[1]).append("-").append(parts[2]).toString();
            case EMPromptInfo.TYPE_DATETIME:
                parts = parseDateString(value);
                if (parts == null || parts.length != 6)
                    return "";
                return new StringBuffer().append(parts[0]).append("-").append(parts[1]).append("-").append(parts[2])
                        .append(" ").append(parts[3]).append(":").append(parts[4]).append(":").append(parts[5]).toString();
            case EMPromptInfo.TYPE_TIME:
                parts = parseDateString(value);
                if (parts == null || parts.length != 3)
                    return "";
                // "Time(7,5,3)" displays as "07:05:03".
                return new StringBuffer().append(parts[0]).append(":").append(parts[1]).append(":").append(parts[2]).toString();
        }
        return value;
    }

    /**
     * Builds a display string from the specified value and description.
     */
    protected String buildDisplay(String value, String description) {
        StringBuffer text = new StringBuffer();
        // With descriptionOnly but no description, the value is shown instead.
        if (descriptionOnly && description != null)
            text.append(description);
        else {
            // Value "10" with description "Ten" gives "10 - Ten".
            text.append(value);
            if (description != null)
                text.append(" - ").append(description);
        }
        return text.toString();
    }

    /**
     * Builds the display text of a range.
     */
    protected String buildDisplayText() {
        StringBuffer text = new StringBuffer();
        // A missing start is always opened with "(", whatever startInclusive holds.
        text.append(startValue != null && startInclusive ? '[' : '(');
        if (startValue != null) {
            // Display parts are quoted only when they contain a space, as needsQuotes decides.
            boolean useQuotes = needsQuotes(displayStart, startDescription != null);
            if (useQuotes)
                text.append('"');
            text.append(displayStart);
            if (useQuotes)
                text.append('"');
        }
        text.append(" - ");
        if (endValue != null) {
            boolean useQuotes = needsQuotes(displayEnd, endDescription != null);
            if (useQuotes)
                text.append('"');
            text.append(displayEnd);
            if (useQuotes)
                text.append('"');
        }
        // Example: an inclusive start a with an exclusive end b gives "[a - b)".
        text.append(endValue != null && endInclusive ? ']' : ')');
        return text.toString();
    }

    /**
     * Tests if a value should be quoted.
     */
    protected boolean needsQuotes(String value, boolean hasDescription) {
        // A non-string value without a description is never quoted; otherwise any value containing
        // a space is, e.g. "10 - Ten".
        if (valueType != EMPromptInfo.TYPE_STRING && !hasDescription)
            return false;
        return value.indexOf(' ') >= 0;
    }

    /**
     * Formats and then quotes a value.
     */
    protected String quote(String value) {
        // An empty string value becomes "\"\"" through escapeQuotes instead of "null".
        if (value.length() == 0 && valueType != EMPromptInfo.TYPE_STRING)
            return "null";
        switch (valueType) {
            case EMPromptInfo.TYPE_NUMBER:
            case EMPromptInfo.TYPE_RAW:
            case EMPromptInfo.TYPE_BOOLEAN:
            case EMPromptInfo.TYPE_DATE:
            case EMPromptInfo.TYPE_DATETIME:
            case EMPromptInfo.TYPE_TIME:
                // Display text is converted back to stored form: a label becomes "True"/"False"
                // and "h:m:s" becomes "Time(...)". The result is wrapped in plain quotes with no
                // escaping.
                value = convertValue(resources, value, valueType);
                return "\"" + value + "\"";
            default:
                // Strings get their embedded quotes and backslashes escaped.
                return escapeQuotes(value);
        }
    }

    protected String buildQuotedText() {
        // A range with both ends missing is sent as a bare null, without brackets.
        if (startValue == null && endValue == null)
            return "null";
        StringBuffer text = new StringBuffer();
        text.append(startValue != null && startInclusive ? '[' : '(');
        if (startValue != null)
            text.append(quotedStart);
        // No spaces around the dash, unlike the display form; parseRange reads "[\"a\"-)" back as
        // an inclusive start with an open end.
        text.append('-');
        if (endValue != null)
            text.append(quotedEnd);
        text.append(endValue != null && endInclusive ? ']' : ')');
        return text.toString();
    }

    /**
     * Removes trailing zeros from a value.
     */
    protected static String trimTrailingZeros(String value) {
        // Integers such as "100" keep their zeros.
        if (value.indexOf('.') == -1)
            return value;
        // Scans back past zeros; a dot reached first is dropped too, so "3.0" gives "3" and
        // "12.50" gives "12.5".
        for (int i = value.length() - 1; i >= 0; i--) {
            if (value.charAt(i) == '.')
                return value.substring(0, i);
            if (value.charAt(i) != '0')
                return value.substring(0, i + 1);
        }
        return value;
    }

    /**
     * Pads date or time tokens with zeros to 2 digits (4 for a leading year).
     */
    public static String[] padDateParts(String[] parts, boolean padYear) {
        for (int i = 0; i < parts.length; i++) {
            String value = parts[i];
            String padding = "00";
            // Only the first part gets the four-digit padding; the flag is cleared after it.
            if (padYear) {
                padding = "0000";
                padYear = false;
            }
            // Prepends the padding and keeps the last two or four characters: "7" becomes "07" and
            // a year "98" becomes "0098". Longer parts are cut, so "123" becomes "23". The array
            // is changed in place.
            parts[i] = (new StringBuffer()).append(padding).append(value)
                    .toString().substring(value.length());
        }
        return parts;
    }

    /**
     * Encloses the value in quotes.
     * Quotes and backslashes within the value are escaped.
     */
    protected String escapeQuotes(String text) {
        StringBuffer escapedText = new StringBuffer();
        escapedText.append('"');
        // returnDelims is true, so each quote or backslash arrives as its own token and gets a
        // backslash: a"b becomes "a\"b", the form readQuoted decodes.
        StringTokenizer tokenizer = new StringTokenizer(text, "\"\\", true);
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token.equals("\"") || token.equals("\\"))
                escapedText.append('\\');
            escapedText.append(token);
        }
        escapedText.append('"');
        return escapedText.toString();
    }

    public String toString() {
        // The display text, not the URL form; EMPromptInfo.toString uses getQuotedText.
        return displayText;
    }
}
