/*
 * Base for components drawn as an absolutely positioned div. Subclasses get a ScriptWriter for
 * their script, the script receives the div id as style_id, and toStyleValue builds the inline
 * style from five string properties. The static helpers toStyleId and toStyleValue have package
 * access, so BaseDesktopComponent reuses them without extending this class.
 */
package org.selralio.brownie.tapestry.components.layer;

import java.util.Map;

import org.apache.tapestry.AbstractComponent;
import org.apache.tapestry.IComponent;
import org.apache.tapestry.IRequestCycle;
import org.selralio.brownie.tapestry.script.IScriptUser;
import org.selralio.brownie.tapestry.script.ScriptWriter;

/**
 * 位置と大きさを指定したレイヤー(div)に表示するコンポーネントの基底クラスです。
 * <p>サイズの値は数値ならpx、それ以外(50%など)はそのままスタイルになります。
 * <code>null</code>の値はスタイルに出力しません。
 */
public abstract class AbstractLayerComponent extends AbstractComponent implements IScriptUser {

    /** レイヤーのスクリプト */
    protected final ScriptWriter scriptWriter;

    /**
     * All five start as null, and a property that is still null adds nothing to the style.
     */
    private String left = null;
    private String top = null;
    private String width = null;
    private String height = null;
    private String backGroundColor = null;

    /**
     * @param pScriptName コンポーネントの仕様からの相対パスで示すスクリプト
     */
    public AbstractLayerComponent(String pScriptName) {
        scriptWriter = new ScriptWriter(this, pScriptName);
    }

    /**
     * スクリプトにレイヤーのid(style_id)を渡します。
     *
     * {@inheritDoc}
     */
    public void prepareScriptSymbols(Map pSymbols, IRequestCycle pCycle) {
        // The value comes from getStyleId, so the script is given the same id that the div gets.
        pSymbols.put("style_id", getStyleId()); //$NON-NLS-1$
    }

    /**
     * @return レイヤーのid属性値。コンポーネントのidパスから作り、スクリプトの関数名にも使えます。
     */
    public String getStyleId() {
        return toStyleId(this);
    }

    /**
     * @return レイヤーのstyle属性値
     */
    public String toStyleValue() {
        return toStyleValue(left, top, width, height, backGroundColor);
    }

    /**
     * @param pComponent コンポーネント
     * @return コンポーネントのidパスの英数字以外を'_'にした、"layer_"で始まるid
     */
    static String toStyleId(IComponent pComponent) {
        // For example, the id path Border/win.1 gives layer_Border_win_1: letters, digits,
        // underscores and dollar signs are kept and every other character becomes an underscore,
        // so two different paths can give the same id.
        return "layer_" + pComponent.getIdPath().replaceAll("[^A-Za-z0-9_$]", "_"); //$NON-NLS-1$
    }

    /**
     * @return 絶対位置指定のレイヤーのstyle属性値
     */
    static String toStyleValue(String pLeft, String pTop, String pWidth, String pHeight, String pBackGroundColor) {
        // Properties are added in a fixed order, each as " NAME:value;"; for example, left 10,
        // width 50% and color red give "POSITION:absolute; LEFT:10px; WIDTH:50%;
        // BACKGROUND-COLOR:red;".
        StringBuffer style = new StringBuffer("POSITION:absolute;"); //$NON-NLS-1$
        appendStyle(style, "LEFT", pLeft, true); //$NON-NLS-1$
        appendStyle(style, "TOP", pTop, true); //$NON-NLS-1$
        appendStyle(style, "WIDTH", pWidth, true); //$NON-NLS-1$
        appendStyle(style, "HEIGHT", pHeight, true); //$NON-NLS-1$
        // The color is passed with pLength false, so a color value that looks numeric is never
        // given px.
        appendStyle(style, "BACKGROUND-COLOR", pBackGroundColor, false); //$NON-NLS-1$
        return style.toString();
    }

    private static void appendStyle(StringBuffer pStyle, String pName, String pValue, boolean pLength) {
        if (pValue == null) {
            return;
        }
        pStyle.append(' ').append(pName).append(':').append(pValue);
        // The whole value must match an optional minus followed by digits or dots, so 10 and -2.5
        // get px while 10px, 50% and an empty string are written as given.
        if (pLength && pValue.matches("-?[0-9.]+")) { //$NON-NLS-1$
            pStyle.append("px"); //$NON-NLS-1$
        }
        pStyle.append(';');
    }

    /** @return レイヤーの左端 */
    public String getLeft() {
        return left;
    }

    /** @param pLeft レイヤーの左端 */
    public void setLeft(String pLeft) {
        left = pLeft;
    }

    /** @return レイヤーの上端 */
    public String getTop() {
        return top;
    }

    /** @param pTop レイヤーの上端 */
    public void setTop(String pTop) {
        top = pTop;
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
