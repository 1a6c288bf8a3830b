/*
 * Represents the abort_reason IDL enum as four singleton instances, each registered by its
 * constructor into a table that from_int uses to map wire integers back to objects.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Enumeration of abort/log reasons.
 **/
public final class abort_reason
	implements IDLEntity {

		/**
		 * Must be declared before the constants, since static initialisers run in order and each
		 * constructor stores into this array.
		 */
		private static abort_reason[] values_ = new abort_reason[4];
		private int value_;

		public static final int _ar_none = 0;
		public static final abort_reason ar_none = new abort_reason(_ar_none);
		public static final int _ar_fatal = 1;
		public static final abort_reason ar_fatal = new abort_reason(_ar_fatal);
		public static final int _ar_termremote = 2;
		public static final abort_reason ar_termremote = new abort_reason(_ar_termremote);
		public static final int _ar_termconsole = 3;
		public static final abort_reason ar_termconsole = new abort_reason(_ar_termconsole);

		public int value() {
			return value_;
		}

		/**
		 * Values outside 0 to 3 throw ArrayIndexOutOfBoundsException.
		 */
		public static abort_reason from_int(int value) {
			return values_[value];
		}

		protected abort_reason(int value) {
			values_[value] = this;
			value_ = value;
		}

}
