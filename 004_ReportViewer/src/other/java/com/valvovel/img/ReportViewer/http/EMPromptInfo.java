package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ExportOptions;
import com.valvovel.img.ReportViewer.RequestJob;
import com.valvovel.img.ReportViewer.ReportRequest;
import com.valvovel.img.ReportViewer.UrlCodec;
import com.valvovel.img.ReportViewer.XorDataReader;

import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *
 Represents a parameter prompt.
 * <p>
 * The constructor parses a prompt from a tag and its value.
 * <p>
 * <h3>Prompt tags</h3>
 * <p>
 * New syntax has scope information.<br>
 * Example:<br>
 *   <tt>promptex-Prompt1@Group1</tt><br>
 * The legacy syntax is prompt or promptex followed by the index.<br>
 * Example:<br>
 *   <tt>prompt1</tt><br>
 */

public class EMPromptInfo extends StringArrayAction {
    /**
     * Type codes arrive as unsigned bytes in readFrom, so their numbers must not change.
     */
    public static final int TYPE_NUMBER = 0;
    public static final int TYPE_RAW = 1;
    public static final int TYPE_BOOLEAN = 2;
    public static final int TYPE_DATE = 3;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_DATETIME = 5;
    public static final int TYPE_TIME = 6;

    public static final int MODE_NONE = 0;
    public static final int MODE_LIST = 1;
    public static final int MODE_RANGE = 2;

    protected static final String PROMPT_TAG = "prompt";
    protected static final String PROMPTEX_TAG = "promptex";
    protected static final String PROMPTEX_PREFIX = PROMPTEX_TAG + '-';
    protected static final String GROUP_SEPARATOR = "@";

    protected ExportOptions resources;
    protected boolean required;
    protected String promptName;
    protected String promptLabel = "";
    protected int valueType = TYPE_STRING;
    protected int index;
    protected boolean allowMultiple = false;
    protected int selectionCount = 1;
    protected int remainingValues = 0;
    protected int remainingDefaults = 0;
    protected boolean descriptionOnly = false; // only show the value description, not the value

    protected boolean editable = true; // allow changing default values
    protected boolean allowCustom = true; // allow entering custom values
    protected boolean locked = false;
    protected boolean password = false;
    protected String formatString = null;

    protected String promptGroup; // may be null
    protected boolean legacy = true; // true = prompt/promptex index syntax
    protected Vector values = new Vector(); // parameter values
    protected Vector defaultValues = new Vector(); // default parameter values
    protected EMParameterValue currentValue;

    public EMPromptInfo() {
    }

    public EMPromptInfo(ExportOptions resources, String kvTag, String kvValue) {
        this.resources = resources;
        parseTag(kvTag);
        parseValues(kvValue);
    }

    /**
     * Tests the specified prompt key for prompt syntax.
     */
    public static boolean isPromptTag(String name) {
        String tag = name.toLowerCase();
        // Any name matching the first two tests also starts with "prompt", so any name with that
        // prefix in any case is accepted.
        return tag.startsWith(PROMPTEX_PREFIX) || tag.startsWith(PROMPTEX_TAG) || tag.startsWith(PROMPT_TAG);
    }

    /**
     * Returns true if the prompt must have a value.
     */
    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Returns prompt name.
     */
    public String getPromptName() {
        return promptName;
    }

    /**
     * Returns prompt label.
     */
    public String getPromptLabel() {
        return promptLabel;
    }

    /**
     * Returns value type (see TYPE constants).
     */
    public int getValueType() {
        return valueType;
    }

    /**
     * Returns <code>true</code> if this prompt
     * accepts more than one value.
     */
    public boolean isAllowMultiple() {
        return allowMultiple;
    }

    /**
     * Returns value count.
     */
    public int getSelectionCount() {
        return selectionCount;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns <code>true</code> if prompt values only
     * show the description.
     */
    public boolean isDescriptionOnly() {
        return descriptionOnly;
    }

    /**
     * Returns <code>true</code> if any default values
     * can be edited.
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * Returns <code>true</code> if a custom value
     * can be entered.
     */
    public boolean isAllowCustom() {
        return allowCustom;
    }

    /**
     * Returns <code>true</code> if this parameter field
     * is locked.
     */
    public boolean isLocked() {
        return locked;
    }

    public boolean isPassword() {
        return password;
    }

    public String getFormatString() {
        return formatString;
    }

    public String getPromptGroup() {
        return promptGroup;
    }

    public int getValueCount() {
        return values.size();
    }

    public EMParameterValue getValue(int i) {
        return (EMParameterValue)values.elementAt(i);
    }

    public Enumeration getValues() {
        return values.elements();
    }

    public void addValue(EMParameterValue value) {
        values.addElement(value);
    }

    public int getDefaultCount() {
        return defaultValues.size();
    }

    public EMParameterValue getDefaultValue(int i) {
        return (EMParameterValue)defaultValues.elementAt(i);
    }

    public Enumeration getDefaultValues() {
        return defaultValues.elements();
    }

    public void addDefaultValue(EMParameterValue value) {
        defaultValues.addElement(value);
    }

    public void clearDefaultValues() {
        defaultValues.removeAllElements();
    }

    public EMParameterValue getCurrentValue() {
        return currentValue;
    }

    /**
     * Returns true if the prompts was created from the old syntax.
     */
    public boolean isLegacy() {
        return legacy;
    }

    /**
     * Parses prompt name and other options from the tag key.
     */
    protected void parseTag(String name) {
        String tag = name.toLowerCase();
        if (tag.startsWith(PROMPTEX_PREFIX)) {
            // The prefix test is case-insensitive, but the name and group come from the original
            // text. "promptex-Prompt1@Group1" gives Prompt1 in Group1, both URL-decoded.
            StringTokenizer tokenizer = new StringTokenizer(name.substring(PROMPTEX_PREFIX.length()), GROUP_SEPARATOR);
            promptName = UrlCodec.decode(tokenizer.nextToken());
            index = -1;
            legacy = false;
            if (tokenizer.hasMoreTokens()) {
                promptGroup = UrlCodec.decode(tokenizer.nextToken());
            }
        } else if (tag.startsWith(PROMPTEX_TAG) || tag.startsWith(PROMPT_TAG)) {
            // The index follows the tag; promptName is the index as a string.
            String key = PROMPT_TAG;
            // "promptex" must be tested before "prompt" because it also starts with "prompt".
            if (tag.startsWith(PROMPTEX_TAG))
                key = PROMPTEX_TAG;
            try {
                // "prompt12" gives index 12; a non-numeric suffix gives -1 and the name "-1".
                index = Integer.parseInt(name.substring(key.length()));
            } catch (NumberFormatException e) {
                index = -1;
            }
            promptName = Integer.toString(index);
        } else {
            System.err.println("Bad parameter tag: " + name);
        }
    }

    /**
     * Parses values from the tag value.
     */
    protected void parseValues(String value) {
        // Delimiters must come back as tokens because EMParameterValue.parse compares them.
        StringTokenizer tokenizer = new StringTokenizer(value, ",()[]-\"", true);
        for (; ;) {
            // The loop ends at end of input or at the first syntax error; any values after the
            // error are dropped.
            EMParameterValue paramValue = EMParameterValue.parse(resources, tokenizer, valueType, descriptionOnly);
            if (paramValue == null)
                break;
            addDefaultValue(paramValue);
        }
    }

    /**
     * Initializes the instance from the specified input stream.
     */
    public boolean readFrom(XorDataReader in, RequestJob job) {
        ReportRequest request = job.getRequest();
        String valueString = "";
        resources = job.getRequestKey();
        try {
            // Field order is the wire format; a failure in this first block rejects the prompt.
            required = in.readBoolean();
            promptName = in.readString();
            promptLabel = in.readString();
            valueString = in.readString();
            valueType = in.readUnsignedByte();
            index = in.readUnsignedByte();
        } catch (IOException e) {
            return false;
        }
        // A failure anywhere in these extended fields leaves legacy true. Fields read before the
        // failure keep their values.
        try {
            allowMultiple = in.readBoolean();
            selectionCount = in.readUnsignedByte();
            // These counts decide how acceptValue routes the parameter values that follow.
            remainingValues = in.readShort();
            remainingDefaults = in.readShort();
            descriptionOnly = in.readBoolean();
            editable = in.readBoolean();
            allowCustom = in.readBoolean();
            locked = in.readBoolean();
            formatString = in.readString();
            if (formatString.length() == 0)
                formatString = null;
            else if (formatString.equalsIgnoreCase("password")) {
                password = true;
                formatString = null;
            }
            // A missing group still marks the prompt as non-legacy.
            try {
                promptGroup = in.readString();
                if (promptGroup.length() == 0)
                    promptGroup = null;
            } catch (IOException e) {
                // The prompt group is optional.
            }
            legacy = false;
        } catch (IOException e) {
            // The extended fields are optional; without them the prompt stays legacy.
        }

        // Only legacy prompts carry an inline value. A required legacy prompt does not get it as a
        // default.
        if (legacy && valueString.length() > 0) {
            EMParameterValue paramValue = EMParameterValue.parse(resources,
                    new StringTokenizer(valueString, ",()[]-\"", true), valueType, descriptionOnly);
            if (paramValue != null) {
                addValue(paramValue);
                if (!required)
                    addDefaultValue(paramValue);
            }
        }

        if (request != null)
            request.addPrompt(this);
        // Following parameter values reach this prompt through job.getPromptInfo().acceptValue.
        job.setPromptInfo(this);
        return true;
    }

    /**
     * Assigns a value read from the stream to the pending values, then to the
     * pending default values, and otherwise to the current value.
     */
    public void acceptValue(EMParameterValue newValue) {
        // Values fill first, then defaults, then a single current value. Any further value is
        // logged and dropped.
        if (remainingValues > 0) {
            newValue.setValueType(valueType);
            newValue.setDescriptionOnly(descriptionOnly);
            newValue.refresh();
            addValue(newValue);
            --remainingValues;
        } else if (remainingDefaults > 0) {
            newValue.setValueType(valueType);
            newValue.setDescriptionOnly(descriptionOnly);
            newValue.refresh();
            addDefaultValue(newValue);
            --remainingDefaults;
        } else if (currentValue == null) {
            // A string prompt's current value is formatted as a number.
            int type = valueType;
            // For string prompts the current value is formatted as a number, so trailing zeros
            // after a point are trimmed. The description is never shown alone.
            if (type == TYPE_STRING)
                type = TYPE_NUMBER;
            newValue.setValueType(type);
            newValue.setDescriptionOnly(false);
            newValue.refresh();
            currentValue = newValue;
        } else {
            System.err.println("Unexpected parameter value.");
        }
    }

    /**
     * Returns a string representation of this prompt in URL parameter format.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces "prompt3=..." for legacy prompts or "promptex-Name@Group=..." otherwise.
        if (legacy) {
            buffer.append(PROMPT_TAG);
            buffer.append(index);
        } else {
            buffer.append(PROMPTEX_PREFIX);
            buffer.append(UrlCodec.encode(promptName));

            // The prompt group is not part of the prompt name and just gets appended.
            if (promptGroup != null) {
                buffer.append(GROUP_SEPARATOR);
                buffer.append(UrlCodec.encode(promptGroup));
            }
        }
        buffer.append('=');
        StringBuffer bufferEx = new StringBuffer();

        // Without default values, a non-legacy prompt sends "null".
        int valueCount = defaultValues.size();
        // A legacy prompt without defaults sends an empty value, as in "prompt3=".
        if (valueCount != 0 || legacy) {

            for (int i = 0; i < valueCount; i++) {
                EMParameterValue value = (EMParameterValue)defaultValues.elementAt(i);
                if (i > 0)
                    bufferEx.append(',');
                String formatted = value.getQuotedText();

                // Legacy prompts drop the quotes around single values and send null as empty.
                if (legacy) {
                    // The first and last characters are stripped, so "abc" in quotes becomes abc;
                    // backslash escapes inside remain.
                    if (!value.hasRange() && formatted.charAt(0) == '"')
                        formatted = formatted.substring(1, formatted.length() - 1);
                    else if (formatted.equals("null"))
                        formatted = "";
                }
                bufferEx.append(formatted);
            }
        } else {
            bufferEx.append("null");
        }

        // The whole value list is URL-encoded once, after the name.
        buffer.append(UrlCodec.encode(bufferEx.toString()));
        return buffer.toString();
    }
}
