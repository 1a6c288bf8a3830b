package com.valvovel.img.holostools.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Various utility methods for debugging applications. This class uses
 * the concept of "categories" for the output generated from various
 * Java objects.
 *
 * @see DebugOutputView
 */
public class DebugUtils {

    /**
     * Interface that users must implement to display debug output.
     */
    public interface OutputView {
	/**
	 * Append debug output to the named category.
	 */
	public void append(String category, String output);
	/**
	 * Clear all output to the named category.
	 */
	public void clear(String category);
    }

    /**
     * Prints each append to System.out as "category: output". Clear does nothing, because printed
     * text cannot be taken back.
     */
    public static class DefaultView
      implements OutputView {

	public void append(String category, String output) {
	    System.out.println(category + ": " + output);
	}

	public void clear(String category) {
	}
    }

    static OutputView view = new DefaultView();
    /**
     * Output is off by default; print and clear do nothing until setOutputEnabled(true) is called.
     */
    static boolean outputEnabled = false;

    /**
     * Returns a stack trace for the current point.
     */
    public static String getStackTrace() {
	StringWriter sw = new StringWriter();
	try {
	    // The exception is thrown only to capture the current call stack. Its trace also includes
	    // this method's own frame.
	    throw new Exception();
	} catch (Exception e) {
	    e.printStackTrace(new PrintWriter(sw));
	}
	return sw.getBuffer().toString();
    }

    /**
     * Clear all output for the given category. The category can be
     * specified in two ways. If a String is passed for "category",
     * this string will be interpreted as the category. Otherwise, if
     * an object is passed for this category, the category defaults to
     * the short name of the class of the object (without any package
     * information).
     */
    public static void clear(Object category) {
	if (outputEnabled) {
	    if (category instanceof String) {
		view.clear((String) category);
	    } else {
		// A null category that is not a String throws NullPointerException in getShortClassName.
		view.clear(getShortClassName(category));
	    }
	}
    }

    /**
     * Print debug output for the given category. The category for the
     * debug output can be specified in two different ways. If a
     * String is passed for "category", this string will be
     * interpreted as the category. Otherwise, if an object is passed
     * for "category", the category defaults to the short class name
     * of the object (without any package information). For example,
     * passing "deep in the bowels of the app" for the category
     * results in this output going to the category "deep in the
     * bowels of the app". Passing an object of class
     * "SetSpeedCommand" as the category will use the category
     * "SetSpeedCommand".
     */
    public static void print(Object category, Object out) {
	if (outputEnabled) {
	    if (category instanceof String) {
		// The arguments are evaluated only when output is enabled, so a null out throws only when
		// output is enabled.
		view.append((String) category, out.toString());
	    } else {
		view.append(getShortClassName(category), out.toString());
	    }
	}
    }

    /**
     * Print debug output for the given category (followed by a
     * newline). The category works as in the print() method.
     */
    public static void println(Object category, Object out) {
	// This line calls out.toString() even when output is disabled, so a null out throws here
	// regardless.
	print(category, out.toString() + "\n");
    }

    public static void setOutputEnabled(boolean enabled) {
	outputEnabled = enabled;
    }

    public static void setOutputView(OutputView v) {
	view = v;
    }

    /**
     * Example: "a.b.Foo" gives "Foo". Inner classes keep their '$', as in "Outer$Inner".
     */
    private static String getShortClassName(Object o) {
	String name = o.getClass().getName();
	int last = name.lastIndexOf('.');
	if (last != -1) {
	    return name.substring(last + 1);
	} else {
	    return name;
	}
    }
}
