package com.valvovel.img.query.client.remote;

/**
 * This is the internal model for a combination of directory item status code.
 */
class ITEM_STATUS
{
	/**
	 * Status code:
	 * Not initialized
	 */
	public static final int UNINIT                      = 0;

	/**
	 * Status code:
	 * Request canceled by the user
	 */
	public static final int REQUEST_CANCELED            = 1;

	/**
	 * Status code:
	 * Logon failed
	 */
	public static final int LOGON_FAILED                = 2;

	/**
	 * Status code:
	 * User can re-send the request
	 */
	public static final int CAN_RESEND_REQUEST          = 3;

	/**
	 * Status code:
	 * User can reprompt for user ID/password and re-send the request
	 */
	public static final int CAN_REPROMPT_LOGON          = 4;
}
