/*
 * Extends Tapestry's script processor with a way to queue script text that runs after everything
 * else.
 */
package org.selralio.brownie.tapestry.script;

import org.apache.tapestry.IScriptProcessor;

public interface IFinalizableScriptProcessor extends IScriptProcessor {

	/**
	 * 最後に処理されるように、Script をセットする。
	 */
	public void addFinalizationScript(String scriptString);

}
