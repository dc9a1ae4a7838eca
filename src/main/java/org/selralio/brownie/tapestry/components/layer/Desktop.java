/*
 * Renders its body into a nested writer first, then writes a div carrying the style id, the
 * computed style and the informal parameters, and closes the nested writer inside that div so the
 * buffered body ends up within it. A request-cycle attribute marks the Desktop being rendered.
 * checkBeforeRender rejects a second Desktop while that marker is set, and the finally block
 * clears it even when rendering throws.
 */
package org.selralio.brownie.tapestry.components.layer;

import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;

/**
 * レイヤーに表示するコンポーネント内容を、HTMLコードとして表示します。
 * <p>Desktopは入れ子にできません。
 */
public abstract class Desktop extends AbstractLayerComponent {

    /**
     * Request-cycle attribute key holding the Desktop currently rendering; it is only set between
     * the start of renderComponent and its finally block.
     */
    public static final String ATTRIBUTE_NOW_RENDERING = Desktop.class.getName() + ".rendering";
    /**
     * Returns null when no Desktop is rendering in the given cycle.
     */
    public static Desktop get(IRequestCycle pCycle) {
        return (Desktop) pCycle.getAttribute(ATTRIBUTE_NOW_RENDERING);
    }

    /**
     * Defaults are 400 by 300 at left 0 with no top.
     */
    public Desktop() {
        super("Desktop.script");
        setLeft("0"); //$NON-NLS-1$
        setTop(null);
        setWidth("400"); //$NON-NLS-1$
        setHeight("300"); //$NON-NLS-1$
        setBackGroundColor("#339966"); //$NON-NLS-1$
    }

    protected void checkBeforeRender(IMarkupWriter pWriter, IRequestCycle pCycle) {
        if (pCycle.getAttribute(ATTRIBUTE_NOW_RENDERING) != null) {
            throw new ApplicationRuntimeException("Desktop may not nest", this, null, null); //$NON-NLS-1$
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void renderComponent(IMarkupWriter pWriter, IRequestCycle pCycle) {
        // The check must run before the marker is set, or every Desktop would reject itself.
        checkBeforeRender(pWriter, pCycle);
        pCycle.setAttribute(ATTRIBUTE_NOW_RENDERING, this);
        try {
            // スクリプトの実行
            scriptWriter.execute(pCycle);
            // ボデイをスタイルシートに囲まれた中で表示する
            IMarkupWriter cachedWriter = pWriter.getNestedWriter();
            // The body is rendered before the div is begun, so its output is held in the nested
            // writer rather than written ahead of the div.
            renderBody(cachedWriter, pCycle);

            pWriter.println();
            pWriter.begin("div"); //$NON-NLS-1$
            pWriter.attribute("id", getStyleId()); //$NON-NLS-1$
            pWriter.attribute("style", toStyleValue()); //$NON-NLS-1$
            renderInformalParameters(pWriter, pCycle);
            pWriter.println();

            // ボデイ表示
            cachedWriter.close();
            pWriter.end();

        } finally {
            // Clearing the marker lets a later, non-nested Desktop in the same cycle render.
            pCycle.removeAttribute(ATTRIBUTE_NOW_RENDERING);
        }
    }
}
