// Stand-in for the ObjectSpace JGL collections library (not served by any registry): the binary
// predicate its sorts and maps take.
package com.objectspace.jgl;

public interface BinaryPredicate {
    boolean execute(Object first, Object second);
}
