/*
 * Renders a table row as a clickable link: it opens a tr element and wires its click, mouse-over
 * and mouse-out handlers to the script functions named by the shared constants. It also holds the
 * selection colour and style class that subclasses pass to the script. The base renderLink calls
 * renderBeginTag after adding the script, and later appends the component's extra attributes
 * before closing the tag.
 */
package org.selralio.brownie.tapestry.components.link;

import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.components.ILinkComponent;
import org.selralio.brownie.core.lang.StringUtils;

/**
 * DirectLinkRow コンポーネントから要求される処理をスクリプトから呼び出すための処理をまとめた、レンダラーの抽象クラス<br>
 * 
 */
public abstract class AbstractLinkRowRenderer extends AbstractScriptLinkRenderer {

	/**
	 * clickLinkRow関数呼び出し用のキー文字列.
	 */
	public static final String CLICK_LINK_ROW_METHOD_NAME = "clickLinkRow";

	/**
	 * mouseOverLinkRow関数呼び出し用のキー文字列.
	 */
	public static final String MOSUE_OVER_LINK_ROW_METHOD_NAME = "mouseOverLinkRow";

	/**
	 * mouseOutLinkRow関数呼び出し用のキー文字列.
	 */
	public static final String MOSUE_OUT_LINK_ROW_METHOD_NAME = "mouseOutLinkRow";

	/**
	 * コンストラクタ
	 * 
	 * @param scriptName 本レンダラーが利用するスクリプト名
	 */
	public AbstractLinkRowRenderer(String scriptName) {
		// The base class keeps this name and passes it to ScriptUtils.loadScript only on the first
		// render, reusing the loaded script afterwards.
		super(scriptName);
	}

	/**
	 * スクリプト呼び出し用のメソッドをタグに付与する.
	 */
	@Override
	protected void renderBeginTag(IMarkupWriter writer, IRequestCycle cycle, ILinkComponent linkComponent) {
		// getHasBody is true in the base class and is not overridden by the subclasses shown, so a
		// full tr with a separate end tag is normally written.
		if (getHasBody()) {
			writer.begin(getElement());
		} else {
			writer.beginEmpty(getElement());
		}

		// attribute
		writer.attribute("onclick", CLICK_LINK_ROW_METHOD_NAME + "(this)");
		// Each handler is called with the row element that raised the event as its argument.
		writer.attribute("onmouseover", MOSUE_OVER_LINK_ROW_METHOD_NAME + "(this)");
		writer.attribute("onmouseout", MOSUE_OUT_LINK_ROW_METHOD_NAME + "(this)");
	}

	/**
	 * EndTagを出力するエレメント名を返却する
	 * 
	 * @return EndTagを出力するエレメント名
	 */
	private String getElement() {
		return "tr";
	}

	/*
	 * 行を選択した場合の背景色表示設定.
	 */
	private String selectBgColor = "lightseagreen";

	/**
	 * 行を選択した場合のスタイルクラス.
	 */
	private String selectStyleClass = "";

	/**
	 * 行を選択した場合のスタイルクラスが、有効かどうかを返却する
	 * 
	 * @return スタイルクラスが、有効かどうか
	 */
	public boolean isSelectStyleClassAvailable() {
		// The result depends only on how StringUtils.isEmpty judges the configured style class.
		return !StringUtils.isEmpty(this.getSelectStyleClass());
	}

	/** setter / getter. */
	public String getSelectBgColor() {
		return selectBgColor;
	}

	/**
	 * getter
	 */
	public String getSelectStyleClass() {
		return selectStyleClass;
	}

	/**
	 * setter
	 */
	public void setSelectBgColor(String selectBgColor) {
		// Subclasses read these values only when the script is first added in a request cycle, so
		// a change made later in that cycle reaches the page on a later cycle.
		this.selectBgColor = selectBgColor;
	}

	/**
	 * setter
	 */
	public void setSelectStyleClass(String selectStyleClass) {
		this.selectStyleClass = selectStyleClass;
	}

}
