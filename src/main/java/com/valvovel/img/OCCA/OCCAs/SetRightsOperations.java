/*
 * Declares the calls a SetRights implementation provides: batch begin, commit and rollback, plus
 * grant and remove calls keyed by object handle, subject, object class and right, with grant
 * variants for boolean, int and string values; all but free return an int and may throw
 * SecAbuseException.
 */
package com.valvovel.img.OCCA.OCCAs;

abstract public interface SetRightsOperations {
	public abstract int BeginBatch() throws SecAbuseException;

	public abstract int CommitBatch() throws SecAbuseException;

	public abstract int RollbackBatch() throws SecAbuseException;

	public abstract int GrantRightBool(int objectHandle, String subject,
			String objClass, String right, boolean value)
			throws SecAbuseException;

	public abstract int GrantRightDWord(int objectHandle, String subject,
			String objClass, String right, int value) throws SecAbuseException;

	public abstract int GrantRightString(int objectHandle, String subject,
			String objClass, String right, String value)
			throws SecAbuseException;

	public abstract int RemoveRight(int objectHandle, String subject,
			String objClass, String right) throws SecAbuseException;

	public abstract void free();
}
