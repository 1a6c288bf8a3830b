/*
 * Gives each of five severity levels, numbered 0 to 4, one shared instance. Each constructor call
 * records its instance in values_ at its own number, so from_int finds it by index; for example,
 * from_int(3) returns sev_error.
 */
package com.valvovel.img.OCA;

//   Mapping for enum severity
public final class severity implements org.omg.CORBA.portable.IDLEntity {
    /**
     * Must be declared before the constants: static initializers run in source order, and each
     * constant's constructor stores into this array.
     */
    private static severity[] values_ = new severity[5];

    private int value_;

    public static final int _sev_none = 0;
    public static final severity sev_none = new severity(_sev_none);
    public static final int _sev_info = 1;
    public static final severity sev_info = new severity(_sev_info);
    public static final int _sev_warning = 2;
    public static final severity sev_warning = new severity(_sev_warning);
    public static final int _sev_error = 3;
    public static final severity sev_error = new severity(_sev_error);
    public static final int _sev_fatal = 4;
    public static final severity sev_fatal = new severity(_sev_fatal);

    public int value() {
        return value_;
    }

    public static severity from_int(int i) {
        // There is no range check; any i outside 0 to 4 raises ArrayIndexOutOfBoundsException.
        return values_[i];
    }

    protected severity(int _v) {
        // Registers this instance under _v; another instance with the same number would replace it
        // in values_.
        values_[_v] = this;
        value_ = _v;
    }
}
