/*
 * Lets a component add its own entries to the symbol map that a script receives before it runs.
 */
package org.selralio.brownie.tapestry.script;

import java.util.Map;

import org.apache.tapestry.IComponent;
import org.apache.tapestry.IRequestCycle;

public interface IScriptUser extends IComponent {

	/**
	 * ScriptSymbol を作る。
	 */
	public void prepareScriptSymbols(Map symbols, IRequestCycle cycle);

}
