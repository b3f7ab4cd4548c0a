package com.selritix.jollychic.base.tool.adyencse.encrypter.exception;

/**
 * Checked exception that wraps the underlying cause, so callers must handle encryption failures
 * explicitly and can still reach the original error.
 */
public class EncrypterException extends Exception {

	private static final long serialVersionUID = 2699577096011945291L;
	
	/**
	 * Exception Constructor.
	 * 
	 * @param message The message which will be returned with printStackTrace().
	 * @param cause The Exception/Error which is the cause for the EncrypterException.
	 */
    public EncrypterException(String message, Throwable cause) {
		super(message, cause);
	}

}
