package org.selralio.brownie.tapestry.script;

import java.util.HashMap;
import java.util.Map;

import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IComponent;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.IScript;
import org.apache.tapestry.html.Body;

/**
 * Runs one named script for an IScriptUser inside the enclosing Body; the script is loaded on
 * first use and then reused by this writer.
 */
public class ScriptWriter {

	public ScriptWriter(IScriptUser user, String scriptName) {
		this.user = user;
		this.scriptName = scriptName;
	}

	private final String scriptName;

	private final IScriptUser user;

	private ScriptUsage usage = ScriptUsage.EVERYTIME;

	/**
	 * IScriptUser が Body の中にジェネレートされているかをチェックする。
	 */
	public void checkBeforeWrite(IRequestCycle cycle) {
		Body body = Body.get(cycle);
		if (body == null)
			throw new ApplicationRuntimeException("must-be-contained-by-body", this, null, null);
	}

	public void execute(IRequestCycle cycle) {
		// While a form rewinds, Tapestry renders the form alone, without its Body: nothing is
		// written then and nothing is checked. Otherwise a writer outside a Body throws even when
		// the usage check would write nothing.
		if (cycle.isRewinding())
			return;
		checkBeforeWrite(cycle);

		if (!this.usage.canWrite(this.user, cycle))
			return;

		// A new symbol map on every call, so symbols from earlier calls never carry over; the script
		// reads the user's properties through the symbol "component".
		Map symbols = new HashMap();
		symbols.put("component", this.user);
		this.user.prepareScriptSymbols(symbols, cycle);

		Body body = Body.get(cycle);
		loadScript(this.user).execute(cycle, body, symbols);
	}

	private IScript script = null;

	protected IScript loadScript(IComponent component) {
		if (this.script == null) {
			this.script = ScriptUtils.loadScript(component, this.scriptName);
		}
		return this.script;
	}

	public String getScriptName() {
		return this.scriptName;
	}

	public IScriptUser getUser() {
		return this.user;
	}

	public ScriptUsage getUsage() {
		return this.usage;
	}

	public void setUsage(ScriptUsage usage) {
		this.usage = usage;
	}

}
