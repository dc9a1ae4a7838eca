/*
 * Tapestry component that writes no markup of its own and only runs the Focus.script script
 * through a ScriptWriter, with getFocusedTagId supplying the id of the tag to focus. The
 * constructor sets ScriptUsage.ONCE_BY_OBJECT, and prepareScriptSymbols adds nothing to the
 * symbols.
 */
package org.selralio.brownie.tapestry.components.form;

import java.util.Map;

import org.apache.tapestry.AbstractComponent;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.selralio.brownie.tapestry.script.IScriptUser;
import org.selralio.brownie.tapestry.script.ScriptUsage;
import org.selralio.brownie.tapestry.script.ScriptWriter;

/**
 * tagのIDを指定してfocus。
 * <p>
 * これで特定のTextField等にカーソルがあたります。
 * </p>
 */
public abstract class Focus extends AbstractComponent implements IScriptUser {

    private final ScriptWriter scriptWriter = new ScriptWriter(this, "Focus.script");
    public Focus(){
        super();
        this.scriptWriter.setUsage(ScriptUsage.ONCE_BY_OBJECT);
    }

    /**
     * scriptのsymbolsの設定。ここでは何も追加しない。
     *
     * {@inheritDoc}
     */
    public void prepareScriptSymbols(Map symbols, IRequestCycle cycle) {
    }

    /** {@inheritDoc}*/
    protected void renderComponent(IMarkupWriter writer, IRequestCycle cycle) {
        // While the cycle rewinds to process a submitted form no script is written.
        if (cycle.isRewinding()) return;

        this.scriptWriter.execute(cycle);
    }

    /** focus対象のtagId */
    public abstract String getFocusedTagId();
}
