/*
 * Wraps its template output in a div that starts hidden and absolutely positioned, so page script
 * can show it as a tip. Informal parameters are written onto that div after the fixed style.
 */
package org.selralio.brownie.tapestry.components.layer;

import org.apache.tapestry.BaseComponent;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;

/**
 * 吹き出し型のレイヤーコンポーネントです。
 *
 */
public abstract class Tips extends BaseComponent {

    /**
     * {@inheritDoc}
     */
    protected void renderComponent(IMarkupWriter pWriter, IRequestCycle pCycle) {
        pWriter.begin("div"); //$NON-NLS-1$
        pWriter.attribute("style", "VISIBILITY:hidden;POSITION:absolute"); //$NON-NLS-1$ //$NON-NLS-2$
        renderInformalParameters(pWriter, pCycle);

        super.renderComponent(pWriter, pCycle);

        pWriter.end();
    }

}
