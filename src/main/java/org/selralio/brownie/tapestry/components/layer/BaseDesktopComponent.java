/*
 * Base for template-based components shown in a div whose position the script controls. It shares
 * the id and style rules of AbstractLayerComponent through that class's static helpers but passes
 * null for left and top, so its style holds only POSITION:absolute plus any size and color. Before
 * rendering it asks the ScriptWriter to check the request, except while a form is rewinding.
 */
package org.selralio.brownie.tapestry.components.layer;

import java.util.Map;

import org.apache.tapestry.BaseComponent;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.selralio.brownie.tapestry.script.IScriptUser;
import org.selralio.brownie.tapestry.script.ScriptWriter;

/**
 * テンプレートを持つ、レイヤー(div)に表示するコンポーネントの基底クラスです。
 * <p>位置はスクリプトが決めるので、大きさと背景色だけを指定します。
 * @see AbstractLayerComponent
 */
public abstract class BaseDesktopComponent extends BaseComponent implements IScriptUser {

    /** レイヤーのスクリプト */
    protected final ScriptWriter scriptWriter;

    /**
     * Null values are left out of the style.
     */
    private String width = null;
    private String height = null;
    private String backGroundColor = null;

    /**
     * @param pScriptName コンポーネントの仕様からの相対パスで示すスクリプト
     */
    public BaseDesktopComponent(String pScriptName) {
        scriptWriter = new ScriptWriter(this, pScriptName);
    }

    /**
     * Bodyの中で表示されることを確認します。フォームのリワインド中は確認しません。
     */
    protected void checkBeforeRender(IMarkupWriter pWriter, IRequestCycle pCycle) {
        // On a rewind the check is skipped and rendering goes on without it.
        if (pCycle.isRewinding()) return;
        scriptWriter.checkBeforeWrite(pCycle);
    }

    /**
     * スクリプトにレイヤーのid(style_id)を渡します。
     *
     * {@inheritDoc}
     */
    public void prepareScriptSymbols(Map pSymbols, IRequestCycle pCycle) {
        pSymbols.put("style_id", getStyleId()); //$NON-NLS-1$
    }

    /**
     * @return レイヤーのid属性値
     * @see AbstractLayerComponent#getStyleId()
     */
    public String getStyleId() {
        // Uses the same rule as the layer components, so ids of both kinds start with layer_ and
        // differ only by id path.
        return AbstractLayerComponent.toStyleId(this);
    }

    /**
     * @return レイヤーのstyle属性値
     */
    public String toStyleValue() {
        // With left and top null, a width of 200 and a height of 50% give "POSITION:absolute;
        // WIDTH:200px; HEIGHT:50%;".
        return AbstractLayerComponent.toStyleValue(null, null, width, height, backGroundColor);
    }

    /** @return レイヤーの幅 */
    public String getWidth() {
        return width;
    }

    /** @param pWidth レイヤーの幅 */
    public void setWidth(String pWidth) {
        width = pWidth;
    }

    /** @return レイヤーの高さ */
    public String getHeight() {
        return height;
    }

    /** @param pHeight レイヤーの高さ */
    public void setHeight(String pHeight) {
        height = pHeight;
    }

    /** @return レイヤーの背景色 */
    public String getBackGroundColor() {
        return backGroundColor;
    }

    /** @param pBackGroundColor レイヤーの背景色 */
    public void setBackGroundColor(String pBackGroundColor) {
        backGroundColor = pBackGroundColor;
    }
}
