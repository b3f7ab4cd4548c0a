package com.evdenor.manager;

import java.util.Map;

/**
 * Implementers should provide contextual information from the environment
 */
interface ContextProvider {

	/**
	 * @param contextType specifies the {@link ContextType}
	 * @return context information
	 **/
	public Map<String, String> getContext(ContextType contextType);
}
