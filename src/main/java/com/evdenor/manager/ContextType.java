package com.evdenor.manager;

/**
 * <p>Defines the types of context requested from a
 * {@link com.evdenor.manager.ContextProvider}.</p>
 *
 * @see com.evdenor.manager.RequestType
 */
enum ContextType {
	REGISTER,
	UNREGISTER,
	ENGAGEMENT,
	/**
	 * Has no matching case in ConfigManager.getContext, which returns null for it.
	 */
	EVENT,
	UNKNOWN,
	CONVERSION,
	CRASH_REPORT
}
