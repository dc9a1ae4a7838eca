/*
 * Renders a switch that shows and hides another layer, named by the target id. Each render first
 * executes the script through the ScriptWriter and then renders the component template. After the
 * component loads, the plus and minus image assets are stored as the open and close images for the
 * template to use. No extra script symbols are supplied.
 */
package org.selralio.brownie.tapestry.components.layer;

import java.util.Map;

import org.apache.tapestry.BaseComponent;
import org.apache.tapestry.IAsset;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.engine.IPageLoader;
import org.apache.tapestry.spec.IComponentSpecification;
import org.selralio.brownie.tapestry.script.IScriptUser;
import org.selralio.brownie.tapestry.script.ScriptUsage;
import org.selralio.brownie.tapestry.script.ScriptWriter;

/**
 * レイヤーの表示・非表示を切り替えるためのコンポーネントです。
 * <p>＋と−のアイコンイメージを切り替えながら、レイヤーの表示・非表示を切り替えます。
 * 表示・非表示を切り替えるレイヤーのid属性値を指定する必要があります。
 */
public abstract class OpenCloseSwitch extends BaseComponent implements IScriptUser {
    /**
     * Bound to this component at construction; the constructor sets its usage before any render
     * can execute it.
     */
    private final ScriptWriter scriptWriter = new ScriptWriter(this, "OpenCloseSwitch.script"); //$NON-NLS-1$

    public void finishLoad(
        IRequestCycle pCycle,
        IPageLoader pLoader,
        IComponentSpecification pSpecification) {
        // The superclass load runs before the named assets are read.
        super.finishLoad(pCycle, pLoader, pSpecification);

        // イメージアセットの設定
        setOpenImage(getAsset("img_plus")); //$NON-NLS-1$
        // The open image is the plus asset and the close image is the minus asset.
        setCloseImage(getAsset("img_minus")); //$NON-NLS-1$
    }

    public OpenCloseSwitch() {
        // Usage is fixed here so every later execute call sees it.
        scriptWriter.setUsage(ScriptUsage.ONCE_BY_CLASS);
    }

    /**
     * @return targetId
     */
    public abstract String getTargetId();

    /**
     * @return defaultOpened を戻します。
     */
    public abstract boolean isDefaultOpened();

    /**
     * @param pDefaultOpened defaultOpened to set.
     */
    public abstract void setDefaultOpened(boolean pDefaultOpened);

    /**
     * @return closeImage を戻します。
     */
    public abstract IAsset getCloseImage();

    /**
     * @param pCloseImage closeImage to set.
     */
    public abstract void setCloseImage(IAsset pCloseImage);

    /**
     * @return openImage を戻します。
     */
    public abstract IAsset getOpenImage();

    /**
     * @param pOpenImage openImage to set.
     */
    public abstract void setOpenImage(IAsset pOpenImage);

    /**
     * @param pTargetId targetId to set.
     */
    public abstract void setTargetId(String pTargetId);

    /**
     * {@inheritDoc}
     */
    protected void renderComponent(IMarkupWriter pWriter, IRequestCycle pCycle) {
        // スクリプトの実行
        scriptWriter.execute(pCycle);
        // The script runs before the template, so its output comes ahead of the switch's markup.
        super.renderComponent(pWriter, pCycle);
    }

    /**
     * {@inheritDoc}
     */
    public void prepareScriptSymbols(Map pSymbols, IRequestCycle pCycle) {

    }

}
