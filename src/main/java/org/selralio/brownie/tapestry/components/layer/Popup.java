package org.selralio.brownie.tapestry.components.layer;

import java.util.Map;

import org.apache.tapestry.IAsset;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;

/**
 * ポップアップレイヤーに表示するコンポーネント内容を、HTMLコードとして表示します。
 * <p>レイヤーは初期状態では非表示で出力されます。
 */
public abstract class Popup extends BaseDesktopComponent {

    public Popup() {
        super("Popup.script"); //$NON-NLS-1$
        setWidth("300"); //$NON-NLS-1$
        setHeight(null);
    }

    protected void finishLoad() {
        // イメージアセットの取得
        setPopdownImage(getAsset("img_popdown")); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    public void prepareScriptSymbols(Map pSymbols, IRequestCycle pCycle) {
        // Superclass symbols are added first; the keys put here replace any inherited ones with
        // the same name.
        super.prepareScriptSymbols(pSymbols, pCycle);
        // リンクのID
        pSymbols.put("link_id", getLinkId()); //$NON-NLS-1$
        // ポップアップレイヤーを縮約する際の移動フレーム数
        pSymbols.put("frame", new Integer(getFrame())); //$NON-NLS-1$
        // ポップアップレイヤーを縮約する際のインターバル
        pSymbols.put("interval", new Integer(getInterval())); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    protected void renderComponent(IMarkupWriter pWriter, IRequestCycle pCycle) {
        // The check runs before the script executes, so a failed check produces no script output.
        checkBeforeRender(pWriter, pCycle);

        // スクリプトの実行
        scriptWriter.execute(pCycle);

        pWriter.begin("div"); //$NON-NLS-1$
        pWriter.attribute("id", getStyleId()); //$NON-NLS-1$
        // VISIBILITY:hidden is placed before the computed style, so the layer always starts
        // hidden; a visibility setting from toStyleValue would come later in the style value.
        pWriter.attribute("style", "VISIBILITY:hidden; " + toStyleValue()); //$NON-NLS-1$ //$NON-NLS-2$
        renderInformalParameters(pWriter, pCycle);
        pWriter.println();

        // The body renders between begin and end, so its content ends up inside the hidden div.
        super.renderComponent(pWriter, pCycle);

        pWriter.end();
    }

    /**
     * @return ポップダウンボタンのクリック処理を呼び出すスクリプト
     */
    public String getInvokePopdown() {
        // Builds the name of the click handler for this popup's popdown button, e.g. style id "p1"
        // gives "popdown_btn_p1_click()"; it only works if the script defines a function under
        // that exact name.
        return "popdown_btn_" + getStyleId() + "_click()"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @return linkId
     */
    public abstract String getLinkId();

    /**
     * @param pLinkId linkId to set.
     */
    public abstract void setLinkId(String pLinkId);

    /** ポップアップレイヤーを縮約する際の移動フレーム数 */
    private int frame = 10;
    /** ポップアップレイヤーを縮約する際のインターバル */
    private int interval = 20;
    private int cellSpacing = 0;
    private int cellPadding = 0;
    private int border = 0;
    private IAsset popdownImage = null;

    /**
     * @return frame を戻します。
     */
    public int getFrame() {
        return frame;
    }

    /**
     * @return interval を戻します。
     */
    public int getInterval() {
        return interval;
    }

    /**
     * @param pFrame ポップアップレイヤーを縮約する際の移動フレーム数
     */
    public void setFrame(int pFrame) {
        frame = pFrame;
    }

    /**
     * @param pInterval ポップアップレイヤーを縮約する際のインターバル
     */
    public void setInterval(int pInterval) {
        interval = pInterval;
    }

    /**
     * @return Returns the border.
     */
    public int getBorder() {
        return border;
    }

    /**
     * @return Returns the cellPadding.
     */
    public int getCellPadding() {
        return cellPadding;
    }

    /**
     * @return Returns the cellSpacing.
     */
    public int getCellSpacing() {
        return cellSpacing;
    }

    /**
     * @return popdownImage を戻します。
     */
    public IAsset getPopdownImage() {
        return popdownImage;
    }

    /**
     * @param pBorder The border to set.
     */
    public void setBorder(int pBorder) {
        border = pBorder;
    }

    /**
     * @param pCellPadding The cellPadding to set.
     */
    public void setCellPadding(int pCellPadding) {
        cellPadding = pCellPadding;
    }

    /**
     * @param pCellSpacing The cellSpacing to set.
     */
    public void setCellSpacing(int pCellSpacing) {
        cellSpacing = pCellSpacing;
    }

    /**
     * @param pPopdownImage popdownImage to set.
     */
    public void setPopdownImage(IAsset pPopdownImage) {
        popdownImage = pPopdownImage;
    }

}
